/*
 * Holds the state of the home cleanup card and the category grid, and runs the garbage scan that
 * feeds it. affection() cancels an unfinished AffectationScanTask, stores the scan time in SPUtils
 * and executes a freshly built task, because an AsyncTask can be executed only once. While
 * scanning, the task's callback posts the current path and the formatted size. When a path is
 * reported, it reads the stored count under SP_GARBAGE_COUNT_KEY to choose the cleanable or
 * cleaned mode. affectionClean() zeroes that stored count and shows the cleaned mode, while
 * stopAll() only cancels.
 */
package com.ralrobex.filemanager.tabs.home

import android.os.AsyncTask
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.ralrobex.clean.filemanager.util.FormatUtil
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.bean.FileSize
import com.ralrobex.filemanager.main.bean.ClassifyListItemBean
import com.ralrobex.filemanager.main.bean.TitleModeBean
import com.ralrobex.filemanager.task.AffectationScanTask
import com.ralrobex.filemanager.task.callback.IAffectationScanCallBack
import com.core.base.BaseLiveData
import com.core.base.BaseViewModel
import io.reactivex.disposables.CompositeDisposable

open class HomeFragmentViewModel : BaseViewModel() {

    //垃圾正在扫描
    val DISPLAY_MODE_SCAN = TitleModeBean(
        StringUtils.getString(R.string.clean_tips_scaning),
        R.drawable.home_clean_bg,
        R.drawable.home_clean_bg_illustration
    )

    //发现垃圾
    val DISPLAY_MODE_CLEANABLE = TitleModeBean(
        StringUtils.getString(R.string.clean_tips_cleanable),
        R.drawable.home_clean_bg,
        R.drawable.home_clean_bg_illustration,
        View.VISIBLE
    )

    //垃圾已清理
    val DISPLAY_MODE_CLEANED = TitleModeBean(
        title = StringUtils.getString(R.string.clean_cleaned),
        tips = StringUtils.getString(R.string.clean_cleaned_tips),
        subTitle = StringUtils.getString(R.string.clean_cleaned_title),
        bgRes = R.drawable.home_finish_bg,
        illustrationRes = R.drawable.home_finish_bg_illustration
    )

    var autoScan = BaseLiveData<Boolean>(false)
    var displayMod = BaseLiveData<TitleModeBean>(DISPLAY_MODE_SCAN)
    var scaningFileName = BaseLiveData<String>("")
    var garbageCount = BaseLiveData<FileSize>(FormatUtil.formatFileSize(0L))

    /**
     * Item order must match the companion indices: speed-up 0, WeChat 1, APK 2, big file 3, QQ 4.
     */
    var classifyDataList =
        BaseLiveData(
            mutableListOf<ClassifyListItemBean>(
                ClassifyListItemBean(
                    title = StringUtils.getString(R.string.power_speed_up),
                    iconRes = R.drawable.ic_speed_up,
                ),
                ClassifyListItemBean(
                    title = StringUtils.getString(R.string.wechat_clean),
                    iconRes = R.drawable.ic_wechat,
                ),
                ClassifyListItemBean(
                    title = StringUtils.getString(R.string.apk),
                    iconRes = R.drawable.ic_app,
                ),
                ClassifyListItemBean(
                    title = StringUtils.getString(R.string.big_file),
                    iconRes = R.drawable.ic_doc,
                ),
                ClassifyListItemBean(
                    title = StringUtils.getString(R.string.qq_clean),
                    iconRes = R.drawable.ic_qq,
                ),
            )
        )

    var mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    lateinit var affectationScanTask: AffectationScanTask

    /**
     * A task exists from construction but is not run, so calling stopAll() before affection()
     * finds it PENDING and cancels it.
     */
    init {
        affectationScanTask = getAffectionTask();
    }

    private fun getAffectionTask(): AffectationScanTask {
        return AffectationScanTask(object : IAffectationScanCallBack {
            override fun onBegin() {
                garbageCount.postValue(FormatUtil.formatFileSize(0L))
                displayMod.postValue(DISPLAY_MODE_SCAN)
            }

            override fun onSizeFound(path: String?, size: Long) {
                scaningFileName.postValue(path)
                garbageCount.postValue(FormatUtil.formatFileSize(size))
            }

            override fun onFinish() {
            }

            override fun onCancel() {
            }

            // The outcome ignores path and comes from the stored count. A count of 2048 shows the
            // cleanable mode and posts formatFileSize(2048). A count of 0 shows the cleaned mode
            // and leaves garbageCount at its last posted value.
            override fun onPathFound(path: String) {
                val count = SPUtils.getInstance().getLong("SP_GARBAGE_COUNT_KEY", 0L)
                if (count > 0L) {
                    displayMod.postValue(DISPLAY_MODE_CLEANABLE)
                    garbageCount.postValue(FormatUtil.formatFileSize(count))
                } else {
                    displayMod.postValue(DISPLAY_MODE_CLEANED)
                }
                scaningFileName.postValue("")
            }

        })
    }

    fun affection() {
        // 如果任务仍在运行则取消
        if ((::affectationScanTask.isInitialized && affectationScanTask != null) && (affectationScanTask.status != AsyncTask.Status.FINISHED)) {
            affectationScanTask.cancel(true)
        }
        // 记录当前的时间
        SPUtils.getInstance().put("SP_GARBAGE_SCAN_NOW", System.currentTimeMillis())
        affectationScanTask = getAffectionTask()
        // The previously stored count is handed to the new task as its single execute parameter.
        affectationScanTask.execute(SPUtils.getInstance().getLong("SP_GARBAGE_COUNT_KEY", 0L))
    }

    /**
     * Resets the shown size, the stored count and the path, and stamps SP_GARBAGE_SCAN_NOW as if a
     * scan had just run.
     */
    fun affectionClean() {
        garbageCount.postValue(FormatUtil.formatFileSize(0L))
        SPUtils.getInstance().put("SP_GARBAGE_COUNT_KEY", 0L)
        SPUtils.getInstance().put("SP_GARBAGE_SCAN_NOW", System.currentTimeMillis())
        scaningFileName.postValue("")
        displayMod.postValue(DISPLAY_MODE_CLEANED)
    }

    fun stopAll() {
        if ((::affectationScanTask.isInitialized && affectationScanTask != null) && (affectationScanTask.status != AsyncTask.Status.FINISHED)) {
            affectationScanTask.cancel(true)
        }
    }

    /**
     * CLASSIFY_SPEEDUP is a val but the rest are var, and each getter reads its field on every
     * access, so reassigning a var changes what its getter returns.
     */
    companion object {
        val CLASSIFY_SPEEDUP = 0
        var CLASSIFY_WECHAT = 1
        var CLASSIFY_APP = 2
        var CLASSIFY_BIG_FILE = 3
        var CLASSIFY_QQ = 4
        val classifySpeedup: Int
            get() = CLASSIFY_SPEEDUP

        val classifyWechat: Int
            get() = CLASSIFY_WECHAT

        val classifyApp: Int
            get() = CLASSIFY_APP

        val classifyBigFile: Int
            get() = CLASSIFY_BIG_FILE

        val classifyQq: Int
            get() = CLASSIFY_QQ

    }
}
