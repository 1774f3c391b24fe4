/*
 * Builds the reactive state for a leaderboard screen: a spinner of leaderboard types made from
 * global-leaderboard config and contest lists, the chosen type, the offered and selected time
 * slices, a weekly reset announcement and the viewer's own leader card. Config streams are read on
 * io threads and shared with replay, so subscribers reuse one upstream subscription and late
 * subscribers get the latest value. The spinner items, the default id from args and the explicit
 * selection are combined to pick the selected item. That selection then decides whether slices and
 * the reset announcement show. The view feeds input back through selectType, selectSlice and
 * updateSelfUser.
 */
package io.wondrous.sns.leaderboard.main

import androidx.lifecycle.ViewModel
import com.jakewharton.rx.replayingShare
import com.meetme.util.time.DayOfWeek
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ContestsRepository
import io.wondrous.sns.data.SingleSelectItems
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.config.LeaderboardConfig
import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails
import io.wondrous.sns.leaderboard.LeaderboardSpinnerItem
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.currentContests
import io.wondrous.sns.leaderboard.getId
import io.wondrous.sns.leaderboard.id
import io.wondrous.sns.leaderboard.isItem
import io.wondrous.sns.leaderboard.recentContests
import javax.inject.Inject
import io.wondrous.sns.leaderboard.LeaderboardSlice
import org.funktionale.option.Option
import org.funktionale.option.firstOption
import org.funktionale.option.toOption
import com.aa.swipe.R
import time.Clock

