/*
 * Records which photo, by non-null id and source, a staged editor change replaced.
 */
package app.photopicker

import app.telmelix.upload.PhotoSource

data class StagedEditorReplacement(
    val replacedPhotoId: String,
    val replacedPhotoSource: PhotoSource,
)
