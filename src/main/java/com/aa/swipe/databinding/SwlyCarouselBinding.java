/*
 * Binds a carousel screen to a SwlyCarouselViewModel and a User. executeBindings reads the view
 * model's SwlyCarouselState flow to show or hide the close button, the matches button, the game
 * pad and a progress indicator, sets the page text, and passes the search mode and user to the
 * game pad. The state flow is observed as local field 0, so each emission reaches onStateChanged,
 * sets bit 0x1 and schedules another pass. setUser and setViewModel mark their own bits, and taps
 * on the two buttons come back through onViewClick as actions dispatched to the view model.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.model.User;
import com.aa.swipe.swiper.toggle.model.SearchMode;
import com.aa.swipe.swlyalc.carousel.model.SwlyCarouselAction;
import com.aa.swipe.swlyalc.carousel.model.SwlyCarouselState;
import com.aa.swipe.swlyalc.carousel.viewmodel.SwlyCarouselViewModel;
import com.aa.swipe.ui.CarouselGamePad;
import com.aa.swipe.ui.CarouselGamePadBindingAdapters;
import com.elvodex.util.ViewExtensionsKt;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class SwlyCarouselBinding extends CarouselBinding implements ClickCallback.ClickListener {

    /**
     * No included layouts. The two views found by id alone are placed at indices 6 and 7 of the
     * 8-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362139, 6);
        sViewsWithIds.put(2131361955, 7);
    }
    // views
    @NonNull
    private final CircularProgressIndicator mboundView5;
    // listeners
    private final View.OnClickListener mCallback84;
    private final View.OnClickListener mCallback83;

    public SwlyCarouselBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SwlyCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, the state flow, which onFieldChange handles
        // as case 0.
        super(bindingComponent, root, 1
            , (LottieAnimationView) bindings[7]
            , (ViewPager2) bindings[6]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (MaterialButton) bindings[3]
            , (CarouselGamePad) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the binding tags used by mapBindings to find these views.
        this.close.setTag(null);
        this.container.setTag(null);
        this.ctaMatches.setTag(null);
        this.gamepad.setTag(null);
        this.mboundView5 = (CircularProgressIndicator) bindings[5];
        this.mboundView5.setTag(null);
        this.pageIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new ClickCallback(this, 2);
        mCallback83 = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Only field id 0 marks bit 0x1. Because 0x1 lies in both 0xd and 0xf, an emission refreshes
     * visibility, the page text and the game pad.
     */
    private boolean onStateChanged(kotlinx.coroutines.flow.StateFlow<SwlyCarouselState> state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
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
        synchronized (this) {
            // Bit 0x8 alone suffices because every mask executeBindings tests (0xf, 0x8, 0xd)
            // contains it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 99 and 102 go through the public setters so each marks its dirty bit. Any other id
        // returns false.
        if (99 == variableId) {
            setUser((User) variable);
        } else if (102 == variableId) {
            setViewModel((SwlyCarouselViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setUser(User User) {
        // Bit 0x2 is in 0xf but not 0xd, so a new user re-runs only bindGamePad, while visibility
        // and page text stay as they are.
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SwlyCarouselViewModel ViewModel) {
        // Bit 0x4 is in both masks, so a new view model re-registers its state flow and refreshes
        // every state-driven view.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int key, View callbackArg_0) {
        // The view model is read once into a local, and with none set a tap is ignored. Key 1
        // comes from ctaMatches and key 2 from close.
        final SwlyCarouselViewModel viewModel = mViewModel;

        switch (key) {
            case 1: {
                if (viewModel != null) {
                    viewModel.dispatchAction(SwlyCarouselAction.GoToMatchesClicked.INSTANCE);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.dispatchAction(SwlyCarouselAction.CloseClicked.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a state emission arriving mid-pass sets a fresh
        // bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean gamePadShow = false;
        SwlyCarouselState vmStateGetValue = null;
        kotlinx.coroutines.flow.StateFlow<SwlyCarouselState> vmState = null;
        boolean vmStateShowAdditionalCta = false;
        String vmStateCurrentPage = null;
        User user = mUser;
        SwlyCarouselViewModel viewModel = mViewModel;
        SearchMode vmStateSearchMode = null;
        float dimen1 = 0f;
        boolean vmStateLoading = false;


        // For example, setUser leaves dirtyFlags at 0x2. 0x2 & 0xf is non-zero, so the flow is
        // re-registered and read, but 0x2 & 0xd is zero, so only searchMode is taken and only
        // bindGamePad runs.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    vmState = viewModel.getState();
                }
                // Passing null when there is no view model drops any earlier flow registration on
                // local field 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmState);


                if (vmState != null) {
                    // read viewModel.state.getValue()
                    vmStateGetValue = vmState.getValue();
                }


                // The four display values are read only when state, view model or everything
                // changed; a user-only change skips them.
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmStateGetValue != null) {
                        // read SwlyCarouselState.showGamePad
                        gamePadShow = vmStateGetValue.getShowGamePad();
                        // read SwlyCarouselState.currentPage
                        vmStateCurrentPage = vmStateGetValue.getCurrentPage();
                        // read SwlyCarouselState.showAdditionalCta
                        vmStateShowAdditionalCta = vmStateGetValue.getShowAdditionalCta();
                        // read SwlyCarouselState.loading
                        vmStateLoading = vmStateGetValue.getLoading();
                    }
                }
                // Read on every change, including a user-only one, because bindGamePad needs both
                // this value and the user.
                if (vmStateGetValue != null) {
                    // read SwlyCarouselState.searchMode
                    vmStateSearchMode = vmStateGetValue.getSearchMode();
                }
        }
        // Done once per full invalidation: attach the debounced click listeners and add bottom
        // inset margins, taken from dimension resources, to close and the game pad.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.close, mCallback84);
            dimen1 = this.close.getResources().getDimension(2131166114);
            ViewExtensionsKt.applyBottomInsetMarginToView(this.close, dimen1, false);

            ViewExtensionsKt.setDebouncedClickListener(this.ctaMatches, mCallback83);

            ViewExtensionsKt.applyBottomInsetMarginToView(this.gamepad, this.gamepad.getResources().getDimension(2131166101), false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // close and ctaMatches both take showAdditionalCta, so they are shown or hidden
            // together. With no state value, all four flags stay false.
            ViewExtensionsKt.setVisibleOrHide(this.close, vmStateShowAdditionalCta);
            ViewExtensionsKt.setVisibleOrHide(this.ctaMatches, vmStateShowAdditionalCta);
            ViewExtensionsKt.setVisibleOrHide(this.gamepad, gamePadShow);
            ViewExtensionsKt.setVisibleOrHide(this.mboundView5, vmStateLoading);
            TextViewBindingAdapter.setText(this.pageIndicator, vmStateCurrentPage);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Gets a null search mode when there is no view model or state value, and the user may
            // also be null.
            CarouselGamePadBindingAdapters.bindGamePad(this.gamepad, vmStateSearchMode, user);
        }
    }
    // dirty flag bits: 0x1 state, 0x2 user, 0x4 viewModel, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
