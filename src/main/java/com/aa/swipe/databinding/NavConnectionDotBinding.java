package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.nav.NavViewModel;

/**
 * Base of the connections dot binding: the new-activity dot on the connections nav item.
 * NavigationBinding resolves the view and stores the variables.
 */
public abstract class NavConnectionDotBinding extends ViewDataBinding {
    @NonNull
    public final ImageView newActivity;

    protected boolean mLabelsEnabled;

    @Nullable
    protected NavViewModel mNavViewModel;

    protected NavConnectionDotBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView newActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newActivity = newActivity;
    }

    public abstract void setLabelsEnabled(boolean labelsEnabled);

    public abstract void setNavViewModel(@Nullable NavViewModel navViewModel);

    public boolean getLabelsEnabled() {
        return mLabelsEnabled;
    }

    @Nullable
    public NavViewModel getNavViewModel() {
        return mNavViewModel;
    }
}
