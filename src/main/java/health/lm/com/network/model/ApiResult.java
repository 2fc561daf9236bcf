package health.lm.com.network.model;

/**
 * The reply envelope; result_data holds Gson's default form of the JSON (maps, lists, numbers).
 */
public class ApiResult {
    private int result_code;
    private String result_info;
    private Object result_data;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_info() {
        return result_info;
    }

    public Object getResult_data() {
        return result_data;
    }
}
