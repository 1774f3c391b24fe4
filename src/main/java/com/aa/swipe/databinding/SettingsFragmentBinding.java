/*
 * Connects the settings screen's view tree to two settings view models, a member summary item and
 * a profile filters view model. The constructor locates 112 views, including three included
 * layouts, wires click and checked-change callbacks, and calls invalidateAll. Setters and observer
 * callbacks never touch views. They only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, recomputes just the values whose bits are set, applies
 * them to views, and then runs the included bindings. Clicks and the one switch come back through
 * onViewClick and onChecked, which turn a numeric source id into a SettingsAction dispatched to
 * whatever view model is current at that moment.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import bindings.BindingAdapters;

import com.aa.swipe.R;
import com.aa.swipe.core.configuration.AppBehavior;
import com.aa.swipe.core.configuration.AppBehaviorAccessor;
import com.aa.swipe.generated.callback.CheckedChangeCallback;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.model.VersionInfo;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.network.domains.profile.model.ProfileVisibility;
import com.aa.swipe.profile.filters.viewmodel.ProfileFiltersViewModel;
import com.aa.swipe.realtime.RtnToastView;
import com.aa.swipe.settings.search.SearchPreferencesView;
import com.aa.swipe.settings2.model.SettingsAction;
import com.aa.swipe.settings2.model.SettingsState;
import com.aa.swipe.user.MemberSummaryItem;
import com.elvodex.util.ViewExtensionsKt;
import com.aa.swipe.util.ViewBindingAdapterKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * One instance acts as the target of all 24 callbacks (23 click callbacks and 1 checked-change
 * callback), so each callback only needs to carry a source id back to onViewClick or onChecked.
 * The superclass holds the named view fields and the four view-model fields, which this class
 * fills and reads.
 */
public class SettingsFragmentBinding extends SettingsBinding implements ClickCallback.ClickListener, CheckedChangeCallback.CheckedChangeListener {

	/**
	 * Records which binding slots hold included layouts, so that mapBindings can build child
	 * bindings for them instead of treating them as plain views.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view resource ids to binding slots 95 to 111, for views that mapBindings finds by id
	 * rather than by binding tag.
	 */
	private static final SparseIntArray sViewsWithIds;
	/**
	 * The only checked-change listener, with source id 5. It is attached to mboundView29 and
	 * handled by onChecked.
	 */
	private final CompoundButton.OnCheckedChangeListener mCallback303;
	/**
	 * Each click field wraps this with source id N minus 298. For example, mCallback313 carries
	 * 15, which onViewClick turns into ManageSubscriptionClicked.
	 */
	private final View.OnClickListener mCallback299;
	private final View.OnClickListener mCallback300;
	private final View.OnClickListener mCallback301;
	private final View.OnClickListener mCallback302;
	private final View.OnClickListener mCallback304;
	private final View.OnClickListener mCallback305;
	private final View.OnClickListener mCallback306;
	private final View.OnClickListener mCallback307;
	private final View.OnClickListener mCallback308;
	private final View.OnClickListener mCallback309;
	private final View.OnClickListener mCallback310;
	private final View.OnClickListener mCallback311;
	private final View.OnClickListener mCallback312;
	private final View.OnClickListener mCallback313;
	private final View.OnClickListener mCallback314;
	private final View.OnClickListener mCallback315;
	private final View.OnClickListener mCallback316;
	private final View.OnClickListener mCallback317;
	private final View.OnClickListener mCallback318;
	private final View.OnClickListener mCallback319;
	private final View.OnClickListener mCallback320;
	private final View.OnClickListener mCallback321;
	private final View.OnClickListener mCallback322;
	/**
	 * Bit layout: bit 1 << localFieldId (1 through 1024) marks each of the eleven observed fields,
	 * 2048 the filters view model, 8192 the developer view model, 16384 the main view model, and
	 * 32768 a full invalidation. The all-ones start value lasts only until the constructor's
	 * invalidateAll replaces it with 32768.
	 */
	private long mDirtyFlags = -1L;
	/**
	 * Each mboundViewN is the view in slot N of the bindings array that has a binding expression
	 * but no field in the superclass. The number tracks the layout's slot order, not a meaning.
	 */
	@NonNull
	private final TextView mboundView12;
	@NonNull
	private final ImageView mboundView13;
	@NonNull
	private final TextView mboundView15;
	@NonNull
	private final ImageView mboundView16;
	@NonNull
	private final TextView mboundView18;
	@NonNull
	private final ImageView mboundView19;
	@NonNull
	private final LinearLayout mboundView2;
	@NonNull
	private final FrameLayout mboundView22;
	@NonNull
	private final TextView mboundView23;
	@NonNull
	private final ImageView mboundView24;
	@NonNull
	private final TextView mboundView28;
	@NonNull
	private final Switch mboundView29;
	@NonNull
	private final FrameLayout mboundView30;
	@NonNull
	private final TextView mboundView31;
	@NonNull
	private final ImageView mboundView32;
	@NonNull
	private final FrameLayout mboundView33;
	@NonNull
	private final TextView mboundView34;
	@NonNull
	private final ImageView mboundView35;
	@NonNull
	private final FrameLayout mboundView36;
	@NonNull
	private final TextView mboundView37;
	@NonNull
	private final ImageView mboundView38;
	@NonNull
	private final FrameLayout mboundView39;
	@NonNull
	private final TextView mboundView40;
	@NonNull
	private final ImageView mboundView41;
	@NonNull
	private final FrameLayout mboundView42;
	@NonNull
	private final TextView mboundView43;
	@NonNull
	private final ImageView mboundView44;
	@NonNull
	private final FrameLayout mboundView45;
	@NonNull
	private final TextView mboundView46;
	@NonNull
	private final ImageView mboundView47;
	@NonNull
	private final FrameLayout mboundView48;
	@NonNull
	private final TextView mboundView49;
	@NonNull
	private final ImageView mboundView50;
	@NonNull
	private final FrameLayout mboundView51;
	@NonNull
	private final TextView mboundView52;
	@NonNull
	private final ImageView mboundView53;
	@NonNull
	private final View mboundView54;
	@NonNull
	private final FrameLayout mboundView55;
	@NonNull
	private final TextView mboundView56;
	@NonNull
	private final TextView mboundView58;
	@NonNull
	private final ImageView mboundView59;
	@NonNull
	private final View mboundView60;
	@NonNull
	private final FrameLayout mboundView61;
	@NonNull
	private final TextView mboundView62;
	@NonNull
	private final ImageView mboundView63;
	@NonNull
	private final View mboundView64;
	@NonNull
	private final FrameLayout mboundView65;
	@NonNull
	private final TextView mboundView66;
	@NonNull
	private final View mboundView67;
	@NonNull
	private final FrameLayout mboundView68;
	@NonNull
	private final TextView mboundView69;
	@NonNull
	private final View mboundView70;
	@NonNull
	private final View mboundView74;
	@NonNull
	private final FrameLayout mboundView75;
	@NonNull
	private final TextView mboundView76;
	@NonNull
	private final ImageView mboundView77;
	@NonNull
	private final View mboundView78;
	@NonNull
	private final FrameLayout mboundView79;
	@NonNull
	private final TextView mboundView80;
	@NonNull
	private final ImageView mboundView81;
	@NonNull
	private final View mboundView82;
	@NonNull
	private final FrameLayout mboundView83;
	@NonNull
	private final View mboundView86;
	@NonNull
	private final TextView mboundView89;
	@NonNull
	private final ProgressBar mboundView91;

