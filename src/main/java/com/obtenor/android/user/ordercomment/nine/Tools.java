/*
 * Opens the PictureSelector image gallery for the review photo grid and supplies the Glide-backed
 * engine the picker uses to draw its images. The gallery is started with
 * PictureConfig.CHOOSE_REQUEST, so the selection returns to the calling activity's
 * onActivityResult.
 */
package com.obtenor.android.user.ordercomment.nine;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Picture helpers of the photo grids.
 */
public class Tools {

    /**
     * Opens the PictureSelector gallery for up to maxSelectNum images. The picked list comes back
     * to the activity's onActivityResult as RESULT_OK, read with PictureSelector.obtainSelectorList.
     */
    public static void galleryCertificatePictures(Activity activity, int maxSelectNum) {
        // The gallery offers a camera entry too; maxSelectNum is the caller's count of free slots.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setMaxSelectNum(maxSelectNum)
                .isDisplayCamera(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** Loads the picker's thumbnails and previews with Glide. */
    static class GlideEngine implements ImageEngine {
        /**
         * The engine has no state, so one shared instance serves every picker.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid thumbnails are decoded at 200 by 200 and centre-cropped so the cells stay the
            // same size; other loads use the source size or the bounds the picker passes.
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Pause and resume act on Glide's requests for that context only.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
