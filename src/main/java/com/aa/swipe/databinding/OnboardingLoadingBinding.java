/*
 * Binds a loading screen to CreateUserViewModel through two observed flows. The state flow drives
 * the loading view's visibility, and a Boolean flow is passed on when the content panel's
 * window-inset padding is applied. Dirty bits are 0x1 for a state emission, 0x2 for a Boolean flow
 * emission, 0x4 for a new view model and 0x8 for full invalidation. executeBindings masks with 0xD
 * for the loading update and 0xE for the padding update, so each flow emission touches only its
 * own view.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.createuser.model.CreateUserState;
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel;
import com.elvodex.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class OnboardingLoadingBinding extends CreateUserBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // With no id map, mapBindings finds all three views by layout tag; slot 0 is the root
    // FrameLayout kept here, and slots 1 and 2 go to the parent.
    sViewsWithIds = null;
  }

  public OnboardingLoadingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private OnboardingLoadingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2, (FrameLayout)bindings[1], (LinearLayout)bindings[2]);
    this.contentPanel.setTag(null);
    FrameLayout frameLayout = (FrameLayout)bindings[0];
    this.mboundView0 = frameLayout;
    frameLayout.setTag(null);
    this.onboardingLoading.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 1 is the Boolean flow and 0 the state flow, matching the indexes registered in
    // executeBindings.
    switch (localFieldId) {
      case 1:
        return onLoadingFlagChanged((MutableStateFlow<Boolean>)object, fieldId);
      case 0:
        return onStateChanged((StateFlow<CreateUserState>)object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (102 == variableId) {
      setViewModel((CreateUserViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(CreateUserViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  public final boolean onLoadingFlagChanged(MutableStateFlow<Boolean> paramMutableStateFlow, int fieldId) {
    // Field id 0 sets the padding bit 0x2; other ids leave the mask unchanged and return false.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  private boolean onStateChanged(StateFlow<CreateUserState> paramStateFlow, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    int i = 0;
    boolean shouldHidePaddings = false;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CreateUserViewModel viewModel = this.mViewModel;
    // Example: a state emission leaves 0x1, which passes 0xD but not 0xE, so only the loading
    // visibility is recomputed and set.
    if ((0xFL & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0xDL) != 0L) {
        StateFlow<CreateUserState> state = (viewModel != null) ? viewModel.getState() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
        CreateUserState createUserState = (state != null) ? state.getValue() : null;
        if (createUserState != null)
          i = createUserState.getLoadingVisible();
      }
      if ((dirtyFlags & 0xEL) != 0L) {
        MutableStateFlow<Boolean> mutableStateFlow = (viewModel != null) ? viewModel.getShouldHidePaddings() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, mutableStateFlow);
        // safeUnbox turns a null model or null flow value into false before it reaches the padding
        // call.
        shouldHidePaddings = ViewDataBinding.safeUnbox((mutableStateFlow != null) ? mutableStateFlow.getValue() : null);
      }
    }
    if ((0xEL & dirtyFlags) != 0L) {
      View view = this.contentPanel;
      ViewExtensionsKt.applyWindowInsetsPadding(view, view.getResources().getDimension(2131166101), true, shouldHidePaddings);
    }
    // A null model or value leaves i at 0, so the loading view is then set to View.VISIBLE.
    if ((dirtyFlags & 0xDL) != 0L)
      this.onboardingLoading.setVisibility(i);
  }
}
