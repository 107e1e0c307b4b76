/*
 * Shows one spa or service booking and its price. initViews binds the views and reads the booking
 * id, type and title from the hosting activity's intent extras, then calls loadBookingDetail. When
 * the API call succeeds, bindDetail fills the text fields, saves the cover media to VideoStore,
 * builds the image pager and computes the price summary. All of this reads only the first entry of
 * the detail's item list. The fields bookingDetail, vat and serviceChargePercent are set in the
 * API callback and later read by the price summary, the call button and the pager adapter. Two
 * local broadcast receivers close the activity and keep the pager in step with the full-screen
 * gallery.
 */
package com.zaldelix.handigo.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.sheet.CoverPageManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.VideoStore;

import com.handigo.lavela.R;
import com.module.model.BookingAndOrderDetail;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.HotelSection;
import com.zaldelix.handigo.utils.MediaType;

import api.ApiResponse;

import app.fragment.ImageGalleryFragment2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.relex.circleindicator.CircleIndicator;

import api.ApiCallback;

import org.parceler.Parcels;

/**
 * Overrides the initViews and onRestoreState hooks and uses the inherited findView, enqueue,
 * getApiService and requestCall helpers; it also handles clicks on the call frame.
 */
public class BookOrderTypeSpaFragment extends ChatCallFragment implements View.OnClickListener {

    private LinearLayout priceFrame;
    private LinearLayout requestItemNoFree;
    private ProgressBar progressBar;
    private TextView priceText;
    private TextView subTotalText;
    private TextView vatPercentText;
    private TextView vatText;
    private TextView servicePercentText;
    private TextView serviceChargeText;
    private FrameLayout subTotalFrame;
    private RelativeLayout serviceChargeFrame;
    private FrameLayout vatFrame;
    /**
     * Whole-number percentages copied from the loaded detail; they stay 0 until the load succeeds,
     * and 0 or below hides the matching charge row.
     */
    private int serviceChargePercent;
    private int vat;
    /**
     * Holds the unit price first, then updatePriceSummary overwrites it with the line total it was
     * given.
     */
    private double price;
    /**
     * Set only for non-service bookings, so it stays 0 and is shown as 0 for services.
     */
    private int quantity;
    private ViewPager viewPager;
    /**
     * Null until loadBookingDetail succeeds, and stays null on error; onClick checks this before
     * calling.
     */
    private BookingAndOrderDetail bookingDetail;
    private String bookType;
    /**
     * Full URLs of every cover, in cover order, so a pager position matches its index here; each
     * gallery page receives the whole list.
     */
    private List<String> imageUrls;

    public BookOrderTypeSpaFragment() {
    }

