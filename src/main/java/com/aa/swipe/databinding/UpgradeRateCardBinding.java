/*
 * Wraps upgrade_rate_card. The constructor finds the four price views, and setViewModel stores a
 * PackageViewModel2 and schedules a rebind. The rebind is one Runnable posted on the root view.
 * executePendingBindings runs either from that post or when a caller invokes it directly. It
 * copies the view model's strings into the views and shows or hides the strikethrough and savings
 * lines. The mDirty flag makes a second run without a new model a no-op.
 */
package com.aa.swipe.databinding;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.aa.swipe.R;
import com.aa.swipe.ratecard2.options.PackageViewModel2;

/**
 * Binding of upgrade_rate_card: one rate card option showing its package's total price, price per unit,
 * struck-through price and savings.
 * A view binding that applies its variables as data binding does: a set variable marks the views
 * stale and they are bound on the next frame, or at once by executePendingBindings.
 */
public class UpgradeRateCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView rateCardTotalPrice;
    @NonNull
    public final TextView rateCardPricePerUnit;
    @NonNull
    public final TextView rateCardStrikethroughPrice;
    @NonNull
    public final TextView rateCardSavings;

    @Nullable
    private PackageViewModel2 mViewModel;

    /**
     * Starts true so the first executePendingBindings writes the views even if no view model was
     * ever set.
     */
    private boolean mDirty = true;

    /**
     * A single Runnable instance is kept because removeCallbacks only cancels a post of the same
     * object; a new lambda on each call would leave earlier posts queued.
     */
    private final Runnable rebind = this::executePendingBindings;

    private UpgradeRateCardBinding(@NonNull View root) {
        this.rootView = root;
        this.rateCardTotalPrice = (TextView) root.findViewById(R.id.rate_card_total_price);
        this.rateCardPricePerUnit = (TextView) root.findViewById(R.id.rate_card_price_per_unit);
        this.rateCardStrikethroughPrice = (TextView) root.findViewById(R.id.rate_card_strikethrough_price);
        this.rateCardSavings = (TextView) root.findViewById(R.id.rate_card_savings);
        // OR-ing the flag keeps the text's existing paint flags and adds the strike line once, at
        // construction.
        this.rateCardStrikethroughPrice.setPaintFlags(this.rateCardStrikethroughPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeRateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.upgrade_rate_card, root, attachToRoot));
    }

    @NonNull
    public static UpgradeRateCardBinding bind(@NonNull View view) {
        // Unlike ViewDataBinding bind methods, this looks up no existing binding: every call
        // builds a new instance over the view.
        return new UpgradeRateCardBinding(view);
    }

    public void setViewModel(@Nullable PackageViewModel2 viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Nullable
    public PackageViewModel2 getViewModel() {
        return mViewModel;
    }

    private void requestRebind() {
        mDirty = true;
        // Removing before posting collapses several setViewModel calls in one frame into a single
        // rebind.
        rootView.removeCallbacks(rebind);
        rootView.post(rebind);
    }

    public void executePendingBindings() {
        if (!mDirty) {
            return;
        }
        mDirty = false;
        // Cancels any rebind still queued, since this call has just done the work.
        rootView.removeCallbacks(rebind);
        PackageViewModel2 viewModel = mViewModel;
        // With a null view model, all four texts are set to null and both optional lines end up
        // GONE.
        rateCardTotalPrice.setText(viewModel != null ? viewModel.getTotalPrice() : null);
        rateCardPricePerUnit.setText(viewModel != null ? viewModel.getPricePerUnit() : null);
        String strikethrough = viewModel != null ? viewModel.getStrikethroughPrice() : null;
        rateCardStrikethroughPrice.setText(strikethrough);
        // Only null hides the line, so an empty strikethrough string keeps the view VISIBLE with
        // no text.
        rateCardStrikethroughPrice.setVisibility(strikethrough != null ? View.VISIBLE : View.GONE);
        String savings = viewModel != null ? viewModel.getSavings() : null;
        rateCardSavings.setText(savings);
        rateCardSavings.setVisibility(savings != null ? View.VISIBLE : View.GONE);
    }
}
