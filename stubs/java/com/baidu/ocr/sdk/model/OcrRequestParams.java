// Stand-in for the Baidu OCR SDK (a cloud service, not reachable here): a photo and the options to read it with.
// The stand-in reads no words from any photo, so the options are not kept.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {
    public void setImageFile(File imageFile) {
    }

    public void putParam(String key, boolean value) {
    }
}
