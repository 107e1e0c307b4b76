package api;

import retrofit2.Call;

/**
 * The outcome of one backend call: the body of a 200 reply, or the status, message and URL of a
 * failed one.
 */
public interface ApiCallback<T> {

    void onSuccess(Call<T> call, T body);

    void onError(int httpCode, String message, String url);
}
