/*
 * Connects the name-capture form to its view model and interactor. A rebind pushes the view
 * model's name into the text field, every edit goes back through setName, and the continue button
 * calls the interactor. Bit 0x1 tracks the view model and 0x2 the interactor, so executeBindings
 * redoes only the part whose setter ran; invalidateAll sets both. The view model is not observed,
 * so a name changed inside it reaches the field only after setViewModel or invalidateAll.
 */
package com.aa.swipe.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.onboarding.name.CaptureNameInteractor;
import com.aa.swipe.onboarding.name.CaptureNameViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_capture_name (legacy onboarding): the name field, two-way bound to the view
 * model's name, its wrapper and sub-prompt, and the continue tap that goes to the interactor.
 */
public class FragmentCaptureNameBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout nameWrapper;

    @NonNull
    public final EditText name;

    @NonNull
    public final TextView subPrompt;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final ProgressBar progressIndicator;

    @Nullable
    protected CaptureNameViewModel mViewModel;

    @Nullable
    protected CaptureNameInteractor mInteractor;

    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x3, marking both
     * variables dirty.
     */
    private long mDirtyFlags = -1L;

    public FragmentCaptureNameBinding(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.nameWrapper = (TextInputLayout) root.findViewById(R.id.nameWrapper);
        this.name = (EditText) root.findViewById(R.id.name);
        this.subPrompt = (TextView) root.findViewById(R.id.subPrompt);
        this.continueButton = (Button) root.findViewById(R.id.continueButton);
        this.progressIndicator = (ProgressBar) root.findViewById(R.id.progressIndicator);
        // Inverse of viewModel.name: the typed text goes to whichever view model is set now.
        this.name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read at each edit rather than captured, so text typed after a view model swap
                // goes to the new one; with no view model the edit stays only in the field.
                CaptureNameViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setName(s.toString());
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable CaptureNameViewModel viewModel) {
        mViewModel = viewModel;
        // Only bit 0x1 is set, so the pending pass rewrites the field and leaves the continue
        // listener alone.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public CaptureNameViewModel getViewModel() {
        return mViewModel;
    }

    public void setInteractor(@Nullable CaptureNameInteractor interactor) {
        mInteractor = interactor;
        synchronized (this) {
            // Bit 0x2 alone makes the next pass redo only the continue listener.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public CaptureNameInteractor getInteractor() {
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
            mDirtyFlags = 0x3L;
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
        // The flags are copied and cleared under one lock, so a setter that runs while this pass
        // works is kept for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CaptureNameViewModel viewModel = mViewModel;
        final CaptureNameInteractor interactor = mInteractor;
        // With a null view model the field keeps whatever it shows.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            String text = viewModel.getName();
            // setText would fire the watcher above and move the cursor, so it runs only when the
            // text differs; a null name counts as empty, so null against an empty field does
            // nothing. When it does run, the watcher hands the same text straight back to setName.
            if (!name.getText().toString().equals(text == null ? "" : text)) {
                name.setText(text);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The method reference is built from the interactor read in this pass, so a later
            // setInteractor needs its own rebind; a null interactor removes the listener.
            continueButton.setOnClickListener(interactor == null ? null : interactor::continueClicked);
        }
    }
}
