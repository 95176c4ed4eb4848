/*
 * Adapts an HttpTask to a blocking POST. doInBackground2 calls the client's post with the stored
 * url, params and callback on the background thread. onPostExecute2 hands the response string,
 * together with this listener, to the main looper through a PostResultRunnable. The remaining
 * callbacks do nothing.
 */
package com.tellerel.gamesdk.common.utils_base.net.http;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

class HttpTaskListener implements HttpTask.Listener {
    final HttpCallback callback;

    final  HttpUrlClient connection;

    final Map param;

    final  String url;

    HttpTaskListener(HttpUrlClient client, String url, Map param,
                     HttpCallback callback) {
        this.connection = client;
        this.url = url;
        this.param = param;
        this.callback = callback;
    }

    @Override
    public void onCancelled2(int requestType) {
    }

    @Override
    public Object doInBackground2(int requestType, Object data) {
        return this.connection.post(this.url, this.param, this.callback);
    }

    @Override
    public void onPostExecute2(int requestType, Object result) {
        // A new Handler on the main looper is created each time, so the result is delivered on the
        // main thread even though this method already runs there.
        new Handler(Looper.getMainLooper()).post(new PostResultRunnable(this, result));
    }

    @Override
    public void onPreExecute2(int requestType, Object data) {
    }

    @Override
    public void onProgressUpdate2(int requestType, Object... progress) {
    }
}
