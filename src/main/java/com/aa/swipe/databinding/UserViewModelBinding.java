/*
 * Base binding with a single UserViewModel variable and no view fields: subclasses implement
 * setViewModel, and getViewModel returns whatever is stored, or null if nothing is.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserViewModelBinding extends ViewDataBinding {
    protected com.aa.swipe.user.viewmodel.UserViewModel mViewModel;

    public UserViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public com.aa.swipe.user.viewmodel.UserViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(com.aa.swipe.user.viewmodel.UserViewModel ViewModel);
}
