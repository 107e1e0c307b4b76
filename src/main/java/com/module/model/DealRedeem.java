package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fields are boxed, so a value absent from the response stays null, distinct from false or 0.
 */
public class DealRedeem {

  @Expose
  @SerializedName("is_redeem")
  private Boolean isRedeem;
  @Expose
  @SerializedName("deal_id")
  private String dealId;
  @Expose
  @SerializedName("ref_code")
  private String refCode;
  /**
   * As Integer milliseconds, this caps at 2,147,483,647, about 24.8 days.
   */
  @Expose
  @SerializedName("expire_in_millisec")
  private Integer expireInMillisec;

  /**
   * 
   * @return
   *     The isRedeem
   */
  public Boolean getIsRedeem() {
    return isRedeem;
  }

  /**
   * 
   * @param isRedeem
   *     The is_redeem
   */
  public void setIsRedeem(Boolean isRedeem) {
    this.isRedeem = isRedeem;
  }

  /**
   * 
   * @return
   *     The dealId
   */
  public String getDealId() {
    return dealId;
  }

  /**
   * 
   * @param dealId
   *     The deal_id
   */
  public void setDealId(String dealId) {
    this.dealId = dealId;
  }

  /**
   * 
   * @return
   *     The refCode
   */
  public String getRefCode() {
    return refCode;
  }

  /**
   * 
   * @param refCode
   *     The ref_code
   */
  public void setRefCode(String refCode) {
    this.refCode = refCode;
  }

  /**
   * 
   * @return
   *     The expireInMillisec
   */
  public Integer getExpireInMillisec() {
    return expireInMillisec;
  }

  /**
   * 
   * @param expireInMillisec
   *     The expire_in_millisec
   */
  public void setExpireInMillisec(Integer expireInMillisec) {
    this.expireInMillisec = expireInMillisec;
  }

}
