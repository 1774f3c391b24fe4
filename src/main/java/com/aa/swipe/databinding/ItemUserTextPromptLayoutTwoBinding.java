/*
 * Binds a text prompt row. The constructor finds the title, the description and the reaction
 * drawer by id, tags the root and schedules a first rebind. Each of the three setters stores its
 * value in the field declared by ItemUserTextPromptTwoBinding, sets the shared dirty bit 0x1,
 * notifies its own property id (94, 90 or 66) and requests a rebind. setVariable routes those same
 * ids to the setters. executeBindings then writes the prompt's text and title, and hands the
 * drawer, both view models and the prompt to ReactionDrawerBinder.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.R;
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.reactions.component.view.ReactionDrawerView;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.google.android.material.chip.ChipGroup;
import com.masoudss.lib.WaveformSeekBar;

import app.fullscreen.TextPromptItem;
import app.fullscreen.UserProfileAttributesItem;
import app.fullscreen.VoicePromptItem;

/**
 * Binding of item_user_text_prompt_layout_two (SwiperAdapter inflates it as
 * ItemUserTextPromptTwoBinding): the prompt's title and text and the reaction drawer, bound as
 * ReactionPromptBinding binds item_user_text_prompt.
 */
public class ItemUserTextPromptLayoutTwoBinding extends ItemUserTextPromptTwoBinding {
    @NonNull
    private final TextView promptTitle;
    @NonNull
    private final TextView description;
    @NonNull
    private final ReactionDrawerView reactionDrawer;

    /**
     * All three variables share bit 0x1, so a change to any one of them rebinds every view. The
     * starting value of -1 marks the binding as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemUserTextPromptLayoutTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.promptTitle = (TextView) root.findViewById(R.id.prompt_title);
        this.description = (TextView) root.findViewById(R.id.description);
        this.reactionDrawer = (ReactionDrawerView) root.findViewById(R.id.reaction_drawer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTextPrompt(@Nullable TextPromptItem textPrompt) {
        this.mTextPrompt = textPrompt;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The id notified here is the one setVariable matches for the prompt, so both paths reach
        // the same observers.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setSwiperViewModel(@Nullable SwiperViewModel swiperViewModel) {
        this.mSwiperViewModel = swiperViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setReactionDrawerViewModel(@Nullable ReactionDrawerViewModel reactionDrawerViewModel) {
        this.mReactionDrawerViewModel = reactionDrawerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (66 == variableId) {
            setReactionDrawerViewModel((ReactionDrawerViewModel) variable);
        } else if (90 == variableId) {
            setSwiperViewModel((SwiperViewModel) variable);
        } else if (94 == variableId) {
            setTextPrompt((TextPromptItem) variable);
        } else {
            // An unknown id returns false and leaves all three fields unchanged.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Reads the field once, so the title, the text and the drawer all bind from the same
        // prompt even if a setter replaces it during the rebind.
        TextPromptItem textPrompt = mTextPrompt;
        // A null prompt passes null, which empties both text views instead of leaving the previous
        // prompt's words in place.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, textPrompt != null ? textPrompt.getTextPrompt() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promptTitle, textPrompt != null ? textPrompt.getTitle() : null);
        // Runs on every rebind, because all setters share one dirty bit, and passes the view
        // models and the prompt as they are, nulls included.
        app.reactions.binding.ReactionDrawerBinder.bindDrawerState(this.reactionDrawer, mReactionDrawerViewModel, mSwiperViewModel, textPrompt, true);
    }
}
