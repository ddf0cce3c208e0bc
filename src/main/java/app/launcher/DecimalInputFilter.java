/*
 * Input filter that limits how many digits can be typed after the decimal point.
 */
package app.launcher;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {
    public int maxDecimals;
    /**
     * 输入框输入小数点后位数
     * @param maxDecimals 小数位数上限
     */
    public DecimalInputFilter(int maxDecimals) {
        this.maxDecimals = maxDecimals;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {

        // An empty source means a deletion, which is always accepted.
        if ("".equals(source.toString())){
            return null;
        }
        String dValue = dest.toString();
        String[] splitArray = dValue.split("\\.");
        if (splitArray.length > 1 && dstart > dValue.indexOf('.')) {
            String dotValue = splitArray[1];
            // Counts the existing decimals plus the one being typed. With "3.14" and a limit of 2,
            // typing at the end gives diff 1, so a one-character input is trimmed to empty and
            // rejected.
            int diff = dotValue.length() + 1 - maxDecimals;
            if (diff > 0) {
                return source.subSequence(start, end - diff);
            }
        }
        return null;
    }
}
