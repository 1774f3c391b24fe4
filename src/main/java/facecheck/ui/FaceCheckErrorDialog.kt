package facecheck.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.verification.R

/**
 * Returns the dialog unshown; the caller must call show(). The null listener on the negative
 * button only closes the dialog.
 */
internal fun createOpenSettingsDialog(
    context: Context,
    onOpenSettings: () -> Unit,
): AlertDialog = AlertDialog.Builder(context)
    .setTitle(context.getString(R.string.face_check_settings_title))
    .setMessage(context.getString(R.string.face_check_settings_message))
    .setPositiveButton(
        context.getString(R.string.face_check_settings_open_settings)
    ) { _, _ -> onOpenSettings() }
    .setNegativeButton(context.getString(R.string.face_check_settings_dismiss), null)
    .create()
