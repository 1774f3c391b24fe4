/*
 * Runs the photo step of user creation: the user picks camera or photo library, the chosen images
 * go through a cropper, and the crop results are handed to CapturePhotoViewModel to upload or to
 * replace one photo. The view model drives the screen through commands handled in handleCommand,
 * which open dialogs, move to the next step, or bind up to six preview slots; the state handler
 * does nothing. mPhotoIdToReplace and currentSelectedMedia are set when a source is chosen, and
 * later decide which crop request code is used and what goes along with each crop result.
 * currentPhotoPath carries the camera's output file across the camera round trip and is kept in
 * the saved instance state. The activity-result launchers are assigned in onViewCreated and are
 * only launched after a source is chosen.
 */
package com.aa.swipe.capturephoto.view

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.camera.CameraFileHelper
import com.aa.swipe.R
import com.aa.swipe.capturephoto.model.CapturePhotoAction
import com.aa.swipe.capturephoto.model.CapturePhotoCommand
import com.aa.swipe.capturephoto.viewmodel.CapturePhotoViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.cropphoto.view.PhotoCropActivityV2
import com.aa.swipe.databinding.CapturePhotoBinding
import com.aa.swipe.image.ImageLoadCallback2
import com.aa.swipe.image.ImageLoader
import com.app.swipe.main.AppPreferences
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse
import com.aa.swipe.network.domains.photos.model.UserPhotosV3CropType
import com.aa.swipe.network.domains.profile.model.quality.ProfileQualityType
import com.aa.swipe.photo.PhotoSource
import com.aa.swipe.photo.picker.view.PhotoPickerActivity
import com.elvodex.util.PhotoPickerContract
import com.elvodex.util.PhotoPickerContract.PhotoPickerRequest
import com.elvodex.util.PhotoPickerContract.PickerMediaType
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.photos.crop.PhotoCropIntentParser
import tracking.PhotoType

/**
 * Step of user creation in which the user captures or picks photos.
 *
 * @property mPhotoIdToReplace : id of the photo being replaced, if any
 * @property currentSelectedMedia : The media option chosen in the dialog:
 * 0 -> camera, otherwise the photo library
 * @property currentPhotoPath: hold path to captured media
 * @property photoPicker: ActivityResultLauncher
 * @property requestPermissionLauncher: ActivityResultLauncher<String>?
 * @property pickMultipleMediaLauncher: ActivityResultLauncher<Intent>
 * @property pickSingleMediaLauncher: ActivityResultLauncher<Intent>
 * @property cameraMediaLauncher: ActivityResultLauncher<Intent>
 * */

class CapturePhotoFragment : InjectablePhotoFragment() {

    /**
     * Loads each preview in loadPhotoPreview; as a lateinit it must be assigned before
     * bindPhotoList runs.
     */
    lateinit var imageLoader: ImageLoader
    /**
     * Supplies the minimum photo counts read in onCreateView and the square-cropper switch read in
     * startCropping.
     */
    lateinit var appConfiguration: AppPreferences

    /**
     * Null or empty means new photos are being added; otherwise both request-code getters return
     * the replace codes and onActivityResult passes this id to replacePhoto. Every source
     * selection overwrites it, and showMediaSourceDialog sets it to null.
     */
    private var mPhotoIdToReplace: String? = null
    /**
     * Index picked in the source dialog, -1 until a pick is made; it is forwarded with every
     * upload or replace.
     */
    private var currentSelectedMedia = -1
    /**
     * Activity-scoped, so it is shared with the rest of the create-user flow; it provides the
     * rules override and receives LoadNextStep.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()
    val capturePhotoViewModel: CapturePhotoViewModel by viewModels()

    private lateinit var capturePhotoBinding: CapturePhotoBinding
    /**
     * Absolute path of the file the camera writes into; it is set before the camera launches and
     * read in onCameraResult.
     */
    private var currentPhotoPath: String? = null

