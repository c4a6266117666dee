/*
 * Drives the supply sign screens under Robolectric with native graphics, so the signature pad
 * draws a real bitmap. A signature travels from the pad screen, whose result intent the draw
 * helper captures, into the detail or sign-all screen through onActivityResult, and from there to
 * the backend on commit. The tests then read the stored records, user and files to see the upload
 * and each signStatus change. Every test logs in first, and the expired-login test revokes that
 * token midway so the upload fails.
 */
package com.obtenor.android.supplychain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonObject;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.supplychain.orderInfo.SignarureActivity;
import com.obtenor.android.supplychain.orderInfo.SupplyAllSignActivity;
import com.obtenor.android.supplychain.orderInfo.SupplySignActivity;
import com.obtenor.android.supplychain.orderInfo.SupplySignInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Supply sign records, one record's detail, drawing a signature, signing one and all. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupplySignTest extends SupplyTestBase {

    /**
     * A record of the logged-in user that starts unsigned (signStatus 0); the drawn-signature test
     * signs it and the expired-login test checks it stays unsigned.
     */
    private static final String UNSIGNED = "1760000000000000002";

    private static JsonObject record(String id) {
        return store().find("supplyRecords", "id", id);
    }

    /**
     * Seven records page as six plus one with the signed oldest last; the second tab keeps the
     * four unsigned ones, and tapping the first opens its detail with both the record id and its
     * order number.
     */
    @Test
    public void signRecordsPageBySixAndFilterByTab() {
        login();
        SupplySignActivity a = Robolectric.buildActivity(SupplySignActivity.class).setup().get();
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 6);
        assertTrue(((SmartRefreshLayout) a.findViewById(R.id.smartrefreshlayout)).autoLoadMore());
        rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 7);
        // newest first; the oldest record is signed
        assertEquals("已签收", ((TextView) inRow(rv, 6, R.id.tv_sign)).getText().toString());
        tapRow((RecyclerView) a.findViewById(R.id.rv_supply_title), 1);
        rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 4);
        assertEquals("未签收", ((TextView) inRow(rv, 0, R.id.tv_sign)).getText().toString());
        tapRow(rv, 0);
        Intent detail = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(SupplySignInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1760000000000000007", detail.getStringExtra("orderinfoId"));
        assertEquals("SO20241201100001", detail.getStringExtra("orderinfoNo"));
    }

    @Test
    public void drawnSignatureIsUploadedAndSignsTheRecord() {
        login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SupplySignInfoActivity.class)
                .putExtra("orderinfoId", UNSIGNED).putExtra("orderinfoNo", "SO20241201100001");
        SupplySignInfoActivity a = Robolectric.buildActivity(SupplySignInfoActivity.class, open).setup().get();
        // The sign button shows only once the record has loaded as unsigned, so the fields are
        // read after that.
        waitFor(() -> a.findViewById(R.id.btn_order_sign).getVisibility() == View.VISIBLE);
        assertEquals("未签收", ((TextView) a.findViewById(R.id.tv_sign_status)).getText().toString());
        assertEquals("14", ((TextView) a.findViewById(R.id.tv_supply_number)).getText().toString());
        // The click is repeated inside the poll until the sign popup's commit view exists.
        waitFor(() -> {
            a.findViewById(R.id.btn_order_sign).performClick();
            return a.findViewById(R.id.tv_sign_commit) != null;
        });
        // no signature yet: refused, nothing sent
        a.findViewById(R.id.tv_sign_commit).performClick();
        assertEquals("签名不能为空", lastToast());
        idle();
        // idle lets any queued request finish, so signStatus 0 here shows the empty commit sent
        // nothing.
        assertEquals(0, record(UNSIGNED).get("signStatus").getAsInt());

        a.findViewById(R.id.ll_start_sign).performClick();
        ShadowActivity shadow = Shadows.shadowOf(a);
        // The pad is started for a result, so it is read from the for-result queue; the test plays
        // the pad itself through draw and hands its result back with onActivityResult.
        Intent toPad = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SignarureActivity.class.getName(), toPad.getComponent().getClassName());
        Intent drawn = draw();
        a.onActivityResult(0, Activity.RESULT_OK, drawn);
        a.findViewById(R.id.tv_sign_commit).performClick();
        waitFor(() -> "签名成功".equals(lastToast()));
        JsonObject rec = record(UNSIGNED);
        assertEquals(1, rec.get("signStatus").getAsInt());
        String link = rec.get("electronicSignature").getAsString();
        // The stored link must point under the backend's files path; its last path segment is the
        // stored file name, whose bytes must be non-empty.
        assertTrue(link, link.startsWith(backend.baseUrl() + "/files/"));
        assertTrue(store().file(link.substring(link.lastIndexOf('/') + 1)).bytes.length > 0);
        // The same link is also saved on the user; the sign-all test sets this field itself to
        // give the user a stored signature.
        assertEquals(link, store().userByName(USER).get("electronicSignature").getAsString());
        // The detail screen sets SIGNSTATUS "1" for one record signed, where sign-all sets "2".
        assertEquals("1", shadow.getResultIntent().getStringExtra("SIGNSTATUS"));
        waitFor(() -> a.findViewById(R.id.btn_order_sign).getVisibility() == View.GONE);
        assertEquals("已签收", ((TextView) a.findViewById(R.id.tv_sign_status)).getText().toString());
    }

    /** Draws a stroke on the signature pad and returns what the screen hands back. */
    private static Intent draw() {
        // Grants the media-read permissions and turns the ISWRITESTORAGE preference off before the
        // pad screen is built, so its setup runs with both in place.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        SPUtils.setBoolean("ISWRITESTORAGE", false);
        SignarureActivity pad = Robolectric.buildActivity(SignarureActivity.class).setup().get();
        // Committing a blank pad is refused with a toast and leaves the screen open.
        pad.findViewById(R.id.ll_btn_commit).performClick();
        assertEquals("在线签名不能为空", lastToast());
        idle();
        SignaturePad view = pad.findViewById(R.id.signature_pad);
        // A view never laid out has zero size; 600 by 300 gives the stroke below room to land
        // inside the pad.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 300);
        long t = SystemClock.uptimeMillis();
        float[][] points = {{50, 50}, {150, 120}, {250, 80}, {400, 200}};
        for (int i = 0; i < points.length; i++) {
            // Four points make one stroke: the first is ACTION_DOWN, the last ACTION_UP and the
            // two between ACTION_MOVE, each 40 ms after the one before.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40, action, points[i][0], points[i][1], 0));
        }
        pad.findViewById(R.id.ll_btn_commit).performClick();
        assertTrue(pad.isFinishing());
        Intent result = Shadows.shadowOf(pad).getResultIntent();
        // After a stroke the pad's result carries a non-empty KEY_PICKED_CITY extra; callers pass
        // the whole intent on to onActivityResult.
        assertFalse(result.getStringExtra("KEY_PICKED_CITY").isEmpty());
        return result;
    }

    @Test
    public void storedSignatureSignsEveryUnsignedRecord() {
        login();
        // Gives the user a stored signature file so the sign-all popup can use it through
        // iv_sign_bitmap without drawing.
        store().userByName(USER).addProperty("electronicSignature", backend.baseUrl() + "/files/supply_sign_1.png");
        SupplyAllSignActivity a = Robolectric.buildActivity(SupplyAllSignActivity.class).setup().get();
        // the header row, 4 unsigned records, the footer row
        rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 6);
        waitFor(() -> {
            a.findViewById(R.id.btn_order_sign).performClick();
            return a.findViewById(R.id.tv_sign_commit) != null;
        });
        // popupOf climbs from the commit view to its popup, so both taps below hit views of that
        // same popup.
        View popup = popupOf(a, R.id.tv_sign_commit);
        popup.findViewById(R.id.iv_sign_bitmap).performClick();
        popup.findViewById(R.id.tv_sign_commit).performClick();
        // Signing all finishes the screen with SIGNSTATUS "2", and no record of user
        // 1800000000000000001 stays unsigned.
        waitFor(a::isFinishing);
        assertEquals("2", Shadows.shadowOf(a).getResultIntent().getStringExtra("SIGNSTATUS"));
        assertEquals(0, store().where("supplyRecords", r -> r.get("userId").getAsString().equals("1800000000000000001")
                && r.get("signStatus").getAsInt() == 0).size());
        // the other user's record stays unsigned
        assertEquals(0, record("1760000000000000008").get("signStatus").getAsInt());
    }

    /**
     * Same race as on the order list: a row held from before the refresh opens nothing once the
     * refresh has started.
     */
    @Test
    public void pullToRefreshDropsTheOldRowsAtOnce() {
        login();
        SupplySignActivity a = Robolectric.buildActivity(SupplySignActivity.class).setup().get();
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 6);
        View oldRow = row(rv, 0);
        assertTrue(((SmartRefreshLayout) a.findViewById(R.id.smartrefreshlayout)).autoRefresh());
        oldRow.performClick(); // tapped before the first page is back: no row, nothing opens
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 6);
    }

    /**
     * The token is revoked only after the signature is drawn, so the upload on commit is the first
     * request to meet the expired login; the screen stays open and the record unsigned.
     */
    @Test
    public void uploadRefusedForAnExpiredLoginAsksToUploadAgain() {
        String token = login();
        SupplyAllSignActivity a = Robolectric.buildActivity(SupplyAllSignActivity.class).setup().get();
        rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 6);
        waitFor(() -> {
            a.findViewById(R.id.btn_order_sign).performClick();
            return a.findViewById(R.id.tv_sign_commit) != null;
        });
        a.findViewById(R.id.ll_start_sign).performClick();
        a.onActivityResult(0, Activity.RESULT_OK, draw());
        store().revoke(token);
        a.findViewById(R.id.tv_sign_commit).performClick();
        waitFor(() -> "上传失败，请重新上传！".equals(lastToast()));
        assertFalse(a.isFinishing());
        assertEquals(0, record(UNSIGNED).get("signStatus").getAsInt());

        // Clearing earlier toasts lets the wait below see only the pad's own message.
        ShadowToast.reset();
        SignarureActivity pad = Robolectric.buildActivity(SignarureActivity.class).setup().get();
        // Calls the pad's upload directly with a blank 60 by 30 bitmap and a null third argument
        // while the token is still revoked; it fails the same way and the pad stays open.
        pad.upoadImg(pad, Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888), null);
        waitFor(() -> "上传失败，请重新上传！".equals(lastToast()));
        assertFalse(pad.isFinishing());
    }
}
