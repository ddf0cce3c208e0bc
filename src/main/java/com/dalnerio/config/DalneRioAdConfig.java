/*
 * Holds one lazily created, process-wide config object. It stores a machine id that stays null
 * until initMachineId is called and is read back through getMachineId.
 */
package com.dalnerio.config;

public class DalneRioAdConfig {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private volatile static DalneRioAdConfig instance;

    private String machineId;

    private DalneRioAdConfig() {

    }

    public static DalneRioAdConfig getInstance() {
        if (instance == null) {
            synchronized (DalneRioAdConfig.class) {
                if (instance == null) {
                    instance = new DalneRioAdConfig();
                }
            }
        }
        return instance;
    }

    public String getMachineId() {
        return machineId;
    }

    /**
     * Overwrites any earlier value, because nothing here blocks repeated calls.
     */
    public void initMachineId(String machineId) {
        this.machineId = machineId;
    }
}
