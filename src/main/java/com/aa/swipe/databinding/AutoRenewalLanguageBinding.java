/*
 * Wraps the auto_renewal_language layout. inflate inflates it and hands the result to bind, which
 * reuses a binding already stored on the view or builds a new one that finds the three legal texts
 * by id. The binding has no variables, so once the first rebind clears the flag it stays idle.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

/**
 * Binding of auto_renewal_language: the rate card legal block (header, disclaimer text and the auto-renewal test text).
 */
public class AutoRenewalLanguageBinding extends ViewDataBinding {
    @NonNull
    public final TextView activitySubscribe2LegalDisclaimerHeader;

    @NonNull
    public final TextView legalDisclaimerText;

    @NonNull
    public final TextView legalDisclaimerTestText;

    /**
     * Starts at -1 so the binding counts as pending; the constructor's invalidateAll then sets the
     * single bit that executeBindings clears.
     */
    private long mDirtyFlags = -1L;

    public AutoRenewalLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when an id is missing under the given view, which leaves the
        // @NonNull field null without failing at this point.
        this.activitySubscribe2LegalDisclaimerHeader = (TextView) root.findViewById(R.id.activitySubscribe2LegalDisclaimerHeader);
        this.legalDisclaimerText = (TextView) root.findViewById(R.id.legalDisclaimerText);
        this.legalDisclaimerTestText = (TextView) root.findViewById(R.id.legalDisclaimerTestText);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AutoRenewalLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and a parent is given, the inflater returns the parent, so
        // bind tags and searches the parent instead of the layout's own root.
        return bind(inflater.inflate(R.layout.auto_renewal_language, root, attachToRoot));
    }

    @NonNull
    public static AutoRenewalLanguageBinding bind(@NonNull View view) {
        // getBinding reads the binding that setRootTag stored on the view, so binding the same
        // view twice returns the first instance instead of building another.
        AutoRenewalLanguageBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new AutoRenewalLanguageBinding(null, view);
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
        // No id is accepted because the layout declares no variables.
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
