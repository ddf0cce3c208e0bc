// Stand-in for the face/OCR SDK's record levels: the one its listeners use.
package com.dtf.face.log;

public enum RecordLevel {
    LOG_INFO
}
