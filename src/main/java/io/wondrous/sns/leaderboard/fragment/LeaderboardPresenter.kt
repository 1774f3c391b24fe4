/*
 * Connects a leaderboard view to its model with RxJava, loading leaders for the current time
 * slice, paging, handling banner taps, follow changes, and taps on individual entries. The
 * selected slice lives in a BehaviorSubject that refresh, pagination and entry selection all read,
 * so onTimeSliceChanged must have run before those paths use its value. Most subscriptions
 * subscribe on the io scheduler and observe on the Android main thread before touching the view.
 * Every subscription is added to one CompositeDisposable, which onViewDetached clears. A tapped
 * entry resolves to a UserSelected outcome that opens a profile, a single broadcast or a swipeable
 * broadcast list.
 */
package io.wondrous.sns.leaderboard.fragment

import com.meetme.utils.rxjava.addDisposable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.exception.ConnectionFailedException
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardStyle
import io.wondrous.sns.tracking.buildDetailedSourceInfo
import io.wondrous.sns.util.extensions.isNetworkException
import io.wondrous.sns.leaderboard.LeaderboardSlice
import javax.inject.Inject

class LeaderboardPresenter @Inject constructor(
    private val view: LeaderboardMvp.View,
    private val model: LeaderboardMvp.Model
) : LeaderboardMvp.Presenter {

    /**
     * Shared by every subscription in this presenter; clear() disposes them but leaves the
     * composite usable, so the presenter can subscribe again after a detach.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * A BehaviorSubject replays its latest slice, so combineLatest in showBroadcastOrProfile gets
     * the current slice at once instead of waiting for the next change.
     */
    private val sliceSubject = BehaviorSubject.create<LeaderboardSlice>()

    /** Outcome of selecting a leaderboard entry. */
    sealed class UserSelected {
        data class ShowProfile(val user: SnsUserDetails, val isUserMe: Boolean) : UserSelected()
        data class ShowBroadcast(val broadcastId: String) : UserSelected()
        // position is the index of the tapped user's broadcast within broadcastIds.
        data class ShowBroadcastFromList(val broadcastIds: List<String>, val position: Int) : UserSelected()
        // Emitted first on every selection stream through startWith and handled as a no-op.
        object Ignore : UserSelected()
    }

    init {
        // Starting with LeaderboardStyle.EMPTY gives the view a style before the model emits its
        // own.
        disposables.add(
            model.getStyle()
                .startWith(LeaderboardStyle.EMPTY)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { view.updateLeaderboardStyle(it) }
        )
    }

    /**
     * Contest entries go through showBroadcastOrProfile together with the visible list, Global
     * entries go through it without a list, and every other entry goes straight to the profile.
     */
    override fun onUserSelected(user: LeaderboardItem.Item, items: List<LeaderboardItem>?) {
        // Only the navigation calls receive sourceName; the tracking info below always uses
        // "leaderboards" as its source.
        var sourceName = "leaderboards"
        val observable = when (user) {
            is LeaderboardItem.Contest -> {
                sourceName = "contest_leaderboards"
                showBroadcastOrProfile(user, items)
            }
            is LeaderboardItem.Global -> showBroadcastOrProfile(user)
            else -> showProfile(user)
        }

        disposables.add(
            observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .startWith(UserSelected.Ignore)
                .subscribe {
                    // Built for every emission, including Ignore, but only ShowBroadcastFromList
                    // passes it on. Badge checks run in order, so an entry that is both a top
                    // gifter and promoted gets "topGifter".
                    val realtime = buildDetailedSourceInfo(
                        source = "leaderboards",
                        cardType = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.NONE.getCardTypeName(),
                        derivative = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NONE.getDerivativeName(),
                        isFavorite = user.isFollowed,
                        badge = when {
                            user.isTopGifter -> "topGifter"
                            user.isTopStreamer -> "topStreamer"
                            user.isPromoted -> "promoted"
                            user.isPromotedAlt -> "promotedNew"
                            else -> null
                        }
                    )

                    when (it) {
                        is UserSelected.ShowProfile -> {
                            view.showProfile(it.user, it.isUserMe)
                        }
                        is UserSelected.ShowBroadcast -> {
                            view.navigateToBroadcast(it.broadcastId, sourceName)
                        }
                        is UserSelected.ShowBroadcastFromList -> {
                            // The model's next cursor goes along so the broadcast list can
                            // continue where the leaderboard paging stopped.
                            view.navigateToBroadcastsList(
                                it.broadcastIds,
                                it.position, model.nextCursor(), sourceName, realtime
                            )
                        }
                        UserSelected.Ignore -> Unit
                    }
                }
        )
    }

    override fun onViewDetached() {
        disposables.clear()
    }

    /**
     * The slice is pushed before the refresh because onRefreshTriggered reads sliceSubject's
     * current value.
     */
    override fun onTimeSliceChanged(slice: LeaderboardSlice) {
        sliceSubject.onNext(slice)
        view.showLoadingState()
        onRefreshTriggered()
    }

    /**
     * With the modal web view enabled the URL opens in a modal; otherwise it opens in the browser
     * only when the model reports a viewer click, and nothing happens when it does not.
     */
    override fun onContestBannerSelected(url: String) {
        disposables.add(
            model.isModalWebViewDisplayEnabled()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { isModalWebViewDisplayEnabled ->
                    if (isModalWebViewDisplayEnabled) {
                        view.navigateToModal(url)
                    } else {
                        if (model.isBannerClickedByViewer()) {
                            view.navigateToBrowser(url)
                        }
                    }
                }
        )
    }

    /**
     * Returns true when a page load was started and false when the model reports no more leaders.
     * The emitter completes on success and on error, so the caller's paging stream ends either
     * way; on error no leaders are added.
     */
    override fun onPaginate(resultEmitter: ObservableEmitter<*>): Boolean {
        return if (model.moreLeadersExists()) {
            disposables.add(
                model.loadMore(sliceSubject.value!!)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        resultEmitter.onComplete()
                        view.addLeaders(it)
                    }, {
                        resultEmitter.onComplete()
                    })
            )
            true
        } else false
    }

    override fun onRefreshTriggered() {
        // Model state is reset before loading, so this load is not a continuation of earlier
        // pagination.
        model.reset()

        disposables.add(
            model.loadMore(sliceSubject.value!!)
                .withLatestFrom(model.isLiveIndicatorEnabled(), BiFunction<List<LeaderboardItem>, Boolean, Pair<List<LeaderboardItem>, Boolean>> { items, isLiveIndicatorEnabled ->
                    Pair(items, isLiveIndicatorEnabled)
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : io.reactivex.observers.DisposableObserver<Pair<List<LeaderboardItem>, Boolean>>() {
                    override fun onNext(pair: Pair<List<LeaderboardItem>, Boolean>) {
                        val items = pair.first
                        val isLiveIndicatorEnabled = pair.second
                        // An empty first page shows the empty state; otherwise the data state,
                        // self position and live-indicator config are set before the leaders are
                        // bound and the list scrolled to the top.
                        if (items.isNotEmpty()) {
                            view.showDataState()
                            view.bindSelfUserPosition(model.getSelfUserPosition())
                            view.onLiveIndicatorConfig(isLiveIndicatorEnabled)
                            view.setLeaders(items)
                            view.scrollToTheTop()
                        } else {
                            view.showEmptyState()
                        }
                    }

                    override fun onComplete() = Unit

                    override fun onError(e: Throwable) {
                        // Connection and network failures get their own error state, separate from
                        // the generic one.
                        if (e is ConnectionFailedException || e.isNetworkException()) {
                            view.showNetworkErrorState()
                        } else {
                            view.showErrorState()
                        }
                    }
                })
        )
    }

    /**
     * No schedulers are applied here; the view's follow state changes only after the model's
     * update completes.
     */
    override fun followChanged(tmgUserId: String, follow: Boolean) {
        disposables.add(
            model.updateFollow(tmgUserId, follow)
                .subscribeWith(object : io.reactivex.observers.DisposableCompletableObserver() {
                    override fun onComplete() {
                        view.updateUserFollowedState(tmgUserId, follow)
                    }

                    override fun onError(e: Throwable) {
                        // failed follow updates leave the view unchanged
                    }
                })
        )
    }

    /**
     * take(1) uses one snapshot of slice and flags, so later flag or slice changes do not
     * re-navigate. Every branch that fetches broadcasts needs isLiveNowNavigateToStream, so with
     * it off the result is always the profile. Example: a live Global entry on the NOW slice, with
     * the live indicator off and navigation on, reaches the second branch and fetches without a
     * list.
     */
    private fun showBroadcastOrProfile(user: LeaderboardItem.Item, leaders: List<LeaderboardItem>? = null): Observable<UserSelected>
        = Observable.combineLatest(
        sliceSubject,
        model.isLiveIndicatorEnabled(),
        model.isSwipeLiveContestLeaderboardEnabled(),
        Function3 { sliceSubject: LeaderboardSlice, isLiveIndicatorEnabled: Boolean, isSwipeLiveContestLeaderboardEnabled: Boolean ->
            Triple(sliceSubject, isLiveIndicatorEnabled, isSwipeLiveContestLeaderboardEnabled) }
    )
        .take(1)
        .flatMap {
            val isNow = it.first == LeaderboardSlice.NOW
            val isLiveIndicatorEnabled = it.second
            val isSwipeLiveContestLeaderboardEnabled = it.third
            val isLiveNowNavigateToStream = model.isLiveNowNavigateToStream()
            // The visible list is passed on only when swiping between contest broadcasts is
            // enabled; otherwise later steps receive null.
            val leadersList = if (isSwipeLiveContestLeaderboardEnabled) leaders else null
            val isContestLeaderboard = user is LeaderboardItem.Contest
            when {
                isLiveIndicatorEnabled && user.isLive && isLiveNowNavigateToStream -> fetchBroadcasts(user, leadersList)
                isNow && user.isLive && isLiveNowNavigateToStream -> fetchBroadcasts(user)
                // Contest entries fetch broadcasts even when the entry is not marked live;
                // fetchBroadcasts falls back to the profile if the user has no active broadcasts.
                isContestLeaderboard && isLiveNowNavigateToStream -> fetchBroadcasts(user, leadersList)
                else -> showProfile(user)
            }
        }

    /**
     * isUserMe is true when the entry's tmgUserId equals the current user id.
     */
    private fun showProfile(user: LeaderboardItem.Item): Observable<UserSelected>
        = model.currentUserId().map { UserSelected.ShowProfile(user.userDetails, user.tmgUserId == it) }

    /**
     * combineLatest emits once all three sources have emitted and again on later updates. Only the
     * user's first active broadcast is used.
     */
    private fun fetchBroadcasts(user: LeaderboardItem.Item, leaders: List<LeaderboardItem>? = null): Observable<UserSelected>
        = Observable.combineLatest(
        model.getUserActiveBroadcasts(user),
        model.currentUserId(),
        model.getListOfLiveBroadcasts(leaders),
            Function3<List<String>, String, List<String>, UserSelected> { broadcasts, currentUserId, liveItems ->
                when {
                    // With no active broadcast the profile is shown instead.
                    broadcasts.isEmpty() -> UserSelected.ShowProfile(user.userDetails, user.tmgUserId == currentUserId)
                    // Example: liveItems [a, b, c] and broadcasts [b] give
                    // ShowBroadcastFromList([a, b, c], 1); broadcasts [d] give ShowBroadcast(d).
                    liveItems.isNotEmpty() && liveItems.indexOf(broadcasts.first()) != -1 ->
                        UserSelected.ShowBroadcastFromList(liveItems, liveItems.indexOf(broadcasts.first()))
                    else -> UserSelected.ShowBroadcast(broadcasts.first())
                }
        }
    )
}
