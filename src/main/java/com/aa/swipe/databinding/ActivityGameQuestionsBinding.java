/*
 * Gives typed access to the game questions layout's container frame, whether the binding comes
 * from inflating the layout or from wrapping a view that is already inflated. Both inflate
 * overloads end in bind. bind reuses a binding already tagged on the root and otherwise builds the
 * concrete subclass, which finds the frame by id.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

/**
 * Binding of activity_game_questions: the game questions screen: the container the questions fragment goes into
 */
public abstract class ActivityGameQuestionsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    protected ActivityGameQuestionsBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    @NonNull
    public static ActivityGameQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.activity_game_questions, root, attachToRoot));
    }

    @NonNull
    public static ActivityGameQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the returned root is detached; the caller must add
        // it or set it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameQuestionsBinding bind(@NonNull View view) {
        // getBinding returns the binding the root is already tagged with, so binding one view
        // twice yields the same object.
        ActivityGameQuestionsBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityGameQuestionsBindingImpl(null, view);
    }
}
