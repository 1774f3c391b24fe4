/*
 * Finds the intro text and the title image under a root view and wraps them, together with the
 * root, in an immutable holder. bind throws if either child is absent.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.R;

import com.meetme.util.android.ViewFinder;

public final class IntroducingEliteBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView introducingEliteTitleIv;

  private IntroducingEliteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView intro,
      @NonNull ImageView introducingEliteTitleIv) {
    this.rootView = rootView;
    this.intro = intro;
    this.introducingEliteTitleIv = introducingEliteTitleIv;
  }

  @NonNull
  public static IntroducingEliteBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds the missing one.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.intro;
      TextView intro = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.introducing_elite_title_iv;
      ImageView introducingEliteTitleIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (introducingEliteTitleIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException.
      return new IntroducingEliteBinding((ConstraintLayout) rootView, intro, introducingEliteTitleIv);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
