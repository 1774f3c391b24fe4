/*
 * Lets the user crop a photo to a 4:6 frame and hands the chosen region to PhotoUploadService.
 * onCreate reads the source from the intent. An http or https address is downloaded with Picasso,
 * written to a new local JPEG and shown. Anything else is parsed as a URI and decoded off the main
 * thread, with IMAGE_MAX_SIZE passed to the decoder. Once a bitmap arrives, setupCropView checks
 * its size and places one centred HighlightView, which the crop library reads and replaces through
 * the CropImageContext getters and setters. Saving scales the crop to full-size coordinates and,
 * in a background job, starts the upload service with the file path, rectangle and rotation, then
 * finishes.
 */
package com.aa.swipe.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import com.aa.swipe.photo.upload.PhotoUploadService
import com.elvodex.util.LegacyImageUtil
import com.aa.swipe.util.RectUtils
import com.aa.swipe.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorsatro.croperino.CropImageContext
import com.lorsatro.croperino.CropImageView
import com.lorsatro.croperino.MonitoredActivity
import com.lorsatro.croperino.HighlightView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import imaging.BackgroundJob
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import imaging.DecodingManager
import imaging.ImageFiles
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import logging.Logger
import com.aa.swipe.analytics.domain.EventTrackingManager
import app.ui.res.ViewUtils

class PhotoCropActivity : MonitoredActivity(), CropImageContext {

    private val mHandler = Handler()
    /**
     * The active crop frame, set by setupCropView or by the crop library through setHighlightView;
     * while it is null, performSave returns without doing anything.
     */
    private var mCrop: HighlightView? = null
    private var mUrl: String? = null
    private var photoIdToReplace: String? = null
    /**
     * Counts down by 90 from 0 to -270 and then wraps to 0; rotationDegrees maps it into the
     * 0..359 range.
     */
    private var rotationOfImage = 0
    private var mBitmap: Bitmap? = null
    /**
     * Set by performSave and reported to the crop library; it also keeps a second save tap from
     * starting another job.
     */
    private var mSaving: Boolean = false
    private var mCircleCrop: Boolean = false
    private var mAspectX: Int = 0
    private var mAspectY: Int = 0
    /**
     * Only stored and reported back to the crop library.
     */
    private var mWaitingToPick: Boolean = false
    private val IMAGE_MAX_SIZE: Int = 1024
    private var loadDisposable: Disposable? = null

    /**
     * The decode threads for this activity, cancelled as a group in onPause.
     */
    private val mDecodingThreads = DecodingManager.ThreadSet()
    private val cropImageView by lazy { findViewById<View>(R.id.photocrop_image) as CropImageView }

    /**
     * Handler for the discard button: it leaves with a cancelled result.
     */
    private fun finish(view: View) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    @Throws(Exception::class)
    private fun performSave() {
        if (mSaving)
            return
        val crop = mCrop ?: return

        // Set before any work, so a repeated tap returns at the first check.
        mSaving = true
        crop.cropRect

        // This uses the same IMAGE_MAX_SIZE as the decode in onCreate, so the sample size matches
        // the bitmap the crop was drawn on. A downloaded image is cropped at full size, so its
        // sample size is 1.
        val sourceUrl = intent.getStringExtra(EXTRA_URL)
        // A downloaded image is shown undecimated, so 1 is used; for a local image the sample size
        // is recomputed from mUrl with the same limit onCreate used.
        val main = if (URLUtil.isHttpUrl(sourceUrl) || URLUtil.isHttpsUrl(sourceUrl)) 1
            else LegacyImageUtil.calculateSampleSize(contentResolver, mUrl, IMAGE_MAX_SIZE)
        // Example: with sample size 2, a crop of 100,100,500,700 on the shown bitmap describes a
        // region twice as large on the original; with 1 it is unchanged.
        val r = RectUtils.toFullSize(mCrop!!.cropRect, main)
        val uri = mSaveUri

        // If mSaveUri or its path is null, no job starts and the activity stays open.
        if (uri != null) {
            val path = uri.path
            if (path != null)
                BackgroundJob.start(this, null, getString(R.string.saving_image), { finishWithResult(path, r) }, mHandler)
        }
    }

    /**
     * Writes the downloaded bitmap to mSaveUri in the background, so that file exists by the time
     * the upload service is given its path.
     */
    private fun startSaveTask() {
        BackgroundJob.start(this, null, getString(R.string.saving_image), { saveBitmapToFile() }, mHandler)
    }

