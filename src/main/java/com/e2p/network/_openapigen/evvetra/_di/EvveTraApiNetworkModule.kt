/*
 * Turns each endpoint interface into a callable client by passing its Class to Retrofit.create,
 * one method per interface. Every method takes the Retrofit from the caller, so the base URL, HTTP
 * client, converters and call adapters all come from that instance; this module adds no settings
 * of its own. The methods share no state and do not call each other, so they can be called in any
 * order, any number of times and with different Retrofit instances. To add an endpoint group,
 * import its interface and add a method with the same one-line body.
 */
package com.e2p.network._openapigen.evvetra._di

import com.e2p.network._openapigen.evvetra._api.V1ApiActivityCountsApi
import com.e2p.network._openapigen.evvetra._api.V1ApiActivityLikesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiActivityProfileViewsApi
import com.e2p.network._openapigen.evvetra._api.V1ApiActivityUpdatesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCategoriesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityAssignApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdFeedApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdFeedClubApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdFeedLocalApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdJoinApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdLeaveApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityMembersApi
import com.e2p.network._openapigen.evvetra._api.V1ApiDiscoverClubsApi
import com.e2p.network._openapigen.evvetra._api.V1ApiDiscoverCommunitiesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiFeatureFlagsApi
import com.e2p.network._openapigen.evvetra._api.V1ApiInteractionMessagesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiInteractionGalteRexApi
import com.e2p.network._openapigen.evvetra._api.V1ApiInteractionUserLikesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiMemberFeedApi
import com.e2p.network._openapigen.evvetra._api.V1ApiMemberFeedClubApi
import com.e2p.network._openapigen.evvetra._api.V1ApiMemberFeedClubClosedMembersApi
import com.e2p.network._openapigen.evvetra._api.V1ApiMemberFeedLocalApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostMarkPostViewedPostIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentCommentIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentCommentIdLikeApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentsApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdLikeApi
import com.e2p.network._openapigen.evvetra._api.V1ApiProfileApi
import com.e2p.network._openapigen.evvetra._api.V1ApiWallInterestApi
import com.e2p.network._openapigen.evvetra._api.V1ApiWallInterestInterestAnswerIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiWallInterestMeApi
import com.e2p.network._openapigen.evvetra._api.V2ApiRacPostPostIdApi
import com.e2p.network._openapigen.evvetra._api.V2ApiRacPostPostIdCommentCommentIdApi
import com.e2p.network._openapigen.evvetra._api.V2ApiRacReasonsApi
import retrofit2.Retrofit


/**
 * Holds no fields, so each call passes its Retrofit straight through. Whether repeated calls return the
 * same object depends on that Retrofit and on the caller, not on this class. Two calls with the same
 * Retrofit simply call d twice.
 */
public class EvveTraApiNetworkModule {
  /**
   * Retrofit.create is generic over the Class it receives, so the declared return type must name
   * the same interface as the ::class.java reference, or the method will not compile.
   */
  public fun v1ApiActivityCountsApi(retrofit: Retrofit): V1ApiActivityCountsApi =
      retrofit.create(V1ApiActivityCountsApi::class.java)

  /**
   * Retrofit.create throws IllegalArgumentException if it is given a class that is not an
   * interface, or an interface with type parameters. Such an exception is not caught here and
   * passes straight to the caller.
   */
  public fun v1ApiActivityLikesApi(retrofit: Retrofit): V1ApiActivityLikesApi =
      retrofit.create(V1ApiActivityLikesApi::class.java)

  /**
   * The interface's endpoint annotations are usually checked only when one of the returned
   * object's methods is first invoked, unless the Retrofit was built with eager validation. A bad
   * annotation can therefore fail long after this call returns.
   */
  public fun v1ApiActivityProfileViewsApi(retrofit: Retrofit): V1ApiActivityProfileViewsApi =
      retrofit.create(V1ApiActivityProfileViewsApi::class.java)

  /**
   * Passing two Retrofit instances with different base URLs gives two clients for this interface
   * that send requests to different hosts.
   */
  public fun v1ApiActivityUpdatesApi(retrofit: Retrofit): V1ApiActivityUpdatesApi =
      retrofit.create(V1ApiActivityUpdatesApi::class.java)

