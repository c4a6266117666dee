/*
 * Covers the customer-service screen and the enterprise certification flow: the status screen, a
 * first application, a refused upload and a revision. Images reach the form two ways: single slots
 * go through a text option and pick(), and the nine-photo grid through an album started for a
 * result. After submitting, the test reads the stored application back by user id. The revise test
 * keeps the status screen's controller so that pausing and resuming it reloads the status.
 */
package com.obtenor.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.user.customerservice.CustomerServiceActivity;
import com.obtenor.android.user.enterprisecertificate.CertificateActivity;
import com.obtenor.android.user.enterprisecertificate.GotoCerificateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Customer service, certification status, apply / revise; then the form's checks and the status display. */
public class ServiceCertificationTest extends UserAreaTest {

    /**
     * Finds the user's id by name, then returns the first enterprise record whose userId matches
     * it.
     */
    private static JsonObject application(String username) {
        String uid = store().userByName(username).get("id").getAsString();
        return store().where("enterprise", e -> uid.equals(e.get("userId").getAsString())).get(0);
    }

    /**
     * Position 0 of the nine-photo grid is the add cell; picked images come after it.
     */
    private static View cell(Activity a, int position) {
        return row(a.findViewById(R.id.rv_nine_photo), position);
    }

    /** Picks one image for an ID / licence slot through the permission check and the album. */
    private static void photo(CertificateActivity a, int slot) throws Exception {
        click(a, slot);
        tapText(a, "从相册中选取");
        pick(image("slot" + slot + ".png"));
        // The picked image loads asynchronously; a non-null drawable marks the slot as filled.
        waitFor(() -> ((ImageView) a.findViewById(slot)).getDrawable() != null);
    }

