/*
 * Binds one editable written-prompt row to a prompt model, two action values and a view model, and
 * sends clicks on the row and on its close icon to that view model. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose inputs changed. Only the prompt model and
 * the full-invalidate bit change what is drawn. The two actions and the view model are read again
 * inside onViewClick, so replacing them needs no redraw. Whether the prompt has an id chooses
 * between the filled look and the empty look.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click listener interface so that both ClickCallback instances report back through
 * onViewClick, each with its own source id.
 */
public class EditProfileWrittenPromptsBinding extends WrittenPromptsBaseBinding  implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    /**
     * Null because this layout includes no other layouts; it is passed to mapBindings together
     * with sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is found by id alone, so all six slots come from tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the prompt's response text, and its text colour changes with whether the prompt has an
     * id.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Visible only when the prompt has no id, the opposite of close.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Source id 2 and attached to close; a click dispatches the replace-or-delete action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    /**
     * Source id 1 and attached to writtenPromptContainer; a click dispatches the written-prompt
     * action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback139;

    // item id for this ViewModel
    private static final int mViewModelId = 22;

    // item id for this EditUserPrompt
    private static final int mEditUserPromptId = 24;

    // item id for this EditProfileWrittenPromptsAction
    private static final int mOnReplaceOrDeletePromptTappedId = 52;

    // item id for this EditProfileWrittenPromptsAction
    private static final int mOnWrittenPromptTappedId = 56;


    public EditProfileWrittenPromptsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 6 views, indexed the way the layout
        // numbered them; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EditProfileWrittenPromptsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable slots: nothing here is watched for changes, which is
        // why onFieldChange always returns false. Slots 5, 2 and 1 go to the base class as its
        // view fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clearing each tag removes the marker mapBindings used to find the view once the view has
        // been mapped.
        this.close.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.selectAPrompt.setTag(null);
        this.writtenPromptContainer.setTag(null);
        // Marks root as belonging to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback140 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        // The listeners are created once here and attached only when bit 0x10 is set, so the same
        // instances stay on the views across rebinds.
        mCallback139 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Invalidate in case of data change
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 instead of OR-ing it replaces any pending bits. 0x10 lies inside both
            // masks that executeBindings tests (0x18 and 0x10), so a single pass redraws the
            // prompt views and also attaches the listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True while any bit is set, which includes the time right after construction,
                // because the constructor ends with invalidateAll.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // No observable fields are registered, since the base constructor got zero slots, so there
        // is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        // Unknown ids return false, which tells the caller the variable doesn't belong to this
        // layout. A value of the wrong type for a known id fails at the cast with
        // ClassCastException.
        if (mEditUserPromptId == variableId) {
            setEditUserPrompt((com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt) variable);
        }
        else if (mOnReplaceOrDeletePromptTappedId == variableId) {
            setOnReplaceOrDeletePromptTapped((com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction) variable);
        }
        else if (mOnWrittenPromptTappedId == variableId) {
            setOnWrittenPromptTapped((com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction) variable);
        }
        else if (mViewModelId == variableId) {
            setViewModel((com.aa.swipe.prompts.written.editprofile.viewmodel.EditProfileWrittenPromptsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditUserPrompt(@Nullable com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt EditUserPrompt) {
        this.mEditUserPrompt = EditUserPrompt;
        synchronized(this) {
            // Bit 0x8 is one of the two bits in the 0x18 mask. A new prompt therefore redraws the
            // text, colour, visibilities and background, but does not attach the listeners again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(mEditUserPromptId);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setters called in a row lead to one pass.
        super.requestRebind();
    }
    @Override
    public void setOnReplaceOrDeletePromptTapped(@Nullable com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction OnReplaceOrDeletePromptTapped) {
        this.mOnReplaceOrDeletePromptTapped = OnReplaceOrDeletePromptTapped;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4. The new action matters only when
            // onViewClick reads it at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(mOnReplaceOrDeletePromptTappedId);
        super.requestRebind();
    }
    @Override
    public void setOnWrittenPromptTapped(@Nullable com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction OnWrittenPromptTapped) {
        this.mOnWrittenPromptTapped = OnWrittenPromptTapped;
        synchronized(this) {
            // Like bit 0x4, bit 0x2 triggers no view update; the action is only read when the
            // container is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(mOnWrittenPromptTappedId);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.aa.swipe.prompts.written.editprofile.viewmodel.EditProfileWrittenPromptsViewModel ViewModel) {
        this.mEditProfileWrittenPromptsViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings either; the view model is used only when a
            // click dispatches through it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(mViewModelId);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called during this pass
            // sets fresh bits that lead to another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // update UI
        // localize variables for thread safety
        // editUserPrompt.promptResponse
        java.lang.String editUserPromptPromptResponse = null;
        // editUserPrompt.editUserPromptId
        java.lang.Object editUserPromptEditUserPromptId = null;
        // editUserPrompt.editUserPromptId != null
        boolean editUserPromptEditUserPromptIdJavaLangObjectNull = false;
        // editUserPrompt
        com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt editUserPrompt = mEditUserPrompt;
        // editUserPrompt.promptTitle
        java.lang.String editUserPromptPromptTitle = null;
        // writtenPromptContainer background
        android.graphics.drawable.Drawable writtenPromptContainerAndroidBackgroundRes2131296570AndroidBackgroundRes2131296567 = null;
        // close visibility
        int closeAndroidVisibilityEditUserPromptEditUserPromptIdJavaLangObjectNullVISIBLEGONE = 0;
        // mboundView3 text color
        int mboundView3AndroidColorJavaLangObjectNullMboundView3AndroidColorColorAccentMboundView3AndroidColorColorBlack = 0;
        // mboundView4 visibility
        int mboundView4AndroidVisibilityEditUserPromptEditUserPromptIdJavaLangObjectNullGONEVISIBLE = 0;

        // 0x18 is the prompt bit 0x8 plus the invalidate bit 0x10. With a null prompt every read
        // below stays null, so the id check is false and the empty look is drawn.
        if ((dirtyFlags & 0x18L) != 0) {



                if (editUserPrompt != null) {
                    // read editUserPrompt.editUserPromptId
                    editUserPromptEditUserPromptId = editUserPrompt.getEditUserPromptId();
                    // read editUserPrompt.promptResponse
                    editUserPromptPromptResponse = editUserPrompt.getPromptResponse();
                    // read editUserPrompt.promptTitle
                    editUserPromptPromptTitle = editUserPrompt.getPromptTitle();
                }


                // read editUserPrompt.editUserPromptId != null
                editUserPromptEditUserPromptIdJavaLangObjectNull = (editUserPromptEditUserPromptId) != (null);
            if((dirtyFlags & 0x18L) != 0) {
                if(editUserPromptEditUserPromptIdJavaLangObjectNull) {
                        dirtyFlags |= 0x1540L;
                }
                else {
                        dirtyFlags |= 0xaa0L;
                }
            }


                // read writtenPromptContainer background
                writtenPromptContainerAndroidBackgroundRes2131296570AndroidBackgroundRes2131296567 = androidx.appcompat.content.res.AppCompatResources.getDrawable(writtenPromptContainer.getContext(), editUserPromptEditUserPromptIdJavaLangObjectNull ? 2131231645 : 2131231642);
                // read mboundView3 text color
                mboundView3AndroidColorJavaLangObjectNullMboundView3AndroidColorColorAccentMboundView3AndroidColorColorBlack = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView3, editUserPromptEditUserPromptIdJavaLangObjectNull ? 2131101460 : 2131101455);
                // read editUserPrompt.editUserPromptId != null ? View.GONE : View.VISIBLE
                mboundView4AndroidVisibilityEditUserPromptEditUserPromptIdJavaLangObjectNullGONEVISIBLE = ((editUserPromptEditUserPromptIdJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read editUserPrompt.editUserPromptId != null ? View.VISIBLE : View.GONE
                closeAndroidVisibilityEditUserPromptEditUserPromptIdJavaLangObjectNullVISIBLEGONE = ((editUserPromptEditUserPromptIdJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x18L) != 0) {

            // Example: a prompt with a non-null id gives close VISIBLE and mboundView4 GONE. A
            // null prompt or a null id gives the reverse, and both texts are set to null when the
            // prompt itself is null.
            this.close.setVisibility(closeAndroidVisibilityEditUserPromptEditUserPromptIdJavaLangObjectNullVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, editUserPromptPromptResponse);
            // The text colour and the container background each come from one of two resources,
            // picked by the same id check.
            this.mboundView3.setTextColor(mboundView3AndroidColorJavaLangObjectNullMboundView3AndroidColorColorAccentMboundView3AndroidColorColorBlack);
            this.mboundView4.setVisibility(mboundView4AndroidVisibilityEditUserPromptEditUserPromptIdJavaLangObjectNullGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectAPrompt, editUserPromptPromptTitle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.writtenPromptContainer, writtenPromptContainerAndroidBackgroundRes2131296570AndroidBackgroundRes2131296567);
        }
        // Only invalidateAll sets 0x10, and the constructor calls it. So the listeners are
        // attached on the first pass and again only after a later full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            this.close.setOnClickListener(mCallback140);
            this.writtenPromptContainer.setOnClickListener(mCallback139);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number each ClickCallback was built with: 1 for the container and 2 for
        // close.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // editProfileWrittenPromptsAction
                com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction editProfileWrittenPromptsAction = mOnWrittenPromptTapped;
                // editProfileWrittenPromptsViewModel != null
                boolean editProfileWrittenPromptsViewModelJavaLangObjectNull = false;
                // editProfileWrittenPromptsViewModel
                com.aa.swipe.prompts.written.editprofile.viewmodel.EditProfileWrittenPromptsViewModel editProfileWrittenPromptsViewModel = mEditProfileWrittenPromptsViewModel;



                // When no view model is set, the click is ignored. The action passed on may itself
                // be null, because its setter accepts null.
                editProfileWrittenPromptsViewModelJavaLangObjectNull = (editProfileWrittenPromptsViewModel) != (null);
                if (editProfileWrittenPromptsViewModelJavaLangObjectNull) {

                    editProfileWrittenPromptsViewModel.dispatchAction(editProfileWrittenPromptsAction);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // editProfileWrittenPromptsViewModel != null
                boolean editProfileWrittenPromptsViewModelJavaLangObjectNull = false;
                // editProfileWrittenPromptsAction
                com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction editProfileWrittenPromptsAction = mOnReplaceOrDeletePromptTapped;
                // editProfileWrittenPromptsViewModel
                com.aa.swipe.prompts.written.editprofile.viewmodel.EditProfileWrittenPromptsViewModel editProfileWrittenPromptsViewModel = mEditProfileWrittenPromptsViewModel;



                // Same steps as case 1, but this case dispatches the replace-or-delete action, so
                // both clicks go through the one dispatchAction method.
                editProfileWrittenPromptsViewModelJavaLangObjectNull = (editProfileWrittenPromptsViewModel) != (null);
                if (editProfileWrittenPromptsViewModelJavaLangObjectNull) {

                    editProfileWrittenPromptsViewModel.dispatchAction(editProfileWrittenPromptsAction);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): onWrittenPromptTapped
        flag 2 (0x4L): onReplaceOrDeletePromptTapped
        flag 3 (0x8L): editUserPrompt
        flag 4 (0x10L): null
    flag mapping end*/
}
