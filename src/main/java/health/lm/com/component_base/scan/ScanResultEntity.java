package health.lm.com.component_base.scan;

/**
 * A structured scan result. No scan here produces one: ScanUtil hands back plain text.
 */
public class ScanResultEntity {
}
