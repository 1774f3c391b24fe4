/*
 * Supplies a streamer's own live tools screen with LiveData built from RxJava config and profile
 * streams, each subscribed on the io scheduler. The live config, next-date config and profile
 * loads post any failure to errors and then complete empty, so a failure never reaches the data
 * streams. In init, streamerToolsConfig is put together in a fixed order: live config, then
 * streamer profile, then next-date config, then socials config. Each of these sources is dropped
 * after its first value, and the last callback combines all four into a SnsStreamerToolsConfig.
 * streamerLevel is built lazily from the streamer levels flag and the loaded profile.
 */
package io.wondrous.sns.livetools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.toLiveDataFromObservable
import com.meetme.util.androidx.lifecycle.toLiveDataFromPublisher
import com.meetme.util.androidx.lifecycle.toLiveDataStreamFromObservable
import com.meetme.util.annotation.Mockable
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.NextDateConfig
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.model.CompositeLiveData
import io.wondrous.sns.data.model.SnsStreamerToolsConfig
import io.wondrous.sns.data.model.StreamerProfileParams
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.model.metadata.StreamerProfile
import javax.inject.Inject

@Mockable
open class LiveToolsViewModel @Inject constructor(
        private val profileRepository: ProfileRepository,
        private val metadataRepository: MetadataRepository,
        private val configRepository: ConfigRepository,
        private val features: SnsFeatures) : ViewModel() {

    /**
     * Properties initialize in declaration order, so this must be set before feedbackDestination
     * maps it and before init adds it as a source.
     */
    val liveConfig: LiveData<LiveConfig> = loadLiveConfig()

    val nextDateConfig: LiveData<NextDateConfig> = loadNextDateConfig()

    val streamerProfile: LiveData<StreamerProfile> = loadStreamerProfile().toLiveDataFromPublisher()

    val feedbackDestination: LiveData<String> = liveConfig.map {
        it.videoFeedConfig.feedbackConfig.liveFeedbackModuleDestination
    }

    /**
     * Gets failures from the live config, next-date config and profile loads; postValue is used
     * because those failures arrive off the main thread.
     */
    val errors = MutableLiveData<Throwable>()

    /**
     * Nullable and left unset until all four chained sources have each emitted once.
     */
    val streamerToolsConfig: MediatorLiveData<SnsStreamerToolsConfig?> = MediatorLiveData()

    val socialsConfig: LiveData<SocialsConfig> = configRepository
            .socialsConfig
            .subscribeOn(Schedulers.io())
            .toLiveDataStreamFromObservable()

    /**
     * Built on first access; if the levels config fails, the flag falls back to false, which hides
     * the level.
     */
    val streamerLevel: LiveData<UserLevel?> by lazy {
        val levelsEnabled = configRepository.levelsConfig
                .map { it.enabledForStreamer }
                .onErrorReturn { false }
                .subscribeOn(Schedulers.io())
                .toLiveDataFromObservable()
        CompositeLiveData<UserLevel?>(object : CompositeLiveData.OnAnyChanged<UserLevel?> {
            override fun evaluate(): UserLevel? {
                // Yields a level only when the flag is true and both the profile and its
                // userLevelProfile exist; with the flag false the result is null for any profile.
                val levelsEnabled = levelsEnabled.value == true
                val streamerProfile = streamerProfile.value
                val userLevelProfile = streamerProfile?.userLevelProfile

                return if (!levelsEnabled || streamerProfile == null || userLevelProfile == null) null
                else userLevelProfile.streamer
            }
        }).addSourcesAlways(levelsEnabled, streamerProfile)
    }

    init {
        // Waits for each source to emit once, in order, before building the tools config
        streamerToolsConfig.addSource(liveConfig) { liveConfig ->
            streamerToolsConfig.removeSource(this@LiveToolsViewModel.liveConfig)
            // A null live config ends the chain after its source has already been removed, so the
            // tools config is never built.
            if (liveConfig != null) {
                streamerToolsConfig.addSource(streamerProfile) { streamerProfile ->
                    streamerToolsConfig.removeSource(this@LiveToolsViewModel.streamerProfile)

                    streamerToolsConfig.addSource(nextDateConfig) { nextDateConfig ->
                        streamerToolsConfig.removeSource(this@LiveToolsViewModel.nextDateConfig)

                        streamerToolsConfig.addSource(socialsConfig) { socialsConfig ->
                            streamerToolsConfig.removeSource(this@LiveToolsViewModel.socialsConfig)

                            // Counts of 0 are used when the profile or its counts are missing;
                            // with streamerMonthlyBonusMinDiamonds 500 and 300 diamonds, the
                            // monthly bonus flag is false.
                            val diamonds: Int = streamerProfile?.counts?.lifeTimeDiamonds
                                    ?: 0

                            streamerToolsConfig.value = SnsStreamerToolsConfig(
                                    isBlockUsersListEnabled = liveConfig.isBlockUsersListEnabled,
                                    isStreamerMonthlyBonusEnabled = liveConfig.isStreamerMonthlyBonusEnabled
                                                    && diamonds >= liveConfig.streamerMonthlyBonusMinDiamonds,
                                    isStreamerBroadcastHistoryEnabled = liveConfig.streamerHistoryConfig.enabled,
                                    isSocialMediaEnabled = socialsConfig.getEnabled(),
                                    isStreamerDetailsEnabled = liveConfig.streamerDetailsConfig.isEnabledInStreamerTools,
                                    isScheduledShowsEnabled = liveConfig
                                            .scheduledShowsConfig
                                            .let { config -> config.enabled && config.createFromStreamerToolsEnabled },
                                    isMyDetailsEnabled = features.isEnabled(SnsFeature.TOOLS_MY_DETAILS) && liveConfig.editMyDetailsConfig.enabled,
                                    isMyDatesEnabled = nextDateConfig.enabled)
                        }
                    }
                }
            }
        }
    }

    /**
     * On failure, liveConfig never emits, so feedbackDestination and streamerToolsConfig never get
     * a value.
     */
    private fun loadLiveConfig() = configRepository
            .liveConfig
            .onErrorResumeNext { t: Throwable ->
                errors.postValue(t)
                Observable.empty()
            }
            .subscribeOn(Schedulers.io())
            .toLiveDataFromObservable()

    private fun loadNextDateConfig() = configRepository
            .nextDateConfig
            .onErrorResumeNext { t: Throwable ->
                errors.postValue(t)
                Observable.empty()
            }
            .subscribeOn(Schedulers.io())
            .toLiveDataFromObservable()

    /**
     * Chains the current user to their mini profile and user details, reads the levels config to
     * choose the fields, then fetches the streamer profile by tmgUserId.
     */
    private fun loadStreamerProfile(): Flowable<StreamerProfile> {
        return profileRepository
                .getCurrentUser()
                .flatMap { profileRepository.getMiniProfile(it.objectId, null) }
                .map { it.userDetails }
                .flatMap { userDetails ->
                    configRepository
                            .levelsConfig
                            .map {
                                // Top fans, balance and counters are always requested; the level
                                // is added only when levels are enabled for streamers.
                                val fields = mutableListOf(
                                        StreamerProfileParams.TOP_FANS,
                                        StreamerProfileParams.BALANCE,
                                        StreamerProfileParams.COUNTERS
                                )

                                if (it.enabledForStreamer) {
                                    fields.add(StreamerProfileParams.LEVEL)
                                }

                                fields.map { f -> f.value }
                            }
                            .firstOrError()
                            .flatMap { fields ->
                                metadataRepository
                                        .getStreamerProfile(userDetails.tmgUserId, fields)
                            }
                }
                .toFlowable()
                .onErrorResumeNext { t: Throwable ->
                    errors.postValue(t)
                    // On failure, streamerProfile stays empty, which keeps streamerLevel null and
                    // halts the tools config chain after the live config.
                    Flowable.empty()
                }
                .subscribeOn(Schedulers.io())
    }
}
