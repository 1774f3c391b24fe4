/*
 * Picks a broadcast mode from three stored candidates whenever a setter fires updateTrigger, and
 * passes it through broadcastModeUpdated. A pending NextDate mode wins over a pending NextGuest
 * mode, which wins over the default. When the chosen mode differs from the current one, and the
 * change is neither between two guest modes nor to or from Default, Default is put before the new
 * mode. Each value reaching the U lambda becomes currentMode, which getCurrentMode reads.
 */
package io.wondrous.sns.broadcast

import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class BroadcastModeUseCase @Inject constructor() {

    private var currentMode: AtomicReference<BroadcastMode> = AtomicReference(BroadcastMode.Default)
    private var nextDateMode: AtomicReference<BroadcastMode> = AtomicReference(BroadcastMode.Default)
    private var nextGuestMode: AtomicReference<BroadcastMode> = AtomicReference(BroadcastMode.Default)
    private var defaultMode: AtomicReference<BroadcastMode> = AtomicReference(BroadcastMode.Default)

    fun getCurrentMode(): BroadcastMode = currentMode.get()

    fun setDefaultMode(mode: BroadcastMode) {
        defaultMode.set(mode)
        updateTrigger.onNext(Unit)
    }

    fun setNextDateMode(mode: BroadcastMode) {
        nextDateMode.set(mode)
        updateTrigger.onNext(Unit)
    }

    fun setNextGuestMode(mode: BroadcastMode) {
        nextGuestMode.set(mode)
        updateTrigger.onNext(Unit)
    }

    /**
     * Must stay declared above broadcastModeUpdated: properties initialize in order, and that
     * chain reads updateTrigger while it is built, so moving this below would leave it null at
     * that point.
     */
    private val updateTrigger: io.reactivex.subjects.Subject<Unit> = io.reactivex.subjects.PublishSubject.create()

    val broadcastModeUpdated: io.reactivex.Observable<BroadcastMode> = updateTrigger
        .D1 {
            when {
                // Checked by type, so setting nextDateMode back to any other mode, such as
                // Default, lets the guest or default mode through.
                nextDateMode.get() is BroadcastMode.NextDate -> io.reactivex.Observable.F0(nextDateMode.get())
                nextGuestMode.get() is BroadcastMode.NextGuest -> io.reactivex.Observable.F0(nextGuestMode.get())
                else -> io.reactivex.Observable.F0(defaultMode.get())
            }
        }
        .K()
        .D1 { newMode ->
            val current = currentMode.get()
            // True only when both sides are SingleGuest or MultiGuest, so SingleGuest to
            // MultiGuest gets no Default step, while NextDate to SingleGuest does.
            val nonTransitionalModes =
                (current is BroadcastMode.SingleGuest || current is BroadcastMode.MultiGuest) &&
                    (newMode is BroadcastMode.SingleGuest || newMode is BroadcastMode.MultiGuest)
            val defaultModeInvolved =
                current is BroadcastMode.Default || newMode is BroadcastMode.Default

            // switching between two different non-default modes passes through the default mode first
            if (current != newMode && !nonTransitionalModes && !defaultModeInvolved) {
                io.reactivex.Observable.r(
                    io.reactivex.Observable.F0<BroadcastMode>(BroadcastMode.Default),
                    io.reactivex.Observable.F0<BroadcastMode>(newMode)
                )
            } else {
                io.reactivex.Observable.F0(newMode)
            }
        }
        .U { currentMode.set(it) }
        .b1(1)
        .q2()
}
