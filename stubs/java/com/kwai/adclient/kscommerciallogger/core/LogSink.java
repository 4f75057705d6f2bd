package com.kwai.adclient.kscommerciallogger.core;

/** Stand-in for the Kwai SDK commercial logger: where log lines go. */
public interface LogSink {
    void write(String tag, String msg);
}
