/*
 * Hosts a file category screen. onCreate reads the category type from the intent before calling
 * super.onCreate, and initPage uses that type to set the title and place a CategoryFragment built
 * from the intent's "DATA" list. The toolbar switches between a browse state and an edit state
 * whenever an EditMode event arrives over RxBus. The cancel, select-all and delete taps post
 * events back over RxBus, and onDestroy unsubscribes this activity.
 */
package com.evernote.android.category

import android.os.Bundle
import android.view.View
import com.base.statistic.stats_core.StatsCore
import com.ralrobex.clean.filemanager.util.RxBus.Callback
import com.ralrobex.clean.filemanager.util.RxBus.RxBus
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.ActivityMusicBinding
import com.ralrobex.filemanager.event.ChoiceAllEvent
import com.ralrobex.filemanager.event.MultipleCancelEvent
import com.core.base.BaseActivity
import com.evernote.android.category.picture.EditMode
import com.tencent.category.RequestDeleteEvent
import io.reactivex.disposables.CompositeDisposable

class CategoryActivity : BaseActivity<CategoryViewModel, ActivityMusicBinding>() {
    lateinit var dataList: List<String>
    lateinit var cateType: String
    lateinit var compositeDisposable: CompositeDisposable

    override fun initData() {
        compositeDisposable = CompositeDisposable()
        // Each EditMode event sets the toolbar state from its editMode flag. A null event throws
        // at the !! below.
        RxBus.getInstance().subscribeMainOfType(EditMode::class.java,
                object : Callback<EditMode>() {
                    override fun onEvent(event: EditMode?) {
                        if (event!!.editMode) {
                            showViewVisibility(true)
                        } else {
                            showViewVisibility(false)
                        }
                    }
                })

        RxBus.getInstance().addDisposable(this, compositeDisposable)
    }

    /**
     * The two states exclude each other. The back arrow shows exactly when the cancel, delete and
     * select-all actions are gone.
     */
    private fun showViewVisibility(show: Boolean) {
        if (show) {
            binding.tvCancel.visibility = View.VISIBLE
            binding.tvDelete.visibility = View.VISIBLE
            binding.tvSelectAll.visibility = View.VISIBLE
            binding.ivBack.visibility = View.GONE
        } else {
            binding.tvCancel.visibility = View.GONE
            binding.tvDelete.visibility = View.GONE
            binding.tvSelectAll.visibility = View.GONE
            binding.ivBack.visibility = View.VISIBLE
        }
    }

    override fun initPage() {
        // Any type not listed here, including a typo in the intent extra, leaves the title empty
        // rather than failing.
        val title: String = when (cateType) {
            "PICTURE" -> getString(R.string.picture)
            "APK" -> getString(R.string.apk)
            "BIG_FILE" -> getString(R.string.big_file)
            "DOC" -> getString(R.string.doc)
            "MUSIC" -> getString(R.string.music)
            "VIDEO" -> getString(R.string.video)
            else -> ""
        }
        binding.tvTitle.text = title
        val fragment = CategoryFragment.newInstance(intent.getStringArrayListExtra("DATA"), cateType)
        // replace removes whatever fragment already sits in R.id.content before adding the new
        // one.
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit();
    }

    override fun layout(): Int = R.layout.activity_music

    override fun initViewModel(): CategoryViewModel = CategoryViewModel(cateType)

    override fun updatePage() {
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onCancelClick(view: View) {
        // Hides the edit actions here directly, without waiting for an EditMode event with
        // editMode false.
        showViewVisibility(false)
        //取消之前的操作，正常进行
        RxBus.getInstance().post(MultipleCancelEvent())
    }

    fun onSelectAllClick(view: View) {
        RxBus.getInstance().post(ChoiceAllEvent())
        StatsCore.onEvent(this@CategoryActivity, "CLICK_PAGE_CLEAN_TENCENT_ALL_SELECT")
    }

    fun onDeleteClick(view: View) {
        RxBus.getInstance().post(RequestDeleteEvent())
        StatsCore.onEvent(this@CategoryActivity, "CLICK_PAGE_CLEAN_TENCENT_DELETE")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (null != intent) {
            // initViewModel and initPage read the lateinit cateType, so it is assigned first. A
            // missing extra throws here through !!.
            cateType = intent.getStringExtra("CATEGOY_TYPE")!!
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Releases the RxBus registrations held under this activity.
        RxBus.getInstance().unsubscribe(this);
        super.onDestroy()
    }
}
