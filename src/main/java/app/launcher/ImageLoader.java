/*
 * Loads an image into an ImageView through Glide, center-cropped with rounded corners and a border
 * by RoundedBorderTransform, and shows the placeholder until the image arrives. The two methods
 * differ only in the source, a drawable resource id or a URL string. borderColor is a color
 * resource id, resolved to a color before the transform is built.
 */
package app.launcher;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static void loadCircleResource(ImageView imageView, int res, int radius, @DrawableRes int placeholder,int borderColor , int width ) {
        Glide.with(imageView.getContext()).load(res)
                .transform(new RoundedBorderTransform(radius, ContextCompat.getColor(imageView.getContext(), borderColor), width))
                .placeholder(placeholder).into(imageView);
    }

    public static void loadCircleUrl(ImageView imageView, String res, int radius, @DrawableRes int placeholder,int borderColor , int width ) {
        Glide.with(imageView.getContext()).load(res)
                .transform(new RoundedBorderTransform(radius, ContextCompat.getColor(imageView.getContext(), borderColor), width))
                .placeholder(placeholder).into(imageView);
    }
}
