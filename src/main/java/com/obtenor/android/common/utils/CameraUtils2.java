/*
 * Both pickers hand the chosen image to the caller's OnResultCallbackListener. The gallery picker
 * draws its thumbnails through the private Glide engine below, while the camera picker sets no
 * engine.
 */
package com.obtenor.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * Picks one image through PictureSelector, from the gallery or a new camera shot.
 */
public class CameraUtils2 {

    /**
     * Single-selection mode with a cap of one, and no camera tile in the grid, so this path only
     * returns an image already on the device.
     */
    public static void showOpenGallery(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideImageEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(listener);
    }

    /**
     * Goes straight to the camera for one image shot; the result reaches listener the same way as
     * a gallery pick.
     */
    public static void showOpenCamera(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .forResult(listener);
    }

    /**
     * Loads the picker's thumbnails with Glide.
     */
    private static class GlideImageEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        /**
         * override makes Glide decode the image at no more than maxWidth by maxHeight, so large
         * files are not loaded at full size.
         */
        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        /**
         * Covers and grid cells are centre-cropped to fill their ImageView.
         */
        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        /**
         * Holds back every pending Glide load for context until resumeRequests is called on the
         * same context.
         */
        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
