// Stand-in for the Baidu OCR SDK (a cloud service, not reachable here): the token recognition calls carry.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
