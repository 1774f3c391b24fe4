/*
 * Holds Android drawable resource ids as int fields, so code can refer to images by field name
 * instead of by number. Most ids are literal values. A few blank finals get their values in the
 * static block at the end, and a handful mirror the same-named fields of the app's R.drawable
 * class. The class has no state beyond these finals and cannot be instantiated.
 */
package app.resources;

public final class DrawableIds {
  /**
   * Private and empty, so the class is used only through its static fields.
   */
  private DrawableIds() {
  }

  /**
   * A static final int with a literal initializer is a compile-time constant. javac copies the
   * value into every class that reads it, so changing a number here only reaches callers after
   * they are recompiled. Such fields can also serve as switch case labels.
   */
  public static final int common_full_open_on_phone = 2131231069;

  public static final int common_google_signin_btn_icon_dark = 2131231070;

  public static final int common_google_signin_btn_icon_dark_focused = 2131231071;

  public static final int common_google_signin_btn_icon_dark_normal = 2131231072;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231073;

  public static final int common_google_signin_btn_icon_disabled = 2131231074;

  public static final int common_google_signin_btn_icon_light = 2131231075;

  public static final int common_google_signin_btn_icon_light_focused = 2131231076;

  public static final int common_google_signin_btn_icon_light_normal = 2131231077;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131231078;

  public static final int common_google_signin_btn_text_dark = 2131231079;

  public static final int common_google_signin_btn_text_dark_focused = 2131231080;

  public static final int common_google_signin_btn_text_dark_normal = 2131231081;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131231082;

  public static final int common_google_signin_btn_text_disabled = 2131231083;

  public static final int common_google_signin_btn_text_light = 2131231084;

  public static final int common_google_signin_btn_text_light_focused = 2131231085;

  public static final int common_google_signin_btn_text_light_normal = 2131231086;

  public static final int common_google_signin_btn_text_light_normal_background = 2131231087;

  public static final int googleg_disabled_color_18 = 2131231255;

  public static final int googleg_standard_color_18 = 2131231256;

  public static final int ic_activity_bell = 2131231268;

  public static final int ic_activity_comment = 2131231269;

  public static final int ic_activity_has_new_comments = 2131231270;

  public static final int ic_activity_like_comment = 2131231271;

  public static final int ic_activity_like_post = 2131231272;

  /**
   * Declared without a value, so Java requires this blank final to be assigned exactly once in the
   * static block below, or the class fails to compile. Because it is not a constant, other classes
   * read it at run time, which first triggers initialization of this class.
   */
  public static final int ic_add_photo_icon;

  public static final int ic_arrow_left = 2131231287;

  /**
   * Like ic_add_photo_icon, this id is filled in by the static block, so any new blank final added
   * here needs a matching assignment there.
   */
  public static final int ic_arrow_right;

  public static final int ic_avatar_round_shadow = 2131231290;

  public static final int ic_boost_outline = 2131231322;

  public static final int ic_call_answer = 2131231334;

  public static final int ic_call_answer_low = 2131231335;

  public static final int ic_call_answer_video = 2131231336;

  public static final int ic_call_answer_video_low = 2131231337;

  public static final int ic_call_decline = 2131231338;

  public static final int ic_call_decline_low = 2131231339;

  public static final int ic_card_amex = 2131231341;

  public static final int ic_card_discover = 2131231342;

  public static final int ic_card_generic = 2131231343;

  public static final int ic_card_mastercard = 2131231344;

  public static final int ic_card_visa = 2131231345;

  public static final int ic_caret_left;

  public static final int ic_caret_left_light;

  public static final int ic_caret_right = 2131231348;

  public static final int ic_check = 2131231350;

  public static final int ic_check_20dp = 2131231351;

  public static final int ic_comment_count = 2131231389;

  public static final int ic_connection_boost = 2131231390;

  public static final int ic_connection_social = 2131231393;

  public static final int ic_events = 2131231426;

  public static final int ic_expert = 2131231455;

  public static final int ic_fab_add = 2131231456;

  public static final int ic_free_airplane = 2131231470;

  public static final int ic_header_group_loading = 2131231490;

  public static final int ic_heart = 2131231491;

  public static final int ic_help = 2131231494;

  public static final int ic_like = 2131231511;

  public static final int ic_like_count = 2131231514;

  public static final int ic_liked_count = 2131231517;

  public static final int ic_likes = 2131231518;

  public static final int ic_match_group = 2131231530;

  public static final int ic_meet = 2131231531;

  /**
   * Assigned in the static block. Code that switches on drawable ids must compare this one with if
   * statements instead, since a case label needs a constant expression.
   */
  public static final int ic_nophoto;

