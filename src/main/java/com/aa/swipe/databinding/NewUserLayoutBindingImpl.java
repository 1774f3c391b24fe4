/*
 * Builds the profile card binding with no variables. The constructor finds the header and the
 * UserView by id, gives the UserView a binding of its own, then tags the root and marks itself
 * dirty. Every variable id is refused and executeBindings only clears the dirty flag, so callers
 * drive the views directly.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.aa.swipe.R;
import com.aa.swipe.ui.UserView;

/**
 * No bound expressions: the card (the included view_user, whose UserView gets its own binding) and
 * its header are found by id under the root.
 */
public class NewUserLayoutBindingImpl extends NewUserLayoutBinding {

    private long mDirtyFlags = -1L;

    public NewUserLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.userInfoHeader),
                (UserView) root.findViewById(R.id.user_view));
        // Creates the included card's own binding with the same component, so that binding, not
        // this one, handles the card's views.
        DataBindingUtil.bind(userView, bindingComponent);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0;
        }
    }
}
