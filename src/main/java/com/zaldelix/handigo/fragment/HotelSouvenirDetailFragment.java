/*
 * Shows one souvenir item passed in the host activity's intent, lets the guest pick a quantity,
 * and writes that choice into the cart kept in HandigoPrefs. onCreate unwraps the item and
 * prepares its cover media. initViews binds the views and the cover pager. onStart then reads the
 * cart so the quantity limit counts units already in it. The plus, minus and add-to-cart clicks
 * share the fields selectedQuantity, maxQuantity, cartQty and cartItem, so initViews and onStart
 * must have run before any click. A full-screen gallery broadcast moves the pager to the page held
 * in CoverPageManager.
 */
package com.zaldelix.handigo.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.fragment.ImageGalleryFragment2;
import app.sheet.CoverPageManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.VideoStore;

import com.handigo.lavela.R;
import com.module.model.CartItemDetails;
import com.module.model.HotelServiceV2.Cover;
import com.module.model.HotelRequestItem;
import com.zaldelix.handigo.activity.CartSummaryActivity;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.MediaType;
import com.zaldelix.handigo.utils.ProductLabel;
import com.zaldelix.handigo.utils.ResultCode;
import com.zaldelix.handigo.utils.TextKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

import base.BaseFragment2;

public class HotelSouvenirDetailFragment extends BaseFragment2 implements View.OnClickListener {

    private ViewPager imageViewPager;
    private HotelRequestItem.Item item;
    private List<String> imageUrls;
    /**
     * Upper bound for selectedQuantity: the item's maximum minus the units already in the cart,
     * e.g. a maximum of 5 with 3 in the cart leaves 2.
     */
    private int maxQuantity;
    /**
     * Quantity picked with the stepper; onClick keeps it between 1 and maxQuantity, and onStart
     * re-reads it from quantityText.
     */
    private int selectedQuantity;
    /**
     * Unit price, or 0 for a free item; a zero value stops onClick from rewriting the hidden price
     * label.
     */
    private double price;
    private TextView priceText;
    private Button addToCartButton;
    private TextView quantityText;
    private TextView cartCountText;
    private TextView testQtyText;
    /**
     * The existing cart entry for this item if loadCartState found one, otherwise a fresh object;
     * add-to-cart fills it and saves it.
     */
    private CartItemDetails cartItem;
    /**
     * Units of this item already in the cart, added to the new selection when saving.
     */
    private int cartQty;
    private Map<String, ?> cartEntries;
    /**
     * Total units across the whole cart as read in onStart; add-to-cart stores this plus the new
     * selection.
     */
    private int cartTotalCount;
    private FrameLayout plusButton;
    private FrameLayout minusButton;

