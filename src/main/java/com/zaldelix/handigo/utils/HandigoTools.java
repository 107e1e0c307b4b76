package com.zaldelix.handigo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.module.model.FreeCallAdmin;
import com.module.model.RegisterApp;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.sheet.CoverPageManager;

/**
 * Shared helpers: hotel-colour theming, price and booking-time formatting, session values and
 * Firebase paths taken from HandigoPrefs, and the intents that leave the app. Colours are strings
 * such as "#0AACCC"; a null, empty or unreadable colour leaves the view as it is. Dates follow the
 * screens: day labels "dd/MM/yyyy", slot times "HH:mm" or "HH:mm:ss", shown times "hh:mm AM".
 */
public class HandigoTools {

    private static final String TAG = "HandigoTools";
    private static final String DATE_TIME = "dd/MM/yyyy HH:mm";
    private static final String DAY = "dd/MM/yyyy";
    private static final String TIME = "HH:mm";
    private static final String TIME_12H = "hh:mm a";

    // ---- theming ----

    /**
     * Tab bars get the colour on the indicator and the selected title, collapsing toolbars on
     * their scrim, toolbars as background, images as a tint. Other views with a background (buttons,
     * text fields, chat bubbles) get it as background tint, and bare layouts as background.
     */
    public static void applyThemeColor(View view, String color, Context context) {
        Integer c = parseColor(color);
        if (view == null || c == null) return;
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            int normal = tabs.getTabTextColors() != null ? tabs.getTabTextColors().getDefaultColor() : Color.GRAY;
            tabs.setSelectedTabIndicatorColor(c);
            tabs.setTabTextColors(normal, c);
        } else if (view instanceof CollapsingToolbarLayout) {
            ((CollapsingToolbarLayout) view).setContentScrimColor(c);
            ((CollapsingToolbarLayout) view).setStatusBarScrimColor(c);
        } else if (view instanceof Toolbar || view instanceof android.widget.Toolbar) {
            view.setBackgroundColor(c);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(c);
        } else if (view.getBackground() != null) {
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(c));
        } else if (view instanceof ViewGroup || view instanceof TextView) {
            view.setBackgroundColor(c);
        }
    }

    public static void setTextColor2(View view, String color) {
        Integer c = parseColor(color);
        if (view instanceof TextView && c != null) {
            ((TextView) view).setTextColor(c);
        }
    }

    public static void applyTextColor(View view, String color) {
        setTextColor2(view, color);
    }

    public static void applyTextTheme(View view, String color) {
        setTextColor2(view, color);
    }

    public static void applyToolbarTheme(View toolbar, String color, Context context) {
        applyThemeColor(toolbar, color, context);
    }

    public static void setLinkColor(View view, String color) {
        Integer c = parseColor(color);
        if (view instanceof TextView && c != null) {
            ((TextView) view).setLinkTextColor(c);
        }
    }

    /**
     * Keeps every link of the text clickable but draws it without the underline.
     */
    public static void removeUnderlineFromLinks(TextView textView) {
        if (textView == null || !(textView.getText() instanceof Spanned)) return;
        SpannableString text = new SpannableString(textView.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new NoUnderlineSpan(span.getURL()), start, end, 0);
        }
        textView.setText(text);
    }

    private static class NoUnderlineSpan extends URLSpan {
        NoUnderlineSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            paint.setUnderlineText(false);
        }
    }

    private static Integer parseColor(String color) {
        if (color == null || color.trim().isEmpty()) return null;
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---- formatting ----

    /**
     * Two decimals with thousands separators, whatever the device language: 1234.5 gives
     * "1,234.50".
     */
    public static String formatPrice(double value) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value);
    }

    /**
     * Whole numbers (item counts, whole-unit prices) without decimals: 1500 gives "1,500".
     */
    public static String formatPrice(int value) {
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value);
    }

    public static String formatAmount(double value) {
        return formatPrice(value);
    }

    public static String formatPriceValue(double value) {
        return formatPrice(value);
    }

    /**
     * The trimmed text, or "-" when there is none.
     */
    public static String trimOrDash(String text) {
        return text == null || text.trim().isEmpty() ? "-" : text.trim();
    }

    // ---- booking dates and times ----

    /**
     * "13:45" (or "13:45:00") gives "01:45 PM"; a time already in that form is returned as it is,
     * and so is anything unreadable.
     */
    public static String convertAmPmTime(String time) {
        if (parse(time, TIME_12H) != null) return time;
        Date date = parse(time, TIME);
        return date == null ? time : format(TIME_12H, date);
    }

    /**
     * The first bookable time of a slot starting at dateTime ("dd/MM/yyyy HH:mm"): the slot start,
     * or now plus the advance hours when that is later, rounded up to the quarter hour, as
     * "hh:mm AM".
     */
    public static String formatTimeAfterHours(String dateTime, int hours) {
        Date start = parse(dateTime, DATE_TIME);
        if (start == null) return dateTime;
        Date earliest = hoursFromNow(hours);
        return format(TIME_12H, roundUpToQuarter(start.before(earliest) ? earliest : start));
    }

    /**
     * True while the slot from startDateTime to endDateTime ("dd/MM/yyyy HH:mm") can still be
     * booked, that is now plus the advance hours falls before its end. An end not after the start
     * is on the next day.
     */
    public static boolean isBeforeHoursFromNow(String startDateTime, String endDateTime, int hours) {
        Date start = parse(startDateTime, DATE_TIME);
        Date end = parse(endDateTime, DATE_TIME);
        if (start == null || end == null) return false;
        if (!end.after(start)) end = new Date(end.getTime() + 24L * 60 * 60 * 1000);
        return hoursFromNow(hours).before(end);
    }

    /**
     * For today's slots ("HH:mm" start and end): true when the slot is over for booking, because
     * now plus the advance hours is at or past its end.
     */
    public static boolean isTimeAfterOffset(String startTime, String endTime, int hours) {
        Date start = parse(startTime, TIME);
        Date end = parse(endTime, TIME);
        if (start == null || end == null) return false;
        Calendar endToday = Calendar.getInstance();
        Calendar endClock = Calendar.getInstance();
        endClock.setTime(end);
        endToday.set(Calendar.HOUR_OF_DAY, endClock.get(Calendar.HOUR_OF_DAY));
        endToday.set(Calendar.MINUTE, endClock.get(Calendar.MINUTE));
        endToday.set(Calendar.SECOND, 0);
        endToday.set(Calendar.MILLISECOND, 0);
        if (!end.after(start)) endToday.add(Calendar.DATE, 1);
        return !hoursFromNow(hours).before(endToday.getTime());
    }

    /**
     * True when the day label ("dd/MM/yyyy", or a key starting with it) is today.
     */
    public static boolean isToday(String date) {
        return format(DAY, new Date()).equals(datePart(date));
    }

    /**
     * Now, rounded up to the next quarter hour, as "dd/MM/yyyy HH:mm:ss" (the time pickers' form).
     */
    public static String getNextQuarterHour() {
        return format("dd/MM/yyyy HH:mm:ss", roundUpToQuarter(new Date()));
    }

    /**
     * "09:07" (or "09:07:00") gives "09:15"; unreadable text is returned as it is.
     */
    public static String roundToQuarterHour(String time) {
        Date date = parse(time, TIME);
        return date == null ? time : format(TIME, roundUpToQuarter(date));
    }

    /**
     * A day label or day key ("dd/MM/yyyy-<millis>") as "yyyy-MM-dd".
     */
    public static String toIsoDate(String date) {
        Date day = parse(datePart(date), DAY);
        return day == null ? date : format("yyyy-MM-dd", day);
    }

    /**
     * The booking API takes the same "yyyy-MM-dd" day as the other date requests.
     */
    public static String toBookingDate(String date) {
        return toIsoDate(date);
    }

    private static String datePart(String date) {
        if (date == null) return "";
        return date.length() > DAY.length() ? date.substring(0, DAY.length()) : date;
    }

    private static Date parse(String text, String pattern) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    private static Date hoursFromNow(int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar.getTime();
    }

    private static Date roundUpToQuarter(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        boolean onQuarter = calendar.get(Calendar.MINUTE) % 15 == 0
                && calendar.get(Calendar.SECOND) == 0 && calendar.get(Calendar.MILLISECOND) == 0;
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (!onQuarter) calendar.add(Calendar.MINUTE, 15 - calendar.get(Calendar.MINUTE) % 15);
        return calendar.getTime();
    }

    // ---- session ----

    public static String getToken2(Context context) {
        return HandigoPrefs.getHandigoToken(context);
    }

    /**
     * Null when no hotel id was saved.
     */
    public static String getHotelId2(Context context) {
        return HandigoPrefs.getHotelId(context);
    }

    /**
     * The room of the registered guest, or null when nobody is registered.
     */
    public static String getRoomId2(Context context) {
        RegisterApp registerApp = HandigoPrefs.getRegisterApp(context);
        return registerApp == null || registerApp.getGuestInfo() == null ? null : registerApp.getGuestInfo().getRoomId();
    }

    public static String getHotelAppKey2(Context context) {
        return HandigoPrefs.getHotelAppKey3(context);
    }

    /**
     * Its one caller passes it as the API token of the currency request, so it is the token.
     */
    public static String getCurrencyCode(Context context) {
        return getToken2(context);
    }

    public static boolean isHotelMode(Context context) {
        return HandigoPrefs.getLoginMode(context).equals(LoginMode.HOTEL.getValue());
    }

    // ---- Firebase paths, all under "hotel_id:<hotel app key>" ----

    private static String chatRoom(Context context) {
        return "hotel_id:" + getHotelAppKey2(context) + "/chat_list/" + HandigoPrefs.getRefCode(context);
    }

    public static String getChatKey(Context context) {
        return chatRoom(context) + "/chat";
    }

    public static String getChatStatusKey(Context context) {
        return chatRoom(context) + "/status";
    }

    /**
     * The status's is_offline flag; the hotel sets it to true to log the guest out.
     */
    public static String getOfflineStatusKey(Context context) {
        return getChatStatusKey(context) + "/is_offline";
    }

    /**
     * The hotel's staff who take free calls, one child per admin.
     */
    public static String getFreeCallKey(Context context) {
        return "hotel_id:" + getHotelAppKey2(context) + "/admin_list";
    }

    /**
     * The guest's unread notifications, one child each.
     */
    public static String getUnreadListKey(Context context) {
        return "hotel_id:" + getHotelAppKey2(context) + "/unread_list/" + HandigoPrefs.getRefCode(context);
    }

    /**
     * Ref codes of the saved free-call admins under the keys "0", "1", ...: with a menu id other
     * than 0 only admins serving that menu (an admin with no menu list serves all), and for a chat
     * only admins whose chat is not switched off.
     */
    public static Bundle buildAdminBundle(Context context, int menuId, Boolean forChat) {
        Bundle bundle = new Bundle();
        List<FreeCallAdmin> admins = HandigoPrefs.getFreeCallAdmin(context);
        if (admins == null) return bundle;
        for (FreeCallAdmin admin : admins) {
            if (Boolean.TRUE.equals(forChat) && Boolean.FALSE.equals(admin.getIs_chat_enable())) continue;
            if (menuId != 0 && !servesMenu(admin, menuId)) continue;
            bundle.putString(String.valueOf(bundle.size()), admin.getRef_code());
        }
        return bundle;
    }

    private static boolean servesMenu(FreeCallAdmin admin, int menuId) {
        if (admin.getMenu_facil() == null || admin.getMenu_facil().isEmpty()) return true;
        for (FreeCallAdmin.MenuFacilityID menu : admin.getMenu_facil()) {
            if (menu.getMenu_id() == menuId) return true;
        }
        return false;
    }

    // ---- app, device and messaging ----

    /**
     * This app's brand at the backend (login photo, latest version).
     */
    public static int getBrandId() {
        return 1;
    }

    /**
     * The installed versionName, or "" when it cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version != null ? version : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getNavigoPackage() {
        return "com.zaldelix.navigo";
    }

    /**
     * Navigo's own scheme, for banners that name no app.
     */
    public static String getFallbackScheme() {
        return "navigo://";
    }

    /**
     * The QR holds a link carrying the ref code, as a "ref_code" (or "refCode", "ref") query
     * parameter or as the last path segment. Text that is not a link is taken as the code itself.
     */
    public static String getRefCodeFromUrl(String url) {
        if (url == null) return "";
        String text = url.trim();
        Uri uri = Uri.parse(text);
        if (uri.getScheme() == null || uri.isOpaque()) return text;
        for (String key : new String[]{"ref_code", "refCode", "ref"}) {
            String value = uri.getQueryParameter(key);
            if (value != null && !value.isEmpty()) return value;
        }
        return uri.getLastPathSegment() != null ? uri.getLastPathSegment() : text;
    }

    public static Integer parseIntOrNull(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Push messages for the guest's room come on the topic "hotel_<app key>_room_<room id>_android".
     * Without a Firebase app, or without its messaging component (the build's manifest lists no
     * component registrars), the task fails instead of throwing.
     */
    public static Task<Void> subscribeRoom(Context context) {
        try {
            return FirebaseMessaging.getInstance().subscribeToTopic(roomTopic(context, getRoomId2(context)));
        } catch (IllegalStateException | NullPointerException e) {
            return Tasks.forException(e);
        }
    }

    public static Task<Void> unsubscribeRoom(Context context, String roomId) {
        try {
            return FirebaseMessaging.getInstance().unsubscribeFromTopic(roomTopic(context, roomId));
        } catch (IllegalStateException | NullPointerException e) {
            return Tasks.forException(e);
        }
    }

    private static String roomTopic(Context context, String roomId) {
        return "hotel_" + getHotelAppKey2(context) + "_room_" + roomId + "_android";
    }

    public static void cancelNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancelAll();
    }

    /**
     * The forced logout (the hotel checked the guest out): forgets the ref code, login mode, push
     * registration and cart, flags the goodbye message for the start screen (which still reads the
     * guest's room) and reopens the app at its start screen.
     */
    public static void logout(Context context) {
        HandigoPrefs.saveRefCode(context, "");
        HandigoPrefs.saveLoginMode(context, "");
        HandigoPrefs.setFirebaseTokenRegistered(context, false);
        HandigoPrefs.setCheckTokenExpire(context, true);
        HandigoPrefs.clearCartPreferences(context);
        HandigoPrefs.clearCartQty(context);
        HandigoPrefs.clearCartSummary(context);
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (start != null) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(start);
        }
    }

    /**
     * Logs the message under the tag and shows it as a toast.
     */
    public void showError(String tag, Context context, String message) {
        Log.e(tag != null ? tag : TAG, String.valueOf(message));
        if (context != null) {
            Toast.makeText(context, String.valueOf(message), Toast.LENGTH_SHORT).show();
        }
    }

    // ---- leaving the app ----

    /**
     * A link without a scheme is opened as http. Null, empty and "-" do nothing.
     */
    public static void openUrl(Context context, String url) {
        if (url == null || url.trim().isEmpty() || url.trim().equals("-")) return;
        String link = url.trim().contains("://") ? url.trim() : "http://" + url.trim();
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static void sendEmail(Context context, String address) {
        if (address == null || address.trim().isEmpty() || address.trim().equals("-")) return;
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address.trim())));
    }

    /**
     * Directions to the place in Google Maps, or in the browser without the app.
     */
    public static void openMapDirections(Activity activity, String name, double lat, double lng) {
        start(activity, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + lat + "," + lng)));
    }

    /**
     * Shows the place in the given navigation app, or opens that app's store page when it is not
     * installed.
     */
    public static void launchNavigoWithLocation(Activity activity, String packageName, String address, double lat, double lng) {
        String label = Uri.encode(address == null ? "" : address);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + label + ")"));
        intent.setPackage(packageName);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            openStore(activity, packageName);
        }
    }

    /**
     * Opens the app behind the scheme; when none is installed, the store page of Navigo, the app
     * the scheme banners advertise.
     */
    public static void launchOrInstallApp(Activity activity, String scheme) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            openStore(activity, getNavigoPackage());
        }
    }

    private static void openStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "No app for " + intent.getData());
        }
    }

    /**
     * Tells the guest that hotel services need them at the hotel, with the position they were
     * found at.
     */
    public static void showLocationDialog(Activity activity, float lat, float lng) {
        new AlertDialog.Builder(activity)
                .setTitle("Outside the hotel area")
                .setMessage(String.format(Locale.ENGLISH, "Hotel services are available at the hotel only. Your position: %.5f, %.5f", lat, lng))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    // ---- views ----

    /**
     * Shown only when visible is true; false and null hide the view.
     */
    public static void setButtonVisible(View button, Boolean visible) {
        if (button != null) button.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /**
     * Plain text whose web addresses, e-mail addresses and phone numbers become links in the
     * hotel colour.
     */
    public static void setLinkifiedText(Activity activity, TextView textView, String text) {
        if (textView == null) return;
        textView.setText(text == null ? "" : text);
        Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        setLinkColor(textView, HandigoPrefs.getColorPrimary(activity));
    }

    /**
     * HTML text with clickable links in the hotel colour.
     */
    public static void setDescriptionText(Activity activity, TextView textView, String html) {
        if (textView == null) return;
        textView.setText(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        setLinkColor(textView, HandigoPrefs.getColorPrimary(activity));
    }

    /**
     * A cover pager: as high as 9/16 of the screen width, and its page kept in CoverPageManager so
     * the full-screen gallery and the pager stay on the same picture.
     */
    public static void setupPager(Activity activity, ViewPager pager) {
        if (activity == null || pager == null) return;
        ViewGroup.LayoutParams params = pager.getLayoutParams();
        if (params != null) {
            params.height = activity.getResources().getDisplayMetrics().widthPixels * 9 / 16;
            pager.setLayoutParams(params);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CoverPageManager.getInstance().setCurrentPosition(position);
            }
        });
    }

    public static void setupImagePager(Activity activity, ViewPager pager) {
        setupPager(activity, pager);
    }

    /**
     * Fades the hint in; it goes away when tapped or after three seconds.
     */
    public static void setupDismissibleView(Activity activity, final View view) {
        if (view == null) return;
        final Runnable hide = new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        };
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300).start();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.removeCallbacks(hide);
                hide.run();
            }
        });
        view.postDelayed(hide, 3000);
    }
}
