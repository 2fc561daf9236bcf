package health.lm.com.network.exception;

/**
 * A failed call: a non-zero result_code with its result_info, or a transport/parse failure (code -1
 * or the HTTP status).
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ApiException(" + code + "): " + getMessage();
    }
}
