/*
 * Gives one static method per server method. Each one passes its path, its response class, a
 * callType and alternating parameter names and values to request. request builds a RequestConfig
 * from these and starts a RequestTask. The callback later receives the parsed response, or the raw
 * JSON string when the class is null, together with that callType, so one ResponseCallback can
 * handle several calls. User-scoped calls add userId from the stored account_id, which is an empty
 * string when nobody is logged in.
 */
package com.yt.travel.api;

import android.content.Context;

import com.yt.travel.bean.classity.CardIttInfo;
import com.yt.travel.bean.classity.UpdateInfo;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.bean.classity.responseBean.BankListResponse;
import com.yt.travel.bean.classity.responseBean.BanksResponse;
import com.yt.travel.bean.classity.responseBean.CityListResponse;
import com.yt.travel.bean.classity.responseBean.FoodListResponse;
import com.yt.travel.bean.classity.responseBean.HotelListResponse;
import com.yt.travel.bean.classity.responseBean.HspeedResponse;
import com.yt.travel.bean.classity.responseBean.NewsListResponse;
import com.yt.travel.bean.classity.responseBean.OrderListResponse;
import com.yt.travel.bean.classity.responseBean.PicListResponse;
import com.yt.travel.bean.classity.responseBean.ProduceListResponse;
import com.yt.travel.bean.classity.responseBean.RescuesListResponse;
import com.yt.travel.bean.classity.responseBean.ScenicListResponse;
import com.yt.travel.bean.classity.responseBean.SeCommentListResponse;
import com.yt.travel.bean.classity.responseBean.ShopListResponse;
import com.yt.travel.config.AppConfig;
import com.yt.travel.task.RequestConfig;
import com.yt.travel.task.RequestTask;
import com.yt.travel.task.ResponseCallback;
import com.yt.travel.util.PrefsHelper;

import java.util.LinkedHashMap;

/**
 * 服务器接口：每个方法对应服务器的一个 method
 */
public final class TravelApi {
	// 产品、评论、图片接口名
	public static String scenicProducesUrl = "scenicProduces";
	/**
	 * These names are passed as the url argument of getProduceList, loadComments and loadPics.
	 * There they become the method query parameter, not an address.
	 */
	public static String hotelProducesUrl = "hotelProduces";
	public static String foodProducesUrl = "foodProduces";
	public static String shopProducesUrl = "shopProduces";
	public static String scenicCommentsUrl = "scenicComments";
	public static String hotelCommentsUrl = "hotelComments";
	public static String foodCommentsUrl = "foodComments";
	public static String rescueCommentsUrl = "rescueComments";
	public static String scenicPicsUrl = "scenicPics";
	public static String hotelPicsUrl = "hotelPics";
	public static String foodPicsUrl = "foodPics";
	public static String rescuePicsUrl = "rescuePics";

	/** kv: 参数名和值交替 */
	private static void request(Context ctx, boolean showLoading, String path, Class cls, int callType,
			ResponseCallback cb, Object... kv) {
		// callType is handed back to the callback's onSuccess or onFailure by RequestTask.
		RequestConfig config = new RequestConfig(callType, 30);
		config.path = path;
		config.responseClass = cls;
		config.showLoading = showLoading;
		// A LinkedHashMap keeps insertion order, so parameters appear in the query in the order
		// they are listed in kv.
		config.params = new LinkedHashMap<String, Object>();
		// Reads kv in pairs, so it needs an even length with a String at each even index. For
		// example, ("phone", p, "purpose", 2) gives {phone=p, purpose=2}. An odd length throws on
		// kv[i + 1].
		for (int i = 0; i < kv.length; i += 2)
			config.params.put((String) kv[i], kv[i + 1]);
		// Returns immediately; the result arrives later through cb.
		new RequestTask(ctx, config, cb).start();
	}

	// 登录和注册保存的用户ID
	private static String uid(Context ctx) {
		// Returns "" when no account has been saved, so user-scoped calls still send userId, with
		// an empty value.
		return PrefsHelper.getStringOrDefault(ctx, "account_id", "");
	}

