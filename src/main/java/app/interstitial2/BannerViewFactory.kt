/*
 * Single-method functional interface that builds a banner View from a context, render model and
 * display location.
 */
package app.interstitial2

import android.content.Context
import android.view.View
import app.model.BannerRenderModel

fun interface BannerViewFactory {
    fun createBannerView(context: Context, bannerRenderModel: BannerRenderModel, displayLocation: String): View
}
