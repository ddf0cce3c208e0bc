/*
 * Holds one dimension resource ID, which is turned into pixels through a Resources lookup.
 */
package com.cyratia.tanjuhui;

public final class R$dimen {
  public static final int fab_margin=0x7f0600b6;

  private R$dimen() {}
}
