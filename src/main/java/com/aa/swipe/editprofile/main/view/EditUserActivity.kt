/*
 * Runs the edit-profile screen: it binds several MVI view models to one data-bound layout and
 * reacts to their states and commands in handleState and handleCommand. onCreate wires the
 * bindings, result launchers and fragment result listeners, then asks editUserViewModel to refresh
 * the user; a LoadOtherUserItems command hands the User to loadOtherUserItems, which fans it out
 * to the photo, interest, attribute, sticker, prompt, gender and core-values sections. Photos
 * travel from the camera or a picker through PhotoCropActivityV2 into onActivityResult and then to
 * upload or replace, with mPhotoIdToReplace and currentSelectedMedia carrying the choice across
 * that round trip. Leaving goes through end(), which saves attributes, user and gender, while
 * ScrollAnchor and scrollToAnchorIfNecessary move the scroll view to the section named by the
 * intent's anchor extra.
 */
package com.aa.swipe.editprofile.main.view

import abtest.AbTest
import android.Manifest
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.similarity.ProfileAttributeId2
import app.camera.CameraFileHelper
import com.aa.swipe.R
import com.aa.swipe.bode.telmelix.TelmeLixFeatureGate
import com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview.CaptureDordaRiaFragment
import com.aa.swipe.capturegender.model.CaptureGenderAction
import com.aa.swipe.capturegender.model.CaptureGenderCommand
import com.aa.swipe.capturegender.model.CaptureGenderState
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel
import com.aa.swipe.cropphoto.view.PhotoCropActivityV2
import com.aa.swipe.databinding.CategoryNameBinding
import com.aa.swipe.databinding.DeletePromptBinding
import com.aa.swipe.databinding.DeleteReplaceInterestBinding
import com.aa.swipe.databinding.EditProfileBinding
import com.aa.swipe.databinding.ProfileAttributeBinding
import com.aa.swipe.databinding.ProfileSettingItemBinding
import com.aa.swipe.databinding.ReplaceVoicePromptBinding
import com.aa.swipe.editprofile.corevalues.model.EditCoreValuesAction
import com.aa.swipe.editprofile.corevalues.model.EditCoreValuesCommand
import com.aa.swipe.editprofile.corevalues.viewmodel.CoreValuesViewModel
import com.aa.swipe.editprofile.currentinterest.model.EditCurrentInterestAction
import com.aa.swipe.editprofile.currentinterest.model.EditCurrentInterestCommand
import com.aa.swipe.editprofile.currentinterest.viewmodel.EditCurrentInterestViewModel
import com.aa.swipe.editprofile.main.model.EditUserAction
import com.aa.swipe.editprofile.main.model.EditUserCommand
import com.aa.swipe.editprofile.main.viewmodel.EditUserViewModel
import com.aa.swipe.editprofile.photos.model.EditUserPhotosCommand
import com.aa.swipe.editprofile.photos.viewmodel.EditPhotosViewModel
import com.aa.swipe.image.ImageLoader
import com.app.swipe.main.AppPreferences
import com.aa.swipe.model.ImageWithCrops
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse
import com.aa.swipe.network.domains.photos.model.UserPhotosV3CropType
import com.aa.swipe.network.domains.profile.model.setting.ProfileAttributesEditMode
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingInputType
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider
import com.aa.swipe.photo.picker.view.PhotoPickerActivity
import com.aa.swipe.photo.PhotoSource
import com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel
import com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivity
import com.aa.swipe.profile.setting.view.slider.SliderSettingActivity
import com.aa.swipe.profile.setting.viewmodel.ProfileSettingDetailViewModel
import com.aa.swipe.prompts.selectprompt.view.SelectPromptActivity
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileVoicePromptsAction
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileVoicePromptsCommand
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import com.aa.swipe.prompts.voice.editprofile.viewmodel.EditProfileVoicePromptsViewModel
import com.aa.swipe.prompts.voice.record_prompt_answer.view.RecordPromptAnswerActivity
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsCommand
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.aa.swipe.prompts.written.editprofile.viewmodel.EditProfileWrittenPromptsViewModel
import com.aa.swipe.prompts.written.write_prompt_answer.view.WritePromptAnswerActivity
import com.aa.swipe.realtime.RtnNotification
import com.aa.swipe.realtime.RtnToastView
import com.app.swipe.settings.SwipeSettingsMarkerTwo
import com.aa.swipe.sticker.editprofile.model.EditProfileStickerAction
import com.aa.swipe.sticker.editprofile.model.EditProfileStickerCommand
import com.aa.swipe.sticker.editprofile.viewmodel.EditProfileStickerViewModel
import com.aa.swipe.sticker.search.view.StickerSearchActivity
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.ui.ScreenUtils
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.elvodex.util.ClickDebouncer
import com.elvodex.util.ClickableTextHelper
import com.elvodex.util.PhotoPickerContract
import com.aa.swipe.v3.corevalues.presentation.explanation.view.CoreValuesExplanationFragment
import com.aa.swipe.v3.corevalues.presentation.selection.view.CoreValuesSelectionFragment
import com.aa.swipe.v3.corevalues.presentation.swipe.CoreValueDisplay
import com.aa.swipe.v3.dimensions.presentation.flow.DimensionsWrapperFragment
import com.aa.swipe.webview.WebViewActivity
import com.masoudss.lib.WaveformSeekBar
import com.masoudss.lib.utils.SeekBarOnProgressChanged
import app.photos.crop.PhotoCropIntentParser
import app.dimension.tiles.DimensionTileState
import app.dimension.tiles.EntryPoint
import app.dimension.tiles.TileSelection
import app.featureflags.FeatureFlags
import tracking.PhotoType
import java.io.File
import java.io.IOException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.aa.swipe.rate_card.SourceOrigin
import app.selection.SelectionHolder
import profile.settings.state.ProfileSettingsUiState

/**
 * Implements MediaPlayer.OnCompletionListener so the voice prompt player can report the end of
 * playback to onCompletion, which releases the player and rewinds the stored position. Most views
 * are reached through the lazily created binding, and the first read of it is what sets the
 * content view.
 */
@Keep
class EditUserActivity : HiltEditUserActivity(), MediaPlayer.OnCompletionListener {
    /**
     * Keeps [scrollView] scrolled to [target] while layout changes, until the user touches the scroll view.
     */
    class ScrollAnchor(
        private val scrollView: ScrollView,
        private val target: View,
        private val offsetOf: (View) -> Int,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Guards attach and detach so repeated calls add or remove the layout listener and the
         * touch listener at most once.
         */
        private var attached = false
        /**
         * One animator is reused for every scroll; each update writes the animated value straight
         * into scrollY, and apply cancels any running animation before restarting it from the
         * current position.
         */
        private val animator =
            ValueAnimator().apply {
                duration = SCROLL_ANIMATION_MS
                addUpdateListener { scrollView.scrollTo(0, it.animatedValue as Int) }
            }

        /**
         * Offset the last animation aimed at; it is null until the first apply, so the first call
         * always animates. Layout passes that leave the target where it was are skipped, which
         * keeps each global layout from restarting the animation.
         */
        private var lastTargetOffset: Int? = null

        /**
         * Starts following the target: from here every global layout pass re-runs apply, until a
         * touch or detach stops it.
         */
        fun attach() {
            if (attached) return
            attached = true
            scrollView.viewTreeObserver.addOnGlobalLayoutListener(this)

            // Any finger-down on the scroll view hands control back to the user by detaching.
            // Returning false leaves the event unconsumed, so the ScrollView still scrolls
            // normally for that same touch.
            scrollView.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    detach()
                }
                false
            }

