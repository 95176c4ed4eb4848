/*
 * Runs an Android AsyncTask whose work is supplied by a pluggable Listener. On the background
 * thread, doInBackground passes through runTask and doWork to listener.doInBackground2. The
 * pre-execute, progress, post-execute and cancel hooks forward to the matching ...2 callbacks,
 * each tagged with requestType. The data object set before execute() reaches onPreExecute2 and
 * doInBackground2. The listener is dropped after the post-execute or cancel callback, so
 * completion is reported at most once per task. The Integer arguments given to execute are never
 * read.
 */
package com.tellerel.gamesdk.common.utils_base.net.http;

import android.os.AsyncTask;

public class HttpTask extends AsyncTask<Integer, Object, Object> {
    /**
     * Listener in which every callback does nothing and doInBackground2 yields null, so a subclass
     * only needs to override the callbacks it uses.
     */
    public static class EmptyListener implements HttpTask.Listener {
        @Override
        public void onCancelled2(int requestType) {}

        @Override
        public Object doInBackground2(int requestType, Object data) {
            return null;
        }

        @Override
        public void onPostExecute2(int requestType, Object result) {}

        @Override
        public void onPreExecute2(int requestType, Object data) {}

        @Override
        public void onProgressUpdate2(int requestType, Object... progress) {}
    }

    /**
     * doInBackground2 runs on the background thread, and its return value becomes the result
     * passed to onPostExecute2; the other callbacks run on the main thread, where AsyncTask calls
     * its own hooks.
     */
    public static interface Listener {
        void onCancelled2(int requestType);

        Object doInBackground2(int requestType, Object data);

        void onPostExecute2(int requestType, Object result);

        void onPreExecute2(int requestType, Object data);

        void onProgressUpdate2(int requestType, Object... progress);
    }

    protected HttpTask.Listener listener = null;
    /**
     * 0 为默认
     */
    protected int requestType = 0;
    private boolean running = false;
    private Object data = null;

    public HttpTask() {}

    public HttpTask(int requestType) {
        this.requestType = requestType;
    }

    public HttpTask(int requestType, Object data) {
        this.requestType = requestType;
        this.data = data;
    }

    public static void execute(HttpTask.Listener listener) {
        execute(listener, null);
    }

    public static void execute(HttpTask.Listener listener, Object data) {
        HttpTask task = new HttpTask();
        task.setListener(listener);
        task.setData(data);
        // Called without arguments because runTask ignores the Integer varargs; requestType stays
        // at its default of 0.
        task.execute();
    }

    protected Object runTask(Integer... types) {
        running = true;
        Object result = doWork();
        running = false;
        return result;
    }

    public void cancelTask() {
        if (running) {
            // cancel(false) does not interrupt the thread, so doWork still runs to the end, but
            // AsyncTask then calls onCancelled instead of onPostExecute and the result is dropped.
            cancel(false);
            running = false;
        }
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Meant to be called from inside doInBackground2; AsyncTask delivers the values on the main
     * thread to onProgressUpdate, which forwards them to onProgressUpdate2.
     */
    public void updateProgress(Object... progress) {
        publishProgress(progress);
    }

    protected Object doWork() {
        if (listener != null) {
            return this.listener.doInBackground2(this.requestType, this.data);
        }
        return null;
    }

    public void setListener(HttpTask.Listener listener) {
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Integer... types){
        return runTask(types);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (this.listener != null) {
            this.listener.onCancelled2(this.requestType);
            // Cleared so the listener cannot be called again and is not held after the task ends.
            this.listener = null;
        }
        this.running = false;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (this.listener != null) {
            this.listener.onPostExecute2(this.requestType, result);
            this.listener = null;
        }
        this.running = false;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (this.listener != null) {
            this.listener.onPreExecute2(this.requestType, this.data);
        }
    }

    @Override
    protected void onProgressUpdate(Object... progress) {
        super.onProgressUpdate(progress);
        if (this.listener != null) {
            this.listener.onProgressUpdate2(this.requestType, progress);
        }
    }

}
