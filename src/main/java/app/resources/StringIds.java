/*
 * Holds Android string resource ids as int fields, so code can look up text by name. Most are
 * literal compile-time constants that javac inlines into callers. Two are blank finals set in the
 * static block, so their values are read at run time.
 */
package app.resources;

public final class StringIds {
  /**
   * Private, so the class is never instantiated and only acts as a holder of static ids.
   */
  private StringIds() {
  }

  /**
   * Changing this literal only reaches callers once they are recompiled, because the value is
   * inlined at their compile time.
   */
  public static final int addon_duration_months = 2131820544;

  public static final int addon_duration_weeks = 2131820545;

  public static final int boost_summary_likes = 2131820546;

  public static final int boost_summary_messages = 2131820547;

  public static final int boost_unit_name = 2131820548;

  public static final int consumable_purchase_label = 2131820549;

  public static final int default_unit_name = 2131820550;

  public static final int polaris_subscription_duration_months = 2131820579;

  public static final int polaris_subscription_duration_weeks = 2131820580;

  /**
   * Blank final: its only assignment is in the static block. It cannot be used as a switch case
   * label, because it is not a constant expression.
   */
  public static final int evvetra_create_post_members;

  public static final int evvetra_join_communities_members_count;

  public static final int subscription_billing_duration_months = 2131820583;

  public static final int subscription_billing_duration_months_no_total = 2131820584;

  public static final int subscription_billing_duration_weeks = 2131820585;

  public static final int subscription_billing_duration_weeks_no_total = 2131820586;

  public static final int subscription_days_left = 2131820587;

  public static final int subscription_duration_months = 2131820588;

  public static final int subscription_duration_weeks = 2131820589;

  public static final int subscription_hours_left = 2131820590;

  public static final int super_likes_purchase_confirmation_title = 2131820591;

  public static final int super_likes_unit_name = 2131820592;

  // Assigned at class initialization, so these ids are not compile-time constants.
  static {
    evvetra_create_post_members = 2131820581;
    evvetra_join_communities_members_count = 2131820582;
  }
}