  public fun v1ApiCategoriesApi(retrofit: Retrofit): V1ApiCategoriesApi =
      retrofit.create(V1ApiCategoriesApi::class.java)

  public fun v1ApiCommunityApi(retrofit: Retrofit): V1ApiCommunityApi =
      retrofit.create(V1ApiCommunityApi::class.java)

  public fun v1ApiCommunityAssignApi(retrofit: Retrofit): V1ApiCommunityAssignApi =
      retrofit.create(V1ApiCommunityAssignApi::class.java)

  /**
   * The expression body starts on the next line only because the signature is long; the method
   * works exactly like its neighbours.
   */
  public fun v1ApiCommunityCommunityIdFeedApi(retrofit: Retrofit): V1ApiCommunityCommunityIdFeedApi
      = retrofit.create(V1ApiCommunityCommunityIdFeedApi::class.java)

  /**
   * A long interface name wraps the return type onto its own line. The result is still the Retrofit's d
   * for that single Class.
   */
  public fun v1ApiCommunityCommunityIdFeedClubApi(retrofit: Retrofit):
      V1ApiCommunityCommunityIdFeedClubApi =
      retrofit.create(V1ApiCommunityCommunityIdFeedClubApi::class.java)

  public fun v1ApiCommunityCommunityIdFeedLocalApi(retrofit: Retrofit):
      V1ApiCommunityCommunityIdFeedLocalApi =
      retrofit.create(V1ApiCommunityCommunityIdFeedLocalApi::class.java)

  public fun v1ApiCommunityCommunityIdJoinApi(retrofit: Retrofit):
      V1ApiCommunityCommunityIdJoinApi =
      retrofit.create(V1ApiCommunityCommunityIdJoinApi::class.java)

  /**
   * This method only builds the client. No request is sent until the caller invokes one of the
   * returned object's methods.
   */
  public fun v1ApiCommunityCommunityIdLeaveApi(retrofit: Retrofit):
      V1ApiCommunityCommunityIdLeaveApi =
      retrofit.create(V1ApiCommunityCommunityIdLeaveApi::class.java)

  public fun v1ApiCommunityMembersApi(retrofit: Retrofit): V1ApiCommunityMembersApi =
      retrofit.create(V1ApiCommunityMembersApi::class.java)

  public fun v1ApiDiscoverClubsApi(retrofit: Retrofit): V1ApiDiscoverClubsApi =
      retrofit.create(V1ApiDiscoverClubsApi::class.java)

  public fun v1ApiDiscoverCommunitiesApi(retrofit: Retrofit): V1ApiDiscoverCommunitiesApi =
      retrofit.create(V1ApiDiscoverCommunitiesApi::class.java)

  /**
   * Whether the returned object's calls run synchronously or as suspend or reactive calls depends
   * on the interface's method signatures and on the call adapters registered on the Retrofit.
   */
  public fun v1ApiFeatureFlagsApi(retrofit: Retrofit): V1ApiFeatureFlagsApi =
      retrofit.create(V1ApiFeatureFlagsApi::class.java)

  public fun v1ApiInteractionMessagesApi(retrofit: Retrofit): V1ApiInteractionMessagesApi =
      retrofit.create(V1ApiInteractionMessagesApi::class.java)

  public fun v1ApiInteractionGalteRexApi(retrofit: Retrofit): V1ApiInteractionGalteRexApi =
      retrofit.create(V1ApiInteractionGalteRexApi::class.java)

  public fun v1ApiInteractionUserLikesApi(retrofit: Retrofit): V1ApiInteractionUserLikesApi =
      retrofit.create(V1ApiInteractionUserLikesApi::class.java)

  public fun v1ApiMemberFeedApi(retrofit: Retrofit): V1ApiMemberFeedApi =
      retrofit.create(V1ApiMemberFeedApi::class.java)

  public fun v1ApiMemberFeedClubApi(retrofit: Retrofit): V1ApiMemberFeedClubApi =
      retrofit.create(V1ApiMemberFeedClubApi::class.java)

