/*
 * Binds a prompt selection screen to a SelectPromptViewModel. The state flow sets the visibility
 * of the loading spinner and the prompt list, and a full rebind wires the close button and applies
 * inset margins to the list and the top bar. Dirty bits set by setViewModel and flow emissions are
 * taken under the lock in executeBindings, which runs only the blocks whose mask overlaps them. A
 * close click reaches onViewClick through a ClickCallback and dispatches CloseAction.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.prompts.selectprompt.model.SelectPromptAction;
import com.aa.swipe.prompts.selectprompt.model.SelectPromptState;
import com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel;
import com.elvodex.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class SelectPromptBinding2 extends SelectPromptBinding implements ClickCallback.ClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 5 to 8 are filled through these keys; slots 0 to 4 come from tagged views.
    sViewsWithIds.put(2131362192, 5);
    sViewsWithIds.put(2131363278, 6);
    sViewsWithIds.put(2131363274, 7);
    sViewsWithIds.put(2131363276, 8);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final View closeButton;
  private final View.OnClickListener mCallback1;

  public SelectPromptBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SelectPromptBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observed local field, slot 0, for the state flow.
    super(bindingComponent, root, 1
        , (ImageView) bindings[5]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[7]
        , (View) bindings[8]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.closeButton = (View) bindings[2];
    this.closeButton.setTag(null);
    this.progressBar.setTag(null);
    this.selectPromptRecyclerView.setTag(null);
    this.writtenPromptsTopBar.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the full rebind can attach it to the close button.
    mCallback1 = new ClickCallback(this, 1);
    // Leaves only bit 0x4; since 0x4 is inside mask 0x7, the first pass runs every block.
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
    // Only slot 0 is observed; any other id returns false and requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelState((StateFlow<SelectPromptState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelState(StateFlow<SelectPromptState> ViewModelState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only id 102 is handled; the cast throws ClassCastException for a variable of another type.
    if (102 == variableId) {
      setViewModel((SelectPromptViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable SelectPromptViewModel ViewModel) {
    // A null view model is allowed; the next pass then drops the flow observer and uses default
    // visibilities.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  public final void onViewClick(int callbackId, View callbackArg0) {
    // The callback id is not checked, as only callback 1 exists; without a view model the click is
    // ignored.
    MviViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.dispatchAction(SelectPromptAction.CloseAction.INSTANCE);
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
    // Both visibilities default to 0, View.VISIBLE, so with no view model or no state value the
    // spinner and the list are both shown.
    int selectPromptVisibility = 0;
    int loadingSpinnerVisibility = 0;

    if ((dirtyFlags & 0x7L) != 0) {
      StateFlow viewModelState = null;
      SelectPromptState viewModelStateValue = null;
      if (viewModel != null) {
        viewModelState = viewModel.getState();
      }
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
      if (viewModelState != null) {
        viewModelStateValue = (SelectPromptState) viewModelState.getValue();
      }
      if (viewModelStateValue != null) {
        selectPromptVisibility = viewModelStateValue.getSelectPromptVisibility();
        loadingSpinnerVisibility = viewModelStateValue.getLoadingSpinnerVisibility();
      }
    }
    // The click listener and inset margins depend on no variable, so state changes do not reapply
    // them; both margins read the same dimension.
    if ((dirtyFlags & 0x4L) != 0) {
      this.closeButton.setOnClickListener(mCallback1);
      ViewExtensionsKt.applyBottomInsetMarginToView(this.selectPromptRecyclerView, this.selectPromptRecyclerView.getResources().getDimension(2131166101), false);
      ViewExtensionsKt.applyTopInsetMargin(this.writtenPromptsTopBar, this.writtenPromptsTopBar.getResources().getDimension(2131166101));
    }
    // Runs after the full-rebind block in the same pass; a state emission sets 0x1, and 0x1 & 0x7
    // updates only these two visibilities.
    if ((dirtyFlags & 0x7L) != 0) {
      this.progressBar.setVisibility(loadingSpinnerVisibility);
      this.selectPromptRecyclerView.setVisibility(selectPromptVisibility);
    }
  }
  // dirty flags: 0x1L viewModel.state, 0x2L viewModel, 0x4L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
