package com.kwai.adclient.kscommerciallogger.core;

/** Stand-in for the Kwai SDK commercial logger: its settings (type only). */
public class LogConfig {
}
