/*
 * Stores the option's answer and its selected, select-error and continue flags in the parent's
 * fields, and gets its response EditText from the parent constructor. Each setter stores its value
 * and schedules a rebind. executeBindings only clears the dirty flags, so none of the stored
 * values is written into a view here. bind reuses a binding already tagged on the view, so calling
 * inflate and then bind on the same root yields the same object.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.aa.swipe.R;
import com.aa.swipe.model.survey.SurveyAnswer;

/**
 * Binding of item_brand_survey_option (the views BrandSurveyBinding declares), as
 * DataBinderMapperImpl creates it for that layout.
 */
public class ItemBrandSurveyOptionBinding extends BrandSurveyBinding {
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1. Any non-zero value
     * makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public ItemBrandSurveyOptionBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The response field is found by id and passed up. A layout without brandSurveyResponse
        // gives null, which the cast lets through.
        super(bindingComponent, root, 0, (EditText) root.findViewById(R.id.brandSurveyResponse));
        // Tags the root with this binding, so that DataBindingUtil.getBinding in bind returns this
        // instance on later calls.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemBrandSurveyOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.item_brand_survey_option, root, attachToRoot));
    }

    @NonNull
    public static ItemBrandSurveyOptionBinding bind(@NonNull View view) {
        ItemBrandSurveyOptionBinding binding = DataBindingUtil.getBinding(view);
        // Null means no binding is tagged on the view yet, so a new one is built with no binding
        // component.
        return binding != null ? binding : new ItemBrandSurveyOptionBinding(null, view);
    }

    @Override
    public void setAnswer(@Nullable SurveyAnswer answer) {
        this.mAnswer = answer;
        // Schedules a pending rebind but sets no dirty bit, and executeBindings writes nothing to
        // the views.
        requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        requestRebind();
    }

    @Override
    public void setSelectErrorVisible(@Nullable Boolean selectErrorVisible) {
        this.mSelectErrorVisible = selectErrorVisible;
        requestRebind();
    }

    @Override
    public void setContinueVisible(@Nullable Boolean continueVisible) {
        this.mContinueVisible = continueVisible;
        requestRebind();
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
        // Returns false for every id, so generic setVariable calls change nothing here. The typed
        // setters are the only way to set values.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding pass. After it, hasPendingBindings returns
            // false until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
}
