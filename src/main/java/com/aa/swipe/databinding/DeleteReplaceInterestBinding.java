/*
 * Exposes the replace, delete and cancel views and their two containers, and has no variables.
 * inflate inflates the layout and passes its root to bind. bind returns the binding already
 * attached to the view, or builds a DeleteReplaceInterestBindingImpl, whose constructor attaches
 * itself, so repeated bind calls on one view share one binding.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

/**
 * Binding of delete_replace_interest: the bottom sheet of a currently-into slot: replace, delete (hidden below the minimum) and cancel.
 */
public abstract class DeleteReplaceInterestBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout replaceDeletePromptContainer;

    @NonNull
    public final TextView replaceInterest;

    @NonNull
    public final LinearLayout deletePromptContainer;

    @NonNull
    public final TextView deleteInterest;

    @NonNull
    public final TextView cancel;

    /**
     * Subclasses pass the five views in this order, and the final fields are set once here.
     */
    protected DeleteReplaceInterestBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout replaceDeletePromptContainer, TextView replaceInterest, LinearLayout deletePromptContainer, TextView deleteInterest, TextView cancel) {
        super(bindingComponent, root, localFieldCount);
        this.replaceDeletePromptContainer = replaceDeletePromptContainer;
        this.replaceInterest = replaceInterest;
        this.deletePromptContainer = deletePromptContainer;
        this.deleteInterest = deleteInterest;
        this.cancel = cancel;
    }

    @NonNull
    public static DeleteReplaceInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.delete_replace_interest, root, attachToRoot));
    }

    @NonNull
    public static DeleteReplaceInterestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteReplaceInterestBinding bind(@NonNull View view) {
        // A null from getBinding means the view has not been bound yet.
        DeleteReplaceInterestBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new DeleteReplaceInterestBindingImpl(null, view);
    }
}
