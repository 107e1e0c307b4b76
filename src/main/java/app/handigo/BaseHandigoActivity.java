package app.handigo;

import app.sheet.CoverPageManager;
import app.ui.BaseNetworkActivity;

/**
 * The app's activities: backend calls of BaseNetworkActivity, and the session knows which
 * activity is in front.
 */
public class BaseHandigoActivity extends BaseNetworkActivity {

    @Override
    protected void onResume() {
        super.onResume();
        CoverPageManager.getInstance().setActivity(this);
    }
}
