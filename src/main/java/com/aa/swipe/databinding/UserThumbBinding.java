/*
 * Abstract data binding for the user_thumb layout. It exposes one UserCircleImageView and a
 * NavViewModel that a concrete subclass sets through setNavViewModel and getNavViewModel reads
 * back. inflate delegates to ViewDataBinding.inflateInternal with R.layout.user_thumb, using
 * DataBindingUtil's default binding component unless one is given, and casts the result.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.nav.NavViewModel;
import com.aa.swipe.ui.user.UserCircleImageView;

public abstract class UserThumbBinding extends ViewDataBinding {

    @NonNull
    public final UserCircleImageView thumb;

    protected NavViewModel mNavViewModel;

    public UserThumbBinding(Object _bindingComponent, View _root, int _localFieldCount,
            UserCircleImageView thumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumb = thumb;
    }

    public abstract void setNavViewModel(NavViewModel viewModel);

    public NavViewModel getNavViewModel() {
        // Returns null until a model has been stored in mNavViewModel.
        return mNavViewModel;
    }

    @NonNull
    public static UserThumbBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserThumbBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (UserThumbBinding) inflateInternal(inflater, R.layout.user_thumb, root, attachToRoot, component);
    }
}
