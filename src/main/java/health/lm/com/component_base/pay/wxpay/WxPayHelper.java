package health.lm.com.component_base.pay.wxpay;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonElement;

/**
 * Stand-in for WeChat Pay (billing, no SDK here): no money moves and the "wxPaySuccess"
 * broadcast that a paid order would send is never sent; the user is told the payment failed.
 */
public class WxPayHelper {
    private static WxPayHelper instance;

    public static WxPayHelper getInstance() {
        if (instance == null) {
            instance = new WxPayHelper();
        }
        return instance;
    }

    public void pay(Activity activity, JsonElement payInfo) {
        ToastUtils.showShort("支付失败");
    }
}
