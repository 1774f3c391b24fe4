/*
 * Hooks for an AnimationMedia item being queued, started, ended or failed with a Throwable, plus
 * marker start and end. Every method defaults to a no-op, so an implementer overrides only the
 * events it needs.
 */
package io.wondrous.sns.ui.views.lottie;

import androidx.annotation.NonNull;

import com.airbnb.lottie.model.Marker;

public interface AnimationMediaCallbacks {

    default void onAnimationQueued(@NonNull AnimationMedia media) {}

    default void onAnimationStarted(@NonNull AnimationMedia media) {}

    default void onAnimationEnded(@NonNull AnimationMedia media) {}

    default void onAnimationFailed(@NonNull AnimationMedia media, Throwable ex) {}

    default void onFrameMarkerStart(@NonNull AnimationMedia media, @NonNull Marker marker, float value) {}

    default void onFrameMarkerEnd(@NonNull AnimationMedia media, @NonNull Marker marker, float value) {}
}
