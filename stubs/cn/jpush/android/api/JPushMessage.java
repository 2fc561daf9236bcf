// Stand-in for JPush (cn.jpush.android.api): the result of an alias operation.
package cn.jpush.android.api;

/**
 * Unlike JPush's class, this stub has no getters for alias, sequence or error code; only toString
 * shows them.
 */
public class JPushMessage {

    private final String alias;
    private final int sequence;
    private final int errorCode;

    public JPushMessage(String alias, int sequence, int errorCode) {
        this.alias = alias;
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias=" + alias + ", sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
