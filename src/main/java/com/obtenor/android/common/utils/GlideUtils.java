/*
 * Loads an image model into an ImageView through Glide. Each method builds its own RequestOptions,
 * then runs the same with, load, apply, into chain. The variants differ in what shows while
 * loading or on error (a light grey colour, white, or a logo drawable) and in whether corners are
 * rounded.
 */
package com.obtenor.android.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obtenor.android.R;

public class GlideUtils {

    /**
     * The radius is in dp and goes through PxUtils.dp2px before RoundedCorners gets it, so callers
     * pass the same number on every screen density.
     */
    public static void setImageView(Context context, Object model, ImageView imageView, int radius) {
        RequestOptions requestOptions =new RequestOptions()
                .placeholder(R.color.color_f6f6f6)
                .error(R.color.color_f6f6f6)
                .transform(new RoundedCorners(PxUtils.dp2px(radius)));
        Glide.with(context)
                .load(model)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Uses the same grey placeholder and error colour as the rounded form but adds no transform.
     */
    public static void setImageView(Context context, Object model, ImageView imageView) {
        RequestOptions requestOptions =new RequestOptions()
                .placeholder(R.color.color_f6f6f6)
                .error(R.color.color_f6f6f6);
        Glide.with(context)
                .load(model)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Shows white while loading and on error, with no corner rounding.
     */
    public static void setImageViewWhite(Context context, Object model, ImageView imageView) {
        RequestOptions requestOptions =new RequestOptions()
                .placeholder(R.color.white)
                .error(R.color.white);

        Glide.with(context)
                .load(model)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Shows the logo drawable while loading and on error, and rounds corners by a dp radius like
     * the first method.
     */
    public static void setImageViewLogo(Context context, Object model, ImageView imageView, int radius) {
        RequestOptions requestOptions =new RequestOptions()
                .placeholder(R.drawable.chenglogo_256)
                .error(R.drawable.chenglogo_256)
                .transform(new RoundedCorners(PxUtils.dp2px(radius)));
        Glide.with(context)
                .load(model)
                .apply(requestOptions)
                .into(imageView);
    }
}
