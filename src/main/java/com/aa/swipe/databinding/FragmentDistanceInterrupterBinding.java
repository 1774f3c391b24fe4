/*
 * Builds the distance interrupter binding by finding its animation, body, button and title by id
 * and handing them to the parent class. The view model only passes through: setViewModel stores it
 * in the inherited field and getViewModel returns it. No dirty bit is set and no rebind is
 * requested, since no view here reads the view model.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;
import com.aa.swipe.distance.interrupter.viewmodel.DistanceInterrupterViewModel;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of fragment_distance_interrupter. No bound expressions: the views are found by id under
 * the root; the view model is held for the code that reads it back.
 */
public class FragmentDistanceInterrupterBinding extends DistanceInterrupterBinding {

    /**
     * Every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentDistanceInterrupterBinding(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (LottieAnimationView) root.findViewById(R.id.distance_interrupter_animation),
                (TextView) root.findViewById(R.id.distance_interrupter_body),
                (Button) root.findViewById(R.id.distance_interrupter_button),
                (TextView) root.findViewById(R.id.distance_interrupter_title));
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public DistanceInterrupterViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setViewModel(@Nullable DistanceInterrupterViewModel viewModel) {
        // No rebind is requested, so setting the view model changes nothing on screen.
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
        // Returns false even for the view model, so only the typed setter stores it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
