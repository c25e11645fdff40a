package com.ralrobex.filemanager.service

import android.app.IntentService
import android.content.Intent
import android.os.Environment
import android.os.SystemClock
import com.blankj.utilcode.util.SPUtils
import com.ralrobex.clean.filemanager.util.Permissions
import com.ralrobex.clean.filemanager.util.StatFsCompat
import com.ralrobex.filemanager.AppContext
import com.ralrobex.filemanager.PartitionInfo
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import kotlin.random.Random

class GarbageService : IntentService("GarbageService") {

    companion object {

        private var newGarbageAction = "com.bonc.clean.filemanager.BRODCAST_NEW_GARBAGE"
        private var newScanGarbageAction = "com.bonc.clean.filemanager.BRODCAST_NEW_SCAN_GARBAGE"

        fun getNewGarbageAction() = newGarbageAction

        fun getNewScanGarbageAction() = newScanGarbageAction

        // One worker per process: a later instance of the service finds it set and starts none.
        var running = AtomicBoolean(false)

        fun start() {
            val intent = Intent(AppContext.getApplication(), GarbageService::class.java)
            AppContext.getApplication().startService(intent)
        }

    }

    val minCount = 500L * (1024 * 1024)

    val maxCount = 2048L * (1024 * 1024)

    val intervalMillis = 1000L * 60L

    val scanIntervalMillis = 5 * intervalMillis

    val increment = 100L * (1024 * 1024)

    val unitSize = 1024 * 1024L

    private fun broadcastNewScanGarbage(size: Long) {
        val intent = Intent(getNewScanGarbageAction())
        intent.putExtra("data", size)
        sendBroadcast(intent)
    }

    private fun broadcastNewGarbage(size: Long) {
        val intent = Intent(getNewGarbageAction())
        intent.putExtra("data", size)
        sendBroadcast(intent)
    }

    override fun onHandleIntent(intent: Intent?) {
        if (running.compareAndSet(false, true)) {
            var count = SPUtils.getInstance().getLong("SP_GARBAGE_COUNT_KEY", -1L)
            if (count < 0) {
                count = Random.nextLong(minCount, maxCount)
                SPUtils.getInstance().put("SP_GARBAGE_COUNT_KEY", count)
                SPUtils.getInstance().put("SP_GARBAGE_COUNT_TIME_LONG", System.currentTimeMillis())
            } else if (count <= 0) {
                val lastScan = SPUtils.getInstance().getLong("SP_GARBAGE_COUNT_TIME_LONG", 0L)
                if (System.currentTimeMillis() - lastScan >= scanIntervalMillis) {
                    count = Random.nextLong(minCount, maxCount)
                    SPUtils.getInstance().put("SP_GARBAGE_COUNT_KEY", count)
                    SPUtils.getInstance().put("SP_GARBAGE_COUNT_TIME_LONG", System.currentTimeMillis())
                    broadcastNewGarbage(count)
                }
                val lastScanNow = SPUtils.getInstance().getLong("SP_GARBAGE_SCAN_NOW", 0L)
                if (System.currentTimeMillis() - lastScanNow >= scanIntervalMillis) {
                    SPUtils.getInstance().put("SP_GARBAGE_SCAN_NOW", System.currentTimeMillis())
                    broadcastNewScanGarbage(count)
                }
            }
            worker.start()
        }
    }

    val worker = thread(start = false) {
        while (true) {
            try {
                SystemClock.sleep(intervalMillis)
                var localCount = SPUtils.getInstance().getLong("SP_GARBAGE_COUNT_KEY", 0L)
                if (localCount <= 0L) {
                    localCount = Random.nextLong(from = 0, until = 50L * (1024 * 1024))
                    SPUtils.getInstance().put("SP_GARBAGE_COUNT_KEY", localCount)
                }
                val lastScanNow = SPUtils.getInstance().getLong("SP_GARBAGE_SCAN_NOW", 0L)

                if (System.currentTimeMillis() - lastScanNow >= scanIntervalMillis) {
                    SPUtils.getInstance().put("SP_GARBAGE_SCAN_NOW", System.currentTimeMillis())
                    broadcastNewScanGarbage(localCount)
                }

                if (localCount <= maxCount) {
                    localCount += increment
                }
                SPUtils.getInstance().put("SP_GARBAGE_COUNT_KEY", localCount)
                // 分发广播数据
                broadcastNewGarbage(localCount)
            } catch (e: java.lang.Exception) {
                // try again
                SystemClock.sleep(intervalMillis)
            }
        }
    }

    fun getPartitionInfo(): PartitionInfo? {
        val path = Environment.getExternalStorageDirectory().absolutePath
        val fs = StatFsCompat(path)
        val total = fs.totalBytes()
        val count = total - fs.freeBytes()
        val basicPermission = Permissions.getBasicPermission(File(path))
        return PartitionInfo(path, basicPermission, total, fs.availableBytes(), fs.blockSize(), count)
    }
}
