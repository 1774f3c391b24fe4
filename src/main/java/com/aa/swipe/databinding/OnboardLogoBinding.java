/*
 * Abstract binding that exposes the single image view of its layout as a final field, set once by
 * a subclass constructor, and declares no variables.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardLogoBinding extends ViewDataBinding {
   @NonNull
   public final ImageView onboardLogo;

   public OnboardLogoBinding(Object component, View rootView, int localFieldCount, ImageView onboardLogo) {
      super(component, rootView, localFieldCount);
      this.onboardLogo = onboardLogo;
   }
}
