/*
 * Declares each HTTP call of the app as a Retrofit method: Retrofit builds the request from the
 * path and the @Query, @Header, @Body and @Part annotations and returns an unexecuted Call that
 * the caller executes or enqueues, once per Call object. Paths have no leading slash, so they
 * resolve against the base URL's path. Most replies decode as the ApiResponse envelope around a
 * model type. A null boxed value, such as getHotelConfiguration's Integer hotelId, makes Retrofit
 * leave that query parameter out, while primitive parameters are always sent.
 */
package api;

import com.google.gson.JsonObject;
import com.module.model.*;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's one REST service (Retrofit 2.9). The real paths are unknown: these are plain REST
 * paths, relative to the base URL, which the backend stand-in (stubs/backend) serves. Reads are
 * GETs with query parameters, writes POSTs; the token goes as the Authorization header.
 */
public interface BackendApi {

    // Start, login and session
    @GET("hotel/configuration")
    Call<ApiResponse<HotelConfiguration>> getHotelConfiguration(@Header("Authorization") String token, @Query("lat") float lat, @Query("lng") float lng, @Query("hotel_id") Integer hotelId, @Query("language_id") int languageId, @Query("room_id") int roomId);
    /**
     * Currency and the language list depend only on the token, with no hotel or language id in the
     * query.
     */
    @GET("hotel/currency")
    Call<ApiResponse<HotelCurrency>> getHotelCurrency(@Header("Authorization") String token);
    @GET("hotel/languages")
    Call<ApiResponse<HotelLanguageList>> getHotelLanguages(@Header("Authorization") String token);
    /**
     * One of the calls that send no Authorization header: device type, app type and brand id alone
     * select the version record.
     */
    @GET("app/last-version")
    Call<ApiResponse<LastVersion>> getLastVersion(@Query("device_type") int deviceType, @Query("app_type") int appType, @Query("brand_id") int brandId);
    /**
     * Registration is a POST that still passes its referral code and coordinates as query
     * parameters rather than as a body, and it sends no token.
     */
    @POST("app/register")
    Call<ApiResponse<RegisterApp>> registerApp(@Query("ref_code") String refCode, @Query("lat") float lat, @Query("lng") float lng);
    @GET("brand/login-photo")
    Call<ApiResponse<PhotoLogin>> getLoginPhoto(@Query("brand_id") int brandId);
    @GET("room/goodbye-message")
    Call<ApiResponse<GoodByeMessage>> getGoodByeMessage(@Query("room_id") int roomId, @Query("language_id") int languageId);
    /**
     * The area check sends the token together with the coordinates under test.
     */
    @GET("app/check-area")
    Call<ApiResponse<CheckUserArea>> checkUserArea(@Header("Authorization") String token, @Query("lat") float lat, @Query("lng") float lng);
    /**
     * Logout and FCM registration decode the raw reply into BaseModel or RegisterFCM rather than
     * into the ApiResponse envelope, so no code or data is read from an ApiResponse for them.
     */
    @POST("app/logout")
    Call<BaseModel> logout(@Header("Authorization") String token);
    /**
     * The JsonObject body is written as it stands, so its keys are chosen by the caller rather
     * than by a model class.
     */
    @POST("app/fcm")
    Call<RegisterFCM> registerFcm(@Header("Authorization") String token, @Body JsonObject body);
    @GET("hotel/sync-badges")
    Call<ApiResponse<HotelSyncBadges>> syncHotelBadges(@Header("Authorization") String token, @Query("hotel") boolean hotel);

