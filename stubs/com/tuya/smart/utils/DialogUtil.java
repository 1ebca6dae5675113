// Stand-in for the maker's dialog helper (obfuscated name kept as called): a confirm dialog with
// positive, negative and, when given, neutral buttons, all reporting to one listener.
package com.tuya.smart.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

public class DialogUtil {
    public static Dialog a(Context context, String title, String message, String positive, String negative,
                           String neutral, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, listener).setNegativeButton(negative, listener);
        if (!TextUtils.isEmpty(neutral)) {
            builder.setNeutralButton(neutral, listener);
        }
        return builder.create();
    }
}
