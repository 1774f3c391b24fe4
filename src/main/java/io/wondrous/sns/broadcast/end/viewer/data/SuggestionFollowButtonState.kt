/*
 * Pairs a suggested video item with whether it is currently followed.
 */
package io.wondrous.sns.broadcast.end.viewer.data

import io.wondrous.sns.data.model.VideoItem

data class SuggestionFollowButtonState (val videoItem: VideoItem, val isFollowed:Boolean)
