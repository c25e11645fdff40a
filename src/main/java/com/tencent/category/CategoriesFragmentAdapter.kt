/*
 * Supplies three fixed pages to a ViewPager: picture, video and document fragments, each built
 * once in the constructor with the same tencentType. getItem hands back these same instances, so
 * callers such as TenCentActivity can cast the result to FileListHandle and reach the live page.
 */
package com.tencent.category

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

class CategoriesFragmentAdapter(fm: FragmentManager, var tencentType:Int) :
        FragmentPagerAdapter(fm) {

    /**
     * Must match the cases in getItem, where positions 0, 1 and 2 map to the picture, video and
     * document fragments.
     */
    private val PAGER_COUNT = 3

    private val tencentPicFragment: TencentPicFragment = TencentPicFragment.getInstance(tencentType)
    private val tencentVideoFragment: TencentVideoFragment = TencentVideoFragment.getInstance(tencentType)
    private val tencentDocFragment: TencentDocFragment = TencentDocFragment.getInstance(tencentType)

    var fm: FragmentManager? = fm

    private var list: List<String>? = null

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        println("position Destory$position")
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        println("position instantiate $position")
        return super.instantiateItem(container, position)
    }

    override fun getCount(): Int {
        return PAGER_COUNT
    }

    override fun getItem(position: Int): Fragment? {
        when (position) {
            0 -> return tencentPicFragment
            1 -> return tencentVideoFragment
            2 -> return tencentDocFragment
            else -> return null
        }
    }

}