    @Test
    public void hotlineDialsPictureShowsAndAnAgentChatEndsInWeChat() {
        login();
        CustomerServiceActivity a = open(CustomerServiceActivity.class, intent(CustomerServiceActivity.class));
        // Waits for the hotline text, the picture and all three agent rows before asserting.
        waitFor(() -> shown(a, R.id.tv_call) && shown(a, R.id.iv_custom_two) && rows(a, R.id.rv) == 3);
        assertEquals("客服电话：400-820-8820", text(a, R.id.tv_call));
        assertTrue(shown(a, R.id.rv)); // the agents list shows its rows

        // Tapping the hotline lists the number, and tapping that starts ACTION_DIAL with a tel:
        // URI.
        click(a, R.id.tv_call);
        tapText(a, "400-820-8820");
        Intent dial = next(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-8820", dial.getDataString());

        // The row is clicked directly rather than through click(), so the clock must be moved past
        // the tap debounce first.
        later();
        row(a.findViewById(R.id.rv), 1).performClick();
        // With no WeChat client installed, choosing an agent ends in this toast.
        waitFor(() -> "您还未安装微信客户端".equals(lastToast()));
    }

    @Test
    public void statusShowsTheRejectionWithRemarkOrNoCertification() {
        login();
        GotoCerificateActivity a = open(GotoCerificateActivity.class, intent(GotoCerificateActivity.class));
        waitFor(() -> "不通过".equals(text(a, R.id.tv_certificate_status)));
        assertEquals("杭州晓明商贸有限公司", text(a, R.id.tv_creififcare_name));
        assertEquals("营业执照照片不清晰，请重新上传", text(a, R.id.tv_reason));
        assertEquals("2024-12-02 10:20:30", text(a, R.id.tv_createTime));
        assertTrue(shown(a, R.id.btn_revise));

        login(USER2);
        GotoCerificateActivity none = open(GotoCerificateActivity.class, intent(GotoCerificateActivity.class));
        waitFor(() -> shown(none, R.id.btn_certificate));
        assertEquals("暂无企业认证", text(none, R.id.tv_reason));
        assertFalse(shown(none, R.id.ll_cerificate));
    }

    @Test
    public void applyWithPhotosAgreementsAndNotes() throws Exception {
        login(USER2);
        GotoCerificateActivity status = open(GotoCerificateActivity.class, intent(GotoCerificateActivity.class));
        waitFor(() -> shown(status, R.id.btn_certificate));
        click(status, R.id.btn_certificate);
        CertificateActivity a = open(CertificateActivity.class, next(status));
        // The numbered description lines load asynchronously; the first starting with "1、" shows
        // the form is ready.
        waitFor(() -> text(a, R.id.tv_des1).startsWith("1、"));
        assertEquals(USER2, text(a, R.id.tv_username));

        // Media permissions are granted before picking so the permission check lets the album
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        photo(a, R.id.iv_idCardFront);
        photo(a, R.id.iv_idCardBack);
        photo(a, R.id.iv_business_licence);

        later();
        cell(a, 0).performClick(); // the grid's add cell opens the album for up to 9
        // The grid opens the album for a result; receiveResult hands back two images as the picker
        // would.
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(image("a1.png"), image("a2.png")))));
        // Three rows: the add cell plus the two returned images.
        waitFor(() -> rows(a, R.id.rv_nine_photo) == 3);

        type(a, R.id.et_realname, "李芳");
        type(a, R.id.et_idcard, "33010619920512345X");
        type(a, R.id.et_enterprise_name, "杭州李芳食品有限公司");
        type(a, R.id.et_banknumber, "6222021203004567999");
        type(a, R.id.et_bank, "中国建设银行杭州分行");
        type(a, R.id.et_tex_number, "91330106MA2B7K3L0Q");
        type(a, R.id.et_firm_name, "李芳");
        type(a, R.id.et_contract_mobile, "13900000002");
        type(a, R.id.et_reason, "供货结算需对公打款");
        // A complete form is accepted: the screen finishes with a success toast and a pending
        // application (status 0).
        click(a, R.id.btn_commit);
        waitFor(a::isFinishing);
        assertEquals("提交成功", lastToast());

        JsonObject app = application(USER2);
        assertEquals(0, app.get("status").getAsInt());
        assertEquals("杭州李芳食品有限公司", app.get("enterpriseName").getAsString());
        // The two grid images are stored as one comma-joined agreement field.
        assertEquals(2, app.get("agreement").getAsString().split(",").length);
        // Stored photo fields hold upload paths, showing each local image was uploaded before the
        // submit.
        assertTrue(app.get("idCardFront").getAsString().contains("/files/up"));
        assertTrue(app.get("businessLicense").getAsString().contains("/files/up"));
    }

    @Test
    public void anAgreementPhotoTheServerRefusesEndsTheUploadWithItsToast() throws Exception {
        login(USER2);
        CertificateActivity a = open(CertificateActivity.class, intent(CertificateActivity.class));
        waitFor(() -> text(a, R.id.tv_des1).startsWith("1、"));
        // With a token the server will not accept, the grid image's upload is refused; the screen
        // must toast, close its dialog and drop the image.
        SPUtils.setString("AaccessToken", "expired");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        later();
        cell(a, 0).performClick();
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(image("a1.png")))));
        waitFor(() -> "图片格式错误，请重新上传！".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Only the add cell remains after the refusal.
        assertEquals(1, rows(a, R.id.rv_nine_photo));
    }

    @Test
    public void reviseChecksTheFormInOrderThenGoesBackToPending() {
        login();
        // The controller is kept so the status screen can be paused and resumed later to reload
        // the status.
        ActivityController<GotoCerificateActivity> status = Robolectric.buildActivity(GotoCerificateActivity.class,
                intent(GotoCerificateActivity.class)).setup();
        GotoCerificateActivity g = status.get();
        waitFor(() -> shown(g, R.id.btn_revise));
        click(g, R.id.btn_revise);
        CertificateActivity a = open(CertificateActivity.class, next(g));
        // Revising prefills the form from the rejected application, so each field starts valid.
        waitFor(() -> "张晓明".equals(text(a, R.id.et_realname)) && rows(a, R.id.rv_nine_photo) == 3);

        // Each step breaks one field, expects its toast, then restores the old text, so the later
        // steps fail only on their own field. "1234 5678 901" is 13 characters but only 11 digits,
        // and it is still refused.
        String[][] steps = {
                {"" + R.id.et_realname, "", "真实姓名不能为空"},
                {"" + R.id.et_idcard, "1234", "请输入正确身份证号码"},
                {"" + R.id.et_banknumber, "1234 5678 901", "银行账号必须12位以上"},
                {"" + R.id.et_contract_mobile, "12345", "请输入正确的联系方式"},
                {"" + R.id.et_reason, "", "具体原因不能为空"}};
        for (String[] step : steps) {
            // The ids are kept as strings in the String table and parsed back here.
            int id = Integer.parseInt(step[0]);
            String kept = text(a, id);
            type(a, id, step[1]);
            click(a, R.id.btn_commit);
            assertEquals(step[2], lastToast());
            type(a, id, kept);
        }
        // With every field valid and a new reason, the submit goes through and the screen
        // finishes.
        type(a, R.id.et_reason, "已重新上传清晰的营业执照");
        click(a, R.id.btn_commit);
        waitFor(a::isFinishing);

        JsonObject app = application(USER);
        assertEquals(0, app.get("status").getAsInt());
        // The status screen reloads on resume, so it now shows pending with the update time and no
        // revise button.
        status.pause().resume();
        waitFor(() -> "待审核".equals(text(g, R.id.tv_certificate_status)));
        assertEquals(app.get("updateTime").getAsString(), text(g, R.id.tv_createTime));
        assertFalse(shown(g, R.id.btn_revise));

        // Approval is simulated by setting the stored status to 1. The time shown then goes back
        // to 2024-12-02 10:20:30, not the update time shown while pending.
        app.addProperty("status", 1);
        status.pause().resume();
        waitFor(() -> "已认证".equals(text(g, R.id.tv_certificate_status)));
        assertEquals("2024-12-02 10:20:30", text(g, R.id.tv_createTime));
    }
}
