/*
 * Maps ad events to short lowercase English phrases for the diagnostic reporter's log and toast
 * lines. describeEvent is the entry point: it switches on the AdEvent subtype and fills in that
 * event's own numbers and text. The three private extension properties turn creative format, click
 * gesture and skip status into words for the events that carry them. Each when is used as an
 * expression with no else branch, so a new enum value or event subtype must be given a phrase here
 * before the code compiles.
 */
package com.aa.swipe.v3.discovery.presentation.diagnostics

import app.ads.core.CreativeType
import com.aa.swipe.v3.discovery.domain.model.AdEvent
import com.aa.swipe.v3.discovery.domain.model.AdGesture
import com.aa.swipe.v3.discovery.domain.model.AdStatus

/**
 * Plain language for every fact the reporter prints.
 */
private val CreativeType.describeFormat: String
    get() =
        when (this) {
            CreativeType.Native -> "native"
            CreativeType.CustomFormat -> "custom format"
            CreativeType.Placeholder -> "placeholder"
        }

private val AdGesture.describeClickSource: String
    get() =
        when (this) {
            AdGesture.Tap -> "tap"
            AdGesture.Swipe -> "swipe"
        }

private val AdStatus.describeSkipReason: String
    get() =
        when (this) {
            AdStatus.AdsDisabled -> "ads disabled"
            AdStatus.Loading -> "still loading"
            AdStatus.BackingOff -> "backing off after failures"
            AdStatus.Stale -> "queued ad is stale"
            AdStatus.NotRequested -> "no ad requested"
        }

/**
 * Example: LoadRequested with attempt 2 and maxAttempts 3 gives "requested (2/3)", and SlotMissed
 * at swipe 7 with reason Loading gives "slot missed at swipe 7, still loading".
 */
fun AdEvent.describeEvent(): String =
    when (this) {
        is AdEvent.LoadRequested -> "requested ($attempt/$maxAttempts)"
        is AdEvent.Loaded -> "loaded ${creativeType.describeFormat} in ${elapsedMillis}ms"
        is AdEvent.NoFill -> "no fill after ${elapsedMillis}ms ($reason)"
        is AdEvent.LoadFailed -> "load failed after ${elapsedMillis}ms ($message)"
        AdEvent.Offline -> "offline, load skipped"
        is AdEvent.BackingOff ->
            "backing off ${remainingSeconds}s after $consecutiveFailures failed cycle(s)"
        // Object cases such as this one are matched by equality without is, because they carry no
        // fields to print.
        AdEvent.LoadDiscarded -> "loaded ad discarded (queue released or full, or ads off)"
        AdEvent.Ready -> "ready"
        is AdEvent.StaleDiscarded -> "discarded $count stale ad(s)"
        is AdEvent.Released -> "released $count queued ad(s)"
        is AdEvent.SlotMissed -> "slot missed at swipe $swipeCount, ${reason.describeSkipReason}"
        is AdEvent.Inserted -> "inserted at swipe $swipeCount (deck position $position)"
        is AdEvent.SwipeProgressReset -> "swipe progress reset (was $previousPosition)"
        AdEvent.ClaimLost -> "slot matched but queued ad was gone"
        AdEvent.Shown -> "shown"
        AdEvent.SwipedAway -> "swiped away"
        AdEvent.Left -> "left without a decision"
        is AdEvent.Clicked -> "clicked by ${gesture.describeClickSource}"
        is AdEvent.RenderFailed -> "render failed ($reason)"
    }
