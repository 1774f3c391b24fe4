/*
 * Holds the views of the connections likes-you header and the variables set on it, and pushes only
 * the name into the userName view. The public constructor finds thumb and userName by id and
 * passes null for the other five views, while the protected one lets subclasses pass all seven;
 * every instance finds likesYou and message by id. setName marks bit 0x2 and invalidateAll 0x1,
 * and executeBindings writes the name when either is pending. The other setters store their value
 * and request a rebind without marking a bit.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aa.swipe.R;
import com.aa.swipe.connections.ConnectionsInteractor;
import com.aa.swipe.network.domains.profile.model.Gender;

/**
 * Binding of connection_header: the likes-you header row of the connections list (title, message,
 * blurred thumbnail and name). The generated card bindings (ProfileCardBinding) extend it with their
 * own views; views a layout lacks stay null.
 */
public class ConnectionHeaderBinding extends ViewDataBinding {
    /**
     * Null when built through the public constructor, which passes null here; the protected
     * constructor takes it from the caller.
     */
    public final ImageView flare;

    public final ConstraintLayout newIndicator;

    public final TextView gemReactMoji;

    public final TextView mutualHearts;

    public final LinearLayout reactionBadge;

    public final ImageView thumb;

    public final TextView userName;

    public final TextView likesYou;

    public final TextView message;

    /**
     * mBlur, mGender, mInteractor and mThumbnail are stored and returned by getters, but
     * executeBindings here reads only mName.
     */
    @Nullable
    protected Boolean mBlur;

    @Nullable
    protected Gender mGender;

    @Nullable
    protected ConnectionsInteractor mInteractor;

    @Nullable
    protected String mName;

    @Nullable
    protected String mThumbnail;

    /**
     * Protected, so subclasses read and write the same pending bits; -1 sets every bit, so the
     * binding reads as pending before invalidateAll runs.
     */
    protected long mDirtyFlags = -1L;

    public ConnectionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // localFieldCount 0 and five nulls; findViewById returns null for an id the root lacks,
        // which the userName null check in executeBindings allows for.
        this(bindingComponent, root, 0, null, null, null, null, null,
            (ImageView) root.findViewById(R.id.thumb), (TextView) root.findViewById(R.id.userName));
        setRootTag(root);
        invalidateAll();
    }

    protected ConnectionHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView flare,
            ConstraintLayout newIndicator, TextView gemReactMoji, TextView mutualHearts, LinearLayout reactionBadge,
            ImageView thumb, TextView userName) {
        super(bindingComponent, root, localFieldCount);
        this.flare = flare;
        this.newIndicator = newIndicator;
        this.gemReactMoji = gemReactMoji;
        this.mutualHearts = mutualHearts;
        this.reactionBadge = reactionBadge;
        this.thumb = thumb;
        this.userName = userName;
        // Found by id for every caller, subclasses included, and null if the root has no such
        // view.
        this.likesYou = (TextView) root.findViewById(R.id.likesYou);
        this.message = (TextView) root.findViewById(R.id.message);
    }

    @NonNull
    public static ConnectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the inflated view to bind reuses a binding already tied to it, else builds a
        // header binding.
        return bind(inflater.inflate(R.layout.connection_header, root, attachToRoot));
    }

    @NonNull
    public static ConnectionHeaderBinding bind(@NonNull View view) {
        ConnectionHeaderBinding binding = DataBindingUtil.getBinding(view);
        // getBinding returns the binding that setRootTag tied to the view, so binding the same
        // view twice gives the first instance; a binding of an unrelated type throws
        // ClassCastException on this assignment.
        return binding != null ? binding : new ConnectionHeaderBinding(null, view);
    }

    public void setBlur(@Nullable Boolean blur) {
        this.mBlur = blur;
        // Marks no bit, so the pass it requests writes nothing unless 0x1 or 0x2 is already
        // pending.
        requestRebind();
    }

    @Nullable
    public Boolean getBlur() {
        return mBlur;
    }

    public void setGender(@Nullable Gender gender) {
        this.mGender = gender;
        requestRebind();
    }

    @Nullable
    public Gender getGender() {
        return mGender;
    }

    public void setInteractor(@Nullable ConnectionsInteractor interactor) {
        this.mInteractor = interactor;
        requestRebind();
    }

    @Nullable
    public ConnectionsInteractor getInteractor() {
        return mInteractor;
    }

    public void setName(@Nullable String name) {
        synchronized (this) {
            // 0x2 is this setter's bit; with 0x1 from invalidateAll it forms the 0x3 mask
            // executeBindings tests.
            mDirtyFlags |= 0x2L;
        }
        this.mName = name;
        requestRebind();
    }

    @Nullable
    public String getName() {
        return mName;
    }

    public void setThumbnail(@Nullable String thumbnail) {
        this.mThumbnail = thumbnail;
        requestRebind();
    }

    @Nullable
    public String getThumbnail() {
        return mThumbnail;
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
        // No variable ids are accepted; the typed setters are the only way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; a setName after this point marks 0x2 again for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header shows the name as it is; the card bindings bind their own views.
        if ((dirtyFlags & 0x3L) != 0 && userName != null) {
            // After construction dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so userName receives
            // mName, which is null until setName is called.
            TextViewBindingAdapter.setText(userName, mName);
        }
    }
}
