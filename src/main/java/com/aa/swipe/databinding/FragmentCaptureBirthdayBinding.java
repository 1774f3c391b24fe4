package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.onboarding.birthday.CaptureBirthdayInteractor;
import com.aa.swipe.onboarding.birthday.CaptureBirthdayViewModel;

/**
 * Binding of fragment_capture_birthday (legacy onboarding): the continue button, whose taps go to
 * the interactor, and the progress indicator. The date fields are looked up by the fragment.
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
        setRootTag(root);
        invalidateAll();
    }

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
            continueButton.setOnClickListener(interactor == null ? null : interactor::continueClicked);
        }
    }
}
