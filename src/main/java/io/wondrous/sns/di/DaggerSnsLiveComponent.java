/*
 * Wires the live-streaming screens to their data and services. A builder collects the Application,
 * an optional SnsFeatures and six dependency components, and build() checks them.
 * SnsLiveComponentImpl then answers each request by reading those inputs through the builder. Most
 * objects are built anew at each call, and only the eight DoubleCheck-wrapped fields keep one
 * instance per component. ViewModels reach screens either through a class-keyed map wrapped in a
 * SwipeViewModelFactory, or through a per-screen ViewModelFactory lambda handed to a feature
 * module with the component's fragment or its activity. The inner subcomponent classes reuse the
 * outer helpers and keep no state beyond an activity or a fragment.
 */
package io.wondrous.sns.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.aa.swipe.viewmodel.SwipeViewModelFactory;

import com.selvetor.interstitials.TmgInterstitials;
import com.selvetor.safety.SafetyPledgeInterstitial;
import com.selvetor.safety.SafetyPledgeSeenPreference;
import com.selvetor.safety.SafetyPledgeStartTimePreference;
import com.selvetor.sns.features.SnsFeatures;
import com.selvetor.virality.SnapchatSharingFabFragment;
import com.selvetor.virality.SnapchatSharingOverlayFragment;

import io.wondrous.sns.LiveNotificationReceiver;
import io.wondrous.sns.LivePreviewManager;
import io.wondrous.sns.StartLiveBroadcastForUserActivity;
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment;
import io.wondrous.sns.battles.loading.BattlesLoadingFragment;
import io.wondrous.sns.battles.pending.BattlesPendingDialog;
import io.wondrous.sns.battles.skip.BattlesSkipDialog;
import io.wondrous.sns.blockedusers.di.BlockedUsersComponent;
import io.wondrous.sns.bonus.di.StreamerBonusComponent;
import io.wondrous.sns.broadcast.di.StreamServiceComponent;
import io.wondrous.sns.broadcast.start.BroadcastStartFragment;
import io.wondrous.sns.challenges.SnsChallengesComponent;
import io.wondrous.sns.chat.input.CustomizableGiftFragment;
import io.wondrous.sns.chat.store.RechargeBottomSheet;
import io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView;
import io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView_MembersInjector;
import io.wondrous.sns.contentguidelines.ContentGuidelinesFragment;
import io.wondrous.sns.conversation.ConversationInputFragment;
import io.wondrous.sns.customizable.GiftTextCache;
import io.wondrous.sns.customizable.viewmodel.CustomizableGiftViewModel;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.economy.EconomyTarget;
import io.wondrous.sns.economy.GesturesDialogFragment;
import io.wondrous.sns.economy.GesturesPreferenceHelper;
import io.wondrous.sns.economy.UnlockablesDiskCacheCleaner;
import io.wondrous.sns.feed2.di.LiveFeedComponent;
import io.wondrous.sns.follower_blast.FollowerBlastDialogFragment;
import io.wondrous.sns.followers.FavoritesFragment;
import io.wondrous.sns.followers.FollowersViewModel;
import io.wondrous.sns.followers.FollowingViewModel;
import io.wondrous.sns.goals.CreateGoalDialog;
import io.wondrous.sns.levels.info.StreamerLevelsInfoDialog;
import io.wondrous.sns.levels.view.LevelProfileBadgeView;
import io.wondrous.sns.live.filters.LiveFiltersActivity;
import io.wondrous.sns.live.filters.preference.LiveFiltersPreference;
import io.wondrous.sns.live.filters.preference.LiveFiltersSource;
import io.wondrous.sns.liveonboarding.streamer.StreamerFirstGift;
import io.wondrous.sns.livepreview.LivePreviewFragment;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.marquee.NearbyMarqueeFragment;
import io.wondrous.sns.mysterywheel.MysteryWheelDropRateDialog;
import io.wondrous.sns.mysterywheel.MysteryWheelDropRateViewModel;
import io.wondrous.sns.nextdate.NextDateLivePreviewNueStartTimePreference;
import io.wondrous.sns.nextdate.di.NextDateComponent;
import io.wondrous.sns.polls.start.PollsStartDialog;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent;
import io.wondrous.sns.rewards.SnsRewardsView;
import io.wondrous.sns.streamhistory.di.StreamOverviewComponent;
import io.wondrous.sns.ui.BattlesView;
import io.wondrous.sns.ui.UiTarget;
import io.wondrous.sns.fans.FansTabViewModel;
import io.wondrous.sns.fans.FansViewModel;
import io.wondrous.sns.ui.fragments.BotwCongratsDialogFragment;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.lottie.AnimationMediaController;
import io.wondrous.sns.verification.VerificationUiComponent;
import io.wondrous.sns.verification.badge.SnsVerificationBadgeManager;
import io.wondrous.sns.vipbadges.VipNotificationDialogFragment;

import io.wondrous.sns.battles.start.BattlesStartTarget;
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerViewModel;
import io.wondrous.sns.battles.start.BattlesStartViewModel;
import io.wondrous.sns.broadcast.end.streamer.StreamerEndTarget;
import io.wondrous.sns.broadcast.unsupported.IncompatibleFeatureUseCase;
import io.wondrous.sns.broadcast.unsupported.UnsupportedBroadcastTarget;
import io.wondrous.sns.economy.EconomyDialogTarget;
import io.wondrous.sns.miniprofile.MiniProfileTarget;
import io.wondrous.sns.miniprofile.MiniProfileViewModel;
import io.wondrous.sns.miniprofile.MiniProfileViewModelKt;
import io.wondrous.sns.ui.BroadcastFansFragment;
import io.wondrous.sns.ui.FansFragment;
import io.wondrous.sns.ui.UiListTarget;
import io.wondrous.sns.ui.fragments.FragmentListTarget;
import io.wondrous.sns.ui.fragments.FragmentTarget;
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator;
import io.wondrous.sns.util.navigation.NavigationController;
import io.wondrous.sns.tracking.BroadcastTracker;
import tracking.Tracker;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import io.wondrous.sns.blockedusers.BlockedUsersMainFragment;
import io.wondrous.sns.blockedusers.di.BlockedUserModule;
import io.wondrous.sns.bonus.StreamerBonusHistoryFragment;
import io.wondrous.sns.bonus.StreamerBonusHistoryViewModel;
import io.wondrous.sns.bonus.StreamerBonusMainFragment;
import io.wondrous.sns.bonus.StreamerBonusProgressPreference;
import io.wondrous.sns.bonus.StreamerBonusViewModel;
import io.wondrous.sns.bonus.payout.BonusPayoutRequestInfoPreference;
import io.wondrous.sns.bonus.payout.StreamerBonusPayoutDialog;
import io.wondrous.sns.bonus.payout.StreamerBonusPayoutDialogHelper;
import io.wondrous.sns.cashreward.CashRewardActivity;
import io.wondrous.sns.chat.di.SnsChatComponent;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.liveonboarding.streamer.StreamerFirstGiftDialog;
import io.wondrous.sns.livetools.LiveToolsDialogFragment;
import io.wondrous.sns.livetools.details.ProfileEditMyDetailsActivity;
import io.wondrous.sns.nextdate.SuccessDateDialog;
import io.wondrous.sns.nextdate.datenight.DateNightConnectionDialog;
import io.wondrous.sns.nextdate.datenight.DateNightDatesFragment;
import io.wondrous.sns.nextdate.datenight.DateNightPromotionDialog;
import io.wondrous.sns.nextdate.datenight.giftcards.DateNightGiftCardsDialog;
import io.wondrous.sns.nextdate.datenight.sendcard.DateNightSendCardDialog;
import io.wondrous.sns.nextdate.dateshistory.DatesFragment;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterDialogFragment;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterPreference;
import io.wondrous.sns.streamhistory.history.TopGiftersView;
import io.wondrous.sns.streamhistory.newfans.StreamNewFansFragment;
import io.wondrous.sns.streamhistory.topgifters.StreamNoDiamondsFragment;
import io.wondrous.sns.streamhistory.topgifters.StreamTopGiftersFragment;
import io.wondrous.sns.streamhistory.viewers.StreamViewersFragment;
import androidx.fragment.app.Fragment;
import io.wondrous.sns.util.MiniProfileViewManager;
import io.wondrous.sns.util.navigation.SnsNavigationController;
import io.wondrous.sns.profile.edit.details.ProfileEditMyDetailsFragment;
import io.wondrous.sns.socialmedia.SocialMediaActivityNavigator;
import sns.cashreward.CashRewardFragment;
import modules.SnsToolsModule;

import android.location.Location;
import io.wondrous.sns.LiveFlags;
import io.wondrous.sns.feed2.AbsLiveFeedFragment;
import io.wondrous.sns.feed2.AbsLiveFeedUiFragment;
import io.wondrous.sns.feed2.LiveFeedBattlesFragment;
import io.wondrous.sns.feed2.LiveFeedDiscoverFragment;
import io.wondrous.sns.feed2.LiveFeedEmptyStateFragment;
import io.wondrous.sns.feed2.LiveFeedErrorFragment;
import io.wondrous.sns.feed2.LiveFeedFavoriteFragment;
import io.wondrous.sns.feed2.LiveFeedFavoritesFragmentFactory;
import io.wondrous.sns.feed2.LiveFeedForYouFragment;
import io.wondrous.sns.feed2.LiveFeedFragment;
import io.wondrous.sns.feed2.LiveFeedNearbyFragment;
import io.wondrous.sns.feed2.LiveFeedNextDateFragment;
import io.wondrous.sns.feed2.LiveFeedSubTabFragment;
import io.wondrous.sns.feed2.LiveFeedTrendingFragment;
import io.wondrous.sns.feed2.LiveFeedViewHolder;
import io.wondrous.sns.feed2.StreamerSearchFragment;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedDiscover;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedFavorite;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedForYou;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedNearby;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedNextDate;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedSuggested;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedTrending;
import io.wondrous.sns.feed2.datasource.SnsDataSourceStreamerSearch;
import io.wondrous.sns.feed2.datasource.SnsDataSourceStreamerSearchDescription;
import io.wondrous.sns.livepreview.foryou.ForYouPreviewFragment;
import io.wondrous.sns.nextdate.datenight.DateNightStatusChecker;
import io.wondrous.sns.profile.roadblock.common.ProfileRoadblockTriggerUseCase;

import io.wondrous.sns.battles.challenges.BattlesChallengesViewModel;
import io.wondrous.sns.battles.skip.BattlesSkipViewModel;
import io.wondrous.sns.blockedusers.BlockedUsersViewModel;
import com.google.gson.Gson;
import io.wondrous.sns.streamersearch.PreviousSearchResultsHelper;
import io.wondrous.sns.streamersearch.UserSearchViewModel;
import io.wondrous.sns.conversation.ConversationInputViewModel;
import io.wondrous.sns.economy.EconomyViewModel;
import io.wondrous.sns.chat.input.mvp.ChatInputModel;
import io.wondrous.sns.chat.input.mvp.ChatInputPresenter;
import io.wondrous.sns.chat.prefs.SnsGiftsIconAnimatePreference;
import io.wondrous.sns.chat.prefs.SnsMysteryGiftCalloutPreference;
import io.wondrous.sns.feed2.LiveFeedBattlesViewModel;
import io.wondrous.sns.feed2.LiveFeedForYouViewModel;
import io.wondrous.sns.feed2.LiveFeedNavigationViewModel;
import io.wondrous.sns.feed2.LiveFeedTabsViewModel;
import io.wondrous.sns.feed2.LiveFeedViewModel;
import io.wondrous.sns.feed2.SnsDataSourceLiveFeedBattles;
import io.wondrous.sns.follower_blast.FollowerBlastViewModel;
import io.wondrous.sns.goals.viewmodel.GoalsStartViewModel;
import io.wondrous.sns.goals.viewmodel.GoalsViewModel;
import io.wondrous.sns.levels.info.StreamerLevelsInfoViewModel;
import io.wondrous.sns.livebonus.LiveBonusViewModel;
import io.wondrous.sns.liveonboarding.LiveOnboardingCacheUseCase;
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel;
import io.wondrous.sns.liveonboarding.nue.LiveOnboardingNueDialogShowUseCase;
import io.wondrous.sns.liveonboarding.viewer.cooldown.ViewerFirstGiftCooldownUseCase;
import io.wondrous.sns.livepreview.LivePreviewViewModel;
import io.wondrous.sns.livepreview.foryou.ForYouPreviewViewModel;
import io.wondrous.sns.livetools.LiveToolsViewModel;
import io.wondrous.sns.nextdate.datenight.DateNightDatesViewModel;
import io.wondrous.sns.nextdate.datenight.DateNightLearnMoreViewModel;
import io.wondrous.sns.nextdate.datenight.giftcards.DateNightGiftCardsViewModel;
import io.wondrous.sns.nextdate.dateshistory.DatesViewModel;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterViewModel;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateViewModel;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateViewModel;
import io.wondrous.sns.nextdate.streamer.StreamerPromptsPreference;
import io.wondrous.sns.nextdate.streamer.StreamerBlindDateTooltipPreference;
import io.wondrous.sns.polls.end.PollsEndViewModel;
import io.wondrous.sns.polls.start.PollsStartViewModel;
import io.wondrous.sns.polls.votes.PollsVoteViewModel;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockTriggerViewModel;
import io.wondrous.sns.rewards.ChatRewardedVideoViewModel;
import io.wondrous.sns.service.BroadcastJoinViewModel;
import io.wondrous.sns.streamhistory.FollowUserUseCase;
import io.wondrous.sns.streamhistory.newfans.StreamNewFansViewModel;
import io.wondrous.sns.streamhistory.topgifters.StreamTopGiftersViewModel;
import io.wondrous.sns.streamhistory.viewers.StreamViewersViewModel;
import io.wondrous.sns.videocalling.VideoChatTooltipPreference;
import io.wondrous.sns.vipbadges.VipNotificationViewModel;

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

import com.selvetor.di.viewmodel.ViewModelFactory;
import io.wondrous.sns.RxPagedContentUseCase;
import io.wondrous.sns.streamhistory.StreamHistoryDataSource;
import io.wondrous.sns.streamhistory.history.StreamHistoryViewModel;
import rewardmenu.RewardMenuModule;
import io.wondrous.sns.rewards.RewardsMenuViewModel;
import io.wondrous.sns.rewards.DefaultRewardItemFactory;
import io.wondrous.sns.live.filters.di.SnsFiltersModule;
import io.wondrous.sns.live.filters.LiveFiltersViewModel;
import io.wondrous.sns.feed2.discover.DiscoverCategoryModule;
import io.wondrous.sns.battles.di.BattlesTagsModule;
import io.wondrous.sns.battles.tags.BattlesTagViewModel;
import com.selvetor.safety.SafetyPledgeModule;
import com.selvetor.safety.SafetyPledgeViewModel;

import io.wondrous.sns.nextdate.datenight.prefs.DateNightLiveTabAnimationPreference;
import io.wondrous.sns.ui.livetab.LiveTabPlayAnimationBadgeState;
import io.wondrous.sns.ui.livetab.LiveTabViewModel;
import io.wondrous.sns.overlays.viewer.ViewerLevelUpServiceViewModel;
import io.wondrous.sns.liveonboarding.nue.LiveOnboardingNueViewModel;
import io.wondrous.sns.livebonus.LiveBonusAvailableViewModel;
import io.wondrous.sns.levels.info.viewer.LevelsViewerLevelUpInfoViewModel;

import io.wondrous.sns.util.SnsNetworks;
import io.wondrous.sns.camera.SnsCameras;
import io.wondrous.sns.preference.ConnectionAlertPreference;
import io.wondrous.sns.broadcast.StartBroadcastViewModel;
import io.wondrous.sns.feed2.FeedViewModel;
import io.wondrous.sns.streamer.settings.StreamerSettingsViewModel;
import io.wondrous.sns.levels.info.LevelsInfoViewModel;

import io.wondrous.sns.vipprogress.VipProgressViewModel;
import io.wondrous.sns.inventory.UserVipTierUseCase;
import io.wondrous.sns.ui.OverlayContentViewModel;
import io.wondrous.sns.broadcast.BroadcastFragmentViewModel;
import io.wondrous.sns.broadcast.BroadcastContestViewModel;

import io.wondrous.sns.economy.diamonddialog.DiamondDialogViewModel;
import io.wondrous.sns.mysterywheel.GameGiftViewModel;
import io.wondrous.sns.mysterywheel.MysteryWheelDoNotShowPreference;
import io.wondrous.sns.broadcast.contest.results.ContestResultsViewModel;
import io.wondrous.sns.broadcast.contest.results.ContestResultsViewedPreference;

import io.wondrous.sns.vipsettings.VipSettingsViewModel;
import io.wondrous.sns.vipprogress.VipProgressSettingsPageViewModel;
import io.wondrous.sns.liveonboarding.viewer.ViewerFirstGiftViewModel;
import io.wondrous.sns.broadcast.guest.menu.GuestMenuViewModel;
import io.wondrous.sns.broadcast.guest.navigation.GuestNavigationViewModel;
import io.wondrous.sns.broadcast.guest.prefs.GuestJoinCalloutPreference;

