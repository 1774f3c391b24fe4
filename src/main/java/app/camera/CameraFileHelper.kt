package app.camera

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.logging4.Logger
import com.aa.swipe.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Utility object for creating photo files and camera capture intents.
 */
object CameraFileHelper {
    private val TAG = CameraFileHelper::class.java.name

    private const val IMAGE_PREFIX = "JPEG_"

    /** Creates a temporary JPEG file for camera capture, or null if creation fails. */
    fun createImageFile(context: Context): File? {
        // The timestamp has second resolution. createTempFile adds a random suffix, so two calls
        // in the same second still get distinct files named "JPEG_<yyyyMMdd_HHmmss>_<random>.jpg".
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "$IMAGE_PREFIX${timeStamp}_"
        return try {
            // The file lives in app-private storage, so a camera app can only write it through the
            // FileProvider URI.
            File.createTempFile(
                imageFileName,
                ".jpg",
                context.filesDir
            )
        } catch (e: IOException) {
            Logger.logVerbose("SwipeApplication", "Unable to create photo file path")
            null
        }
    }

    /**
     * Builds a camera intent. If a camera activity resolves and [photoFile] is non-null,
     * configures it as EXTRA_OUTPUT via FileProvider. Otherwise returns a basic camera
     * capture intent without EXTRA_OUTPUT.
     */
    fun createCaptureIntent(context: Context, photoFile: File?): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no activity resolves, the intent is returned without EXTRA_OUTPUT.
        if (intent.resolveActivity(context.packageManager) != null) {
            if (photoFile != null) {
                // Continue only if the photoFile was successfully created
                val photoURI = FileProvider.getUriForFile(
                    context,
                    context.getString(R.string.fileProvider),
                    photoFile
                )

                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // Without this grant the external camera app cannot write to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
        }
        return intent
    }
}
