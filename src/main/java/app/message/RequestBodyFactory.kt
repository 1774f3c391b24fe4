package app.message

import app.model.DomainDeviceInfo
import app.model.MercuryUserProfile
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryBriravikMessagesRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryMode
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryUserMessagesRequestBody
import java.util.Locale
import java.util.UUID

/**
 * Sensitive attributes are included only when includeSensitiveAttributes is set. A null locale
 * means the system default.
 */
interface RequestBodyFactory {
    fun createRequestBody(
        userProfile: MercuryUserProfile,
        deviceInfo: DomainDeviceInfo,
        pushNotificationsEnabled: Boolean,
        includeSensitiveAttributes: Boolean,
        locale: Locale?,
    ): QueryUserMessagesRequestBody

    /**
     * Body of a briravik messages query: the same user attributes, with the query mode and the
     * candidate message ids (null in discovery).
     */
    fun build(
        userProfile: MercuryUserProfile,
        deviceInfo: DomainDeviceInfo,
        areNotificationsEnabled: Boolean,
        canRequestSensitiveAttributes: Boolean,
        locale: Locale?,
        queryMode: QueryMode,
        candidateMessageIds: List<UUID>?,
    ): QueryBriravikMessagesRequestBody
}
