/*
 * Shows the startup-fund total passed in the intent and places a StartupFundZSFragment for the
 * passed record type into the fl_startup_fund container.
 */
package com.obtenor.android.user.startupfund;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obtenor.android.R;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.user.startupfund.fragment.StartupFundZSFragment;

/**
 * Startup fund: shows the fund total the mine tab passed (MYSTARTUPFUND) and hosts
 * StartupFundZSFragment, which lists the fund records of the passed type (EXTRA_AMOUNTTYPE).
 */
public class StartupFundActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup_fund);
        ((TextView) findViewById(R.id.tv_center_title)).setText("创业基金");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        // A missing extra shows 0, formatted by Utils.doubleTrans.
        double total = getIntent().getDoubleExtra("MYSTARTUPFUND", 0);
        ((TextView) findViewById(R.id.tv_startup_fund)).setText(Utils.doubleTrans(total));
        // After recreation the fragment manager restores the fragment it already holds, so it is
        // added only on first creation.
        if (savedInstanceState == null) {
            // Type 2 is the default here and in the fragment alike.
            int type = getIntent().getIntExtra("EXTRA_AMOUNTTYPE", 2);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_startup_fund, StartupFundZSFragment.newInstance(type))
                    .commit();
        }
    }
}
