/*
 * Exposes the views of the settings screen as public final fields. These include three nested
 * binding objects (toolbar, showMeSection and settingsRatecardButtons), a ComposeView for the
 * search mode toggle and two SearchPreferencesView instances. It also holds five variables: a
 * boxed Boolean, mUserVisibility, which may be null and has no accessor here, and four objects set
 * through abstract setters. The constructor only stores the views it is given, and just two of the
 * variables have getters.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.realtime.RtnToastView;
import com.aa.swipe.settings.search.SearchPreferencesView;

public abstract class SettingsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView account;
    @NonNull
    public final LinearLayout accountRoot;
    /**
     * This and the other container fields are typed only as FrameLayout, so any content inside
     * them has to be reached through the frame itself.
     */
    @NonNull
    public final FrameLayout adsContainer;
    /**
     * The layout holds both this ConstraintLayout and the LinearLayout oldAdvancedPreferences, and
     * both fields are non-null.
     */
    @NonNull
    public final ConstraintLayout advancedPreferences;
    @NonNull
    public final TextView advancedPreferencesDescription;
    @NonNull
    public final TextView advancedPreferencesLabel;
    @NonNull
    public final LinearLayout aiSuggestionsSection;
    /**
     * These are plain Switch views. This class holds no listener or checked state for them.
     */
    @NonNull
    public final Switch aiSuggestionsSwitch;
    @NonNull
    public final FrameLayout dramerenOptOutContainer;
    @NonNull
    public final LinearLayout dramerenOptOutSection;
    @NonNull
    public final Switch dramerenOptOutSwitch;
    @NonNull
    public final ConstraintLayout content;
    /**
     * Two instances of the same custom view type, told apart only by field name: one for dating
     * and one for social.
     */
    @NonNull
    public final SearchPreferencesView contentSearchPreferencesViewDating;
    @NonNull
    public final SearchPreferencesView contentSearchPreferencesViewSocial;
    @NonNull
    public final Button deleteCta;
    @NonNull
    public final FrameLayout emailNotificationsContainer;
    @NonNull
    public final LinearLayout emailPushSection;
    @NonNull
    public final TextView filterSubtitle;
    @NonNull
    public final TextView filterTitle;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final Button logoutCta;
    @NonNull
    public final FrameLayout manageSubContainer;
    @NonNull
    public final LinearLayout oldAdvancedPreferences;
    @NonNull
    public final TextView otherSectionLabel;
    @NonNull
    public final LinearLayout othersSection;
    @NonNull
    public final View othersSectionDivider;
    /**
     * Each personalize badge, icon and text view has a twin of the same type with the suffix New,
     * so code updating one must pick the right member of the pair.
     */
    @NonNull
    public final ImageView personalizeBadge;
    @NonNull
    public final ImageView personalizeBadgeIcon;
    @NonNull
    public final ImageView personalizeBadgeIconNew;
    @NonNull
    public final ImageView personalizeBadgeNew;
    @NonNull
    public final TextView personalizeText;
    @NonNull
    public final TextView personalizeTextNew;
    @NonNull
    public final LinearLayout privacySection;
    @NonNull
    public final FrameLayout privacySectionPauseFlow;
    @NonNull
    public final LinearLayout profileFilters;
    @NonNull
    public final FrameLayout pushNotificationsContainer;
    /**
     * A custom RtnToastView from the realtime package, held like any other view here.
     */
    @NonNull
    public final RtnToastView rtnToastLayout;
    /**
     * A ComposeView, so its content comes from Compose code rather than from any variable bound in
     * this class.
     */
    @NonNull
    public final ComposeView searchModeToggle;
    @NonNull
    public final View searchPreferencesDatingDivider;
    /**
     * A nested binding object rather than a view. Its own views are reached through its fields.
     */
    @NonNull
    public final com.aa.swipe.databinding.SettingsTierBinding settingsRatecardButtons;
    @NonNull
    public final LinearLayout shareSection;
    /**
     * Like settingsRatecardButtons, this and toolbar below are binding objects, not views.
     */
    @NonNull
    public final com.aa.swipe.databinding.ShowMeSectionBinding showMeSection;
    @NonNull
    public final FrameLayout smsNotificationsContainer;
    @NonNull
    public final View smsNotificationsDivider;
    @NonNull
    public final View socialSectionDivider;
    @NonNull
    public final ScrollView sv;
    @NonNull
    public final com.aa.swipe.databinding.ToolbarBinding toolbar;
    // variables
    protected Boolean mUserVisibility;
    /**
     * Shares its simple type name, SettingsViewModel, with mViewModel but comes from a different
     * package, so the two setters take incompatible types.
     */
    protected com.app.swipe.settings.SettingsViewModel mDeveloperViewModel;
    /**
     * Typed as MemberSummaryItem even though the setter calls it a view model.
     */
    protected com.aa.swipe.user.MemberSummaryItem mMemberInfoViewModel;
    protected com.aa.swipe.profile.filters.viewmodel.ProfileFiltersViewModel mShowProfileFiltersViewModel;
    protected com.aa.swipe.settings2.vm.SettingsViewModel mViewModel;

    /**
     * Parameters arrive in the same order as the fields and each is stored as given. Many of them
     * share a type, such as TextView or LinearLayout, so a swapped argument would still compile.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView account
        , LinearLayout accountRoot
        , FrameLayout adsContainer
        , ConstraintLayout advancedPreferences
        , TextView advancedPreferencesDescription
        , TextView advancedPreferencesLabel
        , LinearLayout aiSuggestionsSection
        , Switch aiSuggestionsSwitch
        , FrameLayout dramerenOptOutContainer
        , LinearLayout dramerenOptOutSection
        , Switch dramerenOptOutSwitch
        , ConstraintLayout content
        , SearchPreferencesView contentSearchPreferencesViewDating
        , SearchPreferencesView contentSearchPreferencesViewSocial
        , Button deleteCta
        , FrameLayout emailNotificationsContainer
        , LinearLayout emailPushSection
        , TextView filterSubtitle
        , TextView filterTitle
        , ImageView logo
        , Button logoutCta
        , FrameLayout manageSubContainer
        , LinearLayout oldAdvancedPreferences
        , TextView otherSectionLabel
        , LinearLayout othersSection
        , View othersSectionDivider
        , ImageView personalizeBadge
        , ImageView personalizeBadgeIcon
        , ImageView personalizeBadgeIconNew
        , ImageView personalizeBadgeNew
        , TextView personalizeText
        , TextView personalizeTextNew
        , LinearLayout privacySection
        , FrameLayout privacySectionPauseFlow
        , LinearLayout profileFilters
        , FrameLayout pushNotificationsContainer
        , RtnToastView rtnToastLayout
        , ComposeView searchModeToggle
        , View searchPreferencesDatingDivider
        , com.aa.swipe.databinding.SettingsTierBinding settingsRatecardButtons
        , LinearLayout shareSection
        , com.aa.swipe.databinding.ShowMeSectionBinding showMeSection
        , FrameLayout smsNotificationsContainer
        , View smsNotificationsDivider
        , View socialSectionDivider
        , ScrollView sv
        , com.aa.swipe.databinding.ToolbarBinding toolbar
    ) {
        // _localFieldCount reserves the observable slots that a subclass registers its data into.
        super(_bindingComponent, _root, _localFieldCount);
        this.account = account;
        this.accountRoot = accountRoot;
        this.adsContainer = adsContainer;
        this.advancedPreferences = advancedPreferences;
        this.advancedPreferencesDescription = advancedPreferencesDescription;
        this.advancedPreferencesLabel = advancedPreferencesLabel;
        this.aiSuggestionsSection = aiSuggestionsSection;
        this.aiSuggestionsSwitch = aiSuggestionsSwitch;
        this.dramerenOptOutContainer = dramerenOptOutContainer;
        this.dramerenOptOutSection = dramerenOptOutSection;
        this.dramerenOptOutSwitch = dramerenOptOutSwitch;
        this.content = content;
        this.contentSearchPreferencesViewDating = contentSearchPreferencesViewDating;
        this.contentSearchPreferencesViewSocial = contentSearchPreferencesViewSocial;
        this.deleteCta = deleteCta;
        this.emailNotificationsContainer = emailNotificationsContainer;
        this.emailPushSection = emailPushSection;
        this.filterSubtitle = filterSubtitle;
        this.filterTitle = filterTitle;
        this.logo = logo;
        this.logoutCta = logoutCta;
        this.manageSubContainer = manageSubContainer;
        this.oldAdvancedPreferences = oldAdvancedPreferences;
        this.otherSectionLabel = otherSectionLabel;
        this.othersSection = othersSection;
        this.othersSectionDivider = othersSectionDivider;
        this.personalizeBadge = personalizeBadge;
        this.personalizeBadgeIcon = personalizeBadgeIcon;
        this.personalizeBadgeIconNew = personalizeBadgeIconNew;
        this.personalizeBadgeNew = personalizeBadgeNew;
        this.personalizeText = personalizeText;
        this.personalizeTextNew = personalizeTextNew;
        this.privacySection = privacySection;
        this.privacySectionPauseFlow = privacySectionPauseFlow;
        this.profileFilters = profileFilters;
        this.pushNotificationsContainer = pushNotificationsContainer;
        this.rtnToastLayout = rtnToastLayout;
        this.searchModeToggle = searchModeToggle;
        this.searchPreferencesDatingDivider = searchPreferencesDatingDivider;
        this.settingsRatecardButtons = settingsRatecardButtons;
        this.shareSection = shareSection;
        this.showMeSection = showMeSection;
        this.smsNotificationsContainer = smsNotificationsContainer;
        this.smsNotificationsDivider = smsNotificationsDivider;
        this.socialSectionDivider = socialSectionDivider;
        this.sv = sv;
        this.toolbar = toolbar;
    }
    /**
     * The setters are abstract, so each subclass decides how a variable is stored and what rebind
     * it triggers.
     */
    public abstract void setDeveloperViewModel(com.app.swipe.settings.SettingsViewModel DeveloperViewModel);
    public abstract void setMemberInfoViewModel(com.aa.swipe.user.MemberSummaryItem MemberInfoViewModel);
    /**
     * Returns the stored member summary, or null if none has been stored.
     */
    public com.aa.swipe.user.MemberSummaryItem getMemberInfoViewModel() {
        return mMemberInfoViewModel;
    }
    public abstract void setShowProfileFiltersViewModel(com.aa.swipe.profile.filters.viewmodel.ProfileFiltersViewModel ShowProfileFiltersViewModel);
    public abstract void setViewModel(com.aa.swipe.settings2.vm.SettingsViewModel ViewModel);
    /**
     * Only this method and getMemberInfoViewModel read a variable back; the developer and
     * profile-filter view models can be set but not read from here.
     */
    public com.aa.swipe.settings2.vm.SettingsViewModel getViewModel() {
        return mViewModel;
    }
}
