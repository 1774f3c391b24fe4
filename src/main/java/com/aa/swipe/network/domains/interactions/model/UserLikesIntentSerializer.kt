/*
 * Gives UserLikesIntent.fromValue to ApiEnumerationSerializer as its decoder, so unknown codes
 * turn into Dating.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object UserLikesIntentSerializer :
    ApiEnumerationSerializer<UserLikesIntent>("UserLikesIntent", UserLikesIntent.Companion::fromValue)
