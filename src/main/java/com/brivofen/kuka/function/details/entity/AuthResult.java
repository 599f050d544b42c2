/*
 * Wraps a payment answer and also pulls result_code out of its result string. The pairs are
 * scanned in order, so when result_code appears twice the last one wins; with an empty result the
 * code stays null.
 */
package com.brivofen.kuka.function.details.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of an Alipay authorisation: resultStatus, result and memo as for a payment, and
 * result_code read from the result string ("key=value" pairs joined by '&').
 */
public class AuthResult extends PayResult {
    private String resultCode;

    /**
     * @param removeBrackets drop the quotes around the result_code value
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        super(rawResult);
        if (TextUtils.isEmpty(getResult())) {
            return;
        }
        for (String pair : getResult().split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                // The length check keeps a lone quote from being cut, since substring(1, 0) would
                // throw. For result_code="200" with removeBrackets set, the code becomes 200.
                if (removeBrackets && resultCode.length() >= 2 && resultCode.startsWith("\"") && resultCode.endsWith("\"")) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultCode() {
        return resultCode;
    }
}
