/*
 * Maps the connection avatar layout's 21 views into the base binding's fields and runs the
 * dirty-flag cycle without writing to any view. mapBindings fills a 21-slot array guided by
 * sViewsWithIds, and the constructor casts each slot to its widget type. The card model and blur
 * setters store their value, set bit 0x1 or 0x2, notify and request a rebind. executeBindings only
 * clears the bits, so nothing set here reaches a view during a pass.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.connections.viewmodel.ConnectionCardModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The connection avatar, bound as an included layout. No bound expressions: the root is slot 0 and
 * the views are found by id, slots 1 to 20 in field order; the card model and blur are held.
 */
public class ConnectionAvatarBindingImpl extends ConnectionAvatarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 belongs to the root,
     * so numbering starts at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.boostBottomGuideline, 1);
        sViewsWithIds.put(R.id.boostEndGuideline, 2);
        sViewsWithIds.put(R.id.boostStartGuideline, 3);
        sViewsWithIds.put(R.id.boostTopGuideline, 4);
        sViewsWithIds.put(R.id.bottomGuideline, 5);
        sViewsWithIds.put(R.id.circleBorderBoost, 6);
        sViewsWithIds.put(R.id.circleBorderGem, 7);
        sViewsWithIds.put(R.id.circleBorderMask, 8);
        sViewsWithIds.put(R.id.circleBorderNormal, 9);
        sViewsWithIds.put(R.id.circleBorderSuper, 10);
        sViewsWithIds.put(R.id.endGuideline, 11);
        sViewsWithIds.put(R.id.flare, 12);
        sViewsWithIds.put(R.id.flareGuide, 13);
        sViewsWithIds.put(R.id.flareStartGuideline, 14);
        sViewsWithIds.put(R.id.indicatorStartGuideline, 15);
        sViewsWithIds.put(R.id.newIndicator, 16);
        sViewsWithIds.put(R.id.reactionBadge, 17);
        sViewsWithIds.put(R.id.startGuideline, 18);
        sViewsWithIds.put(R.id.thumb, 19);
        sViewsWithIds.put(R.id.topGuideline, 20);
    }

    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ConnectionAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the 20 id-mapped views; the count has to cover the highest slot
        // number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ConnectionAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows its slot number: slots 8 (circleBorderMask) and 13 (flareGuide) are
        // plain Views, 12 (flare) a ConstraintLayout and 19 (thumb) a CircleImageView; a view of
        // another type in the layout makes the matching cast throw ClassCastException here.
        super(bindingComponent, root, 0
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
                , (Guideline) bindings[3]
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (View) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (Guideline) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (View) bindings[13]
                , (Guideline) bindings[14]
                , (Guideline) bindings[15]
                , (ImageView) bindings[16]
                , (ImageView) bindings[17]
                , (Guideline) bindings[18]
                , (CircleImageView) bindings[19]
                , (Guideline) bindings[20]
        );
        // The root from slot 0 is kept privately; the base receives only the id-mapped views.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies above the setters' bits (0x1 card model, 0x2 blur), so a full invalidation
            // is distinguishable from either setter.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the avatar view model and 4 blur, matching the ids each setter passes to
        // notifyPropertyChanged; a variable of the wrong type makes the cast throw
        // ClassCastException.
        if (2 == variableId) {
            setAvatarViewModel((ConnectionCardModel) variable);
        } else if (4 == variableId) {
            setBlur((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAvatarViewModel(@Nullable ConnectionCardModel avatarViewModel) {
        this.mAvatarViewModel = avatarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setBlur(@Nullable Boolean blur) {
        // A null blur is stored as is; nothing here unboxes it.
        this.mBlur = blur;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only consumes the pending bits, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
