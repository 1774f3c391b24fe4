package app.optional.factory

import app.feed.comments.DefaultFeedPostCommentsResources
import app.feed.comments.FeedPostCommentsResources
import java.util.Optional
import app.providers.AdMetadata
import app.providers.AdMetadataDefault
import app.providers.ConfigDefault
import app.providers.ConfigProvider
import app.settings.SettingsDefault
import app.settings.SettingsFallback
import app.settings.SettingsOverride
import app.settings.SettingsProvider
import app.util.OptionalDefaults

/**
 * Resolves optional overrides against their default providers.
 */
interface OverrideProviders {

    /**
     * Each selector only fixes the types passed to OptionalDefaults.select, which decides between
     * override and fallback.
     */
    companion object {
        /**
         * Provides a [FeedPostCommentsResources] from [override] or
         * [DefaultFeedPostCommentsResources].
         */
        fun selectOverride(override: Optional<FeedPostCommentsResources>): FeedPostCommentsResources {
            // Unlike the other selectors, the fallback is the fixed
            // DefaultFeedPostCommentsResources object, so callers cannot supply their own.
            return OptionalDefaults.select(override, DefaultFeedPostCommentsResources)
        }

        /**
         * Provides a [SettingsProvider] from [override] or [default].
         */
        fun selectOverrideOr(override: Optional<SettingsProvider>, default: SettingsDefault): SettingsProvider {
            // Settings have two separate selectors: SettingsProvider falls back to
            // SettingsDefault, and SettingsOverride falls back to SettingsFallback.
            return OptionalDefaults.select(override, default)
        }

        /**
         * Provides a [ConfigProvider] from [override] or [default].
         */
        fun selectOverrideOrDefault(override: Optional<ConfigProvider>, default: ConfigDefault): ConfigProvider {
            return OptionalDefaults.select(override, default)
        }

        /**
         * Provides an [AdMetadata] from [override] or [default].
         */
        fun selectOverrideFor(override: Optional<AdMetadata>, default: AdMetadataDefault): AdMetadata {
            return OptionalDefaults.select(override, default)
        }

        /**
         * Provides a [SettingsOverride] from [override] or [default].
         */
        fun selectOverrideAt(override: Optional<SettingsOverride>, default: SettingsFallback): SettingsOverride {
            return OptionalDefaults.select(override, default)
        }
    }
}
