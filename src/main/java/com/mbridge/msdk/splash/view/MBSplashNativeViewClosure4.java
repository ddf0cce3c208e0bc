/*
 * Callback that shows a loaded bitmap in the view returned by MBSplashNativeView.i, or hides that
 * view when loading fails; a rounded copy is shown when it can be made, otherwise the original.
 */
package com.mbridge.msdk.splash.view;

import android.graphics.Bitmap;

import com.mbridge.msdk.foundation.controller.a_2;
import com.mbridge.msdk.foundation.same.c.c_2;
import com.mbridge.msdk.foundation.tools.ac;
import com.mbridge.msdk.foundation.tools.w_2;
import com.mbridge.msdk.foundation.tools.x_2;

final class MBSplashNativeViewClosure4 implements c_2 {
  final MBSplashNativeView splashView;
  
  public MBSplashNativeViewClosure4(MBSplashNativeView splashView) {
    this.splashView = splashView;
  }
  
  @Override
  public final void onFailedLoad(String message, String url) {
    // 4 is View.INVISIBLE, so the view keeps its layout space.
    MBSplashNativeView.i(this.splashView).setVisibility(4);
  }
  
  @Override
  public final void onSuccessLoad(Bitmap bitmap, String url) {
    try {
      // A null or recycled bitmap leaves the view unchanged.
      if (bitmap != null && !bitmap.isRecycled())
        try {
          if (MBSplashNativeView.i(this.splashView) != null) {
            // Round the corners with a radius of 40dp before showing the image
            Bitmap roundedBitmap = w_2.a(bitmap, 1, ac.b(a_2.f().j(), 40.0F));
            if (roundedBitmap != null && !roundedBitmap.isRecycled()) {
              MBSplashNativeView.i(this.splashView).setImageBitmap(roundedBitmap);
            } 
          } 
        } catch (Throwable e) {
          x_2.d("MBSplashNativeView", e.getMessage());
          // Fall back to the original image
          MBSplashNativeView.i(this.splashView).setImageBitmap(bitmap);
        }  
    } catch (Throwable e) {
      // Catches errors from the fallback call too, so nothing reaches the loader.
      x_2.d("MBSplashNativeView", e.getMessage());
    }  
  }
}
