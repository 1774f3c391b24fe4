/*
 * Names string resource ids for code in this package, each a const copy of the R.string field of
 * the same name. The values are Int ids, not text.
 */
package res

import com.aa.swipe.R

/** The live module's broadcast, purchase and onboarding texts, by their string resources. */
object Strings {
    /**
     * To get the words, pass the id to getString or stringResource, which also applies the
     * device's locale. error_api and error_unexpected are the only entries without the sns_
     * prefix, which is why they sort first.
     */
    const val error_api = R.string.error_api
    const val error_unexpected = R.string.error_unexpected
    const val sns_accept_btn = R.string.sns_accept_btn
    const val sns_app_currency_purchase_complete = R.string.sns_app_currency_purchase_complete
    const val sns_app_currency_purchase_failed = R.string.sns_app_currency_purchase_failed
    const val sns_battle_hashtag = R.string.sns_battle_hashtag
    const val sns_battles_wins = R.string.sns_battles_wins
    const val sns_billing_not_supported_message = R.string.sns_billing_not_supported_message
    const val sns_broadcast_hint_add_description = R.string.sns_broadcast_hint_add_description
    const val sns_broadcast_lost_connection = R.string.sns_broadcast_lost_connection
    const val sns_broadcast_permissions_title = R.string.sns_broadcast_permissions_title
    const val sns_broadcast_share = R.string.sns_broadcast_share
    const val sns_broadcast_suspended_body = R.string.sns_broadcast_suspended_body
    const val sns_currency_recharge_product_catalog_purchase_error = R.string.sns_currency_recharge_product_catalog_purchase_error
    const val sns_currency_recharge_product_catalog_unavailable_error = R.string.sns_currency_recharge_product_catalog_unavailable_error
    const val sns_feature_unavailable = R.string.sns_feature_unavailable
    /**
     * sns_her, sns_his and sns_their sit together here only because of the sort by name.
     */
    const val sns_her = R.string.sns_her
    const val sns_his = R.string.sns_his
    const val sns_learn_more_btn = R.string.sns_learn_more_btn
    const val sns_live_onboarding_interstitial_educating_title = R.string.sns_live_onboarding_interstitial_educating_title
    const val sns_next_date_streaming_permissions_required = R.string.sns_next_date_streaming_permissions_required
    const val sns_show_face_to_stream = R.string.sns_show_face_to_stream
    const val sns_tap_to_send_your_first_gift_for_free = R.string.sns_tap_to_send_your_first_gift_for_free
    const val sns_their = R.string.sns_their
}
