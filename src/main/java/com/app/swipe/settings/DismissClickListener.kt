/*
 * Dialog button handler that always dismisses the dialog and, when exitOnClose is set, also
 * finishes the settings activity.
 */
package com.app.swipe.settings

import android.content.DialogInterface

class DismissClickListener(private val exitOnClose: Boolean, private val settingsActivity: SettingsActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
        if (exitOnClose) {
            settingsActivity.finish()
        }
    }
}
