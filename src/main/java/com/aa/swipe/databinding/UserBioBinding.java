/*
 * Binds the user_bio row. The three setters store their values and request a rebind; only
 * setBioItem also marks the dirty flag. executeBindings reads only the bio item, copying its
 * about-me text and its visibility into the bio view. The reaction drawer and swiper view models
 * are stored and returned by their getters, but the binding pass does not read them.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.fullscreen.BioItem;
import com.aa.swipe.R;
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

/**
 * Binding of user_bio: the bio row of the swiper card, showing the bio item's about-me; both view models are kept for the row.
 */
public class UserBioBinding extends ViewDataBinding {
    @NonNull
    public final TextView bio;

    @Nullable
    private BioItem mBioItem;

    @Nullable
    private ReactionDrawerViewModel mReactionDrawerViewModel;

    @Nullable
    private SwiperViewModel mSwiperViewModel;

    /**
     * Starts at -1 so the binding counts as pending before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public UserBioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.bio = (TextView) root.findViewById(R.id.bio);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static UserBioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.user_bio, root, attachToRoot));
    }

    @NonNull
    public static UserBioBinding bind(@NonNull View view) {
        UserBioBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new UserBioBinding(null, view);
    }

    public void setBioItem(@Nullable BioItem bioItem) {
        this.mBioItem = bioItem;
        synchronized (this) {
            // Sets the only flag bit this binding uses; executeBindings clears all bits at once.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public BioItem getBioItem() {
        return mBioItem;
    }

    public void setReactionDrawerViewModel(@Nullable ReactionDrawerViewModel reactionDrawerViewModel) {
        // Stores the value and requests a rebind without changing the dirty flags.
        this.mReactionDrawerViewModel = reactionDrawerViewModel;
        requestRebind();
    }

    @Nullable
    public ReactionDrawerViewModel getReactionDrawerViewModel() {
        return mReactionDrawerViewModel;
    }

    public void setSwiperViewModel(@Nullable SwiperViewModel swiperViewModel) {
        this.mSwiperViewModel = swiperViewModel;
        requestRebind();
    }

    @Nullable
    public SwiperViewModel getSwiperViewModel() {
        return mSwiperViewModel;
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
        // The field is copied to a local so the null check and both reads use the same object.
        BioItem bioItem = mBioItem;
        // A null bio item skips both calls, so the view keeps whatever text and visibility it last
        // had.
        if (bioItem != null) {
            bio.setText(bioItem.getAboutMe());
            // getAboutMeVisibility supplies a View visibility value directly, so the bio item
            // decides whether the row is shown.
            bio.setVisibility(bioItem.getAboutMeVisibility());
        }
    }
}
