/*
 * Shows a dialog built from the location prompt layout. Its positive button opens this app's
 * system details screen, where the user can grant location permission by hand; the negative button
 * only dismisses the dialog.
 */
package com.aa.swipe.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import com.aa.swipe.R

class LocationPermissionAlertDialog {

    /**
     * Shows the alert dialog for the user to enable permissions
     *
     * @param activity
     */
    @SuppressLint("InflateParams")
    fun showDialog(activity: Activity) {
        val layoutInflater = LayoutInflater.from(activity)
        val builder = AlertDialog.Builder(activity)
        builder.setPositiveButton(R.string.location_settings) { _, _ -> openAppSettings(activity) }
        builder.setNegativeButton(R.string.location_cancel) { dialog, _ -> dialog.dismiss() }

        val dialog = builder.create()
        val view = layoutInflater.inflate(R.layout.location_prompt, null)
        dialog.setView(view)
        dialog.show()
        // The button is looked up after show because an AlertDialog's buttons exist only once it
        // is shown; before that the lookup returns null.
        val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        val color = activity.resources.getColor(R.color.textGrey, null)
        negativeButton.setTextColor(color)
    }

    // navigate to app settings
    fun openAppSettings(activity: Activity) {
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI points the settings screen at this app rather than at the general app
        // list.
        val uri = Uri.fromParts("package", activity.packageName, null)
        settingsIntent.data = uri
        activity.startActivity(settingsIntent)
    }
}
