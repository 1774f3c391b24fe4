/*
 * Binds a full-screen photo card: the photo image, a reaction drawer, and a tap handler that
 * reports the tapped photo's URL to the swiper view model. Each setter stores a variable, sets its
 * bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under the
 * lock. It then reloads the photo when the photo item changed and rebinds the drawer state when
 * any variable changed. Photo loading goes through the binding component, so one must be supplied
 * at construction.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fullscreen.PhotoItem;
import app.reactions.binding.ReactionDrawerBinder;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.reactions.component.view.ReactionDrawerView;
import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.user.bindingadapters.UserBindingAdapters;
import com.elvodex.util.ViewExtensionsKt;

public class FullScreenPhotoBinding extends PhotoCardBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ReactionDrawerView mboundView2;
    /**
     * Routes taps back to this binding's onViewClick under callback id 1.
     */
    private final android.view.View.OnClickListener mCallback115;
    // bit 0: reaction drawer view model, bit 1: photo item, bit 2: view model, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public FullScreenPhotoBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    private FullScreenPhotoBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
                , (ImageView) _bindings[1]
                , (ConstraintLayout) _bindings[0]
        );
        // Fails at construction when no binding component was given, rather than later in
        // executeBindings, where getUserBindingAdapters is called on it.
        this.ensureBindingComponentIsNotNull(UserBindingAdapters.class);
        this.fullScreenPhoto.setTag(null);
        this.mboundView2 = (ReactionDrawerView) _bindings[2];
        this.mboundView2.setTag(null);
        this.photoCardRoot.setTag(null);
        setRootTag(_root);
        // listeners
        mCallback115 = new ClickCallback(this, 1);
        // Overwrites the initial all-ones flags with the invalidate-all bit, so the first pass
        // sets the listener, loads the photo and binds the drawer.
        invalidateAll();
    }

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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 60, 66 and 102 are the same ids each setter notifies; any other id returns false,
        // and a value of the wrong type fails on its cast.
        if (60 == variableId) {
            setPhotoItem((PhotoItem) variable);
        } else if (66 == variableId) {
            setReactionDrawerViewModel((ReactionDrawerViewModel) variable);
        } else if (102 == variableId) {
            setViewModel((SwiperViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPhotoItem(PhotoItem PhotoItem) {
        this.mPhotoItem = PhotoItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setReactionDrawerViewModel(ReactionDrawerViewModel ReactionDrawerViewModel) {
        this.mReactionDrawerViewModel = ReactionDrawerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SwiperViewModel SwiperViewModel) {
        this.mViewModel = SwiperViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int viewId, android.view.View callbackArg_0) {
        PhotoItem PhotoItem = this.mPhotoItem;
        SwiperViewModel SwiperViewModel = mViewModel;
        // Both the view model and the photo item must be set, otherwise the tap is ignored.
        if (SwiperViewModel != null && PhotoItem != null) {
            SwiperViewModel.dispatchAction(new SwiperAction.PhotoTapped(PhotoItem.getPhotoUrl()));
        }
    }

    @Override
    public void executeBindings() {
        // initialize
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReactionDrawerViewModel reactionDrawerViewModel = mReactionDrawerViewModel;
        PhotoItem PhotoItem = mPhotoItem;
        SwiperViewModel SwiperViewModel1 = mViewModel;

        // The listener never changes, so it is attached only on a full rebind, through the view
        // extension helper rather than directly.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.fullScreenPhoto, mCallback115);
        }
        // Mask 0xa is photo item or invalidate-all. For example, setPhotoItem after the first pass
        // leaves 0x2, so 0x2 & 0xa reloads the photo, 0x2 & 0xf rebinds the drawer, and 0x2 & 0x8
        // is zero, so the listener is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            UserBindingAdapters userBindingAdapters = mBindingComponent.getUserBindingAdapters();
            userBindingAdapters.loadPhoto(this.fullScreenPhoto, PhotoItem, null, null, null);
        }
        // Mask 0xf covers all three variables and invalidate-all because the drawer reads all
        // three; setViewModel alone (0x4) reaches only this step.
        if ((dirtyFlags & 0xfL) != 0) {
            ReactionDrawerBinder.bindDrawerState(this.mboundView2, reactionDrawerViewModel, SwiperViewModel1, PhotoItem, false);
        }
    }

}
