/*
 * Holds the views of a voice prompt layout with a reaction drawer, among them play and pause
 * icons, a waveform seek bar and an area for adding your own prompt. It also holds three bindable
 * variables: a ReactionDrawerViewModel, a SwiperViewModel and a VoicePromptItem. A concrete
 * subclass passes the twelve views to the constructor and implements the three setters.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.reactions.component.view.ReactionDrawerView;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.masoudss.lib.WaveformSeekBar;

import app.fullscreen.VoicePromptItem;

public abstract class ReactionDrawerVoicePromptBinding extends ViewDataBinding {
  @NonNull
  public final Button addBtn;

  @NonNull
  public final TextView addTxt;

  @NonNull
  public final ConstraintLayout addYourOwnPromptContainer;

  @NonNull
  public final ImageView pauseBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final FrameLayout playPauseLayout;

  @NonNull
  public final TextView promptTitle;

  @NonNull
  public final ReactionDrawerView reactionDrawer;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final CardView tryVoicePromptBanner;

  @NonNull
  public final ImageView voicePromptIcon;

  @NonNull
  public final WaveformSeekBar waveFormSeekBar;

  /**
   * These three fields start as null; only subclasses can write them, through the abstract setters
   * they implement.
   */
  protected ReactionDrawerViewModel mReactionDrawerViewModel;

  protected SwiperViewModel mSwiperViewModel;

  protected VoicePromptItem mVoicePrompt;

  /**
   * Every view argument goes into a final field, so the set of views is fixed for the binding's
   * lifetime; _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  public ReactionDrawerVoicePromptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addBtn, TextView addTxt, ConstraintLayout addYourOwnPromptContainer,
      ImageView pauseBtn, ImageView playBtn, FrameLayout playPauseLayout, TextView promptTitle,
      ReactionDrawerView reactionDrawer, ImageView recordIcon, CardView tryVoicePromptBanner,
      ImageView voicePromptIcon, WaveformSeekBar waveFormSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.addTxt = addTxt;
    this.addYourOwnPromptContainer = addYourOwnPromptContainer;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.playPauseLayout = playPauseLayout;
    this.promptTitle = promptTitle;
    this.reactionDrawer = reactionDrawer;
    this.recordIcon = recordIcon;
    this.tryVoicePromptBanner = tryVoicePromptBanner;
    this.voicePromptIcon = voicePromptIcon;
    this.waveFormSeekBar = waveFormSeekBar;
  }

  public abstract void setReactionDrawerViewModel(ReactionDrawerViewModel reactionDrawerViewModel);

  public abstract void setSwiperViewModel(SwiperViewModel swiperViewModel);

  public abstract void setVoicePrompt(VoicePromptItem voicePrompt);
}
