/*
 * Declares the prompt root and prompt text views and the response variable for a voting prompt
 * row. Its factories reuse a binding already attached to a view, or else build an
 * ItemVotingQuestionPromptBindingImpl for it.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.voting.questions.model.VotingQuestionResponse;

/**
 * Binding of item_voting_question_prompt: one voting prompt row: its text in a selectable root
 */
public abstract class ItemVotingQuestionPromptBinding extends ViewDataBinding {
    @NonNull
    public final View promptRoot;

    @NonNull
    public final TextView promptText;

    @Nullable
    protected VotingQuestionResponse mResponse;

    protected ItemVotingQuestionPromptBinding(Object bindingComponent, View root, int localFieldCount, View promptRoot, TextView promptText) {
        super(bindingComponent, root, localFieldCount);
        this.promptRoot = promptRoot;
        this.promptText = promptText;
    }

    public abstract void setResponse(@Nullable VotingQuestionResponse response);

    @Nullable
    public VotingQuestionResponse getResponse() {
        return mResponse;
    }

    @NonNull
    public static ItemVotingQuestionPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates unattached and binds first. The view is then added to root only when
        // attachToRoot is true and root is not null, so a null root with attachToRoot true returns
        // an unattached binding.
        ItemVotingQuestionPromptBinding binding = bind(inflater.inflate(R.layout.item_voting_question_prompt, root, false));
        if (attachToRoot && root != null) {
            root.addView(binding.getRoot());
        }
        return binding;
    }

    @NonNull
    public static ItemVotingQuestionPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVotingQuestionPromptBinding bind(@NonNull View view) {
        // getBinding finds the binding that the Impl constructor tagged onto the root, so binding
        // the same view twice returns the first instance instead of looking the views up again.
        ItemVotingQuestionPromptBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemVotingQuestionPromptBindingImpl(null, view);
    }
}
