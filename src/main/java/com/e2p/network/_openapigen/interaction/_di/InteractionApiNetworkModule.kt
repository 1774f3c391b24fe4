/*
 * Turns each interaction-area service interface into a working HTTP client by passing its Class to
 * Retrofit.create on a Retrofit that the caller supplies. The base URL, HTTP client, converters
 * and call adapters all come from that Retrofit, so it must be fully built before any provider
 * runs. Every proxy made from one instance shares that setup. Each method builds and returns a
 * proxy and keeps nothing, so the order of calls does not matter.
 */
package com.e2p.network._openapigen.interaction._di

import com.e2p.network._openapigen.okcupidpresentation._api.ConnectionsApi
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
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionCanpurchaseReplyforfreeApi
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
import retrofit2.Retrofit


/**
 * Holds no fields and takes no constructor arguments, so it can be created freely and any number
 * of instances behave the same. It keeps no reference to anything it returns, so each call yields
 * whatever d produces for that call. No provider calls another, so entries can be added, removed
 * or reordered without affecting the rest. The only shared input is the Retrofit each caller passes in.
 * The methods are listed alphabetically by interface name, and that order has no effect on
 * behaviour.
 */
public class InteractionApiNetworkModule {
  /**
   * Each provider passes the Class object of its interface to d on the given Retrofit and returns the
   * result as that same interface. The class literal and the declared return type are kept in step
   * by hand in every method, so when a provider is added or copied, both must name the same
   * interface. A mismatch either fails to compile or hands callers an object of the wrong
   * interface, depending on how d is typed.
   */
  public fun connectionsApi(retrofit: Retrofit): ConnectionsApi =
      retrofit.create(ConnectionsApi::class.java)

  /**
   * Retrofit.create rejects, with IllegalArgumentException, a class that is not an interface or
   * that declares type parameters, so a wrong class literal fails when this method runs. If the
   * Retrofit was built with validateEagerly, create also parses every method's annotations at
   * once, so an unannotated or malformed endpoint throws here instead of on its first use.
   */
  public fun connectionsCountsApi(retrofit: Retrofit): ConnectionsCountsApi =
      retrofit.create(ConnectionsCountsApi::class.java)

  /**
   * Because create builds a new dynamic proxy on every call, two calls to this method return two
   * distinct objects. They still share the parsed-method cache held by the Retrofit, so each
   * endpoint's annotations are parsed once per Retrofit instance and not once per proxy.
   */
  public fun connectionsFilteredApi(retrofit: Retrofit): ConnectionsFilteredApi =
      retrofit.create(ConnectionsFilteredApi::class.java)

  /**
   * Nothing goes over the network here. A request is only built and sent when a method on the
   * returned proxy is invoked and the call it yields is run, so providing an API whose endpoints
   * are never used costs only the proxy allocation.
   */
  public fun connectionsGetFilteredCountsApi(retrofit: Retrofit): ConnectionsGetFilteredCountsApi =
      retrofit.create(ConnectionsGetFilteredCountsApi::class.java)

  /**
   * Relative paths in this interface's annotations resolve against the base URL of the given
   * Retrofit. Passing two Retrofits with different base URLs therefore yields two proxies that
   * send the same call to two different hosts.
   */
  public fun connectionsMarkasviewedApi(retrofit: Retrofit): ConnectionsMarkasviewedApi =
      retrofit.create(ConnectionsMarkasviewedApi::class.java)

  /**
   * The parameter is non-null in Kotlin, so a Java caller passing null gets a NullPointerException
   * from Kotlin's parameter check before create is reached.
   */
  public fun sellerexApi(retrofit: Retrofit): SellerexApi =
      retrofit.create(SellerexApi::class.java)

  /**
   * Default methods declared on the interface are invoked directly by the proxy rather than turned
   * into requests, so helper logic can live there without an HTTP annotation.
   */
  public fun sellerexIdApi(retrofit: Retrofit): SellerexIdApi =
      retrofit.create(SellerexIdApi::class.java)

  /**
   * Calls to equals, hashCode or toString on the returned proxy are answered locally by the proxy
   * and never reach the server.
   */
  public fun conversationTipsApi(retrofit: Retrofit): ConversationTipsApi =
      retrofit.create(ConversationTipsApi::class.java)