    private lateinit var photoPicker: ActivityResultLauncher<PhotoPickerRequest>
    private lateinit var pickMultipleMediaLauncher: ActivityResultLauncher<Intent>
    private lateinit var pickSingleMediaLauncher: ActivityResultLauncher<Intent>
    /**
     * Nullable and called with ?.launch, so a camera permission request does nothing while this is
     * still unassigned.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    private lateinit var cameraMediaLauncher: ActivityResultLauncher<Intent>

    override val TAG = "CapturePhotoFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending camera path so that a camera result delivered after recreation can
        // still find its file.
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString(KEY_PHOTO_PATH)
        }
    }

    /**
     * Receives the results of requests started with startActivityForResult: the cropper started in
     * startCropping and the pre-Android-11 picker. The request code chooses the outcome: the add
     * codes upload the parsed crops, and the replace codes call replacePhoto with
     * mPhotoIdToReplace. Any other code, a non-OK result or missing data is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == REQUEST_IMAGE_CROP_V2 && resultCode == Activity.RESULT_OK -> {
                if (data != null) {
                    val photoCropData = PhotoCropIntentParser.parsePhotoCropsFromIntent(data)
                    capturePhotoViewModel.uploadPhotos(photoCropData, currentSelectedMedia)
                }
            }
            // Accepts either replace code. The result code is checked inside, so a cancelled
            // replace falls through and does nothing.
            requestCode == REQUEST_IMAGE_CROP_V2_REPLACE_ONLY_PHOTO || requestCode == REQUEST_IMAGE_CROP_REPLACE_ONLY_PHOTO_BELOW_ANDROID_VERSION_11 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val photoCropData = PhotoCropIntentParser.parsePhotoCropsFromIntent(data)
                    capturePhotoViewModel.replacePhoto(photoCropData, mPhotoIdToReplace, currentSelectedMedia)
                }
            }
            requestCode == REQUEST_IMAGE_CROP_BELOW_ANDROID_VERSION_11 && resultCode == Activity.RESULT_OK -> {
                if (data != null) {
                    val photoCropData = PhotoCropIntentParser.parsePhotoCropsFromIntent(data)
                    capturePhotoViewModel.uploadPhotos(photoCropData, currentSelectedMedia)
                }
            }
        }
    }

    /**
     * Shows the Required Photos Dialog / Photo Instructions Dialog
     *
     */