import io.wondrous.sns.consumables.useboost.ConsumablesUseBoostViewModel;
import io.wondrous.sns.claimcode.ClaimCodeFragment;
import io.wondrous.sns.claimcode.ClaimCodeSuccessDialog;
import io.wondrous.sns.claimcode.ClaimCodeViewModel;
import io.wondrous.sns.claimcode.ClaimCodeSuccessViewModel;

import io.wondrous.sns.broadcast.reportStream.ReportStreamViewModel;
import io.wondrous.sns.broadcast.ReportBroadcasterUseCase;
import io.wondrous.sns.broadcast.reportStream.ReportStreamReasonsFragment;
import io.wondrous.sns.broadcast.reportStream.ReportStreamDetailsFragment;
import io.wondrous.sns.broadcast.end.viewer.dialog.BroadcastEndViewerAllViewersViewModel;

import io.wondrous.sns.videocalling.incoming.IncomingVideoCallViewModel;
import io.wondrous.sns.broadcast.contest.BroadcastContestPreviewViewModel;

import io.wondrous.sns.announcements.contest.ContestAnnouncementViewModel;
import io.wondrous.sns.announcements.show.ShowAnnouncementViewModel;
import io.wondrous.sns.announcements.GetAnnouncementUseCase;
import io.wondrous.sns.socialmedia.SocialMediaInputViewModel;
import io.wondrous.sns.socialmedia.SocialMediaViewModel;
import io.wondrous.sns.socialmedia.SocialMediaInputFragment;
import io.wondrous.sns.socialmedia.SocialMediaFragment;
import io.wondrous.sns.announcements.contest.ContestAnnouncement;
import io.wondrous.sns.announcements.show.ShowAnnouncement;
import io.wondrous.sns.tracking.BroadcastTrackerImpl;
import io.wondrous.sns.leaderboard.fragment.LeaderboardInjector;
import io.wondrous.sns.data.model.payments.PaymentType;
import io.wondrous.sns.payments.creditcard.CreditCardPaymentFragment;
import io.wondrous.sns.payments.creditcard.SnsCreditCardPayment;
import io.wondrous.sns.payments.google.GooglePaymentFragment;
import io.wondrous.sns.payments.google.GooglePaymentSelectorFragment;
import io.wondrous.sns.payments.google.SnsGooglePayment;
import io.wondrous.sns.payments.iap.IapPaymentFragment;
import io.wondrous.sns.payments.iap.SnsIapPayment;
import io.wondrous.sns.payments.nativeimpl.PaymentFragment;
import io.wondrous.sns.payments.nativeimpl.PaymentsDataSource;
import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel;
import io.wondrous.sns.payments.paypal.PayPalPaymentFragment;
import io.wondrous.sns.payments.paypal.SnsPayPalPayment;
import io.wondrous.sns.payments.prefs.LastSelectedProductIdPreference;
import io.wondrous.sns.payments.webviewimpl.PaymentWebViewFragment;
import io.wondrous.sns.payments.webviewimpl.PaymentWebViewViewModel;
import io.wondrous.sns.payments.webviewimpl.SnsWebViewPayment;
import io.wondrous.sns.levels.info.LevelStreamerInfoNavigator;
import io.wondrous.sns.levels.info.LevelViewerInfoNavigator;
import io.wondrous.sns.levels.progress.common.LevelProgressModule;
import io.wondrous.sns.levels.progress.common.LevelProgressViewModel;
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgressSource;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressSource;
import io.wondrous.sns.broadcast.end.extended.di.BroadcastEndExtendedInjector;
import io.wondrous.sns.economy.RechargeFragment;
import io.wondrous.sns.economy.RechargeFragmentViewModel;
import io.wondrous.sns.payments.RechargeAccountFragment;
import io.wondrous.sns.payments.RechargeAccountViewModel;
import io.wondrous.sns.payments.prefs.LastSelectedPaymentTypePreference;
import io.wondrous.sns.consumables.ConsumablesViewModel;
import io.wondrous.sns.economy.LevelsGiftsViewModel;
import io.wondrous.sns.nextguest.LiveNextGuestViewModel;
import io.wondrous.sns.nextguest.NextGuestGameController;
import io.wondrous.sns.nextguest.NextGuestJoinTooltipPreference;
import io.wondrous.sns.nextguest.NextGuestNuePreference;
import io.wondrous.sns.nextguest.NextGuestRepositoryWithGameIdValidation;
import io.wondrous.sns.nextguest.navigation.LiveNextGuestNavigationViewModel;
import io.wondrous.sns.nextguest.navigation.LiveNextGuestNavigator;
import io.wondrous.sns.nextguest.settings.NextGuestSettingsPreference;
import io.wondrous.sns.nextguest.usecase.NextGuestFaceObscureUseCase;
import io.wondrous.sns.nextguest.usecase.NextGuestSettingsUseCase;
import io.wondrous.sns.nextguest.usecase.NextGuestShowJoinTooltipUseCase;
import io.wondrous.sns.nextguest.usecase.NextGuestShowNueUseCase;
import io.wondrous.sns.nextguest.usecase.NextGuestStartUseCase;
import io.wondrous.sns.nextguest.usecase.NextGuestUpdateUseCase;
import io.wondrous.sns.scheduledshows.create.CreateScheduledShowFragment;
import io.wondrous.sns.scheduledshows.create.CreateScheduledShowViewModel;
import io.wondrous.sns.scheduledshows.details.ScheduledShowDetailsFragment;
import io.wondrous.sns.scheduledshows.details.ScheduledShowDetailsViewModel;
import io.wondrous.sns.scheduledshows.list.ScheduledShowsFragment;
import io.wondrous.sns.scheduledshows.list.ScheduledShowsViewModel;
import io.wondrous.sns.leaderboard.main.LeaderboardMainViewModel;
import io.wondrous.sns.leaderboard.tracking.LeaderboardsTrackerImpl;
import io.wondrous.sns.broadcast.end.SuggestedViewModel;
import io.wondrous.sns.broadcast.end.viewer.BroadcastEndViewerFragment;
import io.wondrous.sns.broadcast.end.viewer.BroadcastEndViewerViewModel;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.broadcast.guest.request.MultiGuestAddGuestFragment;
import io.wondrous.sns.levels.grantxp.ViewerGrantedXpViewModel;
import io.wondrous.sns.bouncers.BouncersFragment_MembersInjector;
import io.wondrous.sns.bouncers.BouncersViewModel;
import io.wondrous.sns.challenges.usecase.ChallengesGetUseCase;
import io.wondrous.sns.overlays.videocall.VideoCallServiceFragment;
import io.wondrous.sns.toolsmenu.ToolsMenuViewModel;
import io.wondrous.sns.videocalling.AnswerCallsViewModel;
import io.wondrous.sns.videocalling.EncryptVideoCallUseCase;
import io.wondrous.sns.videocalling.LegacyVideoCallUseCase;
import io.wondrous.sns.videocalling.VideoCallAirbrushEnabledPreference;
import io.wondrous.sns.videocalling.VideoCallFragment;
import io.wondrous.sns.videocalling.VideoCallUseCaseSelector;
import io.wondrous.sns.videocalling.VideoCallViewModel;
import io.wondrous.sns.util.SnsSoundManager;
import io.wondrous.sns.util.loader.SnsFileLoader;
import android.media.SoundPool;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastSocketLogger;
import io.wondrous.sns.broadcast.guest.GuestViewModel;
import io.wondrous.sns.broadcast.guest.GuestAudioVolumeIndicationUseCase;
import io.wondrous.sns.broadcast.start.BroadcastStartViewModel;
import io.wondrous.sns.chat.ChatViewModel;
import io.wondrous.sns.chat.GiftMessageUseCase;
import io.wondrous.sns.data.economy.TmgGiftsSortHelper;
import io.wondrous.sns.economy.BattlesGiftMenuViewModel;
import io.wondrous.sns.economy.ChatGiftMenuViewModel;
import io.wondrous.sns.economy.VideoGiftsMenuViewModel;
import io.wondrous.sns.streamerprofile.StreamerProfileViewModel;
import io.wondrous.sns.ui.ChatMessagesModule;
import io.wondrous.sns.ui.LoFiAnimationMessagePreferenceHelper;
import vm.LiveMarqueeModule;
import vm.LiveMarqueeViewModel2;
import vm.NearbyMarqueeViewModel;


import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import modules.SnsLiveModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dialogs.UnTarget;

/**
 * SnsLiveComponent's implementation, written in the shape Dagger generates: the builder's instances
 * and dependency components, SnsLiveModule's bindings, and members injection for the screens.
 * Screens whose @Inject members are internal or protected are injected through an injector in their
 * own package (BouncersFragment_MembersInjector, BroadcastEndExtendedInjector, LeaderboardInjector).
 */
@DaggerGenerated
public final class DaggerSnsLiveComponent {
  private DaggerSnsLiveComponent() {
  }

  /**
   * Each call returns a new, empty builder. Scoped objects belong to one built component, so
   * components from different builders share none of them.
   */
  public static SnsLiveComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SnsLiveComponent.Builder {
    private Application appContext;
    private SnsFeatures features;
    private SnsCoreComponent snsCoreComponent;
    private StreamServiceComponent streamServiceComponent;
    private SnsDataComponent dataComponent;
    private VerificationUiComponent verificationUiComponent;
    private ProfileRoadblockComponent profileRoadblockComponent;
    private SnsChallengesComponent challengesComponent;

    @Override public Builder appContext(Application value) { this.appContext = Preconditions.checkNotNull(value); return this; }
    /**
     * features is the only input that may stay null or unset. It reaches other code only through
     * snsFeatures(), which passes it to SnsLiveModule.provideFeatures.
     */
    @Override public Builder features(SnsFeatures value) { this.features = value; return this; }
    @Override public Builder snsCoreComponent(SnsCoreComponent value) { this.snsCoreComponent = Preconditions.checkNotNull(value); return this; }
    @Override public Builder streamServiceComponent(StreamServiceComponent value) { this.streamServiceComponent = Preconditions.checkNotNull(value); return this; }
    @Override public Builder dataComponent(SnsDataComponent value) { this.dataComponent = Preconditions.checkNotNull(value); return this; }
    @Override public Builder verificationUiComponent(VerificationUiComponent value) { this.verificationUiComponent = Preconditions.checkNotNull(value); return this; }
    @Override public Builder profileRoadblockComponent(ProfileRoadblockComponent value) { this.profileRoadblockComponent = Preconditions.checkNotNull(value); return this; }
    @Override public Builder challengesComponent(SnsChallengesComponent value) { this.challengesComponent = Preconditions.checkNotNull(value); return this; }

    @Override
    public SnsLiveComponent build() {
      // Each required input that is missing fails with IllegalStateException naming its class,
      // checked in this order. features is the one input left out of these checks.
      Preconditions.checkBuilderRequirement(appContext, Application.class);
      Preconditions.checkBuilderRequirement(snsCoreComponent, SnsCoreComponent.class);
      Preconditions.checkBuilderRequirement(streamServiceComponent, StreamServiceComponent.class);
      Preconditions.checkBuilderRequirement(dataComponent, SnsDataComponent.class);
      Preconditions.checkBuilderRequirement(verificationUiComponent, VerificationUiComponent.class);
      Preconditions.checkBuilderRequirement(profileRoadblockComponent, ProfileRoadblockComponent.class);
      Preconditions.checkBuilderRequirement(challengesComponent, SnsChallengesComponent.class);
      // The new component keeps this builder and reads the inputs through it at each call instead
      // of copying them.
      return new SnsLiveComponentImpl(this);
    }
  }

  /**
   * Every binding reads the builder's inputs through b. The provider fields are filled once in the
   * constructor, and everything else is built on demand by the private helpers and the inner
   * classes.
   */
  private static final class SnsLiveComponentImpl implements SnsLiveComponent {
    private final DaggerSnsLiveComponent.Builder b;

    /**
     * Scoped: there is one GiftTextCache per component, and every CustomizableGiftViewModel built
     * by customizableGiftViewModelProvider shares it, even though each ViewModel is new.
     */
    private final Provider<GiftTextCache> giftTextCacheProvider;

    /**
     * Unscoped: each get() builds a new MysteryWheelDropRateViewModel over the data component's
     * gifts repository.
     */
    private final Provider<MysteryWheelDropRateViewModel> mysteryWheelDropRateViewModelProvider;

    private final Provider<CustomizableGiftViewModel> customizableGiftViewModelProvider;

    /**
     * Scoped: the same LiveFlags object goes to LiveFeedViewModel, LiveFeedForYouViewModel and
     * every fragment passed through injectUi.
     */
    private final Provider<LiveFlags> liveFlagsProvider;

    /**
     * Scoped: one SnsNetworks over context(), shared by the FeedViewModel entry and
     * startBroadcastViewModel().
     */
    private final Provider<SnsNetworks> snsNetworksProvider;

    /**
     * Scoped: every LiveTabViewModel this component builds gets this same
     * DateNightLiveTabAnimationPreference.
     */
    private final Provider<DateNightLiveTabAnimationPreference> dateNightLiveTabAnimationPreferenceProvider;

    /**
     * Also scoped, so a single badge state object is handed to every LiveTabViewModel and outlives
     * any one of them.
     */
    private final Provider<LiveTabPlayAnimationBadgeState> liveTabPlayAnimationBadgeStateProvider;

    /**
     * Scoped: one BroadcastTrackerImpl, created at the first broadcastTracker() call over the
     * tracker() built at that moment.
     */
    private final Provider<BroadcastTracker> broadcastTrackerProvider;

    /**
     * Scoped: the same cache use case goes to LiveOnboardingViewModel, to each
     * LiveOnboardingNueDialogShowUseCase, and to the viewer first gift dialog's onboarding
     * ViewModel.
     */
    private final Provider<LiveOnboardingCacheUseCase> liveOnboardingCacheUseCaseProvider;

    /**
     * Scoped: one cooldown use case is shared by VideoGiftsMenuViewModel, LiveOnboardingViewModel
     * and ViewerFirstGiftViewModel, so all of them call the same object.
     */
    private final Provider<ViewerFirstGiftCooldownUseCase> viewerFirstGiftCooldownUseCaseProvider;

    private SnsLiveComponentImpl(DaggerSnsLiveComponent.Builder builder) {
      // b is set first. The lambdas below read b and the other fields only when first invoked, and
      // none is invoked during construction, so their order here doesn't matter.
      this.b = builder;
      // DoubleCheck.provider memoizes: the lambda runs at most once, on the first get(), and every
      // later get(), from any thread, returns that same object.
      this.giftTextCacheProvider = DoubleCheck.provider(() -> SnsLiveModule.provideGiftTextCache());
      this.mysteryWheelDropRateViewModelProvider = () -> new MysteryWheelDropRateViewModel(b.dataComponent.gifts());
      this.customizableGiftViewModelProvider = () -> new CustomizableGiftViewModel(giftTextCacheProvider.get());
      this.liveFlagsProvider = DoubleCheck.provider(LiveFlags::new);
      this.snsNetworksProvider = DoubleCheck.provider(() -> new SnsNetworks(context()));
      this.dateNightLiveTabAnimationPreferenceProvider = DoubleCheck.provider(() -> new DateNightLiveTabAnimationPreference(sharedPreferences()));
      this.liveTabPlayAnimationBadgeStateProvider = DoubleCheck.provider(LiveTabPlayAnimationBadgeState::new);
      this.broadcastTrackerProvider = DoubleCheck.provider(() -> new BroadcastTrackerImpl(tracker()));
      this.liveOnboardingCacheUseCaseProvider = DoubleCheck.provider(() -> new LiveOnboardingCacheUseCase(b.dataComponent.profile()));
      // The config, profile, shared preferences and clock read on that first get() stay inside the
      // one cooldown use case for the component's lifetime.
      this.viewerFirstGiftCooldownUseCaseProvider = DoubleCheck.provider(() -> new ViewerFirstGiftCooldownUseCase(b.dataComponent.config(), b.dataComponent.profile(), sharedPreferences(), SnsLiveModule.provideClock()));
    }

    /**
     * b.features may be null. It is passed unchanged to provideFeatures, which is called anew each
     * time a screen or ViewModel needs features.
     */
    private SnsFeatures snsFeatures() { return SnsLiveModule.provideFeatures(b.features); }

    /**
     * Every Context handed out by this component comes from the builder's Application through
     * provideContext. The exceptions are ChatRewardedVideoViewModel and RewardsMenuViewModel,
     * which take b.appContext directly.
     */
    private android.content.Context context() { return SnsLiveModule.provideContext(b.appContext); }

