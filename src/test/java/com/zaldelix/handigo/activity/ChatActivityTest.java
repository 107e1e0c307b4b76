/*
 * Runs the chat screen after a guest login. Messages are kept as children of the room's chat path
 * in the Firebase database, and the other calls go to the test backend. Tests write messages
 * through the screen, or directly as the staff console would, then wait for them to appear as
 * visible text in the list. They then check the database, the room's status node and the requests
 * the backend recorded: pushes to staff, the photo upload, and the language detection and
 * translation calls.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handigo.lavela.GuestSession;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import stub.backend.BackendStandIn;

/**
 * The chat with the concierge: texts out, a staff reply in and read, a photo, a translation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatActivityTest {

    /**
     * Each message is a child of this path under a pushed key; chats() reads them back as a map
     * from key to message.
     */
    private static final String CHAT = GuestSession.ROOM + "/chat";

    private BackendStandIn backend;
    private Application app;

    @Before
    public void logIn() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        GuestSession.logIn(app, backend);
    }

    private static Object peek(String path) {
        // Returns the value stored at the path, or null when nothing is there; chats() turns that
        // null into an empty map.
        return FirebaseDatabase.getInstance().peek(path);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> chats() {
        Object chat = peek(CHAT);
        return chat == null ? new HashMap<String, Object>() : (Map<String, Object>) chat;
    }

    /** A message as the hotel's chat console writes it. */
    private static DatabaseReference staffWrites(String text) {
        // These are the same fields a guest message has, but with is_admin true and is_read false,
        // so an open chat can be seen marking it read; create_date is the server timestamp
        // placeholder.
        Map<String, Object> reply = new HashMap<>();
        reply.put("is_admin", true);
        reply.put("chat", text);
        reply.put("is_read", false);
        reply.put("type", "text");
        reply.put("create_date", ServerValue.TIMESTAMP);
        // push() creates a new unique child key; the reference is returned so a test can watch
        // that message's is_read.
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference(CHAT).push();
        ref.setValue(reply);
        return ref;
    }

    /** The visible text view in the chat list that shows the text, or null. */
    private static TextView shown(View view, String text) {
        // Hidden views and all their children are skipped, so a message that is bound but not
        // shown does not count; the search is depth first and returns the first exact text match.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the direct child, the whole row, rather than the matching text view, so
            // other views in that row can be found from it.
            if (shown(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    private ChatActivity openChat() {
        ChatActivity activity = Harness.launch(ChatActivity.class, null);
        // Tests wait until the room's status node exists before sending, since the assertions
        // below read fields under it.
        Harness.waitFor("the chat status", () -> peek(GuestSession.ROOM + "/status") != null);
        return activity;
    }

    private void send(ChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edit_text_message)).setText(text);
        activity.findViewById(R.id.btn_send_message).performClick();
    }

    private long requests(String endpoint) {
        // Counts every recorded backend call to the endpoint; repeated calls each add one.
        return backend.requests().stream().filter(r -> endpoint.equals(r.endpoint)).count();
    }

    @Test
    public void textsGoToTheConciergeAndTheirReplyIsRead() {
        ChatActivity activity = openChat();
        RecyclerView list = activity.findViewById(R.id.recycler_view_chat);

        send(activity, "Could I have two more towels?");
        Harness.waitFor("the first message", () -> shown(list, "Could I have two more towels?") != null);
        send(activity, "And a late checkout, please.");
        Harness.waitFor("the second message", () -> shown(list, "And a late checkout, please.") != null);
        // A message of only spaces is refused with a toast and is not stored, so the chat still
        // holds exactly 2 messages.
        send(activity, "   ");

        assertEquals("Please enter a message.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, chats().size());
        assertEquals("And a late checkout, please.", peek(GuestSession.ROOM + "/status/latest_chat"));
        // Each guest message adds one to the staff's unread count, so the two sends give 2.
        assertEquals(2L, peek(GuestSession.ROOM + "/status/unread_admin_count"));
        Harness.waitFor("the pushes to the staff", () -> requests("pushNotification") == 2);
        // reduce((a, b) -> b) keeps the last matching request, which is the push for the second
        // message.
        JsonObject push = JsonParser.parseString(backend.requests().stream()
                .filter(r -> "pushNotification".equals(r.endpoint)).reduce((a, b) -> b).get().body).getAsJsonObject();
        assertEquals("And a late checkout, please.", push.get("message").getAsString());
        assertEquals("101", push.get("title").getAsString());
        assertTrue(push.toString().contains(GuestSession.ADMIN));

        DatabaseReference reply = staffWrites("Of course, they are on their way.");
        Harness.waitFor("the staff reply", () -> shown(list, "Of course, they are on their way.") != null);
        // Showing the reply is not enough: the test also waits for is_read to become true on that
        // message's own node.
        Harness.waitFor("the reply marked read", () -> Boolean.TRUE.equals(peek(CHAT + "/" + reply.getKey() + "/is_read")));
        assertEquals(3, chats().size());
    }

    @Test
    public void aPhotoFromTheGalleryIsUploadedAndPosted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatActivity activity = openChat();

        activity.findViewById(R.id.btn_upload).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tvSendPhoto).performClick();
        // The gallery opens through a chooser for a result; receiveResult hands back the
        // registered content URI as if a photo had been picked.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));

        Harness.waitFor("the photo in the chat", () -> chats().size() == 1);
        @SuppressWarnings("unchecked")
        Map<String, Object> posted = (Map<String, Object>) chats().values().iterator().next();
        assertEquals("image", posted.get("type"));
        assertEquals(1, requests("uploadFile"));
        // The backend stores the uploaded file's URL with a {base} placeholder, which is replaced
        // by the server's address so it can be compared with the posted chat field.
        String url = backend.store().getAsJsonArray("uploads").get(0).getAsJsonObject().get("url").getAsString().replace("{base}", backend.url());
        assertEquals(url, posted.get("chat"));
        // For an attachment the status shows a fixed phrase instead of the URL.
        assertEquals("Sent an attachment", peek(GuestSession.ROOM + "/status/latest_chat"));
        RecyclerView list = activity.findViewById(R.id.recycler_view_chat);
        Harness.waitFor("the photo on screen", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.iv_sender_img).getVisibility() == View.VISIBLE);
    }

    private Uri photo() {
        // A 64x48 bitmap in a single colour is encoded as PNG and registered under a content URI,
        // so the content resolver can open it during the upload.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/77");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    @Test
    public void aStaffMessageIsTranslatedIntoTheGuestsLanguage() {
        // These are written before the chat opens, so all three messages load together: a staff
        // welcome, one guest message in French, then a staff message.
        staffWrites("Welcome to Lavela Riverside!");
        Map<String, Object> own = new HashMap<>();
        own.put("is_admin", false);
        own.put("chat", "Bonjour, merci beaucoup");
        own.put("is_read", true);
        own.put("type", "text");
        own.put("create_date", ServerValue.TIMESTAMP);
        FirebaseDatabase.getInstance().getReference(CHAT).push().setValue(own);
        staffWrites("Your table is ready.");
        ChatActivity activity = openChat();
        RecyclerView list = activity.findViewById(R.id.recycler_view_chat);
        Harness.waitFor("the staff message", () -> shown(list, "Your table is ready.") != null);

        View row = rowShowing(list, "Your table is ready.");
        TextView toggle = row.findViewById(R.id.tv_recipient_translation);
        assertEquals("See translation", toggle.getText().toString());
        toggle.performClick();

        Harness.waitFor("the translation", () -> shown(row, "[stand-in translation] Your table is ready.") != null);
        assertEquals("See original", toggle.getText().toString());
        JsonObject detect = JsonParser.parseString(backend.requests().stream()
                .filter(r -> "detectLanguage".equals(r.endpoint)).findFirst().get().body).getAsJsonObject();
        // Language detection is sent the guest's own message; translate is sent the staff text as
        // key, with en as target_language.
        assertEquals("Bonjour, merci beaucoup", detect.get("message").getAsString());
        JsonObject translate = JsonParser.parseString(backend.requests().stream()
                .filter(r -> "translate".equals(r.endpoint)).findFirst().get().body).getAsJsonObject();
        assertEquals("Your table is ready.", translate.get("key").getAsString());
        assertEquals("en", translate.get("target_language").getAsString());

        // A second tap restores the original text and the "See translation" label.
        toggle.performClick();
        assertTrue(shown(row, "Your table is ready.") != null);
        assertEquals("See translation", toggle.getText().toString());
    }
}
