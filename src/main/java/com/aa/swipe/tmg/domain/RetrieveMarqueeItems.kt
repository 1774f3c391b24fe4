/*
 * Builds the list of marquee items (broadcast id plus square profile picture) shown by the live
 * UI. The chain first checks the app-level flag and loads the live config, then checks the marquee
 * config's own flag, then reads the current profile to pick a gender filter, and finally requests
 * that many marquee broadcasts. A failed check on either flag ends the stream with an
 * IllegalStateException, while a failed broadcast request surfaces as
 * FailedToRetrieveMarqueeException. Results are mapped on the computation scheduler and delivered
 * on the main thread.
 */
package com.aa.swipe.tmg.domain

import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.tmg.ui.live.viewmodel.MarqueeItem
import dagger.Lazy
import io.reactivex.ObservableSource
import io.wondrous.sns.data.config.ChatListMarqueeConfig
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.rx.Resource
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty1
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

@FlowPreview
@ExperimentalCoroutinesApi
class RetrieveMarqueeItems(
    private val lazySnsLive: Lazy<SnsLiveProvider>,
    private val appConfiguration: AppConfiguration
) {

    fun getMarqueeItems(pageSize: Int, offset: String): Observable<List<MarqueeItem>> {
        // The data component is resolved when this method is called, not when the stream is
        // subscribed.
        val snsDataRepositories: SnsDataComponent = lazySnsLive.get().getSnsLive().getDataComponent()
        // Deferring makes the app-level flag be read again on each subscription rather than once
        // here.
        return Observable.defer {
            fetchLiveConfig(snsDataRepositories)
        }
            .map { extractChatListMarqueeConfig(LiveConfig::chatListMarqueeConfig, it) }
            .flatMap { config -> fetchConfiguredBroadcasts(snsDataRepositories, offset, config) }
            .delay(500, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .flatMap(::toMarqueeItems)
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun fetchConfiguredBroadcasts(
        snsLiveRepositories: SnsDataComponent,
        offset: String,
        config: ChatListMarqueeConfig
    ): ObservableSource<Page<VideoItem>> {
        // A disabled config hands an IllegalStateException to Observable.b0 instead of requesting
        // broadcasts.
        return if (config.enabled) {
            loadMarqueeBroadcasts(snsLiveRepositories, config.size, offset)
        } else {
            Observable.error(IllegalStateException("Marque is not enabled from MarqueConfig."))
        }
    }

    private fun extractChatListMarqueeConfig(
        property: KProperty1<LiveConfig, ChatListMarqueeConfig>,
        config: LiveConfig
    ): ChatListMarqueeConfig {
        // Invoking the property reads its value from the given config, the same as accessing the
        // field directly.
        return property(config)
    }

    private fun fetchLiveConfig(snsDataRepositories: SnsDataComponent): ObservableSource<LiveConfig> {
        // Without this flag the live config is never requested.
        return if (appConfiguration.liveMarqueeEnabled.value) {
            snsDataRepositories.config().liveConfig
        } else {
            Observable.error(IllegalStateException("Marque is not enabled from AppConfiguration."))
        }
    }

    private fun toMarqueeItems(page: Page<VideoItem>): ObservableSource<List<MarqueeItem>> {
        return Observable.just(
            page.items.map {
                MarqueeItem(
                    it.video.objectId,
                    it.video.userDetails?.profilePicSquare
                )
            }
        )
    }

    fun loadMarqueeBroadcasts(
        snsLiveRepositories: SnsDataComponent,
        size: Int,
        offset: String
    ): Observable<Page<VideoItem>> {
        // The broadcast size comes from the marquee config, and the offset is passed through
        // unchanged.
        return snsLiveRepositories.profile().getCurrentProfile()
            .map(::genderFromProfile)
            .flatMap { gender -> fetchMarqueeBroadcasts(snsLiveRepositories, size, offset, gender) }
    }

    fun genderToString(interest: InterestedIn): String {
        // Only MEN and WOMEN map to a specific filter; any other value, BOTH included, becomes
        // "all".
        return when (interest) {
            InterestedIn.MEN -> male
            InterestedIn.WOMEN -> female
            else -> all
        }
    }

    private fun genderFromProfile(resource: Resource<Profile>): String {
        // A profile that failed or has no value yet falls back to "all". A loaded profile with a
        // null interest is treated as BOTH, so it also yields "all"; WOMEN yields "female".
        return if (resource is Resource.Value<Profile>) {
            genderToString(resource.value.interestedIn ?: InterestedIn.BOTH)
        } else {
            all
        }
    }

    companion object {

        private const val male = "male"
        private const val female = "female"
        private const val all = "all"

        private fun fetchMarqueeBroadcasts(
            snsLiveRepositories: SnsDataComponent,
            size: Int,
            offset: String,
            seekingGender: String
        ): ObservableSource<Page<VideoItem>> {
            return snsLiveRepositories.video()
                .getMarqueeBroadcasts(
                    size,
                    offset,
                    SnsSearchFilters(seekingGender)
                ).toObservable()
                .onErrorResumeNext(io.reactivex.functions.Function<Throwable, ObservableSource<Page<VideoItem>>> {
                    Observable.error(FailedToRetrieveMarqueeException(it))
                })
        }
    }
}
