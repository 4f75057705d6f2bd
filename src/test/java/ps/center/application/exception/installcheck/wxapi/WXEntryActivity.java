package ps.center.application.exception.installcheck.wxapi;

/** A WeChat callback that does not extend the framework's base (for InstallCheckReportTest). */
public class WXEntryActivity extends android.app.Activity {
}
