// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base): the served 3.x is AndroidX only.
package com.chad.library.adapter.base.entity.node

/** A row of a BaseNodeAdapter; its children (if any) follow it in the adapter's flat list. */
abstract class BaseNode {
    abstract val childNode: MutableList<BaseNode>?
}
