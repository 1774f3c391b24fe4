/*
 * Holds the prompt and the two view models for the second text prompt row, and exposes getters
 * over them. The constructor only forwards to ViewDataBinding. Subclasses implement the three
 * setters, and each getter returns whatever its setter last stored, or null until then.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.fullscreen.TextPromptItem;
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

/**
 * Binding of item_user_text_prompt_layout_two, the second text prompt row: the prompt and both view
 * models the row binds.
 */
public abstract class ItemUserTextPromptTwoBinding extends ViewDataBinding {
    @Nullable
    protected TextPromptItem mTextPrompt;
    @Nullable
    protected SwiperViewModel mSwiperViewModel;
    @Nullable
    protected ReactionDrawerViewModel mReactionDrawerViewModel;

    protected ItemUserTextPromptTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * ItemUserTextPromptLayoutTwoBinding's implementation stores the prompt, marks the binding
     * dirty and requests a rebind that rewrites the title, the text and the drawer.
     */
    public abstract void setTextPrompt(@Nullable TextPromptItem textPrompt);

    public abstract void setSwiperViewModel(@Nullable SwiperViewModel swiperViewModel);

    public abstract void setReactionDrawerViewModel(@Nullable ReactionDrawerViewModel reactionDrawerViewModel);

    @Nullable
    public TextPromptItem getTextPrompt() {
        return mTextPrompt;
    }

    @Nullable
    public SwiperViewModel getSwiperViewModel() {
        return mSwiperViewModel;
    }

    @Nullable
    public ReactionDrawerViewModel getReactionDrawerViewModel() {
        return mReactionDrawerViewModel;
    }
}
