/*
 * Holds the speedup screen's list rows and runs a scan-then-clean flow over them. The list starts
 * with one ad row followed by three clean rows. scan() marks the rows as scanning. After two
 * seconds on a worker thread, it either assigns new random sizes or restores the sizes saved in
 * SPUtils by a scan in the last ten minutes. clean() marks the rows, waits two seconds on a worker
 * thread, marks them cleaned and clears the saved warning data. Each step changes the same list in
 * place and reposts it through datas, while warningCount and cleaned carry the summary.
 */
package com.ralrobex.filemanager.speedup

import android.os.SystemClock
import com.base.common.arch.GsonUtil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.speedup.adapt.AdItemEntity
import com.ralrobex.filemanager.speedup.adapt.BaseItemEntity
import com.ralrobex.filemanager.speedup.adapt.CleanItemEntity
import com.ralrobex.filemanager.speedup.ui.ItemState
import com.core.base.BaseLiveData
import com.core.base.BaseViewModel
import com.google.gson.reflect.TypeToken
import kotlin.concurrent.thread
import kotlin.random.Random

class SpeedupViewModel : BaseViewModel() {

    /**
     * Stays at -1 until a scan posts how many rows got a nonzero size.
     */
    var warningCount: BaseLiveData<Int> = BaseLiveData(-1)
    var datas: BaseLiveData<ArrayList<BaseItemEntity>> = BaseLiveData(arrayListOf())
    /**
     * Becomes true only at the end of clean()'s worker thread.
     */
    var cleaned: BaseLiveData<Boolean> = BaseLiveData(false)

    // 初始化头部广告位
    init {
        // The ad row sits at index 0, so the size list saved in scan() keeps a 0 in that slot to
        // line up with these indices.
        val item = AdItemEntity()
        datas.value!!.add(item)

        val bean1 = CleanItemEntity()
        bean1.icon = ResourceUtils.getDrawable(R.drawable.ic_speedup_garbage)
        bean1.title = StringUtils.getString(R.string.deep_garbage)
        bean1.state = ItemState.WARNING
        datas.value!!.add(bean1)

        val bean2 = CleanItemEntity()
        bean2.icon = ResourceUtils.getDrawable(R.drawable.ic_speedup_process)
        bean2.title = StringUtils.getString(R.string.deep_process)
        bean2.state = ItemState.WARNING
        datas.value!!.add(bean2)

        val bean3 = CleanItemEntity()
        bean3.icon = ResourceUtils.getDrawable(R.drawable.ic_speedup_memery)
        bean3.title = StringUtils.getString(R.string.deep_memery)
        bean3.state = ItemState.WARNING
        datas.value!!.add(bean3)
    }

    fun clean() {
        /*
            替换数据
         */
        datas.value?.forEach {
            if (it is CleanItemEntity) {
                // Rows found empty go straight to CLEANED; rows with a size are zeroed and shown
                // as CLEANING until the worker thread finishes.
                if (it.cleanSize <= 0) {
                    it.state = ItemState.CLEANED
                } else {
                    it.cleanSize = 0
                    it.state = ItemState.CLEANING
                }

            }
        }
        datas.postValue(datas.value)

        // Runs off the main thread, which is why results go out through postValue.
        thread(start = true) {
            // 暂停两秒
            SystemClock.sleep(2000)

            datas.value?.forEach {
                if (it is CleanItemEntity) {
                    if (it.cleanSize <= 0) {
                        it.state = ItemState.CLEANED
                    } else {
                        it.cleanSize = 0
                        it.state = ItemState.CLEANED
                    }
                }
            }
            // With the stored count at 0, a later scan inside the ten-minute window takes the
            // all-zero branch, so cleaned rows stay empty.
            SPUtils.getInstance().put("warning_count", 0)
            SPUtils.getInstance().put("warning_datas", "")

            datas.postValue(datas.value)

            cleaned.postValue(true)
        }
    }

    fun scan() {
        /*
            替换数据
         */

        datas.value?.forEach {
            if (it is CleanItemEntity) {
                it.state = ItemState.SCANING
            }
        }
        datas.postValue(datas.value)

        // 获取上次进行扫描的sp
        val timeInMillis = SPUtils.getInstance().getLong("SP_SPEEDUP_CLEAN_TIME")
        // 600000 ms is ten minutes: for a saved time t, a scan at t+540000 reuses the stored
        // sizes, while one at t+660000 draws new ones; a negative stored time always forces a new
        // scan.
        if (timeInMillis < 0 || (timeInMillis + 600000) < System.currentTimeMillis()) {
            thread(start = true) {
                // 暂停两秒
                SystemClock.sleep(2000)
                /*
                    替换数据
                 */
                val extrListArrayList = ArrayList<Int>()
                // Counts the rows that receive a nonzero size; this total becomes the warning
                // count.
                var c = 0
                datas.value?.forEach {
                    if (it is CleanItemEntity) {
                        if (Random.nextBoolean()) {
                            // Each clean row has an even chance of getting a size from 20 to 499
                            // inclusive.
                            c++
                            it.cleanSize = Random.nextInt(20, 500)
                        } else {
                            it.cleanSize = 0
                        }
                        it.state = ItemState.SCANED
                        extrListArrayList.add(it.cleanSize)
                    } else {
                        // Non-clean rows record 0 so there is one entry per row, e.g. [0, s1, s2,
                        // s3] for the ad row plus three clean rows.
                        extrListArrayList.add(0)
                    }
                }

                warningCount.postValue(c)
                datas.postValue(datas.value)
                /*
                    存储新的任务扫描时间
                 */
                SPUtils.getInstance().put("SP_SPEEDUP_CLEAN_TIME", System.currentTimeMillis())
                SPUtils.getInstance().put("warning_count", c)
                // A serialization failure is only logged, and the time and count stay stored.
                try {
                    val saveExtraData = GsonUtil.getGson().toJson(extrListArrayList)
                    SPUtils.getInstance().put("warning_datas", saveExtraData)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        } else {
            thread(start = true) {
                // 暂停两秒
                SystemClock.sleep(2000)

                val toTypeToken = object : TypeToken<ArrayList<Int>>() {}.type
                val warningNum = SPUtils.getInstance().getInt("warning_count", 0)
                val extrList = GsonUtils.getGson().fromJson<ArrayList<Int>>(
                    SPUtils.getInstance().getString("warning_datas"),
                    toTypeToken
                )
                // Falls back to zero sizes when nothing usable is stored, including after clean()
                // resets the count to 0.
                if (extrList == null || warningNum <= 0 || extrList.size <= 0) {
                    datas.value?.forEach {
                        if (it is CleanItemEntity) {
                            it.cleanSize = 0
                            it.state = ItemState.SCANED
                        }
                    }
                } else {
                    datas.value?.forEachIndexed { index, speedupint ->
                        if (speedupint is CleanItemEntity) {
                            // Reads by the row's own index, relying on the list having been saved
                            // in the same row order.
                            speedupint.cleanSize = extrList[index]
                            speedupint.state = ItemState.SCANED
                        }
                    }
                }

                datas.postValue(datas.value)
                warningCount.postValue(warningNum)
            }
        }
    }
}
