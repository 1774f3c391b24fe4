/*
 * Looks up the card, its container, the savings banner and the banner's frame under a root. It
 * keeps the last drawables and savings text it was given. Both setters write to the views at once:
 * drawables set two backgrounds, savings set the banner text. There is no deferred bind pass, so
 * each change shows as soon as the setter returns.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.aa.swipe.R;
import com.aa.swipe.rate_card.RateCardDrawables;

/**
 * Binding of selected_rate_card: the card that slides under the selected rate card option, with
 * the savings banner on top. Setting the drawables gives the card and the banner the rate card
 * type's backgrounds; setting the savings shows them in the banner.
 */
public class SelectedRateCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout selectedRateCardContainer;
    /**
     * The card view whose background becomes the drawables' border.
     */
    @NonNull
    public final LinearLayout selectedRateCard;
    /**
     * The frame behind the banner, which gets the savings background.
     */
    @NonNull
    public final FrameLayout savingsContainer;
    @NonNull
    public final TextView savingsBanner;

    @Nullable
    private RateCardDrawables mDrawables;

    /**
     * The last text given to setSavings, read back by getSavings.
     */
    @Nullable
    private String mSavings;

    /**
     * All four views are found by id and cast unchecked; a missing id leaves a null field.
     */
    private SelectedRateCardBinding(@NonNull View root) {
        this.rootView = root;
        this.selectedRateCardContainer = (ConstraintLayout) root.findViewById(R.id.selected_rate_card_container);
        this.selectedRateCard = (LinearLayout) root.findViewById(R.id.selected_rate_card);
        this.savingsContainer = (FrameLayout) root.findViewById(R.id.savings_container);
        this.savingsBanner = (TextView) root.findViewById(R.id.savings_banner);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectedRateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates, then binds the returned view, or the parent when attaching to a given root.
        return bind(inflater.inflate(R.layout.selected_rate_card, root, attachToRoot));
    }

    @NonNull
    public static SelectedRateCardBinding bind(@NonNull View view) {
        // A new binding on every call; none is cached on the view.
        return new SelectedRateCardBinding(view);
    }

    public void setDrawables(@Nullable RateCardDrawables drawables) {
        this.mDrawables = drawables;
        // Null drawables clear the field but keep both backgrounds as they are.
        if (drawables != null) {
            // Card and banner frame get different resources from the same RateCardDrawables.
            selectedRateCard.setBackgroundResource(drawables.getBorder());
            savingsContainer.setBackgroundResource(drawables.getSavingsBackground());
        }
    }

    @Nullable
    public RateCardDrawables getDrawables() {
        return mDrawables;
    }

    public void setSavings(@Nullable String savings) {
        this.mSavings = savings;
        // Writes straight to the banner; null shows empty text, since TextView treats null as
        // empty.
        savingsBanner.setText(savings);
    }

    @Nullable
    public String getSavings() {
        // Null until setSavings is called.
        return mSavings;
    }
}
