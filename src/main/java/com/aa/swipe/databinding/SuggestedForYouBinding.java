/*
 * Holds typed references to six views of one layout, a photo, a card, a checkmark, a title and two
 * containers, with no bound variables; a concrete subclass resolves the inflated views and passes
 * them to the constructor.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SuggestedForYouBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icSuggestedForYouPhoto;
    @NonNull
    public final MaterialCardView suggestedForYouCardView;
    @NonNull
    public final ImageView suggestedForYouCheckmark;
    @NonNull
    public final ConstraintLayout suggestedForYouContainer;
    @NonNull
    public final TextView suggestedForYouTitle;
    @NonNull
    public final ConstraintLayout userProfileAttributesContainer;

    public SuggestedForYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView icSuggestedForYouPhoto, MaterialCardView suggestedForYouCardView,
                                     ImageView suggestedForYouCheckmark, ConstraintLayout suggestedForYouContainer,
                                     TextView suggestedForYouTitle, ConstraintLayout userProfileAttributesContainer) {
        // _localFieldCount sets the size of the base class's table of observed fields. Each view
        // is stored as passed, so the NonNull fields hold only if the subclass supplies real
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.icSuggestedForYouPhoto = icSuggestedForYouPhoto;
        this.suggestedForYouCardView = suggestedForYouCardView;
        this.suggestedForYouCheckmark = suggestedForYouCheckmark;
        this.suggestedForYouContainer = suggestedForYouContainer;
        this.suggestedForYouTitle = suggestedForYouTitle;
        this.userProfileAttributesContainer = userProfileAttributesContainer;
    }

}
