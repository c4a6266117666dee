/*
 * Hosts the cart as a full-screen activity: it inflates cart_layout and places a CartFragment
 * built in standalone mode into the framelayout container.
 */
package com.obtenor.android.cart;

import android.os.Bundle;

import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;

public class CartActivity extends BaseFullScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cart_layout);
        CartFragment cartFragment = CartFragment.newInstance(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, cartFragment).commit();
    }
}
