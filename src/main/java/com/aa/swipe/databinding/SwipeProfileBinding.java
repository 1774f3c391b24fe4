/*
 * Binds a profile screen layout that has no variables and no observed fields, so its only work is
 * finding views. A static table maps sixteen view ids to array slots 2 through 17, which
 * mapBindings fills in an 18-slot array. The constructor keeps only the containers at slots 0 and
 * 1 and gets the base class's views by looking up ids on the root.
 */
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

public class SwipeProfileBinding extends BaseSwipeProfileBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	private final ConstraintLayout mboundView1;
	private long mDirtyFlags = -1;

	static {
		sIncludes = null;
		// Each entry pairs a view id with its slot in the bindings array; the slots start at 2
		// because the constructor reads the two containers from slots 0 and 1.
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
		// 18 is the array size: two containers plus the sixteen views in the id table.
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
			// The only bit means a full rebind, and executeBindings has no views to update for it.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Always false, since no variable is accepted.
		return false;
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
		// Only clears the flags, so hasPendingBindings turns false after the first pass and stays
		// false until invalidateAll runs again.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	/**
	 * Passes 0 observed fields and seven views to the base class, each looked up from root by id
	 * rather than taken from the bindings array; only super_like_feature_text is cast, to
	 * TextView.
	 */
	private SwipeProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base's views are found by their ids in fragment_elite_interstitial.
		super(bindingComponent, root, 0, root.findViewById(R.id.boost_container), root.findViewById(R.id.elite_btn),
				root.findViewById(R.id.elite_no_thanks), root.findViewById(R.id.introducing_elite_close_btn),
				root.findViewById(R.id.stealth_mode_container), (TextView) root.findViewById(R.id.super_like_feature_text),
				root.findViewById(R.id.superlike_container));
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (ConstraintLayout) bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);
		// Requests the first rebind once both containers have their tags cleared and the root tag
		// is set.
		invalidateAll();
	}
}
