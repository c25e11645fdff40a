/*
 * Defines the callback that node providers use to report node changes.
 */
package com.evernote.android.category.picture

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 观察 section/childNode 的状态变化，以同步更新 Adapter
 */
interface EventItemChange{
    fun onNodeChanged(node: BaseNode)
}
