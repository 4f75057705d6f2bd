package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ (Pangle) ad SDK: the dislike menu's callback. */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
