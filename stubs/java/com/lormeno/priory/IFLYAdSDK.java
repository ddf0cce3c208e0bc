// Stand-in for iFlytek ad SDK's entry (renamed com.lormeno.priory): initialising does nothing.
package com.lormeno.priory;

import android.content.Context;

public class IFLYAdSDK {

    public static void init(Context context) {
    }
}
