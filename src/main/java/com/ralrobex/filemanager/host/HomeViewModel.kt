/*
 * Loads the bottom-tab definitions from the `tabs.json` asset and resolves each tab's drawables
 * and selected color. It then builds one fragment per tab by reflection. The list getters flatten
 * the tab data into the parallel arrays the tab bar needs, in tab order.
 */
package com.ralrobex.filemanager.host

import android.support.v4.app.Fragment
import android.util.Log
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.ralrobex.clean.filemanager.tab.MainTabInfo
import com.ralrobex.filemanager.R
import com.core.base.BaseLiveData
import com.core.base.BaseViewModel
import com.google.gson.reflect.TypeToken

class HomeViewModel : BaseViewModel() {

    var tabs = BaseLiveData<ArrayList<MainTabInfo>>(arrayListOf())
    var fragments = BaseLiveData<ArrayList<Fragment>>(arrayListOf())

    /**
     * Clears the current fragment list in place and fills that same list without setting a new
     * value. Each class name must name a Fragment subclass with a public no-argument constructor,
     * or this throws.
     */
    private fun createFragments(list: ArrayList<MainTabInfo>) {
        fragments.value?.clear()
        list.forEach {
            Log.e("createFragments", it.fragment)
            fragments.value
                    ?.add(Class.forName(it.fragment).newInstance() as Fragment)
        }
    }

    fun initTabs() {
        val array = tabs.value
        array?.clear()
        val list: ArrayList<MainTabInfo> = GsonUtils.fromJson(
                ResourceUtils.readAssets2String("tabs.json"),
                object : TypeToken<ArrayList<MainTabInfo>>() {}.type) as ArrayList<MainTabInfo>
        list.forEach {
            // Icons are looked up by name suffix: an iconFileName of `home` resolves the drawables
            // `homeunselect` and `homeselect`.
            it.icon = ResourceUtils.getDrawableIdByName("${it.iconFileName}unselect")
            it.selectedIcon = ResourceUtils.getDrawableIdByName("${it.iconFileName}select")
            it.selectedColor = ColorUtils.getColor(R.color.home_tab_title_color)
        }
        // The tabs are set before the fragments are built from the same list, so tab and fragment
        // positions match.
        tabs.setValue(list)
        createFragments(tabs.value!!)
    }

    fun getTabTitles(): Array<String>? {
        return tabs.value
                ?.map { it.title }
                ?.toTypedArray()
    }

    fun getTabIconUrls(): Array<String>? {
        return tabs.value
                ?.map { it.iconUrl }
                ?.toTypedArray()
    }

    fun getTabIcons(): IntArray? {
        return tabs.value
                ?.map { it.icon }
                ?.toIntArray()
    }

    fun getTabSelectedIconUrls() :Array<String>? {
        return tabs.value
                ?.map { it.selectedIconUrl }
                ?.toTypedArray()
    }

    fun getTabSelectedIcons(): IntArray? {
        return tabs.value
                ?.map { it.selectedIcon }
                ?.toIntArray()
    }

    fun getTabSelectedColors(): IntArray? {
        return tabs.value
                ?.map { it.selectedColor }
                ?.toIntArray()
    }


}
