/*
 * Builds explicit intents from a caller-supplied Context and starts them at once. It opens either
 * the order detail screen, with an order number and optionally a list position, or one of two
 * product screens chosen by goods type.
 */
package com.obtenor.android.supplychain.orderInfo;

import android.content.Context;
import android.content.Intent;

import com.obtenor.android.index.homedetail.HomeDetailActivity;
import com.obtenor.android.supplychain.info.HomeInfoActivity;

public class OrderInfoUtils {
    public static void startOrderInfoActivity(Context context, String data){
        Intent intent = new Intent(context, SupplyOrderInfoActivity.class);
        intent.putExtra("orderinfoNo", data);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument form, plus the "orderListPosition" extra, so the opened screen
     * knows which list row it came from.
     */
    public static void startOrderInfoActivity(Context context, String data, int position){
        Intent intent = new Intent(context, SupplyOrderInfoActivity.class);
        intent.putExtra("orderinfoNo", data);
        intent.putExtra("orderListPosition",position);
        context.startActivity(intent);
    }

    public static void startInfoActivity(Context context, int goodsType,String productId){
        // Goods types 7 and 8 open HomeInfoActivity. Every other value, including zero or
        // negatives, goes to HomeDetailActivity. Both pass the product id under "id".
        if(goodsType==7|| goodsType==8){
            Intent intent = new Intent(context, HomeInfoActivity.class);
            intent.putExtra("id", productId);
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, HomeDetailActivity.class);
            intent.putExtra("id", productId);
            context.startActivity(intent);
        }
    }
}
