package health.lm.com.component_base.scan;

/**
 * Receives what a scan read.
 */
public interface ScanCallback {
    void result(String content);

    void result(ScanResultEntity entity);
}
