/*
 * Connects the developer settings dialog's views to a SettingsViewModel in both directions.
 * executeBindings copies view model values into spinners, a checkbox, text views and an edit text,
 * and the inverse listeners push user edits back through the view model's update and set methods.
 * State is shared through mDirtyFlags, a bit set that setVariable, invalidateAll and the change
 * callbacks mark under a lock, and that executeBindings snapshots and clears. The ads status is
 * observed as a StateFlow on local field 1, and the included photo binding sits on local field 0,
 * sharing this binding's pending state, invalidation and lifecycle owner. Twelve clickable views
 * each get a ClickCallback keyed 1 to 12 that routes back to onViewClick.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdStatus;
import com.aa.swipe.generated.callback.ClickCallback;
import com.app.swipe.settings.SettingsViewModel;
import com.app.swipe.settings.SpinnerBindingAdapters;
import com.elvodex.util.ViewExtensionsKt;

public class DeveloperSettingsBinding extends DeveloperSettingsDialogBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // One included layout: the view at binding index 3 hosts item_user_full_screen_photo, and
        // its binding lands at index 22 of the 39-slot array that mapBindings builds.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(3, new String[] {"item_user_full_screen_photo"},
            new int[] {22}, new int[] {2131558626});
        // Views found by id alone get indices 23 to 38, which gives each a slot in the bindings
        // array even though no binding expression targets it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362342, 23);
        sViewsWithIds.put(2131362344, 24);
        sViewsWithIds.put(2131362336, 25);
        sViewsWithIds.put(2131362335, 26);
        sViewsWithIds.put(2131362343, 27);
        sViewsWithIds.put(2131362339, 28);
        sViewsWithIds.put(2131362646, 29);
        sViewsWithIds.put(2131362340, 30);
        sViewsWithIds.put(2131362332, 31);
        sViewsWithIds.put(2131362330, 32);
        sViewsWithIds.put(2131361916, 33);
        sViewsWithIds.put(2131362913, 34);
        sViewsWithIds.put(2131361913, 35);
        sViewsWithIds.put(2131362979, 36);
        sViewsWithIds.put(2131362442, 37);
        sViewsWithIds.put(2131363462, 38);
    }
    // views
    @NonNull
    private final Spinner mboundView10;
    @NonNull
    private final Spinner mboundView11;
    @NonNull
    private final Spinner mboundView12;
    @NonNull
    private final CheckBox mboundView13;
    @NonNull
    private final Spinner mboundView9;
    @NonNull
    private final NestedScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback277;
    private final View.OnClickListener mCallback285;
    private final View.OnClickListener mCallback281;
    private final View.OnClickListener mCallback278;
    private final View.OnClickListener mCallback286;
    private final View.OnClickListener mCallback282;
    private final View.OnClickListener mCallback279;
    private final View.OnClickListener mCallback287;
    private final View.OnClickListener mCallback283;
    private final View.OnClickListener mCallback288;
    private final View.OnClickListener mCallback284;
    private final View.OnClickListener mCallback280;
    // Inverse Binding Event Handlers
    private InverseBindingListener developerSettingsHashedTrailEdittextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the trail edit text changes, through the text watcher that executeBindings
        // installs on a full invalidation. It reads the current text as a String and forwards it
        // to updateTrailingSalt.
        @Override
        public void onChange() {
            // Inverse of SettingsViewModel.trailingSalt
            //         is SettingsViewModel.setTrailingSalt((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(DeveloperSettingsBinding.this.developerSettingsHashedTrailEdittext);
            // localize variables for thread safety
            // developerViewModel != null
            boolean developerViewModelJavaLangObjectNull = false;
            // developerViewModel.updateTrailingSalt((String) callbackArg_0)
            SettingsViewModel developerViewModel = mDeveloperViewModel;
            // developerViewModel != null

            developerViewModelJavaLangObjectNull = (developerViewModel) != (null);
            // With no view model set yet, the typed salt is not recorded anywhere but in the view
            // itself.
            if (developerViewModelJavaLangObjectNull) {
                developerViewModel.updateTrailingSalt((java.lang.String) callbackArg_0);
            }
        }
    };
    /**
     * Handed to bindSpinnerSelection for spinner 10. It reads the selected item back as a String
     * and passes it to updateDfpAdSource.
     */
    private InverseBindingListener mboundView10selectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of SettingsViewModel.dfpAdSource
            //         is SettingsViewModel.setDfpAdSource((String) callbackArg_0)
            java.lang.String callbackArg_0 = SpinnerBindingAdapters.getSpinnerSelectedItem(DeveloperSettingsBinding.this.mboundView10);
            // localize variables for thread safety
            // developerViewModel != null
            boolean developerViewModelJavaLangObjectNull = false;
            // developerViewModel.updateDfpAdSource((String) callbackArg_0)
            SettingsViewModel developerViewModel = mDeveloperViewModel;
            // developerViewModel != null

            developerViewModelJavaLangObjectNull = (developerViewModel) != (null);
            // Skipped until setVariable(17, ...) has supplied a view model, so a selection made
            // before then is not stored.
            if (developerViewModelJavaLangObjectNull) {
                developerViewModel.updateDfpAdSource((java.lang.String) callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for spinner 11. The selected String goes to updatePaymentPreferenceOverride,
     * and executeBindings reads it back from getPaymentPreferenceOverride.
     */
    private InverseBindingListener mboundView11selectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of SettingsViewModel.paymentPreferenceOverride
            //         is SettingsViewModel.setPaymentPreferenceOverride((String) callbackArg_0)
            java.lang.String callbackArg_0 = SpinnerBindingAdapters.getSpinnerSelectedItem(DeveloperSettingsBinding.this.mboundView11);
            // localize variables for thread safety
            // developerViewModel != null
            boolean developerViewModelJavaLangObjectNull = false;
            // developerViewModel.updatePaymentPreferenceOverride((String) callbackArg_0)
            SettingsViewModel developerViewModel = mDeveloperViewModel;
            // developerViewModel != null

            developerViewModelJavaLangObjectNull = (developerViewModel) != (null);
            if (developerViewModelJavaLangObjectNull) {
                developerViewModel.updatePaymentPreferenceOverride((java.lang.String) callbackArg_0);
            }
        }
    };
    /**
     * Unlike the other spinners, this one writes through setExperienceSwipes rather than an update
     * method. The forward binding reads getExperienceSwipesText.
     */
    private InverseBindingListener mboundView12selectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of SettingsViewModel.experienceSwipesText
            //         is SettingsViewModel.setExperienceSwipes((String) callbackArg_0)
            java.lang.String callbackArg_0 = SpinnerBindingAdapters.getSpinnerSelectedItem(DeveloperSettingsBinding.this.mboundView12);
            // localize variables for thread safety
            // developerViewModel != null
            boolean developerViewModelJavaLangObjectNull = false;
            // developerViewModel.setExperienceSwipes((String) callbackArg_0)
            SettingsViewModel developerViewModel = mDeveloperViewModel;
            // developerViewModel != null

            developerViewModelJavaLangObjectNull = (developerViewModel) != (null);
            if (developerViewModelJavaLangObjectNull) {
                developerViewModel.setExperienceSwipes((java.lang.String) callbackArg_0);
            }
        }
    };
    /**
     * Registered through CompoundButtonBindingAdapter.setListeners, so it runs on each
     * checked-state change of checkbox 13. The boolean goes to setShowIndicator, while the forward
     * binding reads getIndicator.
     */
    private InverseBindingListener mboundView13androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of SettingsViewModel.showIndicator
            //         is SettingsViewModel.setShowIndicator((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView13.isChecked();
            // localize variables for thread safety
            // developerViewModel != null
            boolean developerViewModelJavaLangObjectNull = false;
            // developerViewModel
            SettingsViewModel developerViewModel = mDeveloperViewModel;
            // developerViewModel != null

            developerViewModelJavaLangObjectNull = (developerViewModel) != (null);
            if (developerViewModelJavaLangObjectNull) {
                // developerViewModel.setShowIndicator((boolean) callbackArg_0)
                developerViewModel.setShowIndicator((boolean) callbackArg_0);
            }
        }
    };
    /**
     * Spinner 9 writes its selected String through updateSwipeNum and is filled from getSwipeNum.
     */
    private InverseBindingListener mboundView9selectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of SettingsViewModel.swipeNum
            //         is SettingsViewModel.setSwipeNum((String) callbackArg_0)
            java.lang.String callbackArg_0 = SpinnerBindingAdapters.getSpinnerSelectedItem(DeveloperSettingsBinding.this.mboundView9);
            // localize variables for thread safety
            // developerViewModel != null
            boolean developerViewModelJavaLangObjectNull = false;
            // developerViewModel.updateSwipeNum((String) callbackArg_0)
            SettingsViewModel developerViewModel = mDeveloperViewModel;
            // developerViewModel != null

            developerViewModelJavaLangObjectNull = (developerViewModel) != (null);
            if (developerViewModelJavaLangObjectNull) {
                developerViewModel.updateSwipeNum((java.lang.String) callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills a 39-slot array by binding index, using
     * sIncludes and sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public DeveloperSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private DeveloperSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: 0 for the included photo binding and 1
        // for the ads StateFlow, matching the cases in onFieldChange. Each cast must match the
        // view at that index, or construction throws ClassCastException.
        super(bindingComponent, root, 2
            , (TextView) bindings[35]
            , (TextView) bindings[33]
            , (TextView) bindings[8]
            , (Button) bindings[18]
            , (Button) bindings[19]
            , (TextView) bindings[32]
            , (TextView) bindings[7]
            , (TextView) bindings[31]
            , (EditText) bindings[6]
            , (TextView) bindings[26]
            , (ImageView) bindings[25]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[28]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[23]
            , (TextView) bindings[27]
            , (RelativeLayout) bindings[24]
            , (TextView) bindings[37]
            , (Button) bindings[15]
            , (Button) bindings[4]
            , (EditText) bindings[29]
            , (Button) bindings[5]
            , (TextView) bindings[34]
            , (TextView) bindings[36]
            , (Button) bindings[14]
            , (Button) bindings[21]
            , (Button) bindings[16]
            , (Button) bindings[20]
            , (ItemUserFullScreenPhotoBinding) bindings[22]
            , (TextView) bindings[38]
            , (Button) bindings[17]
            );
        // Clears the binding tags that mapBindings used to locate these views, which frees the tag
        // for other use.
        this.adStatusValue.setTag(null);
        this.ageVerificationDebugCta.setTag(null);
        this.corruptEncryptedPrefsCta.setTag(null);
        this.developerSettingsHashedIdValue.setTag(null);
        this.developerSettingsHashedTrailEdittext.setTag(null);
        this.dialogDevSettingsClearBackRoot.setTag(null);
        this.dialogDevSettingsDone.setTag(null);
        this.dialogDevSettingsInjectUserRoot.setTag(null);
        this.hide.setTag(null);
        this.injectUserCheckCta.setTag(null);
        this.injectUserRemoveCta.setTag(null);
        // The number in each mboundView name is that view's index in the bindings array. These
        // views are kept here because the two-way bindings and the root need direct references.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (Spinner) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Spinner) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Spinner) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CheckBox) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView9 = (Spinner) bindings[9];
        this.mboundView9.setTag(null);
        this.reset.setTag(null);
        this.resetEventsCta.setTag(null);
        this.showFeatureFlags.setTag(null);
        this.simulateSocketExceptionCta.setTag(null);
        // The included photo binding is attached as a contained binding instead of having a tag
        // cleared. This ties it to this binding as its parent.
        setContainedBinding(this.singleUserPhoto);
        this.userInjectCta.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback277 = new ClickCallback(this, 1);
        mCallback285 = new ClickCallback(this, 9);
        mCallback281 = new ClickCallback(this, 5);
        mCallback278 = new ClickCallback(this, 2);
        mCallback286 = new ClickCallback(this, 10);
        mCallback282 = new ClickCallback(this, 6);
        mCallback279 = new ClickCallback(this, 3);
        mCallback287 = new ClickCallback(this, 11);
        mCallback283 = new ClickCallback(this, 7);
        mCallback288 = new ClickCallback(this, 12);
        mCallback284 = new ClickCallback(this, 8);
        mCallback280 = new ClickCallback(this, 4);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10 and schedules the first
        // pass, which also installs every listener.
        invalidateAll();
    }



    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any of this binding's own dirty bits is set or if the included
        // photo binding has pending changes. The lock covers only the read of mDirtyFlags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (singleUserPhoto.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x10 alone is enough because every mask tested in
            // executeBindings (0x1a, 0x10, 0x18) contains it.
            mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so a full rebind also refreshes the photo
        // item.
        singleUserPhoto.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the developer view model (bit 0x8) is read by executeBindings.
        boolean variableSet = true;
        // 17 is the only variable id accepted. Any other id leaves the state unchanged and returns
        // false.
        if (17 == variableId) {
            this.mDeveloperViewModel = (SettingsViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            // Notifies callbacks watching property 17 and schedules a rebind. The view model's
            // values are read later in executeBindings, not here.
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included photo binding and 1 is the ads StateFlow registered in
        // executeBindings. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onUserChanged((ItemUserFullScreenPhotoBinding) object, fieldId);
            case 1 :
                return onStatusChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding shares this binding's lifecycle. The StateFlow
        // registered on field 1 needs a lifecycle owner before it collects values.
        super.setLifecycleOwner(lifecycleOwner);
        this.singleUserPhoto.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onViewClick(int key, View callbackArg_0) {
        switch (key) {
        }
    }
    /**
     * Only field id 0 marks bit 0x1; any other field id returns false. Bit 0x1 lies outside every
     * mask tested in executeBindings, so that pass only reaches executeBindingsOn for the included
     * binding.
     */
    public final boolean onUserChanged(ItemUserFullScreenPhotoBinding UserSingleUserPhoto, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Called when the ads StateFlow emits. Bit 0x2 lies in mask 0x1a but not 0x18, so the next
     * pass refreshes only the ad status text and leaves the spinners and edit text untouched.
     */
    public final boolean onStatusChanged(kotlinx.coroutines.flow.StateFlow<AdStatus> viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so changes that arrive while bindings run
        // set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmgetDfpAdSource = null;
        SettingsViewModel developerViewModel = mDeveloperViewModel;
        boolean developerViewModelIsShowIndicator = false;
        java.lang.String developerPaymentPrefs = null;
        java.lang.String developerViewModelGetTrailingSalt = null;
        java.lang.String developerViewModelComputeSignature = null;
        java.lang.String experienceSwipes = null;
        java.lang.String developerViewModelGetSwipeNum = null;
        kotlinx.coroutines.flow.StateFlow<AdStatus> vmAdsState = null;
        java.lang.String vmAdsStateName = null;


        // Mask 0x1a covers the ads state (0x2), the view model (0x8) and full invalidation (0x10).
        // For example, after setVariable only 0x8 is set: 0x8 & 0x1a and 0x8 & 0x18 are non-zero,
        // so every value is read, but 0x8 & 0x10 is zero, so the listeners are not reinstalled.
        if ((dirtyFlags & 0x1aL) != 0) {


                // On an ads-only change (0x2) these getters are skipped and the locals keep their
                // null or false defaults. Those defaults are never written to views, because the
                // 0x18 block that uses them is skipped too.
                if ((dirtyFlags & 0x18L) != 0 && developerViewModel != null) {
                        // read developerViewModel.getDfpAdSource()
                        vmgetDfpAdSource = developerViewModel.getDfpAdSource();
                        // read developerViewModel.getExperienceSwipesText()
                        experienceSwipes = developerViewModel.getExperienceSwipesText();
                        // read developerViewModel.computeSignature()
                        developerViewModelComputeSignature = developerViewModel.computeSignature();
                        // read developerViewModel.getSwipeNum()
                        developerViewModelGetSwipeNum = developerViewModel.getSwipeNum();
                        // read developerViewModel.getPaymentPreferenceOverride()
                        developerPaymentPrefs = developerViewModel.getPaymentPreferenceOverride();
                        // read developerViewModel.getIndicator()
                        developerViewModelIsShowIndicator = developerViewModel.getIndicator();
                        // read developerViewModel.getTrailingSalt()
                        developerViewModelGetTrailingSalt = developerViewModel.getTrailingSalt();
                }
            AdStatus vmAdsStateGetValue = null;
                if (developerViewModel != null) {
                        // read developerViewModel.getAdsState()
                        vmAdsState = developerViewModel.getAdsState();
                }
                // Registers the flow as local field 1 on each pass, replacing any earlier one.
                // With no view model, null is passed and the previous registration is dropped.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmAdsState);


                // Reads the current value at once so the text is right now, while later emissions
                // arrive through onStatusChanged. A null flow or null value leaves the name null.
                if (vmAdsState != null) {
                        // read getValue()
                        vmAdsStateGetValue = vmAdsState.getValue();
                }
                if (vmAdsStateGetValue != null) {
                        // read getValue().name()
                        vmAdsStateName = vmAdsStateGetValue.name();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Shows the enum constant's name, or null when no status is available.
            TextViewBindingAdapter.setText(this.adStatusValue, vmAdsStateName);
        }
        // Listeners and two-way watchers are installed only on a full invalidation, because the
        // callback and inverse listener fields are never reassigned and need no reattachment when
        // values change.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.ageVerificationDebugCta, mCallback285);
            ViewExtensionsKt.setDebouncedClickListener(this.corruptEncryptedPrefsCta, mCallback286);
            TextViewBindingAdapter.setTextWatcher(this.developerSettingsHashedTrailEdittext, null, null, null, developerSettingsHashedTrailEdittextandroidTextAttrChanged);
            ViewExtensionsKt.setDebouncedClickListener(this.dialogDevSettingsClearBackRoot, mCallback277);
            ViewExtensionsKt.setDebouncedClickListener(this.dialogDevSettingsDone, mCallback278);
            // hide, injectUserCheckCta, injectUserRemoveCta and reset get plain click listeners,
            // while the other eight views go through setDebouncedClickListener.
            this.hide.setOnClickListener(mCallback282);
            this.injectUserCheckCta.setOnClickListener(mCallback279);
            this.injectUserRemoveCta.setOnClickListener(mCallback280);
            CompoundButtonBindingAdapter.setListeners(this.mboundView13, null, mboundView13androidCheckedAttrChanged);
            this.reset.setOnClickListener(mCallback281);
            ViewExtensionsKt.setDebouncedClickListener(this.resetEventsCta, mCallback288);
            ViewExtensionsKt.setDebouncedClickListener(this.showFeatureFlags, mCallback283);
            ViewExtensionsKt.setDebouncedClickListener(this.simulateSocketExceptionCta, mCallback287);
            ViewExtensionsKt.setDebouncedClickListener(this.userInjectCta, mCallback284);
        }
        // Runs when the view model or everything changed. Each spinner receives its current value
        // together with its inverse listener. If the view model was set to null, nulls and false
        // are passed to every one of these views.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.developerSettingsHashedIdValue, developerViewModelComputeSignature);
            TextViewBindingAdapter.setText(this.developerSettingsHashedTrailEdittext, developerViewModelGetTrailingSalt);
            SpinnerBindingAdapters.bindSpinnerSelection(this.mboundView10, vmgetDfpAdSource, mboundView10selectedValueAttrChanged);
            SpinnerBindingAdapters.bindSpinnerSelection(this.mboundView11, developerPaymentPrefs, mboundView11selectedValueAttrChanged);
            SpinnerBindingAdapters.bindSpinnerSelection(this.mboundView12, experienceSwipes, mboundView12selectedValueAttrChanged);
            CompoundButtonBindingAdapter.setChecked(this.mboundView13, developerViewModelIsShowIndicator);
            SpinnerBindingAdapters.bindSpinnerSelection(this.mboundView9, developerViewModelGetSwipeNum, mboundView9selectedValueAttrChanged);
        }
        // Runs on every pass so the included photo binding applies its own pending changes after
        // this binding's views are updated.
        executeBindingsOn(singleUserPhoto);
    }
    // dirty flag bits: 0x1 singleUserPhoto, 0x2 ads state, 0x10 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
