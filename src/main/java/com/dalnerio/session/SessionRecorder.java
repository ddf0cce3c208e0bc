/*
 * Tracks a keyed value across refreshes. Each refresh stores the new current value, counts the
 * refresh and reopens a window in which the next update becomes the initial value; later updates
 * only reach the change hook.
 */
package com.dalnerio.session;

import com.dalnerio.JgAds;
import com.dalnerio.core.MachineIdProvider;

public class SessionRecorder {

    private final String key;

    private int refreshCount = 1;

    private boolean pending = true;

    /**
     * Both fields are read once when the recorder is built, before the constructor body runs.
     */
    private final String appId = JgAds.getInstance().getAppId();

    private final String deviceId = MachineIdProvider.getInstance().getMachineId2(JgAds.getInstance().getContext());

    private String initialValue;

    private String currentValue;

    public SessionRecorder(String key) {
        this.key = key;
    }

    private void reset() {

    }

    private void notifyChange(String value) {

    }

    public void start() {

    }

    public void refresh(String value) {
        pending = true;
        currentValue = value;
        reset();
        refreshCount++;
    }

    public void update(String value) {
        // Only the first value after a refresh is kept as the initial one.
        if (pending) {
            pending = false;
            initialValue = value;
        }
        notifyChange(value);
    }
}
