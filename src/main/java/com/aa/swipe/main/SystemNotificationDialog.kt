/*
 * Shows a full-screen dialog with a system notification's message and two buttons. Accept only
 * closes the dialog, while learn more opens the notification's URL in a viewing activity and then
 * closes it. newInstance stores the message and URL in the fragment arguments, and onCreateDialog
 * and onLearnMoreClicked read them back from there, so both survive fragment re-creation.
 */
package com.aa.swipe.main

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.aa.swipe.model.SystemNotification
import com.aa.swipe.R
import app.ui.res.ViewUtils

class SystemNotificationDialog : DialogFragment() {
    private fun onAcceptClicked(view: View) {
        dismiss()
    }

    private fun onLearnMoreClicked(view: View) {
        // With no URL in the arguments this returns early, so the dialog stays open and no
        // activity is started.
        val url = arguments?.getString(EXTRA_URL) ?: return
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }.let { intent ->
            startActivity(intent)
        }
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = requireActivity().layoutInflater.inflate(R.layout.system_notification, null)
        val message = contentView.findViewById<TextView>(R.id.message)

        // A missing message leaves the text view showing nothing rather than failing.
        message.text = arguments?.getString(EXTRA_MESSAGE)

        ViewUtils.setClickListener(contentView.findViewById<View?>(R.id.learn_more), this::onLearnMoreClicked)
        ViewUtils.setClickListener(contentView.findViewById<View?>(R.id.accept), this::onAcceptClicked)

        return Dialog(requireActivity()).apply {
            setContentView(contentView)
            // A transparent window background plus a MATCH_PARENT layout lets the inflated layout
            // alone decide what is drawn across the whole screen.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    companion object {
        private const val EXTRA_MESSAGE = "extraMessage"
        private const val EXTRA_URL = "extraUrl"

        /**
         * A null message or URL is stored as null, and a null URL makes learn more do nothing.
         */
        fun newInstance(systemNotification: SystemNotification) : SystemNotificationDialog {
            return SystemNotificationDialog().apply {
                this.arguments = Bundle().apply {
                    putString(EXTRA_MESSAGE, systemNotification.message)
                    putString(EXTRA_URL, systemNotification.url)
                }
            }
        }
    }
}
