// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base): the served 3.x is AndroidX only.
package com.chad.library.adapter.base

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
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

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = onCreateDefViewHolder(parent, viewType)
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
        convert(holder, getItem(position))
    }
}
