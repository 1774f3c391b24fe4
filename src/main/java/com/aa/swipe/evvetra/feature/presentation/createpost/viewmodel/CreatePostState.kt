package com.aa.swipe.evvetra.feature.presentation.createpost.viewmodel

import app.gate.AccountStatus

/**
 * Outcomes of the create-post screen; both are singletons with no payload.
 */
sealed class CreatePostState : AccountStatus {
    /**
     * Indicates that the post was successfully created
     */
    data object PostCreated : CreatePostState()

    /**
     * Indicates that create post should be closed
     */
    data object CreatePostClosed : CreatePostState()
}
