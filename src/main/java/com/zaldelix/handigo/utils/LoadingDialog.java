package com.zaldelix.handigo.utils;

import android.content.Context;

import com.handigo.lavela.R;

/**
 * setContext must come before show(), which builds from the stored context.
 */
public class LoadingDialog {
    private Context context;
    private v0.f_2 dialog;

    public LoadingDialog setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * A no-op before show(); only the dialog from the latest show() is dismissed.
     */
    public void hide() {
        if(dialog != null) dialog.dismiss();
    }

    public LoadingDialog show() {
        dialog = new v0.f_2
                .d_2(context)
                .w(R.string.label_loading)
                .b(false)
                .u(true, 0)
                .v();
        return this;
    }
}
