package com.obtenor.android.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenor.android.R;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Number formatting, input checks and small view helpers shared by the screens.
 */
public class Utils {

    /**
     * JSON request body for the @Body endpoints.
     */
    public static RequestBody getRequestBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    /**
     * Drops trailing zeros of an amount: "12.50" gives "12.5", "12.00" gives "12". Empty gives "0";
     * text that is no number is returned unchanged.
     */
    public static String formatZeroNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0";
        }
        try {
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * Integer part of an amount: "12345.67" gives "12345".
     */
    public static String formatZeroNumberPoint(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0";
        }
        try {
            return new BigDecimal(number.trim()).setScale(0, RoundingMode.DOWN).toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * At most two decimals, trailing zeros dropped: 2.0 gives "2", 2.456 gives "2.46".
     */
    public static String doubleTrans(double number) {
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * An amount kept to two decimals: "25" gives "25.00", "0.125" gives "0.13".
     */
    public static String dealRateStr(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0.00";
        }
        try {
            return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * An amount kept to at most three decimals, trailing zeros dropped: "1.23456" gives "1.235".
     */
    public static String saveformatThreeNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0";
        }
        try {
            return new BigDecimal(number.trim()).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * True when money is at least min. Text that is no number counts as false.
     */
    public static boolean compareMoney(String money, String min) {
        try {
            return new BigDecimal(money.trim()).compareTo(new BigDecimal(min.trim())) >= 0;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Shows the no-data layout with the no-network text in place of the content.
     */
    public static void noNetWork(Context context, LinearLayout loadingData, LinearLayout loadingNoData,
                                 ImageView ivNoData, TextView tvNoData) {
        if (loadingData != null) {
            loadingData.setVisibility(View.GONE);
        }
        if (loadingNoData != null) {
            loadingNoData.setVisibility(View.VISIBLE);
        }
        if (ivNoData != null) {
            ivNoData.setVisibility(View.VISIBLE);
        }
        if (tvNoData != null) {
            tvNoData.setText(context.getString(R.string.network_error_no_net));
        }
    }

    /**
     * Joins the items with commas.
     */
    public static String parseListToStr(ArrayList<String> list) {
        if (list == null) {
            return "";
        }
        return TextUtils.join(",", list);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Hides the middle four digits of an 11-digit mobile number: 13812345678 gives 138****5678.
     */
    public static String getStarMobile(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * Mainland ID card number: 15 digits, or 17 digits followed by a digit or X.
     */
    public static boolean isLegalId(String id) {
        return id != null && Pattern.matches("^(\\d{15}|\\d{17}[\\dXx])$", id.trim());
    }

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile.trim());
    }

    /**
     * True when the text holds the 【】 brackets that mark order number and quantity in a remark.
     */
    public static boolean isSpecialChar(String text) {
        return text != null && Pattern.compile("[【】]").matcher(text).find();
    }
}
