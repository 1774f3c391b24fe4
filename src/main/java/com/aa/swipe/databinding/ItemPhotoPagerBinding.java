/*
 * Resolves the root frame, the ViewPager2, the indicator strip and both expand icons by id at
 * construction, and exposes them as final fields for callers to drive. It also holds three objects
 * a caller assigns: the pager item, the swiper view model and the reaction drawer view model. Each
 * is stored by its setter and read back by its getter, and each set schedules a rebind.
 * executeBindings only clears the dirty flags, so none of the three objects is written into the
 * views here.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.fullscreen.PhotoPagerItem;
import com.aa.swipe.R;
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

/**
 * Binding of item_photo_pager: the profile photo pager row of the swiper card, with its page indicator and expand icons.
 */
public class ItemPhotoPagerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout profilePhotosPagerRoot;

    @NonNull
    public final ViewPager2 profilePhotosPager;

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final ImageView expandPhotoIcon;

    @NonNull
    public final ImageView expandPhotoIcon2;

    @Nullable
    private PhotoPagerItem mPhotoPagerItem;

    @Nullable
    private SwiperViewModel mViewModel;

    @Nullable
    private ReactionDrawerViewModel mReactionDrawerViewModel;

    /**
     * Holds -1 until the constructor's invalidateAll leaves 0x1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemPhotoPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each lookup runs once. An id absent from the layout leaves the field null, and a view of
        // a different class throws ClassCastException at the cast.
        this.profilePhotosPagerRoot = (FrameLayout) root.findViewById(R.id.profilePhotosPagerRoot);
        this.profilePhotosPager = (ViewPager2) root.findViewById(R.id.profilePhotosPager);
        this.indicatorLayout = (LinearLayout) root.findViewById(R.id.indicatorLayout);
        this.expandPhotoIcon = (ImageView) root.findViewById(R.id.expandPhotoIcon);
        this.expandPhotoIcon2 = (ImageView) root.findViewById(R.id.expandPhotoIcon2);
        // Must come before any bind call, so that DataBindingUtil.getBinding on the same root
        // finds this object.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemPhotoPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.item_photo_pager, root, attachToRoot));
    }

    @NonNull
    public static ItemPhotoPagerBinding bind(@NonNull View view) {
        ItemPhotoPagerBinding binding = DataBindingUtil.getBinding(view);
        // Returning the tagged instance keeps the three stored objects. For example, binding the
        // same row view twice gives one binding that still holds the item set earlier.
        return binding != null ? binding : new ItemPhotoPagerBinding(null, view);
    }

    public void setPhotoPagerItem(@Nullable PhotoPagerItem photoPagerItem) {
        this.mPhotoPagerItem = photoPagerItem;
        // Null is stored like any other value. requestRebind only schedules the pass and sets no
        // dirty bit.
        requestRebind();
    }

    @Nullable
    public PhotoPagerItem getPhotoPagerItem() {
        return mPhotoPagerItem;
    }

    public void setViewModel(@Nullable SwiperViewModel viewModel) {
        this.mViewModel = viewModel;
        // The swiper view model is kept only as a reference for getViewModel, and nothing here
        // reads from it.
        requestRebind();
    }

    @Nullable
    public SwiperViewModel getViewModel() {
        return mViewModel;
    }

    public void setReactionDrawerViewModel(@Nullable ReactionDrawerViewModel reactionDrawerViewModel) {
        this.mReactionDrawerViewModel = reactionDrawerViewModel;
        // Stored for getReactionDrawerViewModel, and the rebind it schedules leaves the views
        // unchanged.
        requestRebind();
    }

    @Nullable
    public ReactionDrawerViewModel getReactionDrawerViewModel() {
        return mReactionDrawerViewModel;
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
        // Ids are not mapped to the three setters, so generic setVariable calls return false and
        // store nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This pass binds nothing else, so the stored item and view models are not read here.
            mDirtyFlags = 0;
        }
    }
}
