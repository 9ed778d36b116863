/*
 * Stand-in for the QQ open SDK (com.tencent.tauth.UiError), which no package registry serves.
 * Plain stand-in: only what the app calls.
 */
package com.tencent.tauth;

/**
 * Why a QQ request did not succeed.
 */
public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
