/*
 * Holds typed references to a badge counter, an image container and a circular preview image, plus
 * a ConnectionsViewModel field that subclasses fill through setViewModel.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.connections.viewmodel.ConnectionsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ConnectionsSwlPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeCounter;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final CircleImageView swlPreviewImage;

  protected ConnectionsViewModel mViewModel;

  public ConnectionsSwlPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeCounter, FrameLayout imageContainer, CircleImageView swlPreviewImage) {
    // _localFieldCount goes unchanged to ViewDataBinding, which sizes its observed-field slots
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeCounter = badgeCounter;
    this.imageContainer = imageContainer;
    this.swlPreviewImage = swlPreviewImage;
  }

  public abstract void setViewModel(ConnectionsViewModel viewModel);
}
