// Stand-in for the Baidu OCR SDK (a cloud service, not reachable here): an error of the service.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
