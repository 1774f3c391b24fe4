/*
 * Base for the game question card: it holds the GameQuestionViewModel that the abstract setter is
 * meant to fill, and offers the factories. inflate goes through DataBindingUtil and the mapper to
 * get the concrete class. bind reuses a binding already tagged on the view, or falls back to
 * ItemTragosGameQuestionBindingImpl.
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
import com.aa.swipe.game.question.viewmodel.GameQuestionViewModel;

/**
 * Binding of item_tragos_game_question: one game question card, driven by its view model
 */
public abstract class ItemTragosGameQuestionBinding extends ViewDataBinding {
    @Nullable
    protected GameQuestionViewModel mViewModel;

    protected ItemTragosGameQuestionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable GameQuestionViewModel viewModel);

    @Nullable
    public GameQuestionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemTragosGameQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_tragos_game_question, root, attachToRoot);
    }

    @NonNull
    public static ItemTragosGameQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the root itself, and no
        // parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTragosGameQuestionBinding bind(@NonNull View view) {
        ItemTragosGameQuestionBinding binding = DataBindingUtil.getBinding(view);
        // The fallback constructs the Impl directly, so a view inflated without data binding still
        // gets a binding tagged on its root.
        return binding != null ? binding : new ItemTragosGameQuestionBindingImpl(null, view);
    }
}