    fun showRequiredPhotosDialog(requiredPhotos: Int, photoId: String?) {
        // Maps the required count to a message; any value outside 1..3, such as 0 or 5, falls back
        // to the one-photo message.
        val instructionMessage = when (requiredPhotos) {
            1 -> R.string.one_photo_instructions_message
            2 -> R.string.two_photo_instructions_message
            3 -> R.string.three_photo_instructions_message
            else -> R.string.one_photo_instructions_message
        }
        // The chosen message is formatted with the app name as its argument.
        val title = getString(instructionMessage, getString(R.string.app_name))
        // Picking an item calls onMediaSourceSelected with the normalized photo id, so a non-null
        // id puts the selection into replace mode.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(R.array.array_select_photo_source) { dialogInterface, which ->
                onMediaSourceSelected(dialogInterface, which, capturePhotoViewModel.normalizePhotoId(photoId))
            }
            .create()
        // The title view can only be looked up once the dialog is shown; if it is not found, the
        // title keeps its default layout.
        dialog.setOnShowListener {
            // Let a long title wrap onto up to three lines
            val titleView = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)
            if (titleView != null) {
                titleView.maxLines = 3
                titleView.setSingleLine(false)
            }
        }
        dialog.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        capturePhotoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_capturephoto_v2, container, false)
        capturePhotoBinding.lifecycleOwner = viewLifecycleOwner
        val viewModel = capturePhotoViewModel
        // Reads the create-user state once, when the view is created, so a later change to the
        // override does not update the count.
        val stateRulesOverride = createUserViewModel.state.value.stateRulesOverride
        // A photos override sets the required count, otherwise the configured count limited to 1..3
        viewModel.getMinimumPhotosRequired().setValue(
            if (stateRulesOverride != null && stateRulesOverride.type == ProfileQualityType.Photos) {
                // The override count is used unclamped; for example a minCount of 4 stays 4, and
                // updatePrompts then falls back to the one-photo prompt.
                stateRulesOverride.minCount
            } else {
                (
                    if (createUserViewModel.isCheckingProfileQuality()) {
                        // During a profile-quality check the general minimum is used, otherwise
                        // the onboarding minimum; either one is clamped, so 0 becomes 1 and 5
                        // becomes 3.
                        appConfiguration.minimumPhotosRequired.value
                    } else {
                        appConfiguration.onboardingMinimumPhotosRequired.value
                    }
                    ).coerceIn(1, 3)
            },
        )
        // Gives the layout access to the view model for its bindings.
        capturePhotoBinding.setViewModel(viewModel)
        return capturePhotoBinding.root
    }

    /**
     * Generic failure dialog; its OK button only closes it.
     */
    fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.please_try_again))
            .setTitle(R.string.something_went_wrong)
            .setPositiveButton(R.string.ok, null)
            .create()
            .show()
    }

    fun getLogTag(): String = TAG

    /**
     * Face-photo mode sets both the prompt and the sub-prompt. Otherwise only the sub-prompt
     * changes and the prompt keeps whatever text it already has. It runs after applyRuleOverride,
     * so getRuleOverride already reflects the override.
     */
    fun updatePrompts() {
        val isFacePhotoMode = capturePhotoViewModel.isEnhancedPhotoOnboardingEnabled()
        if (isFacePhotoMode) {
            capturePhotoBinding.subPrompt.text = getText(R.string.face_photo_subtext)
            capturePhotoBinding.prompt.text = getText(R.string.face_photo_prompt)
        } else {
            // A minimum of 3 with a rule override selects the biometric prompt; any value outside
            // 1..3 gets the one-photo prompt.
            val resId = when (capturePhotoViewModel.getMinimumPhotosRequired().value) {
                1 -> R.string.one_photo_prompt
                2 -> R.string.two_photo_prompt
                3 -> {
                    if (capturePhotoViewModel.getRuleOverride() != null) {
                        R.string.biometric_standard_photo_prompt
                    } else {
                        R.string.three_photo_prompt
                    }
                }
                else -> R.string.one_photo_prompt
            }

            capturePhotoBinding.subPrompt.text = getText(resId)
        }
    }

    /**
     * Passes no photo id, so the selection that follows adds photos instead of replacing one.
     */
    fun showAddPhotoDialog() {
        showMediaSourceDialog()
    }

    // Launches camera app
    private fun launchCamera() {
        // Returns without doing anything if the fragment is no longer attached to an activity.
        val activity = activity ?: return
        // When no file is returned, nothing is launched and currentPhotoPath keeps its earlier
        // value.
        val image = CameraFileHelper.createImageFile(activity)
        image?.let {
            // The path is stored before launching because the camera result only reports success,
            // and onCameraResult finds the photo through this path.
            currentPhotoPath = it.absolutePath
            val captureIntent = CameraFileHelper.createCaptureIntent(activity, it)
            cameraMediaLauncher.launch(Intent(captureIntent))
        }
    }

    /**
     * Launches the camera at once when the permission is already held; otherwise the request
     * result goes to onCameraPermissionResult.
     */
    private fun checkCameraPermissionAndCapture() {
        when {
            // 1. Already granted?
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED -> {
                launchCamera()
            }
            // 2. Otherwise ask
            else -> {
                requestPermissionLauncher?.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Cropping flow
     * @param uriList : the paths of the picked media wrapped up in a Uri
     */

    private fun startCropping(uriList: ArrayList<String>) {
        // When we have at least one image
        if (uriList.size > 0) {
            // Runs in the fragment's lifecycleScope. The request code is read after the delay, so
            // it reflects mPhotoIdToReplace at that moment. An empty list launches nothing.
            lifecycleScope.launch {
                // Waits 300 ms before the cropper is started.
                delay(300)
                val cropRequestCode: Int = getCropV2RequestCode()

                val primaryCropType: UserPhotosV3CropType
                val secondaryCropType: UserPhotosV3CropType?

                if (appConfiguration.squareCropperEnabled.value) {
                    primaryCropType = UserPhotosV3CropType.Crop1x1
                    secondaryCropType = UserPhotosV3CropType.Crop2x3
                } else {
                    primaryCropType = UserPhotosV3CropType.Crop2x3
                    secondaryCropType = null
                }

                // Launch the cropper
                startActivityForResult(
                    PhotoCropActivityV2.createIntent(
                        requireContext(),
                        uriList,
                        primaryCropType,
                        secondaryCropType,
                    ),
                    cropRequestCode,
                )
            }
        }
    }

    private fun registerPermissionLauncher() {
        // Assigns the nullable launcher that checkCameraPermissionAndCapture uses.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            onCameraPermissionResult(isGranted)
        }
    }

    /**
     * A grant goes straight to the camera. After a denial the settings dialog appears only when no
     * rationale may be shown; otherwise nothing happens and the user can try again from the source
     * dialog.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            launchCamera()
            return
        }

        // If denied, check whether user checked “Don’t ask again”
        val shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        if (!shouldShowRationale) {
            showPermissionDeniedDialog()
        }
    }

    /**
     * Shown when the camera permission is denied and no rationale may be shown;
     * the permission can then only be granted via the system settings.
     * */

    private fun showPermissionDeniedDialog() {
        // Built on a context wrapped in DialogTheme, so this dialog takes that style instead of
        // the fragment's default.
        val dialog = AlertDialog.Builder(
            ContextThemeWrapper(requireContext(), R.style.DialogTheme),
        )
        dialog.setTitle(getString(R.string.camera_permission_denied_title))
        dialog.setMessage(getString(R.string.camera_permission_denied_message))
        dialog.setPositiveButton(getString(R.string.open_settings)) { dialogInterface, which ->
            openAppSettings(dialogInterface, which)
        }
        dialog.setNegativeButton(android.R.string.cancel) { dialogInterface, which ->
            dismissDialog(dialogInterface, which)
        }
        val alertDialog = dialog.create()
        alertDialog.show()
    }

    /**
     * Opens this app's system details screen; if starting it throws, the error is logged and the
     * dialog stays dismissed.
     */
    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Open app-specific settings
        try {
            val packageName = activity?.packageName
            val intent = Intent().apply {
                action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            }
            startActivity(intent)
        } catch (err: Exception) {
            Logger.logError(getLogTag(), err, err.message ?: "")
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Offers the same source list as the required-photos dialog but passes no photo id, so a pick
     * here always adds photos.
     */
    private fun showMediaSourceDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.photo_source)
        builder.setItems(R.array.array_select_photo_source) { dialog, which ->
            onMediaSourceSelected(dialog, which)
        }
        // Create and show the dialog
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Saves the pending camera path so that onCreate can restore it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_PHOTO_PATH, currentPhotoPath)
        super.onSaveInstanceState(outState)
    }

    fun onAddPhotoClicked() {
        showAddPhotoDialog()
    }

    /**
     * Sets the companion-wide flag read through isProgressToNextStep before asking the create-user
     * flow for its next step.
     */
    fun onFinishClicked() {
        Companion.progressToNextStep = true
        createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
    }

    /**
     * Used only on the pre-Android-11 picker path; a replace id selects the replace code, so the
     * result is routed to replacePhoto.
     */
    fun getLegacyCropRequestCode(): Int {
        return if (mPhotoIdToReplace.isNullOrEmpty()) {
            REQUEST_IMAGE_CROP_BELOW_ANDROID_VERSION_11
        } else {
            REQUEST_IMAGE_CROP_REPLACE_ONLY_PHOTO_BELOW_ANDROID_VERSION_11
        }
    }

    /**
     * Same choice for crops started by startCropping; both replace codes lead to the same branch
     * in onActivityResult.
     */
    fun getCropV2RequestCode(): Int {
        return if (mPhotoIdToReplace.isNullOrEmpty()) {
            REQUEST_IMAGE_CROP_V2
        } else {
            REQUEST_IMAGE_CROP_V2_REPLACE_ONLY_PHOTO
        }
    }

    /**
     * Maps each view-model command to a dialog, navigation or preview binding; LoadPhotoList
     * carries the list that fills the six slots.
     */
    override fun handleCommand(command: MviCommand) {
            when (command) {
                is CapturePhotoCommand.AddPhotoClicked -> onAddPhotoClicked()
                is CapturePhotoCommand.Finish -> onFinishClicked()
                is CapturePhotoCommand.DisplayErrorDialog ->
                    showErrorDialog()

                is CapturePhotoCommand.DisplayRequiredPhotosDialog ->
                    showRequiredPhotosDialog(command.requiredPhotos, command.photoId)

                is CapturePhotoCommand.LoadPhotoList ->
                    bindPhotoList(command.photoList)
            }
    }

    /**
     * Nothing is drawn from state; the screen changes only through commands.
     */
    override fun handleState(state: MviState) {}

    override val viewModels: List<MviViewModel<*>>
        get() = listOf(capturePhotoViewModel)

    /**
     * Assigns the camera, picker and permission launchers before applying the rules override.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerCameraLauncher()
        registerPickerLaunchers()
        registerPermissionLauncher()

        // applyRuleOverride runs before updatePrompts, so the prompt choice already sees the
        // override from the create-user state.
        lifecycleScope.launch {
            capturePhotoViewModel.applyRuleOverride(createUserViewModel.state.value.stateRulesOverride)
            updatePrompts()
        }
    }

    // BEGIN Media picker launchers

    fun registerCameraLauncher() {
        // Camera results go to onCameraResult; the file itself comes from currentPhotoPath, not
        // from the result intent.
        cameraMediaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onCameraResult(result)
        }
    }

    /**
     * A non-OK result is logged and ends here, leaving currentPhotoPath as it was.
     */
    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            Logger.log(getLogTag(), "Failed picking media files")
            return
        }

        if (TextUtils.isEmpty(currentPhotoPath)) {
            checkCameraPermissionAndCapture()
        }

        // When the saved file exists, it becomes a one-entry list for the cropper; a missing file
        // launches nothing.
        currentPhotoPath?.let {
            // Create a file from the captured photo's path
            val imageFile = File(it)

            if (imageFile.exists()) {
                val imagePathList = ArrayList<String>()

                Logger.log(getLogTag(), imagePathList.toString())
                // Use file URI directly on A11+, otherwise fallback to stored path
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val uri = Uri.fromFile(imageFile)
                    imagePathList.add(uri.toString())
                } else {
                    imagePathList.add(it)
                }

                startCropping(imagePathList)
            }
        }
    }

    fun registerPickerLaunchers() {
        // The contract hands back the chosen uris as a list, which onPhotosPicked trims and sends
        // to the cropper.
        photoPicker = registerForActivityResult(PhotoPickerContract()) { uris ->
            onPhotosPicked(uris)
        }

        pickMultipleMediaLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onMultiplePhotosPicked(result)
            }

        pickSingleMediaLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onSinglePhotoPicked(result)
            }
    }

    /**
     *
     * @param uris : list of uris
     *
     **/

    private fun onPhotosPicked(uris: List<Uri>) {
        // Keeps uris only while the list is smaller than the remaining slots, which are checked
        // for each uri; with 5 picked and 3 slots left, the first 3 are kept.
        val pathList = ArrayList<String>()
        for (uri in uris) {
            // Ignore if the selection count exceeds our remaining slots
            if (pathList.size < capturePhotoViewModel.getRemainingPhotoSlots()) {
                pathList.add(uri.toString())
            }
        }
        startCropping(pathList)
    }

    /**
     * Handles the multi-select result; only intents that carry clipData are processed, and the
     * list is capped at the remaining slots.
     */
    private fun onMultiplePhotosPicked(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            Logger.log(getLogTag(), "Failed picking media files")
            return
        }

        val data: Intent? = result.data
        data?.apply {
            if (clipData != null) {
                val clipData = clipData
                val pathList = ArrayList<String>()

                clipData?.apply {
                    for (i in 0 until itemCount) {
                        if (pathList.size < capturePhotoViewModel.getRemainingPhotoSlots()) {
                            // Each entry is MULTI_MEDIA_PATH followed by the path part of the
                            // item's uri.
                            pathList.add(MULTI_MEDIA_PATH + getItemAt(i).uri.path)
                        }
                    }
                }
                Logger.log(getLogTag(), pathList.toString())
                startCropping(pathList)
            }
        }
    }

    /**
     * Builds a one-entry list by prefixing MULTI_MEDIA_PATH to the path of the returned uri, then
     * starts cropping.
     */
    private fun onSinglePhotoPicked(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            Logger.log(getLogTag(), "Failed picking single image file")
            return
        }

        val data: Intent? = result.data
        val imageUri = data?.data

        val uriList = ArrayList<String>()
        uriList.add(MULTI_MEDIA_PATH + imageUri?.path)
        startCropping(uriList)
    }

    /**
     * Fills one preview slot. For an index inside the list, a callback bound to this slot's views
     * is kept in the view's tag and the image is loaded from the photo's uri. Otherwise the slot
     * is cleared and its close button hidden; with 2 photos, slots 0 and 1 load and slots 2 to 5
     * are cleared.
     */
    fun loadPhotoPreview(
        view: ImageView,
        close: ImageView,
        progressBar: ProgressBar,
        photoList: List<UserPhotosV2GetResponse>,
        photoIndex: Int,
    ) {
        if (photoIndex in photoList.indices) {
            val callback = PhotoLoadCallback(
                view = view,
                close = close,
                progressBar = progressBar,
                owner = this@CapturePhotoFragment,
            )

            view.tag = callback

            imageLoader.loadImage(
                target = callback,
                trackingCode = getLogTag(),
                url = photoList[photoIndex].uri,
                contentDescription = "Capture Photo Image",
                photoType = PhotoType.FACE_PHOTO,
            )
        } else {
            view.setImageBitmap(null)
            close.visibility = View.GONE
        }
    }

    /**
     * A null or empty list changes nothing, so earlier previews stay on screen. Only indexes 0 to
     * 5 have slots, so photos beyond the sixth are not shown.
     */
    fun bindPhotoList(photoList: List<UserPhotosV2GetResponse>?) {
        if (!photoList.isNullOrEmpty()) {
            with(capturePhotoBinding) {
                loadPhotoPreview(image1, close1, progressIndicatorImg1, photoList, 0)
                loadPhotoPreview(image2, close2, progressIndicatorImg2, photoList, 1)
                loadPhotoPreview(image3, close3, progressIndicatorImg3, photoList, 2)
                loadPhotoPreview(image4, close4, progressIndicatorImg4, photoList, 3)
                loadPhotoPreview(image5, close5, progressIndicatorImg5, photoList, 4)
                loadPhotoPreview(image6, close6, progressIndicatorImg6, photoList, 5)
            }
        }
    }

    /**
     * Handle media source selection.
     *
     * @param photoIdToReplace id of the photo to replace; when set, only one photo can be picked.
     */
    fun onMediaSourceSelected(
        dialogInterface: DialogInterface,
        selectedItem: Int,
        photoIdToReplace: String? = null,
    ) {
        // Both values are stored before anything is launched, because the results that come back
        // later read them.
        this.mPhotoIdToReplace = photoIdToReplace
        currentSelectedMedia = selectedItem

        // Index 0 is the camera; any other index uses the photo library.
        if (selectedItem == 0) {
            capturePhotoViewModel.dispatchAction(CapturePhotoAction.MediaSourceCameraSelected)

            checkCameraPermissionAndCapture()
        } else {
            capturePhotoViewModel.dispatchAction(CapturePhotoAction.MediaSourcePhotoLibrarySelected)

            // Android 11 and later use the picker launchers. Older versions start
            // PhotoPickerActivity with the legacy request code, and its result arrives in
            // onActivityResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Replacing a photo allows a single pick, otherwise up to the remaining slots
                val maxNumSelect = photoIdToReplace?.let { 1 }
                    ?: capturePhotoViewModel.getRemainingPhotoSlots()

                if (!ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
                    photoPicker.launch(PhotoPickerRequest(PickerMediaType.IMAGES_ONLY, maxNumSelect))
                } else {
                    activity?.apply {
                        // Single pick for the replace image flow
                        if (maxNumSelect == 1) {
                            // A single pick happens when replacing, and also when only one slot
                            // remains while adding.
                            val pickPhotoIntent = Intent(MediaStore.ACTION_PICK_IMAGES)
                            pickPhotoIntent.type = "image/*"
                            pickSingleMediaLauncher.launch(pickPhotoIntent)
                        } else {
                            // Multi-select caps the number of images through EXTRA_PICK_IMAGES_MAX
                            // with the remaining-slot count.
                            val pickPhotoIntent = Intent(MediaStore.ACTION_PICK_IMAGES)
                            pickPhotoIntent.type = "image/*"
                            pickPhotoIntent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxNumSelect)
                            pickMultipleMediaLauncher.launch(pickPhotoIntent)

                            // Logs the platform's upper limit for multi-select picks.
                            val maxLimit = MediaStore.getPickImagesMaxLimit()
                            Logger.log(getLogTag(), maxLimit.toString())
                        }
                    }
                }
            } else {
                // Launches only if the fragment is still attached to an activity.
                activity?.let {
                    startActivityForResult(
                        PhotoPickerActivity.createIntent(it, PhotoSource.DEVICE),
                        getLegacyCropRequestCode(),
                    )
                }
            }
        }
    }

    /**
     * The four request codes are distinct so that onActivityResult can tell add and replace, and
     * V2 and legacy, results apart.
     */
    companion object {

        private const val ONE_PHOTO_CONTROL = 1
        private const val TWO_PHOTO_TEST = 2
        private const val THREE_PHOTO_TEST = 3

        // Used by Photo flows
        private const val REQUEST_IMAGE_CROP_BELOW_ANDROID_VERSION_11: Int = 2079
        private const val REQUEST_IMAGE_CROP_REPLACE_ONLY_PHOTO_BELOW_ANDROID_VERSION_11: Int = 2078
        private const val REQUEST_IMAGE_CROP_V2 = 2080
        private const val REQUEST_IMAGE_CROP_V2_REPLACE_ONLY_PHOTO = 2081
        const val MULTI_MEDIA_PATH = "content://media/"

        /**
         * Held in the companion, so a single value is shared by all instances; onFinishClicked
         * sets it to true.
         */
        private var progressToNextStep = false

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun createInstance(): CapturePhotoFragment {
            val args = Bundle()
            val fragment = CapturePhotoFragment()
            fragment.arguments = args
            return fragment
        }

        fun isProgressToNextStep(): Boolean = progressToNextStep

        // Key for the captured photo path in the saved state
        const val KEY_PHOTO_PATH: String = "keyPhotoPath"

        const val EXTRA_EXTERNAL_URLS = "extraPhotoUrls"
        const val EXTRA_PRIMARY_PHOTO_CROP = "extraPrimaryPhotoCrop"
        const val EXTRA_PRIMARY_CROP_TYPE = "extraPrimaryCropType"
        const val EXTRA_SECONDARY_PHOTO_CROP = "extraSecondaryPhotoCrop"
        const val EXTRA_SECONDARY_CROP_TYPE = "extraSecondaryCropType"
    }
}

