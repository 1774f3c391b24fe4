/*
 * Wraps the nav_item_connection layout, looking up its ImageView by id and keeping a nullable
 * NavViewModel that callers set and read back. Instances come from inflate or bind, and bind
 * reuses the binding already tagged on the view. Setting the view model schedules a rebind, but
 * executeBindings only clears the dirty flags, so no view property is changed by this binding.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.nav.NavViewModel;

/**
 * Binding of nav_item_connection: the connections tab of the bottom navigation; the nav view model drives its selected state.
 */
public class NavItemConnectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView navConnection;

    @Nullable
    private NavViewModel mNavViewModel;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings sets it to 0, which is what hasPendingBindings reports.
     */
    private long mDirtyFlags = -1L;

    public NavItemConnectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.navConnection = (ImageView) root.findViewById(R.id.navConnection);
        // Tags the root with this binding, so a later bind on the same view gets this instance
        // back from DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NavItemConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.nav_item_connection, root, attachToRoot));
    }

    @NonNull
    public static NavItemConnectionBinding bind(@NonNull View view) {
        NavItemConnectionBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new NavItemConnectionBinding(null, view);
    }

    public void setNavViewModel(@Nullable NavViewModel navViewModel) {
        this.mNavViewModel = navViewModel;
        requestRebind();
    }

    @Nullable
    public NavViewModel getNavViewModel() {
        return mNavViewModel;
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
        // No variable id is accepted, so the view model can be set only through setNavViewModel.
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
