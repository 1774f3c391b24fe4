/*
 * Binds one voice-prompt view. It holds a voice prompt, a view model and four actions, and draws
 * the view from the prompt alone. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only the views
 * whose inputs changed. Whether the prompt has a display order id decides between the
 * captured-prompt views and the empty-prompt views, and also picks the container background. Four
 * click callbacks are attached once after full invalidation; each reads the current action and
 * view model at click time and dispatches the action through the view model.
 */
package com.aa.swipe.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileVoicePromptsAction;
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt;
import com.aa.swipe.prompts.voice.editprofile.viewmodel.EditProfileVoicePromptsViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.masoudss.lib.WaveformSeekBar;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Acts as its own click listener, so each ClickCallback routes back into onViewClick with the
 * source id it was built with.
 */
public class EditProfileVoicePromptBinding extends VoicePromptBinding2 implements ClickCallback.ClickListener {
    
    /**
     * Null because this layout includes no other layouts, so mapBindings collects only this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block with the one view found by id rather than by tag; mapBindings
     * puts it at index 10 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Final and built once in the constructor; they read nothing when created, so later setter
     * calls need no new listeners.
     */
    private final View.OnClickListener mReplaceOrDeleteCallback;
    private final View.OnClickListener mVoicePromptTappedCallback;
    private final View.OnClickListener mPauseCallback;
    private final View.OnClickListener mPlayCallback;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Visible only when the prompt has no display order id, which is the opposite of mboundView9.
     */
    @NonNull
    private final ImageView mboundView8;
    /**
     * Visible only when a display order id exists; its click sends the replace-or-delete action.
     */
    @NonNull
    private final CardView mboundView9;
    // end views
    // status bit map
    private long mDirtyFlags = -1L;

    static {
        // view id -> binding index
        sViewsWithIds.put(2131363274, 10);
    }

