/*
 * Adapts a generated native ad view binding to NativeAdContract, so callers reach the ad view,
 * media view, root and blur images (a one-element list) without depending on the binding type.
 */
package com.aa.swipe.ads

import android.view.View
import android.widget.ImageView
import com.aa.swipe.databinding.NativeAdBinding2
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdHolder(private val binding: NativeAdBinding2) : NativeAdContract {

    override fun getNativeAdView(): NativeAdView = binding.adNativeAdView
    override fun getBackgroundBlurImages(): List<ImageView> = listOf(binding.backgroundBlurImage)
    override fun getAdMediaView(): MediaView = binding.adMediaView
    override fun getRoot(): View = binding.root
}
