/*
 * Binds a round avatar image from a gender, a thumbnail string and a show-border flag. Each setter
 * stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the flags under the lock. It then applies the border when the flag changed and reloads
 * the thumbnail when the gender or thumbnail changed. The thumbnail adapter comes from the binding
 * component, which therefore must be present.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.network.domains.profile.model.Gender;
import com.aa.swipe.ui.user.CircleImageViewBorderHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileAvatarBinding extends GenderThumbnailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CircleImageView mboundView0;
    // bit 0: gender, bit 1: show border, bit 2: thumbnail, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public ProfileAvatarBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
    }

    private ProfileAvatarBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
        );
        // Requires a binding component at construction, since executeBindings reads its thumbnail
        // adapter.
        this.ensureBindingComponentIsNotNull(CircleImageViewBorderHelper.class);
        this.mboundView0 = (CircleImageView) _bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(_root);
        // Replaces the initial all-ones flags with the invalidate-all bit, so the first pass sets
        // both the border and the thumbnail.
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
        // Ids 30, 76 and 95 match the ids the setters notify; other ids return false, and a value
        // of the wrong type fails on its cast.
        if (30 == variableId) {
            setGender((Gender) variable);
        } else if (76 == variableId) {
            setShowBorder((Boolean) variable);
        } else if (95 == variableId) {
            setThumbnail((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setGender(Gender Gender) {
        this.mGender = Gender;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setShowBorder(Boolean ShowBorder) {
        this.mShowBorder = ShowBorder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setThumbnail(String Thumbnail) {
        this.mThumbnail = Thumbnail;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // initialize
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Gender Gender = mGender;
        Boolean ShowBorder = mShowBorder;
        String Thumbnail = mThumbnail;

        // Mask 0xa is show-border or invalidate-all. For example, setShowBorder(true) after the
        // first pass leaves 0x2, so the border is applied, while 0x2 & 0xd is zero, so the
        // thumbnail is not reloaded.
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null flag into false, so an unset ShowBorder draws no border.
            boolean showBorder = ViewDataBinding.safeUnbox(ShowBorder);

            new CircleImageViewBorderHelper().applyBorder(this.mboundView0, showBorder);
        }
        // Mask 0xd covers gender, thumbnail and invalidate-all. The profile gender is mapped by
        // its value to the onboarding Gender type, and a null gender passes null to findByValue.
        if ((dirtyFlags & 0xdL) != 0) {
            mBindingComponent.getUserThumbnailBindingAdapter().setThumbnail(this.mboundView0, Thumbnail, com.aa.swipe.onboarding.gender.model.Gender.findByValue(Gender == null ? null : Gender.getValue()), null);
        }
    }

}