/**
 * Drives one preview slot: the progress bar shows while loading and hides on success or failure,
 * and the close button appears only on success. The owner is used only for its log tag.
 */
private class PhotoLoadCallback(
    private val view: ImageView,
    private val close: ImageView,
    private val progressBar: ProgressBar,
    private val owner: CapturePhotoFragment,
) : ImageLoadCallback2 {

    /**
     * On failure the progress bar is hidden, while the image and close button keep their current
     * state.
     */
    override fun onLoadFailed(
        e1: Exception?,
        errorDrawable: Drawable?,
    ) {
        progressBar.visibility = View.GONE
        Logger.log(owner.getLogTag(), "Failed loading bitmap")
    }

    override fun onLoadStarted(placeHolderDrawable: Drawable?) {
        progressBar.visibility = View.VISIBLE
    }

    /**
     * A bitmap is used in preference to a drawable; if both are null the image is left unchanged,
     * but the close button is still shown.
     */
    override fun onResourceReady(bitmap: Bitmap?, drawable: Drawable?) {
        bitmap?.apply {
            view.setImageBitmap(bitmap)
        } ?: drawable?.apply {
            view.setImageDrawable(drawable)
        }

        close.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        Logger.log(owner.getLogTag(), "Success loading bitmap")
    }
}