            // Also re-evaluate now — layout may already be done.
            apply()
        }

        /**
         * Cancels the running animation and removes both listeners; setting the touch listener to
         * null clears whatever touch listener the scroll view holds. Called from the touch
         * listener and from onDestroy.
         */
        fun detach() {
            if (!attached) return
            attached = false
            animator.cancel()
            scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            scrollView.setOnTouchListener(null)
        }

        override fun onGlobalLayout() = apply()

        /**
         * Reads the target's current offset through offsetOf and animates from the present scrollY
         * to it. Example: scrollY 0 and target offset 1200 start a 300 ms animation from 0 to
         * 1200; if a later layout moves the target to 1350, that animation is cancelled and a new
         * one runs from wherever the scroll view is toward 1350.
         */
        fun apply() {
            val targetOffset = offsetOf(target)
            if (targetOffset == lastTargetOffset) return
            lastTargetOffset = targetOffset
            animator.cancel()
            animator.setIntValues(scrollView.scrollY, targetOffset)
            animator.start()
        }

        private companion object {
            const val SCROLL_ANIMATION_MS = 300L
        }
    }

    /**
     * Builds the launch intent and holds the extra keys and the anchor values that
     * scrollToAnchorIfNecessary compares against the ANCHOR_KEY extra.
     */
    companion object IntentFactory {
        const val ANCHOR_DESTINATION_PROMPTS: String = "anchorPointPrompts"
        const val ANCHOR_DESTINATION_PHOTOS: String = "anchorPointPhotos"
        const val ANCHOR_DESTINATION_CORE_VALUES: String = "anchorPointCoreValues"
        const val ANCHOR_CURRENTLY_INTO: String = "anchorDordaRia"
        const val ANCHOR_PUSH_NOTIFICATION: String = "anchorPushNotification"
        const val ANCHOR_DESTINATION_MARRIAGE_TIMELINE: String = "anchorPointIxriLin"

        /**
         * Extra keys read back with intent.getStringExtra: ANCHOR_KEY picks the section to scroll
         * to, and SOURCE_ORIGIN_KEY backs the SOURCE_ORIGIN override.
         */
        private const val ANCHOR_KEY = "anchorPointKey"
        private const val SOURCE_ORIGIN_KEY = "sourceOriginKey"

        /**
         * Request codes for the path below Android 11, where PhotoPickerActivity returns straight
         * to onActivityResult; there is one code per mode so the result can be told apart as a
         * fresh upload or a replacement of mPhotoIdToReplace.
         */
        private const val REQUEST_IMAGE_CROP_BELOW_ANDROID_VERSION_11 = 2079
        private const val REQUEST_IMAGE_CROP_REPLACE_ONLY_PHOTO_BELOW_ANDROID_VERSION_11 = 2078

        /**
         * Required-photo counts that displayRequiredPhotosDialog maps to dialog titles;
         * ONE_PHOTO_CONTROL also serves as the single-pick limit in mediaSelected.
         */
        private const val THREE_PHOTO_TEST = 3
        private const val TWO_PHOTO_TEST = 2
        private const val ONE_PHOTO_CONTROL = 1

        /**
         * Positions of the entries in R.array.edit_profile_sticker_options, matched against the
         * index the sticker options dialog reports.
         */
        private const val REPLACE_STICKER_INDEX = 0
        private const val DELETE_STICKER_INDEX = 1
        private const val CANCEL_STICKER_INDEX = 2

        /**
         * Each extra is written only when its argument is non-null, so a missing anchor leaves
         * getStringExtra returning null and no scroll happens; sourceOrigin is stored as its value
         * string.
         */
        fun newIntent(
            context: Context,
            anchor: String? = null,
            sourceOrigin: SourceOrigin? = null,
        ): Intent =
            Intent(context, EditUserActivity::class.java).apply {
                anchor?.let { putExtra(ANCHOR_KEY, it) }
                sourceOrigin?.let { putExtra(SOURCE_ORIGIN_KEY, it.value) }
            }
    }

    lateinit var imageLoader: ImageLoader

    lateinit var appConfiguration: AppPreferences

    lateinit var sensitiveDisclosureUseCase: HelpCenterUrlProvider

    lateinit var shouldUseBodeTelmeLixUseCase: TelmeLixFeatureGate

    @JvmField
    var stopLiveSettingsOption: SwipeSettingsMarkerTwo? = null

    /**
     * Request codes for the PhotoCropActivityV2 round trip; requestCodeForPhotosV2UploadOrReplace
     * picks between them, and onActivityResult uses them to choose uploadPhotos or replacePhoto.
     */
    private val REQUEST_IMAGE_CROP_V2 = 2080
    private val REQUEST_IMAGE_CROP_V2_REPLACE_ONLY_PHOTO = 2081
    /**
     * Bundle key under which currentPhotoPath survives recreation while the camera app is in
     * front.
     */
    private val KEY_PHOTO_PATH = "keyPhotoPath"
    override val TAG: String = "EditUserActivity"
    /**
     * Absolute path of the file the camera is asked to write; launchCamera sets it before
     * launching, and the camera result reads the image back from it.
     */
    private var currentPhotoPath: String? = null
    /**
     * Index of the source picked in a source dialog, 0 for camera and 1 for gallery; it stays -1
     * until a choice is made and is passed along with each upload or replace.
     */
    private var currentSelectedMedia: Int = -1
    /**
     * Photo id to replace, or null for a fresh upload; mediaSelected writes it, and it is read
     * both when the crop request code is chosen and when the crop result comes back.
     */
    private var mPhotoIdToReplace: String? = null
    /**
     * Sticky flag: results only OR into it, so once any attribute change is reported it stays
     * true; end() uses it to save attributes and to return RESULT_OK.
     */
    private var hasUpdatedUserAttributes: Boolean = false
    private lateinit var pickSingleMediaLauncher: ActivityResultLauncher<Intent>
    private lateinit var pickMultipleMediaLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraMediaLauncher: ActivityResultLauncher<Intent>

    // Registers a photo picker activity launcher in multi-select mode.
    private lateinit var photoPicker: ActivityResultLauncher<PhotoPickerContract.PhotoPickerRequest>
    /**
     * Voice prompt player; null means none exists yet, and play creates, prepares and starts one
     * on demand. stopPlayer and onDestroy release it and set it back to null.
     */
    private var player: MediaPlayer? = null
    /**
     * Playback position in milliseconds kept across player instances: a user seek stores it, the
     * prepared listener in play seeks to it, and onCompletion resets it to 0.
     */
    private var currentMediaPosition: Int = 0
    private var duration: String? = null
    /**
     * Job that copies the player's position into the waveform every 50 ms; pause and stopPlayer
     * cancel it.
     */
    private var repeatFun: Job? = null
    private var photoClickJob: Job? = null
    /**
     * Makes sure the upload-count observer in loadPhotoList is added once, although loadPhotoList
     * runs each time a new photo list arrives.
     */
    private var isUploadCountObserved: Boolean = false
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Lazy, so the first read calls setContentView; onCreate reads it right after super.onCreate,
     * and nothing should touch it earlier.
     */
    private val binding: EditProfileBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_edit_user,
        )
    }

    /**
     * Reads back the string newIntent stored under SOURCE_ORIGIN_KEY; null when the screen was
     * opened without one.
     */
    override val SOURCE_ORIGIN: String?
        get() = intent.getStringExtra(SOURCE_ORIGIN_KEY)

    internal val editUserViewModel: EditUserViewModel by viewModels()

    private val editProfileStickerViewModel: EditProfileStickerViewModel by viewModels()

    private val editProfileWrittenPromptsViewModel: EditProfileWrittenPromptsViewModel by viewModels()

    private val editProfileVoicePromptsViewModel: EditProfileVoicePromptsViewModel by viewModels()

    private val captureGenderViewModel: CaptureGenderViewModel by viewModels()

    private val editUserPhotoViewModel: EditPhotosViewModel by viewModels()

    private val editCurrentInterestViewModel: EditCurrentInterestViewModel by viewModels()

    val editCoreValuesViewModel: CoreValuesViewModel by viewModels()

    /**
     * Not listed in onRegisterViewModels; its state reaches this screen through the LiveData
     * observer set up in observeUserProfileAttributesState.
     */
    private val showUserAttributesViewModel: ProfileAttributesViewModel by viewModels()

    private val EXTRA_EXTERNAL_URLS: String = "extraPhotoUrls"
    private val EXTRA_PHOTO_CROP: String = "extraPhotoCrop"
    /**
     * Anchor that keeps the IxriLin attribute row in view; it is created at most once and detached
     * in onDestroy.
     */
    private var ixriLinAnchor: ScrollAnchor? = null
    /**
     * Root view of the IxriLin attribute row, set when showProfileAttributesForCategory inflates
     * that row.
     */
    private var ixriLinAttributeView: View? = null

    /**
     * Detail view models of the attribute rows on screen; showProfileAttributes clears and refills
     * it, and updateProfileAttributes searches it by attribute id.
     */
    private val userAttributeViewModels: ArrayList<ProfileSettingDetailViewModel> = arrayListOf()

    /**
     * Attaches the anchor only when the intent asks for the IxriLin destination and the row has
     * been inflated. It is called both from scrollToAnchorIfNecessary and when the row is added,
     * so whichever happens second does the attaching, and any later call returns at the first
     * check.
     */
    private fun attachIxriLinAnchorIfReady() {
        if (ixriLinAnchor != null) return
        if (intent.getStringExtra(ANCHOR_KEY) != ANCHOR_DESTINATION_MARRIAGE_TIMELINE) return
        val attrView = ixriLinAttributeView ?: return
        // The offset is recomputed on every layout through topRelativeTo, so the anchor follows
        // the row as sections above it load and change height.
        val anchor =
            ScrollAnchor(
                scrollView = binding.editProfileScrollview,
                target = attrView,
                offsetOf = { view -> view.topRelativeTo(binding.editProfileScrollview) },
            ).also { it.attach() }

        ixriLinAnchor = anchor
    }

    /**
     * Registers the three gallery launchers used by mediaSelected; each turns its result into a
     * list of URI strings and hands it to launchCropActivityV2. This has to run during onCreate,
     * because result launchers must be registered before the activity is started.
     */
    private fun initializeMultipleMediaPicker() {
        photoPicker =
            registerForActivityResult(
                PhotoPickerContract(),
            ) { uris: List<Uri> ->
                val uriStringList = ArrayList<String>()
                // Keeps at most remainingPhotoSlots URIs: with 2 free slots and 4 picked, the
                // first 2 are kept and the rest are dropped.
                for (uri in uris) {
                    if (uriStringList.size < editUserPhotoViewModel.remainingPhotoSlots) {
                        uriStringList.add("$uri")
                    }
                }

                launchCropActivityV2(uriStringList)
            }

        // System picker in multi-select mode; the picks arrive as ClipData, and a result without
        // ClipData is not passed on.
        pickMultipleMediaLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    it.data?.let {
                        val clipData = it.clipData
                        if (clipData != null) {
                            val uriStringList = ArrayList<String>()
                            for (i in 0 until clipData.itemCount) {
                                if (uriStringList.size < editUserPhotoViewModel.remainingPhotoSlots) {
                                    uriStringList.add(
                                        "content://media/${
                                            clipData.getItemAt(
                                                i,
                                            ).uri.path
                                        }",
                                    )
                                }
                            }
                            Logger.error("SUCCESS:", uriStringList.toString())
                            launchCropActivityV2(uriStringList)
                        }
                    }
                } else {
                    Logger.error("FAILED", "Failed picking media files")
                }
            }

        // System picker with a single selection; the one URI comes back in data and is sent on as
        // a one-element list.
        pickSingleMediaLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    val intent = it.data
                    val intentData = intent?.data
                    val uriStringList = ArrayList<String>()
                    uriStringList.add("content://media/${intentData?.path}")
                    launchCropActivityV2(uriStringList)
                } else {
                    Logger.error("FAILED", "Failed picking single image file")
                }
            }
    }

    /**
     * Receives the camera result; the image is read from currentPhotoPath, not from the returned
     * intent, so the path must have been set by launchCamera or restored in onCreate.
     */
    private fun initializeCameraLauncher() {
        cameraMediaLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    if (currentPhotoPath.isNullOrEmpty()) {
                        launchCameraOrPermissionRequest()
                    }
                    val photoPath = currentPhotoPath ?: return@registerForActivityResult
                    // Only a file that exists is sent to cropping; from Android 11 it is passed as
                    // a file URI string, on older versions as the plain path.
                    if (File(photoPath).exists()) {
                        val uriStringList = ArrayList<String>()
                        Logger.error("SUCCESS:", uriStringList.toString())
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            uriStringList.add(Uri.fromFile(currentPhotoPath?.let { File(it) }).toString())
                        } else {
                            uriStringList.add(photoPath)
                        }
                        launchCropActivityV2(uriStringList)
                    }
                } else {
                    Logger.error("FAILED", "Failed picking media files")
                }
            }
    }

    /**
     * Order matters here: the binding is created before the view models are attached to it, the
     * launchers are registered while still in onCreate, and refreshUser runs last, after every
     * listener and launcher is in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera file path saved in onSaveInstanceState, so a camera result that
        // arrives after recreation can still find its file.
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString(KEY_PHOTO_PATH)
        }

        with(
            binding,
        ) {
            this.lifecycleOwner = this@EditUserActivity
            editUserViewModel = this@EditUserActivity.editUserViewModel
            editProfileStickerViewModel = this@EditUserActivity.editProfileStickerViewModel
            editProfileWrittenPromptsViewModel = this@EditUserActivity.editProfileWrittenPromptsViewModel
            editProfileVoicePromptsViewModel = this@EditUserActivity.editProfileVoicePromptsViewModel
            showUserAttributesViewModel = this@EditUserActivity.showUserAttributesViewModel
            captureGenderViewModel = this@EditUserActivity.captureGenderViewModel
            editCurrentInterestViewModel = this@EditUserActivity.editCurrentInterestViewModel

            // Clamps the configured minimum into 1..3: a configured 0 becomes 1, 5 becomes 3 and 2
            // stays 2. These three values line up with the titles chosen in
            // displayRequiredPhotosDialog.
            val minPhotos = 1
            val maxPhotos = 3

            this@EditUserActivity.editUserPhotoViewModel.requiredPhotos.value =
                appConfiguration.minimumPhotosRequired.value
                    .toInt()
                    .coerceIn(minPhotos, maxPhotos)
            editUserPhotoViewModel = this@EditUserActivity.editUserPhotoViewModel
        }

        // Back presses first unwind fragments stacked over the form and only call circleExit once
        // the back stack is empty.
        onBackPressedDispatcher.addCallback(this, exitOnBackCallback)

        setupToolbar()

        // Runs before any data has loaded; sections that fill in later call it again when the
        // intent's anchor names them.
        scrollToAnchorIfNecessary()

        setupPhotoLayout()

        initializeMultipleMediaPicker()

        initializeCameraLauncher()

        registerPermissionCallback()

        // Shows or hides the currently-into section, and registers its fragment result listener
        // only when the section is enabled.
        initializeDordaRia()

        initializeCoreValuesResultListener()

        initializeDimensionsResultListener()

        editUserViewModel.refreshUser()
    }

    /**
     * Result from the gender-identity picker opened by the BeMoreSpecific command. A missing
     * WERE_CHANGES_MADE extra counts as a change, and the OR keeps an earlier true. The non-null
     * values of the chosen options are sent to captureGenderViewModel.
     */
    private val captureGenderSelectResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                hasUpdatedUserAttributes =
                    hasUpdatedUserAttributes or (it.data?.getBooleanExtra("WERE_CHANGES_MADE", true) ?: true)

                it.data?.let { intentData ->
                    val selectedGenderIdentities =
                        intentData.getParcelableArrayListExtra<ProfileSettingOption>("PICKER_LIST")
                    captureGenderViewModel.dispatchAction(
                        CaptureGenderAction.SpecificGenderIdentityOptionsSelected(
                            selectedGenderIdentities?.mapNotNull { it.value } ?: emptyList(),
                        ),
                    )
                }
            }
        }

    /**
     * Result from SelectProfileSettingActivity for a Value-type attribute. SHOW_ON_MY_PROFILE is
     * passed as null when the extra is absent instead of taking a default; WERE_CHANGES_MADE
     * defaults to true and MIN_ALLOWED to 0.
     */
    private val profileSettingSelectResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val settingId = it.data?.getIntExtra("PROFILE_SETTING_ID", -1)
                val selectedOptions = it.data?.getParcelableArrayListExtra<ProfileSettingOption>("PICKER_LIST")
                val showOnMyProfile =
                    if (it.data?.hasExtra("SHOW_ON_MY_PROFILE") == true) {
                        it.data?.getBooleanExtra("SHOW_ON_MY_PROFILE", true)
                    } else {
                        null
                    }
                val changesWereMade = it.data?.getBooleanExtra("WERE_CHANGES_MADE", true) ?: true
                val minAllowed = it.data?.getIntExtra("MIN_ALLOWED", 0) ?: 0
                // An empty selection is ignored when a minimum number of selections is required.
                if (!(selectedOptions != null && selectedOptions.isEmpty() && minAllowed > 0) &&
                    settingId != null && selectedOptions != null
                ) {
                    // Example: MIN_ALLOWED 1 with an empty list is dropped; MIN_ALLOWED 0 with an
                    // empty list is passed on as an empty selection; a missing PICKER_LIST skips
                    // the update either way.
                    showUserAttributesViewModel.updateAttributeSelections(settingId, selectedOptions, showOnMyProfile, changesWereMade)
                }
            }
        }

    /**
     * Result from SliderSettingActivity for either slider type; only a returned ProfileSettingDTO
     * is applied, together with the changes flag, which defaults to true.
     */
    private val profileSettingSliderResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val profileSettingDTO = it.data?.getParcelableExtra<ProfileSettingDTO>("PROFILE_SETTING_DTO")
                val changesWereMade = it.data?.getBooleanExtra("WERE_CHANGES_MADE", true) ?: true

                profileSettingDTO?.let { showUserAttributesViewModel.applyProfileSettingDto(it, changesWereMade) }
            }
        }

    /**
     * Shared result for the prompt, voice prompt and sticker screens: any RESULT_OK triggers a
     * full user refresh rather than applying returned data.
     */
    private val retrieveUserResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                editUserViewModel.refreshUser()
            }
        }

    /**
     * After the base class handles the event, the toast view shows it within lifecycleScope.
     */
    override fun handleRealTimeNotification(event: RtnNotification) {
        super.handleRealTimeNotification(event)

        binding.rtnToastLayout.show(lifecycleScope, event)
    }

    /**
     * Registered only when the currently-into section is enabled; a true flag in the bundle makes
     * the interest view model fetch the latest interests.
     */
    private fun initializeDordaRiaResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "requestCurrentInterestUpdated",
            this,
        ) { _: String, bundle: Bundle ->
            if (bundle.getBoolean("requestCurrentInterestUpdated")) {
                editCurrentInterestViewModel.dispatchAction(EditCurrentInterestAction.FetchLatestCurrentInterests)
            }
        }
    }

    /**
     * Listens for the core values fragments; only a true extraCoreValuesUpdated triggers a
     * refetch, and a missing or false flag leaves the list untouched.
     */
    private fun initializeCoreValuesResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "requestCoreValuesUpdated",
            this,
        ) { _, bundle ->
            val coreValuesUpdated = bundle.getBoolean("extraCoreValuesUpdated")
            if (coreValuesUpdated) {
                editCoreValuesViewModel.dispatchAction(EditCoreValuesAction.FetchLatestCoreValues)
            }
        }
    }

    /**
     * Listens for the dimensions flow; a true extra_dimensions_saved becomes a DimensionsUpdated
     * action for editUserViewModel.
     */
    private fun initializeDimensionsResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "request_dimensions_updated",
            this,
        ) { _, bundle ->
            val dimensionsUpdated = bundle.getBoolean("extra_dimensions_saved")
            if (dimensionsUpdated) {
                editUserViewModel.dispatchAction(EditUserAction.DimensionsUpdated)
            }
        }
    }

    /**
     * showUserAttributesViewModel is absent from this list; it is followed through its own
     * LiveData observer instead.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> =
        listOf(
            editUserViewModel,
            editProfileStickerViewModel,
            editProfileWrittenPromptsViewModel,
            editProfileVoicePromptsViewModel,
            captureGenderViewModel,
            editUserPhotoViewModel,
            editCurrentInterestViewModel,
            editCoreValuesViewModel,
        )

    /**
     * Both the feature flag and the config value must be on; otherwise the section and its divider
     * are gone and no result listener is registered.
     */
    private fun initializeDordaRia() {
        if (FeatureFlags.DordaRiaEnabled.isEnabled() && appConfiguration.dordaRiaEnabled.value) {
            initializeDordaRiaResultListener()
            binding.userCurrentInterests.visibility = View.VISIBLE
            binding.currentInterestDivider.visibility = View.VISIBLE
        } else {
            binding.userCurrentInterests.visibility = View.GONE
            binding.currentInterestDivider.visibility = View.GONE
        }
    }

    /**
     * Opens the currently-into flow only when the screen was launched with ANCHOR_CURRENTLY_INTO;
     * it is reached from loadOtherUserItems, so it runs on every user load while that anchor is in
     * the intent.
     */
    private fun handleShouldNavToDordaRia(currentInterests: List<CurrentInterest>) {
        val anchorPointIntent = intent.getStringExtra(ANCHOR_KEY)
        if (anchorPointIntent == null || anchorPointIntent != ANCHOR_CURRENTLY_INTO) {
            return
        }
        launchCaptureDordaRia(currentInterests, null)
    }

    /**
     * Only gender states are matched here; any other state falls through the when and is ignored.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is CaptureGenderState.GendersLoaded -> {
                // Genders are shown only when the view does not have them yet, so a repeated
                // GendersLoaded state does not redraw them.
                if (binding.contentCaptureGenderView.needsGenders()) {
                    binding.contentCaptureGenderView.showGenders(state, captureGenderViewModel, false)
                }

                // The show-my-profile radio group is rebuilt from scratch each time, so
                // removeAllViews comes first to avoid duplicate buttons.
                state.selectedNames?.let { genderIdentities ->
                    binding.contentCaptureGenderView.setGenderIdentities(genderIdentities, false)
                    binding.showProfileRadioGroup.removeAllViews()
                    editUserViewModel.getGenderOptions().forEach { option ->
                        binding.showProfileRadioGroup.addView(
                            buildShowMyProfileRadioButton(this@EditUserActivity, option, state.showMyProfileToGender),
                        )
                    }
                }
            }
            is CaptureGenderState.GenderIdentitiesReturned -> {
                binding.contentCaptureGenderView.setGenderIdentities(state.selectedNames, false)

                binding.showProfileRadioGroup.removeAllViews()
                editUserViewModel.getGenderOptions().forEach { option ->
                    binding.showProfileRadioGroup.addView(
                        buildShowMyProfileRadioButton(this@EditUserActivity, option, state.showMyProfileToGender?.value),
                    )
                }
            }
            is CaptureGenderState.NoGenderIdentitiesSelected -> {
                binding.contentCaptureGenderView.selectGender(null, false)
            }
            is CaptureGenderState.GenderSelected -> {
                binding.contentCaptureGenderView.selectGender(state.checkedId, false)
            }
            is CaptureGenderState.GenderSaved -> {
                editUserViewModel.dispatchAction(EditUserAction.GenderSaved(state.genderUpdated, state.identitiesUpdated))

                // end() in this class only starts the saves; super.end() is reached from here when
                // the GenderSaved state reports screenFinishing.
                if (state.screenFinishing) {
                    super.end()
                }
            }
        }
    }

    /**
     * Inflated without a parent and configured in code. The button id is the option's value, and
     * it starts checked when that value equals initialChoice: options with values 1, 2 and 3 and
     * initialChoice 2 give three buttons with only id 2 checked.
     */
    private fun buildShowMyProfileRadioButton(
        context: Context?,
        option: ProfileSettingOption,
        initialChoice: Int? = null,
    ): RadioButton =
        LayoutInflater.from(context)
            .inflate(R.layout.include_radio_button_gender_show_my_profile, null)
            .findViewById<RadioButton>(R.id.show_my_profile_radio_button)!!
            .apply {
                context?.let {
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black00,
                        ),
                    )
                    buttonTintList = ContextCompat.getColorStateList(context, R.color.radio_button_tint)
                }
                text = option.name
                option.value?.let {
                    id = it.toInt()
                }
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                if (option.value == initialChoice) {
                    isChecked = true
                }
            }

    /**
     * Routes each command type to its handler. Written and voice prompt commands are handled only
     * when ClickDebouncer.isClickAllowed allows them for their own key with a 500 ms window.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is EditUserCommand.DismissKeyboardCommand -> dismissKeyboard()
            is EditUserCommand.LoadOtherUserItems -> loadOtherUserItems(command.user)
            is EditUserCommand.ShowDimensions -> showDimensions(command.model)
            is EditUserCommand.GoToDimensionsSetup -> navigateToDimensions(command.entry)
            is EditProfileStickerCommand -> handleEditProfileStickerCommands(command)
            is EditUserPhotosCommand.DisplayRequiredPhotosDialog -> displayRequiredPhotosDialog(command.requiredPhotos, command.photoId)
            is EditUserPhotosCommand.LoadPhotoList -> loadPhotoList(command.photoList)
            is EditUserPhotosCommand.PhotoClicked -> photoClicked(command.viewHolder)
            is EditUserPhotosCommand.PhotoLongClicked -> photoLongClicked(command.index, command.viewHolder)
            is EditCurrentInterestCommand.DisplayRequiredInterestDialog ->
                displayDeleteReplaceDialog(
                    command.currentInterestList,
                    command.belowDeleteThreshold,
                    command.interestId,
                )
            is EditCurrentInterestCommand.LoadInterestList -> loadCurrentInterestList(command.currentInterestList)
            is EditCurrentInterestCommand.EmptyInterestSlotClicked -> emptyInterestSlotClicked(command.currentInterestList, command.view)
            is EditCoreValuesCommand.NavigateToSelection -> navigateToCoreValuesSelection()
            is EditCoreValuesCommand.NavigateToExplanation -> navigateToCoreValuesExplanation(command.selectedValues, command.existingExplanation)
            is EditCoreValuesCommand.LoadCoreValuesList -> loadCoreValuesList(command.values, command.explanation)
            is EditCoreValuesCommand.NavigateBackFromCoreValues -> {
                // Pops a single fragment only when one is stacked; SaveCompleteNavigateBack below
                // pops the whole stack instead.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                }
            }
            is EditCoreValuesCommand.SaveCompleteNavigateBack -> {
                // On explanation screen, go back to main edit profile
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            is EditCoreValuesCommand.ShowError -> {
                Toast.makeText(this, command.message, Toast.LENGTH_LONG).show()
            }
            is EditProfileWrittenPromptsCommand -> {
                if (ClickDebouncer.isClickAllowed("WrittenPrompt", 500L)) {
                    handleEditProfileWrittenPromptCommands(command)
                }
            }
            is EditProfileVoicePromptsCommand -> {
                if (ClickDebouncer.isClickAllowed("VoicePrompt", 500L)) {
                    handleEditProfileVoicePromptCommands(command)
                }
            }
            is CaptureGenderCommand -> {
                // Only BeMoreSpecific is acted on: the picker gets the setting's options and the
                // names of the chosen identities, with a null name sent as an empty string, and
                // its result comes back to captureGenderSelectResult.
                when (command) {
                    is CaptureGenderCommand.BeMoreSpecific -> {
                        val intent = SelectProfileSettingActivity.createIntent(
                            context = this,
                            showOnMyProfileVisibility = false,
                            profileSetting = command.profileSetting,
                            allProfileOptions = command.profileSetting.options,
                            selectedOptions = command.chosenGenderIdentities.map { it.name ?: "" },
                        )
                        captureGenderSelectResult.launch(intent)
                        overridePendingTransition(R.anim.fade_in, R.anim.hold)
                    }
                    else -> { }
                }
            }
        }
    }

    /**
     * Stacks the selection fragment over the form in coreValuesFragmentContainer;
     * commitAllowingStateLoss lets the commit go through even after state has been saved, at the
     * cost of the transaction not being restored.
     */
    private fun navigateToCoreValuesSelection() {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.coreValuesFragmentContainer,
                CoreValuesSelectionFragment.newInstance(SourceOrigin.EDIT_USER),
            )
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Added on top of the selection fragment, so a single pop returns to selection and the
     * inclusive pop on save clears both.
     */
    private fun navigateToCoreValuesExplanation(
        selectedValues: List<String>,
        existingExplanation: String?,
    ) {
        // Store selected values in SelectionHolder for explanation screen
        SelectionHolder.setSelectedValues(
            selectedValues.toImmutableList(),
        )

        supportFragmentManager.beginTransaction()
            .add(
                R.id.coreValuesFragmentContainer,
                CoreValuesExplanationFragment.newInstance(
                    SourceOrigin.EDIT_USER,
                    existingExplanation,
                ),
            )
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * The dimensions flow slides in on enter and slides out on pop; the zero exit and pop-enter
     * animations leave the form beneath still. The tag lets the fragment be found by name.
     */
    private fun navigateToDimensions(entry: TileSelection) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_left,
                0,
                0,
                R.anim.slide_out_left,
            )
            .add(
                R.id.coreValuesFragmentContainer,
                DimensionsWrapperFragment.create(entry, EntryPoint.EditProfile),
                "DimensionsWrapperFragment",
            )
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Renders core values in Compose with the configured maximum, then re-runs the anchor scroll
     * when the intent asked for core values, since the section only now has content and height.
     */
    private fun loadCoreValuesList(
        values: ImmutableList<CoreValueDisplay>,
        explanation: String?,
    ) {
        val maxCoreValues = appConfiguration.coreValuesMaxCoreValues.value.toInt()
        binding.coreValuesComposeView.visibility = View.VISIBLE
        binding.coreValuesComposeView.setContent { CoreValuesListContent(values, explanation.orEmpty(), maxCoreValues, this).invoke() }

        if (intent.getStringExtra(ANCHOR_KEY) == ANCHOR_DESTINATION_CORE_VALUES) {
            scrollToAnchorIfNecessary()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleEditProfileWrittenPromptCommands(editProfileWrittenPromptsCommand: EditProfileWrittenPromptsCommand) {
        when (editProfileWrittenPromptsCommand) {
            is EditProfileWrittenPromptsCommand.GoToSelectPrompt -> {
                // The ids of prompts already on the profile are passed as the ids to exclude from
                // the prompt picker.
                val promptIdsToExclude =
                    editProfileWrittenPromptsViewModel.getUserPrompts()?.map { it.editUserPromptId } as ArrayList<Int>
                // A new prompt carries only the display order of the tapped slot; its other fields
                // stay null.
                val prompt = EditUserPrompt(null, editProfileWrittenPromptsCommand.displayOrder, null, null, null, null)
                val intent = SelectPromptActivity.createWrittenPromptIntent(this, prompt, promptIdsToExclude)
                retrieveUserResult.launch(intent)
            }
            is EditProfileWrittenPromptsCommand.EditExistingPromptResponse -> {
                val intent =
                    WritePromptAnswerActivity.createIntent(
                        this,
                        editProfileWrittenPromptsCommand.editUserPrompt,
                    )
                retrieveUserResult.launch(intent)
            }
            is EditProfileWrittenPromptsCommand.ReplaceOrDeletePrompt -> {
                val promptIdsToExclude =
                    editProfileWrittenPromptsViewModel.getUserPrompts()?.map { it.editUserPromptId } as ArrayList<Int>
                val prompt =
                    EditUserPrompt(
                        editProfileWrittenPromptsCommand.editUserPrompt.promptResponse,
                        editProfileWrittenPromptsCommand.editUserPrompt.promptDisplayOrderId,
                        editProfileWrittenPromptsCommand.editUserPrompt.promptTitle,
                        editProfileWrittenPromptsCommand.editUserPrompt.userProfileGuid,
                        editProfileWrittenPromptsCommand.editUserPrompt.editUserPromptId,
                        null,
                    )

                // Bottom sheet offering replace or cancel; replacing opens the picker with the
                // current prompt's fields and the same exclusion list, and the sheet closes once
                // the picker is launched.
                val replaceDeletePromptBinding = DeletePromptBinding.inflate(layoutInflater, null, false)
                val replaceDeletePromptDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)

                replaceDeletePromptBinding.replacePrompt.setOnClickListener {
                    val replacePromptIntent = SelectPromptActivity.createWrittenPromptIntent(this, prompt, promptIdsToExclude)
                    retrieveUserResult.launch(replacePromptIntent)
                    replaceDeletePromptDialog.dismiss()
                }

                replaceDeletePromptBinding.replaceDeletePromptCancel.setOnClickListener {
                    replaceDeletePromptDialog.dismiss()
                }

                replaceDeletePromptDialog.setContentView(replaceDeletePromptBinding.root)
                replaceDeletePromptDialog.show()
            }
            else -> { }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleEditProfileVoicePromptCommands(editProfileVoicePromptsCommand: EditProfileVoicePromptsCommand) {
        when (editProfileVoicePromptsCommand) {
            is EditProfileVoicePromptsCommand.GoToSelectVoicePrompt -> {
                val promptIdsToExclude =
                    editProfileVoicePromptsViewModel.voicePrompts?.map { it.editUserPromptId } as ArrayList<Int>
                val prompt = VoicePrompt(null, editProfileVoicePromptsCommand.displayOrder, null, null, null, null, null)
                val intent = SelectPromptActivity.createVoicePromptIntent(this, prompt, promptIdsToExclude)
                retrieveUserResult.launch(intent)
            }
            is EditProfileVoicePromptsCommand.EditExistingVoicePromptResponse -> {
                val intent =
                    RecordPromptAnswerActivity.newIntent(
                        this,
                        editProfileVoicePromptsCommand.voicePrompt,
                    )
                retrieveUserResult.launch(intent)
            }
            is EditProfileVoicePromptsCommand.ReplaceOrDeleteVoicePrompt -> {
                val promptIdsToExclude =
                    editProfileVoicePromptsViewModel.voicePrompts?.map { it.editUserPromptId } as ArrayList<Int>
                val prompt =
                    VoicePrompt(
                        editProfileVoicePromptsCommand.voicePrompt.promptResponse,
                        editProfileVoicePromptsCommand.voicePrompt.promptDisplayOrderId,
                        editProfileVoicePromptsCommand.voicePrompt.promptTitle,
                        editProfileVoicePromptsCommand.voicePrompt.userProfileGuid,
                        editProfileVoicePromptsCommand.voicePrompt.editUserPromptId,
                        null,
                        null,
                    )

                val replaceVoicePromptBinding = ReplaceVoicePromptBinding.inflate(layoutInflater, null, false)
                val replaceDeletePromptDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)

                replaceVoicePromptBinding.replacePrompt.setOnClickListener {
                    val replacePromptIntent = SelectPromptActivity.createVoicePromptIntent(this, prompt, promptIdsToExclude)
                    retrieveUserResult.launch(replacePromptIntent)
                    replaceDeletePromptDialog.dismiss()
                }

                replaceVoicePromptBinding.deletePrompt.setOnClickListener {
                    // Deleting needs the prompt's userProfileGuid; a null or empty guid skips the
                    // delete but still closes the sheet. If audio is playing, the player is
                    // stopped and released and the waveform reset before the delete is dispatched.
                    if (!prompt.userProfileGuid.isNullOrEmpty()) {
                        if (player?.isPlaying == true) {
                            stopPlayer()
                            resetWaveFormProgress()
                        }
                        editProfileVoicePromptsViewModel.dispatchAction(
                            EditProfileVoicePromptsAction.OnVoicePromptDeleteClicked(prompt.userProfileGuid!!),
                        )
                    }
                    replaceDeletePromptDialog.dismiss()
                }

                replaceVoicePromptBinding.replaceDeletePromptCancel.setOnClickListener {
                    replaceDeletePromptDialog.dismiss()
                }

                replaceDeletePromptDialog.setContentView(replaceVoicePromptBinding.root)
                replaceDeletePromptDialog.show()
            }
            is EditProfileVoicePromptsCommand.PlayVoicePrompt -> {
                play()
            }
            is EditProfileVoicePromptsCommand.PauseVoicePrompt -> {
                pause()
            }
        }
    }

    /**
     * Sticker commands open the options sheet, the sticker search screen, or the dialogs that
     * report how a delete ended.
     */
    private fun handleEditProfileStickerCommands(editProfileStickerCommand: EditProfileStickerCommand) {
        when (editProfileStickerCommand) {
            is EditProfileStickerCommand.ShowEditProfileStickerOptionsDialog -> {
                showEditProfileStickerOptionsDialog()
            }

            is EditProfileStickerCommand.GoToStickers -> {
                retrieveUserResult.launch(StickerSearchActivity.newIntent(this))
            }

            is EditProfileStickerCommand.ShowSuccessfulDeleteDialog -> {
                showSuccessfulStickerDeleteDialog()
            }

            is EditProfileStickerCommand.ShowErrorDeletingDialog -> {
                showErrorDialog()
            }
        }
    }

    private fun resetWaveFormProgress() {
        binding.includeVoicePrompt.waveFormSeekBar.progress = 0f
    }

    /**
     * Pauses without releasing, so the player and its position stay for the next play; the
     * progress job is cancelled so the waveform stops moving.
     */
    private fun pause() {
        player?.let { mediaPlayer ->
            repeatFun?.cancel()
            try {
                mediaPlayer.pause()
            } catch (e: IllegalStateException) {
                Logger.logException(TAG, e, e.message.toString())
            }
            binding.includeVoicePrompt.playBtn.visibility = View.VISIBLE
            binding.includeVoicePrompt.pauseBtn.visibility = View.GONE
        }
    }

    /**
     * Creates and prepares a player only when none exists, using the first voice prompt's response
     * as the data source. The prepared listener sets the completion listener and seeks to
     * currentMediaPosition; failures from prepare or start are logged and the screen carries on.
     */
    private fun play() {
        if (player == null) {
            val mediaPlayer = MediaPlayer()
            player = mediaPlayer
            mediaPlayer.setDataSource(
                editProfileVoicePromptsViewModel.voicePrompts?.firstOrNull()?.promptResponse,
            )
            player?.setAudioAttributes(
                AudioAttributes
                    .Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build(),
            )

            player?.setOnPreparedListener { mp ->
                mp.setOnCompletionListener(this@EditUserActivity)
                mp.seekTo(currentMediaPosition)
            }
            try {
                player?.prepare()
            } catch (e: IOException) {
                Logger.logException(TAG, e, e.message.toString())
            } catch (e: IllegalStateException) {
                Logger.logException(TAG, e, e.message.toString())
            }
        }
        // The duration comes from the first prompt's metadata in seconds. The label is 0: followed
        // by the seconds, so 45 gives 0:45, and the seek bar maximum is set in milliseconds, 45 ×
        // 1000 = 45000, the same unit as the currentPosition values repeatFun writes.
        val durationInSeconds =
            editProfileVoicePromptsViewModel
                .voicePrompts
                ?.firstOrNull()
                ?.metadata
                ?.durationInSeconds
        duration = "0:$durationInSeconds"
        durationInSeconds?.let { binding.includeVoicePrompt.waveFormSeekBar.setMaxProgress(it.times(1000).toFloat()) }
        binding.includeVoicePrompt.waveFormSeekBar.progress = 0f
        try {
            player?.start()
        } catch (e: IllegalStateException) {
            Logger.logException(TAG, e, e.message.toString())
        }
        if (player != null) {
            binding.includeVoicePrompt.playBtn.visibility = View.GONE
            binding.includeVoicePrompt.pauseBtn.visibility = View.VISIBLE
        }
        // A new polling job is started on each play.
        repeatFun = repeatFun()
    }

    /**
     * Loops for as long as the job lives, copying the player's currentPosition into the waveform
     * every 50 ms; it ends only when cancelled or when lifecycleScope is cancelled on destroy.
     */
    private fun repeatFun(): Job =
        lifecycleScope.launch {
            while (true) {
                player?.let { mediaPlayer ->
                    binding.includeVoicePrompt.waveFormSeekBar.progress =
                        (mediaPlayer.currentPosition).toFloat()
                }
                delay(50)
            }
        }

    /**
     * Either hands the photos section to the Compose layout when the feature gate is on, or sizes
     * the classic grid and registers drop targets on it.
     */
    private fun setupPhotoLayout() {
        if (isBodeTelmeLixEnabled()) {
            setupBodeMyPhotosSection()
            return
        }

        // Three columns share the width with four margins. Example: 1080 px wide and 10 dp = 30 px
        // give (1080 − 120) / 3 = 320 px tiles; the prime photo spans 2 × 320 + 30 = 670 px
        // square, photo two is 320 × 670, photos three and four are 320 px tall, and five to seven
        // are 320 px squares.
        val screenWidth = ScreenUtils.getScreenWidth(this)
        val marginTotal = ScreenUtils.dpToPx(this, 10)
        val tileSize = ((screenWidth - marginTotal * 4) / 3).toFloat()

        requireViewById<View>(R.id.photo_prime).layoutParams.width = ((tileSize * 2) + marginTotal).toInt()
        requireViewById<View>(R.id.photo_prime).layoutParams.height = ((tileSize * 2) + marginTotal).toInt()
        requireViewById<View>(R.id.photo_prime).requestLayout()

        requireViewById<View>(R.id.photo_two).layoutParams.width = tileSize.toInt()
        requireViewById<View>(R.id.photo_two).layoutParams.height = ((tileSize * 2) + marginTotal).toInt()

        requireViewById<View>(R.id.photo_three).layoutParams.height = tileSize.toInt()
        requireViewById<View>(R.id.photo_three).requestLayout()

        requireViewById<View>(R.id.photo_four).layoutParams.height = tileSize.toInt()
        requireViewById<View>(R.id.photo_four).requestLayout()

        requireViewById<View>(R.id.photo_two).requestLayout()

        setViewDimens(requireViewById<View>(R.id.photo_five), tileSize.toInt())
        setViewDimens(requireViewById<View>(R.id.photo_six), tileSize.toInt())
        setViewDimens(requireViewById<View>(R.id.photo_seven), tileSize.toInt())

        // The cells from prime to six are drop targets handled by handleDragEvent; the drag itself
        // starts in photoLongClicked.
        with(binding) {
            photoPrime.root.setOnDragListener { v, event ->
                handleDragEvent(v, event)
            }

            photoTwo.root.setOnDragListener { v, event ->
                handleDragEvent(v, event)
            }

            photoThree.root.setOnDragListener { v, event ->
                handleDragEvent(v, event)
            }

            photoFour.root.setOnDragListener { v, event ->
                handleDragEvent(v, event)
            }

            photoFive.root.setOnDragListener { v, event ->
                handleDragEvent(v, event)
            }

            photoSix.root.setOnDragListener { v, event ->
                handleDragEvent(v, event)
            }
        }
    }

    private fun isBodeTelmeLixEnabled(): Boolean = shouldUseBodeTelmeLixUseCase.isEnabled()

    /**
     * Hides the classic grid and its reorder hint, shows the Compose section, and re-runs the
     * photos anchor scroll now that the section is visible.
     */
    private fun setupBodeMyPhotosSection() {
        binding.userPhotos.visibility = View.GONE
        binding.photosReorderHint.visibility = View.GONE
        binding.bodeMyPhotosComposeView.visibility = View.VISIBLE
        binding.bodeMyPhotosComposeView.setContent {
            SwipeTheme {
                BodyPhotosSectionContent(
                    activity = this,
                )
            }
        }

        if (intent.getStringExtra(ANCHOR_KEY) == ANCHOR_DESTINATION_PHOTOS) {
            scrollToAnchorIfNecessary()
        }
    }

    /**
     * Drop-target logic for the photo grid. View tags and drag labels are both the stringified
     * grid index, set in loadGridImage and photoLongClicked. True is returned for every event,
     * which keeps the view receiving the rest of the drag.
     */
    private fun handleDragEvent(
        view: View,
        dragEvent: DragEvent,
    ): Boolean {
        val viewTag = view.tag.toString()
        val draggedLabel: CharSequence = dragEvent.clipDescription?.label ?: ""

        when {
            // The cell being dragged sees its own index as the label and does nothing, so dropping
            // a photo back on itself is a no-op.
            viewTag == draggedLabel -> {
                return true
            }
            view.tag.toString().toIntOrNull() != null -> {
                val photoIndex = view.tag.toString().toInt()
                // Empty cells, whose index is at or past photoCount, accept the drag but neither
                // highlight nor take the drop; with 3 photos, cells 3 to 5 stay inert.
                if (photoIndex >= editUserPhotoViewModel.photoCount) {
                    return true
                }
                // The red rectangle marks the cell under the finger: shown on enter, hidden on
                // exit and on drop.
                val redRectangle = view.findViewById<View>(R.id.red_rect) ?: return true
                when (dragEvent.action) {
                    DragEvent.ACTION_DRAG_ENTERED -> {
                        redRectangle.visibility = View.VISIBLE
                    }

                    DragEvent.ACTION_DRAG_EXITED -> {
                        redRectangle.visibility = View.INVISIBLE
                    }

                    DragEvent.ACTION_DROP -> {
                        redRectangle.visibility = View.INVISIBLE
                        // Get the label from the dragged view.
                        val draggedPhotoLocation =
                            dragEvent.clipDescription.label.toString().toIntOrNull()
                        // A label that is not a number is ignored; otherwise the view model moves
                        // the photo from the dragged index to this one, so dragging cell 2 onto
                        // cell 0 calls movePhoto(2, 0).
                        if (draggedPhotoLocation != null) {
                            editUserPhotoViewModel.movePhoto(draggedPhotoLocation, photoIndex)
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Uses the layout's toolbar as the action bar with an up arrow; taps on that arrow arrive in
     * onOptionsItemSelected as android.R.id.home.
     */
    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar

        toolbar.title = getString(R.string.edit_your_profile)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Stops, releases and drops the player, so the next play builds a fresh one; position tracking
     * is cancelled first and the buttons return to the play state. A stop that throws is logged
     * and release still runs.
     */
    private fun stopPlayer() {
        player?.let { mediaPlayer ->
            repeatFun?.cancel()
            try {
                mediaPlayer.stop()
            } catch (e: IllegalStateException) {
                Logger.logException(TAG, e, e.message.toString())
            }
            mediaPlayer.release()
            player = null
            binding.includeVoicePrompt.playBtn.visibility = View.VISIBLE
            binding.includeVoicePrompt.pauseBtn.visibility = View.GONE
        }
    }

    /**
     * Prepares a player for the first voice prompt whenever that prompt has a display order id,
     * releasing any earlier player first so only one is held. The waveform is drawn from the
     * prompt's normalized samples converted to ints.
     */
    private fun setupVoicePrompts() {
        editProfileVoicePromptsViewModel.voicePrompts?.firstOrNull()?.promptDisplayOrderId?.let {
            player?.release()
            player = MediaPlayer()
            player?.setDataSource(editProfileVoicePromptsViewModel.voicePrompts?.firstOrNull()?.promptResponse)

            val normalizedWaveFormList = editProfileVoicePromptsViewModel.voicePrompts?.firstOrNull()?.metadata?.normalizedWaveForm
            val normalizedWaveFormIntArray: IntArray? = normalizedWaveFormList?.map { it.toInt() }?.toIntArray()
            normalizedWaveFormIntArray?.let { binding.includeVoicePrompt.waveFormSeekBar.setSampleFrom(it) }

            // A change made by the user stores the new position and seeks the player; progress
            // written by repeatFun arrives with fromUser false and is ignored.
            binding.includeVoicePrompt.waveFormSeekBar.onProgressChanged =
                object : SeekBarOnProgressChanged {
                    override fun onProgressChanged(
                        waveformSeekBar: WaveformSeekBar,
                        progress: Float,
                        fromUser: Boolean,
                    ) {
                        if (fromUser) {
                            currentMediaPosition = progress.toInt()
                            player?.seekTo(currentMediaPosition)
                        }
                    }
                }

            binding.includeVoicePrompt.waveFormSeekBar.isEnabled = false

            player?.setOnCompletionListener(this)

            try {
                player?.prepare()
            } catch (e: IOException) {
                Logger.logException(TAG, e, e.message.toString())
            } catch (e: IllegalStateException) {
                Logger.logException(TAG, e, e.message.toString())
            }
        }
    }

    /**
     * Playback finished: the player is released and the next play starts from 0.
     */
    override fun onCompletion(mediaPLayer: MediaPlayer?) {
        stopPlayer()
        currentMediaPosition = 0
    }

    /**
     * Fans a loaded user out to every section. Photos and interests reload each time, while
     * attributes load only while their container is still empty, so later refreshes leave the
     * existing rows in place.
     */
    private fun loadOtherUserItems(user: User) {
        editUserPhotoViewModel.loadPhotos(user)

        editCurrentInterestViewModel.loadCurrentInterests(user)

        if (appConfiguration.profileAttributesEnabled.value) {
            if (binding.profileAttributes.childCount == 0) {
                observeUserProfileAttributesState()

                showUserAttributesViewModel.loadProfileSettings(user.userProfileAttributes)
            }
        }

        if (appConfiguration.stickersEnabled.value) {
            editProfileStickerViewModel.onStickersLoaded(user.userStickers, resources)
        }

        // Prompts are loaded when either the config flag or the Prompts A/B test is on for the
        // current user id.
        if (appConfiguration.promptsEnabled.value || AbTest.Prompts.isEnabledFor(userIdProvider.getUserId())) {
            editProfileWrittenPromptsViewModel.loadPrompts(resources, user.userPrompts)
        }

        handleShouldNavToDordaRia(user.dordaRia.toMutableList())
        if (appConfiguration.promptsEnabled.value || AbTest.Prompts.isEnabledFor(userIdProvider.getUserId())) {
            // Voice prompts are reloaded and the player rebuilt only when nothing is playing, so a
            // refresh does not cut off current playback.
            if (player?.isPlaying != true) {
                editProfileVoicePromptsViewModel.loadVoicePrompts(resources, user.userPrompts)
                setupVoicePrompts()
                resetWaveFormProgress()
            }
        }

        // The responses of the attribute with id 256 are read as the gender identities, and its
        // showOnProfile flag defaults to false when the attribute is missing.
        val genderIdentityAttribute = user.userProfileAttributes.firstOrNull { it.id == 256 }
        val genderIdentities = genderIdentityAttribute?.responses?.mapNotNull { it.value }
        val showGenderIdentitiesOnProfile = genderIdentityAttribute?.showOnProfile ?: false
        captureGenderViewModel.initialize(
            resources,
            user.gender.value,
            genderIdentities,
            showGenderIdentitiesOnProfile,
        )
        binding.contentCaptureGenderView.bind(
            this,
            captureGenderViewModel,
        )

        initSensitiveDisclosure()
        hideCaptureGenderPromptHeader()

        // Core values receive the user only when their config flag is on.
        if (appConfiguration.coreValuesEnabled.value) {
            editCoreValuesViewModel.onUserUpdated(user)
        }
    }

    private fun hideCaptureGenderPromptHeader() {
        binding.contentCaptureGenderView.hidePromptHeader()
    }

    /**
     * Fills the six interest slots from the list, slot n showing item n; a null list leaves the
     * slots unchanged, but the upload spinners below are still applied.
     */
    private fun loadCurrentInterestList(currentInterestList: List<CurrentInterest>?) {
        if (currentInterestList != null) {
            with(binding.currentInterestOne) {
                loadCurrentInterest(
                    root,
                    currentInterestImg,
                    close,
                    uploadInProgress,
                    interestContainer,
                    emptyCurrentInterestContainer,
                    currentInterestList,
                    0,
                )
            }
            with(binding.currentInterestTwo) {
                loadCurrentInterest(
                    root,
                    currentInterestImg,
                    close,
                    uploadInProgress,
                    interestContainer,
                    emptyCurrentInterestContainer,
                    currentInterestList,
                    1,
                )
            }
            with(binding.currentInterestThree) {
                loadCurrentInterest(
                    root,
                    currentInterestImg,
                    close,
                    uploadInProgress,
                    interestContainer,
                    emptyCurrentInterestContainer,
                    currentInterestList,
                    2,
                )
            }
            with(binding.currentInterestFour) {
                loadCurrentInterest(
                    root,
                    currentInterestImg,
                    close,
                    uploadInProgress,
                    interestContainer,
                    emptyCurrentInterestContainer,
                    currentInterestList,
                    3,
                )
            }
            with(binding.currentInterestFive) {
                loadCurrentInterest(
                    root,
                    currentInterestImg,
                    close,
                    uploadInProgress,
                    interestContainer,
                    emptyCurrentInterestContainer,
                    currentInterestList,
                    4,
                )
            }
            with(binding.currentInterestSix) {
                loadCurrentInterest(
                    root,
                    currentInterestImg,
                    close,
                    uploadInProgress,
                    interestContainer,
                    emptyCurrentInterestContainer,
                    currentInterestList,
                    5,
                )
            }
        }
        // Spinners go in the slots right after the loaded interests. Example: 2 interests and 3
        // uploads show spinners in slots 2, 3 and 4; indices past 5 have no slot and are skipped
        // by the when.
        if (editCurrentInterestViewModel.uploadInProgressCount.value.toInt() > 0) {
            with(editCurrentInterestViewModel) {
                val size = currentInterests.size
                for (i in size until size + uploadInProgressCount.value.toInt()) {
                    when (i) {
                        0 -> binding.currentInterestOne.uploadInProgress.visibility = View.VISIBLE
                        1 -> binding.currentInterestTwo.uploadInProgress.visibility = View.VISIBLE
                        2 -> binding.currentInterestThree.uploadInProgress.visibility = View.VISIBLE
                        3 -> binding.currentInterestFour.uploadInProgress.visibility = View.VISIBLE
                        4 -> binding.currentInterestFive.uploadInProgress.visibility = View.VISIBLE
                        5 -> binding.currentInterestSix.uploadInProgress.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun showErrorDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.something_went_wrong)).setTitle(R.string.image_upload_failed)

        builder.setPositiveButton(R.string.ok, null)

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Fills the six grid cells from the list and tags each with its index; a null list leaves the
     * cells as they are.
     */
    private fun loadPhotoList(photoList: List<UserPhotosV2GetResponse>?) {
        if (photoList != null) {
            with(binding.photoPrime) {
                loadGridImage(root, photo, close, uploadInProgress, photoList, 0)
            }
            with(binding.photoTwo) {
                loadGridImage(root, photo, close, uploadInProgress, photoList, 1)
            }
            with(binding.photoThree) {
                loadGridImage(root, photo, close, uploadInProgress, photoList, 2)
            }
            with(binding.photoFour) {
                loadGridImage(root, photo, close, uploadInProgress, photoList, 3)
            }
            with(binding.photoFive) {
                loadGridImage(root, photo, close, uploadInProgress, photoList, 4)
            }
            with(binding.photoSix) {
                loadGridImage(root, photo, close, uploadInProgress, photoList, 5)
            }
        }
        // The observer is added on the first call only; it shows spinners in the cells that follow
        // the current photos, so 4 photos and 2 uploads light cells 4 and 5.
        if (isUploadCountObserved) return
        isUploadCountObserved = true
        editUserPhotoViewModel.uploadInProgressCount.observe(this) { shouldShowUploadInProgressCount ->
            if (shouldShowUploadInProgressCount > 0) {
                val size = editUserPhotoViewModel.photos.size
                for (i in size until size + shouldShowUploadInProgressCount) {
                    when (i) {
                        0 -> binding.photoPrime.uploadInProgress.visibility = View.VISIBLE
                        1 -> binding.photoTwo.uploadInProgress.visibility = View.VISIBLE
                        2 -> binding.photoThree.uploadInProgress.visibility = View.VISIBLE
                        3 -> binding.photoFour.uploadInProgress.visibility = View.VISIBLE
                        4 -> binding.photoFive.uploadInProgress.visibility = View.VISIBLE
                        5 -> binding.photoSix.uploadInProgress.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Loads the photo at index into the cell through GenderPlaceholderImageCallback, which also
     * receives the close button and spinner; an index outside the list clears the image and hides
     * close. The tag is set in both cases because drag and drop read it.
     */
    private fun loadGridImage(
        photoContainer: View,
        photo: ImageView,
        close: ImageView,
        uploadInProgress: ProgressBar,
        photoList: List<UserPhotosV2GetResponse>,
        index: Int,
    ) {
        if (index >= 0 && index < photoList.size) {
            val imageLoadCallback2 =
                GenderPlaceholderImageCallback(
                    photo,
                    close,
                    uploadInProgress,
                )
            imageLoader.loadImage(
                null,
                imageLoadCallback2,
                trackingCode = "CapturePhotoFragment",
                url = photoList[index].uri,
                contentDescription = "Capture Photo Image - Edit Profile",
                photoType = PhotoType.FACE_PHOTO,
            )
        } else {
            photo.setImageBitmap(null)
            close.visibility = View.GONE
        }
        photoContainer.tag = index
    }

    /**
     * Same slot logic as loadGridImage for interests: a filled slot loads its image, title and
     * icon, while an empty one shows the empty container and hides the interest content with
     * INVISIBLE, so the slot keeps its size.
     */
    private fun loadCurrentInterest(
        containerView: View,
        currentInterestImg: ImageView,
        close: ImageView,
        uploadInProgress: ProgressBar,
        interestContainer: View,
        emptyCurrentInterestContainer: View,
        currentInterestList: List<CurrentInterest>,
        index: Int,
    ) {
        if (index >= 0 && index < currentInterestList.size) {
            val imageLoadCallback =
                ProfileImageCallback(
                    currentInterestImg,
                    close,
                    uploadInProgress,
                    interestContainer,
                    emptyCurrentInterestContainer,
                )
            imageLoader.loadImage(
                null,
                imageLoadCallback,
                trackingCode = "DordaRiaImage",
                url = currentInterestList[index].img,
            )
            loadCurrentInterestTitleAndIcon(currentInterestList, index)
        } else {
            currentInterestImg.setImageBitmap(null)
            close.visibility = View.GONE
            interestContainer.visibility = View.INVISIBLE
            emptyCurrentInterestContainer.visibility = View.VISIBLE
        }

        containerView.tag = index
    }

    /**
     * Maps the index to the matching slot binding; an index outside 0..5 sets nothing.
     */
    private fun loadCurrentInterestTitleAndIcon(
        currentInterestList: List<CurrentInterest>,
        index: Int,
    ) {
        when (index) {
            0 -> {
                binding.currentInterestOne.dordaRiaTitle.text = currentInterestList[0].name
                loadCurrentInterestIcon(currentInterestList, index, binding.currentInterestOne.dordaRiaIcon)
            }
            1 -> {
                binding.currentInterestTwo.dordaRiaTitle.text = currentInterestList[1].name
                loadCurrentInterestIcon(currentInterestList, index, binding.currentInterestTwo.dordaRiaIcon)
            }
            2 -> {
                binding.currentInterestThree.dordaRiaTitle.text = currentInterestList[2].name
                loadCurrentInterestIcon(currentInterestList, index, binding.currentInterestThree.dordaRiaIcon)
            }
            3 -> {
                binding.currentInterestFour.dordaRiaTitle.text = currentInterestList[3].name
                loadCurrentInterestIcon(currentInterestList, index, binding.currentInterestFour.dordaRiaIcon)
            }
            4 -> {
                binding.currentInterestFive.dordaRiaTitle.text = currentInterestList[4].name
                loadCurrentInterestIcon(currentInterestList, index, binding.currentInterestFive.dordaRiaIcon)
            }
            5 -> {
                binding.currentInterestSix.dordaRiaTitle.text = currentInterestList[5].name
                loadCurrentInterestIcon(currentInterestList, index, binding.currentInterestSix.dordaRiaIcon)
            }
        }
    }

    /**
     * The icon loads straight into iconView with no callback.
     */
    private fun loadCurrentInterestIcon(
        currentInterestList: List<CurrentInterest>,
        index: Int,
        iconView: ImageView,
    ) {
        imageLoader.loadImage(
            iconView,
            null,
            trackingCode = "GenericImageBindingAdapterImage",
            url = currentInterestList[index].categoryIconUrl,
        )
    }

    /**
     * LoadingState does nothing; content states build the rows, changed states update them in
     * place, and a selected state opens the matching editor.
     */
    private fun observeUserProfileAttributesState() {
        showUserAttributesViewModel.profileAttributesState.observe(this) { state ->
            when (state) {
                is ProfileSettingsUiState.LoadingState -> {
                }
                is ProfileSettingsUiState.InitialState -> {
                    // Handle Error State
                    showErrorDialog()
                }
                is ProfileSettingsUiState.ContentState -> {
                    showProfileAttributes(state.profileSettingCategories, state.importantProfileAttributes)
                }
                is ProfileSettingsUiState.ChangedState -> {
                    updateProfileAttributes(state.profileSettingCategories, state.importantProfileAttributes, state.changesWereMade)
                }
                is ProfileSettingsUiState.SelectedState -> {
                    profileAttributeSelected(state.profileSettingSelected)
                }
            }
        }
    }

    /**
     * Enabled for the activity's whole life, so back presses never reach the default handling;
     * with no fragment stacked it calls circleExit.
     */
    private val exitOnBackCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    circleExit()
                }
            }
        }

    /**
     * The toolbar's up arrow exits directly through circleExit, without popping stacked fragments
     * the way the back callback does.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                circleExit()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Closes the keyboard if it is open and still opens the currently-into flow, unlike
     * photoClicked, which stops after closing the keyboard.
     */
    private fun emptyInterestSlotClicked(
        currentInterestList: List<CurrentInterest>?,
        parentView: View?,
    ) {
        if (isKeyboardOpen) {
            dismissKeyboard()
        }
        launchCaptureDordaRia(currentInterestList)
    }

    /**
     * A tap while the keyboard is open only dismisses the keyboard. Otherwise a cell whose image
     * has no drawable opens the source selector, and a tap on a filled cell does nothing here.
     */
    private fun photoClicked(viewHolder: View) {
        if (isKeyboardOpen) {
            dismissKeyboard()
            return
        }
        val image = viewHolder.findViewById<View>(R.id.photo_image) as ImageView
        if (image.drawable == null) {
            showSourceSelector()
        }
    }

    /**
     * Hides the soft keyboard only when the input method reports it is accepting text, using the
     * focused view's window token.
     */
    private fun dismissKeyboard() {
        val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isAcceptingText) imm.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
    }

    /**
     * A drag starts only when no upload is running and the cell holds a photo. The clip label is
     * the cell's tag, its grid index, which handleDragEvent reads back on drop.
     */
    private fun photoLongClicked(
        index: Int,
        viewHolder: View,
    ) {
        if (editUserPhotoViewModel.isUploadInProgress.value == false && index < editUserPhotoViewModel.photoCount) {
            val shadowBuilder = View.DragShadowBuilder(viewHolder)
            viewHolder.startDragAndDrop(ClipData.newPlainText(viewHolder.tag.toString(), "The Text"), shadowBuilder, null, 0)
        }
    }

    /**
     * Leaving the screen: saves changed attributes, dispatches UpdateUser and SaveGender, and sets
     * RESULT_OK if anything changed; the activity itself is closed later, from the GenderSaved
     * state.
     */
    override fun end() {
        updateAttributes()

        editUserViewModel.dispatchAction(EditUserAction.UpdateUser)
        captureGenderViewModel.dispatchAction(CaptureGenderAction.SaveGender(true))
        userUpdatedProfile()
    }

    /**
     * With no photo to replace the crop result is treated as an upload, otherwise as a
     * replacement; requestCodeForPhotosForOlderSdkVersions below makes the same choice for the
     * legacy picker codes.
     */
    private fun requestCodeForPhotosV2UploadOrReplace(): Int =
        if (mPhotoIdToReplace.isNullOrEmpty()) REQUEST_IMAGE_CROP_V2 else REQUEST_IMAGE_CROP_V2_REPLACE_ONLY_PHOTO

    private fun requestCodeForPhotosForOlderSdkVersions(): Int =
        if (mPhotoIdToReplace.isNullOrEmpty()) {
            REQUEST_IMAGE_CROP_BELOW_ANDROID_VERSION_11
        } else {
            REQUEST_IMAGE_CROP_REPLACE_ONLY_PHOTO_BELOW_ANDROID_VERSION_11
        }

    /**
     * The IxriLin destination uses ScrollAnchor because its row appears late and moves as other
     * sections load; the other destinations get one smooth scroll to the section's top.
     */
    private fun scrollToAnchorIfNecessary() {
        if (intent.getStringExtra(ANCHOR_KEY) == ANCHOR_DESTINATION_MARRIAGE_TIMELINE) {
            attachIxriLinAnchorIfReady()
            return
        }

        val anchorView =
            when (intent.getStringExtra(ANCHOR_KEY)) {
                ANCHOR_DESTINATION_PROMPTS -> binding.promptsContainer
                ANCHOR_DESTINATION_PHOTOS -> {
                    if (isBodeTelmeLixEnabled()) {
                        binding.bodeMyPhotosComposeView
                    } else {
                        binding.userPhotos
                    }
                }
                ANCHOR_DESTINATION_CORE_VALUES -> binding.coreValuesComposeView
                else -> null
            }

        // No anchor extra, or one that names no section: nothing to scroll.
        anchorView ?: return

        lifecycleScope.launch {
            binding.editProfileScrollview.smoothScrollTo(0, anchorView.topRelativeTo(binding.editProfileScrollview))
        }
    }

    /**
     * Sums the top offsets of this view and its parents up to [ancestor].
     */
    private fun View.topRelativeTo(ancestor: View): Int {
        // Walks up the parent chain adding each top. Example: a row with top 40 inside a container
        // with top 900 that sits directly in the scroll view gives 940. If the ancestor is never
        // met, the walk stops at the first parent that is not a View and returns the sum so far.
        var offset = 0
        var current: View? = this
        while (current !== ancestor) {
            offset += current!!.top
            current = current.parent as? View ?: break
        }
        return offset
    }

    override val isLightModeOnly: Boolean
        get() = true

    /**
     * Picks the title from the number of required photos and offers the required-photo sources;
     * the chosen index is forwarded with the photo id resolved by the view model.
     */
    private fun displayRequiredPhotosDialog(
        requiredNumberOfPhotos: Int,
        photoIdToReplace: String?,
    ) {
        val titleResId: Int =
            when (requiredNumberOfPhotos) {
                TWO_PHOTO_TEST -> R.string.add_replace_photos_two_required
                THREE_PHOTO_TEST -> R.string.add_replace_photos_three_required
                else -> R.string.add_replace_photos_one_required
            }
        val addReplacePhotos =
            AlertDialog.Builder(this)
                .setTitle(getString(titleResId))
                .setItems(R.array.edit_profile_image_sources_required) { dialog: DialogInterface, index: Int ->
                    mediaSelected(dialog, index, editUserPhotoViewModel.resolvePhotoIdToReplace(photoIdToReplace))
                }
                .create()
        // The title view exists only once the dialog is shown, so it is looked up in the show
        // listener and allowed to wrap to three lines.
        addReplacePhotos.setOnShowListener { _: DialogInterface? ->
            val addReplaceText: TextView? =
                addReplacePhotos.findViewById(R.id.alertTitle)
            if (addReplaceText != null) {
                addReplaceText.maxLines = 3
                addReplaceText.setSingleLine(false)
            }
        }
        addReplacePhotos.show()
    }

    /**
     * Records the source and the photo id first, so the later crop round trip can pick its request
     * code. Index 0 is the camera, 1 the gallery, and any other index only closes the dialog.
     */
    private fun mediaSelected(
        di: DialogInterface,
        which: Int,
        photoUri: String? = null,
    ) {
        mPhotoIdToReplace = photoUri
        currentSelectedMedia = which

        when (which) {
            0 -> {
                launchCameraOrPermissionRequest()
                di.dismiss()
                return
            }

            1 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Replacing allows one photo; adding allows remainingPhotoSlots. When
                    // remainingPhotoSlots is 1, the single-pick launcher is used just as for a
                    // replacement.
                    val maxLimit =
                        if (photoUri != null) {
                            ONE_PHOTO_CONTROL
                        } else {
                            editUserPhotoViewModel.remainingPhotoSlots
                        }

                    // When the system photo picker is available it is started directly,
                    // single-select or multi-select with EXTRA_PICK_IMAGES_MAX; otherwise the
                    // PhotoPickerContract launcher is used with the same limit.
                    if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(this@EditUserActivity)) {
                        if (maxLimit == ONE_PHOTO_CONTROL) {
                            pickSingleMediaLauncher.launch(
                                Intent(
                                    MediaStore.ACTION_PICK_IMAGES,
                                ).apply {
                                    type = "image/*"
                                },
                            )
                        } else {
                            pickMultipleMediaLauncher.launch(
                                Intent(
                                    MediaStore.ACTION_PICK_IMAGES,
                                ).apply {
                                    type = "image/*"
                                    putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxLimit)
                                },
                            )
                            Logger.error("Max Pick Media", MediaStore.getPickImagesMaxLimit().toString())
                        }
                    } else {
                        photoPicker.launch(
                            PhotoPickerContract.PhotoPickerRequest(
                                PhotoPickerContract.PickerMediaType.IMAGES_ONLY,
                                maxLimit,
                            ),
                        )
                    }
                } else {
                    // Below Android 11 the in-app picker is used, and its result returns to
                    // onActivityResult under the legacy upload or replace code.
                    val photoPickerIntent =
                        PhotoPickerActivity.createIntent(
                            this, PhotoSource.DEVICE,
                        )
                    startActivityForResult(photoPickerIntent, requestCodeForPhotosForOlderSdkVersions())
                }
                di.dismiss()
                return
            }

            else -> {
                di.dismiss()
            }
        }
    }

    /**
     * RESULT_OK is set when attributes, unsaved user edits or gender changed; otherwise no result
     * is set here.
     */
    private fun userUpdatedProfile() {
        if (hasUpdatedUserAttributes || editUserViewModel.hasUnsavedChanges || captureGenderViewModel.getHasUserUpdatedGender()) {
            setResult(RESULT_OK)
        }
    }

    /**
     * On grant the camera opens. On denial the settings dialog appears only when the system would
     * no longer show a rationale, as after a denial with do not ask again; a denial that still
     * allows a rationale does nothing.
     */
    private fun registerPermissionCallback() {
        requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) { result ->
                if (result) {
                    launchCamera()
                } else {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        showGoToSettingsDialog()
                    }
                }
            }
    }

    /**
     * Opens this app's details page in system settings through a package URI; a failure to start
     * it is logged instead of being thrown.
     */
    private fun showGoToSettingsDialog() =
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.error_camera_permission_denied))
            .setMessage(getString(R.string.go_to_settings_message))
            .setPositiveButton(getString(R.string.go_to_settings)) { p0, p1 ->
                p0!!.dismiss()
                try {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                } catch (e: Exception) {
                    Logger.logException("SwipeApplication", e, e.message ?: "")
                }
            }
            .setNegativeButton(android.R.string.cancel) { p0, p1 ->
                p0!!.dismiss()
            }
            .create()
            .show()

    /**
     * Opens the camera if the permission is held, otherwise requests it; the answer continues in
     * the callback from registerPermissionCallback.
     */
    private fun launchCameraOrPermissionRequest() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            launchCamera()
        } else {
            requestPermissionLauncher?.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The file is created before the capture intent so the camera writes into it, and its path is
     * stored first because the result handler reads the image from that path. If no file can be
     * created, nothing is launched.
     */
    private fun launchCamera() {
        val photoFile: File? = CameraFileHelper.createImageFile(this)
        photoFile?.also {
            currentPhotoPath = it.absolutePath
            val intent = Intent(CameraFileHelper.createCaptureIntent(this, it))
            cameraMediaLauncher.launch(intent)
        }
    }

    /**
     * Source selector for an empty cell; no photo id is passed, so the pick is treated as an
     * upload.
     */
    private fun showSourceSelector() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.upload_photos)

        builder.setItems(R.array.edit_profile_image_sources) { di, which ->
            mediaSelected(di, which)
        }
        builder.create().show()
    }

    /**
     * Shows the dimensions section and renders it in Compose from the given tile state.
     */
    private fun showDimensions(model: DimensionTileState) {
        binding.dimensionsComposeView.visibility = View.VISIBLE

        binding.dimensionsComposeView.setContent {
            DimensionsSection(model, this)
        }
    }

    /**
     * Each entry acts by its index in the array: replace reopens sticker search, delete asks for
     * confirmation, and cancel only closes.
     */
    private fun showEditProfileStickerOptionsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setItems(
            R.array.edit_profile_sticker_options,
        ) { dialog, which ->
            when (which) {
                REPLACE_STICKER_INDEX -> {
                    retrieveUserResult.launch(StickerSearchActivity.newIntent(this))
                    dialog.dismiss()
                }

                DELETE_STICKER_INDEX -> {
                    showStickerDeleteConfirmationDialog()
                    dialog.dismiss()
                }

                CANCEL_STICKER_INDEX -> {
                    dialog.dismiss()
                }
            }
        }

        builder.show()
    }

    /**
     * Confirming dispatches the delete and shows a short toast; the outcome returns later as a
     * success or error command.
     */
    private fun showStickerDeleteConfirmationDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.delete_sticker_question)
        builder.setMessage(R.string.are_you_sure_delete_sticker)

        builder.setPositiveButton(
            R.string.yes_capitalized,
        ) { dialog, which ->
            editProfileStickerViewModel.dispatchAction(EditProfileStickerAction.OnDeleteProfileStickerTapped)
            Toast.makeText(
                this,
                R.string.deleting_sticker,
                Toast.LENGTH_SHORT,
            ).show()
            dialog.dismiss()
        }

        builder.setNegativeButton(
            R.string.no_capitalized,
        ) { dialog, which -> dialog.dismiss() }

        builder.show()
    }

    /**
     * Clears the sticker section locally by passing an empty list, then tells the user the delete
     * succeeded.
     */
    private fun showSuccessfulStickerDeleteDialog() {
        editProfileStickerViewModel.onStickersLoaded(emptyList(), resources)

        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.sticker_deleted_title)
        builder.setMessage(R.string.sticker_deleted_message)

        builder.setPositiveButton(
            R.string.ok,
        ) { dialog, which ->
            dialog.dismiss()
        }

        builder.show()
    }

    /**
     * Replace is offered in both cases; delete is hidden when the command reports the list is
     * below its delete threshold, leaving only replace and cancel.
     */
    private fun displayDeleteReplaceDialog(
        currentInterestList: List<CurrentInterest>?,
        belowDeleteThreshold: Boolean,
        selectedCurrentInterestId: String?,
    ) {
        val deleteReplaceInterestBinding = DeleteReplaceInterestBinding.inflate(layoutInflater, null, false)
        val deleteReplaceInterestDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)

        if (belowDeleteThreshold) {
            deleteReplaceInterestBinding.replaceDeletePromptContainer.visibility = View.VISIBLE
            deleteReplaceInterestBinding.deletePromptContainer.visibility = View.GONE
        } else {
            deleteReplaceInterestBinding.replaceDeletePromptContainer.visibility = View.VISIBLE
            deleteReplaceInterestBinding.deletePromptContainer.visibility = View.VISIBLE
        }

        deleteReplaceInterestBinding.replaceInterest.setOnClickListener {
            deleteReplaceInterestDialog.dismiss()
            launchCaptureDordaRia(currentInterestList, selectedCurrentInterestId)
        }

        deleteReplaceInterestBinding.deleteInterest.setOnClickListener {
            deleteReplaceInterestDialog.dismiss()
            editCurrentInterestViewModel.dispatchAction(EditCurrentInterestAction.DeleteCurrentInterest(selectedCurrentInterestId))
        }

        deleteReplaceInterestBinding.cancel.setOnClickListener {
            deleteReplaceInterestDialog.dismiss()
        }

        deleteReplaceInterestDialog.setContentView(deleteReplaceInterestBinding.root)
        deleteReplaceInterestDialog.show()
    }

    /**
     * Makes the view a square with the given side.
     */
    private fun setViewDimens(
        view: View,
        width: Int,
    ) {
        view.layoutParams.width = width
        view.layoutParams.height = width
        view.requestLayout()
    }

    /**
     * Does nothing for an empty list. Otherwise it waits 300 ms, then starts the cropper with a
     * request code chosen at that moment from mPhotoIdToReplace.
     */
    private fun launchCropActivityV2(uriStringList: ArrayList<String>) {
        if (uriStringList.size > 0) {
            lifecycleScope.launch {
                delay(300)
                val startingIntent = requestCodeForPhotosV2UploadOrReplace()

                // With the square cropper on, photos get a 1x1 primary crop and a 2x3 secondary
                // one; otherwise only a 2x3 crop.
                val primaryCropRatio: UserPhotosV3CropType
                val secondaryCropRatio: UserPhotosV3CropType?

                if (appConfiguration.squareCropperEnabled.value) {
                    primaryCropRatio = UserPhotosV3CropType.Crop1x1
                    secondaryCropRatio = UserPhotosV3CropType.Crop2x3
                } else {
                    primaryCropRatio = UserPhotosV3CropType.Crop2x3
                    secondaryCropRatio = null
                }

                startActivityForResult(
                    PhotoCropActivityV2.createIntent(
                        this@EditUserActivity,
                        uriStringList,
                        primaryCropRatio,
                        secondaryCropRatio,
                    ),
                    startingIntent,
                )
            }
        }
    }

    /**
     * Handles results still sent through startActivityForResult: the V2 cropper and the legacy
     * picker. Upload codes pass the parsed crops to uploadPhotos, replace codes pass them with
     * mPhotoIdToReplace to replacePhoto, and results that are not RESULT_OK or carry no data are
     * ignored.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CROP_V2 && resultCode == RESULT_OK) {
            if (data != null) {
                val images: List<ImageWithCrops> = PhotoCropIntentParser.parsePhotoCropsFromIntent(data)
                editUserPhotoViewModel.uploadPhotos(images, currentSelectedMedia)
            }
        } else if ((
                requestCode == REQUEST_IMAGE_CROP_V2_REPLACE_ONLY_PHOTO ||
                    requestCode == REQUEST_IMAGE_CROP_REPLACE_ONLY_PHOTO_BELOW_ANDROID_VERSION_11
            ) && resultCode == RESULT_OK
        ) {
            if (data != null) {
                val images: List<ImageWithCrops> = PhotoCropIntentParser.parsePhotoCropsFromIntent(data)
                editUserPhotoViewModel.replacePhoto(images, mPhotoIdToReplace, currentSelectedMedia)
            }
        } else if (requestCode == REQUEST_IMAGE_CROP_BELOW_ANDROID_VERSION_11 && resultCode == RESULT_OK && data != null) {
            val images: List<ImageWithCrops> = PhotoCropIntentParser.parsePhotoCropsFromIntent(data)
            editUserPhotoViewModel.uploadPhotos(images, currentSelectedMedia)
        }
    }

    /**
     * Rebuilds every attribute row from scratch: clears the containers and the row view models,
     * puts AppUseIntent attributes in the looking-for area and the other important ones in the
     * important area, then adds each category header followed by its rows.
     */
    private fun showProfileAttributes(
        profileSettingCategories: List<ProfileSettingCategory>,
        importantProfileAttributes: List<ProfileSetting>,
    ) {
        binding.profileAttributes.removeAllViews()
        binding.importantProfileAttributes.removeAllViews()
        userAttributeViewModels.clear()

        val lookingForAttrs = importantProfileAttributes.filter { it.id == ProfileAttributeId2.AppUseIntent.value }
        val importantProfileAttrs2 = importantProfileAttributes.filter { it.id != ProfileAttributeId2.AppUseIntent.value }

        if (lookingForAttrs.isNotEmpty()) {
            showProfileAttributesForCategory(
                profileSettings = lookingForAttrs,
                profileAttributesParent = binding.lookingForAttribute,
                isLookingForLayout = true,
            )
        }

        if (importantProfileAttrs2.isNotEmpty()) {
            showProfileAttributesForCategory(
                profileSettings = importantProfileAttrs2,
                profileAttributesParent = binding.importantProfileAttributes,
                isLookingForLayout = false,
            )
        }

        for (profileSettingCategory in profileSettingCategories) {
            showProfileCategory(profileSettingCategory)
            showProfileAttributesForCategory(
                profileSettings = profileSettingCategory.userProfileAttributes,
                profileAttributesParent = binding.profileAttributes,
            )
        }

        // The IxriLin row can exist only from this point, so the anchor is tried again.
        if (intent.getStringExtra(ANCHOR_KEY) == ANCHOR_DESTINATION_MARRIAGE_TIMELINE) {
            scrollToAnchorIfNecessary()
        }
    }

    /**
     * Adds one row for each attribute that passes three filters: editable, a supported input type,
     * and not hidden by the social rule.
     */
    private fun showProfileAttributesForCategory(
        profileSettings: List<ProfileSetting>,
        profileAttributesParent: LinearLayout,
        isLookingForLayout: Boolean = false,
    ) {
        with(showUserAttributesViewModel) {
            for (profileSetting in profileSettings) {
                // Editable means the attribute's own edit mode is ProfileEdit, or its id is in
                // either id set of the attributes view model.
                val isEditable =
                    profileSetting.editMode == ProfileAttributesEditMode.ProfileEdit ||
                        viewEditableAttributeIds.contains(profileSetting.id) ||
                        importantAttributeIds.contains(profileSetting.id)
                if (!isEditable) {
                    continue
                }

                // Only Value and the two slider types have editors in profileAttributeSelected;
                // any other type gets no row.
                if (profileSetting.inputType != ProfileSettingInputType.Value &&
                    profileSetting.inputType != ProfileSettingInputType.SingleRangeSlider &&
                    profileSetting.inputType != ProfileSettingInputType.MultiRangeSlider
                ) {
                    continue
                }

                // Attribute 413 is hidden when social search is unavailable and social repositioning is enabled.
                val hidingSocial = profileSetting.id == 413 &&
                    !appConfiguration.supportedSearchModes.value.contains(SearchMode.Social) &&
                    FeatureFlags.SocialRepositioningEnabled.isEnabled()
                if (hidingSocial) {
                    continue
                }

                // Each row gets its own detail view model, bound together with the shared
                // attributes view model and the attribute.
                val viewModel = ProfileSettingDetailViewModel()

                val view: ViewDataBinding
                if (isLookingForLayout) {
                    val lookingForBinding = ProfileAttributeBinding.inflate(layoutInflater, profileAttributesParent, false)
                    view = lookingForBinding
                    view.setLifecycleOwner(this@EditUserActivity)
                    lookingForBinding.setViewModel(viewModel)
                    lookingForBinding.setShowUserAttributesViewModel(this)
                    lookingForBinding.setProfileAttribute(profileSetting)
                } else {
                    val settingItemBinding = ProfileSettingItemBinding.inflate(layoutInflater, profileAttributesParent, false)
                    view = settingItemBinding
                    view.setLifecycleOwner(this@EditUserActivity)
                    settingItemBinding.setViewModel(viewModel)
                    settingItemBinding.setShowUserAttributesViewModel(this)
                    settingItemBinding.setProfileAttribute(profileSetting)
                }

                // Important attributes go into importantProfileAttributes2 whatever parent was
                // passed, so a category attribute with an important id ends up there too.
                val target =
                    if (importantAttributeIds.contains(profileSetting.id)) {
                        binding.importantProfileAttributes2
                    } else {
                        profileAttributesParent
                    }

                target.addView(view.root)

                // Remember the marriage timeline row so the post-load auto-scroll can target it.
                if (profileSetting.id == ProfileAttributeId2.IxriLin.value) {
                    ixriLinAttributeView = view.root
                    attachIxriLinAnchorIfReady()
                }

                // The row's view model receives the hint text and the hint and value colours after
                // the row has been added.
                viewModel.setup(
                    profileSetting,
                    getString(profileSetting.editHintTextResId),
                    ContextCompat.getColor(
                        this@EditUserActivity,
                        R.color.gray02,
                    ),
                    ContextCompat.getColor(
                        this@EditUserActivity,
                        R.color.black00,
                    ),
                )

                // Registering the view model is what lets updateProfileAttributes find this row by
                // attribute id.
                userAttributeViewModels.add(viewModel)
            }
        }
    }

    /**
     * Inflates a category header into the attribute list, just ahead of that category's rows.
     */
    private fun showProfileCategory(profileSettingCategory: ProfileSettingCategory) {
        val view: CategoryNameBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_profile_category, binding.profileAttributes, false)
        view.setLifecycleOwner(this)
        view.setCategoryName(profileSettingCategory.categoryName)
        binding.profileAttributes.addView(view.root)
    }

    /**
     * Opens the editor for the tapped attribute, with results returning to
     * profileSettingSelectResult or profileSettingSliderResult. The Roots attribute gets a
     * show-on-my-profile title for its toggle; other attributes pass null.
     */
    private fun profileAttributeSelected(profileSetting: ProfileSetting?) {
        profileSetting?.let {
            when (it.inputType) {
                ProfileSettingInputType.Value -> {
                    val isEditable = it.isShowOnProfileUserEditable
                    val profileSettingOptions = it.options
                    val pickerList = it.selections.map { selection -> selection.name }

                    val profileSettingName =
                        if (it.id == ProfileAttributeId2.Roots.value) {
                            getString(R.string.show_on_my_profile)
                        } else {
                            null
                        }

                    val intent =
                        SelectProfileSettingActivity.newIntent(
                            this,
                            canToggleOnMyProfile = isEditable,
                            profileSetting = it,
                            profileSettingOptions = profileSettingOptions,
                            pickerList = pickerList,
                            toggleOnProfileTitle = profileSettingName,
                            showMyProfileSelectionSingleOption = true,
                        )
                    profileSettingSelectResult.launch(intent)
                    overridePendingTransition(R.anim.fade_in, R.anim.hold)
                }
                ProfileSettingInputType.SingleRangeSlider -> {
                    profileSettingSliderResult.launch(SliderSettingActivity.createIntent(this, it))
                    overridePendingTransition(R.anim.fade_in, R.anim.hold)
                }
                ProfileSettingInputType.MultiRangeSlider -> {
                    profileSettingSliderResult.launch(SliderSettingActivity.createIntent(this, it))
                    overridePendingTransition(R.anim.fade_in, R.anim.hold)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Updates rows in place from the changed attributes, across categories and important ones; an
     * attribute without a row is skipped. The changes flag is OR-ed in only when at least one
     * attribute comes back, so an empty change leaves hasUpdatedUserAttributes untouched.
     */
    private fun updateProfileAttributes(
        profileSettingCategories: List<ProfileSettingCategory>,
        importantProfileAttributes: List<ProfileSetting>,
        wereChangesMade: Boolean,
    ) {
        // Find the view model of each returned attribute and update it.
        val editProfileAttributes = mutableListOf<ProfileSetting>()
        for (profileSettingCategory in profileSettingCategories) {
            editProfileAttributes.addAll(profileSettingCategory.userProfileAttributes)
        }

        for (editProfileAttribute in editProfileAttributes) {
            hasUpdatedUserAttributes = hasUpdatedUserAttributes or wereChangesMade
            val viewModel = userAttributeViewModels.find { it.profileSetting.id == editProfileAttribute.id }
            viewModel?.onProfileSettingUpdated(editProfileAttribute)
        }

        for (profileSetting in importantProfileAttributes) {
            hasUpdatedUserAttributes = hasUpdatedUserAttributes or wereChangesMade
            val viewModel = userAttributeViewModels.find { it.profileSetting.id == profileSetting.id }
            viewModel?.onProfileSettingUpdated(profileSetting)
        }
    }

    /**
     * Saves only when a change has been reported.
     */
    private fun updateAttributes() {
        if (hasUpdatedUserAttributes) {
            showUserAttributesViewModel.saveUpdatedAttributes()
        }
    }

    /**
     * Adds the currently-into fragment over the form with the current list and an optional
     * interest id to replace; this transaction adds no back-stack entry and uses commit.
     */
    private fun launchCaptureDordaRia(currentInterestList: List<CurrentInterest>?, interestIdToReplace: String? = null) {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.coreValuesFragmentContainer,
                CaptureDordaRiaFragment.newInstance(
                    currentInterestList?.let { ArrayList(it) },
                    SourceOrigin.EDIT_USER,
                    interestIdToReplace,
                    false,
                ),
            ).commit()
    }

    /**
     * Keeps the camera file path across recreation; onCreate reads it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_PHOTO_PATH, currentPhotoPath)
        super.onSaveInstanceState(outState)
    }

    /**
     * Pauses audio when the screen leaves the foreground but keeps the player so it can resume;
     * the photo click job is cancelled and cleared.
     */
    override fun onPause() {
        super.onPause()
        photoClickJob?.cancel()
        photoClickJob = null
        player?.let { mediaPlayer ->
            if (mediaPlayer.isPlaying) {
                try {
                    player?.pause()
                } catch (e: IllegalStateException) {
                    Logger.logException(TAG, e, e.message.toString())
                }
                binding.includeVoicePrompt.playBtn.visibility = View.VISIBLE
                binding.includeVoicePrompt.pauseBtn.visibility = View.GONE
            }
        }
    }

    /**
     * Releases the player and detaches the anchor so it no longer holds listeners on the scroll
     * view.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
        ixriLinAnchor?.detach()
    }

    /**
     * True only when both the feature flag and the config value are on.
     */
    private val showSensitiveDataDisclosure: Boolean
        get() {
            return FeatureFlags.DockerSensitiveData.isEnabled() &&
                appConfiguration.showSensitiveDisclosure.value
        }

    /**
     * Shows the disclosure when enabled and makes its link open the help center page in a web
     * view.
     */
    private fun initSensitiveDisclosure() {
        binding.sensitiveDataDisclosure.visibility =
            if (showSensitiveDataDisclosure) View.VISIBLE else View.GONE

        val disclosureText =
            ClickableTextHelper.buildClickableText(this) {
                startActivity(
                    WebViewActivity.newIntentWithLabel(
                        this,
                        "",
                        sensitiveDisclosureUseCase.getHelpCenterUrl(),
                        true,
                        true,
                        false,
                    ),
                )
            }

        binding.sensitiveDataDisclosure.apply {
            text = disclosureText
            // LinkMovementMethod is what makes the clickable span respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
