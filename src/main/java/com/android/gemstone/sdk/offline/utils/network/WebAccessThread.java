/*
 * Runs one HttpRequest off the UI thread as an AsyncTask, choosing POST or GET from isByPost.
 * waitForResult decides whether the response body is read. The resulting HttpResponse goes to the
 * WebAccessResponse callback on the UI thread. Optional hooks fire before execution, at the start
 * of background work and on cancellation. executeSafe submits the task to a fixed thread pool
 * shared by all instances.
 */
package com.android.gemstone.sdk.offline.utils.network;

import android.os.AsyncTask;
import android.os.Build;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Simple Encapsulation For Request
 *
 */
public final class WebAccessThread extends AsyncTask<HttpRequest, Integer, HttpResponse> {
    /**
     * Pool size is the processor count capped at 20, so an 8-core device gets 8 threads.
     */
    private static int POOL = Runtime.getRuntime().availableProcessors();
    private static final ExecutorService THREAD_POOL;
    static {
        if (POOL >= 20) {
            POOL = 20;
        }

        THREAD_POOL = Executors.newFixedThreadPool(POOL);
    }


    private final boolean isByPost;
    private final WebAccessResponse responseCallback;
    private boolean waitForResult = true;
    private TaskPreExecute preExecuteListener;
    private TaskDoInBackground doInBackgroundListener;
    private TaskCancel taskCancelListener;
    private Map<String, String> headers;


    public WebAccessThread(boolean isByPost, WebAccessResponse responseCallback, boolean waitForResult) {
        this.isByPost = isByPost;
        this.responseCallback = responseCallback;
        this.waitForResult = waitForResult;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (preExecuteListener != null) {
            preExecuteListener.onTaskPreExecute();
        }

    }


    @Override
    protected HttpResponse doInBackground(HttpRequest... params) {

        if (doInBackgroundListener != null) {
            // Runs on the worker thread, before the HTTP call starts.
            doInBackgroundListener.onTaskDoInBackground();
        }
        HttpRequest param = null;
        // Only the first request is used; with none, the helper receives null and returns
        // INVALID_REQUEST.
        if (params != null && params.length > 0) {
            param = params[0];
        }
        return (isByPost) ? HttpConnectionHelper.post(param, waitForResult) : HttpConnectionHelper.get(param, waitForResult);
    }

    @Override
    protected void onPostExecute(HttpResponse response) {
        super.onPostExecute(response);
        if (responseCallback != null) {
            // AsyncTask skips onPostExecute for a cancelled task, so the callback then gets
            // nothing and onCancelled runs instead.
            responseCallback.onResponse(response);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (taskCancelListener != null) {
            taskCancelListener.onTaskCancel();
        }
    }

    public interface WebAccessResponse {

        void onResponse(HttpResponse response);
    }

    public interface TaskPreExecute {
        void onTaskPreExecute();
    }

    public interface TaskCancel {
        void onTaskCancel();
    }

    public interface TaskDoInBackground {
        void onTaskDoInBackground();
    }

    @SuppressWarnings("unchecked")
    public AsyncTask<HttpRequest, Integer, HttpResponse> executeSafe(HttpRequest request) {
        // On API 11 and above, tasks run in parallel on the shared pool; older versions use
        // AsyncTask's default execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return executeOnExecutor(THREAD_POOL, request);
        } else {
            return super.execute(request);
        }
    }

}
