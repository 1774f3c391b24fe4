/*
 * Per-fragment Dagger subcomponent. A caller binds one Fragment through the Builder, and the
 * resulting graph exposes the feature graphs for that fragment's screens. The builder is reached
 * through SnsLiveComponent.fragmentComponentBuilder(), so everything here also sees the bindings
 * of that singleton graph. SnsFragmentModule derives a FragmentActivity from the bound Fragment,
 * and this happens only when something requests the activity. A component built for a fragment
 * should therefore be used only while that fragment is attached.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selvetor.safety.SafetyPledgeComponent;

import io.wondrous.sns.announcements.Announcement;
import io.wondrous.sns.battles.di.BattlesTagsComponent;
import io.wondrous.sns.bouncers.di.Bouncers;
import io.wondrous.sns.broadcast.Broadcast;
import io.wondrous.sns.broadcast.contest.BroadcastContestPreview;
import io.wondrous.sns.broadcast.contest.results.di.ContestResult;
import io.wondrous.sns.broadcast.contest.results.di.ContestResults;
import io.wondrous.sns.broadcast.end.extended.di.BroadcastEndExtended;
import io.wondrous.sns.broadcast.end.viewer.BroadcastEndViewer;
import io.wondrous.sns.broadcast.end.viewer.dialog.BroadcastEndViewerAllViewers;
import io.wondrous.sns.broadcast.guest.menu.GuestMenu;
import io.wondrous.sns.broadcast.guest.navigation.GuestNavigation;
import io.wondrous.sns.broadcast.guest.request.GuestRequests;
import io.wondrous.sns.broadcast.reportStream.ReportStream;
import io.wondrous.sns.claimcode.di.ClaimCode;
import io.wondrous.sns.consumables.Consumables;
import io.wondrous.sns.consumables.useboost.ConsumablesUseBoost;
import io.wondrous.sns.economy.GiftMenu;
import io.wondrous.sns.economy.diamonddialog.DiamondDialog;
import io.wondrous.sns.feed2.discover.DiscoverCategoryComponent;
import io.wondrous.sns.followers.di.Followers;
import io.wondrous.sns.followers.di.Following;
import io.wondrous.sns.leaderboard.fragment.Leaderboard;
import io.wondrous.sns.leaderboard.main.LeaderboardMain;
import io.wondrous.sns.levels.grantxp.ViewerGrantedXp;
import io.wondrous.sns.levels.info.LevelsInfo;
import io.wondrous.sns.levels.info.viewer.ViewerLevelUpInfo;
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgress;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgress;
import io.wondrous.sns.live.filters.di.SnsFiltersComponent;
import io.wondrous.sns.livebonus.LiveBonus;
import io.wondrous.sns.liveonboarding.nue.LiveOnboardingNue;
import io.wondrous.sns.liveonboarding.viewer.ViewerFirstGift;
import io.wondrous.sns.marquee.LiveMarqueeComponent;
import io.wondrous.sns.mysterywheel.GameGift;
import io.wondrous.sns.nextguest.navigation.di.NextGuestNavigation;
import io.wondrous.sns.nextguest.settings.NextGuestSettings;
import io.wondrous.sns.overlays.viewer.ViewerLevelUpService;
import io.wondrous.sns.payments.SnsRechargeAccount;
import io.wondrous.sns.payments.nativeimpl.SnsPayment;
import io.wondrous.sns.rewards.di.RewardMenuComponent;
import io.wondrous.sns.scheduledshows.di.ScheduledShows;
import io.wondrous.sns.socialmedia.di.SocialMedia;
import io.wondrous.sns.streamer.settings.StreamerSettings;
import io.wondrous.sns.streamerprofile.StreamerProfile;
import io.wondrous.sns.streamhistory.di.StreamHistoryComponent;
import io.wondrous.sns.toolsmenu.SnsToolsMenu;
import io.wondrous.sns.ui.ChatMessagesComponent;
import io.wondrous.sns.ui.livetab.LiveTab;
import io.wondrous.sns.videocalling.SnsVideoCall;
import io.wondrous.sns.videocalling.incoming.IncomingVideoCall;
import io.wondrous.sns.vipprogress.panel.VipProgressPanelComponent;
import io.wondrous.sns.vipsettings.VipSettings;

import dagger.BindsInstance;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;

/**
 * Installs only SnsFragmentModule. Every other binding this graph uses directly comes from its
 * parent component.
 */
