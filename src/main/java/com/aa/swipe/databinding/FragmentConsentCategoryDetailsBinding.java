package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.aa.swipe.R;

/**
 * Binding of fragment_consent_category_details: a consent category's details; its views are ConsentCategoryBinding3's
 */
public class FragmentConsentCategoryDetailsBinding extends ConsentCategoryBinding3 {
    private long mDirtyFlags = -1L;

    public FragmentConsentCategoryDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.SwitchCompat) root.findViewById(R.id.categoryNewSwitch)
                , (android.widget.LinearLayout) root.findViewById(R.id.permissionPartnerContainer));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel value) {
        this.mViewModel = value;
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
