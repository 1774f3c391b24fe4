/*
 * Exposes the injected challenge name and optional image URL as one-shot streams: the name is
 * always emitted once, and the URL stream completes without emitting when the URL is null.
 */
package io.wondrous.sns.challenges.realtime.toast.completed

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import org.funktionale.option.toOption

internal class ChallengeCompletedToastViewModel @Inject constructor(
    @Named("completed-challenge-name") name: String,
    @Named("completed-challenge-url") url: String?
) : ViewModel() {

    val challengeName = Observable.just(name)
    val challengeImageUrl = Observable.just(url.toOption())
        .filter { it.isDefined() }
        .map { it.get() }
}
