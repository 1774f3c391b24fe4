/*
 * Argument-free invokable contract that produces a PhotosHelperTextBehaviorModel.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import com.aa.swipe.v3.onboarding.presentation.photos.PhotosHelperTextBehaviorModel

fun interface GetPhotoStepUseCase {
    operator fun invoke(): PhotosHelperTextBehaviorModel
}
