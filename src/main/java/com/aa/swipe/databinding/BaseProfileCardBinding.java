/*
 * Holds non-null references to the six views of a profile category card: icon, container, enlarged
 * click region, remove control, title and card border. The constructor assigns them once and
 * forwards localFieldCount to ViewDataBinding. The class is abstract and declares no variables;
 * binding logic comes from a concrete subclass.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class BaseProfileCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView categoryIcon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View increasedClickRegion;
    @NonNull
    public final ImageView removeSelection;
    @NonNull
    public final TextView youChosenCategoryTitle;
    @NonNull
    public final MaterialCardView youChosenChipBorder;

    public BaseProfileCardBinding(Object bindingComponent, View view, int localFieldCount, ImageView categoryIcon, ConstraintLayout container, View increasedClickRegion, ImageView removeSelection, TextView youChosenCategoryTitle, MaterialCardView youChosenChipBorder) {
        super(bindingComponent, view, localFieldCount);
        this.categoryIcon = categoryIcon;
        this.container = container;
        this.increasedClickRegion = increasedClickRegion;
        this.removeSelection = removeSelection;
        this.youChosenCategoryTitle = youChosenCategoryTitle;
        this.youChosenChipBorder = youChosenChipBorder;
    }
}
