/*
 * Builds a custom extra message for customer service in one shared instance. setExtendMessage
 * stores four fields and builds {"customField": URL-encoded JSON of those four} as a string.
 * getExtendMessage returns that string only while BaseConstants.openKfExtendMessage is true, which
 * openKfExtend sets. The flag lives in BaseConstants, so it is shared with any other code that
 * reads it.
 */
package com.dalbelia.basemodule.utils;

import com.dalbelia.basemodule.BaseConstants;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class KfProblem {

    private static KfProblem instance;

    private String extendMessage;

    public String appName;
    public String content;
    public String orderId;
    public String url;

    private KfProblem() {
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized KfProblem getInstance() {
        if (instance == null)
            instance = new KfProblem();
        return instance;
    }

    public String getExtendMessage() {
        if (BaseConstants.openKfExtendMessage)
            return extendMessage;
        else {
            // When the flag is off this returns "" even if a message was built; when it is on
            // before setExtendMessage was called, it returns null.
            return "";
        }
    }

    public void openKfExtend(boolean isOpen) {
        BaseConstants.openKfExtendMessage = isOpen;
    }

    public void setExtendMessage(String appName, String content, String orderId, String url) {
        this.appName = appName;
        this.content = content;
        this.orderId = orderId;
        this.url = url;
        // In org.json, putting a null value removes the key, so null arguments are simply left out
        // of the object.
        JSONObject customMessage = new JSONObject();
        try {
            customMessage.put("appName", appName);
            customMessage.put("content", content);
            customMessage.put("orderId", orderId);
            customMessage.put("url", url);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        JSONObject data = new JSONObject();
        try {
            // The inner JSON is URL-encoded with the platform default charset and stored as a
            // string value, not as a nested object.
            data.put("customField", URLEncoder.encode(customMessage.toString()));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        extendMessage = data.toString();
    }

}
