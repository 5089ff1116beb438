package com.huawei.hmf.tasks;

/**
 * Stand-in for HMS's task listener.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