    // Notifications and chat
    @GET("guest/notifications")
    Call<ApiResponse<Notifications>> getGuestNotifications();
    /**
     * Hotel notifications page through page and size and carry both the Authorization token and a
     * separate session_key query value, unlike getGuestNotifications just above, which sends
     * neither a token nor any query.
     */
    @GET("hotel/notifications")
    Call<ApiResponse<Notifications>> getHotelNotifications(@Header("Authorization") String sessionToken, @Query("session_key") String sessionKey, @Query("hotel_id") int hotelId, @Query("room_id") int roomId, @Query("page") int page, @Query("size") int pageSize);
    /**
     * Deletion sends its ids inside a caller-built JsonObject and, like pushNotification, gets a
     * bare BaseModel back.
     */
    @POST("notifications/delete")
    Call<BaseModel> deleteNotification(@Header("Authorization") String token, @Body JsonObject body);
    @GET("notifications/detail")
    Call<ApiResponse<NotificationDetail>> getNotificationDetail(@Header("Authorization") String token, @Query("id") int id, @Query("language_id") int languageId);
    @POST("notifications/push")
    Call<BaseModel> pushNotification(@Header("Authorization") String token, @Body PushNotification body);
    @Multipart @POST("chat/upload")
    Call<ApiResponse<UploadFileModel>> uploadFile(@Header("Authorization") String token, @Part MultipartBody.Part file, @Query("hotel_id") int hotelId);
    /**
     * Detection takes a free-form JsonObject, while translate below reuses BookingRequest, whose
     * key, customer and language fields serve as the translation body.
     */
    @POST("translate/detect")
    Call<ApiResponse<LanguageResponse>> detectLanguage(@Header("Authorization") String token, @Body JsonObject body);
    @POST("translate")
    Call<ApiResponse<TranslateResponse>> translate(@Header("Authorization") String token, @Body BookingRequest body);

    // Bookings and orders
    @GET("bookings")
    Call<ApiResponse<BookingAndOrderList>> getBookingAndOrders(@Header("Authorization") String token, @Query("language_id") int languageId);
    @GET("bookings/detail")
    Call<ApiResponse<BookingAndOrderDetail>> getBookingDetail(@Header("Authorization") String token, @Query("id") int bookingId, @Query("language_id") int languageId);
    /**
     * Booking and order details both pass the booking id as the id query parameter; the order
     * variant decodes into BookingAndOrderDetailList rather than a single detail.
     */
    @GET("orders/detail")
    Call<ApiResponse<BookingAndOrderDetailList>> getOrderDetail(@Header("Authorization") String token, @Query("id") int bookingId, @Query("language_id") int languageId);
    /**
     * The cart order posts an ApiRequest and gets OrderData back, while the cart booking below
     * posts a BookingRequest for a BookingResponse.
     */
    @POST("orders")
    Call<ApiResponse<OrderData>> createOrder(@Header("Authorization") String token, @Body ApiRequest body);
    @POST("bookings/cart")
    Call<ApiResponse<BookingResponse>> postBooking(@Header("Authorization") String token, @Body BookingRequest body);
    /**
     * Service, activity and spa bookings share one body type, BookingRequest2, and one reply type,
     * BookingResult; only the path tells the backend which kind it is.
     */
    @POST("bookings/service")
    Call<ApiResponse<BookingResult>> bookService(@Header("Authorization") String token, @Body BookingRequest2 body);
    @POST("bookings/activity")
    Call<ApiResponse<BookingResult>> createActivityBooking(@Header("Authorization") String token, @Body BookingRequest2 body);
    @POST("bookings/spa")
    Call<ApiResponse<BookingResult>> createSpaBooking(@Header("Authorization") String token, @Body BookingRequest2 body);
    /**
     * The date goes as a plain String, unchanged, so the caller must format it the way the backend
     * expects.
     */
    @GET("hotel/activities/people-limits")
    Call<ApiResponse<PeopleReserveResult>> getActivityPeopleLimits(@Header("Authorization") String token, @Query("hotel_id") int hotelId, @Query("activity_id") int activityId, @Query("date") String isoDate);

