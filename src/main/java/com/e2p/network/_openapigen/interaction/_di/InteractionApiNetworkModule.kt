package com.e2p.network._openapigen.interaction._di

import com.e2p.network._openapigen.interaction._api.ConnectionsApi
import com.e2p.network._openapigen.interaction._api.ConnectionsCountsApi
import com.e2p.network._openapigen.interaction._api.ConnectionsFilteredApi
import com.e2p.network._openapigen.interaction._api.ConnectionsGetFilteredCountsApi
import com.e2p.network._openapigen.interaction._api.ConnectionsMarkasviewedApi
import com.e2p.network._openapigen.interaction._api.SellerexApi
import com.e2p.network._openapigen.interaction._api.SellerexIdApi
import com.e2p.network._openapigen.interaction._api.ConversationTipsApi
import com.e2p.network._openapigen.interaction._api.DaypassSummaryApi
import com.e2p.network._openapigen.interaction._api.ExpertlikesApi
import com.e2p.network._openapigen.interaction._api.GhosteeSnoozeApi
import com.e2p.network._openapigen.interaction._api.GhosteesApi
import com.e2p.network._openapigen.interaction._api.HighlightspurchasesStatusApi
import com.e2p.network._openapigen.interaction._api.ImpulsefeaturepurchasesApi
import com.e2p.network._openapigen.interaction._api.InteractionsApi
import com.e2p.network._openapigen.interaction._api.InteractionsConfigApi
import com.e2p.network._openapigen.interaction._api.InteractionsConsentsApi
import com.e2p.network._openapigen.interaction._api.InteractionsCountsApi
import com.e2p.network._openapigen.interaction._api.InteractionsCountsbyphotoApi
import com.e2p.network._openapigen.interaction._api.InteractionsMarkasviewedApi
import com.e2p.network._openapigen.interaction._api.InteractionsSummaryApi
import com.e2p.network._openapigen.interaction._api.InteractionscopesApi
import com.e2p.network._openapigen.interaction._api.LikesFilteredCountsApi
import com.e2p.network._openapigen.interaction._api.LikesplusApi
import com.e2p.network._openapigen.interaction._api.LikespluspurchasesStatusApi
import com.e2p.network._openapigen.interaction._api.MatchesApi
import com.e2p.network._openapigen.interaction._api.MatchesClassicCountsApi
import com.e2p.network._openapigen.interaction._api.MatchesCountsApi
import com.e2p.network._openapigen.interaction._api.MatchesGroupbysectionApi
import com.e2p.network._openapigen.interaction._api.MatchesHistoryApi
import com.e2p.network._openapigen.interaction._api.MatchesIdsApi
import com.e2p.network._openapigen.interaction._api.MatchesMarkasviewedApi
import com.e2p.network._openapigen.interaction._api.MatchesPopularusersApi
import com.e2p.network._openapigen.interaction._api.MatchesReceivedPendingApi
import com.e2p.network._openapigen.interaction._api.MatchesRemovefromlistApi
import com.e2p.network._openapigen.interaction._api.MatchesStickyusersApi
import com.e2p.network._openapigen.interaction._api.MatchesSummaryApi
import com.e2p.network._openapigen.interaction._api.MatchtalkconnectionsApi
import com.e2p.network._openapigen.interaction._api.MatchtalkconnectionsRelayApi
import com.e2p.network._openapigen.interaction._api.MatchtalkpurchasesStatusApi
import com.e2p.network._openapigen.interaction._api.MessagereactionsApi
import com.e2p.network._openapigen.interaction._api.MessagesApi
import com.e2p.network._openapigen.interaction._api.MessagesFreestatusApi
import com.e2p.network._openapigen.interaction._api.MessagesMarkprotipasviewedApi
import com.e2p.network._openapigen.interaction._api.NotesApi
import com.e2p.network._openapigen.interaction._api.NotesStatusApi
import com.e2p.network._openapigen.interaction._api.ObscenityApi
import com.e2p.network._openapigen.interaction._api.PhotolikesApi
import com.e2p.network._openapigen.interaction._api.ProfileviewsApi
import com.e2p.network._openapigen.interaction._api.ProfileviewsBatchApi
import com.e2p.network._openapigen.interaction._api.ReactionsconfigApi
import com.e2p.network._openapigen.interaction._api.ReplyforfreepurchasesStatusApi
import com.e2p.network._openapigen.interaction._api.RewindpurchasesStatusApi
import com.e2p.network._openapigen.interaction._api.SeewholikesyouconsumableRedeemApi
import com.e2p.network._openapigen.interaction._api.SeewholikesyouconsumableStatusApi
import com.e2p.network._openapigen.interaction._api.SeewholikesyoupromosApi
import com.e2p.network._openapigen.interaction._api.SubscriptionCanpurchaseReplyforfreeApi
import com.e2p.network._openapigen.interaction._api.SuperlikepurchasesStatusApi
import com.e2p.network._openapigen.interaction._api.GalterexApi
import com.e2p.network._openapigen.interaction._api.TrackhiddenprofileviewsApi
import com.e2p.network._openapigen.interaction._api.UserUserIdContactblockApi
import com.e2p.network._openapigen.interaction._api.UserUseridInteractionsSummaryApi
import com.e2p.network._openapigen.interaction._api.UserdislikesApi
import com.e2p.network._openapigen.interaction._api.UserdislikesRewindApi
import com.e2p.network._openapigen.interaction._api.UserlikesApi
import com.e2p.network._openapigen.interaction._api.UserlikesSummaryApi
import com.e2p.network._openapigen.interaction._api.VideocallOptinsApi
import com.e2p.network._openapigen.interaction._api.VideocallcallbacksApi
import com.e2p.network._openapigen.interaction._api.VideocalleventsApi
import com.e2p.network._openapigen.interaction._api.VideocallsApi
import com.e2p.network._openapigen.interaction._api.VideocallsMarkAsConnectedApi
import com.e2p.network._openapigen.interaction._api.VideocallseligibilityApi
import com.e2p.network._openapigen.interaction._api.VideocallsurveysApi
import com.e2p.network._openapigen.interaction._api.VoicemailsApi
import com.e2p.network._openapigen.interaction._api.VoicemailsIdApi
import com.e2p.network._openapigen.interaction._api.VoicemailsMarkaslistenedApi

