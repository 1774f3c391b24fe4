/*
 * Turns a batch of impression targets into API impressions and posts them, returning Holder on
 * success and a Fail otherwise. Each prerequisite is checked in turn: a successful token for the
 * current user context, a Configured brand configuration and an encryption Variant. The first one
 * missing ends the call with a bare Fail before the web service is reached.
 */
package app.messaging3

import android.util.Log
import app.core.Clock2
import app.component.ConsentSettings
import app.model.ImpressionTarget
import app.repository.AccessTokenRepository
import app.repository.CurrentUserContextRepository
import app.repository.Fail
import app.repository.Holder
import app.repository.TargetPresenter
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiImpression
import encryption.EncryptionMode
import encryption.ModeResolver
import messages.ImpressionResult
import messages.MessageRepository
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * Sends impression events through the messages web service.
 *
 * This repository fetches an access token, reads the brand configuration,
 * resolves the encryption mode and then posts the impression data.
 */
internal class ImpressionRepository(
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val accessTokenRepository: AccessTokenRepository,
    private val messagesWebService: MessageRepository,
    private val brandConfigurationContainer: ConsentSettings,
    private val encryptionModeFactory: ModeResolver,
    private val nowFactory: Clock2,
) : TargetPresenter {

    override suspend fun presentTargets(
        targets: List<ImpressionTarget>,
        displayLocation: String?,
    ): Any {
        // An empty batch returns Fail before any token request, so no token or network work is
        // done for nothing.
        if (targets.isEmpty()) {
            Log.w("ImpressionRepository", "No impression targets, skipping the batch")
            return Fail()
        }

        // Any token result other than AccessTokenSuccess, or a null access token, yields Fail.
        val authToken = accessTokenRepository.getToken(currentUserContextRepository.getContext())
            .let { it as? AccessTokenRepository.AccessTokenResult.AccessTokenSuccess }?.accessToken
            ?: return Fail()

        val config = (brandConfigurationContainer.getConfigState() as? ConsentSettings.ConfigState.Configured)?.config
            ?: return Fail()

        val encryption = encryptionModeFactory.resolveMode().let { it as? EncryptionMode.Variant } ?: return Fail()

        // The clock is read once, so every impression in one call carries the same UTC
        // presentedAt, even for a large batch.
        val timestamp = OffsetDateTime.ofInstant(nowFactory.now(), ZoneOffset.UTC)
        val impressions = targets.map { target ->
            ApiImpression(
                messageId = target.messageId,
                displayId = target.displayId,
                presentedAt = timestamp,
                displayLocation = displayLocation,
            )
        }

        // Only a web service Failure passes its error into Fail; the earlier early returns carry
        // none.
        return when (val result = messagesWebService.trackImpressions(authToken, encryption, config, impressions)) {
            is ImpressionResult.Success -> Holder
            is ImpressionResult.Failure -> Fail(result.error)
        }
    }
}