    // Hotel sections
    @GET("hotel/activities")
    Call<ApiResponse<HotelActivities>> getHotelActivities(@Header("Authorization") String token, @Query("menu_id") int menuId, @Query("language_id") int languageId);
    @GET("hotel/service")
    Call<ApiResponse<HotelService>> getHotelService(@Header("Authorization") String token, @Query("menu_id") int menuId, @Query("language_id") int languageId);
    /**
     * The section reads in this group all take the same menu_id and language_id pair; souvenir and
     * request items both decode into HotelRequestItem.
     */
    @GET("hotel/souvenir")
    Call<ApiResponse<HotelRequestItem>> getHotelSouvenir(@Header("Authorization") String token, @Query("menu_id") int menuId, @Query("language_id") int languageId);
    @GET("hotel/spa")
    Call<ApiResponse<HotelSpa>> getHotelSpa(@Header("Authorization") String token, @Query("menu_id") int menuId, @Query("language_id") int languageId);
    @GET("hotel/restaurant")
    Call<ApiResponse<HotelRestaurant>> getHotelRestaurant(@Header("Authorization") String token, @Query("menu_id") int menuId, @Query("language_id") int languageId);
    @GET("hotel/information")
    Call<ApiResponse<HotelInformationV2>> getHotelInformation(@Header("Authorization") String token, @Query("menu_id") int menuId, @Query("language_id") int languageId);
    /**
     * Dining is the only section read that pages, by page and size; its menus below are fetched by
     * category_id rather than menu_id.
     */
    @GET("hotel/dining")
    Call<ApiResponse<HotelDining>> getHotelDining(@Header("Authorization") String token, @Query("menu_id") int menuId, @Query("language_id") int languageId, @Query("page") int page, @Query("size") int size);
    @GET("hotel/dining/menus")
    Call<ApiResponse<HotelDiningInMenu>> getHotelDiningMenus(@Header("Authorization") String token, @Query("category_id") int catId, @Query("language_id") int languageId, @Query("page") int page, @Query("size") int size);
    @GET("hotel/restaurant/menu-detail")
    Call<ApiResponse<HotelRestaurantMenuDetail>> getHotelRestaurantMenuDetail(@Header("Authorization") String token, @Query("menu_id") int menuId, @Query("language_id") int languageId);
    @GET("hotel/request-items")
    Call<ApiResponse<HotelRequestItem>> getRequestItems(@Header("Authorization") String token, @Query("menu_id") int menuId, @Query("language_id") int languageId);

    // Deals, emergency, utilities, tours
    @GET("deals")
    Call<ApiResponse<DealsListResponse>> getDealsList(@Header("Authorization") String token, @Query("hotel_id") int hotelId, @Query("language_id") int languageId);
    @GET("deals/content")
    Call<ApiResponse<DealsListContent>> getDealsListContent(@Header("Authorization") String token, @Query("category_id") int categoryId, @Query("page") int page, @Query("size") int size, @Query("language_id") int languageId);
    /**
     * The deals map is the one call with double coordinates, plus an integer radius around them.
     */
    @GET("deals/map")
    Call<ApiResponse<DealsMap>> getDealsMapBySpherical(@Header("Authorization") String token, @Query("hotel_id") int hotelId, @Query("lat") double lat, @Query("lng") double lng, @Query("radius") int radius, @Query("language_id") int languageId);
    /**
     * Emergency and utility lookups need no token; their place lists page by page and size and
     * filter by a type String, and details are fetched by a String place_id.
     */
    @GET("emergency/types")
    Call<ApiResponse<EmergencyType>> getEmergencyTypes();
    @GET("emergency/places")
    Call<ApiResponse<EmergencyListByType>> getEmergencyListByType(@Query("ref_code") String refCode, @Query("lat") float lat, @Query("lng") float lng, @Query("type") String type, @Query("page") int page, @Query("size") int size);
    @GET("emergency/detail")
    Call<ApiResponse<EmergencyDetail>> getEmergencyDetail(@Query("place_id") String placeId);
    @GET("utility/types")
    Call<ApiResponse<UtilityType>> getUtilityTypes();
    @GET("utility/places")
    Call<ApiResponse<UtilityListByType>> getUtilityListByType(@Query("lat") float lat, @Query("lng") float lng, @Query("type") String type, @Query("page") int page, @Query("size") int size);
    @GET("utility/detail")
    Call<ApiResponse<UtilityDetail>> getUtilityDetail(@Query("place_id") String placeId);
    @GET("tours")
    Call<ApiResponse<Tours>> getTours(@Header("Authorization") String token, @Query("hotel_id") int hotelId, @Query("language_id") int languageId);
    @GET("tours/content")
    Call<ApiResponse<ToursContent>> getToursContent(@Header("Authorization") String token, @Query("category_id") int categoryId, @Query("page") int page, @Query("size") int size, @Query("language_id") int languageId);

