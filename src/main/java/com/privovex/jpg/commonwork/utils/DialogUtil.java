package com.privovex.jpg.commonwork.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Dialogs shared by the screens.
 */
public class DialogUtil {

    /**
     * Shows a loading dialog and returns it; the caller dismisses it when the reply arrives.
     */
    public static AlertDialog showLoadingDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
        dialog.show();
        return dialog;
    }
}
