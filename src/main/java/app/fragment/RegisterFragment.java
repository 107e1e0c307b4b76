/*
 * Runs the registration screen, where a guest scans a QR code or picks a gallery image holding one
 * and the app registers against the server with the reference code it contains. After the code is
 * read, a chain of requests runs in a fixed order: registerApp, then hotel languages and a
 * language-choice dialog, then hotel configuration, then currency, and finally the main screen
 * opens. Each callback starts the next request, so fields such as guestToken, refCode and the
 * selected language must be set before the step that reads them. On creation it also checks the
 * app version and asks for notification permission. A guest-login button and a per-package online
 * check-in button offer other ways forward.
 */
package app.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.handigo.lavela.R;
import com.module.model.HotelConfiguration;
import com.module.model.HotelCurrency;
import com.module.model.HotelLanguageList;
import com.module.model.LastVersion;
import com.module.model.PreArrivalLanguageList;
import com.module.model.RegisterApp;
import com.zaldelix.handigo.activity.MainActivity;
import com.zaldelix.handigo.activity.QrCodeActivity;
import com.zaldelix.handigo.activity.WebViewOnlineCheckinActivity;
import com.zaldelix.handigo.utils.AppPackage;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.DialogHelper;
import com.zaldelix.handigo.utils.Environment2;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.LocationType;
import com.zaldelix.handigo.utils.LoginMode;
import com.zaldelix.handigo.utils.PhotoKey;
import com.zaldelix.handigo.utils.RequestCode;

import app.adapters.LanguageAdapter;
import app.adapters.LanguageAdapter2;
import app.sheet.ImageLoader;
import app.sheet.LanguageSaver;
import api.ApiResponse;
import api.ApiCallback;
import base.BaseFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;

import java.io.IOException;

