// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base): the served 3.x is AndroidX only.
package com.chad.library.adapter.base.entity.node

/** A node whose children BaseNodeAdapter.expandOrCollapse shows or hides. */
abstract class BaseExpandNode : BaseNode() {
    open var isExpanded: Boolean = true
}
