// Stand-in for the androidx data-binding adapters (databinding-adapters, not served by the registry):
// android:checked, set only when it differs so that no change listener fires for nothing.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