  public fun daypassSummaryApi(retrofit: Retrofit): DaypassSummaryApi =
      retrofit.create(DaypassSummaryApi::class.java)

  public fun expertlikesApi(retrofit: Retrofit): ExpertlikesApi =
      retrofit.create(ExpertlikesApi::class.java)

  public fun ghosteeSnoozeApi(retrofit: Retrofit): GhosteeSnoozeApi =
      retrofit.create(GhosteeSnoozeApi::class.java)

  public fun ghosteesApi(retrofit: Retrofit): GhosteesApi = retrofit.create(GhosteesApi::class.java)

  public fun highlightspurchasesStatusApi(retrofit: Retrofit): HighlightspurchasesStatusApi =
      retrofit.create(HighlightspurchasesStatusApi::class.java)

  public fun impulsefeaturepurchasesApi(retrofit: Retrofit): ImpulsefeaturepurchasesApi =
      retrofit.create(ImpulsefeaturepurchasesApi::class.java)

  /**
   * Every return type in this interface must be one the given Retrofit can adapt, either through
   * its built-in Call and suspend support or through a call adapter registered on it. An
   * unsupported type throws when that method is first invoked, not when this provider runs, unless
   * eager validation is on.
   */
  public fun interactionsApi(retrofit: Retrofit): InteractionsApi =
      retrofit.create(InteractionsApi::class.java)

  public fun interactionsConfigApi(retrofit: Retrofit): InteractionsConfigApi =
      retrofit.create(InteractionsConfigApi::class.java)

  public fun interactionsConsentsApi(retrofit: Retrofit): InteractionsConsentsApi =
      retrofit.create(InteractionsConsentsApi::class.java)

  public fun interactionsCountsApi(retrofit: Retrofit): InteractionsCountsApi =
      retrofit.create(InteractionsCountsApi::class.java)

  public fun interactionsCountsbyphotoApi(retrofit: Retrofit): InteractionsCountsbyphotoApi =
      retrofit.create(InteractionsCountsbyphotoApi::class.java)

  public fun interactionsMarkasviewedApi(retrofit: Retrofit): InteractionsMarkasviewedApi =
      retrofit.create(InteractionsMarkasviewedApi::class.java)

  public fun interactionsSummaryApi(retrofit: Retrofit): InteractionsSummaryApi =
      retrofit.create(InteractionsSummaryApi::class.java)

  public fun interactionscopesApi(retrofit: Retrofit): InteractionscopesApi =
      retrofit.create(InteractionscopesApi::class.java)

  public fun likesFilteredCountsApi(retrofit: Retrofit): LikesFilteredCountsApi =
      retrofit.create(LikesFilteredCountsApi::class.java)

  public fun likesplusApi(retrofit: Retrofit): LikesplusApi =
      retrofit.create(LikesplusApi::class.java)

  public fun likespluspurchasesStatusApi(retrofit: Retrofit): LikespluspurchasesStatusApi =
      retrofit.create(LikespluspurchasesStatusApi::class.java)

  public fun matchesApi(retrofit: Retrofit): MatchesApi = retrofit.create(MatchesApi::class.java)

  public fun matchesClassicCountsApi(retrofit: Retrofit): MatchesClassicCountsApi =
      retrofit.create(MatchesClassicCountsApi::class.java)

  public fun matchesCountsApi(retrofit: Retrofit): MatchesCountsApi =
      retrofit.create(MatchesCountsApi::class.java)

  public fun matchesGroupbysectionApi(retrofit: Retrofit): MatchesGroupbysectionApi =
      retrofit.create(MatchesGroupbysectionApi::class.java)

  public fun matchesHistoryApi(retrofit: Retrofit): MatchesHistoryApi =
      retrofit.create(MatchesHistoryApi::class.java)

  public fun matchesIdsApi(retrofit: Retrofit): MatchesIdsApi =
      retrofit.create(MatchesIdsApi::class.java)

  public fun matchesMarkasviewedApi(retrofit: Retrofit): MatchesMarkasviewedApi =
      retrofit.create(MatchesMarkasviewedApi::class.java)

  public fun matchesPopularusersApi(retrofit: Retrofit): MatchesPopularusersApi =
      retrofit.create(MatchesPopularusersApi::class.java)

