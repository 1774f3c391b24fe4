/*
 * Gives each of 574 names a fixed int, declared as public static final fields of a class that can
 * be neither subclassed nor instantiated. No method reads or combines these values; a caller names
 * a field and gets its number. Every initializer is an int literal, so each field is a
 * compile-time constant, and javac copies the number into each class that uses it. Editing a value
 * here therefore changes nothing in a caller until that caller is recompiled. Values rise strictly
 * in declaration order, from 2131951726 to 2131954359, so they are pairwise distinct, but the
 * sequence has jumps, and no value can be reached from another by adding an offset.
 */
package app.resources;

/**
 * The class carries no per-instance state, since all its members are static. Reading one of these
 * constants from another class does not trigger initialization of this class, because Java treats
 * a reference to a constant variable as a use of its value, not of the class. There is also no
 * static initializer whose ordering could matter.
 */
public final class StringResources {
  /**
   * Learn_More is the only name here that starts with a capital letter, and it comes first:
   * uppercase letters precede lowercase ones in code-point order, with 'L' at 0x4C and 'a' at
   * 0x61. Its value, 2131951726, is the lowest in the class and sits 55 below
   * addon_confirmation_body. It is a different constant from addon_learn_more at 2131951788.
   */
  public static final int Learn_More = 2131951726;

  /**
   * The addon_ entries run without a break from 2131951781 to 2131951790, ten values in name
   * order, so footer_note at 2131951786 sits directly before footer_terms_span at 2131951787. The
   * consecutive values reflect that ordering only; nothing here ties one entry to its neighbour.
   */
  public static final int addon_confirmation_body = 2131951781;

  public static final int addon_confirmation_cta = 2131951782;

  public static final int addon_confirmation_title = 2131951783;

  /**
   * The suffix entries here, 2131951784 for months and 2131951785 for weeks, are separate from
   * subscription_duration_suffix_months and subscription_duration_suffix_weeks further down, at
   * 2131954059 and 2131954060. The two pairs share wording in their names but no value, so code
   * must name the field from the group it means.
   */
  public static final int addon_duration_suffix_months = 2131951784;

  public static final int addon_duration_suffix_weeks = 2131951785;

  public static final int addon_footer_note = 2131951786;

  public static final int addon_footer_terms_span = 2131951787;

  public static final int addon_learn_more = 2131951788;

  public static final int addon_purchase_price_for = 2131951789;

  public static final int addon_purchase_price_total = 2131951790;

  public static final int app_name = 2131951862;

  public static final int autofill = 2131951892;

  public static final int be_safe_btn_txt = 2131951899;

  public static final int be_safe_dialog_bullet1 = 2131951900;

  public static final int be_safe_dialog_bullet2 = 2131951901;

  /**
   * Bullets three and four each come as two entries, one ending _link and one ending
   * _no_annotation, with adjacent values: 2131951902 and 2131951903, then 2131951904 and
   * 2131951905. Bullets one and two have a single entry each, so a loop over bullet numbers cannot
   * treat all four alike.
   */
  public static final int be_safe_dialog_bullet3_link = 2131951902;

  public static final int be_safe_dialog_bullet3_no_annotation = 2131951903;

  public static final int be_safe_dialog_bullet4_link = 2131951904;

  public static final int be_safe_dialog_bullet4_no_annotation = 2131951905;

  public static final int be_safe_dialog_subtitle = 2131951906;

  public static final int be_safe_dialog_title = 2131951907;

  public static final int boost_connection_badge = 2131951933;

  public static final int boost_feature_name = 2131951942;

  public static final int boost_rate_card_subtitle = 2131951944;

  public static final int boost_rate_card_title = 2131951945;

  public static final int boost_toolbar_title = 2131951957;

  public static final int button_box_small_circle_button_icon = 2131951972;

  /**
   * The call_notification_ entries fill seven consecutive values, 2131951973 through 2131951979,
   * and cancel continues the sequence at 2131951980. Adjacency across unrelated names, as here,
   * comes only from spelling and carries no meaning in the code.
   */
  public static final int call_notification_answer_action = 2131951973;

  public static final int call_notification_answer_video_action = 2131951974;

  public static final int call_notification_decline_action = 2131951975;

  public static final int call_notification_hang_up_action = 2131951976;

  public static final int call_notification_incoming_text = 2131951977;

  public static final int call_notification_ongoing_text = 2131951978;

  public static final int call_notification_screening_text = 2131951979;

  public static final int cancel = 2131951980;

  /**
   * The four card_name_ values, 2131952074 to 2131952077, are distinct int constants, so all four
   * can appear as case labels in one switch statement. A switch that repeated any value would fail
   * to compile. The same holds for any set of fields in this class, since no two share a number.
   */
  public static final int card_name_amex = 2131952074;

  public static final int card_name_discover = 2131952075;

  public static final int card_name_mastercard = 2131952076;

  public static final int card_name_visa = 2131952077;

  public static final int card_profile_fill_small_image = 2131952078;

  public static final int checked = 2131952094;

  public static final int close_drawer = 2131952204;

  public static final int close_sheet = 2131952205;

  /**
   * The collins_ group fills 17 consecutive values, from 2131952216 for
   * forgot_password_confirmation_header to 2131952232 for registration_password_show. It is
   * ordered by full name, so the forgot_password_, login_ and registration_ entries form
   * alphabetical sub-runs inside it.
   */
  public static final int collins_forgot_password_confirmation_header = 2131952216;

  public static final int collins_forgot_password_confirmation_information_body = 2131952217;

  public static final int collins_forgot_password_header = 2131952218;

  public static final int collins_forgot_password_information_body = 2131952219;

  public static final int collins_forgot_password_return_sign_in = 2131952220;

  public static final int collins_forgot_password_send_email = 2131952221;

  public static final int collins_forgot_password_sign_in = 2131952222;

  public static final int collins_forgot_password_valid_email = 2131952223;

