package ps.center.centerinterface.bean;

/**
 * Answer of the report before an ad is shown (AdReportHelper.onBefore).
 */
public class AdOnBeforeBean {
}
