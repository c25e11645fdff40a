/*
 * Drives a speed-up screen through a string-keyed state machine. Permission results, scan results
 * and clean completion each become an event, and the transition handlers swap the fragment in the
 * top container and toggle the clean button. The view model is the data source: initData observes
 * its warningCount, datas and cleaned LiveData and either turns them into events or forwards them
 * to the bottom list fragment. Every event goes through fire, which passes this activity as the
 * transition context so handlers can reach its fragments, binding and view model.
 */
package com.ralrobex.filemanager.speedup

import android.Manifest
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.util.Log
import android.view.View
import com.base.statistic.stats_core.StatsCore
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.ad.RewardRequest
import com.ralrobex.filemanager.databinding.ActivitySpeedupBinding
import com.ralrobex.filemanager.permission.RuntimeRationale
import com.ralrobex.filemanager.speedup.adapt.BaseItemEntity
import com.ralrobex.filemanager.speedup.ui.FragmentBottomList2
import com.ralrobex.filemanager.speedup.ui.FragmentTopAreaClean
import com.ralrobex.filemanager.speedup.ui.FragmentTopAreaCleaned
import com.ralrobex.filemanager.speedup.ui.FragmentTopAreaRequestPermission
import com.ralrobex.filemanager.speedup.ui.FragmentTopAreaScan
import com.core.base.BaseActivity
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import io.reactivex.disposables.Disposable
import org.squirrelframework.foundation.fsm.StateMachine
import org.squirrelframework.foundation.fsm.StateMachineBuilderFactory
import org.squirrelframework.foundation.fsm.UntypedStateMachine
import org.squirrelframework.foundation.fsm.annotation.StateMachineParameters
import org.squirrelframework.foundation.fsm.annotation.Transit
import org.squirrelframework.foundation.fsm.annotation.Transitions
import org.squirrelframework.foundation.fsm.impl.AbstractUntypedStateMachine

class ForceSpeedActivity : BaseActivity<SpeedupViewModel, ActivitySpeedupBinding>() {
    /**
     * The machine is built once per activity instance and starts in INIT. The Transit annotations
     * name their handlers only by string, so renaming a handler method breaks its transition
     * without any compile error.
     */
    var fms = StateMachineBuilderFactory.create(SpeedupStateMachine::class.java).newStateMachine(FMSState.init) as SpeedupStateMachine


    override fun updatePage() {

    }

    override fun layout(): Int {
        return R.layout.activity_speedup
    }

    override fun initViewModel(): SpeedupViewModel {

        return ViewModelProviders.of(this).get(SpeedupViewModel::class.java)
    }

    override fun initPage() {
        binding.toolbarNormal.setNavigationOnClickListener {
            finish()
        }

        // Exceptions raised inside the machine are only printed here. Anything that still
        // propagates out of a fire call is caught in fire, which then closes the activity.
        fms.addStateMachineExceptionListener(object : StateMachine.StateMachineExceptionListener<UntypedStateMachine, Any, Any, Any> {
            override fun stateMachineException(event: StateMachine.StateMachineExceptionEvent<UntypedStateMachine, Any, Any, Any>?) {
                event!!.getException().printStackTrace()
            }
        })
        fms.addTransitionExceptionListener(object : StateMachine.TransitionExceptionListener<UntypedStateMachine, Any, Any, Any> {
            override fun transitionException(event: StateMachine.TransitionExceptionEvent<UntypedStateMachine, Any, Any, Any>?) {
                event!!.getException().printStackTrace()
            }
        })
        fms.addTransitionExceptionListener(object : StateMachine.TransitionExceptionListener<UntypedStateMachine, Any, Any, Any> {
            override fun transitionException(event: StateMachine.TransitionExceptionEvent<UntypedStateMachine, Any, Any, Any>?) {
                event!!.getException().printStackTrace()
            }
        })
        // If storage access is already granted, vested moves INIT straight to SCAN. Otherwise the
        // result of the request decides the path: a grant fires vested (INIT→SCAN), and a denial
        // fires needVest (INIT→VEST).
        if (!AndPermission.hasPermissions(this@ForceSpeedActivity, Permission.Group.STORAGE)) {
            AndPermission.with(this@ForceSpeedActivity)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .rationale(RuntimeRationale())
                .onGranted(object : Action<List<String>> {
                    override fun onAction(permissions: List<String>?) {
                        fire(FMSEvent.vested)
                    }
                })
                .onDenied(object : Action<List<String>> {
                    override fun onAction(permissions: List<String>) {
                        fire(FMSEvent.needVest)
                        // 这些权限被用户总是拒绝。
                        if (AndPermission.hasAlwaysDeniedPermission(this@ForceSpeedActivity, permissions)) {
                            // For permanently denied permissions this opens the permission
                            // settings screen with request code 102. The page stays in VEST until
                            // the permission fragment's next callback fires vested.
                            AndPermission.with(this@ForceSpeedActivity).runtime().setting().execute(102)
                        }
                    }
                })
                .start()
        } else {
            fire(FMSEvent.vested)
        }
        
        // The bottom list is attached on every path. It gets its items later through its own
        // itemsLiveData, not at creation.
        supportFragmentManager.beginTransaction().replace(R.id.bottom_list_contantor, bottomListFragment).commit()
    }

