/*
 * Binds an interstitial layout whose learn-more text shows HTML taken from a string resource and,
 * when tapped, sends LearnMore to a SelfieVerificationInterstitialViewModel. The text and the
 * click listener are applied only on the rebind-all flag. The view model is read only at tap time,
 * so setViewModel sets bit 0x1 without changing any view.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialAction;
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel;

public class SelfieInterstitialBinding3 extends SelfieInterstitialBinding2 implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 hold views found by id alone. Slot 1, the learn-more text, and slot 0, the
     * root, are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_container, 2);
        sViewsWithIds.put(R.id.selfie_snippet, 3);
        sViewsWithIds.put(R.id.privacy, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback267;

    public SelfieInterstitialBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 5 slots, indices 0 to 4, one per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelfieInterstitialBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange returns false for
        // every slot.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.learnMore.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll so that the first binding pass can attach
        // it.
        mCallback267 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 102 is the id of the view model variable; any other id returns false so the caller knows
        // it was not handled.
        if (102 != variableId) return false;
        setViewModel((SelfieVerificationInterstitialViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(SelfieVerificationInterstitialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings does not test bit 0x1, so this only marks the binding pending; the
            // new model takes effect on the next tap.
            mDirtyFlags |= 0x1L;
        }
        // binding id of the view model variable
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // onViewClick ignores the source id. The model is read once into a local, and a tap before
        // any model is set does nothing.
        SelfieVerificationInterstitialViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dispatchAction(SelfieVerificationInterstitialAction.LearnMore.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock ensures a bit set during this pass starts another
            // pass rather than being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.learnMore.setOnClickListener(mCallback267);
            // Runs only on a full rebind. The string is read from resources at bind time, so it
            // follows the current locale and configuration.
            com.elvodex.util.ViewExtensionsKt.setHtmlText(this.learnMore, this.learnMore.getResources().getString(2131953701));
        }
    }
    /**
     * Every bit starts set, so the binding counts as pending until the constructor narrows the
     * flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): rebind all
    flag mapping end*/
}
