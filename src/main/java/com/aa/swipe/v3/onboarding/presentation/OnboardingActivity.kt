/*
 * Hosts the onboarding flow around OnboardingViewModel. A ComposeView draws OnboardingScreen from
 * the view model's state, and user actions go back through its action dispatcher. Commands the
 * view model emits are collected while the activity is started and handled in handleCommand, which
 * navigates, shows dialogs or launches other screens. Results from those screens come back through
 * activity result launchers registered as fields and are turned into OnboardingEvents for the view
 * model. Adding or replacing a photo runs picker then cropper, and the two steps share the
 * pickingPhotoId and photoIdToReplace fields.
 */
package com.aa.swipe.v3.onboarding.presentation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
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
import app.photos.crop.PhotoCropIntentParser
import app.profile.onboarding.OnboardingEvent
import app.support.email.SupportEmailBuilder
import app.telmelix.defaults.FeedConfig
import com.aa.swipe.R
import com.aa.swipe.consent.main.view.ConsentActivity
import com.aa.swipe.cropphoto.view.PhotoCropActivityV2
import com.aa.swipe.network.domains.photos.model.UserPhotosV3CropType
import com.elvodex.util.PhotoPickerContract
import kotlinx.collections.immutable.toImmutableList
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

    /**
     * Shown for the ShowMercuryBriravik command; the callback given to show dispatches
     * MercuryBriravikClosed so the view model can move on.
     */
    @Inject
    lateinit var mercuryBriravikV2Coordinator: BriravikLauncher

    /**
     * Its maxItems caps how many photos either picker allows when photos are added rather than
     * replaced.
     */
    @Inject
    lateinit var photoUploadConfiguration: FeedConfig

    @Inject
    lateinit var prefs: AppPreferences

    /**
     * Supplies the help center URL that OpenSensitiveDisclosure opens in a browser-capable app via
     * ACTION_VIEW.
     */
    @Inject
    lateinit var sensitiveDisclosureUseCase: HelpCenterUrlProvider

    override val TAG: String
        get() = "OnboardingActivity"

    /**
     * Activity-scoped through viewModels, so the Compose tree, the command collector and every
     * result callback below dispatch to one instance.
     */
    private val viewModel by viewModels<OnboardingViewModel>()

    // Every sentence builder outcome comes back as RESULT_OK; the result intent tells them apart.
    private val sentenceBuilderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.dispatch(OnboardingEvent.SentenceBuilderClosed(SentenceBuilderResult.fromIntent(result.data)))
    }

    // An empty pick is passed on too; the view model keeps the transition open for it.
    private val futureBoardingPhotoPicker = registerForActivityResult(PhotoPickerContract()) { uris ->
        viewModel.dispatch(OnboardingEvent.FutureBoardingPhotosPicked(uris.map { "$it" }.toImmutableList()))
    }

    // The slot and the server id of the photo being replaced (null when adding) while the picker
    // and the cropper are open.
    private var pickingPhotoId: Int = 0
    /**
     * Read by photoCropLauncher after the picker and cropper have returned, so openPhotosPicker
     * must set both fields before it launches the picker.
     */
    private var photoIdToReplace: String? = null

    // Picked photos go through the cropper before they are uploaded.
    private val photosPicker = registerForActivityResult(PhotoPickerContract()) { uris ->
        if (uris.isEmpty()) return@registerForActivityResult
        // The portrait crop alone, as the profile editor uses when the square cropper is off.
        photoCropLauncher.launch(
            PhotoCropActivityV2.createIntent(this, ArrayList(uris.map { "$it" }), UserPhotosV3CropType.Crop2x3, null)
        )
    }

    // A cancelled crop or one without photos changes nothing.
    private val photoCropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        // The cropper's result intent is parsed into the images handed on to the view model; a
        // null data intent is passed straight to the parser.
        val images = PhotoCropIntentParser.parsePhotoCropsFromIntent(result.data)
        if (images.isEmpty()) return@registerForActivityResult
        // Copied to a local because a mutable property cannot be smart-cast; the null check below
        // then narrows it to String.
        val serverPhotoId = photoIdToReplace
        viewModel.dispatch(
            if (serverPhotoId != null) {
                // A non-null server id means the photo in that slot is swapped. For example, slot
                // 2 with server id "x" dispatches CompletePhotoReplace(2, "x", images, 1), where 1
                // is MEDIA_SELECTION_GALLERY.
                OnboardingEvent.CompletePhotoReplace(pickingPhotoId, serverPhotoId, images, MEDIA_SELECTION_GALLERY)
            } else {
                // With no server id the cropped photos fill the slot as new uploads.
                OnboardingEvent.CompletePhotoCrop(pickingPhotoId, images, MEDIA_SELECTION_GALLERY)
            }
        )
    }

    // The notification step moves on whatever the user answers.
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { viewModel.dispatch(OnboardingEvent.ContinueTapped) }

    // A transition screen stays shown after the answer.
    private val transitionNotificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    // Only a completed purchase is reported; closing the paywall leaves the primer shown.
    private val rateCardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Comparing with true treats a missing data intent, which gives null, and a missing extra,
        // which gives false, both as no purchase.
        if (it.resultCode == RESULT_OK && it.data?.getBooleanExtra("purchaseSuccessfulParameter", false) == true) {
            viewModel.dispatch(OnboardingEvent.RateCardPurchaseCompleted)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The whole screen is a single ComposeView set as the activity's content.
        setContentView(ComposeView(this).apply {
            setContent {
                // Resolved by Hilt from the nearest view model store owner, here this activity,
                // and passed down so OnboardingScreen does not create its own.
                val rateCardPrimerViewModel: RateCardPrimerViewModel = hiltViewModel()
                // collectAsState recomposes OnboardingScreen each time the view model publishes a
                // new state.
                OnboardingScreen(
                    dispatcher = viewModel.toActionDispatcher(),
                    state = viewModel.state.collectAsState().value,
                    rateCardPrimerViewModel = rateCardPrimerViewModel,
                )
            }
        })

        // The collector lives in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            // Collection stops below STARTED and resumes on the next start, so dialogs and
            // launches are handled only while the activity is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.commandFlow.collect { handleCommand(it) }
            }
        }

        // A recreated activity keeps its view model, so the flow is started only once.
        if (savedInstanceState == null) {
            // The step ids come from newIntent; when no list was given the extra is absent,
            // getIntegerArrayListExtra returns null, and Start runs the full flow.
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

    /**
     * Each branch turns one command into an Android action or launch, and any command not listed
     * falls through to else and is ignored. Commands arrive here only through the collector in
     * onCreate.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is OnboardingViewModel.OnboardingEvent.FinishActivity -> finish()

            is OnboardingViewModel.OnboardingEvent.GoToMain -> {
                startActivity(Intent(this, MainActivity::class.java))
                // Zero animation resources make the switch to MainActivity instant instead of
                // playing the default transition.
                overridePendingTransition(0, 0)
                // Finishing after the start removes onboarding from the back stack, so back from
                // MainActivity does not return here.
                finish()
            }

            is OnboardingViewModel.OnboardingEvent.GoToCMP -> startActivity(ConsentActivity.createIntent(this))

            is OnboardingViewModel.OnboardingEvent.OpenSensitiveDisclosure ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sensitiveDisclosureUseCase.getHelpCenterUrl())))

            is OnboardingViewModel.OnboardingEvent.OpenPhotosContactCare ->
                startActivity(createContactCareEmailUseCase.createEmailIntent(userIdProvider.getUserId()))

            is OnboardingViewModel.OnboardingEvent.ShowMercuryBriravik ->
                mercuryBriravikV2Coordinator.show(this) {
                    // Runs once the shown screen is closed and reports that back to the view
                    // model.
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

            is OnboardingViewModel.OnboardingEvent.LaunchFutureBoardingPhotoPicker ->
                futureBoardingPhotoPicker.launch(
                    PhotoPickerContract.PhotoPickerRequest(PhotoPickerContract.PickerMediaType.IMAGES_ONLY, photoUploadConfiguration.maxItems)
                )

            is OnboardingViewModel.OnboardingEvent.OpenPhotosPicker -> openPhotosPicker(command.photoId, null)

            is OnboardingViewModel.OnboardingEvent.RequestPhotosRemoval ->
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.onboarding_photo_remove_message))
                    .setPositiveButton(R.string.onboarding_photo_remove) { _, _ ->
                        viewModel.dispatch(OnboardingEvent.TapRemovePhoto(command.photoId))
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()

            is OnboardingViewModel.OnboardingEvent.OpenPhotosLearnMore ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.photo_studio_photo_guidelines_url))))

            // As in the profile editor: 2 and 3 have their own titles, every other count the
            // one-photo title.
            is OnboardingViewModel.OnboardingEvent.ShowReplacePhotoDialog ->
                AlertDialog.Builder(this)
                    .setTitle(
                        getString(
                            when (command.requiredPhotos) {
                                // For example, requiredPhotos of 2 picks the two-photo title,
                                // while 0, 1 or 4 fall to else.
                                2 -> R.string.add_replace_photos_two_required
                                3 -> R.string.add_replace_photos_three_required
                                else -> R.string.add_replace_photos_one_required
                            }
                        )
                    )
                    .setPositiveButton(R.string.onboarding_photo_replace) { _, _ ->
                        openPhotosPicker(command.photoSlotId, command.serverPhotoId)
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()

            is OnboardingViewModel.OnboardingEvent.ShowReplaceTextPromptDialog ->
                AlertDialog.Builder(this)
                    .setPositiveButton(R.string.onboarding_prompt_replace) { _, _ ->
                        viewModel.dispatch(OnboardingEvent.StartTextPromptReplacement(command.promptId))
                    }
                    .setNegativeButton(R.string.onboarding_prompt_remove) { _, _ ->
                        viewModel.dispatch(OnboardingEvent.RemoveTextPrompt(command.promptId))
                    }
                    .setNeutralButton(R.string.cancel, null)
                    .show()

            // Below Android 13 notifications need no runtime permission, so the step moves on.
            is OnboardingViewModel.OnboardingEvent.DisplayNotificationPermission ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33. Whatever answer
                    // comes back arrives in notificationPermissionLauncher's callback.
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    viewModel.dispatch(OnboardingEvent.ContinueTapped)
                }

            is OnboardingViewModel.OnboardingEvent.DisplayTransitionNotificationPrompt ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Below API 33 nothing is requested or dispatched, matching the launcher's
                    // empty callback, so the transition screen is left as it is.
                    transitionNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }

            is OnboardingViewModel.OnboardingEvent.ShowRateCardPaywall ->
                rateCardLauncher.launch(
                    command.rateCardType.createIntent(this, command.sourceOrigin, command.sourceEvent, command.selfUserProfile)
                )

            else -> Unit
        }
    }

    /** Replacing picks one photo; adding picks up to the configured number. */
    private fun openPhotosPicker(photoId: Int, serverPhotoIdToReplace: String?) {
        // Remembered for the crop callback, which reports the cropped photos against this slot.
        pickingPhotoId = photoId
        // A null here makes the crop callback add photos; a server id makes it replace that photo.
        photoIdToReplace = serverPhotoIdToReplace
        // For example, replacing launches the picker with a limit of 1, while adding uses
        // photoUploadConfiguration.maxItems.
        photosPicker.launch(
            PhotoPickerContract.PhotoPickerRequest(
                PhotoPickerContract.PickerMediaType.IMAGES_ONLY,
                if (serverPhotoIdToReplace != null) 1 else photoUploadConfiguration.maxItems,
            )
        )
    }

    companion object {
        /**
         * Extra written by newIntent and read by onCreate to build the Start event.
         */
        private const val EXTRA_STEP_IDS = "extraStepIds"
        // The gallery's index in the media source choice, as the profile editor counts it.
        private const val MEDIA_SELECTION_GALLERY = 1
        /**
         * Key of the edit-mode flag that newIntent puts on every intent.
         */
        private const val EXTRA_MAIN_ACTIVITY_HOST_EDIT_MODE = "extraMainActivityHostEditMode"

        /**
         * Step ids left null start the whole flow; a list starts only those profile steps.
         */
        fun newIntent(
            context: Context,
            isMainActivityHostEditMode: Boolean = false,
            stepIds: List<Int>? = null,
        ): Intent = Intent(context, OnboardingActivity::class.java).apply {
            // The flag is always written, false when the caller passes nothing.
            putExtra(EXTRA_MAIN_ACTIVITY_HOST_EDIT_MODE, isMainActivityHostEditMode)
            // Copied into an ArrayList because putIntegerArrayListExtra takes one; a null stepIds
            // writes no extra, so onCreate later reads null.
            stepIds?.let { putIntegerArrayListExtra(EXTRA_STEP_IDS, ArrayList(it)) }
        }

        /**
         * Builds the same intent as newIntent, with isFromProfileQualityFlow passed on as
         * isMainActivityHostEditMode.
         */
        fun createIntent(
            context: Context,
            isFromProfileQualityFlow: Boolean = false,
            stepIds: List<Int>? = null,
        ): Intent = newIntent(context, isMainActivityHostEditMode = isFromProfileQualityFlow, stepIds = stepIds)
    }
}
