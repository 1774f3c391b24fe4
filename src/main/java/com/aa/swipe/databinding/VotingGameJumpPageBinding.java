/*
 * Abstract face of the jump page's binding. Its static inflate and bind return the binding already
 * on the view or a new VotingGameJumpPageBindingImpl. The view model lives here in mViewModel and
 * is read back through getViewModel. The one-argument inflate passes no parent and does not
 * attach, so the caller owns the layout parameters.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.voting.jump.viewmodel.VotingGameJumpViewModel;

/**
 * Binding of activity_voting_game_jump_page: the voting game jump page, driven by its view model
 */
public abstract class VotingGameJumpPageBinding extends ViewDataBinding {
    @Nullable
    protected VotingGameJumpViewModel mViewModel;

    protected VotingGameJumpPageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable VotingGameJumpViewModel viewModel);

    @Nullable
    public VotingGameJumpViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static VotingGameJumpPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.activity_voting_game_jump_page, root, attachToRoot));
    }

    @NonNull
    public static VotingGameJumpPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VotingGameJumpPageBinding bind(@NonNull View view) {
        // Reusing the binding already tagged on the view keeps a single instance, and so a single
        // view model, per view.
        VotingGameJumpPageBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new VotingGameJumpPageBindingImpl(null, view);
    }
}