    /**
     * A new map is built at each call, so a caller may add entries without affecting other
     * factories, as StreamerBonusComponentImpl does. Each entry's provider constructs a new
     * ViewModel on every get(). Only dependencies taken from the scoped fields are shared between
     * those ViewModels.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>(33);
      // These method references point at the unscoped fields, so these two entries also construct
      // a new ViewModel on every get().
      map.put(MysteryWheelDropRateViewModel.class, mysteryWheelDropRateViewModelProvider::get);
      map.put(CustomizableGiftViewModel.class, customizableGiftViewModelProvider::get);
      // This is the same construction as startBroadcastViewModel() plus the profile repository.
      // Both share the scoped SnsNetworks, while the cameras and connection alert preference are
      // new for each ViewModel.
      map.put(FeedViewModel.class, () -> new FeedViewModel(b.snsCoreComponent.appSpecifics(), new SnsCameras(context()), new ConnectionAlertPreference(sharedPreferences()),
          snsNetworksProvider.get(), SnsLiveModule.provideClock(), b.dataComponent.video(), b.dataComponent.config(), b.dataComponent.profile()));
      map.put(LiveFeedNavigationViewModel.class, () -> new LiveFeedNavigationViewModel());
      // liveFiltersSource() builds a new LiveFiltersSource over a new LiveFiltersPreference at
      // each call, so each ViewModel gets its own.
      map.put(LiveFeedTabsViewModel.class, () -> new LiveFeedTabsViewModel(liveFiltersSource()));
      map.put(BroadcastJoinViewModel.class, () -> new BroadcastJoinViewModel(b.dataComponent.config(), b.streamServiceComponent.streamingServiceProviderFactory()));
      // LiveFeedViewModel and LiveFeedForYouViewModel take the same dependencies, but their first
      // two parameters, profile and config, are swapped. Keep each argument list in its own
      // constructor's order when changing either one.
      map.put(LiveFeedViewModel.class, () -> new LiveFeedViewModel(b.dataComponent.parseProfile(), b.dataComponent.config(), b.dataComponent.follow(), b.dataComponent.battles(), b.snsCoreComponent.appSpecifics(), new RxTransformer(), SnsLiveModule.provideClock(), liveFlagsProvider.get(), b.dataComponent.video()));
      map.put(LiveFeedForYouViewModel.class, () -> new LiveFeedForYouViewModel(b.dataComponent.config(), b.dataComponent.parseProfile(), b.dataComponent.follow(), b.dataComponent.battles(), b.snsCoreComponent.appSpecifics(), new RxTransformer(), SnsLiveModule.provideClock(), liveFlagsProvider.get(), b.dataComponent.video()));
      map.put(LiveFeedBattlesViewModel.class, () -> new LiveFeedBattlesViewModel(new SnsDataSourceLiveFeedBattles.Factory(b.dataComponent.battles()), b.dataComponent.parseProfile()));
      // The chat messages component repeats this roadblock construction, and each ViewModel gets a
      // new ProfileRoadblockTriggerUseCase over config and profile.
      map.put(ProfileRoadblockTriggerViewModel.class, () -> new ProfileRoadblockTriggerViewModel(new ProfileRoadblockTriggerUseCase(b.dataComponent.config(), b.dataComponent.profile())));
      map.put(BattlesChallengesViewModel.class, () -> new BattlesChallengesViewModel(b.dataComponent.parseProfile(), b.dataComponent.battles(), b.dataComponent.config(), new RxTransformer()));
      map.put(BattlesSkipViewModel.class, () -> new BattlesSkipViewModel(b.dataComponent.battles()));
      map.put(BattlesStartViewModel.class, () -> new BattlesStartViewModel(b.dataComponent.battles(), b.dataComponent.config()));
      map.put(ConversationInputViewModel.class, () -> new ConversationInputViewModel(b.dataComponent.gifts(), new VideoChatTooltipPreference(sharedPreferences()), b.dataComponent.config()));
      // This DateNightStatusChecker is new for this ViewModel. LiveTabViewModel and the next date
      // feed's data source factory each build their own from the same three inputs.
      map.put(DateNightDatesViewModel.class, () -> new DateNightDatesViewModel(b.dataComponent.nextDate(), new DateNightStatusChecker(b.dataComponent.nextDate(), b.dataComponent.config(), SnsLiveModule.provideClock()), b.dataComponent.parseProfile(), b.dataComponent.config(), new RxTransformer(), b.snsCoreComponent.appSpecifics()));
      map.put(DateNightGiftCardsViewModel.class, () -> new DateNightGiftCardsViewModel(b.dataComponent.nextDate(), new RxTransformer()));
      map.put(DateNightLearnMoreViewModel.class, () -> new DateNightLearnMoreViewModel(b.dataComponent.config()));
      map.put(DatesViewModel.class, () -> new DatesViewModel(b.dataComponent.nextDate(), new RxTransformer(), b.dataComponent.profile(), b.dataComponent.config(), snsFeatures()));
      map.put(FollowerBlastViewModel.class, () -> new FollowerBlastViewModel(b.dataComponent.follow(), tracker()));
      // Followers and following each get a new SnsVerificationBadgeManager over the verification
      // component's repository.
      map.put(FollowersViewModel.class, () -> new FollowersViewModel(b.dataComponent.follow(), b.dataComponent.config(), tracker(), new SnsVerificationBadgeManager(b.verificationUiComponent.repository())));
      map.put(FollowingViewModel.class, () -> new FollowingViewModel(b.dataComponent.follow(), b.dataComponent.config(), tracker(), new SnsVerificationBadgeManager(b.verificationUiComponent.repository())));
      map.put(ForYouPreviewViewModel.class, () -> new ForYouPreviewViewModel(b.dataComponent.config(), b.streamServiceComponent.streamingServiceProviderFactory(), b.dataComponent.video()));
      map.put(LivePreviewViewModel.class, () -> new LivePreviewViewModel(b.dataComponent.video(), b.snsCoreComponent.appSpecifics(), liveFiltersSource(), b.dataComponent.config(), new RxTransformer()));
      map.put(LiveToolsViewModel.class, () -> new LiveToolsViewModel(b.dataComponent.parseProfile(), b.dataComponent.metadata(), b.dataComponent.config(), snsFeatures()));
      // Each of the three stream history ViewModels gets its own FollowUserUseCase over the
      // profile repository.
      map.put(StreamNewFansViewModel.class, () -> new StreamNewFansViewModel(b.dataComponent.streamHistory(), b.dataComponent.config(), new FollowUserUseCase(b.dataComponent.profile())));
      map.put(StreamTopGiftersViewModel.class, () -> new StreamTopGiftersViewModel(b.dataComponent.streamHistory(), b.dataComponent.config(), new FollowUserUseCase(b.dataComponent.profile())));
      map.put(StreamViewersViewModel.class, () -> new StreamViewersViewModel(b.dataComponent.streamHistory(), b.dataComponent.config(), new FollowUserUseCase(b.dataComponent.profile())));
      map.put(StreamerLevelsInfoViewModel.class, () -> new StreamerLevelsInfoViewModel(b.dataComponent.levels()));
      map.put(VipNotificationViewModel.class, () -> new VipNotificationViewModel(b.dataComponent.config()));
      map.put(GoalsStartViewModel.class, () -> new GoalsStartViewModel(b.dataComponent.goals(), b.dataComponent.config(), new RxTransformer()));
      map.put(GoalsViewModel.class, () -> new GoalsViewModel(b.dataComponent.goals(), new RxTransformer(), b.snsCoreComponent.appSpecifics()));
      map.put(PollsStartViewModel.class, () -> new PollsStartViewModel(b.dataComponent.polls(), b.dataComponent.config()));
      map.put(PollsVoteViewModel.class, () -> new PollsVoteViewModel(b.dataComponent.polls(), new RxTransformer(), b.snsCoreComponent.economyManager(), b.dataComponent.economy()));
      map.put(PollsEndViewModel.class, () -> new PollsEndViewModel(b.dataComponent.polls(), new RxTransformer()));
      // Live bonus and live onboarding each get a new LiveOnboardingNueDialogShowUseCase, and each
      // of those wraps the single scoped cache use case.
      map.put(LiveBonusViewModel.class, () -> new LiveBonusViewModel(new RxTransformer(), b.dataComponent.promotions(), b.dataComponent.config(), liveOnboardingNueDialogShowUseCase(), b.dataComponent.economy()));
      map.put(LiveOnboardingViewModel.class, () -> new LiveOnboardingViewModel(b.dataComponent.config(), b.dataComponent.promotions(), liveOnboardingNueDialogShowUseCase(), liveOnboardingCacheUseCaseProvider.get(), viewerFirstGiftCooldownUseCaseProvider.get(), tracker()));
      // The filter ViewModel and StreamerNextDateViewModel each get their own
      // StreamerNextDateFilterPreference. StreamerNextDateFilterDialogFragment gets another one,
      // and all of them are built over sharedPreferences().
      map.put(StreamerNextDateFilterViewModel.class, () -> new StreamerNextDateFilterViewModel(b.dataComponent.nextDate(), new RxTransformer(), new StreamerNextDateFilterPreference(sharedPreferences()), b.dataComponent.config()));
      map.put(StreamerNextDateViewModel.class, () -> new StreamerNextDateViewModel(b.dataComponent.nextDate(), b.dataComponent.config(), b.dataComponent.parseProfile(), new RxTransformer(), b.snsCoreComponent.appSpecifics(), SnsLiveModule.provideClock(),
          new StreamerNextDateFilterPreference(sharedPreferences()), new StreamerPromptsPreference(sharedPreferences(), SnsLiveModule.provideClock()), new StreamerBlindDateTooltipPreference(sharedPreferences())));
      map.put(ViewerNextDateViewModel.class, () -> new ViewerNextDateViewModel(b.dataComponent.nextDate(), b.dataComponent.config(), b.dataComponent.parseProfile(), new RxTransformer(), b.snsCoreComponent.appSpecifics(), SnsLiveModule.provideClock(), b.dataComponent.metadata()));
      map.put(BlockedUsersViewModel.class, () -> new BlockedUsersViewModel(b.dataComponent.relations(), new RxTransformer(), b.snsCoreComponent.appSpecifics(), b.dataComponent.config()));
      map.put(UserSearchViewModel.class, () -> new UserSearchViewModel(b.dataComponent.profile(), b.dataComponent.config(), new PreviousSearchResultsHelper(context(), new Gson())));
      map.put(EconomyViewModel.class, () -> new EconomyViewModel(b.dataComponent.economy(), b.snsCoreComponent.economyManager(), b.dataComponent.config()));
      // Unlike most bindings, this ViewModel receives the builder's Application directly instead
      // of the context() from the module.
      map.put(ChatRewardedVideoViewModel.class, () -> new ChatRewardedVideoViewModel(b.appContext, b.dataComponent.rewards(), b.dataComponent.gifts(), b.dataComponent.purchaseInfos(), b.snsCoreComponent.appSpecifics(), SnsLiveModule.provideClock()));
      map.put(NearbyMarqueeViewModel.class, () -> new NearbyMarqueeViewModel(b.dataComponent.video(), new RxTransformer()));
      map.put(LiveMarqueeViewModel2.class, () -> new LiveMarqueeViewModel2(b.dataComponent.video(), new RxTransformer()));
      // Each of the three gift menu ViewModels gets a new TmgGiftsSortHelper over config and
      // inventory. Only the video gifts menu also gets the scoped cooldown use case.
      map.put(ChatGiftMenuViewModel.class, () -> new ChatGiftMenuViewModel(b.dataComponent.gifts(), b.dataComponent.config(), b.dataComponent.inventory(), tmgGiftsSortHelper(),
          snsFeatures(), b.snsCoreComponent.economyManager(), b.dataComponent.economy()));
      map.put(BattlesGiftMenuViewModel.class, () -> new BattlesGiftMenuViewModel(b.dataComponent.gifts(), b.dataComponent.config(), b.dataComponent.inventory(), tmgGiftsSortHelper(),
          snsFeatures(), b.snsCoreComponent.economyManager(), b.dataComponent.economy()));
      map.put(VideoGiftsMenuViewModel.class, () -> new VideoGiftsMenuViewModel(b.dataComponent.config(), viewerFirstGiftCooldownUseCaseProvider.get(),
          b.dataComponent.gifts(), b.dataComponent.inventory(), tmgGiftsSortHelper(), b.snsCoreComponent.economyManager(), b.dataComponent.economy(), snsFeatures()));
      // These method references use the private builders below. The chat messages component uses
      // the same builders, so both paths construct these four ViewModels identically.
      map.put(ChatViewModel.class, this::chatViewModel);
      map.put(BroadcastViewModel.class, this::broadcastViewModel);
      map.put(BroadcastStartViewModel.class, () -> new BroadcastStartViewModel(b.dataComponent.video(), b.dataComponent.parseProfile(), b.dataComponent.profile(), b.dataComponent.config(), b.snsCoreComponent.appSpecifics()));
      map.put(GuestViewModel.class, this::guestViewModel);
      map.put(BroadcastAnimationsViewModel.class, this::broadcastAnimationsViewModel);
      map.put(BroadcastEndStreamerViewModel.class, () -> new BroadcastEndStreamerViewModel(b.dataComponent.config(), b.dataComponent.levels(), b.dataComponent.metadata(), b.dataComponent.video(), snsLogger()));
      map.put(MiniProfileViewModel.class, () -> new MiniProfileViewModel(b.dataComponent.parseProfile(), b.dataComponent.follow(), b.dataComponent.profile(), b.dataComponent.bouncer(), b.dataComponent.levels()));
      // the top fans dialog's diamonds and its tabs' fans
      map.put(FansTabViewModel.class, () -> new FansTabViewModel(b.dataComponent.snsLeaderboards(), b.dataComponent.broadcast(), b.dataComponent.video(), b.dataComponent.config(), snsFeatures(), tracker()));
      map.put(FansViewModel.class, () -> new FansViewModel(b.dataComponent.snsLeaderboards(), b.dataComponent.follow(), b.dataComponent.config(), snsFeatures(), b.dataComponent.video(), snsLogger()));
      map.put(MiniProfileViewModelKt.class, () -> new MiniProfileViewModelKt(b.dataComponent.profile(), b.dataComponent.config(), tracker()));
      return map;
    }

    /**
     * Each ChatViewModel gets its own GiftMessageUseCase. The clock is fetched from SnsLiveModule
     * separately for the use case and for the ViewModel.
     */
    private ChatViewModel chatViewModel() {
      return new ChatViewModel(b.dataComponent.chat(), b.dataComponent.parseProfile(), b.dataComponent.gifts(), b.dataComponent.config(),
          new GiftMessageUseCase(b.dataComponent.config(), b.dataComponent.parseProfile(), sharedPreferences(), SnsLiveModule.provideClock()), SnsLiveModule.provideClock());
    }

    private BroadcastViewModel broadcastViewModel() {
      return new BroadcastViewModel(b.dataComponent.broadcast(), b.dataComponent.battles(), b.dataComponent.gifts(), b.dataComponent.profile());
    }

    private GuestViewModel guestViewModel() {
      // The guest ViewModel gets the scoped BroadcastTracker plus its own new
      // BroadcastSocketLogger and GuestAudioVolumeIndicationUseCase. Both guest request screens
      // also build it through this method.
      return new GuestViewModel(snsFeatures(), b.dataComponent.videoGuest(), b.dataComponent.video(), b.dataComponent.metadata(), new BroadcastSocketLogger(tracker()),
          broadcastTracker(), tracker(), b.dataComponent.config(), b.snsCoreComponent.appSpecifics(), new GuestAudioVolumeIndicationUseCase());
    }

    private BroadcastAnimationsViewModel broadcastAnimationsViewModel() {
      return new BroadcastAnimationsViewModel(b.dataComponent.config(), new LoFiAnimationMessagePreferenceHelper(sharedPreferences(), SnsLiveModule.provideClock()));
    }

    private NextGuestSettingsUseCase nextGuestSettingsUseCase() {
      return new NextGuestSettingsUseCase(b.dataComponent.config(), new NextGuestSettingsPreference(sharedPreferences()));
    }

    /**
     * nuePreference is one object shared by NextGuestShowNueUseCase and the returned ViewModel.
     * Every other preference and each nextGuestSettingsUseCase() call is built separately, so the
     * start and update use cases hold different NextGuestSettingsUseCase instances, and the update
     * use case gets a third settings preference. The next guest navigation and settings screens
     * both reach this method with the host activity.
     */
    private LiveNextGuestViewModel liveNextGuestViewModel() {
      NextGuestNuePreference nuePreference = new NextGuestNuePreference(sharedPreferences());
      NextGuestGameController gameController = new NextGuestGameController(
          new NextGuestRepositoryWithGameIdValidation(b.dataComponent.nextGuest()),
          new NextGuestStartUseCase(b.dataComponent.nextGuest(), b.dataComponent.config(), nextGuestSettingsUseCase()),
          new NextGuestUpdateUseCase(b.dataComponent.nextGuest(), nextGuestSettingsUseCase(), new NextGuestSettingsPreference(sharedPreferences())),
          new NextGuestShowNueUseCase(b.dataComponent.config(), nuePreference),
          new IncompatibleFeatureUseCase(b.dataComponent.config()),
          new NextGuestShowJoinTooltipUseCase(b.dataComponent.config(), new NextGuestJoinTooltipPreference(sharedPreferences(), SnsLiveModule.provideClock())),
          new NextGuestFaceObscureUseCase(b.dataComponent.config()),
          new BroadcastSocketLogger(tracker()));
      return new LiveNextGuestViewModel(gameController, b.dataComponent.config(), nuePreference);
    }

    private TmgGiftsSortHelper tmgGiftsSortHelper() {
      return new TmgGiftsSortHelper(b.dataComponent.config(), b.dataComponent.inventory());
    }