  public static final int collins_login_forgot_email = 2131952224;

  public static final int collins_login_forgot_password = 2131952225;

  public static final int collins_login_help = 2131952226;

  public static final int collins_login_join = 2131952227;

  public static final int collins_login_not_a_member = 2131952228;

  public static final int collins_login_sign_in = 2131952229;

  public static final int collins_registration_password_hide = 2131952230;

  public static final int collins_registration_password_hint = 2131952231;

  public static final int collins_registration_password_show = 2131952232;

  public static final int comment_activity_badge = 2131952235;

  public static final int comment_count_post_action = 2131952236;

  public static final int comment_like_activity_badge = 2131952237;

  /**
   * Within the common_google_play_services_ group the values skip. After notification_ticker at
   * 2131952245 comes unknown_issue at 2131952250, then 2131952253 follows 2131952251, and
   * 2131952257 follows 2131952255. Adding one to a constant can therefore give a number that no
   * field holds: ticker plus one is 2131952246, which names nothing in this class.
   */
  public static final int common_google_play_services_enable_button = 2131952238;

  public static final int common_google_play_services_enable_text = 2131952239;

  public static final int common_google_play_services_enable_title = 2131952240;

  public static final int common_google_play_services_install_button = 2131952241;

  public static final int common_google_play_services_install_text = 2131952242;

  public static final int common_google_play_services_install_title = 2131952243;

  public static final int common_google_play_services_notification_channel_name = 2131952244;

  public static final int common_google_play_services_notification_ticker = 2131952245;

  public static final int common_google_play_services_unknown_issue = 2131952250;

  public static final int common_google_play_services_unsupported_text = 2131952251;

  public static final int common_google_play_services_update_button = 2131952253;

  public static final int common_google_play_services_update_text = 2131952254;

  public static final int common_google_play_services_update_title = 2131952255;

  public static final int common_google_play_services_updating_text = 2131952257;

  public static final int common_google_play_services_wear_update_text = 2131952258;

  public static final int common_open_on_phone = 2131952259;

  public static final int common_signin_button_text = 2131952260;

  public static final int common_signin_button_text_long = 2131952261;

  /**
   * The four communication_type_ values, 2131952262 to 2131952265, include none, while
   * toggle_label_communication_type_ at 2131954236 to 2131954238 has only email, inapp and push. A
   * fixed difference cannot map one group onto the other: for email it is 1974, but for push it is
   * 1973, because none sits between inapp and push in the first group.
   */
  public static final int communication_type_email = 2131952262;

  public static final int communication_type_inapp = 2131952263;

  public static final int communication_type_none = 2131952264;

  public static final int communication_type_push = 2131952265;

  public static final int compose_characters_max = 2131952271;

  public static final int consumable_buy_now_for = 2131952298;

  public static final int consumable_get_with_platinum = 2131952299;

  public static final int consumable_get_with_premium = 2131952300;

  public static final int content_image = 2131952304;

  /**
   * Names ending in feature_name are scattered by prefix: boost_ at 2131951942,
   * default_consumable_ at 2131952360, super_likes_ at 2131954107 and swly_alc_ at 2131954142.
   * Code that chooses among them needs an explicit mapping, such as a switch, not an index or
   * offset.
   */
  public static final int default_consumable_feature_name = 2131952360;

  public static final int default_error_message = 2131952362;

  public static final int default_popup_window_title = 2131952365;

  public static final int done = 2131952447;

  public static final int dropdown_menu = 2131952449;

  /**
   * Like every field here, this holds an int, 2131952580, not text. Passing it where a String is
   * required will not compile, and string concatenation such as "x" + empty_string yields
   * x2131952580. The same applies to new_line and sample_url.
   */
  public static final int empty_string = 2131952580;

  /**
   * The environment_selector_ entries take seven consecutive values, 2131952588 to 2131952594. The
   * five environment_ names come first because 'e' sorts before the 'r' of reef_, which puts the
   * two reef_ entries at 2131952593 and 2131952594.
   */
  public static final int environment_selector_environment_production = 2131952588;

  public static final int environment_selector_environment_qa1 = 2131952589;

  public static final int environment_selector_environment_qa2 = 2131952590;

  public static final int environment_selector_environment_qa3 = 2131952591;

  public static final int environment_selector_environment_tab = 2131952592;

  public static final int environment_selector_reef_hint = 2131952593;

  public static final int environment_selector_reef_tab = 2131952594;

  public static final int events_banner_example_title = 2131952599;

  public static final int events_description = 2131952607;

  public static final int floating_action_button = 2131952772;

  public static final int forgot_email = 2131952775;

  public static final int group_fixed_small_cover_image = 2131952831;

  public static final int has_new_comments_activity_badge = 2131952832;

  public static final int header_group_cover_image = 2131952834;

  public static final int in_progress = 2131952855;

  public static final int indeterminate = 2131952856;

  public static final int interest_banner_example_title = 2131952866;

  public static final int interest_description = 2131952867;

  /**
   * The label_digest_frequency_ values, 2131952887 to 2131952890, follow name order: 3x_a_week,
   * daily, never, once_a_week. The digit '3' sorts before any letter. Because the order is not one
   * of frequency, comparing these numbers says nothing about how often something happens.
   */
  public static final int label_digest_frequency_3x_a_week = 2131952887;

  public static final int label_digest_frequency_daily = 2131952888;

  public static final int label_digest_frequency_never = 2131952889;

  public static final int label_digest_frequency_once_a_week = 2131952890;

  public static final int label_immediate_actions = 2131952891;

  public static final int like_count_post_action = 2131952916;

  public static final int likes_banner_example_title = 2131952923;

  public static final int likes_description = 2131952924;

  public static final int login_error_401 = 2131952946;

  public static final int login_failed_try_again = 2131952947;

  public static final int login_fraud = 2131952948;

  public static final int login_fraud_annotated = 2131952949;

