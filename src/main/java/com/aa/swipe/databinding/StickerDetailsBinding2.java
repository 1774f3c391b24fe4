package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction;
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsAction;
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsState;
import com.aa.swipe.sticker.details.viewmodel.StickerDetailsViewModel;
import com.aa.swipe.user.bindingadapters.UserBindingAdapters;
import com.elvodex.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds the sticker details layout to a StickerDetailsViewModel. Dirty bits are 0x1 for an
 * observed state change, 0x2 for a new view model and 0x4 for a full rebind from invalidateAll().
 * Texts, image and visibility rebind on any of these bits; click listeners and inset margins rebind
 * only on 0x4.
 */
public class StickerDetailsBinding2 extends StickerDetailsBinding implements ClickCallback.ClickListener {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Each key here is resolved as a view id into slots 11 to 13 of the 14-slot bindings array.
   * mapBindings fills slots 0 to 10 without this table.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    sViewsWithIds.put(2131363549, 11);
    sViewsWithIds.put(2131363402, 12);
    sViewsWithIds.put(2131362150, 13);
  }
  
  
  @NonNull
  private final ConstraintLayout mboundView0;
  
  private final android.view.View.OnClickListener mCallback43;
  private final android.view.View.OnClickListener mCallback42;
  private final android.view.View.OnClickListener mCallback41;
  
  /**
   * Every bit starts set, so hasPendingBindings() reports pending work. The constructor's call to
   * invalidateAll() then narrows the flags to 0x4.
   */
  private long mDirtyFlags = -1L;
  
  public StickerDetailsBinding2( DataBindingComponent bindingComponent,  @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  
  private StickerDetailsBinding2( DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field. Slot 0 is the state flow registered in executeBindings().
    super(bindingComponent, root, 1
              ,(Button) bindings[5]
              ,(ComposeView) bindings[13]
              ,(ImageView) bindings[2]
              ,(Button) bindings[6]
              ,(RecyclerView) bindings[10]
              ,(TextView) bindings[9]
              ,(TextView) bindings[7]
              ,(TextView) bindings[8]
              ,(NestedScrollView) bindings[3]
              ,(TextView) bindings[1]
              ,(ImageView) bindings[4]
              ,(View) bindings[12]
              ,(View) bindings[11]
             );
    // executeBindings() calls through mBindingComponent, so a missing component is rejected here
    // rather than during a later bind.
    ensureBindingComponentIsNotNull(UserBindingAdapters.class);

    // These calls clear the tags that mapBindings used to find the views.
    this.addToProfileButton.setTag(null);
    this.closeButton.setTag(null);
    this.exploreOtherStickersButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.profileSearchRecycler.setTag(null);
    this.profileSearchTitle.setTag(null);
    this.stickerDetailsBodyTitle.setTag(null);
    this.stickerDetailsDescription.setTag(null);
    this.stickerDetailsScrollview.setTag(null);
    this.stickerDetailsTitle.setTag(null);
    this.stickerImage.setTag(null);
    setRootTag(root);
    // listeners
    mCallback43 = new ClickCallback(this, 3);
    mCallback42 = new ClickCallback(this, 2);
    mCallback41 = new ClickCallback(this, 1);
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
      // This overwrites the flags instead of ORing them, so pending 0x1 and 0x2 bits are dropped.
      // Nothing is lost, because 0x4 also passes the 0x7 mask and rebinds everything those bits
      // cover.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the state flow. Any other slot is reported as unchanged.
        return onStateChanged((StateFlow<StickerDetailsState>) object, fieldId);
    }
    return false;
  }
  private boolean onStateChanged(StateFlow<StickerDetailsState> root_state, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the state dirty. Other ids return false and cause no rebind.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
      if (102 == variableId) {
          setViewModel((StickerDetailsViewModel) variable);
      } else {
          return false;
      }
      return true;
  }

  @Override
  public void setViewModel(StickerDetailsViewModel viewModel) {
    // Marking 0x2 makes the next executeBindings() call getState() again and re-register slot 0
    // against the new view model's flow.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }
  
  @Override
  public final void onViewClick(int sourceId, View view) {
    // The view model is read once. With none set, the click is dropped.
    MviViewModel viewModel = mViewModel;
    switch(sourceId) {
      // 1 is the close button, 2 is add-to-profile and 3 is explore-other-stickers, matching the
      // listeners wired in executeBindings().
      case 1: {
        if (viewModel != null) {
          viewModel.dispatchAction(StickerDetailsAction.CloseAction.INSTANCE);
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
          viewModel.dispatchAction(StickerBottomSheetAction.AddToProfileAction.INSTANCE);
        }
        break;
      }
      case 3: {
        if (viewModel != null) {
          viewModel.dispatchAction(StickerDetailsAction.GoToSearchAction.INSTANCE);
        }
        break;
      }
    }
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and cleared under the lock. Bits set while this pass runs remain for the
      // next pass, and hasPendingBindings() reports them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String stateGetValueHeadline = null;
        java.lang.String stateGetValueStickerUrl = null;
        StateFlow stateI = null;
        int stateProfileSearchVisibility = 0;
        java.lang.String stateGetValueTitle = null;
        java.lang.String stateAddToProfileText = null;
        java.lang.String stateDescription = null;
        boolean stateAddToProfileEnabled = false;
        MviViewModel viewModel = mViewModel;
        StickerDetailsState stateGetValue = null;

    // A null view model or null state value leaves the defaults in place. Texts and the image URL
    // become null, the button is disabled, and visibility is 0, which is View.VISIBLE.
    if ((dirtyFlags & 0x7L) != 0) {
      stateI = (viewModel) != (null) ? viewModel.getState() : (null);
      // This runs on every value pass, so slot 0 always follows the current view model's flow.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateI);
      stateGetValue = (stateI != null) ? (StickerDetailsState) stateI.getValue() : null;

      if(stateGetValue != null) {
        stateGetValueStickerUrl = stateGetValue.getStickerUrl();
        stateDescription = stateGetValue.getDescription();
        stateGetValueHeadline = stateGetValue.getHeadline();
        stateProfileSearchVisibility = stateGetValue.getProfileSearchVisibility();
        stateGetValueTitle = stateGetValue.getTitle();
        stateAddToProfileText = stateGetValue.getAddToProfileText();
        stateAddToProfileEnabled = stateGetValue.getAddToProfileEnabled();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addToProfileButton, stateAddToProfileText);
      this.addToProfileButton.setEnabled(stateAddToProfileEnabled);
      this.profileSearchRecycler.setVisibility(stateProfileSearchVisibility);
      this.profileSearchTitle.setVisibility(stateProfileSearchVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stickerDetailsBodyTitle, stateGetValueHeadline);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stickerDetailsDescription, stateDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stickerDetailsTitle, stateGetValueTitle);
      this.mBindingComponent.getUserBindingAdapters().loadImage(this.stickerImage, null, stateGetValueStickerUrl, null, null);
    }
    // This block runs only on the 0x4 pass, so listeners and insets are applied once per
    // invalidateAll() call and not on each state change. Both insets use the same dimension
    // resource.
    if ((dirtyFlags & 0x4L) != 0) {
      this.addToProfileButton.setOnClickListener(mCallback42);
      this.closeButton.setOnClickListener(mCallback41);
      this.exploreOtherStickersButton.setOnClickListener(mCallback43);
      ViewExtensionsKt.applyBottomInsetMarginToView(this.stickerDetailsScrollview, this.stickerDetailsScrollview.getResources().getDimension(2131166101), false);
      ViewExtensionsKt.applyTopInsetMargin(this.stickerDetailsTitle, this.stickerDetailsTitle.getResources().getDimension(2131166101));
    }
  }
}