class LeaderboardMainViewModel @Inject constructor(
        private val args: LeaderboardMainFragmentArgs,
        configRepository: ConfigRepository,
        contestsRepository: ContestsRepository,
        private val profileRepository: SnsProfileRepository,
        snsFeatures: SnsFeatures,
        snsClock: Clock
) : ViewModel() {

    /**
     * Starts as an empty Option so availableTypes can emit before any choice is made, because
     * combineLatest waits for a value from every source. Written by selectType and, when the
     * default active contest is enabled, by contestItems.
     */
    private val selectedItemSubject = BehaviorSubject.createDefault<Option<LeaderboardSpinnerItem>>(Option.empty())

    /**
     * replayingShare keeps one config subscription while anyone listens and hands the last config
     * to late subscribers. Slices, location label, global items and the reset day all read it.
     */
    private val leaderboardConfig: Observable<LeaderboardConfig> = configRepository.leaderboardConfig
            .subscribeOn(Schedulers.io())
            .replayingShare()

    /**
     * replay(1).refCount() shares one subscription; once every subscriber leaves, upstream is
     * disposed and the next subscriber subscribes again.
     */
    private val contestsConfig = configRepository.contestsConfig
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    /**
     * Contests are offered only when both the contests config and the SnsFeature.CONTESTS flag are
     * enabled.
     */
    private val contestsEnabled = contestsConfig
            .map { it.isEnabled && snsFeatures.isEnabled(SnsFeature.CONTESTS) }
            .observeOn(Schedulers.io())

    private val contests: Observable<List<LeaderboardSpinnerItem.Contest>> = contestsEnabled
            .flatMap { enabled ->
                if (enabled) {
                    contestsRepository.getContests()
                } else {
                    // A disabled state still emits an empty list, so downstream combineLatest is
                    // not left waiting for contests.
                    Observable.just(emptyList())
                }
            }
            .map { contestList ->
                contestList.map { LeaderboardSpinnerItem.Contest(it, args.isBannerClickedByViewer) }
            }

    /**
     * Yields zero, one or two groups, current before recent, each starting with its header. For
     * example, one current contest and no recent ones give [[Header(current), C1]]; the empty
     * recent group is removed by the filter.
     */
    private val contestItems: Observable<List<List<LeaderboardSpinnerItem>>> = contests
            .map { contestList ->
                val currentContests = contestList.currentContests(snsClock)
                // Runs on every contest-list emission, so a screen opened with the default active
                // contest enabled keeps jumping back to the first current contest whenever the list
                // updates. With no current contest it pushes an empty option, which clears any
                // explicit selection.
                if (args.isDefaultActiveContestEnabled) {
                    selectedItemSubject.onNext(currentContests.firstOption())
                }
                listOf(
                        currentContests.prependHeader(R.string.sns_leaderboard_type_current_contests_name),
                        contestList.recentContests(snsClock).prependHeader(R.string.sns_leaderboard_type_recent_contests_name)
                ).filter { it.isNotEmpty() }
            }
            .onErrorReturnItem(emptyList())
            .subscribeOn(Schedulers.io())

    /**
     * The popular item is only added inside the global check, so the list is empty when the global
     * leaderboard is disabled, even if most-popular is enabled.
     */
    private val globalLeaderboardItems: Observable<List<LeaderboardSpinnerItem>> = leaderboardConfig
            .map {
                mutableListOf<LeaderboardSpinnerItem>().apply {
                    if (it.getGlobalLeaderboardEnabled()) {
                        add(LeaderboardSpinnerItem.diamondsItem)
                        if (it.getMostPopularEnabled()) {
                            add(LeaderboardSpinnerItem.popularItem)
                        }
                    }
                }
            }

    /**
     * Always one group, possibly empty, because prependHeader leaves an empty list without a
     * header.
     */
    private val globalTypes: Observable<List<List<LeaderboardSpinnerItem>>> = globalLeaderboardItems
            .map { listOf(it.prependHeader(R.string.sns_leaderboard_type_gloabl_name)) }

    /**
     * Chosen once from args at construction. ALL emits only after both globalTypes and
     * contestItems have emitted. Since globalTypes is always one group, ALL has exactly one group
     * only when there are no contest groups.
     */
    private val filteredTypes: Observable<List<List<LeaderboardSpinnerItem>>> = when (args.filterLeaderboard) {
        LeaderboardTypeToShow.ALL -> Observable.combineLatest(
                globalTypes,
                contestItems,
                io.reactivex.functions.BiFunction<List<List<LeaderboardSpinnerItem>>, List<List<LeaderboardSpinnerItem>>, List<List<LeaderboardSpinnerItem>>> { global, contests -> global + contests }
        )
        LeaderboardTypeToShow.CONTEST -> contestItems
        LeaderboardTypeToShow.GLOBAL -> globalTypes
    }

    private val availableTypeItems: Observable<List<LeaderboardSpinnerItem>> = filteredTypes
            .map {
                // With zero groups (CONTEST mode, no contests) the else branch runs, flatten gives
                // an empty list and no padding is added.
                when {
                    // A single group is shown without its header
                    it.size == 1 -> it[0].filter { it !is LeaderboardSpinnerItem.Header }
                    // Several groups are padded with an empty view at both ends
                    else -> {
                        // Example: [[H1, a], [H2, b]] becomes [EmptyView, H1, a, H2, b,
                        // EmptyView].
                        it.flatten()
                                .toMutableList()
                                .apply {
                                    if (isNotEmpty()) {
                                        add(0, LeaderboardSpinnerItem.EmptyView)
                                        add(size, LeaderboardSpinnerItem.EmptyView)
                                    }
                                }
                    }
                }
            }

    val availableSlices: Observable<List<LeaderboardSlice>> = leaderboardConfig
            .map {
                // Entries for which LeaderboardSlice.from returns null are dropped.
                it.getTimeSlices().mapNotNull { LeaderboardSlice.from(it) }
            }

    val locationLabelEnabled: Observable<Boolean> = leaderboardConfig
            .map { it.isLocationDisplayEnabled() }

    private val defaultSlice: Observable<LeaderboardSlice> = leaderboardConfig
            .map {
                // Falls back to TODAY when the configured default can't be mapped. take(1) makes
                // this complete after the first config, which lets concat move on to the user's
                // choices.
                LeaderboardSlice.from(it.getDefaultTimeSlice()) ?: LeaderboardSlice.TODAY
            }
            .take(1L)

    private val userSelectedSliceSubject: BehaviorSubject<LeaderboardSlice> = BehaviorSubject.create()
    /**
     * Emits the default first, then each user choice. concat subscribes to the subject only after
     * the default completes, but a BehaviorSubject replays its latest value, so a choice made
     * earlier is still delivered.
     */
    val selectedSlice: Observable<LeaderboardSlice> = Observable.concat(defaultSlice, userSelectedSliceSubject)
            .replay(1)
            .refCount()

    /**
     * Emits once; a missing defaultLeaderboard becomes an empty Option.
     */
    private val defaultTypeId: Observable<Option<String>> = Observable.just(args.defaultLeaderboard?.getId().toOption())

    /**
     * An explicit selection that is not in the current list is ignored but not cleared. For
     * example, if selected contest C drops out, the default id or the first real item is used; if
     * C returns, it is selected again. selected is null when no entry qualifies.
     */
    private val availableTypes: Observable<SingleSelectItems<LeaderboardSpinnerItem>> = Observable
            .combineLatest(
                    availableTypeItems,
                    defaultTypeId,
                    selectedItemSubject,
                    io.reactivex.functions.Function3<List<LeaderboardSpinnerItem>, Option<String>, Option<LeaderboardSpinnerItem>, SingleSelectItems<LeaderboardSpinnerItem>> { types, defaultIdOption, selectedOption ->
                        (selectedOption.orNull()
                                ?.let { selectedItem ->
                                    // if there is an explicit selected type use that
                                    if (types.contains(selectedItem)) {
                                        selectedItem
                                    } else {
                                        null
                                    }
                                }
                                // otherwise if there is a default selected by id (passed in by args), use that
                                ?: defaultIdOption.orNull()
                                        ?.let { defaultId ->
                                            types.firstOrNull {
                                                it.id == defaultId
                                            }
                                        }
                                // otherwise select the first item that is actually an item
                                ?: types.firstOrNull { it.isItem() })
                                .let { selected ->
                                    SingleSelectItems(
                                            types,
                                            selected
                                    )
                                }
                    })
            .replay(1)
            .refCount()

    /**
     * Re-emits only when the item list changes, not when only the selection changes.
     */
    val spinnerTypeItems: Observable<SingleSelectItems<LeaderboardSpinnerItem>> = availableTypes
            .distinctUntilChanged { t1, t2 -> t1.items == t2.items }

    /**
     * distinctUntilChanged stops repeats when the list updates but the same item stays selected.
     */
    val selectedType: Observable<Option<LeaderboardSpinnerItem>> = availableTypes
            .map { it.selected.toOption() }
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    val showSlices: Observable<Boolean> = Observable
            .combineLatest(
                    selectedType,
                    availableSlices,
                    io.reactivex.functions.BiFunction<Option<LeaderboardSpinnerItem>, List<LeaderboardSlice>, Boolean> { selected, slices ->
                        slices.isNotEmpty() && selected.orNull() is LeaderboardSpinnerItem.Global
                    }
            )

    private val selfUserSubject: BehaviorSubject<LeaderCardState> = BehaviorSubject.create()
    /**
     * hide() keeps subscribers from casting back to the subject. Nothing is emitted until
     * updateSelfUser runs.
     */
    val selfUser = selfUserSubject
            .hide()
            .replay(1)
            .refCount()

    /**
     * Reads only the first config and emits nothing when the announcement is off or the day is
     * null.
     */
    private val weeklyResetDayOfWeek = leaderboardConfig
            .take(1)
            .filter { it.getShowWeeklyResetAnnouncement() && it.getWeeklyResetDayOfWeek() != null }
            .map { it.getWeeklyResetDayOfWeek() }

    private val weeklyResetAnnouncement: Observable<ResetAnnouncementState> = weeklyResetDayOfWeek
            .map<ResetAnnouncementState> { ResetAnnouncementState.Show(it) }
            .defaultIfEmpty(ResetAnnouncementState.Hide)

    private val sliceResetAnnouncement = selectedSlice
            .switchMap {
                when (it) {
                    // Only the THIS_WEEK slice can show the weekly reset.
                    LeaderboardSlice.THIS_WEEK -> weeklyResetAnnouncement
                    else -> Observable.just(ResetAnnouncementState.Hide)
                }
            }
            .distinctUntilChanged()

    private val typeResetAnnouncement: Observable<ResetAnnouncementState> = selectedType
            .switchMap {
                when (it.orNull()) {
                    is LeaderboardSpinnerItem.Global -> sliceResetAnnouncement
                    else -> Observable.just(ResetAnnouncementState.Hide)
                }
            }

    val showResetAnnouncement: Observable<ResetAnnouncementState> = typeResetAnnouncement.distinctUntilChanged()

    val showLocationLabelConfig: Observable<Boolean> = leaderboardConfig
            .map { it.isLocationDisplayEnabled() }

    /**
     * An empty group is returned unchanged without a header, so contestItems can filter it out.
     */
    private fun List<LeaderboardSpinnerItem>.prependHeader(headerResId: Int): List<LeaderboardSpinnerItem> {
        return if (isNotEmpty()) {
            toMutableList().apply { add(0, LeaderboardSpinnerItem.Header(headerResId)) }
        } else this
    }

    /**
     * A null user hides the card; otherwise the card shows that user together with the given type.
     */
    fun updateSelfUser(user: SnsLeaderboardsUserDetails?, type: LeaderboardType) {
        selfUserSubject.onNext(
                if (user == null) {
                    LeaderCardState.Hide
                } else {
                    LeaderCardState.Show(user, type)
                }
        )
    }

    fun selectSlice(slice: LeaderboardSlice) {
        userSelectedSliceSubject.onNext(slice)
    }

    fun followUser(tmgUserId: String, isCurrentFollowing: Boolean, followSource: String?): Completable {
        // Sends the opposite of the current state, so a user now being followed gets an unfollow
        // request. The call runs on io and its result is observed on the main thread.
        return profileRepository.follow(tmgUserId, !isCurrentFollowing, followSource, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun selectType(type: LeaderboardSpinnerItem) {
        // A type outside the current spinner list is stored but has no effect until a later list
        // contains it.
        selectedItemSubject.onNext(type.toOption())
    }

    /**
     * Emitted by selfUser; Show carries the user and the leaderboard type.
     */
    sealed class LeaderCardState {
        data class Show(val user: SnsLeaderboardsUserDetails, val type: LeaderboardType) : LeaderCardState()
        object Hide : LeaderCardState()
    }

    /**
     * Show carries the configured weekly reset day.
     */
    sealed class ResetAnnouncementState {
        data class Show(val dayOfWeek: DayOfWeek) : ResetAnnouncementState()
        object Hide : ResetAnnouncementState()
    }
}
