/*
 * Binds a connection header card: a circular thumbnail, a user name and a root frame whose tap
 * calls ConnectionsInteractor.onSwlyClicked. Each setter stores its value, sets one dirty bit and
 * schedules a rebind: gender 0x1, name 0x2, blur 0x4, interactor 0x8, thumbnail 0x10, and 0x20 for
 * invalidate-all. executeBindings takes and clears the bits under the lock and runs each view
 * update only when a bit it depends on is set. The interactor is read at tap time, so its bit
 * causes no view work.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.R;
import com.aa.swipe.network.domains.profile.model.Gender;
import com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter;

public class ProfileCardBinding extends ConnectionHeaderBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 7 are views found by resource id. Slots 0 to 2 are the root and the two views
        // bound through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newIndicator, 3);
        sViewsWithIds.put(R.id.flare, 4);
        sViewsWithIds.put(R.id.reactionBadge, 5);
        sViewsWithIds.put(R.id.gemReactMoji, 6);
        sViewsWithIds.put(R.id.mutualHearts, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private final android.view.View.OnClickListener mCallback194;

    public ProfileCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // executeBindings calls getUserThumbnailBindingAdapter on mBindingComponent, so the
        // constructor checks up front that a component supplying that adapter was given.
        ensureBindingComponentIsNotNull(UserThumbnailBindingAdapter.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumb.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        mCallback194 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all sets only 0x20. Every mask in executeBindings includes that bit,
                // so one pass refreshes the listener, thumbnail and name.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setBlur(@Nullable Boolean Blur) {
        this.mBlur = Blur;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // interactor
        com.aa.swipe.connections.ConnectionsInteractor interactor = mInteractor;
        // interactor != null
        boolean interactorJavaLangObjectNull = false;



        interactorJavaLangObjectNull = (interactor) != (null);
        if (interactorJavaLangObjectNull) {


            interactor.onSwlyClicked();
        }
    }

    @Override
    public void setGender(@Nullable com.aa.swipe.network.domains.profile.model.Gender Gender) {
        this.mGender = Gender;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setInteractor(@Nullable com.aa.swipe.connections.ConnectionsInteractor Interactor) {
        this.mInteractor = Interactor;
        // Bit 0x8 appears in no mask of executeBindings; the new interactor only matters at the
        // next tap.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setThumbnail(@Nullable java.lang.String Thumbnail) {
        this.mThumbnail = Thumbnail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Gender gender = mGender;
        String name = mName;
        Boolean blur = mBlur;
        String thumbnail = mThumbnail;

        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback194);
        }
        // 0x35 is gender, blur, thumbnail and invalidate-all. For example, setName alone leaves
        // flags 0x2, which skips this call and refreshes only the name.
        if ((dirtyFlags & 0x35L) != 0) {

            // The network Gender is converted to the onboarding Gender through its value and
            // findByValue. A null gender hands null to findByValue, and blur is passed boxed as
            // stored.
            this.mBindingComponent.getUserThumbnailBindingAdapter().setThumbnail(this.thumb, thumbnail, com.aa.swipe.onboarding.gender.model.Gender.findByValue(gender == null ? null : gender.getValue()), blur);
        }
        // 0x22 is name plus invalidate-all, so a blur, gender or thumbnail change never resets the
        // text.
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.userName, name);
        }
    }

    /**
     * The all-ones default is replaced with 0x20 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
