/*
 * Gives callers inflate and bind entry points for the swipe prompt layout and holds its prompt
 * view model. bind reuses a binding already attached to the view and otherwise creates a
 * SwipePromptBindingImpl, so binding the same view twice yields one binding object.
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
import com.aa.swipe.swipe.PromptViewModel;

/**
 * Binding of swipe_prompt: a prompt card in the swipe deck, driven by its view model
 */
public abstract class SwipePromptBinding extends ViewDataBinding {
    @Nullable
    protected PromptViewModel mViewModel;

    protected SwipePromptBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable PromptViewModel viewModel);

    @Nullable
    public PromptViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SwipePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates a new view on every call, then hands it to bind, which attaches a binding to
        // it.
        return bind(inflater.inflate(R.layout.swipe_prompt, root, attachToRoot));
    }

    @NonNull
    public static SwipePromptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipePromptBinding bind(@NonNull View view) {
        // getBinding returns the binding already attached to the view, or null for a view never
        // bound.
        SwipePromptBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new SwipePromptBindingImpl(null, view);
    }
}
