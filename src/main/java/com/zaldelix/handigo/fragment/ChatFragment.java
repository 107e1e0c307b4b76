package com.zaldelix.handigo.fragment;

import static com.zaldelix.handigo.utils.ChatType.KEY_CHAT_TYPE_FILE;
import static com.zaldelix.handigo.utils.ChatType.KEY_CHAT_TYPE_FREECALL;
import static com.zaldelix.handigo.utils.ChatType.KEY_CHAT_TYPE_IMAGE;
import static com.zaldelix.handigo.utils.ChatType.KEY_CHAT_TYPE_PUSH_NOTI_CHAT;
import static com.zaldelix.handigo.utils.ChatType.KEY_CHAT_TYPE_PUSH_NOTI_FREECALL;
import static com.zaldelix.handigo.utils.ChatType.KEY_CHAT_TYPE_TEXT;

import api.ApiResponse;
import api.BookingRequest;
import api.LanguageResponse;
import api.TranslateResponse;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.ImageFiles;
import app.prefs.KeyboardUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.JsonObject;
import com.handigo.lavela.R;
import com.module.model.BaseModel;
import com.module.model.Chat;
import com.module.model.ChatStatus;
import com.module.model.PushNotification;
import com.module.model.UploadFileModel;
import com.zaldelix.handigo.adapter.ChatAdapter;
import com.zaldelix.handigo.adapter.ChatAdapter2;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.RequestCode;
import com.zaldelix.handigo_module.sinch.PlaceCallActivity;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import network.ApiCallback;

import nd.b0_2;
import nd.v_2;
import nd.w_2;

import s6.d_2;

import base.BaseFragment;

/**
 * Shows one guest chat room stored under getChatKey, with its shared status under
 * getChatStatusKey. It sends text, attachments and call records, and notifies admins by push.
 */
public class ChatFragment extends BaseFragment implements View.OnClickListener {

    private FrameLayout callFrame;
    private EditText messageEditText;
    private TextView incomingTextView;
    private ProgressBar progressBar;
    /**
     * Starts above any adapter position, so the first unread admin message seen always takes the
     * start-of-unread flag.
     */
    private int firstUnreadPosition = Integer.MAX_VALUE;
    /**
     * Loaded from the stored unread count in initViews and zeroed in R0. After that, no later
     * message causes a scroll-back.
     */
    private int scrollOffset = 0;
    /**
     * The status snapshot is written back to the database only once, the first time it arrives
     * while the network is up. Later snapshots only refresh the local copy.
     */
    private boolean statusInitialized;

    private String cameraImagePath;

    private LinearLayoutManager layoutManager;
    private ChatAdapter2 chatAdapter;
    private LayoutInflater layoutInflater;
    private String chatPath = "";

    private boolean isPaused;

    /*  Translate */
    private String translatedText;
    private String messageLanguage;

    private boolean freeCallRequested;
    private Bundle pendingCallBundle;
    private String pendingCallName;
    private boolean isPendingCall;

    /**
     * Holds references to unread admin messages that arrived while the stored status said the user
     * was not chatting. setUserChatting(true) writes is_read to each of them and then clears the
     * list, so each one is marked only once.
     */
    private Vector<DatabaseReference> pendingReadRefs = new Vector<>();