    /**
     * Records the too-small event, then shows the minimum size; the positive button closes the
     * activity.
     */
    fun showTooSmallDialog() {
        EventTrackingManager.getInstance().track(AnalyticsEventBuilder().setEvent(AnalyticsEvent.PHOTO_TOO_SMALL).build())

        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.photos_toosmall_title))
        builder.setMessage(resources.getString(R.string.photos_toosmall_message, MIN_PHOTO_WIDTH, MIN_PHOTO_HEIGHT))
        builder.setPositiveButton(resources.getString(R.string.photos_toosmall_yes)) { _, _ ->
            finish()
        }

        builder.show()
    }

    private fun finishWithResult(path: String, r: Rect) {
        setResult(Activity.RESULT_OK)
        // The service is started before finish, so the upload goes on after this screen closes.
        startUploadService(path, r)
        finish()
    }

    private fun startUploadService(path: String, r: Rect) {
        try {
            val intent = Intent(this, PhotoUploadService::class.java)
            //initialise the bundle
            val bundle = Bundle()
            bundle.putInt("extraPhotoSource", 2)
            bundle.putStringArray("extraPhotoUrls", arrayOf(path))
            bundle.putString(EXTRA_PRIMARY_PHOTO_UPLOAD, photoIdToReplace)
            bundle.putParcelable("extraPhotoCrop", r)
            // Sent as rotationDegrees, so the service receives 0, 90, 180 or 270.
            bundle.putInt("extraPhotoRotation", rotationDegrees)

            //assign it to the intent
            intent.putExtras(bundle)

            startService(intent)
        } catch (ex: Exception) {
            Logger.error(ex.message)
        }

    }

    /**
     * Successive taps give rotationOfImage -90, -180, -270, 0, which rotationDegrees reports as
     * 270, 180, 90, 0.
     */
    private fun rotateImage() {
        rotationOfImage = if (rotationOfImage == -270) {
            0
        } else {
            rotationOfImage - 90
        }
    }

    /**
     * This getter and the two below it expose this activity's state to the crop library.
     */
    override fun getHighlightView(): HighlightView? {
        return mCrop
    }

    override fun getSaving(): Boolean {
        return mSaving
    }

    override fun getWaitingToPick(): Boolean {
        return mWaitingToPick
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.activity_photo_crop)

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        mUrl = intent.getStringExtra(EXTRA_URL)
        photoIdToReplace = intent.getStringExtra(EXTRA_PRIMARY_PHOTO_UPLOAD)

        if (URLUtil.isHttpUrl(mUrl) || URLUtil.isHttpsUrl(mUrl)) {
            val randomizedFile = ImageFiles.createFile(this, mUrl, DEFAULT_IMAGE_EXTENSION)

            // The new file becomes the save target, so the JPEG write and the upload both use it.
            mSaveUri = fileToUri(randomizedFile!!.path)

            // NO_CACHE keeps Picasso from reading or storing this bitmap in its memory cache.
            Picasso.get().load(mUrl).memoryPolicy(MemoryPolicy.NO_CACHE).into(downloadTarget)
        } else {
            // For a local source, the source URI itself is the path passed to the upload service.
            mSaveUri = Uri.parse(mUrl)
            loadDisposable = LegacyImageUtil.loadBitmap(contentResolver, mUrl, IMAGE_MAX_SIZE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onBitmapReady(it) }) { onLoadFailed(it) }
        }

        mAspectX = ASPECT_X
        mAspectY = ASPECT_Y

        ViewUtils.setClickListener(findViewById<Button>(R.id.photocrop_discard)) { finish(it) }
        ViewUtils.setClickListener(findViewById<Button>(R.id.photocrop_save)) { onSaveClick(it) }
        // Rotating rebuilds the whole crop view, so the frame returns to the centred default.
        ViewUtils.setClickListener(findViewById<FloatingActionButton>(R.id.crop_rotate_fab)) {
            rotateImage()
            setupCropView()
        }
    }

    private fun onSaveClick(view: View) {
        // The result is set before saving, so it stays OK even when a thrown exception sends
        // control to finish.
        setResult(Activity.RESULT_OK)

        try {
            performSave()
        } catch (e: Exception) {
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The bitmap is recycled, and any pending download or decode is cancelled, so neither
        // callback runs after destruction.
        if (mBitmap != null) {
            mBitmap!!.recycle()
        }

        Picasso.get().cancelRequest(downloadTarget)
        loadDisposable?.dispose()
    }

    override fun onPause() {
        super.onPause()

        DecodingManager.getInstance().cancelDecoding(mDecodingThreads)
    }

    fun onLoadFailed(e: Throwable) {
        showLoadError()
    }

    fun onBitmapReady(b: Bitmap) {
        // LegacyImageUtil.DEFAULT_BITMAP marks a failed decode, so it is treated like an error.
        if (b != LegacyImageUtil.DEFAULT_BITMAP) {
            mBitmap = b
            setupCropView()
        } else {
            showLoadError()
        }
    }

    private fun setupCropView() {
        // A null bitmap also counts as invalid and shows the too-small dialog.
        if (!isValidBitmap(mBitmap)) {
            showTooSmallDialog()
            return
        }

        cropImageView.setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.photocrop_control_layout)!!.setVisibility(View.VISIBLE)

        // The unrotated bitmap goes in with the rotation, so the crop rectangle below stays in
        // bitmap coordinates.
        cropImageView.setImageBitmapResetBase(mBitmap, rotationDegrees, true)

        if (cropImageView.scale == 1f) {
            cropImageView.center(true, true)
        }

        val imageMatrix = cropImageView.imageMatrix

        val highlightView = HighlightView(cropImageView)

        val width = mBitmap!!.width
        val height = mBitmap!!.height

        val imageRect = Rect(0, 0, width, height)

        // Shrink one side of the crop so it keeps the aspect ratio.
        var cropWidth = min(width, height) * 4 / 5
        var cropHeight = cropWidth

        if (mAspectX != 0 && mAspectY != 0) {
            if (mAspectX > mAspectY) {
                cropHeight = mAspectY * cropWidth / mAspectX
            } else {
                cropHeight = cropWidth
                cropWidth = mAspectX * cropWidth / mAspectY
            }
        }

        Logger.debug("Crop Dimensions: $cropWidth x $cropHeight")

        // Initialize the crop window to a central crop rect.
        val x = (width - cropWidth) / 2
        val y = (height - cropHeight) / 2

        val cropRect = RectF(x.toFloat(), y.toFloat(), (x + cropWidth).toFloat(), (y + cropHeight).toFloat())

        highlightView.setup(
            imageMatrix,
            imageRect,
            cropRect,
            mCircleCrop,
            mAspectX != 0 && mAspectY != 0
        )

        // Clearing first leaves only the new frame, so the size check below passes and mCrop
        // follows every rebuild.
        cropImageView.mHighlightViews.clear()
        cropImageView.add(highlightView)

        if (cropImageView.mHighlightViews.size == 1) {
            mCrop = cropImageView.mHighlightViews[0]
            mCrop!!.setFocus(true)
        }
    }

    /**
     * Kept in a field so the Picasso target stays referenced during the download and can be
     * cancelled in onDestroy.
     */
    private val downloadTarget = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            mBitmap = bitmap
            // The file write starts before the crop view is shown, and it runs in the background
            // while the user adjusts the crop.
            startSaveTask()
            setupCropView()
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            // A failed download closes the activity without a message.
            finish()
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

        }
    }

    /**
     * Writes mBitmap as a JPEG at quality 100 to mSaveUri and points mUrl at that file. Errors are
     * logged, and the stream is closed either way.
     */
    private fun saveBitmapToFile() {
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(mSaveUri!!.path)
            mBitmap!!.compress(DEFAULT_IMAGE_COMPRESSION_FORMAT, 100, outputStream)
            mUrl = mSaveUri!!.path
            Logger.debug("Saved bitmap to " + mSaveUri!!.path)
        } catch (ex: Exception) {
            Logger.error("Unable to save file : " + ex.message)
            ex.printStackTrace()
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The crop library can replace the active frame and the saving flag through these setters.
     */
    override fun setHighlightView(highlightView: HighlightView) {
        mCrop = highlightView
    }

    override fun setSaving(saving: Boolean) {
        mSaving = saving
    }

    override fun setWaitingToPick(value: Boolean) {
        mWaitingToPick = value
    }

    /**
     * Shows a long toast and closes the activity.
     */
    private fun showLoadError() {
        Toast.makeText(this, "Unable to load image", Toast.LENGTH_LONG).show()
        finish()
    }

    fun fileToUri(path: String?): Uri {
        return Uri.fromFile(File(path!!))
    }

    /**
     * The minimum height comes from the aspect ratio: 300*6/4 = 450, so a 300x449 bitmap fails and
     * 300x450 passes.
     */
    fun isValidBitmap(bitmap: Bitmap?): Boolean {
        if (bitmap == null)
            return false

        val imageWidth = bitmap.width
        val imageHeight = bitmap.height

        Logger.debug("Loaded Image Dimensions: $imageWidth x $imageHeight")

        return imageWidth >= MIN_PHOTO_WIDTH && imageHeight >= MIN_PHOTO_WIDTH * ASPECT_Y / ASPECT_X
    }

    /**
     * Example: -90 gives (270) % 360 = 270, and 0 gives 0.
     */
    val rotationDegrees: Int
        get() = (rotationOfImage + 360) % 360

    companion object {

        private val TAG = PhotoCropActivity::class.java.name

        private val EXTRA_PRIMARY_PHOTO_UPLOAD = "extraPrimaryPhotoUpload"
        private val EXTRA_URL = "url"
        private val DEFAULT_IMAGE_EXTENSION = ".jpg"
        private val DEFAULT_IMAGE_COMPRESSION_FORMAT = Bitmap.CompressFormat.JPEG
        private val ASPECT_X = 4
        private val ASPECT_Y = 6
        private val MIN_PHOTO_WIDTH = 300
        private val MIN_PHOTO_HEIGHT = 450

        /**
         * Held in the companion object, so all instances share one value; onCreate sets it before
         * any save or upload reads it.
         */
        private var mSaveUri: Uri? = null

        /**
         * Builds the launch intent. The url may be an http or https address or a local URI string,
         * and photoIdToReplace is passed to the upload service unchanged.
         */
        fun createIntent(context: Context, url: String, photoIdToReplace: String?): Intent {
            val intent = Intent(context, PhotoCropActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_PRIMARY_PHOTO_UPLOAD, photoIdToReplace)
            return intent
        }
    }
}
