/*
 * Base binding for a voice prompt recording screen. It exposes seventeen views as public final
 * fields and holds a RecordPromptViewModel variable. The constructor forwards the binding
 * component, root and observed field count to ViewDataBinding and stores each view exactly as
 * given. A concrete subclass locates the views, calls this constructor and implements
 * setViewModel. This class itself contains no binding logic and never reads the view model.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class VoicePromptRecordBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View actionBarSpacer;
    @NonNull
    public final android.widget.TextView doneBtn;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView promptsRecordToolTip;
    @NonNull
    public final android.widget.ImageView recordPromptAnswerBackBtn;
    @NonNull
    public final android.widget.ImageView recordStopPlayBtn;
    @NonNull
    public final android.widget.ImageView redoIcon;
    @NonNull
    public final android.widget.LinearLayout redoRecordingContainer;
    @NonNull
    public final android.widget.TextView tapToRecord;
    @NonNull
    public final android.widget.TextView tvTimer;
    @NonNull
    public final android.widget.TextView unusedTvTimer;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline verticalGuideline;
    @NonNull
    public final androidx.cardview.widget.CardView voicePromptCardView;
    @NonNull
    public final android.widget.TextView voicePromptTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout voicePromptsTopBar;
    /**
     * Two waveform views are held side by side: a WaveformSeekBar from the waveform library and
     * the app's own WaveForm view.
     */
    @NonNull
    public final com.masoudss.lib.WaveformSeekBar waveFormSeekBar;
    @NonNull
    public final com.aa.swipe.prompts.voice.record_prompt_answer.view.WaveForm waveFormView;
    // variables
    protected com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.RecordPromptViewModel mViewModel;

    public VoicePromptRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View actionBarSpacer
        , android.widget.TextView doneBtn
        , android.widget.ProgressBar progressBar
        , android.widget.ImageView promptsRecordToolTip
        , android.widget.ImageView recordPromptAnswerBackBtn
        , android.widget.ImageView recordStopPlayBtn
        , android.widget.ImageView redoIcon
        , android.widget.LinearLayout redoRecordingContainer
        , android.widget.TextView tapToRecord
        , android.widget.TextView tvTimer
        , android.widget.TextView unusedTvTimer
        , androidx.constraintlayout.widget.Guideline verticalGuideline
        , androidx.cardview.widget.CardView voicePromptCardView
        , android.widget.TextView voicePromptTitle
        , androidx.constraintlayout.widget.ConstraintLayout voicePromptsTopBar
        , com.masoudss.lib.WaveformSeekBar waveFormSeekBar
        , com.aa.swipe.prompts.voice.record_prompt_answer.view.WaveForm waveFormView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarSpacer = actionBarSpacer;
        this.doneBtn = doneBtn;
        this.progressBar = progressBar;
        this.promptsRecordToolTip = promptsRecordToolTip;
        this.recordPromptAnswerBackBtn = recordPromptAnswerBackBtn;
        this.recordStopPlayBtn = recordStopPlayBtn;
        this.redoIcon = redoIcon;
        this.redoRecordingContainer = redoRecordingContainer;
        this.tapToRecord = tapToRecord;
        this.tvTimer = tvTimer;
        this.unusedTvTimer = unusedTvTimer;
        this.verticalGuideline = verticalGuideline;
        this.voicePromptCardView = voicePromptCardView;
        this.voicePromptTitle = voicePromptTitle;
        this.voicePromptsTopBar = voicePromptsTopBar;
        this.waveFormSeekBar = waveFormSeekBar;
        this.waveFormView = waveFormView;
    }
    /**
     * Subclasses store the given view model into mViewModel and use it in their own bindings.
     */
    public abstract void setViewModel(com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.RecordPromptViewModel ViewModel);
}
