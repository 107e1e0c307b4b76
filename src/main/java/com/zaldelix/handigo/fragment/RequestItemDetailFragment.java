/*
 * Shows one request item taken from the hosting activity's intent and lets the user pick a
 * quantity and add it to a cart kept in HandigoPrefs. onCreate unwraps the item and stores its
 * cover media. initViews binds the views and fills in the name, labels and price. onStart reads
 * the stored cart to find how many of this item it already holds, which lowers the quantity cap.
 * The from_cart_v2 extra picks between two cart stores, per-item entries keyed by item id or one
 * saved list, and a local broadcast keeps the cover pager in step with the full-screen gallery.
 */
package com.zaldelix.handigo.fragment;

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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.fragment.ImageGalleryFragment2;
import app.sheet.CoverPageManager;

import base.BaseFragment2;

import cn.jzvd.JZDataSource;
import cn.jzvd.VideoStore;

import com.handigo.lavela.R;
import com.module.model.CartItemDetails;
import com.module.model.HotelRequestItem;
import com.zaldelix.handigo.activity.CartSummaryActivity;
import com.zaldelix.handigo.activity.CartSummaryActivityV2;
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

public class RequestItemDetailFragment extends BaseFragment2
		implements View.OnClickListener {

	private HotelRequestItem.Item item;
	private TextView quantityView;
	private TextView qtyLabel;
	private FrameLayout plusButton;
	private FrameLayout minusButton;
	private Button addToCartButton;
	private TextView cartCountView;
	private TextView itemPriceView;
	private TextView unitPriceView;
	private ViewPager viewPager;

	/**
	 * Quantity being chosen, kept between 1 and maxQuantity by the plus and minus buttons.
	 */
	private int quantity;
	/**
	 * How many more may be added: the item's max less what the cart already holds, e.g. max 5 with
	 * 2 in the cart gives 3.
	 */
	private int maxQuantity;
	private double unitPrice;
	/**
	 * Total units across the whole cart, read in onStart, shown on the badge and raised by
	 * quantity on add.
	 */
	private int cartCount;
	private CartItemDetails cartItem;

	private Map<String, ?> cartMap;
	private ArrayList<CartItemDetails> cartItems;

	/**
	 * Units of this item already in the cart, added to quantity when saving; 0 after
	 * resetCartItem.
	 */
	private int cartItemQty;
	/**
	 * Position of this item in cartItems when checkCartList finds it; otherwise it keeps its old
	 * value (0 at first), so the save step checks the id before replacing.
	 */
	private int cartIndex;

	private Bundle extras;
	
	private List<String> imageUrls;
	private boolean fromCartV2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requires the hosting activity's intent to carry the wrapped item, since both extras and
		// item are used without null checks.
		extras = getActivity().getIntent().getExtras();
		item = (HotelRequestItem.Item) Parcels
				.unwrap(extras.getParcelable(ExtraKey.KEY_DATA_HOTEL_ITEM_DETAILS.getValue()));

		imageUrls = new ArrayList();
		if (item.getCover() != null) {
			List<JZDataSource> arr = new ArrayList<>();
			for (int i = 0; i < item.getCover().size(); i++) {
				JZDataSource jzDataSource = new JZDataSource();
				jzDataSource.setUrl(item.getCover().get(i).getUrl());
				jzDataSource.setThumbnailUrl(item.getCover().get(i).getThumbnailUrl());
				jzDataSource.setMediaType(item.getCover().get(i).getMediaType());
				arr.add(jzDataSource);
			}
			// Covers are saved as player data sources in cover order, and imageUrls is built in
			// the same order, so one index addresses both.
			VideoStore.save(getActivity(), arr);

			for (int k = 0; k < item.getCover().size(); k++) {
				imageUrls.add(item.getCover().get(k).getUrl());
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		return inflater.inflate(R.layout.request_item_detail_fragment, container, false);
	}

	@Override
	protected void onRestoreState(Bundle savedInstanceState) {
	}

	@Override
	protected void initViews() {
		// True selects the list store from getCartSummary; false selects per-item entries keyed by
		// item id.
		fromCartV2 = extras.getBoolean("from_cart_v2");
		cartItems = new ArrayList<>();

		viewPager = (ViewPager) findView(R.id.viewPager_image_item);
		CoverPagerAdapter mCoverPagerAdapter = new CoverPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(mCoverPagerAdapter);
		CircleIndicator indicator =
				(CircleIndicator) findView(R.id.view_indicator);
		indicator.setViewPager(viewPager);

		HandigoTools.setupPager(getActivity(), viewPager);

		((TextView) findView(R.id.tv_name))
				.setText(item.getName());

		TextView detail = (TextView) findView(R.id.tv_detail);
		HandigoTools.setLinkifiedText(getActivity(), detail, item.getDescription());

		// Each label name turns on at most one of three badge icons; unknown names are ignored.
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

		unitPriceView = (TextView) findView(R.id.unit_price);
		itemPriceView = (TextView) findView(R.id.item_price);
		unitPriceView.setText(HandigoPrefs.getHotelCurrency(getActivity()).getSymbol());
		// A price of exactly 0 takes the free path, and updatePrice also skips such items.
		if (item.getPrice() == 0) {
			itemPriceView.setText(getActivity().getString(R.string.hotel_item_free));
			unitPriceView.setVisibility(View.GONE);
			itemPriceView.setVisibility(View.INVISIBLE);
			unitPriceView.setVisibility(View.INVISIBLE);
		} else {
			itemPriceView.setText(HandigoTools.formatPrice(item.getPrice()));
		}
		findView(R.id.view_btn_back).setOnClickListener(this);

		findView(R.id.btn_summary_cart).setOnClickListener(this);

		quantityView = (TextView) findView(R.id.item_quantity);
		maxQuantity = item.getMaxQuantity();
		// The starting quantity is the layout's default text in the quantity view, so that text
		// must parse as an integer.
		quantity = Integer.parseInt(quantityView.getText().toString());
		unitPrice = item.getPrice();

		cartCountView = (TextView) findView(R.id.tv_cart);

		addToCartButton = (Button) findView(R.id.btn_add_cart);
		addToCartButton.setOnClickListener(this);

		plusButton = (FrameLayout) findView(R.id.img_plus);
		plusButton.setOnClickListener(this);

		minusButton = (FrameLayout) findView(R.id.img_minus);
		minusButton.setOnClickListener(this);

		qtyLabel = (TextView) findView(R.id.tv_text_qty);

		HandigoTools.setTextColor2(findView(R.id.unit_price), HandigoPrefs.getColorPrimary(getContext()));
		HandigoTools.setTextColor2(findView(R.id.item_price), HandigoPrefs.getColorPrimary(getContext()));
		HandigoTools.setTextColor2(findView(R.id.item_quantity), HandigoPrefs.getColorPrimary(getContext()));

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.view_btn_back:
				getActivity().finish();
				getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
				break;
			case R.id.btn_add_cart:

				// Out-of-stock items save nothing; enableAddToCart also disables the button for
				// them.
				if(!item.getOutOfStock()) {
					if (fromCartV2) {
						cartItem.setId(item.getId());
						cartItem.setName(item.getName());
						cartItem.setPrice(unitPrice);
						// The stored quantity is this item's total, e.g. 2 already in the cart
						// plus 3 chosen saves 5.
						cartItem.setQty(quantity + cartItemQty);
						cartItem.setNote("");
						cartItem.setUrl(item.getImg());
						cartItem.setMaxQty(item.getMaxQuantity());
						// Replaces the entry that checkCartList found for this item, or adds one.
						if (cartItems == null) {
							cartItems = new ArrayList<>();
						}
						if (cartIndex < cartItems.size()
								&& cartItems.get(cartIndex).getId().equals(item.getId())) {
							cartItems.set(cartIndex, cartItem);
						} else {
							cartItems.add(cartItem);
						}
						HandigoPrefs.saveCartSummary(getActivity(), cartItems);

						// The badge total grows only by the chosen quantity, e.g. 4 plus 3 gives
						// 7, because units already in the cart are already counted.
						HandigoPrefs.saveCartDataQty(getActivity(), (quantity + cartCount));

						Intent returnIntent = new Intent();
						getActivity().setResult(Activity.RESULT_OK, returnIntent);
						getActivity().finish();
					} else {
						cartItem.setId(item.getId());
						cartItem.setName(item.getName());
						cartItem.setPrice(unitPrice);
						cartItem.setQty(quantity + cartItemQty);
						cartItem.setNote("");
						cartItem.setUrl(item.getImg());
						cartItem.setMaxQty(item.getMaxQuantity());
						// Written under the item id, the same key that checkCartMap matches on.
						HandigoPrefs.saveCartItem(getActivity(), item.getId(), cartItem);

						HandigoPrefs.saveCartDataQty(getActivity(), (quantity + cartCount));

						getActivity().finish();
					}
					getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
				}
				break;
			case R.id.img_plus:
				// The cap already excludes units in the cart, so this button cannot push the
				// item's total past its max.
				if (quantity < maxQuantity) {
					quantity += 1;
					setQuantityText(quantity);
					updatePrice();
				}
				break;
			case R.id.img_minus:
				if (quantity > 1) {
					quantity -= 1;
					setQuantityText(quantity);
					updatePrice();
				}
				break;
			case R.id.btn_summary_cart:
				Intent intent;
				if (fromCartV2) {
					intent = new Intent(getActivity(), CartSummaryActivityV2.class);
				} else {
					intent = new Intent(getActivity(), CartSummaryActivity.class);
				}
				intent.putExtra(ExtraKey.KEY_TYPE_CART.getValue(), TextKey.CART_TYPE_REQUEST_ITEM.getValue());
				// RESULT_BACK is the request code that onActivityResult matches.
				startActivityForResult(intent, ResultCode.RESULT_BACK.getValue());
				getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
				break;
			default:
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ResultCode.RESULT_BACK.getValue()) {
			if (resultCode == Activity.RESULT_OK) {
				if (fromCartV2) {
					// In the V2 flow only a completed booking closes this screen; other OK returns
					// leave it open, and onStart refreshes the cart state.
					if (data.getBooleanExtra("book_success", false)) {
						Intent returnIntent = new Intent();
						getActivity().setResult(Activity.RESULT_OK, returnIntent);
						getActivity().finish();
					}
				} else {
					Intent returnIntent = new Intent();
					getActivity().setResult(Activity.RESULT_OK, returnIntent);
					getActivity().finish();
				}
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// Cart state is read again here, so it refreshes each time the screen comes back from the
		// cart summary.
		cartCount = HandigoPrefs.getCartDataQty(getActivity());
		cartCountView.setText(String.valueOf(0));
		// An empty cart re-enables adding, which undoes a disable left from an earlier pass.
		if(cartCount==0){
			cartCountView.setVisibility(View.GONE);
			enableAddToCart();
		}else{
			cartCountView.setVisibility(View.VISIBLE);
			cartCountView.setText(String.valueOf(cartCount));
		}

		if (fromCartV2) {
			// V2 starts from a new CartItemDetails each time; the add handler fills it and puts it
			// in the list.
			cartItem = new CartItemDetails();
			checkCartList();
		} else {
			checkCartMap();
		}
		// Quantity follows the shown text, overriding the 1 that resetCartItem sets, so a count
		// picked before leaving the screen is kept.
		quantity = Integer.parseInt(quantityView.getText().toString());
	}

	@Override
	public void onResume() {
		super.onResume();

		// The position shared with the gallery is reset to the first cover before the receiver is
		// registered.
		CoverPageManager.getInstance().setCurrentPosition(0);
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(imageGalleryReceiver,
				new IntentFilter(BroadcastAction.IMAGE_GALLERY_FULL_SCREEN.getValue()));
	}

	@Override
	public void onPause() {
		super.onPause();
		// Must stay paired with the registration in onResume.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(imageGalleryReceiver);
	}

	private void checkCartMap() {
		cartMap = HandigoPrefs.getCartPreferences(getActivity()).getAll();
		// Keys are item ids. A match loads that entry, takes its quantity, lowers the cap and
		// stops. Entries passed over before a match reset the state, so with no match the screen
		// ends with the full cap, quantity 1 and adding enabled.
		if (cartMap.size() != 0) {
			for (Map.Entry<String, ?> entry : cartMap.entrySet()) {
				if (entry.getKey().equals(item.getId())) {
					cartItem = HandigoPrefs.getCartItem(getActivity(), entry.getKey());
					cartItemQty = cartItem.getQty();
					maxQuantity = item.getMaxQuantity() - cartItem.getQty();
					// A cap of exactly 0 means the cart already holds the item's max, so the
					// quantity controls are hidden.
					if (maxQuantity == 0) {
						disableAddToCart();
					} else {
						enableAddToCart();
					}
					break;
				} else {
					resetCartItem();
					enableAddToCart();
				}
			}
		} else {
			// An empty map resets the state but leaves the button as onStart set it.
			resetCartItem();
		}
	}

	private void checkCartList() {
		cartItems = HandigoPrefs.getCartSummary(getActivity());

		if (cartItems != null && cartItems.size() > 0) {
			for (int i = 0; i < cartItems.size(); i++) {
				if (cartItems.get(i).getId().equals(item.getId())) {
					// Stored so the add handler can replace this entry in place.
					cartIndex = i;
					cartItemQty = cartItems.get(i).getQty();
					maxQuantity = item.getMaxQuantity() - cartItems.get(i).getQty();
					if (maxQuantity == 0) {
						disableAddToCart();
					} else {
						enableAddToCart();
					}
					break;
				} else {
					resetCartItem();
					enableAddToCart();
				}
			}
		} else {
			resetCartItem();
		}
	}

	/**
	 * Puts the screen in the not-in-cart state: a new item object, the full cap, one unit and
	 * nothing already held.
	 */
	private void resetCartItem() {
		cartItem = new CartItemDetails();
		maxQuantity = item.getMaxQuantity();
		quantity = 1;
		cartItemQty = 0;
	}

	private void setQuantityText(int quantity) {
		quantityView.setText(String.valueOf(quantity));
	}

	private void updatePrice() {
		// The line total is quantity times unit price, e.g. 3 at 2.5 gives 7.5, before formatting.
		double itemPrice = quantity * unitPrice;

		if (item.getPrice() != 0) {
			itemPriceView.setText(String.valueOf(HandigoTools.formatPrice(itemPrice)));
			// The unit view holds the currency symbol shown next to the total.
			unitPriceView.setVisibility(View.VISIBLE);
		}
	}

	private void disableAddToCart() {
		qtyLabel.setVisibility(View.GONE);
		plusButton.setVisibility(View.GONE);
		minusButton.setVisibility(View.GONE);
		quantityView.setVisibility(View.GONE);
		addToCartButton.setEnabled(false);
		addToCartButton.setBackgroundResource(R.drawable.button_theme_grey);
	}

	private void enableAddToCart() {
		qtyLabel.setVisibility(View.VISIBLE);
		plusButton.setVisibility(View.VISIBLE);
		minusButton.setVisibility(View.VISIBLE);
		quantityView.setVisibility(View.VISIBLE);
		addToCartButton.setEnabled(true);
		HandigoTools.applyThemeColor(findView(R.id.btn_add_cart), HandigoPrefs.getColorPrimary(getContext()), getContext());

		// Out of stock overrides the enabled state just set: the controls are hidden and the
		// button is disabled with the out-of-stock label.
		if(item.getOutOfStock())
		{
			qtyLabel.setVisibility(View.GONE);
			plusButton.setVisibility(View.GONE);
			minusButton.setVisibility(View.GONE);
			quantityView.setVisibility(View.GONE);
			addToCartButton.setBackgroundResource(R.drawable.button_out_of_stock_disable);
			addToCartButton.setText(getResources().getString(R.string.label_out_of_stock));
			addToCartButton.setEnabled(false);
		}
	}

	private class CoverPagerAdapter extends FragmentPagerAdapter {

		CoverPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// No item or no covers gives an empty pager rather than an error.
			if (item == null)
				return 0;
			if (item.getCover() == null)
				return 0;
			return item.getCover().size();
		}

		@Override
		public Fragment getItem(int position) {
			// Image covers show their own url and other media types show their thumbnail; each
			// page also gets its position and the full url list.
			String url = item.getCover().get(position).getMediaType().equals(MediaType.IMAGE.getValue()) ?
					item.getCover().get(position).getUrl() : item.getCover().get(position).getThumbnailUrl();
			return ImageGalleryFragment2.newInstance(position, url, Parcels.wrap(imageUrls), item.getCover().get(position).getMediaType());
		}

	}

	// Moves the pager to the page last shown in the full-screen gallery.
	public BroadcastReceiver imageGalleryReceiver = new BroadcastReceiver() {
		// Jumps without animation to the stored position.
		@Override
		public void onReceive(Context context, Intent intent) {
			viewPager.setCurrentItem(CoverPageManager.getInstance().getCurrentPosition(), false);
		}
	};
}
