/*
 * Asks for storage permission, runs CleanViewModel.clean with the value from the DATA extra, and
 * shows progress and result. It observes the ViewModel's tips, tipSmall and cleaning LiveData.
 * While cleaning is true a looping animation plays. When cleaning turns false, the animation
 * stops, a success text with the formatted size appears, the result code is set and a reward video
 * may be requested. updatePage adds the permission bottom fragment and may show the lock-screen
 * permission dialog, onResume refreshes that fragment, and onDestroy stops the ViewModel's task.
 */
package com.quick.master.clean

import android.animation.ValueAnimator
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.FragmentUtils
import com.ralrobex.clean.filemanager.util.FormatUtil
import com.ralrobex.filemanager.BR
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.ad.RewardRequest
import com.ralrobex.filemanager.databinding.ActivityCleanBinding
import com.ralrobex.filemanager.permission.RuntimeRationale
import com.ralrobex.filemanager.speedup.ui.FragmentPopLockscreenPermission
import com.ralrobex.filemanager.tabs.home.HomeFragment
import com.core.base.BaseActivity
import com.quick.master.clean.ui.FragmentCleanBottom
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission

class CleanResultActivity : BaseActivity<CleanViewModel, ActivityCleanBinding>() {
    /**
     * Created with the activity and kept: updatePage adds it to permission_area and onResume
     * reloads its permission data.
     */
    var fragmentCleanBottom: FragmentCleanBottom = FragmentCleanBottom.newInstance()
    override fun initData() {

    }

    override fun layout(): Int = R.layout.activity_clean

    override fun initViewModel(): CleanViewModel {
        return ViewModelProviders.of(this).get(CleanViewModel::class.java)
    }

    override fun initPage() {
        binding.setVariable(BR.activity, this)

        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        viewModel.tips.observe(this, object : Observer<String> {
            override fun onChanged(s: String?) {
                binding.tipsText.text = s
            }
        })
        viewModel.tipSmall.observe(this, object : Observer<String> {
            override fun onChanged(s: String?) {
                // Re-setting the viewModel variable makes the layout re-evaluate its expressions
                // with the new tipSmall value.
                binding.setVariable(BR.viewModel, viewModel)
            }
        })
        viewModel.cleaning.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                binding.setVariable(BR.viewModel, viewModel)
                // cleaning starts as true in CleanViewModel, so the first delivery starts the
                // animation; the !! relies on no null being posted.
                if (t!!) {
                    startAnimation()
                } else {
                    stopAnimation()
                    // Reads the same DATA extra that was passed to clean and formats it with
                    // FormatUtil.formatFileSize; a missing extra gives 0.
                    var data = intent.getLongExtra("DATA", 0L)
                    binding.tipsText.text = String.format(getString(R.string.clean_cleand_success), FormatUtil.formatFileSize(data))
                    // The caller receives RESULT_CLEANED once cleaning stops.
                    setResult(HomeFragment.RESULT_CLEANED)
                    // A reward video is requested only when RewardRequest reports ready.
                    if (RewardRequest.getInstance().ready) {
                        RewardRequest.getInstance().requestRewardVideo(this@CleanResultActivity, "item_clear_later")
                    }

                }


            }
        })
        binding.topAnim.setAnimation("anim/home/clean/clean.json")
        binding.topAnim.loop(true)
        // loop(true) and an infinite repeat count keep the animation running until stopAnimation
        // cancels it.
        binding.topAnim.setRepeatCount(ValueAnimator.INFINITE)
        val clean = intent.getLongExtra("DATA", 0L)


        // Cleaning starts only after storage permission is granted; a denial closes the screen
        // without cleaning.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE).rationale(RuntimeRationale())
                .onGranted(Action<List<String?>?> { viewModel.clean(clean) })
                .onDenied(Action<List<String?>?> { this.finish() }).start()
    }

    override fun updatePage() {
        FragmentUtils.add(supportFragmentManager, fragmentCleanBottom, R.id.permission_area)
        showLockscreenPermissionDialog()

    }


    fun startAnimation() {
        // The isAnimating check makes repeated calls no-ops; starting also makes the view visible.
        if (!binding.topAnim.isAnimating) {
            binding.topAnim.visibility = View.VISIBLE
            binding.topAnim.playAnimation()
        }
    }

    fun stopAnimation() {
        // Only a running animation is cancelled and hidden, so a second stop does nothing.
        if (binding.topAnim.isAnimating) {
            binding.topAnim.cancelAnimation()
            binding.topAnim.visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the ViewModel's task if it has not finished, so it does not keep working after
        // the screen is gone.
        viewModel.stopAll()
    }

    override fun onResume() {
        super.onResume()
        fragmentCleanBottom.reloadPermissionDatas()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 200, the permission area is hidden on RESULT_OK and shown on
        // RESULT_CANCELED; other result codes leave it as it is.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                binding.permissionArea.visibility = View.GONE
            } else if (resultCode == Activity.RESULT_CANCELED) {
                binding.permissionArea.visibility = View.VISIBLE
            }
        }

    }

    private fun showLockscreenPermissionDialog() {
        // needManualPermission may call FrequencyUtil.checkAndRecord as a side effect before
        // deciding.
        if (ManuallyPermissionUtil.needManualPermission(this)) {
            FragmentPopLockscreenPermission().show(supportFragmentManager, "")
        }
    }

}
