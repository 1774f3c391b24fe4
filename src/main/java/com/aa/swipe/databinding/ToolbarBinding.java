/*
 * Binds the toolbar layout, whose root view is itself the Toolbar, and has no variables. A single
 * dirty flag drives the data binding cycle. The flag starts at -1 and the constructor's
 * invalidateAll sets it to 1 and requests a rebind. executeBindings then clears it to 0 without
 * touching any view, so hasPendingBindings turns false once that pass has run.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

/**
 * Binding of toolbar: the app bar included by the settings and edit profile screens. It binds no
 * variables; its root is the toolbar the screens look up by R.id.toolbar.
 */
public class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    /**
     * Starts non-zero so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is cast directly, so inflating a layout whose root is not a Toolbar fails here
        // with a ClassCastException.
        this.toolbar = (Toolbar) root;
        // Tags the root with this binding, which lets bind find it later through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.toolbar, root, attachToRoot));
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        ToolbarBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ToolbarBinding(null, view);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads and writes of the flag all take the binding's own lock.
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
