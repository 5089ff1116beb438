package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for HMS's task: the answer of an asynchronous service call. The stand-in services
 * work it out on the main looper, after the caller has added its listeners.
 */
public class Task<TResult> {
    private final List<OnSuccessListener<TResult>> mSuccessListeners = new ArrayList<>();
    private final List<OnFailureListener> mFailureListeners = new ArrayList<>();
    private boolean mDone;
    private TResult mResult;
    private Exception mError;

    /**
     * A task completed by the work's result, or failed by what it throws.
     */
    public static <T> Task<T> answer(final Callable<T> work) {
        final Task<T> task = new Task<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                task.mResult = work.call();
            } catch (Exception e) {
                task.mError = e;
            }
            task.mDone = true;
            task.dispatch();
        });
        return task;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        mSuccessListeners.add(listener);
        if (mDone) {
            dispatch();
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        mFailureListeners.add(listener);
        if (mDone) {
            dispatch();
        }
        return this;
    }

    private void dispatch() {
        if (mError == null) {
            for (OnSuccessListener<TResult> listener : mSuccessListeners) {
                listener.onSuccess(mResult);
            }
        } else {
            for (OnFailureListener listener : mFailureListeners) {
                listener.onFailure(mError);
            }
        }
        mSuccessListeners.clear();
        mFailureListeners.clear();
    }
}
