/*
 * Maps each drawable resource name to an integer ID under the shared 0x7f07 prefix. An ID becomes
 * a Drawable only through a Resources lookup, so holding one loads no image. Values rise with the
 * names in ASCII order.
 */
package com.cyratia.tanjuhui;

public final class R$drawable {
  /**
   * 0x7f070057 reads as package 0x7f, type byte 0x07 and entry 0x0057, which is 87.
   */
  public static final int ad_view_timer_bg=0x7f070057;

  public static final int ad_view_timer_close=0x7f070058;

  public static final int bg_popupwindow_top=0x7f07007e;

  public static final int btn_common_radio_click=0x7f070085;

  public static final int btn_common_radio_click2=0x7f070086;

  public static final int btn_common_radio_notclicked=0x7f070087;

  public static final int btn_common_radio_notclicked2=0x7f070088;

  public static final int button_selector_on=0x7f070090;

  public static final int button_selector_them=0x7f070091;

  public static final int button_selector_un=0x7f070092;

  public static final int check_box=0x7f070093;

  public static final int check_box2=0x7f070094;

  public static final int common_close_white_5dp=0x7f070096;

  public static final int common_dialog_bg=0x7f070097;

  public static final int dialog_close=0x7f0700a1;

  public static final int dialog_notice=0x7f0700a2;

  public static final int divider=0x7f0700a3;

  public static final int divider_t_10=0x7f0700a4;

  public static final int gradient_d6=0x7f0700c4;

  public static final int home_bg=0x7f0700d5;

  public static final int ic_app_launcher=0x7f0700d6;

  public static final int ic_g_e=0x7f0700d9;

  public static final int ic_launcher_background=0x7f0700dc;

  public static final int ic_launcher_foreground=0x7f0700dd;

  public static final int ic_log_launcher=0x7f0700de;

  public static final int icon_me_numberoftasks=0x7f0700e9;

  public static final int icon_me_numberoftasks1=0x7f0700ea;

  /**
   * Drawable IDs go to ContextCompat.getDrawable, setImageResource or setBackgroundResource. The
   * int itself is neither a pixel count nor a color.
   */
  public static final int progress_bg=0x7f070307;

  public static final int progress_style=0x7f070308;

  public static final int ps_image_placeholder=0x7f070335;

  public static final int round_edge_12dp=0x7f070346;

  public static final int shape_app_update_bg=0x7f07034a;

  public static final int shape_app_update_btn=0x7f07034b;

  public static final int shape_app_update_btn_exit=0x7f07034c;

  public static final int shape_arc_099447_4=0x7f07034d;

  public static final int shape_arc_white_12=0x7f07034e;

  public static final int shape_arc_white_24=0x7f07034f;

  public static final int shape_arc_white_9=0x7f070350;

  public static final int shape_dp_bg=0x7f070351;

  public static final int sp_1=0x7f07036a;

  public static final int sp_bg_fc6b3b_2=0x7f07036b;

  public static final int sp_bg_white_13=0x7f07036c;

  public static final int sp_bg_white_9=0x7f07036d;

  public static final int sp_c_l=0x7f07036e;

  public static final int sp_c_p_bg=0x7f07036f;

  public static final int sp_f9cc40_b_r_24=0x7f070370;

  public static final int sp_fc2=0x7f070371;

  public static final int sp_long_one=0x7f070372;

  public static final int sp_long_one_un=0x7f070373;

  public static final int sp_them_b_r_2=0x7f070374;

  public static final int sp_them_b_r_24=0x7f070375;

  public static final int sp_them_b_r_6=0x7f070376;

  public static final int sp_them_b_r_9=0x7f070377;

  public static final int sp_them_b_r_frame_24=0x7f070378;

  public static final int sp_them_l_r=0x7f070379;

  public static final int sp_them_l_r_6=0x7f07037a;

  public static final int sp_them_l_r_9=0x7f07037b;

  public static final int sp_top_r18=0x7f07037c;

  public static final int sp_top_r18_bg=0x7f07037d;

  public static final int sp_white_50=0x7f07037e;

  public static final int sp_white_8=0x7f07037f;

  public static final int sp_white_border_50=0x7f070380;

  /**
   * splash sorts after sp_white_border_50 because the underscore (95) comes before l (108). That
   * puts it at 0x7f070381, directly after 0x7f070380.
   */
  public static final int splash=0x7f070381;

  public static final int task_progress_drawable=0x7f070382;

  public static final int travel_progress_drawable=0x7f0703da;

  /**
   * The three verification_edit_bg entries are consecutive, from 0x7f070401 to 0x7f070403, in the
   * order left_normal, normal, right_normal.
   */
  public static final int verification_edit_bg_left_normal=0x7f070401;

  public static final int verification_edit_bg_normal=0x7f070402;

  public static final int verification_edit_bg_right_normal=0x7f070403;

  /**
   * The private constructor blocks instantiation, so the class only holds its static constants.
   */
  private R$drawable() {}
}
