/*
 * Shows an SD-card browsing fragment only after read and write storage permissions are granted,
 * either at start or from the permission request result. Once the fragment is attached, it
 * subscribes to bus events on the main thread. These events toggle a multi-select toolbar (cancel,
 * select all, delete), record the selected paths and open a folder chooser for unzipping. Choosing
 * a folder starts a zip or unzip task on the shared thread pool and then posts events that clear
 * the selection and refresh. The subscriptions are registered under this activity, so they can be
 * released together in destroy.
 */
package com.zero.clean.sdcard

import android.Manifest
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.support.v4.app.ActivityCompat
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.view.KeyEvent
import android.view.View
import com.afollestad.materialdialogs.folderselector.FolderChooserDialog
import com.base.common.tools.permission.PermissionUtil
import com.blankj.utilcode.util.PermissionUtils
import com.ralrobex.clean.filemanager.util.RxBus.RxBus
import com.ralrobex.clean.filemanager.util.UUIDUtil
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.ActivitySdcardBinding
import com.ralrobex.filemanager.dialog.DeleteFilesDialog
import com.ralrobex.filemanager.event.ChoiceAllEvent
import com.ralrobex.filemanager.event.ChoiceFolderEvent
import com.ralrobex.filemanager.event.CleanChoiceEvent
import com.ralrobex.filemanager.event.MultipleCancelEvent
import com.ralrobex.filemanager.event.MultipleChoiceEvent
import com.ralrobex.filemanager.event.RefreshEvent
import com.ralrobex.filemanager.sdcard.SDCardFragment
import com.ralrobex.filemanager.sdcard.SDCardViewModel
import com.ralrobex.filemanager.task.UnzipTask
import com.ralrobex.filemanager.task.ZipTask
import com.ralrobex.filemanager.task.start.AppStartTaskService
import com.core.base.BaseActivity
import com.yanzhenjie.permission.AndPermission
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class FileManagerActivity : BaseActivity<SDCardViewModel, ActivitySdcardBinding>(), FolderChooserDialog.FolderCallback {
    private lateinit var sdCardFragment: SDCardFragment
    private lateinit var fm: FragmentManager
    /**
     * Holds the paths from the latest MultipleChoiceEvent. Each event replaces the list, and both
     * the delete dialog and the zip task read it.
     */
    private lateinit var files: List<String>
    private lateinit var disposables: CompositeDisposable
    /**
     * Holds the archive chosen by the last ChoiceFolderEvent. onFolderSelection reads it as the
     * source file whenever the dialog tag is not "ZIP".
     */
    private var unZipPath: String = ""
    private var pendingPermissions: ArrayList<String> = ArrayList()

    private fun attachSdCardFragment() {
        fm = this.supportFragmentManager
        val ft = fm.beginTransaction()
        // The fragment is added under the tag SDCARD ("1") into the fl_content_root container.
        ft.add(R.id.fl_content_root, sdCardFragment, SDCARD).commit()
    }

    private fun requestStoragePermissions() {
        // Cleared first so that repeated calls do not pile up duplicate entries from earlier
        // checks.
        pendingPermissions.clear()
        for (i in 0 until storagePermissions.size) {
            if (ContextCompat.checkSelfPermission(this, storagePermissions[i])
                != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(storagePermissions[i])
            }
        }
        // If nothing is missing, the UI starts at once. Otherwise only the missing permissions are
        // requested, and the answer comes back through onRequestPermissionsResult with
        // REQUEST_PERMISSION_CODE.
        if (pendingPermissions.isEmpty()) {
            initFragmentAndEvents()
        } else {
            ActivityCompat.requestPermissions(this,
                pendingPermissions.toTypedArray(), REQUEST_PERMISSION_CODE)
        }
    }

    private fun initFragmentAndEvents() {
        sdCardFragment = SDCardFragment()
        // The fragment's arguments are whatever Bundle the launching intent carries under "DATA".
        sdCardFragment.arguments = intent.getBundleExtra("DATA")
        attachSdCardFragment()
        disposables = CompositeDisposable()
        // RefreshEvent, CleanChoiceEvent and MultipleCancelEvent all do the same thing: they hide
        // the three selection buttons.
        disposables.add(RxBus.getInstance().eventsOnMain(RefreshEvent::class.java).subscribe {
            binding.tvCancel.visibility = View.GONE
            binding.tvSelectAll.visibility = View.GONE
            binding.tvDelete.visibility = View.GONE
        })
        // The archive path is stored before the dialog opens so the later folder callback knows
        // what to extract. Because the tag is "UNZIP" rather than "ZIP", that callback takes the
        // unzip branch.
        disposables.add(RxBus.getInstance().eventsOnMain(ChoiceFolderEvent::class.java).subscribe { event ->
            unZipPath = event.path
            FolderChooserDialog.Builder(this@FileManagerActivity)
                .chooseButton(R.string.md_choose_label)
                .initialPath(sdCardFragment.getCurrentPath())
                .tag("UNZIP")
                .goUpLabel("Up")
                .show()
        })
        disposables.add(RxBus.getInstance().eventsOnMain(MultipleChoiceEvent::class.java).subscribe { event ->
            binding.tvCancel.visibility = View.VISIBLE
            binding.tvSelectAll.visibility = View.VISIBLE
            binding.tvDelete.visibility = View.VISIBLE
            files = event.paths
        })
        disposables.add(RxBus.getInstance().eventsOnMain(CleanChoiceEvent::class.java).subscribe {
            binding.tvCancel.visibility = View.GONE
            binding.tvSelectAll.visibility = View.GONE
            binding.tvDelete.visibility = View.GONE
        })
        disposables.add(RxBus.getInstance().eventsOnMain(MultipleCancelEvent::class.java).subscribe {
            binding.tvCancel.visibility = View.GONE
            binding.tvSelectAll.visibility = View.GONE
            binding.tvDelete.visibility = View.GONE
        })
        // The set is registered with this activity as the key, which is what lets
        // unsubscribe(this) in destroy release every subscription above.
        RxBus.getInstance().addDisposable(this, disposables)
    }

    override fun destroy() {
        // Bus subscriptions are dropped before the base class tears down.
        RxBus.getInstance().unsubscribe(this)
        super.destroy()
    }

    override fun initPage() {
    }

    override fun updatePage() {
    }

    override fun initViewModel(): SDCardViewModel {
        return SDCardViewModel()
    }


    override fun layout(): Int {
        return R.layout.activity_sdcard
    }

    override fun initData() {
        // The app-start task is only launched from here or from the permission result, after the
        // permission check.
        if (PermissionUtils.isGranted(*storagePermissions)) {
            initFragmentAndEvents()
            startAppStartTask()
        } else {
            requestStoragePermissions()
        }
    }


    private fun startAppStartTask() {
        // Only write permission is required to enqueue the work; without it, nothing is scheduled.
        if (AndPermission.hasPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            AppStartTaskService.enqueueUdifWork(this)
        }
    }

    companion object {
        const val SDCARD = "1"
        val storagePermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        const val REQUEST_PERMISSION_CODE = 1
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onCancelClick(view: View) {
        binding.tvCancel.visibility = View.GONE
        binding.tvSelectAll.visibility = View.GONE
        binding.tvDelete.visibility = View.GONE
        // Posting the event notifies other subscribers. This activity's own MultipleCancelEvent
        // subscriber hides the buttons a second time.
        RxBus.getInstance().post(MultipleCancelEvent())
    }

    fun onDeleteClick(view: View) {
        val dialog = DeleteFilesDialog.newInstance(files.toTypedArray())
        dialog.show(fragmentManager, TAG)
    }

    override fun onFolderSelection(dialog: FolderChooserDialog, folder: File) {
        if (dialog.tag == "ZIP") {
            // For example, choosing /sdcard/Download gives /sdcard/Download/<uuid>.zip. The
            // selected paths are passed to the task as varargs.
            val path = folder.absolutePath + File.separator + UUIDUtil.getUUID() + ".zip"
            val zipTask = ZipTask(this@FileManagerActivity, path)
            zipTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *files.toTypedArray())
        } else {
            val task = UnzipTask(this@FileManagerActivity)
            // The unzip task receives the archive first and the destination folder second.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, File(unZipPath), folder)
        }
        // These events are posted as soon as the task is started, not when it finishes.
        RxBus.getInstance().post(CleanChoiceEvent())
        RxBus.getInstance().post(RefreshEvent())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The fragment exists only after permissions are granted, so the isInitialized check
            // is needed. If the fragment consumes the back press, the activity stays open.
            return if (::sdCardFragment.isInitialized && sdCardFragment.handleBackPress()) {
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // An empty result array means no answer was given, so nothing happens.
            if (grantResults.isNotEmpty()) {
                // This runs whether or not everything was granted, because startAppStartTask
                // checks write permission itself.
                startAppStartTask()
                var granted = true
                // A single denied entry is enough to keep the fragment from being created.
                for (i in permissions.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        granted = false
                        break
                    }
                }
                if (granted) {
                    initFragmentAndEvents()
                } else {
                    // No rationale to show means the user denied the permission permanently
                    for (i in storagePermissions.indices) {
                        // This walks the full storagePermissions list, not just the ones that were
                        // requested. The first permission with no rationale calls
                        // handlePermanentlyDenied once and then stops the loop.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                                storagePermissions[i])) {
                            PermissionUtil.handlePermanentlyDenied(this)
                            break
                        }
                    }
                }
            }
        }
    }

    fun onSelectAllClick(view: View) {
        // The event is broadcast on the bus; nothing in this activity subscribes to
        // ChoiceAllEvent.
        RxBus.getInstance().post(ChoiceAllEvent())
    }
}
