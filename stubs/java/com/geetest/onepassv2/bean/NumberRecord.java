// Stand-in for Geetest OnePass's cached-number row: id, encoded number and time.
package com.geetest.onepassv2.bean;

public class NumberRecord {
    private final long id;
    private final String number;
    private final long time;

    public NumberRecord(long id, String number, long time) {
        this.id = id;
        this.number = number;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public long getTime() {
        return time;
    }
}