    /**
     * The order matters: onRequestPermissionsResult reads index 0 as read and index 1 as write.
     * The camera result at index 2 is not checked there.
     */
    private static String[] cameraAndStoragePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chat_fragment, container, false);
    }

    @Override
    protected void onFragmentCreated(Bundle savedInstanceState) {
    }

    private ChatStatus chatStatus;
    private RecyclerView chatRecyclerView;

    @Override
    protected void initViews() {
        // Cached so that F0 detaches the child listener from the same key that setupChatList
        // attached it to.
        this.chatPath = HandigoTools.getChatKey(u());
        this.progressBar = (ProgressBar) findView(R.id.progressbar);
        this.progressBar.setIndeterminate(true);
        this.progressBar.setVisibility(View.VISIBLE);
        this.scrollOffset = HandigoPrefs.getChatUnreadCount(C());
        layoutInflater = (LayoutInflater) C().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setupToolbar();
        chatRecyclerView = (RecyclerView) findView(R.id.recycler_view_chat);
        chatRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns false so that the touch still reaches the list for scrolling.
                KeyboardUtils.hideKeyboard(u());
                return false;
            }
        });

        // initChatStatusListener must run before initChatRoom, because initChatRoom attaches
        // chatStatusListener and F0 later removes that same instance; reversing the order would
        // attach a null listener.
        initChatStatusListener();
        initChatRoom();
        findView(R.id.btn_send_message).setOnClickListener(this);
        messageEditText = (EditText) findView(R.id.edit_text_message);
        incomingTextView = (TextView) findView(R.id.tv_incoming);
        incomingTextView.setOnClickListener(this);
        findView(R.id.btn_upload).setOnClickListener(this);
        findView(R.id.btn_send_message_admin).setOnClickListener(this);
        callFrame = (FrameLayout) findView(R.id.frame_call);
        callFrame.setOnClickListener(this);
        callFrame.setVisibility(View.GONE);

        HandigoTools.applyThemeColor(findView(R.id.btn_send_message), HandigoPrefs.getColorPrimary(C()), C());
        HandigoTools.applyThemeColor(findView(R.id.toolbar), HandigoPrefs.getColorPrimary(C()), C());
        HandigoTools.applyThemeColor(findView(R.id.edit_text_message), HandigoPrefs.getColorPrimary(C()), C());
        HandigoTools.applyThemeColor(findView(R.id.btn_send_message_admin), HandigoPrefs.getColorPrimary(C()), C());

    }

    i8.a_2 chatChildListener;
    private i8.j_2 chatStatusListener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_message:
                // Whitespace-only input is rejected, and the text sent is trimmed.
                if (messageEditText.getText().toString().trim().length() == 0 || messageEditText.getText().toString().equals("")) {
                    Toast.makeText(u(), C().getString(R.string.chat_enter_ms), Toast.LENGTH_SHORT).show();
                } else {
                    sendTextMessage(messageEditText.getText().toString().trim());
                }
                break;
            case R.id.tv_incoming:
                layoutManager.x1(chatAdapter.m() - 1);
                break;
            case R.id.btn_upload:
                // The sheet opens only when both read and write storage are granted. Camera
                // permission is not checked here, though it is requested together with them.
                if (hasStoragePermissions()) {
                    final BottomSheetDialog bottomSheet = new BottomSheetDialog(C(), R.style.BottomSheetDialogTheme);
                    View view = layoutInflater.inflate(R.layout.layout_send_attach, (LinearLayout) findView(R.id.bottomSheetContainerVerification));
                    try {
                        TextView tvTakePhoto = view.findViewById(R.id.tvTakePhoto);
                        TextView tvSendPhoto = view.findViewById(R.id.tvSendPhoto);
                        TextView tvSendFile = view.findViewById(R.id.tvSendFile);
                        TextView tvCancel = view.findViewById(R.id.tvCancel);

                        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dispatchTakePictureIntent();
                                bottomSheet.hide();
                            }
                        });

                        tvSendPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Request codes: 111 opens the gallery image picker, 222 opens any
                                // openable file, and 333 is camera capture. onActivityResult and
                                // sendAttachmentMessage branch on these values.
                                openFilePicker(111);
                                bottomSheet.hide();
                            }
                        });

                        tvSendFile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openFilePicker(222);
                                bottomSheet.hide();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheet.hide();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    bottomSheet.setContentView(view);
                    bottomSheet.show();
                } else {
                    ActivityCompat.requestPermissions(u(), cameraAndStoragePermissions, 877);
                }
                break;
            case R.id.frame_call:
                if (HandigoTools.isNetworkAvailable(u())) {
                    isPendingCall = false;
                    // This only records a lobby call request and clears any pending room call. The
                    // admin bundle for it is built in the CODE_FREECALL result branch.
                    freeCallRequested = true;
                } else {
                    Toast.makeText(u(), R.string.label_check_internet, Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void F0() {
        // Both database listeners are detached before super.F0(). Either may still be null if
        // setup never finished.
        if (chatStatusListener != null)
            removeValueListener(chatStatusListener);
        if(chatChildListener!=null)
        getDatabaseReference().child(chatPath).h(chatChildListener);
        super.F0();
    }

    @Override
    public void R0() {
        super.R0();
        // isPaused feeds the status listener. Zeroing scrollOffset stops later messages from
        // scrolling back by a stale count.
        isPaused = true;
        setUserChatting(false);
        this.scrollOffset = 0;
    }

    @Override
    public void W0() {
        super.W0();
        isPaused = false;
        // Marking the user as chatting also flushes the deferred read references.
        setUserChatting(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 877) {
            if (grantResults.length > 0) {
                boolean isReadAllowed = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // The indexes follow cameraAndStoragePermissions. A denial only shows a toast, and
                // the user has to tap upload again.
                boolean isWriteAllowed = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (!isReadAllowed || !isWriteAllowed) {
                    Toast.makeText(u(), R.string.label_grant_permission, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public boolean hasStoragePermissions() {
        int readPermissionState = androidx.core.content.a_2.a(u(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionState = androidx.core.content.a_2.a(u(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readPermissionState == PackageManager.PERMISSION_GRANTED
                && writePermissionState == PackageManager.PERMISSION_GRANTED;
    }

    private void openFilePicker(int requestCode) {
        Intent intent;
        String chooser;
        if (requestCode == 111) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
            chooser = "Select a file";
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            chooser = "Choose a file";
        }
        startActivityForResult(Intent.createChooser(intent, chooser), requestCode);
    }

    private File createImageFile() throws IOException {
        // The name becomes a prefix like "JPEG_yyyyMMdd_HHmmss_". createTempFile adds unique
        // digits before ".jpg", so two shots in the same second do not collide.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = C().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(C().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                // The camera writes to EXTRA_OUTPUT and returns no image data, so the 333 branch
                // uploads from this saved path. A new fragment instance starts with it null and
                // shows "Can't upload file".
                this.cameraImagePath = photoFile.getAbsolutePath();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.getStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match the FileProvider declared for this package with the
                // ".fileprovider" suffix, or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(C(),
                        C().getPackageName() + ".fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 333);
            }
        }
    }

    private int getStatusBarHeight() {
        Rect visibleBounds = new Rect();
        u().getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleBounds);
        // The top of the visible frame equals the status bar height when the window is drawn below
        // the bar.
        int statusBarHeight = visibleBounds.top;
        return statusBarHeight;
    }

    private void initChatRoom() {
        // Without a ref code the screen closes before any database listener is attached.
        if (HandigoPrefs.getRefCode(u()).equals("")) {
            Toast.makeText(u(), c0(R.string.alert_ref_code_not_exist), Toast.LENGTH_LONG).show();
            u().finish();
            return;
        }

        // setupChatList runs from this callback whatever the snapshot holds. Otherwise the spinner
        // is hidden only by the list observer or by a failed Chat parse.
        getDatabaseReference().child(HandigoTools.getChatKey(u()))
                .c(new i8.j_2() {
                    @Override
                    public void a(i8.b_2 databaseError) {

                    }

                    @Override
                    public void b(DataSnapshot dataSnapshot) {
                        if (!k0()) return;
                        if (!dataSnapshot.b()) {
                            progressBar.setVisibility(View.GONE);
                        }
                        setupChatList();
                    }
                });
        getDatabaseReference().child(HandigoTools.getChatStatusKey(u())).d(chatStatusListener);


    }

    private void setupChatList() {
        layoutManager = new LinearLayoutManager(u());
        layoutManager.C2(true);
        this.chatRecyclerView.setLayoutManager(this.layoutManager);
        this.chatAdapter = new ChatAdapter2(this, u(), new ArrayList<>());
        this.chatRecyclerView.k(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager.b2() >= chatAdapter.m() - 1) {
                    if (incomingTextView.getVisibility() == View.VISIBLE) {
                        incomingTextView.setVisibility(View.GONE);
                    }
                }
            }
        });
       // Kept in a field so that F0 can detach it. It is assigned only once the callback in
       // initChatRoom has run, which is why F0 checks it for null.
       chatChildListener= getDatabaseReference().child(HandigoTools.getChatKey(u()))
                .a(new i8.a_2() {
                    @Override
                    public void a(i8.b_2 databaseError) {
                    }

                    @Override
                    public void b(DataSnapshot dataSnapshot, String s) {

                    }

                    @Override
                    public void c(DataSnapshot dataSnapshot, String s) {

                    }

                    @Override
                    public void d(DataSnapshot dataSnapshot, String s) {
                        if (!k0()) return;
                        if (dataSnapshot.b()) {
                            try {
                                Chat chat = dataSnapshot.getValue(Chat.class);
                                // The snapshot key is stored on the chat so that later is_read
                                // updates can address this exact message.
                                chat.setChat_key(dataSnapshot.e());
                                chatAdapter.addChat(chat);
                            } catch (Exception e) {
                                // A record that fails to parse is skipped and does not stop the
                                // rest of the list.
                                progressBar.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void e(DataSnapshot dataSnapshot) {

                    }
                });
        chatAdapter.F(new RecyclerView.AdapterDataObserver() {
            @Override
            public void d(int positionStart, int itemCount) {
                super.d(positionStart, itemCount);
                int total = chatAdapter.m();
                int visiblePosition = layoutManager.Z1();

                Chat chat = chatAdapter.getChat(positionStart - 1);
                if (chat.getIs_admin()) {
                    // An admin message that arrives while the list is scrolled away from the
                    // bottom shows the incoming banner instead of moving the list.
                    if (visiblePosition != -1 && (positionStart < total - 1 || visiblePosition != positionStart - 1)) {
                        showIncomingMessage(chat);
                    } else {
                        if (!chat.getIs_read()) {
                            // Scrolls back by the stored unread count so that the earlier unread
                            // messages come into view. For example, with positionStart 10 and
                            // scrollOffset 3, the target position is 10 - 3 + 1 = 8. With
                            // scrollOffset 0 the list does not move.
                            if (scrollOffset != 0) {
                                layoutManager.z2(positionStart - scrollOffset + 1, 20);
                            }
                        } else {
                            chatRecyclerView.i1(positionStart);
                        }
                    }
                    if (!chat.getIs_read()) {
                        String chatKey = chatAdapter.getChatKey(positionStart);
                        // firstUnreadPosition only ever moves down. The start-of-unread flag
                        // therefore ends up on the lowest-position unread admin message, not on
                        // every one that arrives.
                        if (firstUnreadPosition > positionStart) {
                            Log.d("UNREAD", "======Set flag to display unread message======");
                            Log.d("UNREAD", "======" + firstUnreadPosition + "======");
                            Log.d("UNREAD", "======" + positionStart + "======");
                            firstUnreadPosition = positionStart;
                            chat.setChat_startUnread(true);
                        }
                        // Not chatting right now: mark as read once the user comes back
                        if (!chatStatus.getIs_user_chatting()) {
                            pendingReadRefs.add(getDatabaseReference().child(HandigoTools.getChatKey(u())).child(chatKey));
                            // Returning here also skips hiding the spinner below. The deferred
                            // reference is written when the user is marked as chatting again.
                            return;
                        }
                        Map<String, Object> updates = new HashMap<>();
                        updates.put("is_read", true);
                        getDatabaseReference().child(HandigoTools.getChatKey(u())).child(chatKey).t(updates);
                    }
                } else {
                    // The user's own messages always jump the list to the last item.
                    chatRecyclerView.i1(chatAdapter.m() - 1);
                }

                progressBar.setVisibility(View.GONE);
            }
        });
        chatRecyclerView.setAdapter(chatAdapter);
    }


    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                u().onBackPressed();
            }
        });
    }

    private void saveBitmapAndUpload(Bitmap bitmap, int requestCode) {
        try {
            // The picked image is decoded and saved again as a cache file before upload.
            File file = ImageFiles.saveBitmapToCache(C(), bitmap);
            Log.d("chatFragment", "fileName: " + file.getPath());
            uploadFile(file, requestCode);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void sendTextMessage(String message) {
        try {
            Chat chat = new Chat();
            chat.setChat(message);
            chat.setIs_admin(false);
            // A text is stored as read if the admin is chatting right now. The unread admin count
            // goes up only in the other case, so the two stay consistent.
            chat.setIs_read(chatStatus.getIs_admin_chatting());
            chat.setType(KEY_CHAT_TYPE_TEXT.getValue());

            pushChat(HandigoTools.getChatKey(u()), chat, new DatabaseReference.CompletionListener() {
                @Override
                public void onComplete(i8.b_2 databaseError, DatabaseReference ref) {
                    Log.e("path_chat", "complete");
                    if (databaseError != null) {
                        Toast.makeText(u(), "databaseError", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            if (!chatStatus.getIs_admin_chatting()) {
                                chatStatus.setUnread_admin_count(chatStatus.getUnread_admin_count() + 1);
                            }
                            chatStatus.setLatest_chat(message);
                            chatStatus.setUnread_user_count(0);
                            chatStatus.setIs_user_chatting(true);
                            updateValues(HandigoTools.getChatStatusKey(u()), chatStatus.toMapWithUpdateTimestamp());
                            Bundle bundle = HandigoTools.buildAdminBundle(u(), 0, Boolean.TRUE);
                            sendPushNotification(message, KEY_CHAT_TYPE_PUSH_NOTI_CHAT.getValue(), bundle);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("exception2", e.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("exception1", e.getMessage());
        }

        ((EditText) findView(R.id.edit_text_message)).setText("");
    }

    private void sendAttachmentMessage(String[] names, String[] urls, int requestCode) {
        final String type;
        // The request code decides the message type: 111 (gallery) and 333 (camera) post an image,
        // and anything else posts a file.
        if (requestCode == 111 || requestCode == 333) {
            type = KEY_CHAT_TYPE_IMAGE.getValue();
        } else {
            type = KEY_CHAT_TYPE_FILE.getValue();
        }

        /*   Read the current chat status before posting the attachment. */
        getDatabaseReference().child(HandigoTools.getChatStatusKey(u())).c(new i8.j_2() {
            @Override
            public void a(i8.b_2 databaseError) {

            }

            @Override
            public void b(DataSnapshot dataSnapshot) {
                if (!k0()) return;
                if (dataSnapshot.b()) {
                    final ChatStatus status = dataSnapshot.getValue(ChatStatus.class);
                    Chat chat = new Chat();
                    // Only the first returned URL becomes the message. uploadFile sends a single
                    // file part per call.
                    chat.setChat(urls[0]);
                    chat.setIs_admin(false);
                    chat.setIs_read(false);
                    chat.setType(type);
                    pushChat(HandigoTools.getChatKey(u()), chat, new DatabaseReference.CompletionListener() {
                        @Override
                        public void onComplete(i8.b_2 databaseError, DatabaseReference ref) {
                            if (!status.getIs_admin_chatting()) {
                                status.setUnread_admin_count(status.getUnread_admin_count() + 1);
                            }
                            String message = W().getString(R.string.chat_label_sent_attach);
                            // Attachment and call records set is_user_chatting to false, whereas
                            // text sends set it to true.
                            status.setIs_user_chatting(false);
                            status.setLatest_chat(message);
                            updateValues(HandigoTools.getChatStatusKey(u()), status.toMapWithUpdateTimestamp());
                            Bundle bundle = HandigoTools.buildAdminBundle(u(), 0, Boolean.TRUE);
                            sendPushNotification(message, KEY_CHAT_TYPE_PUSH_NOTI_CHAT.getValue(), bundle);
                        }
                    });
                }
            }
        });
    }

    private void setUserChatting(boolean isUserChatting) {
        // This does nothing when the status has not loaded, the ref code is empty, or the device
        // is offline. Pending read references then stay queued for a later call.
        if (chatStatus != null && !HandigoPrefs.getRefCode(u()).equals("")) {
            if (!HandigoTools.isNetworkAvailable(u())) {
                return;
            }
            chatStatus.setUnread_user_count(0);
            chatStatus.setIs_user_chatting(isUserChatting);
            setChatStatusWithListener(HandigoTools.getChatStatusKey(u()), chatStatus, new d_2() {
                @Override
                public void a(s6.i_2 task) {

                }
            });
            if (isUserChatting) {
                Map<String, Object> updates = new HashMap<>();
                updates.put("is_read", true);
                for (int i = 0; i < pendingReadRefs.size(); i++) {
                    Log.e("dataRef", "" + pendingReadRefs.get(i));
                    pendingReadRefs.get(i).t(updates);
                }
                pendingReadRefs.clear();
            }


        }
    }

    public void showImageGallery(List<String> imagesList) {
        LayoutInflater layoutInflater = (LayoutInflater) C().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewOverlay = layoutInflater.inflate(R.layout.view_overlay_gallery_full_screen, null);
        FrameLayout btnBack = viewOverlay.findViewById(R.id.view_btn_back);
        FrameLayout statusBar = viewOverlay.findViewById(R.id.view_status_bar);
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // Sizes the overlay spacer to the status bar height so that the back button sits below the
        // bar.
        params.height = getStatusBarHeight();
        params.width = 10;
        statusBar.setLayoutParams(params);

        final ImageViewer viewer = new ImageViewer.Builder<>(u(), imagesList).r(0).r(0)
                .q(viewOverlay).s();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewer.onDismiss();
            }
        });
    }

    private void showIncomingMessage(Chat chat) {
        incomingTextView.setVisibility(View.VISIBLE);
        try {
            // Banner text reads "Name : Hello". A missing hotel configuration or name hides the
            // banner instead.
            incomingTextView.setText(HandigoPrefs.getHotelConfiguration(u()).getHotelName().concat(" : ").concat(chat.getChat()));
        } catch (NullPointerException e) {
            incomingTextView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    private void showToast(String text) {
        Toast.makeText(u(), text, Toast.LENGTH_SHORT).show();
    }

    private void uploadFile(File file, int requestCode) {
        b0_2 requestBody = b0_2.c(v_2.d("multipart/form-data"), file);
        w_2.b_2 filePart = w_2.b_2.b("file", file.getName(), requestBody);
        // The hotel id is parsed as an int, so a non-numeric stored id throws
        // NumberFormatException before the request is sent.
        enqueueCall(getApiService().uploadFile(HandigoPrefs.getHandigoToken(u()), filePart, Integer.parseInt(HandigoPrefs.getHotelId(u()))), new ApiCallback<ApiResponse<UploadFileModel>>() {
            @Override
            public void onError(int errorCode, String message, String throwable) {
                Log.d("chatFragment", "upload failed!! " + message);
                showToast("upload failed!! " + message);
            }

            @Override
            public void onSuccess(he.b_2<ApiResponse<UploadFileModel>> call, ApiResponse<UploadFileModel> responseModel) {
                Log.d("chatFragment", "upload success: " + responseModel.getData().getNames() + " " + responseModel.getData().getUrls());
                // The original request code is carried through so that the posted message gets the
                // right type.
                sendAttachmentMessage(responseModel.getData().getNames(), responseModel.getData().getUrls(), requestCode);
            }
        });
    }

    private void sendPushNotification(String message, String type, Bundle bundleListAdmin) {

        PushNotification.DataRef dataRef = new PushNotification.DataRef();
        dataRef.setContentType(type);
        dataRef.setRef_code(HandigoPrefs.getRefCode(u()));
        ArrayList<String> refCodes = new ArrayList<>();
        // The bundle is read as consecutive keys "0", "1", and so on up to size - 1. startFreeCall
        // builds its bundle with the single key "0" to fit this.
        for (int i = 0; i < bundleListAdmin.size(); i++) {
            refCodes.add(bundleListAdmin.getString(String.valueOf(i)));
            Log.d("CHECK_BUNDLE", "" + bundleListAdmin.getString(String.valueOf(i)));
        }

        PushNotification pushNotification = new PushNotification();
        pushNotification.setMessage(message);
        // The push title is the guest's room number.
        pushNotification.setTitle(HandigoPrefs.getRegisterApp(u()).getGuestInfo().getRoomNumber());

        pushNotification.setDataRef(dataRef);
        pushNotification.setRefCode(refCodes);
        // The push result is ignored, and a failure does not affect the chat entry already
        // written.
        enqueueBaseCall(getApiService().sendPushNotification(HandigoPrefs.getHandigoToken(u()), pushNotification), new ApiCallback<BaseModel>() {
            @Override
            public void onError(int errorCode, String message, String throwable) {
            }

            @Override
            public void onSuccess(he.b_2<BaseModel> call, BaseModel responseModel) {
            }
        });
    }

    private void initChatStatusListener() {
        this.chatStatusListener = new i8.j_2() {
            @Override
            public void a(i8.b_2 databaseError) {
                if (!k0()) return;
            }

            @Override
            public void b(DataSnapshot dataSnapshot) {
                if (!k0()) return;
                if (HandigoPrefs.getRefCode(u()).equals("")) return;
                // A missing status node is created with defaults: the user is chatting, the admin
                // is not, and both counts are zero.
                if (!dataSnapshot.b()) {
                    chatStatus = new ChatStatus();
                    chatStatus.setIs_admin_chatting(false);
                    chatStatus.setIs_user_chatting(true);
                    chatStatus.setUnread_admin_count(0);
                    chatStatus.setUnread_user_count(0);
                    chatStatus.setIs_offline(false);
                    setChatStatus(HandigoTools.getChatStatusKey(u()), chatStatus);
                } else {
                    chatStatus = dataSnapshot.getValue(ChatStatus.class);
                    chatStatus.setUnread_user_count(0);
                    // is_user_chatting follows the paused state, so a status that arrives while
                    // paused does not mark the user as present.
                    chatStatus.setIs_user_chatting(!isPaused);
                    // Later snapshots are not written back once this has succeeded. While offline
                    // it is retried on each snapshot.
                    if (!statusInitialized) {
                        if (HandigoTools.isNetworkAvailable(u())) {
                            setChatStatus(HandigoTools.getChatStatusKey(u()), chatStatus);
                            statusInitialized = true;
                        }
                    }
                }
            }
        };
    }

    public void loadOriginalMessage(final String chatKey, ChatAdapter.StringCallback stringCallback) {
        // The message path is built by hand from the hotel app key and ref code, not through
        // getChatKey.
        String originalMessagePath = "hotel_id:" + HandigoPrefs.getRegisterApp(u()).getGuestInfo().getHotelAppKey() + "/chat_list/" +
                HandigoPrefs.getRefCode(u()) + "/chat/" + chatKey;
        getDatabaseReference().child(originalMessagePath).c(new i8.j_2() {
            @Override
            public void a(i8.b_2 databaseError) {

            }

            @Override
            public void b(DataSnapshot dataSnapshot) {
                Chat chat = dataSnapshot.getValue(Chat.class);
                try {
                    // A null or empty original returns null to the callback. If the snapshot has
                    // no Chat value the callback is never called.
                    if ((chat.getChat_original() == null) || (chat.getChat_original().isEmpty())) {
                        stringCallback.onResult(null);
                    } else {
                        stringCallback.onResult(chat.getChat_original());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void translateMessage(String message, final String language, ChatAdapter.StringCallback stringCallback) {
        Log.d("MessageLanguage", message);
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        // Translation takes two calls: detect the source language, then translate to the given
        // target. If either fails, stringCallback is never called.
        messageLanguage = "";
        enqueueCall(getTranslateService().detectLanguage(HandigoPrefs.getHandigoToken(u()), body), new ApiCallback<ApiResponse<LanguageResponse>>() {
            @Override
            public void onError(int errorCode, String message, String throwable) {

            }

            @Override
            public void onSuccess(he.b_2<ApiResponse<LanguageResponse>> call, ApiResponse<LanguageResponse> responseModel) {
                messageLanguage = responseModel.getData().getLanguage();
                BookingRequest bookingRequest = new BookingRequest();
                bookingRequest.setTargetLanguage(language);
                bookingRequest.setSourceLanguage(messageLanguage);
                requestTranslation(bookingRequest, stringCallback);
            }
        });
    }

    public void requestTranslation(BookingRequest request, ChatAdapter.StringCallback stringCallback) {
        // Overlapping translations share this field. Each callback receives its own response text.
        translatedText = "";
        enqueueCall(getTranslateService().translate(HandigoPrefs.getHandigoToken(u()), request), new ApiCallback<ApiResponse<TranslateResponse>>() {
            @Override
            public void onError(int errorCode, String message, String throwable) {
                Log.d("Translate", "Error" + message);
            }

            @Override
            public void onSuccess(he.b_2<ApiResponse<TranslateResponse>> call, ApiResponse<TranslateResponse> responseModel) {
                translatedText = responseModel.getData().getTranslatedText();
                stringCallback.onResult(translatedText);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode.CODE_FREECALL.getValue()) {
            if (resultCode == Activity.RESULT_OK) {
                final Bundle bundle;
                final String adminName;
                // A room call from startFreeCall uses its one-entry bundle. Otherwise the admin
                // bundle is built here. Either way the push goes out before the empty check below.
                if (isPendingCall) {
                    bundle = pendingCallBundle;
                    adminName = pendingCallName;
                    sendPushNotification("is calling", KEY_CHAT_TYPE_PUSH_NOTI_FREECALL.getValue(), bundle);
                } else {
                    boolean lobby = freeCallRequested;
                    bundle = HandigoTools.buildAdminBundle(u(), 0, Boolean.FALSE);
                    sendPushNotification("is calling", KEY_CHAT_TYPE_PUSH_NOTI_FREECALL.getValue(), bundle);
                    adminName = HandigoPrefs.getHotelConfiguration(u()).getHotelName();
                }
                // An empty bundle means there is no one to call, so only a toast is shown.
                if (bundle.size() > 0) {
                    Bundle b = new Bundle();
                    b.putString("hotelName", adminName);
                    b.putString("hotelUrl", HandigoPrefs.getHotelConfiguration(u()).getHotelThumbnail());
                    Intent serviceIntent = new Intent(u(), PlaceCallActivity.class);
                    serviceIntent.putExtra("check_user", true);
                    serviceIntent.putExtra("bundleListAdmin", bundle);
                    serviceIntent.putExtra("bundleDetails", b);
                    serviceIntent.putExtra("caller_name", HandigoPrefs.getRegisterApp(u()).getGuestInfo().getRoomNumber());
                    // Uses the same request code, so this activity's result comes back through
                    // this branch. A cancel there is recorded as a chat entry.
                    startActivityForResult(serviceIntent, RequestCode.CODE_FREECALL.getValue());
                } else {
                    Toast.makeText(u(), R.string.freecall_data_admin_found, Toast.LENGTH_SHORT).show();
                }
            } // The call was cancelled: record it in the chat unless permission was denied.
            else if (resultCode == Activity.RESULT_CANCELED) {
                String typeCall = "";
                try {
                    // A missing typeCall extra leaves an empty string, which is then posted as the
                    // call text.
                    typeCall = data.getStringExtra("typeCall") != null ? data.getStringExtra("typeCall") : "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every cancel except a permission denial is posted as a call record, with
                // call_from set to this ref code and call_to set to the returned name.
                if (!typeCall.equals("deny_permission")) {
                    final String typeCallName = data.getStringExtra("typeCallName");
                    final String finalTypeCall = typeCall;
                    getDatabaseReference().child(HandigoTools.getChatStatusKey(u())).c(new i8.j_2() {
                        @Override
                        public void a(i8.b_2 databaseError) {

                        }

                        @Override
                        public void b(DataSnapshot dataSnapshot) {
                            if (!k0()) return;
                            if (dataSnapshot.b()) {
                                final ChatStatus status = dataSnapshot.getValue(ChatStatus.class);
                                Chat chat = new Chat();
                                chat.setChat(finalTypeCall);
                                chat.setIs_admin(false);
                                chat.setIs_read(false);
                                chat.setType(KEY_CHAT_TYPE_FREECALL.getValue());
                                chat.setCall_from(HandigoPrefs.getRefCode(u()));
                                chat.setCall_to(typeCallName);
                                pushChat(HandigoTools.getChatKey(u()), chat, new DatabaseReference.CompletionListener() {
                                    @Override
                                    public void onComplete(i8.b_2 databaseError, DatabaseReference ref) {
                                        if (!status.getIs_admin_chatting()) {
                                            status.setUnread_admin_count(status.getUnread_admin_count() + 1);
                                        }
                                        status.setIs_user_chatting(false);
                                        status.setLatest_chat(finalTypeCall);
                                        updateValues(HandigoTools.getChatStatusKey(u()), status.toMapWithUpdateTimestamp());
                                    }
                                });
                            }
                        }
                    });
                }

            }
        } else if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(u().getContentResolver(), uri);
                    saveBitmapAndUpload(bitmap, requestCode);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 222) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            Uri uri = data.getData();
            // A content URI is copied into the cache because uploadFile needs a real File. A null
            // name means the copy failed.
            String fileName = ImageFiles.copyUriToCache(C(), uri);
            Log.d("chatFragment", "uri.getPath: " + fileName);
            if (fileName != null) {
                uploadFile(new File(fileName), requestCode);
            } else {
                Toast.makeText(C(), "Can't upload file", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 333) {
            if (resultCode == Activity.RESULT_OK) {
                if (cameraImagePath != null) {
                    uploadFile(new File(cameraImagePath), requestCode);
                } else {
                    Toast.makeText(C(), "Can't upload file", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Only stores the pending room call. The CODE_FREECALL result branch uses this bundle because
     * isPendingCall is true.
     */
    public void startFreeCall(String roomName) {
        if (HandigoTools.isNetworkAvailable(u())) {
            isPendingCall = true;
            pendingCallName = roomName;
            pendingCallBundle = new Bundle();
            pendingCallBundle.putString("0", roomName);
        } else {
            Toast.makeText(u(), R.string.label_check_internet, Toast.LENGTH_SHORT).show();
        }
    }


}
