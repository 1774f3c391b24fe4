/*
 * Declares a suspending mapping from editor photos to URI strings.
 */
package app.photopicker

internal interface PhotoUriExtractor {
    suspend fun extractUris(photos: List<TelmeLixEditorPhoto>): List<String>
}