    /**
     * On the full-screen gallery broadcast, jumps the pager without animation to the position held
     * by the shared CoverPageManager, so the inline pager follows that shared position.
     */
    public BroadcastReceiver imageGalleryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            imageViewPager.setCurrentItem(CoverPageManager.getInstance().getCurrentPosition(), false);
        }
    };

    private void showQuantity(int quantity) {
        quantityText.setText(String.valueOf(quantity));
    }



    /**
     * Scans every cart preference key for this item's id. On a match it loads the stored entry and
     * lowers maxQuantity by its quantity: with a maximum of 5, 5 in the cart gives 0 and hides the
     * stepper, while 3 in the cart gives 2 and keeps it. Each non-matching key resets the fields
     * to a fresh cart item, so without a match the state ends reset. A match stops the loop
     * through the break or the early return, so a later match overwrites any earlier resets.
     */
    private void loadCartState() {

        cartEntries = HandigoPrefs.getCartPreferences(getActivity()).getAll();

        if (cartEntries.size() > 0) {

            for (Map.Entry<String, ?> entry : cartEntries.entrySet()) {
                if (entry.getKey().equals(item.getId())) {
                    cartItem = HandigoPrefs.getCartItem(getActivity(), entry.getKey());
                    cartQty = cartItem.getQty();
                    maxQuantity = item.getMaxQuantity() - cartItem.getQty();

                    if (maxQuantity == 0) {
                        disableAddToCart();
                        return;
                    }

                    enableAddToCart();
                    break;
                } else {
                    resetCartItem();
                    enableAddToCart();
                }
            }

        } else {
            // With an empty cart the controls are enabled by onStart, which checks for a zero total
            // before calling this.
            resetCartItem();
        }


    }

    /**
     * Puts the fields back to nothing-in-cart: the full item maximum, one unit selected and a new
     * empty entry. onStart overwrites selectedQuantity from the quantity text right after
     * loadCartState.
     */
    private void resetCartItem() {

        cartItem = new CartItemDetails();
        maxQuantity = item.getMaxQuantity();
        selectedQuantity = 1;
        cartQty = 0;
    }

    /**
     * Used when the cart already holds the item's maximum: hides the stepper and the quantity, and
     * greys out the disabled add button.
     */
    private void disableAddToCart() {
        plusButton.setVisibility(View.GONE);
        minusButton.setVisibility(View.GONE);
        quantityText.setVisibility(View.GONE);
        addToCartButton.setEnabled(false);
        addToCartButton.setBackgroundResource(R.drawable.button_theme_grey);

    }

    /**
     * Shows the stepper and re-enables the themed add button. An out-of-stock item overrides this:
     * it hides the stepper, the quantity and the test quantity view, and turns the button into a
     * disabled out-of-stock label. Both onStart and loadCartState call this, so the stock check
     * runs on every enable.
     */
    private void enableAddToCart() {
        plusButton.setVisibility(View.VISIBLE);
        minusButton.setVisibility(View.VISIBLE);
        quantityText.setVisibility(View.VISIBLE);
        addToCartButton.setEnabled(true);
        HandigoTools.applyThemeColor(findView(R.id.btn_add_cart), HandigoPrefs.getColorPrimary(getContext()), getContext());

        if (item.getOutOfStock()) {
            testQtyText.setVisibility(View.GONE);
            plusButton.setVisibility(View.GONE);
            minusButton.setVisibility(View.GONE);
            quantityText.setVisibility(View.GONE);
            addToCartButton.setBackgroundResource(R.drawable.button_out_of_stock_disable);
            addToCartButton.setText(getResources().getString(R.string.label_out_of_stock));
            addToCartButton.setEnabled(false);
        }
    }

    /**
     * Line total for the price label, e.g. 3 units at 2.5 gives 7.5.
     */
    public double multiplyPrice(double qty, double price) {
        return qty * price;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The item arrives as a Parceler-wrapped extra on the host activity's intent, so the
        // activity must be started with KEY_DATA_HOTEL_SOUVENIR.
        item = Parcels.unwrap(getActivity().getIntent().getExtras().getParcelable(ExtraKey.KEY_DATA_HOTEL_SOUVENIR.getValue()));
        imageUrls = new ArrayList<>();


        // Each cover becomes a JZDataSource with its URL, thumbnail and media type, and the list
        // is saved to VideoStore. imageUrls gets the URLs in the same order, so index i means the
        // same cover in both lists and in the pager. With no cover list, imageUrls stays empty and
        // VideoStore is not written.
        if (item.getCover() != null) {
            List<JZDataSource> videoItemList = new ArrayList<>();
            for (int i = 0; i < item.getCover().size(); i++) {
                JZDataSource videoItem = new JZDataSource();
                videoItem.setUrl(item.getCover().get(i).getUrl());
                videoItem.setThumbnailUrl(item.getCover().get(i).getThumbnailUrl());
                videoItem.setMediaType(item.getCover().get(i).getMediaType());
                videoItemList.add(videoItem);
            }
            VideoStore.save(getActivity(), videoItemList);
            for (int i = 0; i < item.getCover().size(); i++) {
                imageUrls.add(item.getCover().get(i).getUrl());
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_souvenir_detail_fragment, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(imageGalleryReceiver);
    }

    /**
     * Resets the shared gallery position before registering, so the receiver starts from page 0.
     * Registration here must stay paired with removal in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        CoverPageManager.getInstance().setCurrentPosition(0);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(imageGalleryReceiver, new IntentFilter(BroadcastAction.IMAGE_GALLERY_FULL_SCREEN.getValue()));
    }

    /**
     * Refreshes the cart state each time the fragment starts. An empty cart hides the badge and
     * enables the controls here. loadCartState then applies any limit from an existing entry.
     * Finally selectedQuantity is re-read from the quantity text, so it matches what the stepper
     * shows.
     */
    @Override
    public void onStart() {
        super.onStart();


        cartTotalCount = HandigoPrefs.getCartDataQty(getActivity());

        if (cartTotalCount != 0) {
            cartCountText.setVisibility(View.VISIBLE);
            cartCountText.setText(String.valueOf(cartTotalCount));
        } else {
            cartCountText.setVisibility(View.GONE);
            enableAddToCart();
        }

        loadCartState();

        selectedQuantity = Integer.parseInt(quantityText.getText().toString());

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    /**
     * Binds every view that onStart and onClick use later, so it must run before them; the cover
     * pager gets one page per cover, and the circle indicator follows it.
     */
    @Override
    protected void initViews() {

        imageViewPager = (ViewPager) findView(R.id.viewPager_image_item);
        CoverPagerAdapter adapter = new CoverPagerAdapter(getChildFragmentManager());
        imageViewPager.setAdapter(adapter);

        CircleIndicator viewIndicator = (CircleIndicator) findView(R.id.view_indicator);
        viewIndicator.setViewPager(imageViewPager);
        HandigoTools.setupPager(getActivity(), imageViewPager);
        ((TextView) findView(R.id.tv_name)).setText(item.getName());

        TextView tv_detail = (TextView) findView(R.id.tv_detail);
        HandigoTools.setLinkifiedText(getActivity(), tv_detail, item.getDescription());

        // The label frame appears only for a non-empty label list; each label name equal to one of
        // the three known ProductLabel values reveals its icon, and other names are ignored.
        if (item.getListProductLabel() != null) {
            if (item.getListProductLabel().size() > 0) {
                findView(R.id.frame_product_label).setVisibility(View.VISIBLE);
                for (int i = 0; i < item.getListProductLabel().size(); i++) {
                    if (item.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_RECOMMENDED.getValue())) {
                        findView(R.id.iv_product_rec).setVisibility(View.VISIBLE);
                    } else if (item.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_NEW.getValue())) {
                        findView(R.id.iv_product_new).setVisibility(View.VISIBLE);
                    } else if (item.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_BEST_SELLER.getValue())) {
                        findView(R.id.iv_product_best).setVisibility(View.VISIBLE);
                    }
                }


            }
        }

        priceText = (TextView) findView(R.id.item_price);
        TextView unitTxt = (TextView) findView(R.id.tv_unit);
        unitTxt.setText(HandigoPrefs.getHotelCurrency(getActivity()).getSymbol());


        // A positive price is shown formatted. Zero or less counts as free: price becomes 0, and
        // both the price and unit views end up invisible, so they keep their layout space.
        if (item.getPrice() > 0) {
            price = item.getPrice();
            priceText.setText(HandigoTools.formatPrice(item.getPrice()));
        } else {
            price = 0;
            priceText.setVisibility(View.GONE);
            unitTxt.setText(getString(R.string.hotel_item_free));
            priceText.setVisibility(View.INVISIBLE);
            unitTxt.setVisibility(View.INVISIBLE);
        }

        findView(R.id.view_btn_back).setOnClickListener(this);
        findView(R.id.btn_summary_cart).setOnClickListener(this);

        quantityText = (TextView) findView(R.id.item_quantity);
        maxQuantity = item.getMaxQuantity();
        // The starting quantity comes from the layout's default text in the quantity view.
        selectedQuantity = Integer.parseInt(quantityText.getText().toString());

        cartCountText = (TextView) findView(R.id.tv_cart);

        addToCartButton = (Button) findView(R.id.btn_add_cart);
        addToCartButton.setOnClickListener(this);

        plusButton = (FrameLayout) findView(R.id.img_plus);
        plusButton.setOnClickListener(this);

        minusButton = (FrameLayout) findView(R.id.img_minus);
        minusButton.setOnClickListener(this);

        testQtyText = (TextView) findView(R.id.test_qty);


        HandigoTools.setTextColor2(findView(R.id.tv_unit), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.item_price), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.item_quantity), HandigoPrefs.getColorPrimary(getContext()));

    }

    @Override
    public void onClick(View v) {

        int cartQuantity = 1;

        switch (v.getId()) {
            case R.id.img_plus:
                // Plus stops at maxQuantity: with a maximum of 3, a selection of 3 stays 3. Below
                // the limit it adds one, and the price label shows the new line total.
                if (selectedQuantity < maxQuantity) {
                    cartQuantity = selectedQuantity + 1;
                    showQuantity(cartQuantity);
                    selectedQuantity = cartQuantity;

                    if (price != 0) {
                        priceText.setText(HandigoTools.formatPrice(multiplyPrice(selectedQuantity, item.getPrice())));
                    }
                }
                break;
            case R.id.img_minus:
                // Minus never goes below one unit.
                if (selectedQuantity > 1) {
                    cartQuantity = selectedQuantity - 1;
                    showQuantity(cartQuantity);
                    selectedQuantity = cartQuantity;

                    if (price != 0) {
                        priceText.setText(HandigoTools.formatPrice(multiplyPrice(selectedQuantity, item.getPrice())));
                    }
                }
                break;

            case R.id.btn_add_cart:
                // Writes the merged entry under the item id, replacing any previous one. Its
                // quantity is the new selection plus what was already stored, e.g. 3 picked with 2
                // stored saves 5. The cart total gets only the new selection added, e.g. 4 plus 3
                // gives 7, and then the screen closes.
                cartItem.setId(item.getId());
                cartItem.setName(item.getName());
                cartItem.setPrice(price);
                cartItem.setQty(selectedQuantity + cartQty);
                cartItem.setNote("");
                cartItem.setUrl(item.getImg());
                cartItem.setMaxQty(item.getMaxQuantity());

                HandigoPrefs.saveCartItem(getActivity(), item.getId(), cartItem);
                HandigoPrefs.saveCartDataQty(getActivity(), selectedQuantity + cartTotalCount);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
                break;

            case R.id.view_btn_back:
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
                break;

            // Opens the souvenir cart summary with request code RESULT_BACK; onActivityResult
            // handles its answer.
            case R.id.btn_summary_cart:
                Intent intent = new Intent(getActivity(), CartSummaryActivity.class);
                intent.putExtra(ExtraKey.KEY_TYPE_CART.getValue(), TextKey.CART_TYPE_SOUVENIR.getValue());
                startActivityForResult(intent, ResultCode.RESULT_BACK.getValue());
                getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the cart summary returns RESULT_OK, passes an OK result to whoever started this
        // activity and closes it, so this detail screen closes as well.
        if (requestCode == ResultCode.RESULT_BACK.getValue()) {
            if (resultCode == Activity.RESULT_OK) {
                Intent returnIntent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                getActivity().finish();
            }
        }
    }

    /**
     * Gives the cover pager one ImageGalleryFragment2 per entry in the item's cover list.
     */
    private class CoverPagerAdapter extends FragmentPagerAdapter {

        CoverPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // A missing item or cover list yields an empty pager.
            if (item == null) {
                return 0;
            }

            if (item.getCover() == null) {
                return 0;
            }

            return item.getCover().size();
        }

        @Override
        public Fragment getItem(int position) {
            // Image covers show their own URL and other media types show their thumbnail URL;
            // every page also gets its position, the full imageUrls list and the media type.
            return ImageGalleryFragment2.newInstance(position, item.getCover().get(position).getMediaType().equals(MediaType.IMAGE.getValue()) ? item.getCover().get(position).getUrl() : item.getCover().get(position).getThumbnailUrl(), Parcels.wrap(imageUrls), item.getCover().get(position).getMediaType());
        }
    }
}
