/*
 * Turns a flat list of paths into section nodes. SortUtils.groupByTime groups the paths, and each
 * group becomes a RootNode titled by its key, holding one ItemNode per path. For example, a and b
 * under key K and c under key L give RootNode([a, b], K) and RootNode([c], L), in the map's
 * iteration order.
 */
package com.evernote.android.category.picture

import com.chad.library.adapter.base.entity.node.BaseNode
import com.ralrobex.clean.filemanager.util.SortUtils
import com.evernote.android.category.picture.section.ItemNode
import com.evernote.android.category.picture.section.RootNode

/**
 * 用于将字符串组数据转换为 sectionNode 集合
 */
object SectionDataConverter {
  fun toSectionNodes(rawData: List<String>): ArrayList<BaseNode> {
    val result = arrayListOf<BaseNode>()

    val convertedData: Map<String, List<String>> = SortUtils.groupByTime(rawData)
    // 转换成 node
    convertedData.entries.forEach {
      val childNodes = arrayListOf<BaseNode>()
      it.value.forEach { path ->
        childNodes.add(ItemNode(path))
      }

      result.add(RootNode(childNodes.toList(), it.key))
    }

    return result
  }
}
