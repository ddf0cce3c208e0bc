/*
 * Holds integer resource IDs for two property animators, each a compile-time constant.
 */
package com.cyratia.tanjuhui;

public final class R$animator {
  public static final int anim_in=0x7f020000;

  public static final int anim_out=0x7f020001;

  private R$animator() {}
}
