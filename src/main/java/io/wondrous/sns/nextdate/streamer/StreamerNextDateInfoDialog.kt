/*
 * Shows a panel dialog with a fixed title and message, a close button and a play button. Closing
 * only dismisses it. Playing passes RESULT_OK with no data Intent to FragmentUtils.setResult for
 * this fragment, then dismisses it. The companion creates and shows the dialog under its class
 * simple name as tag, and dismissExisting looks it up by that same tag. The style is set in
 * onCreate, and touches outside the dialog are ignored.
 */
package io.wondrous.sns.nextdate.streamer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.FragmentContainers
import com.meetme.util.android.FragmentUtils
import io.wondrous.sns.fragment.SnsDialogFragment
import com.aa.swipe.R
import app.ui.res.ViewUtils

class StreamerNextDateInfoDialog : SnsDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): StreamerNextDateInfoDialog = StreamerNextDateInfoDialog()

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            newInstance().apply {
                setTargetFragment(targetFragment, R.id.sns_request_next_date_play_game)
                // The tag is the class simple name, which dismissExisting searches for, so the two
                // must stay in step.
                show(fragmentManager, StreamerNextDateInfoDialog::class.java.simpleName)
            }
        }

        @JvmStatic
        fun dismissExisting(activity: AppCompatActivity) {
            (FragmentContainers.findFragmentByTag(
                activity,
                StreamerNextDateInfoDialog::class.java.simpleName
            ) as StreamerNextDateInfoDialog?)?.dismiss()
        }
    }

    /**
     * The result is handed over before dismiss() so it is recorded while the fragment is still
     * shown.
     */
    internal fun handleResult(resultCode: Int, result: Intent?) {
        FragmentUtils.setResult(this, resultCode, result)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_next_date_info_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! makes a layout without this id fail at once with a NullPointerException instead
        // of later.
        val title: TextView = view.findViewById(R.id.sns_next_date_info_dialog_title)!!
        title.setText(R.string.sns_next_date_info_dialog_title)

        val message: TextView = view.findViewById(R.id.sns_next_date_info_dialog_message)!!
        message.setText(R.string.sns_next_date_info_dialog_message)

        val closeBtn = view.findViewById<View>(R.id.sns_next_date_info_dialog_close_btn)
        ViewUtils.setOnClickListener(closeBtn, View.OnClickListener { dismiss() })

        val homeBtn = view.findViewById<View>(R.id.sns_next_date_info_dialog_play_btn)
        // No data Intent is passed.
        ViewUtils.setOnClickListener(homeBtn, View.OnClickListener { handleResult(Activity.RESULT_OK, null) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog runs, for STYLE_NO_TITLE and the
        // panel theme to apply to the dialog.
        setStyle(STYLE_NO_TITLE, R.style.Sns_Dialog_Panel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only outside touches are ignored; the dialog stays cancelable in other ways, such as the
        // back key.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