    private LiveFiltersSource liveFiltersSource() {
      return new LiveFiltersSource(new LiveFiltersPreference(sharedPreferences()), b.dataComponent.profile(), b.dataComponent.config());
    }

    private LiveOnboardingNueDialogShowUseCase liveOnboardingNueDialogShowUseCase() {
      return new LiveOnboardingNueDialogShowUseCase(b.dataComponent.config(), liveOnboardingCacheUseCaseProvider.get());
    }

    /**
     * Each call wraps a new DoubleCheck.lazy, so every data source factory gets its own Lazy. The
     * core locationManager() and provideLocation run only on that Lazy's first get(), and the
     * Location they return is then kept by that Lazy.
     */
    private dagger.Lazy<Location> location() {
      return DoubleCheck.lazy(() -> SnsLiveModule.provideLocation(b.snsCoreComponent.locationManager()));
    }

    /**
     * A new view holder factory is built at each call. injectFeed sets it as a fragment's default,
     * and StreamerSearchFragment also receives a second one in feedViewHolderFactory.
     */
    private LiveFeedViewHolder.Factory liveFeedViewHolderFactory() {
      return SnsLiveModule.provideLiveFeedViewHolderFactory(b.snsCoreComponent.appSpecifics(), b.snsCoreComponent.imageLoader());
    }

    /**
     * This is the shared base injection for AbsLiveFeedUiFragment subclasses, and the type bound
     * lets one method accept any of them. liveFlags is the scoped object. viewModelFactory and
     * navFactory are built new for each fragment.
     */
    private <T extends AbsLiveFeedUiFragment<T>> void injectUi(AbsLiveFeedUiFragment<T> fragment) {
      fragment.appSpecifics = b.snsCoreComponent.appSpecifics();
      fragment.navFactory = navigationControllerFactory();
      fragment.miniProfileManager = miniProfileViewManager();
      fragment.streamerProfileManager = SnsLiveModule.provideStreamerProfileViewManager(b.snsCoreComponent.appSpecifics());
      fragment.viewModelFactory = viewModelFactory();
      fragment.liveFlags = liveFlagsProvider.get();
    }

    /**
     * injectUi runs first, and then the feed-only members are added. LiveFeedBattlesFragment gets
     * only injectUi. The data-source feed fragments and the discover category fragment come
     * through here.
     */
    private <T extends AbsLiveFeedFragment<T>> void injectFeed(AbsLiveFeedFragment<T> fragment) {
      injectUi(fragment);
      fragment.liveBroadcastNavigator = liveBroadcastNavigator();
      fragment.setDefaultViewHolderFactory(liveFeedViewHolderFactory());
    }

    /**
     * Shared by the followers, following and scheduled shows screens. It takes the same inputs as
     * FeedViewModel's entry in viewModelProviders(), without the profile repository.
     */
    private StartBroadcastViewModel startBroadcastViewModel() {
      return new StartBroadcastViewModel(b.snsCoreComponent.appSpecifics(), new SnsCameras(context()), new ConnectionAlertPreference(sharedPreferences()),
          snsNetworksProvider.get(), SnsLiveModule.provideClock(), b.dataComponent.video(), b.dataComponent.config());
    }

    /**
     * A new factory over a freshly built map at each call. Each screen's own ViewModelProvider
     * decides whether a ViewModel is kept, so the factory keeps none itself.
     */
    private ViewModelProvider.Factory viewModelFactory() { return new SwipeViewModelFactory(viewModelProviders()); }

    private UnlockablesDiskCacheCleaner unlockablesDiskCacheCleaner() {
      // A new cleaner for each GesturesDialogFragment injection, with its own
      // GesturesPreferenceHelper over context().
      return new UnlockablesDiskCacheCleaner(b.dataComponent.config(), context(), SnsLiveModule.provideClock(), new GesturesPreferenceHelper(context()));
    }

    /**
     * Fetched from the module at each call. The preference classes built in this component are
     * given the SharedPreferences returned here.
     */
    private android.content.SharedPreferences sharedPreferences() { return SnsLiveModule.provideSharedPreferences(context()); }

    /**
     * A new seen preference at each call. safetyPledgeInterstitial() calls this once and passes
     * that one object to two places.
     */
    private SafetyPledgeSeenPreference safetyPledgeSeenPreference() {
      return new SafetyPledgeSeenPreference(sharedPreferences(), SnsLiveModule.provideClock());
    }

    /**
     * The logger and the tracker both come from the core component's tracker set, which is built
     * from the single Tracker given to the core builder.
     */
    private SnsLogger snsLogger() { return SnsLiveModule.provideSnsLogger(b.snsCoreComponent.trackers()); }

    private Tracker tracker() { return SnsLiveModule.provideTracker(b.snsCoreComponent.trackers()); }

    private MiniProfileViewManager miniProfileViewManager() { return SnsLiveModule.provideMiniProfileViewManager(b.snsCoreComponent.appSpecifics()); }

    /**
     * A new navigation factory for each screen. Screens that need a controller, such as the
     * marquee and level progress screens, call create(fragment) on it.
     */
    private NavigationController.Factory navigationControllerFactory() { return new SnsNavigationController.Factory(b.snsCoreComponent.appSpecifics()); }

    /**
     * Always the scoped BroadcastTrackerImpl, so BroadcastStartFragment, GuestViewModel and
     * BroadcastEndViewerViewModel report through one tracker object.
     */
    private BroadcastTracker broadcastTracker() { return broadcastTrackerProvider.get(); }

    /**
     * Only CashRewardFragment and ProfileEditMyDetailsFragment have providers here. Each
     * SnsCoreFragmentFactory receives a new map from this method.
     */
    private Map<Class<? extends Fragment>, Provider<Fragment>> fragmentProviders() {
      Map<Class<? extends Fragment>, Provider<Fragment>> map = new LinkedHashMap<>(2);
      map.put(CashRewardFragment.class, () -> SnsCoreFragmentProvidesModule.provideCashRewardFragment(b.dataComponent.config()));
      map.put(ProfileEditMyDetailsFragment.class, () -> SnsCoreFragmentProvidesModule.provideMyDetailsFragment(
          b.dataComponent.profile(), b.dataComponent.config(), new SocialMediaActivityNavigator()));
      return map;
    }

    private LiveBroadcastNavigator liveBroadcastNavigator() { return new LiveBroadcastNavigator(b.snsCoreComponent.appSpecifics()); }

    /**
     * Each call returns a new activity builder, and its build() requires that an activity was set.
     */
    @Override public SnsActivityComponent.Builder activityComponentBuilder() { return new SnsActivityComponentBuilder(); }
    /**
     * The challenges component is returned exactly as it was given to the builder, and so are the
     * data, profile roadblock and verification components below.
     */
    @Override public SnsChallengesComponent challengesComponent() { return b.challengesComponent; }
    /**
     * Subcomponents without fields are created anew at each call. They only route to the outer
     * component's helpers and builder, so two instances behave alike.
     */
    @Override public BlockedUsersComponent blockedUsersComponent() { return new BlockedUsersComponentImpl(); }
    @Override public SnsDataComponent dataComponent() { return b.dataComponent; }
    @Override public LiveFeedComponent feedComponent() { return new LiveFeedComponentImpl(); }
    @Override public SnsFragmentComponent.Builder fragmentComponentBuilder() { return new SnsFragmentComponentBuilder(); }

    @Override
    public GoogleRechargeDeps googleRechargeDeps() {
      // A new object at each call. Every method delegates when called, so its image loader,
      // economy manager and logger come from the same sources as the rest of the component.
      return new GoogleRechargeDeps() {
        @Override public SnsDataComponent dataComponent() { return b.dataComponent; }
        @Override public io.wondrous.sns.EconomyManager economyManager() { return b.snsCoreComponent.economyManager(); }
        @Override public io.wondrous.sns.SnsImageLoader imageLoader() { return b.snsCoreComponent.imageLoader(); }
        @Override public SnsLogger logger() { return snsLogger(); }
      };
    }

    /**
     * The constructor reference implements the Builder, so each build gives a new
     * SnsLiveBroadcastComponentImpl, whose one method hands out a new chat component.
     */
    @Override public SnsLiveBroadcastComponent.Builder liveBroadcastComponentBuilder() { return SnsLiveBroadcastComponentImpl::new; }
    @Override
    public LivePreviewManager livePreviewManager() {
      // The LiveFiltersSource here is built inline from the same inputs that liveFiltersSource()
      // uses.
      return new LivePreviewManager(
          b.dataComponent,
          new RxTransformer(),
          b.snsCoreComponent.appSpecifics(),
          new NextDateLivePreviewNueStartTimePreference(sharedPreferences(), SnsLiveModule.provideClock()),
          new LiveFiltersSource(new LiveFiltersPreference(sharedPreferences()), b.dataComponent.profile(), b.dataComponent.config()),
          snsFeatures());
    }
    /**
     * The second argument returns an empty set each time it is called.
     */
    @Override public SnsAppInitializer initializer() { return new SnsAppInitializer(b.appContext, Collections::emptySet); }
    @Override public NextDateComponent nextDateComponent() { return new NextDateComponentImpl(); }
    @Override public ProfileRoadblockComponent profileRoadblockComponent() { return b.profileRoadblockComponent; }
    @Override public StreamerFirstGift streamerFirstGiftComponent() { return new StreamerFirstGiftImpl(); }
    @Override public StreamerBonusComponent streamerBonusComponent() { return new StreamerBonusComponentImpl(); }
    @Override public StreamOverviewComponent streamOverviewComponent() { return new StreamOverviewComponentImpl(); }
    @Override
    public TmgInterstitials interstitials() {
      return new TmgInterstitials(safetyPledgeInterstitial());
    }

    private SafetyPledgeInterstitial safetyPledgeInterstitial() {
      // One seen preference is passed both to SafetyPledgeStartTimePreference and to the
      // interstitial, so both work on the same object. interstitials() and the safety pledge
      // ViewModel are both built through this method.
      SafetyPledgeSeenPreference seenPreference = safetyPledgeSeenPreference();
      return new SafetyPledgeInterstitial(
          snsFeatures(),
          b.dataComponent.config(),
          new SafetyPledgeStartTimePreference(sharedPreferences(), seenPreference, SnsLiveModule.provideClock()),
          seenPreference);
    }
    @Override public SnsToolsComponent toolsComponent() { return new SnsToolsComponentImpl(); }
    @Override public VerificationUiComponent verificationUiComponent() { return b.verificationUiComponent; }

    /**
     * In the inject methods, the viewModelFactory each screen gets is new. appSpecifics and
     * imageLoader are the very objects given to the core component's builder.
     */
    @Override
    public void inject(SnapchatSharingFabFragment fragment) {
      fragment.viewModelFactory = viewModelFactory();
      fragment.appSpecifics = b.snsCoreComponent.appSpecifics();
      fragment.features = snsFeatures();
    }

    @Override
    public void inject(SnapchatSharingOverlayFragment fragment) {
      fragment.viewModelFactory = viewModelFactory();
      fragment.appSpecifics = b.snsCoreComponent.appSpecifics();
    }

    @Override
    public void inject(StartLiveBroadcastForUserActivity activity) {
      activity.videoRepository = b.dataComponent.video();
      activity.appSpecifics = b.snsCoreComponent.appSpecifics();
    }

