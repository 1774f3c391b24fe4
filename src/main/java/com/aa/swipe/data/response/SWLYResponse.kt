/*
 * Serializable payload of like counts, a nullable cache id, categories and users; an absent users
 * field decodes as an empty list.
 */
package com.aa.swipe.data.response

import com.aa.swipe.model.BaseModel
import com.aa.swipe.model.User
import com.aa.swipe.swly.categories.model.Category
import kotlinx.serialization.Serializable

@Serializable
class SWLYResponse(
    val cacheId: String?,
    val totalLikes: Int,
    val users: List<User> = ArrayList(),
    val likesInCategory: Int,
    val categories: List<Category>
) : BaseModel()