import nv.x_2

/**
 * Holds no fields and takes no constructor arguments, so it can be created freely and any number
 * of instances behave the same. It keeps no reference to anything it returns, so each call yields
 * whatever d produces for that call. No provider calls another, so entries can be added, removed
 * or reordered without affecting the rest. The only shared input is the x_2 each caller passes in.
 * The methods are listed alphabetically by interface name, and that order has no effect on
 * behaviour.
 */
public class InteractionApiNetworkModule {
  /**
   * Each provider passes the Class object of its interface to d on the given x_2 and returns the
   * result as that same interface. The class literal and the declared return type are kept in step
   * by hand in every method, so when a provider is added or copied, both must name the same
   * interface. A mismatch either fails to compile or hands callers an object of the wrong
   * interface, depending on how d is typed.
   */
  public fun connectionsApi(retrofit: x_2): ConnectionsApi =
      retrofit.d(ConnectionsApi::class.java)

  public fun connectionsCountsApi(retrofit: x_2): ConnectionsCountsApi =
      retrofit.d(ConnectionsCountsApi::class.java)

  public fun connectionsFilteredApi(retrofit: x_2): ConnectionsFilteredApi =
      retrofit.d(ConnectionsFilteredApi::class.java)

  public fun connectionsGetFilteredCountsApi(retrofit: x_2): ConnectionsGetFilteredCountsApi =
      retrofit.d(ConnectionsGetFilteredCountsApi::class.java)

  public fun connectionsMarkasviewedApi(retrofit: x_2): ConnectionsMarkasviewedApi =
      retrofit.d(ConnectionsMarkasviewedApi::class.java)

  public fun sellerexApi(retrofit: x_2): SellerexApi =
      retrofit.d(SellerexApi::class.java)

  public fun sellerexIdApi(retrofit: x_2): SellerexIdApi =
      retrofit.d(SellerexIdApi::class.java)

  public fun conversationTipsApi(retrofit: x_2): ConversationTipsApi =
      retrofit.d(ConversationTipsApi::class.java)

  public fun daypassSummaryApi(retrofit: x_2): DaypassSummaryApi =
      retrofit.d(DaypassSummaryApi::class.java)

  public fun expertlikesApi(retrofit: x_2): ExpertlikesApi =
      retrofit.d(ExpertlikesApi::class.java)

  public fun ghosteeSnoozeApi(retrofit: x_2): GhosteeSnoozeApi =
      retrofit.d(GhosteeSnoozeApi::class.java)

  public fun ghosteesApi(retrofit: x_2): GhosteesApi = retrofit.d(GhosteesApi::class.java)

  public fun highlightspurchasesStatusApi(retrofit: x_2): HighlightspurchasesStatusApi =
      retrofit.d(HighlightspurchasesStatusApi::class.java)

  public fun impulsefeaturepurchasesApi(retrofit: x_2): ImpulsefeaturepurchasesApi =
      retrofit.d(ImpulsefeaturepurchasesApi::class.java)

  public fun interactionsApi(retrofit: x_2): InteractionsApi =
      retrofit.d(InteractionsApi::class.java)

  public fun interactionsConfigApi(retrofit: x_2): InteractionsConfigApi =
      retrofit.d(InteractionsConfigApi::class.java)

