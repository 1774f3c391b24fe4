/*
 * Drives the loader's failure callback directly and checks two effects: the caller's callback
 * receives the very same exception, and exactly one PHOTO_LOAD_FAILED event is recorded with url,
 * error, surface and photo_type fields. The tracker is a test subclass that collects event data
 * into a list, and the unconfined dispatchers run launched work on the calling thread, so the
 * assertions can read both lists right after onError returns.
 */
package com.aa.swipe.image

import analytics.builder.AnalyticsEventData
import androidx.test.core.app.ApplicationProvider
import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.domain.AnalyticsEventTracker
import com.aa.swipe.analytics.domain.EventAdapter
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.PhotoType

@RunWith(RobolectricTestRunner::class)
class PicassoImageLoaderTest {
    /**
     * Every AnalyticsEventData passed to the test tracker's createEvent, in the order it arrived.
     */
    private val events = mutableListOf<AnalyticsEventData>()
    /**
     * Unconfined dispatchers start launched work inline on the caller's thread, so tracking work
     * begins before the test moves on.
     */
    private val dispatchers = object : DispatcherProvider {
        override val ioScope = CoroutineScope(Dispatchers.Unconfined)
        override val ioContext = Dispatchers.Unconfined
        override val computeScope = ioScope
        override val computeContext = ioContext
    }
    /**
     * The adapter accepts every event type and names none; createEvent records the data and
     * returns no Job, so the list holds exactly what the loader asked to track.
     */
    private val tracker = object : AnalyticsEventTracker(dispatchers, object : EventAdapter {
        override fun isSupported(type: String) = true
        override fun toEventName(type: String, extraData: Map<String, String>?): String? = null
    }) {
        override val eventSource = "test"
        override fun createEvent(eventData: AnalyticsEventData?): Job? {
            eventData?.let { events += it }
            return null
        }
    }

    @Test
    fun aFailedLoadTellsTheCallbackAndTracksThePhotoTypeLabel() {
        val loader = PicassoImageLoader(
            Picasso.Builder(ApplicationProvider.getApplicationContext()).build(),
            EventTrackingManager(setOf(tracker), dispatchers)
        )
        val errors = mutableListOf<Exception?>()
        val callback = object : ImageLoadCallback {
            override fun onSuccess() = Unit
            override fun onError(e: Exception?) { errors += e }
        }
        val failure = Exception("timeout")

        // The callback is held only weakly, so the local val keeps it reachable during the call;
        // with the null argument the event's url field reads "Photo Url null".
        PicassoImageLoader.LoadCallback(WeakReference(callback), "Match", PhotoType.FACE_PHOTO, null, loader)
            .onError(failure)

        assertEquals(listOf<Exception?>(failure), errors)
        assertEquals(
            listOf(
                AnalyticsEventData(
                    "PHOTO_LOAD_FAILED",
                    mapOf("url" to "Photo Url null", "error" to "timeout", "surface" to "Match", "photo_type" to "face_photo")
                )
            ),
            events
        )
    }
}
