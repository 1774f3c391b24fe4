/*
 * Shows the intro screen, marks the intro as seen in preferences on creation, and closes it with
 * an OK result once the view model issues a Dismiss command. onCreate wires the data binding to
 * the view model, so layout events reach the view model. The view model turns the CTA action into
 * a Dismiss command, and handleCommand packs that into a result Intent. The back button is
 * disabled, so the Dismiss command is the only exit this class provides.
 */
package com.aa.swipe.upwardslowdown.intro.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.databinding.UpwardSlowdownIntroBinding
import com.aa.swipe.interstitial.InterstitialType2
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.upwardslowdown.intro.model.USDIntroCommand
import com.aa.swipe.upwardslowdown.intro.vm.USDIntroViewModel
import viewmodel.lazy.LazyViewModelDelegate

@Suppress("TooManyFunctions")
class USDIntroActivity : BaseIntroActivity() {

    override val TAG: String = USDIntroActivity::class.java.simpleName
    /**
     * The first access runs DataBindingUtil.setContentView, which sets the content view, so the
     * first use must come after super.onCreate.
     */
    private val binding by lazy { inflateBinding(this) }

    private val viewModel by LazyViewModelDelegate(
        tag = "USDIntroActivity",
        lazy = viewModels<USDIntroViewModel>()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewmodel(viewModel)
        binding.lifecycleOwner = this

        // Fills the heading's format argument with a second string resource.
        binding.headerTitle.text = getString(
            R.string.als_join_test_headings,
            getString(R.string.be_my)
        )

        // Runs on every onCreate, including recreation, so the flag is set even if the user never
        // taps the CTA. Writing true again leaves it unchanged.
        viewModel.markIntroSeen()
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(viewModel)
    }

    /**
     * With an empty body the system back action never finishes the activity.
     */
    @Suppress("EmptyFunctionBlock")
    override fun onBackPressed() {
    }

    override fun handleState(state: MviState) {}

    /**
     * Every other command is ignored. Dismiss returns RESULT_OK with the interstitial type under
     * the "interstitialType" key, then closes the screen.
     */
    override fun handleCommand(command: MviCommand) {
        if (command is USDIntroCommand.Dismiss) {
            val result = Intent()
            result.putExtra(INTERSTITIAL_TYPE, InterstitialType2.USDIntro)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    companion object {

        private const val INTERSTITIAL_TYPE = "interstitialType"

        fun createIntent(context: Context): Intent {
            return Intent(context, USDIntroActivity::class.java)
        }

        fun inflateBinding(activity: USDIntroActivity): UpwardSlowdownIntroBinding {
            return DataBindingUtil.setContentView(activity, R.layout.upward_slowdown_intro)
        }
    }
}
