// Stand-in for the face/OCR SDK's identity-error overlay: only its listener.
package com.dtf.face.ocr.ui.overlay;

public class OcrIdentityErrorOverlay {
    public interface c_2 {
        void a();
    }
}
