/*
 * Holds the parameters of one ad request. They are set once through the constructor and read back
 * through getters, with no setters, so a request does not change after construction. The exception
 * is the contents of the passed-in slot list, which is stored as given rather than copied.
 */
package com.dalnerio.ad.model;

import com.dalnerio.ad.entity.DalneRioAdSize;

import java.util.List;

public class AdRequest {
    private String slotId;
    private String placementId;
    private List<AdSlotInfo> slots;
    /**
     * This is not a constructor argument and has no setter, so every request reports the 640 by
     * 100 size created here.
     */
    private DalneRioAdSize adSize = new DalneRioAdSize(640, 100);
    private int timeout;
    private int index;
    private int limit;
    private int delay;
    private int priority;
    private String extraOne;
    private String extraTwo;
    private int count;
    private boolean rewardable;
    private int retryCount;

    /**
     * The argument order differs from the field order: rewardable comes third, and slots and
     * timeout come near the end. Call sites must match this signature position by position.
     */
    public AdRequest(String slotId, String placementId, boolean rewardable, int priority, int index, String extraOne, String extraTwo, int count, int delay, int retryCount, List<AdSlotInfo> slots, int timeout, int limit) {
        this.slotId = slotId;
        this.placementId = placementId;
        this.rewardable = rewardable;
        this.priority = priority;
        this.index = index;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.count = count;
        this.delay = delay;
        this.retryCount = retryCount;
        this.slots = slots;
        this.timeout = timeout;
        this.limit = limit;
    }

    public DalneRioAdSize getAdSize() {
        return adSize;
    }

    public List<AdSlotInfo> getSlots() {
        return slots;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getCount() {
        return count;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getIndex() {
        return index;
    }

    public int getLimit() {
        return limit;
    }

    public int getDelay() {
        return delay;
    }

    public boolean isRewardable() {
        return rewardable;
    }
}
