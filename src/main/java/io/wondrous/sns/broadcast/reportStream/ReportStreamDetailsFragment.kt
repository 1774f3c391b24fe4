/*
 * Shows the bottom-sheet step where a user adds text and an optional photo or video to a stream
 * report, then submits it. It reads the reason from its arguments and wires its buttons to the
 * injected view model. It redraws from that model's streams: the enabled sections, the length
 * limit, the selected media, upload progress and the submit result. Attaching media runs from a
 * storage permission check through the system picker, then a background content-resolver lookup
 * whose FileData goes back to the view model. Leaving ends in dismiss, after posting a fragment
 * result keyed for back or for success.
 */
package io.wondrous.sns.broadcast.reportStream

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

import com.aa.swipe.R

import com.google.android.material.textfield.TextInputLayout
import com.meetme.util.android.IntentUtils
import com.meetme.util.android.PermissionUtils
import com.meetme.util.android.bindFragmentId
import com.meetme.util.android.helper.InputHelper
import com.meetme.utils.rxjava.addDisposable
import com.selvetor.di.viewmodel.ViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.androidx.core.showFragmentToastResource
import io.wondrous.sns.broadcast.BroadcastSource
import io.wondrous.sns.data.model.broadcast.report.ReportDetails
import io.wondrous.sns.data.model.broadcast.report.ReportStreamReason
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import io.wondrous.sns.util.FileData
import io.wondrous.sns.util.getFileExtension
import io.wondrous.sns.util.isPhotoFile
import io.wondrous.sns.util.extensions.setProgress
import io.wondrous.sns.util.extensions.setStateExpandedDisableDragging

import javax.inject.Inject

/**
 * Bottom sheet that cannot be cancelled by an outside touch or dragged; the back key and back
 * button report a back result to the caller instead of just closing.
 */
class ReportStreamDetailsFragment : SnsBottomSheetDialogDaggerFragment<ReportStreamDetailsFragment>() {

    private val attachMediaBtn: View by bindFragmentId(R.id.sns_report_details_attach_media_btn)
    private val pickedMediaItemView: ImageView by bindFragmentId(R.id.sns_report_details_picked_media_item)
    private val mediaItemGroup: View by bindFragmentId(R.id.sns_report_details_media_item_group)
    private val mediaItemTypeIcon: ImageView by bindFragmentId(R.id.sns_report_details_media_type_icon)
    private val addDetailsInputLayout: TextInputLayout by bindFragmentId(R.id.sns_report_details_text_input_layout)
    private val addDetailsEditText: EditText by bindFragmentId(R.id.sns_report_details_edit_text)
    private val uploadProgressGroup: View by bindFragmentId(R.id.sns_report_details_upload_progress_group)
    private val uploadProgressBar: ProgressBar by bindFragmentId(R.id.sns_report_upload_progress_bar)

    @Inject
    @ViewModel
    lateinit var viewModel: ReportStreamViewModel

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    /**
     * Created in onViewCreated; pickMedia and the observers that use it only run after that, from
     * clicks or view-model emissions.
     */
    private lateinit var dialogFactory: ReportStreamDialogFactory
    /**
     * True while a media item is shown; it keeps a later enabledSections emission from showing the
     * attach button again over the attached item.
     */
    private var mediaSelected = false

