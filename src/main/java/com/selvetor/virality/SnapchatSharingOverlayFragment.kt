/*
 * Shows an overlay that offers to share the live stream to Snapchat, with a caption taken from the
 * fragment arguments. Tapping share hands the caption to the view model's Completable, which runs
 * on the io scheduler and reports back on the main thread. Success dismisses the overlay. Failure
 * shows an error dialog carrying the request code that onActivityResult turns into a dismiss. The
 * listener hears true once the view is created and false whenever dismiss runs.
 */
package com.selvetor.virality

import com.aa.swipe.R

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.SimpleDialogFragment
import com.meetme.utils.rxjava.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import javax.inject.Inject
import app.ui.res.ViewUtils

class SnapchatSharingOverlayFragment : SnsDaggerFragment<SnapchatSharingOverlayFragment>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    interface Listener {
        fun onSnapchatSharingOverlayDisplayed(displayed: Boolean)
    }

    var listener: Listener? = null

    /**
     * Built lazily with the injected factory, so it is first touched from the share click, after
     * injection has filled viewModelFactory.
     */
    private val snapchatSharingViewModel by viewModels<SnapchatSharingViewModel> { viewModelFactory }

    companion object {
        @JvmStatic
        fun newInstance(caption: String?) = SnapchatSharingOverlayFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_DESCRIPTION, caption)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.setOnClickListener(view.findViewById<View>(R.id.sns_snapchat_sharing_button)) { button ->
            button.isEnabled = false
            // The subscription is kept in the fragment's disposables rather than being dropped.
            disposables.plusAssign(
                snapchatSharingViewModel.shareToSnapchat(arguments?.getString(ARG_DESCRIPTION))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onShareSucceeded() }, { onShareFailed(it) })
            )
        }

        ViewUtils.setOnClickListener(view.findViewById<View>(R.id.sns_snapchat_not_now_button)) {
            dismiss()
        }

        // Paired with the false sent from dismiss.
        listener?.onSnapchatSharingOverlayDisplayed(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // This is the request code given to the failure dialog, so closing that dialog also
            // removes the overlay.
            R.id.sns_snapchat_share_live_failed -> {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sns_snapchat_sharing, container, false)
    }

    /**
     * Fills viewModelFactory and appSpecifics, both of which must be set before the click handlers
     * or the share callbacks run.
     */
    override fun createInjector(): SnsInjector<SnapchatSharingOverlayFragment> = SnsInjector {
        liveComponent.inject(it)
    }

    private fun onShareSucceeded() {
        // Logging happens only when appSpecifics reports debugging.
        if (appSpecifics.isDebugging()) {
            Log.i(
                "SnapchatSharingOverlay",
                "Sent Snap Message Successfully!"
            )
        }
        dismiss()
    }

    private fun onShareFailed(error: Throwable) {
        if (appSpecifics.isDebugging()) {
            Log.w("SnapchatSharingOverlay", "Snap Message not sent", error)
        }
        // The overlay stays on screen behind this dialog; it is removed only once the dialog
        // result reaches onActivityResult.
        SimpleDialogFragment.Builder()
            .setMessageResId(R.string.sns_generic_error)
            .setPositiveButtonResId(R.string.btn_ok)
            .setThemeResId(R.style.SnsSimpleFragmentDialogStyle)
            .showWithRequestCode(
                childFragmentManager,
                "SnapchatSharingOverlay.DIALOG_TAG_SNAPCHAT_SHARE_FAILED",
                R.id.sns_snapchat_share_live_failed
            )
    }

    private fun dismiss() {
        // The listener is told first, then the fragment removes itself from the manager that holds
        // it.
        listener?.onSnapchatSharingOverlayDisplayed(false)
        parentFragmentManager
            .beginTransaction()
            .remove(this@SnapchatSharingOverlayFragment)
            .commit()
    }
}

/**
 * One key, shared by newInstance for writing and the share click for reading.
 */
private const val ARG_DESCRIPTION =
    "SnapchatSharingOverlay.arguments.description"