  public fun matchesReceivedPendingApi(retrofit: Retrofit): MatchesReceivedPendingApi =
      retrofit.create(MatchesReceivedPendingApi::class.java)

  public fun matchesRemovefromlistApi(retrofit: Retrofit): MatchesRemovefromlistApi =
      retrofit.create(MatchesRemovefromlistApi::class.java)

  public fun matchesStickyusersApi(retrofit: Retrofit): MatchesStickyusersApi =
      retrofit.create(MatchesStickyusersApi::class.java)

  public fun matchesSummaryApi(retrofit: Retrofit): MatchesSummaryApi =
      retrofit.create(MatchesSummaryApi::class.java)

  /**
   * Request and response body types likewise need a converter registered on the Retrofit. If no
   * registered converter accepts a type, the first call of the affected method throws
   * IllegalArgumentException, while the other methods of the same proxy keep working.
   */
  public fun matchtalkconnectionsApi(retrofit: Retrofit): MatchtalkconnectionsApi =
      retrofit.create(MatchtalkconnectionsApi::class.java)

  public fun matchtalkconnectionsRelayApi(retrofit: Retrofit): MatchtalkconnectionsRelayApi =
      retrofit.create(MatchtalkconnectionsRelayApi::class.java)

  public fun matchtalkpurchasesStatusApi(retrofit: Retrofit): MatchtalkpurchasesStatusApi =
      retrofit.create(MatchtalkpurchasesStatusApi::class.java)

  public fun messagereactionsApi(retrofit: Retrofit): MessagereactionsApi =
      retrofit.create(MessagereactionsApi::class.java)

  public fun messagesApi(retrofit: Retrofit): MessagesApi =
      retrofit.create(MessagesApi::class.java)

  public fun messagesFreestatusApi(retrofit: Retrofit): MessagesFreestatusApi =
      retrofit.create(MessagesFreestatusApi::class.java)

  public fun messagesMarkprotipasviewedApi(retrofit: Retrofit): MessagesMarkprotipasviewedApi =
      retrofit.create(MessagesMarkprotipasviewedApi::class.java)

  /**
   * Providers can be called from any thread. Retrofit synchronizes on its method cache, so
   * concurrent first use of the same endpoint from two proxies still parses it only once.
   */
  public fun notesApi(retrofit: Retrofit): NotesApi = retrofit.create(NotesApi::class.java)

  public fun notesStatusApi(retrofit: Retrofit): NotesStatusApi =
      retrofit.create(NotesStatusApi::class.java)

  public fun obscenityApi(retrofit: Retrofit): ObscenityApi =
      retrofit.create(ObscenityApi::class.java)

  public fun photolikesApi(retrofit: Retrofit): PhotolikesApi =
      retrofit.create(PhotolikesApi::class.java)

  public fun profileviewsApi(retrofit: Retrofit): ProfileviewsApi =
      retrofit.create(ProfileviewsApi::class.java)

  public fun profileviewsBatchApi(retrofit: Retrofit): ProfileviewsBatchApi =
      retrofit.create(ProfileviewsBatchApi::class.java)

  public fun reactionsconfigApi(retrofit: Retrofit): ReactionsconfigApi =
      retrofit.create(ReactionsconfigApi::class.java)

  public fun replyforfreepurchasesStatusApi(retrofit: Retrofit): ReplyforfreepurchasesStatusApi =
      retrofit.create(ReplyforfreepurchasesStatusApi::class.java)

  public fun rewindpurchasesStatusApi(retrofit: Retrofit): RewindpurchasesStatusApi =
      retrofit.create(RewindpurchasesStatusApi::class.java)

  /**
   * The return type sits on the next line only because the name is long. create returns exactly
   * the type of the Class it receives, so if the literal and the declared type drift apart, the
   * mismatch is a compile error rather than a runtime one.
   */
  public fun seewholikesyouconsumableRedeemApi(retrofit: Retrofit):
      SeewholikesyouconsumableRedeemApi = retrofit.create(SeewholikesyouconsumableRedeemApi::class.java)

  public fun seewholikesyouconsumableStatusApi(retrofit: Retrofit):
      SeewholikesyouconsumableStatusApi = retrofit.create(SeewholikesyouconsumableStatusApi::class.java)