  /**
   * The m3c_ entries fill 57 consecutive values, from 2131952970 to 2131953026, covering bottom
   * sheet, date input, date picker, date range, dropdown, search, snackbar, time picker and
   * tooltip names in alphabetical order. The next value, mc2_snackbar_pane_title, is 42 higher.
   */
  public static final int m3c_bottom_sheet_collapse_description = 2131952970;

  public static final int m3c_bottom_sheet_dismiss_description = 2131952971;

  public static final int m3c_bottom_sheet_drag_handle_description = 2131952972;

  public static final int m3c_bottom_sheet_expand_description = 2131952973;

  public static final int m3c_bottom_sheet_pane_title = 2131952974;

  public static final int m3c_date_input_headline = 2131952975;

  public static final int m3c_date_input_headline_description = 2131952976;

  public static final int m3c_date_input_invalid_for_pattern = 2131952977;

  public static final int m3c_date_input_invalid_not_allowed = 2131952978;

  public static final int m3c_date_input_invalid_year_range = 2131952979;

  public static final int m3c_date_input_label = 2131952980;

  public static final int m3c_date_input_no_input_description = 2131952981;

  public static final int m3c_date_input_title = 2131952982;

  public static final int m3c_date_picker_headline = 2131952983;

  public static final int m3c_date_picker_headline_description = 2131952984;

  public static final int m3c_date_picker_navigate_to_year_description = 2131952985;

  public static final int m3c_date_picker_no_selection_description = 2131952986;

  public static final int m3c_date_picker_scroll_to_earlier_years = 2131952987;

  public static final int m3c_date_picker_scroll_to_later_years = 2131952988;

  public static final int m3c_date_picker_switch_to_calendar_mode = 2131952989;

  public static final int m3c_date_picker_switch_to_day_selection = 2131952990;

  public static final int m3c_date_picker_switch_to_input_mode = 2131952991;

  public static final int m3c_date_picker_switch_to_next_month = 2131952992;

  public static final int m3c_date_picker_switch_to_previous_month = 2131952993;

  public static final int m3c_date_picker_switch_to_year_selection = 2131952994;

  public static final int m3c_date_picker_title = 2131952995;

  public static final int m3c_date_picker_today_description = 2131952996;

  public static final int m3c_date_picker_year_picker_pane_title = 2131952997;

  public static final int m3c_date_range_input_invalid_range_input = 2131952998;

  public static final int m3c_date_range_input_title = 2131952999;

  public static final int m3c_date_range_picker_day_in_range = 2131953000;

  public static final int m3c_date_range_picker_end_headline = 2131953001;

  public static final int m3c_date_range_picker_scroll_to_next_month = 2131953002;

  public static final int m3c_date_range_picker_scroll_to_previous_month = 2131953003;

  public static final int m3c_date_range_picker_start_headline = 2131953004;

  public static final int m3c_date_range_picker_title = 2131953005;

  public static final int m3c_dialog = 2131953006;

  public static final int m3c_dropdown_menu_collapsed = 2131953007;

  public static final int m3c_dropdown_menu_expanded = 2131953008;

  public static final int m3c_dropdown_menu_toggle = 2131953009;

  public static final int m3c_search_bar_search = 2131953010;

  public static final int m3c_snackbar_dismiss = 2131953011;

  public static final int m3c_suggestions_available = 2131953012;

  /**
   * m3c_time_picker_am is 2131953013 and m3c_time_picker_pm is 2131953024, eleven apart, because
   * the hour and minute entries sort between them. Code that switches between the two must name
   * each field rather than add or subtract a step.
   */
  public static final int m3c_time_picker_am = 2131953013;

  public static final int m3c_time_picker_hour = 2131953014;

  public static final int m3c_time_picker_hour_24h_suffix = 2131953015;

  public static final int m3c_time_picker_hour_selection = 2131953016;

  public static final int m3c_time_picker_hour_suffix = 2131953017;

  public static final int m3c_time_picker_hour_text_field = 2131953018;

  public static final int m3c_time_picker_minute = 2131953019;

  public static final int m3c_time_picker_minute_selection = 2131953020;

  public static final int m3c_time_picker_minute_suffix = 2131953021;

  public static final int m3c_time_picker_minute_text_field = 2131953022;

  public static final int m3c_time_picker_period_toggle_description = 2131953023;

  public static final int m3c_time_picker_pm = 2131953024;

  public static final int m3c_tooltip_long_press_label = 2131953025;

  public static final int m3c_tooltip_pane_description = 2131953026;

  /**
   * mc2_snackbar_pane_title at 2131953068 and snackbar_pane_title at 2131953803 are separate
   * constants with different numbers, even though their names end the same way.
   */
  public static final int mc2_snackbar_pane_title = 2131953068;

  public static final int media_fiil_square_image = 2131953085;

  /**
   * memberRecommendations_ sorts ahead of member_recommendations_ because 'R' (0x52) precedes '_'
   * (0x5F). The two camel-case entries therefore sit at 2131953090 and 2131953091, before
   * member_recommendations_description at 2131953092.
   */
  public static final int memberRecommendations_banner_example_description = 2131953090;

  public static final int memberRecommendations_banner_example_title = 2131953091;

  public static final int member_recommendations_description = 2131953092;

  public static final int messages_banner_example_title = 2131953122;

  public static final int messages_description = 2131953123;

  public static final int navigation_menu = 2131953223;

  public static final int new_line = 2131953234;

  public static final int not_selected = 2131953255;

  public static final int notification_setting_detail_prompt = 2131953267;

  public static final int notifications = 2131953270;

  public static final int notifications_paragraph = 2131953278;

  public static final int notifications_subtext = 2131953282;

  public static final int offers_banner_example_title = 2131953285;

  public static final int offers_description = 2131953286;

  /**
   * ok at 2131953295 and text_ok at 2131954223 are distinct values, so a number compared against
   * one of them will never match the other.
   */
  public static final int ok = 2131953295;

  public static final int photo_crop_button_done = 2131953380;

