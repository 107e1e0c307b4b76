/*
 * Shows one tour: its cover pager, title, description, contact rows, map marker, and date, adult
 * and child pickers that drive a running price. initViews unwraps the tour from the activity
 * intent into content, which nearly every other method reads. It then calls setupPickers, which
 * fills the picker labels and prices. The package-level picker listeners write adultIndex,
 * childIndex, dateIndex, adultPrice and childPrice back into this fragment and call updatePrice.
 * The price lists are rebuilt each time a picker opens, so indexes always refer to the most
 * recently built lists.
 */
package com.zaldelix.handigo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import at.blogc.android.views.ExpandableTextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.handigo.lavela.R;
import com.module.model.ToursContent;
import com.zaldelix.handigo.configuration.CustomMap;
import com.zaldelix.handigo.utils.AppLanguage;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.DialogHelper;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.TextKey;

import app.fragment.ImageGalleryFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

public class ToursContentDetailFragment extends ChatCallFragment implements OnMapReadyCallback, View.OnClickListener {

    /**
     * The tour taken from the intent extras. It is null until initViews unwraps it.
     */
    ToursContent.Content content;
    private TextView priceView;
    /**
     * Picker indexes and the selected adult and child prices, all written directly by the picker
     * listener classes. Their sum is the displayed price.
     */
    int adultIndex, childIndex, dateIndex, adultPrice, childPrice;
    private ExpandableTextView descriptionView;
    /**
     * Label lists for each picker. dateValues pairs each formatted date with its millisecond time.
     */
    private List<String> adultLabels, childLabels, dateValues, dateLabels;
    /**
     * Prices parallel to the adult and child labels. The select listeners read them by picker
     * index.
     */
    List<Integer> adultPrices, childPrices;

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.tours_content_detail_fragment, container, false);
    }

    /**
     * Builds labels and prices from price group 0, one entry per price length, in matching order.
     * This replaces both adultLabels and adultPrices.
     */
    final List<String> buildAdultOptions() {

        adultLabels = new ArrayList<>();
        adultPrices = new ArrayList<>();
        for (int i = 0; i < content.getContentInfo().getPriceList().get(0).getPriceLength().size(); i++) {
            adultLabels.add(content.getContentInfo().getPriceList().get(0).getPriceLength().get(i).getName());
            adultPrices.add(content.getContentInfo().getPriceList().get(0).getPriceLength().get(i).getPrice());

        }
        return adultLabels;
    }

    /**
     * Builds labels and prices from price group 1 and prepends a "select" placeholder priced at 0.
     * With two price lengths, this gives three labels and prices [0, p0, p1].
     */
    final List<String> buildChildOptions() {
        childLabels = new ArrayList<>();
        childPrices = new ArrayList<>();
        childPrices.add(0);
        childLabels.add(getString(R.string.dialog_select));

        for (int i = 0; i < content.getContentInfo().getPriceList().get(1).getPriceLength().size(); i++) {
            childLabels.add(content.getContentInfo().getPriceList().get(1).getPriceLength().get(i).getName());
            childPrices.add(content.getContentInfo().getPriceList().get(1).getPriceLength().get(i).getPrice());
        }
        return childLabels;
    }

    /**
     * Builds maxDateReserve + 1 consecutive days starting today. For example, a value of 3 gives
     * today and the next three days. Each day is formatted with the TextKey time pattern in
     * English. The first label reads "today" instead of the date.
     */
    final List<String> buildDateOptions() {
        dateLabels = new ArrayList<>();
        dateValues = new ArrayList<>();
        String strDate;
        SimpleDateFormat sdfDate = new SimpleDateFormat(TextKey.FORMAT_TIME.getValue(), new Locale(AppLanguage.EN.getValue()));
        GregorianCalendar gcalendar;
        Date date;
        int remakingdays = content.getContentInfo().getMaxDateReserve() + 1;
        for (int i = 0; i < remakingdays; i++) {
            // A fresh calendar each pass, so adding i days counts from now rather than
            // accumulating.
            gcalendar = new GregorianCalendar();
            gcalendar.add(Calendar.DAY_OF_MONTH, i);
            date = gcalendar.getTime();
            strDate = sdfDate.format(date);
            dateValues.add(strDate + "-" + gcalendar.getTimeInMillis());
            dateLabels.add(i == 0 ? getResources().getString(R.string.label_today) : strDate);

        }

        return dateLabels;
    }

    /**
     * The map arrives later through onMapReady.
     */
    private void initMap() {
        SupportMapFragment mMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_content);
        mMapFragment.getMapAsync(this);
    }

    /**
     * Rebuilds only adultPrices from price group 0, for setting the default price without touching
     * the labels.
     */
    private List<Integer> buildAdultPrices() {
        adultPrices = new ArrayList<>();
        for (int i = 0; i < content.getContentInfo().getPriceList().get(0).getPriceLength().size(); i++) {
            adultPrices.add(content.getContentInfo().getPriceList().get(0).getPriceLength().get(i).getPrice());
        }
        return adultPrices;
    }

    /**
     * Marks the tour position at zoom 12 only when both coordinates are present, then attaches a
     * touch hook to the map fragment.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        if (content.getLatitude() == null || content.getLongitude() == null) {
        } else {
            LatLng position = new LatLng(content.getLatitude(), content.getLongitude());
            googleMap.addMarker(new MarkerOptions().position(position).title(content.getContentInfo().getTitle()));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 12));
        }

        // disable the parent scrollview while touching
        ((CustomMap) getChildFragmentManager().findFragmentById(R.id.map_content)).setTouchListener(new CustomMap.TouchListener() {
            @Override
            public void onTouch() {
                final NestedScrollView mainScrollView = (NestedScrollView) findView(R.id.main_scrollview);
                // Stops the outer scroll view from taking touch events, so dragging the map pans
                // it rather than scrolling the page.
                mainScrollView.requestDisallowInterceptTouchEvent(true);
            }
        });
    }

    /**
     * Sets each picker's initial label, hides pickers whose data is missing, wires the click
     * listeners and sets the default price. It needs priceView already assigned, because
     * updatePrice may write to it.
     */
    private void setupPickers() {
        final TextView dateSelectedView = (TextView) findView(R.id.tv_sp_date);
        final TextView adultSelectedView = (TextView) findView(R.id.tv_sp_adult);
        final TextView childSelectedView = (TextView) findView(R.id.tv_sp_child);

        // The date picker needs a positive reservation window. Null or 0 hides it.
        if (content.getContentInfo().getMaxDateReserve() == null || content.getContentInfo().getMaxDateReserve() <= 0)
            findView(R.id.frame_picker_date).setVisibility(View.GONE);
        else
            dateSelectedView.setText(buildDateOptions().get(0));

        // The adult picker needs at least one price group, and the child picker needs at least
        // two.
        if (content.getContentInfo().getPriceList() == null || content.getContentInfo().getPriceList().size() <= 0)
            findView(R.id.frame_picker_adult).setVisibility(View.GONE);
        else
            adultSelectedView.setText(buildAdultOptions().get(0));

        if (content.getContentInfo().getPriceList() == null || content.getContentInfo().getPriceList().size() <= 1)
            findView(R.id.frame_picker_Child).setVisibility(View.GONE);
        else
            childSelectedView.setText(buildChildOptions().get(0));

        // Listeners are attached even when the frame around them is hidden.
        findView(R.id.picker_date).setOnClickListener(new DatePickerClickListener(this, dateSelectedView));
        findView(R.id.picker_adult).setOnClickListener(new AdultPickerClickListener(this, adultSelectedView));
        findView(R.id.picker_child).setOnClickListener(new ChildPickerClickListener(this, childSelectedView));
        // The default adult price is the first adult entry's price, or 0 when there are no price
        // groups. childPrice is left as it stands.
        adultPrice = 0;
        if (content.getContentInfo().getPriceList() != null && content.getContentInfo().getPriceList().size() > 0) {
            adultPrice = buildAdultPrices().get(0);//default price select
        }
        updatePrice();
    }

    /**
     * Shows the adult and child price sum, formatted, or a "free" label with the unit hidden when
     * the sum is 0.
     */
    final void updatePrice() {
        int price = adultPrice + childPrice;
        if (price == 0) {
            findView(R.id.tv_unit).setVisibility(View.GONE);
            ((TextView) findView(R.id.tv_price)).setText(getActivity().getString(R.string.hotel_item_free));
        } else {
            findView(R.id.tv_unit).setVisibility(View.VISIBLE);
            priceView.setText(HandigoTools.formatPrice(price));
        }


    }


    /**
     * Applies the theme colour, loads the tour, then fills the views. content must be unwrapped
     * before anything that reads it, including the pager adapter and setupPickers.
     */
    @Override
    protected void initViews() {


        HandigoTools.applyThemeColor(findView(R.id.collapsingToolbarLayout), HandigoPrefs.getColorPrimary(getContext()), getContext());
        HandigoTools.setTextColor2(findView(R.id.btn_readmore), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_tel), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_website), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_sp_date), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_sp_adult), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_sp_child), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_unit), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_price), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.applyThemeColor(findView(R.id.btn_book), HandigoPrefs.getColorPrimary(getContext()), getContext());

        initMap();

        Bundle b = getActivity().getIntent().getExtras();

        // The intent must carry a parceled tour under this key. There is no fallback when the
        // extras are absent.
        content = Parcels.unwrap(b.getParcelable(ExtraKey.KEY_DATA_TOURS_CONTENT_DETAIL.getValue()));

        final ViewPager placePager = (ViewPager) findView(R.id.viewPager_image);
        placePager.setAdapter(new ImagePagerAdapter(getChildFragmentManager()));

        final CircleIndicator placeIndicator = (CircleIndicator) findView(R.id.view_indicator);
        placeIndicator.setViewPager(placePager);
        HandigoTools.setupPager(getActivity(), placePager);

        final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findView(R.id.collapsingToolbarLayout);
        // One-element arrays let the anonymous listener below update these values, since captured
        // locals must be effectively final.
        final boolean[] titleDisplayed = {false};
        final int[] mTotalScrollRange = {-1};

        final AppBarLayout appBarLayout = (AppBarLayout) findView(R.id.appbar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read once, on the first offset callback, and cached.
                if (mTotalScrollRange[0] == -1) {
                    mTotalScrollRange[0] = appBarLayout.getTotalScrollRange();
                }
                // The offset reaches minus the range only when the bar is fully collapsed. With a
                // range of 300 and an offset of -300, the sum is 0 and the title is shown. At any
                // other offset the title is set to a single space, and only when it was showing.
                if (mTotalScrollRange[0] + verticalOffset == 0) {
                    collapsingToolbar.setTitle(content.getContentInfo().getTitle());
                    titleDisplayed[0] = true;
                } else if (titleDisplayed[0]) {
                    collapsingToolbar.setTitle(" ");
                    titleDisplayed[0] = false;
                }
            }
        });

        TextView tvName = (TextView) findView(R.id.tv_name);
        tvName.setText(content.getContentInfo().getTitle());

        tvName = (TextView) findView(R.id.tv_by);
        tvName.setText(getContext().getResources().getString(R.string.tours_by) + " " + content.getContentInfo().getBy());

        descriptionView = (ExpandableTextView) findView(R.id.tv_detail);
        descriptionView.setText(content.getContentInfo().getDescription());

        // show the read-more button once the description is laid out with five lines
        descriptionView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Runs once: the listener removes itself before checking the laid-out line
                        // count.
                        descriptionView.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Shows the button only when the laid-out description has exactly five
                        // lines.
                        if (descriptionView.getLayout().getLineCount() == 5)
                            findView(R.id.btn_readmore).setVisibility(View.VISIBLE);
                        return true;
                    }
                });

        tvName = (TextView) findView(R.id.tv_location);
        tvName.setText(HandigoTools.trimOrDash(content.getContentInfo().getAddress()));

        tvName = (TextView) findView(R.id.tv_open_hours);
        tvName.setText(HandigoTools.trimOrDash(content.getContentInfo().getToursHours()));

        tvName = (TextView) findView(R.id.tv_about_name);
        // When about is null, trimOrDash receives null instead of a "label null" string.
        tvName.setText(HandigoTools.trimOrDash(content.getContentInfo().getAbout() == null ? null : getString(R.string.label_about) + " " + content.getContentInfo().getAbout()));

        tvName = (TextView) findView(R.id.tv_tel);
        tvName.setText(HandigoTools.trimOrDash(content.getContentInfo().getPhone()));
        tvName.setOnClickListener(this);

        tvName = (TextView) findView(R.id.tv_website);
        tvName.setText(HandigoTools.trimOrDash(content.getContentInfo().getWebsite()));
        tvName.setOnClickListener(this);
        // Group names label the adult and child sections. Each label is hidden when its group is
        // absent.
        if (content.getContentInfo().getPriceList() != null && content.getContentInfo().getPriceList().size() > 0)
            ((TextView) findView(R.id.tv_adult)).setText(content.getContentInfo().getPriceList().get(0).getName());
        else
            findView(R.id.tv_adult).setVisibility(View.GONE);
        if (content.getContentInfo().getPriceList() != null && content.getContentInfo().getPriceList().size() > 1)
            ((TextView) findView(R.id.tv_child)).setText(content.getContentInfo().getPriceList().get(1).getName());
        else
            findView(R.id.tv_child).setVisibility(View.GONE);

        // Assigned before setupPickers, because updatePrice writes the price here.
        priceView = (TextView) findView(R.id.tv_price);

        findView(R.id.view_btn_back).setOnClickListener(this);
        findView(R.id.btn_book).setOnClickListener(this);


        setupPickers();
        //expand text
        final ExpandableTextView description = (ExpandableTextView) findView(R.id.tv_detail);
        final TextView readMoreButton = (TextView) findView(R.id.btn_readmore);
        description.setAnimationDuration(1000L);
        description.setInterpolator(new OvershootInterpolator());
        // Expanding also hides the button, so collapse is reached only if it becomes visible
        // again.
        readMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (description.isExpanded()) {

                    description.collapse();
                } else {

                    description.expand();
                    readMoreButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Handles the back button, which finishes the activity with a slide animation. It also handles
     * the website and phone rows, using each row's displayed text, and booking, which shows a
     * thank-you dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_btn_back:
                getActivity().finish();
                getActivity().overridePendingTransition(
                        R.anim.fade_right_to_left_1,
                        R.anim.fade_right_to_left_2
                );
                break;
            case R.id.tv_website:
                HandigoTools.openUrl(getContext(), ((TextView) findView(R.id.tv_website)).getText().toString());
                break;
            case R.id.btn_book:
                DialogHelper.showBookingThankYou(getActivity());
                break;
            case R.id.tv_tel:
                dialPhone(((TextView) findView(R.id.tv_tel)).getText().toString().trim());
                break;
        }

    }

    /**
     * Pages the tour's cover entries, one gallery fragment per cover. The count is 0 while content
     * or its covers are null.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {
        ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ImageGalleryFragment.newInstance(content.getCover().get(position));
        }

        @Override
        public int getCount() {
            if (content == null)
                return 0;
            return content.getCover() == null ? 0 : content.getCover().size();
        }
    }
}
