/*
 * Exposes the injected ProgressChangedData as a stream with one value and derives the challenge
 * name from it. replay(1).refCount() shares one upstream subscription among the observers and
 * replays the value to any observer that subscribes later.
 */
package io.wondrous.sns.challenges.realtime.toast.progress

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.wondrous.sns.challenges.realtime.toast.progress.data.ProgressChangedData
import javax.inject.Inject

class ChallengesProgressChangedViewModel @Inject constructor(
    progressChangedData: ProgressChangedData
): ViewModel() {

    private val progressData: Observable<ProgressChangedData> =
        Observable.just(progressChangedData)
            .replay(1)
            .refCount()

    private val challengeName: Observable<String> =
        progressData.map { it.challengeName }

    fun progressData(): Observable<ProgressChangedData> = progressData

    fun challengeName(): Observable<String> = challengeName
}