  public static final int photo_crop_description = 2131953381;

  public static final int photo_crop_title = 2131953382;

  public static final int photo_loading_error = 2131953383;

  public static final int post_like_activity_badge = 2131953420;

  /**
   * The privacy_preference_ group fills 35 consecutive values, 2131953439 to 2131953473, and
   * private_mode_ continues from 2131953474 to 2131953482. privacy_ comes first because its sixth
   * letter, 'c', precedes the 't' of private_.
   */
  public static final int privacy_preference_confirmation_dialog_exit_without_confirming = 2131953439;

  public static final int privacy_preference_confirmation_dialog_subtitle = 2131953440;

  public static final int privacy_preference_confirmation_dialog_title = 2131953441;

  public static final int privacy_preference_consent_modal_accept = 2131953442;

  public static final int privacy_preference_consent_modal_body = 2131953443;

  public static final int privacy_preference_consent_modal_cancel = 2131953444;

  public static final int privacy_preference_consent_modal_confirm = 2131953445;

  public static final int privacy_preference_consent_modal_header = 2131953446;

  public static final int privacy_preference_consent_modal_message = 2131953447;

  public static final int privacy_preference_consent_modal_personalize = 2131953448;

  public static final int privacy_preference_consent_modal_title = 2131953449;

  public static final int privacy_preference_dashboard_allow_all = 2131953450;

  public static final int privacy_preference_dashboard_refuse_all = 2131953451;

  public static final int privacy_preference_dashboard_title = 2131953452;

  public static final int privacy_preference_dialog_cta_text = 2131953453;

  public static final int privacy_preference_dialog_description = 2131953454;

  public static final int privacy_preference_dialog_title = 2131953455;

  public static final int privacy_preference_information = 2131953456;

  public static final int privacy_preference_manage_permissions = 2131953457;

  /**
   * The permission_category_ entries run from 2131953458 to 2131953464 in name order: allowed,
   * allowed_disabled, allowed_partial, header, not_allowed, not_allowed_disabled, personalize.
   * Because header falls between allowed_partial and not_allowed, a range test such as value >=
   * allowed && value <= not_allowed_disabled also matches header. The geofence entries sit outside
   * that range, at 2131953465 and 2131953466.
   */
  public static final int privacy_preference_permission_category_allowed = 2131953458;

  public static final int privacy_preference_permission_category_allowed_disabled = 2131953459;

  public static final int privacy_preference_permission_category_allowed_partial = 2131953460;

  public static final int privacy_preference_permission_category_header = 2131953461;

  public static final int privacy_preference_permission_category_not_allowed = 2131953462;

  public static final int privacy_preference_permission_category_not_allowed_disabled = 2131953463;

  public static final int privacy_preference_permission_category_personalize = 2131953464;

  public static final int privacy_preference_permission_geofence_category_allowed = 2131953465;

  public static final int privacy_preference_permission_geofence_category_disabled = 2131953466;

  public static final int privacy_preference_permission_strictly_necessary_header = 2131953467;

  public static final int privacy_preference_permissions_list_allow_body = 2131953468;

  public static final int privacy_preference_permissions_list_allow_header = 2131953469;

  public static final int privacy_preference_permissions_list_header = 2131953470;

  public static final int privacy_preference_permissions_list_not_editable_header = 2131953471;

  public static final int privacy_preference_sensitive_data_disclaimer = 2131953472;

  public static final int privacy_preference_view_details = 2131953473;

  public static final int private_mode_addon_body = 2131953474;

  public static final int private_mode_addon_name = 2131953475;

  public static final int private_mode_addon_title = 2131953476;

  public static final int private_mode_learn_more_change_visibility_body = 2131953477;

  public static final int private_mode_learn_more_change_visibility_title = 2131953478;

  public static final int private_mode_learn_more_communication_body = 2131953479;

  public static final int private_mode_learn_more_communication_title = 2131953480;

  public static final int private_mode_learn_more_what_is_body = 2131953481;

  public static final int private_mode_learn_more_what_is_title = 2131953482;

  public static final int purchase_error_generic = 2131953506;

  public static final int purchase_error_item_owned = 2131953507;

  public static final int purchase_error_network = 2131953508;

  /**
   * The rac_ entries run unbroken from 2131953516 to rac_scam at 2131953552. They then jump to
   * 2131953555 for rac_underage and 2131953556 for rac_username, so 2131953553 and 2131953554
   * belong to no field here. Description entries follow their heading in name order; for example,
   * rac_behavior is at 2131953519 and its descriptions 1 to 3 are at 2131953520 to 2131953522.
   */
  public static final int rac_add_details_required = 2131953516;

  public static final int rac_age = 2131953517;

  public static final int rac_age_description1 = 2131953518;

  public static final int rac_behavior = 2131953519;

  public static final int rac_behavior_description1 = 2131953520;

  public static final int rac_behavior_description2 = 2131953521;

  public static final int rac_behavior_description3 = 2131953522;

  public static final int rac_block_user = 2131953523;

  public static final int rac_details_minimun_length = 2131953524;

  public static final int rac_dialog_text_1 = 2131953525;

  public static final int rac_dialog_text_2 = 2131953526;

  public static final int rac_fake_profile = 2131953527;

  public static final int rac_fake_profile_description1 = 2131953528;

  public static final int rac_fake_profile_description2 = 2131953529;

  public static final int rac_fake_profile_description3 = 2131953530;

  public static final int rac_fake_profile_description4 = 2131953531;

  public static final int rac_harassment_or_insistence = 2131953532;

  public static final int rac_inappropriate_behavior_inside = 2131953533;

  public static final int rac_inappropriate_behavior_outside = 2131953534;

  public static final int rac_inappropriate_content = 2131953535;

  public static final int rac_inappropriate_photo = 2131953536;

  public static final int rac_inappropriate_photo_description1 = 2131953537;

  public static final int rac_inappropriate_photo_description2 = 2131953538;

