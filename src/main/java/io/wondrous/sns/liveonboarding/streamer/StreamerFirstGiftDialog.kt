/*
 * Shows a fullscreen dialog about the streamer's first gift, with the app's currency name in its
 * text. appSpecifics must be injected through the subcomponent built in createInjector before
 * onViewCreated reads it. Any dismissal posts an empty fragment result for the host, except during
 * a configuration change.
 */
package io.wondrous.sns.liveonboarding.streamer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import javax.inject.Inject
import com.aa.swipe.R
import util.ViewUtils

class StreamerFirstGiftDialog : SnsDialogDaggerFragment<StreamerFirstGiftDialog>() {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_streamer_first_gift_dialog, container, false)
    }

    override fun getTheme(): Int {
        return R.style.SnsFullscreenDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Lets the host know the dialog was closed, unless it is only being recreated
        if (activity?.isChangingConfigurations != true) {
            // The host's listener must use exactly this key, and the bundle carries no data.
            setFragmentResult("RESULT_FIRST_GIFT_DIALOG", bundleOf())
        }
        super.onDismiss(dialog)
    }

    override fun createInjector(): SnsInjector<StreamerFirstGiftDialog> {
        return object : SnsInjector<StreamerFirstGiftDialog> {
            override fun inject(it: StreamerFirstGiftDialog) {
                // The StreamerFirstGift subcomponent's inject sets the appSpecifics field.
                liveComponent.streamerFirstGiftComponent().inject(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // currencyName is a string resource id, so it is resolved first and then passed as the
        // description's format argument.
        view.findViewById<TextView>(R.id.sns_streamer_first_gift_dialog_description)!!.text =
                getString(
                        R.string.sns_streamer_first_gift_dialog_description,
                        getString(appSpecifics.economyManager.currencyName)
                )
        // Both buttons only dismiss, so each leads to the same fragment result from onDismiss.
        view.findViewById<View>(R.id.sns_streamer_first_gift_dialog_close_btn)!!.setOnClickListener(View.OnClickListener { dismiss() })
        view.findViewById<View>(R.id.sns_streamer_first_gift_dialog_got_it_btn)!!.setOnClickListener(View.OnClickListener { dismiss() })
    }

    companion object {
        @JvmStatic
        fun createInstance(): StreamerFirstGiftDialog {
            return StreamerFirstGiftDialog()
        }
    }
}
