/*
 * Holds final references to eight views of one layout, including play and pause buttons and a
 * WaveformSeekBar. It also keeps protected fields for a view model, a voice prompt and four tap
 * actions. The constructor only stores views by position. Every setter is abstract, so the binding
 * behaviour lives in a subclass.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.prompts.voice.editprofile.model.EditProfileVoicePromptsAction;
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt;
import com.aa.swipe.prompts.voice.editprofile.viewmodel.EditProfileVoicePromptsViewModel;
import com.masoudss.lib.WaveformSeekBar;

public abstract class VoicePromptBinding2
extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout noVoicePromptContainer;
    @NonNull
    public final ImageView pauseBtn;
    @NonNull
    public final ImageView playBtn;
    @NonNull
    public final TextView selectAPrompt;
    @NonNull
    public final ConstraintLayout voicePromptActiveContainer;
    @NonNull
    public final TextView voicePromptCapturedTitle;
    @NonNull
    public final ConstraintLayout voicePromptContainer;
    @NonNull
    public final WaveformSeekBar waveFormSeekBar;
    /**
     * The four action fields hold EditProfileVoicePromptsAction values rather than listeners.
     * Nothing in this class invokes them, so how a tap uses them is decided by the subclass.
     */
    protected EditProfileVoicePromptsViewModel mEditProfileVoicePromptsViewModel;
    protected EditProfileVoicePromptsAction mOnReplaceOrDeletePromptTapped;
    protected EditProfileVoicePromptsAction mOnVoicePromptPauseTapped;
    protected EditProfileVoicePromptsAction mOnVoicePromptPlayTapped;
    protected EditProfileVoicePromptsAction mOnVoicePromptTapped;
    protected VoicePrompt mVoicePrompt;

    /**
     * Views are assigned by position: the three ConstraintLayouts become noVoicePromptContainer,
     * voicePromptActiveContainer and voicePromptContainer in that order. The first ImageView is
     * pauseBtn and the second is playBtn, so swapping arguments swaps the fields silently.
     */
    public VoicePromptBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, ConstraintLayout constraintLayout3, WaveformSeekBar waveformSeekBar) {
        super(bindingComponent, root, localFieldCount);
        this.noVoicePromptContainer = constraintLayout;
        this.pauseBtn = imageView;
        this.playBtn = imageView2;
        this.selectAPrompt = textView;
        this.voicePromptActiveContainer = constraintLayout2;
        this.voicePromptCapturedTitle = textView2;
        this.voicePromptContainer = constraintLayout3;
        this.waveFormSeekBar = waveformSeekBar;
    }

    /**
     * Each setter accepts null, as its annotation allows; what a null value does to the views is
     * defined by the subclass.
     */
    public abstract void setEditProfileVoicePromptsViewModel(@Nullable EditProfileVoicePromptsViewModel viewModel);

    public abstract void setOnReplaceOrDeletePromptTapped(@Nullable EditProfileVoicePromptsAction action);

    public abstract void setOnVoicePromptPauseTapped(@Nullable EditProfileVoicePromptsAction action);

    public abstract void setOnVoicePromptPlayTapped(@Nullable EditProfileVoicePromptsAction action);

    public abstract void setOnVoicePromptTapped(@Nullable EditProfileVoicePromptsAction action);

    public abstract void setVoicePrompt(@Nullable VoicePrompt voicePrompt);
}