  public static final int rac_inappropriate_photo_description3 = 2131953539;

  public static final int rac_inappropriate_photo_description4 = 2131953540;

  public static final int rac_inappropriate_profile = 2131953541;

  public static final int rac_inappropriate_profile_description1 = 2131953542;

  public static final int rac_inappropriate_profile_description2 = 2131953543;

  public static final int rac_inappropriate_profile_description3 = 2131953544;

  public static final int rac_intro_text = 2131953545;

  public static final int rac_other = 2131953546;

  public static final int rac_other_description1 = 2131953547;

  public static final int rac_other_description2 = 2131953548;

  public static final int rac_other_reason = 2131953549;

  public static final int rac_reason_for_report = 2131953550;

  public static final int rac_safety_tips = 2131953551;

  public static final int rac_scam = 2131953552;

  public static final int rac_underage = 2131953555;

  public static final int rac_username = 2131953556;

  /**
   * range_end is 2131953557 and range_start is 2131953558, because end sorts before start by name.
   * The numbers therefore run opposite to the meanings, and code must not decide which is which
   * from which value is smaller.
   */
  public static final int range_end = 2131953557;

  public static final int range_start = 2131953558;

  public static final int report_a_concern = 2131953607;

  /**
   * rff_ occupies 2131953628 to 2131953632 and rso_ occupies 2131953634 to 2131953637. 2131953633,
   * between the two groups, is held by no field in this class.
   */
  public static final int rff_addon_body = 2131953628;

  public static final int rff_addon_name = 2131953629;

  public static final int rff_addon_title = 2131953630;

  public static final int rff_learn_more_what_is_body = 2131953631;

  public static final int rff_learn_more_what_is_title = 2131953632;

  public static final int rso_first_name_hint = 2131953634;

  public static final int rso_last_name_hint = 2131953635;

  public static final int rso_subtitle = 2131953636;

  public static final int rso_title = 2131953637;

  public static final int sample_url = 2131953658;

  public static final int select_standard_caret = 2131953684;

  public static final int select_standard_default_image = 2131953685;

  public static final int select_standard_image = 2131953686;

  /**
   * selected at 2131953689, not_selected at 2131953255 and checked at 2131952094 are unrelated
   * numbers. A boolean cannot become one of them by arithmetic; choose with a conditional such as
   * flag ? selected : not_selected.
   */
  public static final int selected = 2131953689;

  public static final int seventyTwoHours_banner_example_description = 2131953768;

  public static final int seventyTwoHours_banner_example_title = 2131953769;

  public static final int seventyTwoHours_description = 2131953770;

  public static final int sign_in = 2131953781;

  public static final int snackbar_pane_title = 2131953803;

  public static final int social_connection_badge = 2131953804;

  /**
   * social_playbook_ sorts ahead of evvetra_ because '_' (0x5F) precedes 'p' (0x70). That
   * is why this single field sits apart from the evvetra_ run that follows. Its value,
   * 2131953805, is two below the next one, 2131953807.
   */
  public static final int social_playbook_create_post_span = 2131953805;

  /**
   * This entry opens the evvetra_ run at 2131953807. It sorts before the evvetra_activity_ entries
   * because, at the fifth letter of the second word, 't' (0x74) precedes 'v' (0x76).
   */
  public static final int evvetra_actitity_comment = 2131953807;

  public static final int evvetra_activity_comment_verb = 2131953808;

  public static final int evvetra_activity_comments_verb = 2131953809;

  public static final int evvetra_activity_empty_subtitle = 2131953810;

  public static final int evvetra_activity_empty_title = 2131953811;

  public static final int evvetra_activity_error_subtitle = 2131953812;

  public static final int evvetra_activity_error_title = 2131953813;

  public static final int evvetra_activity_like_prefix = 2131953814;

  public static final int evvetra_activity_like_verb = 2131953815;

  public static final int evvetra_activity_many_comments_prefix = 2131953816;

  public static final int evvetra_activity_newcomments = 2131953817;

  public static final int evvetra_activity_possessive = 2131953818;

  public static final int evvetra_activity_post = 2131953819;

  public static final int evvetra_activity_refresh_cta = 2131953820;

  public static final int evvetra_activity_title = 2131953821;

  public static final int evvetra_ban_duration = 2131953822;

  public static final int evvetra_ban_duration_default = 2131953823;

  public static final int evvetra_cancel_post_message = 2131953824;

  public static final int evvetra_cancel_post_negative_cta = 2131953825;

  public static final int evvetra_cancel_post_positive_cta = 2131953826;

  public static final int evvetra_cancel_post_title = 2131953827;

  public static final int evvetra_comment_reported = 2131953828;

  public static final int evvetra_community_guidelines_cta = 2131953829;

  public static final int evvetra_create_post_add_photo = 2131953830;

  public static final int evvetra_create_post_cta = 2131953831;

  public static final int evvetra_create_post_group_sheet_title = 2131953832;

  public static final int evvetra_create_post_guidelines = 2131953833;

  public static final int evvetra_create_post_max_char_limit_toast = 2131953834;

  public static final int evvetra_create_post_text_field_hint = 2131953835;

  public static final int evvetra_create_post_title = 2131953836;

  public static final int evvetra_creating_post = 2131953837;

  /**
   * The evvetra_ time-unit names are spread through the run by spelling, not by size: days
   * 2131953838, hours 2131953881, minutes 2131953899, months 2131953900, now 2131953902, seconds
   * 2131953935, weeks 2131953940, years 2131953941. Picking a unit needs an explicit mapping,
   * since seconds is numerically above hours and minutes sits next to months.
   */
  public static final int evvetra_days = 2131953838;

  public static final int evvetra_default_group = 2131953839;

  public static final int evvetra_default_group_name = 2131953840;

  public static final int evvetra_discover_groups_feed_text = 2131953841;

  public static final int evvetra_discover_groups_tab_discover_groups = 2131953842;

