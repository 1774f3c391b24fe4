/*
 * Abstract base for one written-prompt item on the edit-profile screen. It holds the close icon,
 * the select-a-prompt text and the item container, which the subclass looks up and passes in, plus
 * four bindable inputs. The subclass implements each setter, and this class routes generic
 * setVariable calls to them.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction;
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt;
import com.aa.swipe.prompts.written.editprofile.viewmodel.EditProfileWrittenPromptsViewModel;

/**
 * Base for one written-prompt item on the edit-profile screen: the prompt container, its
 * select-a-prompt text and the close icon, bound to the prompt, the two tap actions and the view
 * model.
 */
public abstract class WrittenPromptsBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView selectAPrompt;
    @NonNull
    public final ConstraintLayout writtenPromptContainer;
    @Bindable
    protected EditUserPrompt mEditUserPrompt;
    @Bindable
    protected EditProfileWrittenPromptsAction mOnReplaceOrDeletePromptTapped;
    @Bindable
    protected EditProfileWrittenPromptsAction mOnWrittenPromptTapped;
    @Bindable
    protected EditProfileWrittenPromptsViewModel mEditProfileWrittenPromptsViewModel;

    protected WrittenPromptsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView close
        , TextView selectAPrompt
        , ConstraintLayout writtenPromptContainer
    ) {
        // The views arrive already looked up, so the final fields are set here in the base
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.selectAPrompt = selectAPrompt;
        this.writtenPromptContainer = writtenPromptContainer;
    }

    public abstract void setEditUserPrompt(@Nullable EditUserPrompt editUserPrompt);

    public abstract void setOnReplaceOrDeletePromptTapped(@Nullable EditProfileWrittenPromptsAction onReplaceOrDeletePromptTapped);

    public abstract void setOnWrittenPromptTapped(@Nullable EditProfileWrittenPromptsAction onWrittenPromptTapped);

    public abstract void setViewModel(@Nullable EditProfileWrittenPromptsViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter in the subclass passes to notifyPropertyChanged.
        boolean variableSet = true;
        // Ids map one to one: 22 to the view model, 24 to the prompt, 52 to the replace-or-delete
        // action and 56 to the written-prompt action. The value is cast to that setter's type, so
        // an object of another type throws ClassCastException, while null passes through to the
        // setter.
        if (22 == variableId) {
            setViewModel((EditProfileWrittenPromptsViewModel) variable);
        }
        else if (24 == variableId) {
            setEditUserPrompt((EditUserPrompt) variable);
        }
        else if (52 == variableId) {
            setOnReplaceOrDeletePromptTapped((EditProfileWrittenPromptsAction) variable);
        }
        else if (56 == variableId) {
            setOnWrittenPromptTapped((EditProfileWrittenPromptsAction) variable);
        }
        else {
            // An unknown id changes nothing and returns false, telling the caller this layout has
            // no such variable.
            variableSet = false;
        }
        return variableSet;
    }
}
