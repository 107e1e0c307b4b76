/*
 * Displays a chat conversation in a RecyclerView, one row per Chat, using one layout for every
 * row. Messages where getIs_admin() is true go in the recipient half, with the hotel avatar,
 * unread marker and translation toggle; the others go in the sender half. The constructor fills
 * static fields (context, fragment, adapter instance, translation cache, last sender text). Every
 * MessageViewHolder reads these from its constructor and click listeners, so an adapter must be
 * built before any holder is created. Row clicks and translation requests go back to ChatFragment,
 * whose callbacks update the row through StringCallback.
 */
package com.zaldelix.handigo.adapter;

import translation.TranslationEntry;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.ImageFiles;
import app.sheet.ImageLoader;

import com.handigo.lavela.R;
import com.module.model.Chat;
import com.zaldelix.handigo.fragment.ChatFragment;
import com.zaldelix.handigo.utils.ChatKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTwitter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.github.ponnamkarthik.richlinkpreview.ViewListener;

public class ChatAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so the static MessageViewHolder listeners can call the fragment; each new adapter
     * replaces the value seen by all existing holders.
     */
    private static ChatFragment fragment;
    /**
     * Lets the static holder class reach getChatKey on the current adapter.
     */
    private static ChatAdapter2 instance;
    private static Context appContext;
    /**
     * Translation state per chat key, shared between onBindViewHolder, which restores the
     * displayed text from it, and the toggle listener, which fills it. A new adapter starts with
     * an empty map.
     */
    private static HashMap<String, TranslationEntry> translationCache;

    /**
     * Text of the highest-position own message bound so far, passed as the first argument of every
     * fragment.translateMessage call; it holds "English" until such a message is bound.
     */
    public static String lastReceivedText;

    /**
     * Position of the last admin message bound with isChat_startUnread() set; it stays across
     * binds and 0 means no marker.
     */
    private int unreadPosition;
    /**
     * Highest position whose own text has been copied into lastReceivedText; it only grows, so
     * scrolling back up does not overwrite a later message's text.
     */
    private int lastReceivedPosition;

    ArrayList<Chat> chats = new ArrayList<>();

    private String hotelThumbnail;

    /**
     * The list is kept by reference, not copied, so changes made elsewhere show up after a notify
     * call. The hotel thumbnail is read once here and reused as the avatar of every admin row.
     */
    public ChatAdapter2(ChatFragment fragment,
                        Context context,
                        ArrayList<Chat> listItems) {
        appContext = context;
        this.chats = listItems;
        this.hotelThumbnail = HandigoPrefs.getHotelConfiguration(context).getHotelThumbnail();
        new SimpleDateFormat("HH:mm");
        DateFormat.getDateInstance(DateFormat.MEDIUM, new Locale("th"));
        this.fragment = fragment;
        instance = this;
        // A new map on each construction drops every toggle state the old adapter held.
        translationCache = new HashMap<>();
        lastReceivedText = "English";
        lastReceivedPosition = 0;
    }

    /**
     * Maps the canceled and missed call status keys to localized labels; any other status is shown
     * as stored. A null status throws, which the catch in onBindViewHolder absorbs.
     */
    private String localizeCallStatus(String call_status) {
        if (call_status.equals(ChatKey.KEY_CHAT_FREECALL_TYPE_CANCELED.getValue())) {
            return appContext.getResources().getString(R.string.chat_label_Canceled);
        } else if (call_status.equals(ChatKey.KEY_CHAT_FREECALL_TYPE_MISSED.getValue())) {
            return appContext.getResources().getString(R.string.chat_label_Missed);
        } else {
            return call_status;
        }
    }

    /**
     * Formats an epoch-millisecond value as abbreviated month, day and 24-hour time in English. A
     * null Long fails on unboxing, and that exception is caught by onBindViewHolder.
     */
    private String formatTime(Long date) {
        return new SimpleDateFormat("MMM d, HH:mm", Locale.ENGLISH).format(new Date(date));
    }

    /**
     * Appends at the end and notifies only that new index, so rows already shown are not rebound.
     */
    public void addChat(Chat ct) {
        chats.add(ct);
        notifyItemInserted(chats.size() - 1);
    }

    public Chat getChat(int position) {
        return this.chats.get(position);
    }

    /**
     * Used by the translation listener with getAdapterPosition(); a position of NO_POSITION (-1)
     * would throw here.
     */
    public String getChatKey(int position) {
        return this.chats.get(position).getChat_key();
    }


    /**
     * A null list reports zero rows instead of throwing.
     */
    @Override
    public int getItemCount() {
        if (chats == null) return 0;
        if (chats.size() == 0) return 0;
        return chats.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Any exception while binding is caught and printed, so a malformed Chat leaves the row
        // partly bound instead of crashing the list.
        try {

            final Chat chat = chats.get(i);
            final MessageViewHolder holder = (MessageViewHolder) viewHolder;

            // Holders are recycled, so the unread marker and spinner are reset on every bind
            // before the branches below set them again.
            holder.unreadFrame.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            // Stored so the async translation callbacks can tell whether this holder still shows
            // the chat they were started for.
            holder.chatKey = chat.getChat_key();

            // Admin messages take the recipient side.
            if (chat.getIs_admin()) {

                holder.senderLayout.setVisibility(View.GONE);
                holder.recipientLayout.setVisibility(View.VISIBLE);

            /* Set UNREAD */
                if (chat.isChat_startUnread()) {
                    // Later binds keep this value, so at most one position shows the marker. For
                    // example, if position 5 starts the unread run, only the row at 5 gets the
                    // marker. A value of 0 is treated as unset, so an unread run starting at
                    // position 0 never shows it.
                    unreadPosition = i;
                    Log.d("UNREAD", "======" + i + "======");
                    Log.d("GET_UNREAD_POSITION", "Text = " + chat.getChat());
                    Log.d("GET_UNREAD_POSITION", "position = " + i);
                }

                if (unreadPosition != 0) {
                    if (i == unreadPosition) {
                        holder.unreadFrame.setVisibility(View.VISIBLE);

                        Log.d("SET_UNREAD_POSITION", "Text = " + chat.getChat());
                        Log.d("SET_UNREAD_POSITION", "position = " + i);
                    } else {
                        holder.unreadFrame.setVisibility(View.GONE);
                    }
                } else {
                    holder.unreadFrame.setVisibility(View.GONE);
                }

            /* Show admin message in recipient layout */
                if (chat.getType() != null && chat.getType().equals(ChatKey.KEY_CHAT_TYPE_FREECALL.getValue())) {
                /* Freecall */
                    holder.recipientFreecallIcon.setVisibility(View.VISIBLE);
                    holder.recipientFileFrame.setVisibility(View.GONE);
                    holder.recipientImage.setVisibility(View.GONE);
                    holder.recipientMessage.setVisibility(View.VISIBLE);

                    holder.recipientMessage.setText(localizeCallStatus(chat.getChat()));
                    holder.recipientLinkPreview.setVisibility(View.GONE);
                    holder.recipientTranslation.setVisibility(View.GONE);
                    // The click listener dispatches on this tag: for a call row the caller value
                    // ends in the free-call branch unless it starts with "http" or "img_".
                    holder.recipientChatFrame.setTag(chat.getCall_from());

                } else if (chat.getType() != null && chat.getType().equals(ChatKey.KEY_CHAT_TYPE_IMAGE.getValue())) {
                /* Image */
                    holder.recipientFreecallIcon.setVisibility(View.GONE);
                    holder.recipientImage.setVisibility(View.VISIBLE);
                    // Clears the image left over from a recycled row before the async load fills
                    // it.
                    holder.recipientImage.setImageResource(0);
                    ImageLoader.loadImage(appContext, chat.getChat(), holder.recipientImage);
                    holder.recipientFileFrame.setVisibility(View.GONE);
                    holder.recipientMessage.setVisibility(View.GONE);
                    holder.recipientLinkPreview.setVisibility(View.GONE);
                    holder.recipientTranslation.setVisibility(View.GONE);
                    // The "img_" prefix tells the click listener to strip four characters and open
                    // the path in the gallery.
                    holder.recipientChatFrame.setTag("img_" + chat.getChat());

                } else if (chat.getType() != null && chat.getType().equals(ChatKey.KEY_CHAT_TYPE_FILE.getValue())) {
                /* File */
                    holder.recipientFreecallIcon.setVisibility(View.GONE);
                    holder.recipientImage.setVisibility(View.GONE);
                    holder.recipientFileFrame.setVisibility(View.VISIBLE);
                    holder.recipientFileName.setText(ImageFiles.getFileNameFromPath(chat.getChat()));
                    holder.recipientMessage.setVisibility(View.GONE);
                    holder.recipientLinkPreview.setVisibility(View.GONE);
                    holder.recipientTranslation.setVisibility(View.GONE);
                    // The file path is the tag, so the click listener opens it as a URL if it
                    // starts with "http" and otherwise passes it to startFreeCall.
                    holder.recipientChatFrame.setTag(chat.getChat());

                } else {
                /* Message */
                    holder.recipientFreecallIcon.setVisibility(View.GONE);
                    holder.recipientImage.setVisibility(View.GONE);
                    holder.recipientFileFrame.setVisibility(View.GONE);
                    holder.recipientMessage.setVisibility(View.VISIBLE);
                    holder.recipientMessage.setText(chat.getChat());
                    holder.recipientTranslation.setVisibility(View.VISIBLE);
                    // A null tag makes clicks on plain text rows do nothing.
                    holder.recipientChatFrame.setTag(null);

                    // Only text that starts with "http" gets a link preview; the preview callbacks
                    // are empty, so load results are ignored.
                    if (chat.getChat().startsWith("http")) {
                        holder.recipientLinkPreview.setVisibility(View.VISIBLE);
                        holder.recipientLinkPreview.setLink(chat.getChat(), new ViewListener() {
                            @Override
                            public void onSuccess(boolean b) {

                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                    } else {
                        holder.recipientLinkPreview.setVisibility(View.GONE);
                    }

                    // A non-empty stored original means the displayed text is already a
                    // translation, so the toggle offers the original; otherwise it offers a
                    // translation.
                    if (chat.getChat_original() != null && !chat.getChat_original().isEmpty()) {
                        holder.recipientTranslation.setText(fragment.getResources().getString(R.string.chat_msg_original));
                    } else {
                        holder.recipientTranslation.setText(fragment.getResources().getString(R.string.chat_msg_translation));
                    }

                    // A cached toggle state takes priority over the server text and label above,
                    // so a row keeps the user's choice after being recycled and rebound.
                    String key = chat.getChat_key();
                    TranslationEntry translation = translationCache.get(key);

                    if (translation != null) {
                        if (translation.isShowingOriginal()) {
                            holder.recipientMessage.setText(translation.getOriginal());
                            holder.recipientTranslation.setText(appContext.getResources().getString(R.string.chat_msg_translation));
                        } else {
                            holder.recipientMessage.setText(translation.getTranslated());
                            holder.recipientTranslation.setText(appContext.getResources().getString(R.string.chat_msg_original));
                        }
                    }
                }

                // Both the timestamp and avatar are set after the type branches, so every admin
                // row gets them.
                holder.recipientTime.setText(formatTime(chat.getCreate_date()));
                // Every admin row shows the same hotel thumbnail read in the constructor.
                ImageLoader.loadImage(appContext, hotelThumbnail, holder.recipientAvatar);

            } else {
            /* Show own message in sender layout */
                if (chat.getChat() == null || chat.getChat().length() <= 0) {
                    // Own messages with null or empty text hide both halves, so the row takes up
                    // only the date and unread parts of the layout.
                    holder.senderLayout.setVisibility(View.GONE);
                    holder.recipientLayout.setVisibility(View.GONE);
                } else {

                    holder.senderLayout.setVisibility(View.VISIBLE);
                    holder.recipientLayout.setVisibility(View.GONE);

                // The label reads "Read" once the message is marked read and is hidden before
                // that.
                if (chat.getIs_read()) {
                    holder.senderUnread.setVisibility(View.VISIBLE);
                    holder.senderUnread.setText("Read");
                } else {
                    holder.senderUnread.setVisibility(View.GONE);
                }

                if (chat.getType() != null && chat.getType().equals(ChatKey.KEY_CHAT_TYPE_FREECALL.getValue())) {
                /* Freecall */
                    holder.senderFreecallIcon.setVisibility(View.VISIBLE);
                    holder.senderFileFrame.setVisibility(View.GONE);
                    holder.senderImage.setVisibility(View.GONE);
                    holder.senderMessage.setVisibility(View.VISIBLE);
                    holder.senderMessage.setText(localizeCallStatus(chat.getChat()));
                    holder.senderLinkPreview.setVisibility(View.GONE);
                    // Outgoing call rows tag the callee, which the shared click listener passes to
                    // startFreeCall.
                    holder.senderLayout.setTag(chat.getCall_to());

                } else if (chat.getType() != null && chat.getType().equals(ChatKey.KEY_CHAT_TYPE_IMAGE.getValue())) {
                /* Image */
                    holder.senderFreecallIcon.setVisibility(View.GONE);
                    holder.senderImage.setVisibility(View.VISIBLE);
                    holder.senderImage.setImageResource(0);
                    ImageLoader.loadImage(appContext, chat.getChat(), holder.senderImage);
                    holder.senderFileFrame.setVisibility(View.GONE);
                    holder.senderMessage.setVisibility(View.GONE);
                    holder.senderLinkPreview.setVisibility(View.GONE);
                    // Same "img_" tagging as the recipient side, so the shared dispatch opens the
                    // gallery.
                    holder.senderLayout.setTag("img_" + chat.getChat());

                } else if (chat.getType() != null && chat.getType().equals(ChatKey.KEY_CHAT_TYPE_FILE.getValue())) {
                /* File */
                    holder.senderFreecallIcon.setVisibility(View.GONE);
                    holder.senderImage.setVisibility(View.GONE);
                    holder.senderFileFrame.setVisibility(View.VISIBLE);
                    holder.senderFileName.setText(ImageFiles.getFileNameFromPath(chat.getChat()));
                    holder.senderMessage.setVisibility(View.GONE);
                    holder.senderLinkPreview.setVisibility(View.GONE);
                    // As on the recipient side, the raw file path is the tag.
                    holder.senderLayout.setTag(chat.getChat());

                } else {
                /* Message */
                    holder.senderFreecallIcon.setVisibility(View.GONE);
                    holder.senderImage.setVisibility(View.GONE);
                    holder.senderFileFrame.setVisibility(View.GONE);
                    holder.senderMessage.setVisibility(View.VISIBLE);
                    holder.senderMessage.setText(chat.getChat());
                    // Plain text own messages are not clickable through the tag dispatch.
                    holder.senderLayout.setTag(null);

                    if (chat.getChat().startsWith("http")) {
                        holder.senderLinkPreview.setVisibility(View.VISIBLE);
                        holder.senderLinkPreview.setLink(chat.getChat(), new ViewListener() {
                            @Override
                            public void onSuccess(boolean b) {

                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                    } else {
                        holder.senderLinkPreview.setVisibility(View.GONE);
                    }

                    // Only a position beyond the highest seen updates the text. If positions 3
                    // then 1 are bound, lastReceivedText stays at the text of position 3.
                    if (i > lastReceivedPosition) {
                        lastReceivedText = chat.getChat();
                        lastReceivedPosition = i;
                    }
                }
                holder.senderTime.setText(formatTime(chat.getCreate_date()));
            }
        }


        } catch (Exception e) {
            // The stack trace is printed and the row keeps whatever state was set before the
            // failure.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row inflates the same layout, holding both sender and recipient halves, and
        // onBindViewHolder hides the unused half.
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message, viewGroup, false);
        return new MessageViewHolder(root);
    }

    /**
     * Holds the views of one row and wires its click handlers once, at creation. The handlers read
     * the bound chat from view tags, from chatKey, and from the adapter's static fields.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on every bind; the translation callbacks compare it to the key they started with to
         * skip updates after the holder was rebound to another chat.
         */
        private String chatKey;
        private LinearLayout senderLayout;
        private TextView senderMessage;
        private TextView senderTime;
        private TextView senderUnread;
        private ImageView senderFreecallIcon;
        private ImageView senderImage;
        private LinearLayout senderFileFrame;
        private TextView senderFileName;

        private LinearLayout recipientLayout;
        private LinearLayout recipientChatFrame;
        private TextView recipientMessage;
        private TextView recipientTime;
        private CircleImageView recipientAvatar;
        private TextView recipientTranslation;
        private ProgressBar progressBar;
        private ImageView recipientFreecallIcon;
        private ImageView recipientImage;
        private LinearLayout recipientFileFrame;
        private TextView recipientFileName;
        private RichLinkViewTwitter senderLinkPreview;
        private RichLinkViewTwitter recipientLinkPreview;
        private FrameLayout unreadFrame;

        /**
         * Reads appContext and fragment from the adapter's static fields, so it depends on an
         * adapter having been constructed first.
         */
        public MessageViewHolder(final View itemView) {
            super(itemView);

            senderLayout = (LinearLayout) itemView.findViewById(R.id.linear_layout_sender);
            senderMessage = (TextView) itemView.findViewById(R.id.tv_sender_message);
            senderTime = (TextView) itemView.findViewById(R.id.tv_sender_time);
            TextView senderTranslation = (TextView) itemView.findViewById(R.id.tv_sender_translation);
            senderFreecallIcon = (ImageView) itemView.findViewById(R.id.iv_freecall);
            senderFileFrame = (LinearLayout) itemView.findViewById(R.id.frame_sender_file);
            ImageView senderFileIcon = (ImageView) itemView.findViewById(R.id.iv_sender_file);
            senderFileName = (TextView) itemView.findViewById(R.id.tv_sender_file);
            senderImage = (ImageView) itemView.findViewById(R.id.iv_sender_img);
            senderUnread = (TextView) itemView.findViewById(R.id.tv_sender_unread);
            senderLinkPreview = (RichLinkViewTwitter) itemView.findViewById(R.id.rich_link_sender_url);

            // Dispatch on the tag prefix: "http" opens the URL, "img_" opens the gallery with the
            // path after the prefix, and any other non-null tag is treated as a call target.
            senderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getTag() != null) {
                        if (view.getTag().toString().startsWith("http")) {
                            HandigoTools.openUrl(appContext, view.getTag().toString());
                        } else if (view.getTag().toString().startsWith("img_")) {
                            // substring(4) drops the "img_" prefix; for example, "img_a.jpg" gives
                            // "a.jpg".
                            String imagePath = view.getTag().toString().substring(4);
                            List <String> imageList = new ArrayList <String>();
                            imageList.add(imagePath);
                            fragment.showImageGallery(imageList);
                        } else {
                            fragment.startFreeCall(view.getTag().toString());
                        }
                    }
                }
            });

       /* Apply theme color */
            HandigoTools.applyThemeColor(itemView.findViewById(R.id.frame_sender_chat), HandigoPrefs.getColorPrimary(appContext), appContext);

       /* Recipient */
            recipientLayout = (LinearLayout) itemView.findViewById(R.id.item_recipient_message);
            // Recipient views; the admin branch of onBindViewHolder toggles their visibility.
            recipientMessage = (TextView) itemView.findViewById(R.id.tv_recipient_message);
            recipientTime = (TextView) itemView.findViewById(R.id.tv_receive_time);
            recipientAvatar = (CircleImageView) itemView.findViewById(R.id.img_receive);
            recipientTranslation = (TextView) itemView.findViewById(R.id.tv_recipient_translation);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
            recipientFreecallIcon = (ImageView) itemView.findViewById(R.id.iv_freecall_recipient);
            recipientFileFrame = (LinearLayout) itemView.findViewById(R.id.frame_recipient_file);

            ImageView recipientFileIcon = (ImageView) itemView.findViewById(R.id.iv_recipient_file);
            recipientFileName = (TextView) itemView.findViewById(R.id.tv_recipient_file);
            recipientImage = (ImageView) itemView.findViewById(R.id.iv_recipient_img);
            recipientLinkPreview = (RichLinkViewTwitter) itemView.findViewById(R.id.rich_link_recipient_url);
            recipientChatFrame = (LinearLayout) itemView.findViewById(R.id.frame_chat_receiver);

            // Same tag dispatch as the sender half, attached to the recipient bubble.
            recipientChatFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getTag() != null) {
                        if (view.getTag().toString().startsWith("http")) {
                            HandigoTools.openUrl(appContext, view.getTag().toString());
                        } else if (view.getTag().toString().startsWith("img_")) {
                            String imagePath = view.getTag().toString().substring(4);
                            List <String> imageList = new ArrayList <String>();
                            imageList.add(imagePath);
                            fragment.showImageGallery(imageList);
                        } else {
                            fragment.startFreeCall(view.getTag().toString());
                        }
                    }
                }
            });

            // The toggle label uses the primary theme color, and the recipient bubble a fixed
            // light grey.
            HandigoTools.setTextColor2(itemView.findViewById(R.id.tv_recipient_translation), HandigoPrefs.getColorPrimary(appContext));
            HandigoTools.applyThemeColor(itemView.findViewById(R.id.frame_chat_receiver), "#EAEAEA", appContext);

        /* Toggle between original and translated recipient message */
            recipientTranslation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The key comes from the adapter's current list at this holder's position, not
                    // from chatKey, so it follows the data if rows moved.
                    final String key = instance.getChatKey(getAdapterPosition());
                    final TranslationEntry translation = translationCache.get(key);

                    // With nothing cached, the current label decides the request: the
                    // "translation" label means the original is shown and must be translated,
                    // while any other label means a translation is shown and the original must be
                    // fetched.
                    if (translation == null) {
                        // The visible label is the toggle's state, so this string compare picks
                        // the direction.
                        if (recipientTranslation.getText().toString().equals(appContext.getResources().getString(R.string.chat_msg_translation))) {

                            progressBar.setIndeterminate(true);
                            progressBar.setVisibility(View.VISIBLE);
                            recipientTranslation.setVisibility(View.GONE);

                            final TranslationEntry entry = new TranslationEntry();
                            entry.setChatKey(key);
                            entry.setOriginal(recipientMessage.getText().toString());

                            // The spinner replaces the label until the callback runs. The entry
                            // enters the cache only when the result arrives, so a second tap
                            // before then finds no cache and sends another request.
                            fragment.translateMessage(lastReceivedText, recipientMessage.getText().toString().trim(), new StringCallback() {
                                        @Override
                                        public void onResult(String result) {
                                            entry.setTranslated(result);
                                            entry.setShowingOriginal(false);
                                            translationCache.put(key, entry);

                                            // The cache is updated even when the holder now shows
                                            // another chat, so a later bind of this key picks up
                                            // the translation.
                                            if(chatKey.equals(key)) {
                                                recipientMessage.setText(entry.getTranslated());
                                                recipientTranslation.setText(fragment.getResources().getString(R.string.chat_msg_original));
                                                progressBar.setVisibility(View.GONE);
                                                recipientTranslation.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                            );
                        } else {
                            // A translation is on screen, so it is saved as the translated text
                            // and the original is requested.
                            progressBar.setIndeterminate(true);
                            progressBar.setVisibility(View.VISIBLE);
                            recipientTranslation.setVisibility(View.GONE);

                            final TranslationEntry entry = new TranslationEntry();
                            entry.setChatKey(key);
                            entry.setTranslated(recipientMessage.getText().toString());

                            // The callback hides the spinner only if the holder still shows this
                            // key, and fills in the original on the cached entry whenever it
                            // arrives.
                            fragment.loadOriginalMessage(key, new StringCallback() {
                                public void onResult(String result) {
                                    if(chatKey.equals(key)) {
                                        recipientMessage.setText(result);
                                        recipientTranslation.setText(fragment.getResources().getString(R.string.chat_msg_translation));
                                        progressBar.setVisibility(View.GONE);
                                        recipientTranslation.setVisibility(View.VISIBLE);
                                    }

                                    /* Set Original message */
                                    entry.setOriginal(result);
                                }
                            });
                            // The entry is cached as showing the original before the fetch
                            // returns, so a rebind in between shows an empty or null original
                            // until the callback sets it.
                            entry.setShowingOriginal(true);
                            translationCache.put(key, entry);
                        }
                    } else {
                        /* Already cached */
                        if (recipientTranslation.getText().toString().equals(appContext.getResources().getString(R.string.chat_msg_translation))) {
                            // Cached and labelled "translation": the original is on screen and the
                            // translated text is wanted.
                            progressBar.setIndeterminate(true);
                            progressBar.setVisibility(View.VISIBLE);
                            recipientTranslation.setVisibility(View.GONE);

                            fragment.loadOriginalMessage(key, new StringCallback() {
                                public void onResult(String result) {
                                    // An empty or null original from the fragment leads to a fresh
                                    // translation of the shown text, stored in the existing entry.
                                    // Otherwise the cached translation is shown without a new
                                    // request.
                                    if(result == null || result.isEmpty()) {


                                        // Reuses the same cached entry object, so other references
                                        // to it see the new translation.
                                        fragment.translateMessage(lastReceivedText, recipientMessage.getText().toString().trim(), new StringCallback() {
                                                    @Override
                                                    public void onResult(String result) {
                                                        translation.setTranslated(result);
                                                        translation.setShowingOriginal(false);
                                                        translationCache.put(key, translation);

                                                        if(chatKey.equals(key)) {
                                                            recipientMessage.setText(translation.getTranslated());
                                                            recipientTranslation.setText(fragment.getResources().getString(R.string.chat_msg_original));
                                                            progressBar.setVisibility(View.GONE);
                                                            recipientTranslation.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                }
                                        );

                                    } else {

                                        /* Show cached translation */
                                        translation.setShowingOriginal(false);
                                        // The showingOriginal flag changes even if the holder was
                                        // rebound, keeping the cache consistent for the next bind
                                        // of this key.
                                        if(chatKey.equals(key)) {
                                            recipientMessage.setText(translation.getTranslated());
                                            recipientTranslation.setText(fragment.getResources().getString(R.string.chat_msg_original));
                                            progressBar.setVisibility(View.GONE);
                                            recipientTranslation.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                            });
                        } else {
                            // Cached and labelled "original": switching back needs no request
                            // because the original is already in the entry.
                            if (recipientTranslation.getText().toString().equals(appContext.getResources().getString(R.string.chat_msg_original))) {
                                recipientTranslation.setText(appContext.getResources().getString(R.string.chat_msg_translation));
                                translation.setShowingOriginal(true);
                                recipientMessage.setText(translation.getOriginal());
                            }
                        }
                    }
                }
            });

       /* Date time frame */
            FrameLayout frame_datetime = (FrameLayout) itemView.findViewById(R.id.frame_datetime);
            TextView tv_show_time = (TextView) itemView.findViewById(R.id.tv_show_time);
            // The unread marker frame is hidden on each bind and shown only at unreadPosition.
            unreadFrame = (FrameLayout) itemView.findViewById(R.id.frame_unread_message);
        }
    }

    /**
     * Callback delivering a single string result (the fragment's translation and original-text
     * look-ups).
     */
    public interface StringCallback {
        /**
         * Called by the fragment with a translated or original message text; implementations here
         * update the cache and, if the holder still shows the same key, the row.
         */
        void onResult(String result);
    }
}
