/*
 * Maps an event type name to the set of BrandFeature destinations it should reach. Two fixed name
 * sets in the companion decide the routing. The build info is read once at construction, so the
 * debug check reflects the build info at that moment.
 */
package app.events3

import app.model.BrandFeature
import app.model.DomainBuildInfo
import app.platform.BuildConfigFactory

class DefaultRoutingPolicy(
    buildConfigFactory: BuildConfigFactory,
) : RoutingPolicy {

    private val buildConfig: DomainBuildInfo = buildConfigFactory.current()
    override fun destinationsFor(eventType: String): Set<BrandFeature> {
        // Conditional names are tested first, so a name in both sets would follow the debug rule.
        // Any other name, including unknown or misspelled ones, falls through to API only.
        return when (eventType) {
            in conditionalCallbackEvents -> {
                if (buildConfig.isDebugVariant) {
                    // For example, sdk_enable_completed reaches only BRAND_CALLBACK in a debug
                    // variant.
                    setOf(BrandFeature.BRAND_CALLBACK)
                } else {
                    // With an empty set, neither apiEvents nor brandCallbackEvents in the pipeline
                    // passes the event on.
                    emptySet()
                }
            }

            in apiAndCallbackEvents -> setOf(BrandFeature.API, BrandFeature.BRAND_CALLBACK)

            else -> setOf(BrandFeature.API)
        }
    }

    companion object {
        /**
         * Events routed both to the API and to the brand callback.
         */
        val apiAndCallbackEvents = setOf(
            "ad_displayed",
            "cta_clicked_splash",
            "cta_clicked_gap",
            "cta_clicked_consent",
            "cta_clicked_error_internet_failure",
            "cta_clicked_error_account_exists",
            "cta_clicked_error_create_failure",
            "cta_clicked_success",
            "success_screen_displayed",
            "deeplink_executed",
            "modal_displayed",
            "determine_modal_action",
            "determine_modal_terminate",
            "access_token_complete",
            "general_factors_complete",
            "sensitive_factors_complete",
        )

        /**
         * Events routed only to the brand callback, and only when the build config allows it.
         */
        val conditionalCallbackEvents = setOf(
            "sdk_enable_completed",
            "sdk_disable_completed",
            "sdk_signal_user_change_completed",
            "messages_available",
            "priority_messages_available",
            "remote_image_download_failure",
        )
    }
}
