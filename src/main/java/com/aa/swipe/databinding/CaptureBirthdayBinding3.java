/*
 * Keeps a birthday form of eight EditTexts and a CaptureBirthdayViewModel in step both ways.
 * Changes arrive through setViewModel, setVariable or invalidateAll. Each of these sets a bit in
 * mDirtyFlags under the object lock and asks for a rebind, and executeBindings later takes the
 * bits, reads the eight getters and writes them into the views. Each EditText's text watcher calls
 * its own InverseBindingListener field, which reads the view's text and passes it to the matching
 * setter on whatever view model is current. The view model itself is never observed, so a value
 * changed inside it reaches the views only after the next setViewModel or invalidateAll.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.onboarding.birthday.CaptureBirthdayViewModel;

/**
 * Two-way binds the eight EditTexts day1-2, month1-2 and year1-4 to a CaptureBirthdayViewModel.
 * Dirty bits are 0x1 for a new view model and 0x2 for a full rebind from invalidateAll(). Text is
 * pushed on either bit; text-change listeners are attached only on 0x2.
 */
public class CaptureBirthdayBinding3 extends CaptureBirthdayBinding2 {
  
  /**
   * No included layouts, so mapBindings has no include sections to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * A null map means no view is looked up by id here, so the nine bindings slots are filled from
   * the layout's tagged views.
   */
  private static final SparseIntArray sViewsWithIds = null;
  
  
  /**
   * Root LinearLayout from bindings slot 0, kept only so its tag can be cleared in the
   * constructor.
   */
  @NonNull
  private final LinearLayout mboundView0;
  
