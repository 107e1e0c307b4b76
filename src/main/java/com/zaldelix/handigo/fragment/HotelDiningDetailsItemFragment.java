/*
 * Detail screen for one dining menu item, which arrives parcelled in the host activity's intent.
 * onCreate gathers the item's cover media two ways: as a list saved to VideoStore and as URLs
 * handed to each gallery page. initViews then fills the pager, the text, the labels, the price and
 * the quantity controls. Each onStart reads the cart total and calls checkCart, which sets
 * cartItem, maxQty and cartQtyInCart from any stored entry for this item, and the plus, minus and
 * add handlers in onClick rely on those fields. Adding merges the chosen quantity into the stored
 * entry, raises the stored cart total and closes the screen.
 */
package com.zaldelix.handigo.fragment;

import static android.app.Activity.RESULT_OK;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import base.BaseFragment2;

import cn.jzvd.JZDataSource;
import cn.jzvd.VideoStore;

import com.handigo.lavela.R;
import com.module.model.CartItemDetails;
import com.module.model.HotelDiningInMenu;
import com.zaldelix.handigo.activity.CartSummaryActivity;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.MediaType;
import com.zaldelix.handigo.utils.ProductLabel;
import com.zaldelix.handigo.utils.ResultCode;
import com.zaldelix.handigo.utils.TextKey;

import app.fragment.ImageGalleryFragment2;

import app.sheet.CoverPageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

public class HotelDiningDetailsItemFragment extends BaseFragment2 implements View.OnClickListener {
    private ViewPager viewPager;

    private List<String> imageUrls;

    private HotelDiningInMenu.Menu item;
    private double price;

    /**
     * Entry written to the cart on add. It is the stored entry when the item is already in the
     * cart, and otherwise a fresh one made by resetCart.
     */
    CartItemDetails cartItem;

    private Map<String, ?> cartItems;

    private EditText noteInput;

    private FrameLayout minusView, plusView;
    private Button addToCartButton;

    private TextView quantityView, priceView, cartBadge;

    /**
     * quantity is the amount chosen on screen and is at least 1. maxQty is how many more may be
     * added: the item's maximum minus what the cart already holds. cartCount is the stored cart
     * total read in onStart. cartQtyInCart is this item's stored quantity, or 0 when the item is
     * not in the cart.
     */
    private int quantity, maxQty, cartCount, cartQtyInCart;

    /**
     * Hides the note and quantity controls and greys out the add button. checkCart calls this when
     * the cart already holds the item's maximum.
     */
    private void disableButtons() {
        noteInput.setVisibility(View.GONE);
        plusView.setVisibility(View.GONE);
        minusView.setVisibility(View.GONE);
        quantityView.setVisibility(View.GONE);
        addToCartButton.setEnabled(false);
        addToCartButton.setBackgroundResource(R.drawable.button_theme_grey);
    }

