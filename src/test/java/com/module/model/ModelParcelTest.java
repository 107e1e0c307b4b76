/*
 * Checks two round trips for the models. An item parsed by Gson is wrapped with Parceler, written
 * to an Android Parcel and read back, and must keep its fields and nested lists. A JSON body in
 * the code/message/data envelope must deserialize into an ApiResponse holding a HotelRequestItem.
 * Robolectric supplies a working Parcel for the first test.
 */
package com.module.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import api.ApiResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/**
 * Models travel between screens as Parcels wrappers and arrive from the backend in the
 * {code, message, data} envelope.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {

    /**
     * One item with two covers, the second a video with no thumbnail_url, and one label; it has no
     * description key, so that field stays null after parsing.
     */
    private static final String ITEM = "{\"id\":\"7\",\"name\":\"Towel\",\"price\":12.5,\"max_quantity\":3,"
            + "\"out_of_stock\":false,\"cover\":[{\"url\":\"http://img/1.jpg\",\"thumbnail_url\":\"http://img/1s.jpg\",\"media_type\":\"image\"},"
            + "{\"url\":\"http://img/2.mp4\",\"media_type\":\"video\"}],"
            + "\"list_product_label\":[{\"id\":1,\"label_type\":\"New\"}]}";

    @SuppressWarnings("unchecked")
    private static <T> T throughParcel(Parcelable wrapped) {
        // The position is rewound to 0 after writing because reading starts at the current data
        // position, which writing left at the end.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(wrapped, 0);
        parcel.setDataPosition(0);
        Parcelable back = parcel.readParcelable(wrapped.getClass().getClassLoader());
        parcel.recycle();
        return (T) Parcels.unwrap(back);
    }

    @Test
    public void itemWithNestedListsSurvivesTheParcel() {
        HotelRequestItem.Item item = new Gson().fromJson(ITEM, HotelRequestItem.Item.class);

        HotelRequestItem.Item back = throughParcel(Parcels.wrap(item));

        assertEquals("Towel", back.getName());
        assertEquals(12.5, back.getPrice(), 0);
        assertEquals(3, back.getMaxQuantity());
        assertEquals(2, back.getCover().size());
        assertEquals("http://img/1s.jpg", back.getCover().get(0).getThumbnailUrl());
        assertEquals("video", back.getCover().get(1).getMediaType());
        // The missing thumbnail must come back as null after the trip, not as some default.
        assertNull(back.getCover().get(1).getThumbnailUrl());
        assertEquals("New", back.getListProductLabel().get(0).getLabelName());
        assertNull(back.getDescription());
    }

    @Test
    public void envelopeCarriesTheModelUnderItsKeys() {
        String json = "{\"code\":200,\"message\":\"ok\",\"data\":{\"id\":\"3\",\"vat_percent\":7,"
                + "\"service_charge_percent\":10,\"item\":[" + ITEM + "]}}";

        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
        // HotelRequestItem for data instead of a plain map.
        ApiResponse<HotelRequestItem> response = new Gson().fromJson(json,
                new TypeToken<ApiResponse<HotelRequestItem>>() { }.getType());

        assertEquals(200, response.getCode());
        assertEquals("ok", response.getMessage());
        assertEquals(7, response.getData().getVat_percent());
        assertEquals(10, response.getData().getServiceChargePercent());
        assertEquals("Towel", response.getData().getItem().get(0).getName());
    }
}