    // Local guide and what's on
    @GET("local/whatson-cities")
    Call<ApiResponse<WhatsOnCity>> getWhatsOnCities();
    /**
     * The local guide comes in four forms: hotel ones send the token and hotel_id, guest ones send
     * neither, and the ByCity variants add a city filter; all decode into LocalMain.
     */
    @GET("local/hotel")
    Call<ApiResponse<LocalMain>> getHotelLocal(@Header("Authorization") String token, @Query("lat") float lat, @Query("lng") float lng, @Query("hotel_id") int hotelId, @Query("language_id") int languageId);
    @GET("local/hotel/city")
    Call<ApiResponse<LocalMain>> getHotelLocalByCity(@Header("Authorization") String token, @Query("city") String city, @Query("lat") float lat, @Query("lng") float lng, @Query("hotel_id") int hotelId, @Query("language_id") int languageId);
    @GET("local/guest")
    Call<ApiResponse<LocalMain>> getGuestLocal(@Query("lat") float lat, @Query("lng") float lng, @Query("language_id") int languageId);
    @GET("local/guest/city")
    Call<ApiResponse<LocalMain>> getGuestLocalByCity(@Query("city") String city, @Query("lat") float lat, @Query("lng") float lng, @Query("language_id") int languageId);
    /**
     * What's-on follows the same hotel and guest split, with location as the extra filter in place
     * of city.
     */
    @GET("local/whatson/hotel")
    Call<ApiResponse<LocalWhatson>> getHotelLocalWhatson(@Header("Authorization") String token, @Query("hotel_id") int hotelId, @Query("lat") float lat, @Query("lng") float lng, @Query("language_id") int languageId);
    @GET("local/whatson/hotel/location")
    Call<ApiResponse<LocalWhatson>> getHotelLocalWhatsonByLocation(@Header("Authorization") String token, @Query("location") String location, @Query("hotel_id") int hotelId, @Query("lat") float lat, @Query("lng") float lng, @Query("language_id") int languageId);
    @GET("local/whatson/guest")
    Call<ApiResponse<LocalWhatson>> getGuestLocalWhatson(@Query("lat") float lat, @Query("lng") float lng, @Query("language_id") int languageId);
    @GET("local/whatson/guest/location")
    Call<ApiResponse<LocalWhatson>> getGuestLocalWhatsonByLocation(@Query("location") String location, @Query("lat") float lat, @Query("lng") float lng, @Query("language_id") int languageId);
    /**
     * Content lists are picked by hotel_code and content_id and page by page and size; the nearby
     * variant below adds a location query value.
     */
    @GET("local/contents")
    Call<ApiResponse<LocalWhatsonContent>> getContents(@Query("hotel_code") String hotelCode, @Query("content_id") int contentId, @Query("page") int page, @Query("size") int size, @Query("lat") float lat, @Query("lng") float lng, @Query("language_id") int languageId);
    @GET("local/contents/nearby")
    Call<ApiResponse<LocalWhatsonContent>> getNearbyContents(@Query("hotel_code") String hotelCode, @Query("content_id") int contentId, @Query("location") String location, @Query("page") int page, @Query("size") int size, @Query("lat") float lat, @Query("lng") float lng, @Query("language_id") int languageId);
}
