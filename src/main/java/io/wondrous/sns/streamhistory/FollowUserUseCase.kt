/*
 * Flips the follow state of the user in a profile result by sending the opposite of
 * result.selected to the repository. Once the follow call completes, it emits that new state on
 * the main thread.
 */
package io.wondrous.sns.streamhistory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.profileresult.UserProfileResult
import javax.inject.Inject

class FollowUserUseCase @Inject constructor(
        private val profileRepository: SnsProfileRepository
) {

    operator fun invoke(result: UserProfileResult): Observable<Boolean> {
        // When selected is true the user is unfollowed, and false is sent.
        val isFavorite = !result.selected
        return profileRepository.follow(result.tmgUserId, isFavorite, result.source, null)
            .subscribeOn(Schedulers.io())
            .andThen(Observable.just(Unit))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { isFavorite }
    }
}
