// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base): the served 3.x is AndroidX only.
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Rows are drawn by the provider whose itemViewType equals getItemType(data, position). */
abstract class BaseProviderMultiAdapter<T>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    private val providers = SparseArray<BaseItemProvider<in T>>()

    protected abstract fun getItemType(data: List<T>, position: Int): Int

    @Suppress("UNCHECKED_CAST")
    open fun addItemProvider(provider: BaseItemProvider<in T>) {
        (provider as BaseItemProvider<T>).setAdapter(this)
        providers.put(provider.itemViewType, provider)
    }

    override fun getDefItemViewType(position: Int): Int = getItemType(data, position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val provider = providers.get(viewType) ?: throw IllegalStateException("ViewType: $viewType no such provider found")
        provider.context = parent.context
        val holder = provider.onCreateViewHolder(parent, viewType)
        provider.onViewHolderCreated(holder, viewType)
        bindClick(holder, provider)
        return holder
    }

    private fun bindClick(holder: BaseViewHolder, provider: BaseItemProvider<in T>) {
        holder.itemView.setOnClickListener { v ->
            val position = holder.adapterPosition
            if (position != -1) provider.onClick(holder, v, data[position], position)
        }
        for (id in provider.getChildClickViewIds()) {
            holder.itemView.findViewById<android.view.View>(id)?.setOnClickListener { v ->
                val position = holder.adapterPosition
                if (position != -1) provider.onChildClick(holder, v, data[position], position)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        providers.get(holder.itemViewType).convert(holder, item)
    }
}