	public static void checkUpdate(Context ctx, ResponseCallback cb) {
		// 1011 is also the callType of submitApply.
		request(ctx, true, "checkUpdate", UpdateInfo.class, 1011, cb, "versionCode", AppConfig.VERSION_CODE);
	}

	/** 回调得到 UserInfo 的 JSON 字符串 */
	public static void requestUserInfo(Context ctx, boolean showLoading, ResponseCallback cb) {
		request(ctx, showLoading, "getUserInfo", null, 1039, cb, "userId", uid(ctx));
	}

	/** 回调得到 AdsListResponse 的 JSON 字符串 */
	public static void requestAdList(Context ctx, String count, String position, boolean showLoading, ResponseCallback cb) {
		// count and position are sent as given, together with the caller's choice of loading
		// dialog.
		request(ctx, showLoading, "getAds", null, 11, cb, "count", count, "position", position);
	}

	public static void login(Context ctx, String phone, String password, ResponseCallback cb) {
		// Most calls here use callType 0, so a callback shared among them cannot tell them apart
		// by callType alone.
		request(ctx, true, "login", BResponse.class, 0, cb, "phone", phone, "password", password);
	}

	public static void checkPhoneRegistered(Context ctx, String phone, ResponseCallback cb) {
		request(ctx, true, "checkPhone", BResponse.class, 0, cb, "phone", phone);
	}

	/** purpose: 1注册 2重置密码 3更换手机 */
	public static void sendVerifyCode(Context ctx, String phone, int purpose, ResponseCallback cb) {
		// purpose is sent through toString, so 2 becomes purpose=2.
		request(ctx, true, "sendVerifyCode", BResponse.class, 5, cb, "phone", phone, "purpose", purpose);
	}

	public static void checkVerifyCode(Context ctx, String phone, String code, int purpose, ResponseCallback cb) {
		request(ctx, true, "checkVerifyCode", BResponse.class, 0, cb, "phone", phone, "code", code, "purpose", purpose);
	}

	public static void bindPhone(Context ctx, String phone, String code, int purpose, ResponseCallback cb) {
		// The same checkVerifyCode parameters, plus the stored userId.
		request(ctx, true, "bindPhone", BResponse.class, 0, cb, "userId", uid(ctx), "phone", phone, "code", code,
				"purpose", purpose);
	}

	public static void setPassword(Context ctx, String phone, String password, ResponseCallback cb) {
		request(ctx, true, "setPassword", BResponse.class, 0, cb, "phone", phone, "password", password);
	}

	public static void resetPassword(Context ctx, String phone, String password, ResponseCallback cb) {
		request(ctx, true, "resetPassword", BResponse.class, 0, cb, "phone", phone, "password", password);
	}

	public static void completeUserInfo(Context ctx, String nickname, String name, int sex, String phone,
			String email, String cityId, String pic, String age, ResponseCallback cb) {
		// Shares userInfo with updateUserInfo. Only the callType differs (1040 here, 0 there),
		// which is the only way a shared callback can tell a first completion from a later edit.
		userInfo(ctx, 1040, nickname, name, sex, phone, email, cityId, pic, age, cb);
	}

	public static void updateUserInfo(Context ctx, String nickname, String name, int sex, String phone,
			String email, String cityId, String pic, String age, ResponseCallback cb) {
		userInfo(ctx, 0, nickname, name, sex, phone, email, cityId, pic, age, cb);
	}

	private static void userInfo(Context ctx, int callType, String nickname, String name, int sex, String phone,
			String email, String cityId, String pic, String age, ResponseCallback cb) {
		// All nine fields are always sent. A null String is sent as an empty value, because
		// RequestTask turns null into "".
		request(ctx, true, "updateUserInfo", BResponse.class, callType, cb, "userId", uid(ctx), "nickname",
				nickname, "name", name, "sex", sex, "phone", phone, "email", email, "cityId", cityId, "pic",
				pic, "age", age);
	}

