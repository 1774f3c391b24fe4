/*
 * Holds references to eight EditText fields for birthday entry, grouped by name as two day fields,
 * two month fields and four year fields, together with the view model behind them. A concrete
 * subclass calls the constructor with the inflated views, and then supplies the view model through
 * setViewModel.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.onboarding.birthday.CaptureBirthdayViewModel;

public abstract class CaptureBirthdayBinding2 extends ViewDataBinding {

    @NonNull
    public final EditText day1;

    @NonNull
    public final EditText day2;

    @NonNull
    public final EditText month1;

    @NonNull
    public final EditText month2;

    @NonNull
    public final EditText year1;

    @NonNull
    public final EditText year2;

    @NonNull
    public final EditText year3;

    @NonNull
    public final EditText year4;

    /**
     * The view model last passed to setViewModel, or null until one is set; subclasses read it
     * when they bind.
     */
    protected CaptureBirthdayViewModel mViewModel;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding, then keeps
     * the eight fields in the order given, so callers must pass them as day, month, then year.
     */
    public CaptureBirthdayBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        EditText day1, EditText day2, EditText month1, EditText month2, EditText year1,
        EditText year2, EditText year3, EditText year4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.day1 = day1;
        this.day2 = day2;
        this.month1 = month1;
        this.month2 = month2;
        this.year1 = year1;
        this.year2 = year2;
        this.year3 = year3;
        this.year4 = year4;
    }

    /**
     * Concrete subclasses store the view model, which may be null, and schedule a rebind of the
     * date fields.
     */
    public abstract void setViewModel(@Nullable CaptureBirthdayViewModel viewModel);
}
