/*
 * Static helpers over the system clipboard, obtained from ServiceUtil each call: read plain text,
 * test for it, or replace the clip.
 */
package com.galvarex.app.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;

public class ClipboardManagerUtil {
    private ClipboardManagerUtil() {
    }

    public static CharSequence getText() {
        ClipboardManager clipboardManager = ServiceUtil.getClipboardManager();
        ClipDescription description = clipboardManager.getPrimaryClipDescription();
        ClipData clipData = clipboardManager.getPrimaryClip();
        // Text is returned only when a clip and its description exist and the description includes
        // text/plain; only the first item is read, any others are ignored.
        if (clipData != null && description != null &&
                description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            return clipData.getItemAt(0).getText();
        }
        return null;
    }

    public static boolean hasText() {
        ClipboardManager clipboardManager = ServiceUtil.getClipboardManager();
        ClipDescription description = clipboardManager.getPrimaryClipDescription();
        ClipData clipData = clipboardManager.getPrimaryClip();
        // Same three conditions as getText, without reading the item.
        return !(clipData == null || description == null ||
                !description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN));
    }

    public static void setText(CharSequence text) {
        ClipboardManager clipboardManager = ServiceUtil.getClipboardManager();
        // The fixed label describes the clip; setting it replaces whatever clip was there.
        ClipData clip = ClipData.newPlainText("ClipboardManagerUtil", text);
        clipboardManager.setPrimaryClip(clip);
    }
}
