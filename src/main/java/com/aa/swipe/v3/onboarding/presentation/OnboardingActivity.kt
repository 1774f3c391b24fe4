package com.aa.swipe.v3.onboarding.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.profile.onboarding.OnboardingEvent
import app.support.email.SupportEmailBuilder
import app.telmelix.defaults.FeedConfig
import com.aa.swipe.R
import com.aa.swipe.consent.main.view.ConsentActivity
import com.aa.swipe.coreg.BriravikLauncher
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider
import com.aa.swipe.ratecardprimer.vm.RateCardPrimerViewModel
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.MainActivity
import com.aa.swipe.v3.sentencebuilder.presentation.SentenceBuilderActivity
import com.aa.swipe.v3.sentencebuilder.presentation.SentenceBuilderResult
import com.app.swipe.main.AppConfiguration
import kotlinx.coroutines.launch
import mvi.toActionDispatcher
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * Hosts the v3 onboarding flow: OnboardingScreen draws the step the view model's state names, and
 * the view model's commands that need an activity (navigation, dialogs, launched screens) are
 * handled here.
 */
class OnboardingActivity : OnboardingBaseActivity() {

    // Set by OnboardingActivityMembersInjector, so these fields must not be private.
    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var authenticatedRetrofit: Retrofit

    @Inject
    lateinit var createContactCareEmailUseCase: SupportEmailBuilder

    @Inject
    lateinit var mercuryBriravikV2Coordinator: BriravikLauncher

    @Inject
    lateinit var photoUploadConfiguration: FeedConfig

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var sensitiveDisclosureUseCase: HelpCenterUrlProvider

    override val TAG: String
        get() = "OnboardingActivity"

    private val viewModel by viewModels<OnboardingViewModel>()

    // Every sentence builder outcome comes back as RESULT_OK; the result intent tells them apart.
    private val sentenceBuilderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.dispatch(OnboardingEvent.SentenceBuilderClosed(SentenceBuilderResult.fromIntent(result.data)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ComposeView(this).apply {
            setContent {
                val rateCardPrimerViewModel: RateCardPrimerViewModel = hiltViewModel()
                OnboardingScreen(
                    dispatcher = viewModel.toActionDispatcher(),
                    state = viewModel.state.collectAsState().value,
                    rateCardPrimerViewModel = rateCardPrimerViewModel,
                )
            }
        })

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.commandFlow.collect { handleCommand(it) }
            }
        }

        // A recreated activity keeps its view model, so the flow is started only once.
        if (savedInstanceState == null) {
            viewModel.dispatch(
                OnboardingEvent.Start(profileQualityStepIds = intent.getIntegerArrayListExtra(EXTRA_STEP_IDS))
            )
        }
    }

    /**
     * The view model's commands are collected in onCreate, so none is registered with the base
     * class.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return emptyList()
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is OnboardingViewModel.OnboardingEvent.FinishActivity -> finish()

            is OnboardingViewModel.OnboardingEvent.GoToMain -> {
                startActivity(Intent(this, MainActivity::class.java))
                // Passing 0, 0 turns off the window animation for the switch to the main screen.
                overridePendingTransition(0, 0)
                finish()
            }

            is OnboardingViewModel.OnboardingEvent.GoToCMP -> startActivity(ConsentActivity.createIntent(this))

            is OnboardingViewModel.OnboardingEvent.OpenSensitiveDisclosure ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sensitiveDisclosureUseCase.getHelpCenterUrl())))

            is OnboardingViewModel.OnboardingEvent.OpenPhotosContactCare ->
                startActivity(createContactCareEmailUseCase.createEmailIntent(userIdProvider.getUserId()))

            is OnboardingViewModel.OnboardingEvent.ShowMercuryBriravik ->
                mercuryBriravikV2Coordinator.show(this) {
                    viewModel.dispatch(OnboardingEvent.MercuryBriravikClosed)
                }

            is OnboardingViewModel.OnboardingEvent.LaunchSentenceBuilder ->
                sentenceBuilderLauncher.launch(
                    SentenceBuilderActivity.createIntent(
                        context = this,
                        sentenceBuilderId = command.sentenceBuilderId,
                        interstitialEventTrackingKey = command.interstitialEventTrackingKey,
                    )
                )

            is OnboardingViewModel.OnboardingEvent.ShowPhotosDeleteFailedDialog,
            is OnboardingViewModel.OnboardingEvent.ShowPhotosUploadFailedDialog ->
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.common_title_error_with_exclaimation))
                    .setMessage(getString(R.string.common_error_message))
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()

            else -> Unit
        }
    }

    companion object {
        private const val EXTRA_STEP_IDS = "extraStepIds"
        private const val EXTRA_MAIN_ACTIVITY_HOST_EDIT_MODE = "extraMainActivityHostEditMode"

        /**
         * Step ids left null start the whole flow; a list starts only those profile steps.
         */
        fun newIntent(
            context: Context,
            isMainActivityHostEditMode: Boolean = false,
            stepIds: List<Int>? = null,
        ): Intent = Intent(context, OnboardingActivity::class.java).apply {
            putExtra(EXTRA_MAIN_ACTIVITY_HOST_EDIT_MODE, isMainActivityHostEditMode)
            stepIds?.let { putIntegerArrayListExtra(EXTRA_STEP_IDS, ArrayList(it)) }
        }

        fun createIntent(
            context: Context,
            isFromProfileQualityFlow: Boolean = false,
            stepIds: List<Int>? = null,
        ): Intent = newIntent(context, isMainActivityHostEditMode = isFromProfileQualityFlow, stepIds = stepIds)
    }
}
