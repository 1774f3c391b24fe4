/*
 * Models what the gallery screen shows: a list of album folders, one named folder's photos,
 * nothing, or a single image.
 */
package app.gallery

import com.aa.swipe.model.FileImage
import com.aa.swipe.model.Folder

sealed class GalleryState {
    class AlbumList(val albums: List<Folder>) : GalleryState()
    class PhotoFolder(val folderName: String, val photos: List<FileImage>) : GalleryState()
    class Empty : GalleryState()
    class SingleImage(val image: FileImage) : GalleryState()
}
