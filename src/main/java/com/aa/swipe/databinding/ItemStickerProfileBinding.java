/*
 * Wraps an inflated item_sticker_profile view: the constructor looks up the age, name, profile
 * photo and sticker views by id, tags the root with this binding and marks it dirty. inflate
 * passes the new view to bind, which returns a binding already tagged on that view or builds a new
 * one. No variables are bound, so the binding pass only clears the dirty flag and all four views
 * are filled from outside.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

/**
 * Binding of item_sticker_profile: one profile of the sticker details list (photo, name, age and the
 * sticker). StickerProfileSearchAdapter fills the views.
 */
public class ItemStickerProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView age;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final ImageView stickerImage;

    private long mDirtyFlags = -1L;

    public ItemStickerProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each view is found by id anywhere under root; if an id is absent from the tree, the
        // field ends up null.
        this.age = (TextView) root.findViewById(R.id.age);
        this.name = (TextView) root.findViewById(R.id.name);
        this.profileImage = (ImageView) root.findViewById(R.id.profile_image);
        this.stickerImage = (ImageView) root.findViewById(R.id.sticker_image);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemStickerProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.item_sticker_profile, root, attachToRoot));
    }

    @NonNull
    public static ItemStickerProfileBinding bind(@NonNull View view) {
        // A view that an earlier constructor tagged returns that same binding, so the four lookups
        // run once per view.
        ItemStickerProfileBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemStickerProfileBinding(null, view);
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

    /**
     * Every id is refused, because this binding declares no variables.
     */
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
    }
}
