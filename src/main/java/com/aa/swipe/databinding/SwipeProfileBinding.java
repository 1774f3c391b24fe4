package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

/**
 * Binding for the swipe profile layout. It has no variables, so it only resolves views into fields
 * and never writes to them.
 */
public class SwipeProfileBinding extends BaseSwipeProfileBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view IDs to their slot in the array from mapBindings. The slot decides which
	 * constructor argument each view feeds.
	 */
	private static final SparseIntArray sViewsWithIds;

	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	private final ConstraintLayout mboundView1;
	/**
	 * Starts with every bit set, so hasPendingBindings is true before the first bind.
	 */
	private long mDirtyFlags = -1;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar_as_custom_view, 2);
		sViewsWithIds.put(R.id.info_privacy_icon, 3);
		sViewsWithIds.put(R.id.profile_provider_persuasion, 4);
		sViewsWithIds.put(R.id.email, 5);
		sViewsWithIds.put(R.id.profile_provider_type, 6);
		sViewsWithIds.put(R.id.design_edit_profile, 7);
		sViewsWithIds.put(R.id.event_info_layout, 8);
		sViewsWithIds.put(R.id.dating_intent_title, 9);
		sViewsWithIds.put(R.id.dating_intent_subtitle, 10);
		sViewsWithIds.put(R.id.profile_prompt_question, 11);
		sViewsWithIds.put(R.id.profile_prompt_answer, 12);
		sViewsWithIds.put(R.id.favorite_places, 13);
		sViewsWithIds.put(R.id.favorite_me_time, 14);
		sViewsWithIds.put(R.id.go_pro_menu_item, 15);
		sViewsWithIds.put(R.id.swly_info_privacy_icon, 16);
		sViewsWithIds.put(R.id.swly_setting_menu_item, 17);
	}

	public SwipeProfileBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		// 18 is the slot count. Slots 0 and 1 are the two unnamed ConstraintLayouts, and slots 2
		// to 17 are the views listed above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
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
			// Bit 1 is the only flag. executeBindings clears it without touching any view.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	/**
	 * No fields are observed by this binding.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Applies pending changes to the bound views.
	 */
	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	private SwipeProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 is an included layout, so it is wrapped with IncludedLayoutBinding.bind, or
		// passed as null when that view is absent.
		super(bindingComponent, root, 0, (ImageView) bindings[5], (LinearLayout) bindings[15],
				(Button) bindings[16], (TextView) bindings[17],
				bindings[2] != null ? IncludedLayoutBinding.bind((View) bindings[2]) : null,
				(LinearLayout) bindings[8], (ImageView) bindings[3], (TextView) bindings[7], (TextView) bindings[6],
				(LinearLayout) bindings[11], (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[14],
				(LinearLayout) bindings[13], (LinearLayout) bindings[9], (TextView) bindings[10]);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (ConstraintLayout) bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);
		// Leaves the binding dirty, so hasPendingBindings reports true until executeBindings runs.
		invalidateAll();
	}
}
