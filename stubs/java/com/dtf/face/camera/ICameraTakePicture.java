// Stand-in for the face/OCR SDK's photo callback: the camera hands it the photo taken.
package com.dtf.face.camera;

import android.graphics.Bitmap;

public interface ICameraTakePicture {
    void onTakenPicture(Bitmap picture);
}
