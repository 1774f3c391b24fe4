/*
 * Abstract binding for a layout with one image view and two variables: a labels flag and a nav
 * view model. The static inflate methods build the binding by inflating layout
 * nav_item_discovery_phase1 through the data-binding runtime and casting the result to this type.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.nav.NavViewModel;

public abstract class NavSwipeLayoutBinding extends ViewDataBinding {
   @NonNull
   public final ImageView navSwipe;
   /**
    * Backing fields for the getters below. Only a subclass's setters assign them, so they read
    * false and null until then.
    */
   protected boolean mLabelsEnabled;
   protected NavViewModel mNavViewModel;

   public NavSwipeLayoutBinding(Object component, View rootView, int localFieldCount, ImageView navSwipe) {
      super(component, rootView, localFieldCount);
      this.navSwipe = navSwipe;
   }

   public abstract void setLabelsEnabled(boolean labelsEnabled);

   public boolean getLabelsEnabled() {
      return mLabelsEnabled;
   }

   public abstract void setNavViewModel(NavViewModel navViewModel);

   public NavViewModel getNavViewModel() {
      return mNavViewModel;
   }

   @NonNull
   @Deprecated
   public static NavSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast holds only while the named layout's binding class is a subtype of this one. If
      // the layout's binding is a different class, the call throws ClassCastException.
      return (NavSwipeLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.aa.swipe.R.layout.nav_item_discovery_phase1, root, attachToRoot, component);
   }

   @NonNull
   public static NavSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Uses the default component registered with DataBindingUtil, which is null when none has
      // been set.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
