/*
 * Lets the user choose a photo from the device gallery or from Facebook albums, sends it to
 * PhotoCropActivity, and relays the crop result to its own caller. onCreate reads the launch
 * extras and then takes one of two paths. A device source checks storage permission and opens the
 * system picker, falling back to an in-app folder grid fed by DevicePhotoPickerViewModel. A
 * Facebook source observes FacebookPhotoPickerViewModel and reacts to each state it posts. One
 * RecyclerView is reused by swapping its adapter between an album list and a photo grid, and the
 * permissionDialog field stops a second dialog from opening over one already showing.
 */
package com.aa.swipe.photo.picker.view

import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviCommand
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.model.FacebookAlbum
import com.aa.swipe.model.FacebookPhoto
import com.aa.swipe.model.FileImage
import com.aa.swipe.model.Folder
import com.aa.swipe.photo.PhotoCropActivity
import com.aa.swipe.photo.PhotoSource
import com.aa.swipe.photo.picker.AlbumAdapter
import com.aa.swipe.photo.picker.FacebookImageAdapter
import com.aa.swipe.photo.picker.FileImageAdapter
import com.aa.swipe.photo.picker.model.PhotoPickerState
import com.aa.swipe.photo.picker.viewmodel.DevicePhotoPickerViewModel
import com.aa.swipe.photo.picker.viewmodel.FacebookPhotoPickerViewModel
import com.aa.swipe.util.ScopedStorageImageUtil
import com.aa.swipe.R
import com.facebook.login.LoginManager
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.ActivityPhotoPickerBinding
import javax.inject.Inject
import logging.Logger

@AndroidEntryPoint
class PhotoPickerActivity : Hilt_PhotoPickerActivity() {
    override val TAG = "PhotoPickerActivity"

    // The pickers are plain view models observed through LiveData; no MVI view model is registered.
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    /**
     * Left empty because onRegisterViewModels returns no view model, so nothing reaches these MVI
     * hooks.
     */
    override fun handleState(state: MviState) {}

    override fun handleCommand(command: MviCommand) {}

    /**
     * Injected by Hilt and passed to every album and photo adapter that this activity creates.
     */
    @Inject
    lateinit var imageLoader: PicassoImageLoader

