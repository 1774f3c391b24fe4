/*
 * Binding for the birthday layout in which each of the eight digit fields, repeated in two date
 * layouts, gets a watcher that writes its text through the matching view model setter.
 * executeBindings binds only the continue button, and only the interactor sets the single dirty
 * bit 0x1. The watchers read the view model at each keystroke, so setting it needs no rebind.
 */
package com.aa.swipe.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.onboarding.birthday.CaptureBirthdayInteractor;
import com.aa.swipe.onboarding.birthday.CaptureBirthdayViewModel;
import java.util.function.BiConsumer;

/**
 * Binding of fragment_capture_birthday (legacy onboarding): the continue button, whose taps go to
 * the interactor, and the progress indicator. The eight date digits of both date layouts are two-way bound to the view
 * model's month1 ... year4; the fragment looks the fields up for its focus order.
 */
public class FragmentCaptureBirthdayBinding extends ViewDataBinding {
    @NonNull
    public final Button continueButton;

    @NonNull
    public final ProgressBar progressIndicator;

    @Nullable
    protected CaptureBirthdayViewModel mViewModel;

    @Nullable
    protected CaptureBirthdayInteractor mInteractor;

    private long mDirtyFlags = -1L;

    public FragmentCaptureBirthdayBinding(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.continueButton = (Button) root.findViewById(R.id.continueButton);
        this.progressIndicator = (ProgressBar) root.findViewById(R.id.progressIndicator);
        // Both layouts get the same eight setters, so a digit typed in either lands in the same
        // view model property; calling findViewById on each layout rather than the root reaches
        // that layout's own copy of each id.
        for (int layout : new int[] {R.id.date_mdy, R.id.date_dmy}) {
            View date = root.findViewById(layout);
            // CaptureBirthdayViewModel::setMonth1 is an unbound reference, so one BiConsumer
            // serves whatever view model is set; for example, a month1 field holding "7" in either
            // layout calls setMonth1 on it with "7".
            bindDigit(date, R.id.month1, CaptureBirthdayViewModel::setMonth1);
            bindDigit(date, R.id.month2, CaptureBirthdayViewModel::setMonth2);
            bindDigit(date, R.id.day1, CaptureBirthdayViewModel::setDay1);
            bindDigit(date, R.id.day2, CaptureBirthdayViewModel::setDay2);
            bindDigit(date, R.id.year1, CaptureBirthdayViewModel::setYear1);
            bindDigit(date, R.id.year2, CaptureBirthdayViewModel::setYear2);
            bindDigit(date, R.id.year3, CaptureBirthdayViewModel::setYear3);
            bindDigit(date, R.id.year4, CaptureBirthdayViewModel::setYear4);
        }
        setRootTag(root);
        invalidateAll();
    }

    /** Inverse of viewModel's digit: the typed text goes to whichever view model is set now, before the field's other watchers run. */
    private void bindDigit(View date, int id, BiConsumer<CaptureBirthdayViewModel, String> setter) {
        ((TextView) date.findViewById(id)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the field's whole text, not just the inserted characters, so the setter
                // receives the field's full content.
                CaptureBirthdayViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    setter.accept(viewModel, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sets no dirty bit and requests no rebind, since executeBindings does not read the view
     * model.
     */
    public void setViewModel(@Nullable CaptureBirthdayViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public CaptureBirthdayViewModel getViewModel() {
        return mViewModel;
    }

    public void setInteractor(@Nullable CaptureBirthdayInteractor interactor) {
        mInteractor = interactor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public CaptureBirthdayInteractor getInteractor() {
        return mInteractor;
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
            // 0x1 is the only bit in use here, so invalidateAll and setInteractor mark the same
            // work.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CaptureBirthdayInteractor interactor = mInteractor;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null interactor removes the listener; the null check is required because a method
            // reference on null throws when evaluated. The bound interactor stays fixed until the
            // next pass with bit 0x1 set.
            continueButton.setOnClickListener(interactor == null ? null : interactor::continueClicked);
        }
    }
}
