/*
 * Hosts the picture screen by placing a PictureFragment into the content container and showing the
 * cancel, select-all and delete buttons only while multi-select is active. State moves through
 * RxBus: a MultipleChoiceEvent shows the buttons and stores the chosen paths in mFiles, while
 * refresh, clean and cancel events hide them. The button handlers post events back, so the
 * fragment reacts to cancel and select-all.
 */
package com.evernote.android.category.picture

import android.view.View
import com.ralrobex.clean.filemanager.util.RxBus.RxBus
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.ActivityPictureBinding
import com.ralrobex.filemanager.dialog.DeleteFilesDialog
import com.ralrobex.filemanager.event.ChoiceAllEvent
import com.ralrobex.filemanager.event.CleanChoiceEvent
import com.ralrobex.filemanager.event.MultipleCancelEvent
import com.ralrobex.filemanager.event.MultipleChoiceEvent
import com.ralrobex.filemanager.event.RefreshEvent
import com.core.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable

class PhoneManagerActivity : BaseActivity<PictureViewModel,ActivityPictureBinding>() {

    lateinit var mCompositeDisposable: CompositeDisposable
    /**
     * Set only by a MultipleChoiceEvent, so the delete button needs one to have arrived first.
     */
    lateinit var mFiles:List<String>
    /**
     * 页面初始化
     */
    override fun initPage() {
        //替换fragment
        val fragment = PictureFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fl_content_root,fragment).commit()
    }

    override fun initViewModel(): PictureViewModel {
        return PictureViewModel()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        mCompositeDisposable = CompositeDisposable()
        // Each subscription goes into one CompositeDisposable. That disposable is handed to the
        // bus under this activity, so unsubscribe(this) in onDestroy can release all of them
        // together.
        mCompositeDisposable.add(RxBus.getInstance().eventsOnMain(RefreshEvent::class.java)
            .subscribe {
                showViewVisibility(false)
            })
        mCompositeDisposable.add(RxBus.getInstance().eventsOnMain(MultipleChoiceEvent::class.java)
            .subscribe {
                showViewVisibility(true)
                mFiles=it.paths
            })
        mCompositeDisposable.add(RxBus.getInstance().eventsOnMain(CleanChoiceEvent::class.java)
            .subscribe {
                showViewVisibility(false)
            })
        mCompositeDisposable.add(RxBus.getInstance().eventsOnMain(MultipleCancelEvent::class.java)
            .subscribe {
                showViewVisibility(false)
            })
        RxBus.getInstance().addDisposable(this,mCompositeDisposable)
    }

    /**
     * 更新界面
     */
    override fun updatePage() {

    }

    /**
     * 返回layout
     */
    override fun layout(): Int {
        return R.layout.activity_picture
    }

    fun onBackClick(view: View){
        finish()
    }

    fun onCancelClick(view: View){
        // Hides the buttons here at once and also tells subscribers, such as the fragment, to drop
        // their selections.
        showViewVisibility(false)
        RxBus.getInstance().post(MultipleCancelEvent())
    }

    fun onSelectAllClick(view: View){
        RxBus.getInstance().post(ChoiceAllEvent())
    }

    fun onDeleteClick(view: View){
        // Passes the paths from the most recent MultipleChoiceEvent to the dialog.
        val deleteFilesDialog = DeleteFilesDialog.newInstance(mFiles.toTypedArray())
        deleteFilesDialog.show(fragmentManager,TAG)
    }

    override fun onDestroy() {
        // Drops every subscription that initData registered under this activity.
        RxBus.getInstance().unsubscribe(this)
        super.onDestroy()
    }

    /**
     * @param show 取消、全选、删除按钮控件的显示和隐藏
     */
    private fun showViewVisibility(show: Boolean) {
        // The three buttons always change together, and GONE also frees their layout space.
        if (show) {
            binding.tvCancel.visibility= View.VISIBLE
            binding.tvSelectAll.visibility = View.VISIBLE
            binding.tvDelete.visibility = View.VISIBLE
        } else{
            binding.tvCancel.visibility = View.GONE
            binding.tvSelectAll.visibility = View.GONE
            binding.tvDelete.visibility = View.GONE
        }
    }

}
