/*
 * Drives a social-media username edit screen, turning view events pushed through three subjects
 * into observable UI state. Username edits, save clicks and delete clicks each feed a subject, and
 * save and delete each switch to the current user id and then call the profile repository off the
 * main thread. Each request's result is replayed and ref-counted, so the success, error and
 * loading streams derived from it share one request per click. Save enablement, delete and error
 * visibility, and the updated username are all derived from these streams.
 */
package io.wondrous.sns.socialmedia

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.SocialMediaInfo
import javax.inject.Inject
import javax.inject.Named

class SocialMediaInputViewModel @Inject constructor(
    @param:Named("social-media-info") val socialMediaInfo: SocialMediaInfo,
    configRepository: ConfigRepository,
    profileRepository: SnsProfileRepository
) : ViewModel() {

    val title = Observable.just(socialMediaInfo.title)
    val userName = Observable.just(socialMediaInfo.userName)
    /**
     * Shared so the user-id lookup upstream is subscribed once while both the save and delete
     * chains listen.
     */
    private val currentUserId = profileRepository.currentUserId()
            .subscribeOn(Schedulers.io())
            .share()
    private val userNameSubject = PublishSubject.create<String>()
    private val onSaveClickedSubject = PublishSubject.create<Unit>()
    private val onDeleteClickedSubject = PublishSubject.create<Unit>()

    val maxUserNameLength = configRepository.socialsConfig
            .map { it.getMaxUserNameLength(socialMediaInfo.platform) }
            .subscribeOn(Schedulers.io())

    /**
     * Each delete click restarts the chain, and switchMap drops any earlier request still running.
     * On success, an empty username is emitted for the platform.
     */
    private val deleteUserName =
            onDeleteClickedSubject.switchMap { currentUserId }
                    .switchMap { userId ->
                        profileRepository.deleteSocialMedia(userId, socialMediaInfo.platform)
                                .andThen(Observable.just(UpdateUserNameInfo(socialMediaInfo.platform, "")))
                                .subscribeOn(Schedulers.io())
                                .toResult()
                    }
                    .replay(1)
                    .refCount()

    /**
     * Replayed so that both deleteVisible and updateFailed see the same failure without
     * resubscribing to the delete chain.
     */
    private val deleteFailed = deleteUserName.error()
            .replay(1).refCount()

    /**
     * The delete button shows when the stored username is non-empty, hides as soon as delete is
     * clicked, and shows again if the delete fails.
     */
    val deleteVisible = userNameSubject.map { socialMediaInfo.userName.isNotEmpty() }
            .mergeWith(onDeleteClickedSubject.map { false })
            .mergeWith(deleteFailed.map { true })

    /**
     * A save click is dropped unless a username has been typed first, because withLatestFrom emits
     * only after userNameSubject has a value. The name is trimmed before it is sent.
     */
    private val updateUserName = onSaveClickedSubject.switchMap { currentUserId }
            .withLatestFrom(userNameSubject.map { it.trim() }, BiFunction<String, String, Pair<String, String>> { userId, userName -> Pair(userId, userName) })
            .switchMap {
                profileRepository.updateSocialMedia(it.first, socialMediaInfo.platform, it.second)
                        .andThen(Observable.just(UpdateUserNameInfo(socialMediaInfo.platform, it.second)))
                        .subscribeOn(Schedulers.io())
                        .toResult()
            }
            .replay(1)
            .refCount()

    val updatedUserName = updateUserName.success().mergeWith(deleteUserName.success())

    val updateFailed = updateUserName.error()
            .mergeWith(deleteFailed)

    val errorVisible = updateFailed.map { true }
            .mergeWith(userNameSubject.map { false })

    /**
     * Starts false so saveEnabled can emit before any save. It turns true on a save click and
     * false once the update emits.
     */
    private val isLoading = updateUserName.map { false }
            .mergeWith(onSaveClickedSubject.map { true })
            .startWith(false)

    /**
     * Save is enabled only for a non-empty value that differs from the stored name, and not while
     * saving. For example, with "abc" stored, typing "abc" disables save and typing "abcd" enables
     * it.
     */
    val saveEnabled = Observable.combineLatest(
            userNameSubject.map { it != socialMediaInfo.userName && it.isNotEmpty() },
            isLoading,
            BiFunction<Boolean, Boolean, Boolean> { t1, t2 -> t1 && !t2 }
    )

    fun onDeleteClicked() {
        onDeleteClickedSubject.onNext(Unit)
    }

    fun onSaveClicked() {
        onSaveClickedSubject.onNext(Unit)
    }

    fun onUserNameChanged(userName: String) = userNameSubject.onNext(userName)
}
