/*
 * Builds a new PhotoRepository around the given photo service on each call.
 */
package app.di.photos

import com.aa.swipe.network.domains.photos.service.UserPhotosService
import com.aa.swipe.photo.repo.PhotoRepository

object PhotoDataModule {
    fun providePhotoRepository(service: UserPhotosService): PhotoRepository = PhotoRepository(service)
}
