/*
 * Binds a voice prompt row. The constructor looks up twelve views by id, hands them to
 * ReactionDrawerVoicePromptBinding, then tags the root and schedules a first rebind. The three
 * setters store the drawer view model, the swiper view model and the prompt; each sets the shared
 * dirty bit 0x1, notifies id 66, 90 or 104 and requests a rebind, and setVariable maps the same
 * ids to them. executeBindings writes only the prompt title and the reaction drawer, and writes
 * nothing to the other ten views.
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
 * Binding of item_user_voice_prompt (SwiperAdapter inflates it as ReactionDrawerVoicePromptBinding):
 * the voice prompt's title, player and reaction drawer.
 */
public class ItemUserVoicePromptBinding extends ReactionDrawerVoicePromptBinding {
    /**
     * -1 keeps the binding pending until invalidateAll sets bit 0x1, the only bit the setters use.
     */
    private long mDirtyFlags = -1L;

    public ItemUserVoicePromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The arguments must follow the order of the superclass constructor's parameters. Swapping
        // two views of the same type, such as the pause and play ImageViews, would still compile
        // but would put each view in the other's field.
        super(bindingComponent, root, 0,
                (Button) root.findViewById(R.id.addBtn),
                (TextView) root.findViewById(R.id.addTxt),
                (ConstraintLayout) root.findViewById(R.id.addYourOwnPromptContainer),
                (ImageView) root.findViewById(R.id.pause_btn),
                (ImageView) root.findViewById(R.id.play_btn),
                (FrameLayout) root.findViewById(R.id.play_pause_layout),
                (TextView) root.findViewById(R.id.prompt_title),
                (ReactionDrawerView) root.findViewById(R.id.reaction_drawer),
                (ImageView) root.findViewById(R.id.recordIcon),
                (CardView) root.findViewById(R.id.tryVoicePromptBanner),
                (ImageView) root.findViewById(R.id.voicePromptIcon),
                (WaveformSeekBar) root.findViewById(R.id.wave_form_seek_bar));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setReactionDrawerViewModel(ReactionDrawerViewModel reactionDrawerViewModel) {
        this.mReactionDrawerViewModel = reactionDrawerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setSwiperViewModel(SwiperViewModel swiperViewModel) {
        this.mSwiperViewModel = swiperViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setVoicePrompt(VoicePromptItem voicePrompt) {
        // This prompt is also what executeBindings passes to the reaction drawer binder, so
        // changing it rebinds the drawer as well as the title.
        this.mVoicePrompt = voicePrompt;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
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
        } else if (104 == variableId) {
            setVoicePrompt((VoicePromptItem) variable);
        } else {
            // Other ids return false and leave all three fields unchanged.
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
        // Read once, so the title and the drawer bind from the same prompt.
        VoicePromptItem voicePrompt = mVoicePrompt;
        // A null prompt sets a null title, which empties the view instead of keeping an earlier
        // prompt's title.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promptTitle, voicePrompt != null ? voicePrompt.getTitle() : null);
        // Runs on every rebind, because all three setters share bit 0x1, and passes null view
        // models through unchanged.
        app.reactions.binding.ReactionDrawerBinder.bindDrawerState(this.reactionDrawer, mReactionDrawerViewModel, mSwiperViewModel, voicePrompt, true);
    }
}
