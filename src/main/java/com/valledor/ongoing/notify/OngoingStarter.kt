package com.valledor.ongoing.notify

import android.app.Service

object OngoingStarter {

    /**
     * Shows the ongoing notification. One second later the given service is moved to the
     * foreground.
     */
    fun startOngoing(context: Service) {
        OngoingNotifier.getInstance().showNotification(context)
    }

}
