/*
 * Maps each layout name to an integer resource ID under the shared 0x7f0b prefix. A layout is
 * inflated by passing its ID to setContentView or LayoutInflater.inflate. Values rise with the
 * names in ASCII order, so activity_, dialog_, fragment_ and item_ layouts each form a contiguous
 * run.
 */
package com.cyratia.tanjuhui;

public final class R$layout {
  /**
   * 0x7f0b001c splits into package 0x7f, type byte 0x0b and entry 0x001c, which is 28.
   */
  public static final int activity_about=0x7f0b001c;

  public static final int activity_account_cancellation=0x7f0b001d;

  public static final int activity_attestation=0x7f0b001e;

  public static final int activity_balance=0x7f0b001f;

  public static final int activity_c_travel=0x7f0b0020;

  public static final int activity_c_vote_details=0x7f0b0021;

  public static final int activity_cashier=0x7f0b0022;

  public static final int activity_change_password=0x7f0b0023;

  public static final int activity_in_task=0x7f0b0025;

  public static final int activity_invite_details=0x7f0b0026;

  public static final int activity_log_on=0x7f0b0027;

  public static final int activity_m_web=0x7f0b0028;

  /**
   * A layout ID names a whole XML tree, not a single view. View IDs in this package use the
   * separate 0x7f08 prefix.
   */
  public static final int activity_main=0x7f0b0029;

  public static final int activity_mission_hall=0x7f0b002a;

  public static final int activity_payment_results=0x7f0b002b;

  public static final int activity_points_details=0x7f0b002c;

  public static final int activity_property_details=0x7f0b002d;

  public static final int activity_setting=0x7f0b002e;

  public static final int activity_start_activity=0x7f0b002f;

  public static final int activity_transfer=0x7f0b0030;

  public static final int activity_user_edit=0x7f0b0031;

  public static final int activity_warehouse=0x7f0b0032;

  public static final int ad_timer=0x7f0b0033;

  /**
   * app_update_dialog (0x7f0b0034) sits right after ad_timer (0x7f0b0033) and before
   * banner_item_view (0x7f0b0036), following ASCII name order.
   */
  public static final int app_update_dialog=0x7f0b0034;

  public static final int banner_item_view=0x7f0b0036;

  public static final int confirm_dialog=0x7f0b0044;

  public static final int dialog_activity=0x7f0b0056;

  public static final int dialog_attestation_success=0x7f0b0057;

  public static final int dialog_c_travel_tips=0x7f0b0058;

  public static final int dialog_disclaimer=0x7f0b0059;

  public static final int dialog_edit=0x7f0b005a;

  public static final int dialog_list=0x7f0b005b;

  public static final int dialog_loading=0x7f0b005c;

  public static final int dialog_notice=0x7f0b005d;

  public static final int dialog_privacy_tip=0x7f0b005e;

  public static final int dialog_quota=0x7f0b005f;

  public static final int dialog_quota_task=0x7f0b0060;

  public static final int dialog_r_name=0x7f0b0061;

  public static final int dialog_r_p=0x7f0b0062;

  /**
   * dialog_tip and dialog_tips are separate layouts, 0x7f0b0063 and 0x7f0b0064. Dropping the
   * trailing s inflates the other one.
   */
  public static final int dialog_tip=0x7f0b0063;

  public static final int dialog_tips=0x7f0b0064;

  public static final int fragment_business=0x7f0b0076;

  public static final int fragment_daily_tasks=0x7f0b0077;

  public static final int fragment_home=0x7f0b0078;

  public static final int fragment_m_web=0x7f0b0079;

  public static final int fragment_quota_tasks=0x7f0b007a;

  public static final int fragment_redemption_task=0x7f0b007b;

  public static final int fragment_user=0x7f0b007c;

  public static final int fragment_value_added_tasks=0x7f0b007d;

  public static final int include_fan_ji_fen=0x7f0b008a;

  public static final int include_title=0x7f0b008b;

  public static final int include_title_transparent=0x7f0b008c;

  public static final int item_ad_game=0x7f0b008d;

  public static final int item_c_travel=0x7f0b008e;

  public static final int item_dialog_text=0x7f0b008f;

  public static final int item_fragment1=0x7f0b0090;

  public static final int item_in_task=0x7f0b0091;

  public static final int item_invite_details=0x7f0b0092;

  public static final int item_mission=0x7f0b0093;

  public static final int item_partition=0x7f0b0094;

  public static final int item_pei_c=0x7f0b0095;

  public static final int item_pei_e=0x7f0b0096;

  public static final int item_points_details=0x7f0b0097;

  public static final int item_view=0x7f0b0098;

  public static final int item_warehouse=0x7f0b0099;

  /**
   * pay_password_dialog has entry 0x1d6, which is 470, while item_warehouse just before it has
   * 0x99, which is 153. Values are not consecutive, so no layout ID should be computed from
   * another by arithmetic.
   */
  public static final int pay_password_dialog=0x7f0b01d6;

  public static final int reward_video_activity=0x7f0b01ed;

  public static final int share_dialog=0x7f0b01f1;

  public static final int task_progress=0x7f0b0203;

  /**
   * task_progress_item (0x7f0b0204) directly follows task_progress (0x7f0b0203), and
   * travel_progress_item likewise follows travel_progress.
   */
  public static final int task_progress_item=0x7f0b0204;

  public static final int travel_progress=0x7f0b0245;

  public static final int travel_progress_item=0x7f0b0246;

  public static final int view_tab_my=0x7f0b0253;

  /**
   * The private constructor blocks instantiation, so the class only holds its static constants.
   */
  private R$layout() {}
}
