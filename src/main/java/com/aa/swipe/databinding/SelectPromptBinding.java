/*
 * Holds typed references to a prompt-selection screen's views, namely a top bar with a close
 * button and titles, a divider, a progress bar and a RecyclerView, bound to a
 * SelectPromptViewModel. It offers no inflate method, so instances come from a concrete subclass,
 * which also implements setViewModel.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel;

public abstract class SelectPromptBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView selectAPrompt;

    @NonNull
    public final View selectPromptDivider;

    @NonNull
    public final RecyclerView selectPromptRecyclerView;

    @NonNull
    public final TextView selectPromptTitle;

    @NonNull
    public final ConstraintLayout writtenPromptsTopBar;
    /**
     * Protected storage for the bound view model; nothing in this class writes it, so it stays
     * null until a subclass does.
     */
    protected SelectPromptViewModel mViewModel;

    public SelectPromptBinding(Object component, View view, int fieldCount, ImageView closeButton, ProgressBar progressBar, TextView selectAPrompt, View selectPromptDivider, RecyclerView selectPromptRecyclerView, TextView selectPromptTitle, ConstraintLayout writtenPromptsTopBar) {
        super(component, view, fieldCount);
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.selectAPrompt = selectAPrompt;
        this.selectPromptDivider = selectPromptDivider;
        this.selectPromptRecyclerView = selectPromptRecyclerView;
        this.selectPromptTitle = selectPromptTitle;
        this.writtenPromptsTopBar = writtenPromptsTopBar;
    }

    public abstract void setViewModel(@Nullable SelectPromptViewModel selectPromptViewModel);
}
