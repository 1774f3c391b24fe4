/*
 * Caches parsed profile-edit configurations by source name, building each on its first request
 * through TmgProfileEditModuleParser and keeping at most two in an LruCache.
 */
package io.wondrous.sns.data.config.internal

import androidx.collection.LruCache
import io.wondrous.sns.data.config.ConfigContainer
import sns.profile.edit.config.ProfileEditConfig
import sns.profile.edit.config.ProfileEditModularConfig

class TmgProfileEditModularConfig(
    root: ConfigContainer
) : ProfileEditModularConfig {

    private val moduleParser = TmgProfileEditModuleParser(root)

    private val sourceConfigCache = object : LruCache<String, ProfileEditConfig>(2) {
        override fun create(key: String): ProfileEditConfig = moduleParser.parseProfileEditConfig(key)
    }

    /**
     * A null source is looked up under "default"; on a miss the overridden create builds a
     * non-null value, which is what the !! relies on.
     */
    override fun getBySource(source: String?): ProfileEditConfig = sourceConfigCache.get(source ?: "default")!!
}
