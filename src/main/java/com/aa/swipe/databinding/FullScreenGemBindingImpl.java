/*
 * Finds its five views through mapBindings instead of by id, passes them to FullScreenGemBinding,
 * and holds the two variables that setVariable receives. Nothing is bound from those variables, so
 * executeBindings only clears the pending flag.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fullscreen.FullScreenPhotoItem;

import com.aa.swipe.model.User;

/**
 * Binding of full_screen_gem (SpotlightMessageView inflates it): the root message layout and its
 * four views in their binding slots. The layout binds no expressions; the two variables are only
 * held.
 */
public class FullScreenGemBindingImpl extends FullScreenGemBinding {

    private long mDirtyFlags = -1L;

    public FullScreenGemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root message layout at 0 and the four tagged views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    /**
     * Slots are handed to the parent in reverse order, from slot 4 down to slot 0, with the root
     * message layout last. Each cast must match the view at its slot or construction throws
     * ClassCastException.
     */
    private FullScreenGemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags the layout gave these views for slot lookup, leaving the tags free for
        // other use.
        this.expandCollapseIcon.setTag(null);
        this.gemSubtitle.setTag(null);
        this.gemTitle.setTag(null);
        this.ivLogo.setTag(null);
        this.message.setTag(null);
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
        // Id 29 takes a FullScreenPhotoItem and id 99 takes a User; each value is only stored,
        // with no rebind. Any other id returns false, and a value of the wrong type for 29 or 99
        // throws ClassCastException.
        if (29 == variableId) {
            mFullScreenPhotoItem = (FullScreenPhotoItem) variable;
        } else if (99 == variableId) {
            mUser = (User) variable;
        } else {
            return false;
        }
        return true;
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
