/*
 * Creates a uniquely named JPEG file in the app's internal files directory and builds a camera
 * capture intent that writes into that file. Call createImageFile first and pass its result to
 * createImageCaptureIntent.
 */
package com.aa.swipe.photo.camera

import android.content.Context
import android.content.Intent
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.aa.swipe.R

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import logging.Logger

object CameraHelper {
    private val TAG = CameraHelper::class.java.name
    /**
     * Create a uniquely named temp JPEG file in the app's files directory for the photo
     */
    fun createImageFile(context: Context): File? {
        // The timestamp only goes down to seconds, and createTempFile adds generated characters
        // between prefix and suffix, so names stay unique within the same second.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = context.filesDir
        var image: File? = null
        try {
            image = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir      /* directory */
            )
        } catch (ioe: IOException) {
            // On failure the method returns null, and the exception itself is not logged.
            Logger.log("Unable to create photo file path")
        }

        return image
    }

    fun createImageCaptureIntent(context: Context, photoFile: File?): Intent {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.packageManager) != null && photoFile != null) {
            val photoURI = FileProvider.getUriForFile(
                context,
                context.getString(R.string.file_provider),
                photoFile
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            // Lets the camera app write the captured image through the content URI.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        return takePictureIntent
    }
}