    /**
     * profileManager comes from the module's MiniProfileViewManager binding, which injectUi and
     * the stream history screens also use.
     */
    @Override
    public void inject(BattlesChallengesFragment fragment) {
      fragment.appSpecifics = b.snsCoreComponent.appSpecifics();
      fragment.imageLoader = b.snsCoreComponent.imageLoader();
      fragment.factory = viewModelFactory();
      fragment.profileManager = miniProfileViewManager();
    }
    @Override
    public void inject(BattlesLoadingFragment fragment) {
      fragment.imageLoader = b.snsCoreComponent.imageLoader();
      fragment.clock = SnsLiveModule.provideClock();
    }
    @Override
    public void inject(BattlesPendingDialog dialog) {
      dialog.appSpecifics = b.snsCoreComponent.appSpecifics();
    }
    @Override
    public void inject(BattlesSkipDialog dialog) {
      dialog.factory = viewModelFactory();
    }
    @Override
    public void inject(BroadcastStartFragment target) {
      target.broadcastTracker = broadcastTracker();
      target.appSpecifics = b.snsCoreComponent.appSpecifics();
      target.profileRepository = b.dataComponent.parseProfile();
      target.eventTracker = tracker();
      target.viewModelFactory = viewModelFactory();
      target.providerFactory = b.streamServiceComponent.streamingServiceProviderFactory();
    }
    @Override
    public void inject(LiveNotificationReceiver receiver) {
      receiver.mVideoRepository = b.dataComponent.video();
      // The receiver gets a new RxTransformer. It holds no state, so a fresh one behaves like any
      // other.
      receiver.mRxTransformer = new RxTransformer();
      receiver.mAppSpecifics = b.snsCoreComponent.appSpecifics();
    }
    @Override
    public void inject(FavoritesFragment fragment) {
      // FavoritesFragment declares no @Inject members.
    }
    @Override
    public void inject(FollowerBlastDialogFragment dialogFragment) {
      dialogFragment.viewModelFactory = viewModelFactory();
    }
    @Override
    public void inject(EconomyTarget.GiftTarget target) {
      target.imageLoader = b.snsCoreComponent.imageLoader();
      target.tracker = tracker();
      target.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(GesturesDialogFragment dialogFragment) {
      dialogFragment.imageLoader = b.snsCoreComponent.imageLoader();
      dialogFragment.viewModelFactory = viewModelFactory();
      // GesturesDialogFragment is the one screen given an UnlockablesDiskCacheCleaner, and it is
      // built new for each injection.
      dialogFragment.unlockablesDiskCacheCleaner = unlockablesDiskCacheCleaner();
    }

    @Override
    public void inject(CustomizableGiftFragment fragment) {
      fragment.factory = viewModelFactory();
      fragment.imageLoader = b.snsCoreComponent.imageLoader();
      fragment.giftsRepository = b.dataComponent.gifts();
    }

    @Override
    public void inject(RechargeBottomSheet rechargeBottomSheet) {
      rechargeBottomSheet.economyManager = b.snsCoreComponent.economyManager();
      rechargeBottomSheet.configRepository = b.dataComponent.config();
    }

    @Override
    public void inject(AnimatingGiftMessagesView view) {
      // The image loader is set through the view's members injector instead of by a field write.
      AnimatingGiftMessagesView_MembersInjector.injectImageLoader(view, b.snsCoreComponent.imageLoader());
    }

    @Override
    public void inject(CreateGoalDialog dialog) {
      dialog.viewModelFactory = viewModelFactory();
    }
    @Override
    public void inject(ContentGuidelinesFragment fragment) {
      fragment.navigatorFactory = navigationControllerFactory();
      fragment.snsProfileRepository = b.dataComponent.profile();
    }
    @Override
    public void inject(ConversationInputFragment fragment) {
      fragment.viewModelFactory = viewModelFactory();
      fragment.appSpecifics = b.snsCoreComponent.appSpecifics();
      fragment.imageLoader = b.snsCoreComponent.imageLoader();
    }
    @Override
    public void inject(LiveFiltersActivity activity) {
      activity.tracker = tracker();
    }

    @Override
    public void inject(LevelProfileBadgeView view) {
      view.imageLoader = b.snsCoreComponent.imageLoader();
      view.appSpecifics = b.snsCoreComponent.appSpecifics();
    }

    @Override
    public void inject(LivePreviewFragment fragment) {
      fragment.appSpecifics = b.snsCoreComponent.appSpecifics();
      fragment.configRepository = b.dataComponent.config();
      fragment.tracker = tracker();
      fragment.serviceProviderFactory = b.streamServiceComponent.streamingServiceProviderFactory();
      fragment.imageLoader = b.snsCoreComponent.imageLoader();
      fragment.viewModelFactory = viewModelFactory();
      fragment.navFactory = navigationControllerFactory();
      fragment.liveBroadcastNavigator = liveBroadcastNavigator();
      fragment.profileRepository = b.dataComponent.profile();
    }
    @Override
    public void inject(NearbyMarqueeFragment fragment) {
      fragment.imageLoader = b.snsCoreComponent.imageLoader();
      fragment.viewModelFactory = viewModelFactory();
      fragment.appSpecifics = b.snsCoreComponent.appSpecifics();
      fragment.navigationControllerFactory = navigationControllerFactory();
      fragment.liveBroadcastNavigator = liveBroadcastNavigator();
    }

    @Override
    public void inject(MysteryWheelDropRateDialog dialog) {
      dialog.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(PollsStartDialog dialog) {
      dialog.viewModelFactory = viewModelFactory();
      dialog.economyManager = b.snsCoreComponent.economyManager();
    }
    @Override
    public void inject(StreamerLevelsInfoDialog dialog) {
      dialog.factory = viewModelFactory();
      dialog.imageLoader = b.snsCoreComponent.imageLoader();
    }

    @Override
    public void inject(SnsRewardsView view) {
      view.imageLoader = b.snsCoreComponent.imageLoader();
    }

    @Override
    public void inject(BattlesView view) {
      view.imageLoader = b.snsCoreComponent.imageLoader();
      view.appSpecifics = b.snsCoreComponent.appSpecifics();
    }

    @Override
    public void inject(UiTarget target) {
      target.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(BotwCongratsDialogFragment.Companion target) {
      // The companion object declares no @Inject members.
    }

    @Override
    public void inject(BotwCongratsDialogFragment target) {
      target.mImageLoader = b.snsCoreComponent.imageLoader();
    }

    @Override
    public void inject(ViewerOverflowMenuView viewerOverflowMenuView) {
      // ViewerOverflowMenuView declares no @Inject members.
    }

    @Override
    public void inject(AnimationMediaController targetFragment) {
      targetFragment.imageLoader = b.snsCoreComponent.imageLoader();
    }

    @Override
    public void inject(VipNotificationDialogFragment dialogFragment) {
      dialogFragment.factory = viewModelFactory();
      dialogFragment.economyManager = b.snsCoreComponent.economyManager();
    }
    @Override
    public void inject(UnTarget unTarget) {
      // UnTarget declares no @Inject members.
    }

    @Override
    public void inject(BattlesStartTarget target) {
      target.appSpecifics = b.snsCoreComponent.appSpecifics();
      target.imageLoader = b.snsCoreComponent.imageLoader();
      target.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(StreamerEndTarget target) {
      target.appSpecifics = b.snsCoreComponent.appSpecifics();
      target.imageLoader = b.snsCoreComponent.imageLoader();
      target.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(UnsupportedBroadcastTarget target) {
      target.appSpecifics = b.snsCoreComponent.appSpecifics();
      // A new IncompatibleFeatureUseCase over config for each target. liveNextGuestViewModel
      // builds its own separately for the game controller.
      target.incompatibleFeatureUseCase = new IncompatibleFeatureUseCase(b.dataComponent.config());
    }

    @Override
    public void inject(EconomyDialogTarget target) {
      target.economyManager = b.snsCoreComponent.economyManager();
      target.imageLoader = b.snsCoreComponent.imageLoader();
      target.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(MiniProfileTarget target) {
      target.mGiftsRepository = b.dataComponent.gifts();
      target.mEconomyManager = b.snsCoreComponent.economyManager();
      target.mConfigRepository = b.dataComponent.config();
      target.mViewModelFactory = viewModelFactory();
      target.mAppSpecifics = b.snsCoreComponent.appSpecifics();
      target.imageLoader = b.snsCoreComponent.imageLoader();
    }

    @Override
    public void inject(FragmentTarget targetFragment) {
      targetFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
      targetFragment.imageLoader = b.snsCoreComponent.imageLoader();
    }

    @Override
    public void inject(FragmentListTarget targetFragment) {
      // FragmentListTarget declares no @Inject members.
    }

    @Override
    public void inject(UiListTarget target) {
      target.imageLoader = b.snsCoreComponent.imageLoader();
      target.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(BroadcastFansFragment fragment) {
      fragment.viewModelFactory = viewModelFactory();
      fragment.imageLoader = b.snsCoreComponent.imageLoader();
      fragment.appSpecifics = b.snsCoreComponent.appSpecifics();
    }

    @Override
    public void inject(FansFragment fragment) {
      fragment.viewModelFactory = viewModelFactory();
      fragment.imageLoader = b.snsCoreComponent.imageLoader();
      fragment.appSpecifics = b.snsCoreComponent.appSpecifics();
    }

    private final class SnsActivityComponentBuilder implements SnsActivityComponent.Builder {
      private FragmentActivity activity;

      @Override
      public SnsActivityComponentBuilder activity(FragmentActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public SnsActivityComponent build() {
        // build() fails with IllegalStateException if activity() wasn't called with a non-null
        // activity.
        Preconditions.checkBuilderRequirement(activity, FragmentActivity.class);
        return new SnsActivityComponentImpl();
      }
    }

    private final class SnsActivityComponentImpl implements SnsActivityComponent {
      /**
       * A new SnsCoreFragmentFactory over a new fragmentProviders() map at each injection, so each
       * activity gets its own factory.
       */
      private FragmentFactory fragmentFactory() {
        return new SnsCoreFragmentFactory(fragmentProviders());
      }

      @Override
      public void inject(CashRewardActivity activity) {
        activity.fragmentFactory = fragmentFactory();
      }

      @Override
      public void inject(ProfileEditMyDetailsActivity activity) {
        activity.fragmentFactory = fragmentFactory();
      }
    }

    private final class BlockedUsersComponentImpl implements BlockedUsersComponent {
      @Override
      public void inject(BlockedUsersMainFragment fragment) {
        fragment.imageLoader = b.snsCoreComponent.imageLoader();
        fragment.viewModelFactory = viewModelFactory();
        // The theme is reached through INSTANCE, the Kotlin object's singleton.
        fragment.featureTheme = BlockedUserModule.INSTANCE.provideSnsTheme();
      }
    }

    private final class SnsLiveBroadcastComponentImpl implements SnsLiveBroadcastComponent {
      @Override
      public SnsChatComponent chatComponent() {
        return new SnsChatComponentImpl();
      }
    }

    private final class SnsChatComponentImpl implements SnsChatComponent {
      @Override
      public void inject(ChatInputFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        // The presenter is built with new, so each injection gets a fresh ChatInputPresenter and
        // ChatInputModel. The model gets two new gift callout and icon preferences over
        // sharedPreferences().
        fragment.presenter = new ChatInputPresenter(new ChatInputModel(b.dataComponent.chat(), b.dataComponent.config(), b.dataComponent.shoutouts(),
            b.dataComponent.gifts(), b.dataComponent.profile(), b.dataComponent.economy(), b.snsCoreComponent.economyManager(),
            new SnsMysteryGiftCalloutPreference(sharedPreferences()), new SnsGiftsIconAnimatePreference(sharedPreferences())));
      }
    }

    private final class NextDateComponentImpl implements NextDateComponent {
      @Override
      public void inject(SuccessDateDialog successDateDialog) {
        successDateDialog.imageLoader = b.snsCoreComponent.imageLoader();
        // Each SuccessDateDialog injection builds a new SnsSoundManager with its own SoundPool
        // from SoundPool.Builder.
        successDateDialog.soundManager = new SnsSoundManager(context(), new SnsFileLoader(), new SoundPool.Builder().build(), snsLogger());
        successDateDialog.rxTransformer = new RxTransformer();
      }

      @Override
      public void inject(DateNightConnectionDialog dateNightConnectionDialog) {
        dateNightConnectionDialog.imageLoader = b.snsCoreComponent.imageLoader();
      }

      @Override
      public void inject(DateNightDatesFragment dateNightDatesFragment) {
        dateNightDatesFragment.viewModelFactory = viewModelFactory();
        dateNightDatesFragment.imageLoader = b.snsCoreComponent.imageLoader();
        dateNightDatesFragment.miniProfileManager = miniProfileViewManager();
        dateNightDatesFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
      }

      @Override
      public void inject(DateNightPromotionDialog dateNightPromotionDialog) {
        dateNightPromotionDialog.viewModelFactory = viewModelFactory();
      }

      @Override
      public void inject(DateNightGiftCardsDialog dateNightGiftCardsDialog) {
        dateNightGiftCardsDialog.imageLoader = b.snsCoreComponent.imageLoader();
        dateNightGiftCardsDialog.viewModelFactory = viewModelFactory();
      }

      @Override
      public void inject(DateNightSendCardDialog dateNightSendCardDialog) {
        dateNightSendCardDialog.viewModelFactory = viewModelFactory();
        dateNightSendCardDialog.imageLoader = b.snsCoreComponent.imageLoader();
      }

      @Override
      public void inject(DatesFragment datesFragment) {
        datesFragment.viewModelFactory = viewModelFactory();
        datesFragment.imageLoader = b.snsCoreComponent.imageLoader();
        datesFragment.miniProfileManager = miniProfileViewManager();
        datesFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
      }

      @Override
      public void inject(StreamerNextDateFilterDialogFragment filterDateFragment) {
        // The filter dialog gets its own StreamerNextDateFilterPreference, separate from the ones
        // inside the next date ViewModels.
        filterDateFragment.nextDateFilterPreference = new StreamerNextDateFilterPreference(sharedPreferences());
        filterDateFragment.viewModelFactory = viewModelFactory();
        filterDateFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
      }
    }

    private final class StreamerFirstGiftImpl implements StreamerFirstGift {
      @Override
      public void inject(StreamerFirstGiftDialog fragment) {
        fragment.appSpecifics = b.snsCoreComponent.appSpecifics();
      }
    }

    private final class StreamerBonusComponentImpl implements StreamerBonusComponent {
      /**
       * This shadows the outer viewModelFactory(), so calls inside this class resolve here. It
       * adds the two bonus ViewModels to a freshly built outer map. Only fragments injected by
       * this class can get them, and the outer factory stays unchanged.
       */
      private ViewModelProvider.Factory viewModelFactory() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = viewModelProviders();
        map.put(StreamerBonusViewModel.class, () -> new StreamerBonusViewModel(b.dataComponent.streamerBonus(), b.dataComponent.config(), new RxTransformer()));
        map.put(StreamerBonusHistoryViewModel.class, () -> new StreamerBonusHistoryViewModel(b.dataComponent.streamerBonus()));
        return new SwipeViewModelFactory(map);
      }

      @Override
      public void inject(StreamerBonusMainFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.tracker = tracker();
        fragment.bonusProgressPreference = new StreamerBonusProgressPreference(sharedPreferences());
      }

      @Override
      public void inject(StreamerBonusHistoryFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        // The payout dialog helper gets a new BonusPayoutRequestInfoPreference and the same
        // streamer bonus repository that the bonus ViewModels read.
        fragment.dialogHelper = new StreamerBonusPayoutDialogHelper(
            new BonusPayoutRequestInfoPreference(sharedPreferences()),
            b.dataComponent.streamerBonus(),
            b.dataComponent.config(),
            b.snsCoreComponent.appSpecifics());
      }

      @Override
      public void inject(StreamerBonusPayoutDialog dialog) {
        dialog.appSpecifics = b.snsCoreComponent.appSpecifics();
        dialog.tracker = tracker();
        dialog.configRepository = b.dataComponent.config();
      }
    }

    private final class StreamOverviewComponentImpl implements StreamOverviewComponent {
      @Override
      public void inject(StreamTopGiftersFragment topGiftersFragment) {
        topGiftersFragment.viewModelFactory = viewModelFactory();
        topGiftersFragment.miniProfileManager = miniProfileViewManager();
        topGiftersFragment.imageLoader = b.snsCoreComponent.imageLoader();
      }

      @Override
      public void inject(StreamViewersFragment viewersFragment) {
        viewersFragment.imageLoader = b.snsCoreComponent.imageLoader();
        viewersFragment.viewModelFactory = viewModelFactory();
        viewersFragment.miniProfileManager = miniProfileViewManager();
      }

      @Override
      public void inject(StreamNewFansFragment newFansFragment) {
        newFansFragment.imageLoader = b.snsCoreComponent.imageLoader();
        newFansFragment.viewModelFactory = viewModelFactory();
        newFansFragment.miniProfileManager = miniProfileViewManager();
      }

      @Override
      public void inject(TopGiftersView view) {
        view.imageLoader = b.snsCoreComponent.imageLoader();
      }

      @Override
      public void inject(StreamNoDiamondsFragment noDiamondsFragment) {
        noDiamondsFragment.configRepository = b.dataComponent.config();
      }
    }

    private final class SnsToolsComponentImpl implements SnsToolsComponent {
      @Override
      public void inject(LiveToolsDialogFragment dialogFragment) {
        dialogFragment.tracker = tracker();
        dialogFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
        dialogFragment.viewModelFactory = viewModelFactory();
        dialogFragment.imageLoader = b.snsCoreComponent.imageLoader();
        dialogFragment.snsFeatures = snsFeatures();
        dialogFragment.navigationFactory = navigationControllerFactory();
        dialogFragment.featureTheme = SnsToolsModule.provideTheme();
      }
    }

    private final class LiveFeedComponentImpl implements LiveFeedComponent {
      @Override
      public void inject(LiveFeedBattlesFragment fragment) {
        // The battles fragment takes only the injectUi members plus an image loader, without the
        // feed navigator or the default view holder factory.
        injectUi(fragment);
        fragment.imageLoader = b.snsCoreComponent.imageLoader();
      }

      @Override
      public void inject(LiveFeedDiscoverFragment fragment) {
        injectFeed(fragment);
        // Each feed fragment gets its own data source factory built with new. The location Lazy,
        // LiveFiltersSource and RxTransformer inside it are also new for this fragment.
        fragment.dataSourceFactory = new SnsDataSourceLiveFeedDiscover.Factory(
            b.dataComponent.video(), b.dataComponent.config(), location(), liveFiltersSource(), new RxTransformer());
      }

      @Override
      public void inject(LiveFeedFavoriteFragment fragment) {
        injectFeed(fragment);
        fragment.dataSourceFactory = new SnsDataSourceLiveFeedFavorite.Factory(b.dataComponent.video());
        // The favorites fragment gets two factories. One is built over the video repository alone,
        // and the other, for suggestions, also takes filters, config and an RxTransformer.
        fragment.dataSourceFactorySuggested = new SnsDataSourceLiveFeedSuggested.Factory(
            b.dataComponent.video(), liveFiltersSource(), b.dataComponent.config(), new RxTransformer());
      }

      @Override
      public void inject(LiveFeedForYouFragment fragment) {
        injectFeed(fragment);
        fragment.dataSourceFactory = new SnsDataSourceLiveFeedForYou.Factory(
            b.dataComponent.video(), liveFiltersSource(), new RxTransformer(), location());
      }

      @Override
      public void inject(LiveFeedNearbyFragment fragment) {
        injectFeed(fragment);
        fragment.dataSourceFactory = new SnsDataSourceLiveFeedNearby.Factory(
            b.dataComponent.video(), liveFiltersSource(), new RxTransformer(), location(), snsFeatures(),
            new ProfileRoadblockTriggerUseCase(b.dataComponent.config(), b.dataComponent.profile()));
      }

      @Override
      public void inject(LiveFeedNextDateFragment fragment) {
        injectFeed(fragment);
        // The next date feed's factory builds its own DateNightStatusChecker from nextDate, config
        // and the clock.
        fragment.dataSourceFactory = new SnsDataSourceLiveFeedNextDate.Factory(
            b.dataComponent.video(), liveFiltersSource(), new RxTransformer(), location(),
            new DateNightStatusChecker(b.dataComponent.nextDate(), b.dataComponent.config(), SnsLiveModule.provideClock()));
        fragment.imageLoader = b.snsCoreComponent.imageLoader();
      }

      @Override
      public void inject(LiveFeedTrendingFragment fragment) {
        injectFeed(fragment);
        fragment.dataSourceFactory = new SnsDataSourceLiveFeedTrending.Factory(
            b.dataComponent.video(), liveFiltersSource(), new RxTransformer());
      }

      @Override
      public void inject(StreamerSearchFragment fragment) {
        injectFeed(fragment);
        // Search has two factories, one by name and one by description, both over the video
        // repository. It also gets a view holder factory of its own besides the default one set by
        // injectFeed.
        fragment.nameSearchFactory = new SnsDataSourceStreamerSearch.Factory(b.dataComponent.video());
        fragment.descriptionSearchFactory = new SnsDataSourceStreamerSearchDescription.Factory(b.dataComponent.video());
        fragment.feedViewHolderFactory = liveFeedViewHolderFactory();
        fragment.imageLoader = b.snsCoreComponent.imageLoader();
      }

      @Override
      public void inject(LiveFeedSubTabFragment fragment) {
        // LiveFeedSubTabFragment declares no @Inject members.
      }

      @Override
      public void inject(LiveFeedFavoritesFragmentFactory fragment) {
        // LiveFeedFavoritesFragmentFactory declares no @Inject members.
      }

      @Override
      public void inject(LiveFeedEmptyStateFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
      }

      @Override
      public void inject(LiveFeedErrorFragment fragment) {
        fragment.appSpecifics = b.snsCoreComponent.appSpecifics();
        fragment.viewModelFactory = viewModelFactory();
      }

      @Override
      public void inject(ForYouPreviewFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.appSpecifics = b.snsCoreComponent.appSpecifics();
        fragment.configRepository = b.dataComponent.config();
        fragment.tracker = tracker();
        fragment.streamingServiceProviderFactory = b.streamServiceComponent.streamingServiceProviderFactory();
        fragment.imageLoader = b.snsCoreComponent.imageLoader();
        fragment.navFactory = navigationControllerFactory();
        fragment.liveBroadcastNavigator = liveBroadcastNavigator();
        fragment.profileRepository = b.dataComponent.profile();
      }

      @Override
      public void inject(LiveFeedFragment fragment) {
        fragment.configRepository = b.dataComponent.config();
        fragment.viewModelFactory = viewModelFactory();
        fragment.navFactory = navigationControllerFactory();
      }
    }

    /**
     * build() requires the fragment, and every component the resulting SnsFragmentComponentImpl
     * hands out is bound to that fragment.
     */
    private final class SnsFragmentComponentBuilder implements SnsFragmentComponent.Builder {
      private Fragment fragment;

      @Override
      public SnsFragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public SnsFragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new SnsFragmentComponentImpl(fragment);
      }
    }

    /**
     * Each method returns a new injector, usually a lambda, bound to this component's fragment.
     * The feature modules receive that fragment as the ViewModel owner and as the source of
     * arguments, and it need not be the object being injected.
     */
    private final class SnsFragmentComponentImpl implements SnsFragmentComponent {
      private final Fragment fragment;

      private SnsFragmentComponentImpl(Fragment fragment) {
        this.fragment = fragment;
      }

      /**
       * This activity is passed as the owner argument instead of fragment by the guest navigation,
       * guest requests, next guest navigation and settings, safety pledge, video call service and
       * viewer level up injectors.
       */
      private FragmentActivity fragmentActivity() { return SnsFragmentComponent.SnsFragmentModule.provideFragmentActivity(fragment); }

      @Override
      public Announcement.Component announcementComponent() {
        return new Announcement.Component() {
          @Override
          public ContestAnnouncement.Component contestComponent() {
            // Each nested announcement component returns a dialog injector. The announcement id is
            // read from fragment inside the ViewModel lambda, so it is read only when a ViewModel
            // is constructed.
            return dialog -> {
              dialog.theme = ContestAnnouncement.Module.provideTheme();
              dialog.viewModel = ContestAnnouncement.Module.provideViewModel(fragment, new ViewModelFactory<>(() -> new ContestAnnouncementViewModel(
                  ContestAnnouncement.Module.provideAnnouncementId(fragment), new GetAnnouncementUseCase(b.dataComponent.announcement()), b.dataComponent.contests())));
            };
          }

          @Override
          public ShowAnnouncement.Component showComponent() {
            return dialog -> {
              dialog.theme = ShowAnnouncement.Module.provideTheme();
              dialog.viewModel = ShowAnnouncement.Module.provideViewModel(fragment, new ViewModelFactory<>(() -> new ShowAnnouncementViewModel(
                  ShowAnnouncement.Module.provideAnnouncementId(fragment), new GetAnnouncementUseCase(b.dataComponent.announcement()), b.dataComponent.profile(), b.dataComponent.metadata())));
              dialog.imageLoader = b.snsCoreComponent.imageLoader();
              dialog.navigationController = ShowAnnouncement.Module.provideNavigationController(fragment, navigationControllerFactory());
              dialog.streamerProfileViewManager = SnsLiveModule.provideStreamerProfileViewManager(b.snsCoreComponent.appSpecifics());
            };
          }
        };
      }
      @Override
      public BattlesTagsComponent battlesTagsComponent() {
        // The tag model is built directly with new at each injection, not through a factory.
        return dialog -> {
          dialog.theme = BattlesTagsModule.provideTheme();
          dialog.model = new BattlesTagViewModel(b.dataComponent.battles());
        };
      }
      @Override
      public Bouncers.Component bouncersComponent() {
        return bouncersFragment -> {
          bouncersFragment.theme = Bouncers.BouncersModule.provideBouncersTheme();
          bouncersFragment.imageLoader = b.snsCoreComponent.imageLoader();
          bouncersFragment.searchHintString = Bouncers.BouncersModule.INSTANCE.provideSearchHint(fragment);
          bouncersFragment.navFactory = navigationControllerFactory();
          bouncersFragment.miniProfileViewManager = miniProfileViewManager();
          bouncersFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
          BouncersFragment_MembersInjector.injectViewModel(bouncersFragment, Bouncers.BouncersModule.provideBouncersViewModel(fragment, new ViewModelFactory<>(() -> new BouncersViewModel(
              b.dataComponent.bouncer(), tracker(), new RxTransformer(), b.dataComponent.config(), b.snsCoreComponent.appSpecifics(),
              Bouncers.BouncersModule.provideBouncersFactory(b.dataComponent.parseProfile(), b.dataComponent.bouncer())))));
        };
      }
      @Override
      public Broadcast.Component broadcastComponent() {
        return broadcastFragment -> {
          // The fragment gets its own BroadcastFragmentViewModel, which wraps a new
          // BroadcastContestViewModel, through the module. It also gets the shared map factory in
          // viewModelFactory.
          broadcastFragment.viewModel = Broadcast.Module.provideBroadcastViewModel(fragment, new ViewModelFactory<>(() -> new BroadcastFragmentViewModel(
              new BroadcastContestViewModel(snsFeatures(), b.dataComponent.config()), b.dataComponent.profile())));
          broadcastFragment.configRepository = b.dataComponent.config();
          broadcastFragment.viewModelFactory = viewModelFactory();
          broadcastFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
          broadcastFragment.metadataRepository = b.dataComponent.metadata();
        };
      }
      @Override
      public BroadcastContestPreview.Component broadcastContestPreviewComponent() {
        return previewFragment -> {
          // The theme depends on the display mode, which is read from fragment.
          previewFragment.theme = BroadcastContestPreview.ComponentModule.provideTheme(BroadcastContestPreview.ComponentModule.provideDisplayMode(fragment));
          previewFragment.viewModel = BroadcastContestPreview.ComponentModule.provideViewModel(fragment, new ViewModelFactory<>(() -> new BroadcastContestPreviewViewModel(
              BroadcastContestPreview.ComponentModule.provideUserId(fragment), BroadcastContestPreview.ComponentModule.provideIsBannerClickedByViewer(fragment), b.dataComponent.contests(), b.dataComponent.config(), SnsLiveModule.provideClock())));
          previewFragment.imageLoader = b.snsCoreComponent.imageLoader();
        };
      }
      @Override
      public BroadcastEndViewer.Component broadcastEndViewerComponent() {
        return endFragment -> {
          endFragment.navFactory = navigationControllerFactory();
          endFragment.appSpecificMethods = b.snsCoreComponent.appSpecifics();
          endFragment.imageLoader = b.snsCoreComponent.imageLoader();
          // Two ViewModels, each with its own factory. The broadcast id and following flag are
          // read from fragment when the end viewer ViewModel is constructed.
          endFragment.viewModel = BroadcastEndViewer.BroadcastEndViewerModule.provideBroadcastEndViewerViewModel(fragment, new ViewModelFactory<>(() -> new BroadcastEndViewerViewModel(
              BroadcastEndViewer.BroadcastEndViewerModule.provideBroadcastId(fragment), BroadcastEndViewer.BroadcastEndViewerModule.provideIsFollowing(fragment),
              b.dataComponent.config(), b.dataComponent.follow(), b.dataComponent.video(), broadcastTracker(), snsLogger())));
          endFragment.suggestedViewModel = BroadcastEndViewer.BroadcastEndViewerModule.provideSuggestedViewModel(fragment, new ViewModelFactory<>(() -> new SuggestedViewModel(
              b.dataComponent.follow(), BroadcastEndViewer.BroadcastEndViewerModule.provideSuggestedFollowSource(), BroadcastEndViewer.BroadcastEndViewerModule.provideSuggestedBroadcastSource(),
              BroadcastEndViewer.BroadcastEndViewerModule.provideSuggestionsDataSourceFactory(b.dataComponent.video(), liveFiltersSource(), b.dataComponent.config()))));
          endFragment.liveBroadcastNavigator = liveBroadcastNavigator();
        };
      }
      @Override
      public BroadcastEndViewerAllViewers.Component broadcastEndViewerAllViewersComponent() {
        // The lambda only assigns the ViewModel, whose broadcast and streamer ids are read from
        // fragment.
        return dialog -> dialog.viewModel = BroadcastEndViewerAllViewers.BroadcastEndViewerAllViewersModule.provideViewModel(fragment, new ViewModelFactory<>(() -> new BroadcastEndViewerAllViewersViewModel(
            BroadcastEndViewerAllViewers.BroadcastEndViewerAllViewersModule.provideBroadcastId(fragment),
            BroadcastEndViewerAllViewers.BroadcastEndViewerAllViewersModule.provideStreamerId(fragment))));
      }
      @Override
      public ContestResult.Component contestResultComponent() {
        return dialog -> dialog.imageLoader = b.snsCoreComponent.imageLoader();
      }
      @Override
      public BroadcastEndExtended.Component broadcastEndExtendedComponent() {
        return extendedFragment -> BroadcastEndExtendedInjector.inject(extendedFragment, fragment, b.dataComponent.metadata(), b.dataComponent.video(), b.dataComponent.config(),
            b.dataComponent.profile(), b.dataComponent.follow(), liveFiltersSource(), b.snsCoreComponent.imageLoader(), navigationControllerFactory(), liveBroadcastNavigator());
      }
      @Override
      public ChatMessagesComponent chatMessagesComponent() {
        return messagesFragment -> {
          messagesFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
          messagesFragment.features = snsFeatures();
          messagesFragment.imageLoader = b.snsCoreComponent.imageLoader();
          messagesFragment.miniProfileManager = miniProfileViewManager();
          messagesFragment.injectedExtra = b.snsCoreComponent.economyManager();
          messagesFragment.exceptionTracker = tracker();
          // These five ViewModels come from the same private builders the shared map uses, but
          // through per-screen factories handed to ChatMessagesModule with fragment.
          messagesFragment.chatViewModel = ChatMessagesModule.provideChatViewModel(fragment, new ViewModelFactory<>(() -> chatViewModel()));
          messagesFragment.battleViewModel = ChatMessagesModule.provideBroadcastViewModel(fragment, new ViewModelFactory<>(() -> broadcastViewModel()));
          messagesFragment.guestViewModel = ChatMessagesModule.provideGuestViewModel(fragment, new ViewModelFactory<>(() -> guestViewModel()));
          messagesFragment.animationsViewModel = ChatMessagesModule.provideBroadcastAnimationsViewModel(fragment, new ViewModelFactory<>(() -> broadcastAnimationsViewModel()));
          messagesFragment.roadblockViewModel = ChatMessagesModule.provideProfileRoadblockTriggerViewModel(fragment, new ViewModelFactory<>(() -> new ProfileRoadblockTriggerViewModel(new ProfileRoadblockTriggerUseCase(b.dataComponent.config(), b.dataComponent.profile()))));
        };
      }
      @Override
      public ClaimCode.Component claimCodeComponent() {
        return new ClaimCode.Component() {
          @Override
          public void inject(ClaimCodeFragment claimCodeFragment) {
            claimCodeFragment.viewModel = ClaimCode.Module.claimCodeViewModel(fragment, new ViewModelFactory<>(() -> new ClaimCodeViewModel(
                b.dataComponent.claimCode(), new RxTransformer(), b.dataComponent.economy())));
          }

          @Override
          public void inject(ClaimCodeSuccessDialog dialog) {
            // Constructed directly at each injection, unlike the claim code ViewModel above. The
            // awards and the already-redeemed flag are read from fragment.
            dialog.viewModel = new ClaimCodeSuccessViewModel(
                ClaimCode.Module.provideAwards(fragment), ClaimCode.Module.provideAlreadyRedeemed(fragment), b.dataComponent.config());
            dialog.snsImageLoader = b.snsCoreComponent.imageLoader();
            dialog.navigationController = ClaimCode.Module.provideNavigationController(fragment, navigationControllerFactory());
          }
        };
      }
      @Override
      public Consumables.Component consumablesComponent() {
        return dialog -> {
          // Besides repositories, this ViewModel reads the sort order, progress bar style,
          // broadcast id and screen source from fragment. The embedded LevelsGiftsViewModel gets
          // its own factory.
          dialog.viewModel = Consumables.ConsumablesModule.consumablesViewModel(fragment, new ViewModelFactory<>(() -> new ConsumablesViewModel(
              b.snsCoreComponent.economyManager(), b.dataComponent.economy(), snsFeatures(), b.dataComponent.gifts(), b.dataComponent.inventory(), b.dataComponent.config(),
              Consumables.ConsumablesModule.INSTANCE.provideUseBoostPreference(sharedPreferences()),
              Consumables.ConsumablesModule.getSortOrder(fragment), Consumables.ConsumablesModule.getLevelProgressBarStyle(fragment),
              Consumables.ConsumablesModule.getBroadcastId(fragment), Consumables.ConsumablesModule.getScreenSource(fragment))));
          dialog.levelsViewModel = Consumables.ConsumablesModule.embeddedConsumablesViewModel(fragment, new ViewModelFactory<>(() -> new LevelsGiftsViewModel(
              b.dataComponent.config(), b.dataComponent.gifts(), b.dataComponent.levels())));
        };
      }
      @Override
      public ConsumablesUseBoost.Component consumablesUseBoostComponent() {
        return dialog -> {
          // The new and active boost data are read from fragment when the ViewModel is
          // constructed, and the preference comes from the module's INSTANCE over
          // sharedPreferences().
          dialog.viewModel = ConsumablesUseBoost.ConsumablesUseBoostModule.provideViewModel(fragment, new ViewModelFactory<>(() -> new ConsumablesUseBoostViewModel(
              b.dataComponent.gifts(),
              ConsumablesUseBoost.ConsumablesUseBoostModule.INSTANCE.providePreference(sharedPreferences()),
              tracker(),
              ConsumablesUseBoost.ConsumablesUseBoostModule.provideNewBoostData(fragment),
              ConsumablesUseBoost.ConsumablesUseBoostModule.provideActiveBoostData(fragment))));
          dialog.imageLoader = b.snsCoreComponent.imageLoader();
        };
      }
      @Override
      public ContestResults.Component contestResultsComponent() {
        return resultsFragment -> resultsFragment.viewModel = ContestResults.Module.provideContestResultsViewModel(fragment, new ViewModelFactory<>(() -> new ContestResultsViewModel(
            ContestResults.Module.provideUserId(fragment),
            b.dataComponent.contests(),
            new ContestResultsViewedPreference(sharedPreferences()),
            b.dataComponent.config())));
      }
      @Override
      public DiamondDialog.Component diamondDialogComponent() {
        // The broadcaster and buy-more flags are read from fragment.
        return dialog -> dialog.viewModel = DiamondDialog.Module.provideDiamondDialogViewModel(fragment, new ViewModelFactory<>(() -> new DiamondDialogViewModel(
            DiamondDialog.Module.INSTANCE.provideIsBroadcaster(fragment),
            DiamondDialog.Module.INSTANCE.provideShowBuyMore(fragment),
            b.snsCoreComponent.economyManager(),
            b.dataComponent.config())));
      }
      @Override
      public DiscoverCategoryComponent discoverCategoryComponent() {
        return categoryFragment -> {
          // The category fragment is injected like the feed fragments, then gets a data source
          // factory built from the category arguments read from fragment.
          injectFeed(categoryFragment);
          categoryFragment.dataSourceFactory = DiscoverCategoryModule.provideFactory(
              b.dataComponent.video(), DiscoverCategoryModule.provideArgs(fragment), location(), liveFiltersSource());
        };
      }
      @Override
      public SnsFiltersComponent filtersComponent() {
        return filtersFragment -> {
          filtersFragment.profileRepository = b.dataComponent.parseProfile();
          filtersFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
          filtersFragment.filtersViewModel = SnsFiltersModule.Companion.provideViewModel(fragment, new ViewModelFactory<>(() -> new LiveFiltersViewModel(b.dataComponent.config())));
        };
      }
      @Override
      public Followers.Component followersComponent() {
        return listFragment -> {
          listFragment.theme = Followers.Module.provideTheme();
          listFragment.viewModelFactory = viewModelFactory();
          listFragment.imageLoader = b.snsCoreComponent.imageLoader();
          listFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
          listFragment.navFactory = navigationControllerFactory();
          listFragment.miniProfileViewManager = miniProfileViewManager();
          // Followers and following both build their start broadcast ViewModel through
          // startBroadcastViewModel(), each through its own module with fragment.
          listFragment.startBroadcastViewModel = Followers.Module.provideStartBroadcastViewModel(fragment, new ViewModelFactory<>(() -> startBroadcastViewModel()));
        };
      }
      @Override
      public Following.Component followingComponent() {
        return listFragment -> {
          listFragment.theme = Following.Module.provideTheme();
          listFragment.viewModelFactory = viewModelFactory();
          listFragment.imageLoader = b.snsCoreComponent.imageLoader();
          listFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
          listFragment.navFactory = navigationControllerFactory();
          listFragment.miniProfileViewManager = miniProfileViewManager();
          listFragment.startBroadcastViewModel = Following.Module.provideStartBroadcastViewModel(fragment, new ViewModelFactory<>(() -> startBroadcastViewModel()));
        };
      }
      @Override public Fragment fragment() { return fragment; }
      @Override
      public GameGift.Component gameGiftComponent() {
        return dialog -> {
          dialog.appSpecifics = b.snsCoreComponent.appSpecifics();
          dialog.imageLoader = b.snsCoreComponent.imageLoader();
          // The product source and id are read from fragment, and each ViewModel gets a new
          // MysteryWheelDoNotShowPreference.
          dialog.viewModel = GameGift.GameGiftModule.provideGameGiftViewModel(fragment, new ViewModelFactory<>(() -> new GameGiftViewModel(
              GameGift.GameGiftModule.provideProductSource(fragment),
              GameGift.GameGiftModule.provideProductId(fragment),
              b.dataComponent.config(),
              b.dataComponent.gifts(),
              new MysteryWheelDoNotShowPreference(sharedPreferences()))));
        };
      }
      @Override
      public GiftMenu.Component giftMenuComponent() {
        // OverlayContentViewModel takes no arguments, so its constructor reference is the whole
        // factory.
        return dependencies -> dependencies.overlayContentViewModel = GiftMenu.Module.provideOverlayContentViewModel(fragment, new ViewModelFactory<>(OverlayContentViewModel::new));
      }
      @Override
      public GuestMenu.Component guestMenuComponent() {
        return menuFragment -> menuFragment.viewModel = GuestMenu.Module.provideGuestMenuViewModel(fragment, new ViewModelFactory<>(() -> new GuestMenuViewModel(
            GuestMenu.Module.provideGuestMenuArgs(fragment), b.dataComponent.config(), b.dataComponent.parseProfile(), b.dataComponent.metadata())));
      }
      @Override
      public GuestNavigation.Component guestNavigationComponent() {
        return navigationFragment -> {
          navigationFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
          navigationFragment.guestNavigator = GuestNavigation.Module.INSTANCE.provideGuestNavigator();
          navigationFragment.viewModel = GuestNavigation.Module.INSTANCE.provideGuestNavigationViewModel(fragmentActivity(), new ViewModelFactory<>(() -> new GuestNavigationViewModel(
              b.dataComponent.config(), b.snsCoreComponent.appSpecifics(), new GuestJoinCalloutPreference(sharedPreferences()))));
        };
      }
      @Override
      public GuestRequests.Component guestRequestComponent() {
        return new GuestRequests.Component() {
          @Override
          public void inject(GuestRequestsFragment requestsFragment) {
            // Both guest request screens build GuestViewModel through guestViewModel() and pass
            // fragmentActivity() as the owner argument.
            requestsFragment.viewModel = GuestRequests.Module.provideGuestViewModel(fragmentActivity(), new ViewModelFactory<>(() -> guestViewModel()));
            requestsFragment.imageLoader = b.snsCoreComponent.imageLoader();
            requestsFragment.miniProfileManager = miniProfileViewManager();
            requestsFragment.navigator = GuestRequests.Module.INSTANCE.provideGuestNavigator();
            requestsFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
          }

          @Override
          public void inject(MultiGuestAddGuestFragment addGuestFragment) {
            addGuestFragment.viewModel = GuestRequests.Module.provideGuestViewModel(fragmentActivity(), new ViewModelFactory<>(() -> guestViewModel()));
            addGuestFragment.imageLoader = b.snsCoreComponent.imageLoader();
            addGuestFragment.miniProfileManager = miniProfileViewManager();
            addGuestFragment.guestNavigator = GuestRequests.Module.INSTANCE.provideGuestNavigator();
          }
        };
      }
      @Override
      public IncomingVideoCall.Component incomingVideoCallComponent() {
        return dialogFragment -> {
          dialogFragment.imageLoader = b.snsCoreComponent.imageLoader();
          dialogFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
          dialogFragment.viewModel = IncomingVideoCall.Module.providesViewModel(fragment, new ViewModelFactory<>(() -> new IncomingVideoCallViewModel(
              b.dataComponent.profile(), b.dataComponent.videoCall(), IncomingVideoCall.Module.providesVideoCall(fragment), b.snsCoreComponent.appSpecifics(), b.dataComponent.config(), b.dataComponent.relations(), new RxTransformer())));
        };
      }
      @Override
      public Leaderboard.Component leaderboardComponent() {
        // This delegates to LeaderboardInjector with each dependency passed in, including a new
        // LeaderboardsTrackerImpl over snsLogger().
        return leaderboardFragment -> LeaderboardInjector.inject(leaderboardFragment, fragment, b.dataComponent.leaderboard(), b.dataComponent.contests(), b.dataComponent.video(),
            b.dataComponent.profile(), b.dataComponent.parseProfile(), b.dataComponent.config(), b.snsCoreComponent.imageLoader(), b.snsCoreComponent.appSpecifics(),
            new LeaderboardsTrackerImpl(snsLogger()), miniProfileViewManager(), SnsLiveModule.provideStreamerProfileViewManager(b.snsCoreComponent.appSpecifics()),
            navigationControllerFactory(), liveBroadcastNavigator());
      }
      @Override
      public LeaderboardMain.Component leaderboardMainComponent() {
        return mainFragment -> {
          // The main fragment gets its own LeaderboardsTrackerImpl. The args are read from
          // fragment twice, once for the ViewModel and once for leaderboardArgs.
          mainFragment.leaderboardsTracker = new LeaderboardsTrackerImpl(snsLogger());
          mainFragment.snsImageLoader = b.snsCoreComponent.imageLoader();
          mainFragment.leaderboardMainViewModel = LeaderboardMain.Module.provideViewModel(fragment, new ViewModelFactory<>(() -> new LeaderboardMainViewModel(
              LeaderboardMain.Module.provideArgs(fragment), b.dataComponent.config(), b.dataComponent.contests(), b.dataComponent.profile(), snsFeatures(), SnsLiveModule.provideClock())));
          mainFragment.leaderboardArgs = LeaderboardMain.Module.provideArgs(fragment);
        };
      }
      /** The user whose levels the progress screens show: the "arg_user_id" their newInstanceForUser(..) puts (no module provides it). */
      private String levelProgressUserId() { return fragment.requireArguments().getString("arg_user_id"); }
      @Override
      public LevelStreamerProgress.Component levelStreamerProgressComponent() {
        return progressFragment -> {
          progressFragment.theme = LevelStreamerProgress.StreamerProgressModule.provideTheme();
          progressFragment.imageLoader = b.snsCoreComponent.imageLoader();
          progressFragment.tracker = tracker();
          // Streamer and viewer progress share LevelProgressViewModel and LevelProgressModule and
          // differ in their progress source, navigator, theme and formatter. requireArguments()
          // throws IllegalStateException if fragment has no arguments, and getString returns null
          // when "arg_user_id" is absent.
          progressFragment.viewModel = LevelProgressModule.provideViewModel(fragment, new ViewModelFactory<>(() -> new LevelProgressViewModel(
              levelProgressUserId(), new LevelStreamerProgressSource(b.dataComponent.levels()))));
          // The navigator wraps a controller created for fragment from a new navigation factory.
          progressFragment.navigator = new LevelStreamerInfoNavigator(navigationControllerFactory().create(fragment));
          progressFragment.pointsFormatter = LevelStreamerProgress.StreamerProgressModule.providePointsFormatter(fragment);
        };
      }
      @Override
      public LevelViewerProgress.Component levelViewerProgressComponent() {
        return progressFragment -> {
          progressFragment.theme = LevelViewerProgress.ViewerProgressModule.provideTheme();
          progressFragment.imageLoader = b.snsCoreComponent.imageLoader();
          progressFragment.tracker = tracker();
          progressFragment.viewModel = LevelProgressModule.provideViewModel(fragment, new ViewModelFactory<>(() -> new LevelProgressViewModel(
              levelProgressUserId(), new LevelViewerProgressSource(b.dataComponent.levels()))));
          progressFragment.navigator = new LevelViewerInfoNavigator(navigationControllerFactory().create(fragment));
          progressFragment.pointsFormatter = LevelViewerProgress.ViewerProgressModule.providePointsFormatter(fragment);
        };
      }
      @Override
      public LevelsInfo.Component levelsInfoComponent() {
        return infoFragment -> infoFragment.viewModel = LevelsInfo.LevelsInfoModule.provideLevelsInfoViewModel(fragment, new ViewModelFactory<>(() -> new LevelsInfoViewModel(
            LevelsInfo.LevelsInfoModule.provideShowToStreamer(fragment), b.dataComponent.config(), b.dataComponent.levels())));
      }
      @Override
      public LiveBonus.Component liveBonusComponent() {
        return dialog -> {
          dialog.appSpecifics = b.snsCoreComponent.appSpecifics();
          dialog.viewModel = LiveBonus.Module.provideViewModel(fragment, new ViewModelFactory<>(LiveBonusAvailableViewModel::new));
        };
      }
      @Override
      public LiveOnboardingNue.Component liveOnboardingNueComponent() {
        return dialog -> dialog.viewModel = LiveOnboardingNue.LiveOnboardingNueModule.provideViewModel(fragment, new ViewModelFactory<>(() -> new LiveOnboardingNueViewModel(b.dataComponent.config(), b.snsCoreComponent.appSpecifics())));
      }
      @Override
      public LiveTab.Component liveTabComponent() {
        // The DateNightStatusChecker is new for each ViewModel, while the preference and badge
        // state come from the scoped providers.
        return tabFragment -> tabFragment.viewModel = LiveTab.LiveTabMobule.provideViewModel(fragment, new ViewModelFactory<>(() -> new LiveTabViewModel(
            b.dataComponent.promotions(),
            new DateNightStatusChecker(b.dataComponent.nextDate(), b.dataComponent.config(), SnsLiveModule.provideClock()),
            dateNightLiveTabAnimationPreferenceProvider.get(),
            b.dataComponent.config(),
            liveTabPlayAnimationBadgeStateProvider.get())));
      }
      @Override
      public LiveMarqueeComponent marqueeComponent() {
        return marqueeFragment -> {
          marqueeFragment.imageLoader = b.snsCoreComponent.imageLoader();
          // The marquee fragment gets a controller already created for fragment, not a factory.
          marqueeFragment.navigationController = navigationControllerFactory().create(fragment);
          marqueeFragment.liveMarqueeViewModel = LiveMarqueeModule.provideLiveMarqueeViewModel(fragment, new ViewModelFactory<>(() -> new LiveMarqueeViewModel2(b.dataComponent.video(), new RxTransformer())));
          // This is the same BroadcastJoinViewModel construction as the shared map's entry, here
          // through the marquee module with fragment.
          marqueeFragment.broadcastJoinViewModel = LiveMarqueeModule.provideBroadcastJoinViewModel(fragment, new ViewModelFactory<>(() -> new BroadcastJoinViewModel(b.dataComponent.config(), b.streamServiceComponent.streamingServiceProviderFactory())));
          marqueeFragment.liveBroadcastNavigator = liveBroadcastNavigator();
        };
      }
      @Override
      public NextGuestNavigation.Component nextGuestNavigationComponent() {
        return navigationFragment -> {
          // Both ViewModels here are requested with fragmentActivity(). The next guest ViewModel
          // comes from liveNextGuestViewModel(), as it does in the settings component.
          navigationFragment.navViewModel = NextGuestNavigation.Module.INSTANCE.provideNextGuestNavigationViewModel(fragmentActivity(), new ViewModelFactory<>(() -> new LiveNextGuestNavigationViewModel(nextGuestSettingsUseCase())));
          navigationFragment.nextGuestNavigator = NextGuestNavigation.Module.INSTANCE.provideNextGuestNavigator(new LiveNextGuestNavigator());
          navigationFragment.viewModel = NextGuestNavigation.Module.INSTANCE.provideNextGuestViewModel(fragmentActivity(), new ViewModelFactory<>(() -> liveNextGuestViewModel()));
          navigationFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
        };
      }
      @Override
      public NextGuestSettings.Component nextGuestSettingsComponent() {
        return settingsFragment -> settingsFragment.viewModel = NextGuestSettings.Module.INSTANCE.provideNextGuestViewModel(fragmentActivity(), new ViewModelFactory<>(() -> liveNextGuestViewModel()));
      }
      /**
       * Each ViewModel from this factory gets a LastSelectedProductIdPreference built for the
       * given payment type, so every payment method has a preference of its own type.
       */
      private ViewModelFactory<PaymentsViewModel> paymentsViewModelFactory(PaymentType paymentType) {
        return new ViewModelFactory<>(() -> new PaymentsViewModel(new LastSelectedProductIdPreference(sharedPreferences(), paymentType)));
      }
      /**
       * Sets the members that every payment fragment shares: the given ViewModel, the app
       * specifics and the economy manager.
       */
      private void injectPaymentFragment(PaymentFragment paymentFragment, PaymentsViewModel viewModel) {
        paymentFragment.viewModel = viewModel;
        paymentFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
        paymentFragment.economyManager = b.snsCoreComponent.economyManager();
      }
      @Override
      public SnsPayment.Component paymentComponent() {
        return new SnsPayment.Component() {
          @Override
          public SnsPayPalPayment.Component payPalComponent() {
            return payPalFragment -> {
              // PayPal, credit card, in-app and Google payment fragments each get a PaymentType
              // from their own module, which is passed to paymentsViewModelFactory.
              injectPaymentFragment(payPalFragment, SnsPayPalPayment.PayPalPaymentModule.providePaymentsViewModel(fragment,
                  paymentsViewModelFactory(SnsPayPalPayment.PayPalPaymentModule.providePaymentType())));
              payPalFragment.factory = new PaymentsDataSource.PaypalFactory(b.dataComponent.payments());
            };
          }

          @Override
          public SnsCreditCardPayment.Component creditCardComponent() {
            return creditCardFragment -> {
              injectPaymentFragment(creditCardFragment, SnsCreditCardPayment.CreditCardPaymentModule.providePaymentsViewModel(fragment,
                  paymentsViewModelFactory(SnsCreditCardPayment.CreditCardPaymentModule.providePaymentType())));
              creditCardFragment.factory = new PaymentsDataSource.CreditCardFactory(b.dataComponent.payments());
            };
          }

          @Override
          public SnsIapPayment.Component iapComponent() {
            return iapFragment -> {
              injectPaymentFragment(iapFragment, SnsIapPayment.Module.providePaymentsViewModel(fragment, paymentsViewModelFactory(SnsIapPayment.Module.providePaymentType())));
              iapFragment.factory = new PaymentsDataSource.IapFactory(b.dataComponent.payments());
            };
          }

          @Override
          public SnsGooglePayment.Component googleComponent() {
            return new SnsGooglePayment.Component() {
              @Override
              public void inject(GooglePaymentSelectorFragment selectorFragment) {
                selectorFragment.configRepo = b.dataComponent.config();
                selectorFragment.economyManager = b.snsCoreComponent.economyManager();
              }

              @Override
              public void inject(GooglePaymentFragment googlePaymentFragment) {
                injectPaymentFragment(googlePaymentFragment, SnsGooglePayment.GooglePaymentModule.providePaymentsViewModel(fragment,
                    paymentsViewModelFactory(SnsGooglePayment.GooglePaymentModule.providePaymentType())));
                googlePaymentFragment.factory = new PaymentsDataSource.CreditCardFactory(b.dataComponent.payments());
              }
            };
          }

          @Override
          public SnsWebViewPayment.Component webViewComponent() {
            // One module instance per webViewComponent() call, shared by every injection through
            // the returned lambda. The payment type is read from fragment.
            SnsWebViewPayment.Module module = new SnsWebViewPayment.Module();
            return paymentFragment -> {
              paymentFragment.viewModel = module.providePaymentWebViewViewModel(fragment, new ViewModelFactory<>(() -> new PaymentWebViewViewModel(
                  b.dataComponent.config(), b.dataComponent.economy(), b.snsCoreComponent.oauthHelper(), b.snsCoreComponent.economyManager(), module.providePaymentType(fragment))));
              paymentFragment.snsTracker = tracker();
            };
          }
        };
      }
      private EconomyViewModel economyViewModel() {
        // The EconomyViewModel comes through the recharge module with fragment. RechargeFragment
        // below builds a separate one with new.
        return SnsRechargeAccount.RechargeAccountModule.provideEconomyViewModel(fragment, new ViewModelFactory<>(() -> new EconomyViewModel(
            b.dataComponent.economy(), b.snsCoreComponent.economyManager(), b.dataComponent.config())));
      }
      @Override
      public SnsRechargeAccount.Component rechargeComponent() {
        return new SnsRechargeAccount.Component() {
          @Override
          public void inject(RechargeAccountFragment rechargeAccountFragment) {
            rechargeAccountFragment.paymentScreenFactory = SnsRechargeAccount.RechargeAccountModule.providePaymentScreenFactory();
            rechargeAccountFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
            rechargeAccountFragment.rechargeAccountViewModel = SnsRechargeAccount.RechargeAccountModule.provideRechargeAccountViewModel(fragment, new ViewModelFactory<>(() -> new RechargeAccountViewModel(
                b.dataComponent.config(), new LastSelectedPaymentTypePreference(sharedPreferences()), b.snsCoreComponent.appSpecifics())));
            rechargeAccountFragment.economyViewModel = economyViewModel();
            rechargeAccountFragment.economyManager = b.snsCoreComponent.economyManager();
          }

          @Override
          public void inject(RechargeFragment rechargeFragment) {
            rechargeFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
            rechargeFragment.mEconomyManager = b.snsCoreComponent.economyManager();
            rechargeFragment.imageLoader = b.snsCoreComponent.imageLoader();
            rechargeFragment.dataSource = b.dataComponent.gifts();
            // RechargeFragment's EconomyViewModel and RechargeFragmentViewModel are constructed
            // directly at each injection, not through a factory.
            rechargeFragment.mEconomyViewModel = new EconomyViewModel(b.dataComponent.economy(), b.snsCoreComponent.economyManager(), b.dataComponent.config());
            rechargeFragment.paymentsRepository = b.dataComponent.payments();
            rechargeFragment.hostEconomy = b.dataComponent.economy();
            rechargeFragment.billingHelper = tracker();
            rechargeFragment.configRepository = b.dataComponent.config();
            rechargeFragment.viewModelFactory = viewModelFactory();
            rechargeFragment.rechargeViewModel = new RechargeFragmentViewModel(b.dataComponent.payments(), tracker(), b.dataComponent.config());
            rechargeFragment.logger = snsLogger();
          }
        };
      }
      @Override
      public ReportStream.Component reportStreamComponent() {
        // Built once per reportStreamComponent() call and shared by both report screens'
        // injections. The broadcast id, user id and source are read from fragment when the
        // ViewModel is constructed.
        ViewModelFactory<ReportStreamViewModel> reportStreamViewModelFactory = new ViewModelFactory<>(() -> new ReportStreamViewModel(
            b.dataComponent.config(), b.dataComponent.parseProfile(), new ReportBroadcasterUseCase(b.dataComponent.config(), b.dataComponent.video()), b.dataComponent.media(),
            io.wondrous.sns.broadcast.reportStream.Module.provideBroadcastId(fragment), io.wondrous.sns.broadcast.reportStream.Module.provideUserParseId(fragment), io.wondrous.sns.broadcast.reportStream.Module.provideBroadcastSource(fragment)));
        return new ReportStream.Component() {
          @Override
          public void inject(ReportStreamReasonsFragment reportReasonsFragment) {
            reportReasonsFragment.viewModel = io.wondrous.sns.broadcast.reportStream.Module.provideReportStreamViewModel(fragment, reportStreamViewModelFactory);
            reportReasonsFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
            reportReasonsFragment.navigator = io.wondrous.sns.broadcast.reportStream.Module.provideNavigationController(fragment, navigationControllerFactory());
          }

          @Override
          public void inject(ReportStreamDetailsFragment reportStreamDetailsFragment) {
            reportStreamDetailsFragment.viewModel = io.wondrous.sns.broadcast.reportStream.Module.provideReportStreamViewModel(fragment, reportStreamViewModelFactory);
            reportStreamDetailsFragment.imageLoader = b.snsCoreComponent.imageLoader();
            reportStreamDetailsFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
          }
        };
      }
      @Override
      public RewardMenuComponent rewardMenuComponent() {
        return menuFragment -> {
          // RewardsMenuViewModel takes the builder's Application directly, along with a new
          // DefaultRewardItemFactory.
          menuFragment.viewModel = RewardMenuModule.provideRewardsMenuViewModel(fragment, new ViewModelFactory<>(() -> new RewardsMenuViewModel(
              b.appContext, b.dataComponent.rewards(), b.snsCoreComponent.appSpecifics(), new DefaultRewardItemFactory(), SnsLiveModule.provideClock())));
          menuFragment.logger = snsLogger();
          menuFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
        };
      }
      @Override
      public SafetyPledgeComponent safetyPledgeComponent() {
        return pledge -> {
          // The pledge ViewModel is built from safetyPledgeInterstitial(), so it gets the same
          // pairing of seen and start-time preferences as interstitials().
          pledge.safetyPledgeViewModel = SafetyPledgeModule.provideViewModel(fragmentActivity(), new ViewModelFactory<>(() -> new SafetyPledgeViewModel(safetyPledgeInterstitial(), b.dataComponent.config())));
          pledge.appSpecifics = b.snsCoreComponent.appSpecifics();
          pledge.features = snsFeatures();
        };
      }
      private ScheduledShowsViewModel scheduledShowsViewModel() {
        // The details and list screens both get this ViewModel and both pass fragment. The show
        // type and device locales are read from fragment.
        return ScheduledShows.Module.provideScheduledShowsViewModel(fragment, new ViewModelFactory<>(() -> new ScheduledShowsViewModel(
            b.dataComponent.config(), b.dataComponent.scheduledShows(), b.dataComponent.profile(), new LiveFiltersPreference(sharedPreferences()),
            ScheduledShows.Module.provideScheduledShowType(fragment), ScheduledShows.Module.provideDeviceLocales(fragment))));
      }
      @Override
      public ScheduledShows.Component scheduledShowsComponent() {
        return new ScheduledShows.Component() {
          @Override
          public void inject(ScheduledShowDetailsFragment showDetailsFragment) {
            showDetailsFragment.viewModel = ScheduledShows.Module.provideScheduledShowDetailsViewModel(fragment, new ViewModelFactory<>(() -> new ScheduledShowDetailsViewModel(
                ScheduledShows.Module.provideScheduledShowState(fragment), ScheduledShows.Module.provideScheduledShowTab(fragment), tracker(),
                b.dataComponent.profile(), b.dataComponent.scheduledShows(), b.dataComponent.config())));
            // The details screen gets three ViewModels: its own details ViewModel, plus the shows
            // and start broadcast ViewModels through the same module methods the list screen uses.
            showDetailsFragment.sharedShowsViewModel = scheduledShowsViewModel();
            showDetailsFragment.sharedStartBroadcastViewModel = ScheduledShows.Module.provideStartBroadcastViewModel(fragment, new ViewModelFactory<>(() -> startBroadcastViewModel()));
            showDetailsFragment.snsImageLoader = b.snsCoreComponent.imageLoader();
            showDetailsFragment.navigationController = ScheduledShows.Module.provideNavigationController(fragment, navigationControllerFactory());
            showDetailsFragment.streamerProfileManager = SnsLiveModule.provideStreamerProfileViewManager(b.snsCoreComponent.appSpecifics());
            showDetailsFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
            showDetailsFragment.snsTracker = tracker();
          }

          @Override
          public void inject(CreateScheduledShowFragment createScheduledShowFragment) {
            createScheduledShowFragment.viewModel = ScheduledShows.Module.provideCreateScheduledShowViewModel(fragment, new ViewModelFactory<>(() -> new CreateScheduledShowViewModel(
                b.dataComponent.scheduledShows(), b.dataComponent.config(), ScheduledShows.Module.provideScheduledShow(fragment))));
          }

          @Override
          public void inject(ScheduledShowsFragment scheduledShowFragment) {
            scheduledShowFragment.viewModel = scheduledShowsViewModel();
            scheduledShowFragment.startBroadcastViewModel = ScheduledShows.Module.provideStartBroadcastViewModel(fragment, new ViewModelFactory<>(() -> startBroadcastViewModel()));
            scheduledShowFragment.snsImageLoader = b.snsCoreComponent.imageLoader();
            scheduledShowFragment.navigationController = ScheduledShows.Module.provideNavigationController(fragment, navigationControllerFactory());
            scheduledShowFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
            scheduledShowFragment.snsTracker = tracker();
          }
        };
      }
      @Override
      public SocialMedia.Component socialMediaComponent() {
        return new SocialMedia.Component() {
          @Override
          public void inject(SocialMediaInputFragment inputFragment) {
            // Both social media ViewModels are constructed directly at each injection, not through
            // a factory.
            inputFragment.viewModel = new SocialMediaInputViewModel(
                SocialMedia.Module.provideSocialMediaInfo(fragment), b.dataComponent.config(), b.dataComponent.profile());
          }

          @Override
          public void inject(SocialMediaFragment mediaFragment) {
            mediaFragment.viewModel = new SocialMediaViewModel(b.dataComponent.profile());
            mediaFragment.snsImageLoader = b.snsCoreComponent.imageLoader();
          }
        };
      }
      @Override
      public StreamHistoryComponent streamHistoryComponent() {
        return mainFragment -> {
          mainFragment.viewModelFactory = viewModelFactory();
          mainFragment.miniProfileManager = miniProfileViewManager();
          mainFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
          mainFragment.navFactory = navigationControllerFactory();
          mainFragment.snsFeatures = snsFeatures();
          // A ViewModelProvider on fragment keeps the ViewModel in fragment's ViewModelStore. The
          // lambda runs only when the store has no StreamHistoryViewModel yet, and later
          // injections get the existing one.
          mainFragment.viewModel = new ViewModelProvider(fragment, new ViewModelFactory<>(() -> new StreamHistoryViewModel(
              b.dataComponent.config(), b.dataComponent.parseProfile(),
              new RxPagedContentUseCase<>(new StreamHistoryDataSource.Factory(b.dataComponent.streamHistory())))))
              .get(StreamHistoryViewModel.class);
        };
      }
      @Override
      public StreamerProfile.Component streamerProfileComponent() {
        return profileFragment -> {
          profileFragment.imageLoader = b.snsCoreComponent.imageLoader();
          // The module builds the level badge use case from fragment, config and levels.
          profileFragment.viewModel = StreamerProfile.Module.providesViewModel(fragment, new ViewModelFactory<>(() -> new StreamerProfileViewModel(b.dataComponent.parseProfile(),
              StreamerProfile.Module.providesLevelBadgeSourceUseCase(fragment, b.dataComponent.config(), b.dataComponent.levels()), new RxTransformer())));
        };
      }
      @Override
      public StreamerSettings.Component streamerSettingsComponent() {
        return sheet -> {
          sheet.viewModel = StreamerSettings.Module.provideViewModel(fragment, new ViewModelFactory<>(() -> new StreamerSettingsViewModel(
              b.dataComponent.battles(), StreamerSettings.Module.provideArgs(fragment))));
          sheet.tracker = tracker();
        };
      }
      @Override
      public SnsToolsMenu.Component toolsMenuComponent() {
        return menuFragment -> {
          menuFragment.theme = SnsToolsMenu.ToolsMenuModule.provideSnsTheme();
          menuFragment.imageLoader = b.snsCoreComponent.imageLoader();
          menuFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
          // The title, tracking suppression and items are read from fragment. The ViewModel also
          // gets a new UserVipTierUseCase and a new ChallengesGetUseCase.
          menuFragment.viewModel = SnsToolsMenu.ToolsMenuModule.provideToolsMenuViewModel(fragment, new ViewModelFactory<>(() -> new ToolsMenuViewModel(
              b.dataComponent.metadata(), b.dataComponent.config(), snsFeatures(), b.dataComponent.profile(), b.dataComponent.inventory(),
              new UserVipTierUseCase(b.dataComponent.inventory()), new ChallengesGetUseCase(b.dataComponent.challenges(), b.dataComponent.profile(), sharedPreferences()),
              SnsToolsMenu.ToolsMenuModule.provideTitle(fragment), SnsToolsMenu.ToolsMenuModule.provideSuppressTracking(fragment),
              SnsToolsMenu.ToolsMenuModule.provideItems(fragment), SnsLiveModule.provideClock(), tracker())));
          menuFragment.navigationFactory = navigationControllerFactory();
        };
      }
      @Override
      public SnsVideoCall.Component videoCallComponent() {
        return new SnsVideoCall.Component() {
          @Override
          public void inject(VideoCallFragment callFragment) {
            callFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
            callFragment.serviceProviderFactory = b.streamServiceComponent.streamingServiceProviderFactory();
            callFragment.videoConfig = SnsVideoCall.Module.providesVideoConfig(b.snsCoreComponent.appSpecifics());
            // VideoCallUseCaseSelector receives both the legacy and the encrypted use case, plus
            // config. The encrypted one gets the module's local codec and remote codec factory.
            callFragment.viewModel = SnsVideoCall.Module.providesViewModel(fragment, new ViewModelFactory<>(() -> new VideoCallViewModel(
                b.snsCoreComponent.appSpecifics(), b.dataComponent.profile(), sharedPreferences(), b.dataComponent.config(),
                new VideoCallAirbrushEnabledPreference(sharedPreferences()), b.dataComponent.videoCall(), b.dataComponent.gifts(),
                b.snsCoreComponent.economyManager(), b.dataComponent.relations(),
                new VideoCallUseCaseSelector(new LegacyVideoCallUseCase(b.dataComponent.videoCall()),
                    new EncryptVideoCallUseCase(b.dataComponent.videoCall(), SnsVideoCall.Module.providesLocalSharedSecretCodec(), SnsVideoCall.Module.providesRemoteSharedSecretCodecFactory()),
                    b.dataComponent.config()))));
          }

          @Override
          public void inject(VideoCallServiceFragment serviceFragment) {
            serviceFragment.features = snsFeatures();
            serviceFragment.viewModel = SnsVideoCall.Module.providesAnswerCallsViewModel(fragmentActivity(), new ViewModelFactory<>(() -> new AnswerCallsViewModel(b.dataComponent.videoCall())));
          }
        };
      }
      @Override
      public ViewerFirstGift.Component viewerFirstGiftComponent() {
        return dialog -> {
          // Both ViewModels here share the scoped cooldown use case. The LiveOnboardingViewModel
          // is built with the same arguments as its entry in viewModelProviders().
          dialog.viewerFirstGiftViewModel = ViewerFirstGift.ViewerFirstGiftModule.provideViewerFirstGiftViewModel(fragment, new ViewModelFactory<>(() -> new ViewerFirstGiftViewModel(
              ViewerFirstGift.ViewerFirstGiftModule.provideGender(fragment),
              ViewerFirstGift.ViewerFirstGiftModule.provideAvatarUrl(fragment),
              viewerFirstGiftCooldownUseCaseProvider.get())));
          dialog.liveOnboardingViewModel = ViewerFirstGift.ViewerFirstGiftModule.provideLiveOnboardingViewModel(fragment, new ViewModelFactory<>(() -> new LiveOnboardingViewModel(
              b.dataComponent.config(), b.dataComponent.promotions(), liveOnboardingNueDialogShowUseCase(), liveOnboardingCacheUseCaseProvider.get(),
              viewerFirstGiftCooldownUseCaseProvider.get(), tracker())));
          dialog.snsImageLoader = b.snsCoreComponent.imageLoader();
        };
      }
      @Override
      public ViewerGrantedXp.Component viewerGrantedXpComponent() {
        return dialog -> {
          // The streamer id, badge, reward amount, background color and density are all read from
          // fragment.
          dialog.viewModel = ViewerGrantedXp.ViewerGrantedXpModule.provideViewModel(fragment, new ViewModelFactory<>(() -> new ViewerGrantedXpViewModel(
              ViewerGrantedXp.ViewerGrantedXpModule.provideStreamerId(fragment), ViewerGrantedXp.ViewerGrantedXpModule.provideStreamerLevelBadge(fragment),
              ViewerGrantedXp.ViewerGrantedXpModule.provideRewardAmount(fragment), ViewerGrantedXp.ViewerGrantedXpModule.provideBgColor(fragment),
              ViewerGrantedXp.ViewerGrantedXpModule.provideDensityDpi(fragment), b.dataComponent.profile(), b.dataComponent.config())));
          dialog.imageLoader = b.snsCoreComponent.imageLoader();
          dialog.pointsFormatter = ViewerGrantedXp.ViewerGrantedXpModule.providePointsFormatter(fragment);
          dialog.tracker = tracker();
        };
      }
      @Override
      public ViewerLevelUpInfo.Component viewerLevelUpInfoComponent() {
        return dialog -> {
          dialog.viewModel = ViewerLevelUpInfo.ViewerLevelUpInfoModule.provideViewModel(fragment, new ViewModelFactory<>(() -> new LevelsViewerLevelUpInfoViewModel(b.dataComponent.levels())));
          dialog.imageLoader = b.snsCoreComponent.imageLoader();
        };
      }
      @Override
      public ViewerLevelUpService.Component viewerLevelUp() {
        return serviceFragment -> {
          serviceFragment.viewModel = ViewerLevelUpService.Module.provideViewModel(fragmentActivity(), new ViewModelFactory<>(() -> new ViewerLevelUpServiceViewModel(b.dataComponent.config(), b.dataComponent.levels())));
          serviceFragment.imageLoader = b.snsCoreComponent.imageLoader();
        };
      }
      @Override
      public VipProgressPanelComponent vipProgressPanelComponent() {
        // One ProgressModule per vipProgressPanelComponent() call, shared by every injection
        // through the lambda. The view type comes from the module, not from fragment.
        VipProgressPanelComponent.ProgressModule module = new VipProgressPanelComponent.ProgressModule();
        return panelFragment -> panelFragment.viewModel = module.provideViewModel(fragment, new ViewModelFactory<>(() -> new VipProgressViewModel(
            b.dataComponent.config(), b.dataComponent.inventory(), new UserVipTierUseCase(b.dataComponent.inventory()), SnsLiveModule.provideClock(), module.provideViewType())));
      }
      @Override
      public VipSettings.Component vipSettingsComponent() {
        return settingsFragment -> {
          // Two ViewModels: VIP settings reads the broadcast id and settings from fragment, while
          // the progress page takes only its view type from the module.
          settingsFragment.vipSettingsViewModel = VipSettings.VipSettingsModule.provideVipSettingsViewModel(fragment, new ViewModelFactory<>(() -> new VipSettingsViewModel(
              b.dataComponent.config(), b.dataComponent.parseProfile(), VipSettings.VipSettingsModule.provideBroadcastId(fragment), b.dataComponent.profile(),
              VipSettings.VipSettingsModule.provideVipSettings(fragment))));
          settingsFragment.vipProgressSettingsPageViewModel = VipSettings.VipSettingsModule.provideVipProgressSettingsPageViewModel(fragment, new ViewModelFactory<>(() -> new VipProgressSettingsPageViewModel(
              b.dataComponent.config(), b.dataComponent.inventory(), new UserVipTierUseCase(b.dataComponent.inventory()), SnsLiveModule.provideClock(),
              VipSettings.VipSettingsModule.provideViewType())));
          settingsFragment.appSpecifics = b.snsCoreComponent.appSpecifics();
        };
      }
    }
  }
}
