/*
 * Looks up the options row and the sliding selected-card view under an inflated or given root. It
 * keeps the last RateCardDrawables it was handed. Setting drawables writes their background into
 * the row at once, because no bind pass is deferred.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.aa.swipe.R;
import com.aa.swipe.rate_card.RateCardDrawables;
import com.aa.swipe.ratecard2.options.SelectedRateCard;

/**
 * Binding of rate_card_options: the row the rate card's package options are added to, under the
 * card that slides to the selected one. Setting the drawables gives the row the rate card type's
 * outline.
 */
public class RateCardOptionsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout viewRateCardOptionsRoot;
    @NonNull
    public final SelectedRateCard viewRateCardSelected;

    @Nullable
    private RateCardDrawables mDrawables;

    private RateCardOptionsBinding(@NonNull View root) {
        this.rootView = root;
        // findViewById results are cast without a check. A layout without these ids leaves the
        // fields null despite @NonNull.
        this.viewRateCardOptionsRoot = (LinearLayout) root.findViewById(R.id.view_rate_card_options_root);
        this.viewRateCardSelected = (SelectedRateCard) root.findViewById(R.id.view_rate_card_selected);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RateCardOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates first, then binds the inflated view, or the parent when attachToRoot is true
        // and a root is given.
        return bind(inflater.inflate(R.layout.rate_card_options, root, attachToRoot));
    }

    @NonNull
    public static RateCardOptionsBinding bind(@NonNull View view) {
        // Builds a new binding on each call; no existing binding is looked up or reused.
        return new RateCardOptionsBinding(view);
    }

    public void setDrawables(@Nullable RateCardDrawables drawables) {
        this.mDrawables = drawables;
        // A null argument clears the stored drawables but leaves the row's current background as
        // it is.
        if (drawables != null) {
            viewRateCardOptionsRoot.setBackgroundResource(drawables.getBackground());
        }
    }

    @Nullable
    public RateCardDrawables getDrawables() {
        // Returns whatever was last passed to setDrawables, null before any call.
        return mDrawables;
    }
}