	public static void updatePassword(Context ctx, String newPassword, String oldPassword, ResponseCallback cb) {
		request(ctx, true, "updatePassword", BResponse.class, 0, cb, "userId", uid(ctx), "newPassword",
				newPassword, "oldPassword", oldPassword);
	}

	public static void setPayPassword(Context ctx, String payPassword, ResponseCallback cb) {
		request(ctx, true, "setPayPassword", BResponse.class, 0, cb, "userId", uid(ctx), "payPassword", payPassword);
	}

	public static void updatePayPassword(Context ctx, String oldPayPassword, String payPassword, ResponseCallback cb) {
		request(ctx, true, "updatePayPassword", BResponse.class, 0, cb, "userId", uid(ctx), "oldPayPassword",
				oldPayPassword, "payPassword", payPassword);
	}

	public static void loadOrders(Context ctx, String status, int page, ResponseCallback cb) {
		// page is the caller's page number. pageSize is always AppConfig.PAGE_SIZE_DEFAULT, as in
		// every paged call here.
		request(ctx, true, "getOrders", OrderListResponse.class, 10, cb, "userId", uid(ctx), "status", status,
				"page", page, "pageSize", AppConfig.PAGE_SIZE_DEFAULT);
	}

	public static void cancelOrder(Context ctx, String orderId, ResponseCallback cb) {
		request(ctx, true, "cancelOrder", BResponse.class, 0, cb, "userId", uid(ctx), "orderId", orderId);
	}

	public static void requestCityList(Context ctx, ResponseCallback cb) {
		// Sends only method and v, with no extra parameters.
		request(ctx, true, "getCityList", CityListResponse.class, 0, cb);
	}

	public static void getBankList(Context ctx, ResponseCallback cb) {
		// Sends no parameters and parses the reply into BanksResponse under callType 1009.
		request(ctx, true, "getBankList", BanksResponse.class, 1009, cb);
	}

	public static void submitApply(Context ctx, String bank, String name, String phone, ResponseCallback cb) {
		request(ctx, true, "submitApply", BResponse.class, 1011, cb, "userId", uid(ctx), "bank", bank, "name",
				name, "phone", phone);
	}

	public static void getBankPlaces(Context ctx, String longitude, String latitude, ResponseCallback cb) {
		// Coordinates are passed as strings, exactly as given.
		request(ctx, true, "getBankPlaces", BankListResponse.class, 21, cb, "longitude", longitude, "latitude",
				latitude);
	}

	public static void getCardInfo(Context ctx, ResponseCallback cb) {
		// Sends no parameters, not even userId, and parses the reply into CardIttInfo.
		request(ctx, true, "getCardInfo", CardIttInfo.class, 0, cb);
	}

	/** type: 1景点 2酒店 3美食 4购物 5救援 6加油站 7服务区；cls 为应答类 */
	public static void getNearbyList(Context ctx, String keyword, String longitude, String latitude, String type,
			int page, Class cls, ResponseCallback cb) {
		// The caller supplies the response class, because the shape of the reply depends on type.
		request(ctx, true, "getNearbyList", cls, 0, cb, "keyword", keyword, "longitude", longitude, "latitude",
				latitude, "type", type, "page", page, "pageSize", AppConfig.PAGE_SIZE_DEFAULT);
	}

	public static void searchScenics(Context ctx, String keyword, String sortField, int sortType, int page,
			ResponseCallback cb) {
		// sortType is an int and reaches the query as its decimal text.
		request(ctx, true, "searchScenics", ScenicListResponse.class, 0, cb, "keyword", keyword, "sortField",
				sortField, "sortType", sortType, "page", page, "pageSize", AppConfig.PAGE_SIZE_DEFAULT);
	}

	public static void searchHotels(Context ctx, String keyword, String cityId, String priceMin, String priceMax,
			String longitude, String latitude, String sortField, int sortType, int page, ResponseCallback cb) {
		// Price bounds and coordinates are strings and are sent exactly as given.
		request(ctx, true, "searchHotels", HotelListResponse.class, 0, cb, "keyword", keyword, "cityId", cityId,
				"priceMin", priceMin, "priceMax", priceMax, "longitude", longitude, "latitude", latitude,
				"sortField", sortField, "sortType", sortType, "page", page, "pageSize",
				AppConfig.PAGE_SIZE_DEFAULT);
	}