    /**
     * Resolved lazily, so it only works after the layout has been inflated through binding; the !!
     * throws if the layout has no view with this id.
     */
    private val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar)!! }

    /**
     * Both view models come from viewModels(), so they survive configuration changes; only the one
     * matching photoSource is ever observed.
     */
    private val facebookPhotoPickerViewModel: FacebookPhotoPickerViewModel by viewModels()

    private val devicePhotoPickerViewModel: DevicePhotoPickerViewModel by viewModels()

    /**
     * Assigned only when an albums state arrives, which is why onBackPressed checks isInitialized
     * before comparing adapters.
     */
    private lateinit var albumAdapter: AlbumAdapter
    /**
     * Holds the most recently created dialog so the show methods and ensureDeviceStoragePermission
     * can tell whether one is still on screen.
     */
    private var permissionDialog: AlertDialog? = null

    private val binding: ActivityPhotoPickerBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_photo_picker
        )
    }
    /**
     * Forwarded to the crop screen as the photo to replace, unless requiresUserRegistration is
     * true.
     */
    private var photoIdToReplace: String? = null
    /**
     * Stays DEVICE until readIntentExtras runs in onCreate.
     */
    private var photoSource: PhotoSource = PhotoSource.DEVICE
    private var requiresUserRegistration = false

    companion object {
        /**
         * Request codes that onActivityResult and onRequestPermissionsResult switch on.
         */
        const val CROP_ACTIVITY = 548
        const val PERMISSION_REQUEST_RESULT_CODE = 1877
        const val GOTO_PERMISSION_SETTINGS_REQUEST = 1878

        private const val REQUEST_IMAGE_LOAD_AND_PROCESS = 2079

        private const val EXTRA_PRIMARY_PHOTO_UPLOAD = "extraPrimaryPhotoUpload"
        private const val EXTRA_SOURCE = "extraSource"
        private const val EXTRA_REQUIRES_USER_REGISTRATION = "extraRequiresUserRegistration"

        /**
         * photoToReplace may be null, and readIntentExtras then reads a null id. The registration
         * flag is always written as false here, so intents from this factory take the
         * photo-replace branch in startCropForUrl. The source is stored as its getValue() integer.
         */
        fun createIntent(
            context: Context,
            source: PhotoSource,
            photoToReplace: String? = null
        ): Intent {
            val intent = Intent(context, PhotoPickerActivity::class.java)
            intent.putExtra(
                EXTRA_PRIMARY_PHOTO_UPLOAD,
                photoToReplace
            )
            intent.putExtra(EXTRA_REQUIRES_USER_REGISTRATION, false)
            intent.putExtra(EXTRA_SOURCE, source.getValue())
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Accessing the lazy binding here runs setContentView before setupToolbar looks up the
        // toolbar view.
        binding
        setupToolbar()
        readIntentExtras()
        // Album lists and photo grids share this three-column layout.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)

        // Must follow readIntentExtras, because it branches on photoSource.
        loadPhotosForSource()

    }

    /**
     * Chooses the title, message and buttons that showPermissionDialog builds.
     */
    enum class DialogReason {
        DeviceWritePermissionRationale,
        DeviceWritePermissionMissingError
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow always finishes the activity, unlike back, which first returns from a
            // photo grid to the album list.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For a Facebook source, every result goes to the view model first, whatever its request
        // code, and the codes below are still matched afterwards.
        if (photoSource == PhotoSource.FACEBOOK) {
            facebookPhotoPickerViewModel.handleActivityResult(requestCode, resultCode, data)
        }
        when (requestCode) {
            CROP_ACTIVITY -> {
                // Whatever result the crop screen returned is passed straight to this activity's
                // caller.
                setResult(resultCode)
                finish()
            }
            // When the picker returns no data URI, as on cancel, the activity finishes instead of
            // cropping.
            REQUEST_IMAGE_LOAD_AND_PROCESS ->
                (data?.data)?.let {
                    cropDeviceImage(it)
                } ?: finish()
            // Back from the app settings page, the permission is checked again.
            GOTO_PERMISSION_SETTINGS_REQUEST -> ensureDeviceStoragePermission()
        }
    }

    override fun onBackPressed() {
        // While a photo grid is showing, back returns to the album list. If no album list was ever
        // built, as on the system picker path, back behaves normally.
        if (::albumAdapter.isInitialized && binding.recyclerView.adapter != albumAdapter) {
            showAlbumList()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSION_REQUEST_RESULT_CODE -> {
                // Only the first result, for READ_EXTERNAL_STORAGE, decides the outcome. An empty
                // array, as from an interrupted request, counts as a denial and opens the error
                // dialog.
                if (grantResults.isNotEmpty() && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    pickDeviceImage()
                } else {
                    showPermissionDialog(DialogReason.DeviceWritePermissionMissingError)
                }
            }
        }
    }

    private fun readIntentExtras() {
        photoIdToReplace = intent.getStringExtra(EXTRA_PRIMARY_PHOTO_UPLOAD)

        requiresUserRegistration =
            intent.getBooleanExtra(
                EXTRA_REQUIRES_USER_REGISTRATION, false
            )

        // 0 selects the device, any other value selects Facebook
        photoSource =
            if (intent.getIntExtra(EXTRA_SOURCE, 0) == 0) {
                PhotoSource.DEVICE
            } else {
                PhotoSource.FACEBOOK
            }
    }

    private fun loadPhotosForSource() {
        when (photoSource) {
            PhotoSource.DEVICE -> ensureDeviceStoragePermission()
            PhotoSource.FACEBOOK -> loadFacebookPhotos()
        }
    }

    /**
     * There are three outcomes. If the permission is granted, the system picker opens. If a
     * rationale is due, the rationale dialog shows, and its Yes button requests the permission.
     * Otherwise the permission is requested directly, unless a dialog is already showing. This
     * also runs again on return from the settings page.
     */
    private fun ensureDeviceStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)) {
                showPermissionDialog(DialogReason.DeviceWritePermissionRationale)
            } else if (permissionDialog?.isShowing != true) {
                requestStoragePermissions()
            }
        } else {
            pickDeviceImage()
        }
    }

    private fun loadFacebookPhotos() {
        // The observer is registered before onUploadRequested so it is already in place for the
        // states that call produces.
        observeFacebookPickerState()
        facebookPhotoPickerViewModel.onUploadRequested()
    }

    private fun setupToolbar() {
        toolbar.title = ""
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            // The !! calls cannot throw here, because the null check above guards them.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * Opens a system image picker, whose result returns under REQUEST_IMAGE_LOAD_AND_PROCESS. If
     * no app handles ACTION_PICK or the launch throws, it falls back to browsing device folders
     * inside the app.
     */
    private fun pickDeviceImage() {
        try {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            if (intent.resolveActivity(packageManager) != null) {
                startActivityForResult(
                    intent,
                    REQUEST_IMAGE_LOAD_AND_PROCESS
                )
            } else {
                startDeviceAlbumLoad()
            }
        } catch (e: Throwable) {
            Logger.logError(e)
            startDeviceAlbumLoad()
        }
    }

    /**
     * Both permissions are requested together, and the answer arrives in
     * onRequestPermissionsResult under PERMISSION_REQUEST_RESULT_CODE.
     */
    private fun requestStoragePermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE),
            PERMISSION_REQUEST_RESULT_CODE
        )
    }

    /**
     * Observes first and then refreshes, so the albums state that follows is shown.
     */
    private fun startDeviceAlbumLoad() {
        observeDevicePickerState()
        devicePhotoPickerViewModel.refresh()
    }

    /**
     * Opens this app's system settings page. A failure to launch is only logged, which leaves the
     * permission dialog dismissed and the activity waiting.
     */
    private fun openAppSettings() {
        try {
            with(Intent()) {
                action = ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
                startActivityForResult(this, GOTO_PERMISSION_SETTINGS_REQUEST)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    /**
     * Requires albumAdapter to be set; both albums handlers assign it before calling this.
     */
    private fun showAlbumList() {
        toolbar.title = "Folders"
        binding.recyclerView.adapter = albumAdapter
    }

    /**
     * The dialog cannot be cancelled, so the user must press a button. The negative button
     * finishes the activity. The positive button retries, by requesting again for the rationale or
     * by opening app settings for the error.
     */
    private fun showPermissionDialog(reason: DialogReason) {
        if (permissionDialog?.isShowing == true) {
            return
        }

        val alertBuilder = AlertDialog.Builder(this).apply {
            setCancelable(false)
        }

        when (reason) {
            DialogReason.DeviceWritePermissionRationale -> {
                alertBuilder.setTitle(R.string.device_write_permission_rationale_title)
                    .setMessage(R.string.device_write_permission_rationale_message)
                    .setNegativeButton(R.string.dialog_button_no) { _, _ ->
                        finish()
                    }.setPositiveButton(R.string.dialog_button_yes) { _, _ ->
                        requestStoragePermissions()
                    }
            }

            DialogReason.DeviceWritePermissionMissingError -> {
                alertBuilder.setTitle(R.string.device_write_permission_failed_title)
                    .setMessage(R.string.device_write_permission_failed_message)
                    .setNegativeButton(android.R.string.ok) { _, _ ->
                        finish()
                    }.setPositiveButton(R.string.device_write_permission_button_title) { _, _ ->
                        openAppSettings()
                    }
            }
        }
        // Stored so the checks on isShowing elsewhere see this dialog while it is open.
        permissionDialog = alertBuilder.create()
        permissionDialog?.show()
    }

    /**
     * Its only button finishes the activity, so a refused Facebook permission ends the picker.
     */
    private fun showFacebookPermissionFailedDialog() {
        if (permissionDialog?.isShowing == true) {
            return
        }

        val alertBuilder = AlertDialog.Builder(this).apply {
            setCancelable(false)
        }

        alertBuilder.setTitle(R.string.facebook_photo_permission_failed_title)
            .setMessage(R.string.facebook_photo_permission_failed_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                finish()
            }

        permissionDialog = alertBuilder.create()
        permissionDialog?.show()
    }

    private fun showFacebookAlbums(albums: List<FacebookAlbum>) {
        // A new adapter is built every time albums arrive, replacing any earlier list; it receives
        // the view model so album taps can reach it.
        albumAdapter = AlbumAdapter(this, facebookPhotoPickerViewModel, imageLoader).also {
            it.setAlbums(albums)
        }
        showAlbumList()
    }

    private fun showFacebookPhotos(photosList: List<FacebookPhoto>) {
        val facebookImageAdapter = FacebookImageAdapter(this, facebookPhotoPickerViewModel, imageLoader)
        binding.recyclerView.adapter = facebookImageAdapter
        facebookImageAdapter.setImages(photosList)
    }

    private fun showDeviceAlbums(albums: List<Folder>) {
        albumAdapter = AlbumAdapter(this, devicePhotoPickerViewModel, imageLoader).also {
            it.setAlbums(albums)
        }
        showAlbumList()
    }

    private fun showDevicePhotos(
        folderName: String,
        photos: List<FileImage>
    ) {
        // The device path sets the title to the folder name here, while the Facebook path sets it
        // on the FetchingPhotos state.
        toolbar.title = folderName
        val fileImageAdapter = FileImageAdapter(
            this,
            devicePhotoPickerViewModel,
            imageLoader
        )
        binding.recyclerView.adapter = fileImageAdapter
        fileImageAdapter.setImages(photos)
    }

    private fun observeDevicePickerState() {
        devicePhotoPickerViewModel.photoPickerState.observe(this) { photoPickerState ->
            when (photoPickerState) {
                is PhotoPickerState.DeviceAlbumsFetched -> {
                    showDeviceAlbums(photoPickerState.albums)
                }
                is PhotoPickerState.DevicePhotosFetched -> {
                    showDevicePhotos(photoPickerState.folderName, photoPickerState.photos)
                }
                is PhotoPickerState.DevicePhotoReadyToCrop -> {
                    // The stored image path is parsed into a Uri and then copied and cropped like
                    // a system picker result.
                    cropDeviceImage(Uri.parse(photoPickerState.image.path))
                }
                else -> {}
            }
        }
    }

    private fun observeFacebookPickerState() {
        facebookPhotoPickerViewModel.photoPickerState.observe(this) { photoPickerState ->
            when (photoPickerState) {
                is PhotoPickerState.CheckFacebookPermissions -> {
                    requestFacebookPermissions(photoPickerState)
                }
                is PhotoPickerState.FacebookPermissionsNeeded -> {
                    showFacebookPermissionFailedDialog()
                }
                is PhotoPickerState.FacebookAlbumsFetched -> {
                    showFacebookAlbums(photoPickerState.albums)
                }
                is PhotoPickerState.FetchingPhotos -> {
                    // This state only updates the title; the photo grid appears on the
                    // FacebookPhotosFetched state.
                    toolbar.title = photoPickerState.albumName
                }
                is PhotoPickerState.FacebookPhotosFetched -> {
                    showFacebookPhotos(photoPickerState.photos)
                }
                is PhotoPickerState.FacebookPhotoReadyToCrop -> {
                    startCropForUrl(photoPickerState.facebookPhoto.photoUrl)
                }
                else -> {}
            }
        }
    }

    private fun requestFacebookPermissions(photoPickerState: PhotoPickerState.CheckFacebookPermissions) {
        // Starts a Facebook login that asks for user_photos. Its result comes back through
        // onActivityResult, which forwards it to the view model.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("user_photos"))
    }

    private fun cropDeviceImage(uri: Uri) {
        // The image is first copied into the app's cache, and the crop screen receives the path of
        // that copy, not the original URI.
        val croppedImagePath = ScopedStorageImageUtil.copyImageToCache(this, uri)
        startCropForUrl(croppedImagePath)
    }

    /**
     * The crop result returns under CROP_ACTIVITY, where this activity relays it and finishes.
     * When requiresUserRegistration is true, no photo id is passed to the crop screen.
     */
    private fun startCropForUrl(url: String) {
        startActivityForResult(
            (
                    if (requiresUserRegistration) {
                        PhotoCropActivity.createIntent(this, url, null)
                    } else {
                        PhotoCropActivity.createIntent(this, url, photoIdToReplace)
                    }
                    ),
            CROP_ACTIVITY
        )
    }
}