  /**
   * Response bodies for this interface are decoded by the converters registered on the Retrofit.
   * If no converter fits a declared type, the error appears when that endpoint method is first
   * used, not here.
   */
  public fun v1ApiMemberFeedClubClosedMembersApi(retrofit: Retrofit):
      V1ApiMemberFeedClubClosedMembersApi =
      retrofit.create(V1ApiMemberFeedClubClosedMembersApi::class.java)

  public fun v1ApiMemberFeedLocalApi(retrofit: Retrofit): V1ApiMemberFeedLocalApi =
      retrofit.create(V1ApiMemberFeedLocalApi::class.java)

  public fun v1ApiPostApi(retrofit: Retrofit): V1ApiPostApi =
      retrofit.create(V1ApiPostApi::class.java)

  public fun v1ApiPostMarkPostViewedPostIdApi(retrofit: Retrofit):
      V1ApiPostMarkPostViewedPostIdApi =
      retrofit.create(V1ApiPostMarkPostViewedPostIdApi::class.java)

  /**
   * The same Retrofit can be passed to this method and to v1ApiPostApi, so both clients share its
   * HTTP client and connection settings.
   */
  public fun v1ApiPostPostIdApi(retrofit: Retrofit): V1ApiPostPostIdApi =
      retrofit.create(V1ApiPostPostIdApi::class.java)

  public fun v1ApiPostPostIdCommentApi(retrofit: Retrofit): V1ApiPostPostIdCommentApi =
      retrofit.create(V1ApiPostPostIdCommentApi::class.java)

  public fun v1ApiPostPostIdCommentCommentIdApi(retrofit: Retrofit):
      V1ApiPostPostIdCommentCommentIdApi =
      retrofit.create(V1ApiPostPostIdCommentCommentIdApi::class.java)

  public fun v1ApiPostPostIdCommentCommentIdLikeApi(retrofit: Retrofit):
      V1ApiPostPostIdCommentCommentIdLikeApi =
      retrofit.create(V1ApiPostPostIdCommentCommentIdLikeApi::class.java)

  /**
   * A null Retrofit cannot reach this method from Kotlin because the parameter type is non-null. A
   * Java caller passing null gets an exception before create runs.
   */
  public fun v1ApiPostPostIdCommentsApi(retrofit: Retrofit): V1ApiPostPostIdCommentsApi =
      retrofit.create(V1ApiPostPostIdCommentsApi::class.java)

  public fun v1ApiPostPostIdLikeApi(retrofit: Retrofit): V1ApiPostPostIdLikeApi =
      retrofit.create(V1ApiPostPostIdLikeApi::class.java)

  public fun v1ApiProfileApi(retrofit: Retrofit): V1ApiProfileApi =
      retrofit.create(V1ApiProfileApi::class.java)

  public fun v1ApiWallInterestApi(retrofit: Retrofit): V1ApiWallInterestApi =
      retrofit.create(V1ApiWallInterestApi::class.java)

  /**
   * The path segments and parameters used by this client come entirely from the interface's own
   * annotations; this method passes nothing to it except the Retrofit.
   */
  public fun v1ApiWallInterestInterestAnswerIdApi(retrofit: Retrofit):
      V1ApiWallInterestInterestAnswerIdApi =
      retrofit.create(V1ApiWallInterestInterestAnswerIdApi::class.java)

  public fun v1ApiWallInterestMeApi(retrofit: Retrofit): V1ApiWallInterestMeApi =
      retrofit.create(V1ApiWallInterestMeApi::class.java)

  /**
   * Nothing in this module separates the v2 methods from the v1 ones. Any difference in routes or
   * payloads lies in the interfaces' own annotations.
   */
  public fun v2ApiRacPostPostIdApi(retrofit: Retrofit): V2ApiRacPostPostIdApi =
      retrofit.create(V2ApiRacPostPostIdApi::class.java)

  public fun v2ApiRacPostPostIdCommentCommentIdApi(retrofit: Retrofit):
      V2ApiRacPostPostIdCommentCommentIdApi =
      retrofit.create(V2ApiRacPostPostIdCommentCommentIdApi::class.java)

  /**
   * This is the last factory method. A new interface added after it needs a matching import at the
   * top of the file, or the class reference will not resolve.
   */
  public fun v2ApiRacReasonsApi(retrofit: Retrofit): V2ApiRacReasonsApi =
      retrofit.create(V2ApiRacReasonsApi::class.java)
}
