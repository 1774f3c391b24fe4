/*
 * Wraps the inflated photo-page layout and looks up its container and image once, so callers reach
 * them as fields. inflate goes through bind, and bind returns the binding already attached to the
 * view when there is one, so a view is not wrapped twice. Nothing is bound, so the dirty flag only
 * records that a rebind was asked for, and executeBindings just clears it.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

/**
 * Binding of view_user_image: one page of a user's photo pager, the photo inside its container.
 * No bound expressions or variables: the views are found by id under the root.
 */
public class ViewUserImageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout userContainer;

    @NonNull
    public final ImageView userImage;

    /**
     * Bit 0 (0x1) is the only flag used; the constructor's invalidateAll replaces the initial
     * all-ones value.
     */
    private long mDirtyFlags = -1L;

    public ViewUserImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.userContainer = (FrameLayout) root.findViewById(R.id.userContainer);
        this.userImage = (ImageView) root.findViewById(R.id.userImage);
        // Tags the root with this binding, which is what DataBindingUtil.getBinding finds in bind.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewUserImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.view_user_image, root, attachToRoot));
    }

    @NonNull
    public static ViewUserImageBinding bind(@NonNull View view) {
        ViewUserImageBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ViewUserImageBinding(null, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass; after it, hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
}
