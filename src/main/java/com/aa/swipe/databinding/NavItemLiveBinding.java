/*
 * Binds the nav_item_live layout. It finds the navLive ImageView and holds five nullable values,
 * each with a setter and a getter: the nav view model, the new-tag LiveData, a
 * CoroutineScopeManager, a LiveStreamReminder and a reminder StateFlow. Every setter stores its
 * value and calls requestRebind, but executeBindings only resets mDirtyFlags, so none of these
 * values reaches the view through this class. The getters return exactly what was last set, or
 * null.
 */
package com.aa.swipe.databinding;

import android.widget.ImageView;
import androidx.lifecycle.LiveData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.coroutine.CoroutineScopeManager;
import com.aa.swipe.nav.NavViewModel;
import com.aa.swipe.tmg.domain.reminder.LiveStreamReminder;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Binding of nav_item_live: the live streaming tab of the bottom navigation; the nav view model drives its selected state, the new tag and the reminder flag its badges.
 */
public class NavItemLiveBinding extends ViewDataBinding {
    @NonNull
    public final ImageView navLive;

    @Nullable
    private NavViewModel mNavViewModel;

    @Nullable
    private LiveData<Boolean> mNewTagEnabled;

    @Nullable
    private CoroutineScopeManager mScope;

    @Nullable
    private LiveStreamReminder mLiveStreamReminder;

    @Nullable
    private StateFlow<Boolean> mLiveStreamReminderFlow;

    /**
     * A value of -1 marks every bit dirty until the constructor's invalidateAll sets 0x1. The
     * setters never change it, so hasPendingBindings reflects only invalidateAll and not a newly
     * set value.
     */
    private long mDirtyFlags = -1L;

    public NavItemLiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The cast throws ClassCastException if the view with id navLive is not an ImageView.
        this.navLive = (ImageView) root.findViewById(R.id.navLive);
        // Attaches this binding to the root, which lets bind return it again for the same view
        // instead of building a second one.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NavItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.nav_item_live, root, attachToRoot));
    }

    @NonNull
    public static NavItemLiveBinding bind(@NonNull View view) {
        NavItemLiveBinding binding = DataBindingUtil.getBinding(view);
        // getBinding returns null for a view that has no binding yet; only then is a new one
        // built, with no component.
        return binding != null ? binding : new NavItemLiveBinding(null, view);
    }

    public void setNavViewModel(@Nullable NavViewModel navViewModel) {
        this.mNavViewModel = navViewModel;
        requestRebind();
    }

    @Nullable
    public NavViewModel getNavViewModel() {
        return mNavViewModel;
    }

    public void setNewTagEnabled(@Nullable LiveData<Boolean> newTagEnabled) {
        this.mNewTagEnabled = newTagEnabled;
        requestRebind();
    }

    @Nullable
    public LiveData<Boolean> getNewTagEnabled() {
        return mNewTagEnabled;
    }

    public void setScope(@Nullable CoroutineScopeManager scope) {
        this.mScope = scope;
        requestRebind();
    }

    @Nullable
    public CoroutineScopeManager getScope() {
        return mScope;
    }

    public void setLiveStreamReminder(@Nullable LiveStreamReminder liveStreamReminder) {
        this.mLiveStreamReminder = liveStreamReminder;
        requestRebind();
    }

    @Nullable
    public LiveStreamReminder getLiveStreamReminder() {
        return mLiveStreamReminder;
    }

    public void setLiveStreamReminderFlow(@Nullable StateFlow<Boolean> liveStreamReminderFlow) {
        this.mLiveStreamReminderFlow = liveStreamReminderFlow;
        requestRebind();
    }

    @Nullable
    public StateFlow<Boolean> getLiveStreamReminderFlow() {
        return mLiveStreamReminderFlow;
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
        // Every id is rejected, so these five values can be set only through their typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the local field count is 0), so changes inside the LiveData
        // or StateFlow never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
