/*
 * Declares the voting questions screen's recycler view and view model slot, and builds bindings
 * for its layout. inflate inflates the layout directly. bind reuses the binding already tagged on
 * the root, or else constructs ActivityVotingQuestionsBindingImpl, which finds the recycler by id.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.aa.swipe.R;
import com.aa.swipe.voting.questions.viewmodel.VotingQuestionsViewModel;

/**
 * Binding of activity_voting_questions: the list of voting questions
 */
public abstract class ActivityVotingQuestionsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView votingGameQuestionsRecycler;

    @Nullable
    protected VotingQuestionsViewModel mViewModel;

    /**
     * The subclass supplies the local field count and the recycler it has already found.
     */
    protected ActivityVotingQuestionsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView votingGameQuestionsRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.votingGameQuestionsRecycler = votingGameQuestionsRecycler;
    }

    public abstract void setViewModel(@Nullable VotingQuestionsViewModel viewModel);

    @Nullable
    public VotingQuestionsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityVotingQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.activity_voting_questions, root, attachToRoot));
    }

    @NonNull
    public static ActivityVotingQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params in the root's XML are ignored and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVotingQuestionsBinding bind(@NonNull View view) {
        ActivityVotingQuestionsBinding binding = DataBindingUtil.getBinding(view);
        // Reuse keeps one binding per root, so calling bind twice returns the same object.
        return binding != null ? binding : new ActivityVotingQuestionsBindingImpl(null, view);
    }
}
