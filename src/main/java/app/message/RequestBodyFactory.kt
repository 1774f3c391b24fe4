package app.message

import app.model.DomainDeviceInfo
import app.model.MercuryUserProfile
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryUserMessagesRequestBody
import java.util.Locale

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
}
