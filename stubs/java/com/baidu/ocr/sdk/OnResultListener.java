// Stand-in for the Baidu OCR SDK (a cloud service, not reachable here): receives an answer or an error.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
