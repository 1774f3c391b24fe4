/*
 * Binds a spotlight navigation button. It observes the NavViewModel's StateFlow of NavFlowState
 * and marks the button and its badge selected when the current item is the spotlight item. It
 * sizes and positions its containers by the labels flag, and on tap asks the view model to
 * navigate to the spotlight item. Dirty bits under synchronized(this) record whether the state,
 * view model, labels flag or a full rebind changed, and executeBindings refreshes only the groups
 * those bits cover.
 */
package com.aa.swipe.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.nav.NavFlowState;
import com.aa.swipe.nav.NavViewModel;
import com.app.swipe.nav.option.NavItemBase;
import com.aa.swipe.spotlight.navigation.SpotlightBadgeBindings;
import com.aa.swipe.spotlight.navigation.SpotlightBadgeView;
import com.elvodex.util.ViewExtensionsKt;

import com.app.swipe.nav.option.NavMenuItem;

public class NavSwipeBinding3 extends NavSwipeBindingBase implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all four views are found through binding tags, in slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout boundView0;
    @NonNull
    private final ConstraintLayout boundView1;
    private final View.OnClickListener clickCallback;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1L;

    public NavSwipeBinding3(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * fieldId 0 sets bit 1 so the next pass recomputes selection; returning true lets
     * ViewDataBinding schedule that pass.
     */
    private boolean onNavStateChanged(kotlinx.coroutines.flow.StateFlow<NavFlowState> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough: masks 11 and 12 both include it, so a full rebind redoes
            // selection, sizing and the click listener.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onNavStateChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 39 needs a non-null Boolean because the value is unboxed for setLabelsEnabled; id 48
        // sets the view model, and any other id returns false.
        if (39 == variableId) {
            setLabelsEnabled((Boolean) variable);
        } else if (48 == variableId) {
            setNavViewModel((NavViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLabelsEnabled(boolean labelsEnabled) {
        this.mLabelsEnabled = labelsEnabled;
        synchronized (this) {
            // Bit 4 reaches only the sizing block (mask 12), so toggling labels does not recompute
            // selection.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // The source id is ignored because only one callback exists. The tap navigates to the
        // spotlight item's id using the tapped view's context, and is dropped when the view model
        // or the view is null.
        NavViewModel navViewModel = this.mNavViewModel;
        if (navViewModel != null) {
            NavItemBase spotlightNavItem = NavItemBase.SpotlightNavItem.INSTANCE;
            if (spotlightNavItem != null) {
                int id = spotlightNavItem.getId();
                if (view != null) {
                    Context context = view.getContext();
                    navViewModel.navigateWithDefaults(id, context, null);
                }
            }
        }
    }

    @Override
    public void setNavViewModel(@Nullable NavViewModel navViewModel) {
        this.mNavViewModel = navViewModel;
        synchronized (this) {
            // Bit 2 is in mask 11, so the next pass re-registers on the new view model's nav flow
            // and recomputes selection.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    // Dirty bits: 1 = nav state, 2 = view model, 4 = labels flag, 8 = full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        float innerHeight;
        float bias;
        boolean selected;
        kotlinx.coroutines.flow.StateFlow<NavFlowState> stateFlow;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NavViewModel navViewModel = this.mNavViewModel;
        boolean labelsEnabled = this.mLabelsEnabled;
        float height = 0.0f;
        // Mask 11 covers bits 1, 2 and 8: a state emission, a new view model or a full rebind.
        if ((dirtyFlags & 11) != 0) {
            if (navViewModel != null) {
                stateFlow = navViewModel.getNavFlow();
            } else {
                stateFlow = null;
            }
            // Re-registers local field 0 on this flow, or drops the observer when the flow is
            // null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            NavFlowState value = stateFlow != null ? stateFlow.getValue() : null;
            NavMenuItem currentItem = value != null ? value.getItem() : null;
            if (currentItem != null) {
                // Selected only when the current item's id equals the spotlight item's id; a
                // missing state or item gives false.
                selected = currentItem.getId() == NavItemBase.SpotlightNavItem.INSTANCE.getId();
            } else {
                selected = false;
            }
            innerHeight = 0.0f;
        } else {
            selected = false;
            innerHeight = 0.0f;
        }
        // Mask 12 covers bits 4 and 8: the labels flag or a full rebind.
        if ((12 & dirtyFlags) != 0) {
            if ((dirtyFlags & 12) != 0) {
                if (labelsEnabled) {
                    // The bits ORed here sit above bit 3, so they leave the masks 8, 11 and 12
                    // tested later unchanged.
                    dirtyFlags |= 672;
                } else {
                    dirtyFlags |= 336;
                }
            }
            // Example: with labels on, the outer container gets the first dimension resource, the
            // inner container height -2 and bias 1.0; with labels off, it gets the second
            // dimension, inner height 0 and bias 0.5.
            if (labelsEnabled) {
                height = -2.0f;
            }
            float dimension = this.boundView0.getResources().getDimension(labelsEnabled ? 2131166027 : 2131166026);
            bias = labelsEnabled ? 1.0f : 0.5f;
            innerHeight = height;
            height = dimension;
        } else {
            bias = 0.0f;
        }
        if ((dirtyFlags & 12) != 0) {
            // Heights and bias are written only under mask 12, so the placeholder values from the
            // other branch never reach the views.
            ViewExtensionsKt.setLayoutHeight(this.boundView0, height);
            ViewExtensionsKt.setLayoutHeight(this.boundView1, innerHeight);
            ViewExtensionsKt.setConstraintBias(this.boundView1, bias);
        }
        if ((8 & dirtyFlags) != 0) {
            // The listener is attached only on a full rebind (bit 8), since it depends on no
            // variable.
            this.boundView1.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 11) != 0) {
            ViewExtensionsKt.setViewSelected(this.navSwipe, selected);
            SpotlightBadgeBindings.setSpotlightSelected(this.spotlightBadge, selected);
        }
    }

    private NavSwipeBinding3(DataBindingComponent bindingComponent, View view, @Nullable Object[] objArr) {
        super(bindingComponent, view, 1, (ImageView) objArr[2], (SpotlightBadgeView) objArr[3]);
        this.boundView0 = (ConstraintLayout) objArr[0];
        this.boundView0.setTag(null);
        this.boundView1 = (ConstraintLayout) objArr[1];
        this.boundView1.setTag(null);
        this.navSwipe.setTag(null);
        this.spotlightBadge.setTag(null);
        setRootTag(view);
        // Built before invalidateAll so the first pass has a listener to attach; onViewClick never
        // reads its id of 1.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
}
