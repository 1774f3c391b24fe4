/*
 * Holds the four views of a native ad layout as final fields, which a subclass fills once through
 * the constructor. This class declares no variables and no bind logic.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.ads.view.AdImageView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Base of NativeAdBinding: the native ad's media view, ad view and the two blurred backgrounds.
 */
public abstract class NativeAdBaseBinding extends ViewDataBinding {

    @NonNull
    public final MediaView adMediaView;

    @NonNull
    public final NativeAdView adNativeAdView;

    @NonNull
    public final AdImageView bottomBackgroundBlurImage;

    @NonNull
    public final AdImageView topBackgroundBlurImage;

    protected NativeAdBaseBinding(Object component, View root, int localFieldCount, MediaView adMediaView,
            NativeAdView adNativeAdView, AdImageView bottomBackgroundBlurImage, AdImageView topBackgroundBlurImage) {
        super(component, root, localFieldCount);
        this.adMediaView = adMediaView;
        this.adNativeAdView = adNativeAdView;
        this.bottomBackgroundBlurImage = bottomBackgroundBlurImage;
        this.topBackgroundBlurImage = topBackgroundBlurImage;
    }
}
