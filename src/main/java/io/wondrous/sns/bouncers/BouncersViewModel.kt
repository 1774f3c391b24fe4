/*
 * Drives the bouncers list screen. While action mode is on, a click toggles the user's selection;
 * otherwise it opens a mini or full profile, chosen by the latest live config value. Bulk removal
 * and undo go through the bouncer repository, and their subscriptions are held in the inherited
 * disposables. Undo re-adds the users and then puts them back into the page cache at their old
 * positions.
 */
package io.wondrous.sns.bouncers

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.BouncerRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.ClickOnUserDisplay
import io.wondrous.sns.data.model.SnsBouncer
import io.wondrous.sns.data.model.userslist.AbsUserListItem
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.userslist.AbsUsersListViewModel
import tracking.Tracker
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class BouncersViewModel @Inject constructor(
    private val bouncerRepository: BouncerRepository,
    private val tracker: Tracker,
    private val rxTransformer: RxTransformer,
    configRepository: ConfigRepository,
    appSpecifics: SnsAppSpecifics,
    factory: BouncersDataSource.Factory
) : AbsUsersListViewModel<SnsBouncerUserListItem>(appSpecifics, configRepository, factory) {

    private val userClickedSubject: PublishSubject<SnsBouncerUserListItem> = PublishSubject.create()

    /**
     * Runs on the io scheduler and emits only when the display setting actually changes.
     */
    private val openOnUserClickConfig = configRepository.liveConfig
        .subscribeOn(Schedulers.io())
        .map { it.bouncersConfig.clickOnUserDisplay }
        .distinctUntilChanged()

    /**
     * withLatestFrom drops any click made before the config has emitted once; replay(1) with
     * refCount shares one upstream subscription between both outputs and hands the last click to a
     * subscriber that joins while it is connected.
     */
    private val openOnUserClick: Observable<OpenOnUserClickData> =
        userClickedSubject.withLatestFrom(openOnUserClickConfig, BiFunction { user: SnsBouncerUserListItem, profileToDisplay: ClickOnUserDisplay ->
                OpenOnUserClickData(user = user, profileToDisplay = profileToDisplay)
            })
            .replay(1)
            .refCount()

    val openMiniProfile: Observable<SnsBouncerUserListItem> = openOnUserClick
        .filter { it.profileToDisplay == ClickOnUserDisplay.OPEN_MINI_PROFILE }
        .map { it.user }

    val openProfile: Observable<SnsBouncerUserListItem> = openOnUserClick
        .filter { it.profileToDisplay == ClickOnUserDisplay.OPEN_PROFILE }
        .map { it.user }

    fun onUserClick(item: AbsUserListItem, position: Int) {
        // The cast throws ClassCastException for any item that is not a bouncer item.
        onUserClick(item as SnsBouncerUserListItem, position)
    }

    override fun performUsersAction(selectedUserIds: List<String>) {
        disposables.plusAssign(bouncerRepository.removeBouncers(selectedUserIds, null)
            .compose(rxTransformer.composeSingleSchedulers())
            .subscribe(Consumer { success ->
                if (success) {
                    tracker.track(TrackingEvent.REMOVE_BOUNCER)
                }

                // Selected users leave the list whether or not the repository reported success;
                // only the tracking event depends on it.
                removeSelectedUsers()
            }, Consumer {
                onActionFailed(selectedUserIds, it)
            }))
    }

    override fun restoreUsers(users: Map<Int, SnsBouncerUserListItem>) {
        // flatMap runs the add calls concurrently, so the collected order is not the input order;
        // one failed add sends the whole restore to onUndoFailed.
        disposables.plusAssign(Flowable.fromIterable(users.values.map { it.id })
            .flatMap { bouncerRepository.addBouncer(it, null).toFlowable() }
            .collectInto(ArrayList<SnsBouncer>()) { acc: ArrayList<SnsBouncer>, v: SnsBouncer ->
                acc.add(v)
            }
            .compose(rxTransformer.composeSingleSchedulers())
            .subscribe(Consumer { _ ->
                users.toSortedMap()
                    .forEach { (pos, item) ->
                        dataSourceFactory.usersPagesCache.insert(pos, item)
                    }

                // The cache was filled in ascending position order, so inserting position 2 before
                // position 5 keeps both at their old indices.
                invalidateDataSource()
            }, Consumer {
                onUndoFailed(users, it)
            }))
    }

    override fun onUserClick(user: SnsBouncerUserListItem, position: Int) {
        // A null action-mode value counts as inactive.
        if (actionModeActive.value == true) {
            toggleSelection(user, position)
        } else {
            userClickedSubject.onNext(user)
        }
    }
}
