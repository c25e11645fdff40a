// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base): the served 3.x is AndroidX only.
package com.chad.library.adapter.base

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int, data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()

    protected abstract fun convert(holder: VH, item: T)

    /** Replaces the list (the same instance is kept, as in the library). */
    open fun setNewData(data: MutableList<T>?) {
        if (data === this.data) return
        this.data = data ?: arrayListOf()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = data[position]

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun getItemPosition(item: T?): Int = if (item != null) data.indexOf(item) else -1

    private var emptyLayoutResId = 0

    /** Shown as the only row while data is empty. */
    fun setEmptyView(layoutResId: Int) {
        emptyLayoutResId = layoutResId
        notifyDataSetChanged()
    }

    private fun hasEmptyView() = emptyLayoutResId != 0 && data.isEmpty()

    override fun getItemCount(): Int = if (hasEmptyView()) 1 else data.size

    final override fun getItemViewType(position: Int): Int =
        if (hasEmptyView()) EMPTY_VIEW else getDefItemViewType(position)

    protected open fun getDefItemViewType(position: Int): Int = super.getItemViewType(position)

    /** Types that take a whole row of a grid. */
    protected open fun isFixedViewType(type: Int): Boolean = type == EMPTY_VIEW

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (isFixedViewType(getItemViewType(position))) manager.spanCount else 1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == EMPTY_VIEW) return createBaseViewHolder(parent.getItemView(emptyLayoutResId))
        val holder = onCreateDefViewHolder(parent, viewType)
        holder.itemView.setOnClickListener { view ->
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, view, position)
        }
        onItemViewHolderCreated(holder, viewType)
        return holder
    }

    protected open fun onItemViewHolderCreated(viewHolder: VH, viewType: Int) {}

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent.getItemView(layoutResId))

    /** Builds the holder class named by the subclass's type argument, as the library does. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        var type: Class<*>? = javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                for (argument in generic.actualTypeArguments) {
                    if (argument is Class<*> && BaseViewHolder::class.java.isAssignableFrom(argument)) {
                        val constructor = argument.getDeclaredConstructor(View::class.java)
                        constructor.isAccessible = true
                        return constructor.newInstance(view) as VH
                    }
                }
            }
            type = type.superclass
        }
        return BaseViewHolder(view) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType != EMPTY_VIEW) convert(holder, getItem(position))
    }

    companion object {
        const val EMPTY_VIEW = 0x10000555
    }
}
