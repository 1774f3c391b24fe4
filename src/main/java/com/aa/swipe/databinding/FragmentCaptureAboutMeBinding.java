/*
 * Two-way binding for the about-me layout. A text watcher copies each edit into the current view
 * model's aboutMe, and executeBindings copies aboutMe back into the field and wires the continue
 * and skip taps to the interactor. Bit 0x1 marks the view model as changed and bit 0x2 the
 * interactor; each setter ORs in its bit and requests a rebind, and invalidateAll sets both.
 * executeBindings takes and clears the flags under the lock, then touches only the parts whose bit
 * was set.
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
import com.aa.swipe.onboarding.aboutme.CaptureAboutMeInteractor;
import com.aa.swipe.onboarding.aboutme.CaptureAboutMeViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_capture_about_me (legacy onboarding): the statement field, two-way bound to
 * the view model's aboutMe, its wrapper, and the continue and skip taps that go to the interactor.
 */
public class FragmentCaptureAboutMeBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout aboutMeWrapper;

    @NonNull
    public final EditText aboutMeStatement;

    @NonNull
    public final TextView skip;

    @NonNull
    public final Button aboutMeContinueButton;

    @NonNull
    public final ProgressBar progressIndicator;

    @Nullable
    protected CaptureAboutMeViewModel mViewModel;

    @Nullable
    protected CaptureAboutMeInteractor mInteractor;

    private long mDirtyFlags = -1L;

    public FragmentCaptureAboutMeBinding(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.aboutMeWrapper = (TextInputLayout) root.findViewById(R.id.aboutMeWrapper);
        this.aboutMeStatement = (EditText) root.findViewById(R.id.aboutMeStatement);
        this.skip = (TextView) root.findViewById(R.id.skip);
        this.aboutMeContinueButton = (Button) root.findViewById(R.id.aboutMeContinueButton);
        this.progressIndicator = (ProgressBar) root.findViewById(R.id.progressIndicator);
        // Inverse of viewModel.aboutMe: the typed text goes to whichever view model is set now.
        this.aboutMeStatement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read at each edit, so a view model set later receives typing without re-adding
                // the watcher; with none set, the edit stays only in the field.
                CaptureAboutMeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setAboutMe(s.toString());
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable CaptureAboutMeViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public CaptureAboutMeViewModel getViewModel() {
        return mViewModel;
    }

    public void setInteractor(@Nullable CaptureAboutMeInteractor interactor) {
        mInteractor = interactor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public CaptureAboutMeInteractor getInteractor() {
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
            // 0x3 is both bits, so the next pass rewrites the text and both click listeners.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CaptureAboutMeViewModel viewModel = mViewModel;
        final CaptureAboutMeInteractor interactor = mInteractor;
        // A set bit with a null view model leaves the field's current text unchanged.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            String text = viewModel.getAboutMe();
            // The comparison stops a loop in which setText fires the watcher, which calls
            // setAboutMe. Equal text, with null counted as empty, is skipped: model "hi" over
            // field "hi" does nothing, while model null over field "abc" clears the field, and the
            // watcher then stores "" as aboutMe.
            if (!aboutMeStatement.getText().toString().equals(text == null ? "" : text)) {
                aboutMeStatement.setText(text);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The null check is needed because a method reference on a null receiver throws when
            // it is evaluated; a null interactor instead clears both listeners. The references
            // bind the interactor present now, so replacing it needs setInteractor's 0x2 bit.
            aboutMeContinueButton.setOnClickListener(interactor == null ? null : interactor::continueClicked);
            skip.setOnClickListener(interactor == null ? null : interactor::skipClicked);
        }
    }
}
