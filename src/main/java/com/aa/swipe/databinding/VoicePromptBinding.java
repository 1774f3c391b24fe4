/*
 * Declares the views of a prompt card (description, title, reaction drawer and icon) as public
 * fields. It also declares three bound variables: a reaction drawer view model, a swiper view
 * model and a text prompt item. Concrete subclasses must implement the three setters, which store
 * these variables and bind them to the views.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.reactions.component.view.ReactionDrawerView;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

import app.fullscreen.TextPromptItem;

public abstract class VoicePromptBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView promptTitle;
    @NonNull
    public final ReactionDrawerView reactionDrawer;
    @NonNull
    public final ImageView voicePromptIcon;
    /**
     * These protected fields hold the bound variables that the subclass setters store, and they
     * are available to subclass binding code.
     */
    protected ReactionDrawerViewModel mReactionDrawerViewModel;
    protected SwiperViewModel mSwiperViewModel;
    protected TextPromptItem mTextPrompt;

    public VoicePromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView description, TextView promptTitle, ReactionDrawerView reactionDrawer,
            ImageView voicePromptIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.promptTitle = promptTitle;
        this.reactionDrawer = reactionDrawer;
        this.voicePromptIcon = voicePromptIcon;
    }

    public abstract void setReactionDrawerViewModel(ReactionDrawerViewModel reactionDrawerViewModel);

    public abstract void setSwiperViewModel(SwiperViewModel swiperViewModel);

    /**
     * Binding the title and description text depends on this variable, which the subclass applies.
     */
    public abstract void setTextPrompt(TextPromptItem textPrompt);
}
