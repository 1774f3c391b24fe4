/*
 * Builds the image-loading objects. It supplies the shared Picasso instance, builds the
 * Picasso-backed and Coil-backed loaders (each with the event tracking manager), and wraps both in
 * one composite exposed as ImageLoader. Callers must create the Picasso loader and the Coil loader
 * before calling createImageLoader.
 */
package di

import android.content.Context
import com.app.swipe.main.AppPreferences
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.image.CoilImageLoader
import com.aa.swipe.image.CompositeImageLoader
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.image.PicassoImageLoader
import com.elvodex.util.ImageUtil
import com.squareup.picasso.Picasso

public object ImageModule {

    public fun getPicasso(): Picasso {
        // Picasso.get() returns the library's process-wide singleton instead of building a new
        // instance.
        return Picasso.get()
    }

    public fun createCoilImageLoader(
        context: Context,
        eventTrackingManager: EventTrackingManager,
    ): CoilImageLoader {
        return CoilImageLoader(context, eventTrackingManager)
    }

    public fun createImageLoader(
        picassoImageLoader: PicassoImageLoader,
        coilImageLoader: CoilImageLoader,
    ): ImageLoader {
        // Callers receive only the ImageLoader interface, not either concrete loader.
        return CompositeImageLoader(picassoImageLoader, coilImageLoader)
    }

    public fun createAppUtil(
        appConfiguration: AppPreferences,
    ): ImageUtil {
        return ImageUtil(appConfiguration)
    }

    public fun createPicassoImageLoader(
        picasso: Picasso,
        eventTrackingManager: EventTrackingManager,
    ): PicassoImageLoader {
        return PicassoImageLoader(picasso, eventTrackingManager)
    }
}
