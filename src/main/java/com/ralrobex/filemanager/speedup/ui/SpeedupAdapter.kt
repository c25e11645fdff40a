/*
 * Shows a list of SpeedupItemBean rows through a data-bound layout and changes each row's look to
 * match the item's state. BaseQuickAdapter calls convert for each row, and convert hands the item
 * to MyViewHolder.bindItem. bindItem first binds the bean to the layout variable, then applies the
 * state's settings to the row's two views: titleView, which shows text, and badgeView, which shows
 * a drawable. Every branch sets the visibility of both views, because holders are recycled. A
 * reused row therefore never keeps the view that an earlier state showed.
 */
package com.ralrobex.filemanager.speedup.ui

import android.databinding.DataBindingUtil
import android.graphics.drawable.Animatable
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrobex.filemanager.BR
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.ItemSpeedupBinding

class SpeedupAdapter(data: MutableList<SpeedupItemBean>?)
    : BaseQuickAdapter<SpeedupItemBean, SpeedupAdapter.MyViewHolder>(R.layout.item_speedup, data) {


    class MyViewHolder : BaseViewHolder {
        var binding: ItemSpeedupBinding

        constructor(view: View) : super(view) {
            // bind attaches to a view the adapter has already inflated from R.layout.item_speedup;
            // the !! turns a null result into an immediate exception.
            binding = DataBindingUtil.bind<ItemSpeedupBinding>(view)!!
        }

        fun bindItem(speedupItemBean: SpeedupItemBean) {
            // The bean is bound before the state branch, so the per-state settings below are the
            // last writes to these views.
            binding.setVariable(BR.bean, speedupItemBean)
            when (speedupItemBean.state) {
                ItemState.WARNING -> {
                    binding.apply {
                        titleView.visibility = View.GONE
                        badgeView.visibility = View.VISIBLE
                        badgeView.background = ResourceUtils.getDrawable(R.drawable.ic_warn_red_pop)
                    }
                }

                ItemState.SCAN_WAIT -> {
                    binding.apply {
                        titleView.visibility = View.VISIBLE
                        badgeView.visibility = View.GONE
                        titleView.setTextColor(ColorUtils.getColor(R.color.text_gray))
                        titleView.text = StringUtils.getString(R.string.wait_for_clean)
                    }
                }

                // setBackgroundResource loads wait_anim freshly, and the cast requires that
                // drawable to be Animatable; otherwise this line throws ClassCastException.
                // start() then runs the animation while the row is in this state.
                ItemState.SCANING -> {
                    binding.apply {
                        titleView.visibility = View.GONE
                        badgeView.visibility = View.VISIBLE
                        badgeView.setBackgroundResource(R.drawable.wait_anim)
                        (badgeView.background as Animatable).start()

                    }
                }

                ItemState.SCANED -> {
                    binding.apply {
                        titleView.visibility = View.VISIBLE
                        badgeView.visibility = View.GONE
                        titleView.setTextColor(ColorUtils.getColor(R.color.text_blue))
                        // The size is shown as a whole number with an "M" suffix, for example size
                        // 120 gives "120M".
                        titleView.text = ("${speedupItemBean.size}M")
                    }
                }

                ItemState.CLEAN_WAIT -> {
                    binding.apply {
                        titleView.visibility = View.VISIBLE
                        badgeView.visibility = View.GONE
                        titleView.setTextColor(ColorUtils.getColor(R.color.text_gray))
                        titleView.text = ("${speedupItemBean.size}M")
                    }
                }

                ItemState.CLEANING -> {
                    binding.apply {
                        titleView.visibility = View.GONE
                        badgeView.visibility = View.VISIBLE
                        badgeView.setBackgroundResource(R.drawable.wait_anim)
                        (badgeView.background as Animatable).start()

                    }
                }
                ItemState.CLEANED -> {
                    binding.apply {
                        titleView.visibility = View.GONE
                        badgeView.visibility = View.VISIBLE
                        badgeView.background = ResourceUtils.getDrawable(R.drawable.ic_speedup_item_right)
                    }
                }
            }

        }
    }

    /**
     * Called by BaseQuickAdapter each time a position is bound, including when a recycled holder
     * is reused, so bindItem must fully reset the row.
     */
    override fun convert(holder: MyViewHolder, item: SpeedupItemBean) {
        holder.bindItem(item)
    }
}
