/*
 * Supplies the ContentResolver from a Context and builds a FolderRepository around that resolver,
 * so the second provider takes the first provider's output.
 */
package app.photo.factory

import android.content.ContentResolver
import android.content.Context
import com.aa.swipe.photo.picker.repo.FolderRepository

object PhotoPickerModule {
    fun provideContentResolver(context: Context): ContentResolver = context.contentResolver

    fun providePhotoPickerRepository(contentResolver: ContentResolver): FolderRepository =
        FolderRepository(contentResolver)
}
