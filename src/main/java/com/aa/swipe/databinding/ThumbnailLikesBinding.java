/*
 * Shows three thumbnail strings in circular image views, each loaded through the user thumbnail
 * binding adapter with one shared blur flag. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings then reloads only the views whose string or the blur flag
 * changed. The adapter comes from the binding component, which the constructor requires to be
 * present.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.user.bindingadapters.UserBindingAdapters;

public class ThumbnailLikesBinding extends ThumbnailLikesBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // starLike is found by its id and put in slot 4; slots 1 to 3 hold the three thumbnail
        // views.
        sViewsWithIds.put(R.id.starLike, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ThumbnailLikesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ThumbnailLikesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        // Throws during construction when no binding component is available, because every
        // thumbnail load in executeBindings reads its adapter from that component.
        ensureBindingComponentIsNotNull(UserBindingAdapters.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topLikeOne.setTag(null);
        this.topLikeThree.setTag(null);
        this.topLikeTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit 0x10, which all three masks in executeBindings
                // include, so the first pass loads every thumbnail.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public void setThumbnailOne(@Nullable java.lang.String ThumbnailOne) {
        this.mThumbnailOne = ThumbnailOne;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x15, so a new first thumbnail reloads only topLikeOne.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setThumbnailThree(@Nullable java.lang.String ThumbnailThree) {
        this.mThumbnailThree = ThumbnailThree;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setThumbnailTwo(@Nullable java.lang.String ThumbnailTwo) {
        this.mThumbnailTwo = ThumbnailTwo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setShouldBlurThumbnails(@Nullable java.lang.Boolean ShouldBlurThumbnails) {
        this.mShouldBlurThumbnails = ShouldBlurThumbnails;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so changing the blur flag reloads all three
            // thumbnails with the new value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field reports here and the result is always
        // false.
        switch (localFieldId) {
            case 0 : {
                return false;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits inside the same lock keeps a setter that runs mid-binding from
            // being lost, because its bit then waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String thumbnailOne = mThumbnailOne;
        java.lang.String thumbnailTwo = mThumbnailTwo;
        java.lang.Boolean shouldBlurThumbnails = mShouldBlurThumbnails;
        java.lang.String thumbnailThree = mThumbnailThree;

        if ((dirtyFlags & 0x15L) != 0) {
            // Example: setting only thumbnailTwo leaves the bits at 0x2, which matches only 0x16,
            // so only topLikeTwo is reloaded; all three calls pass null as the third argument.
            mBindingComponent.getUserThumbnailBindingAdapter().setThumbnail(this.topLikeOne, thumbnailOne, null, shouldBlurThumbnails);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            mBindingComponent.getUserThumbnailBindingAdapter().setThumbnail(this.topLikeThree, thumbnailThree, null, shouldBlurThumbnails);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            mBindingComponent.getUserThumbnailBindingAdapter().setThumbnail(this.topLikeTwo, thumbnailTwo, null, shouldBlurThumbnails);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thumbnailOne
        flag 1 (0x2L): thumbnailTwo
        flag 2 (0x4L): shouldBlurThumbnails
        flag 3 (0x8L): thumbnailThree
        flag 4 (0x10L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 96, 97 and 98 go to the first, third and second thumbnails, matching each setter's
        // notifyPropertyChanged id; an unknown id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (96 == variableId) {
            setThumbnailOne((String) variable);
        } else if (97 == variableId) {
            setThumbnailThree((String) variable);
        } else if (98 == variableId) {
            setThumbnailTwo((String) variable);
        } else if (74 == variableId) {
            setShouldBlurThumbnails((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
