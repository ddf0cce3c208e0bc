// Stand-in for the face/OCR SDK's R: its layouts and images are not here, so no view or image has these ids.
package com.dtf.face.ocr;

public final class R {
    public static final class id {
        public static final int ocr_close_shark_img = 0;
        public static final int ocr_take_photo_rect_mask = 0;
    }

    public static final class mipmap {
        public static final int dtf_ocr_open_shark = 0;
        public static final int dtf_ocr_close_shark = 0;
    }
}
