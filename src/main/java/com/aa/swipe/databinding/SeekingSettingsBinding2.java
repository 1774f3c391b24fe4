package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.swiper.toggle.model.SearchMode;
import com.elvodex.util.ViewExtensionsKt;

public class SeekingSettingsBinding2 extends SeekingSettingsBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slots 12 to 25 of the bindings array are filled by view id. The array size 26 passed to
   * mapBindings must stay above the highest slot.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363272, 12);
    sViewsWithIds.put(2131362356, 13);
    sViewsWithIds.put(2131362361, 14);
    sViewsWithIds.put(2131362355, 15);
    sViewsWithIds.put(2131362370, 16);
    sViewsWithIds.put(2131361939, 17);
    sViewsWithIds.put(2131362519, 18);
    sViewsWithIds.put(2131362372, 19);
    sViewsWithIds.put(2131362518, 20);
    sViewsWithIds.put(2131362777, 21);
    sViewsWithIds.put(2131363695, 22);
    sViewsWithIds.put(2131362052, 23);
    sViewsWithIds.put(2131363295, 24);
    sViewsWithIds.put(2131362371, 25);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final View mboundView3;

  /**
   * -1 sets every bit, so hasPendingBindings() reports pending work before the first
   * executeBindings().
   */
  private long mDirtyFlags = -1L;

  public SeekingSettingsBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private SeekingSettingsBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means this binding observes no fields, which is why onFieldChange()
    // always returns false.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[9],
        (io.apptik.widget.MultiSlider) bindings[17], (android.widget.RadioButton) bindings[23],
        (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[15],
        (android.widget.LinearLayout) bindings[13], (com.xw.repo.BubbleSeekBar) bindings[14],
        (android.view.View) bindings[16], (android.view.View) bindings[25], (android.view.View) bindings[19],
        (android.widget.RadioGroup) bindings[20], (androidx.constraintlayout.widget.ConstraintLayout) bindings[18],
        (android.widget.TextView) bindings[11], (android.widget.RadioButton) bindings[21],
        (android.view.View) bindings[1], (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[6],
        (androidx.appcompat.widget.SwitchCompat) bindings[7], (android.widget.ImageView) bindings[4],
        (android.widget.TextView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
        (android.widget.TextView) bindings[24], (android.widget.RadioButton) bindings[22]);
    // executeBindings() calls into mBindingComponent for one-time view setup, so construction must
    // not go ahead without a component.
    this.ensureBindingComponentIsNotNull(bindings.BindingAdapters.class);
    // Clears the tags these views carried in the layout once they are mapped.
    this.ageLabel.setTag(null);
    this.desiredDistance.setTag(null);
    this.genderSeekTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.oldSeekingHeader.setTag(null);
    this.oldSeekingTitle.setTag(null);
    this.rangeSelection.setTag(null);
    this.seekingDescription.setTag(null);
    this.seekingEnabledSwitch.setTag(null);
    this.seekingIcon.setTag(null);
    this.seekingLabel.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  // Invalidate functions
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x8 is set, but the 0x9 and 0xa masks in executeBindings() include it, so a full
      // invalidate still rebinds searchType and showToggle.
      mDirtyFlags = 0x8L;
    }
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (70 == variableId) {
      setSearchType((SearchMode) variable);
    } else if (80 == variableId) {
      setShowToggle((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setSearchType(SearchMode SearchType) {

    this.mSearchType = SearchType;
    synchronized (this) {
      // Bit 0x1 marks searchType, so the next executeBindings() rereads its three resource ids.
      mDirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  public void setShowToggle(Boolean ShowToggle) {

    this.mShowToggle = ShowToggle;
    synchronized (this) {
      // Bit 0x2 marks showToggle, so the next executeBindings() touches only the switch visibility.
      mDirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(80);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a setter running during executeBindings() sets
    // fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field/local variables
    int seekingLabelDrawableRes = 0;
    boolean showToggleShowToggle = false;
    int seekingDescriptionStringRes = 0;
    SearchMode searchType = this.mSearchType;
    int seekingLabelStringRes = 0;
    int seekingIconDrawableRes = 0;
    Boolean showToggle = this.mShowToggle;

    if ((dirtyFlags & 0x9L) != 0) {
      // A null searchType leaves all three ids at 0, and they are still passed to the
      // ViewExtensionsKt setters below.
      if (searchType != null) {
        // read searchType.friendlyNameRes
        seekingLabelDrawableRes = searchType.getFriendlyNameRes();
        // read searchType.descriptionRes
        seekingLabelStringRes = searchType.getDescriptionRes();
        // read searchType.settingsToggleRes
        seekingIconDrawableRes = searchType.getSettingsToggleRes();
      }
    }
    // safeUnbox turns a null showToggle into false, which hides the switch.
    if ((dirtyFlags & 0xaL) != 0) {
      // read safeUnbox(showToggle)
      showToggleShowToggle = safeUnbox(showToggle);
    }
    // Runs only when bit 0x8 is set, that is, on the first pass and after invalidateAll(). These
    // calls take constant arguments and are not repeated on ordinary setter changes.
    if ((dirtyFlags & 0x8L) != 0) {
      this.mBindingComponent.getBindingAdapters().applyBottomPadding(this.ageLabel, true);
      this.mBindingComponent.getBindingAdapters().applyBottomPadding(this.desiredDistance, true);
      this.mBindingComponent.getBindingAdapters().applyBottomPadding(this.genderSeekTitle, true);
      this.mBindingComponent.getBindingAdapters().applyHorizontalPadding(this.mboundView3, false);
      this.mBindingComponent.getBindingAdapters().applyHorizontalPadding(this.oldSeekingHeader, false);
      this.mBindingComponent.getBindingAdapters().applyHorizontalPadding(this.oldSeekingTitle, false);
      this.mBindingComponent.getBindingAdapters().applyTopPadding(this.oldSeekingTitle, true);
      this.mBindingComponent.getBindingAdapters().applyBottomPadding(this.rangeSelection, true);
      this.mBindingComponent.getBindingAdapters().applyHorizontalPadding(this.seekingDescription, true);
      this.mBindingComponent.getBindingAdapters().applyTopPadding(this.seekingDescription, false);
      this.mBindingComponent.getBindingAdapters().applyVerticalPadding(this.seekingDescription, false);
      this.mBindingComponent.getBindingAdapters().applyHorizontalPadding(this.seekingIcon, true);
      this.mBindingComponent.getBindingAdapters().applyTopPadding(this.seekingIcon, false);
      this.mBindingComponent.getBindingAdapters().applyHorizontalPadding(this.seekingLabel, true);
      this.mBindingComponent.getBindingAdapters().applyTopPadding(this.seekingLabel, false);
      this.mBindingComponent.getBindingAdapters().applyBottomPadding(this.seekingLabel, true);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // seekingLabelStringRes holds descriptionRes and goes to seekingDescription.
      // seekingLabelDrawableRes holds friendlyNameRes and becomes seekingLabel's text.
      ViewExtensionsKt.setTextFromResource(this.seekingDescription,
          seekingLabelStringRes);
      ViewExtensionsKt.setImageResourceIfValid(this.seekingIcon,
          seekingIconDrawableRes);
      ViewExtensionsKt.setTextFromResource(this.seekingLabel,
          seekingLabelDrawableRes);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      ViewExtensionsKt.setVisibleOrHide(this.seekingEnabledSwitch,
          showToggleShowToggle);
    }
  }

}
