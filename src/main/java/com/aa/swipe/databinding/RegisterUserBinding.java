/*
 * Binds a register screen's error, progress, retry, success and verifying views to a
 * RegisterUserViewModel's state flow. setViewModel and flow emissions OR bits into mDirtyFlags.
 * executeBindings takes and clears those bits under the lock and applies visibilities and
 * onboarding fonts from the current state. On a full rebind it also applies text styles, the
 * progress dot setup and a retry click that dispatches a Retry action. The binding component must
 * supply both an OnboardingHelper and a view binding adapter.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.registeruser.model.RegisterUserAction;
import com.aa.swipe.registeruser.model.RegisterUserState;
import com.elvodex.registeruser.viewmodel.RegisterUserViewModel;
import com.elvodex.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;
import progress.ProgressBindingAdapter;
import app.di6.OnboardingHelper;

public class RegisterUserBinding extends RegisterVerifyBinding implements ClickCallback.ClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 7 is the only view reached through this key rather than by tag.
    sViewsWithIds.put(2131363074, 7);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  private final View.OnClickListener mCallback1;

  public RegisterUserBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RegisterUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observed local field, slot 0, holding the view model's state flow.
    super(bindingComponent, root, 1
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[7]
        , (Button) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Fails at construction when no binding component is set, because executeBindings calls the
    // component's helpers on every state update.
    ensureBindingComponentIsNotNull(OnboardingHelper.class);
    this.errorText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressCircle.setTag(null);
    this.progressDot.setTag(null);
    this.retryButton.setTag(null);
    this.successText.setTag(null);
    this.verifyingText.setTag(null);
    setRootTag(root);
    // Set before invalidateAll so the listener exists when the full rebind attaches it to the
    // retry button.
    mCallback1 = new ClickCallback(this, 1);
    // Leaves only bit 0x4, which is inside mask 0x7, so the first pass runs both the state block
    // and the full-rebind block.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered; any other local field id returns false and requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelState((StateFlow<RegisterUserState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelState(StateFlow<RegisterUserState> ViewModelState, int fieldId) {
    // Field id 0 is what the flow observer reports per emission; other ids change nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable RegisterUserViewModel ViewModel) {
    // A null view model is accepted; the next pass then drops the slot 0 observer and uses default
    // values.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 102 is handled; the cast throws ClassCastException for a value of another
    // type, and any other id returns false.
    if (102 == variableId) {
      setViewModel((RegisterUserViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void onViewClick(int callbackId, View callbackArg0) {
    // The callback id is ignored since only callback 1 exists; with no view model a click does
    // nothing.
    MviViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.dispatchAction(RegisterUserAction.Retry.INSTANCE);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MviViewModel viewModel = mViewModel;
    int viewModelStateCreatingAccountVisibility = 0;
    int viewModelStateProgressVisibility = 0;
    int viewModelStateRetryButtonVisibility = 0;
    int viewModelStateSuccessVisibility = 0;
    boolean viewModelStateOnboardingFontUpdatesEnabled = false;
    int viewModelStateErrorVisibility = 0;

    // Mask 0x7 covers state, view model and full rebind, so any dirty bit re-reads the state.
    if ((dirtyFlags & 0x7L) != 0) {
      StateFlow viewModelState = null;
      RegisterUserState viewModelStateValue = null;
      if (viewModel != null) {
        viewModelState = viewModel.getState();
      }
      // Moves the slot 0 observer to the current view model's flow, or drops it when there is
      // none.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
      if (viewModelState != null) {
        viewModelStateValue = (RegisterUserState) viewModelState.getValue();
      }
      // Without a state value every visibility stays 0, which is View.VISIBLE, so all these views
      // show and the fonts are applied with the flag false.
      if (viewModelStateValue != null) {
        viewModelStateErrorVisibility = viewModelStateValue.getErrorVisibility();
        viewModelStateProgressVisibility = viewModelStateValue.getProgressVisibility();
        viewModelStateCreatingAccountVisibility = viewModelStateValue.getCreatingAccountVisibility();
        viewModelStateSuccessVisibility = viewModelStateValue.getSuccessVisibility();
        viewModelStateOnboardingFontUpdatesEnabled = viewModelStateValue.getOnboardingFontUpdatesEnabled();
        viewModelStateRetryButtonVisibility = viewModelStateValue.getRetryButtonVisibility();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.errorText.setVisibility(viewModelStateErrorVisibility);
      // Fonts are reapplied to the three texts on each state change because the enabled flag comes
      // from state.
      this.mBindingComponent.getOnboardingHelper().applyOnboardingFont(this.errorText, viewModelStateOnboardingFontUpdatesEnabled, false, false);
      this.progressCircle.setVisibility(viewModelStateProgressVisibility);
      this.progressDot.setVisibility(viewModelStateProgressVisibility);
      this.retryButton.setVisibility(viewModelStateRetryButtonVisibility);
      this.successText.setVisibility(viewModelStateSuccessVisibility);
      this.mBindingComponent.getOnboardingHelper().applyOnboardingFont(this.successText, viewModelStateOnboardingFontUpdatesEnabled, false, false);
      this.verifyingText.setVisibility(viewModelStateCreatingAccountVisibility);
      this.mBindingComponent.getOnboardingHelper().applyOnboardingFont(this.verifyingText, viewModelStateOnboardingFontUpdatesEnabled, false, false);
    }
    // Only a full rebind runs this block, since none of these calls depends on a variable; a state
    // change alone leaves text styles, the progress dot and the retry listener as they were.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.errorText, false);
      ProgressBindingAdapter.bind(this.progressDot, 45);
      ViewExtensionsKt.setDebouncedClickListener(this.retryButton, mCallback1);
      this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.successText, false);
      this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.verifyingText, false);
    }
  }
  // dirty flags: 0x1L viewModel.state, 0x2L viewModel, 0x4L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
