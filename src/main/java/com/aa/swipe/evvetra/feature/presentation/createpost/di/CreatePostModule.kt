/*
 * Supplies the create-post resources, photo cropper and repository. Each function hands an
 * optional override and a fallback to getOrDefault to choose the instance it returns.
 */
package com.aa.swipe.evvetra.feature.presentation.createpost.di

import com.aa.swipe.evvetra.feature.presentation.createpost.domain.CreatePostRepository
import com.aa.swipe.evvetra.feature.presentation.createpost.domain.CreatePostRepositoryImpl
import com.aa.swipe.evvetra.feature.presentation.createpost.domain.PhotoCropper
import com.aa.swipe.evvetra.feature.presentation.createpost.domain.UriPhotoCropper
import createpost.resources.CreatePostResources
import createpost.resources.DefaultCreatePostResources
import util.getOrDefault
import java.util.Optional

interface CreatePostModule {

    companion object {
        /**
         * The fallback here is the shared DefaultCreatePostResources object rather than an
         * injected instance.
         */
        fun provideResources(override: Optional<CreatePostResources>): CreatePostResources =
            override.getOrDefault(DefaultCreatePostResources)

        /**
         * The return type is inferred from getOrDefault, not declared.
         */
        fun provideSelector(override: Optional<PhotoCropper>, default: UriPhotoCropper) =
            override.getOrDefault(default)

        fun provideRepository(
            override: Optional<CreatePostRepository>,
            default: CreatePostRepositoryImpl
        ): CreatePostRepository = override.getOrDefault(default)
    }
}
