/*
 * Keeps the feedback input and the view model's feedback LiveData in step in both directions, and
 * forwards close and send taps. A LiveData change or a new view model sets a dirty bit and
 * requests a rebind. executeBindings pushes the current value into the input, and the first pass
 * adds the text watcher and click listeners. Typing runs the inverse listener, which writes the
 * text back into the same LiveData.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.tmg.ui.stoplive.feedback.viewmodel.StopLiveFeedbackViewModel;

/**
 * Binding of activity_stop_live_feedback: the input is bound both ways to the view model's feedback, the send button
 * calls onSendClicked and the close button closePage. The observed feedback is local field 0 (dirty bit 0x1); a new
 * view model sets 0x2, the first pass 0x4.
 */
public class ActivityStopLiveFeedbackBindingImpl extends ActivityStopLiveFeedbackBinding implements ClickCallback.ClickListener {
    /**
     * -1 until the constructor's invalidateAll sets the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    // Inverse binding: the typed text goes into viewModel.feedback
    private final InverseBindingListener feedbackInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text as a String on each change the watcher reports.
            String text = TextViewBindingAdapter.getTextString(feedbackInput);
            StopLiveFeedbackViewModel viewModel = mViewModel;
            // With no view model set, the typed text stays only in the view.
            if (viewModel != null) {
                // This write triggers a field change and a rebind. In that pass,
                // TextViewBindingAdapter.setText leaves the input alone when the text is
                // unchanged, which stops the round trip from resetting the cursor.
                viewModel.getFeedback().setValue(text);
            }
        }
    };

    public ActivityStopLiveFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        setRootTag(root);
        invalidateAll();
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
            // Only 0x4 remains, and the 0x7 mask accepts it too, so a full pass re-reads feedback
            // and reattaches the watcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable StopLiveFeedbackViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the feedback LiveData in slot 0 marks the binding dirty.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StopLiveFeedbackViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.feedback
            MutableLiveData<String> viewModelFeedback = viewModel != null ? viewModel.getFeedback() : null;
            // Moves observation to the current view model's LiveData. LiveData updates reach
            // onFieldChange only once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, viewModelFeedback);
            // A null view model or an unset value passes null, which leaves the input showing
            // empty text.
            TextViewBindingAdapter.setText(feedbackInput, viewModelFeedback != null ? viewModelFeedback.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The three nulls leave out the before, on and after hooks, so only the inverse
            // listener is attached.
            TextViewBindingAdapter.setTextWatcher(feedbackInput, null, null, null, feedbackInputandroidTextAttrChanged);
            closeButton.setOnClickListener(new ClickCallback(this, 1));
            sendButton.setOnClickListener(new ClickCallback(this, 2));
        }
    }

    // callback impls
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        StopLiveFeedbackViewModel viewModel = mViewModel;
        // Taps made before a view model is set do nothing.
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                viewModel.closePage();
                break;
            case 2:
                viewModel.onSendClicked();
                break;
        }
    }
}
