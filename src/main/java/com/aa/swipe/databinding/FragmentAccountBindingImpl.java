/*
 * Concrete binding for the account fragment layout: it passes the pager, tab indicator and banner
 * found under the root to FragmentAccountBinding, tags the root and marks itself dirty. Its two
 * view model setters neither set a dirty bit nor request a rebind, and executeBindings only clears
 * the flag, writing nothing to the views.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import com.aa.swipe.R;
import com.aa.swipe.account.viewmodel.AccountViewModel;
import com.aa.swipe.game.interstitial.viewmodel.GamePresentationViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * No bound expressions: the views are found by id under the root; the variables are held for the
 * code that reads them back.
 */
public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    /**
     * Set to all ones by its initializer, then to 0x1 by the constructor's invalidateAll; it stays
     * nonzero, so hasPendingBindings is true, until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountBindingImpl(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (ViewPager) root.findViewById(R.id.premium_features_pager),
                (TabLayout) root.findViewById(R.id.view_page_indicator),
                (ImageView) root.findViewById(R.id.vote_banner));
        // Tags the root so DataBindingUtil.getBinding on this view returns this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAccountViewModel(@Nullable AccountViewModel accountViewModel) {
        mAccountViewModel = accountViewModel;
    }

    @Override
    public void setGamePresentationViewModel(@Nullable GamePresentationViewModel gamePresentationViewModel) {
        mGamePresentationViewModel = gamePresentationViewModel;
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
