/*
 * Stand-in for the JPush Android client SDK (cn.jpush.android.api.TagAliasCallback), which no
 * package registry serves. Plain stand-in: only what the app calls.
 */
package cn.jpush.android.api;

import java.util.Set;

/**
 * Receives the result of JPushInterface.setAliasAndTags: code 0 is success, 6002 a timeout.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
