/*
 * Holds one bid event's name, platform ad position id and eCPM, all set once in the constructor
 * with no setters.
 */
package cn.jiguang.jgssp.report;

public class ReportBidEvent {

    private double ecpm;
    private String event;
    private String platformAdPosUniqueId;

    public ReportBidEvent(String event, String platformAdPosUniqueId, double ecpm) {
        this.event = event;
        this.platformAdPosUniqueId = platformAdPosUniqueId;
        this.ecpm = ecpm;
    }

    /**
     * Each key getter returns a fixed literal naming its value, the same for every instance, so
     * callers can pair each key with its value when writing a report.
     */
    public String getEcpmKey() {
        return "ecpm";
    }

    public String getEventKey() {
        return "event";
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getEvent() {
        return event;
    }

    public String getPlatformAdPosUniqueId() {
        return platformAdPosUniqueId;
    }

    public String getPlatformAdPosUniqueIdKey() {
        return "platformAdPosUniqueId";
    }

    @Override
    public String toString() {
        return "ReportBidEvent{" +
                "event='" + event + '\'' +
                ", platformAdPosUniqueId='" + platformAdPosUniqueId + '\'' +
                ", ecpm=" + ecpm +
                '}';
    }
}
