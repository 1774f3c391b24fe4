/*
 * Turns RTC engine callbacks into one shared Flowable of StreamingEvent. The first subscriber
 * makes the create block register handlers on BroadcastService, and share() lets later subscribers
 * reuse them. Each subscription is also recorded, so dispose() cancels them all.
 */
package com.meetme.broadcast.event

import com.meetme.broadcast.BroadcastService
import com.meetme.broadcast.event.internal.DebugEmittingListener
import com.meetme.broadcast.event.internal.EmittingListener
import com.meetme.broadcast.event.internal.LoggingAgoraListener
import com.meetme.util.annotation.Mockable
import io.agora.rtc.IRtcEngineEventHandler
import io.reactivex.FlowableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Cancellable
import io.reactivex.functions.Consumer
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import org.reactivestreams.Subscription
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.disposables.CancellableDisposable

/**
 * Stream of RTC video engine events.
 */
@Mockable
open class VideoEvents(service: BroadcastService, debugging: Boolean) : Disposable {

  /**
   * A stream of [StreamingEvent]s from the RTC engine.
   */
  val events = Flowable.create(FlowableOnSubscribe<StreamingEvent> { emitter ->
    val listeners = mutableListOf<IRtcEngineEventHandler>(EmittingListener(emitter))
    if (debugging) {
      listeners += DebugEmittingListener(emitter)
      listeners += LoggingAgoraListener()
    }
    // Set before registering, so the handlers are removed whenever the shared upstream is
    // cancelled or terminated.
    emitter.setCancellable { listeners.forEach { service.removeEventHandler(it) } }
    listeners.forEach { service.addEventHandler(it) }
  }, BackpressureStrategy.BUFFER).share().doOnSubscribe(Consumer<Subscription> {
    // Runs at subscribe time, after construction, so the later-declared disposables is already
    // set; after dispose() the composite cancels newly added subscriptions at once.
    disposables.add(CancellableDisposable(Cancellable(it::cancel)))
  })

  private val disposables = CompositeDisposable()
  override fun dispose() = disposables.dispose()
  override fun isDisposed() = disposables.isDisposed
}
