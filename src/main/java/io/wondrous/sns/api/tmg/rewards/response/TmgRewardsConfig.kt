/*
 * Data classes that Gson fills from a rewards configuration JSON payload, with each property bound
 * to its JSON key by SerializedName. The root holds per-network offer settings, optional
 * per-screen placement settings and a time-to-live in seconds. The nested types follow the JSON
 * nesting and carry no logic beyond what data classes generate (equality, copy, toString).
 * Properties declared nullable are the keys the payload may leave out.
 */
package io.wondrous.sns.api.tmg.rewards.response

import com.google.gson.annotations.SerializedName

/**
 * The offers block is declared non-null while the placements block may be null; the time-to-live
 * is in whole seconds, given as a Long.
 */
@Deprecated("To be replaced with ConfigContainer")
data class TmgRewardsConfig(
   @SerializedName("offers")
    val offers: Offers,
   @SerializedName("placements")
    val placements: Placements?,
   @SerializedName("timeToLiveSeconds")
    val timeToLiveSeconds: Long
) {
    /**
     * Each ad network entry is nullable, so a payload without a network's key leaves that entry
     * null.
     */
    @Deprecated("These objects will become more abstract")
    data class Offers(
        @SerializedName("mopub")
        val mopub: Mopub?,
        @SerializedName("fyber")
        val fyber: Fyber?,
        @SerializedName("ironsource")
        val ironsource: Ironsource?,
        @SerializedName("theoremreach")
        val theoremreach: TheoremReach?,
        @SerializedName("adjoe")
        val adjoe: AdJoe?
    )  {
        /**
         * Placements here are identified only by name, with a nullable enabled flag whose null
         * case is left to the reader of this object.
         */
        data class AdJoe(
            @SerializedName("appKey")
            val appKey: String,
            @SerializedName("adUnitId")
            val adUnitId: String,
            @SerializedName("placements")
            val placements: List<Placement>?
        ) {
            data class Placement(
                @SerializedName("name")
                val name: String,
                @SerializedName("enabled")
                val enabled: Boolean?
            )
        }

        /**
         * Network-wide ad unit, view count and amount are required, while each placement repeats
         * adUnitId and availableViews as nullable fields, so a placement may carry its own values
         * or none.
         */
        data class Mopub(
            @SerializedName("adUnitId")
            val adUnitId: String,
            @SerializedName("availableViews")
            val availableViews: Int,
            @SerializedName("amount")
            val amount: Int,
            @SerializedName("placements")
            val placements: List<Placement>?
        ) {
            /**
             * Every field except name is nullable, including the optional bidding block.
             */
            data class Placement(
                @SerializedName("name")
                val name: String,
                @SerializedName("adUnitId")
                val adUnitId: String?,
                @SerializedName("availableViews")
                val availableViews: Int?,
                @SerializedName("showCountdown")
                val showCountdown: Boolean?,
                @SerializedName("bidding")
                val bidding: Bidding?
            )

            /**
             * The timeout is in milliseconds, unlike the seconds used elsewhere in this config;
             * the provider list itself may be absent.
             */
            data class Bidding(
                @SerializedName("timeoutMillis")
                val timeoutMillis: Long,
                @SerializedName("providers")
                val providers: List<Partner>?
            ) {
                /**
                 * Every parameter has a default, so Kotlin also emits a no-argument constructor on
                 * the JVM, which lets Gson keep these defaults (empty strings, false) for keys
                 * missing from the JSON.
                 */
                data class Partner(
                    @SerializedName("name")
                    val name: String = "",
                    @SerializedName("appKey")
                    val appKey: String = "",
                    @SerializedName("adUnitId")
                    val adUnitId: String = "",
                    // Optional field for enabling location on any given provider
                    @SerializedName("enableLocation")
                    val enableLocation: Boolean = false,
                    // Optional field for enabling test mode on any given provider
                    @SerializedName("enableTestMode")
                    val enableTestMode: Boolean = false
                )
            }
        }

        /**
         * Same shape as the AdJoe entry: app key, ad unit and optional named placements.
         */
        data class Fyber(
            @SerializedName("appKey")
            val appKey: String,
            @SerializedName("adUnitId")
            val adUnitId: String,
            @SerializedName("placements")
            val placements: List<Placement>?
        ) {
            data class Placement(
                @SerializedName("name")
                val name: String,
                @SerializedName("enabled")
                val enabled: Boolean?
            )
        }

        /**
         * Same shape as the AdJoe and Fyber entries, with its own Placement type.
         */
        data class Ironsource(
            @SerializedName("appKey")
            val appKey: String,
            @SerializedName("adUnitId")
            val adUnitId: String,
            @SerializedName("placements")
            val placements: List<Placement>?
        ) {
            data class Placement(
                @SerializedName("name")
                val name: String,
                @SerializedName("enabled")
                val enabled: Boolean?
            )
        }

        /**
         * Same shape as the other keyed networks, with its own Placement type.
         */
        data class TheoremReach(
            @SerializedName("appKey")
            val appKey: String,
            @SerializedName("adUnitId")
            val adUnitId: String,
            @SerializedName("placements")
            val placements: List<Placement>?
        ) {
            data class Placement(
                @SerializedName("name")
                val name: String,
                @SerializedName("enabled")
                val enabled: Boolean?
            )
        }
    }

    /**
     * Snake-case JSON keys map to camel-case properties, for example "live_gifts" to liveGifts and
     * "me_credits" to meCredits; every screen entry is nullable.
     */
    @Deprecated("These objects will become more abstract.")
    data class Placements(
        @SerializedName("menu")
        val menu: Menu?,
        @SerializedName("live")
        val live: PlacementConfig?,
        @SerializedName("live_gifts")
        val liveGifts: PlacementConfig?,
        @SerializedName("chat")
        val chat: PlacementConfig?,
        @SerializedName("chat_gifts")
        val chatGifts: PlacementConfig?,
        @SerializedName("me_credits")
        val meCredits: PlacementConfig?
    ) {

        /**
         * A non-null list of offer strings, shared by the top-level menu and each PlacementConfig.
         */
        data class Menu(
            @SerializedName("offers")
            val offers: List<String>
        )

        /**
         * Both tooltip dismiss delays are in seconds, and chanceToShow is a Float; iconOfferAmount
         * defaults to 0 when built from Kotlin without it, and a missing JSON key also leaves the
         * int at 0.
         */
        data class PlacementConfig(
            @SerializedName("menu")
            val menu: Menu,
            @SerializedName("softDismissTooltipAfterSeconds")
            val softDismissTooltipAfterSeconds: Long,
            @SerializedName("hardDismissTooltipAfterSeconds")
            val hardDismissTooltipAfterSeconds: Long,
            @SerializedName("iconPaths")
            val iconPaths: List<String>,
            @SerializedName("chanceToShow")
            val chanceToShow: Float,
            @SerializedName("iconOfferAmount")
            val iconOfferAmount: Int = 0
        )
    }

}
