/*
 * Each popup request is built the same way. The current user's access token goes into a JSON
 * object, MyApi wraps it into a message for a service name and code, and EasyHttp posts that
 * message as JSON, handing the reply to the caller's callback.
 */
package health.lm.com.component_base.popup.model;

import health.lm.com.component_base.popup.sign.SignPopResultBean;
import health.lm.com.component_base.popup.uplevel.UpLevelBean;
import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.utils.MyApi;

import org.json.JSONObject;

/**
 * Requests of the base library's popups: sign-in state (Credit/1001), sign in today
 * (Credit/1002) and the level-up notice (Member/1020).
 */
public class PopupModel {
    private static PopupModel model;

    public static PopupModel getInstance() {
        if (model == null) {
            model = new PopupModel();
        }
        return model;
    }

    public void getSignInfo(SimpleCallBack<SignPopResultBean> callBack) {
        post("Credit", "1001", callBack);
    }

    public void getSigned(SimpleCallBack<SignPopResultBean> callBack) {
        post("Credit", "1002", callBack);
    }

    public void PopUpLevel(SimpleCallBack<UpLevelBean> callBack) {
        post("Member", "1020", callBack);
    }

    private <T> void post(String service, String code, SimpleCallBack<T> callBack) {
        JSONObject json = new JSONObject();
        String body = "";
        // A failure while reading the token or building the message is only printed. The request
        // still goes out with the body left as it was.
        try {
            json.put("access_token", App.getModel().getAccess_token());
            body = MyApi.getInstance().generateMessage(service, code, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(body).execute(callBack);
    }
}
