/*
 * Base for one day item of the streaks toast: it holds the container, day label and check mark
 * that a subclass passes in, plus the streakAchieved value. The setter for that value is abstract,
 * so storing it is up to the subclass. inflate delegates to DataBindingUtil, which uses the
 * data-binding mapper to pick the concrete class for this layout id.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

/**
 * Binding of item_streaks_toast: one day of the streaks toast (day number, check mark).
 * StreakToastBinding resolves the views and colours the day by streakAchieved.
 */
public abstract class ItemStreaksToastBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout toastContainer;

  @NonNull
  public final TextView toastDay;

  @NonNull
  public final ImageView streakCheckMark;

  /**
   * Null until something assigns it, and getStreakAchieved returns it unchanged, so readers must
   * handle null as well as true and false.
   */
  @Nullable
  protected Boolean mStreakAchieved;

  public ItemStreaksToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout toastContainer, TextView toastDay, ImageView streakCheckMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toastContainer = toastContainer;
    this.toastDay = toastDay;
    this.streakCheckMark = streakCheckMark;
  }

  public abstract void setStreakAchieved(@Nullable Boolean streakAchieved);

  @Nullable
  public Boolean getStreakAchieved() {
    return mStreakAchieved;
  }

  @NonNull
  public static ItemStreaksToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns whichever subclass the mapper creates for this layout, typed as this base class.
    return DataBindingUtil.inflate(inflater, R.layout.item_streaks_toast, root, attachToRoot);
  }
}