/**
 * Implements View.OnClickListener for the QR card, the gallery frame and the guest-login button,
 * which setupViews registers with this instance.
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The four callbacks are built in initCallbacks and each success handler enqueues the request
     * for the next callback in the registration chain.
     */
    private ApiCallback<ApiResponse<RegisterApp>> registerCallback;
    private ApiCallback<ApiResponse<HotelLanguageList>> languageCallback;
    private ApiCallback<ApiResponse<HotelConfiguration>> configCallback;
    private ApiCallback<ApiResponse<HotelCurrency>> currencyCallback;
    /**
     * Filled by languageCallback, and read again by the cancel button of the language dialog.
     */
    private HotelLanguageList hotelLanguages;
    /**
     * Set only for the two package branches in loadPreArrivalLanguages, which are the same two
     * branches that open showPreArrivalDialog.
     */
    private PreArrivalLanguageList preArrivalLanguages;
    private Button guestLoginButton;
    private CardView qrCardView;
    private MaterialDialog loadingDialog;
    /**
     * Set from the scanned QR text, then replaced by the server's value in registerCallback, and
     * written to preferences only once configCallback succeeds.
     */
    private String refCode;
    /**
     * The four selected* fields hold the pending language choice. languageCallback presets them
     * and the dialog's row listener overwrites them.
     */
    private String selectedLanguageCode;
    private int selectedCountryId;
    private String selectedLanguageName;
    private String selectedLanguageImg;
    /**
     * Token from registerCallback, used by the language dialog buttons when they request the hotel
     * configuration.
     */
    private String guestToken;
    private MaterialDialog preArrivalDialog;
    private MaterialDialog languageDialog;

    /**
     * registerForActivityResult has to be called while the fragment is being created, before it
     * starts, so the launcher is built in a field initializer and not when permission is needed.
     */
    private final androidx.activity.result.ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
            this::onPermissionResult
    );

    /**
     * Fills the language dialog's list and wires its two buttons. Both buttons dismiss the dialog,
     * save a language and request the hotel configuration, so either one moves registration
     * forward.
     */
    private void setupLanguageDialog(View root) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = root.findViewById(R.id.recycler_language);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        LanguageAdapter adapter = new LanguageAdapter(getActivity(), hotelLanguages,
                new LanguageAdapter.LanguageSelectListener() {
                    @Override
                    public void onLanguageSelected(HotelLanguageList.HotelLanguage language) {
                        // Only records the tapped row. Nothing is saved or sent until tv_change is
                        // pressed.
                        selectedLanguageCode = language.getCode();
                        selectedCountryId = language.getCountryId();
                        selectedLanguageName = language.getName();
                        selectedLanguageImg = language.getImg();
                    }
                });
        recyclerView.setAdapter(adapter);

        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check guards the dismiss, because a second tap could otherwise
                // reach an already dismissed dialog.
                if (languageDialog.isShowing()) {
                    languageDialog.dismiss();
                }
                // Cancel ignores any row the user picked and falls back to the first language,
                // which assumes the list has at least one entry.
                saveLanguage(hotelLanguages.get(0).getCode(), hotelLanguages.get(0).getCountryId(), hotelLanguages.get(0).getName(), hotelLanguages.get(0).getImg());
                // Integer.parseInt throws NumberFormatException if the stored hotel or room id is
                // not numeric. The response goes to configCallback.
                enqueue(getApiService().getHotelConfiguration(guestToken, HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity()), Integer.parseInt(HandigoTools.getHotelId2(getActivity())), hotelLanguages.get(0).getCountryId(), Integer.parseInt(HandigoTools.getRoomId2(getActivity()))),
                        configCallback);

            }
        });
        root.findViewById(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (languageDialog.isShowing()) {
                    languageDialog.dismiss();
                }
                saveLanguage(selectedLanguageCode, selectedCountryId, selectedLanguageName, selectedLanguageImg);
                // This sends whatever row was last picked, or the first language preset in
                // languageCallback.
                enqueue(getApiService().getHotelConfiguration(guestToken, HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity()), Integer.parseInt(HandigoTools.getHotelId2(getActivity())), selectedCountryId, Integer.parseInt(HandigoTools.getRoomId2(getActivity()))),
                        configCallback);

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getResources().getString(R.string.label_handigo);
        boolean isSala = "com.example.guestapp".equals(AppPackage.SALAGROUP.getPackageName());

        // The version check runs on its own and does not wait for or block registration.
        checkAppVersion(getActivity());
        // Subscribes to the photo-data broadcast action so that onRestoreState can receive the
        // login background image data.
        registerDataReceiver(BroadcastAction.PASS_DATA_REGISTER_PHOTO.getValue());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_main_fragment, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles results from the older requestPermissions API used in onClick. The notification
        // permission instead comes back through permissionLauncher.
        switch (requestCode) {
            // This must match the request code passed to requestPermissions for the camera permission in onClick.
            case 111:
                // An empty grantResults array, which is possible when the request is interrupted,
                // is treated the same as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(getActivity(), QrCodeActivity.class),
                            RequestCode.CODE_QR_CODE.getValue());
                } else {
                    String message = getActivity().getResources().getString(R.string.label_grant_qr_scanner);
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
                break;
            // This must match the request code passed to requestPermissions for the storage permission in onClick.
            case 112:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    Toast.makeText(getActivity(), "Please grant permission to use gallery", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestoreState(Bundle saveImage) {

        // Loads the login background from the bundle's URL into iv_background and, after it loads,
        // sends a local broadcast telling listeners the image is ready.
        if (saveImage != null) {
            try {
                ImageView imageView = (ImageView) findView(R.id.iv_background);

                ImageLoader.load(getActivity(), saveImage.getString(PhotoKey.PHOTO_URL_LOGIN.getValue()),
                        imageView, new ImageLoader.OnImageLoadedListener() {
                            @Override
                            public void onLoaded() {

                                Intent intent = new Intent("broadcast_on_image_ready");
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

                            }
                        });
                // Marks tv_province as selected. A NullPointerException from a missing view or
                // activity is caught, so a failed restore does not crash the screen.
                findView(R.id.tv_province).setSelected(true);

            } catch (NullPointerException n) {
                n.printStackTrace();
            }
        }
    }

    @Override
    protected void initViews() {
        // Order matters: the pre-arrival data is parsed first, setupViews assigns qrCardView and
        // guestLoginButton before setButtonsEnabled can use them, and the callbacks exist before
        // any click can start a request.
        loadPreArrivalLanguages();
        setupViews();
        initCallbacks();
        showServerLabel();
        requestNotificationPermission();
    }

    private void initCallbacks() {
        registerCallback = new ApiCallback<ApiResponse<RegisterApp>>() {
            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<RegisterApp>> call,
                                  ApiResponse<RegisterApp> response) {
                // Saves the whole registration result, then the token, hotel id, login mode and
                // location type, before asking for the hotel's languages with the token just
                // stored.
                HandigoPrefs.saveRegisterApp(getActivity(), response.getData());
                HandigoPrefs.saveHandigoToken(getActivity(), response.getData().getGuestInfo().getToken());
                guestToken = response.getData().getGuestInfo().getToken();
                HandigoPrefs.saveHotelId(getActivity() , response.getData().getGuestInfo().getHotelId());

                // The server's reference code replaces the one parsed from the QR text, and
                // configCallback stores this value.
                refCode = response.getData().getGuestInfo().getRefCode();
                HandigoPrefs.saveLoginMode(getActivity(), LoginMode.HOTEL.getValue());
                HandigoPrefs.saveLocationType(getActivity(), LocationType.CURRENT.getValue());
                enqueue(getApiService().getHotelLanguages(HandigoPrefs.getHandigoToken(getActivity())), languageCallback);

            }

            @Override
            public void onError(int code, String title, String message) {
                // Re-enables the scan controls that onActivityResult disabled, so the user can try
                // again.
                setButtonsEnabled(true);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                DialogHelper.showAlert(
                        getActivity(),
                        "" + title);
            }
        };
        languageCallback = new ApiCallback<ApiResponse<HotelLanguageList>>() {
            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<HotelLanguageList>> call,
                                  ApiResponse<HotelLanguageList> response) {
                // Presets the selection to the first language before the dialog opens, so pressing
                // tv_change without picking a row still sends a valid choice. This needs the list
                // to hold at least one entry.
                hotelLanguages = response.getData();
                saveLanguage(hotelLanguages.get(0).getCode(), hotelLanguages.get(0).getCountryId(), hotelLanguages.get(0).getName(), hotelLanguages.get(0).getImg());
                // The first language is preset here and stays selected until a row is picked in
                // the dialog.
                selectedLanguageCode = hotelLanguages.get(0).getCode();
                selectedCountryId = hotelLanguages.get(0).getCountryId();
                selectedLanguageName = hotelLanguages.get(0).getName();
                selectedLanguageImg = hotelLanguages.get(0).getImg();
                showLanguageDialog();
            }

            @Override
            public void onError(int code, String title, String message) {
                showError(code, title, message);
            }
        };
        configCallback = new ApiCallback<ApiResponse<HotelConfiguration>>() {
            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<HotelConfiguration>> call,
                                  ApiResponse<HotelConfiguration> response) {
                // Stores the configuration and its two theme colors, commits refCode to
                // preferences, then requests the currency.
                HandigoPrefs.saveHotelConfiguration(getActivity(), response.getData());

                HandigoPrefs.saveColorPrimary(getActivity(), response.getData().getColorPrimary());
                HandigoPrefs.saveColorSecondary(getActivity(), response.getData().getColorSecondary());

                HandigoPrefs.saveRefCode(getActivity(), refCode);
                enqueue(getApiService().getHotelCurrency(HandigoPrefs.getHandigoToken(getActivity())), currencyCallback);
            }

            @Override
            public void onError(int code, String title, String message) {
                showError(code, title, message);
            }
        };
        currencyCallback = new ApiCallback<ApiResponse<HotelCurrency>>() {
            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<HotelCurrency>> call,
                                  ApiResponse<HotelCurrency> response) {
                // Last link of the chain: after the currency is stored the main screen opens.
                HandigoPrefs.saveHotelCurrency(getActivity(), response.getData());
                onRegisterComplete();
            }

            @Override
            public void onError(int code, String title, String message) {
                showError(code, title, message);
            }
        };
    }

    private void onRegisterComplete() {
        navigateToMain();
    }

    /**
     * Shared failure path for the languages, configuration and currency requests. It unlocks the
     * buttons, closes the loading dialog and shows the code and title, for example code 404 with
     * title "Not Found" gives "Error Code 404 Not Found".
     */
    private void showError(int code, String title, String message) {
        setButtonsEnabled(true);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        DialogHelper.showAlert(getActivity(), "Error Code " + code + " " + title);
    }

    private void showLanguageDialog() {
        // Not cancelable, so the dialog can only be closed through tv_cancel or tv_change, and
        // each of them continues the registration chain.
        languageDialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_language_fragment, true)
                .cancelable(false)
                .build();

        View dialog = languageDialog.getCustomView();
        ProgressBar loading = dialog.findViewById(R.id.progress_data);
        // The list data is already loaded, so the dialog layout's progress bar is hidden.
        loading.setVisibility(View.GONE);
        dialog.setPadding(0, 0, 0, 0);
        HandigoTools.setTextColor2(dialog.findViewById(R.id.tv_cancel), HandigoPrefs.getColorPrimary(getActivity()));
        HandigoTools.setTextColor2(dialog.findViewById(R.id.tv_change), HandigoPrefs.getColorPrimary(getActivity()));

        // The dialog is shown before its list and buttons are wired, using the custom view built
        // above.
        languageDialog.show();
        setupLanguageDialog(dialog);
    }

    private void setupViews() {
        qrCardView = (CardView) findView(R.id.iv_qr);
        qrCardView.setOnClickListener(this);
        guestLoginButton = (Button) findView(R.id.btn_login_guest);
        guestLoginButton.setOnClickListener(this);
        // The guest-login button is wired but hidden, and setButtonsEnabled still toggles it.
        guestLoginButton.setVisibility(View.GONE);
        findView(R.id.frameSelectGallery).setOnClickListener(this);

        // Compares the fixed package string against each AppPackage name in turn, and the first
        // match decides the action. Some branches open a single web form, others open the language
        // dialog. If nothing matches, the tap does nothing.
        findView(R.id.btn_online_checkin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("com.example.guestapp".equals(AppPackage.SILAVADEE.getPackageName())) {
                    openWebCheckin("https://forms.example/pre-arrival-form/pre-checkin-maple-inn");
                } else if ("com.example.guestapp".equals(AppPackage.STAY.getPackageName())) {
                    openWebCheckin("https://forms.example/pre-arrival-form/pre-checkin-cedar-house");

                } else if ("com.example.guestapp".equals(AppPackage.PREMIERVILLAGE.getPackageName())) {
                    showPreArrivalDialog();
                } else if ("com.example.guestapp".equals(AppPackage.THEBELL.getPackageName())) {
                    openWebCheckin("https://forms.example/pre-arrival-form/lagoon-suites");
                } else if ("com.example.guestapp".equals(AppPackage.SOFITELKIAORA.getPackageName())) {
                    showPreArrivalDialog();
                } else if ("com.example.guestapp".equals(AppPackage.CENTARAMIRAGEMUINE.getPackageName())) {
                    openWebCheckin("https://forms.example/pre-arrival-form/summit-palms");
                }else if ("com.example.guestapp".equals(AppPackage.MARASCA.getPackageName())) {
                    openWebCheckin("https://forms.example/pre-arrival-form/pine-ridge");
                }
            }
        });

        // Two packages get a fixed hex color on the check-in button. The guest button always takes
        // the primary color saved in preferences.
        if ("com.example.guestapp".equals(AppPackage.PREMIERVILLAGE.getPackageName())) {
            HandigoTools.applyThemeColor(findView(R.id.btn_online_checkin),"#F7D148" , getActivity());
        }else if ("com.example.guestapp".equals(AppPackage.STAY.getPackageName())) {
            HandigoTools.applyThemeColor(findView(R.id.btn_online_checkin),"#2EB1AC" , getActivity());
        }

        HandigoTools.applyThemeColor(findView(R.id.btn_login_guest), HandigoPrefs.getColorPrimary(getActivity()), getActivity());
    }

    /**
     * Toggles both entry points together, so a second scan cannot start another registration while
     * one is in flight.
     */
    private void setButtonsEnabled(boolean enabled) {
        qrCardView.setEnabled(enabled);
        guestLoginButton.setEnabled(enabled);
    }

    /**
     * Opens the system image picker on external images, and the chosen image comes back to
     * onActivityResult under SELECT_GALLERY.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, RequestCode.SELECT_GALLERY.getValue());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_qr) {
            // Without the camera permission it asks for it using code 111, and
            // onRequestPermissionsResult then launches the scanner if the user grants it.
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    getActivity(), android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[] {
                        android.Manifest.permission.CAMERA},
                        111);
            } else {
                startActivityForResult(new Intent(getActivity(), QrCodeActivity.class),
                        RequestCode.CODE_QR_CODE.getValue());
            }
        } else if (id == R.id.frameSelectGallery) {
            // The same pattern with READ_EXTERNAL_STORAGE and code 112, leading to openGallery.
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[] {
                        android.Manifest.permission.READ_EXTERNAL_STORAGE},
                        112);
            } else
                openGallery();
        } else if (id == R.id.btn_login_guest) {
            // Guest login skips registration. It stores GUEST mode, room id 0 and the current
            // location type, then replaces this activity with the main one.
            HandigoPrefs.saveLoginMode(getActivity(), LoginMode.GUEST.getValue());
            HandigoPrefs.saveRoomId(getActivity() , 0);
            HandigoPrefs.saveLocationType(getActivity(), LocationType.CURRENT.getValue());
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().overridePendingTransition(R.anim.fade_left_to_right_1,
                    R.anim.fade_left_to_right_2);
            // Finishing the host activity removes the registration screen from the back stack.
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes three kinds of result: QR scanner output, a gallery image to decode, and a return
        // from the CODE_FREECALL screen.
        if (requestCode == RequestCode.CODE_QR_CODE.getValue()) {
            if (resultCode == Activity.RESULT_OK) {
                // The scanner returns its raw text under KEY_DATA_QR, and only the reference code
                // pulled from it is kept.
                refCode = HandigoTools.getRefCodeFromUrl(
                        data.getStringExtra(ExtraKey.KEY_DATA_QR.getValue()));
                setButtonsEnabled(false);
                registerGuest();
            }
        } else if (requestCode == RequestCode.SELECT_GALLERY.getValue()) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri uri = data.getData();

                    // Decodes the picked image in memory. A 100 by 200 bitmap gives a 20000-int
                    // ARGB array, which becomes a luminance source, is binarized and is passed to
                    // a reader that tries each barcode format it supports.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity()
                            .getContentResolver(), uri);
                    int[] pixel = new int[bitmap.getWidth() * bitmap.getHeight()];
                    bitmap.getPixels(pixel, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(),
                            bitmap.getHeight());
                    RGBLuminanceSource rgbLuminanceSource = new RGBLuminanceSource(bitmap.getWidth(),
                            bitmap.getHeight(), pixel);
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(rgbLuminanceSource));

                    com.google.zxing.Reader qrCodeReader = new MultiFormatReader();
                    Result result = qrCodeReader.decode(binaryBitmap);

                    Log.e("uriImage", result.getText());

                    // A decoded image continues exactly like a camera scan: extract the code, lock
                    // the buttons, register.
                    refCode = HandigoTools.getRefCodeFromUrl(result.getText());
                    setButtonsEnabled(false);
                    registerGuest();
                } catch (com.google.zxing.FormatException | IOException | ChecksumException | NotFoundException e) {
                    e.printStackTrace();
                    Log.e("Exception", "select_gallery");
                    String message = "Exception";
                    if (e.getMessage() != null) {
                        message = e.getMessage();
                    }
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == RequestCode.CODE_FREECALL.getValue()) {
            // Coming back from that screen closes the loading dialog, and both OK and CANCELED
            // lead to the main screen.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                navigateToMain();
            }
        }
    }

    /**
     * Shows a blocking, indeterminate progress dialog and sends refCode with the stored
     * coordinates to registerApp. The dialog stays up until navigateToMain or an error path
     * dismisses it.
     */
    private void registerGuest() {
        loadingDialog = new MaterialDialog.Builder(getContext())
                .title(R.string.label_loading)
                .content(R.string.register_button)
                .cancelable(false)
                .progress(true, 0)
                .show();
        loadingDialog.show();
        enqueue(getApiService().registerApp(refCode, HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity())),
                registerCallback);
    }

    /**
     * Used both at the end of the registration chain and after CODE_FREECALL. It closes any
     * loading dialog and replaces the host activity with the main screen.
     */
    private void navigateToMain() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().overridePendingTransition(R.anim.fade_left_to_right_1,
                R.anim.fade_left_to_right_2);
        getActivity().finish();
    }

    /**
     * Returns one numeric part of a dotted version, for example "1.12.3" with index 1 gives 12. It
     * throws if the part is missing or not a number.
     */
    private int parseVersionPart(String version, int index) {
        return Integer.parseInt(version.split("\\.")[index]);
    }

    /**
     * Asks the server for the latest version and compares major, minor and patch numbers against
     * the installed version to decide whether to show the update dialog, forced or not as the
     * server says.
     */
    private void checkAppVersion(Context context) {
        ApiCallback<ApiResponse<LastVersion>> callback = new ApiCallback<ApiResponse<LastVersion>>() {
            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<LastVersion>> call, ApiResponse<LastVersion> response) {
                // The response can arrive after the fragment is detached, so it is ignored in that
                // case.
                if (!isAdded()) return;
                try {
                    String appVersion = HandigoTools.getAppVersion(context);

                    // Offers an update when the latest version is newer than the installed one
                    if (response.getData() != null && response.getData().getVersion() != null) {
                        String lastVersion = response.getData().getVersion();
                        // Example: latest "2.3.5" against installed "2.3.4" fails the major and
                        // minor tests, then passes the patch test because 5 > 4, 2 == 2 and 3 >=
                        // 3. Against installed "2.4.0" the patch test fails on 3 >= 4, so no
                        // dialog is shown.
                        if (parseVersionPart(lastVersion,0) > parseVersionPart(appVersion,0)){
                            DialogHelper.showUpdateDialog(context, response.getData().getIsForceUpdate());
                        }else if (parseVersionPart(lastVersion,0) == parseVersionPart(appVersion,0)
                                && parseVersionPart(lastVersion,1) > parseVersionPart(appVersion,1)){
                            DialogHelper.showUpdateDialog(context, response.getData().getIsForceUpdate());
                        }else if (parseVersionPart(lastVersion,2) > parseVersionPart(appVersion,2)
                                && parseVersionPart(lastVersion,0) == parseVersionPart(appVersion,0)
                                && parseVersionPart(lastVersion,1) >= parseVersionPart(appVersion,1)) {
                            DialogHelper.showUpdateDialog(context, response.getData().getIsForceUpdate());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String title, String message) {}
        };

        // Errors from the version request are ignored, and registration goes on regardless.
        enqueue(getApiService().getLastVersion(1, 2, HandigoTools.getBrandId()), callback);
    }

    private void showServerLabel() {
        TextView tvServer = (TextView) findView(R.id.tv_server);

        // Shows the server label when the DEV or STAGING value equals "production". When the
        // PRODUCTION value matches instead, the label is hidden.
        if ("production".equals(Environment2.DEV.getValue())
                || "production".equals(Environment2.STAGING.getValue())) {
            tvServer.setText("production");
        } else if ("production".equals(Environment2.PRODUCTION.getValue())) {
            tvServer.setText("production");
            tvServer.setVisibility(View.GONE);
        }
    }

    private void requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU) onward, so older
        // devices skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
    }

    /**
     * After a denial the permission is asked for again only while shouldShowRequestPermissionRationale returns true for it;
     * otherwise the denial stands.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (!isGranted && shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            requestNotificationPermission();
        }
    }

    /**
     * Creates the fragment with no arguments bundle, so all state comes from preferences and the
     * registration flow.
     */
    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    /**
     * Unlike the registration language dialog, this one can be canceled, and closing it leads to
     * no request.
     */
    private void showPreArrivalDialog() {
        preArrivalDialog = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_pre_arrival_language_fragment, false)
                .build();

        View dialog = preArrivalDialog.getCustomView();
        ProgressBar loading = dialog.findViewById(R.id.progress_data);
        loading.setVisibility(View.GONE);
        dialog.setPadding(0, 0, 0, 0);

        preArrivalDialog.show();
        setupPreArrivalDialog(dialog);
    }

    private void loadPreArrivalLanguages() {
        // Each branch parses a fixed JSON list of two languages, each with its own check-in link.
        // Other packages leave the field null.
        if ("com.example.guestapp".equals(AppPackage.PREMIERVILLAGE.getPackageName())) {
            preArrivalLanguages = new Gson().fromJson("[{\"code\":\"en\",\"country_id\":0,\"id\":6663,\"img\":\"https://media.example/Content/Counties/gb.jpg\",\"is_active\":true,\"name\":\"English\", \"checkInLink\": \"https://forms.example/pre-arrival-form/pre-checkin-harbor-lodge-en\"},{\"code\":\"vi\",\"country_id\":18,\"id\":16333,\"img\":\"https://media.example/Content/Counties/vn.jpg\",\"is_active\":true,\"name\":\"Vi\u1ec7t\", \"checkInLink\": \"https://forms.example/pre-arrival-form/pre-checkin-harbor-lodge-vn\"}]",
                    PreArrivalLanguageList.class);
        } else if ("com.example.guestapp".equals(AppPackage.SOFITELKIAORA.getPackageName())) {
            preArrivalLanguages = new Gson().fromJson("[{\"code\":\"en\",\"country_id\":0,\"id\":6663,\"img\":\"https://media.example/Content/Counties/gb.jpg\",\"is_active\":true,\"name\":\"English\",\"checkInLink\":\"https://forms.example/pre-arrival-form/coral-bay-hotel-en\"},{\"code\":\"fr\",\"country_id\":7,\"id\":16347,\"img\":\"https://media.example/Content/Counties/fr.jpg\",\"is_active\":true,\"name\":\"French\",\"checkInLink\":\"https://forms.example/pre-arrival-form/coral-bay-hotel-fr\"}]",
                    PreArrivalLanguageList.class);
        }
    }

    private void setupPreArrivalDialog(View root) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = root.findViewById(R.id.recycler_language);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // The one-element array lets the anonymous listener change the captured value. It starts
        // as the first entry's link, so pressing tv_change without a pick opens that one.
        final String[] checkInLinks = {""};
        checkInLinks[0] = preArrivalLanguages.get(0).getCheckInLink();

        LanguageAdapter2 adapter = new LanguageAdapter2(getContext(), preArrivalLanguages,
                new LanguageAdapter2.OnLanguageSelectedListener() {
                    @Override
                    public void onLanguageSelected(PreArrivalLanguageList.ArrivalLanguage selectedLanguage) {
                        checkInLinks[0] = selectedLanguage.getCheckInLink();
                    }
                });
        recyclerView.setAdapter(adapter);

        // Close and cancel only dismiss the dialog. Only tv_change opens the check-in form.
        root.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preArrivalDialog.isShowing()) {
                    preArrivalDialog.dismiss();
                }
            }
        });
        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preArrivalDialog.isShowing()) {
                    preArrivalDialog.dismiss();
                }
            }
        });
        root.findViewById(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web check-in screen starts before the dialog is dismissed, using whichever
                // link was picked last.
                openWebCheckin(checkInLinks[0]);
                if (preArrivalDialog.isShowing()) {
                    preArrivalDialog.dismiss();
                }
            }
        });
    }

    /**
     * Passes the link and a fixed toolbar title to the web check-in screen. The host activity is
     * not finished, so going back returns to registration.
     */
    private void openWebCheckin(String link) {
        Intent intent = new Intent(getActivity(), WebViewOnlineCheckinActivity.class);
        intent.putExtra(ExtraKey.KEY_PASS_DATA.getValue(), link);
        intent.putExtra("text_toolbar", "Check-in Information");
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.fade_left_to_right_1,
                R.anim.fade_left_to_right_2);
    }

    /**
     * Public wrapper that writes the chosen language's code, country id, name and image through
     * LanguageSaver, using the host activity as context.
     */
    public void saveLanguage(String selectedLanguageCode, int selectedCountryId, String selectedLanguageName, String selectedLanguageImg) {
        LanguageSaver.save(getActivity(), selectedLanguageCode, selectedCountryId, selectedLanguageName, selectedLanguageImg);
    }
}
