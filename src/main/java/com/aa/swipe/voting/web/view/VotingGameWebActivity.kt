/*
 * Hosts a JavaScript-enabled WebView for a voting game and connects it to VotingGameWebViewModel.
 * Callers build the launch Intent with createIntent. onCreate then binds the layout, gives the
 * title to the view model and loads the URL. Each finished page load dispatches PageLoadedAction
 * with the WebView's back-history flag. Commands from the view model either finish the activity or
 * run the same back handling as the system back button, which steps back through WebView history
 * before leaving.
 */
package com.aa.swipe.voting.web.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.voting.web.model.VotingGameWebAction
import com.aa.swipe.voting.web.model.VotingGameWebCommand
import com.aa.swipe.voting.web.viewmodel.VotingGameWebViewModel
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.VotingGameWebBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import app.ui.res.ViewUtils

@AndroidEntryPoint
@FlowPreview
@ExperimentalCoroutinesApi
class VotingGameWebActivity : Hilt_VotingGameWebActivity() {

    companion object {
        /**
         * Extra keys shared by createIntent and onCreate; if either extra is missing, onCreate
         * sets no title and loads no page.
         */
        const val URL_EXTRA = "URL_EXTRA"
        const val TITLE_EXTRA = "TITLE_EXTRA"
        fun createIntent(context: Context, title: String, url: String): Intent {
            return Intent(context, VotingGameWebActivity::class.java).apply {
                putExtra(URL_EXTRA, url)
                putExtra(TITLE_EXTRA, title)
            }
        }
    }

    private val TAG = "VotingGameWebActivity"

    private val viewModel: VotingGameWebViewModel by viewModels()

    /**
     * Lazy, so the first access inflates the layout and installs it as the content view; that
     * first access happens in onCreate, after super.onCreate.
     */
    private val binding: VotingGameWebBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_voting_game_web)
    }

    private fun setupWebView() {
        binding.votingGameWebview.settings.javaScriptEnabled = true
        binding.votingGameWebview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                ViewUtils.onPageFinished(this, view, url)
                super.onPageFinished(view, url)
                // canGoBack is read after every finished load so the view model's backEnabled
                // follows the WebView history, for example false on the first page and true after
                // following a link within it.
                viewModel.dispatchAction(VotingGameWebAction.PageLoadedAction(binding.votingGameWebview.canGoBack()))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setupWebView()

        // Only load the page when both the URL and the title were passed in
        intent.getStringExtra(URL_EXTRA)?.let { url ->
            intent.getStringExtra(TITLE_EXTRA)?.let { title ->
                viewModel.setTitle(title)
                val webView = binding.votingGameWebview
                ViewUtils.onLoadUrl(webView)
                webView.loadUrl(url)
            }
        }
    }

    override fun getViewModels(): List<MviViewModel<*>> = listOf(viewModel)

    override val tag: String = TAG

    override fun handleCommand(command: MviCommand) = when (command) {
        is VotingGameWebCommand.CloseCommand -> finish()
        is VotingGameWebCommand.BackCommand -> onBackPressed()
        else -> Unit
    }

    override fun onBackPressed() {
        // Back first pops WebView history and only falls through to the default behaviour on the
        // first page; BackCommand from the view model takes this same path.
        if (binding.votingGameWebview.canGoBack()) {
            binding.votingGameWebview.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
