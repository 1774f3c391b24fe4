/*
 * Finds the SwipePager by id for the base class and stores the view model, while its data-binding
 * pass only clears the dirty flag.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.aa.swipe.R;
import com.aa.swipe.game.questions.viewmodel.GameQuestionsViewModel;
import com.aa.swipe.swipe.SwipePager;

/**
 * No bound expressions: the views are found by id under the root; the variables are held for the
 * code that reads them back.
 */
public class FragmentGameQuestionsBindingImpl extends FragmentGameQuestionsBinding {

    private long mDirtyFlags = -1L;

    public FragmentGameQuestionsBindingImpl(Object bindingComponent, @NonNull View root) {
        // findViewById searches the whole tree under root for R.id.swipePager.
        super(bindingComponent, root, 0,
                (SwipePager) root.findViewById(R.id.swipePager));
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; the pass that follows updates no view.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable GameQuestionsViewModel viewModel) {
        // Stored for readers of getViewModel only; no rebind is requested.
        mViewModel = viewModel;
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
        // Returns false for every id, so the variable can be set only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
