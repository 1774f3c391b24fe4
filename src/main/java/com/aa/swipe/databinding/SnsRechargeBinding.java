/*
 * Wraps an inflated sns_recharge view tree and looks up its views by id once, in the constructor.
 * It declares no variables and no observed fields, so setVariable rejects every id and
 * executeBindings only clears the dirty flag; the class is a typed holder of view references with
 * the usual pending-binding bookkeeping. inflate goes through bind, which reuses a binding already
 * attached to the view.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.aa.swipe.R;
import io.wondrous.sns.ui.views.SnsSpecialOfferView;

/**
 * Binding of sns_recharge: the live recharge screen (toolbar, product list with its disclaimer, special offer).
 */
public class SnsRechargeBinding extends ViewDataBinding {
    /**
     * The root itself, cast in the constructor; a root that is not a FrameLayout throws
     * ClassCastException there.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout rechargeToolbarContainer;

    @NonNull
    public final ImageView rechargeBackBtn;

    @NonNull
    public final TextView rechargeTitle;

    @NonNull
    public final LinearLayout rechargeProductsContainer;

    @NonNull
    public final RecyclerView rechargeRecyclerView;

    @NonNull
    public final TextView rechargeCreditDisclaimer;

    @NonNull
    public final SnsSpecialOfferView rechargeSpecialOffer;

    /**
     * Starts at -1, every bit set, so the binding counts as pending until a pass clears it; the
     * constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public SnsRechargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: nothing observable is tracked.
        super(bindingComponent, root, 0);
        this.rootView = (FrameLayout) root;
        // findViewById returns null when an id is missing from the layout, so these fields can
        // hold null despite @NonNull.
        this.rechargeToolbarContainer = root.findViewById(R.id.recharge_toolbar_container);
        this.rechargeBackBtn = root.findViewById(R.id.recharge_back_btn);
        this.rechargeTitle = root.findViewById(R.id.recharge_title);
        this.rechargeProductsContainer = root.findViewById(R.id.recharge_products_container);
        this.rechargeRecyclerView = root.findViewById(R.id.recharge_recycler_view);
        this.rechargeCreditDisclaimer = root.findViewById(R.id.recharge_credit_disclaimer);
        this.rechargeSpecialOffer = root.findViewById(R.id.recharge_special_offer);
        // Storing this binding on the root is what lets DataBindingUtil.getBinding in bind find it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first, empty, pass.
        invalidateAll();
    }

    @NonNull
    public static SnsRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.sns_recharge, root, attachToRoot));
    }

    @NonNull
    public static SnsRechargeBinding bind(@NonNull View view) {
        SnsRechargeBinding binding = DataBindingUtil.getBinding(view);
        // A second bind on the same view returns the existing binding instead of building another.
        return binding != null ? binding : new SnsRechargeBinding(null, view);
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
            // A single bit suffices because there is only one thing to rebind: the whole layout.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id: the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}
