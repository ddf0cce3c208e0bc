// Stand-in for the face/OCR SDK's alert overlay: only its listener.
package com.dtf.face.ui.overlay;

public class CommAlertOverlay {
    public interface CommAlertOverlayListener {
        void onCancel();

        void onConfirm();
    }
}
