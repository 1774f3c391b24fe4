/*
 * Wraps an inflated overlay layout whose root must be a ConstraintLayout, exposing its logo image
 * and its opacity frame as final fields. Callers get an instance only through bind, which finds
 * both children by id and either returns the holder or throws NullPointerException naming the
 * first id it could not find.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.aa.swipe.R;

public final class AppLogoOverlayBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final FrameLayout opacityOverlay;

  private AppLogoOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull FrameLayout opacityOverlay) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.opacityOverlay = opacityOverlay;
  }

  @NonNull
  public static AppLogoOverlayBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labelled block leaves id holding the lookup that failed, which the two
    // lines after the block turn into the error message.
    missingId: {
      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.opacityOverlay;
      FrameLayout opacityOverlay = ViewBindings.findChildViewById(rootView, id);
      if (opacityOverlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // both children were found.
      return new AppLogoOverlayBinding((ConstraintLayout) rootView, appLogo, opacityOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
