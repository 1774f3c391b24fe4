/*
 * Runs the photo step of age assurance in user creation. The user picks camera or library, the
 * image goes through a crop activity, and the cropped result goes to CaptureAgeAssuranceViewModel
 * for upload. The fragment shows a Compose page backed by that view model and reacts to its
 * SelectPhoto and OpenContactCarePage commands. When that view model reaches Done, the fragment
 * asks the activity-scoped CreateUserViewModel to load the next step. Result launchers are
 * registered in onCreate, and the camera file path is kept in view model state between launching
 * the camera and reading its result.
 */
package com.aa.swipe.captureageassurance.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.camera.CameraFileHelper
import com.aa.swipe.R
import com.aa.swipe.captureageassurance.model.CaptureAgeAssuranceAction
import com.aa.swipe.captureageassurance.model.CaptureAgeAssuranceCommand
import com.aa.swipe.captureageassurance.model.CaptureAgeAssuranceState
import com.aa.swipe.captureageassurance.viewmodel.CaptureAgeAssuranceViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.cropphoto.view.PhotoCropActivityV2
import com.app.swipe.main.AppPreferences
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.photos.model.UserPhotosV3CropType
import com.aa.swipe.photo.picker.view.PhotoPickerActivity
import com.elvodex.util.PhotoPickerContract
import app.support.email.SupportEmailBuilder
import dagger.hilt.android.AndroidEntryPoint
import features.FeatureFlags
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import photocrop.PhotoCropV2IntentParser
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class CaptureAgeAssuranceFragment : BaseHiltAgeAssuranceFragment() {

    /**
     * Read only in startCropFlow, where its square-crop flag picks the crop ratios.
     */
    @Inject
    lateinit var appConfiguration: AppPreferences

    /**
     * Builds the support email intent for the current userId on each access of
     * createContactCareEmailIntent.
     */
    @Inject
    lateinit var createContactCareEmailUseCase: SupportEmailBuilder

    /**
     * Scoped to the host activity rather than this fragment, so LoadNextStep reaches the view
     * model that owns the whole sign-up flow.
     */
    private val createUserViewModel by activityViewModels<CreateUserViewModel>()

    private val captureAgeAssuranceViewModel by viewModels<CaptureAgeAssuranceViewModel>()

    /**
     * Filled from arguments in onCreate and left empty when the argument is missing; it is used
     * only to build the support email.
     */
    private var userId: String = ""

    private lateinit var photoPicker: ActivityResultLauncher<PhotoPickerContract.PhotoPickerRequest>
    private lateinit var pickSingleMediaLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraMediaLauncher: ActivityResultLauncher<Intent>
    /**
     * Nullable, unlike the other launchers, so checkCameraPermissionAndLaunch skips the request
     * through ?. if registration has not run.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Index of the last source chosen in the dialog, or -1 before any choice; it is sent with
     * UploadPhoto so the view model knows whether index 0 (camera) or another index (library)
     * produced the photos.
     */
    private var currentSelectedMedia = -1

    /**
     * Only Done is acted on here; the Compose page renders every other state itself from the view
     * model.
     */
    override fun handleState(state: MviState) {
        if (state is CaptureAgeAssuranceState.Done) {
            createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureAgeAssuranceCommand.SelectPhoto -> showSourceChooser()
            is CaptureAgeAssuranceCommand.OpenContactCarePage -> {
                // A detached fragment has no context, so the email chooser is skipped rather than
                // started.
                if (context != null) {
                    startActivity(
                        Intent.createChooser(createContactCareEmailIntent, "Send Email"),
                    )
                }
            }
        }
    }

    /**
     * The base class observes states and commands from each view model in this list.
     */
    override fun getViewModels(): List<MviViewModel<out MviState>> {
        return listOf(createUserViewModel, captureAgeAssuranceViewModel)
    }

    override val TAG: String = "CaptureAgeAssuranceFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = arguments?.getString(USER_ID_KEY) ?: ""
        initialize()
    }

    private fun initialize() {
        // registerForActivityResult must run before the fragment is started, which is why
        // launchers are set up here in onCreate and not on click.
        captureAgeAssuranceViewModel.loadScreen()
        registerLaunchers()
        registerPermissionLauncher()
    }

    fun registerLaunchers() {
        cameraMediaLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onCameraResult(result)
            }
        photoPicker =
            registerForActivityResult(PhotoPickerContract()) { uris -> onPhotosPicked(uris) }

        pickSingleMediaLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onSingleImagePicked(result)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so a recreated
            // view gets a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                CaptureAgeAssurancePage(
                    viewModel = captureAgeAssuranceViewModel,
                )
            }
        }
    }

    fun startCropFlow(uriList: ArrayList<String>) {
        // An empty list, for example when the single picker returned no URI, launches nothing.
        if (uriList.size > 0) {
            lifecycleScope.launch {
                // The wait runs in lifecycleScope, so the crop launch is cancelled if the fragment
                // is destroyed during these 300 ms.
                delay(300)
                val type: UserPhotosV3CropType
                val type1: UserPhotosV3CropType?
                if (appConfiguration.squarePhotoCropEnabled().value) {
                    type = UserPhotosV3CropType.Crop1x1
                    type1 = UserPhotosV3CropType.Crop2x3
                } else {
                    type = UserPhotosV3CropType.Crop2x3
                    type1 = null
                }
                // The crop activity is started with the same request code as the legacy picker, so
                // its result is handled by the second branch of onActivityResult.
                startActivityForResult(
                    PhotoCropActivityV2.createIntent(
                        requireContext(),
                        uriList,
                        type,
                        type1,
                    ),
                    REQUEST_IMAGE_CROP_BELOW_ANDROID_VERSION_11,
                )
            }
        }
    }

    private fun onPhotosPicked(uris: List<Uri>) {
        val stringArray = ArrayList<String>()
        // Only launch photo cropper with 1 photo
        for (uri in uris) {
            // MAX_PHOTO_SLOTS is 1, so if three URIs are picked only the first is passed on to the
            // cropper.
            if (stringArray.size < MAX_PHOTO_SLOTS) {
                stringArray.add(uri.toString() + "")
            }
        }
        startCropFlow(stringArray)
    }

    private fun onSingleImagePicked(result: ActivityResult) {
        // A cancelled or failed pick is only logged, and the crop flow does not start.
        if (result.resultCode != Activity.RESULT_OK) {
            Logger.e(TAG, "Failed picking single image file")
            return
        }
        val data = result.data
        val uri = data?.data
        // Pass the picked image's content URI to the cropper as is
        val stringArray = ArrayList<String>()
        if (uri != null) {
            stringArray.add(uri.toString())
        }
        startCropFlow(stringArray)
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun launchCamera() {
        // Returns without doing anything if the fragment is not attached to an activity.
        val activity = activity ?: return
        val photoFile = CameraFileHelper.createImageFile(activity)
        // If no image file could be created, neither the path is stored nor the camera launched.
        if (photoFile == null) {
            return
        }

        // The path is stored before launching because the camera writes into this file and
        // onCameraResult reads the path back from view model state.
        captureAgeAssuranceViewModel.dispatchAction(
            CaptureAgeAssuranceAction
                .CapturedPhoto(currentPhotoPath = photoFile.absolutePath),
        )

        cameraMediaLauncher.launch(
            Intent(CameraFileHelper.createCameraIntent(context = activity, photoFile = photoFile)),
        )
    }

    private fun checkCameraPermissionAndLaunch() {
        // If the permission is already granted, the camera opens at once; otherwise the request
        // result arrives in onCameraPermissionResult.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            launchCamera()
        } else {
            requestPermissionLauncher?.launch(Manifest.permission.CAMERA)
        }
    }

    fun registerPermissionLauncher() {
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            onCameraPermissionResult(
                isGranted,
            )
        }
    }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        // After a denial, a false rationale flag means Android will not show the prompt again, so
        // only the settings dialog can lead to a grant; if the rationale flag is true, nothing is
        // shown.
        if (isGranted) {
            launchCamera()
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showPermissionDeniedDialog()
        }
    }

    private fun onCameraResult(result: ActivityResult) {
        // Assumes the view model state is a CaptureAgeAssuranceState; any other type throws
        // ClassCastException here.
        val path = (captureAgeAssuranceViewModel.state.value as CaptureAgeAssuranceState)
            .currentPhotoPath
        if (result.resultCode != Activity.RESULT_OK) {
            Logger.e(TAG, "Failed picking media files")
        } else {
            // With no stored path, the camera flow is started again; an empty path also fails the
            // exists check below, so no crop starts.
            if (TextUtils.isEmpty(path)) {
                checkCameraPermissionAndLaunch()
            }
            // The crop starts only if the camera actually wrote the file.
            if (path != null && File(path).exists()) {
                val stringArray = ArrayList<String>()
                Logger.e(TAG, stringArray.toString())
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    stringArray.add(path)
                } else {
                    stringArray.add(Uri.fromFile(File(path)).toString())
                }
                startCropFlow(stringArray)
            }
        }
    }

    /**
     * A getter rather than a stored value, so each command builds a fresh intent with the userId
     * current at that moment.
     */
    private val createContactCareEmailIntent: Intent
        get() = createContactCareEmailUseCase.createEmailIntent(userId)

    private fun showPermissionDeniedDialog() {
        // The ContextThemeWrapper applies the AlertDialog_AppCompat style whatever theme the
        // fragment context has.
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(requireContext(), R.style.AlertDialog_AppCompat),
        )
        val alertDialog = builder
            .setTitle(getString(R.string.permission_deny_camera_title))
            .setMessage(getString(R.string.permission_deny_camera_content))
            .setPositiveButton(
                getString(R.string.permission_deny_camera_settings),
            ) { dialog, which -> openAppSettings(dialog, which) }
            .setNegativeButton(
                android.R.string.cancel,
            ) { dialog, which -> onCancelDialog(dialog, which) }
            .create()
        alertDialog.show()
    }

    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        // The dialog is dismissed first, so it is closed even if opening settings fails.
        dialog.dismiss()
        try {
            val settingsIntent = Intent()
            settingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // If the fragment is detached, the package part is null.
            val uri: Uri = Uri.fromParts("package", activity?.packageName, null)
            settingsIntent.data = uri
            startActivity(settingsIntent)
        } catch (e: Exception) {
            // Any failure to open settings, such as no activity being found, is logged, and the
            // user stays on this screen.
            Logger.error(TAG, e, e.message ?: "")
        }
    }

    private fun onCancelDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun showSourceChooser() {
        // The order of items in source_options_array sets the meaning of the index: 0 is camera
        // and any other index is the photo library.
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.select_photo_from)
            setItems(
                R.array.source_options_array,
            ) { dialog, which -> onMediaSourceSelected(which) }
        }.create().show()
    }

    fun onMediaSourceSelected(selectionIndex: Int) {
        // Recorded before launching so onActivityResult can send it along with the cropped images.
        currentSelectedMedia = selectionIndex
        when (selectionIndex) {
            0 -> {
                captureAgeAssuranceViewModel.dispatchAction(
                    CaptureAgeAssuranceAction
                        .MediaSourceCameraSelected,
                )
                // Clicks on camera go through the permission check, and the camera opens now or
                // after a grant.
                checkCameraPermissionAndLaunch()
            }

            else -> {
                captureAgeAssuranceViewModel.dispatchAction(
                    CaptureAgeAssuranceAction
                        .MediaSourcePhotoLibrarySelected,
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // With the flag on, the system picker returns a single URI to
                    // onSingleImagePicked; with it off, PhotoPickerContract returns up to
                    // MAX_PHOTO_SLOTS URIs to onPhotosPicked.
                    if (FeatureFlags.isEnabled()) {
                        val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                        intent.type = "image/*"
                        pickSingleMediaLauncher.launch(intent)
                    } else {
                        photoPicker.launch(
                            PhotoPickerContract.PhotoPickerRequest(
                                PhotoPickerContract.PickerMediaType.IMAGES_ONLY,
                                MAX_PHOTO_SLOTS,
                            ),
                        )
                    }
                } else {
                    // Below Android 11 the in-app picker is used, and its result comes back
                    // through onActivityResult under the shared request code.
                    activity?.let { hostActivity ->
                        val photoPickerIntent: Intent = PhotoPickerActivity.createIntent(hostActivity)
                        startActivityForResult(
                            photoPickerIntent,
                            REQUEST_IMAGE_CROP_BELOW_ANDROID_VERSION_11,
                        )
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both branches parse crops from the result and dispatch UploadPhoto with the stored
        // source index; a result that is not OK or has null data is ignored.
        if (requestCode == REQUEST_IMAGE_CROP_V2 && resultCode == Activity.RESULT_OK && data != null) {
            val galleryImages = PhotoCropV2IntentParser.parsePhotoCropsFromIntent(data)

            captureAgeAssuranceViewModel.dispatchAction(
                CaptureAgeAssuranceAction.UploadPhoto(
                    images = galleryImages,
                    currentSelectedMedia = currentSelectedMedia,
                ),
            )
        } else if (requestCode == REQUEST_IMAGE_CROP_BELOW_ANDROID_VERSION_11 &&
            resultCode == Activity.RESULT_OK
        ) {
            if (data != null) {
                val galleryImages = PhotoCropV2IntentParser.parsePhotoCropsFromIntent(data)

                captureAgeAssuranceViewModel.dispatchAction(
                    CaptureAgeAssuranceAction.UploadPhoto(
                        images = galleryImages,
                        currentSelectedMedia = currentSelectedMedia,
                    ),
                )
            }
        }
    }

    companion object {
        /** Maximum photo upload slots available.  */
        const val MAX_PHOTO_SLOTS = 1

        /** User Id argument key. */
        const val USER_ID_KEY = "userId"

        /**
         * The crop code is 2079 and the V2 code one above it, 2080; these values are only compared
         * with each other within this fragment.
         */
        private const val REQUEST_IMAGE_CROP_BELOW_ANDROID_VERSION_11 = 2079
        private const val REQUEST_IMAGE_CROP_V2 = REQUEST_IMAGE_CROP_BELOW_ANDROID_VERSION_11 + 1

        /**
         * String key for passing in external urls
         */
        const val EXTRA_EXTERNAL_URLS: String = "extraPhotoUrls"

        const val EXTRA_PHOTO_CROP: String = "extraPhotoCrop"

        /**
         * Create a CaptureAgeAssuranceFragment using userId parameter.
         *
         * @param userId current user Id.
         * @return new instance of CaptureAgeAssuranceFragment
         */
        fun newInstance(userId: String): CaptureAgeAssuranceFragment {
            // The userId is kept in arguments so FragmentManager restores it when it recreates the
            // fragment, and onCreate reads it back under USER_ID_KEY.
            val args = Bundle()
            args.putString(USER_ID_KEY, userId)
            val ageAssuranceFragment = CaptureAgeAssuranceFragment()
            ageAssuranceFragment.arguments = args
            return ageAssuranceFragment
        }
    }
}
