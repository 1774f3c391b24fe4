/*
 * Holds int constants, one per name, in a class that cannot be instantiated. Most are assigned
 * inline as compile-time constants, and three are assigned in the static initializer instead. The
 * inline values rise in declaration order, which is the names sorted by character code. They have
 * gaps, so no value can be worked out from another.
 */
package com.aa.swipe.cropper;

public final class ResourceIds {
  /**
   * Blank final, so its value comes only from the static block; other classes read it at run time
   * instead of copying a constant, and it cannot serve as a switch case label.
   */
  public static final int CropOverlayView;

  public static final int CropProgressBar;

  public static final int ImageView_image;

  /**
   * From here to accessibility_custom_action_9 the values are consecutive, 2131361845 through
   * 2131361877, one per name.
   */
  public static final int accessibility_action_clickable_span = 2131361845;

  public static final int accessibility_custom_action_0 = 2131361846;

  public static final int accessibility_custom_action_1 = 2131361847;

  /**
   * The names sort as strings, so _10 through _19 come before _2: _0 is 2131361846, _10 is
   * 2131361848 and _2 is 2131361858, so adding n to _0 does not give _n.
   */
  public static final int accessibility_custom_action_10 = 2131361848;

  public static final int accessibility_custom_action_11 = 2131361849;

  public static final int accessibility_custom_action_12 = 2131361850;

  public static final int accessibility_custom_action_13 = 2131361851;

  public static final int accessibility_custom_action_14 = 2131361852;

  public static final int accessibility_custom_action_15 = 2131361853;

  public static final int accessibility_custom_action_16 = 2131361854;

  public static final int accessibility_custom_action_17 = 2131361855;

  public static final int accessibility_custom_action_18 = 2131361856;

  public static final int accessibility_custom_action_19 = 2131361857;

  public static final int accessibility_custom_action_2 = 2131361858;

  public static final int accessibility_custom_action_20 = 2131361859;

  public static final int accessibility_custom_action_21 = 2131361860;

  public static final int accessibility_custom_action_22 = 2131361861;

  public static final int accessibility_custom_action_23 = 2131361862;

  public static final int accessibility_custom_action_24 = 2131361863;

  public static final int accessibility_custom_action_25 = 2131361864;

  public static final int accessibility_custom_action_26 = 2131361865;

  public static final int accessibility_custom_action_27 = 2131361866;

  public static final int accessibility_custom_action_28 = 2131361867;

  public static final int accessibility_custom_action_29 = 2131361868;

  public static final int accessibility_custom_action_3 = 2131361869;

  public static final int accessibility_custom_action_30 = 2131361870;

  public static final int accessibility_custom_action_31 = 2131361871;

  public static final int accessibility_custom_action_4 = 2131361872;

  public static final int accessibility_custom_action_5 = 2131361873;

  public static final int accessibility_custom_action_6 = 2131361874;

  public static final int accessibility_custom_action_7 = 2131361875;

  public static final int accessibility_custom_action_8 = 2131361876;

  public static final int accessibility_custom_action_9 = 2131361877;

  /**
   * The values jump here from 2131361877 to 2131361884; gaps like this recur, so the list is not a
   * dense range.
   */
  public static final int action_bar = 2131361884;

  public static final int action_bar_activity_content = 2131361885;

  public static final int action_bar_container = 2131361886;

  public static final int action_bar_root = 2131361887;

  /**
   * Another gap: action_bar_root is 2131361887 and this is 2131361889, with nothing declared for
   * 2131361888.
   */
  public static final int action_bar_spinner = 2131361889;

  public static final int action_bar_subtitle = 2131361890;

  public static final int action_bar_title = 2131361891;

  public static final int action_container = 2131361892;

  public static final int action_context_bar = 2131361893;

  public static final int action_divider = 2131361894;

  public static final int action_image = 2131361895;

  public static final int action_menu_divider = 2131361896;

  public static final int action_menu_presenter = 2131361897;

  public static final int action_mode_bar = 2131361898;

  public static final int action_mode_bar_stub = 2131361899;

  public static final int action_mode_close_button = 2131361900;

  public static final int action_text = 2131361901;

  public static final int actions = 2131361902;

  public static final int activity_chooser_view_content = 2131361904;

  /**
   * The step from activity_chooser_view_content at 2131361904 to here is 17, the widest jump so
   * far.
   */
  public static final int add = 2131361921;

  public static final int alertTitle = 2131361944;

  public static final int async = 2131361971;

  public static final int blocking = 2131362018;

  public static final int buttonPanel = 2131362092;

  public static final int center = 2131362151;

  public static final int centerCrop = 2131362154;

  public static final int centerInside = 2131362155;

  public static final int checkbox = 2131362161;

  public static final int checked = 2131362162;

  public static final int chronometer = 2131362168;

  public static final int content = 2131362217;

  public static final int contentPanel = 2131362219;

  /**
   * cropImageView and crop_image_menu_crop are adjacent values, 2131362249 and 2131362250.
   */
  public static final int cropImageView = 2131362249;

  public static final int crop_image_menu_crop = 2131362250;

  public static final int custom = 2131362286;

  public static final int customPanel = 2131362288;

  public static final int dataBinding = 2131362291;

  public static final int decor_content_parent = 2131362305;

  public static final int default_activity_button = 2131362307;

  public static final int dialog_button = 2131362334;

  public static final int edit_query = 2131362398;

  public static final int edit_text_id = 2131362399;

  public static final int expand_activities_button = 2131362438;

  public static final int expanded_menu = 2131362441;

  public static final int fitCenter = 2131362476;

  public static final int forever = 2131362495;

  public static final int fragment_container_view_tag = 2131362497;

  public static final int group_divider = 2131362545;

  public static final int hide_ime_id = 2131362567;

