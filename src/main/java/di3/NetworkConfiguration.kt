/*
 * Reads identity values once, at construction, from string resources and NetworkConfig, then
 * serves them through ConfigSource. The id is the vendor key, the name is the platform key, the
 * category is the user agent id and the version is the site code.
 */
package di3

import android.content.res.Resources
import app.config3.ConfigSource
import app.useragent.UserAgentBuilder
import com.aa.swipe.R
import com.aa.swipe.api.NetworkConfig

class NetworkConfiguration(resources: Resources, networkConfig: NetworkConfig) : ConfigSource {
    private val userAgentId: String = networkConfig.userAgentId
    private val platformKey: String = resources.getString(R.string.PLATFORM_KEY_NAME)
    private val vendorKey: String = resources.getString(R.string.VENDOR_KEY)
    /**
     * toInt throws if the resource is not a decimal integer, which aborts construction.
     */
    private val siteCode: Int = resources.getString(R.string.userAgentSuffixTripleDigit).toInt()
    private val sourceId: String = networkConfig.sourceId.toString()
    /**
     * This reads name, which returns platformKey. It must therefore stay declared below
     * platformKey, or it would run before that field is set and see null.
     */
    private val preSessionAnonAuthToken: String =
        UserAgentBuilder.joinAuthToken("", this.name)


    override val id: String
        get() = vendorKey
    override val name: String
        get() = platformKey

    override val category: String
        get() = userAgentId
    override val version: Int
        get() = siteCode

    override fun toKeyString(): String = preSessionAnonAuthToken

}
