package com.obtenor.android.user.supplyhouse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obtenor.android.R;

/**
 * Outcome of an honor-point exchange, opened by YdWithdrawalActivity after it has finished. Shows
 * success or failure and, for an active member card (EXTRA_CL_STATUS 1 with a ratio above 0), the
 * card benefit quoted on the exchange screen (EXTRA_CL_LIMIT). Nothing is handed back.
 */
public class YdWithdrawalResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yd_withdrawal_result);
        boolean success = getIntent().getBooleanExtra("EXTRA_RESULT", false);
        String limit = getIntent().getStringExtra("EXTRA_CL_LIMIT");
        int clStatus = getIntent().getIntExtra("EXTRA_CL_STATUS", 0);
        double ratio = getIntent().getDoubleExtra("EXTRA_CL_RATIO", 0);

        ((TextView) findViewById(R.id.tv_center_title)).setText("兑换结果");
        ((ImageView) findViewById(R.id.iv_result)).setImageResource(success ? R.drawable.icon_pay_success : R.drawable.icon_pay_error);
        ((TextView) findViewById(R.id.tv_result)).setText(success ? "兑换成功" : "兑换失败");
        LinearLayout llBenefit = findViewById(R.id.ll_benif_limit);
        if (success && clStatus == 1 && ratio > 0) {
            llBenefit.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_price)).setText(limit);
        } else {
            llBenefit.setVisibility(View.GONE);
        }
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.ll_back).setOnClickListener(close);
        findViewById(R.id.btn_finish).setOnClickListener(close);
    }
}
