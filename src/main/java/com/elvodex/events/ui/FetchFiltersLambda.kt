/*
 * Invoking it returns the thumbnail string from the view model's getPhotoUseCase.
 */
package com.elvodex.events.ui

internal class FetchFiltersLambda(private val viewModel: EventDetailViewModel) {
    suspend operator fun invoke(): String = viewModel.getPhotoUseCase.loadThumbnail()
}
