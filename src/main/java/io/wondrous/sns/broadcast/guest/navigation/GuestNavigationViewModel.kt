/*
 * Routes guest-broadcast UI actions to the screens that observe them, using Rx subjects that are
 * only exposed as read-only Observables. Click and notify methods push plain events into the
 * subjects. The observers decide which dialog or screen to show. The viewer click path reads the
 * join callout preference, and the join NUE stream sets that preference when it emits. Broadcast
 * IDs are forwarded only while the live config has guest streaming enabled.
 */
package io.wondrous.sns.broadcast.guest.navigation

import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.selvetor.sns.features.SnsFeature
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.guest.prefs.GuestJoinCalloutPreference
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.SnsUserDetails
import javax.inject.Inject

class GuestNavigationViewModel @Inject constructor(
    val configRepository: ConfigRepository,
    val appSpecifics: SnsAppSpecifics,
    private val guestJoinCalloutPrefs: GuestJoinCalloutPreference
) : ViewModel() {

    enum class NextFeature {
        POLLS,
        NEXT_DATE,
        NEXT_GUEST
    }

    /**
     * Read once at construction, so a later change to the debug setting does not affect logging
     * from this instance.
     */
    private val debugLogEnabled = appSpecifics.isDebugEnabled
    /**
     * PublishSubjects do not buffer, so any event posted while nobody is subscribed is lost.
     */
    private val guestBroadcasterSubject: PublishSubject<Unit> = PublishSubject.create()
    private val cancelSubject: PublishSubject<Unit> = PublishSubject.create()
    private val pendingRequestSubject = PublishSubject.create<Unit>()
    private val joinRequestSubject = PublishSubject.create<Unit>()
    private val featureSubject = PublishSubject.create<SnsFeature>()
    private val joinNueSubject = PublishSubject.create<SnsUserDetails>()
    private val guestNameSubject = PublishSubject.create<String>()
    private val nextFeatureSubject = PublishSubject.create<NextFeature>()
    private val broadcastIdSubject = PublishSubject.create<String>()
    private val errorSubject = PublishSubject.create<Throwable>()
    private val snackbarSubject = PublishSubject.create<Pair<View, Int>>()
    private val hideAllDialogsSubject = PublishSubject.create<Unit>()

    val joinRequests: Observable<Unit> = joinRequestSubject
    val errors: Observable<Throwable> = errorSubject
    val guestBroadcasterEvents: Observable<Unit> = guestBroadcasterSubject
    val cancelEvents: Observable<Unit> = cancelSubject
    val pendingRequestEvents: Observable<Unit> = pendingRequestSubject
    val featureEvents: Observable<SnsFeature> = featureSubject
    val guestNameEvents: Observable<String> = guestNameSubject
    val nextFeatureEvents: Observable<NextFeature> = nextFeatureSubject
    val snackbarEvents: Observable<Pair<View, Int>> = snackbarSubject
    /**
     * The preference write runs once per subscriber for each emission, so every observer marks the
     * callout as seen.
     */
    val joinNueEvents: Observable<SnsUserDetails> =
        joinNueSubject.doOnNext { guestJoinCalloutPrefs.set(true) }.doOnError { guestJoinCalloutPrefs.delete() }
    val hideAllDialogs: Observable<Unit> = hideAllDialogsSubject

    /**
     * The mapped config flag is shared through replay(1).refCount(). The first subscriber connects
     * on the io scheduler, later subscribers get the latest flag at once, and the upstream is
     * dropped when the last one unsubscribes.
     */
    private val guestStreamingEnabled: Observable<Boolean> = configRepository.liveConfig
        .map { it.guestStreamingConfig.isEnabled }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * switchMap swaps the source on each flag change. While the flag is true, IDs from
     * onStreamerGuestClicked pass through. While it is false, nothing is emitted, and IDs posted
     * then are dropped.
     */
    val streamingBroadcastIds: Observable<String> = guestStreamingEnabled
        .switchMap {
            when (it) {
                true -> broadcastIdSubject.hide()
                else -> Observable.empty<String>()
            }
        }

    fun hideAllDialogs() {
        hideAllDialogsSubject.onNext(Unit)
    }

    fun notifyCancel() {
        cancelSubject.onNext(Unit)
    }

    fun postNextFeature(nextFeature: NextFeature) {
        nextFeatureSubject.onNext(nextFeature)
    }

    fun notifyGuestBroadcaster() {
        guestBroadcasterSubject.onNext(Unit)
    }

    fun postFeature(snsFeature: SnsFeature) {
        featureSubject.onNext(snsFeature)
    }

    fun postError(error: Throwable) {
        errorSubject.onNext(error)
    }

    /**
     * A broadcaster receives the guest's first name. Any other caller gets the guest broadcaster
     * event instead, and the name is ignored.
     */
    fun handleGuestNameAction(isBroadcaster: Boolean, guestFirstName: String) {
        if (isBroadcaster) {
            guestNameSubject.onNext(guestFirstName)
        } else {
            guestBroadcasterSubject.onNext(Unit)
        }
    }

    fun onStreamerGuestClicked(broadcastId: String) {
        if (debugLogEnabled) {
            Log.d("GuestNavigationVM", "onStreamerGuestBtnClicked: broadcastId=$broadcastId")
        }
        broadcastIdSubject.onNext(broadcastId)
    }

    /** The viewer chose to join from the join NUE modal: goes on as a join request. */
    fun onGuestBroadcastClicked() {
        joinRequestSubject.onNext(Unit)
    }

    fun onViewerGuestClicked(isGuestBroadcaster: Boolean = false, hasPendingRequest: Boolean = false, streamerDetails: SnsUserDetails? = null) {
        if (debugLogEnabled) {
            Log.d("GuestNavigationVM", "onViewerGuestBtnClicked: isGuestBroadcaster=$isGuestBroadcaster, hasPendingRequest=$hasPendingRequest")
        }

        when {
            // If streamerDetails is null, nothing is emitted at all, and the preference stays
            // unset for the next click.
            !guestJoinCalloutPrefs.get() -> streamerDetails?.let { joinNueSubject.onNext(it) }
            isGuestBroadcaster -> guestBroadcasterSubject.onNext(Unit)
            hasPendingRequest -> pendingRequestSubject.onNext(Unit)
            else -> joinRequestSubject.onNext(Unit)
        }
    }

    fun showGuestSnackbar(snackbarView: View, @StringRes messageId: Int) {
        snackbarSubject.onNext(snackbarView to messageId)
    }

    companion object
}
