// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base): the served 3.x is AndroidX only.
package com.chad.library.adapter.base

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

/** Shows a tree of nodes as one flat list: each node followed by its (expanded) children. */
abstract class BaseNodeAdapter(nodeList: MutableList<BaseNode>? = null) : BaseProviderMultiAdapter<BaseNode>(null) {

    private val fullSpanNodeTypeSet = HashSet<Int>()

    init {
        if (!nodeList.isNullOrEmpty()) data = flatData(nodeList)
    }

    fun addNodeProvider(provider: BaseNodeProvider) {
        addItemProvider(provider)
    }

    /** Rows of this provider take a whole row of a grid. */
    fun addFullSpanNodeProvider(provider: BaseNodeProvider) {
        fullSpanNodeTypeSet.add(provider.itemViewType)
        addItemProvider(provider)
    }

    override fun isFixedViewType(type: Int): Boolean = super.isFixedViewType(type) || fullSpanNodeTypeSet.contains(type)

    override fun setNewData(data: MutableList<BaseNode>?) {
        super.setNewData(flatData(data ?: arrayListOf()))
    }

    /** Position of the node whose children hold [node], or -1. */
    fun findParentNode(node: BaseNode): Int {
        val position = data.indexOf(node)
        for (i in position - 1 downTo 0) {
            if (data[i].childNode?.contains(node) == true) return i
        }
        return -1
    }

    fun expandOrCollapse(position: Int) {
        val node = data.getOrNull(position) as? BaseExpandNode ?: return
        val children = node.childNode ?: return
        if (node.isExpanded) {
            val count = flatData(children).size
            node.isExpanded = false
            data.subList(position + 1, position + 1 + count).clear()
            notifyItemRangeRemoved(position + 1, count)
        } else {
            node.isExpanded = true
            val flat = flatData(children)
            data.addAll(position + 1, flat)
            notifyItemRangeInserted(position + 1, flat.size)
        }
        notifyItemChanged(position)
    }

    private fun flatData(list: Collection<BaseNode>): MutableList<BaseNode> {
        val result = ArrayList<BaseNode>()
        for (node in list) {
            result.add(node)
            val children = node.childNode
            if (!children.isNullOrEmpty() && (node !is BaseExpandNode || node.isExpanded)) {
                result.addAll(flatData(children))
            }
        }
        return result
    }
}
