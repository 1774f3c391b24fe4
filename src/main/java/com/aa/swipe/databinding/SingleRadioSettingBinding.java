/*
 * Binds one radio-button row of a profile setting to a ProfileSettingOption, showing the option's
 * name as the button text. setOption stores the model, sets dirty bit 1 and requests a rebind, and
 * invalidateAll sets bit 2 for a full rebind. executeBindings takes and clears the bits and writes
 * the text when either bit is set.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SingleRadioSettingBinding extends ProfileSettingOptionBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	/**
	 * Bit 1 means the option changed and bit 2 means a full rebind; the constructor's
	 * invalidateAll replaces this all-ones start value with 2.
	 */
	private long mDirtyFlags = -1;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public SingleRadioSettingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	/**
	 * Returns whether any bindings are waiting to be executed.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	/**
	 * Marks all dirty flags as signaled. They will be processed when the next bind occurs.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	/**
	 * No fields are observed by this binding.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// 57 is the same id that setOption passes to notifyPropertyChanged; any other id returns
		// false.
		if (57 == variableId) {
			setOption((ProfileSettingOption) variable);
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Updates the binding with the given data model.
	 */
	@Override
	public void setOption(ProfileSettingOption value) {
		this.mOption = value;
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		notifyPropertyChanged(57);
		super.requestRebind();
	}

	/**
	 * Applies pending changes to the bound views.
	 */
	@Override
	public void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			// The flags are copied and zeroed under the lock, so a setOption call during the
			// update marks the next pass.
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		ProfileSettingOption value = this.mOption;
		String name = null;
		// Mask 3 covers both bits; a null option gives a null name, so the button text is cleared
		// rather than left over from an earlier option.
		if ((mDirtyFlags & 3L) != 0) {
			if (value != null) {
				name = value.getName();
			}
			TextViewBindingAdapter.setText(this.singleRadioButton, name);
		}
	}

	private SingleRadioSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The layout has one view, at index 0, which becomes the base class's radio button; 0
		// means no fields are observed.
		super(bindingComponent, root, 0, (RadioButton) bindings[0]);
		this.singleRadioButton.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
