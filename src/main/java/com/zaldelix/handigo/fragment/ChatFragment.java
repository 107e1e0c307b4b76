/*
 * Runs a guest-side chat screen backed by a realtime database. initViews wires the views and
 * builds the chat status listener, then initChatRoom reads the chat node once and calls
 * setupChatList, which streams each added child into ChatAdapter2. Outgoing text, uploaded
 * attachments and call records are pushed as Chat entries; afterwards the shared ChatStatus is
 * updated, and for text and attachments a push notification goes to the admin ref codes held in a
 * Bundle keyed "0", "1" and so on. The chatStatus field, isPaused and pendingReadRefs work
 * together: admin messages that arrive while the guest is not chatting are queued and marked read
 * on resume. Attachments go from picker or camera to onActivityResult, then uploadFile, then
 * sendAttachmentMessage; calls go from startCallClient to the CODE_FREECALL result and then
 * PlaceCallActivity.
 */
package com.zaldelix.handigo.fragment;

import static com.zaldelix.handigo.utils.ChatKey.KEY_CHAT_REGIS_FREECALL;
import static com.zaldelix.handigo.utils.ChatKey.KEY_CHAT_TYPE_FILE;
import static com.zaldelix.handigo.utils.ChatKey.KEY_CHAT_TYPE_FREECALL;
import static com.zaldelix.handigo.utils.ChatKey.KEY_CHAT_TYPE_IMAGE;
import static com.zaldelix.handigo.utils.ChatKey.KEY_CHAT_TYPE_PUSH_NOTI_CHAT;
import static com.zaldelix.handigo.utils.ChatKey.KEY_CHAT_TYPE_PUSH_NOTI_FREECALL;
import static com.zaldelix.handigo.utils.ChatKey.KEY_CHAT_TYPE_TEXT;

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
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.handigo.lavela.R;
import com.module.model.BaseModel;
import com.module.model.Chat;
import com.module.model.ChatStatus;
import com.module.model.PushNotification;
import com.module.model.UploadFileModel;
import com.zaldelix.handigo.adapter.ChatAdapter2;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.RequestCode;
import com.zaldelix.handigo_module.sinch.LoginActivity;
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

import api.ApiCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import retrofit2.Call;

import base.BaseFragment;

/**
 * The BaseFragment helpers findView, getDatabaseReference, pushChat, updatePath, setChatStatus and
 * enqueue do all view lookup, database writes and API calls here. The fragment registers itself as
 * the click listener for the send, upload, incoming banner, admin send and call views.
 */
public class ChatFragment extends BaseFragment implements View.OnClickListener {

    private FrameLayout callFrame;
    private EditText messageEditText;
    private TextView incomingTextView;
    private ProgressBar progressBar;
    /**
     * Holds the lowest adapter position of an unread admin message seen so far. Starting at
     * Integer.MAX_VALUE means the first unread message always sets it, and only a chat at a lower
     * position than the current value gets setChat_startUnread(true).
     */
    private int firstUnreadPosition = Integer.MAX_VALUE;
    /**
     * Loaded from the stored unread count in initViews and zeroed in onPause. After that, no later
     * message causes a scroll-back.
     */
    private int scrollOffset = 0;
    /**
     * Set once the status listener has written a fetched status back while the network was up.
     * Later snapshots then only refresh the local copy, because a write-back on each snapshot
     * would fire this same value listener again.
     */
    private boolean statusInitialized;

    /**
     * Absolute path of the temp file handed to the camera. The result branch for code 333 uploads
     * this file, and the field stays null if createImageFile failed.
     */
    private String cameraImagePath;

    /**
     * Both layoutManager and chatAdapter are created in setupChatList, which runs only after the
     * one-time read in initChatRoom answers. Until then they are null.
     */
    private LinearLayoutManager layoutManager;
    private ChatAdapter2 chatAdapter;
    private LayoutInflater layoutInflater;
    private String chatPath = "";

    /**
     * Used as the is-chatting test in the adapter observer when chatStatus has not loaded yet. The
     * status listener also copies its negation into is_user_chatting.
     */
    private boolean isPaused;

    /*  Translate */
    private String translatedText;
    /**
     * Language code returned by detectLanguage in translateMessage. It is reset to empty at the
     * start of each call and becomes the target language of the follow-up translation.
     */
    private String messageLanguage;

    /**
     * These fields record which kind of call started the call client. startFreeCall sets
     * isPendingCall with a one-entry bundle and a room name. The call frame clears isPendingCall,
     * so the CODE_FREECALL result branch builds the admin bundle instead.
     */
    private boolean freeCallRequested;
    private Bundle pendingCallBundle;
    private String pendingCallName;
    private boolean isPendingCall;

