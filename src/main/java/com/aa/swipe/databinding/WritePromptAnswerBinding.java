package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.prompts.written.write_prompt_answer.viewmodel.WritePromptAnswerViewModel;

/**
 * Binding of write_prompt_answer: the written prompt answer screen and its answer field.
 */
public class WritePromptAnswerBinding extends ViewDataBinding {
    @NonNull
    public final EditText writePromptsAnswerEt;

    @Nullable
    private WritePromptAnswerViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public WritePromptAnswerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.writePromptsAnswerEt = (EditText) root.findViewById(R.id.writePromptsAnswerEt);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
