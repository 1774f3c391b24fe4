/*
 * Binds one product row: setItem stores the product, sets the dirty bit and requests a rebind, and
 * executeBindings then copies the product's formatted count and readable cost into the two text
 * views. The recharge view model is only held for getItemViewModel; no view reads it and setting
 * it marks nothing dirty. Views are looked up by id in the constructor, and bind reuses a binding
 * already tagged on the view.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.tmg.models.SnsProduct;
import com.aa.swipe.tmg.ui.recharge.viewmodel.SnsRechargeViewModel;

/**
 * Binding of sns_recharge_item: one recharge product row (coin image, count, price button).
 */
public class SnsRechargeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView packageAsset;

    @NonNull
    public final TextView packageCount;

    @NonNull
    public final Button selectButton;

    /**
     * Stored and returned, but never read during a binding pass.
     */
    @Nullable
    private SnsRechargeViewModel mItemViewModel;

    @Nullable
    private SnsProduct mItem;

    /**
     * -1 sets every bit, so the row counts as pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public SnsRechargeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.packageAsset = root.findViewById(R.id.package_asset);
        this.packageCount = root.findViewById(R.id.package_count);
        this.selectButton = root.findViewById(R.id.select_button);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SnsRechargeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.sns_recharge_item, root, attachToRoot));
    }

    @NonNull
    public static SnsRechargeItemBinding bind(@NonNull View view) {
        SnsRechargeItemBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new SnsRechargeItemBinding(null, view);
    }

    public void setItemViewModel(@Nullable SnsRechargeViewModel itemViewModel) {
        this.mItemViewModel = itemViewModel;
        // Unlike setItem, this sets no dirty bit.
        requestRebind();
    }

    @Nullable
    public SnsRechargeViewModel getItemViewModel() {
        return mItemViewModel;
    }

    public void setItem(@Nullable SnsProduct item) {
        this.mItem = item;
        synchronized (this) {
            // Marks the row dirty so hasPendingBindings reports the new item.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public SnsProduct getItem() {
        return mItem;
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
        SnsProduct item;
        synchronized (this) {
            // Clearing the flags and reading mItem under one lock means a setItem racing with this
            // pass is either seen here or leaves its bit set for the next pass.
            mDirtyFlags = 0;
            item = mItem;
        }
        // The row shows the package count and its price on the select button.
        if (item != null) {
            packageCount.setText(item.getFormattedCount());
            selectButton.setText(item.getHumanReadableCost());
        }
    }
}
