// Stand-in for uCrop's UCrop (image cropping; io.github.lucksiege:ucrop is not served). There is no crop
// screen here: start() gives what a user gets by accepting the starting frame of the freestyle crop, the
// whole picture. It reads the source, writes the picture to the destination Uri and hands the picker's
// fragment RESULT_OK with the output it reads (the output Uri and the picture's size), or the crop error
// result when the source cannot be read or the destination written.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {

    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";

    private final Uri source;
    private final Uri destination;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        ContentResolver resolver = activity.getContentResolver();
        Intent data = new Intent();
        int result = Activity.RESULT_OK;
        try (InputStream in = resolver.openInputStream(source); OutputStream out = resolver.openOutputStream(destination)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            if (picture == null) throw new IOException("not a picture: " + source);
            if (!picture.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("cannot write " + destination);
            data.putExtra(EXTRA_OUTPUT_URI, destination)
                    .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, picture.getWidth())
                    .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, picture.getHeight())
                    .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, picture.getWidth() / (float) picture.getHeight());
        } catch (IOException | RuntimeException e) {
            result = RESULT_ERROR;
            data.putExtra(EXTRA_ERROR, e);
        }
        fragment.onActivityResult(requestCode, result, data);
    }

    public static class Options {
        public void setFreeStyleCropEnabled(boolean enabled) {
        }
    }
}
