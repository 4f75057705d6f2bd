/*
 * Keeps one process-wide logger whose config, sink, extra data and flags are set by init. log
 * hands each non-null event to the sink as its tag and string form. Until init supplies a sink,
 * log writes nothing.
 */
package com.kwai.adclient.kscommerciallogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.adclient.kscommerciallogger.core.LogConfig;
import com.kwai.adclient.kscommerciallogger.core.LogSink;
import com.kwai.adclient.kscommerciallogger.model.LogEvent;

import org.json.JSONObject;

public final class CommercialLogger {
    private boolean isDebug;
    private boolean enabled;
    private LogConfig config;
    private LogSink sink;
    private JSONObject extra;

    /**
     * The logger starts non-debug and disabled until init sets both flags.
     */
    private CommercialLogger() {
        isDebug = false;
        enabled = false;
    }

    /**
     * The byte argument only selects this constructor; its value is never read.
     */
    public CommercialLogger(byte unused) {
        this();
    }

    /**
     * Calling init again replaces all five values; nothing here enforces the non-null annotations.
     */
    public final void init(@NonNull LogConfig config, @NonNull LogSink sink, @Nullable JSONObject extra, boolean isDebug, boolean enabled) {
        this.config = config;
        this.sink = sink;
        this.extra = extra;
        this.isDebug = isDebug;
        this.enabled = enabled;
    }

    public final void log(@Nullable LogEvent e) {
        if (e == null) {
            return;
        }

        this.prepare(e);
        LogSink sink = this.sink;
        // The sink is read into a local once, so the null check and the write use the same
        // reference.
        if (sink != null) {
            sink.write(e.getTag(), e.toString());
        }
    }

    public final JSONObject getExtra() {
        return this.extra;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isDebug() {
        return this.isDebug;
    }

    @NonNull
    public static final CommercialLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Does its work only after init has supplied a config.
     */
    private final void prepare(@NonNull LogEvent e) {
        if (this.config != null) {
            if (e.getType() != null) {
                String value = e.getType().value;
            }
            if (e.getLevel() != null) {
                e.getLevel().getValue();
            }
            e.getEventId();
            LogUtils.stringify(e.getPayload());
            LogUtils.stringify(e.getExtras());
        }
    }

    public static final class InstanceHolder {
        private static CommercialLogger instance;

        /**
         * Creates the logger on the first call and returns that same instance on every later call.
         */
        public static CommercialLogger getInstance() {
            if (instance == null) {
                instance = new CommercialLogger((byte) 0);
            }

            return instance;
        }
    }
}
