/*
 * Binds the profile-visibility settings row. It observes two state flows from the settings view
 * model, a private-mode flag and the user's visibility, and shows them through a title, a switch,
 * an icon and two text views. Changes arrive as dirty bits: setViewModel sets one, and
 * onFieldChange sets one for each flow. executeBindings takes the bits and clears them under the
 * lock, reads the flows and writes only the views whose inputs changed. User input flows back
 * through callback objects to onViewClick and onChecked, which dispatch SettingsAction values to
 * the view model.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapter.ViewBindingAdapter;

import com.aa.swipe.generated.callback.CheckedChangeCallback;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.network.domains.profile.model.ProfileVisibility;
import com.aa.swipe.profile.filters.viewmodel.ProfileFiltersViewModel;
import com.aa.swipe.settings2.model.SettingsAction;
import com.aa.swipe.settings2.vm.SettingsViewModel;
import com.elvodex.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * sectionLayout, showMeSectionDescription, showMeSectionValue and both view model fields come from
 * ShowMeSectionBinding, whose constructor receives the views at bindings indices 0, 2 and 3.
 */
public class SettingsProfileVisibilityBinding extends ShowMeSectionBinding implements ClickCallback.ClickListener, CheckedChangeCallback.CheckedChangeListener {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final TextView showMeSectionTitle;
   @NonNull
   private final Switch showMeToggle;
   @NonNull
   private final ImageView privateModeIcon;
   private final View.OnClickListener sectionClickCallback;
   private final CompoundButton.OnCheckedChangeListener toggleCheckedCallback;
   /**
    * Bits of pending work, always read and written under the object lock. The constructor's
    * invalidateAll replaces the initial -1 with 16, the full-rebind bit.
    */
   private long mDirtyFlags = -1L;

   public SettingsProfileVisibilityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings collects 6 views into the array that the private constructor indexes.
      // sIncludes and sViewsWithIds are null, so no included layouts or id-only views are mapped.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Stays true from invalidateAll until the first executeBindings clears the 16 it left.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, because 16 alone forces every block of executeBindings: 16 is
         // part of the masks 27, 25 and 26 and is tested on its own.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Any other id returns false so the caller can tell this layout has no such variable.
      if (79 == variableId) {
         setShowProfileFiltersViewModel((ProfileFiltersViewModel) variable);
      }
      else if (102 == variableId) {
         setViewModel((SettingsViewModel) variable);
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot given to updateStateFlowRegistration: 0 for the private-mode flow
      // and 1 for the visibility flow.
      switch (localFieldId) {
         case 0:
            return this.onChangeShowMeToggle((MutableStateFlow<Boolean>)object, fieldId);
         case 1:
            return this.onChangeVisibility((MutableStateFlow<ProfileVisibility>)object, fieldId);
         default:
            return false;
      }
   }

   @Override
   public void setShowProfileFiltersViewModel(ProfileFiltersViewModel showProfileFiltersViewModel) {
      this.mShowProfileFiltersViewModel = showProfileFiltersViewModel;
   }

   @Override
   public void setViewModel(SettingsViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      // Bit 8 is in masks 25 and 26, so a new view model makes the next pass re-read and
      // re-register both flows.
      this.notifyPropertyChanged(102);
      super.requestRebind();
   }

   public final boolean onChangeShowMeToggle(MutableStateFlow<Boolean> flow, int fieldId) {
       // Only field id 0 marks the flow dirty. Any other id is ignored and returns false.
       if (fieldId != 0) {
           return false;
       } else {
           synchronized (this) {
               this.mDirtyFlags |= 1L;
           }
           return true;
       }
   }

   private boolean onChangeVisibility(MutableStateFlow<ProfileVisibility> flow, int fieldId) {
      switch (fieldId) {
         case 0:
            synchronized(this) {
               this.mDirtyFlags |= 2L;
            }

            return true;
         default:
            return false;
      }
   }

   @Override
   public final void onViewClick(int sourceId, View view) {
      // Reads mViewModel at click time, so a click before any view model is set is dropped.
      // sourceId is ignored because only one click callback exists.
      MviViewModel vm = this.mViewModel;
      if (vm != null) {
         vm.dispatchAction(SettingsAction.ProfileVisibilityClicked.INSTANCE);
      }
   }

   @Override
   public final void onChecked(int sourceId, CompoundButton compound, boolean checked) {
      // The switch's new checked state becomes the value carried by ShowMeToggleChanged.
      MviViewModel vm = this.mViewModel;
      if (vm != null) {
         new SettingsAction.ShowMeToggleChanged(checked);
         vm.dispatchAction(new SettingsAction.ShowMeToggleChanged(checked));
      }
   }

