/*
 * Binds an interstitial screen's text views, call-to-action button, decline button and close view
 * to an InterstitialViewModel and an InterstitialInteractor. The view model is registered as
 * observable local field 0. Both its change notifications and setViewModel set bit 0x1, which
 * makes executeBindings copy the title, header, subheader, cta and decline strings into the views.
 * The interactor drives no views: the three click callbacks read it at click time and route by
 * sourceId to ctaClicked or declineClicked. The first invalidateAll pass also attaches the
 * listeners and applies top inset margins to the close view and the title.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class InterstitialBinding extends com.aa.swipe.databinding.InterstitialBaseBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the sub-header image is found by id, in slot 7. Slots 0 to 6 are views found by
        // binding tag.
        sViewsWithIds.put(com.aa.swipe.R.id.interstitial_sub_header, 7);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback214;
    /**
     * The sourceIds are 1 for the CTA button, 2 for the decline button and 3 for the close view,
     * and onViewClick switches on these values.
     */
    private final android.view.View.OnClickListener mCallback212;
    private final android.view.View.OnClickListener mCallback213;

    public InterstitialBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InterstitialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model, registered in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.close.setTag(null);
        this.ctaBtn.setTag(null);
        this.declineBtn.setTag(null);
        this.header.setTag(null);
        this.interstitialRoot.setTag(null);
        this.subheader.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback214 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        mCallback212 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        mCallback213 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        // Leaves only 0x4 set. The first pass therefore attaches the listeners and applies the
        // margins, and because 0x4 is inside 0x5 it also binds the texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Reached when the registered view model reports a change.
                return onViewModelChanged((com.aa.swipe.interstitial.InterstitialViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(com.aa.swipe.interstitial.InterstitialViewModel ViewModel, int fieldId) {
        // Only fieldId 0 triggers a rebind. Changes reported for other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (33 == variableId) {
            setInteractor((com.aa.swipe.interstitial.InterstitialInteractor) variable);
        }
        else if (102 == variableId) {
            setViewModel((com.aa.swipe.interstitial.InterstitialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInteractor(com.aa.swipe.interstitial.InterstitialInteractor Interactor) {
        // No view reads the interactor during binding, because its 0x2 bit falls outside every
        // mask executeBindings tests. Setting it only changes which object later clicks reach.
        this.mInteractor = Interactor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.aa.swipe.interstitial.InterstitialViewModel ViewModel) {
        // Registering the new object on local field 0 makes this binding follow its change
        // notifications in place of the previous view model's.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared in one locked step, so bits set during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aa.swipe.interstitial.InterstitialViewModel viewModel = mViewModel;
        java.lang.String viewModelCtaText = null;
        java.lang.String viewModelHeader = null;
        java.lang.String viewModelSubheader = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDeclineText = null;

        // 0x5 means the view model changed (0x1) or a full invalidation happened (0x4). With a
        // null view model, all five strings stay null and are passed as null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subheader
                    viewModelSubheader = viewModel.getSubheader();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                    // read viewModel.declineText
                    viewModelDeclineText = viewModel.getDecline();
                    // read viewModel.ctaText
                    viewModelCtaText = viewModel.getCta();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The inset margins use dimension resources and run only on the invalidateAll pass, so
            // a view model change does not reapply them.
            com.elvodex.util.ViewExtensionsKt.applyTopInsetMargin(this.close, this.close.getResources().getDimension(2131166153));
            this.close.setOnClickListener(mCallback214);
            this.ctaBtn.setOnClickListener(mCallback212);
            this.declineBtn.setOnClickListener(mCallback213);
            com.elvodex.util.ViewExtensionsKt.applyTopInsetMargin(this.title, this.title.getResources().getDimension(2131166161));
        }
        // Each binding adapter call receives the string read above, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctaBtn, viewModelCtaText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.declineBtn, viewModelDeclineText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, viewModelHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subheader, viewModelSubheader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mInteractor into a local and does nothing when it is null, so clicks
        // that arrive before setInteractor are dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.aa.swipe.interstitial.InterstitialInteractor interactor = mInteractor;
                // interactor != null
                boolean interactorJavaLangObjectNull = false;

                interactorJavaLangObjectNull = (interactor) != (null);
                if (interactorJavaLangObjectNull) {

                    interactor.ctaClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.aa.swipe.interstitial.InterstitialInteractor interactor = mInteractor;
                // interactor != null
                boolean interactorJavaLangObjectNull = false;

                interactorJavaLangObjectNull = (interactor) != (null);
                if (interactorJavaLangObjectNull) {

                    interactor.declineClicked();
                }
                break;
            }
            // The close view reports through the same declineClicked call as the decline button.
            case 3: {
                // localize variables for thread safety
                com.aa.swipe.interstitial.InterstitialInteractor interactor = mInteractor;
                // interactor != null
                boolean interactorJavaLangObjectNull = false;

                interactorJavaLangObjectNull = (interactor) != (null);
                if (interactorJavaLangObjectNull) {

                    interactor.declineClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
