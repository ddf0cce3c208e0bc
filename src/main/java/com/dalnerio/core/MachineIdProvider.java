/*
 * Supplies a stable machine ID, resolved in order from the in-memory cache, the ad config, the
 * preference store, and finally a newly generated hash. The generated hash is saved to preferences
 * so later runs reuse it.
 */
package com.dalnerio.core;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dalnerio.biz.utils.HashUtil;
import com.dalnerio.biz.utils.PreferenceStore;
import com.dalnerio.biz.utils.RandomUtil;
import com.dalnerio.config.DalneRioAdConfig;

public class MachineIdProvider {

    private static MachineIdProvider instance;
    private String machineId;

    public static MachineIdProvider getInstance() {
        if (instance == null) {
            synchronized (MachineIdProvider.class) {
                if (instance == null) {
                    instance = new MachineIdProvider();
                }
            }
        }
        return instance;
    }

    public String getMachineId2(Context context) {
        if (!TextUtils.isEmpty(machineId)) {
            return machineId;
        }
        // A config-supplied ID takes priority over the stored one but is never persisted.
        String configMachineId = DalneRioAdConfig.getInstance().getMachineId();
        if (!TextUtils.isEmpty(configMachineId)) {
            machineId = configMachineId;
            return machineId;
        }
        // Read under "machine" / "DALNERIO_MACHINE_ID"; the same pair is written below, so the
        // lookup and the save must use matching arguments.
        machineId = PreferenceStore.getInstance().getString("machine", "DALNERIO_MACHINE_ID");
        if (!TextUtils.isEmpty(machineId)) {
            return machineId;
        }
        machineId = generateMachineId();
        PreferenceStore.getInstance().putString("machine", "DALNERIO_MACHINE_ID", machineId);
        return machineId;
    }

    private String generateMachineId() {
        try {
            // Hashes 32 random characters combined with the time since boot; if that throws, it
            // hashes only a fresh random string.
            return HashUtil.hash(RandomUtil.randomString(32) + SystemClock.elapsedRealtime());
        } catch (Exception e) {
            return HashUtil.hash(RandomUtil.randomString(32));
        }
    }
}
