/*
 * TaskCallbackListener calls onStart then onPrepare before the background step, forwards progress,
 * and passes doInBackground's return value to onResult.
 */
package com.tellerel.sdk2;

/**
 * 平台接口任务：doInBackground在后台线程执行，其余回调在主线程执行
 */
public interface TaskCallback {
    void onStart(int taskId);

    void onPrepare(int taskId, Object param);

    void onProgress(int taskId, Object... progresses);

    Object doInBackground(int taskId, Object param);

    void onResult(int taskId, Object result);
}