    /**
     * Jumps the pager to the position kept by CoverPageManager without animation, so the slide
     * shown matches where the full-screen gallery was left.
     */
    public BroadcastReceiver imageGalleryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            viewPager.setCurrentItem(CoverPageManager.getInstance().getCurrentPosition(), false);
        }
    };

    /**
     * The id is parsed with Integer.parseInt, so a non-numeric id throws before any request is
     * sent. On error only the progress bar is hidden, the fields stay empty and the call button
     * does nothing.
     */
    private void loadBookingDetail(String id) {

        enqueue(getApiService().getBookingDetail(HandigoPrefs.getHandigoToken(getActivity()), Integer.parseInt(id), HandigoPrefs.getAppLocaleLanguageId(getActivity())),
                new ApiCallback<ApiResponse<BookingAndOrderDetail>>() {

                    @Override
                    public void onError(int statusCode, String statusMessage, String errMsg) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(retrofit2.Call<ApiResponse<BookingAndOrderDetail>> call, ApiResponse<BookingAndOrderDetail> response) {
                        progressBar.setVisibility(View.GONE);
                        // vat and serviceChargePercent must be stored before bindDetail runs,
                        // because updatePriceSummary reads those fields rather than the response.
                        bookingDetail = response.getData();
                        vat = response.getData().getVat();
                        serviceChargePercent = response.getData().getServiceChargePercent();
                        bindDetail(response.getData());
                    }
                });
    }

    /**
     * True only when the subtotal, the VAT and both request rows are gone. For example, a service
     * booking whose item has no option date hides all four, and bindDetail then hides the booking
     * button.
     */
    private boolean isAllItemsHidden() {
        return subTotalFrame.getVisibility() == View.GONE &&
                vatFrame.getVisibility() == View.GONE &&
                findView(R.id.request_item_free).getVisibility() == View.GONE &&
                findView(R.id.request_item_nofree).getVisibility() == View.GONE;
    }

    /**
     * Back navigation finishes the hosting activity and plays the right-to-left fade pair instead
     * of the default transition.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
            }
        });
    }

    /**
     * Turns a timestamp string into day/month/year, keeping the date part only; text after the
     * seconds is ignored by parse, and a ParseException yields "-".
     */
    private String formatDate(String date) {
        try {
            SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault());
            Date myDate = sdfSource.parse(date);
            SimpleDateFormat sdfDestination = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            return sdfDestination.format(myDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "-";
    }

    /**
     * Every value comes from the first list item. Media is copied into JZDataSource objects for
     * VideoStore, and the same covers feed imageUrls in the same order.
     */
    private void bindDetail(BookingAndOrderDetail b) {
        //set Media
        this.imageUrls = new ArrayList<>();
        // With no cover list, imageUrls stays empty and the adapter reports zero pages.
        if (bookingDetail.getListItem().get(0).getCover() != null) {
            List<JZDataSource> mediaList = new ArrayList<>();
            for (int i = 0; i < bookingDetail.getListItem().get(0).getCover().size(); i++) {
                JZDataSource itemMedia = new JZDataSource();
                itemMedia.setUrl(bookingDetail.getListItem().get(0).getCover().get(i).getUrl());
                itemMedia.setThumbnailUrl(bookingDetail.getListItem().get(0).getCover().get(i).getThumbnailUrl());
                itemMedia.setMediaType(bookingDetail.getListItem().get(0).getCover().get(i).getMediaType());
                mediaList.add(itemMedia);
            }
            VideoStore.save(getActivity(), mediaList);
            for (int q = 0; q < bookingDetail.getListItem().get(0).getCover().size(); q++) {
                this.imageUrls.add(bookingDetail.getListItem().get(0).getCover().get(q).getUrl());
            }
        }

        // 1.Title
        ((TextView) findView(R.id.tv_name)).setText(b.getListItem().get(0).getTitle());

        // 2.เวลา
        ((TextView) findView(R.id.tv_detail_time)).setText(b.getListItem().get(0).getTime());

        // 3.คำอธิบาย
        TextView textView = (TextView) findView(R.id.tv_detail);
        HandigoTools.setDescriptionText(getActivity(), textView, b.getListItem().get(0).getDescription());

        // 4.วันที่
        ((TextView) findView(R.id.tv_date)).setText(formatDate(b.getListItem().get(0).getSelectDate()));

        // 5.เวลา ที่จองเข้าไป
        ((TextView) findView(R.id.tv_time)).setText(b.getListItem().get(0).getSelectTime());

        // 6.จำนวน People
        if (!bookType.equals(HotelSection.KEY_SERVICE.getValue())) {
            // Price is the item total before charges. For example, a unit price of 500 with a
            // quantity of 2 passes 1000 on to updatePriceSummary. Service bookings skip this,
            // since initViews already hid their pricing rows.
            quantity = b.getListItem().get(0).getQuantity();
            price = b.getListItem().get(0).getPrice();
            updatePriceSummary(price * quantity);
        }

        //Request No Free
        requestItemNoFree = (LinearLayout) findView(R.id.request_item_nofree);
        // The paid request row is kept only for items flagged as option date.
        if (!bookingDetail.getListItem().get(0).isOptionDate()) {
            requestItemNoFree.setVisibility(View.GONE);
        }

        ((TextView) findView(R.id.item_quantity)).setText(String.valueOf(quantity));

        //Set slide images
        viewPager = (ViewPager) findView(R.id.viewPager_image_item);
        CircleIndicator indicatorView = (CircleIndicator) findView(R.id.view_indicator);
        ImagePagerAdapter viewPagerAdapter = new ImagePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        indicatorView.setViewPager(viewPager);
        HandigoTools.setupImagePager(getActivity(), viewPager);

        // Checked last, after every visibility change above, so the button state reflects the
        // final layout.
        if (isAllItemsHidden()) {
            findView(R.id.frame_booking_button).setVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the field; the field keeps the total passed in. A zero total shows the
     * free label and hides the breakdown, while priceFrame turns INVISIBLE so it keeps its space.
     * The service charge is a percentage of the total, and VAT is taken on the total plus the
     * service charge. For example, 1000 with 10% service and 7% VAT gives 100 service, 77 VAT and
     * 1177 shown after the currency symbol.
     */
    private void updatePriceSummary(double price) {
        this.price = price;
        if (this.price == 0) {
            priceText.setText(getActivity().getString(R.string.hotel_item_free));
            subTotalFrame.setVisibility(View.GONE);
            vatFrame.setVisibility(View.GONE);
            serviceChargeFrame.setVisibility(View.GONE);
            priceFrame.setVisibility(View.INVISIBLE);
        } else {
            //Price Detail
            subTotalText.setText(HandigoTools.formatPrice(price));

            double serviceCharge = 0;
            //Service Charge
            if (serviceChargePercent <= 0) {
                serviceChargeFrame.setVisibility(View.GONE);
            } else {
                // The int percent times a double price is double arithmetic, so small amounts are
                // not truncated.
                serviceCharge = (serviceChargePercent * price) / 100;
                this.servicePercentText.setText(String.format(getResources().getString(R.string.label_service_charge), serviceChargePercent));
                this.serviceChargeText.setText(HandigoTools.formatPrice(serviceCharge));
            }

            //Vat
            double vatPrice = 0;
            if (vat <= 0) {
                vatFrame.setVisibility(View.GONE);
            } else {
                vatPrice = (price + serviceCharge) * vat / 100;
                // The percent sign is appended after formatting the label with the VAT value.
                vatPercentText.setText((String.format(getResources().getString(R.string.label_vat), vat)) + "%");
                vatText.setText(HandigoTools.formatPrice(vatPrice));
            }

            //Total
            String symbol = HandigoPrefs.getHotelCurrency(getActivity()).getSymbol();
            // VAT and service stay 0 when their rows were hidden, so the total then equals the
            // passed-in price.
            String totalPrice = HandigoTools.formatPrice(price + vatPrice + serviceCharge);
            priceText.setText(symbol + totalPrice);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. A "finishBookingFragment" broadcast closes the
        // hosting activity.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(finishReceiver, new IntentFilter("finishBookingFragment"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.booking_order_type_spa_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This unregisters the receiver registered in onResume, so it only listens while that pairing is
        // active.
        LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(imageGalleryReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared position is reset to 0 before listening, so the pager starts from the first
        // slide unless the gallery broadcasts a new position.
        CoverPageManager.getInstance().setCurrentPosition(0);
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(imageGalleryReceiver, new IntentFilter(BroadcastAction.IMAGE_GALLERY_FULL_SCREEN.getValue()));
    }

    /**
     * Nothing is restored here; the view state comes from the intent extras and a fresh load.
     */
    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    /**
     * Every view lookup must happen before loadBookingDetail, because its callback writes to the
     * progress bar and the price views.
     */
    @Override
    protected void initViews() {

        // coloring toolbar background by current theme
        HandigoTools.applyToolbarTheme(findView(R.id.toolbar), HandigoPrefs.getColorPrimary(getContext()), getContext());

        //Back button toolbar
        setupToolbar();

        //Progress bar data
        progressBar = (ProgressBar) findView(R.id.progress_data);

        priceFrame = (LinearLayout) findView(R.id.frame_price);
        subTotalFrame = (FrameLayout) findView(R.id.frame_sub_total);
        vatFrame = (FrameLayout) findView(R.id.frame_vat);
        serviceChargeFrame = (RelativeLayout) findView(R.id.frame_service_charge);
        priceText = (TextView) findView(R.id.tv_price);
        subTotalText = (TextView) findView(R.id.tv_sub_total);
        vatPercentText = (TextView) findView(R.id.tv_percent_vat);
        vatText = (TextView) findView(R.id.tv_vat);
        servicePercentText = (TextView) findView(R.id.tv_percent_service);
        serviceChargeText = (TextView) findView(R.id.tv_total_service_charge);

        //Get booking id
        Bundle data = getActivity().getIntent().getExtras();
        // Each extra is a Parceler-wrapped value; the booking id is also stored in
        // CoverPageManager for the gallery.
        String bookId = Parcels.unwrap(data.getParcelable(ExtraKey.KEY_BOOK_ORDER.getValue()));

        bookType = Parcels.unwrap(data.getParcelable(ExtraKey.KEY_BOOK_TYPE.getValue()));

        CoverPageManager.getInstance().setCurrentOrderId(bookId);

        //Receive title
        String title = Parcels.unwrap(data.getParcelable(ExtraKey.KEY_BOOK_TITLE.getValue()));
        ((TextView) findView(R.id.tv_title_toolbar)).setText(title);

        // Service bookings drop the free request row and every pricing frame, and shrink the date
        // and time frames to the app_padding_content height.
        if (bookType.equals(HotelSection.KEY_SERVICE.getValue())) {
            findView(R.id.request_item_free).setVisibility(View.GONE);
            findView(R.id.frame_date).getLayoutParams().height = (int) getResources().getDimension(R.dimen.app_padding_content);
            findView(R.id.frame_time).getLayoutParams().height = (int) getResources().getDimension(R.dimen.app_padding_content);

            subTotalFrame.setVisibility(View.GONE);
            vatFrame.setVisibility(View.GONE);
            serviceChargeFrame.setVisibility(View.GONE);
        }

        //Booking detail
        loadBookingDetail(bookId);


        // Only the call frame gets this listener, and onClick handles only that id.
        findView(R.id.frame_call).setOnClickListener(this);

        HandigoTools.applyTextTheme(findView(R.id.tv_date), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.applyTextTheme(findView(R.id.tv_time), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.applyTextTheme(findView(R.id.tv_price), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.applyTextTheme(findView(R.id.item_quantity), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.applyTextTheme(findView(R.id.tv_person), HandigoPrefs.getColorPrimary(getContext()));
    }

    /**
     * A tap before the detail loads is ignored; afterwards requestCall receives the booking type
     * and the detail's menu id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frame_call:
                if (bookingDetail == null) {
                    break;
                }
                requestCall(bookType, bookingDetail.getMenuId());
                break;
        }
    }

    /**
     * Registered in onCreate for the whole fragment lifetime; a matching broadcast finishes the
     * hosting activity.
     */
    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            getActivity().finish();
        }
    };

    /**
     * One page per cover of the first item; getCount returns 0 when the cover list is null or
     * empty.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {

        ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (bookingDetail.getListItem().get(0).getCover() == null) {
                return 0;
            }
            if (bookingDetail.getListItem().get(0).getCover().size() == 0) {
                return 0;
            }
            return bookingDetail.getListItem().get(0).getCover().size();
        }

        /**
         * Image covers pass their URL and other media types pass their thumbnail, together with
         * the position, the full URL list and the media type.
         */
        @Override
        public Fragment getItem(int position) {
            return ImageGalleryFragment2.newInstance(position, bookingDetail.getListItem().get(0).getCover().get(position).getMediaType().equals(MediaType.IMAGE.getValue()) ?
                            bookingDetail.getListItem().get(0).getCover().get(position).getUrl() :
                            bookingDetail.getListItem().get(0).getCover().get(position).getThumbnailUrl(),
                    Parcels.wrap(imageUrls),
                    bookingDetail.getListItem().get(0).getCover().get(position).getMediaType());
        }
    }
}
