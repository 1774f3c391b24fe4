/*
 * Concrete essay card binding: the constructor resolves the prompt title, description and reaction
 * drawer by id and hands them to the EssayItemBinding constructor, then tags the root and marks
 * the dirty bit. Each of the three setters stores its value in an inherited field and requests a
 * rebind without setting a dirty bit. The binding pass only clears the flag, so no view is ever
 * written from these variables.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.fullscreen.EssayItem;
import com.aa.swipe.R;
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.reactions.component.view.ReactionDrawerView;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

/**
 * The mapper's binding of item_user_essay: resolves the views EssayItemBinding holds (SwiperAdapter
 * inflates the layout typed as EssayItemBinding) and keeps the three variables it is given.
 */
public class ItemUserEssayBinding extends EssayItemBinding {

    private long mDirtyFlags = -1L;

    public ItemUserEssayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookups run inside the super call, before this class's own field initialiser sets
        // mDirtyFlags; an id absent from the tree passes null.
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.prompt_title),
                (TextView) root.findViewById(R.id.description),
                (ReactionDrawerView) root.findViewById(R.id.reaction_drawer));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setReactionDrawerViewModel(@Nullable ReactionDrawerViewModel reactionDrawerViewModel) {
        this.mReactionDrawerViewModel = reactionDrawerViewModel;
        requestRebind();
    }

    /**
     * requestRebind still schedules a pass, but with no bit set, hasPendingBindings stays false
     * here once an earlier pass has cleared the flags.
     */
    @Override
    public void setEssayItem(@Nullable EssayItem essayItem) {
        this.mEssayItem = essayItem;
        requestRebind();
    }

    @Override
    public void setSwiperViewModel(@Nullable SwiperViewModel swiperViewModel) {
        this.mSwiperViewModel = swiperViewModel;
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
    }
}
