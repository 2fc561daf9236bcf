package health.lm.com.component_base.pay;

import com.google.gson.JsonElement;

/**
 * Reply of an order submit or pay request: the order and what the chosen channel needs to pay.
 * pay_type: "1" WeChat, "2" Alipay, other values mean already paid (balance).
 */
public class PaymentEntity {
    private String order_id;
    private String order_sn;
    private String pay_type;
    private String ali_pay_info;
    // WeChat's pay parameters, kept as sent
    private JsonElement weixin_pay_info;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getAli_pay_info() {
        return ali_pay_info;
    }

    public JsonElement getWeixin_pay_info() {
        return weixin_pay_info;
    }
}
