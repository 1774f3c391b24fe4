/*
 * Holds the views of a connection preview, a round preview image inside a frame plus a badge
 * counter text, and a connections view model slot. The constructor just stores the views, and
 * binding the model to them is left to the concrete setViewModel.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.connections.viewmodel.ConnectionsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ConnectionPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeCounter;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final CircleImageView swlPreviewImage;

  protected ConnectionsViewModel mViewModel;

  public ConnectionPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeCounter, FrameLayout imageContainer, CircleImageView swlPreviewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeCounter = badgeCounter;
    this.imageContainer = imageContainer;
    this.swlPreviewImage = swlPreviewImage;
  }

  public abstract void setViewModel(ConnectionsViewModel ViewModel);
}
