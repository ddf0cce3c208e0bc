/*
 * Holds integer IDs for custom attributes. Each is a compile-time constant, so it can serve as a
 * switch label. The shared 0x7f03 prefix marks these as this package's own attributes, not the
 * platform's.
 */
package com.cyratia.tanjuhui;

public final class R$attr {
  public static final int box=0x7f03008e;

  public static final int box_bg_focus=0x7f03009a;

  public static final int box_bg_left_focus=0x7f03009b;

  public static final int box_bg_left_normal=0x7f03009c;

  public static final int box_bg_normal=0x7f03009d;

  public static final int box_bg_right_focus=0x7f03009e;

  public static final int box_bg_right_normal=0x7f03009f;

  public static final int child_h_padding=0x7f0300d0;

  public static final int child_height=0x7f0300d1;

  public static final int child_v_padding=0x7f0300d2;

  public static final int child_width=0x7f0300d3;

  /**
   * This is separate from the platform inputType attribute, whose ID uses the 0x01 package prefix
   * instead of 0x7f. Lookups in the app namespace must use this constant.
   */
  public static final int inputType=0x7f030261;

  public static final int padding=0x7f0303f4;

  public static final int scrDrawableBottom=0x7f030445;

  public static final int scrDrawableHeight=0x7f030446;

  public static final int scrDrawableLeft=0x7f030447;

  public static final int scrDrawableRight=0x7f030448;

  public static final int scrDrawableTop=0x7f030449;

  public static final int scrDrawableWidth=0x7f03044a;

  private R$attr() {}
}
