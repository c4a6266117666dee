/*
 * Turns the map returned by an Alipay auth request into fields. The constructor does all the work,
 * and the getters only read the result.
 */
package com.obtenor.android.pay.alipay;

import java.util.Map;

/**
 * The result map of an Alipay auth request: resultStatus, result and memo; result carries
 * result_code among "&"-joined key=value pairs.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        // Each pair is checked, so if result_code appears twice the last one wins. For example,
        // with removeBrackets true, success=true&result_code="200" gives resultCode 200.
        for (String value : result.split("&")) {
            if (value.startsWith("result_code=")) {
                resultCode = value.substring("result_code=".length());
                if (removeBrackets) {
                    resultCode = resultCode.replace("\"", "");
                }
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }
}