    override fun initData() {

        // Negative counts are ignored. A count of 3 fires needClean (SCAN→CLEANABLE), and 0 fires
        // finish (SCAN→FINISH). Neither event has a declared transition out of any state but SCAN.
        this.viewModel.warningCount.observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                if (t!! >= 0) {
                    if (t!! > 0) {
                        fire(FMSEvent.needClean)
                    } else {
                        fire(FMSEvent.finish)
                    }
                }
            }
        })

        this.viewModel.datas.observe(this, object : Observer<ArrayList<BaseItemEntity>> {
            override fun onChanged(t: ArrayList<BaseItemEntity>?) {
                // postValue queues the list for the fragment's observers instead of setting it
                // synchronously.
                bottomListFragment.itemsLiveData.postValue(t)
            }
        })

        // Only a true value acts. It shows a reward video if one is loaded, then fires cleaned,
        // whose only transition is CLEANING→CLEANED.
        this.viewModel.cleaned.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t!!) {

                    if (RewardRequest.getInstance().ready) {
                        RewardRequest.getInstance().requestRewardVideo(this@ForceSpeedActivity, "item_high_later")
                    }
                    fire(FMSEvent.cleaned)
                }
            }

        })
    }

    /**
     * The clean event is fired before the view model starts cleaning. That way the machine is
     * already in CLEANING when cleaned arrives; CLEANABLE has no transition on that event.
     */
    fun click(view: View) {
        fire(FMSEvent.clean)
        viewModel.clean()
        StatsCore.trackClickEvent(this, "CLICK_PAGE_SPEEDUP_CLEAN_BUTTON")
    }


    override fun onDestroy() {
        super.onDestroy()

        try {
            // Terminating on destroy makes later LiveData or permission callbacks no-ops, because
            // fire skips a terminated machine. Errors during termination are only printed.
            if (fms != null && !fms.isTerminated()) {
                fms.terminate()
                fms.terminate(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The top-area fragments are created with the activity and reused by the transition handlers.
     * This fragment's next callback fires vested, which is the only way out of VEST.
     */
    var topAreaRequestPermission: FragmentTopAreaRequestPermission =
        FragmentTopAreaRequestPermission.create(object : FragmentTopAreaRequestPermission.ToNextStep {
            override fun next() {
                fire(FMSEvent.vested)
            }
        })

    var topAreaScan: FragmentTopAreaScan =
        FragmentTopAreaScan.create()

    /**
     * Created with a count of 0. scanToCleanable and scanToFinish call setCount before showing it.
     */
    var topAreaClean: FragmentTopAreaClean =
        FragmentTopAreaClean.create(0)

    var topAreaCleaned: FragmentTopAreaCleaned =
        FragmentTopAreaCleaned.create()


    private var bottomListFragment: FragmentBottomList2 =
        FragmentBottomList2.newInstance()


    private fun hideCleanButton() {
        this.binding.cleanButton.visibility = View.GONE
    }


    // Page flow; each transition's callMethod names the handler below.
    @StateMachineParameters(stateType = String::class, eventType = String::class, contextType = ForceSpeedActivity::class)
    @Transitions(
        value = [
            Transit(from = FMSState.init, to = FMSState.vest, on = FMSEvent.needVest, callMethod = "initToVest"),
            Transit(from = FMSState.init, to = FMSState.scan, on = FMSEvent.vested, callMethod = "initToScan"),
            Transit(from = FMSState.vest, to = FMSState.scan, on = FMSEvent.vested, callMethod = "vestToScan"),
            Transit(from = FMSState.scan, to = FMSState.cleanable, on = FMSEvent.needClean, callMethod = "scanToCleanable"),
            Transit(from = FMSState.cleanable, to = FMSState.cleaning, on = FMSEvent.clean, callMethod = "cleanableToCleaning"),
            Transit(from = FMSState.cleaning, to = FMSState.cleaned, on = FMSEvent.cleaned, callMethod = "cleaningToCleaned"),
            Transit(from = FMSState.scan, to = FMSState.finish, on = FMSEvent.finish, callMethod = "scanToFinish")
        ]
    )
    /**
     * Each handler receives the from state, the to state, the event and the activity as its
     * context. Handlers reach the UI and the view model only through that context.
     */
    class SpeedupStateMachine : AbstractUntypedStateMachine() {
        /**
         * Shows the scan area, then starts the scan whose results come back through warningCount
         * and datas. Exceptions here are printed and do not reach fire.
         */
        fun initToScan(from: String, to: String, event: String, context: ForceSpeedActivity) {
            try {
                var fragmentManager = context.supportFragmentManager
                Log.i("SpeedupStateMachine", "initToScan:" + from + "->" + to)
                fragmentManager.beginTransaction().replace(R.id.top_container, context.topAreaScan).commit()
                context.viewModel.scan()
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }

        /**
         * Only swaps in the permission fragment. Scanning waits for vested.
         */
        fun initToVest(from: String, to: String, event: String, context: ForceSpeedActivity) {
            Log.i("SpeedupStateMachine", "initToVest:" + from + "->" + to)
            context.supportFragmentManager.beginTransaction().replace(R.id.top_container, context.topAreaRequestPermission).commit()
        }

        /**
         * This transition is reached only from the warningCount observer with a positive value, so
         * the value read here is non-null. For example, a count of 5 gives setCount(5).
         */
        fun scanToCleanable(from: String, to: String, event: String, context: ForceSpeedActivity) {
            Log.i("SpeedupStateMachine", "scanToCleanable:" + from + "->" + to)
            context.binding.cleanButton.setEnabled(true)
            context.topAreaClean.setCount(context.viewModel.warningCount.value!!.toInt())
            context.supportFragmentManager.beginTransaction().replace(R.id.top_container, context.topAreaClean).commit()

        }

        /**
         * Reached with a count of 0, so the clean area is reused showing 0 and the button is
         * hidden. FINISH has no outgoing transitions.
         */
        fun scanToFinish(from: String, to: String, event: String, context: ForceSpeedActivity) {
            Log.i("SpeedupStateMachine", "scanToFinish:" + from + "->" + to)
            context.hideCleanButton()
            context.topAreaClean.setCount(context.viewModel.warningCount.value!!.toInt())
            context.supportFragmentManager.beginTransaction().replace(R.id.top_container, context.topAreaClean).commit()
        }

        fun vestToScan(from: String, to: String, event: String, context: ForceSpeedActivity) {
            try {
                Log.i("SpeedupStateMachine", "vestToScan:" + from + "->" + to)
                context.supportFragmentManager.beginTransaction().replace(R.id.top_container, context.topAreaScan).commit()
                context.viewModel.scan()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The clean area stays in place; only its background changes and the button is hidden.
         */
        fun cleanableToCleaning(from: String, to: String, event: String, context: ForceSpeedActivity) {
            Log.i("SpeedupStateMachine", "cleanableToCleaning:" + from + "->" + to)
            context.hideCleanButton()
            context.topAreaClean.showTopBackground()
        }

        /**
         * The count shown is whatever warningCount holds when cleaned fires. CLEANED has no
         * outgoing transitions.
         */
        fun cleaningToCleaned(from: String, to: String, event: String, context: ForceSpeedActivity) {
            Log.i("SpeedupStateMachine", "cleaningToCleaned:" + from + "->" + to)
            context.hideCleanButton()
            context.topAreaCleaned.setCount(context.viewModel.warningCount.value!!.toInt())
            context.supportFragmentManager.beginTransaction().replace(R.id.top_container, context.topAreaCleaned).commit()
        }
    }

    /**
     * These are compile-time constants so they can be used inside the Transit annotations. CLEANED
     * and FINISH reuse the same strings as the events of the same name.
     */
    class FMSState {
        companion object {
            const val init = "INIT"
            const val vest = "VEST"
            const val scan = "SCAN"
            const val cleaned = "CLEANED"
            const val cleanable = "CLEANABLE"
            const val cleaning = "CLEANING"
            const val finish = "FINISH"
        }
    }

    var permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Synchronized on the activity, so events from permission, LiveData and click callbacks fire
     * one at a time. Any exception that escapes the machine is printed and closes the screen.
     */
    @Synchronized
    fun fire(event: String) {
        try {
            if (fms != null && !fms.isTerminated()) {
                fms!!.fire(event, this@ForceSpeedActivity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }

    }

    lateinit var disposable: Disposable

    /**
     * These are the event strings used by the Transit annotations and by every fire call in this
     * class. A misspelled value would match no declared transition.
     */
    class FMSEvent {
        companion object {
            const val needVest = "NEED_VEST"
            const val vested = "VESTED"
            const val needClean = "NEED_CLEAN"
            const val clean = "CLEAN"
            const val cleaned = "CLEANED"
            const val finish = "FINISH"
        }
    }
}