    /**
     * The wildcard type lets the picker accept any content, while EXTRA_MIME_TYPES narrows the
     * offer to images and videos.
     */
    private val pickIntent = Intent(Intent.ACTION_PICK)
        .apply {
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is created; a cancelled pick or a result with no data string is ignored.
     */
    private val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.dataString?.let { loadFileData(it) }
        }
    }

    /**
     * Opens the picker right after the grant; a denial does nothing here, and a permanent denial
     * is handled on the next tap in pickMedia.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result: Boolean ->
        if (result) {
            pickMediaLauncher.launch(pickIntent)
        }
    }

    companion object {
        private const val RESULT_KEY_BACK = "ReportStreamDetailsFr:resultKeyBack"
        private const val TAG = "ReportStreamDetailsFr"

        /**
         * The arguments carry the broadcast, user, reason and source; onViewCreated reads the
         * reason back and falls back to OTHER if it is absent.
         */
        @JvmStatic
        fun newInstance(
            broadcastId: String,
            userParseId: String,
            reason: ReportStreamReason,
            @BroadcastSource broadcastSource: String?,
        ): ReportStreamDetailsFragment =
            ReportStreamDetailsFragment().apply {
                arguments = ReportStreamContract.createArguments(broadcastId, userParseId, reason, broadcastSource)
            }

        /**
         * Note the parameter order: broadcastSource comes before reason here, the reverse of
         * newInstance. The tag lookup makes a second call a no-op while a sheet is already added.
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            broadcastId: String,
            userParseId: String,
            @BroadcastSource broadcastSource: String?,
            reason: ReportStreamReason,
        ) {
            if (fragmentManager.findFragmentByTag(TAG) == null)
                newInstance(broadcastId, userParseId, reason, broadcastSource).show(fragmentManager, TAG)
        }
    }

    override fun createInjector(): SnsInjector<ReportStreamDetailsFragment> {
        return SnsInjector { target -> fragmentComponent().reportStreamComponent().inject(target) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialogFactory = ReportStreamDialogFactory(requireContext(), viewLifecycleOwner)
        // Hidden at start; handleUploadStatus shows it on the first InProgress status.
        uploadProgressGroup.visibility = View.GONE
        val reportStreamReason: ReportStreamReason =
            arguments?.getParcelable("ReportStreamContract:reportReason") ?: ReportStreamReason.OTHER
        val titleTextView: TextView = view.findViewById<TextView>(R.id.sns_report_details_title)!!
        titleTextView.text = getString(
            R.string.sns_report_details_title,
            getString(reportStreamReason.toReportReasonStringRes())
        )

        view.findViewById<View>(R.id.sns_report_details_close_btn)!!.setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.sns_report_details_back_btn)!!.setOnClickListener {
            // Posts RESULT_KEY_BACK with an empty bundle so the caller can return to the previous
            // report step; the close button only dismisses and posts nothing.
            setResultAndDismiss(RESULT_KEY_BACK)
        }

        view.findViewById<View>(R.id.sns_report_details_submit_btn)!!.setOnClickListener {
            submitReport(reportStreamReason)
        }
        view.findViewById<View>(R.id.sns_report_details_remove_media_item)!!.setOnClickListener {
            removeSelectedMedia()
        }
        view.findViewById<View>(R.id.sns_report_upload_file_cancel)!!
            .setOnClickListener { viewModel.cancelUpload() }

        val contentPolicyButton: View = view.findViewById<View>(R.id.sns_report_details_content_policy)!!
        val explanationText: TextView = view.findViewById<TextView>(R.id.sns_report_details_explanation_text)!!

        attachMediaBtn.setOnClickListener { pickMedia() }
        pickedMediaItemView.setOnClickListener { pickMedia() }

        // STATE
        viewModel.contentPolicyUrl.observe { url ->
            contentPolicyButton.visibility = View.VISIBLE
            contentPolicyButton.setOnClickListener {
                IntentUtils.openUrl(requireContext(), Uri.parse(url))
            }
        }
        viewModel.enabledSections.observe { (descriptionSectionEnabled, supportSectionEnabled) ->
            // The attach button is shown only when attachments are supported and no media is attached yet
            val supportSectionEnabledCheck = supportSectionEnabled && !mediaSelected
            // Sections can change while a file is attached; the text field follows
            // descriptionSectionEnabled directly, and the explanation text follows the raw support
            // flag even when the attach button is hidden.
            addDetailsInputLayout.isVisible = descriptionSectionEnabled
            attachMediaBtn.isVisible = supportSectionEnabledCheck
            explanationText.text =
                if (supportSectionEnabled) getString(R.string.sns_report_add_context_explanation_text_with_attachment)
                else getString(R.string.sns_report_add_context_explanation_text)
        }
        viewModel.editDescriptionMaxCharsLimit.observe { maxChars ->
            addDetailsInputLayout.counterMaxLength = maxChars
            addDetailsEditText.apply {
                // The LengthFilter caps the text at maxChars, so the counter can only reach the
                // limit, never pass it; with maxChars 500 the counter turns to the error color at
                // exactly 500 characters.
                filters = arrayOf(InputFilter.LengthFilter(maxChars))
                addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            val color = ContextCompat.getColorStateList(
                                requireContext(),
                                if (s?.length == maxChars) R.color.sns_report_stream_add_details_error_color
                                else R.color.sns_report_stream_add_details_counter_color
                            )
                            addDetailsInputLayout.setCounterTextColor(color)
                        }
                    }
                )
            }
        }
        viewModel.mediaItemSelected.observe { showSelectedMedia(it) }
        viewModel.onMediaUploading.observe { handleUploadStatus(it) }
        viewModel.fileSizeOutsideLimitations.observe { (currentSize, maxSize) ->
            appSpecifics.isDebugEnabled
            // The dialog goes on childFragmentManager, so it lives and dies with this sheet.
            dialogFactory.showFileTooLargeDialog(childFragmentManager, currentSize, maxSize)
        }
        viewModel.submitReportResult.observe {
            // On success, posts the success key with the userBlocked flag taken from the result
            // data, then dismisses; any failure leaves the sheet open with a retry toast.
            if (it.isSuccess) setResultAndDismiss(
                "ReportStreamContract:resultKeyReportSuccess", bundleOf(
                    "ReportStreamContract:userBlocked" to it.data
                )
            )
            else showErrorToast()
        }
        viewModel.prepareUploadResult.observe {
            // A failed upload preparation shows the toast; otherwise the view model's pending
            // upload state is cleared.
            if (it.isFailure) showErrorToast() else viewModel.clearMediaUpload()
        }
        // This listener sits on parentFragmentManager, the same manager pickMedia shows the
        // permission-denied-forever dialog on, so that dialog's result reaches it; only the
        // positive button opens the app settings screen.
        setFragmentResultListener("ReportStreamDialog:requestKey:permissionDeniedForeverDialog") { _, bundle ->
            if (bundle["key_modal_dialog_button"] == DialogInterface.BUTTON_POSITIVE)
                startActivity(PermissionUtils.createAppSettingsIntent(requireContext()))
        }
    }

    private fun setResultAndDismiss(resultKey: String, result: Bundle = bundleOf()) {
        // The result is posted before dismissing so the listener gets it even though this fragment
        // is being removed.
        setFragmentResult(resultKey, result)
        dismiss()
    }

    override fun dismiss() {
        // Every close path goes through here, so the keyboard never stays open after the sheet is
        // gone.
        InputHelper.hideKeyboard(addDetailsEditText)
        super.dismiss()
    }

    override fun getTheme(): Int = R.style.Sns_ReportStream_Details_DialogStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setStateExpandedDisableDragging()
        // Consumes the back key so the dialog does not cancel itself and RESULT_KEY_BACK is posted
        // the same way as with the back button.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                setResultAndDismiss(RESULT_KEY_BACK)
                return@setOnKeyListener true
            }
            false
        }
        return dialog
    }

    private fun hideUploadProgress() {
        view?.keepScreenOn = false
        // Fades out first, then resets the bar and hides the group in the end action; the view
        // check skips that reset if the view is gone before the animation ends.
        uploadProgressGroup.animate().alpha(0f).withEndAction {
            view?.let {
                uploadProgressBar.progress = 0
                uploadProgressGroup.visibility = View.GONE
            }
        }
            .start()
    }

    private fun loadFileData(path: String) {
        val contentResolver = requireContext().contentResolver
        val uri = Uri.parse(path)
        // Returns without any feedback when no extension can be found for the URI, so the pick is
        // simply dropped.
        val fileExtension = uri.getFileExtension(contentResolver) ?: return
        // Disposing the earlier work stops a lookup still running for a previous pick from
        // selecting its file after this one.
        getDisposables().clear()
        addDisposable(
            Observable.fromCallable {
                // The query runs on the io thread, but the cursor is read in map after observeOn,
                // so it is read on the main thread. If query returns null, RxJava 2 treats that as
                // an error, so the error callback shows the toast.
                contentResolver.query(uri, null, null, null, null)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { cursor ->
                    cursor.use {
                        val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        // The result of moveToFirst is not checked; on an empty cursor, getLong
                        // throws, and the throw reaches the error callback below.
                        it.moveToFirst()
                        if (appSpecifics.isDebugEnabled)
                            Log.d(TAG, "File data loaded: path=$path, type=${fileExtension}")
                        // Size and display name come from the first row; the extension found
                        // before the query is stored as the type.
                        FileData(path, it.getLong(sizeIndex), fileExtension, it.getString(nameIndex))
                    }
                }
                .subscribe(
                    { fileData ->
                        viewModel.selectMedia(fileData)
                    },
                    {
                        if (appSpecifics.isDebugEnabled)
                            Log.e(TAG, "Failed to load file data", it)
                        showErrorToast()
                    }
                )
        )
    }

    private fun handleUploadStatus(uploadStatus: MediaUploadStatus) {
        when (uploadStatus) {
            is MediaUploadStatus.InProgress -> {
                view?.keepScreenOn = true
                // Progress is multiplied by 100 to fit the 0 to 100 range passed with it, so 0.42
                // shows as 42.
                uploadProgressBar.setProgress(uploadStatus.progress * 100, 0, 100, true)
                if (uploadProgressGroup.isVisible.not())
                    uploadProgressGroup.visibility = View.VISIBLE
            }
            is MediaUploadStatus.None,
            is MediaUploadStatus.Cancelled -> hideUploadProgress()
            is MediaUploadStatus.Error -> {
                hideUploadProgress()
                showErrorToast()
            }
            is MediaUploadStatus.CompleteMultiPartUpload, is MediaUploadStatus.CompleteFileUpload -> Unit
        }
    }

    private fun pickMedia() {
        val permission = PermissionUtils.permissionState(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        when (permission) {
            // granted
            1 -> {
                pickMediaLauncher.launch(pickIntent)
            }
            // not granted yet, may still be requested
            -2,
            -1 -> {
                requestStoragePermission()
            }
            // denied permanently
            -3 -> {
                // Shown on parentFragmentManager so its button result reaches the listener
                // registered in onViewCreated.
                dialogFactory.showPermissionDeniedForeverDialog(parentFragmentManager)
            }
        }
    }

    private fun removeSelectedMedia() {
        if (appSpecifics.isDebugEnabled)
            Log.i(TAG, "Clean up selected media file")
        // The view model is cleared first, then the local flag and views, so the attach button
        // comes back whatever the support section state is.
        viewModel.clearSelectedMedia()
        mediaSelected = false
        mediaItemGroup.visibility = View.GONE
        attachMediaBtn.visibility = View.VISIBLE
    }

    private fun requestStoragePermission() {
        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun showErrorToast() {
        showFragmentToastResource(this, R.string.sns_error_occurred_try_again)
    }

    private fun showSelectedMedia(fileData: FileData) {
        if (appSpecifics.isDebugEnabled)
            Log.i(TAG, "Show selected media file")
        mediaSelected = true
        attachMediaBtn.visibility = View.GONE
        mediaItemGroup.visibility = View.VISIBLE
        imageLoader.loadImage(
            fileData.path,
            pickedMediaItemView,
            SnsImageLoader.ImageOptions.PREVIEW
        )
        // Any type that isPhotoFile does not recognize gets the video icon.
        val iconType = if (fileData.mimeType.isPhotoFile()) R.drawable.ic_bc_report_photo
        else R.drawable.ic_bc_report_video
        mediaItemTypeIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconType))
    }

    private fun submitReport(reportStreamReason: ReportStreamReason) {
        // The text is read even when the description field is hidden, so an empty string can be
        // sent with the reason.
        viewModel.submitReportDetails(
            ReportDetails(
                reason = reportStreamReason,
                reportText = addDetailsEditText.text.toString()
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_fragment_report_details, container, false)
}
