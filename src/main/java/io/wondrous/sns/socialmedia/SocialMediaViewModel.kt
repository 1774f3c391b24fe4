/*
 * Loads the current user's social media list from the profile repository on the io scheduler, and
 * loads it again each time a user-name update is published. Results are wrapped once, then split
 * into a success list, an error stream and a loading flag. A separate subject passes social media
 * item clicks on to whoever observes them.
 */
package io.wondrous.sns.socialmedia

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.filterError
import com.meetme.utils.rxjava.filterSuccess
import com.meetme.utils.rxjava.toResult
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.SocialMediaInfo
import javax.inject.Inject

class SocialMediaViewModel @Inject constructor(
    profileRepository: SnsProfileRepository
) : ViewModel() {

    private val socialMediaInfoSubject: PublishSubject<SocialMediaInfo> = PublishSubject.create()
    private val updateUserNameSubject: BehaviorSubject<UpdateUserNameInfo> = BehaviorSubject.create()

    /**
     * The user id is cached, so a reload reuses it instead of asking again, and switchMap drops an
     * unfinished fetch when a new id arrives.
     */
    private val socialMediaListObservable =
        profileRepository.currentUserId().subscribeOn(Schedulers.io()).cache()
            .switchMap {  profileRepository.getSocialMedia(it).subscribeOn(Schedulers.io()) }

    // Reloads the list whenever a user name was changed
    private val onChangeUserNameObservable = updateUserNameSubject.switchMap {  socialMediaListObservable }

    /**
     * cache shares one upstream subscription among socialMediaList, errors and loading, so the
     * three streams do not each start their own fetch.
     */
    private val socialMediaResult =  socialMediaListObservable.mergeWith(onChangeUserNameObservable).cache().toResult()

    val socialMediaList = socialMediaResult.filterSuccess()
    val errors = socialMediaResult.filterError<List<SocialMediaInfo>>()

    // Loading is over as soon as any result arrives
    val loading = socialMediaResult.map { false }

    fun publishUserNameUpdate(updateUserNameInfo: UpdateUserNameInfo) {
        updateUserNameSubject.onNext(updateUserNameInfo)
    }

    val socialMediaClicks:PublishSubject<SocialMediaInfo> = socialMediaInfoSubject

    fun publishSocialMediaInfo(socialMediaInfo: SocialMediaInfo) {
        socialMediaInfoSubject.onNext(socialMediaInfo)
    }
}
