package com.ralrobex.filemanager.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class GarbageBroadcast(
    var onNewGarbage: OnNewGarbage
    ) : BroadcastReceiver() {

    companion object {

        lateinit var receiver: GarbageBroadcast

        fun register(context: Context, onNewGarbage: OnNewGarbage) {
            try {
                val filter = IntentFilter(GarbageService.getNewGarbageAction())
                filter.addAction(GarbageService.getNewScanGarbageAction())

                receiver = GarbageBroadcast(onNewGarbage)
                receiver.isRegistered = true
                context.registerReceiver(receiver, filter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun unregister(context: Context) {
            try {
                val r = receiver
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
