package app.sheet;

import android.app.Activity;

import com.module.model.RegisterApp;

import java.lang.ref.WeakReference;

/**
 * In-memory session shared by every screen of the process: the registered guest, the last known
 * location, the activity and bottom-bar tab in front, the booking being shown and the page of the
 * cover gallery. Nothing here is saved; HandigoPrefs keeps the lasting copies.
 */
public class CoverPageManager {

    private static CoverPageManager instance;

    private RegisterApp registerApp;
    private float locationLat;
    private float locationLong;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private boolean appVisible;
    private String currentFragmentTag = "";
    private String currentOrderId = "";
    private int currentPosition;

    public static synchronized CoverPageManager getInstance() {
        if (instance == null) {
            instance = new CoverPageManager();
        }
        return instance;
    }

    /**
     * Forgets the session: guest, location, tab, booking and gallery page. The activity in front
     * and the visibility flag describe the screen, not the session, so they stay.
     */
    public void clear() {
        registerApp = null;
        locationLat = 0;
        locationLong = 0;
        currentFragmentTag = "";
        currentOrderId = "";
        currentPosition = 0;
    }

    public RegisterApp getRegisterApp() {
        return registerApp;
    }

    public void setRegisterApp(RegisterApp registerApp) {
        this.registerApp = registerApp;
    }

    public float getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(float locationLat) {
        this.locationLat = locationLat;
    }

    public float getLocationLong() {
        return locationLong;
    }

    public void setLocationLong(float locationLong) {
        this.locationLong = locationLong;
    }

    /**
     * Null when no activity was set yet or the last one has been collected.
     */
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public void setActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public boolean isAppVisible() {
        return appVisible;
    }

    public void setMainActive(boolean mainActive) {
        appVisible = mainActive;
    }

    /**
     * Never null: "" until a tab is set, so callers may call equals on it.
     */
    public String getCurrentFragmentTag() {
        return currentFragmentTag;
    }

    public void setCurrentFragmentTag(String tag) {
        currentFragmentTag = tag == null ? "" : tag;
    }

    /**
     * Never null: "" until a booking is shown, so callers may call equals on it.
     */
    public String getCurrentOrderId() {
        return currentOrderId;
    }

    public void setCurrentOrderId(String orderId) {
        currentOrderId = orderId == null ? "" : orderId;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }
}
