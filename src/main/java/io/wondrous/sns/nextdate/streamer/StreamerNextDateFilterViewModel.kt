/*
 * Backs a streamer's next-date filter screen: it turns the next-date config and any saved round
 * time into a filters config, and sends filter changes for a game to the repository.
 * onFilterChanged records the latest filter. If blind date was just switched on, it goes through
 * restartGameIfEnabled; otherwise it fires reset and calls updateGame. updateGame sends only the
 * fields the current filters config enables, and on success saves the filter and fires restart.
 * Failures from every stream are published on errors.
 */
package io.wondrous.sns.nextdate.streamer

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.rxkotlin.plusAssign
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.config.BlindDateConfig
import io.wondrous.sns.data.config.NextDateConfig
import io.wondrous.sns.data.model.nextdate.SnsNextDateFiltersConfig
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.util.SingleLiveEvent
import io.wondrous.sns.util.extensions.orFalse
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject

class StreamerNextDateFilterViewModel @Inject constructor(
    private val nextDateRepository: NextDateRepository,
    private val rxTransformer: RxTransformer,
    private val filterPreference: StreamerNextDateFilterPreference,
    private val configRepository: ConfigRepository
) : RxViewModel() {

    private val restartEvent = SingleLiveEvent<Void>()
    val restart: LiveData<Void> = restartEvent
    private val errorsMutable = MutableLiveData<Throwable>()
    val errors: LiveData<Throwable> = errorsMutable
    private val navigationEvent = SingleLiveEvent<Void>()
    val navigation: LiveData<Void> = navigationEvent
    private val resetEvent = SingleLiveEvent<Void>()
    val reset: LiveData<Void> = resetEvent
    /**
     * Latest filter passed to onFilterChanged, kept even if its update fails; it stays null until
     * the first change, and then persistLastFilter saves nothing.
     */
    private var lastFilterData: FilterData? = null
    val filtersConfig: LiveData<SnsNextDateFiltersConfig>

    init {
        val filtersConfigObservable = configRepository.nextDateConfig
            .map { nextDateConfig: NextDateConfig ->
                var roundTimeButtonIndex = nextDateConfig.roundTimeDefaultButtonIndex
                val isBlindDateEnabled = nextDateConfig.blindDateConfig.enabled
                val isRoundTimeEnabled = nextDateConfig.chooseRoundTimeEnabled
                val isGenderEnabled = nextDateConfig.genderFilterEnabled
                // A saved round time wins; otherwise an out-of-range default index falls back to 1.5 min
                if (filterPreference.hasRoundTime()) {
                    // The saved seconds are mapped back to a RoundTime and its ordinal, so the
                    // index follows the enum's order rather than the config default.
                    roundTimeButtonIndex = RoundTime.fromTimeInSec(filterPreference.getFilterData().roundTime).ordinal
                } else {
                    val buttonsCount = RoundTime.values().size
                    // With N RoundTime values the valid indexes are 0 to N-1, so a default of -1
                    // or N is replaced.
                    if (roundTimeButtonIndex < 0 || buttonsCount <= roundTimeButtonIndex) {
                        roundTimeButtonIndex = RoundTime.ONE_AND_HALF_MIN.ordinal
                    }
                }
                SnsNextDateFiltersConfig(isBlindDateEnabled, isRoundTimeEnabled, isGenderEnabled, roundTimeButtonIndex)
            }.onErrorResumeNext { t: Throwable ->
                errorsMutable.postValue(t)
                Observable.empty<SnsNextDateFiltersConfig>()
            }
            .compose(rxTransformer.composeObservableSchedulers())
        filtersConfig = LiveDataUtils.toLiveDataFromObservable(filtersConfigObservable)
    }

    fun restartGameIfEnabled(gameId: String, changedFilterData: FilterData) {
        // Restart needs both the blind date flag and its restart flag. When both are set, only
        // navigation fires and no update is sent from here. Otherwise it does the same as the
        // plain path in onFilterChanged.
        disposables.plusAssign(configRepository.nextDateConfig
            .map { config: NextDateConfig -> config.blindDateConfig }
            .map { blindDateConfig: BlindDateConfig ->
                blindDateConfig.enabled && blindDateConfig.restartGameEnabled
            }
            .compose(rxTransformer.composeObservableSchedulers())
            .subscribe({ isRestartEnabled: Boolean ->
                if (isRestartEnabled) {
                    navigationEvent.postValue(null)
                } else {
                    resetEvent.call()
                    updateGame(gameId, changedFilterData)
                }
            }) { throwable: Throwable ->
                errorsMutable.setValue(throwable)
            })
    }

    fun onFilterChanged(gameId: String, changedFilterData: FilterData) {
        lastFilterData = changedFilterData
        // Blind date counts as newly enabled only when the saved preference has it off; turning it
        // off or keeping it on takes the reset path.
        if (changedFilterData.isBlindDateEnabled &&
            !filterPreference.getFilterData().isBlindDateEnabled) {
            restartGameIfEnabled(gameId, changedFilterData)
        } else {
            resetEvent.call()
            updateGame(gameId, changedFilterData)
        }
    }

    fun persistLastFilter() {
        // Copied to a local so the null check holds for the save call, since lastFilterData is a
        // mutable property.
        val filterData = lastFilterData
        if (filterData != null) {
            filterPreference.saveFilter(filterData)
        }
    }

    @SuppressLint("DefaultLocale")
    fun updateGame(gameId: String, newFilterData: FilterData) {
        // orFalse makes a missing filters config count as disabled, so before the config has a
        // value both round time and gender are sent as null.
        val roundTimeSec = if (filtersConfig.value?.isRoundTimeEnabled.orFalse()) {
            newFilterData.roundTime
        } else {
            null
        }
        val gender = if (filtersConfig.value?.isGenderEnabled.orFalse()) {
            // Gender is lowercased with the device's default locale; the lint suppression above
            // covers this locale-dependent call.
            newFilterData.gender.lowercase(Locale.getDefault())
        } else {
            null
        }

        disposables.plusAssign(nextDateRepository.updateGame(gameId,
            newFilterData.peopleCloseInAge,
            newFilterData.peopleNearMe,
            gender,
            roundTimeSec,
            newFilterData.isBlindDateEnabled)
                .compose(rxTransformer.completableSchedulers())
                .subscribe({
                    // The preference is saved only after the repository update succeeds, and
                    // restart fires after that; on failure neither happens and only errors is set.
                    filterPreference.saveFilter(newFilterData)
                    restartEvent.call()
                }
                ) { throwable: Throwable ->
                    errorsMutable.setValue(throwable)
                })
    }
}
