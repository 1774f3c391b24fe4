/*
 * Connects a roots capture screen to CaptureRootsViewModel. executeBindings copies the model's
 * current CaptureRootsState into the progress bar visibility, the continue button's enabled flag
 * and the roots field, and three debounced click callbacks dispatch actions back to the model. A
 * bit mask records pending work: 0x1 for a state emission, 0x2 for a new view model and 0x4 for
 * full invalidation. executeBindings uses that mask to decide which views to touch.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.captureroots.model.CaptureRootsAction;
import com.aa.swipe.captureroots.model.CaptureRootsState;
import com.aa.swipe.captureroots.vm.CaptureRootsViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption;
import com.elvodex.util.ViewExtensionsKt;

import java.util.List;

import bindingadapter.ViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;
import roots.RootsBindingAdapter;

public class CaptureRootsBinding2 extends CaptureRootsBinding implements ClickCallback.ClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final View.OnClickListener mCallback203;

  private final View.OnClickListener mCallback201;

  private final View.OnClickListener mCallback202;

  static {
    sIncludes = null;
    // Two views are found by id into slots 6 and 7; the other six come from layout tags, which the
    // constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363214, 6);
    sViewsWithIds.put(2131363416, 7);
  }

  public CaptureRootsBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CaptureRootsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ProgressBar)bindings[3], (TextView)bindings[1], (ConstraintLayout)bindings[0], (Button)bindings[4], (TextView)bindings[2], (ConstraintLayout)bindings[6], (TextView)bindings[5], (TextView)bindings[7]);
    // Requires a binding component that supplies ViewBindingAdapter, which executeBindings uses to
    // style the prompt.
    ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
    this.progressIndicator.setTag(null);
    this.prompt.setTag(null);
    this.rootContainer.setTag(null);
    this.rootsContinueButton.setTag(null);
    this.rootsEditText.setTag(null);
    this.rootsSkipButton.setTag(null);
    setRootTag(root);
    this.mCallback203 = new ClickCallback(this, 3);
    this.mCallback201 = new ClickCallback(this, 1);
    this.mCallback202 = new ClickCallback(this, 2);
    // Replaces the initial all-ones mask with bit 0x4, which alone still selects every update in
    // executeBindings.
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
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0)
      return onStateChanged((StateFlow<CaptureRootsState>)object, fieldId);
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (103 != variableId) return false;
    setViewmodel((CaptureRootsViewModel) variable);
    return true;
  }

  @Override
  public void setViewmodel(CaptureRootsViewModel ViewModel) {
    this.mViewmodel = ViewModel;
    synchronized (this) {
      // Bit 0x2 makes the next bind read showSkip and register the new model's state flow.
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }

  private boolean onStateChanged(StateFlow<CaptureRootsState> paramStateFlow, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onViewClick(int sourceId, View callbackArg_0) {
    MviViewModel mviViewModel;
    // Source 1 is the roots field, 2 the continue button and 3 the skip button, per the wiring in
    // executeBindings; a tap is dropped while no view model is set.
    switch (sourceId) {
      case 3:
        mviViewModel = this.mViewmodel;
        if (mviViewModel != null)
          mviViewModel.dispatchAction(CaptureRootsAction.SkipButtonSelected.INSTANCE);
        break;
      case 2:
        mviViewModel = this.mViewmodel;
        if (mviViewModel != null)
          mviViewModel.dispatchAction(CaptureRootsAction.ContinueCtaSelected.INSTANCE);
        break;
      case 1:
        mviViewModel = this.mViewmodel;
        if (mviViewModel != null)
          mviViewModel.dispatchAction(CaptureRootsAction.DisplayRootsSelected.INSTANCE);
        break;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copying then clearing the mask under the lock lets changes that arrive during this pass set
    // new bits for the next pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CaptureRootsViewModel viewModel = this.mViewmodel;
    long flag = dirtyFlags & 0x7L;
    boolean continueCtaEnabled = false;
    boolean showSkip = false;
    List<ProfileSettingOption> roots = null;
    int i = 0;
    if (flag != 0L) {
      // On a state-only change showSkip stays false, but the skip visibility is applied only under
      // 0x6, so the button keeps its last state.
      if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
        showSkip = viewModel.getShowSkip();
      }
      StateFlow<CaptureRootsState> state = (viewModel != null) ? viewModel.getState() : null;
      // Moves observed field 0 to the current model's state flow, or stops observing when the
      // model is null.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
      CaptureRootsState value = (state != null) ? state.getValue() : null;
      // With no model or no value, the defaults apply: visibility 0 (View.VISIBLE), continue
      // disabled and a null roots list.
      if (value != null) {
        continueCtaEnabled = value.getContinueCtaEnabled();
        i = value.getLoadingVisibility();
        roots = value.getRoots();
      }
    }
    if (flag != 0L) {
      this.progressIndicator.setVisibility(i);
      this.rootsContinueButton.setEnabled(continueCtaEnabled);
      RootsBindingAdapter.setRoots(this.rootsEditText, roots);
    }
    // Only full invalidation, as on the first bind, attaches the click listeners and the prompt
    // style, so state emissions never reattach them.
    if ((0x4L & dirtyFlags) != 0L) {
      this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.prompt, false);
      ViewExtensionsKt.setDebouncedClickListener(this.rootsContinueButton, this.mCallback202);
      ViewExtensionsKt.setDebouncedClickListener(this.rootsEditText, this.mCallback201);
      ViewExtensionsKt.setDebouncedClickListener(this.rootsSkipButton, this.mCallback203);
    }
    if ((dirtyFlags & 0x6L) != 0L)
      ViewExtensionsKt.setVisibleOrHide(this.rootsSkipButton, showSkip);
  }
}
