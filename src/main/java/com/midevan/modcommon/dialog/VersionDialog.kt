/*
 * Builds and shows an AlertDialog for a new app version, whose update button calls the listener.
 */
package com.midevan.modcommon.dialog

import androidx.appcompat.app.AlertDialog
import com.midevan.modcommon.base.BaseActivity
import com.midevan.modcommon.entry.main.AppVersionModel

/** The new-version dialog: update now, or later unless the update is forced. */
object VersionDialog {
    interface OnVersionListener {
        fun onVersionUpdate()
    }

    fun showVersionDialog(activity: BaseActivity, data: AppVersionModel, listener: OnVersionListener) {
        // With forceUpdate 1, the dialog cannot be cancelled and gets no later button, so the
        // update action is the only way out.
        val force = data.forceUpdate == 1
        val builder = AlertDialog.Builder(activity)
            .setTitle("发现新版本")
            .setMessage("V${data.runningVersion}")
            .setCancelable(!force)
            .setPositiveButton("立即更新") { _, _ -> listener.onVersionUpdate() }
        if (!force) builder.setNegativeButton("以后再说", null)
        builder.show()
    }
}
