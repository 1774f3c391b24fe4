/*
 * Holds the id of a post as a serializable value.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments

import kotlinx.serialization.Serializable

@Serializable
data class EvveTraFeedPostComments(val postId: Long)