    /**
     * References to unread admin chats that arrived while the guest was not chatting.
     * setUserChatting(true) writes is_read true to each one and then empties the list.
     */
    private Vector<DatabaseReference> pendingReadRefs = new Vector<>();

    /**
     * Requested together under code 877 when the upload button is pressed without storage
     * permission. onRequestPermissionsResult looks only at the first two results, the read and
     * write grants.
     */
    private static String[] cameraAndStoragePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.chat_fragment, container, false);
    }

    /**
     * Nothing is restored here; the chat list and status are rebuilt from the database in
     * initViews.
     */
    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
    }

    /**
     * Local copy of the chat status node, replaced by each status snapshot. It is null until the
     * first snapshot arrives, and sendTextMessage refuses to send while it is null.
     */
    private ChatStatus chatStatus;
    private RecyclerView chatRecyclerView;

    @Override
    protected void initViews() {
        // Cached so that onDestroy detaches the child listener from the same key that setupChatList
        // attached it to.
        this.chatPath = HandigoTools.getChatKey(getActivity());
        this.progressBar = (ProgressBar) findView(R.id.progressbar);
        this.progressBar.setIndeterminate(true);
        this.progressBar.setVisibility(View.VISIBLE);
        // The stored unread count drives the first scroll. For an unread admin message inserted at
        // position 9 with 3 stored, the observer scrolls to 9 - 3 + 1 = 7, the oldest of the three
        // unread messages.
        this.scrollOffset = HandigoPrefs.getChatUnreadCount(getContext());
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setupToolbar();
        chatRecyclerView = (RecyclerView) findView(R.id.recycler_view_chat);
        // Touching the list hides the keyboard. Returning false leaves the touch to the
        // RecyclerView, so scrolling still works.
        chatRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideKeyboard(getActivity());
                return false;
            }
        });

        // initChatStatusListener must run before initChatRoom, because initChatRoom attaches
        // chatStatusListener and onDestroy later removes that same instance; reversing the order would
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
        // The call frame is shown only when buildAdminBundle with these arguments yields at least
        // one entry. The lobby call builds the same bundle again in onActivityResult.
        callFrame.setVisibility(HandigoTools.buildAdminBundle(getActivity(), 0, Boolean.FALSE).size() > 0 ? View.VISIBLE : View.GONE);

        // All four calls tint their views with the stored primary colour.
        HandigoTools.applyThemeColor(findView(R.id.btn_send_message), HandigoPrefs.getColorPrimary(getContext()), getContext());
        HandigoTools.applyThemeColor(findView(R.id.toolbar), HandigoPrefs.getColorPrimary(getContext()), getContext());
        HandigoTools.applyThemeColor(findView(R.id.edit_text_message), HandigoPrefs.getColorPrimary(getContext()), getContext());
        HandigoTools.applyThemeColor(findView(R.id.btn_send_message_admin), HandigoPrefs.getColorPrimary(getContext()), getContext());

    }

    ChildEventListener chatChildListener;
    private ValueEventListener chatStatusListener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_message:
                // Text made only of whitespace trims to length zero and is rejected with a toast.
                // Otherwise the trimmed text is sent.
                if (messageEditText.getText().toString().trim().length() == 0 || messageEditText.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), getContext().getString(R.string.chat_enter_ms), Toast.LENGTH_SHORT).show();
                } else {
                    sendTextMessage(messageEditText.getText().toString().trim());
                }
                break;
            case R.id.tv_incoming:
                // Jumps to the last item; the scroll listener in setupChatList then hides the
                // banner once the last item is visible.
                layoutManager.scrollToPosition(chatAdapter.getItemCount() - 1);
                break;
            case R.id.btn_upload:
                // With both storage grants, a bottom sheet offers camera (code 333), gallery (111)
                // and any file (222); each choice dismisses the sheet, and its result comes back
                // in onActivityResult. Without them, permissions are requested under 877 and
                // nothing else happens, so the user has to press upload again after granting.
                if (hasStoragePermissions()) {
                    final BottomSheetDialog bottomSheet = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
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
                                bottomSheet.dismiss();
                            }
                        });

                        tvSendPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openFilePicker(111);
                                bottomSheet.dismiss();
                            }
                        });

                        tvSendFile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openFilePicker(222);
                                bottomSheet.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheet.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The sheet is shown even if wiring an option threw above, with whatever
                    // listeners were set before the exception.
                    bottomSheet.setContentView(view);
                    bottomSheet.show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), cameraAndStoragePermissions, 877);
                }
                break;
            case R.id.frame_call:
                // Checked first so that no call client is started while offline.
                if (HandigoTools.isNetworkAvailable(getActivity())) {
                    isPendingCall = false;
                    // Records a lobby call request and clears any pending room call. The admin
                    // bundle for it is built in the CODE_FREECALL result branch.
                    freeCallRequested = true;
                    startCallClient();
                } else {
                    Toast.makeText(getActivity(), R.string.label_check_internet, Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Both database listeners are detached before super.onDestroy(). Either may still be null if
        // setup never finished.
        if (chatStatusListener != null)
            removeValueListener(chatStatusListener);
        if(chatChildListener!=null)
        getDatabaseReference().child(chatPath).removeEventListener(chatChildListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // setUserChatting(false) marks the guest as not chatting in the local status and the
        // database when the status is loaded and the network is up. From then on, admin messages
        // are queued in pendingReadRefs instead of being marked read.
        super.onPause();
        isPaused = true;
        setUserChatting(false);
        this.scrollOffset = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // setUserChatting(true) also flushes pendingReadRefs, marking each queued admin message
        // read.
        setUserChatting(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 877 is the code used by the upload case in onClick. A denial of either storage grant
        // only shows a toast, and the sheet is not opened here.
        if (requestCode == 877) {
            if (grantResults.length > 0) {
                boolean isReadAllowed = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean isWriteAllowed = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (!isReadAllowed || !isWriteAllowed) {
                    Toast.makeText(getActivity(), R.string.label_grant_permission, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Returns true only when both read and write external storage are granted. The camera grant
     * requested alongside them is not part of this test.
     */
    public boolean hasStoragePermissions() {
        int readPermissionState = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionState = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readPermissionState == PackageManager.PERMISSION_GRANTED
                && writePermissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Code 111 opens the gallery limited to images; any other code opens a general picker for
     * openable files of any type. The code is passed on as the request code, so onActivityResult
     * can tell image uploads from file uploads.
     */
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
        // createTempFile adds a random part after this prefix, so two photos taken in the same
        // second still get distinct files in the app's external Pictures directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                // Saved before launching because, with EXTRA_OUTPUT set, the result branch for 333
                // reads this path rather than the returned intent.
                this.cameraImagePath = photoFile.getAbsolutePath();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.e("chatFragment", "createImageFile failed", ex);
                Toast.makeText(getContext(), "Can't create photo file", Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus .fileprovider. getUriForFile throws
                // unless a FileProvider with that authority is declared for the app.
                Uri photoURI = FileProvider.getUriForFile(getContext(),
                        getContext().getPackageName() + ".fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 333);
            }
        }
    }

    /**
     * Uses the top of the window's visible display frame as the status bar height;
     * showImageGallery sizes its spacer with it.
     */
    private int getStatusBarHeight() {
        Rect visibleBounds = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleBounds);
        int statusBarHeight = visibleBounds.top;
        return statusBarHeight;
    }

    private void initChatRoom() {
        // An empty ref code means there is no chat room, so the host activity is finished before
        // any listener is attached. initViews still goes on to wire the remaining views after this
        // return.
        if (HandigoPrefs.getRefCode(getActivity()).equals("")) {
            Toast.makeText(getActivity(), getString(R.string.alert_ref_code_not_exist), Toast.LENGTH_LONG).show();
            getActivity().finish();
            return;
        }

        // The one-time read only learns whether the chat node has any data. An empty room hides
        // the spinner at once, since no child will arrive to hide it. Either way setupChatList
        // then attaches the streaming listener.
        getDatabaseReference().child(HandigoTools.getChatKey(getActivity()))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (!isAdded()) return;
                        if (!dataSnapshot.exists()) {
                            progressBar.setVisibility(View.GONE);
                        }
                        setupChatList();
                    }
                });
        // The status listener stays attached for the fragment's life and is removed in onDestroy.
        getDatabaseReference().child(HandigoTools.getChatStatusKey(getActivity())).addValueEventListener(chatStatusListener);


    }

    private void setupChatList() {
        layoutManager = new LinearLayoutManager(getActivity());
        // stackFromEnd keeps the newest messages at the bottom of the screen when the list is
        // shorter than the view.
        layoutManager.setStackFromEnd(true);
        this.chatRecyclerView.setLayoutManager(this.layoutManager);
        this.chatAdapter = new ChatAdapter2(this, getActivity(), new ArrayList<>());
        this.chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Hides the incoming-message banner as soon as the last item becomes visible,
                // whether the user scrolled there or the list was moved there by code.
                if (layoutManager.findLastVisibleItemPosition() >= chatAdapter.getItemCount() - 1) {
                    if (incomingTextView.getVisibility() == View.VISIBLE) {
                        incomingTextView.setVisibility(View.GONE);
                    }
                }
            }
        });
       // Kept in a field so that onDestroy can detach it. It is assigned only once the callback in
       // initChatRoom has run, which is why onDestroy checks it for null.
       chatChildListener= getDatabaseReference().child(HandigoTools.getChatKey(getActivity()))
                .addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }

                    @Override
                    public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                    }

                    @Override
                    public void onChildChanged(DataSnapshot dataSnapshot, String s) {

                    }

                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                        // The child listener also delivers each existing child once when it is
                        // attached, so this one callback both loads the history and receives new
                        // messages.
                        if (!isAdded()) return;
                        if (dataSnapshot.exists()) {
                            try {
                                // A child that fails to map to Chat, or to be added, is skipped
                                // after hiding the spinner.
                                Chat chat = dataSnapshot.getValue(Chat.class);
                                chat.setChat_key(dataSnapshot.getKey());
                                chatAdapter.addChat(chat);
                            } catch (Exception e) {
                                progressBar.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onChildRemoved(DataSnapshot dataSnapshot) {

                    }
                });
        // Runs after each addChat insertion and decides the scrolling, the banner and the read
        // marking, looking only at the chat at positionStart.
        chatAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                int total = chatAdapter.getItemCount();
                // A value of -1 means no item is completely visible yet, as on the first layout.
                int visiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

                Chat chat = chatAdapter.getChat(positionStart);
                if (chat.getIs_admin()) {
                    // For an admin message, the banner appears when the list has laid out and the
                    // message either landed above the end or the user was not viewing the item
                    // just before it. Example: total 10, new message at 9, last fully visible 6; 9
                    // < 9 is false, but 6 != 8, so the banner is shown instead of a scroll.
                    if (visiblePosition != -1 && (positionStart < total - 1 || visiblePosition != positionStart - 1)) {
                        showIncomingMessage(chat);
                    } else {
                        // Otherwise the list moves. An unread message jumps back by scrollOffset
                        // only while that is non-zero, and a read one scrolls straight to itself.
                        if (!chat.getIs_read()) {
                            if (scrollOffset != 0) {
                                layoutManager.scrollToPositionWithOffset(positionStart - scrollOffset + 1, 20);
                            }
                        } else {
                            chatRecyclerView.scrollToPosition(positionStart);
                        }
                    }
                    if (!chat.getIs_read()) {
                        String chatKey = chatAdapter.getChatKey(positionStart);
                        // Only a position lower than any unread one seen before gets the
                        // start-unread flag. When several unread messages arrive in order, just
                        // the first is flagged.
                        if (firstUnreadPosition > positionStart) {
                            Log.d("UNREAD", "======Set flag to display unread message======");
                            Log.d("UNREAD", "======" + firstUnreadPosition + "======");
                            Log.d("UNREAD", "======" + positionStart + "======");
                            firstUnreadPosition = positionStart;
                            chat.setChat_startUnread(true);
                        }
                        // Not chatting right now: mark as read once the user comes back
                        if (chatStatus != null ? !chatStatus.getIs_user_chatting() : isPaused) {
                            pendingReadRefs.add(getDatabaseReference().child(HandigoTools.getChatKey(getActivity())).child(chatKey));
                            return;
                        }
                        // A partial update that touches only is_read marks the admin message read
                        // at once.
                        Map<String, Object> updates = new HashMap<>();
                        updates.put("is_read", true);
                        getDatabaseReference().child(HandigoTools.getChatKey(getActivity())).child(chatKey).updateChildren(updates);
                    }
                } else {
                    // Any message from the guest moves the list to the bottom.
                    chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                }

                // Hidden on the first insertion that reaches this line; later calls leave it
                // hidden.
                progressBar.setVisibility(View.GONE);
            }
        });
        chatRecyclerView.setAdapter(chatAdapter);
    }


    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        // The close icon acts as back, so the host activity decides how the chat is left.
        toolbar.setNavigationIcon(R.drawable.close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Used for gallery picks. The decoded bitmap is written to a cache file by ImageFiles, and
     * that file is uploaded; a write failure is only printed.
     */
    private void saveBitmapAndUpload(Bitmap bitmap, int requestCode) {
        try {
            File file = ImageFiles.saveBitmapToCache(getContext(), bitmap);
            Log.d("chatFragment", "fileName: " + file.getPath());
            uploadFile(file, requestCode);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * is_read is preset to whether the admin is chatting now, so a message sent while the admin is
     * watching is stored as already read.
     */
    private void sendTextMessage(String message) {
        if (chatStatus == null) {
            showToast("Chat is not ready yet, please try again");
            return;
        }
        try {
            Chat chat = new Chat();
            chat.setChat(message);
            chat.setIs_admin(false);
            chat.setIs_read(chatStatus.getIs_admin_chatting());
            chat.setType(KEY_CHAT_TYPE_TEXT.getValue());

            // When the push succeeds, the admin unread count rises by one unless the admin is
            // chatting (2 becomes 3 while away). The user count resets to 0, the text becomes
            // latest_chat and the status is written with a fresh timestamp, then the admins from
            // buildAdminBundle(0, TRUE) are notified.
            pushChat(HandigoTools.getChatKey(getActivity()), chat, new DatabaseReference.CompletionListener() {
                @Override
                public void onComplete(DatabaseError databaseError, DatabaseReference ref) {
                    Log.e("path_chat", "complete");
                    if (databaseError != null) {
                        Toast.makeText(getActivity(), "databaseError", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            if (!chatStatus.getIs_admin_chatting()) {
                                chatStatus.setUnread_admin_count(chatStatus.getUnread_admin_count() + 1);
                            }
                            chatStatus.setLatest_chat(message);
                            chatStatus.setUnread_user_count(0);
                            chatStatus.setIs_user_chatting(true);
                            updatePath(HandigoTools.getChatStatusKey(getActivity()), chatStatus.toMapWithUpdateTimestamp());
                            Bundle bundle = HandigoTools.buildAdminBundle(getActivity(), 0, Boolean.TRUE);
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

    /**
     * Codes 111 and 333 count as images and any other code as a file. Only urls[0] is stored as
     * the chat text.
     */
    private void sendAttachmentMessage(String[] names, String[] urls, int requestCode) {
        final String type;
        if (requestCode == 111 || requestCode == 333) {
            type = KEY_CHAT_TYPE_IMAGE.getValue();
        } else {
            type = KEY_CHAT_TYPE_FILE.getValue();
        }

        /*   Read the current chat status before posting the attachment. */
        getDatabaseReference().child(HandigoTools.getChatStatusKey(getActivity())).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!isAdded()) return;
                if (dataSnapshot.exists()) {
                    final ChatStatus status = dataSnapshot.getValue(ChatStatus.class);
                    Chat chat = new Chat();
                    chat.setChat(urls[0]);
                    chat.setIs_admin(false);
                    chat.setIs_read(false);
                    chat.setType(type);
                    pushChat(HandigoTools.getChatKey(getActivity()), chat, new DatabaseReference.CompletionListener() {
                        @Override
                        public void onComplete(DatabaseError databaseError, DatabaseReference ref) {
                            // Same count rule as a text send, but is_user_chatting is set false
                            // and latest_chat holds a fixed sent-attachment label rather than the
                            // url.
                            if (!status.getIs_admin_chatting()) {
                                status.setUnread_admin_count(status.getUnread_admin_count() + 1);
                            }
                            String message = getResources().getString(R.string.chat_label_sent_attach);
                            status.setIs_user_chatting(false);
                            status.setLatest_chat(message);
                            updatePath(HandigoTools.getChatStatusKey(getActivity()), status.toMapWithUpdateTimestamp());
                            Bundle bundle = HandigoTools.buildAdminBundle(getActivity(), 0, Boolean.TRUE);
                            sendPushNotification(message, KEY_CHAT_TYPE_PUSH_NOTI_CHAT.getValue(), bundle);
                        }
                    });
                }
            }
        });
    }

    private void setUserChatting(boolean isUserChatting) {
        // Skipped when the status is not loaded, the ref code is empty or the device is offline.
        // In those cases pendingReadRefs is kept for a later call.
        if (chatStatus != null && !HandigoPrefs.getRefCode(getActivity()).equals("")) {
            if (!HandigoTools.isNetworkAvailable(getActivity())) {
                return;
            }
            chatStatus.setUnread_user_count(0);
            chatStatus.setIs_user_chatting(isUserChatting);
            // The whole status object is written, with the user unread count zeroed and the
            // chatting flag set; the completion result is not used.
            setChatStatusWithListener(HandigoTools.getChatStatusKey(getActivity()), chatStatus, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {

                }
            });
            if (isUserChatting) {
                Map<String, Object> updates = new HashMap<>();
                updates.put("is_read", true);
                // One shared update map is applied to each queued reference, and then the queue is
                // emptied, so each queued message is updated once.
                for (int i = 0; i < pendingReadRefs.size(); i++) {
                    Log.e("dataRef", "" + pendingReadRefs.get(i));
                    pendingReadRefs.get(i).updateChildren(updates);
                }
                pendingReadRefs.clear();
            }


        }
    }

    /**
     * Shows the given images full screen from the first one. The overlay has a spacer sized to the
     * status bar height and a back button that dismisses the viewer.
     */
    public void showImageGallery(List<String> imagesList) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewOverlay = layoutInflater.inflate(R.layout.view_overlay_gallery_full_screen, null);
        FrameLayout btnBack = viewOverlay.findViewById(R.id.view_btn_back);
        FrameLayout statusBar = viewOverlay.findViewById(R.id.view_status_bar);
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = getStatusBarHeight();
        params.width = 10;
        statusBar.setLayoutParams(params);

        final ImageViewer viewer = new ImageViewer.Builder<>(getActivity(), imagesList).setStartPosition(0).setStartPosition(0)
                .setOverlayView(viewOverlay).show();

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
            // The banner reads hotel name, a colon and the message. A null configuration, hotel
            // name or text throws inside this chain, and the banner is hidden again.
            incomingTextView.setText(HandigoPrefs.getHotelConfiguration(getActivity()).getHotelName().concat(" : ").concat(chat.getChat()));
        } catch (NullPointerException e) {
            incomingTextView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    private void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the file as a multipart part named file, with the stored token and hotel id. The
     * request code is passed through to sendAttachmentMessage to choose image or file type.
     * parseInt throws if the stored hotel id is not numeric.
     */
    private void uploadFile(File file, int requestCode) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        enqueue(getApiService().uploadFile(HandigoPrefs.getHandigoToken(getActivity()), filePart, Integer.parseInt(HandigoPrefs.getHotelId(getActivity()))), new ApiCallback<ApiResponse<UploadFileModel>>() {
            @Override
            public void onError(int errorCode, String message, String throwable) {
                Log.d("chatFragment", "upload failed!! " + message);
                showToast("upload failed!! " + message);
            }

            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<UploadFileModel>> call, ApiResponse<UploadFileModel> responseModel) {
                Log.d("chatFragment", "upload success: " + responseModel.getData().getNames() + " " + responseModel.getData().getUrls());
                sendAttachmentMessage(responseModel.getData().getNames(), responseModel.getData().getUrls(), requestCode);
            }
        });
    }

    /**
     * Bundle entries are read under the keys "0" up to size minus one; a one-entry bundle from
     * startFreeCall yields one ref code. The title is the guest's room number, dataRef carries the
     * sender's ref code and content type, and neither API callback acts on the result.
     */
    private void sendPushNotification(String message, String type, Bundle bundleListAdmin) {

        PushNotification.DataRef dataRef = new PushNotification.DataRef();
        dataRef.setContentType(type);
        dataRef.setRef_code(HandigoPrefs.getRefCode(getActivity()));
        ArrayList<String> refCodes = new ArrayList<>();
        for (int i = 0; i < bundleListAdmin.size(); i++) {
            refCodes.add(bundleListAdmin.getString(String.valueOf(i)));
            Log.d("CHECK_BUNDLE", "" + bundleListAdmin.getString(String.valueOf(i)));
        }

        PushNotification pushNotification = new PushNotification();
        pushNotification.setMessage(message);
        pushNotification.setTitle(HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getRoomNumber());

        pushNotification.setDataRef(dataRef);
        pushNotification.setRefCode(refCodes);
        enqueue(getApiService().pushNotification(HandigoPrefs.getHandigoToken(getActivity()), pushNotification), new ApiCallback<BaseModel>() {
            @Override
            public void onError(int errorCode, String message, String throwable) {
            }

            @Override
            public void onSuccess(retrofit2.Call<BaseModel> call, BaseModel responseModel) {
            }
        });
    }

    /**
     * Only builds the listener; initChatRoom attaches it. A missing status node is created with
     * the guest chatting, the admin not chatting and both counts at zero. An existing node is
     * adopted with the user count zeroed and is_user_chatting taken from isPaused.
     */
    private void initChatStatusListener() {
        this.chatStatusListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (!isAdded()) return;
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!isAdded()) return;
                if (HandigoPrefs.getRefCode(getActivity()).equals("")) return;
                if (!dataSnapshot.exists()) {
                    chatStatus = new ChatStatus();
                    chatStatus.setIs_admin_chatting(false);
                    chatStatus.setIs_user_chatting(true);
                    chatStatus.setUnread_admin_count(0);
                    chatStatus.setUnread_user_count(0);
                    chatStatus.setIs_offline(false);
                    setChatStatus(HandigoTools.getChatStatusKey(getActivity()), chatStatus);
                } else {
                    chatStatus = dataSnapshot.getValue(ChatStatus.class);
                    chatStatus.setUnread_user_count(0);
                    chatStatus.setIs_user_chatting(!isPaused);
                    if (!statusInitialized) {
                        if (HandigoTools.isNetworkAvailable(getActivity())) {
                            setChatStatus(HandigoTools.getChatStatusKey(getActivity()), chatStatus);
                            statusInitialized = true;
                        }
                    }
                }
            }
        };
    }

    /**
     * Reads one chat by key under the hotel app key and ref code, and passes chat_original to the
     * callback, or null when that is absent or empty. A missing chat throws inside the try, and
     * the callback is not called.
     */
    public void loadOriginalMessage(final String chatKey, ChatAdapter2.StringCallback stringCallback) {
        String originalMessagePath = "hotel_id:" + HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getHotelAppKey() + "/chat_list/" +
                HandigoPrefs.getRefCode(getActivity()) + "/chat/" + chatKey;
        getDatabaseReference().child(originalMessagePath).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Chat chat = dataSnapshot.getValue(Chat.class);
                try {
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

    public void translateMessage(String message, final String language, ChatAdapter2.StringCallback stringCallback) {
        Log.d("MessageLanguage", message);
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        // Translation takes two calls: detect the language of message (the guest's own last
        // text), then translate the second argument (the admin's text) into that language. If
        // either fails, stringCallback is never called.
        messageLanguage = "";
        enqueue(getApiService().detectLanguage(HandigoPrefs.getHandigoToken(getActivity()), body), new ApiCallback<ApiResponse<LanguageResponse>>() {
            @Override
            public void onError(int errorCode, String message, String throwable) {

            }

            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<LanguageResponse>> call, ApiResponse<LanguageResponse> responseModel) {
                // The detected code becomes the target language, and the text to translate travels
                // in the request's key field.
                messageLanguage = responseModel.getData().getLanguage();
                BookingRequest bookingRequest = new BookingRequest();
                bookingRequest.setTargetLanguage(messageLanguage);
                bookingRequest.setKey(language);
                requestTranslation(bookingRequest, stringCallback);
            }
        });
    }

    /**
     * On success the result is kept in translatedText and handed to the callback; on error it is
     * only logged.
     */
    public void requestTranslation(BookingRequest request, ChatAdapter2.StringCallback stringCallback) {
        translatedText = "";
        enqueue(getApiService().translate(HandigoPrefs.getHandigoToken(getActivity()), request), new ApiCallback<ApiResponse<TranslateResponse>>() {
            @Override
            public void onError(int errorCode, String message, String throwable) {
                Log.d("Translate", "Error" + message);
            }

            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<TranslateResponse>> call, ApiResponse<TranslateResponse> responseModel) {
                translatedText = responseModel.getData().getTranslatedText();
                stringCallback.onResult(translatedText);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the call client and PlaceCallActivity are started under CODE_FREECALL, so this
        // branch handles results from either one.
        if (requestCode == RequestCode.CODE_FREECALL.getValue()) {
            if (resultCode == Activity.RESULT_OK) {
                final Bundle bundle;
                final String adminName;
                // A room call uses the one-entry bundle and room name saved by startFreeCall. A
                // lobby call rebuilds the admin bundle and uses the hotel name. In both cases the
                // push notification is sent before the bundle is checked for entries.
                if (isPendingCall) {
                    bundle = pendingCallBundle;
                    adminName = pendingCallName;
                    sendPushNotification("is calling", KEY_CHAT_TYPE_PUSH_NOTI_FREECALL.getValue(), bundle);
                } else {
                    boolean lobby = freeCallRequested;
                    bundle = HandigoTools.buildAdminBundle(getActivity(), 0, Boolean.FALSE);
                    sendPushNotification("is calling", KEY_CHAT_TYPE_PUSH_NOTI_FREECALL.getValue(), bundle);
                    adminName = HandigoPrefs.getHotelConfiguration(getActivity()).getHotelName();
                }
                // PlaceCallActivity gets the admin bundle, the hotel name and thumbnail, and the
                // guest's room number as caller name. An empty bundle only shows a toast.
                if (bundle.size() > 0) {
                    Bundle b = new Bundle();
                    b.putString("hotelName", adminName);
                    b.putString("hotelUrl", HandigoPrefs.getHotelConfiguration(getActivity()).getHotelThumbnail());
                    Intent serviceIntent = new Intent(getActivity(), PlaceCallActivity.class);
                    serviceIntent.putExtra("check_user", true);
                    serviceIntent.putExtra("bundleListAdmin", bundle);
                    serviceIntent.putExtra("bundleDetails", b);
                    serviceIntent.putExtra("caller_name", HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getRoomNumber());
                    startActivityForResult(serviceIntent, RequestCode.CODE_FREECALL.getValue());
                } else {
                    Toast.makeText(getActivity(), R.string.freecall_data_admin_found, Toast.LENGTH_SHORT).show();
                }
            } // The call was cancelled: record it in the chat unless permission was denied.
            else if (resultCode == Activity.RESULT_CANCELED) {
                String typeCall = "";
                try {
                    // If data is null, getStringExtra throws here and the catch leaves typeCall
                    // empty; the null check below then skips posting.
                    typeCall = data.getStringExtra("typeCall") != null ? data.getStringExtra("typeCall") : "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every cancel that returns data, except a permission denial, is posted as a call
                // record, with call_from set to this ref code and call_to set to the returned name.
                if (data != null && !typeCall.equals("deny_permission")) {
                    final String typeCallName = data.getStringExtra("typeCallName");
                    final String finalTypeCall = typeCall;
                    // Call records follow the attachment pattern: a fresh status read, the push,
                    // the admin count plus one unless the admin is chatting, and latest_chat set
                    // to the call type. No push notification is sent for them.
                    getDatabaseReference().child(HandigoTools.getChatStatusKey(getActivity())).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            if (!isAdded()) return;
                            if (dataSnapshot.exists()) {
                                final ChatStatus status = dataSnapshot.getValue(ChatStatus.class);
                                Chat chat = new Chat();
                                chat.setChat(finalTypeCall);
                                chat.setIs_admin(false);
                                chat.setIs_read(false);
                                chat.setType(KEY_CHAT_TYPE_FREECALL.getValue());
                                chat.setCall_from(HandigoPrefs.getRefCode(getActivity()));
                                chat.setCall_to(typeCallName);
                                pushChat(HandigoTools.getChatKey(getActivity()), chat, new DatabaseReference.CompletionListener() {
                                    @Override
                                    public void onComplete(DatabaseError databaseError, DatabaseReference ref) {
                                        if (!status.getIs_admin_chatting()) {
                                            status.setUnread_admin_count(status.getUnread_admin_count() + 1);
                                        }
                                        status.setIs_user_chatting(false);
                                        status.setLatest_chat(finalTypeCall);
                                        updatePath(HandigoTools.getChatStatusKey(getActivity()), status.toMapWithUpdateTimestamp());
                                    }
                                });
                            }
                        }
                    });
                }

            }
        } else if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                // A gallery pick is decoded to a bitmap and re-saved through saveBitmapAndUpload
                // rather than uploaded from its content uri.
                Uri uri = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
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
            // copyUriToCache returns a cache path or null; null shows a toast and nothing is
            // uploaded.
            String fileName = ImageFiles.copyUriToCache(getContext(), uri);
            Log.d("chatFragment", "uri.getPath: " + fileName);
            if (fileName != null) {
                uploadFile(new File(fileName), requestCode);
            } else {
                Toast.makeText(getContext(), "Can't upload file", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 333) {
            if (resultCode == Activity.RESULT_OK) {
                // Uploads the file whose path was saved in dispatchTakePictureIntent, which is
                // where the camera wrote the photo.
                if (cameraImagePath != null) {
                    uploadFile(new File(cameraImagePath), requestCode);
                } else {
                    Toast.makeText(getContext(), "Can't upload file", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Stores the pending room call and starts the call client. The CODE_FREECALL result branch
     * uses this bundle because isPendingCall is true.
     */
    /**
     * Starts the guest's call client; its result comes back under CODE_FREECALL.
     */
    private void startCallClient() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // The guest's ref code is passed under the freecall registration key.
        intent.putExtra(KEY_CHAT_REGIS_FREECALL.getValue(), HandigoPrefs.getRefCode(getActivity()));
        startActivityForResult(intent, RequestCode.CODE_FREECALL.getValue());
    }

    /**
     * Public entry for calling a named room. The room name is stored both as the display name and
     * as the only bundle entry, under key "0", which sendPushNotification reads back as index 0.
     * It then starts the call client as the call frame does.
     */
    public void startFreeCall(String roomName) {
        if (HandigoTools.isNetworkAvailable(getActivity())) {
            isPendingCall = true;
            pendingCallName = roomName;
            pendingCallBundle = new Bundle();
            pendingCallBundle.putString("0", roomName);
            startCallClient();
        } else {
            Toast.makeText(getActivity(), R.string.label_check_internet, Toast.LENGTH_SHORT).show();
        }
    }


}
