package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The backend's envelope: a status code, a message and the payload of every call.
 */
public class ApiResponse<T> {

    @Expose @SerializedName("code") private int code;
    @Expose @SerializedName("message") private String message;
    @Expose @SerializedName("data") private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
