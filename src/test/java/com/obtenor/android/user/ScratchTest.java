package com.obtenor.android.user;

import com.obtenor.android.R;
import com.obtenor.android.user.supplyhouse.YdWithdrawalActivity;
import org.junit.Test;

public class ScratchTest extends UserAreaTest {
    @Test
    public void t() throws Exception {
        login();
        YdWithdrawalActivity a = open(YdWithdrawalActivity.class, intent(YdWithdrawalActivity.class));
        for (int i = 0; i < 100; i++) { idle(); Thread.sleep(30); }
        System.out.println("TOAST " + lastToast() + " save " + shown(a, R.id.btn_withdrawal_save) + " data " + shown(a, R.id.ll_loading_data) + " finishing " + a.isFinishing());
        System.out.println("TITLE " + (a.findViewById(R.id.tv_base_tip_content) == null ? null : text(a, R.id.tv_base_tip_content)));
    }
}
