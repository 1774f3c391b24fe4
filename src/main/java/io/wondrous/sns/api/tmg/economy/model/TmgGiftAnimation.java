/*
 * Gson model of one animation variant of a gift option; it resolves its stored lottie, audio and
 * hi-fi paths to URLs through the UrlResolver on each call.
 */
package io.wondrous.sns.api.tmg.economy.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import assets.UrlResolver;

import androidx.core.util.Preconditions;

public class TmgGiftAnimation {
    @SerializedName("lottie")
    @NonNull
    private String animation;

    @SerializedName("audio")
    @Nullable
    private String audio;

    @SerializedName("hifiLottie")
    @Nullable
    private String hiFiAnimation;

    @NonNull
    public String getAnimation() {
        // checkNotNull throws NullPointerException when the resolver yields null, so callers get
        // either a non-null URL or an exception.
        return Preconditions.checkNotNull(resolver.resolveAnimationUrl(animation));
    }

    public UrlResolver resolver;

    public TmgGiftAnimation(UrlResolver resolver) {
        this.resolver = resolver;
    }

    @Nullable
    public String getAudio() {
        return resolver.resolveAudioUrl(audio);
    }

    @Nullable
    public String getHiFiAnimation() {
        return resolver.resolveAnimationUrl(hiFiAnimation);
    }
}
