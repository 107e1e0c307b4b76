/*
 * Wraps a non-cancelable, indeterminate MaterialDialog progress dialog. setContext must be called
 * before show, which builds and displays a new dialog each time, and hide dismisses it.
 */
package com.zaldelix.handigo.utils;

import android.content.Context;

import com.handigo.lavela.R;

public class LoadingDialog {
    private Context context;
    private com.afollestad.materialdialogs.MaterialDialog dialog;

    public LoadingDialog setContext(Context context) {
        this.context = context;
        return this;
    }

    public void hide() {
        // Does nothing before the first show. After several show calls, only the most recent
        // dialog is held, so only that one is dismissed.
        if(dialog != null) dialog.dismiss();
    }

    public LoadingDialog show() {
        dialog = new com.afollestad.materialdialogs.MaterialDialog
                .Builder(context)
                .title(R.string.label_loading)
                .cancelable(false)
                .progress(true, 0)
                .show();
        return this;
    }
}