	public static void searchFood(Context ctx, String keyword, String longitude, String latitude, String sortField,
			int sortType, int page, ResponseCallback cb) {
		// searchFood, searchShop and searchRescues differ only in method name and response class.
		// search sends the same parameter list for all three.
		search(ctx, "searchFood", FoodListResponse.class, keyword, longitude, latitude, sortField, sortType, page, cb);
	}

	public static void searchShop(Context ctx, String keyword, String longitude, String latitude, String sortField,
			int sortType, int page, ResponseCallback cb) {
		search(ctx, "searchShop", ShopListResponse.class, keyword, longitude, latitude, sortField, sortType, page, cb);
	}

	public static void searchRescues(Context ctx, String keyword, String longitude, String latitude,
			String sortField, int sortType, int page, ResponseCallback cb) {
		search(ctx, "searchRescues", RescuesListResponse.class, keyword, longitude, latitude, sortField, sortType,
				page, cb);
	}

	private static void search(Context ctx, String path, Class cls, String keyword, String longitude,
			String latitude, String sortField, int sortType, int page, ResponseCallback cb) {
		// Unlike getNearbyList, these searches send no type parameter.
		request(ctx, true, path, cls, 0, cb, "keyword", keyword, "longitude", longitude, "latitude", latitude,
				"sortField", sortField, "sortType", sortType, "page", page, "pageSize", AppConfig.PAGE_SIZE_DEFAULT);
	}

	/** kind: 1加油站 2服务区 */
	public static void searchStations(Context ctx, String keyword, String longitude, String latitude, String kind,
			int page, ResponseCallback cb) {
		// The same list shape as search, but with kind in place of sortField and sortType.
		request(ctx, true, "searchStations", HspeedResponse.class, 0, cb, "keyword", keyword, "longitude",
				longitude, "latitude", latitude, "kind", kind, "page", page, "pageSize", AppConfig.PAGE_SIZE_DEFAULT);
	}

	/** type: 1自驾游 2车辆服务 3专车 */
	public static void getNewsList(Context ctx, String type, int page, ResponseCallback cb) {
		// Paged like the other lists, with pageSize fixed.
		request(ctx, true, "getNewsList", NewsListResponse.class, 0, cb, "type", type, "page", page, "pageSize",
				AppConfig.PAGE_SIZE_DEFAULT);
	}

	/** url: 上面的 *ProducesUrl 之一 */
	public static void getProduceList(Context ctx, String url, String seId, ResponseCallback cb) {
		// url goes into the method= parameter of the query.
		request(ctx, true, url, ProduceListResponse.class, 0, cb, "seId", seId);
	}

	/** type: 1酒店 2美食 3景点 4购物 */
	public static void orderProduce(Context ctx, String seId, String type, String productId, ResponseCallback cb) {
		// callType 8 identifies an order reply to the callback.
		request(ctx, true, "orderProduce", BResponse.class, 8, cb, "userId", uid(ctx), "seId", seId, "type", type,
				"productId", productId);
	}

	public static void loadComments(Context ctx, String url, String seId, ResponseCallback cb) {
		// Same pattern as getProduceList, but with the *CommentsUrl names.
		request(ctx, true, url, SeCommentListResponse.class, 0, cb, "seId", seId);
	}

	public static void loadPics(Context ctx, String url, String seId, ResponseCallback cb) {
		// Same pattern, but with the *PicsUrl names.
		request(ctx, true, url, PicListResponse.class, 0, cb, "seId", seId);
	}

	/** 反馈页面自己显示加载框 */
	public static void submitFeedback(Context ctx, String content, ResponseCallback cb) {
		// Passes false, so RequestTask neither shows nor dismisses its own dialog.
		request(ctx, false, "submitFeedback", BResponse.class, 0, cb, "userId", uid(ctx), "content", content);
	}
}
