/*
 * Builds and shows MaterialDialogs alerts and confirmations in one style: black content text, with
 * buttons tinted by the primary colour stored in prefs. That colour goes through Color.parseColor,
 * so the stored value must be a parseable colour string. Most dialogs are shown at once and not
 * kept. The update dialog is the exception: it is stored in currentDialog so dismissDialog can
 * close it from elsewhere, and its dismiss listener clears that reference. Several OK actions
 * finish the calling activity with the same fade transition; the cancel dialog clears the cart
 * prefs before doing so.
 */
package com.zaldelix.handigo.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.handigo.lavela.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class DialogHelper {

    /**
     * Holds only the dialog from showUpdateDialog. It is static so dismissDialog can reach it
     * without a reference, and it is null whenever no update dialog has been built or the last one
     * was dismissed.
     */
    private static MaterialDialog currentDialog;

    /**
     * OK only dismisses, and because the dialog is cancelable, tapping outside closes it too.
     */
    public static void showAlert(final Activity context, String text) {
        MaterialDialog.Builder alertDialog = new MaterialDialog.Builder(context)
                .content(text)
                .contentColor(context.getResources().getColor(R.color.black))
                .cancelable(true)
                .positiveText(R.string.dialog_ok)
                .positiveColor(Color.parseColor(HandigoPrefs.getColorPrimary(context)));
        alertDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction button) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * OK is handled entirely by the callback passed in; Cancel only dismisses.
     */
    public static void showConfirmBookDialog(Activity context, MaterialDialog.SingleButtonCallback loginBtnListener) {
        MaterialDialog.Builder alertDialog = new MaterialDialog.Builder(context)
                .content(R.string.dialog_book_title)
                .contentColor(context.getResources().getColor(R.color.black))
                .cancelable(true)
                .positiveText(R.string.dialog_ok)
                .positiveColor(Color.parseColor(HandigoPrefs.getColorPrimary(context)))
                .negativeText(R.string.dialog_cancel)
                .negativeColor(Color.parseColor(HandigoPrefs.getColorPrimary(context)));
        alertDialog.onPositive(loginBtnListener);
        alertDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction button) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * On OK, the cart prefs, quantity and summary are all cleared before the activity closes, so
     * the next screen starts with an empty cart.
     */
    public static void showCancelDialog(Activity activity) {
        MaterialDialog.Builder alertDialog = new MaterialDialog.Builder(activity)
                .content(R.string.dialog_cancel_detail)
                .contentColor(activity.getResources().getColor(R.color.black))
                .cancelable(true)
                .positiveText(R.string.dialog_ok)
                .positiveColor(Color.parseColor(HandigoPrefs.getColorPrimary(activity)))
                .negativeText(R.string.dialog_cancel)
                .negativeColor(Color.parseColor(HandigoPrefs.getColorPrimary(activity)));
        alertDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction button) {
                HandigoPrefs.clearCartPreferences(activity);
                HandigoPrefs.clearCartQty(activity);
                HandigoPrefs.clearCartSummary(activity);
                // The dialog is dismissed before finish(), so it does not outlive the activity it
                // was shown on.
                dialog.dismiss();
                activity.finish();
                activity.overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
            }
        });
        alertDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction button) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Does nothing when no update dialog is stored. Dismissing triggers the dismiss listener,
     * which sets the field back to null.
     */
    public static void dismissDialog() {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    /**
     * On OK, finishAffinity closes this activity and the ones below it in the task that share its
     * affinity, which exits the app's stack.
     */
    public static void showExitDialog(Activity activity) {
        MaterialDialog.Builder alertDialog = new MaterialDialog.Builder(activity)
                .content(R.string.dialog_exit_title)
                .contentColor(activity.getResources().getColor(R.color.black))
                .cancelable(true)
                .positiveText(R.string.dialog_ok)
                .positiveColor(Color.parseColor(HandigoPrefs.getColorPrimary(activity)))
                .negativeText(R.string.dialog_cancel)
                .negativeColor(Color.parseColor(HandigoPrefs.getColorPrimary(activity)));
        alertDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction button) {
                dialog.dismiss();
                activity.finishAffinity();
            }
        });
        alertDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction button) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }


    /**
     * The dialog cannot be cancelled, so the user has to press OK, which also finishes the
     * activity.
     */
    public static void showBookingThankYou(Activity activity) {
        MaterialDialog.Builder alterDialog = new MaterialDialog.Builder(activity)
                .title(R.string.dialog_thankyou_head)
                .content(R.string.dialog_booking_detail)
                .contentColor(activity.getResources().getColor(R.color.black))
                .cancelable(false)
                .positiveText(R.string.dialog_ok)
                .positiveColor(Color.parseColor(HandigoPrefs.getColorPrimary(activity)));
        alterDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction button) {
                dialog.dismiss();
                activity.finish();
                activity.overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
            }
        });
        alterDialog.show();
    }

    /**
     * The dialog cannot be cancelled; OK finishes the activity with the shared transition.
     */
    public static void showServiceRequestThankYou(Activity activity) {
        MaterialDialog.Builder alterDialog = new MaterialDialog.Builder(activity)
                .title(R.string.dialog_thankyou_head)
                .content(R.string.dialog_service_request)
                .contentColor(activity.getResources().getColor(R.color.black))
                .cancelable(false)
                .positiveText(R.string.dialog_ok)
                .positiveColor(Color.parseColor(HandigoPrefs.getColorPrimary(activity)));
        alterDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction button) {
                activity.finish();
                activity.overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
            }
        });
        alterDialog.show();
    }

    /**
     * Same layout as the booking confirmation: the caller's callback decides what OK does, and
     * Cancel only dismisses.
     */
    public static void showLogoutDialog(Activity activity, MaterialDialog.SingleButtonCallback loginBtnListener) {
        MaterialDialog.Builder alertDialog = new MaterialDialog.Builder(activity)
                .content(R.string.dialog_logout_title)
                .contentColor(activity.getResources().getColor(R.color.black))
                .cancelable(true)
                .positiveText(R.string.dialog_ok)
                .positiveColor(Color.parseColor(HandigoPrefs.getColorPrimary(activity)))
                .negativeText(R.string.dialog_cancel)
                .negativeColor(Color.parseColor(HandigoPrefs.getColorPrimary(activity)));
        alertDialog.onPositive(loginBtnListener);
        alertDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction button) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * When isForce is true, the dialog cannot be cancelled and the cancel button is hidden, so the
     * update button is the only control left. Pressing it does not dismiss the dialog.
     */
    public static void showUpdateDialog(final Context context, boolean isForce) {
        currentDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_update, true)
                .cancelable(!isForce)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The reference is cleared only if it still points at this dialog, so
                        // closing an older dialog does not drop a newer one stored later.
                        if (currentDialog == dialog) {
                            currentDialog = null;
                        }
                    }
                }).build();
        // This local copy lets the cancel button close this dialog even after currentDialog has
        // been cleared or replaced.
        final MaterialDialog updateDialog = currentDialog;
        View view = currentDialog.getCustomView();
        view.setPadding(0, 0, 0, 0);
        if (isForce) {
            view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        }
        view.findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store listing for the package id com.handigo.lavela; the dialog stays
                // open while it does.
                intent.setData(Uri.parse("market://details?id=com.handigo.lavela"));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app on the device can open the store listing.
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
        currentDialog.show();
    }
}
