/*
 * Binds a new-connection card. The constructor binds the included avatar layout as a child binding
 * and finds the name text, heart icon and verified badge. Each pass pushes the avatar model into
 * the child, fills the name and badge from the card view model when one is set, and then runs the
 * child's bindings. The dirty bits are 0x1 for the avatar model, 0x2 for the view model and 0x4
 * for invalidateAll, but executeBindings applies everything whichever bit is set.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import com.aa.swipe.R;
import com.aa.swipe.connections.viewmodel.ConnectionCardModel;
import com.aa.swipe.connections.viewmodel.ConnectionCardViewModel;

/**
 * A new connection's card: the avatar include gets the card's avatar model, the name its display handle, the
 * verified badge shows for a selfie-verified member.
 */
public class NewConnectionItemBindingImpl extends NewConnectionItemBinding {

    private long mDirtyFlags = -1L;

    public NewConnectionItemBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (ConnectionAvatarBinding) DataBindingUtil.bind(root.findViewById(R.id.avatar), (androidx.databinding.DataBindingComponent) bindingComponent),
                (ImageView) root.findViewById(R.id.heartIcon),
                (ConstraintLayout) root,
                (TextView) root.findViewById(R.id.userName),
                (ImageView) root.findViewById(R.id.verifiedBadge));
        // Marks avatar as contained in this binding, so it follows this binding's lifecycle owner.
        setContainedBinding(avatar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAvatarViewModel(@Nullable ConnectionCardModel avatarViewModel) {
        mAvatarViewModel = avatarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ConnectionCardViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // When this binding's own flags are clear, pending work in the avatar child still counts
        // as pending.
        return avatar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its next pass rebinds all of its own views.
        avatar.invalidateAll();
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
        avatar.setAvatarViewModel(mAvatarViewModel);
        ConnectionCardViewModel viewModel = mViewModel;
        // With a null view model, the name and badge keep whatever they last showed. The badge
        // uses GONE, not INVISIBLE, so an unverified member's badge takes no space.
        if (viewModel != null) {
            userName.setText(viewModel.getDisplayHandle());
            verifiedBadge.setVisibility(viewModel.isSelfieVerified() ? View.VISIBLE : View.GONE);
        }
        // Runs the child's pending bindings now, after its model has been set, instead of on a
        // later frame.
        executeBindingsOn(avatar);
    }
}