  /**
   * Every bit starts set until the constructor's call to invalidateAll() narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;
  
  /**
   * The count 9 sizes the bindings array: slot 0 holds the root LinearLayout and slots 1 to 8 hold
   * the eight EditTexts handed to the superclass.
   */
  public CaptureBirthdayBinding3( DataBindingComponent bindingComponent,  @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  
  private CaptureBirthdayBinding3( DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero local fields, so nothing in the view model is observed. Its values reach the
    // views only when setViewModel or invalidateAll() runs again.
    super(bindingComponent, root, 0
              ,(EditText) bindings[1]
              ,(EditText) bindings[2]
              ,(EditText) bindings[3]
              ,(EditText) bindings[4]
              ,(EditText) bindings[5]
              ,(EditText) bindings[6]
              ,(EditText) bindings[7]
              ,(EditText) bindings[8]
             );
    // Each bound view's tag is reset to null once mapBindings has used it to locate the view.
    this.day1.setTag(null);
    this.day2.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.month1.setTag(null);
    this.month2.setTag(null);
    this.year1.setTag(null);
    this.year2.setTag(null);
    this.year3.setTag(null);
    this.year4.setTag(null);
    // Links the root view to this binding so the binding can later be looked up from the view.
    setRootTag(root);
    // Field initializers run right after the super call, so the inverse listeners declared below
    // already exist when invalidateAll() is called here.
    invalidateAll();
  }
  
  /**
   * True from construction until the first executeBindings() pass clears the flags, and true again
   * after any setter marks a bit.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Assigns instead of ORing, so a pending 0x1 is replaced. Nothing is lost, because
   * executeBindings() also pushes text for 0x2. Example: flags 0x1, then invalidateAll() leaves
   * 0x2, and the next pass both sets the texts and attaches the eight watchers.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Only schedules the pass, so several setter calls made before it runs merge into one
    // executeBindings() call.
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 102 is handled, and any other id returns false so the caller knows this binding has
    // no such variable. A value of another type fails at the cast with ClassCastException.
    if (102 == variableId) {
      setViewModel((CaptureBirthdayViewModel) variable);
      return true;
    }
    return false;
  }

  /**
   * Zero local fields are registered, so there is never a field change to handle.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void setViewModel(CaptureBirthdayViewModel viewModel) {
    // The field is written before the flag, so the scheduled pass reads the new instance. Null is
    // accepted and makes the next pass set all eight texts to null.
    this.mViewModel = viewModel;
    synchronized(this) {
      // ORing keeps a pending 0x2, so a full rebind queued earlier still attaches the watchers.
      mDirtyFlags |= 0x1L;
    }
    // Tells property-change listeners on this binding that variable 102 changed.
    notifyPropertyChanged(102);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    // Flags are read and zeroed under the lock. Bits a setter marks during the rest of this pass
    // stay set for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String viewModelGetDay1 = null;
        java.lang.String viewModelGetDay2 = null;
        java.lang.String viewModelGetYear4 = null;
        java.lang.String viewModelGetYear3 = null;
        java.lang.String viewModelGetMonth1 = null;
        java.lang.String viewModelGetYear1 = null;
        java.lang.String viewModelGetMonth2 = null;
        java.lang.String viewModelGetYear2 = null;
        // Read once so all eight getters in this pass use the same instance, even if setViewModel
        // runs meanwhile.
        CaptureBirthdayViewModel viewModel = mViewModel;

    // Either bit reads the getters. With a null view model every local stays null, so each
    // EditText is given null text.
    if ((dirtyFlags & 0x3L) != 0) {
      viewModelGetDay1 = (viewModel) != (null) ? viewModel.getDay1() : (null);
      viewModelGetDay2 = (viewModel) != (null) ? viewModel.getDay2() : (null);
      viewModelGetYear4 = (viewModel) != (null) ? viewModel.getYear4() : (null);
      viewModelGetYear3 = (viewModel) != (null) ? viewModel.getYear3() : (null);
      viewModelGetMonth1 = (viewModel) != (null) ? viewModel.getMonth1() : (null);
      viewModelGetYear1 = (viewModel) != (null) ? viewModel.getYear1() : (null);
      viewModelGetMonth2 = (viewModel) != (null) ? viewModel.getMonth2() : (null);
      viewModelGetYear2 = (viewModel) != (null) ? viewModel.getYear2() : (null);
    }
    // When a pushed value differs from a view's text and that view's watcher is already attached,
    // the watcher fires and writes the same value back through the matching setter.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day1, viewModelGetDay1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day2, viewModelGetDay2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.month1, viewModelGetMonth1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.month2, viewModelGetMonth2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.year1, viewModelGetYear1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.year2, viewModelGetYear2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.year3, viewModelGetYear3);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.year4, viewModelGetYear4);
    }
    // Listeners are attached only on the 0x2 pass, which happens once per invalidateAll() call.
    if ((dirtyFlags & 0x2L) != 0) {
      // Only the after-change slot gets a listener; the before-change and on-change slots are left
      // empty.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.day1, null, null, null, day1androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.day2, null, null, null, day2androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.month1, null, null, null, month1androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.month2, null, null, null, month2androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.year1, null, null, null, year1androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.year2, null, null, null, year2androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.year3, null, null, null, year3androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.year4, null, null, null, year4androidTextAttrChanged);
    }
  }
      // Inverse of viewModel.day1
      private InverseBindingListener day1androidTextAttrChanged = new InverseBindingListener() {
          @Override
          public void onChange() {
              // The setter runs on the view model present at the moment of the edit. An edit made
              // while no view model is set is not stored anywhere.
              java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(day1);
              // localize variables for thread safety
              CaptureBirthdayViewModel viewModel = mViewModel;
              if (viewModel != null) {
                  viewModel.setDay1(text);
              }
          }
      };
      // Inverse of viewModel.day2
      private InverseBindingListener day2androidTextAttrChanged = new InverseBindingListener() {
          @Override
          public void onChange() {
              // Same pattern as day1, writing the text through setDay2.
              java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(day2);
              // localize variables for thread safety
              CaptureBirthdayViewModel viewModel = mViewModel;
              if (viewModel != null) {
                  viewModel.setDay2(text);
              }
          }
      };
      // Inverse of viewModel.month1
      private InverseBindingListener month1androidTextAttrChanged = new InverseBindingListener() {
          @Override
          public void onChange() {
              // Same pattern, writing the text through setMonth1.
              java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(month1);
              // localize variables for thread safety
              CaptureBirthdayViewModel viewModel = mViewModel;
              if (viewModel != null) {
                  viewModel.setMonth1(text);
              }
          }
      };
      // Inverse of viewModel.month2
      private InverseBindingListener month2androidTextAttrChanged = new InverseBindingListener() {
          @Override
          public void onChange() {
              java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(month2);
              // localize variables for thread safety
              CaptureBirthdayViewModel viewModel = mViewModel;
              if (viewModel != null) {
                  viewModel.setMonth2(text);
              }
          }
      };
      // Inverse of viewModel.year1
      private InverseBindingListener year1androidTextAttrChanged = new InverseBindingListener() {
          @Override
          public void onChange() {
              // Same pattern, writing the text through setYear1.
              java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(year1);
              // localize variables for thread safety
              CaptureBirthdayViewModel viewModel = mViewModel;
              if (viewModel != null) {
                  viewModel.setYear1(text);
              }
          }
      };
      // Inverse of viewModel.year2
      private InverseBindingListener year2androidTextAttrChanged = new InverseBindingListener() {
          @Override
          public void onChange() {
              java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(year2);
              // localize variables for thread safety
              CaptureBirthdayViewModel viewModel = mViewModel;
              if (viewModel != null) {
                  viewModel.setYear2(text);
              }
          }
      };
      // Inverse of viewModel.year3
      private InverseBindingListener year3androidTextAttrChanged = new InverseBindingListener() {
          @Override
          public void onChange() {
              java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(year3);
              // localize variables for thread safety
              CaptureBirthdayViewModel viewModel = mViewModel;
              if (viewModel != null) {
                  viewModel.setYear3(text);
              }
          }
      };
      // Inverse of viewModel.year4
      private InverseBindingListener year4androidTextAttrChanged = new InverseBindingListener() {
          @Override
          public void onChange() {
              // Same pattern as the other seven listeners, writing the text through setYear4.
              java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(year4);
              // localize variables for thread safety
              CaptureBirthdayViewModel viewModel = mViewModel;
              if (viewModel != null) {
                  viewModel.setYear4(text);
              }
          }
      };
}
