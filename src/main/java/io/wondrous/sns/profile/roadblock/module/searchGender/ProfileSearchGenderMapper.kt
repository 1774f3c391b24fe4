/*
 * Maps a profile to an Option of its search gender, giving an empty Option when the profile has
 * none set.
 */
package io.wondrous.sns.profile.roadblock.module.searchGender

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.SearchGender
import org.funktionale.option.Option
import org.funktionale.option.toOption

internal object ProfileSearchGenderMapper : Function<Profile, Option<SearchGender>> {

    override fun apply(profile: Profile) = profile.searchGender.toOption()
}
