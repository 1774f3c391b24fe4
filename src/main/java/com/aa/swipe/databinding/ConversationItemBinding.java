/*
 * Declares the shared base for a conversation row binding. It holds the row's views, which a
 * subclass constructor passes in, and the variable values that the subclass setters store. Callers
 * obtain an instance through inflate, which inflates the row layout and returns the concrete
 * binding.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.connections.ConnectionsInteractor;
import com.aa.swipe.connections.viewmodel.ConnectionCardModel;
import com.aa.swipe.network.domains.profile.model.Gender;

public abstract class ConversationItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConnectionAvatarBinding avatar;

  @NonNull
  public final ConstraintLayout conversationContent;

  @NonNull
  public final TextView likesYou;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView userName;

  /**
   * The m-prefixed fields hold values for the abstract setters to keep; the getters just return
   * them and stay null until something assigns them.
   */
  protected ConnectionCardModel mAvatarViewModel;

  protected Boolean mBlur;

  protected Gender mGender;

  protected ConnectionsInteractor mInteractor;

  protected String mName;

  protected String mThumbnail;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the concrete binding will
   * register.
   */
  public ConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionAvatarBinding avatar, ConstraintLayout conversationContent, TextView likesYou,
      TextView message, LinearLayout messageContainer, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.conversationContent = conversationContent;
    this.likesYou = likesYou;
    this.message = message;
    this.messageContainer = messageContainer;
    this.userName = userName;
  }

  public abstract void setAvatarViewModel(@Nullable ConnectionCardModel avatarViewModel);

  @Nullable
  public ConnectionCardModel getAvatarViewModel() {
    return mAvatarViewModel;
  }

  public abstract void setBlur(@Nullable Boolean blur);

  @Nullable
  public Boolean getBlur() {
    return mBlur;
  }

  public abstract void setGender(@Nullable Gender gender);

  @Nullable
  public Gender getGender() {
    return mGender;
  }

  public abstract void setInteractor(@Nullable ConnectionsInteractor interactor);

  @Nullable
  public ConnectionsInteractor getInteractor() {
    return mInteractor;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setThumbnail(@Nullable String thumbnail);

  @Nullable
  public String getThumbnail() {
    return mThumbnail;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The integer is the row layout resource; inflateInternal inflates it and returns its binding,
    // attaching the view to root only when attachToRoot is true.
    return ViewDataBinding.<ConversationItemBinding>inflateInternal(inflater, 2131558599, root, attachToRoot, component);
  }
}
