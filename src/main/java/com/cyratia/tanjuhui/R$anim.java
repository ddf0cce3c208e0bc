/*
 * Holds integer resource IDs for three view animations, one constant per animation.
 */
package com.cyratia.tanjuhui;

public final class R$anim {
  public static final int anim_loading=0x7f01000e;

  public static final int translate_exit=0x7f01004d;

  public static final int translate_in=0x7f01004e;

  private R$anim() {}
}
