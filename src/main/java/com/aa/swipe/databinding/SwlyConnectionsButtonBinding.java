package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.connections.viewmodel.ConnectionsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the see-who-liked-you button on the connections screen (swly_connections_button):
 * the badge counter, its container and the preview image. Subclasses bind the view model.
 */
public abstract class SwlyConnectionsButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeCounter;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final CircleImageView swlPreviewImage;

  protected ConnectionsViewModel mViewModel;

  public SwlyConnectionsButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeCounter, FrameLayout badgeContainer, CircleImageView swlPreviewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeCounter = badgeCounter;
    this.badgeContainer = badgeContainer;
    this.swlPreviewImage = swlPreviewImage;
  }

  public abstract void setViewModel(ConnectionsViewModel viewModel);
}
