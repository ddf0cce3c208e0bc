// Stand-in for the face/OCR SDK's camera: the call its shutter listener makes.
package com.dtf.face.camera;

public interface ICameraInterface {
    void takePhoto(ICameraTakePicture callback);
}
