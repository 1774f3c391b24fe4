/*
 * Construction order matters here. The super constructor first registers the include, then the
 * button listeners are set, and only then is the root tagged and everything invalidated, which
 * also invalidates the include. The setters only store their values, except the two that push at
 * once into the card's binding, outside any rebind pass. A pass just clears this binding's flag
 * and runs the include's pending bindings.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.aa.swipe.R;
import com.aa.swipe.core.viewModel.FeatureViewModel;
import com.aa.swipe.prompts.written.userdetails.viewmodel.UserDetailsWrittenPromptsViewModel;
import com.aa.swipe.realtime.RtnToastView;
import com.aa.swipe.ui.UserDetailNavigator;
import com.aa.swipe.user.UserDetailsInteractor;
import com.aa.swipe.user.UserViewModel;
import com.aa.swipe.user.viewmodel.UserInformationViewModel;
import com.google.android.material.chip.ChipGroup;

/**
 * The views are found by id under the root, the included card bound as new_user_layout; the user's
 * view models are handed on to the card's binding (view_user), which draws them, the others held
 * for the code that reads them back. The report and block buttons call the interactor's
 * reportClicked and blockClicked.
 */
public class ActivityUserDetailsBindingImpl extends ActivityUserDetailsBinding {

    /**
     * -1 until invalidateAll in the constructor sets the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so nothing is observed here; the include is bound with the same
        // binding component.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.attributes_divider),
                DataBindingUtil.<NewUserLayoutBinding>bind(root.findViewById(R.id.new_user_layout), bindingComponent),
                (ChipGroup) root.findViewById(R.id.profile_attribute_chips),
                (RtnToastView) root.findViewById(R.id.rtn_toast_layout),
                (TextView) root.findViewById(R.id.share_profile_title),
                (NestedScrollView) root.findViewById(R.id.user_details_scroll_view),
                root.findViewById(R.id.user_profile_attributes),
                (RecyclerView) root.findViewById(R.id.valentines_day_questions_rv));
        // The lambda reads the field at click time, so the interactor can be set after
        // construction; until then, taps do nothing.
        root.findViewById(R.id.report).setOnClickListener(v -> {
            UserDetailsInteractor interactor = mUserDetailsInteractor;
            if (interactor != null) {
                interactor.reportClicked();
            }
        });
        root.findViewById(R.id.block).setOnClickListener(v -> {
            UserDetailsInteractor interactor = mUserDetailsInteractor;
            if (interactor != null) {
                interactor.blockClicked();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFeatureViewModel(@Nullable FeatureViewModel featureViewModel) {
        // Only stored; no view reads it in this binding.
        mFeatureViewModel = featureViewModel;
    }

    @Override
    public void setIsReadOnly(@Nullable Boolean isReadOnly) {
        mIsReadOnly = isReadOnly;
    }

    @Override
    public void setIsSelf(@Nullable Boolean isSelf) {
        mIsSelf = isSelf;
    }

    @Override
    public void setNavigator(@Nullable UserDetailNavigator navigator) {
        mNavigator = navigator;
    }

    @Override
    public void setUserDetailsInteractor(@Nullable UserDetailsInteractor userDetailsInteractor) {
        // The report and block lambdas pick up this value on their next tap.
        mUserDetailsInteractor = userDetailsInteractor;
    }

    @Override
    public void setUserInformationViewModel(@Nullable UserInformationViewModel userInformationViewModel) {
        mUserInformationViewModel = userInformationViewModel;
        // Relies on newUserLayout.userView already carrying a binding, and hands the value to it
        // immediately rather than waiting for this binding's pass.
        DataBindingUtil.<ViewUserBinding>getBinding(newUserLayout.userView).setUserInformationViewModel(userInformationViewModel);
    }

    @Override
    public void setUserViewModel(@Nullable UserViewModel userViewModel) {
        mUserViewModel = userViewModel;
        // Passed on as that binding's viewModel variable.
        DataBindingUtil.<ViewUserBinding>getBinding(newUserLayout.userView).setViewModel(userViewModel);
    }

    @Override
    public void setWrittenPromptsViewModel(@Nullable UserDetailsWrittenPromptsViewModel writtenPromptsViewModel) {
        mWrittenPromptsViewModel = writtenPromptsViewModel;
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
        // Invalidates the include too, so its first pass redraws all of it.
        newUserLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the typed setters assign variables.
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
        // Runs the include's pending bindings within this pass, since its rebind requests are
        // routed here.
        executeBindingsOn(newUserLayout);
    }
}
