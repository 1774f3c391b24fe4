/*
 * Holds a ConstraintLayout root and its required TextView with id top. bind finds the text view
 * through ChildViewFinder.find and throws NullPointerException naming the resource when it is
 * absent. It then casts the given root to ConstraintLayout, so any other root type fails with
 * ClassCastException.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.R;

public final class TopTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView top;

  private TopTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView top) {
    this.rootView = rootView;
    this.top = top;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTextBinding bind(@NonNull View rootView) {
    TextView top = (TextView) views.ChildViewFinder.find(rootView, R.id.top);
    if (top == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top)));
    }

    return new TopTextBinding((ConstraintLayout) rootView, top);
  }
}