@Subcomponent(
        modules = {
                SnsFragmentComponent.SnsFragmentModule.class
        }
)
public interface SnsFragmentComponent {

    // The accessors from here on expose feature graphs or objects resolved within this component,
    // so they can use the bound Fragment and the FragmentActivity derived from it.
    Announcement.Component announcementComponent();

    BattlesTagsComponent battlesTagsComponent();

    Bouncers.Component bouncersComponent();

    Broadcast.Component broadcastComponent();

    BroadcastContestPreview.Component broadcastContestPreviewComponent();

    BroadcastEndViewer.Component broadcastEndViewerComponent();

    BroadcastEndViewerAllViewers.Component broadcastEndViewerAllViewersComponent();

    ContestResult.Component contestResultComponent();

    BroadcastEndExtended.Component broadcastEndExtendedComponent();

    ChatMessagesComponent chatMessagesComponent();

    ClaimCode.Component claimCodeComponent();

    Consumables.Component consumablesComponent();

    ConsumablesUseBoost.Component consumablesUseBoostComponent();

    ContestResults.Component contestResultsComponent();

    DiamondDialog.Component diamondDialogComponent();

    // Accessor names do not always repeat their return type (filtersComponent, marqueeComponent,
    // guestRequestComponent), so search by return type when looking for a feature's entry point.
    DiscoverCategoryComponent discoverCategoryComponent();

    SnsFiltersComponent filtersComponent();

    Followers.Component followersComponent();

    Following.Component followingComponent();

    // Returns the same Fragment object that was passed to Builder.fragment(), because
    // @BindsInstance binds that instance itself.
    Fragment fragment();

    GameGift.Component gameGiftComponent();

    GiftMenu.Component giftMenuComponent();

    GuestMenu.Component guestMenuComponent();

    GuestNavigation.Component guestNavigationComponent();

    GuestRequests.Component guestRequestComponent();

    IncomingVideoCall.Component incomingVideoCallComponent();

    Leaderboard.Component leaderboardComponent();

    LeaderboardMain.Component leaderboardMainComponent();

    LevelStreamerProgress.Component levelStreamerProgressComponent();

    LevelViewerProgress.Component levelViewerProgressComponent();

    LevelsInfo.Component levelsInfoComponent();

    LiveBonus.Component liveBonusComponent();

    LiveOnboardingNue.Component liveOnboardingNueComponent();

    LiveTab.Component liveTabComponent();

    LiveMarqueeComponent marqueeComponent();

    NextGuestNavigation.Component nextGuestNavigationComponent();

    NextGuestSettings.Component nextGuestSettingsComponent();

    SnsPayment.Component paymentComponent();

    SnsRechargeAccount.Component rechargeComponent();

    ReportStream.Component reportStreamComponent();

    RewardMenuComponent rewardMenuComponent();

    SafetyPledgeComponent safetyPledgeComponent();

    ScheduledShows.Component scheduledShowsComponent();

    SocialMedia.Component socialMediaComponent();

    StreamHistoryComponent streamHistoryComponent();

    StreamerProfile.Component streamerProfileComponent();

    StreamerSettings.Component streamerSettingsComponent();

    SnsToolsMenu.Component toolsMenuComponent();

    SnsVideoCall.Component videoCallComponent();

    ViewerFirstGift.Component viewerFirstGiftComponent();

    ViewerGrantedXp.Component viewerGrantedXpComponent();

    ViewerLevelUpInfo.Component viewerLevelUpInfoComponent();

    // Unlike its neighbours, this accessor is named viewerLevelUp rather than ending in Component,
    // and callers must use that name.
    ViewerLevelUpService.Component viewerLevelUp();

    VipProgressPanelComponent vipProgressPanelComponent();

    VipSettings.Component vipSettingsComponent();

    // fragment() must be called before build(). The Fragment binding is not @Nullable, so Dagger's
    // build() fails with IllegalStateException when it is missing.
    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        Builder fragment(Fragment fragment);

        SnsFragmentComponent build();
    }

    // The module is abstract and has only a static provider, so Dagger never needs to create an
    // instance of it.
    @Module
    abstract class SnsFragmentModule {

        /**
         * The provider is unscoped, so it runs again each time a FragmentActivity is requested.
         * requireActivity() throws IllegalStateException when the fragment is not attached, so
         * objects that need FragmentActivity must be resolved after the fragment is attached, not
         * while it is being constructed.
         */
        @Provides
        public static FragmentActivity provideFragmentActivity(Fragment fragment) {
            return fragment.requireActivity();
        }
    }
}
