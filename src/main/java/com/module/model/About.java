/*
 * Plain holder for 14 values received as JSON, each field mapped by Gson from a snake_case key
 * through SerializedName. Expose marks every field for Gson instances set to include only exposed
 * fields. Getters and setters only store and return the values, with no checks or conversion.
 * About$$Parcelable reads and writes these private fields by their Java names, so those names form
 * part of the parcel format.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class About{

	/**
	 * A Gson built with excludeFieldsWithoutExposeAnnotation would skip any field lacking Expose,
	 * so a new field needs it to be read.
	 */
	@Expose
	@SerializedName("payment_gate_way_app_key")
	private String paymentGateWayAppKey;

	@Expose
	@SerializedName("operator_phone_en")
	private String operatorPhoneEn;

	@Expose
	@SerializedName("payment_gate_way_app_token")
	private String paymentGateWayAppToken;

	@Expose
	@SerializedName("ig_url")
	private String igUrl;

	@Expose
	@SerializedName("operator_phone_th")
	private String operatorPhoneTh;

	@Expose
	@SerializedName("android_url")
	private String androidUrl;

	/**
	 * Integer rather than int, so an absent or null JSON id stays null; the parcel wrapper writes
	 * a flag to carry that null.
	 */
	@Expose
	@SerializedName("id")
	private Integer id;

	@Expose
	@SerializedName("web_url")
	private String webUrl;

	@Expose
	@SerializedName("fb_url")
	private String fbUrl;

	@Expose
	@SerializedName("payment_gate_way_api_url")
	private String paymentGateWayApiUrl;

	@Expose
	@SerializedName("ios_url")
	private String iosUrl;

	/**
	 * Versions are kept as raw text; nothing here parses or compares them.
	 */
	@Expose
	@SerializedName("android_ver")
	private String androidVer;

	/**
	 * The date stays an unparsed string, in whatever format the JSON sends.
	 */
	@Expose
	@SerializedName("update_date")
	private String updateDate;

	@Expose
	@SerializedName("ios_ver")
	private String iosVer;

	/**
	 * Getters may return null for any key missing from the JSON.
	 */
	public String getPaymentGateWayAppKey(){
		return paymentGateWayAppKey;
	}

	public String getOperatorPhoneEn(){
		return operatorPhoneEn;
	}

	public String getPaymentGateWayAppToken(){
		return paymentGateWayAppToken;
	}

	public String getIgUrl(){
		return igUrl;
	}

	public String getOperatorPhoneTh(){
		return operatorPhoneTh;
	}

	public String getAndroidUrl(){
		return androidUrl;
	}

	public Integer getId(){
		return id;
	}

	public String getWebUrl(){
		return webUrl;
	}

	public String getFbUrl(){
		return fbUrl;
	}

	public String getPaymentGateWayApiUrl(){
		return paymentGateWayApiUrl;
	}

	public String getIosUrl(){
		return iosUrl;
	}

	public String getAndroidVer(){
		return androidVer;
	}

	public String getUpdateDate(){
		return updateDate;
	}

	public String getIosVer(){
		return iosVer;
	}

	/**
	 * Setters accept null and do no validation.
	 */
	public void setPaymentGateWayAppKey(String paymentGateWayAppKey) {
		this.paymentGateWayAppKey = paymentGateWayAppKey;
	}

	public void setOperatorPhoneEn(String operatorPhoneEn) {
		this.operatorPhoneEn = operatorPhoneEn;
	}

	public void setPaymentGateWayAppToken(String paymentGateWayAppToken) {
		this.paymentGateWayAppToken = paymentGateWayAppToken;
	}

	public void setIgUrl(String igUrl) {
		this.igUrl = igUrl;
	}

	public void setOperatorPhoneTh(String operatorPhoneTh) {
		this.operatorPhoneTh = operatorPhoneTh;
	}

	public void setAndroidUrl(String androidUrl) {
		this.androidUrl = androidUrl;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public void setFbUrl(String fbUrl) {
		this.fbUrl = fbUrl;
	}

	public void setPaymentGateWayApiUrl(String paymentGateWayApiUrl) {
		this.paymentGateWayApiUrl = paymentGateWayApiUrl;
	}

	public void setIosUrl(String iosUrl) {
		this.iosUrl = iosUrl;
	}

	public void setAndroidVer(String androidVer) {
		this.androidVer = androidVer;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public void setIosVer(String iosVer) {
		this.iosVer = iosVer;
	}

}
