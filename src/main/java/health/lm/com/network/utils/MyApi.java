/*
 * Turns a service name, a code and a data object into one JSON text for a request body, from a
 * single lazily created instance.
 */
package health.lm.com.network.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds request bodies: {"service": ..., "code": ..., "data": {...}} as plain JSON.
 */
public class MyApi {
    private static MyApi instance;

    public static MyApi getInstance() {
        if (instance == null) {
            instance = new MyApi();
        }
        return instance;
    }

    public String generateMessage(String service, String code, JSONObject data) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("service", service);
        message.put("code", code);
        // A null data still yields an empty object, so the "data" key is always in the message.
        message.put("data", data == null ? new JSONObject() : data);
        return message.toString();
    }
}
