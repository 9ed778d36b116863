/*
 * Stand-in for the QQ open SDK (com.tencent.tauth.IUiListener), which no package registry serves.
 * Plain stand-in: only what the app calls.
 */
package com.tencent.tauth;

/**
 * The outcome of a QQ request: exactly one of these is called.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
