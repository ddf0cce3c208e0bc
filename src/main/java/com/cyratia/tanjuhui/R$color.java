/*
 * Maps each color resource name to an integer ID under the shared 0x7f05 prefix. Values rise with
 * the names in ASCII order, so them2 (0x7f050363) comes before them_d (0x7f050365), because the
 * digit 2 has a lower code than the underscore.
 */
package com.cyratia.tanjuhui;

public final class R$color {
  /**
   * 0x7f05001f splits into package 0x7f, type byte 0x05 and entry 0x001f, which is 31. Only the
   * low 16 bits tell the colors apart.
   */
  public static final int background_bg=0x7f05001f;

  public static final int background_bg_f8=0x7f050020;

  public static final int bag_bg=0x7f050025;

  public static final int black=0x7f050028;

  public static final int bluePrimary=0x7f05002b;

  public static final int bluePrimaryDark=0x7f05002c;

  public static final int group_text_color=0x7f0500a0;

  public static final int line_bg=0x7f0500df;

  public static final int purple_200=0x7f05033f;

  public static final int purple_500=0x7f050340;

  public static final int purple_700=0x7f050341;

  public static final int red=0x7f050343;

  public static final int teal_200=0x7f050358;

  public static final int teal_700=0x7f050359;

  public static final int text_1=0x7f05035e;

  public static final int text_2=0x7f05035f;

  public static final int text_3=0x7f050360;

  public static final int them=0x7f050362;

  public static final int them2=0x7f050363;

  public static final int them3=0x7f050364;

  public static final int them_d=0x7f050365;

  public static final int them_d2=0x7f050366;

  public static final int them_d3=0x7f050367;

  public static final int them_d4=0x7f050368;

  public static final int them_d5=0x7f050369;

  public static final int them_light=0x7f05036a;

  /**
   * This value is an ID, not a color. Pass it to a resource lookup such as ContextCompat.getColor
   * to get the ARGB int. Passing it straight to a method that expects a color value would paint
   * whatever that raw number encodes.
   */
  public static final int transparent=0x7f050374;

  public static final int white=0x7f050394;

  public static final int widget_1=0x7f050396;

  public static final int widget_2=0x7f050397;

  private R$color() {}
}
