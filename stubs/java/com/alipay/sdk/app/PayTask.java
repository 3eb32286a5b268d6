// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (native Alipay checkout), with only
// the members the app calls. No Alipay app or service is reachable here, so every payment ends
// as cancelled by the user (resultStatus "6001"); it never reports a payment as made.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Blocks like the real checkout and answers with its result map. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "user cancelled");
        result.put("result", "");
        return result;
    }
}
