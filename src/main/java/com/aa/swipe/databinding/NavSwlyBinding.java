/*
 * Drives one navigation tab: its selected state, a badge counter, label-dependent sizing and a
 * click that navigates. Dirty bits mean: 1 for the counter LiveData changed, 2 for the nav flow
 * state changed, 4 for the view model set, 8 for labels toggled and 16 for full invalidation.
 * Setters and observer callbacks OR in bits and request a rebind. executeBindings then tests masks
 * (21 for the counter, 22 for the selection, 24 for the layout) so that only the affected views
 * are rebuilt. Registering the LiveData and StateFlow as local fields 0 and 1 is what routes their
 * changes back through onFieldChange.
 */
package com.aa.swipe.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import affinity.AffinityCounts;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.nav.NavFlowState;
import com.aa.swipe.nav.NavViewModel;
import com.app.swipe.nav.option.NavItemBase;
import com.elvodex.util.ViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;
import com.app.swipe.nav.option.NavMenuItem;

public class NavSwlyBinding extends SwlyBinding implements ClickCallback.ClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ConstraintLayout mboundView1;

  /**
   * Built once in the constructor and attached to the root only on a full rebind (bit 16).
   */
  private final View.OnClickListener mCallback10;

  private long mDirtyFlags;

  public NavSwlyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NavSwlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves observer slots for the counter LiveData (0) and the nav
    // StateFlow (1).
    super(bindingComponent, root, 2, (ImageView)bindings[2], (TextView)bindings[3]);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout)bindings[1];
    this.mboundView1.setTag(null);
    this.navSwly.setTag(null);
    this.swlyBadgeCounter.setTag(null);
    this.setRootTag(root);
    // Source id 1 is what onViewClick receives. It ignores the id because this is the only
    // callback.
    this.mCallback10 = new ClickCallback(this, 1);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 16 is in every mask tested in executeBindings, so a full invalidation rebuilds all the
      // views.
      this.mDirtyFlags = 16L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // local field 0 observes the counts LiveData, 1 the nav flow
    switch (localFieldId) {
      case  0:
        return onTitleChanged((LiveData<AffinityCounts>) variable, fieldId);
      case  1:
        return onNavOptionsChanged((StateFlow<NavFlowState>) variable, fieldId);
    }
    return false;
  }

  public final boolean onTitleChanged(LiveData<AffinityCounts> title, int fieldId) {
    // Only fieldId 0 counts as a change. It sets bit 1 so that the counter branch (mask 21) runs
    // again; any other id returns false and nothing is marked.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onNavOptionsChanged(StateFlow<NavFlowState> navOptions, int fieldId) {
    // This mirrors onTitleChanged but sets bit 2, which the selection branch (mask 22) tests.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLabelsEnabled(boolean labelsEnabled) {
    this.mLabelsEnabled = labelsEnabled;
    synchronized (this) {
      this.mDirtyFlags |= 8L;
    }
    this.notifyPropertyChanged(39);
    // Setting labels sets bit 8, which only the layout branch (mask 24) tests, so the counter and
    // selection are not recomputed.
    super.requestRebind();
  }

  @Override
  public void setNavViewModel(NavViewModel navViewModel) {
    this.mNavViewModel = navViewModel;
    synchronized (this) {
      // Bit 4 is in masks 21 and 22, so a new view model re-registers both observers. For example,
      // flags 4 give 4 & 21 = 4 and 4 & 22 = 4, but 4 & 24 = 0, so the sizing is skipped.
      this.mDirtyFlags |= 4L;
    }
    this.notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    NavViewModel navViewModel = this.mNavViewModel;
    boolean labelsEnabled = this.mLabelsEnabled;
    String swlyUiModelGetCountTextOrEmpty = null;
    boolean swlyUiModelGetCountTextOrEmptyIsEmpty= false;
    boolean viewSelectedViewModelNavFlowValueItemMatchesNavOptionSwlyNavItemINSTANCE= false;
    // Mask 23 is 16+4+2+1: any change that touches the counter or the selection.
    if ((dirtyFlags & 23L) != 0L) {
      if ((dirtyFlags & 21L) != 0L) {
        LiveData<String> textViewSelectedViewModelSwlyCountsData = null;
        if(navViewModel != null) {
          textViewSelectedViewModelSwlyCountsData = navViewModel.getSwlyCounterLiveData();
        }
        // Swaps the observer in slot 0 to the current LiveData, or drops it when that is null, so
        // later emissions arrive as onFieldChange(0, ...).
        this.updateLiveDataRegistration(0, textViewSelectedViewModelSwlyCountsData);
        String swlyUiModel = null;
        if(textViewSelectedViewModelSwlyCountsData != null) {
          swlyUiModel = textViewSelectedViewModelSwlyCountsData.getValue();
        }
        if(swlyUiModel != null) {
          swlyUiModelGetCountTextOrEmpty = swlyUiModel;
        }
        if(swlyUiModelGetCountTextOrEmpty != null) {
          swlyUiModelGetCountTextOrEmptyIsEmpty = swlyUiModelGetCountTextOrEmpty.isEmpty();
        }
        // This flag becomes the badge visibility: "5" gives true, and "" gives false. When the
        // LiveData or its value is null, the isEmpty check never runs, so the flag ends up true
        // with null text.
        swlyUiModelGetCountTextOrEmptyIsEmpty = !swlyUiModelGetCountTextOrEmptyIsEmpty;
      }
      if ((dirtyFlags & 22L) != 0L) {
        StateFlow<NavFlowState> viewSelectedViewModelNavFlow = null;
        if(navViewModel != null) {
          viewSelectedViewModelNavFlow = navViewModel.getNavFlow();
        }
        // Slot 1 tracks the StateFlow the same way, so new nav states come back as
        // onFieldChange(1, ...) and set bit 2.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewSelectedViewModelNavFlow);
        NavFlowState viewSelectedViewModelNavFlowValue = null;
        if(viewSelectedViewModelNavFlow != null) {
          viewSelectedViewModelNavFlowValue = viewSelectedViewModelNavFlow.getValue();
        }
        NavMenuItem item = null;
        if(viewSelectedViewModelNavFlowValue != null) {
          item = viewSelectedViewModelNavFlowValue.getItem();
        }
        if(item != null) {
          // Selection is decided by comparing ids. A null view model, flow, state or item leaves
          // it false, so the tab shows as not selected.
          viewSelectedViewModelNavFlowValueItemMatchesNavOptionSwlyNavItemINSTANCE=item.getId() == NavItemBase.SwlyNavItem.INSTANCE.getId();
        }
      }
    }
    float layoutGuidelineEnd = 0.0F;
    float layoutWidth = 0.0F;
    float layoutHeight = 0.0F;
    // With labels on, the values are the 48 size dimension, -2 and a bias of 1.0. With labels off,
    // they are the 32 size dimension, 0 and 0.5.
    if ((dirtyFlags & 24L) != 0L) {
      if ((dirtyFlags & 24L) != 0L) {
        if (labelsEnabled) {
          dirtyFlags |= 1344L;
        } else {
          dirtyFlags |= 672L;
        }
      }
      if (labelsEnabled) {
        layoutGuidelineEnd = -2.0F;
      }
      if (labelsEnabled) {
        layoutWidth = this.mboundView0.getResources().getDimension(com.aa.swipe.R.dimen.SwipeNavSize_48);
      } else {
        layoutWidth = this.mboundView0.getResources().getDimension(com.aa.swipe.R.dimen.SwipeNavSize_32);
      }
      if (labelsEnabled) {
        layoutHeight = 1.0F;
      } else {
        layoutHeight = 0.5F;
      }
    }
    if ((dirtyFlags & 24L) != 0L) {
      // These four calls apply the label-dependent values computed above to the root and the inner
      // container.
      ViewExtensionsKt.setLayoutHeight(this.mboundView0, layoutWidth);
      ViewExtensionsKt.setLayoutWidth(this.mboundView1, layoutGuidelineEnd);
      ViewExtensionsKt.setLayoutHeight(this.mboundView1, layoutGuidelineEnd);
      ViewExtensionsKt.setConstraintBias(this.mboundView1, layoutHeight);
    }
    if ((dirtyFlags & 16L) != 0L) {
      this.mboundView0.setOnClickListener(this.mCallback10);
    }
    if ((dirtyFlags & 22L) != 0L) {
      ViewExtensionsKt.setViewSelected(this.navSwly, viewSelectedViewModelNavFlowValueItemMatchesNavOptionSwlyNavItemINSTANCE);
    }
    if ((dirtyFlags & 21L) != 0L) {
      // The visibility flag and the text come from the same counter value, so they always change
      // together under mask 21.
      ViewExtensionsKt.setVisibleOrHide(this.swlyBadgeCounter, swlyUiModelGetCountTextOrEmptyIsEmpty);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swlyBadgeCounter, swlyUiModelGetCountTextOrEmpty);
    }
  }

  // navigates to the SWLY nav item when the root is clicked
  @Override
  public final void onViewClick(int sourceId, View callbackArg_0) {
    NavViewModel navViewModel = this.mNavViewModel;
    if(navViewModel != null) {
        NavItemBase swlyNavItem = NavItemBase.SwlyNavItem.INSTANCE;
              if(swlyNavItem != null) {
                  int swlyNavItemId = swlyNavItem.getId();
                      if(callbackArg_0 != null) {
                          Context callbackArg_0C = callbackArg_0.getContext();
                          navViewModel.navigateWithDefaults(swlyNavItemId, callbackArg_0C, null);
                      }
              }
    }
  }
}
