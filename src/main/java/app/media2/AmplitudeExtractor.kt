/*
 * Turns an audio source into an IntArray of amplitudes using Amplituda, creating a new Amplituda
 * instance on each call. The source can be a raw resource, a content Uri or a path or URL string.
 * All three entry points end in emitAmplitudes, which reads the processing output, logs any
 * AmplitudaException and passes the samples to onSuccess. A Uri is first copied into a cache file
 * so that Amplituda receives a File.
 */
package app.media2

import android.content.Context
import android.net.Uri

import com.linc.amplituda.Amplituda
import com.linc.amplituda.AmplitudaProcessingOutput
import com.linc.amplituda.exceptions.AmplitudaException

import kotlin.jvm.JvmStatic

object AmplitudeExtractor {
    @JvmStatic
    fun extractFromResource(
        context: Context,
        resource: Int,
        onSuccess: (IntArray) -> Unit
    ) {
        Amplituda(context)
            .processAudio(resource)
            .emitAmplitudes(onSuccess)
    }
    @JvmStatic
    fun extractFromUri(
        context: Context,
        uri: Uri,
        onSuccess: (IntArray) -> Unit
    ) {
        // When the Uri cannot be read, the function returns without calling onSuccess or reporting
        // any error.
        val cachedFile = context.copyUriToCache(uri) ?: return
        Amplituda(context)
            .processAudio(cachedFile)
            .emitAmplitudes(onSuccess)
    }

    @JvmStatic
    fun extractFromPath(
        context: Context,
        pathOrUrl: String,
        onSuccess: (IntArray) -> Unit
    ) {
        Amplituda(context)
            .processAudio(pathOrUrl)
            .emitAmplitudes(onSuccess)
    }

    /**
     * An error is only printed, so the caller is not notified of it.
     */
    private fun logError(amplitudaException: AmplitudaException) {
        amplitudaException.printStackTrace()
    }

    /**
     * The amplitude list is converted to an IntArray so that every entry point hands onSuccess the
     * same type.
     */
    private fun AmplitudaProcessingOutput<*>.emitAmplitudes(onSuccess: (IntArray) -> Unit) {
        get(this@AmplitudeExtractor::logError).amplitudesAsList().toIntArray().run {
            onSuccess(this)
        }
    }
}
