/*
 * Checks that SnsAnimationView reports no failure for a URL media whose download fails after a
 * JSON media has replaced it. Both media are loaded in turn. The test then puts its own failure
 * listener on the same URL and waits until that listener has fired and the view holds a
 * composition. Only then does it expect the callback's list to be empty.
 */
package io.wondrous.sns.ui.views.lottie

import android.app.Activity
import com.airbnb.lottie.LottieCompositionFactory
import io.wondrous.sns.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnsAnimationViewTest {
    @Test
    fun aDownloadReplacedByANewMediaDoesNotFailTheNewOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = SnsAnimationView(activity)
        activity.setContentView(view)
        val failed = mutableListOf<AnimationMedia>()
        view.setCallback(object : AnimationViewCallbacks {
            override fun onAnimationMediaFail(view: SnsAnimationView, media: AnimationMedia, ex: Throwable) {
                failed += media
            }
        })

        // nothing listens on this port, so the first media's download fails once the second media is loading
        val url = "http://127.0.0.1:9/replaced.json"
        view.loadMedia(UrlAnimationMedia(url))
        view.loadMedia(JsonAnimationMedia("""{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}"""))
        var downloadFailed = false
        // This separate request's failure tells the test that the download has failed.
        LottieCompositionFactory.fromUrl(activity, url).addFailureListener { downloadFailed = true }
        // Both conditions are awaited together, so the assertion runs after the failure and after
        // the JSON composition is set.
        await { view.getComposition()?.takeIf { downloadFailed } }

        assertEquals(emptyList<AnimationMedia>(), failed)
    }
}
