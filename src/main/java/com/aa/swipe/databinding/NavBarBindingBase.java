package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.nav.NavViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Base for the nav bar's events item: its icon and the new badge, bound to the nav view model, the
 * new-badge flow and the labels flag.
 */
public abstract class NavBarBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView navEvents;
    @NonNull
    public final ComposeView navEventsNewBadge;
    @Bindable
    protected boolean mLabelsEnabled;
    @Bindable
    protected NavViewModel mNavViewModel;
    @Bindable
    protected StateFlow<Boolean> mShowNewBadge;

    protected NavBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView navEvents
        , ComposeView navEventsNewBadge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navEvents = navEvents;
        this.navEventsNewBadge = navEventsNewBadge;
    }

    public abstract void setLabelsEnabled(boolean labelsEnabled);

    public abstract void setNavViewModel(@Nullable NavViewModel navViewModel);

    public abstract void setShowNewBadge(@Nullable StateFlow<Boolean> showNewBadge);

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter in the subclass passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (39 == variableId) {
            setLabelsEnabled((Boolean) variable);
        }
        else if (48 == variableId) {
            setNavViewModel((NavViewModel) variable);
        }
        else if (78 == variableId) {
            setShowNewBadge((StateFlow<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