  public static final int ic_nophoto_for_cards = 2131231578;

  public static final int ic_options = 2131231592;

  public static final int ic_options_light;

  public static final int ic_pass = 2131231597;

  public static final int ic_post_dm_user;

  public static final int ic_post_like_user;

  public static final int ic_privacy_preference = 2131231626;

  public static final int ic_privacy_preference_shield = 2131231627;

  public static final int ic_private_mode_rate_card = 2131231628;

  public static final int ic_rff_rate_card = 2131231680;

  public static final int ic_safety_center = 2131231683;

  public static final int ic_select_caret = 2131231692;

  public static final int ic_select_standard_default = 2131231693;

  public static final int ic_select_standard_dropdown = 2131231694;

  public static final int ic_smallcheck = 2131231702;

  public static final int ic_social_like = 2131231704;

  public static final int ic_star = 2131231713;

  public static final int ic_toppick = 2131231773;

  public static final int ic_upgrade = 2131231777;

  public static final int ic_x_dark = 2131231832;

  public static final int ic_x_light = 2131231833;

  public static final int illu_swly_card_left = 2131231838;

  public static final int illu_swly_card_middle = 2131231839;

  public static final int illu_swly_card_right = 2131231840;

  public static final int illu_swly_ending_card = 2131231841;

  public static final int img_dislike_overlay = 2131231842;

  public static final int img_like_overlay = 2131231843;

  public static final int notification_action_background = 2131231970;

  public static final int notification_bg = 2131231971;

  public static final int notification_bg_low = 2131231972;

  public static final int notification_bg_low_normal = 2131231973;

  public static final int notification_bg_low_pressed = 2131231974;

  public static final int notification_bg_normal = 2131231975;

  public static final int notification_bg_normal_pressed = 2131231976;

  public static final int notification_icon_background = 2131231977;

  public static final int notification_oversize_large_icon_bg = 2131231978;

  public static final int notification_template_icon_bg = 2131231979;

  public static final int notification_template_icon_low_bg = 2131231980;

  public static final int notification_tile_bg = 2131231981;

  public static final int notify_panel_notification_icon_bg = 2131231982;

  public static final int preview_media = 2131232057;

  public static final int silhouette_female = 2131232108;

  public static final int silhouette_male = 2131232109;

  /**
   * Filled in by the last assignment of the static block. Removing that assignment breaks
   * compilation, because a blank static final must be definitely assigned.
   */
  public static final int evvetra_intro_interstitial_header;

  // The mini profile's action button (ProfileActionButton), linked with the app's resources.
  public static final int ic_kick = com.aa.swipe.R.drawable.ic_kick;

  /**
   * Takes its value from the R.drawable field of the same name, so it always equals that field.
   * Whether it counts as a compile-time constant depends on how that field is declared.
   */
  public static final int ic_report = com.aa.swipe.R.drawable.ic_report;

  /**
   * Same pattern: the id mirrors R.drawable.sns_mini_profile_admin_btn_bg rather than carrying its
   * own number, so renaming that resource needs a change here too.
   */
  public static final int sns_mini_profile_admin_btn_bg = com.aa.swipe.R.drawable.sns_mini_profile_admin_btn_bg;

  public static final int sns_ic_mini_profile_admin = com.aa.swipe.R.drawable.sns_ic_mini_profile_admin;

  // The top fans rows' photo placeholder (FansAdapter).
  public static final int sns_ic_default_profile_50 = com.aa.swipe.R.drawable.sns_ic_default_profile_50;

  // The broadcast's viewer rows (ViewerAdapter): the mod bot's photo and the following filter's toggle.
  public static final int sns_ic_modbot = com.aa.swipe.R.drawable.sns_ic_modbot;

  /**
   * Static initializers run in textual order, so this runs before the static block below. That
   * order does not matter here, since no initializer reads another field of this class.
   */
  public static final int sns_list_follow_toggle = com.aa.swipe.R.drawable.sns_list_follow_toggle;

  // Assigned at class initialization, so these ids are not compile-time constants.
  static {
    // Each assignment is the single write its blank final allows; a second assignment to the same
    // field would be a compile error.
    ic_add_photo_icon = 2131231275;
    ic_arrow_right = 2131231288;
    ic_caret_left = 2131231346;
    ic_caret_left_light = 2131231347;
    ic_nophoto = 2131231577;
    ic_options_light = 2131231593;
    ic_post_dm_user = 2131231619;
    ic_post_like_user = 2131231620;
    evvetra_intro_interstitial_header = 2131232113;
  }
}
