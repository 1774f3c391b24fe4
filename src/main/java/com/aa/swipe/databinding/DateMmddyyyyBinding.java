/*
 * Binds eight EditText fields, two for month, two for day and four for year, to a
 * CaptureBirthdayViewModel in both directions. executeBindings copies the view model's getters
 * into the fields whenever the view model is set or everything is invalidated. On a full pass it
 * also attaches a text watcher per field whose listener calls the matching setter, so typing
 * updates the view model. Nothing is observed, and onFieldChange always returns false. Changes
 * made inside the view model reach the screen only when setViewModel or invalidateAll runs again.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.onboarding.birthday.CaptureBirthdayViewModel;

public class DateMmddyyyyBinding extends CaptureBirthdayBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    // Two-way binding listeners that push edited text back into the view model
    private InverseBindingListener day1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(day1);
            CaptureBirthdayViewModel captureBirthdayViewModel = mViewModel;
            if (captureBirthdayViewModel != null) {
                captureBirthdayViewModel.setDay1(textValue);
            }
        }
    };
    private InverseBindingListener day2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(day2);
            CaptureBirthdayViewModel captureBirthdayViewModel = mViewModel;
            if (captureBirthdayViewModel != null) {
                captureBirthdayViewModel.setDay2(textValue);
            }
        }
    };
    private InverseBindingListener month1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(month1);
            CaptureBirthdayViewModel captureBirthdayViewModel = mViewModel;
            if (captureBirthdayViewModel != null) {
                captureBirthdayViewModel.setMonth1(textValue);
            }
        }
    };
    private InverseBindingListener month2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(month2);
            CaptureBirthdayViewModel captureBirthdayViewModel = mViewModel;
            if (captureBirthdayViewModel != null) {
                captureBirthdayViewModel.setMonth2(textValue);
            }
        }
    };
    private InverseBindingListener year1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(year1);
            CaptureBirthdayViewModel captureBirthdayViewModel = mViewModel;
            if (captureBirthdayViewModel != null) {
                captureBirthdayViewModel.setYear1(textValue);
            }
        }
    };
    private InverseBindingListener year2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(year2);
            CaptureBirthdayViewModel captureBirthdayViewModel = mViewModel;
            if (captureBirthdayViewModel != null) {
                captureBirthdayViewModel.setYear2(textValue);
            }
        }
    };
    private InverseBindingListener year3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(year3);
            CaptureBirthdayViewModel captureBirthdayViewModel = mViewModel;
            if (captureBirthdayViewModel != null) {
                captureBirthdayViewModel.setYear3(textValue);
            }
        }
    };
    private InverseBindingListener year4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(year4);
            CaptureBirthdayViewModel captureBirthdayViewModel = mViewModel;
            if (captureBirthdayViewModel != null) {
                captureBirthdayViewModel.setYear4(textValue);
            }
        }
    };
    // Bit flags of bindings that still have to be evaluated; -1 marks all of them
    private long mDirtyFlags = -1L;

    static {
        // With no included layouts and no id-only views, mapBindings finds only the nine tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }


    public DateMmddyyyyBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // The 9 slots are the root LinearLayout plus the eight EditTexts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private DateMmddyyyyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The slots are not passed in
        // numeric order: 3 and 4 come first, then 1 and 2, then 5 to 8. Changing this line or the
        // superclass parameter order alone would feed one field's text to another.
        super(bindingComponent, view, 0, (EditText) bindings[3], (EditText) bindings[4], (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[5], (EditText) bindings[6], (EditText) bindings[7], (EditText) bindings[8]);
        day1.setTag((Object) null);
        day2.setTag((Object) null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag((Object) null);
        month1.setTag((Object) null);
        month2.setTag((Object) null);
        year1.setTag((Object) null);
        year2.setTag((Object) null);
        year3.setTag((Object) null);
        year4.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 gates attaching the text watchers, and bit 1 marks a new view model. Setting
            // only 2 still falls inside the mask 3, so the text is reloaded as well.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (102 == variableId) {
            setViewModel((CaptureBirthdayViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CaptureBirthdayViewModel captureBirthdayViewModel) {
        // Bit 1 reloads the text but does not reattach watchers. They need no reattaching, because
        // each listener reads mViewModel at the moment of change and so follows the new model.
        mViewModel = captureBirthdayViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setViewModel arriving during
            // the pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CaptureBirthdayViewModel captureBirthdayViewModel = mViewModel;
        String day1Text = null;
        String day2Text = null;
        String year3Text = null;
        String year2Text = null;
        String year4Text = null;
        String year1Text = null;
        String month2Text = null;
        String month1Text = null;
        // With a null view model all eight strings stay null, and the setText calls below still
        // run with those nulls.
        if ((dirtyFlags & 3) != 0 && captureBirthdayViewModel != null) {
            month1Text = captureBirthdayViewModel.getMonth1();
            month2Text = captureBirthdayViewModel.getMonth2();
            year1Text = captureBirthdayViewModel.getYear1();
            year4Text = captureBirthdayViewModel.getYear4();
            year2Text = captureBirthdayViewModel.getYear2();
            year3Text = captureBirthdayViewModel.getYear3();
            day2Text = captureBirthdayViewModel.getDay2();
            day1Text = captureBirthdayViewModel.getDay1();
        }
        if ((dirtyFlags & 3) != 0) {
            // On the first pass text is set before the watchers below are attached, so filling the
            // fields does not echo back into the view model through the listeners.
            TextViewBindingAdapter.setText(this.day1, day1Text);
            TextViewBindingAdapter.setText(this.day2, day2Text);
            TextViewBindingAdapter.setText(this.month1, month1Text);
            TextViewBindingAdapter.setText(this.month2, month2Text);
            TextViewBindingAdapter.setText(this.year1, year1Text);
            TextViewBindingAdapter.setText(this.year2, year2Text);
            TextViewBindingAdapter.setText(this.year3, year3Text);
            TextViewBindingAdapter.setText(this.year4, year4Text);
        }
        if ((dirtyFlags & 2) != 0) {
            // The before, on and after text callbacks are null, so only the InverseBindingListener
            // reacts to edits.
            TextViewBindingAdapter.setTextWatcher(this.day1, null, null, null, this.day1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.day2, null, null, null, this.day2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.month1, null, null, null, this.month1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.month2, null, null, null, this.month2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.year1, null, null, null, this.year1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.year2, null, null, null, this.year2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.year3, null, null, null, this.year3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.year4, null, null, null, this.year4androidTextAttrChanged);
        }
    }
}
