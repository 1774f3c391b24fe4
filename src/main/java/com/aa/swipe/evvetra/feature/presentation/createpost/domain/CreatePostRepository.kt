/*
 * Loads the groups a post can target, updates which one is selected, and submits a post with
 * optional text and cropped photo.
 */
package com.aa.swipe.evvetra.feature.presentation.createpost.domain

import app.createpost.events.CroppedPhoto
import app.result.ApiResult

interface CreatePostRepository {
    suspend fun loadGroups(groupId: Int?): ApiResult<List<GroupItem>>
    suspend fun selectGroup(groupId: Int): List<GroupItem>
    suspend fun createPost(postText: String?, croppedPhoto: CroppedPhoto?): ApiResult<Long>
}
