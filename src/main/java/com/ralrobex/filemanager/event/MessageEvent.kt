/*
 * Groups three constant strings in a companion object so callers can use them without creating an
 * instance.
 */
package com.ralrobex.filemanager.event

class MessageEvent {
    companion object{
        const val smsPermissionDialogClose = "EVENT_SMS_NOTIFICATION_PERMISSION_DIALOG_CLOSE"

        const val refreshAll: String = "REFRESH_ALL"

        const val refreshLocal: String = "REFRESH_LOCAL"
    }
}
