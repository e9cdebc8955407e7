/*
 * Switches an EditText between editable and read-only by setting focus, long-press and input type
 * together. Enabling always restores plain TYPE_CLASS_TEXT, which drops any earlier input flags.
 */
package com.welvalix.DustMonitoring.util;

import android.text.InputType;
import android.widget.EditText;

/**
 * View 相关操作
 */
public class ViewUtil {

    /**
     * 设置 EditText 是否可编辑
     */
    public static void setEditTextEnable(EditText editText, boolean b){
        editText.setFocusable(b);
        editText.setFocusableInTouchMode(b);
        editText.setLongClickable(b);
        editText.setInputType(b ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }


}
