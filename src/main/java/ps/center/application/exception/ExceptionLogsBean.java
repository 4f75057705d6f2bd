/*
 * Stores crash logs as one JSON object under a single Save key. putExceptionInfo reads the whole
 * list, inserts the new entry at index 0 so the newest comes first, and writes everything back.
 * get() turns a missing or unreadable value into an empty list.
 */
package ps.center.application.exception;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import ps.center.utils.Save;

/**
 * The crash logs, newest first, kept in Save (key "exception_logs") as JSON; ExceptionLogsActivity
 * shows them.
 */
public class ExceptionLogsBean {

    private static final String KEY = "exception_logs";

    public List<ExceptionInfo> logs = new ArrayList<>();

    public static class ExceptionInfo {
        public String time;
        public String text;
    }

    /**
     * synchronized so that two writers cannot each read the old list and overwrite each other's
     * new entry.
     */
    public static synchronized void putExceptionInfo(String time, String text) {
        ExceptionLogsBean bean = get();
        ExceptionInfo info = new ExceptionInfo();
        info.time = time;
        info.text = text;
        bean.logs.add(0, info);
        Save.instance.put(KEY, bean);
    }

    public static ExceptionLogsBean get() {
        ExceptionLogsBean bean = null;
        try {
            // If the key is missing, or Gson cannot parse the text, the result is an empty bean
            // built below.
            bean = new Gson().fromJson(Save.instance.getString(KEY, ""), ExceptionLogsBean.class);
        } catch (Exception ignored) {
        }
        if (bean == null) bean = new ExceptionLogsBean();
        if (bean.logs == null) bean.logs = new ArrayList<>();
        return bean;
    }
}