  public static final int home = 2131362571;

  /**
   * The three flip constants run 2131362578 to 2131362580, then the rotate pair skips to
   * 2131362582 and 2131362583.
   */
  public static final int ic_flip_24 = 2131362578;

  public static final int ic_flip_24_horizontally = 2131362579;

  public static final int ic_flip_24_vertically = 2131362580;

  public static final int ic_rotate_left_24 = 2131362582;

  public static final int ic_rotate_right_24 = 2131362583;

  public static final int icon = 2131362586;

  public static final int icon_group = 2131362592;

  public static final int image = 2131362608;

  public static final int info = 2131362642;

  public static final int italic = 2131362671;

  /**
   * line1 and line3 are consecutive values, 2131362705 and 2131362706, because no line2 is
   * declared between them.
   */
  public static final int line1 = 2131362705;

  public static final int line3 = 2131362706;

  public static final int listMode = 2131362708;

  public static final int list_item = 2131362709;

  public static final int message = 2131362778;

  public static final int multiply = 2131362830;

  public static final int none = 2131362895;

  public static final int normal = 2131362896;

  public static final int notification_background = 2131362907;

  public static final int notification_main_column = 2131362909;

  public static final int notification_main_column_container = 2131362910;

  public static final int off = 2131362916;

  public static final int on = 2131362923;

  public static final int onAttachStateChangeListener = 2131362924;

  public static final int onDateChanged = 2131362925;

  public static final int onTouch = 2131362927;

  public static final int oval = 2131362955;

  public static final int parentPanel = 2131362969;

  public static final int progress_circular = 2131363078;

  public static final int progress_horizontal = 2131363080;

  public static final int radio = 2131363108;

  public static final int rectangle = 2131363144;

  public static final int rectangleHorizontalOnly = 2131363145;

  public static final int rectangleVerticalOnly = 2131363146;

  public static final int report_drawn = 2131363180;

  public static final int right_icon = 2131363208;

  public static final int right_side = 2131363209;

  public static final int screen = 2131363234;

  public static final int scrollIndicatorDown = 2131363240;

  public static final int scrollIndicatorUp = 2131363241;

  public static final int scrollView = 2131363242;

  public static final int search_badge = 2131363246;

  public static final int search_bar = 2131363247;

  public static final int search_button = 2131363249;

  public static final int search_close_btn = 2131363252;

  public static final int search_edit_frame = 2131363253;

  public static final int search_go_btn = 2131363254;

  public static final int search_mag_icon = 2131363257;

  public static final int search_plate = 2131363259;

  public static final int search_src_text = 2131363261;

  public static final int search_voice_btn = 2131363262;

  public static final int select_dialog_listview = 2131363275;

  public static final int shortcut = 2131363302;

  public static final int spacer = 2131363352;

  public static final int special_effects_controller_view_tag = 2131363353;

  public static final int split_action_bar = 2131363356;

  public static final int src_atop = 2131363367;

  public static final int src_in = 2131363368;

  public static final int src_over = 2131363369;

  public static final int submenuarrow = 2131363419;

  public static final int submit_area = 2131363420;

  public static final int tabMode = 2131363486;

  /**
   * The tag_ group runs 2131363488 through 2131363502 with no gaps, fifteen names in all.
   */
  public static final int tag_accessibility_actions = 2131363488;

  public static final int tag_accessibility_clickable_spans = 2131363489;

  public static final int tag_accessibility_heading = 2131363490;

  public static final int tag_accessibility_pane_title = 2131363491;

  public static final int tag_compat_insets_dispatch = 2131363492;

  public static final int tag_on_apply_window_listener = 2131363493;

  public static final int tag_on_receive_content_listener = 2131363494;

  public static final int tag_on_receive_content_mime_types = 2131363495;

  public static final int tag_screen_reader_focusable = 2131363496;

  public static final int tag_state_description = 2131363497;

  public static final int tag_system_bar_state_monitor = 2131363498;

  public static final int tag_transition_group = 2131363499;

  public static final int tag_unhandled_key_event_manager = 2131363500;

  public static final int tag_unhandled_key_listeners = 2131363501;

  public static final int tag_window_insets_animation_callback = 2131363502;

  public static final int text = 2131363511;

  public static final int text2 = 2131363512;

  public static final int textSpacerNoButtons = 2131363514;

  public static final int textSpacerNoTitle = 2131363515;

  public static final int textWatcher = 2131363523;

  public static final int time = 2131363545;

  public static final int title = 2131363547;

  public static final int titleDividerNoCustom = 2131363548;

  public static final int title_template = 2131363550;

  public static final int topPanel = 2131363570;

  public static final int unchecked = 2131363605;

  public static final int uniform = 2131363606;

  public static final int up = 2131363610;

  /**
   * The five view_tree_ constants are consecutive, 2131363662 to 2131363666, and the next value,
   * 2131363670, skips three numbers.
   */
  public static final int view_tree_disjoint_parent = 2131363662;

  public static final int view_tree_lifecycle_owner = 2131363663;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363664;

  public static final int view_tree_saved_state_registry_owner = 2131363665;

  public static final int view_tree_view_model_store_owner = 2131363666;

  public static final int visible_removing_fragment_view_tag = 2131363670;

  /**
   * Last and largest inline value; every inline value lies between 2131361845 and 2131363697.
   */
  public static final int wrap_content = 2131363697;

  static {
    // Runs once, when the class is initialized; these three values (2131361806, 2131361807 and
    // 2131361814) sit below every inline value.
    CropOverlayView = 2131361806;
    CropProgressBar = 2131361807;
    ImageView_image = 2131361814;
  }

  /**
   * Private and empty, so no instance can be made from outside and the members are used only
   * statically.
   */
  private ResourceIds() {
  }
}
