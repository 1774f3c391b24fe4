/*
 * Declares the user card binding: one view field for the UserView, plus three view model
 * references that the subclass's setters store and the getters here return. inflate inflates the
 * card layout and hands it to bind, which returns the binding already tagged on the view if there
 * is one, so binding the same view twice yields one instance. Otherwise it builds the
 * implementation with the default binding component, which the implementation uses to reach the
 * userPhotos adapter.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.core.viewModel.FeatureViewModel;
import com.aa.swipe.ui.UserView;
import com.aa.swipe.user.UserViewModel;
import com.aa.swipe.user.viewmodel.UserInformationViewModel;

/**
 * Binding of view_user: a user card in the swipe deck: the user view and the view models it binds
 */
public abstract class ViewUserBinding extends ViewDataBinding {
    @NonNull
    public final UserView userView;

    @Nullable
    protected FeatureViewModel mFeatureViewModel;

    @Nullable
    protected UserInformationViewModel mUserInformationViewModel;

    @Nullable
    protected UserViewModel mViewModel;

    /**
     * localFieldCount is passed on to ViewDataBinding as the number of observed fields; the
     * UserView is stored as given.
     */
    protected ViewUserBinding(Object bindingComponent, View root, int localFieldCount, UserView userView) {
        super(bindingComponent, root, localFieldCount);
        this.userView = userView;
    }

    public abstract void setFeatureViewModel(@Nullable FeatureViewModel featureViewModel);

    @Nullable
    public FeatureViewModel getFeatureViewModel() {
        return mFeatureViewModel;
    }

    public abstract void setUserInformationViewModel(@Nullable UserInformationViewModel userInformationViewModel);

    @Nullable
    public UserInformationViewModel getUserInformationViewModel() {
        return mUserInformationViewModel;
    }

    public abstract void setViewModel(@Nullable UserViewModel viewModel);

    @Nullable
    public UserViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.view_user, root, attachToRoot));
    }

    @NonNull
    public static ViewUserBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, so the caller adds the card view
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUserBinding bind(@NonNull View view) {
        ViewUserBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ViewUserBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
