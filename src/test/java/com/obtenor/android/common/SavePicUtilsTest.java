/*
 * Checks SavePicUtils against Robolectric's content resolver: a registered output stream stands
 * for the first MediaStore row, so the first save succeeds and the second, whose row has no
 * stream, fails. Each outcome is checked through the returned name and the latest toast. The test
 * then takes a bitmap from an ImageView holding a non-bitmap drawable.
 */
package com.obtenor.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.obtenor.android.AppTest;
import com.obtenor.android.common.utils.SavePicUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

/** Saving a picture to the gallery (MediaStore, Android Q and later) and taking one from an image view. */
public class SavePicUtilsTest extends AppTest {

    @Test
    public void aSavedPictureIsWrittenAndClosedAndAFailedOneIsNotReportedSaved() {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // An array so the anonymous stream below can record that close was called.
        boolean[] closed = {false};
        // Only this row URI gets a writable stream, which ties success to the first inserted row.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"),
                new ByteArrayOutputStream() {
                    @Override
                    public void close() {
                        closed[0] = true;
                    }
                });
        // Success returns a name ending in .png, toasts, and must have closed the stream.
        assertTrue(SavePicUtils.saveBitmap(app, picture).endsWith(".png"));
        assertEquals("保存成功", lastToast());
        assertTrue(closed[0]);
        // the next row (…/2) cannot be opened for writing
        assertNull(SavePicUtils.saveBitmap(app, picture));
        assertEquals("保存失败", lastToast());

        // an image view that holds a drawable other than a bitmap
        ImageView view = new ImageView(app);
        // Not a BitmapDrawable, so getBitmap has to draw it; setSize gives its intrinsic 3×2 size,
        // which the taken bitmap must match.
        GradientDrawable shape = new GradientDrawable();
        shape.setSize(3, 2);
        view.setImageDrawable(shape);
        Bitmap taken = SavePicUtils.getBitmap(app, view);
        assertEquals(3, taken.getWidth());
        assertEquals(2, taken.getHeight());
    }
}
