/*
 * Binds a text-prompt card. The prompt's title and text go into two TextViews. A reaction drawer
 * view is bound from the prompt together with a reaction-drawer view model and a swiper view
 * model. Each of the three setters sets its own dirty bit and requests a rebind. executeBindings
 * reapplies the texts only when the prompt changed or everything was invalidated, and rebinds the
 * drawer on any change.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.aa.swipe.R;
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.reactions.component.view.ReactionDrawerView;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

import app.fullscreen.TextPromptItem;

public class ReactionPromptBinding extends VoicePromptBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The reaction drawer has no binding tag, so it is found by id and placed in slot 4. The
        // root is slot 0, the title 1, the description 2 and the image 3.
        sViewsWithIds.put(R.id.reaction_drawer, 4);
    }
    // Dirty Flag
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ReactionPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReactionPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (ReactionDrawerView) bindings[4]
                , (android.widget.ImageView) bindings[3]
        );
        this.description.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.promptTitle.setTag(null);
        this.reactionDrawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 marks a full rebind; 0x1 is the drawer view model, 0x2 the text prompt and
            // 0x4 the swiper view model.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setReactionDrawerViewModel(ReactionDrawerViewModel ReactionDrawerViewModel) {
        this.mReactionDrawerViewModel = ReactionDrawerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setSwiperViewModel(SwiperViewModel SwiperViewModel) {
        this.mSwiperViewModel = SwiperViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setTextPrompt(TextPromptItem TextPrompt) {
        this.mTextPrompt = TextPrompt;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel reactionDrawerViewModel = mReactionDrawerViewModel;
        java.lang.String textPromptTextPrompt = null;
        java.lang.String textPromptTitle = null;
        com.aa.swipe.swiper.viewmodel.SwiperViewModel swiperViewModel = mSwiperViewModel;
        app.fullscreen.TextPromptItem textPrompt = mTextPrompt;
        // Mask 0xa is 0x2 | 0x8, so only a new prompt or a full rebind recomputes the texts. A
        // null prompt leaves both strings null, and those nulls are passed to the views.
        if ((dirtyFlags & 0xaL) != 0) {

                if (textPrompt != null) {
                    textPromptTextPrompt = textPrompt.getTextPrompt();
                    textPromptTitle = textPrompt.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, textPromptTextPrompt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promptTitle, textPromptTitle);
        }
        // Mask 0xf covers every bit. For example, setSwiperViewModel alone (0x4) skips the text
        // block but still rebinds the drawer with all three current values, any of which may be
        // null.
        if ((dirtyFlags & 0xfL) != 0) {

            app.reactions.binding.ReactionDrawerBinder.bindDrawerState(this.reactionDrawer, reactionDrawerViewModel, swiperViewModel, textPrompt, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the ones each setter notifies: 66 for the drawer view model, 90 for the
        // swiper view model and 94 for the text prompt. An object of the wrong type makes the cast
        // throw.
        if (66 == variableId) {
            setReactionDrawerViewModel((ReactionDrawerViewModel) variable);
        } else if (90 == variableId) {
            setSwiperViewModel((SwiperViewModel) variable);
        } else if (94 == variableId) {
            setTextPrompt((TextPromptItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