    /**
     * Shows all controls, then applies two overrides in order. An out-of-stock item hides the
     * quantity controls and gets a disabled out-of-stock button. When hotel dining is not in cart
     * mode, the cart buttons and quantity controls are hidden too. Later checks win over the plain
     * show-all step above them.
     */
    private void enableButtons() {
        noteInput.setVisibility(View.VISIBLE);
        plusView.setVisibility(View.VISIBLE);
        minusView.setVisibility(View.VISIBLE);
        quantityView.setVisibility(View.VISIBLE);
        addToCartButton.setEnabled(true);

        HandigoTools.applyThemeColor(findView(R.id.btn_add_cart), HandigoPrefs.getColorPrimary(getContext()), getContext());

        if (item.getOutOfStock()) {
            quantityView.setVisibility(View.GONE);
            plusView.setVisibility(View.GONE);
            minusView.setVisibility(View.GONE);
            addToCartButton.setBackgroundResource(R.drawable.button_out_of_stock_disable);
            addToCartButton.setText(getResources().getString(R.string.label_out_of_stock));
            addToCartButton.setEnabled(false);
        }

        if (!HandigoPrefs.isHotelDiningInCart(getActivity())) {
            findView(R.id.btn_summary_cart).setVisibility(View.GONE);
            findView(R.id.frame_add_cart).setVisibility(View.GONE);
            quantityView.setVisibility(View.GONE);
            minusView.setVisibility(View.GONE);
            plusView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads every stored cart entry and looks for one whose key equals the item id. On a match it
     * records the stored quantity and the remaining allowance, then stops scanning. For example, a
     * maximum of 5 with 2 in the cart leaves maxQty 3, while 5 with 5 leaves 0 and disables the
     * controls.
     */
    private void checkCart() {
        cartItems = HandigoPrefs.getCartPreferences(getActivity()).getAll();

        if (cartItems.size() != 0) {
            for (Map.Entry<String, ?> entry : cartItems.entrySet()) {
                if (entry.getKey().equals(item.getId())) {
                    cartItem = HandigoPrefs.getCartItem(getActivity(), entry.getKey());

                    cartQtyInCart = cartItem.getQty();

                    maxQty = item.getMaxQuantity() - cartItem.getQty();

                    if (maxQty <= 0) {
                        disableButtons();
                    } else {
                        enableButtons();
                    }

                    return;
                } else {
                    resetCart();
                    enableButtons();
                }
            }
        } else {
            // An empty cart only resets the fields. onStart itself calls enableButtons when the
            // stored cart total is 0.
            resetCart();
        }
    }

    /**
     * Prepares for an item that is not in the cart: a blank entry, the full item maximum as the
     * allowance, and nothing already counted. In onStart the quantity of 1 set here is overwritten
     * by the number read from the quantity view.
     */
    private void resetCart() {
        cartItem = new CartItemDetails();

        maxQty = item.getMaxQuantity();

        quantity = 1;

        cartQtyInCart = 0;
    }

    /**
     * Keeps the pager in step with the full-screen gallery. When its broadcast arrives, the pager
     * jumps without animation to the position CoverPageManager holds.
     */
    public BroadcastReceiver imageGalleryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewPager.setCurrentItem(CoverPageManager.getInstance().getCurrentPosition(), false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        item = Parcels.unwrap(getActivity().getIntent().getExtras().getParcelable(ExtraKey.KEY_DATA_HOTEL_DINING_DETAILS_ITEM.getValue()));

        imageUrls = new ArrayList<>();

        // Items without covers skip both loops. imageUrls stays empty, nothing is saved to
        // VideoStore, and the pager adapter reports no pages.
        if (item.getCover() != null) {
            List<JZDataSource> list = new ArrayList<>();

            // Each cover becomes a JZDataSource with its URL, thumbnail and media type, in cover
            // order, so a position in the saved list matches the same position in the pager.
            for (int i = 0; i < item.getCover().size(); i++) {
                JZDataSource model = new JZDataSource();

                model.setUrl(item.getCover().get(i).getUrl());
                model.setThumbnailUrl(item.getCover().get(i).getThumbnailUrl());
                model.setMediaType(item.getCover().get(i).getMediaType());

                list.add(model);
            }

            VideoStore.save(getActivity(), list);

            for (int i = 0; i < item.getCover().size(); i++) {
                imageUrls.add(item.getCover().get(i).getUrl());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_dining_details_item_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle bundle) {
    }

    @Override
    protected void initViews() {
        viewPager = findView(R.id.viewPager_image_item);

        ImagePagerAdapter adapter = new ImagePagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(adapter);

        CircleIndicator indicator = findView(R.id.view_indicator);
        indicator.setViewPager(viewPager);

        HandigoTools.setupPager(getActivity(), viewPager);

        TextView textName = findView(R.id.tv_name);
        textName.setText(item.getName());

        TextView textDetail = findView(R.id.tv_detail);

        HandigoTools.setLinkifiedText(getActivity(), textDetail, item.getDescription());

        // The label frame is shown whenever the list is non-empty. Only the three known label
        // names show an icon, and other names are ignored.
        if (item.getListProductLabel() != null && item.getListProductLabel().size() > 0) {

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

        priceView = findView(R.id.item_price);
        TextView textCurrency = findView(R.id.tv_unit);

        price = item.getPrice();

        textCurrency.setText(HandigoPrefs.getHotelCurrency(getActivity()).getSymbol());

        // A zero price puts the free label in the currency view, but both views end up INVISIBLE,
        // so neither shows while their space is kept. The price text below is still set.
        if (price == 0) {
            priceView.setVisibility(View.GONE);
            textCurrency.setText(R.string.hotel_item_free);
            priceView.setVisibility(View.INVISIBLE);
            textCurrency.setVisibility(View.INVISIBLE);
        }

        TextView textPrice = findView(R.id.item_price);
        textPrice.setText(HandigoTools.formatPriceValue(price));

        noteInput = findView(R.id.et_note);

        findView(R.id.view_btn_back).setOnClickListener(this);
        findView(R.id.btn_summary_cart).setOnClickListener(this);

        addToCartButton = findView(R.id.btn_add_cart);
        addToCartButton.setOnClickListener(this);

        plusView = findView(R.id.img_plus);
        plusView.setOnClickListener(this);

        minusView = findView(R.id.img_minus);
        minusView.setOnClickListener(this);

        cartBadge = (TextView) findView(R.id.tv_cart);

        quantityView = (TextView) findView(R.id.tv_quantity);

        // The starting quantity is taken from the text of tv_quantity in the layout, so that text
        // must be a whole number or parseInt throws.
        quantity = Integer.parseInt(quantityView.getText().toString());

        HandigoTools.setTextColor2(findView(R.id.tv_unit), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.item_price), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_quantity), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.applyThemeColor(findView(R.id.et_note), HandigoPrefs.getColorPrimary(getContext()), getContext());
    }

    @Override
    public void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(imageGalleryReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every time, the gallery position is reset to the first cover before the receiver is
        // registered. The receiver is unregistered in onPause, and the two must stay paired.
        CoverPageManager.getInstance().setCurrentPosition(0);

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(imageGalleryReceiver, new IntentFilter(BroadcastAction.IMAGE_GALLERY_FULL_SCREEN.getValue()));
    }

    @Override
    public void onStart() {
        super.onStart();

        // The cart total is read before checkCart. When saving, the chosen quantity is added to
        // this value, as it stood at this onStart.
        cartCount = HandigoPrefs.getCartDataQty(getActivity());

        if (cartCount != 0) {
            cartBadge.setVisibility(View.VISIBLE);
            cartBadge.setText(String.valueOf(cartCount));
        } else {
            cartBadge.setVisibility(View.GONE);

            enableButtons();
        }

        // checkCart runs on every onStart, so the allowance and stored quantity are read again
        // each time the screen starts.
        checkCart();

        // Syncs quantity with the visible count after checkCart, which replaces the 1 set by
        // resetCart.
        quantity = Integer.parseInt(quantityView.getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_btn_back:
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
                break;

            case R.id.btn_summary_cart:
                Intent intent = new Intent(getActivity(), CartSummaryActivity.class);
                intent.putExtra(ExtraKey.KEY_TYPE_CART.getValue(), TextKey.CART_TYPE_INROOM.getValue());
                startActivityForResult(intent, ResultCode.RESULT_BACK.getValue());
                getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
                break;

            case R.id.img_plus:
                // Plus stops at the remaining allowance and minus stops at 1. After each change
                // the price view shows the line total; for example, 3 units at 4.5 give 13.5
                // before formatting.
                if (quantity < maxQty) {
                    quantity++;
                    setQuantityText(quantity);

                    priceView.setText(HandigoTools.formatPriceValue(quantity * item.getPrice()));
                }
                break;

            case R.id.img_minus:
                if (quantity > 1) {
                    quantity--;
                    setQuantityText(quantity);

                    priceView.setText(HandigoTools.formatPriceValue(quantity * item.getPrice()));
                }
                break;

            case R.id.btn_add_cart:
                // Out-of-stock items save nothing. Otherwise the stored quantity is the chosen
                // amount plus what the cart already held, and the cart total grows by the chosen
                // amount. For example, choosing 3 with 2 already stored and a total of 4 saves
                // quantity 5 and total 7.
                if (!item.getOutOfStock()) {
                    cartItem.setId(item.getId());
                    cartItem.setName(item.getName());
                    cartItem.setPrice(item.getPrice());
                    cartItem.setQty(quantity + cartQtyInCart);
                    cartItem.setNote(noteInput.getText().toString());
                    cartItem.setUrl(item.getImg());
                    cartItem.setMaxQty(item.getMaxQuantity());

                    HandigoPrefs.saveCartItem(getActivity(), item.getId(), cartItem);

                    HandigoPrefs.saveCartDataQty(getActivity(), quantity + cartCount);

                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
                }
                break;
        }
    }

    private void setQuantityText(int count) {
        quantityView.setText(String.valueOf(count));
    }

    /**
     * An OK result from the cart summary sets an empty OK result on this activity and finishes it.
     * The list screen, which started this one with RESULT_BACK, then closes in turn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ResultCode.RESULT_BACK.getValue()) {
            if (resultCode == RESULT_OK) {
                Intent resultIntent = new Intent();
                getActivity().setResult(RESULT_OK, resultIntent);
                getActivity().finish();
            }
        }
    }

    /**
     * Supplies one gallery page per cover, and no pages when the item or its cover list is null.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {

        ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (item == null) {
                return 0;
            } else {
                if (item.getCover() == null) {
                    return 0;
                } else {
                    return item.getCover().size();
                }
            }
        }

        /**
         * Image covers pass their own URL, while other media types pass the thumbnail URL. Every
         * page also gets its position, its media type and the full imageUrls list.
         */
        @Override
        public Fragment getItem(int position) {
            return ImageGalleryFragment2.newInstance(position, item.getCover().get(position).getMediaType().equals(MediaType.IMAGE.getValue()) ? item.getCover().get(position).getUrl() : item.getCover().get(position).getThumbnailUrl(), Parcels.wrap(imageUrls), item.getCover().get(position).getMediaType());
        }
    }
}
