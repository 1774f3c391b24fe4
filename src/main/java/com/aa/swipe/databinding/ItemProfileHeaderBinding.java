/*
 * Resolves the header text view, the note message view and the reaction ComposeView by id at
 * construction, and exposes them as final fields. It holds the header item, the user and the
 * swiper view model that a caller assigns. Each is stored by its setter, returned by its getter,
 * and followed by a scheduled rebind. executeBindings only clears the dirty flags, so the stored
 * objects never reach the views from here, and callers fill the fields themselves.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.fullscreen.ProfileHeaderItem;
import com.aa.swipe.R;
import com.aa.swipe.model.User;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.ui.spotlightmessage.SpotlightMessageView;

/**
 * Binding of item_profile_header: the name/attributes header row of the swiper card, its note message and reaction chip.
 */
public class ItemProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView profileHeaderItems;

    @NonNull
    public final SpotlightMessageView message;

    @NonNull
    public final ComposeView reaction;

    @Nullable
    private ProfileHeaderItem mProfileHeaderItem;

    @Nullable
    private User mUser;

    @Nullable
    private SwiperViewModel mViewModel;

    /**
     * Holds -1 before the constructor's invalidateAll, 0x1 after it, and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Looked up once. A view whose class differs from the cast, such as a message view that is
        // not a SpotlightMessageView, throws ClassCastException here.
        this.profileHeaderItems = (TextView) root.findViewById(R.id.profileHeaderItems);
        this.message = (SpotlightMessageView) root.findViewById(R.id.message);
        this.reaction = (ComposeView) root.findViewById(R.id.reaction);
        // Lets bind return this instance through DataBindingUtil.getBinding for the same root.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @NonNull
    public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.item_profile_header, root, attachToRoot));
    }

    @NonNull
    public static ItemProfileHeaderBinding bind(@NonNull View view) {
        ItemProfileHeaderBinding binding = DataBindingUtil.getBinding(view);
        // A tagged view keeps its earlier binding and stored objects. For example, binding the
        // same header view twice returns one binding that still holds the user set before.
        return binding != null ? binding : new ItemProfileHeaderBinding(null, view);
    }

    public void setProfileHeaderItem(@Nullable ProfileHeaderItem profileHeaderItem) {
        this.mProfileHeaderItem = profileHeaderItem;
        // Null is accepted and stored. The scheduled rebind sets no dirty bit and writes no view.
        requestRebind();
    }

    @Nullable
    public ProfileHeaderItem getProfileHeaderItem() {
        return mProfileHeaderItem;
    }

    public void setUser(@Nullable User user) {
        this.mUser = user;
        // The user is kept only for getUser, and the binding pass does not read it.
        requestRebind();
    }

    @Nullable
    public User getUser() {
        return mUser;
    }

    public void setViewModel(@Nullable SwiperViewModel viewModel) {
        this.mViewModel = viewModel;
        // Stored for getViewModel, and nothing here observes or calls into it.
        requestRebind();
    }

    @Nullable
    public SwiperViewModel getViewModel() {
        return mViewModel;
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
            // Overwrites the flags, leaving only bit 0x1 set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The three objects are not reachable by variable id, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression is bound, so clearing the flags finishes the pass.
            mDirtyFlags = 0;
        }
    }
}
