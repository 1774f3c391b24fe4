/*
 * Base binding for a nav tab layout with an icon and a badge counter. It holds a nav view model
 * and a labels flag, which subclasses set through the abstract setters; the getters just return
 * the stored fields. inflate goes through DataBindingUtil, which builds the binding registered for
 * the layout.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.nav.NavViewModel;

/**
 * Base of the see-who-liked-you tab binding (nav_item_swly): the tab icon and its badge counter.
 * The generated subclass (NavSwlyBinding) keeps the variables in the protected fields.
 */
public abstract class SwlyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView navSwly;

    @NonNull
    public final TextView swlyBadgeCounter;

    @Nullable
    protected NavViewModel mNavViewModel;

    /**
     * The field is primitive, so it starts as false and can never be null.
     */
    protected boolean mLabelsEnabled;

    protected SwlyBinding(Object bindingComponent, View root, int localFieldCount, ImageView navSwly, TextView swlyBadgeCounter) {
        super(bindingComponent, root, localFieldCount);
        this.navSwly = navSwly;
        this.swlyBadgeCounter = swlyBadgeCounter;
    }

    public abstract void setNavViewModel(@Nullable NavViewModel navViewModel);

    @Nullable
    public NavViewModel getNavViewModel() {
        return mNavViewModel;
    }

    public abstract void setLabelsEnabled(boolean labelsEnabled);

    public boolean getLabelsEnabled() {
        return mLabelsEnabled;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every id, so generic variable setting never reaches the two typed setters unless
        // a subclass overrides this method.
        return false;
    }

    @NonNull
    public static SwlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate both inflates the layout and binds it. With attachToRoot false,
        // the caller must add the returned root to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.nav_item_swly, root, attachToRoot);
    }
}
