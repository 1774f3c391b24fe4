/*
 * Holds the nine views of the filter sheet as final fields, set once by the constructor, and lets
 * generic data binding code set the view model by variable id. setVariable is the only path with
 * logic here: it routes its one known id to the abstract setViewModel, which the concrete binding
 * implements, and refuses every other id.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;
import com.xw.repo.BubbleSeekBar;

import io.apptik.widget.MultiSlider;

/**
 * Base for the SWLY global filter sheet: the age range slider and its value, the distance seek
 * bar, the close and apply buttons, bound to the SwlyFiltersViewModel.
 */
public abstract class SwlyFiltersBindingBase extends ViewDataBinding {

    @NonNull
    public final MultiSlider ageRangeSlider;
    @NonNull
    public final TextView ageTitle;
    @NonNull
    public final TextView ageValue;
    @NonNull
    public final Button btnApply;
    @NonNull
    public final ImageView close;
    @NonNull
    public final BubbleSeekBar distanceSeekBar;
    @NonNull
    public final TextView distanceTitle;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider2;
    @Bindable
    protected SwlyFiltersViewModel mViewModel;

    /**
     * The view arguments follow the order the concrete binding passes them, and each is stored in
     * a final field, so the views stay fixed for the life of the binding.
     */
    protected SwlyFiltersBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , MultiSlider ageRangeSlider
        , TextView ageTitle
        , TextView ageValue
        , Button btnApply
        , ImageView close
        , BubbleSeekBar distanceSeekBar
        , TextView distanceTitle
        , View divider
        , View divider2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageRangeSlider = ageRangeSlider;
        this.ageTitle = ageTitle;
        this.ageValue = ageValue;
        this.btnApply = btnApply;
        this.close = close;
        this.distanceSeekBar = distanceSeekBar;
        this.distanceTitle = distanceTitle;
        this.divider = divider;
        this.divider2 = divider2;
    }

    /**
     * setVariable casts its argument before calling this, so an object of another type passed
     * under the view model id fails with a ClassCastException.
     */
    public abstract void setViewModel(@Nullable SwlyFiltersViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter in the subclass passes to notifyPropertyChanged.
        boolean variableSet = true;
        // Only this id is handled; a null variable still reaches setViewModel, which allows null.
        if (102 == variableId) {
            setViewModel((SwlyFiltersViewModel) variable);
        }
        else {
            // Returning false for any other id tells the caller this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }
}
