// Stand-in for the androidx data-binding adapters (databinding-adapters, not served by the registry):
// android:background and android:onClick with android:clickable.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        // This always calls setBackground, which needs API 16, whereas the library falls back to
        // setBackgroundDrawable below that.
        view.setBackground(drawable);
    }

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
