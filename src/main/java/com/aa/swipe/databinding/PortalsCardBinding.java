/*
 * Declares the abstract data-binding base for the portals card layout. It holds final references
 * to every view a binding exposes: the photos, name, age and distance texts, the audio play and
 * pause controls, the waveform, the reaction area and an included tooltip. A concrete subclass
 * passes each view into the constructor. The static inflate methods create an instance by
 * inflating R.layout.portals_card through ViewDataBinding.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.aa.swipe.R;

public abstract class PortalsCardBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.view.View blackItemTint;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline horizontalGuideline;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieReaction;
    @NonNull
    public final android.widget.ImageView pauseBtn;
    @NonNull
    public final android.widget.ImageView playBtn;
    @NonNull
    public final android.widget.TextView portalsAge;
    @NonNull
    public final com.masoudss.lib.WaveformSeekBar portalsAudioWaveForm;
    @NonNull
    public final android.widget.ImageView portalsBlockReport;
    @NonNull
    public final androidx.cardview.widget.CardView portalsCard;
    @NonNull
    public final android.view.View portalsCardHeader;
    @NonNull
    public final android.widget.TextView portalsDistance;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView portalsImg;
    @NonNull
    public final android.widget.ImageView portalsMainImg;
    @NonNull
    public final android.widget.TextView portalsName;
    @NonNull
    public final android.widget.TextView portalsPromptQuestionTxt;
    /**
     * The tooltip is a nested binding for an included layout, so its views are reached through
     * this object rather than as fields here.
     */
    @NonNull
    public final PortalsToolTipBinding portalsToolTip;
    @NonNull
    public final android.widget.LinearLayout reactionContainer;
    @NonNull
    public final android.widget.TextView sendAReactTxt;

    public PortalsCardBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View blackItemTint
        , androidx.constraintlayout.widget.Guideline horizontalGuideline
        , com.airbnb.lottie.LottieAnimationView lottieReaction
        , android.widget.ImageView pauseBtn
        , android.widget.ImageView playBtn
        , android.widget.TextView portalsAge
        , com.masoudss.lib.WaveformSeekBar portalsAudioWaveForm
        , android.widget.ImageView portalsBlockReport
        , androidx.cardview.widget.CardView portalsCard
        , android.view.View portalsCardHeader
        , android.widget.TextView portalsDistance
        , com.google.android.material.imageview.ShapeableImageView portalsImg
        , android.widget.ImageView portalsMainImg
        , android.widget.TextView portalsName
        , android.widget.TextView portalsPromptQuestionTxt
        , PortalsToolTipBinding portalsToolTip
        , android.widget.LinearLayout reactionContainer
        , android.widget.TextView sendAReactTxt
    ) {
        // localFieldCount tells the ViewDataBinding base how many observable fields the subclass
        // will register. The view references are then stored unchanged.
        super(bindingComponent, root, localFieldCount);
        this.blackItemTint = blackItemTint;
        this.horizontalGuideline = horizontalGuideline;
        this.lottieReaction = lottieReaction;
        this.pauseBtn = pauseBtn;
        this.playBtn = playBtn;
        this.portalsAge = portalsAge;
        this.portalsAudioWaveForm = portalsAudioWaveForm;
        this.portalsBlockReport = portalsBlockReport;
        this.portalsCard = portalsCard;
        this.portalsCardHeader = portalsCardHeader;
        this.portalsDistance = portalsDistance;
        this.portalsImg = portalsImg;
        this.portalsMainImg = portalsMainImg;
        this.portalsName = portalsName;
        this.portalsPromptQuestionTxt = portalsPromptQuestionTxt;
        this.portalsToolTip = portalsToolTip;
        this.reactionContainer = reactionContainer;
        this.sendAReactTxt = sendAReactTxt;
    }

    @NonNull
    public static PortalsCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil. With a null root there is no
        // parent, so attachToRoot has nothing to attach to.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PortalsCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding registered for it. The cast
        // assumes that binding is a PortalsCardBinding subclass and throws ClassCastException
        // otherwise.
        return (PortalsCardBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.portals_card, root, attachToRoot, bindingComponent);
    }
}
