package com.aa.swipe.v3.onboarding.domain.usecase

import com.aa.swipe.v3.onboarding.presentation.photos.PhotosHelperTextBehaviorModel

/**
 * Creates the initial Photos state for onboarding.
 */
internal class PhotosStateFactory : GetPhotoStepUseCase {
    /**
     * Builds a fresh default model on every call, never a shared instance.
     */
    override fun invoke(): PhotosHelperTextBehaviorModel {
        return PhotosHelperTextBehaviorModel()
    }
}
