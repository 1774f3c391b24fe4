/*
 * Binds a navigation bar item. It shows a view from a Boolean state flow, marks the item selected
 * when the view model's nav flow points at the EvveTraNavMenuOption entry, and resizes the layout
 * when labels are on. Setters and the two flow-change handlers only set bits in mDirtyFlags under
 * the object's lock and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits were set. A click on the inner container reaches onViewClick,
 * which navigates to that same menu option.
 */
package com.aa.swipe.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.BR;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.nav.NavFlowState;
import com.aa.swipe.nav.NavViewModel;
import com.app.swipe.nav.option.NavMenuId;
import com.app.swipe.nav.option.NavMenuOption;
import com.app.swipe.nav.option.EvveTraNavMenuOption;
import com.elvodex.util.ViewExtensionsKt;

import com.app.swipe.nav.option.NavMenuItem;
import kotlinx.coroutines.flow.StateFlow;

public class NavSwipeBinding extends NavBarBinding2 implements ClickCallback.ClickListener {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	/**
	 * Built in the constructor with this binding as listener and id 1, and attached to mboundView1
	 * only on a full rebind.
	 */
	private final View.OnClickListener mCallback36;
	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	private final ConstraintLayout mboundView1;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with the
	 * full-rebind bit 16 before any binding runs.
	 */
	private long mDirtyFlags = -1;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public NavSwipeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings collects the layout's four views into an array by index, and the private
		// constructor picks them out.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private boolean onNavOptionsChanged(StateFlow<NavFlowState> _value, int LocalFieldId) {
		// Only a whole-value change of the flow, signalled as BR._all, sets the nav-options bit 2;
		// any other field id is reported as not handled.
		if (LocalFieldId != BR._all) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 2;
		}
		return true;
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
			// Assigns rather than ORs, so pending bits are replaced by the single bit 16, which
			// every mask in executeBindings includes.
			mDirtyFlags = 16;
		}
		requestRebind();
	}

	/**
	 * Routes a change of an observed local field to its handler.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the home-state flow and 1 is the nav flow, the same slots used with
		// updateStateFlowRegistration.
		switch (localFieldId) {
		case 0 :
			return onEvveTraStateChanged((StateFlow<Boolean>) object, fieldId);
		case 1 :
			return onNavOptionsChanged((StateFlow<NavFlowState>) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
	    // The ids 39, 48 and 83 match those each setter passes to notifyPropertyChanged; an
	    // unknown id returns false so the caller knows the variable is not handled here.
	    if (39 == variableId) {
	        setLabelsEnabled((Boolean) variable);
	    } else if (48 == variableId) {
	        setNavViewModel((NavViewModel) variable);
	    } else if (83 == variableId) {
	        setEvveTraHomeState((StateFlow<Boolean>) variable);
	    } else {
	        return false;
	    }
	    return true;
	}

	@Override
	public void setLabelsEnabled(boolean value) {
		this.mLabelsEnabled = value;
		synchronized (this) {
			mDirtyFlags |= 8;
		}
		notifyPropertyChanged(39);
		super.requestRebind();
	}

	@Override
	public final void onViewClick(int nView, View view) {
		// nView is ignored; a null anywhere along the chain, from view model to menu id to view,
		// ends the click without navigating.
		NavViewModel navViewModel = mNavViewModel;
		if (navViewModel != null) {
			NavMenuItem navMenuOption = EvveTraNavMenuOption.INSTANCE;
			if (navMenuOption != null) {
				NavMenuId navMenuId = navMenuOption.getNavMenuId();
				if (navMenuId != null) {
					int menuId = navMenuId.getValue();
					if (view != null) {
						Context context = view.getContext();
						navViewModel.navigateWithDefaults(menuId, context, null);
					}
				}
			}
		}
	}

	@Override
	public void setNavViewModel(NavViewModel value) {
		this.mNavViewModel = value;
		synchronized (this) {
			mDirtyFlags |= 4;
		}
		notifyPropertyChanged(48);
		super.requestRebind();
	}

	@Override
	public void setEvveTraHomeState(StateFlow<Boolean> value) {
		// Registering first moves local field 0 onto the new flow, so its emissions reach
		// onEvveTraStateChanged and the previous flow no longer triggers rebinds.
		ViewDataBindingKtx.updateStateFlowRegistration(this, 0, value);
		this.mEvveTraHomeState = value;
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		notifyPropertyChanged(83);
		super.requestRebind();
	}

	public final boolean onEvveTraStateChanged(StateFlow<Boolean> _value, int LocalFieldId) {
		if (LocalFieldId != BR._all) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		return true;
	}

	/**
	 * Applies pending changes to the bound views.
	 */
	@Override
	public void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			// Copying and clearing the flags inside the lock means a change arriving while views
			// update sets fresh bits for the next pass instead of being lost.
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		StateFlow<Boolean> homeState = this.mEvveTraHomeState;
		NavViewModel navViewModel = this.mNavViewModel;
		boolean labelsEnabled = this.mLabelsEnabled;
		boolean selected = false;
		// Flag bits: 1 home state, 2 nav options, 4 view model, 8 labels, 16 full rebind
		boolean newActiveVisible = (mDirtyFlags & 17L) != 0 ? safeUnbox(homeState != null ? homeState.getValue() : null) : false;
		// Mask 22 is bits 2, 4 and 16, so a new nav state, a new view model or a full rebind
		// re-reads the selection; for example, flags 4 give 4 & 22 = 4, which is non-zero.
		if ((mDirtyFlags & 22L) != 0) {
			StateFlow<NavFlowState> navFlow = null;
			if (navViewModel != null) {
				navFlow = navViewModel.getNavFlow();
			}
			// Called even when navFlow is null, which moves slot 1 off any flow held by a previous
			// view model.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 1, navFlow);
			NavFlowState navFlowState = navFlow != null ? navFlow.getValue() : null;
			NavMenuItem selectedItem = navFlowState != null ? navFlowState.getItem() : null;
			// selected stays false when the view model, flow, state or item is missing; otherwise
			// it compares the item's id with the EvveTraNavMenuOption instance's id.
			if (selectedItem != null) {
				selected = selectedItem.getId() == EvveTraNavMenuOption.INSTANCE.getId();
			}
		}
		float innerSize;
		float rootHeight;
		float bias;
		if ((mDirtyFlags & 24L) != 0) {
			if ((mDirtyFlags & 24L) != 0) {
				long flags;
				if (labelsEnabled) {
					flags = mDirtyFlags | 1024L | 256L | 64L;
				} else {
					flags = mDirtyFlags | 512L | 128L | 32L;
				}
				mDirtyFlags = flags;
			}
			// With labels on, the inner size is -2 and the bias 1.0; with labels off, the size is
			// 0 and the bias 0.5, and the root height comes from one of two dimension resources
			// chosen the same way.
			innerSize = labelsEnabled ? -2.0f : 0.0f;
			rootHeight = this.mboundView0.getResources().getDimension(labelsEnabled ? 2131166027 : 2131166026);
			bias = labelsEnabled ? 1.0f : 0.5f;
		} else {
			// These zeros are never applied, because the block that uses them tests the same mask
			// 24.
			innerSize = 0.0f;
			rootHeight = 0.0f;
			bias = 0.0f;
		}
		if ((24L & mDirtyFlags) != 0) {
			ViewExtensionsKt.setLayoutHeight(this.mboundView0, rootHeight);
			ViewExtensionsKt.setLayoutWidth(this.mboundView1, innerSize);
			ViewExtensionsKt.setLayoutHeight(this.mboundView1, innerSize);
			ViewExtensionsKt.setConstraintBias(this.mboundView1, bias);
		}
		if ((16L & mDirtyFlags) != 0) {
			// Only bit 16 attaches the listener, so this happens once from the constructor's
			// invalidateAll and again only after a later invalidateAll.
			this.mboundView1.setOnClickListener(this.mCallback36);
		}
		if ((mDirtyFlags & 22L) != 0) {
			ViewExtensionsKt.setViewSelected(this.navSwipe, selected);
		}
		if ((mDirtyFlags & 17L) != 0) {
			// Runs for bit 1 or 16; safeUnbox turns a null flow or null value into false.
			ViewExtensionsKt.setVisibleOrHide(this.newActive, newActiveVisible);
		}
	}

	private NavSwipeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 2 as the count of observed fields, one per flow, and hands the views at indices 2
		// and 3 to the base class.
		super(bindingComponent, root, 2, (ImageView) bindings[2], (AppCompatImageView) bindings[3]);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		// Clears the tags that mapBindings used to locate these views.
		this.mboundView0.setTag(null);
		this.mboundView1 = (ConstraintLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.navSwipe.setTag(null);
		this.newActive.setTag(null);
		setRootTag(root);
		this.mCallback36 = new ClickCallback(this, 1);
		// Must run last, after every view field and the click callback are assigned, because it
		// requests the first rebind.
		invalidateAll();
	}
}