	static {
		// The size 112 must equal the count passed to mapBindings, because both describe the same
		// slot array.
		ViewDataBinding.IncludedLayouts l = new ViewDataBinding.IncludedLayouts(112);
		sIncludes = l;
		// Slot 0, the root, includes the toolbar layout, whose binding lands in slot 92 and is
		// passed to the superclass as a ToolbarBinding.
		l.setIncludes(0, new String[] {"toolbar"}, new int[]{92}, new int[]{R.layout.toolbar});
		// Slot 2, which becomes mboundView2, includes two layouts whose bindings land in slots 93
		// and 94. The superclass receives these as SettingsTierBinding and ShowMeSectionBinding.
		l.setIncludes(2, new String[] {"settings_ratecard_buttons", "settings_visibility_item"},
			new int[]{93, 94},
			new int[]{R.layout.settings_ratecard_buttons, R.layout.settings_visibility_item});
		// Resource ids are used as opaque keys here. Each entry only states which slot the view
		// with that id fills.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131363258, 95);
		sViewsWithIds.put(2131362223, 96);
		sViewsWithIds.put(2131362469, 97);
		sViewsWithIds.put(2131362468, 98);
		sViewsWithIds.put(2131362950, 99);
		sViewsWithIds.put(2131362948, 100);
		sViewsWithIds.put(2131362414, 101);
		sViewsWithIds.put(2131363340, 102);
		sViewsWithIds.put(2131363299, 103);
		sViewsWithIds.put(2131362949, 104);
		sViewsWithIds.put(2131362165, 105);
		sViewsWithIds.put(2131362986, 106);
		sViewsWithIds.put(2131363046, 107);
		sViewsWithIds.put(2131362985, 108);
		sViewsWithIds.put(2131362726, 109);
		sViewsWithIds.put(2131361879, 110);
		sViewsWithIds.put(2131363225, 111);
	}
	/**
	 * mapBindings walks the root view once, filling a 112-element array by slot, and the private
	 * constructor then casts each slot to its view type.
	 */
	public SettingsFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 112, sIncludes, sViewsWithIds));
	}
	private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 11 is the number of observable local fields, matching onFieldChange's cases 0 to 10.
		// The slot indexes are passed in the superclass constructor's parameter order, so any
		// change to the layout's slots must be matched in this list and in the mboundView casts.
		super(bindingComponent, root, 11
			, (TextView) bindings[90]
			, (LinearLayout) bindings[110]
			, (FrameLayout) bindings[27]
			, (ConstraintLayout) bindings[6]
			, (TextView) bindings[8]
			, (TextView) bindings[7]
			, (LinearLayout) bindings[20]
			, (Switch) bindings[21]
			, (FrameLayout) bindings[105]
			, (LinearLayout) bindings[25]
			, (Switch) bindings[26]
			, (ConstraintLayout) bindings[0]
			, (SearchPreferencesView) bindings[96]
			, (SearchPreferencesView) bindings[4]
			, (Button) bindings[88]
			, (FrameLayout) bindings[11]
			, (LinearLayout) bindings[101]
			, (TextView) bindings[98]
			, (TextView) bindings[97]
			, (ImageView) bindings[109]
			, (Button) bindings[87]
			, (FrameLayout) bindings[57]
			, (LinearLayout) bindings[9]
			, (TextView) bindings[100]
			, (LinearLayout) bindings[104]
			, (View) bindings[99]
			, (ImageView) bindings[85]
			, (ImageView) bindings[108]
			, (ImageView) bindings[106]
			, (ImageView) bindings[73]
			, (TextView) bindings[84]
			, (TextView) bindings[72]
			, (LinearLayout) bindings[107]
			, (FrameLayout) bindings[71]
			, (LinearLayout) bindings[10]
			, (FrameLayout) bindings[14]
			, (RtnToastView) bindings[111]
			, (ComposeView) bindings[95]
			, (View) bindings[5]
			, (SettingsTierBinding) bindings[93]
			, (LinearLayout) bindings[103]
			, (ShowMeSectionBinding) bindings[94]
			, (FrameLayout) bindings[17]
			, (View) bindings[102]
			, (View) bindings[3]
			, (ScrollView) bindings[1]
			, (ToolbarBinding) bindings[92]
			);
		// executeBindings calls mBindingComponent.getBindingAdapters() and
		// getViewBindingAdapter(), so this checks at construction time that a binding component
		// was supplied, rather than failing partway through the first bind.
		this.ensureBindingComponentIsNotNull(BindingAdapters.class);
		// Clearing each tag removes the marker mapBindings used to locate the view, leaving the
		// tag free for other uses.
		this.account.setTag(null);
		this.adsContainer.setTag(null);
		this.advancedPreferences.setTag(null);
		this.advancedPreferencesDescription.setTag(null);
		this.advancedPreferencesLabel.setTag(null);
		this.aiSuggestionsSection.setTag(null);
		this.aiSuggestionsSwitch.setTag(null);
		this.dramerenOptOutSection.setTag(null);
		this.dramerenOptOutSwitch.setTag(null);
		this.content.setTag(null);
		this.contentSearchPreferencesViewSocial.setTag(null);
		this.deleteCta.setTag(null);
		this.emailNotificationsContainer.setTag(null);
		this.logoutCta.setTag(null);
		this.manageSubContainer.setTag(null);
		this.mboundView12 = (TextView) bindings[12];
		this.mboundView12.setTag(null);
		this.mboundView13 = (ImageView) bindings[13];
		this.mboundView13.setTag(null);
		this.mboundView15 = (TextView) bindings[15];
		this.mboundView15.setTag(null);
		this.mboundView16 = (ImageView) bindings[16];
		this.mboundView16.setTag(null);
		this.mboundView18 = (TextView) bindings[18];
		this.mboundView18.setTag(null);
		this.mboundView19 = (ImageView) bindings[19];
		this.mboundView19.setTag(null);
		this.mboundView2 = (LinearLayout) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView22 = (FrameLayout) bindings[22];
		this.mboundView22.setTag(null);
		this.mboundView23 = (TextView) bindings[23];
		this.mboundView23.setTag(null);
		this.mboundView24 = (ImageView) bindings[24];
		this.mboundView24.setTag(null);
		this.mboundView28 = (TextView) bindings[28];
		this.mboundView28.setTag(null);
		this.mboundView29 = (Switch) bindings[29];
		this.mboundView29.setTag(null);
		this.mboundView30 = (FrameLayout) bindings[30];
		this.mboundView30.setTag(null);
		this.mboundView31 = (TextView) bindings[31];
		this.mboundView31.setTag(null);
		this.mboundView32 = (ImageView) bindings[32];
		this.mboundView32.setTag(null);
		this.mboundView33 = (FrameLayout) bindings[33];
		this.mboundView33.setTag(null);
		this.mboundView34 = (TextView) bindings[34];
		this.mboundView34.setTag(null);
		this.mboundView35 = (ImageView) bindings[35];
		this.mboundView35.setTag(null);
		this.mboundView36 = (FrameLayout) bindings[36];
		this.mboundView36.setTag(null);
		this.mboundView37 = (TextView) bindings[37];
		this.mboundView37.setTag(null);
		this.mboundView38 = (ImageView) bindings[38];
		this.mboundView38.setTag(null);
		this.mboundView39 = (FrameLayout) bindings[39];
		this.mboundView39.setTag(null);
		this.mboundView40 = (TextView) bindings[40];
		this.mboundView40.setTag(null);
		this.mboundView41 = (ImageView) bindings[41];
		this.mboundView41.setTag(null);
		this.mboundView42 = (FrameLayout) bindings[42];
		this.mboundView42.setTag(null);
		this.mboundView43 = (TextView) bindings[43];
		this.mboundView43.setTag(null);
		this.mboundView44 = (ImageView) bindings[44];
		this.mboundView44.setTag(null);
		this.mboundView45 = (FrameLayout) bindings[45];
		this.mboundView45.setTag(null);
		this.mboundView46 = (TextView) bindings[46];
		this.mboundView46.setTag(null);
		this.mboundView47 = (ImageView) bindings[47];
		this.mboundView47.setTag(null);
		this.mboundView48 = (FrameLayout) bindings[48];
		this.mboundView48.setTag(null);
		this.mboundView49 = (TextView) bindings[49];
		this.mboundView49.setTag(null);
		this.mboundView50 = (ImageView) bindings[50];
		this.mboundView50.setTag(null);
		this.mboundView51 = (FrameLayout) bindings[51];
		this.mboundView51.setTag(null);
		this.mboundView52 = (TextView) bindings[52];
		this.mboundView52.setTag(null);
		this.mboundView53 = (ImageView) bindings[53];
		this.mboundView53.setTag(null);
		this.mboundView54 = (View) bindings[54];
		this.mboundView54.setTag(null);
		this.mboundView55 = (FrameLayout) bindings[55];
		this.mboundView55.setTag(null);
		this.mboundView56 = (TextView) bindings[56];
		this.mboundView56.setTag(null);
		this.mboundView58 = (TextView) bindings[58];
		this.mboundView58.setTag(null);
		this.mboundView59 = (ImageView) bindings[59];
		this.mboundView59.setTag(null);
		this.mboundView60 = (View) bindings[60];
		this.mboundView60.setTag(null);
		this.mboundView61 = (FrameLayout) bindings[61];
		this.mboundView61.setTag(null);
		this.mboundView62 = (TextView) bindings[62];
		this.mboundView62.setTag(null);
		this.mboundView63 = (ImageView) bindings[63];
		this.mboundView63.setTag(null);
		this.mboundView64 = (View) bindings[64];
		this.mboundView64.setTag(null);
		this.mboundView65 = (FrameLayout) bindings[65];
		this.mboundView65.setTag(null);
		this.mboundView66 = (TextView) bindings[66];
		this.mboundView66.setTag(null);
		this.mboundView67 = (View) bindings[67];
		this.mboundView67.setTag(null);
		this.mboundView68 = (FrameLayout) bindings[68];
		this.mboundView68.setTag(null);
		this.mboundView69 = (TextView) bindings[69];
		this.mboundView69.setTag(null);
		this.mboundView70 = (View) bindings[70];
		this.mboundView70.setTag(null);
		this.mboundView74 = (View) bindings[74];
		this.mboundView74.setTag(null);
		this.mboundView75 = (FrameLayout) bindings[75];
		this.mboundView75.setTag(null);
		this.mboundView76 = (TextView) bindings[76];
		this.mboundView76.setTag(null);
		this.mboundView77 = (ImageView) bindings[77];
		this.mboundView77.setTag(null);
		this.mboundView78 = (View) bindings[78];
		this.mboundView78.setTag(null);
		this.mboundView79 = (FrameLayout) bindings[79];
		this.mboundView79.setTag(null);
		this.mboundView80 = (TextView) bindings[80];
		this.mboundView80.setTag(null);
		this.mboundView81 = (ImageView) bindings[81];
		this.mboundView81.setTag(null);
		this.mboundView82 = (View) bindings[82];
		this.mboundView82.setTag(null);
		this.mboundView83 = (FrameLayout) bindings[83];
		this.mboundView83.setTag(null);
		this.mboundView86 = (View) bindings[86];
		this.mboundView86.setTag(null);
		this.mboundView89 = (TextView) bindings[89];
		this.mboundView89.setTag(null);
		this.mboundView91 = (ProgressBar) bindings[91];
		this.mboundView91.setTag(null);
		this.oldAdvancedPreferences.setTag(null);
		this.personalizeBadge.setTag(null);
		this.personalizeBadgeNew.setTag(null);
		this.personalizeText.setTag(null);
		this.personalizeTextNew.setTag(null);
		this.privacySectionPauseFlow.setTag(null);
		this.profileFilters.setTag(null);
		this.pushNotificationsContainer.setTag(null);
		this.searchPreferencesDatingDivider.setTag(null);
		// Marks each included binding as owned by this one. invalidateAll, hasPendingBindings,
		// setLifecycleOwner and executeBindings below all forward to these three children.
		setContainedBinding(this.settingsRatecardButtons);
		setContainedBinding(this.showMeSection);
		this.smsNotificationsContainer.setTag(null);
		this.socialSectionDivider.setTag(null);
		this.sv.setTag(null);
		setContainedBinding(this.toolbar);
		// Stores this binding on the root view, so that code holding only the root can look the
		// binding up.
		setRootTag(root);
		// listeners
		this.mCallback314 = new ClickCallback(this, 16);
		this.mCallback302 = new ClickCallback(this, 4);
		this.mCallback303 = new CheckedChangeCallback(this, 5);
		this.mCallback315 = new ClickCallback(this, 17);
		this.mCallback300 = new ClickCallback(this, 2);
		this.mCallback312 = new ClickCallback(this, 14);
		this.mCallback308 = new ClickCallback(this, 10);
		this.mCallback313 = new ClickCallback(this, 15);
		this.mCallback301 = new ClickCallback(this, 3);
		this.mCallback309 = new ClickCallback(this, 11);
		this.mCallback310 = new ClickCallback(this, 12);
		this.mCallback322 = new ClickCallback(this, 24);
		this.mCallback318 = new ClickCallback(this, 20);
		this.mCallback306 = new ClickCallback(this, 8);
		this.mCallback311 = new ClickCallback(this, 13);
		this.mCallback307 = new ClickCallback(this, 9);
		this.mCallback319 = new ClickCallback(this, 21);
		this.mCallback304 = new ClickCallback(this, 6);
		this.mCallback316 = new ClickCallback(this, 18);
		this.mCallback320 = new ClickCallback(this, 22);
		this.mCallback299 = new ClickCallback(this, 1);
		this.mCallback305 = new ClickCallback(this, 7);
		this.mCallback321 = new ClickCallback(this, 23);
		this.mCallback317 = new ClickCallback(this, 19);
		// Replaces the all-ones start value with 32768 and requests the first pass. That bit
		// appears in every mask in executeBindings, so the first pass computes every value and
		// attaches every listener.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(this.mDirtyFlags != 0L) {
				return true;
			}

		}

		if(this.toolbar.hasPendingBindings()) {
			return true;
		} else if(this.settingsRatecardButtons.hasPendingBindings()) {
			return true;
		} else if(this.showMeSection.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 32768L;
		}

		this.toolbar.invalidateAll();
		this.settingsRatecardButtons.invalidateAll();
		this.showMeSection.invalidateAll();
		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (17 == variableId) {
			setDeveloperViewModel((com.app.swipe.settings.SettingsViewModel) variable);
		}
		else if (43 == variableId) {
			setMemberInfoViewModel((MemberSummaryItem) variable);
		}
		else if (79 == variableId) {
			setShowProfileFiltersViewModel((ProfileFiltersViewModel) variable);
		}
		else if (102 == variableId) {
			setViewModel((com.aa.swipe.settings2.vm.SettingsViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
			case 0: {
				return this.onSettingsStateChanged((StateFlow<SettingsState>) object, fieldId);
			}

			case 1: {
				return this.onMemberInfoObservableChanged((SettingsTierBinding) object, fieldId);
			}

			case 2: {
				return this.onProfileVisibilityChanged((MutableStateFlow<ProfileVisibility>) object, fieldId);
			}

			case 3: {
				return this.onDatingPreferencesVisibilityChanged((LiveData<Boolean>) object, fieldId);
			}

			case 4: {
				return this.onMemberInfoChanged((MemberSummaryItem) object, fieldId);
			}

			case 5: {
				return this.onAdsEnabledChanged((StateFlow<Boolean>) object, fieldId);
			}

			case 6: {
				return this.onCmpBadgeVisibleChanged((StateFlow<Boolean>) object, fieldId);
			}

			case 7: {
				return this.onDevSettingsVisibleChanged((StateFlow<Boolean>) object, fieldId);
			}

			case 8: {
				return this.onSettingsStateHolderChanged((ToolbarBinding) object, fieldId);
			}

			case 9: {
				return this.onShowProfileFiltersChanged((ShowMeSectionBinding) object, fieldId);
			}

			case 10: {
				return this.onStopLiveSettingVisibleChanged((StateFlow<Boolean>) object, fieldId);
			}

		}

		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);this.toolbar.setLifecycleOwner(lifecycleOwner);
		this.settingsRatecardButtons.setLifecycleOwner(lifecycleOwner);
		this.showMeSection.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Sets bit 256 (slot 8). No mask in executeBindings contains 256, so the bit only makes
	 * hasPendingBindings report true and prompts a pass, in which the included bindings are run at
	 * the end.
	 */
	private boolean onSettingsStateHolderChanged(ToolbarBinding value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 256L;
			}

			return true;
		}

		return false;
	}

	@Override
	public void setDeveloperViewModel(com.app.swipe.settings.SettingsViewModel value) {
		this.mDeveloperViewModel = value;
		synchronized(this) {
			this.mDirtyFlags |= 8192L;
		}

		this.notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Override
	public final void onViewClick(int sourceId, View view) {
		switch(sourceId) {
			// Source id 16 comes from mboundView61, which executeBindings shows only while
			// isRestorePurchasesVisible is true.
			case 16: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.RestorePurchasesClicked.INSTANCE);
				}

				return;
			}

			// Source id 4 comes from mboundView22, whose visibility follows the state's
			// shareVisibility.
			case 4: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.ShareAppClicked.INSTANCE);
				}

				return;
			}

			case 17: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.DevSettingsClicked.INSTANCE);
				}

				return;
			}

			case 2: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.PushNotificationsClicked.INSTANCE);
				}

				return;
			}

			// Source id 14 comes from mboundView55, which is shown only while the
			// stop-live-setting flow holds true.
			case 14: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.LiveStreamOptOutClicked.INSTANCE);
				}

				return;
			}

			case 10: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.PrivacyPolicyClicked.INSTANCE);
				}

				return;
			}

			// Source id 15 comes from manageSubContainer, which is shown when the user is a
			// subscriber, when in-app billing is on, or when there is a web subscription.
			case 15: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.ManageSubscriptionClicked.INSTANCE);
				}

				return;
			}

			case 11: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.CommunityGuidelinesClicked.INSTANCE);
				}

				return;
			}

			case 3: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.SmsClicked.INSTANCE);
				}

				return;
			}

			case 1: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.EmailClicked.INSTANCE);
				}

				return;
			}

			case 12: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.SafetyTipsClicked.INSTANCE);
				}

				return;
			}

			case 24: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.OnDeleteAccountClicked.INSTANCE);
				}

				return;
			}

			case 20: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.ManageAccountClicked.INSTANCE);
				}

				return;
			}

			case 8: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.ContactUsClicked.INSTANCE);
				}

				return;
			}

			case 13: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.CookiePolicyClicked.INSTANCE);
				}

				return;
			}

			case 9: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.TermsOfUseClicked.INSTANCE);
				}

				return;
			}

			case 21: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.LogoutClicked.INSTANCE);
				}

				return;
			}

			case 6: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.FaqClicked.INSTANCE);
				}

				return;
			}

			// Source ids 17 and 18 come from mboundView65 and mboundView68. Both are visible only
			// while the developer view model's dev-settings flow is true.
			case 18: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.DebugSettingsClicked.INSTANCE);
				}

				return;
			}

			// Source id 22 comes from mboundView83, which is shown only while the profile is not
			// paused. Source id 19 comes from privacySectionPauseFlow, which is shown only while
			// it is paused. At most one of the two CMP entries is therefore visible at a time.
			case 22: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.CMPSettingsClicked.INSTANCE);
				}

				return;
			}

			case 7: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.FromMatchGroupClicked.INSTANCE);
				}

				return;
			}

			// Source id 23 comes from logoutCta. Source id 21 comes from mboundView79, which is
			// shown only while pause-profile presentation is enabled.
			case 23: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.LogoutClicked.INSTANCE);
				}

				return;
			}

			case 19: {
				MviViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.dispatchAction(SettingsAction.CMPSettingsClicked.INSTANCE);
				}

				return;
			}

			default: {
				return;
			}

		}
	}

	@Override
	public void setMemberInfoViewModel(MemberSummaryItem value) {
		this.updateRegistration(4, value);
		this.mMemberInfoViewModel = value;
		synchronized(this) {
			this.mDirtyFlags |= 16L;
		}

		this.notifyPropertyChanged(43);
		super.requestRebind();
	}

	/**
	 * Bit 4 feeds mask 0xc004, which re-reads the visibility flow and passes profileVisible to
	 * settingsRatecardButtons.
	 */
	public final boolean onProfileVisibilityChanged(MutableStateFlow<ProfileVisibility> value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 4L;
			}

			return true;
		}

		return false;
	}

	@Override
	public final void onChecked(int sourceId, CompoundButton button, boolean value) {
		MviViewModel mviViewModel = this.mViewModel;
		if(mviViewModel != null) {
			new SettingsAction.ShowAdsToggleChanged(value);
			mviViewModel.dispatchAction(new SettingsAction.ShowAdsToggleChanged(value));
		}
	}

	/**
	 * Bit 64 feeds mask 0xc040, which toggles personalizeBadge and personalizeBadgeNew together.
	 */
	public final boolean onCmpBadgeVisibleChanged(StateFlow<Boolean> value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 64L;
			}

			return true;
		}

		return false;
	}

	@Override
	public void setShowProfileFiltersViewModel(ProfileFiltersViewModel value) {
		this.mShowProfileFiltersViewModel = value;
		synchronized(this) {
			this.mDirtyFlags |= 2048L;
		}

		this.notifyPropertyChanged(79);
		super.requestRebind();
	}

	@Override
	public void setViewModel(com.aa.swipe.settings2.vm.SettingsViewModel value) {
		this.mViewModel = value;
		synchronized(this) {
			this.mDirtyFlags |= 16384L;
		}

		this.notifyPropertyChanged(102);
		super.requestRebind();
	}

	/**
	 * Bit 128 feeds mask 0xa080, the dev-settings rows.
	 */
	public final boolean onDevSettingsVisibleChanged(StateFlow<Boolean> value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 128L;
			}

			return true;
		}

		return false;
	}

	/**
	 * Sets bit 2 (slot 1). Like bits 256 and 512, no mask in executeBindings contains it, so it
	 * only marks the binding as pending.
	 */
	public final boolean onMemberInfoObservableChanged(SettingsTierBinding value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 2L;
			}

			return true;
		}

		return false;
	}

	/**
	 * Sets bit 512 (slot 9). The included showMeSection still runs at the end of every
	 * executeBindings pass.
	 */
	public final boolean onShowProfileFiltersChanged(ShowMeSectionBinding value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 512L;
			}

			return true;
		}

		return false;
	}

	/**
	 * Bit 8 feeds mask 0x8808, which shows or hides the three profile-filter views.
	 */
	public final boolean onDatingPreferencesVisibilityChanged(LiveData<Boolean> value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 8L;
			}

			return true;
		}

		return false;
	}

	/**
	 * Uses the same bit, 16, as setMemberInfoViewModel, so a changed item and a replaced item take
	 * the same path into settingsRatecardButtons.
	 */
	private boolean onMemberInfoChanged(MemberSummaryItem value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 16L;
			}

			return true;
		}

		return false;
	}

	/**
	 * Bit 32 feeds mask 0xc020, which sets the checked state of the ads switch, mboundView29.
	 */
	public final boolean onAdsEnabledChanged(StateFlow<Boolean> value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 32L;
			}

			return true;
		}

		return false;
	}

	/**
	 * Bit 1 feeds mask 0xc001, the largest group: every view driven by SettingsState fields.
	 */
	private boolean onSettingsStateChanged(StateFlow<SettingsState> value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 1L;
			}

			return true;
		}

		return false;
	}

	/**
	 * Bit 1024 feeds mask 0xc400, which shows or hides mboundView54 and mboundView55 together.
	 */
	public final boolean onStopLiveSettingVisibleChanged(StateFlow<Boolean> value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 1024L;
			}

			return true;
		}

		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// The flags are taken and cleared under the lock in one step, so a setter that runs
			// during this pass sets fresh bits and triggers another pass instead of being lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		// The fields are read into locals once, so every block in this pass works from the same
		// set of view models even if a setter runs partway through.
		MemberSummaryItem memberInfoViewModel = this.mMemberInfoViewModel;
		ProfileFiltersViewModel showProfileFiltersViewModel = this.mShowProfileFiltersViewModel;
		com.app.swipe.settings.SettingsViewModel developerViewModel = this.mDeveloperViewModel;
		com.aa.swipe.settings2.vm.SettingsViewModel viewModel = this.mViewModel;

		boolean filterOptionsVisible;
		// Mask 0x8808 matches a full invalidation, a new filters view model, or a change of its
		// dating-preferences LiveData.
		if((dirtyFlags & 0x8808L) != 0L) {
			LiveData<Boolean> datingPreferencesVisibility;
			if(showProfileFiltersViewModel != null) {
				datingPreferencesVisibility = showProfileFiltersViewModel.isDatingProfilePreferencesVisibility();
			} else {
				datingPreferencesVisibility = null;
			}
			// Re-registering slot 3 replaces the LiveData observed before. This is how a new
			// filters view model's LiveData takes over from the old one.
			this.updateLiveDataRegistration(3, datingPreferencesVisibility);
			// safeUnbox turns a null LiveData, or one with no value yet, into false, so the filter
			// views stay hidden until a value arrives.
			filterOptionsVisible = ViewDataBinding.safeUnbox(datingPreferencesVisibility != null ? datingPreferencesVisibility.getValue() : null);
		} else {
			filterOptionsVisible = false;
		}

		boolean devSettingsVisible;
		if((dirtyFlags & 0xa080L) != 0L) {
			StateFlow<Boolean> devSettingsVisibleFlow;
			if(developerViewModel != null) {
				devSettingsVisibleFlow = developerViewModel.getDevSettingsVisible();
			} else {
				devSettingsVisibleFlow = null;
			}
			// A null flow clears the slot 7 registration, so with no developer view model the dev
			// rows resolve to hidden.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 7, devSettingsVisibleFlow);
			devSettingsVisible = ViewDataBinding.safeUnbox(devSettingsVisibleFlow != null ? devSettingsVisibleFlow.getValue() : null);
		} else {
			devSettingsVisible = false;
		}

		boolean cmpSettingsVisible;
		boolean aiSuggestionsEnabled;
		boolean profileNotPaused;
		boolean isSubscriber;
		boolean adsSectionVisible;
		String versionText;
		boolean pauseProfilePresentationEnabled;
		boolean shareVisibility;
		String accountText;
		boolean restorePurchasesVisible;
		boolean dramerenOptOutEnabled;
		boolean profileVisible;
		boolean dramerenOptOutVisible;
		boolean aiSuggestionsVisible;
		int contentVisibility;
		boolean adsEnabled;
		int loadingVisibility;
		int cmpSettingsVisibility;
		boolean stopLiveSettingVisible;
		boolean cmpBadgeVisible;
		// Mask 0xc465 is the union of every sub-mask below that reads the main view model: state
		// (1), visibility (4), ads (32), badge (64) and stop-live (1024), plus bits 16384 and
		// 32768.
		if((dirtyFlags & 0xc465L) != 0L) {
			long stateDirtyFlags = dirtyFlags & 0xc001L;
			if(stateDirtyFlags != 0L) {
				StateFlow<SettingsState> stateFlow;
				if(viewModel != null) {
					stateFlow = viewModel.getState();
				} else {
					stateFlow = null;
				}
				// The SettingsState flow is registered in slot 0, so each emission reaches
				// onSettingsStateChanged and sets bit 1.
				ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);

				SettingsState settingsState;
				if(stateFlow != null) {
					settingsState = stateFlow.getValue();
				} else {
					settingsState = null;
				}

				// With no state yet, contentVisibility and loadingVisibility both default to 0,
				// which equals View.VISIBLE. In that case the content and the progress bar,
				// mboundView91, are both shown.
				if(settingsState != null) {
					cmpSettingsVisible = settingsState.getCmpSettingsVisible();
					pauseProfilePresentationEnabled = settingsState.getPauseProfilePresentationEnabled();
					dramerenOptOutVisible = settingsState.getDramerenOptOutVisible();
					aiSuggestionsVisible = settingsState.getAiSuggestionsVisible();
					contentVisibility = settingsState.getContentVisibility();
					dramerenOptOutEnabled = settingsState.getDramerenOptOutEnabled();
					loadingVisibility = settingsState.getLoadingVisibility();
					shareVisibility = settingsState.getShareVisibility();
					aiSuggestionsEnabled = settingsState.getAiSuggestionsEnabled();
				} else {
					aiSuggestionsEnabled = false;
					cmpSettingsVisible = false;
					pauseProfilePresentationEnabled = false;
					dramerenOptOutVisible = false;
					aiSuggestionsVisible = false;
					contentVisibility = 0;
					dramerenOptOutEnabled = false;
					loadingVisibility = 0;
					shareVisibility = false;
				}

				if(stateDirtyFlags != 0L) {
					// The derived bits 0x80000 and 0x40000 only record which way
					// cmpSettingsVisible went, inside this local copy.
					dirtyFlags |= cmpSettingsVisible ? 524288L : 262144L;
				}

				if((dirtyFlags & 0xc001L) != 0L) {
					dirtyFlags |= pauseProfilePresentationEnabled ? 33554432L : 16777216L;
				}

				// cmpSettingsVisibility is an int because mboundView86 is set with setVisibility
				// directly, not through setVisibleOrGone.
				if(cmpSettingsVisible) {
					cmpSettingsVisibility = View.VISIBLE;
				} else {
					cmpSettingsVisibility = View.GONE;
				}

				// profileNotPaused is the inverse of the pause flag. Further down, it splits the
				// CMP entry between the active and the paused layout.
				profileNotPaused = !pauseProfilePresentationEnabled;
				if((dirtyFlags & 0xc001L) != 0L) {
					dirtyFlags |= !pauseProfilePresentationEnabled ? 134217728L : 67108864L;
				}
			} else {
				// These defaults are computed when only another flow changed. They are never
				// applied, because everything that uses them is gated by 0xc001, which is zero in
				// that case.
				cmpSettingsVisibility = 0;
				aiSuggestionsEnabled = false;
				cmpSettingsVisible = false;
				pauseProfilePresentationEnabled = false;
				dramerenOptOutVisible = false;
				aiSuggestionsVisible = false;
				contentVisibility = 0;
				dramerenOptOutEnabled = false;
				loadingVisibility = 0;
				shareVisibility = false;
				profileNotPaused = false;
			}

			// These getters are plain reads, not observed fields, so the values change on screen
			// only when a view model is set or everything is invalidated (mask 0xc000).
			long viewModelDirtyFlags = dirtyFlags & 0xc000L;
			if(viewModelDirtyFlags != 0L) {
				VersionInfo versionInfo;
				if(viewModel != null) {
					versionInfo = viewModel.getVersionInfo();
					accountText = viewModel.getAccountText();
					// Boolean.TRUE.equals treats a null value as not subscribed. The current value
					// is read once, and no observer is registered for it.
					isSubscriber = Boolean.TRUE.equals(viewModel.isSubscriberUser().getValue());
					restorePurchasesVisible = viewModel.isRestorePurchasesVisible();
					adsSectionVisible = viewModel.isAdToggleVisible();
				} else {
					isSubscriber = false;
					restorePurchasesVisible = false;
					adsSectionVisible = false;
					versionInfo = null;
					accountText = null;
				}

				if(viewModelDirtyFlags != 0L) {
					// Derived bit 0x100000 (not a subscriber) is the only case in which
					// isInAppBilling is consulted further down, so a subscriber never triggers
					// that query.
					if(isSubscriber) {
						dirtyFlags |= 0x200000L;
					} else {
						dirtyFlags |= 0x100000L;
					}
				}

				if((dirtyFlags & 0xc000L) != 0L) {
					// Derived bit 0x20000 (ad toggle visible) is the only case in which
					// AppBehaviorAccessor is queried further down.
					if(adsSectionVisible) {
						dirtyFlags |= 0x20000L;
					} else {
						dirtyFlags |= 0x10000L;
					}
				}

				String environment;
				String versionName;
				String versionCode;
				String debugBuild;
				if(versionInfo != null) {
					versionName = versionInfo.getVersionName();
					debugBuild = versionInfo.getDebugBuild();
					environment = versionInfo.getEnvironment();
					versionCode = versionInfo.getVersionCode();
				} else {
					versionName = null;
					versionCode = null;
					environment = null;
					debugBuild = null;
				}
				// The format string receives versionName, debugBuild, versionCode and environment,
				// in that order. When there is no VersionInfo, all four are passed as null.
				versionText = String.format(this.mboundView89.getResources().getString(2131954333), versionName, debugBuild,
					versionCode, environment);
			} else {
				versionText = null;
				accountText = null;
				isSubscriber = false;
				restorePurchasesVisible = false;
				adsSectionVisible = false;
			}

			// Mask 0xc004 matches a new view model, a full invalidation, or an emission of the
			// visibility flow registered in slot 2.
			if((dirtyFlags & 0xc004L) != 0L) {
				MutableStateFlow<ProfileVisibility> profileVisibilityFlow;
				if(viewModel != null) {
					profileVisibilityFlow = viewModel.getUserVisibility();
				} else {
					profileVisibilityFlow = null;
				}
				ViewDataBindingKtx.updateStateFlowRegistration(this, 2, profileVisibilityFlow);

				ProfileVisibility profileVisibility;
				if(profileVisibilityFlow != null) {
					profileVisibility = profileVisibilityFlow.getValue();
				} else {
					profileVisibility = null;
				}
				// profileVisible is true unless the value reports isHidden. For example, a null
				// flow or a null value gives true, and isHidden() returning true gives false.
				profileVisible = !(profileVisibility != null ? profileVisibility.isHidden() : false);
			} else {
				profileVisible = false;
			}

			if((dirtyFlags & 0xc020L) != 0L) {
				StateFlow<Boolean> adsEnabledFlow;
				if(viewModel != null) {
					adsEnabledFlow = viewModel.getAdsEnabled();
				} else {
					adsEnabledFlow = null;
				}
				// Slot 5 observes the ads flow, and a null or missing value unboxes to false,
				// which leaves the switch unchecked.
				ViewDataBindingKtx.updateStateFlowRegistration(this, 5, adsEnabledFlow);
				adsEnabled = ViewDataBinding.safeUnbox(adsEnabledFlow != null ? adsEnabledFlow.getValue() : null);
			} else {
				adsEnabled = false;
			}

			if((dirtyFlags & 0xc040L) != 0L) {
				StateFlow<Boolean> cmpBadgeVisibleFlow;
				if(viewModel != null) {
					cmpBadgeVisibleFlow = viewModel.getCmpBadgeVisible();
				} else {
					cmpBadgeVisibleFlow = null;
				}
				// Slot 6 observes the CMP badge flow, so every emission reaches
				// onCmpBadgeVisibleChanged.
				ViewDataBindingKtx.updateStateFlowRegistration(this, 6, cmpBadgeVisibleFlow);
				cmpBadgeVisible = ViewDataBinding.safeUnbox(cmpBadgeVisibleFlow != null ? cmpBadgeVisibleFlow.getValue() : null);
			} else {
				cmpBadgeVisible = false;
			}

			if((dirtyFlags & 0xc400L) != 0L) {
				StateFlow<Boolean> stopLiveSettingVisibleFlow;
				if(viewModel != null) {
					stopLiveSettingVisibleFlow = viewModel.getStopLiveSettingVisible();
				} else {
					stopLiveSettingVisibleFlow = null;
				}
				// Slot 10 observes the stop-live flow, which drives mboundView54 and mboundView55.
				ViewDataBindingKtx.updateStateFlowRegistration(this, 10, stopLiveSettingVisibleFlow);
				stopLiveSettingVisible = ViewDataBinding.safeUnbox(stopLiveSettingVisibleFlow != null ? stopLiveSettingVisibleFlow.getValue() : null);
			} else {
				stopLiveSettingVisible = false;
			}
		} else {
			// No main-view-model input changed in this pass. None of these defaults is applied,
			// because every use of them is gated by one of the masks that just failed.
			loadingVisibility = 0;
			dramerenOptOutVisible = false;
			aiSuggestionsVisible = false;
			accountText = null;
			cmpSettingsVisibility = 0;
			dramerenOptOutEnabled = false;
			aiSuggestionsEnabled = false;
			versionText = null;
			contentVisibility = 0;
			adsEnabled = false;
			shareVisibility = false;
			restorePurchasesVisible = false;
			pauseProfilePresentationEnabled = false;
			cmpSettingsVisible = false;
			profileVisible = false;
			cmpBadgeVisible = false;
			profileNotPaused = false;
			stopLiveSettingVisible = false;
			isSubscriber = false;
			adsSectionVisible = false;
		}

		boolean manageSubscriptionVisible;
		// For a non-subscriber, in-app billing decides the first part of this flag. For a
		// subscriber the flag starts false here, and the subscriber check below sets it true.
		if((dirtyFlags & 0x100000L) != 0L && viewModel != null) {
			manageSubscriptionVisible = viewModel.isInAppBilling().getValue();
		} else {
			manageSubscriptionVisible = false;
		}

		boolean cmpSettingsVisibleWhenPaused;
		boolean cmpSettingsVisibleWhenActive;
		// Example: with cmpSettingsVisible true and the profile not paused, the active flag is
		// true and the paused flag is false. That shows mboundView83 and hides mboundView74 and
		// privacySectionPauseFlow. If cmpSettingsVisible is false, both flags are false.
		if((dirtyFlags & 0xc001L) != 0L) {
			cmpSettingsVisibleWhenActive = !profileNotPaused ? false : cmpSettingsVisible;
			cmpSettingsVisibleWhenPaused = pauseProfilePresentationEnabled ? cmpSettingsVisible : false;
		} else {
			cmpSettingsVisibleWhenActive = false;
			cmpSettingsVisibleWhenPaused = false;
		}

		AppBehavior appBehavior;
		boolean adsContainerVisible;
		// The app-wide AppBehavior is asked only when the view model allows the ad toggle. A null
		// AppBehavior leaves the ads container hidden.
		if((dirtyFlags & 0x20000L) != 0L && (appBehavior = AppBehaviorAccessor.INSTANCE.getAppBehavior()) != null) {
			adsContainerVisible = appBehavior.isAdsSettingEnabled();
		} else {
			adsContainerVisible = false;
		}

		long viewModelDirtyFlags = dirtyFlags & 0xc000L;
		if(viewModelDirtyFlags != 0L) {
			// Both conditions must hold. For example, isAdToggleVisible true with
			// isAdsSettingEnabled false keeps adsContainer hidden, and isAdToggleVisible false
			// hides it whatever AppBehavior says.
			if(!adsSectionVisible) {
				adsContainerVisible = false;
			}
			if(isSubscriber) {
				manageSubscriptionVisible = true;
			}
			// Derived bit 0x400000 (manage subscription not yet visible) is the only case in which
			// hasWebSubscription is queried next.
			if(viewModelDirtyFlags != 0L) {
				if(manageSubscriptionVisible) {
					dirtyFlags |= 0x800000L;
				} else {
					dirtyFlags |= 0x400000L;
				}
			}
		} else {
			adsContainerVisible = false;
			manageSubscriptionVisible = false;
		}

		boolean hasWebSubscription = (dirtyFlags & 0x400000L) != 0L && viewModel != null ? viewModel.hasWebSubscription() : false;
		long viewModelOnlyDirtyFlags = dirtyFlags & 0xc000L;
		boolean manageSubContainerVisible;
		if(viewModelOnlyDirtyFlags != 0L) {
			// Example: a subscriber shows the container without asking about a web subscription. A
			// non-subscriber without in-app billing shows it only if hasWebSubscription returns
			// true.
			manageSubContainerVisible = manageSubscriptionVisible ? true : hasWebSubscription;
		} else {
			manageSubContainerVisible = false;
		}

		if(viewModelOnlyDirtyFlags != 0L) {
			// Everything in this block comes from the main view model's plain getters. The model
			// is also passed to both included bindings, which run at the end of this pass.
			TextViewBindingAdapter.setText(this.account, accountText);
			ViewBindingAdapterKt.setVisibleOrGone(this.adsContainer, adsContainerVisible);
			ViewBindingAdapterKt.setVisibleOrGone(this.manageSubContainer, manageSubContainerVisible);
			// mboundView60 follows manageSubContainer's visibility, and mboundView64 follows
			// mboundView61's.
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView60, manageSubContainerVisible);
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView61, restorePurchasesVisible);
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView64, restorePurchasesVisible);
			TextViewBindingAdapter.setText(this.mboundView89, versionText);
			this.settingsRatecardButtons.setSettingsViewModel(viewModel);
			this.showMeSection.setViewModel(viewModel);
		}

		// This block runs only on a full invalidation. Listeners, text and icon styles, and
		// padding do not depend on any observed value, so applying them once is enough. The click
		// listeners read mViewModel at click time, so they never need to be re-attached.
		if((dirtyFlags & 0x8000L) != 0L) {
			this.mBindingComponent.getBindingAdapters().applyHorizontalPadding(this.advancedPreferences, true);
			this.mBindingComponent.getBindingAdapters().applyBottomPadding(this.advancedPreferences, true);
			this.mBindingComponent.getBindingAdapters().applyHorizontalPadding(this.contentSearchPreferencesViewSocial, true);
			this.mBindingComponent.getBindingAdapters().applyTopPadding(this.contentSearchPreferencesViewSocial, false);
			this.mBindingComponent.getBindingAdapters().applyBottomPadding(this.contentSearchPreferencesViewSocial, false);
			this.deleteCta.setOnClickListener(this.mCallback322);
			this.mBindingComponent.getViewBindingAdapter().applyButtonStyle(this.deleteCta, true);
			this.emailNotificationsContainer.setOnClickListener(this.mCallback299);
			this.logoutCta.setOnClickListener(this.mCallback321);
			this.mBindingComponent.getViewBindingAdapter().applyButtonStyle(this.logoutCta, true);
			this.manageSubContainer.setOnClickListener(this.mCallback313);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView12, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView13, false);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView15, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView16, false);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView18, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView19, false);
			this.mboundView22.setOnClickListener(this.mCallback302);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView23, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView24, false);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView28, true);
			// Passing null as the second argument attaches only the checked-change listener. The
			// checked state itself is set later, in the 0xc020 block.
			CompoundButtonBindingAdapter.setListeners(this.mboundView29, this.mCallback303, null);
			this.mboundView30.setOnClickListener(this.mCallback304);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView31, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView32, false);
			this.mboundView33.setOnClickListener(this.mCallback305);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView34, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView35, false);
			this.mboundView36.setOnClickListener(this.mCallback306);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView37, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView38, false);
			this.mboundView39.setOnClickListener(this.mCallback307);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView40, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView41, false);
			this.mboundView42.setOnClickListener(this.mCallback308);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView43, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView44, false);
			this.mboundView45.setOnClickListener(this.mCallback309);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView46, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView47, false);
			this.mboundView48.setOnClickListener(this.mCallback310);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView49, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView50, false);
			this.mboundView51.setOnClickListener(this.mCallback311);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView52, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView53, false);
			this.mboundView55.setOnClickListener(this.mCallback312);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView56, true);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView58, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView59, false);
			this.mboundView61.setOnClickListener(this.mCallback314);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView62, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView63, false);
			this.mboundView65.setOnClickListener(this.mCallback315);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView66, true);
			this.mboundView68.setOnClickListener(this.mCallback316);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView69, true);
			this.mboundView75.setOnClickListener(this.mCallback318);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView76, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView77, false);
			this.mboundView79.setOnClickListener(this.mCallback319);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.mboundView80, true);
			this.mBindingComponent.getViewBindingAdapter().applyIconStyle(this.mboundView81, false);
			this.mboundView83.setOnClickListener(this.mCallback320);
			this.mBindingComponent.getBindingAdapters().applyHorizontalPadding(this.oldAdvancedPreferences, false);
			this.mBindingComponent.getBindingAdapters().applyBottomPadding(this.oldAdvancedPreferences, false);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.personalizeText, true);
			this.mBindingComponent.getViewBindingAdapter().applyTextStyle(this.personalizeTextNew, true);
			this.privacySectionPauseFlow.setOnClickListener(this.mCallback317);
			this.pushNotificationsContainer.setOnClickListener(this.mCallback300);
			this.mBindingComponent.getBindingAdapters().applyVerticalPadding(this.searchPreferencesDatingDivider, false);
			this.mBindingComponent.getBindingAdapters().applyBottomPadding(this.searchPreferencesDatingDivider, false);
			this.smsNotificationsContainer.setOnClickListener(this.mCallback301);
			this.mBindingComponent.getBindingAdapters().applyHorizontalPadding(this.socialSectionDivider, true);
			this.mBindingComponent.getBindingAdapters().applyBottomPadding(this.socialSectionDivider, false);
			View sv = this.sv;
			// The scroll view's and the toolbar's inset padding read the same dimension resource,
			// so they stay in step.
			ViewExtensionsKt.applyBottomInsetPadding(sv, sv.getResources().getDimension(2131166101), false);
			ViewExtensionsKt.applyTopInsetPadding(this.toolbar.getRoot(), getRoot().getResources().getDimension(2131166101));
		}

		// The filter description, the filter label and profileFilters always share one visibility.
		if((dirtyFlags & 0x8808L) != 0L) {
			ViewBindingAdapterKt.setVisibleOrGone(this.advancedPreferencesDescription, filterOptionsVisible);
			ViewBindingAdapterKt.setVisibleOrGone(this.advancedPreferencesLabel, filterOptionsVisible);
			ViewBindingAdapterKt.setVisibleOrGone(this.profileFilters, filterOptionsVisible);
		}

		// Every view here depends only on SettingsState fields, either directly or through the
		// derived CMP flags.
		if((dirtyFlags & 0xc001L) != 0L) {
			ViewBindingAdapterKt.setVisibleOrGone(this.aiSuggestionsSection, aiSuggestionsVisible);
			CompoundButtonBindingAdapter.setChecked(this.aiSuggestionsSwitch, aiSuggestionsEnabled);
			ViewBindingAdapterKt.setVisibleOrGone(this.dramerenOptOutSection, dramerenOptOutVisible);
			CompoundButtonBindingAdapter.setChecked(this.dramerenOptOutSwitch, dramerenOptOutEnabled);
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView22, shareVisibility);
			// mboundView74 and privacySectionPauseFlow share the paused CMP flag. mboundView75,
			// 78, 79 and 82 follow the pause flag alone. mboundView83 takes the active CMP flag.
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView74, cmpSettingsVisibleWhenPaused);
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView75, pauseProfilePresentationEnabled);
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView78, pauseProfilePresentationEnabled);
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView79, pauseProfilePresentationEnabled);
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView82, pauseProfilePresentationEnabled);
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView83, cmpSettingsVisibleWhenActive);
			// These three take raw visibility ints from the state, so a state can choose any View
			// visibility constant rather than only visible or gone.
			this.mboundView86.setVisibility(cmpSettingsVisibility);
			this.mboundView91.setVisibility(loadingVisibility);
			ViewBindingAdapterKt.setVisibleOrGone(this.privacySectionPauseFlow, cmpSettingsVisibleWhenPaused);
			this.sv.setVisibility(contentVisibility);
		}

		if((dirtyFlags & 0xc020L) != 0L) {
			// The checked-change listener is already attached by the invalidation block above, so
			// a flow-driven change of checked state also reaches onChecked and dispatches
			// ShowAdsToggleChanged with that value.
			CompoundButtonBindingAdapter.setChecked(this.mboundView29, adsEnabled);
		}

		// mboundView54 and mboundView55 always share the stop-live visibility.
		if((dirtyFlags & 0xc400L) != 0L) {
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView54, stopLiveSettingVisible);
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView55, stopLiveSettingVisible);
		}

		// mboundView65, 67, 68 and 70 always share the dev-settings visibility.
		if((dirtyFlags & 0xa080L) != 0L) {
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView65, devSettingsVisible);
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView67, devSettingsVisible);
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView68, devSettingsVisible);
			ViewBindingAdapterKt.setVisibleOrGone(this.mboundView70, devSettingsVisible);
		}

		// Both badge variants always share one visibility, so whichever one the layout shows
		// matches the flow.
		if((dirtyFlags & 0xc040L) != 0L) {
			ViewBindingAdapterKt.setVisibleOrGone(this.personalizeBadge, cmpBadgeVisible);
			ViewBindingAdapterKt.setVisibleOrGone(this.personalizeBadgeNew, cmpBadgeVisible);
		}

		// Mask 0x8010 covers a new member item or a change inside it.
		if((dirtyFlags & 0x8010L) != 0L) {
			this.settingsRatecardButtons.setMemberInfoViewModel(memberInfoViewModel);
		}

		// settingsRatecardButtons receives a plain boolean, so it re-renders only when this parent
		// pushes a new value.
		if((dirtyFlags & 0xc004L) != 0L) {
			this.settingsRatecardButtons.setUserVisibility(profileVisible);
		}

		// Mask 0x8800 covers a new filters view model or a full invalidation.
		if((dirtyFlags & 0x8800L) != 0L) {
			this.showMeSection.setShowProfileFiltersViewModel(showProfileFiltersViewModel);
		}

		// The children are run last, so they bind with the view models and values this pass has
		// just pushed into them.
		ViewDataBinding.executeBindingsOn(this.toolbar);
		ViewDataBinding.executeBindingsOn(this.settingsRatecardButtons);
		ViewDataBinding.executeBindingsOn(this.showMeSection);
	}
}
