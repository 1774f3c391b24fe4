/*
 * Turns the current profile and the live edit-details config into an ordered list of rows. Each
 * config trigger with a known name becomes one item carrying the matching profile field, and
 * unknown names are dropped, so the config decides both which rows appear and in what order. Both
 * sources subscribe on the io scheduler. After each source has emitted once, every later emission
 * from either source produces a new list.
 */
package io.wondrous.sns.profile.edit.details

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.config.EditMyDetailsConfig
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.rx.filterValue
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

internal class ProfileEditMyDetailsViewModel @Inject constructor(
    configRepository: ConfigRepository,
    profileRepository: SnsProfileRepository
) : ViewModel() {

    private val config : Observable<EditMyDetailsConfig> = configRepository.liveConfig
        .map { it.editMyDetailsConfig }
        .subscribeOn(Schedulers.io())

    internal val profile: Observable<Profile> = profileRepository.getCurrentProfile()
        .filterValue()
        .subscribeOn(Schedulers.io())

    /**
     * For example, a config whose triggers are editProfileGender, someUnknownName and
     * editSocialMedia gives [Gender, SocialMedia]; nothing is emitted until both profile and
     * config have emitted.
     */
    internal val items: Observable<List<Item>> = Observable.combineLatest(
        profile,
        config,
        BiFunction { profileData: Profile, configData: EditMyDetailsConfig ->
            configData.triggers.mapNotNull { trigger -> createItemFor(trigger.name, profileData) }
        }
    )

    /**
     * Every item keeps its trigger name, which the fragment later uses as the roadblock key.
     */
    private fun createItemFor(triggerName: String, profile: Profile) =
        when (triggerName) {
            "editProfileFirstName" -> Item.FirstName(triggerName, profile.firstName)
            "editProfileBirthDate" -> Item.BirthDate(triggerName, profile.age)
            "editProfileAboutMe" -> Item.AboutMe(triggerName, profile.about)
            "editProfileGender" -> Item.Gender(triggerName, profile.gender)
            "editProfileSearchGender" -> Item.SearchGender(triggerName, profile.searchGender)
            "editProfileLocation" -> Item.Location(triggerName, profile.location)
            "editProfileInterestedIn" -> Item.Interested(triggerName, profile.interestedIn)
            "editSocialMedia" -> Item.SocialMedia(triggerName)
            else -> null
        }
}
