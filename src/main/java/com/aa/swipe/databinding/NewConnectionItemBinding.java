/*
 * Abstract binding for a new-connection list item. It holds the item's views as final public
 * fields, including avatar, a nested ConnectionAvatarBinding. It also has two view-model variables
 * that only a concrete subclass can set, through the abstract setters.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.connections.viewmodel.ConnectionCardModel;
import com.aa.swipe.connections.viewmodel.ConnectionCardViewModel;

public abstract class NewConnectionItemBinding extends ViewDataBinding {
  @NonNull
  public final ConnectionAvatarBinding avatar;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final ConstraintLayout itemNewConnection;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verifiedBadge;

  /**
   * Neither variable has a getter here, so outside code can set them but not read them back.
   */
  protected ConnectionCardModel mAvatarViewModel;

  protected ConnectionCardViewModel mViewModel;

  public NewConnectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionAvatarBinding avatar, ImageView heartIcon,
      ConstraintLayout itemNewConnection, TextView userName,
      ImageView verifiedBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views are assigned once and never change, so callers may keep references to them for the
    // binding's life.
    this.avatar = avatar;
    this.heartIcon = heartIcon;
    this.itemNewConnection = itemNewConnection;
    this.userName = userName;
    this.verifiedBadge = verifiedBadge;
  }

  public abstract void setAvatarViewModel(@Nullable ConnectionCardModel avatarViewModel);

  public abstract void setViewModel(@Nullable ConnectionCardViewModel viewModel);
}
