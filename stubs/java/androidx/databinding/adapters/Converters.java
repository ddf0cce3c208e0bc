// Stand-in for the androidx data-binding adapters (databinding-adapters, not served by the registry):
// the colour int to Drawable conversion the bindings use for android:background.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
