/*
 * Reports a dismissed dialog fragment's request code, result code and data.
 */
package com.meetme.util.android

import android.content.Intent

interface DialogDismissListener {
    fun onDialogFragmentDismissed(requestCode: Int, resultCode: Int, data: Intent?)
}
