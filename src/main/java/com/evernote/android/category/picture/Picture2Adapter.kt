/*
 * Shows picture sections as a node tree, with full-span RootNode rows and ItemNode rows under
 * them, each drawn by its provider. Providers call back through onNodeChanged, which keeps
 * selectedNodes as the set of checked roots, redraws the section and reports through
 * selectionListener whether anything is selected. removeSelectedNodes and getSelectedPaths work
 * only from those roots and their selectNodes, while setAllChecked rebuilds the set from scratch.
 */
package com.evernote.android.category.picture

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.evernote.android.category.picture.provider.ChildNodeProvider
import com.evernote.android.category.picture.provider.SectionProvider
import com.evernote.android.category.picture.section.ItemNode
import com.evernote.android.category.picture.section.RootNode
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class Picture2Adapter : BaseNodeAdapter(null), EventItemChange {
  init {
    // 设置数据和子节点的绑定销毁观察类；用于在需要时，观察node状态变化
    addFullSpanNodeProvider(SectionProvider().apply { eventItemChange = this@Picture2Adapter })
    addNodeProvider(ChildNodeProvider().apply { eventItemChange = this@Picture2Adapter })
  }

  // 所有被选中的节点
  var selectedNodes: ArrayList<BaseNode> = arrayListOf()

  // 当有任一节点被选中时，为真
  var hasSelection: Boolean = false

  /**
   * Fires the listener on every call, even when the value did not change, so the listener hears
   * from the adapter after each node change.
   */
  private fun updateSelectionState() {
    if (selectedNodes.isEmpty()) {
      hasSelection = false
      selectionListener?.invoke(hasSelection)
    } else {
      hasSelection = true
      selectionListener?.invoke(hasSelection)
    }
  }

  // 用于监听当前模式发生变化
  var selectionListener: ((Boolean) -> Unit)? = null

  // 根据节点类型返回对应的 viewType
  override fun getItemType(data: List<BaseNode>, position: Int): Int {
    val node = data[position]
    return when (node) {
      is RootNode -> 0
      is ItemNode -> 1
      else -> -1
    }
  }

  // 用于在提供者中监听item状态变化
  override fun onNodeChanged(node: BaseNode) {
    // 仅处理父节点
    if (node is RootNode) {
      // Checking a root adds it once and unchecking removes it. ItemNode changes skip this block
      // but still refresh the selection state.
      if (node.isChecked) {
        if (selectedNodes.contains(node).not()) selectedNodes.add(node)
      } else {
        if (selectedNodes.contains(node)) {
          selectedNodes.remove(node)
        }
      }

      // 刷新
      val nodePosition = getItemPosition(node)
      val childSize = node.childNode!!.size

      // Redraws the root and the rows after it, which assumes its children follow it directly. For
      // example, a root at position 4 with 3 children refreshes positions 4 to 7.
      notifyItemRangeChanged(nodePosition, childSize + 1)
    }

    updateSelectionState()
  }

  // 删除已被选择的节点
  fun removeSelectedNodes() {
    selectedNodes.forEach {
      when (it) {
        is RootNode -> {
          val root = it

          // 删除子节点
          root.selectNodes.forEach { node ->
            val nodePosition = getItemPosition(node)
            data.remove(node)
            notifyItemRemoved(nodePosition)
          }

          root.removeSelectNodes()

          // 若剩余的子节点为空，则删除父节点，否则重置父节点
          if (root.childNode!!.size <= 0) {
            data.remove(it)
          } else {
            root.isChecked = false
          }
        }
      }
    }

    // Clears the selection even for roots that were kept because they still have unselected
    // children. updateSelectionState then reports false.
    hasSelection = false
    selectedNodes.clear()
    notifyDataSetChanged()

    updateSelectionState()
  }

  // 所有被选择的节点的文件路径
  fun getSelectedPaths(): List<String> {
    val result = ArrayList<String>()
    selectedNodes.forEach {
      when(it) {
        is RootNode -> {
          it.selectNodes?.forEach {
            when(it){
              is ItemNode -> result.add(it.path)
            }
          }
        }
      }
    }

    return result
  }

  fun setAllChecked(checked: Boolean) {
    // selectedNodes is rebuilt, the listener told and the list redrawn on the main thread.
    Observable.just(1)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext {
        // With checked false, the set stays empty after clearing and each root only has
        // unselectAll called.
        selectedNodes.clear()
        data.forEach {
          when (it) {
            is RootNode -> {
              if (checked) {
                selectedNodes.add(it)
                it.selectAll()
              } else {
                it.unselectAll()
              }
            }
          }
        }
      }
      .doOnNext {
        updateSelectionState()
        notifyItemRangeChanged(0, data.size)
      }
      .subscribe()
  }
}
