/*
 * Holds the image view and negative button of the full survey layout, plus two variables: a survey
 * view model and a Picasso image loader. The setters store these variables and the getters hand
 * them back. Each setter requests a rebind, but executeBindings only clears the dirty flag, so
 * nothing in the layout is written from these variables. Callers read them through the getters or
 * work on the two public views directly. The constructor looks both views up by id under the root
 * it is given.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.image.PicassoImageLoader;
import com.aa.swipe.interstitial.SurveyInterstitialViewModel;

/**
 * Binding of survey_full_dialog: the full-screen survey (FullSurveyTemplateBinding sets its view model and image loader and moves the image and the negative button).
 */
public class SurveyFullDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView surveyFullImage;
    @NonNull
    public final Button surveyNegativeBtn;

    @Nullable
    private SurveyInterstitialViewModel mViewModel;

    @Nullable
    private PicassoImageLoader mImageLoader;

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, so
     * hasPendingBindings stays true until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public SurveyFullDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null if the root has no view with this id, despite the NonNull mark
        // on the field.
        this.surveyFullImage = (ImageView) root.findViewById(R.id.surveyFullImage);
        this.surveyNegativeBtn = (Button) root.findViewById(R.id.surveyNegativeBtn);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable SurveyInterstitialViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Nullable
    public SurveyInterstitialViewModel getViewModel() {
        return mViewModel;
    }

    public void setImageLoader(@Nullable PicassoImageLoader imageLoader) {
        this.mImageLoader = imageLoader;
        requestRebind();
    }

    @Nullable
    public PicassoImageLoader getImageLoader() {
        return mImageLoader;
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

    /**
     * Returns false for every id, so these variables can be set only through the typed setters and
     * not through the generic setVariable path.
     */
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
