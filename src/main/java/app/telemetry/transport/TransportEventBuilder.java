/*
 * Mutable holder whose untyped fields are set one by one and then turned into an EventData by
 * build(), which casts each field to its expected type. transportName, encodedPayload,
 * eventMillis, uptimeMillis and autoMetadata are required; the other five may stay null.
 */
package app.telemetry.transport;

import android.view.View;
import android.widget.RelativeLayout;

import text.StringFormatUtils;
import androidx.viewbinding.ViewBinding;

import java.util.Map;

public final class TransportEventBuilder implements ViewBinding {
    public Object transportName;
    public Object logSource;
    public Object eventCode;
    public Object productId;
    public Object encodedPayload;
    public Object eventMillis;
    public Object uptimeMillis;
    public Object autoMetadata;
    public Object payloadBytes;
    public Object extraBytes;

    /**
     * Throws IllegalStateException until autoMetadata holds a Map. A repeated key replaces the
     * earlier value, as Map.put does.
     */
    public void addAutoMetadata(String key, String value) {
        Map map = (Map) autoMetadata;
        if (map == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        map.put(key, value);
    }

    public EventData build() {
        // Names of missing required fields are collected, each with a leading space. Example: with
        // transportName and eventMillis unset, the message is "Missing required properties:
        // transportName eventMillis".
        String missing = "";
        if (transportName == null) {
            missing = " transportName";
        }
        if (encodedPayload == null) {
            missing = missing.concat(" encodedPayload");
        }
        if (eventMillis == null) {
            missing = StringFormatUtils.concat(missing, " eventMillis");
        }
        if (uptimeMillis == null) {
            missing = StringFormatUtils.concat(missing, " uptimeMillis");
        }
        if (autoMetadata == null) {
            missing = StringFormatUtils.concat(missing, " autoMetadata");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // A field holding a value of the wrong type throws ClassCastException here.
        return new EventData(
                (String) transportName, (Integer) eventCode, (EncodedPayload) encodedPayload, (Long) eventMillis,
                (Long) uptimeMillis, (Map) autoMetadata, (Integer) productId, (String) logSource, (byte[]) payloadBytes,
                (byte[]) extraBytes);
    }

    @Override
    public View getRoot() {
        return (RelativeLayout) transportName;
    }
}
