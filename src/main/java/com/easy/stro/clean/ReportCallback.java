/*
 * Receives one reported request event along with its ad type, position, JSON result and code.
 */
package com.easy.stro.clean;

import org.json.JSONObject;

public interface ReportCallback {

    void onEventReported(RequestEvent event, String adType, String adPos, JSONObject reqResult, long resultCode);
}
