/*
 * Exposes what a viewer's granted-XP screen shows as RxJava streams. Base and background URLs from
 * the levels config are zipped into a badge URL for the device density. One shared profile fetch
 * feeds the streamer photo and name. The injected badge, colour and XP amount are wrapped as
 * single-item streams. Config and profile work is subscribed on the io scheduler.
 */
package io.wondrous.sns.levels.grantxp

import androidx.lifecycle.ViewModel
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.model.Profiles
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ViewerGrantedXpViewModel @Inject constructor(
    streamerId: String,
    @Named("granted-xp-streamer-level-badge") streamerLevelBadge: String,
    @Named("granted-xp-reward-amount") grantedXp: Long,
    @Named("granted-xp-bg-color") grantedXpBgColor: Int,
    @Named("granted-xp-density-dpi") densityDpi: Int,
    profileRepository: SnsProfileRepository,
    configRepository: ConfigRepository
) : ViewModel() {

    /**
     * Configs whose base URL is null are filtered out instead of failing the stream, so only
     * present URLs reach the zip.
     */
    private val assetBaseUrl = configRepository.levelsConfig
        .subscribeOn(Schedulers.io())
        .map {
            if (it.assetBaseUrl == null) Result.failure<String>(NullPointerException())
            else Result.success(it.assetBaseUrl)
        }
        .filter { it.isSuccess }
        .map { it.getOrNull() }

    private val assetBackgroundUrl = configRepository.levelsConfig
        .subscribeOn(Schedulers.io())
        .map {
            if (it.grantedXpBgUrl == null) Result.failure<String>(NullPointerException())
            else Result.success(it.grantedXpBgUrl)
        }
        .filter { it.isSuccess }
        .map { it.getOrNull() }

    /**
     * share() lets the photo, name and error streams reuse one profile request while any of them
     * is subscribed; a fetch error ends the stream with no items.
     */
    private val streamerProfile = profileRepository.getProfile(streamerId)
        .subscribeOn(Schedulers.io())
        .toObservable()
        .onErrorResumeNext(Observable.empty())
        .share()

    val error: Observable<Throwable> = streamerProfile
        .materialize()
        .filter { it.isOnError }
        .map { SnsException("Error fetching user profile", it.error) }

    /**
     * zip pairs items by position, so it emits only as many badge URLs as the shorter of the two
     * filtered streams.
     */
    val badgeUrl = Observable.zip(
        assetBaseUrl,
        assetBackgroundUrl,
        BiFunction<String, String, String> { assetBaseUrl, assetBackgroundUrl ->
            buildAssetUrl(assetBackgroundUrl, assetBaseUrl, densityDpi)
        }
    )

    val streamerPhoto = streamerProfile
        .filter { it.profilePicSquare != null }
        .map { it.profilePicSquare }

    val streamerName = streamerProfile
        .map { Profiles.withDefaultName(it.firstName) }

    val streamerLevelBadge = Observable.just(streamerLevelBadge)

    val grantedXpBgColor = Observable.just(grantedXpBgColor)

    val grantedXp = Observable.just(grantedXp)

    // Joins the asset path to the base URL, using the smallest density bucket that covers the device density
    private fun buildAssetUrl(asset: String, baseUrl: String, densityDpi: Int): String {
        // The first bucket not below the density wins: 300 gives 320, 480 gives 480, and 2000
        // matches none and falls back to 1280.
        val interpolatedDpi = listOf(240, 320, 480, 640, 960, 1280).find { densityDpi <= it } ?: 1280
        // Trimming both sides leaves exactly one slash at the join: base "cdn/" and asset
        // "/bg_{dpi}.png" at 480 give "cdn/bg_480.png".
        val interpolatedAsset = asset
            .trimStart('/')
            .replace("{dpi}", interpolatedDpi.toString())
        return "${baseUrl.trimEnd('/')}/$interpolatedAsset"
    }
}
