package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu (百青藤) mobads SDK: download dialog settings (not used). */
public class BDDialogParams {
    public static class Builder {
        /**
         * Both setters ignore their argument in this stub.
         */
        public Builder setDlDialogType(int type) {
            return this;
        }

        public Builder setDlDialogAnimStyle(int style) {
            return this;
        }

        public BDDialogParams build() {
            return new BDDialogParams();
        }
    }
}
