// Stand-in for the Baidu OCR SDK (a cloud service, not reachable here): what to read from an ID card photo.
// The stand-in reads no words from any photo, so the options are not kept.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    public void setImageFile(File imageFile) {
    }

    // "front" or "back"
    public void setIdCardSide(String idCardSide) {
    }

    public void setDetectDirection(boolean detectDirection) {
    }
}
