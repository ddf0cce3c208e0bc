package com.cyratia.tanjuhui;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int mode = 2;

  public static final int model = 3;

  public static final int onClick = 4;

  public static final int viewModel = 5;
}
