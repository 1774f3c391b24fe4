/*
 * Binds a gender capture screen's views to a CaptureGenderViewModel. The view model's state flow
 * drives the continue button, the two disclosure texts and the toggle's visibility; its
 * showOnProfile live data drives the switch, and the switch writes back into that live data.
 * setViewModel and onFieldChange only OR a bit into mDirtyFlags. executeBindings later takes and
 * clears those bits under the lock and reruns only the view updates whose mask overlaps them. A
 * continue click goes through a ClickCallback to onViewClick, which dispatches a SaveGender
 * action.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.aa.swipe.capturegender.model.CaptureGenderAction;
import com.aa.swipe.onboarding.gender.model.CaptureGenderState;
import com.aa.swipe.capturegender.view.CaptureGenderView;
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.elvodex.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;
import app.livedata.StatefulLiveData;

public class CaptureGenderBinding2 extends CaptureGenderBinding implements ClickCallback.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each entry puts the view found under the key number into the bindings slot given by the value;
   * slots 6, 7 and 8 are reached this way rather than by tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362221, 6);
    sViewsWithIds.put(2131362220, 7);
    sViewsWithIds.put(2131363067, 8);
  }
  // Writes the switch state back into viewModel.showOnProfile
  private InverseBindingListener myProfileSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
    // Registered by setListeners on a full rebind; a null view model or null live data drops the
    // change without effect.
    @Override
    public void onChange() {
      boolean callbackArg_0 = myProfileSwitch.isChecked();
      CaptureGenderViewModel viewModel = mViewModel;
      if (viewModel != null) {
        StatefulLiveData<Boolean> viewModelShowOnProfile = viewModel.getShowOnProfile();
        if (viewModelShowOnProfile != null) {
          viewModelShowOnProfile.setValue(callbackArg_0);
        }
      }
    }
  };
  @NonNull
  private final FrameLayout toggleContainer;
  @NonNull
  private final SwitchCompat myProfileSwitch;
  private final View.OnClickListener mCallback1;

  public CaptureGenderBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the 9 view slots once and passes the array to the private constructor, which casts each
    // slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CaptureGenderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields: slot 0 for the state flow and slot 1 for the
    // showOnProfile live data, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (TextView) bindings[4]
        , (CaptureGenderView) bindings[7]
        , (ConstraintLayout) bindings[6]
        , (Button) bindings[3]
        , (ProgressBar) bindings[8]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[5]
        );
    this.backgroundDisclosureText.setTag(null);
    this.continueBtn.setTag(null);
    this.toggleContainer = (FrameLayout) bindings[1];
    this.toggleContainer.setTag(null);
    this.myProfileSwitch = (SwitchCompat) bindings[2];
    this.myProfileSwitch.setTag(null);
    this.rootContainer.setTag(null);
    this.sensitiveDataDisclosure.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the listener exists when the first bind attaches it to the
    // continue button; callback id 1 comes back to onViewClick.
    mCallback1 = new ClickCallback(this, 1);
    // Replaces the all-ones initial flags with only bit 0x8; since 0x8 is inside every mask in
    // executeBindings, the first pass still updates every view.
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
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the registration slots; any other id returns false and marks nothing
    // dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelState((StateFlow<CaptureGenderState>) object, fieldId);
      case 1 :
        return onChangeCheckedState((StatefulLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelState(StateFlow<CaptureGenderState> ViewModelState, int fieldId) {
    // The flow observer reports field id 0 for each new value; other field ids are ignored and
    // request no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable CaptureGenderViewModel ViewModel) {
    // Stored before the dirty bit is set so the rebind reads the new value; a null view model
    // makes the next pass drop both observations and fall back to false for every bound value.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  public final void onViewClick(int callbackId, View callbackArg0) {
    MviViewModel viewModel = mViewModel;
    if (viewModel != null) {
      CaptureGenderAction.SaveGender.create(false);
      viewModel.dispatchAction(CaptureGenderAction.SaveGender.create(false));
    }
  }

  public final boolean onChangeCheckedState(StatefulLiveData<Boolean> CheckedState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x2 lies only inside masks 0xe and 0xf, so a showOnProfile change re-reads the
        // switch without touching the state-driven views.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are swapped to zero under the lock before anything is read, so a change arriving
    // during this pass sets fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CaptureGenderViewModel viewModel = mViewModel;
    boolean viewModelShowOnProfileValue = false;
    boolean viewModelStateContinueButtonEnabled = false;
    boolean viewModelStateShowMyProfileToggle = false;
    boolean viewModelStateShowSensitiveDataDisclosure = false;
    boolean showBackgroundDisclosure = false;

    // Mask 0xd is state, view model and full rebind; 0xe is showOnProfile, view model and full
    // rebind. Example: a state emission sets 0x1, and 0x1 & 0xd = 0x1 runs the state branch while
    // 0x1 & 0xe = 0 leaves the switch alone.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        StateFlow<CaptureGenderState> viewModelState = null;
        CaptureGenderState viewModelStateValue = null;
        if (viewModel != null) {
          viewModelState = viewModel.getState();
        }
        // Moves the slot 0 observer onto whatever flow the current view model returns.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
        if (viewModelState != null) {
          viewModelStateValue = viewModelState.getValue();
        }
        // Without a state value every flag stays false: the button is disabled and not clickable,
        // the toggle and sensitive disclosure are hidden and the background disclosure is shown.
        if (viewModelStateValue != null) {
          viewModelStateContinueButtonEnabled = viewModelStateValue.getContinueButtonEnabled();
          viewModelStateShowSensitiveDataDisclosure = viewModelStateValue.getShowSensitiveDataDisclosure();
          viewModelStateShowMyProfileToggle = viewModelStateValue.getShowMyProfileToggle();
        }
        // The two disclosure texts are exclusive, so exactly one shows for any state.
        showBackgroundDisclosure = !viewModelStateShowSensitiveDataDisclosure;
      }
      if ((dirtyFlags & 0xeL) != 0) {
        StatefulLiveData<Boolean> viewModelShowOnProfile = null;
        if (viewModel != null) {
          viewModelShowOnProfile = viewModel.getShowOnProfile();
        }
        updateLiveDataRegistration(1, viewModelShowOnProfile);
        // safeUnbox turns a null live data or null value into false.
        viewModelShowOnProfileValue = ViewDataBinding.safeUnbox(viewModelShowOnProfile != null ? viewModelShowOnProfile.getValue() : null);
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      ViewExtensionsKt.setVisible(this.backgroundDisclosureText, showBackgroundDisclosure);
      this.continueBtn.setEnabled(viewModelStateContinueButtonEnabled);
      // Sets the click callback and sets clickable to the same enabled flag, so a disabled button
      // also ignores clicks.
      ViewBindingAdapter.setOnClick(this.continueBtn, mCallback1, viewModelStateContinueButtonEnabled);
      ViewExtensionsKt.setVisible(this.toggleContainer, viewModelStateShowMyProfileToggle);
      ViewExtensionsKt.setVisible(this.sensitiveDataDisclosure, viewModelStateShowSensitiveDataDisclosure);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.myProfileSwitch, viewModelShowOnProfileValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Listeners depend on no variable, so they are set only on a full rebind; the null argument
      // means no extra checked-change listener beside the inverse one.
      CompoundButtonBindingAdapter.setListeners(this.myProfileSwitch, null, myProfileSwitchandroidCheckedAttrChanged);
    }
  }
  // dirty flags: 0x1L viewModel.state, 0x2L viewModel.showOnProfile, 0x4L viewModel, 0x8L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
