// Stand-in for the face/OCR SDK's network-error overlay: only its listener.
package com.dtf.face.ocr.ui.overlay;

public class OcrIdentityNetErrorOverlay {
    public interface c_2 {
        void a();
    }
}
