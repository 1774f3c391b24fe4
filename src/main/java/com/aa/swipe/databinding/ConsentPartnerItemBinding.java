/*
 * Binds one consent partner row. The partner's name, description and URL fill three text views,
 * and a tap on the URL text sends the row's entity to the view model. Each setter stores a
 * variable, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags under the lock and updates only the views whose bits are set. The view model is
 * read only at click time, so setting it changes no view.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.R;
import com.aa.swipe.consent.partner.viewmodel.ConsentPartnerViewModel;
import com.aa.swipe.generated.callback.ClickCallback;

import consent.ConsentPartnersMetadataEntity;

public class ConsentPartnerItemBinding extends PartnerConsentItemBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the three views that have no bound expressions to their slots 4, 5 and 6 in
     * the array that mapBindings fills; slots 0 to 3 are the root and the three bound text views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.consent_separator, 4);
        sViewsWithIds.put(R.id.consent_parter_accept, 5);
        sViewsWithIds.put(R.id.consent_seperator_end, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Routes taps back to this binding's onViewClick under callback id 1.
     */
    private final android.view.View.OnClickListener mCallback18;
    // bit 0: item, bit 1: view model, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public ConsentPartnerItemBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
    }

    private ConsentPartnerItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
                , (TextView) _bindings[5]
                , (TextView) _bindings[4]
                , (TextView) _bindings[6]
        );
        this.mboundView0 = (LinearLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) _bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) _bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) _bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(_root);
        // listeners
        mCallback18 = new ClickCallback(this, 1);
        // Replaces the initial all-ones flags with only the invalidate-all bit, so the first
        // executeBindings fills every text view and attaches the click listener.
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
        synchronized (this) {
            // Assigns rather than ORs, because executeBindings tests bit 0x4 alongside every other
            // bit, so this bit alone forces a full rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 37 and 102 return false so the caller knows this layout has no such
        // variable; a value of the wrong type fails on the cast with ClassCastException.
        if (37 == variableId) {
            setItem((ConsentPartnersMetadataEntity) variable);
        }
        else if (102 == variableId) {
            setViewModel((ConsentPartnerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(ConsentPartnersMetadataEntity Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int viewId, android.view.View callbackArg_0) {
        ConsentPartnersMetadataEntity Item = mItem;
        ConsentPartnerViewModel ViewModel = mViewModel;
        boolean JavaLangObjectNull = false;
        // Only the view model is checked; the item is passed on as it stands, which is null if
        // setItem was never called.
        JavaLangObjectNull = (ViewModel) != (null);
        if (JavaLangObjectNull) {
            ViewModel.onPartnerClicked(Item);
        }
    }

    @Override
    public void setViewModel(ConsentPartnerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // initialize
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConsentPartnersMetadataEntity Item = mItem;
        String title = null;
        String linkText = null;
        String description = null;

        // Mask 0x5 is item or invalidate-all. For example, after setItem the flags are 0x1, and
        // 0x1 & 0x5 is nonzero, so all three texts refresh. With a null item the strings stay null
        // and the views get null text.
        if ((dirtyFlags & 0x5L) != 0 && Item != null) {
            title = Item.getName();
            linkText = Item.getUrl();
            description = Item.getDescription();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
            TextViewBindingAdapter.setText(this.mboundView2, description);
            TextViewBindingAdapter.setText(this.mboundView3, linkText);
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback18);
        }
    }

}
