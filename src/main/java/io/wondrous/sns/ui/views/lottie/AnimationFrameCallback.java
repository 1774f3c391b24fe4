/*
 * Optional hooks for a Lottie marker's start and end, each given the view, the Marker and a float;
 * both default to no-ops.
 */
package io.wondrous.sns.ui.views.lottie;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.model.Marker;

public interface AnimationFrameCallback {

    default void onFrameMarkerStart(@NonNull LottieAnimationView view, @NonNull Marker marker, float value) {}

    default void onFrameMarkerEnd(@NonNull LottieAnimationView view, @NonNull Marker marker, float value) {}
}
