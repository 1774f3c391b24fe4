/*
 * A nullable community-experience record that can be parsed by Moshi or kotlinx.serialization and
 * passed as a Parcelable; both JSON libraries map the key prompts to questionPrompts, which has no
 * default and must always be passed.
 */
package com.aa.swipe.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class UserCommunityXp(
	@Json(name = "communityExperienceId")
	val communityExperienceId: String? = null,

	@Json(name = "communityExperienceName")
	val communityExperienceName: String? = null,

	@Json(name = "title")
	val title: String? = null,

	@Json(name = "prompts")
	@SerialName("prompts")
	val questionPrompts: List<QuestionPrompt>?
): BaseModel(), Parcelable
