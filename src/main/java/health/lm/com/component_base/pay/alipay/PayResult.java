package health.lm.com.component_base.pay.alipay;

/**
 * Result of an Alipay payment. resultStatus "9000" paid, "8000" being confirmed, "6001"
 * cancelled by the user, anything else failed.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
