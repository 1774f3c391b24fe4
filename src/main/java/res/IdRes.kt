/*
 * Gives each view id in this package a name under IdRes, so callers write IdRes.x instead of
 * R.id.x. Every entry is a const val copied from the R.id field of the same name; nothing is
 * computed and the object holds no state. Because the values are compile-time constants, they can
 * also be used where Kotlin demands constants, such as when branches or annotation arguments.
 */
package res

import com.aa.swipe.R

/** The live module's view ids (screens that name them through this holder). */
object IdRes {
    /**
     * Each name matches its R.id field exactly. If the id is renamed or removed in a layout, this
     * line stops compiling until it is changed here too.
     */
    const val fragment_container = R.id.fragment_container
    /**
     * Entries are sorted by name in plain character order: fragment_container, then the
     * leaderboard_type ids, then every sns_ id, then the two camelCase badge ids. A new id goes at
     * its sorted place.
     */
    const val leaderboard_type_empty_view = R.id.leaderboard_type_empty_view
    const val leaderboard_type_expanded_details = R.id.leaderboard_type_expanded_details
    const val leaderboard_type_header = R.id.leaderboard_type_header
    /**
     * The two sns_battle_tag ids sort ahead of the sns_battles ones because "_" comes before "s".
     */
    const val sns_battle_tag_battle_type = R.id.sns_battle_tag_battle_type
    const val sns_battle_tag_close_button = R.id.sns_battle_tag_close_button
    const val sns_battles_opponent_avatar = R.id.sns_battles_opponent_avatar
    const val sns_battles_opponent_favorite_badge = R.id.sns_battles_opponent_favorite_badge
    const val sns_battles_opponent_name = R.id.sns_battles_opponent_name
    const val sns_battles_tag_find_button = R.id.sns_battles_tag_find_button
    const val sns_battles_tag_recycler_view = R.id.sns_battles_tag_recycler_view
    const val sns_broadcast_end_viewer_rv = R.id.sns_broadcast_end_viewer_rv
    /**
     * Nine ids share the sns_claim_code prefix, the dialog ones first.
     */
    const val sns_claim_code_dialog_button = R.id.sns_claim_code_dialog_button
    const val sns_claim_code_dialog_recycle_view = R.id.sns_claim_code_dialog_recycle_view
    const val sns_claim_code_dialog_title = R.id.sns_claim_code_dialog_title
    const val sns_claim_code_edit_text = R.id.sns_claim_code_edit_text
    const val sns_claim_code_error = R.id.sns_claim_code_error
    const val sns_claim_code_progress_bar = R.id.sns_claim_code_progress_bar
    const val sns_claim_code_reward_img = R.id.sns_claim_code_reward_img
    const val sns_claim_code_reward_text = R.id.sns_claim_code_reward_text
    const val sns_claim_code_submit = R.id.sns_claim_code_submit
    const val sns_close_btn = R.id.sns_close_btn
    const val sns_end_name_msg = R.id.sns_end_name_msg
    const val sns_follow = R.id.sns_follow
    /**
     * The six sns_leaderboard ids follow their names' collapsed, expanded and type_expanded parts
     * in that order.
     */
    const val sns_leaderboard_collapsed_checkedtextview = R.id.sns_leaderboard_collapsed_checkedtextview
    const val sns_leaderboard_collapsed_image = R.id.sns_leaderboard_collapsed_image
    const val sns_leaderboard_expanded_leaderboard_image = R.id.sns_leaderboard_expanded_leaderboard_image
    const val sns_leaderboard_expanded_selection_image = R.id.sns_leaderboard_expanded_selection_image
    const val sns_leaderboard_type_expanded_selected_textview = R.id.sns_leaderboard_type_expanded_selected_textview
    const val sns_leaderboard_type_expanded_text = R.id.sns_leaderboard_type_expanded_text
    const val sns_nextBroadcastBtn = R.id.sns_nextBroadcastBtn
    const val sns_payment_container = R.id.sns_payment_container
    const val sns_product_discount = R.id.sns_product_discount
    const val sns_product_exchange = R.id.sns_product_exchange
    const val sns_product_icon = R.id.sns_product_icon
    const val sns_product_upsell = R.id.sns_product_upsell
    const val sns_product_value = R.id.sns_product_value
    const val sns_profileImg = R.id.sns_profileImg
    const val sns_request_top_streamer_learn_more = R.id.sns_request_top_streamer_learn_more
    const val sns_request_view_profile = R.id.sns_request_view_profile
    /**
     * The sns_scheduled_show ids sort by their next word: add_to_calendar, details, item and
     * report.
     */
    const val sns_scheduled_show_add_to_calendar = R.id.sns_scheduled_show_add_to_calendar
    const val sns_scheduled_show_add_to_calendar_label = R.id.sns_scheduled_show_add_to_calendar_label
    const val sns_scheduled_show_details_root = R.id.sns_scheduled_show_details_root
    const val sns_scheduled_show_details_start_show = R.id.sns_scheduled_show_details_start_show
    const val sns_scheduled_show_item_bell = R.id.sns_scheduled_show_item_bell
    const val sns_scheduled_show_item_description = R.id.sns_scheduled_show_item_description
    const val sns_scheduled_show_item_edit = R.id.sns_scheduled_show_item_edit
    const val sns_scheduled_show_item_favorite = R.id.sns_scheduled_show_item_favorite
    const val sns_scheduled_show_item_live_indicator = R.id.sns_scheduled_show_item_live_indicator
    const val sns_scheduled_show_item_time = R.id.sns_scheduled_show_item_time
    const val sns_scheduled_show_item_title = R.id.sns_scheduled_show_item_title
    const val sns_scheduled_show_item_user_background = R.id.sns_scheduled_show_item_user_background
    const val sns_scheduled_show_item_user_photo = R.id.sns_scheduled_show_item_user_photo
    const val sns_scheduled_show_item_username = R.id.sns_scheduled_show_item_username
    const val sns_scheduled_show_report = R.id.sns_scheduled_show_report
    const val sns_scheduled_show_report_label = R.id.sns_scheduled_show_report_label
    const val sns_tag = R.id.sns_tag
    const val sns_toolbar = R.id.sns_toolbar
    /**
     * These two break the snake_case naming but keep the R.id names unchanged.
     */
    const val topGifterBadge = R.id.topGifterBadge
    const val topStreamerBadge = R.id.topStreamerBadge
}
