/*
 * Ties the written-answer screen to its view model in both directions. Title, answer text and the
 * Done button's enabled state come from two LiveData values and one StateFlow; typing writes the
 * answer back, and taps on Done or back become actions. A change in an observed value marks its
 * bit through onFieldChange, setViewModel marks 0x8 and invalidateAll marks 0x10. executeBindings
 * then re-reads every value, whichever bit is set. The click and text listeners are attached only
 * on a pass that follows invalidateAll.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.prompts.written.write_prompt_answer.model.WritePromptAction;
import com.aa.swipe.prompts.written.write_prompt_answer.model.WritePromptAnswerState;
import kotlinx.coroutines.flow.StateFlow;
import com.aa.swipe.R;
import com.aa.swipe.prompts.written.write_prompt_answer.viewmodel.WritePromptAnswerViewModel;

/**
 * Binding of write_prompt_answer: the written prompt answer screen. The prompt's title (viewModel.promptTitle), the
 * answer field two-way bound to viewModel.promptAnswer, the Done button (enabled by the state's doneEnabled) and the
 * back button, which dispatch DoneAction and BackAction.
 */
public class WritePromptAnswerBinding extends ViewDataBinding implements ClickCallback.ClickListener {
    @NonNull
    public final EditText writePromptsAnswerEt;
    @NonNull
    public final TextView writePromptsTitle;
    @NonNull
    public final TextView writePromptsDone;
    @NonNull
    public final View writePromptsBack;

    @Nullable
    private WritePromptAnswerViewModel mViewModel;

    /**
     * The ids given to ClickCallback come back as sourceId in onViewClick: 1 is Done and 2 is
     * back.
     */
    private final View.OnClickListener mDoneCallback = new ClickCallback(this, 1);
    private final View.OnClickListener mBackCallback = new ClickCallback(this, 2);

    /** The answer typed goes back to viewModel.promptAnswer. */
    private final InverseBindingListener writePromptsAnswerEtAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mViewModel at typing time, so text typed before a view model is set is not
            // written anywhere.
            WritePromptAnswerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Writing promptAnswer marks local field 1, and the rebind that follows sets the
                // same text back. TextViewBindingAdapter.setText leaves the field alone when the
                // text has not changed, so typing is not undone.
                viewModel.getPromptAnswer().setValue(TextViewBindingAdapter.getTextString(writePromptsAnswerEt));
            }
        }
    };

    /**
     * Bits: 0x1 title, 0x2 answer, 0x4 state, 0x8 view model, 0x10 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public WritePromptAnswerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // local fields: 0 viewModel.promptTitle, 1 viewModel.promptAnswer, 2 viewModel.state
        super(bindingComponent, root, 3);
        this.writePromptsAnswerEt = (EditText) root.findViewById(R.id.writePromptsAnswerEt);
        this.writePromptsTitle = (TextView) root.findViewById(R.id.writePromptsTitle);
        this.writePromptsDone = (TextView) root.findViewById(R.id.writePromptsDone);
        this.writePromptsBack = root.findViewById(R.id.writePromptsBack);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WritePromptAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.write_prompt_answer, root, attachToRoot));
    }

    @NonNull
    public static WritePromptAnswerBinding bind(@NonNull View view) {
        WritePromptAnswerBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new WritePromptAnswerBinding(null, view);
    }

    public void setViewModel(@Nullable WritePromptAnswerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Setting the view model marks 0x8 only, so the listeners attached on the first pass
            // stay as they are.
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Nullable
    public WritePromptAnswerViewModel getViewModel() {
        return mViewModel;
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** A change of an observed value (local field n, flag 1 << n) rebinds. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Every change is taken, whatever the field id; a title change sets 0x1 and a state
            // emission sets 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WritePromptAnswerViewModel viewModel = mViewModel;
        // A null view model makes all three sources null, which clears both texts and disables
        // Done.
        MutableLiveData<String> promptTitle = viewModel != null ? viewModel.getPromptTitle() : null;
        MutableLiveData<String> promptAnswer = viewModel != null ? viewModel.getPromptAnswer() : null;
        StateFlow<WritePromptAnswerState> state = viewModel != null ? viewModel.getState() : null;
        // Registering on each pass moves observation to the current view model's LiveData and
        // StateFlow and drops the previous ones.
        updateLiveDataRegistration(0, promptTitle);
        updateLiveDataRegistration(1, promptAnswer);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, state);
        TextViewBindingAdapter.setText(writePromptsTitle, promptTitle != null ? promptTitle.getValue() : null);
        TextViewBindingAdapter.setText(writePromptsAnswerEt, promptAnswer != null ? promptAnswer.getValue() : null);
        // Done is enabled only when a state exists and its doneEnabled is true.
        writePromptsDone.setEnabled(state != null && state.getValue().getDoneEnabled());
        // Only invalidateAll sets 0x10, and the constructor calls it, so a later setViewModel
        // (0x8) or value change does not reattach the listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(writePromptsAnswerEt, null, null, null, writePromptsAnswerEtAndroidTextAttrChanged);
            writePromptsDone.setOnClickListener(mDoneCallback);
            writePromptsBack.setOnClickListener(mBackCallback);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        WritePromptAnswerViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // sourceId 1 sends DoneAction; any other id, here 2, sends BackAction. With no view
            // model the tap is dropped.
            viewModel.dispatchAction(sourceId == 1 ? WritePromptAction.DoneAction.INSTANCE : WritePromptAction.BackAction.INSTANCE);
        }
    }
}
