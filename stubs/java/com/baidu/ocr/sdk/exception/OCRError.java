// Stand-in for the Baidu OCR SDK (a cloud service, not reachable here): an error of the service (the stand-in
// never fails, so none is made).
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
}
