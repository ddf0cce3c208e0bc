// Stand-in for uCrop's UCrop (image cropping; io.github.lucksiege:ucrop is not served): no crop
// screen exists here, so start() hands the picker's fragment the crop error result it reads.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {

    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop();
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        Intent data = new Intent().putExtra(EXTRA_ERROR, new UnsupportedOperationException("image cropping is not available"));
        fragment.onActivityResult(requestCode, RESULT_ERROR, data);
    }

    public static class Options {
        public void setFreeStyleCropEnabled(boolean enabled) {
        }
    }
}
