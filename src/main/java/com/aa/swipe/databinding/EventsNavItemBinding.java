/*
 * Finds the events tab label and badge views by id and keeps three values, each with a getter and
 * a setter: the nav view model, a new-events count LiveData and a tab label. Each setter stores
 * its value and calls requestRebind. executeBindings only clears the dirty flag, though, so none
 * of the three is written to the views here, and callers read them back through the getters. bind
 * reuses a binding already attached to the view, or else constructs this class directly.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.aa.swipe.R;
import com.aa.swipe.nav.NavViewModel;

/**
 * Binding of events_nav_item: the events tab of the bottom navigation with its label and "new" badge.
 */
public class EventsNavItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView navEventsLabel;

    /**
     * A ComposeView shows whatever Compose content is set on it, and this binding sets none.
     */
    @NonNull
    public final ComposeView navEventsNewBadge;

    @Nullable
    private NavViewModel mNavViewModel;

    /**
     * The LiveData itself is held, not its value, and no observer is registered on it here.
     */
    @Nullable
    private LiveData<Integer> mNewEventsCount;

    @Nullable
    private String mTabLabel;

    private long mDirtyFlags = -1L;

    public EventsNavItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the id is missing from the layout, and that null then
        // sits in the final field.
        this.navEventsLabel = (TextView) root.findViewById(R.id.navEventsLabel);
        this.navEventsNewBadge = (ComposeView) root.findViewById(R.id.navEventsNewBadge);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static EventsNavItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.events_nav_item, root, attachToRoot));
    }

    @NonNull
    public static EventsNavItemBinding bind(@NonNull View view) {
        EventsNavItemBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new EventsNavItemBinding(null, view);
    }

    public void setNavViewModel(@Nullable NavViewModel navViewModel) {
        this.mNavViewModel = navViewModel;
        // Sets no dirty bit, so hasPendingBindings does not report this change.
        requestRebind();
    }

    @Nullable
    public NavViewModel getNavViewModel() {
        return mNavViewModel;
    }

    public void setNewEventsCount(@Nullable LiveData<Integer> newEventsCount) {
        this.mNewEventsCount = newEventsCount;
        requestRebind();
    }

    @Nullable
    public LiveData<Integer> getNewEventsCount() {
        return mNewEventsCount;
    }

    public void setTabLabel(@Nullable String tabLabel) {
        this.mTabLabel = tabLabel;
        requestRebind();
    }

    @Nullable
    public String getTabLabel() {
        return mTabLabel;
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
        // Returns false for every id, so these values can only be set through their typed setters.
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