  public fun seewholikesyoupromosApi(retrofit: Retrofit): SeewholikesyoupromosApi =
      retrofit.create(SeewholikesyoupromosApi::class.java)

  /**
   * Like ConnectionsApi, this interface comes from a package outside the interaction one. It is
   * still created through the same Retrofit, so its paths resolve against the same base URL and
   * use the same client and converters as its neighbours.
   */
  public fun subscriptionCanpurchaseReplyforfreeApi(retrofit: Retrofit):
      SubscriptionCanpurchaseReplyforfreeApi =
      retrofit.create(SubscriptionCanpurchaseReplyforfreeApi::class.java)

  public fun superlikepurchasesStatusApi(retrofit: Retrofit): SuperlikepurchasesStatusApi =
      retrofit.create(SuperlikepurchasesStatusApi::class.java)

  public fun galterexApi(retrofit: Retrofit): GalterexApi =
      retrofit.create(GalterexApi::class.java)

  public fun trackhiddenprofileviewsApi(retrofit: Retrofit): TrackhiddenprofileviewsApi =
      retrofit.create(TrackhiddenprofileviewsApi::class.java)

  public fun userUserIdContactblockApi(retrofit: Retrofit): UserUserIdContactblockApi =
      retrofit.create(UserUserIdContactblockApi::class.java)

  /**
   * Nothing here checks the interface's paths or parameters against the server. Such mismatches
   * only show up as HTTP error responses or conversion failures when the endpoint is actually
   * called.
   */
  public fun userUseridInteractionsSummaryApi(retrofit: Retrofit):
      UserUseridInteractionsSummaryApi = retrofit.create(UserUseridInteractionsSummaryApi::class.java)

  public fun userdislikesApi(retrofit: Retrofit): UserdislikesApi =
      retrofit.create(UserdislikesApi::class.java)

  public fun userdislikesRewindApi(retrofit: Retrofit): UserdislikesRewindApi =
      retrofit.create(UserdislikesRewindApi::class.java)

  public fun userlikesApi(retrofit: Retrofit): UserlikesApi =
      retrofit.create(UserlikesApi::class.java)

  public fun userlikesSummaryApi(retrofit: Retrofit): UserlikesSummaryApi =
      retrofit.create(UserlikesSummaryApi::class.java)

  public fun videocallOptinsApi(retrofit: Retrofit): VideocallOptinsApi =
      retrofit.create(VideocallOptinsApi::class.java)

  public fun videocallcallbacksApi(retrofit: Retrofit): VideocallcallbacksApi =
      retrofit.create(VideocallcallbacksApi::class.java)

  public fun videocalleventsApi(retrofit: Retrofit): VideocalleventsApi =
      retrofit.create(VideocalleventsApi::class.java)

  /**
   * Interceptors, timeouts and headers set on the call factory inside the given Retrofit, usually
   * an OkHttpClient, apply to every request from this proxy, because the proxy sends all of its
   * calls through that factory.
   */
  public fun videocallsApi(retrofit: Retrofit): VideocallsApi =
      retrofit.create(VideocallsApi::class.java)

  public fun videocallsMarkAsConnectedApi(retrofit: Retrofit): VideocallsMarkAsConnectedApi =
      retrofit.create(VideocallsMarkAsConnectedApi::class.java)

  public fun videocallseligibilityApi(retrofit: Retrofit): VideocallseligibilityApi =
      retrofit.create(VideocallseligibilityApi::class.java)

  public fun videocallsurveysApi(retrofit: Retrofit): VideocallsurveysApi =
      retrofit.create(VideocallsurveysApi::class.java)

  public fun voicemailsApi(retrofit: Retrofit): VoicemailsApi =
      retrofit.create(VoicemailsApi::class.java)

  public fun voicemailsIdApi(retrofit: Retrofit): VoicemailsIdApi =
      retrofit.create(VoicemailsIdApi::class.java)

  /**
   * The returned proxy's invocation handler holds a reference to the Retrofit passed in. For as
   * long as the proxy is in use, that Retrofit and its client, including the client's connection
   * pool, stay reachable.
   */
  public fun voicemailsMarkaslistenedApi(retrofit: Retrofit): VoicemailsMarkaslistenedApi =
      retrofit.create(VoicemailsMarkaslistenedApi::class.java)
}
