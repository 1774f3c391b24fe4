package io.wondrous.sns.live.user

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.Profile
import javax.inject.Provider

/**
 * This class is responsible for registering the profile with the profile repository after
 * retrieving it from [userProvider]
 */
class RegisterProfileUseCase(
        private val userProvider: Single<Profile>,
        private val profileRepo: Provider<SnsProfileRepository>
) {

    /**
     * The repository is looked up on each call; if the profile Single fails, setProfile is never
     * reached and the error is passed on.
     */
    fun register(): Completable {
        return userProvider.flatMapCompletable { profileRepo.get().setProfile(it) }
    }
}
