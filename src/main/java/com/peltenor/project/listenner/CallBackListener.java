/*
 * Single-method callback; finish() signals completion without passing any result.
 */
package com.peltenor.project.listenner;

public interface CallBackListener {
    void finish();
}
