/*
 * Runs the home screen of a cleaning app. It asks for storage permission before starting a scan
 * through HomeFragmentViewModel, and it shows either the scan animation or a native ad according
 * to the view model's display mode. It also builds a three-column grid of category entries that
 * open other activities. Clicks on the action, scan and warning views and on grid items pass
 * through RxJava Observables that let only the first event in each 500 ms window through, then go
 * to call or openEntry. Location permission and GPS state are checked when the page starts and
 * after each permission flow, and that check toggles the warning view.
 */
package com.ralrobex.filemanager.tabs.home

import android.animation.ValueAnimator
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.ad.session.express.NativeDelaySession
import com.alibaba.android.arouter.launcher.ARouter
import com.base.arouterconfig.ARouterPath
import com.base.common.tools.assist.LocationUtils
import com.base.common.tools.assist.LocationWrapper
import com.base.statistic.stats_core.StatsCore
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralrobex.clean.filemanager.util.FormatUtil
import com.ralrobex.clean.filemanager.util.FrequencyUtil
import com.ralrobex.clean.filemanager.util.PermissionUtil
import com.ralrobex.filemanager.AppContext
import com.ralrobex.filemanager.BR
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.ad.AdViewModel
import com.ralrobex.filemanager.bean.FileSize
import com.ralrobex.filemanager.databinding.FragmentHomeBinding
import com.ralrobex.filemanager.main.ClassifyAdapter
import com.ralrobex.filemanager.main.bean.ClassifyListItemBean
import com.ralrobex.filemanager.main.bean.TitleModeBean
import com.ralrobex.filemanager.permission.PermissionActivity
import com.ralrobex.filemanager.permission.RuntimeRationale
import com.ralrobex.filemanager.service.GarbageBroadcast
import com.ralrobex.filemanager.speedup.ForceSpeedActivity
import com.core.base.BaseFragment
import com.evernote.android.category.CategoryActivity
import com.valvatec.gps_guide.GpsDialog
import com.valvatec.gps_guide.GpsPermGuideActivity
import com.quick.master.clean.CleanResultActivity
import com.tencent.category.TenCentActivity
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import com.zero.clean.sdcard.FileManagerActivity
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class HomeFragment: BaseFragment() {

    /**
     * Request codes are passed to startActivityForResult or requestPermissions. RESULT_REFRESH and
     * RESULT_CLEANED are result codes expected back from REQUEST_CLEAN_RESULT. All seven values
     * are distinct, so onActivityResult and onRequestPermissionsResult can route on them alone.
     */
    companion object {
        const val REQUEST_GPS_GUIDE = 201
        const val REQUEST_LOCATION_PERMISSION_CLEAN = 202
        const val REQUEST_CLEAN_RESULT = 200
        const val RESULT_REFRESH = 203
        const val RESULT_CLEANED = 204
        const val REQUEST_LOCATION_PERMISSION = 205
        const val REQUEST_PERMISSION_PAGE = 206
    }

    /**
     * Assigned in initBinding with a non-null assertion, so a view without a data binding throws
     * there.
     */
    lateinit var binding: FragmentHomeBinding

    lateinit var viewModel: HomeFragmentViewModel

    /**
     * Holds the list instance read in initClassifyList. The classifyDataList observer only calls
     * notifyDataSetChanged, so the grid changes only when that same list object is modified.
     */
    lateinit var classifyAdapter: ClassifyAdapter

    /**
     * Latest session delivered by adViewModel.delayNative; it is rendered as soon as it arrives.
     */
    var nativeDelaySession: NativeDelaySession? = null

    private val adViewModel: AdViewModel by lazy { ViewModelProviders.of(this).get(AdViewModel::class.java) }

    /**
     * Grid position that last passed the click throttle; openEntry receives the same value.
     */
    private var clickedPosition: Int = 0

    lateinit var pop: PermissionActivity

    override fun layoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initBinding(view: View) {
        binding = DataBindingUtil.bind(view)!!
    }

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(HomeFragmentViewModel::class.java)
    }

    override fun initData() {

        // Loads the scan animation asset and sets it to repeat without end; playback starts only
        // in showScanAnimation. onActivityResult calls initData again, which reloads the asset and
        // runs another scan each time.
        binding.topAnim.setAnimation("anim/home/scan/scan.json")
        binding.topAnim.loop(true)
        binding.topAnim.repeatCount = ValueAnimator.INFINITE

        //扫描文件
        scanCache()
    }

    override fun initPage() {

        // Runs first so the warning view reflects location permission before the observers and
        // click streams are set up.
        checkLocation()

        //监听广告填充完毕
        adViewModel.delayNative.observe(this, Observer<NativeDelaySession> {
            nativeDelaySession = it
            nativeDelaySession?.render()
        })

        //监听是否自动发起扫描垃圾
        viewModel.autoScan.observe(this, Observer<Boolean> { autoScan ->
            if (autoScan!!) {
                // Resets the flag before scanning, so an observer attached later (for example
                // after the fragment is recreated) receives false and does not start a second
                // scan. A null value posted to autoScan throws at the non-null assertion above.
                viewModel.autoScan.setValue(false)

                scanCache()
            }
        })

        //注册新垃圾文件广播监听
        activity?.let { act ->
            GarbageBroadcast.register(act, object : GarbageBroadcast.OnNewGarbage {
                // postValue delivers the formatted size to observers on the main thread; the
                // garbageCount observer then rebinds the view model so the new size is shown.
                override fun onNewGarbage(garbage: Long) {
                    //更新垃圾大小
                    viewModel.garbageCount.postValue(FormatUtil.formatFileSize(garbage))
                }

                // The size argument is not read. The button text and colour are reset, and posting
                // true to autoScan makes its observer call scanCache.
                override fun onNewScanGarbage(size: Long) {
                    binding.actionButton.text = "放心清理"
                    binding.actionButton.setTextColor(act.resources.getColor(R.color.home_tab_clean_btn_text))

                    //发起重新扫描
                    viewModel.autoScan.postValue(true)
                }

            })
        }

        //toolbar返回键
        binding.toolbarNormal.setNavigationOnClickListener {
            (activity)?.finish()
        }

        //监听标题模式改变
        viewModel.displayMod.observe(this, Observer<TitleModeBean> { mode ->
            binding.setVariable(BR.viewModel, viewModel)
            // Compares by equality against the view model's mode constants. The scan mode removes
            // any ad views and starts the animation. The cleaned mode loads a native ad and stops
            // the animation. Every other mode clears the ads and stops the animation.
            when (mode) {
                viewModel.DISPLAY_MODE_SCAN -> {
                    clearAdContainer()
                    showScanAnimation()
                }

                viewModel.DISPLAY_MODE_CLEANED -> {
                    loadNativeAd()
                    hideScanAnimation()
                }

                else -> {
                    clearAdContainer()
                    hideScanAnimation()
                }
            }
        })

        //垃圾大小
        viewModel.garbageCount.observe(this, Observer<FileSize> {
            // Rebinding the whole view model makes every bound expression in the layout
            // re-evaluate, not only the garbage size.
            binding.setVariable(BR.viewModel, viewModel)
        })

        //列表数据更新
        viewModel.classifyDataList.observe(this, Observer<MutableList<ClassifyListItemBean>> { list ->
            classifyAdapter.notifyDataSetChanged()
        })

        //正在扫描的文件名
        viewModel.scaningFileName.observe(this, Observer<String> {
            binding.setVariable(BR.viewModel, viewModel)
        })

        initClick()
        initClassifyList()
    }

    override fun updatePage() {

    }

    private fun clearAdContainer() {
        binding.adContainer.removeAllViews()
    }

    private fun initClassifyList() {

        // If the LiveData holds no value yet, the cast to a non-null MutableList throws, so the
        // view model must have set the list before this runs.
        var classifyDataList = viewModel.classifyDataList.value

        classifyAdapter = ClassifyAdapter(classifyDataList as MutableList<ClassifyListItemBean>)

        binding.classifyList.layoutManager = GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false)
        binding.classifyList.setHasFixedSize(true)
        binding.classifyList.adapter = classifyAdapter

        // The click listener is installed when subscribe runs, and it keeps the emitter. A
        // position is emitted at once if storage permission is held, otherwise only after the user
        // grants it. On denial nothing is emitted; if the denial is permanent, the app settings
        // screen opens instead.
        Observable.create<Int> { emitter ->
            classifyAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                    if (!AndPermission.hasPermissions(activity, Permission.Group.STORAGE)) {
                        AndPermission.with(activity).runtime().permission(Permission.Group.STORAGE)
                                .rationale(RuntimeRationale())
                                .onGranted(object : Action<List<String>> {
                                    override fun onAction(permissions: List<String>) {
                                        StatsCore.trackState(activity, "PERMISSION_VEST_STORAGE_GRANTED")
                                        emitter.onNext(position)
                                    }
                                }).onDenied(object : Action<List<String>> {
                                    override fun onAction(permissions: List<String>) {
                                        StatsCore.trackState(activity, "PERMISSION_VEST_STORAGE_DENIED")
                                        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                                AndPermission.with(activity).runtime().setting().start()
                                        }
                                    }
                                }).start()
                    }else{
                        emitter.onNext(position)
                    }
                }
            })
        }.throttleFirst(500, TimeUnit.MILLISECONDS).doOnNext {
            clickedPosition = it
            openEntry(clickedPosition)
        }.subscribe()

        classifyAdapter.notifyDataSetChanged()
    }

    //初始化所有点击
    private fun initClick() {

        // The three views share one stream, so the throttle applies across them: tapping scan and
        // then the action button within 500 ms drops the second tap.
        Observable.create<View> { emiter ->
            binding.actionButton.setOnClickListener {
                emiter.onNext(it)
            }

            binding.scanButton.setOnClickListener {
                emiter.onNext(it)
            }

            binding.warning.setOnClickListener {
                emiter.onNext(it)
            }
        }.throttleFirst(500, TimeUnit.MILLISECONDS).doOnNext {
            call(it)
        }.subscribe()

    }

    //扫描应用内垃圾文件
    private fun scanCache() {

        // Permission is checked against the fragment here, whereas the grid click uses the
        // activity. If permission is denied, nothing is started and the description text keeps its
        // previous content.
        if (!AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
            AndPermission.with(this).runtime().permission(Permission.Group.STORAGE)
                    .rationale(RuntimeRationale())
                    .onGranted(object : Action<List<String>> {
                        override fun onAction(permissions: List<String>) {
                            viewModel.affection()

                            binding.descriptionText.text = StringUtils.getString(R.string.clean_tips_scaning)
                        }
                    }).onDenied(object : Action<List<String>> {
                        override fun onAction(permissions: List<String>) {

                        }
                    }).start()
        } else {
            viewModel.affection()

            binding.descriptionText.text = StringUtils.getString(R.string.clean_tips_scaning)
        }

    }

    private fun loadNativeAd() {
        adViewModel.nativeAd(binding.adContainer)
    }

    //打开清理结果页
    private fun openCleanResult() {

        var intent = Intent(activity, CleanResultActivity::class.java)
        // Passes the stored garbage count, or -1 when none has ever been stored.
        intent.putExtra("DATA", SPUtils.getInstance().getLong("SP_GARBAGE_COUNT_KEY", -1L))

        startActivityForResult(intent, REQUEST_CLEAN_RESULT)
    }

    //检查GPS是否开启
    private fun checkLocation() {
        // With neither coarse nor fine location granted, the warning is shown and the method
        // returns. With either one granted and GPS on, a location request starts and the warning
        // is hidden. With permission granted but GPS off, only the state is tracked and the
        // warning keeps whatever visibility it had.
        if (!AndPermission.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION")
                && !AndPermission.hasPermissions(this, "android.permission.ACCESS_FINE_LOCATION")
        ) {
            StatsCore.trackState(activity, "PERMISSION_VEST_GPS_DENIED")
            if (PermissionUtil.isGpsEnabled(activity!!.getApplication())) {
                StatsCore.trackState(activity, "PERMISSION_SWITCH_GPS_OPENED")
            }
            binding.warning.visibility = View.VISIBLE
            return
        }
        if (PermissionUtil.isGpsEnabled(activity!!.getApplication())) {
            StatsCore.trackState(activity, "PERMISSION_SWITCH_GPS_OPENED")
            LocationUtils.getInstance(AppContext.application).setLocationChangeListener(object :
                LocationUtils.LocationChangeListener {
                override fun onLocationChanged(location: LocationWrapper?) {}
            })
            LocationUtils.getInstance(AppContext.application).requestLocation()
            binding.warning.visibility = View.GONE
        } else {
            StatsCore.trackState(activity, "PERMISSION_SWITCH_GPS_CLOSED")
        }
    }

    // 重新执行无痕清理
    private fun runCleanAffection() {
        viewModel.affectionClean()
    }

    //点击时间处理
    fun call(view: View) {
        if (view == binding.warning) {
            StatsCore.trackClick(activity, "CLICK_ENTRY_BUTTON_PERMISSION_WARNING")

            if (!AndPermission.hasPermissions(activity, "android.permission.ACCESS_FINE_LOCATION")
                && !AndPermission.hasPermissions(activity, "android.permission.ACCESS_COARSE_LOCATION")
            ) {
                // Background location is removed below API 29 because that permission only exists
                // from Android 10 onward. The clean branch further down requests the full group on
                // every version.
                var perms: MutableList<String> = Permission.Group.LOCATION.toMutableList()
                if (Build.VERSION.SDK_INT < 29) {
                    perms.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                }
                // When AndPermission.hasAlwaysDeniedPermission returns true for perms, the system dialog is requested
                // here. Otherwise the app's permission page opens and reports back through
                // REQUEST_PERMISSION_PAGE.
                if (AndPermission.hasAlwaysDeniedPermission(activity, perms)) {
                    //申请权限
                    requestPermissions(perms.toTypedArray(), REQUEST_LOCATION_PERMISSION)
                } else {
                    //跳转权限界面
                    ARouter.getInstance()
                            .build("/app/page/permission")
                            .withString(
                                ARouterPath.AppModule.PAGE_PERMISSION.requestTypeKey,
                                ARouterPath.AppModule.PAGE_PERMISSION.firstRequestKey
                            )
                            .navigation(activity, REQUEST_PERMISSION_PAGE)
                }

            } else {
                // Permission is held but the warning was tapped. If GPS is on, a location request
                // starts and checkLocation runs again, which hides the warning. If GPS is off,
                // GpsDialog opens: cancel re-checks, while the positive and neutral buttons both
                // open the guide page under REQUEST_GPS_GUIDE.
                if (PermissionUtil.isGpsEnabled(activity!!.getApplication())) {
                    LocationUtils.getInstance(AppContext.application).setLocationChangeListener(object :
                        LocationUtils.LocationChangeListener {
                        override fun onLocationChanged(location: LocationWrapper?) {}
                    })
                    LocationUtils.getInstance(AppContext.application).requestLocation()
                    checkLocation()
                } else {
                    val dialog = GpsDialog()
                    dialog.clickListener = object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                StatsCore.trackClick(activity, "PERMISSION_GUIDE_GPS_CANCEL")
                                checkLocation()
                            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                                StatsCore.trackClick(activity, "PERMISSION_GUIDE_GPS_ENSURE")
                                val intent = Intent(activity, GpsPermGuideActivity::class.java)
                                startActivityForResult(intent, REQUEST_GPS_GUIDE)
                            } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                                StatsCore.trackClick(activity, "PERMISSION_GUIDE_GPS_ANOTHER")
                                val intent = Intent(activity, GpsPermGuideActivity::class.java)
                                startActivityForResult(intent, REQUEST_GPS_GUIDE)
                            }
                        }
                    }
                    StatsCore.trackExpose(activity, "PERMISSION_GUIDE_GPS_EXPOSE")
                    dialog.show(activity!!.getSupportFragmentManager(), "GpsDialog")
                }
            }
        }

        if (view == binding.actionButton) {
            StatsCore.trackClick(activity, "CLICK_ENTRY_BUTTON_CLEAN")

            // When FrequencyUtil.isDue returns false for this key, the clean result opens at once
            // with no location checks.
            if (!FrequencyUtil.isDue("clean_before_permission_check")) {
                openCleanResult()
            } else if (!AndPermission.hasPermissions(activity, "android.permission.ACCESS_FINE_LOCATION")
                && !AndPermission.hasPermissions(activity, "android.permission.ACCESS_COARSE_LOCATION")
            ) {
                // Requests the whole location group. If permission is granted with GPS on,
                // location is requested and the result page opens. If it is granted with GPS off,
                // GPS settings open under REQUEST_LOCATION_PERMISSION_CLEAN, and that result later
                // opens the page. If it is denied, the page opens anyway after the warning is
                // refreshed.
                AndPermission.with(activity)
                    .runtime()
                    .permission(
                        Permission.Group.LOCATION
                    )
                    .onGranted(object : Action<List<String>> {
                        override fun onAction(permissions: List<String>) {
                            if (PermissionUtil.isGpsEnabled(activity!!.getApplication())) {
                                LocationUtils.getInstance(AppContext.application)
                                    .setLocationChangeListener(object :
                                        LocationUtils.LocationChangeListener {
                                        override fun onLocationChanged(location: LocationWrapper?) {}
                                    })
                                LocationUtils.getInstance(AppContext.application).requestLocation()
                                checkLocation()
                                openCleanResult()
                            } else {
                                PermissionUtil.openGpsSettings(
                                    this@HomeFragment.getActivity(),
                                    REQUEST_LOCATION_PERMISSION_CLEAN
                                )
                            }
                        }
                    })
                    .onDenied(object : Action<List<String>> {
                        override fun onAction(permissions: List<String>) {
                            checkLocation()
                            openCleanResult()
                        }
                    }).start()
            } else {
                // Permission is already held. With GPS on, the result page opens after a location
                // request. With GPS off, the dialog is shown, and none of its buttons opens the
                // clean result.
                if (PermissionUtil.isGpsEnabled(activity!!.getApplication())) {
                    LocationUtils.getInstance(AppContext.application).setLocationChangeListener(object :
                        LocationUtils.LocationChangeListener {
                        override fun onLocationChanged(location: LocationWrapper?) {}
                    })
                    LocationUtils.getInstance(AppContext.application).requestLocation()
                    checkLocation()
                    openCleanResult()
                } else {
                    val dialog = GpsDialog()
                    dialog.clickListener = object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                StatsCore.trackClick(activity, "PERMISSION_GUIDE_GPS_CANCEL")
                                checkLocation()
                            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                                StatsCore.trackClick(activity, "PERMISSION_GUIDE_GPS_ENSURE")
                                val intent = Intent(activity, GpsPermGuideActivity::class.java)
                                startActivityForResult(intent, REQUEST_GPS_GUIDE)
                            } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                                StatsCore.trackClick(activity, "PERMISSION_GUIDE_GPS_ANOTHER")
                                val intent = Intent(activity, GpsPermGuideActivity::class.java)
                                startActivityForResult(intent, REQUEST_GPS_GUIDE)
                            }
                        }
                    }
                    StatsCore.trackExpose(activity, "PERMISSION_GUIDE_GPS_EXPOSE")
                    dialog.show(activity!!.getSupportFragmentManager(), "GpsDialog")
                }
            }
        }

        if (view == binding.scanButton) {
            StatsCore.trackClick(activity, "CLICK_ENTRY_BUTTON_SCAN")

            // A missing key reads as -1, so the first tap and any stored count of zero or less
            // both take this branch.
            if (SPUtils.getInstance()
                    .getLong("SP_GARBAGE_COUNT_KEY", -1L) <= 0
            ) {
                // Draws a size from 0 up to, but not including, 52,428,800 bytes (50 MiB). A draw
                // of 0 still reads as at most zero, so the next tap draws again. The timestamp is
                // stored beside the size.
                val size: Long = Random.nextLong(0L, 50 * 1024 * 1024)
                SPUtils.getInstance().put("SP_GARBAGE_COUNT_KEY", size)
                SPUtils.getInstance().put("SP_GARBAGE_COUNT_TIME_LONG", System.currentTimeMillis())
            }

            scanCache()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK and RESULT_REFRESH both rerun initData, which reloads the animation and scans
        // again. RESULT_CLEANED changes the button and calls runCleanAffection. Any other result
        // code from the clean page is ignored.
        if (requestCode == REQUEST_CLEAN_RESULT) {
            if (resultCode == Activity.RESULT_OK) {

                //刷新应用内扫描结果
                initData()
            } else if (resultCode == RESULT_REFRESH) {

                //刷新扫描结果
                initData()
            } else if (resultCode == RESULT_CLEANED) {

                //更改文案
                binding.actionButton.text = "再次清理"
                binding.actionButton.setTextColor(resources.getColor(R.color.weak_clean_btn_text_color))

                //执行无痕清理
                runCleanAffection()
            }
        } else if (requestCode == REQUEST_LOCATION_PERMISSION_CLEAN) {
            // Returning from GPS settings re-checks location and opens the clean result whether or
            // not GPS was turned on.
            checkLocation()
            openCleanResult()
        } else if (requestCode == REQUEST_GPS_GUIDE) {
            checkLocation()
        } else if (requestCode == REQUEST_PERMISSION_PAGE) {
            //刷新扫描结果
            initData()
            // Returning from the permission page rescans and re-checks location, so the warning
            // follows whatever the user chose there.
            checkLocation()
        }
    }

    //显示扫描动画
    fun showScanAnimation() {
        // Visibility changes only inside the topAnim.isAnimating check, so a second call in the same state
        // leaves the view alone.
        if (!binding.topAnim.isAnimating) {
            binding.topAnim.visibility = View.VISIBLE
            binding.topAnim.playAnimation()
        }
    }

    //隐藏扫描动画
    fun hideScanAnimation() {
        // Acts only while the animation is running, so a view that is visible but not playing
        // stays visible.
        if (binding.topAnim.isAnimating) {
            binding.topAnim.cancelAnimation()
            binding.topAnim.visibility = View.INVISIBLE
        }
    }

    //打开文件管理页
    private fun openEntry(type: Int) {

        // The type is the adapter position, compared with the view model's category constants, so
        // those constants must equal the grid positions. getItem(type) reads the same position. A
        // position matching no constant opens FileManagerActivity unchanged.
        var intent = Intent(activity, FileManagerActivity::class.java)

        if (type == HomeFragmentViewModel.classifySpeedup) {
            StatsCore.trackClick(activity, "CLICK_ENTRY_BUTTON_SPEEDUP")
            intent.setClass(activity, ForceSpeedActivity::class.java)
        } else if (type == HomeFragmentViewModel.classifyWechat) {
            StatsCore.trackClick(activity, "CLICK_ENTRY_BUTTON_WECHAT")

            val bundle = Bundle()
            intent.setClass(activity, TenCentActivity::class.java)
            // The WeChat entry uses category type 1 and the QQ entry uses 2. The Bundle added
            // beside it is empty.
            intent.putExtra("CATEGOY_TYPE", 1)
            intent.putExtras(bundle)
        } else if (type == HomeFragmentViewModel.classifyQq) {
            StatsCore.trackClick(activity, "CLICK_ENTRY_BUTTON_QQ")

            val bundle = Bundle()
            intent.setClass(activity, TenCentActivity::class.java)
            intent.putExtra("CATEGOY_TYPE", 2)
            intent.putExtras(bundle)
        } else if (type == HomeFragmentViewModel.classifyBigFile) {
            StatsCore.trackClick(activity, "CLICK_ENTRY_BUTTON_BIG_FILE")

            intent.setClass(activity, CategoryActivity::class.java)
            intent.putExtra("CATEGOY_TYPE", "BIG_FILE")
            intent.putStringArrayListExtra(
                "DATA",
                classifyAdapter.getItem(type)!!.filePaths
            )
        } else if (type == HomeFragmentViewModel.classifyApp) {
            StatsCore.trackClick(activity, "CLICK_ENTRY_BUTTON_APP")

            intent.setClass(activity, CategoryActivity::class.java)
            intent.putExtra("CATEGOY_TYPE", "APK")
            intent.putStringArrayListExtra(
                "DATA",
                classifyAdapter.getItem(type)!!.filePaths
            )
        }

        // Every entry, including the default, starts under REQUEST_CLEAN_RESULT, so the pages it
        // opens can trigger a refresh or clean through their result code.
        startActivityForResult(intent, REQUEST_CLEAN_RESULT)
    }

    override fun onResume() {
        super.onResume()

        StatsCore.trackExpose(activity, "EXPOSE_PAGE_HOME")

        //首页暂停计时，5分钟后再次进入首页时，可直接打开清理结果扫描
        val lastScanTime = SPUtils.getInstance()
            .getLong("SP_GARBAGE_SCAN_NOW", 0L)

        val newIntent = SPUtils.getInstance()
            .getBoolean("SP_HOME_NEW_INTENT", false)

        // Starts an automatic scan only if at least 300000 ms (five minutes) have passed since
        // SP_GARBAGE_SCAN_NOW and the new-intent flag is set. With a last scan at t, a resume at
        // t+299999 ms does nothing and one at t+300000 ms scans. A missing timestamp reads as 0,
        // so only the flag decides.
        if (System.currentTimeMillis() - lastScanTime >= 300000 && newIntent) {

            // Clearing the flag first means one flag set by another component yields at most one
            // automatic scan.
            SPUtils.getInstance().put("SP_HOME_NEW_INTENT", false)

            viewModel.autoScan.postValue(true)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // An empty result array means the request was interrupted; nothing is done in that
            // case.
            if (grantResults.isNotEmpty()) {
                var success = false

                // A single granted entry counts as success: fine location denied but coarse
                // granted still re-checks location and skips the dialog.
                for (grantResult in grantResults) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        success = true
                        break
                    }
                }
                if (success) {
                    StatsCore.trackState(activity, "PERMISSION_VEST_GPS_GRANTED")
                    checkLocation()
                } else {
                    //显示GPS引导弹窗
                    val dialog = GpsDialog()
                    // Only the cancel button re-checks location; every other button, not only the
                    // positive one, opens the GPS guide page under REQUEST_GPS_GUIDE.
                    dialog.clickListener = object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                StatsCore.trackClick(activity, "PERMISSION_GUIDE_GPS_CANCEL")
                                checkLocation()
                                return
                            }
                            val intent = Intent(activity, GpsPermGuideActivity::class.java)
                            StatsCore.trackClick(activity, "PERMISSION_GUIDE_GPS_ENSURE")
                            startActivityForResult(intent, REQUEST_GPS_GUIDE)
                        }
                    }
                    StatsCore.trackExpose(activity, "PERMISSION_GUIDE_GPS_EXPOSE")
                    dialog.show(activity!!.getSupportFragmentManager(), "GpsDialog")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The receiver is unregistered only while an activity is attached; stopAll on the view
        // model runs in either case.
        activity?.let {
            GarbageBroadcast.unregister(it)
        }

        viewModel.stopAll()
    }
}
