/*
 * Specializes SimpleDialogFragment so that the AlertDialog's negative button, once the dialog
 * starts, delivers a result whose code is BUTTON_NEGATIVE and whose data is resultIntent. The
 * nested Builder reuses the parent builder's bundle but creates this subclass.
 */
package io.wondrous.sns.ui.fragments

import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.SimpleDialogFragment

import app.ui.res.ViewUtils

class UserWarningDialogFragment : SimpleDialogFragment() {
    override fun onStart() {
        super.onStart()
        val dialog = requireDialog()
        // Any other dialog type is left without the negative-button listener.
        if (dialog !is AlertDialog) {
            return
        }
        ViewUtils.setClickListener(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), View.OnClickListener {
            FragmentUtils.deliverResult(this,
                DialogInterface.BUTTON_NEGATIVE, resultIntent)
        })
    }

    class Builder : SimpleDialogFragment.Builder() {
        override fun build(): UserWarningDialogFragment {
            val fragment = UserWarningDialogFragment()
            // toBundle carries every option set on the parent builder into the fragment's
            // arguments.
            fragment.arguments = toBundle()
            return fragment
        }
    }

    companion object {
        @JvmStatic
        fun createBuilder(): Builder {
            return Builder()
        }
    }
}
