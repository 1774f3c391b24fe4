/*
 * Turns the user details pushed into userDetails, plus live and socials config, into UI streams:
 * custom content, social links, the end-stream dialog and the VIP badge. userDetails is the shared
 * input. customContentData and vipDecoration zip it with config, so each new details value waits
 * for a matching config emission. Social link clicks enter through trackSocialMediaClick. While
 * broadcasting, a click shows the end-stream dialog, and the link opens only after
 * requestEndStream.
 */
package io.wondrous.sns.miniprofile

import androidx.lifecycle.ViewModel
import com.meetme.util.android.BundleBuilder
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.model.miniprofile.MiniProfileCustomContentEnabledByNetwork
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.tracking.TrackingEvent
import org.funktionale.option.Option
import org.funktionale.option.toOption
import tracking.Tracker

class MiniProfileViewModelKt(
    private val profileRepository: SnsProfileRepository,
    configRepository: ConfigRepository,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * A BehaviorSubject, so late subscribers still receive the last details pushed in.
     */
    val userDetails: BehaviorSubject<SnsUserDetails> = BehaviorSubject.create()

    fun trackSocialMediaClick(socialMedia: SocialMediaInfo, isBroadcasting: Boolean) {
        tracker.track(
            TrackingEvent.SOCIAL_MEDIA_CLICKS,
            BundleBuilder.of("platform", socialMedia.platform)
        )
        // The Boolean half, isBroadcasting, decides whether openSocialMedia or showEndStreamDialog
        // reacts.
        socialMediaSelected.onNext(socialMedia to isBroadcasting)
    }

    private val endStreamRequestedSubject = PublishSubject.create<Unit>()
    fun requestEndStream() {
        endStreamRequestedSubject.onNext(Unit)
    }

    /**
     * Must stay declared above openSocialMedia and showEndStreamDialog, since those properties
     * read it during construction.
     */
    private val socialMediaSelected = PublishSubject.create<Pair<SocialMediaInfo, Boolean>>()

    /**
     * replay(1).refCount() shares one config subscription between customContentData and
     * isVipDecorationEnabled and replays the latest value to each.
     */
    val liveConfig = configRepository.liveConfig
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * Emits Some(details) when custom content is allowed for this user, else None. For example,
     * with SAME, a current profile on the same network yields Some, and a different network yields
     * None.
     */
    private val customContentData: Observable<Option<SnsUserDetails>> = Observable.zip(
        liveConfig.map { it.miniProfileCustomContentEnabledByNetwork },
        userDetails,
        BiFunction<MiniProfileCustomContentEnabledByNetwork, SnsUserDetails, Pair<MiniProfileCustomContentEnabledByNetwork, SnsUserDetails>> { network, details -> network to details }
    ).flatMap { (network, userDetails) ->
        when (network) {
            MiniProfileCustomContentEnabledByNetwork.ANY -> {
                Observable.just(userDetails.toOption())
            }
            // Custom content is shown only when the current profile is on the same social network
            MiniProfileCustomContentEnabledByNetwork.SAME -> profileRepository.getCurrentProfile()
                .subscribeOn(Schedulers.io())
                .filterValue()
                .map<Option<SnsUserDetails>> {
                    if (it.socialNetwork.name() == userDetails.socialNetwork.name()) {
                        userDetails.toOption()
                    } else {
                        Option.None
                    }
                }
            MiniProfileCustomContentEnabledByNetwork.NONE -> {
                Observable.just<Option<SnsUserDetails>>(Option.None)
            }
        }
    }.distinctUntilChanged()
        .replay(1)
        .refCount()

    val customContentVisible = customContentData.map { it.isDefined() }

    val customContent = customContentData
        .filter { it.isDefined() }
        .map { it.get() }

    // While broadcasting, the selected link is opened only once the end of the stream is requested
    val openSocialMedia = socialMediaSelected
        .filter { (socialMedia, isBroadcasting) ->
            socialMedia.url.orEmpty().isNotEmpty() && !isBroadcasting
        }
        .map { (socialMedia, _) -> socialMedia }
        .mergeWith(
            endStreamRequestedSubject.withLatestFrom(
                socialMediaSelected,
                BiFunction<Unit, Pair<SocialMediaInfo, Boolean>, SocialMediaInfo> { _, (socialMedia, _) -> socialMedia }
            )
        )

    /**
     * Emits once per click made while broadcasting.
     */
    val showEndStreamDialog = socialMediaSelected
        .filter { (_, isBroadcasting) -> isBroadcasting }
        .map { Unit }

    val socialMedia = configRepository.socialsConfig
        .subscribeOn(Schedulers.io())
        .switchMap { socialsConfig ->
            if (socialsConfig.getEnabled()) {
                // flatMap lets responses for successive users arrive out of order.
                userDetails
                    .distinctUntilChanged()
                    .flatMap { details ->
                        loadSocialMedia(details.tmgUserId)
                    }
            } else {
                Observable.just(emptyList<SocialMediaInfo>())
            }
        }

    val isVipDecorationEnabled = liveConfig.map {
        it.isMiniProfileVipDecorationEnabled
    }
        .onErrorReturnItem(false)
        .replay(1)
        .refCount()

    val vipDecoration = Observable.zip(userDetails, isVipDecorationEnabled, BiFunction<SnsUserDetails, Boolean, SnsBadgeTier> { details, enabled ->
        if (enabled) {
            details.badgeTier
        } else {
            SnsBadgeTier.TIER_NONE
        }
    })

    /**
     * Errors become an empty list, so one failed load does not terminate socialMedia.
     */
    private fun loadSocialMedia(userId: String): Observable<List<SocialMediaInfo>> =
        profileRepository.getSocialMedia(userId, false)
            .onErrorReturnItem(emptyList())
            .subscribeOn(Schedulers.io())
}
