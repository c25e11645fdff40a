/*
 * Renders one clean-type row by turning the entity's ItemState into two views: a text title and an
 * image badge. The multi-provider adapter reads layoutId and itemViewType from this provider,
 * builds a MyViewHolder that binds the inflated view with data binding, then calls convert for
 * each row. convert casts the holder and item and hands off to bindEntity. In every listed state
 * exactly one of title and badge is visible, and the badge either shows a static icon or runs a
 * wait animation.
 */
package com.ralrobex.filemanager.speedup.adapt

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import android.databinding.DataBindingUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrobex.filemanager.BR
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.ItemSpeedupCleanBinding
import com.ralrobex.filemanager.speedup.ui.ItemState

class CleanItemProvider: BaseItemProvider<BaseItemEntity?>() {

    /**
     * Keeps the row's data-binding object so bindEntity can reach titleView and badgeView without
     * findViewById.
     */
    class MyViewHolder(view: View) :BaseViewHolder(view){
        /**
         * bind returns null for a view whose layout is not a data-binding layout, so the !! makes
         * a wrong layout fail when the holder is created.
         */
        var binding:ItemSpeedupCleanBinding = DataBindingUtil.bind(view)!!

        /**
         * Every branch sets both visibilities because holders are recycled, and a row that last
         * showed the badge must hide it when it moves to a text state.
         */
        fun bindEntity(speedupItemBean: CleanItemEntity){
            // Layout expressions that use the speedupItem variable read from this entity.
            binding.setVariable(BR.speedupItem,speedupItemBean)
            when(speedupItemBean.state){
                ItemState.WARNING->{
                    binding.titleView.visibility = View.GONE
                    binding.badgeView.visibility = View.VISIBLE
                    binding.badgeView.background = ResourceUtils.getDrawable(R.drawable.ic_warn_red_pop)
                }
                ItemState.SCAN_WAIT->{
                    binding.titleView.visibility = View.VISIBLE
                    binding.badgeView.visibility = View.GONE
                    binding.titleView.setTextColor(ColorUtils.getColor(R.color.text_gray))
                    binding.titleView.text = StringUtils.getString(R.string.wait_for_clean)
                }
                ItemState.SCANING->{
                    binding.titleView.visibility = View.GONE
                    binding.badgeView.visibility = View.VISIBLE
                    // The background is taken from the drawable resource and then cast to
                    // Animatable, so the cast throws if wait_anim does not give an Animatable
                    // drawable. start is needed because the animation does not run on its own.
                    binding.badgeView.setBackgroundResource(R.drawable.wait_anim)
                    (binding.badgeView.background as Animatable).start()
                }
                ItemState.SCANED->{
                    binding.titleView.visibility = View.VISIBLE
                    binding.badgeView.visibility = View.GONE
                    // SCANED and CLEAN_WAIT show the same size text and differ only in colour:
                    // speedup_item_text here, text_gray for CLEAN_WAIT.
                    binding.titleView.setTextColor(ColorUtils.getColor(R.color.speedup_item_text))
                    // cleanSize is printed with an "M" suffix, for example a cleanSize of 35 shows
                    // "35M".
                    binding.titleView.text = "${speedupItemBean.cleanSize}M"
                }
                ItemState.CLEAN_WAIT->{
                    binding.titleView.visibility = View.VISIBLE
                    binding.badgeView.visibility = View.GONE
                    binding.titleView.setTextColor(ColorUtils.getColor(R.color.text_gray))
                    binding.titleView.text = "${speedupItemBean.cleanSize}M"
                }
                ItemState.CLEANING->{
                    binding.titleView.visibility = View.GONE
                    binding.badgeView.visibility = View.VISIBLE
                    binding.badgeView.setBackgroundResource(R.drawable.wait_anim)
                    (binding.badgeView.background as Animatable).start()
                }
                ItemState.CLEANED->{
                    binding.titleView.visibility = View.GONE
                    binding.badgeView.visibility = View.VISIBLE
                    binding.badgeView.background = ResourceUtils.getDrawable(R.drawable.ic_speedup_item_right)
                }
            }
        }
    }

    override val layoutId: Int
        get() {
            return R.layout.item_speedup_clean
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The holder must be a MyViewHolder, because convert casts to that type.
        return CleanItemProvider.MyViewHolder(parent.getItemView(layoutId))
    }

    override val itemViewType: Int
        get() {
            // This value must equal what clean entities return from getItemType, or the adapter
            // will not send those rows to this provider.
            return BaseItemEntity.TYPE_CLEAN
        }

    /**
     * Both casts are unchecked, so a null item or an item that is not a CleanItemEntity throws
     * here.
     */
    override fun convert(helper: BaseViewHolder, item: BaseItemEntity?) {
        (helper as CleanItemProvider.MyViewHolder).bindEntity((item as CleanItemEntity))
    }

}
