/*
 * Wraps the inflated recap layout, whose root must be a FrameLayout, and exposes only that root.
 * The inflate overloads attach to a parent by hand, then go through bind.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aa.swipe.R;

/**
 * View binding of recap: the carousel's closing card, root only.
 */
public final class RecapBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private RecapBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and then adds the view. The inflater would otherwise return the parent
        // instead of the new view.
        View root = inflater.inflate(R.layout.recap, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecapBinding bind(@NonNull View rootView) {
        // Explicit null check so a null view fails with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout fails here with ClassCastException.
        return new RecapBinding((FrameLayout) rootView);
    }
}
