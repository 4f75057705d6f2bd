package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONObject;

/** Stand-in for the Kwai SDK commercial logger: one log event. */
public class LogEvent {
    public static class Type {
        public final String value;

        public Type(String value) {
            this.value = value;
        }
    }

    public static class Level {
        private final String value;

        public Level(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final String tag;
    private final Type type;
    private final Level level;
    private final String eventId;
    private final JSONObject payload;
    private final JSONObject extras;

    public LogEvent(String tag, Type type, Level level, String eventId, JSONObject payload, JSONObject extras) {
        this.tag = tag;
        this.type = type;
        this.level = level;
        this.eventId = eventId;
        this.payload = payload;
        this.extras = extras;
    }

    public String getTag() {
        return tag;
    }

    public Type getType() {
        return type;
    }

    public Level getLevel() {
        return level;
    }

    public String getEventId() {
        return eventId;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public JSONObject getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return tag + " " + eventId + " " + payload;
    }
}
