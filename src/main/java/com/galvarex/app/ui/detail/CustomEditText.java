/*
 * EditText subclass whose only change is that getDefaultEditable reports false, with all four
 * constructors passing straight to EditText.
 */
package com.galvarex.app.ui.detail;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomEditText extends EditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * TextView consults this to decide whether its text is editable by default; EditText answers
     * true, this class answers false.
     */
    @Override
    protected boolean getDefaultEditable() {
        return false;
    }

}
