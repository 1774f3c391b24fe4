/*
 * Turns picked URIs into a PhotoSelectionState by handing them to the photo-adding actions and
 * mapping each result; the Insufficient minimum comes from the configuration's columnCount, not
 * from the result.
 */
package com.app.swipe.bode.telmelix.onboarding

import app.addphotos.TelmeLixActions
import app.addphotos.TelmeLixSelectionResult
import com.app.swipe.bode.telmelix.onboarding.PhotoSelectionState.Insufficient
import com.app.swipe.bode.telmelix.onboarding.PhotoSelectionState.NoSelection
import com.app.swipe.bode.telmelix.onboarding.PhotoSelectionState.Ready
import javax.inject.Provider
import java.util.concurrent.CancellationException
import logging.Logger
import app.telmelix.defaults.FeedConfig

/**
 * Converts Future Boarding's selected URIs into prepared photos.
 *
 * Zero, insufficient, and ready selections are valid branches. Failures other than
 * cancellation are logged and converted to no-selection.
 */
internal class PhotoSelectionUseCase(
    private val addPhotosFacade: Provider<TelmeLixActions>,
    private val photoUploadConfiguration: FeedConfig,
) {

    suspend fun preparePhotos(uris: List<String>): PhotoSelectionState {
        if (uris.isEmpty()) return NoSelection

        return try {
            // The Provider is resolved on every call inside the try, so an exception thrown by
            // get() is also logged and becomes NoSelection.
            when (val selection = addPhotosFacade.get().addPhotos(uris)) {
                is TelmeLixSelectionResult.InsufficientPhotos -> Insufficient(
                    minimumPhotoCount = photoUploadConfiguration.columnCount,
                )
                is TelmeLixSelectionResult.NavigateToEditor -> Ready(
                    photos = selection.photos,
                    undersizedPhotoCount = selection.undersizedPhotoCount,
                )
                // A null result from addPhotos is treated like an empty URI list.
                null -> NoSelection
            }
        } catch (exception: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating; otherwise the generic Exception
            // clause below would swallow it.
            throw exception
        } catch (exception: Exception) {
            Logger.d(exception, "Preparing Future Boarding picked photos failed")
            NoSelection
        }
    }
}
