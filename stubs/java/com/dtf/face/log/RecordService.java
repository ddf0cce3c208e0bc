// Stand-in for the face/OCR SDK's event recorder: writes the event to logcat.
package com.dtf.face.log;

import android.util.Log;

import java.util.Arrays;

public class RecordService {
    private static final RecordService instance = new RecordService();

    public static RecordService getInstance() {
        return instance;
    }

    public void recordEvent(RecordLevel level, String event, String... params) {
        Log.i("RecordService", level + " " + event + " " + Arrays.toString(params));
    }
}
