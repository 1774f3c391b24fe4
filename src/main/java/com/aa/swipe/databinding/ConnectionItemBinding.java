/*
 * Holds one connection item's views, a round CircleImageView thumbnail with a border image, a
 * title and a subtitle, plus a ConnectionsViewModel variable that a concrete subclass sets through
 * setViewModel.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.connections.viewmodel.ConnectionsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ConnectionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleBorderNormal;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final CircleImageView thumb;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing itself; it is kept here only as a
   * reference.
   */
  @NonNull
  public final Barrier thumbBarrier;

  @NonNull
  public final TextView title;

  protected ConnectionsViewModel mViewModel;

  public ConnectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circleBorderNormal, TextView subtitle, CircleImageView thumb, Barrier thumbBarrier,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleBorderNormal = circleBorderNormal;
    this.subtitle = subtitle;
    this.thumb = thumb;
    this.thumbBarrier = thumbBarrier;
    this.title = title;
  }

  public abstract void setViewModel(ConnectionsViewModel connectionsViewModel);
}
