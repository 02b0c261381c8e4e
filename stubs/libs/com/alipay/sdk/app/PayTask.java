// Stand-in for the Alipay SDK (not served by Maven Central): answers every payment as not paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String NOT_PAID = "4000";
    private static volatile String resultStatus = NOT_PAID;

    public PayTask(Activity activity) {
    }

    /** For tests only: the status the next payments answer; pass "4000" to go back to not paid. */
    public static void setResultStatusForTests(String status) {
        resultStatus = status;
    }

    /**
     * Ignores its arguments; the real payV2 runs the payment and waits for its end.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", NOT_PAID.equals(status) ? "订单支付失败" : "");
        return result;
    }
}
