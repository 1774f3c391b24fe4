/*
 * Maps the verifying include's five ids to fixed array slots with mapBindings and exposes each
 * view it finds as a public field. The root takes slot 0 and the named views take slots 1 to 5.
 * setViewModel stores its argument and raises a property change, but executeBindings only clears
 * the dirty flag, so this class never writes to any of the views.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.aa.swipe.R;

/**
 * Binding of auth_verifying_include: the verifying indicator the SMS code screen fades in and out, with its
 * text, dot, success text and mark. It binds no variables.
 */
public class AuthVerifyingIncludeBinding extends ViewDataBinding {
    /**
     * Starts with every bit set so the binding reads as pending until invalidateAll drops it to
     * 0x1 and the first rebind clears it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Id-to-slot table read by mapBindings; each value is an index into the bindings array that
     * the private constructor unpacks.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verifyingIndicator, 1);
        sViewsWithIds.put(R.id.verifyingText, 2);
        sViewsWithIds.put(R.id.progressDot, 3);
        sViewsWithIds.put(R.id.successText, 4);
        sViewsWithIds.put(R.id.progressSuccess, 5);
    }

    @NonNull
    public final LinearLayout verifyingIndicator;
    @NonNull
    public final TextView verifyingText;
    @NonNull
    public final ProgressBar progressDot;
    @NonNull
    public final TextView successText;
    @NonNull
    public final ImageView progressSuccess;

    public AuthVerifyingIncludeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for six slots, index 0 for the root plus the five mapped views, so a change to the
        // table above needs this count and the casts below changed with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AuthVerifyingIncludeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout; a mismatch fails here at construction
        // with a ClassCastException.
        this.verifyingIndicator = (LinearLayout) bindings[1];
        this.verifyingText = (TextView) bindings[2];
        this.progressDot = (ProgressBar) bindings[3];
        this.successText = (TextView) bindings[4];
        this.progressSuccess = (ImageView) bindings[5];
        ((View) bindings[0]).setTag(null);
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
        // Because every id is rejected, the view model can be set only through setViewModel and
        // not by a generic variable lookup.
        return false;
    }

    /**
     * The SMS screens pass their view model on to the include; it binds nothing from it.
     */
    public void setViewModel(@Nullable com.aa.swipe.auth.sms.vm.SmsAuthViewModel viewModel) {
        this.mViewModel = viewModel;
        // Raises property id 102 to this binding's own property-change callbacks; it neither marks
        // the binding dirty nor requests a rebind.
        notifyPropertyChanged(102);
    }

    /**
     * Written only by setViewModel; no step in this class reads it.
     */
    @Nullable
    protected com.aa.swipe.auth.sms.vm.SmsAuthViewModel mViewModel;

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