  public fun interactionsConsentsApi(retrofit: x_2): InteractionsConsentsApi =
      retrofit.d(InteractionsConsentsApi::class.java)

  public fun interactionsCountsApi(retrofit: x_2): InteractionsCountsApi =
      retrofit.d(InteractionsCountsApi::class.java)

  public fun interactionsCountsbyphotoApi(retrofit: x_2): InteractionsCountsbyphotoApi =
      retrofit.d(InteractionsCountsbyphotoApi::class.java)

  public fun interactionsMarkasviewedApi(retrofit: x_2): InteractionsMarkasviewedApi =
      retrofit.d(InteractionsMarkasviewedApi::class.java)

  public fun interactionsSummaryApi(retrofit: x_2): InteractionsSummaryApi =
      retrofit.d(InteractionsSummaryApi::class.java)

  public fun interactionscopesApi(retrofit: x_2): InteractionscopesApi =
      retrofit.d(InteractionscopesApi::class.java)

  public fun likesFilteredCountsApi(retrofit: x_2): LikesFilteredCountsApi =
      retrofit.d(LikesFilteredCountsApi::class.java)

  public fun likesplusApi(retrofit: x_2): LikesplusApi =
      retrofit.d(LikesplusApi::class.java)

  public fun likespluspurchasesStatusApi(retrofit: x_2): LikespluspurchasesStatusApi =
      retrofit.d(LikespluspurchasesStatusApi::class.java)

  public fun matchesApi(retrofit: x_2): MatchesApi = retrofit.d(MatchesApi::class.java)

  public fun matchesClassicCountsApi(retrofit: x_2): MatchesClassicCountsApi =
      retrofit.d(MatchesClassicCountsApi::class.java)

  public fun matchesCountsApi(retrofit: x_2): MatchesCountsApi =
      retrofit.d(MatchesCountsApi::class.java)

  public fun matchesGroupbysectionApi(retrofit: x_2): MatchesGroupbysectionApi =
      retrofit.d(MatchesGroupbysectionApi::class.java)

  public fun matchesHistoryApi(retrofit: x_2): MatchesHistoryApi =
      retrofit.d(MatchesHistoryApi::class.java)

  public fun matchesIdsApi(retrofit: x_2): MatchesIdsApi =
      retrofit.d(MatchesIdsApi::class.java)

  public fun matchesMarkasviewedApi(retrofit: x_2): MatchesMarkasviewedApi =
      retrofit.d(MatchesMarkasviewedApi::class.java)

  public fun matchesPopularusersApi(retrofit: x_2): MatchesPopularusersApi =
      retrofit.d(MatchesPopularusersApi::class.java)

  public fun matchesReceivedPendingApi(retrofit: x_2): MatchesReceivedPendingApi =
      retrofit.d(MatchesReceivedPendingApi::class.java)

  public fun matchesRemovefromlistApi(retrofit: x_2): MatchesRemovefromlistApi =
      retrofit.d(MatchesRemovefromlistApi::class.java)

  public fun matchesStickyusersApi(retrofit: x_2): MatchesStickyusersApi =
      retrofit.d(MatchesStickyusersApi::class.java)

  public fun matchesSummaryApi(retrofit: x_2): MatchesSummaryApi =
      retrofit.d(MatchesSummaryApi::class.java)

  public fun matchtalkconnectionsApi(retrofit: x_2): MatchtalkconnectionsApi =
      retrofit.d(MatchtalkconnectionsApi::class.java)

  public fun matchtalkconnectionsRelayApi(retrofit: x_2): MatchtalkconnectionsRelayApi =
      retrofit.d(MatchtalkconnectionsRelayApi::class.java)

  public fun matchtalkpurchasesStatusApi(retrofit: x_2): MatchtalkpurchasesStatusApi =
      retrofit.d(MatchtalkpurchasesStatusApi::class.java)

  public fun messagereactionsApi(retrofit: x_2): MessagereactionsApi =
      retrofit.d(MessagereactionsApi::class.java)

  public fun messagesApi(retrofit: x_2): MessagesApi =
      retrofit.d(MessagesApi::class.java)

  public fun messagesFreestatusApi(retrofit: x_2): MessagesFreestatusApi =
      retrofit.d(MessagesFreestatusApi::class.java)

  public fun messagesMarkprotipasviewedApi(retrofit: x_2): MessagesMarkprotipasviewedApi =
      retrofit.d(MessagesMarkprotipasviewedApi::class.java)

  public fun notesApi(retrofit: x_2): NotesApi = retrofit.d(NotesApi::class.java)

  public fun notesStatusApi(retrofit: x_2): NotesStatusApi =
      retrofit.d(NotesStatusApi::class.java)

  public fun obscenityApi(retrofit: x_2): ObscenityApi =
      retrofit.d(ObscenityApi::class.java)

