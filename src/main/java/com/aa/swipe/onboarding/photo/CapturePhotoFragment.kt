/*
 * Lets the user add a photo during onboarding, either by taking one with the camera or by choosing
 * one in a picker activity, and moves the shared onboarding view model to its next state once an
 * upload is done. A camera photo passes through a permission check, a capture into a file whose
 * path survives recreation, and then a crop activity. While the fragment is started it binds to
 * the upload service and subscribes to its completion stream. A success advances the flow, and an
 * error brings the upload button back. A result from the crop or picker screen checks the
 * service's upload count to decide whether to advance at once or show progress until the stream
 * reports.
 */
package com.aa.swipe.onboarding.photo

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels

import com.aa.swipe.model.Image
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import com.aa.swipe.photo.PhotoCropActivity
import com.aa.swipe.photo.PhotoSource
import com.aa.swipe.photo.camera.CameraHelper
import com.aa.swipe.photo.picker.view.PhotoPickerActivity
import com.aa.swipe.photo.upload.PhotoUploadService
import com.aa.swipe.R

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import com.elvodex.util.setDebouncedClickListener

import com.aa.swipe.databinding.FragmentCapturephotoBinding

import com.aa.swipe.core.BaseFragment

import logging.Logger

@AndroidEntryPoint
class CapturePhotoFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated. Until then it is null, so a permission request made earlier would
     * launch nothing.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Scoped to the host activity, so the state change is seen by the whole onboarding flow and
     * not just this fragment.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    /**
     * Written only through the service connection. While it is null, the upload count read in
     * onActivityResult falls back to 0.
     */
    private var uploadService: PhotoUploadService? = null

    override val TAG: String = "CapturePhotoFragment"

    /**
     * Absolute path of the file the camera app writes into. It is saved in onSaveInstanceState and
     * restored in onCreate so it is not lost if the fragment is recreated while the camera is in
     * front.
     */
    private var currentPhotoPath: String? = null

    private lateinit var binding: FragmentCapturephotoBinding

    /**
     * On connect, casts the binder to the service's LocalBinder, stores the service and subscribes
     * to its uploads. Disconnect only clears the reference.
     */
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            val service: PhotoUploadService.LocalBinder = binder as PhotoUploadService.LocalBinder
            setUploadService(service.getService())
            uploadService?.let {
                onUploadQueueConnected()
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
            setUploadService(null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_capturephoto,
            container,
            false
        )
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_PHOTO_PATH, currentPhotoPath)
        super.onSaveInstanceState(outState)
    }

    /**
     * The permission launcher is registered here, which runs before onStart, as
     * registerForActivityResult requires registration before the fragment is started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.capturePhotoUploadButton.setDebouncedClickListener {
            onCaptureButtonClicked(it)
        }
        registerPermissionLauncher()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            currentPhotoPath = savedInstanceState.getString(KEY_PHOTO_PATH)
        }
    }

    /**
     * A capture result with no stored path goes back through the permission check and camera. With
     * a path, the crop screen opens only if the file exists. A crop or picker result advances when
     * the service reports a count above zero, for example 1. Otherwise, including an unbound
     * service giving 0, it shows the spinner and waits for the upload stream. Results that are not
     * RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            if (TextUtils.isEmpty(currentPhotoPath)) {
                checkCameraPermission()
            } else {
                currentPhotoPath?.let {
                    val file = File(it)
                    if (file.exists()) {
                        val imageUri = PhotoCropActivity.createIntent(requireContext(), it, null)
                        startActivityForResult(imageUri, REQUEST_IMAGE_CROP)
                    }
                }
            }
        } else if ((requestCode == REQUEST_IMAGE_CROP || requestCode == REQUEST_IMAGE_LOAD_AND_PROCESS) && resultCode == Activity.RESULT_OK) {
            val uploadStatus = uploadService?.getUploadStatus()?.getCount() ?: 0
            if (uploadStatus > 0) {
                onboardingViewModel.showNextState()
            } else {
                binding.progressIndicator.visibility = View.VISIBLE
                binding.capturePhotoUploadButton.visibility = View.GONE
            }
        }
    }

    /**
     * The target file is created and its path stored before the capture intent starts, so the
     * result handler can find it. If createImageFile returns null, nothing is launched.
     */
    private fun launchCameraIntent() {
        activity?.let { activity ->
            val imageFile = CameraHelper.createImageFile(activity)
            imageFile?.let {
                currentPhotoPath = it.absolutePath
                startActivityForResult(
                    CameraHelper.createImageCaptureIntent(activity, it),
                    REQUEST_IMAGE_CAPTURE
                )
            }
        }
    }

    /**
     * A granted camera permission goes straight to the camera. Otherwise the request result
     * arrives in onCameraPermissionResult.
     */
    private fun checkCameraPermission() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                launchCameraIntent()
            }
            else -> {
                requestPermissionLauncher?.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun registerPermissionLauncher() {
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            onCameraPermissionResult(isGranted)
        }
    }

    /**
     * Granted opens the camera. When denied and the system says no rationale should be shown, a
     * dialog offering the settings page appears. A denial where a rationale could be shown does
     * nothing.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        when {
            isGranted -> launchCameraIntent()
            !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> showPermissionRationale()
        }
    }

    private fun showPermissionRationale() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.permissions_required))
            .setMessage(getString(R.string.permissions_camera_required))
            .setPositiveButton(
                getString(R.string.permissions_go_to_settings)
            ) { dialog, which -> openAppSettings(dialog, which) }
            .setNegativeButton(android.R.string.cancel) { dialog, which -> dismissDialog(dialog, which) }
            .create()
        dialog.show()
    }

    private fun showMediaSourceDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.photo_select_media)
        // The tapped item's index is passed on unchanged and interpreted by
        // handleMediaSourceChoice.
        builder.setItems(R.array.media_options) { dialog, which -> onMediaOptionSelected(dialog, which) }
        builder.create().show()
    }

    /**
     * Index 0 starts the camera path, index 1 opens the picker with PhotoSource.DEVICE, and any
     * other index opens the picker with the other source. For example, which = 2 starts
     * PhotoPickerActivity with PhotoSource.FACEBOOK.
     */
    private fun handleMediaSourceChoice(dialog: DialogInterface, which: Int) {

        val photoSource = if (which == 1) {
            PhotoSource.DEVICE
        } else {
            PhotoSource.FACEBOOK
        }

        if (which == 0) {
            checkCameraPermission()
        } else {
            activity?.let {
                startActivityForResult(
                    PhotoPickerActivity.createIntent(it, photoSource),
                    REQUEST_IMAGE_LOAD_AND_PROCESS
                )
            }
        }
    }

    /**
     * Results are observed on the main thread so the handlers can touch views. The disposable goes
     * to BaseFragment through addDisposable. With no service, nothing is subscribed.
     */
    private fun subscribeToUploads() {
        val disposable = uploadService?.imageUploadCompleteSubject
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { onUploadSuccess(it) },
                { onUploadError(it) }
            )
        disposable?.let { addDisposable(it) }
    }

    /**
     * Hides the spinner and shows the button again so the user can pick another photo. The
     * throwable itself is not logged.
     */
    private fun onUploadError(throwable: Throwable) {
        Logger.log("Photo upload failed. Start over")
        binding.progressIndicator.visibility = View.GONE
        binding.capturePhotoUploadButton.visibility = View.VISIBLE
    }

    private fun onUploadSuccess(image: Image) {
        onboardingViewModel.showNextState()
    }

    private fun setUploadService(uploadService: PhotoUploadService?) {
        this.uploadService = uploadService
    }

    private fun onUploadQueueConnected() {
        subscribeToUploads()
    }

    /**
     * Opens this app's details page in system settings. Any exception from starting it is logged
     * and swallowed, and the dialog is dismissed first either way.
     */
    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", activity?.packageName, null)
            startActivity(intent)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onAddPhotoClicked() {
        // show media options
        showMediaSourceDialog()
    }

    private fun onCaptureButtonClicked(view: View) {
        onAddPhotoClicked()
    }

    private fun onMediaOptionSelected(dialog: DialogInterface, which: Int) {
        handleMediaSourceChoice(dialog, which)
    }

    /**
     * Binding here and unbinding in onStop keeps the connection to the started period.
     * BIND_AUTO_CREATE creates the service if it is not running, and each new connection
     * subscribes again.
     */
    override fun onStart() {
        super.onStart()
        val intent = Intent(context, PhotoUploadService::class.java)
        context?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        connection?.let { context?.unbindService(it) }
    }

    companion object {

        /**
         * Three distinct request codes let onActivityResult tell the capture, crop and picker
         * results apart.
         */
        private const val REQUEST_IMAGE_LOAD_AND_PROCESS = 2079
        private const val REQUEST_IMAGE_CROP = 2078
        private const val REQUEST_IMAGE_CAPTURE = 2077
        private const val KEY_PHOTO_PATH = "keyPhotoPath"

        /**
         * Attaches an empty arguments bundle. The fragment reads no arguments.
         */
        fun newInstance(): CapturePhotoFragment = CapturePhotoFragment().apply {
            arguments = Bundle()
        }
    }
}
