/*
 * Wraps one full-screen photo item: the constructor finds the photo, the name-and-age text and two
 * ComposeViews by id, and wraps the included gem message container in its own
 * SpotlightMessageBinding. It then tags the root and marks the binding dirty. Of the four stored
 * variables, only the FullScreenPhotoItem feeds a view: setItem marks bit 0x2, and executeBindings
 * writes the item's name and age into nameAge. The other setters store their value without setting
 * a bit, and every other view is left to callers.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.fullscreen.FullScreenPhotoItem;
import com.aa.swipe.R;
import com.aa.swipe.model.User;
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

/**
 * Binding of item_user_full_screen_photo: one full-screen photo of the swiper card with its drameren pill, note message and reaction chip.
 */
public class ItemUserFullScreenPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView fullScreenPhoto;

    @NonNull
    public final TextView nameAge;

    @NonNull
    public final ComposeView dramerenPillContainer;

    @NonNull
    public final ComposeView reaction;

    @NonNull
    public final SpotlightMessageBaseBinding gemMessageContainer;

    @Nullable
    private FullScreenPhotoItem mItem;

    @Nullable
    private ReactionDrawerViewModel mReactionDrawerViewModel;

    @Nullable
    private User mUser;

    @Nullable
    private SwiperViewModel mViewModel;

    /**
     * Starts as all bits, but the constructor's invalidateAll assigns 0x1, which still passes the
     * 0x3 test, so the first pass writes nameAge.
     */
    private long mDirtyFlags = -1L;

    public ItemUserFullScreenPhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.fullScreenPhoto = (ImageView) root.findViewById(R.id.fullScreenPhoto);
        this.nameAge = (TextView) root.findViewById(R.id.name_age);
        this.dramerenPillContainer = (ComposeView) root.findViewById(R.id.dramerenPillContainer);
        this.reaction = (ComposeView) root.findViewById(R.id.reaction);
        // The include is wrapped in a new SpotlightMessageBinding built from this binding's
        // component rather than fetched by tag, so the field is never null.
        this.gemMessageContainer = new SpotlightMessageBinding(bindingComponent, root.findViewById(R.id.gemMessageContainer));
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemUserFullScreenPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false makes the inflater return the item view rather than root, so bind wraps
        // the item. root, when given, still supplies the layout params before the manual addView.
        View view = inflater.inflate(R.layout.item_user_full_screen_photo, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemUserFullScreenPhotoBinding bind(@NonNull View view) {
        ItemUserFullScreenPhotoBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemUserFullScreenPhotoBinding(null, view);
    }

    public void setItem(@Nullable FullScreenPhotoItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x2 is what lets the next pass rewrite nameAge; setUser, setViewModel and
            // setReactionDrawerViewModel set no bit.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public FullScreenPhotoItem getItem() {
        return mItem;
    }

    public void setReactionDrawerViewModel(@Nullable ReactionDrawerViewModel reactionDrawerViewModel) {
        this.mReactionDrawerViewModel = reactionDrawerViewModel;
        requestRebind();
    }

    @Nullable
    public ReactionDrawerViewModel getReactionDrawerViewModel() {
        return mReactionDrawerViewModel;
    }

    public void setUser(@Nullable User user) {
        this.mUser = user;
        requestRebind();
    }

    @Nullable
    public User getUser() {
        return mUser;
    }

    public void setViewModel(@Nullable SwiperViewModel viewModel) {
        this.mViewModel = viewModel;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so the whole pass uses a single item reference.
        FullScreenPhotoItem item = mItem;
        String itemNameAndAge = null;
        // The mask 0x3 covers both invalidateAll (0x1) and setItem (0x2). For example, after the
        // constructor the flags are 0x1, so the text is written; a later setItem leaves 0x2, which
        // is also written. A pass reached through setUser alone sees 0 and skips the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves itemNameAndAge null, and setting null text clears the view rather
            // than keeping the previous name.
            if (item != null) {
                itemNameAndAge = item.getNameAndAge();
            }
            TextViewBindingAdapter.setText(this.nameAge, itemNameAndAge);
        }
    }
}
