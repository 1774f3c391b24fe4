/*
 * Hooks that pair the SnsAnimationView with its AnimationMedia for marker start and end and for
 * media start, end, failure and cancel. All six default to no-ops, and the failure hook takes a
 * non-null Throwable.
 */
package io.wondrous.sns.ui.views.lottie;

import androidx.annotation.NonNull;

import com.airbnb.lottie.model.Marker;

public interface AnimationViewCallbacks {

    default void onAnimationMarkerStart(@NonNull SnsAnimationView view, @NonNull AnimationMedia media, @NonNull Marker marker, float value) {}

    default void onAnimationMarkerEnd(@NonNull SnsAnimationView view, @NonNull AnimationMedia media, @NonNull Marker marker, float value) {}

    default void onAnimationMediaStart(@NonNull SnsAnimationView view, @NonNull AnimationMedia media) {}

    default void onAnimationMediaEnd(@NonNull SnsAnimationView view, @NonNull AnimationMedia media) {}

    default void onAnimationMediaFail(@NonNull SnsAnimationView view, @NonNull AnimationMedia media, @NonNull Throwable ex) {}

    default void onAnimationMediaCancel(@NonNull SnsAnimationView view, @NonNull AnimationMedia media) {}
}