  public static final int evvetra_discover_groups_tab_my_group = 2131953843;

  public static final int evvetra_discover_groups_tab_no_discover_groups = 2131953844;

  public static final int evvetra_footer_refresh_cta = 2131953845;

  public static final int evvetra_footer_refresh_title = 2131953846;

  public static final int evvetra_group_members = 2131953847;

  public static final int evvetra_group_trending = 2131953848;

  public static final int evvetra_guidelines_cta = 2131953849;

  /**
   * Each evvetra_guidelines_item_n, for n from 1 to 7, equals 2131953850 + 2(n − 1), and its _span
   * entry is one more. For n = 4 that gives 2131953856 and 2131953857; for n = 7 it gives
   * 2131953862 and 2131953863. The pattern comes from name order, and no code here relies on it or
   * enforces it, so refer to each field by name.
   */
  public static final int evvetra_guidelines_item_1 = 2131953850;

  public static final int evvetra_guidelines_item_1_span = 2131953851;

  public static final int evvetra_guidelines_item_2 = 2131953852;

  public static final int evvetra_guidelines_item_2_span = 2131953853;

  public static final int evvetra_guidelines_item_3 = 2131953854;

  public static final int evvetra_guidelines_item_3_span = 2131953855;

  public static final int evvetra_guidelines_item_4 = 2131953856;

  public static final int evvetra_guidelines_item_4_span = 2131953857;

  public static final int evvetra_guidelines_item_5 = 2131953858;

  public static final int evvetra_guidelines_item_5_span = 2131953859;

  public static final int evvetra_guidelines_item_6 = 2131953860;

  public static final int evvetra_guidelines_item_6_span = 2131953861;

  public static final int evvetra_guidelines_item_7 = 2131953862;

  public static final int evvetra_guidelines_item_7_span = 2131953863;

  public static final int evvetra_guidelines_subtitle = 2131953864;

  public static final int evvetra_guidelines_subtitle_bold_span = 2131953865;

  public static final int evvetra_guidelines_title = 2131953866;

  public static final int evvetra_home_empty_cta_text = 2131953867;

  public static final int evvetra_home_empty_subtitle = 2131953868;

  public static final int evvetra_home_empty_title = 2131953869;

  public static final int evvetra_home_error_cta_text = 2131953870;

  public static final int evvetra_home_error_subtitle = 2131953871;

  public static final int evvetra_home_error_title = 2131953872;

  public static final int evvetra_home_post_feed_text = 2131953873;

  public static final int evvetra_home_post_in = 2131953874;

  public static final int evvetra_home_post_like_text = 2131953875;

  public static final int evvetra_home_post_like_toast = 2131953876;

  public static final int evvetra_home_post_liked_text = 2131953877;

  public static final int evvetra_home_post_location = 2131953878;

  public static final int evvetra_home_post_send_dm_text = 2131953879;

  public static final int evvetra_home_post_send_dm_toast = 2131953880;

  public static final int evvetra_hours = 2131953881;

  public static final int evvetra_intro_interstitial_description = 2131953882;

  public static final int evvetra_intro_interstitial_description_bold_text = 2131953883;

  public static final int evvetra_intro_interstitial_dismiss_cta = 2131953884;

  public static final int evvetra_intro_interstitial_initiate_social_playbook_onboarding_cta = 2131953885;

  public static final int evvetra_intro_interstitial_subtitle = 2131953886;

  public static final int evvetra_intro_interstitial_title = 2131953887;

  public static final int evvetra_join_communities_cta = 2131953888;

  public static final int evvetra_join_communities_join = 2131953889;

  public static final int evvetra_join_communities_joined = 2131953890;

  public static final int evvetra_join_communities_new = 2131953891;

  public static final int evvetra_join_communities_skip = 2131953892;

  public static final int evvetra_join_communities_subhead = 2131953893;

  public static final int evvetra_join_communities_title = 2131953894;

  public static final int evvetra_join_this_group = 2131953895;

  public static final int evvetra_joined_group_toast = 2131953896;

  public static final int evvetra_leave_this_group = 2131953897;

  public static final int evvetra_local_post_feed_text = 2131953898;

  public static final int evvetra_minutes = 2131953899;

  public static final int evvetra_months = 2131953900;

  /**
   * 2131953901 is skipped between evvetra_months at 2131953900 and this field. It is the
   * only hole in the evvetra_ run from 2131953807 to 2131953941.
   */
  public static final int evvetra_now = 2131953902;

  public static final int evvetra_onboarding_welcome_community = 2131953903;

  public static final int evvetra_onboarding_welcome_find = 2131953904;

  public static final int evvetra_onboarding_welcome_on = 2131953905;

  public static final int evvetra_onboarding_welcome_subhead = 2131953906;

  /**
   * The permanent ban entries take 2131953907 to 2131953910, the temporary ban pair is at
   * 2131953936 and 2131953937, and evvetra_ban_duration with its _default is at 2131953822 and
   * 2131953823. The three groups sit apart because ban_, permanent_ and temp_ sort apart.
   */
  public static final int evvetra_permanent_ban_description = 2131953907;

  public static final int evvetra_permanent_ban_link = 2131953908;

  public static final int evvetra_permanent_ban_link_text = 2131953909;

  public static final int evvetra_permanent_ban_title = 2131953910;

  public static final int evvetra_post_block_user = 2131953911;

  public static final int evvetra_post_cancel_cta = 2131953912;

  public static final int evvetra_post_comment_deleted_toast = 2131953913;

  public static final int evvetra_post_comment_max_char_limit_toast = 2131953914;

  public static final int evvetra_post_comment_posted_toast = 2131953915;

  public static final int evvetra_post_created_toast = 2131953916;

  public static final int evvetra_post_delete_comment = 2131953917;

  public static final int evvetra_post_delete_cta = 2131953918;

  public static final int evvetra_post_delete_post = 2131953919;

  public static final int evvetra_post_delete_subtitle = 2131953920;