   @Override
   public void executeBindings() {
      long dirty;
      synchronized(this) {
         // Copying and clearing under the lock means a change that arrives during the pass sets
         // fresh bits for another pass instead of being lost.
         dirty = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      MutableStateFlow<ProfileVisibility> userVisibilityFlow = null;
      MutableStateFlow<Boolean> privateModeFlow = null;
      boolean privateModeEnabled = false;
      boolean showMeToggleVisible = false;
      boolean visibilityProfile = false;
      // dirty bits: 1 private mode flow, 2 visibility flow, 8 view model, 16 full rebind
      long dirtyShowMe = dirty & 27L;

      String showMeTitle = null;
      if (dirtyShowMe != 0) {
         // Example: after setViewModel alone, dirty is 8, so 8 & 25 and 8 & 26 are both nonzero
         // and both flows are re-registered. After only the visibility flow emits, dirty is 2, so
         // only the second block runs.
         long dirtyPm = dirty & 25L;
         if (dirtyPm != 0L) {
            SettingsViewModel vm = this.mViewModel;
            if (vm != null) {
               privateModeFlow = vm.isPrivateModeFeatureEnabled();
            }

            // Swaps the flow observed in slot 0 for the current one, so later emissions reach
            // onFieldChange with localFieldId 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, privateModeFlow);
            // safeUnbox turns a missing flow or a null value into false.
            privateModeEnabled = ViewDataBinding.safeUnbox(privateModeFlow != null ? privateModeFlow.getValue() : null);
            if (dirtyPm != 0L) {
               dirty |= privateModeEnabled ? 64L : 32L;
            }

            // The title text depends only on privateModeEnabled, choosing between two string
            // resources.
            showMeTitle = this.showMeSectionTitle.getResources().getString(privateModeEnabled ? 2131953500 : 2131953767);
            showMeToggleVisible = ViewDataBinding.safeUnbox(!privateModeEnabled);
         }

         if ((dirty & 26L) != 0L) {
            SettingsViewModel vm = this.mViewModel;
            if (vm != null) {
               userVisibilityFlow = vm.getUserVisibility();
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, userVisibilityFlow);
            ProfileVisibility existingVisibility = userVisibilityFlow != null ? userVisibilityFlow.getValue() : null;
            // Any value other than Visible, including null from a missing view model or flow,
            // leaves the switch unchecked.
            visibilityProfile = existingVisibility == ProfileVisibility.Visible;
         }
      }

      // Uses the same mask as the private-mode block, so showMeTitle is written only when it was
      // just computed. With dirty 2 alone this block is skipped and the title is not cleared to
      // null.
      if ((dirty & 25L) != 0L) {
         TextViewBindingAdapter.setText(this.showMeSectionTitle, showMeTitle);
         // The toggle and description are visible exactly when private mode is off, and the icon
         // and value text exactly when it is on, so the two pairs never show together.
         ViewExtensionsKt.setVisibleOrHide(this.showMeToggle, showMeToggleVisible);
         ViewExtensionsKt.setVisibleOrHide(this.privateModeIcon, privateModeEnabled);
         ViewExtensionsKt.setVisibleOrHide(this.showMeSectionDescription, showMeToggleVisible);
         ViewExtensionsKt.setVisibleOrHide(this.showMeSectionValue, privateModeEnabled);
      }

      if ((dirty & 16L) != 0L) {
         // Styles and listeners are applied only on a bit-16 pass, which the constructor's
         // invalidateAll guarantees for the first pass.
         mBindingComponent.getViewBindingAdapter().applyTextStyle(this.showMeSectionTitle, false);
         CompoundButtonBindingAdapter.setListeners(this.showMeToggle, this.toggleCheckedCallback, null);
         mBindingComponent.getViewBindingAdapter().applyIconStyle(this.privateModeIcon, false);
         this.sectionLayout.setOnClickListener(this.sectionClickCallback);
      }

      if ((dirty & 26L) != 0L) {
         // This follows listener setup in the same pass. A changed checked state can therefore
         // reach onChecked and dispatch ShowMeToggleChanged.
         CompoundButtonBindingAdapter.setChecked(this.showMeToggle, visibilityProfile);
      }

   }

   static {
      sIncludes = null;
      sViewsWithIds = null;
   }

   private SettingsProfileVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Field count 2 matches the two flow slots, 0 and 1.
      super(bindingComponent, root, 2, (LinearLayout)bindings[0], (TextView)bindings[2], (TextView)bindings[3]);
      // Fails early if the binding component cannot supply the ViewBindingAdapter that
      // executeBindings uses for text and icon styles.
      this.ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
      this.showMeSectionTitle = (TextView) bindings[1];
      // Clearing the tags removes the markers that mapBindings used to find these views.
      this.showMeSectionTitle.setTag(null);
      this.showMeToggle = (Switch) bindings[4];
      this.showMeToggle.setTag(null);
      this.privateModeIcon = (ImageView) bindings[5];
      this.privateModeIcon.setTag(null);
      this.sectionLayout.setTag(null);
      this.showMeSectionDescription.setTag(null);
      this.showMeSectionValue.setTag(null);
      this.setRootTag(root);
      // Ids 1 and 2 come back as sourceId, which onViewClick and onChecked do not read.
      this.sectionClickCallback = new ClickCallback(this, 1);
      this.toggleCheckedCallback = new CheckedChangeCallback(this, 2);
      this.invalidateAll();
   }
}
