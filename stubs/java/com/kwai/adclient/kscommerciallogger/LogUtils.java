package com.kwai.adclient.kscommerciallogger;

/**
 * Stand-in for the Kwai commercial logger's (com.kwai.adclient.kscommerciallogger) text helper,
 * used by CommercialLogger: a log event's payload or extras as text, null for none.
 */
public class LogUtils {
    public static String stringify(Object value) {
        return value == null ? null : value.toString();
    }
}
