/*
 * Holds the Status, Message and Param strings from a JSON response, with Gson mapping capitalised
 * keys of the same names; getters and setters do no checks.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseModel{

	/**
	 * The capitalised field names are also the names the parcel wrapper uses reflectively.
	 */
	@Expose
	@SerializedName("Message")
	private String Message;

	@Expose
	@SerializedName("Param")
	private String Param;

	@Expose
	@SerializedName("Status")
	private String Status;

	public String getMessage(){
		return Message;
	}

	public String getParam(){
		return Param;
	}

	public String getStatus(){
		return Status;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	public void setParam(String param) {
		this.Param = param;
	}

	public void setStatus(String status) {
		this.Status = status;
	}
}
