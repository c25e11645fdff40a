/*
 * Serves as the base for one item type in a multi-type RecyclerView adapter. Each subclass
 * declares its view type and layout, holders are inflated from that layout, and data is bound in
 * convert. The provider holds its adapter only through a weak reference set by setAdapter. It also
 * records which child view ids should get click and long-click callbacks, and exposes those lists
 * next to the onClick, onChildClick and long-click hooks.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.support.annotation.IdRes
import android.support.annotation.LayoutRes
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.lang.ref.WeakReference

/**
 * Multi item view Provider
 */
abstract class BaseItemProvider<T> {

    /**
     * context of this adapter
     */
    internal lateinit var context: Context

    /**
     * Held weakly so that a provider kept elsewhere does not keep the adapter alive. getAdapter
     * returns null if setAdapter was never called or the adapter has been collected.
     */
    private var weakAdapter: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * 绑定adapter (弱引用持有)
     */
    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        this.weakAdapter = WeakReference(adapter)
    }

    /**
     * 已绑定的adapter, 未绑定或已回收时为null
     */
    open fun getAdapter() = weakAdapter?.get()

    /**
     * Created on first access without synchronization (LazyThreadSafetyMode.NONE), so ids should
     * be added from a single thread.
     */
    private val clickViewIdsLazy: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<Int>()
    }
    private val clickViewIds: ArrayList<Int>
        get() = clickViewIdsLazy.value

    private val longClickViewIdsLazy: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<Int>()
    }
    private val longClickViewIds: ArrayList<Int>
        get() = longClickViewIdsLazy.value

    /**
     * layout resource id
     */
    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * item View type
     */
    abstract val itemViewType: Int

    /**
     * create base view holder
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType is not used; the view always comes from layoutId.
        val itemView = parent.getItemView(layoutId)
        return BaseViewHolder(itemView)
    }

    /**
     * 绑定item数据
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * 带payloads的局部刷新绑定
     */
    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {
    }

    /**
     * Hook called with each newly created holder; by default it does nothing.
     */
    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * 添加需要响应点击的子View id
     */
    fun addChildClickViewIds(@IdRes vararg ids: Int) {
        // Duplicates are not filtered, so adding the same id twice stores it twice.
        for (id in ids) {
            clickViewIds.add(id)
        }
    }

    /**
     * 响应点击的子View id
     */
    fun getChildClickViewIds(): ArrayList<Int> {
        // Returns the live list, not a copy, so a caller's changes alter what this provider
        // reports from then on.
        return clickViewIds
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    /**
     * 添加需要响应长按的子View id
     */
    fun addChildLongClickViewIds(@IdRes vararg ids: Int) {
        for (id in ids) {
            longClickViewIds.add(id)
        }
    }

    /**
     * 响应长按的子View id
     */
    fun getChildLongClickViewIds(): ArrayList<Int> {
        return longClickViewIds
    }

    /**
     * Returns false unless a subclass overrides it, the same default as onLongClick.
     */
    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }
}
