/*
 * Supplies the Android context, HTTP, time, dispatcher, task queue, persistence, user id and
 * environment host; ClientBuilder.createUserController reads the context, queue and persistence
 * from it and passes it to the factory.
 */
package app.push;

import android.content.Context;

import com.sinch.android.rtc.internal.service.dispatcher.Dispatcher;
import com.sinch.android.rtc.internal.service.http.HttpService;
import com.sinch.android.rtc.internal.service.time.TimeService;

import storage.Persistence;

public interface ClientContext {

    Context getContext();

    HttpService getHttpService();

    String getEnvironmentHost();

    TaskQueue getTaskQueue();

    String getUserId();

    Persistence getPersistence();

    TimeService getTimeService();

    Dispatcher getDispatcher();

}