  public static final int evvetra_post_delete_title = 2131953921;

  public static final int evvetra_post_deleted_toast = 2131953922;

  public static final int evvetra_post_empty_comment_subtitle = 2131953923;

  public static final int evvetra_post_empty_comment_title = 2131953924;

  public static final int evvetra_post_input_cta_text = 2131953925;

  public static final int evvetra_post_input_hint = 2131953926;

  public static final int evvetra_post_is_live = 2131953927;

  public static final int evvetra_post_reported = 2131953928;

  /**
   * read_less at 2131953929 and read_more at 2131953930 are neighbours, like join_communities_join
   * and _joined at 2131953889 and 2131953890. A toggle should still select each by name: read_less
   * + 1 gives read_more only while no other name sorts between them.
   */
  public static final int evvetra_read_less = 2131953929;

  public static final int evvetra_read_more = 2131953930;

  public static final int evvetra_report_comment_title = 2131953931;

  public static final int evvetra_report_cta = 2131953932;

  public static final int evvetra_report_description = 2131953933;

  public static final int evvetra_report_post_title = 2131953934;

  public static final int evvetra_seconds = 2131953935;

  public static final int evvetra_temp_ban_description = 2131953936;

  public static final int evvetra_temp_ban_title = 2131953937;

  public static final int evvetra_terms_of_service_cta = 2131953938;

  public static final int evvetra_terms_of_service_link = 2131953939;

  public static final int evvetra_weeks = 2131953940;

  public static final int evvetra_years = 2131953941;

  /**
   * state_empty, state_off and state_on are consecutive, 2131953964 to 2131953966, with off below
   * on only because 'f' sorts before 'n'. An expression like state_off + (flag ? 1 : 0) depends on
   * that accident of spelling.
   */
  public static final int state_empty = 2131953964;

  public static final int state_off = 2131953965;

  public static final int state_on = 2131953966;

  public static final int status_bar_notification_info_overflow = 2131953967;

  public static final int submit = 2131954017;

  public static final int subscription_benefit_get_boost = 2131954018;

  public static final int subscription_benefit_see_upgraded = 2131954019;

  public static final int subscription_benefit_unlimited_rewinds = 2131954020;

  public static final int subscription_benefit_view_read = 2131954021;

  public static final int subscription_benefit_weekly_super_like = 2131954022;

  public static final int subscription_buy_now_for = 2131954023;

  public static final int subscription_carousel_reveal_likes = 2131954039;

  public static final int subscription_carousel_see_viewed_profile = 2131954040;

  public static final int subscription_carousel_unlimited_messages = 2131954041;

  public static final int subscription_confirmation_subtitle = 2131954042;

  public static final int subscription_confirmation_title = 2131954043;

  public static final int subscription_discount_badge_best_value = 2131954044;

  public static final int subscription_discount_badge_save = 2131954045;

  public static final int subscription_discount_footer_note = 2131954046;

  public static final int subscription_discount_message = 2131954047;

  /**
   * For each unit, the _multi entry is one below its _single entry: day 2131954049/2131954050,
   * hour 2131954051/2131954052, minute 2131954053/2131954054, month 2131954055/2131954056, second
   * 2131954057/2131954058, week 2131954062/2131954063, year 2131954064/2131954065. The suffix_
   * pair and undefined sort between second_ and week_, at 2131954059 to 2131954061, which breaks
   * any fixed stride across units. For example, week_multi is 2131954062, not second_single plus
   * two.
   */
  public static final int subscription_duration_day_multi = 2131954049;

  public static final int subscription_duration_day_single = 2131954050;

  public static final int subscription_duration_hour_multi = 2131954051;

  public static final int subscription_duration_hour_single = 2131954052;

  public static final int subscription_duration_minute_multi = 2131954053;

  public static final int subscription_duration_minute_single = 2131954054;

  public static final int subscription_duration_month_multi = 2131954055;

  public static final int subscription_duration_month_single = 2131954056;

  public static final int subscription_duration_second_multi = 2131954057;

  public static final int subscription_duration_second_single = 2131954058;

  public static final int subscription_duration_suffix_months = 2131954059;

  public static final int subscription_duration_suffix_weeks = 2131954060;

  public static final int subscription_duration_undefined = 2131954061;

  public static final int subscription_duration_week_multi = 2131954062;

  public static final int subscription_duration_week_single = 2131954063;

  public static final int subscription_duration_year_multi = 2131954064;

  public static final int subscription_duration_year_single = 2131954065;

  /**
   * The four footer_terms entries fill 2131954067 to 2131954070. The discounted variant and its
   * bold span sit between the plain entry and the plain span because _discounted sorts before
   * _span.
   */
  public static final int subscription_footer_terms = 2131954067;

  public static final int subscription_footer_terms_discounted = 2131954068;

  public static final int subscription_footer_terms_discounted_bold_span = 2131954069;

  public static final int subscription_footer_terms_span = 2131954070;

  public static final int subscription_label_premium = 2131954071;

  public static final int subscription_label_standard = 2131954072;

  public static final int subscription_label_standard_full_price = 2131954073;

  /**
   * galteRex_ comes before super_likes_ for the same reason: 'L' (0x4C) sorts before '_' (0x5F).
   * The values 2131954086 and 2131954087 here are below 2131954101, where super_likes_ starts.
   */
  public static final int galteRex_banner_example_title = 2131954086;

  public static final int galteRex_description = 2131954087;

  /**
   * super_likes_ runs from 2131954101 to 2131954107 without a break, then title and title_out at
   * 2131954115 and 2131954116, then user_benefit_crowd and _invite at 2131954118 and 2131954119.
   * default_benefit_ has crowd, invite and priority, while user_benefit_ has only crowd and
   * invite, so priority has no user_ counterpart when mapping one set to the other.
   */
  public static final int super_likes_confirmation_default_body = 2131954101;

  public static final int super_likes_confirmation_title = 2131954102;

