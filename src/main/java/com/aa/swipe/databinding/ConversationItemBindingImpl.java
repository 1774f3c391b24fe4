/*
 * Turns the included avatar layout and four tagged views into fields, then pushes the name and the
 * avatar inputs to them. Each setter that matters stores its value, sets its dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and writes
 * only the views whose bit, or the full-invalidation bit, is set. The avatar is a contained
 * binding, so invalidation, pending checks and the lifecycle owner are passed down to it, and its
 * own bindings run at the end of each pass.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.aa.swipe.R;
import com.aa.swipe.connections.ConnectionsInteractor;
import com.aa.swipe.connections.viewmodel.ConnectionCardModel;
import com.aa.swipe.network.domains.profile.model.Gender;

/**
 * Binds a match row: the name goes to userName, the card model and blur go down to the included
 * avatar (connection_avatar, slot 1). Bit 0x1 marks a changed card model, 0x2 a changed blur, 0x4
 * a changed name and 0x8 a full invalidation; gender, thumbnail and interactor are only held.
 */
public class ConversationItemBindingImpl extends ConversationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six is the number of slots mapBindings fills: root 0, the included avatar 1, and the
        // four id views 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits directly under slot 0, the root, and its binding is placed in slot 1.
        sIncludes.setIncludes(
                0,
                new String[]{"connection_avatar"},
                new int[]{1},
                new int[]{R.layout.connection_avatar});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userName, 2);
        sViewsWithIds.put(R.id.likesYou, 3);
        sViewsWithIds.put(R.id.messageContainer, 4);
        sViewsWithIds.put(R.id.message, 5);
    }

    private long mDirtyFlags = -1L;

    public ConversationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout once and returns the six slots that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ConversationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order: slot 1 (avatar),
        // then 0 (root), then 3, 5, 4 and 2.
        super(bindingComponent, root, 0
                , (ConnectionAvatarBinding) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2]
        );
        // Makes this binding the avatar's container, so the avatar is rebound as part of this
        // binding's passes.
        setContainedBinding(this.avatar);
        // Clears the plain tag the layout carried for mapBindings. The binding itself is stored by
        // setRootTag under its own key, which DataBindingUtil.getBinding reads.
        this.conversationContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of OR-ing them in. 0x8 alone matches all three masks in
            // executeBindings, so every bound view is rewritten on the next pass.
            mDirtyFlags = 0x8L;
        }
        avatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The avatar can have pending work of its own even when this binding has none.
        if (avatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        avatar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (2 == variableId) {
            setAvatarViewModel((ConnectionCardModel) variable);
        } else if (4 == variableId) {
            setBlur((Boolean) variable);
        } else if (30 == variableId) {
            setGender((Gender) variable);
        } else if (33 == variableId) {
            setInteractor((ConnectionsInteractor) variable);
        } else if (47 == variableId) {
            setName((String) variable);
        } else if (95 == variableId) {
            setThumbnail((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAvatarViewModel(@Nullable ConnectionCardModel avatarViewModel) {
        this.mAvatarViewModel = avatarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that id 2 changed.
        notifyPropertyChanged(2);
        // Rebind requests collapse into one pass. For example, calling setName and then setBlur
        // before it runs leaves bits 0x6 and gives a single executeBindings.
        super.requestRebind();
    }

    @Override
    public void setBlur(@Nullable Boolean blur) {
        this.mBlur = blur;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setGender(@Nullable Gender gender) {
        // Stored without a dirty bit or a rebind, and no expression here reads it, so the views do
        // not change.
        this.mGender = gender;
    }

    @Override
    public void setInteractor(@Nullable ConnectionsInteractor interactor) {
        this.mInteractor = interactor;
    }

    @Override
    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setThumbnail(@Nullable String thumbnail) {
        this.mThumbnail = thumbnail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies, then zeroes, the bits under the lock. A setter that runs during this pass
            // therefore sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectionCardModel avatarViewModel = mAvatarViewModel;
        Boolean blur = mBlur;
        String name = mName;

        // 0x9 means card model or full invalidation. After only setName the bits are 0x4: 0x4 &
        // 0x9 is 0, so the avatar is skipped, while 0x4 & 0xc updates userName.
        if ((dirtyFlags & 0x9L) != 0) {
            this.avatar.setAvatarViewModel(avatarViewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.avatar.setBlur(blur);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.userName, name);
        }
        // Runs after the two avatar setters above, so the avatar binds the new values in this same
        // pass.
        executeBindingsOn(avatar);
    }
}
