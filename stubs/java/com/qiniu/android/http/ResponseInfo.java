// Stand-in for the qiniu Android SDK's com.qiniu.android.http.ResponseInfo (the result of an
// upload), with only the members the app calls.
package com.qiniu.android.http;

public final class ResponseInfo {
    /** HTTP status of the upload, or -1 when the request could not be made. */
    public final int statusCode;
    /** Error text of a failed upload, null on success. */
    public final String error;
    /** The upload host's answer body, e.g. {"key":…,"hash":…}. */
    public final String response;

    public ResponseInfo(int statusCode, String error, String response) {
        this.statusCode = statusCode;
        this.error = error;
        this.response = response;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