  public static final int super_likes_confirmation_user_body = 2131954103;

  public static final int super_likes_default_benefit_crowd = 2131954104;

  public static final int super_likes_default_benefit_invite = 2131954105;

  public static final int super_likes_default_benefit_priority = 2131954106;

  public static final int super_likes_feature_name = 2131954107;

  public static final int super_likes_title = 2131954115;

  public static final int super_likes_title_out = 2131954116;

  public static final int super_likes_user_benefit_crowd = 2131954118;

  public static final int super_likes_user_benefit_invite = 2131954119;

  public static final int switch_role = 2131954135;

  /**
   * The swly_ values are sparse: 2131954142, 2131954152, 2131954178, 2131954179, 2131954186,
   * 2131954189, 2131954192, 2131954193, 2131954203. swly_he_likes_you and swly_she_likes_you are
   * 13 apart, at 2131954179 and 2131954192, so choosing between them takes a conditional, not an
   * offset.
   */
  public static final int swly_alc_feature_name = 2131954142;

  public static final int swly_close = 2131954152;

  public static final int swly_go_to_matches = 2131954178;

  public static final int swly_he_likes_you = 2131954179;

  public static final int swly_pager_indicator = 2131954186;

  public static final int swly_see_all_your_likes = 2131954189;

  public static final int swly_she_likes_you = 2131954192;

  public static final int swly_tap_below = 2131954193;

  public static final int swly_want_to_see_more = 2131954203;

  public static final int tab = 2131954204;

  public static final int template_percent = 2131954210;

  /**
   * The text_ group holds nine consecutive values, 2131954219 to 2131954227. text_retrieve_email
   * and its _error variant are neighbours at 2131954224 and 2131954225.
   */
  public static final int text_continue = 2131954219;

  public static final int text_cta = 2131954220;

  public static final int text_help = 2131954221;

  public static final int text_join = 2131954222;

  public static final int text_ok = 2131954223;

  public static final int text_retrieve_email = 2131954224;

  public static final int text_retrieve_email_error = 2131954225;

  public static final int text_subtitle = 2131954226;

  public static final int text_title = 2131954227;

  public static final int tips_banner_example_title = 2131954233;

  public static final int tips_description = 2131954234;

  public static final int toggle_label_communication_type_email = 2131954236;

  public static final int toggle_label_communication_type_inapp = 2131954237;

  public static final int toggle_label_communication_type_push = 2131954238;

  public static final int tooltip_description = 2131954246;

  public static final int tooltip_label = 2131954247;

  public static final int topPicks_banner_example_title = 2131954248;

  public static final int topPicks_description = 2131954249;

  /**
   * The txt_ entries run unbroken from 2131954254 to 2131954267. Names carrying _v2 are placed
   * purely by spelling, so txt_what_you_can_do_line1_v2 at 2131954265 is directly followed by
   * txt_what_you_can_do_line2 at 2131954266.
   */
  public static final int txt_anyone_false_location = 2131954254;

  public static final int txt_anyone_requests_money = 2131954255;

  public static final int txt_anyone_sells_merchandise = 2131954256;

  public static final int txt_email = 2131954257;

  public static final int txt_password = 2131954258;

  public static final int txt_profile_doesnt_addup = 2131954259;

  public static final int txt_someone_offers_jobs = 2131954260;

  public static final int txt_terms_of_use_disclaimer = 2131954261;

  public static final int txt_tip = 2131954262;

  public static final int txt_what_happens_next_v2 = 2131954263;

  public static final int txt_what_we_will_do_v2 = 2131954264;

  public static final int txt_what_you_can_do_line1_v2 = 2131954265;

  public static final int txt_what_you_can_do_line2 = 2131954266;

  public static final int txt_when_to_report_a_concern = 2131954267;

  public static final int user_blocked_toast_message = 2131954292;

  /**
   * In the utp_ run, 2131954295 to 2131954314, every _bold_part entry is one above its base entry:
   * monthly_boost_benefit 2131954298/2131954299, read_receipts_benefit 2131954302/2131954303,
   * rewind_benefit 2131954304/2131954305, subheading 2131954308/2131954309, super_like_benefit
   * 2131954310/2131954311.
   */
  public static final int utp_confirmation_subtitle = 2131954295;

  public static final int utp_confirmation_title = 2131954296;

  public static final int utp_ineligible_error = 2131954297;

  public static final int utp_monthly_boost_benefit = 2131954298;

  public static final int utp_monthly_boost_benefit_bold_part = 2131954299;

  public static final int utp_more_amount_text = 2131954300;

  public static final int utp_price_and_month_duration = 2131954301;

  public static final int utp_read_receipts_benefit = 2131954302;

  public static final int utp_read_receipts_benefit_bold_part = 2131954303;

  public static final int utp_rewind_benefit = 2131954304;

  public static final int utp_rewind_benefit_bold_part = 2131954305;

  public static final int utp_rewind_subheading = 2131954306;

  public static final int utp_rewind_title = 2131954307;

  public static final int utp_subheading = 2131954308;

  public static final int utp_subheading_bold_part = 2131954309;

  public static final int utp_super_like_benefit = 2131954310;

  public static final int utp_super_like_benefit_bold_part = 2131954311;

  public static final int utp_title = 2131954312;

  public static final int utp_upgrade_more_title = 2131954313;

  public static final int utp_upgrade_save_title = 2131954314;

  public static final int version_prefix = 2131954334;

  /**
   * This field holds the highest value, 2131954359. The constants span 2633 numbers from
   * Learn_More's 2131951726 but number only 574 fields, and the top value is 15529288 below
   * Integer.MAX_VALUE, so every field is a positive int.
   */
  public static final int you_are_receiving_emails_at = 2131954359;

  /**
   * This empty private constructor is the only constructor, so code outside the class cannot write
   * new StringResources(), and nothing inside calls it. The fields are static and are read through
   * the class name.
   */
  private StringResources() {
  }
}
