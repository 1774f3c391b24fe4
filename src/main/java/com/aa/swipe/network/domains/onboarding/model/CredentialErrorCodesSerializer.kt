/*
 * Binds CredentialErrorCodes to the shared enum serializer, supplying fromValue as its integer
 * lookup.
 */
package com.aa.swipe.network.domains.onboarding.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object CredentialErrorCodesSerializer : ApiEnumerationSerializer<CredentialErrorCodes>("CredentialErrorCodes", CredentialErrorCodes.Companion::fromValue)
