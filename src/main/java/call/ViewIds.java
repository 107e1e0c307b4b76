/*
 * Holds the view ids that the call screens look up, as int constants copied from R.id. Screens can
 * then use these names instead of the resource names. The private constructor stops anyone from
 * making an instance.
 */
package call;

import com.handigo.lavela.R;

/**
 * Ids of the views the call screens look up (layouts call_screen_activity and
 * incoming_call_screen_activity).
 */
public final class ViewIds {
    public static final int callButton = R.id.btn_place_call;
    public static final int cancelButton = R.id.btn_cancel_call;
    public static final int rootLayout = R.id.call_root;
    public static final int hotelNameText = R.id.tv_call_hotel_name;
    public static final int callStatusText = R.id.tv_call_status;
    public static final int hotelImage = R.id.iv_call_hotel;
    public static final int hangUpButton = R.id.iv_call_hangup;
    public static final int answerButton = R.id.iv_call_answer;
    public static final int declineButton = R.id.iv_call_decline;
    public static final int callerNameText = R.id.tv_call_caller_name;

    private ViewIds() {
    }
}
