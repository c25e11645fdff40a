package com.ralrobex.filemanager.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class GarbageBroadcast(
    var onNewGarbage: OnNewGarbage
    ) : BroadcastReceiver() {

    companion object {

        lateinit var reciver: GarbageBroadcast

        fun register(context: Context, onNewGarbage: OnNewGarbage) {
            try {
                val inf = IntentFilter(GarbageService.getNewGarbageAction())
                inf.addAction(GarbageService.getNewScanGarbageAction())

                val r = GarbageBroadcast(onNewGarbage)
                reciver = r
                reciver.isRegistered = true
                context.registerReceiver(reciver, inf)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun unregister(context: Context) {
            try {
                val r = reciver
                if (r.isRegistered) {
                    context.unregisterReceiver(r)
                    r.isRegistered = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    var isRegistered = false

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == GarbageService.getNewGarbageAction()) {
            val count: Long = intent.getLongExtra("data", 0)
            onNewGarbage.onNewGarbage(count)
        }
        if (intent != null && intent.action == GarbageService.getNewScanGarbageAction()) {
            val count: Long = intent.getLongExtra("data", 0)
            onNewGarbage.onNewScanGarbage(count)
        }
    }

    interface OnNewGarbage {

        fun onNewGarbage(size: Long)

        fun onNewScanGarbage(size: Long)
    }
}
