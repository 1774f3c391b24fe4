/*
 * Hooks the roots screen's field and continue button to the interactor. A tap on the field asks
 * the interactor to display the roots choices, and the continue button calls continueClicked. Bit
 * 0x1 marks the interactor as changed, and each pass rebuilds both listeners from the interactor
 * read at that moment.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.onboarding.roots.CaptureRootsInteractor;

/**
 * Binding of fragment_captureroots (legacy onboarding): the roots field, whose tap opens the choices, and the continue tap, both going to the interactor.
 */
public class FragmentCaptureRootsBinding extends ViewDataBinding {
    @NonNull
    public final EditText rootsEditText;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final Button rootsContinueButton;

    @Nullable
    protected CaptureRootsInteractor mInteractor;

    /**
     * Every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentCaptureRootsBinding(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootsEditText = (EditText) root.findViewById(R.id.roots_edit_text);
        this.progressIndicator = (ProgressBar) root.findViewById(R.id.progressIndicator);
        this.rootsContinueButton = (Button) root.findViewById(R.id.roots_continue_button);
        setRootTag(root);
        invalidateAll();
    }

    public void setInteractor(@Nullable CaptureRootsInteractor interactor) {
        // The listeners are not touched here; they are rebuilt on the rebind this setter requests.
        mInteractor = interactor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public CaptureRootsInteractor getInteractor() {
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
        // Captured once per pass: both listeners hold this reference, so a tap between
        // setInteractor and the following pass still reaches the previous interactor.
        final CaptureRootsInteractor interactor = mInteractor;
        if ((dirtyFlags & 0x1L) != 0) {
            // The lambda drops the clicked view because displayRootsChoices takes no argument,
            // while continueClicked, passed as a method reference, receives it; a null interactor
            // clears both listeners.
            rootsEditText.setOnClickListener(interactor == null ? null : v -> interactor.displayRootsChoices());
            rootsContinueButton.setOnClickListener(interactor == null ? null : interactor::continueClicked);
        }
    }
}
