/*
 * Binds the connections screen's notes button. The constructor passes up the badge counter and the
 * preview image, found by id, with the root itself as the frame container, then tags the root and
 * marks itself dirty. The view model arrives through setViewModel or setVariable id 102 and is
 * only stored. No expression reads it, so executeBindings just clears the dirty flag.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.R;
import com.aa.swipe.connections.viewmodel.ConnectionsViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of notes_connections_button: the notes button of the connections screen (badge counter,
 * image container and preview image). The view model is held for callers; no expressions are bound.
 */
public class NotesConnectionsButtonBinding extends ConnectionPreviewBinding {
    private long mDirtyFlags = -1L;

    public NotesConnectionsButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is cast to FrameLayout, so the layout's top view must be a FrameLayout or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.badgeCounter), (FrameLayout) root, (CircleImageView) root.findViewById(R.id.swlPreviewImage));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ConnectionsViewModel viewModel) {
        this.mViewModel = viewModel;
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
        if (102 == variableId) {
            setViewModel((ConnectionsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
