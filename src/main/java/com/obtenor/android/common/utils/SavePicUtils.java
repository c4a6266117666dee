/*
 * Saves a Bitmap to the gallery and returns the generated file name, or null on failure, with a
 * success or failure toast. saveBitmap picks a path by API level. Below Q it writes a JPEG under
 * external storage and broadcasts a media scan. From Q on it inserts a pending PNG row into
 * MediaStore under Pictures, writes through the content resolver, then clears the pending flag.
 * getBitmap separately renders an ImageView's drawable into a new bitmap.
 */
package com.obtenor.android.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SavePicUtils {
    /**
     * 保存图片
     *
     * @param context
     * @param bit
     * @return
     */
    public static String saveBitmap(Context context, Bitmap bit) {
        // A null bitmap returns null without any toast.
        if (bit == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveImageToGallery(context, bit);//这个是保存图片到本地的方法。
        } else {
            return saveImageToGalleryQ(context, bit);
        }
    }

    //保存图片
    private static String saveImageToGallery(Context context, Bitmap bmp) {
        //生成路径
        String dirName = "zmImage";
        // The folder sits directly under the external storage root, and mkdir creates only that
        // last level.
        File appDir = new File(Environment.getExternalStorageDirectory(), dirName);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name has millisecond precision, so two saves within one second get different names.
        String fileName = getCharacterAndNumber() + ".jpg";
        File file = new File(appDir, fileName);
        // Try-with-resources closes the stream on both success and exception.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // 格式为 JPEG
            boolean flag = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

            // 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent whether or not compress succeeded.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (flag) {
                ToastUtils.show("保存成功");
            } else {
                ToastUtils.show("保存失败");
                // If compress fails, the name is dropped so the caller receives null.
                fileName = null;
            }

        } catch (IOException e) {
            // LogUtils.d has an empty body, so only printStackTrace outputs anything here.
            LogUtils.d("失败原因" + e.getMessage());
            e.printStackTrace();
            ToastUtils.show("保存失败");
            fileName = null;
        }
        return fileName;
    }

    private static String saveImageToGalleryQ(Context context, Bitmap image) {

        long current = System.currentTimeMillis();
        String fileName = getCharacterAndNumber()+".png";
        //设置保存参数到ContentValues中
        ContentValues contentValues = new ContentValues();
        //android Q中不再使用DATA字段，而用RELATIVE_PATH代替
        //RELATIVE_PATH是相对路径不是绝对路径，照片存储路径为：  Pictures/...
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE,"image/png");
        // MediaStore date columns are in seconds, so milliseconds are divided by 1000, for example
        // 5,500 ms becomes 5.
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, current / 1000);
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, current / 1000);
        // The expiry is the current time plus whatever DateUtils.getStringToTimeStamp returns for
        // that pattern, in seconds. It is cleared again once the write succeeds.
        contentValues.put(MediaStore.MediaColumns.DATE_EXPIRES, (current + DateUtils.getStringToTimeStamp("yyyyMMdd")) / 1000);
        // IS_PENDING 1 keeps the item hidden from other apps until it is set back to 0 after the
        // write.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            //开启一个流用来写数据
            OutputStream stream = resolver.openOutputStream(uri);
            //将bitmap写入到uri所对应的文件中
            boolean result = image.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // The stream is closed before the pending flag is cleared, so the row becomes visible
            // only with complete data.
            stream.close();

            if (!result) {
                ToastUtils.show("保存失败");
                return null;
            } else {
                // Clearing first makes the update touch only IS_PENDING and DATE_EXPIRES.
                contentValues.clear();
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
                resolver.update(uri, contentValues, null, null);
                ToastUtils.show("保存成功");
                return fileName;
            }

        } catch (Exception e) {
            // The delete(Uri, Bundle) overload exists only from Android R, so on Q the failed row
            // is left in place.
            if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(uri, null);
            }
            ToastUtils.show("保存失败");
            fileName = null;
        }

        return fileName;
    }

    /**
     * 用当前时间生成文件名
     *
     * @return
     */
    public static String getCharacterAndNumber() {
        // Local time as 17 digits, one per format letter, with milliseconds as the finest unit.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    //也可以用这个方法
    public static Bitmap getBitmap(Context mContext, ImageView iv) {

        Drawable bmpDrawable = iv.getDrawable();

        // The bitmap takes the drawable's intrinsic size. A drawable without one reports -1, which
        // createBitmap rejects, and a null drawable throws before this.
        Bitmap bitmap = Bitmap.createBitmap(bmpDrawable.getIntrinsicWidth(), bmpDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds matching the whole canvas make the drawable fill the bitmap at its intrinsic
        // size.
        bmpDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        bmpDrawable.draw(canvas);
        return bitmap;
    }

}
