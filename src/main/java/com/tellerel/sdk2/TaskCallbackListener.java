/*
 * Adapts a TaskCallback to HttpTask.Listener so that platform tasks can run through
 * HttpTask.execute. Each HttpTask stage maps to one task method, and the request type is passed on
 * as the task id.
 */
package com.tellerel.sdk2;

import com.tellerel.gamesdk.common.utils_base.net.http.HttpTask;

/**
 * 通过HttpTask执行平台任务：HttpTask.execute(new TaskCallbackListener(task))
 */
public class TaskCallbackListener implements HttpTask.Listener {
    public final TaskCallback task;

    public TaskCallbackListener(TaskCallback task) {
        this.task = task;
    }

    /**
     * Cancellation is not forwarded; the task hears nothing when this is called.
     */
    @Override
    public void onCancelled2(int requestType) {
    }

    /**
     * Whatever this returns is handed to onPostExecute2 and then to the task's onResult.
     */
    @Override
    public Object doInBackground2(int requestType, Object data) {
        return task.doInBackground(requestType, data);
    }

    @Override
    public void onPostExecute2(int requestType, Object result) {
        task.onResult(requestType, result);
    }

    /**
     * Calls onStart before onPrepare, so a task sees its start before its input.
     */
    @Override
    public void onPreExecute2(int requestType, Object data) {
        task.onStart(requestType);
        task.onPrepare(requestType, data);
    }

    /**
     * Passes the progress array on as the task's varargs.
     */
    @Override
    public void onProgressUpdate2(int requestType, Object... progress) {
        task.onProgress(requestType, progress);
    }
}
