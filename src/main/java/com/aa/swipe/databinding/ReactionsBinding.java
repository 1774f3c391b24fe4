/*
 * Binds one row of the connections list by hand. Three setters store the avatar model, the
 * interactor and the card view model, and each marks the same dirty bit and requests a rebind.
 * executeBindings then pushes the avatar model into the included avatar binding and sets the user
 * name. It also wires the tap and long-press listeners that call the interactor with data from the
 * card view model, then runs the avatar binding's pending work. Any setter call therefore redoes
 * the whole row.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.connections.ConnectionsInteractor;
import com.aa.swipe.connections.viewmodel.ConnectionCardModel;
import com.aa.swipe.connections.viewmodel.ConnectionCardViewModel;

/**
 * Binding of reactions: one conversation row of the connections list (avatar, content, card view models and interactor):
 * the avatar include gets the avatar model, the name the card's display handle, a tap on the row opens the
 * conversation through the interactor and a long press the connection's options.
 */
public class ReactionsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout conversationContent;

    public final ConnectionAvatarBinding avatar;

    @NonNull
    public final TextView userName;

    @Nullable
    private ConnectionCardModel mAvatarViewModel;

    @Nullable
    private ConnectionsInteractor mInteractor;

    @Nullable
    private ConnectionCardViewModel mViewModel;

    /**
     * All bits set at start, so the row counts as pending until the first bind.
     */
    private long mDirtyFlags = -1L;

    public ReactionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.conversationContent = (ConstraintLayout) root.findViewById(R.id.conversationContent);
        // Uses the same binding component as this row, so the included layout is bound
        // consistently with it.
        this.avatar = DataBindingUtil.bind(root.findViewById(R.id.avatar), bindingComponent);
        this.userName = (TextView) root.findViewById(R.id.userName);
        // Registers the avatar as a child binding of this row.
        setContainedBinding(avatar);
        setRootTag(root);
        // Schedules the first bind so the avatar and the listeners get set even if no setter is
        // called.
        invalidateAll();
    }

    @NonNull
    public static ReactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.reactions, root, attachToRoot));
    }

    @NonNull
    public static ReactionsBinding bind(@NonNull View view) {
        // Reuses a binding already attached to the view, so calling bind twice on one row gives
        // the same object.
        ReactionsBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ReactionsBinding(null, view);
    }

    public void setAvatarViewModel(@Nullable ConnectionCardModel avatarViewModel) {
        this.mAvatarViewModel = avatarViewModel;
        synchronized (this) {
            // Every setter sets the same bit 0x1, so there is no partial rebind per variable.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public ConnectionCardModel getAvatarViewModel() {
        return mAvatarViewModel;
    }

    public void setInteractor(@Nullable ConnectionsInteractor interactor) {
        this.mInteractor = interactor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public ConnectionsInteractor getInteractor() {
        return mInteractor;
    }

    public void setViewModel(@Nullable ConnectionCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public ConnectionCardViewModel getViewModel() {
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
        // Returns false for every id; the typed setters are the only way to give this row its
        // data.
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
        // Passed through even when null, so the avatar sees the model cleared.
        avatar.setAvatarViewModel(mAvatarViewModel);
        ConnectionCardViewModel viewModel = mViewModel;
        ConnectionsInteractor interactor = mInteractor;
        // With no card view model, the name text and both listeners stay as they were from the
        // last bind.
        if (viewModel != null) {
            userName.setText(viewModel.getDisplayHandle());
            // The lambda captures the local viewModel and interactor, so a tap uses the values
            // from this bind pass even if the fields change later. A null interactor removes the
            // listener.
            conversationContent.setOnClickListener(interactor == null ? null : view -> interactor.onConversationClicked(view,
                    viewModel.getUserId(), viewModel.getHandle(false), viewModel.getPrimaryPhotoThumbnailUri(),
                    viewModel.getPrimaryPhotoUriType(), viewModel.getMutualIntentValue(), viewModel.getMatch(), viewModel.getGender()));
            // As an OnLongClickListener, the lambda returns the interactor's boolean, which tells
            // Android whether the long press was consumed.
            conversationContent.setOnLongClickListener(interactor == null ? null : view -> interactor.onConnectionClicked(viewModel.getConnection()));
        }
        // Runs the avatar's pending bindings now, so its model takes effect in the same pass as
        // the row's.
        executeBindingsOn(avatar);
    }
}
