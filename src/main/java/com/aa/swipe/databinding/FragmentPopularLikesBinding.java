/*
 * Builds the popular likes binding by finding its button, close image, cluster view and three text
 * views by id and passing them to PopularLikesBinding's constructor. setViewModel keeps the
 * PopularLikesViewModel in the inherited field and requests a rebind. The pass only clears the
 * dirty flag, so no view is changed by this class.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.aa.swipe.R;

/**
 * Binding of fragment_popular_likes: the popular likes prompt; its views are PopularLikesBinding's
 */
public class FragmentPopularLikesBinding extends PopularLikesBinding {
    private long mDirtyFlags = -1L;

    public FragmentPopularLikesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Order follows the parent constructor: button, close, cluster view, no-thanks, subtext,
        // text; 0 observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.Button) root.findViewById(R.id.popularLikesBtn)
                , (android.widget.ImageView) root.findViewById(R.id.popularLikesClose)
                , (com.aa.swipe.swly.popularlikes.view.PopularLikesClusterView) root.findViewById(R.id.popularLikesClusterView)
                , (android.widget.TextView) root.findViewById(R.id.popularLikesNoThanks)
                , (android.widget.TextView) root.findViewById(R.id.popularLikesSubtext)
                , (android.widget.TextView) root.findViewById(R.id.popularLikesText));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.swly.popularlikes.viewmodel.PopularLikesViewModel value) {
        this.mViewModel = value;
        // The rebind request leaves mDirtyFlags as it is, and the pass updates nothing.
        requestRebind();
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
        // Returns false for every id, so the view model is set only through setViewModel.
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
