/*
 * Shows a contest announcement as a full-screen dialog with a web page, a close button and an
 * optional leaderboard button. Dependencies are injected in onAttach and the leaderboard holder is
 * created in onCreate. onViewCreated then wires clicks to the view model and observes its streams
 * on the view lifecycle. Dismissal and leaderboard navigation happen only when the view model
 * emits, never straight from a click.
 */
package io.wondrous.sns.announcements.contest

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.core.os.bundleOf
import com.meetme.util.androidx.lifecycle.observeObservable
import com.selvetor.di.viewmodel.ViewModel
import components.ComponentLocator
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder
import io.wondrous.sns.leaderboard.main.LeaderboardMainFragmentArgs
import io.wondrous.sns.theme.SnsThemedDialogFragment
import io.wondrous.sns.views.RoundedButton
import javax.inject.Inject
import com.aa.swipe.R
import io.wondrous.sns.util.extensions.setVisible
import app.ui.res.ViewUtils

@SuppressLint("SetJavaScriptEnabled")
class ContestAnnouncementDialogFragment : SnsThemedDialogFragment() {

    companion object {

        /**
         * Stores the id under the key that the module reads back when it provides the announcement
         * id.
         */
        @JvmStatic
        fun newInstance(announcementId: String) =
            ContestAnnouncementDialogFragment().apply {
                arguments = bundleOf("arguments:announcementId" to announcementId)
            }
    }

    @Inject
    @ViewModel
    lateinit var viewModel: ContestAnnouncementViewModel

    private lateinit var leaderboardHolder: LeaderboardBottomSheetHolder

    /**
     * Runs after super.onStart so the dialog window exists; the safe calls skip sizing when there
     * is no dialog.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setClickListener(view.findViewById<ImageButton>(R.id.sns_close)) {
            viewModel.onCloseClick()
        }
        // Observation is tied to viewLifecycleOwner, so it follows the view rather than the
        // fragment.
        viewModel.dismissEvents.observeObservable(viewLifecycleOwner) {
            dismiss()
        }
        val webView: WebView = view.findViewById(R.id.sns_web_view_page)!!
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Third-party cookie control exists only from Lollipop on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        }
        // Each emitted URL makes the web view visible and loads that URL.
        viewModel.contestUrl.observeObservable(viewLifecycleOwner) { url ->
            webView.setVisible(true)
            webView.loadUrl(url)
        }

        val viewLeaderboard = view.findViewById<RoundedButton>(R.id.sns_open_leaderboard)!!
        ViewUtils.setClickListener(viewLeaderboard) {
            viewModel.onViewLeaderboardClick()
        }

        // Opens the leaderboard bottom sheet with the contest emitted by the view model as the
        // default leaderboard.
        viewModel.navigateToLeaderboard.observeObservable(viewLifecycleOwner) { contestId ->
            leaderboardHolder.show(
                LeaderboardMainFragmentArgs(
                    defaultLeaderboard = LeaderboardType.Contest(contestId)
                )
            )
        }

        viewModel.hasLeaderboard.observeObservable(viewLifecycleOwner) { hasLeaderboard ->
            viewLeaderboard.setVisibility(if (hasLeaderboard) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Injection runs before super.onAttach, so viewModel is set before any later callback reads
     * it.
     */
    override fun onAttach(context: Context) {
        ComponentLocator.from(context)
            .fragmentComponentBuilder()
            .fragment(this)
            .build()
            .announcementComponent()
            .contestComponent()
            .inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Sns_Dialog_Panel)
        // Uses the child fragment manager so the bottom sheet lives inside this dialog; it is
        // created here because the observers set up in onViewCreated use it.
        leaderboardHolder = LeaderboardBottomSheetHolder(childFragmentManager, "contest-leaderboard")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.sns_announcement_contest, container, false)

}
