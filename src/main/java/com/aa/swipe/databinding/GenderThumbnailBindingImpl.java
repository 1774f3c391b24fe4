/*
 * Holds three variables but binds only the thumbnail: setThumbnail marks bit 0x1 and requests a
 * rebind, while setGender and setShowBorder just store their values. Each executeBindings clears
 * the flag, then hands the root image and the current thumbnail to the binding component's user
 * thumbnail adapter, with null for the other two arguments.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.aa.swipe.network.domains.profile.model.Gender;

/**
 * Binding of view_user_circle_imageview: the root image shows the thumbnail through the component's
 * thumbnail adapter. The gender (a profile gender, not the adapter's onboarding one) and the border are held.
 */
public class GenderThumbnailBindingImpl extends GenderThumbnailBinding {

    private long mDirtyFlags = -1L;

    public GenderThumbnailBindingImpl(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Clears the layout's tag on the root before setRootTag gives the root this binding's tag.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setGender(@Nullable Gender gender) {
        this.mGender = gender;
    }

    @Override
    public void setShowBorder(@Nullable Boolean showBorder) {
        this.mShowBorder = showBorder;
    }

    @Override
    public void setThumbnail(@Nullable String thumbnail) {
        this.mThumbnail = thumbnail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs on every pass, whatever the flags held. For example, setThumbnail with a url leads
        // to one call with the root, that url, null and null. The root must be an ImageView, and
        // the component must supply the adapter.
        mBindingComponent.getUserThumbnailBindingAdapter().setThumbnail((ImageView) getRoot(), mThumbnail, null, null);
    }
}