    /**
     * Collects the layout's eleven views, indices 0 to 10, by tag and through the single id
     * mapping, then passes the array to the private constructor.
     */
    public EditProfileVoicePromptBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EditProfileVoicePromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1 to 7 and 10 go to the superclass as its named view fields; indices 0, 8 and 9
        // are kept privately here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (WaveformSeekBar) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that was used to locate this view while mapping the layout.
        this.mboundView0.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CardView) bindings[9];
        this.mboundView9.setTag(null);
        this.noVoicePromptContainer.setTag(null);
        this.pauseBtn.setTag(null);
        this.playBtn.setTag(null);
        this.voicePromptActiveContainer.setTag(null);
        this.voicePromptCapturedTitle.setTag(null);
        this.voicePromptContainer.setTag(null);
        this.waveFormSeekBar.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mReplaceOrDeleteCallback = new ClickCallback(this, 4);
        // The second argument is the source id onViewClick switches on: 4 replace-or-delete, 2
        // pause, 3 prompt tapped, 1 play.
        mPauseCallback = new ClickCallback(this, 2);
        mVoicePromptTappedCallback = new ClickCallback(this, 3);
        mPlayCallback = new ClickCallback(this, 1);
        // Runs last so the first rebind happens only after every view and callback above is
        // assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-invalidation bit, means executeBindings still has work
        // to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Dirty bits: 0x1 pause action, 0x2 prompt-tapped action, 0x4 replace-or-delete action,
        // 0x8 view model, 0x10 voice prompt, 0x20 play action, 0x40 full invalidation. Assigning,
        // not OR-ing, replaces the field's initial -1 with only the 0x40 bit.
        synchronized(this) {
                mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Routes a variable id to its typed setter; a value of the wrong type throws
     * ClassCastException at the cast, and an unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setEditProfileVoicePromptsViewModel((EditProfileVoicePromptsViewModel) variable);
        }
        else if (52 == variableId) {
            setOnReplaceOrDeletePromptTapped((EditProfileVoicePromptsAction) variable);
        }
        else if (53 == variableId) {
            setOnVoicePromptPauseTapped((EditProfileVoicePromptsAction) variable);
        }
        else if (54 == variableId) {
            setOnVoicePromptPlayTapped((EditProfileVoicePromptsAction) variable);
        }
        else if (55 == variableId) {
            setOnVoicePromptTapped((EditProfileVoicePromptsAction) variable);
        }
        else if (104 == variableId) {
            setVoicePrompt((VoicePrompt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditProfileVoicePromptsViewModel(@Nullable EditProfileVoicePromptsViewModel editProfileVoicePromptsViewModel) {
        // The field is written before the dirty bit, so the rebind requested below reads the new
        // value; bit 0x8 drives no view update because the view model is read only when a click is
        // handled.
        this.mEditProfileVoicePromptsViewModel = editProfileVoicePromptsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setOnVoicePromptTapped(@Nullable EditProfileVoicePromptsAction onVoicePromptTapped) {
        this.mOnVoicePromptTapped = onVoicePromptTapped;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setOnVoicePromptPauseTapped(@Nullable EditProfileVoicePromptsAction onVoicePromptPauseTapped) {
        this.mOnVoicePromptPauseTapped = onVoicePromptPauseTapped;
        synchronized(this) {
            // Bit 0x1 alone causes no view change in executeBindings; the next pause click simply
            // picks up the new action.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setOnVoicePromptPlayTapped(@Nullable EditProfileVoicePromptsAction onVoicePromptPlayTapped) {
        this.mOnVoicePromptPlayTapped = onVoicePromptPlayTapped;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setOnReplaceOrDeletePromptTapped(@Nullable EditProfileVoicePromptsAction onReplaceOrDeletePromptTapped) {
        this.mOnReplaceOrDeletePromptTapped = onReplaceOrDeletePromptTapped;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setVoicePrompt(@Nullable VoicePrompt voicePrompt) {
        // Bit 0x10 is the only setter bit inside the 0x50 mask, so setting the prompt is what
        // refreshes visibilities, title and background.
        this.mVoicePrompt = voicePrompt;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg) {
        // Each case copies the action and view model into locals before the null check, so a
        // setter running meanwhile cannot change them between check and dispatch; a null view
        // model drops the click, while a null action is passed on as is.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onVoicePromptPlayTapped
                EditProfileVoicePromptsAction onVoicePromptPlayTapped = mOnVoicePromptPlayTapped;
                // editProfileVoicePromptsViewModel
                MviViewModel editProfileVoicePromptsViewModel = mEditProfileVoicePromptsViewModel;

                if((editProfileVoicePromptsViewModel) != (null)) {
                    editProfileVoicePromptsViewModel.dispatchAction(onVoicePromptPlayTapped);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onVoicePromptPauseTapped
                EditProfileVoicePromptsAction onVoicePromptPauseTapped = mOnVoicePromptPauseTapped;
                // editProfileVoicePromptsViewModel
                MviViewModel editProfileVoicePromptsViewModel = mEditProfileVoicePromptsViewModel;

                if((editProfileVoicePromptsViewModel) != (null)) {
                    editProfileVoicePromptsViewModel.dispatchAction(onVoicePromptPauseTapped);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onVoicePromptTapped
                EditProfileVoicePromptsAction onVoicePromptTapped = mOnVoicePromptTapped;
                // editProfileVoicePromptsViewModel
                MviViewModel editProfileVoicePromptsViewModel = mEditProfileVoicePromptsViewModel;

                if(editProfileVoicePromptsViewModel != null) {
                    editProfileVoicePromptsViewModel.dispatchAction(onVoicePromptTapped);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // onReplaceOrDeletePromptTapped
                EditProfileVoicePromptsAction onReplaceOrDeletePromptTapped = mOnReplaceOrDeletePromptTapped;
                // editProfileVoicePromptsViewModel
                MviViewModel editProfileVoicePromptsViewModel = mEditProfileVoicePromptsViewModel;

                if(editProfileVoicePromptsViewModel != null) {
                    editProfileVoicePromptsViewModel.dispatchAction(onReplaceOrDeletePromptTapped);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared in one locked step, so bits set by a setter during this pass
        // are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // voicePrompt
        VoicePrompt voicePrompt = mVoicePrompt;
        // voicePromptPromptTitle
        String voicePromptPromptTitle = null;
        // voicePromptPromptDisplayOrderId
        Object voicePromptPromptDisplayOrderId = null;
        // voicePromptPromptDisplayOrderId != null
        boolean voicePromptPromptDisplayOrderIdJavaLangObjectNull = false;
        // voicePromptPromptDisplayOrderId != null ? VISIBLE : GONE
        int voicePromptPromptDisplayOrderIdVISIBLEGONE = 0;
        // voicePromptPromptDisplayOrderId != null ? GONE : VISIBLE
        int voicePromptPromptDisplayOrderIdGONEVISIBLE = 0;
        // background of voicePromptContainer, depending on voicePromptPromptDisplayOrderId != null
        Drawable voicePromptContainerBackground = null;

        // Mask 0x50 is a new voice prompt (0x10) or a full invalidation (0x40); any other bit
        // skips all view work.
        if ((dirtyFlags & 0x50L) != 0) {

                // With no prompt, both the title and the display order id stay null, so the view
                // falls into the empty-prompt state.
                if(voicePrompt != null) {
                    // read voicePrompt.promptTitle
                    voicePromptPromptTitle = voicePrompt.getPromptTitle();
                    // read voicePrompt.promptDisplayOrderId
                    voicePromptPromptDisplayOrderId = voicePrompt.getPromptDisplayOrderId();
                }

            // read voicePromptPromptDisplayOrderId != null
            voicePromptPromptDisplayOrderIdJavaLangObjectNull = (voicePromptPromptDisplayOrderId) != (null);
            if((dirtyFlags & 0x50L) != 0) {
                if(voicePromptPromptDisplayOrderIdJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

            // read voicePromptPromptDisplayOrderId != null ? VISIBLE : GONE
            voicePromptPromptDisplayOrderIdVISIBLEGONE = ((voicePromptPromptDisplayOrderIdJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            // read voicePromptPromptDisplayOrderId != null ? GONE : VISIBLE
            voicePromptPromptDisplayOrderIdGONEVISIBLE = ((voicePromptPromptDisplayOrderIdJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            // Both drawable resources are chosen by the same non-null test that sets the
            // visibilities, so the background always matches the visible state.
            voicePromptContainerBackground = AppCompatResources.getDrawable(this.voicePromptContainer.getContext(),
                    (voicePromptPromptDisplayOrderIdJavaLangObjectNull) ? (2131231645) : (2131231642));
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            // Example: a prompt whose display order id is 2 makes mboundView9, playBtn, the active
            // container and the wave form VISIBLE and hides mboundView8 and the empty container; a
            // null id reverses all six. pauseBtn's visibility is not set here.
            this.mboundView8.setVisibility(voicePromptPromptDisplayOrderIdGONEVISIBLE);
            this.mboundView9.setVisibility(voicePromptPromptDisplayOrderIdVISIBLEGONE);
            this.noVoicePromptContainer.setVisibility(voicePromptPromptDisplayOrderIdGONEVISIBLE);
            this.playBtn.setVisibility(voicePromptPromptDisplayOrderIdVISIBLEGONE);
            this.voicePromptActiveContainer.setVisibility(voicePromptPromptDisplayOrderIdVISIBLEGONE);
            TextViewBindingAdapter.setText(this.voicePromptCapturedTitle, voicePromptPromptTitle);
            ViewBindingAdapter.setBackground(this.voicePromptContainer, voicePromptContainerBackground);
            this.waveFormSeekBar.setVisibility(voicePromptPromptDisplayOrderIdVISIBLEGONE);
        }
        // Listeners are attached only on full invalidation, which the constructor triggers once;
        // they need no reattaching because each callback reads the current fields at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView9.setOnClickListener(mReplaceOrDeleteCallback);
            this.noVoicePromptContainer.setOnClickListener(mVoicePromptTappedCallback);
            this.pauseBtn.setOnClickListener(mPauseCallback);
            this.playBtn.setOnClickListener(mPlayCallback);
        }
    }
}
