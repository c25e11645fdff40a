/*
 * Drives an AffectationScanTask for the clean screen and turns its callbacks into the LiveData
 * that CleanResultActivity observes. clean() cancels any unfinished task and starts a new one with
 * the given count. onBegin sets cleaning true with the cleaning tip, onPathFound sets it false
 * with the success tip, and onSizeFound passes its text to tipSmall.
 */
package com.quick.master.clean

import android.os.AsyncTask
import android.os.Environment
import com.blankj.utilcode.util.StringUtils
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.task.AffectationScanTask
import com.ralrobex.filemanager.task.callback.IAffectationScanCallBack
import com.core.base.BaseLiveData
import com.core.base.BaseViewModel
import java.io.File

class CleanViewModel : BaseViewModel() {
    var affectionDir: File
    /**
     * Created in init so stopAll always has a task to check; replaced on each clean.
     */
    private var affectationScanTask: AffectationScanTask
    var tips = BaseLiveData(StringUtils.getString(R.string.clean_tips_cleaning))
     var tipSmall = BaseLiveData<String>("")
    var cleaning = BaseLiveData(true)

    init {
        var sdcardDir = Environment.getExternalStorageDirectory()
        var fatherDir = sdcardDir.absolutePath
        affectionDir = File(fatherDir)
        affectationScanTask = getScanTask()
    }

    private fun affection(garbageCount : Long) {
        stopAll()

        // An AsyncTask runs only once, so a fresh task is made each time; a new task is PENDING,
        // so the status check lets execute run.
        affectationScanTask = getScanTask()

        if (affectationScanTask.status!=AsyncTask.Status.RUNNING)
            affectationScanTask.execute(garbageCount)
    }

    private fun getScanTask(): AffectationScanTask {
        return AffectationScanTask(object : IAffectationScanCallBack {

            override fun onBegin() {
                // postValue can be called from any thread and delivers the value on the main
                // thread.
                cleaning.postValue(true)
                tips.postValue(StringUtils.getString(R.string.clean_tips_cleaning))
            }

            override fun onPathFound(mChildren: String) {
                cleaning.postValue(false)
                tipSmall.postValue(StringUtils.getString(R.string.clean_cleand_success_small_tips))

            }

            override fun onSizeFound(s: String?, mChildrenSize: Long) {
                tipSmall.postValue(s)
            }

            override fun onFinish() {
            }

            override fun onCancel() {
            }
        })
    }

    fun clean(garbageCount : Long) {

        affection(garbageCount)
    }

    fun stopAll() {
        if (affectationScanTask != null)
            // Finished tasks are left alone; pending or running ones are cancelled with
            // interruption allowed.
            if(affectationScanTask.status!=AsyncTask.Status.FINISHED)
                affectationScanTask.cancel(true)
    }
}