  public fun photolikesApi(retrofit: x_2): PhotolikesApi =
      retrofit.d(PhotolikesApi::class.java)

  public fun profileviewsApi(retrofit: x_2): ProfileviewsApi =
      retrofit.d(ProfileviewsApi::class.java)

  public fun profileviewsBatchApi(retrofit: x_2): ProfileviewsBatchApi =
      retrofit.d(ProfileviewsBatchApi::class.java)

  public fun reactionsconfigApi(retrofit: x_2): ReactionsconfigApi =
      retrofit.d(ReactionsconfigApi::class.java)

  public fun replyforfreepurchasesStatusApi(retrofit: x_2): ReplyforfreepurchasesStatusApi =
      retrofit.d(ReplyforfreepurchasesStatusApi::class.java)

  public fun rewindpurchasesStatusApi(retrofit: x_2): RewindpurchasesStatusApi =
      retrofit.d(RewindpurchasesStatusApi::class.java)

  public fun seewholikesyouconsumableRedeemApi(retrofit: x_2):
      SeewholikesyouconsumableRedeemApi = retrofit.d(SeewholikesyouconsumableRedeemApi::class.java)

  public fun seewholikesyouconsumableStatusApi(retrofit: x_2):
      SeewholikesyouconsumableStatusApi = retrofit.d(SeewholikesyouconsumableStatusApi::class.java)

  public fun seewholikesyoupromosApi(retrofit: x_2): SeewholikesyoupromosApi =
      retrofit.d(SeewholikesyoupromosApi::class.java)

  public fun subscriptionCanpurchaseReplyforfreeApi(retrofit: x_2):
      SubscriptionCanpurchaseReplyforfreeApi =
      retrofit.d(SubscriptionCanpurchaseReplyforfreeApi::class.java)

  public fun superlikepurchasesStatusApi(retrofit: x_2): SuperlikepurchasesStatusApi =
      retrofit.d(SuperlikepurchasesStatusApi::class.java)

  public fun galterexApi(retrofit: x_2): GalterexApi =
      retrofit.d(GalterexApi::class.java)

  public fun trackhiddenprofileviewsApi(retrofit: x_2): TrackhiddenprofileviewsApi =
      retrofit.d(TrackhiddenprofileviewsApi::class.java)

  public fun userUserIdContactblockApi(retrofit: x_2): UserUserIdContactblockApi =
      retrofit.d(UserUserIdContactblockApi::class.java)

  public fun userUseridInteractionsSummaryApi(retrofit: x_2):
      UserUseridInteractionsSummaryApi = retrofit.d(UserUseridInteractionsSummaryApi::class.java)

  public fun userdislikesApi(retrofit: x_2): UserdislikesApi =
      retrofit.d(UserdislikesApi::class.java)

  public fun userdislikesRewindApi(retrofit: x_2): UserdislikesRewindApi =
      retrofit.d(UserdislikesRewindApi::class.java)

  public fun userlikesApi(retrofit: x_2): UserlikesApi =
      retrofit.d(UserlikesApi::class.java)

  public fun userlikesSummaryApi(retrofit: x_2): UserlikesSummaryApi =
      retrofit.d(UserlikesSummaryApi::class.java)

  public fun videocallOptinsApi(retrofit: x_2): VideocallOptinsApi =
      retrofit.d(VideocallOptinsApi::class.java)

  public fun videocallcallbacksApi(retrofit: x_2): VideocallcallbacksApi =
      retrofit.d(VideocallcallbacksApi::class.java)

  public fun videocalleventsApi(retrofit: x_2): VideocalleventsApi =
      retrofit.d(VideocalleventsApi::class.java)

  public fun videocallsApi(retrofit: x_2): VideocallsApi =
      retrofit.d(VideocallsApi::class.java)

  public fun videocallsMarkAsConnectedApi(retrofit: x_2): VideocallsMarkAsConnectedApi =
      retrofit.d(VideocallsMarkAsConnectedApi::class.java)

  public fun videocallseligibilityApi(retrofit: x_2): VideocallseligibilityApi =
      retrofit.d(VideocallseligibilityApi::class.java)

  public fun videocallsurveysApi(retrofit: x_2): VideocallsurveysApi =
      retrofit.d(VideocallsurveysApi::class.java)

  public fun voicemailsApi(retrofit: x_2): VoicemailsApi =
      retrofit.d(VoicemailsApi::class.java)

  public fun voicemailsIdApi(retrofit: x_2): VoicemailsIdApi =
      retrofit.d(VoicemailsIdApi::class.java)

  public fun voicemailsMarkaslistenedApi(retrofit: x_2): VoicemailsMarkaslistenedApi =
      retrofit.d(VoicemailsMarkaslistenedApi::class.java)
}
