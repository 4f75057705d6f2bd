/*
 * Holds one process-wide SettingConfig and lets the app replace it in a single step. Each Builder
 * fills its own fresh SettingConfig, so any field the app does not set falls back to the
 * SettingConfig default, even if an earlier build had set it. getSettingConfig() never returns
 * null: the field starts as a default instance, and build() only assigns a builder's non-null
 * config. A reference taken before build() keeps pointing at the old object and does not follow
 * later builds.
 */
package ps.center.application.config;

import android.content.Context;

/**
 * Theme settings of the framework pages. with(Context) starts a builder; each setter records
 * the same-named field of a new SettingConfig (the others keep their defaults); build() makes it
 * the one getSettingConfig() returns.
 */
public class ApplicationConfig {

    /**
     * Static, so one setting applies to the whole process. If several builders call build(), the
     * last one wins.
     */
    private static SettingConfig settingConfig = new SettingConfig();

    /**
     * Returns the live object, not a copy, so a caller that writes one of its fields changes it
     * for every later reader.
     */
    public static SettingConfig getSettingConfig() {
        return settingConfig;
    }

    /**
     * The context argument is not used. Each call returns an independent builder that never reads
     * the current global config.
     */
    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {

        /**
         * Private to this builder until build(). After build() the same object is shared, so
         * setters called on this builder afterwards still change the published config.
         */
        private final SettingConfig config = new SettingConfig();

        /**
         * Each setter overwrites one field of this builder's config and returns the builder for
         * chaining. Ints are stored as given, with no check that they name a resource. String
         * values are kept unparsed, so a bad value only shows up where it is later read.
         */
        public Builder setPermissionDialogCancelDrawable(int permissionDialogCancelDrawable) {
            config.permissionDialogCancelDrawable = permissionDialogCancelDrawable;
            return this;
        }

        public Builder setPermissionDialogCancelTextColor(String permissionDialogCancelTextColor) {
            config.permissionDialogCancelTextColor = permissionDialogCancelTextColor;
            return this;
        }

        public Builder setPermissionDialogSubmitDrawable(int permissionDialogSubmitDrawable) {
            config.permissionDialogSubmitDrawable = permissionDialogSubmitDrawable;
            return this;
        }

        public Builder setPermissionDialogSubmitTextColor(String permissionDialogSubmitTextColor) {
            config.permissionDialogSubmitTextColor = permissionDialogSubmitTextColor;
            return this;
        }

        public Builder setPermissionDialogBackColor(String permissionDialogBackColor) {
            config.permissionDialogBackColor = permissionDialogBackColor;
            return this;
        }

        public Builder setPermissionDialogTitleColor(String permissionDialogTitleColor) {
            config.permissionDialogTitleColor = permissionDialogTitleColor;
            return this;
        }

        public Builder setPermissionDialogContentTextColor(String permissionDialogContentTextColor) {
            config.permissionDialogContentTextColor = permissionDialogContentTextColor;
            return this;
        }

        public Builder setPermissionDialogClickTextColor(String permissionDialogClickTextColor) {
            config.permissionDialogClickTextColor = permissionDialogClickTextColor;
            return this;
        }

        /**
         * A guide-page value set here replaces the default only for this builder. For example,
         * with(ctx).setGuidePageSubmitText(t).build() changes the text, while the submit drawable,
         * text colour and offset return to their SettingConfig defaults.
         */
        public Builder setGuidePageSubmitDrawable(int guidePageSubmitDrawable) {
            config.guidePageSubmitDrawable = guidePageSubmitDrawable;
            return this;
        }

        public Builder setGuidePageSubmitTextColor(String guidePageSubmitTextColor) {
            config.guidePageSubmitTextColor = guidePageSubmitTextColor;
            return this;
        }

        /**
         * The float is stored exactly as passed, with no unit conversion or clamping, so a
         * negative offset goes through unchanged.
         */
        public Builder setGuidePageSubmitOffsetX(float guidePageSubmitOffsetX) {
            config.guidePageSubmitOffsetX = guidePageSubmitOffsetX;
            return this;
        }

        /**
         * A null argument is stored too; it replaces the default instead of keeping it.
         */
        public Builder setGuidePageSubmitText(String guidePageSubmitText) {
            config.guidePageSubmitText = guidePageSubmitText;
            return this;
        }

        /**
         * Call order only matters for repeated calls to the same setter: the later value replaces
         * the earlier one.
         */
        public Builder setMinePageThemeColor(String minePageThemeColor) {
            config.minePageThemeColor = minePageThemeColor;
            return this;
        }

        public Builder setMineTopThemeImage(int mineTopThemeImage) {
            config.mineTopThemeImage = mineTopThemeImage;
            return this;
        }

        public Builder setMineVipImage(int mineVipImage) {
            config.mineVipImage = mineVipImage;
            return this;
        }

        public Builder setMineNicknameColor(String mineNicknameColor) {
            config.mineNicknameColor = mineNicknameColor;
            return this;
        }

        public Builder setMineUserInfoJumpBtnDrawable(int mineUserInfoJumpBtnDrawable) {
            config.mineUserInfoJumpBtnDrawable = mineUserInfoJumpBtnDrawable;
            return this;
        }

        public Builder setMineVipBtnDrawable(int mineVipBtnDrawable) {
            config.mineVipBtnDrawable = mineVipBtnDrawable;
            return this;
        }

        public Builder setMineUserDefaultIcon(int mineUserDefaultIcon) {
            config.mineUserDefaultIcon = mineUserDefaultIcon;
            return this;
        }

        public Builder setMineVipTitleTextColor(String mineVipTitleTextColor) {
            config.mineVipTitleTextColor = mineVipTitleTextColor;
            return this;
        }

        public Builder setMineVipTipsTextColor(String mineVipTipsTextColor) {
            config.mineVipTipsTextColor = mineVipTipsTextColor;
            return this;
        }

        public Builder setMineVipBtnTextColor(String mineVipBtnTextColor) {
            config.mineVipBtnTextColor = mineVipBtnTextColor;
            return this;
        }

        public Builder setMineVipBannerLogoIcon(int mineVipBannerLogoIcon) {
            config.mineVipBannerLogoIcon = mineVipBannerLogoIcon;
            return this;
        }

        public Builder setMineListTextColor(String mineListTextColor) {
            config.mineListTextColor = mineListTextColor;
            return this;
        }

        public Builder setMineListItemJumpIcon(int mineListItemJumpIcon) {
            config.mineListItemJumpIcon = mineListItemJumpIcon;
            return this;
        }

        /**
         * Each list icon setter writes its own field. Setting only the feedback icon, for example,
         * leaves the about, share, service, score, free-play and identity icons at their defaults.
         */
        public Builder setMineListFeedbackIcon(int mineListFeedbackIcon) {
            config.mineListFeedbackIcon = mineListFeedbackIcon;
            return this;
        }

        public Builder setMineListAboutIcon(int mineListAboutIcon) {
            config.mineListAboutIcon = mineListAboutIcon;
            return this;
        }

        public Builder setMineListShareIcon(int mineListShareIcon) {
            config.mineListShareIcon = mineListShareIcon;
            return this;
        }

        public Builder setMineListOnlineServiceIcon(int mineListOnlineServiceIcon) {
            config.mineListOnlineServiceIcon = mineListOnlineServiceIcon;
            return this;
        }

        public Builder setMineListPhoneServiceIcon(int mineListPhoneServiceIcon) {
            config.mineListPhoneServiceIcon = mineListPhoneServiceIcon;
            return this;
        }

        public Builder setMineListScoreIcon(int mineListScoreIcon) {
            config.mineListScoreIcon = mineListScoreIcon;
            return this;
        }

        public Builder setMineListFreePlayIcon(int mineListFreePlayIcon) {
            config.mineListFreePlayIcon = mineListFreePlayIcon;
            return this;
        }

        public Builder setMineListIdentityAuthenticationIcon(int mineListIdentityAuthenticationIcon) {
            config.mineListIdentityAuthenticationIcon = mineListIdentityAuthenticationIcon;
            return this;
        }

        public Builder setMineBeiAnTextColor(String mineBeiAnTextColor) {
            config.mineBeiAnTextColor = mineBeiAnTextColor;
            return this;
        }

        /**
         * The service dialog setters take ints for drawables and images and Strings for the other
         * values, matching the SettingConfig fields they write. A wrong argument type fails at
         * compile time.
         */
        public Builder setServiceDialogCopyBtnDrawable(int serviceDialogCopyBtnDrawable) {
            config.serviceDialogCopyBtnDrawable = serviceDialogCopyBtnDrawable;
            return this;
        }

        public Builder setServiceDialogCopyBtnTextColor(String serviceDialogCopyBtnTextColor) {
            config.serviceDialogCopyBtnTextColor = serviceDialogCopyBtnTextColor;
            return this;
        }

        public Builder setServiceDialogBackColor(String serviceDialogBackColor) {
            config.serviceDialogBackColor = serviceDialogBackColor;
            return this;
        }

        public Builder setServiceDialogContentColor(String serviceDialogContentColor) {
            config.serviceDialogContentColor = serviceDialogContentColor;
            return this;
        }

        public Builder setServiceDialogCloseBtnImage(int serviceDialogCloseBtnImage) {
            config.serviceDialogCloseBtnImage = serviceDialogCloseBtnImage;
            return this;
        }

        public Builder setScoreDialogBackImage(int scoreDialogBackImage) {
            config.scoreDialogBackImage = scoreDialogBackImage;
            return this;
        }

        public Builder setLoginPageThemeBackDrawable(int loginPageThemeBackDrawable) {
            config.loginPageThemeBackDrawable = loginPageThemeBackDrawable;
            return this;
        }

        public Builder setLoginPageThemeTextColor(String loginPageThemeTextColor) {
            config.loginPageThemeTextColor = loginPageThemeTextColor;
            return this;
        }

        public Builder setLoginPageThemeBtnTextColor(String loginPageThemeBtnTextColor) {
            config.loginPageThemeBtnTextColor = loginPageThemeBtnTextColor;
            return this;
        }

        /**
         * The three one-key WeChat setters write separate fields. A button drawable set without
         * its icon or text colour is paired with the default icon and colour.
         */
        public Builder setLoginOneKeyWechatBtnDrawable(int loginOneKeyWechatBtnDrawable) {
            config.loginOneKeyWechatBtnDrawable = loginOneKeyWechatBtnDrawable;
            return this;
        }

        public Builder setLoginOneKeyWechatIcon(int loginOneKeyWechatIcon) {
            config.loginOneKeyWechatIcon = loginOneKeyWechatIcon;
            return this;
        }

        public Builder setLoginOneKeyWechatTextColor(String loginOneKeyWechatTextColor) {
            config.loginOneKeyWechatTextColor = loginOneKeyWechatTextColor;
            return this;
        }

        public Builder setLoginPageThemeBtnDrawable(int loginPageThemeBtnDrawable) {
            config.loginPageThemeBtnDrawable = loginPageThemeBtnDrawable;
            return this;
        }

        public Builder setLoginSMSPageEditBackDrawable(int loginSMSPageEditBackDrawable) {
            config.loginSMSPageEditBackDrawable = loginSMSPageEditBackDrawable;
            return this;
        }

        public Builder setLoginSMSPageEditTextColor(String loginSMSPageEditTextColor) {
            config.loginSMSPageEditTextColor = loginSMSPageEditTextColor;
            return this;
        }

        public Builder setLoginPhoneNumberIcon(int loginPhoneNumberIcon) {
            config.loginPhoneNumberIcon = loginPhoneNumberIcon;
            return this;
        }

        public Builder setLoginCodeNumberIcon(int loginCodeNumberIcon) {
            config.loginCodeNumberIcon = loginCodeNumberIcon;
            return this;
        }

        /**
         * The selected and default checkbox images are separate fields. Setting only one pairs the
         * custom image with the other one's default.
         */
        public Builder setLoginCheckBoxSelectImage(int loginCheckBoxSelectImage) {
            config.loginCheckBoxSelectImage = loginCheckBoxSelectImage;
            return this;
        }

        public Builder setLoginCheckBoxDefaultImage(int loginCheckBoxDefaultImage) {
            config.loginCheckBoxDefaultImage = loginCheckBoxDefaultImage;
            return this;
        }

        public Builder setLoginPageReturnBtnDrawable(int loginPageReturnBtnDrawable) {
            config.loginPageReturnBtnDrawable = loginPageReturnBtnDrawable;
            return this;
        }

        public Builder setLoginOneKeyNumberTextColor(String loginOneKeyNumberTextColor) {
            config.loginOneKeyNumberTextColor = loginOneKeyNumberTextColor;
            return this;
        }

        /**
         * Stored as passed, with no unit conversion or range check, the same as the guide offset.
         */
        public Builder setPayItemListOffsetTopLocation(float payItemListOffsetTopLocation) {
            config.payItemListOffsetTopLocation = payItemListOffsetTopLocation;
            return this;
        }

        public Builder setPayPageDefaultBackColor(String payPageDefaultBackColor) {
            config.payPageDefaultBackColor = payPageDefaultBackColor;
            return this;
        }

        public Builder setPaySubmitBtnTextColor(String paySubmitBtnTextColor) {
            config.paySubmitBtnTextColor = paySubmitBtnTextColor;
            return this;
        }

        public Builder setPayOtherTextColor(String payOtherTextColor) {
            config.payOtherTextColor = payOtherTextColor;
            return this;
        }

        public Builder setPayBigTitleFreeDayTextColor(String payBigTitleFreeDayTextColor) {
            config.payBigTitleFreeDayTextColor = payBigTitleFreeDayTextColor;
            return this;
        }

        public Builder setPaySpareLabelTextColor(String paySpareLabelTextColor) {
            config.paySpareLabelTextColor = paySpareLabelTextColor;
            return this;
        }

        public Builder setPayFreeDayTextColor(String payFreeDayTextColor) {
            config.payFreeDayTextColor = payFreeDayTextColor;
            return this;
        }

        public Builder setPayDingYueTextColor(String payDingYueTextColor) {
            config.payDingYueTextColor = payDingYueTextColor;
            return this;
        }

        public Builder setPayAgreementTextColor(String payAgreementTextColor) {
            config.payAgreementTextColor = payAgreementTextColor;
            return this;
        }

        public Builder setPayTypeWeChatTextColor(String payTypeWeChatTextColor) {
            config.payTypeWeChatTextColor = payTypeWeChatTextColor;
            return this;
        }

        public Builder setPayTypeZFBTextColor(String payTypeZFBTextColor) {
            config.payTypeZFBTextColor = payTypeZFBTextColor;
            return this;
        }

        public Builder setPayLoginBtnTextColor(String payLoginBtnTextColor) {
            config.payLoginBtnTextColor = payLoginBtnTextColor;
            return this;
        }

        /**
         * The barrage flag and the item header image flag are independent. The header flag is
         * stored even when the barrage flag is false.
         */
        public Builder setPayPageDanMuIsShow(boolean payPageDanMuIsShow) {
            config.payPageDanMuIsShow = payPageDanMuIsShow;
            return this;
        }

        public Builder setPayPageDanMuItemHeaderImageIsShow(boolean payPageDanMuItemHeaderImageIsShow) {
            config.payPageDanMuItemHeaderImageIsShow = payPageDanMuItemHeaderImageIsShow;
            return this;
        }

        /**
         * Stored without a range check, so zero or a negative line count is kept as given.
         */
        public Builder setPayPageDanMuMaxLine(int payPageDanMuMaxLine) {
            config.payPageDanMuMaxLine = payPageDanMuMaxLine;
            return this;
        }

        public Builder setPayPageDanMuItemTextColor(String payPageDanMuItemTextColor) {
            config.payPageDanMuItemTextColor = payPageDanMuItemTextColor;
            return this;
        }

        public Builder setPaySubmitBtnDrawable(int paySubmitBtnDrawable) {
            config.paySubmitBtnDrawable = paySubmitBtnDrawable;
            return this;
        }

        /**
         * Pay1 item values come in selected and default pairs for the title, price and bottom
         * text. Each member of a pair is its own field, so setting only the selected title colour
         * leaves the default title colour at its SettingConfig value.
         */
        public Builder setPay1ItemSelectTitleTextColor(String pay1ItemSelectTitleTextColor) {
            config.pay1ItemSelectTitleTextColor = pay1ItemSelectTitleTextColor;
            return this;
        }

        public Builder setPay1ItemSelectPriceTextColor(String pay1ItemSelectPriceTextColor) {
            config.pay1ItemSelectPriceTextColor = pay1ItemSelectPriceTextColor;
            return this;
        }

        public Builder setPay1ItemSelectBottomTextColor(String pay1ItemSelectBottomTextColor) {
            config.pay1ItemSelectBottomTextColor = pay1ItemSelectBottomTextColor;
            return this;
        }

        public Builder setPay1ItemDefaultTitleTextColor(String pay1ItemDefaultTitleTextColor) {
            config.pay1ItemDefaultTitleTextColor = pay1ItemDefaultTitleTextColor;
            return this;
        }

        public Builder setPay1ItemDefaultPriceTextColor(String pay1ItemDefaultPriceTextColor) {
            config.pay1ItemDefaultPriceTextColor = pay1ItemDefaultPriceTextColor;
            return this;
        }

        public Builder setPay1ItemDefaultBottomTextColor(String pay1ItemDefaultBottomTextColor) {
            config.pay1ItemDefaultBottomTextColor = pay1ItemDefaultBottomTextColor;
            return this;
        }

        /**
         * The selected and default pay1 item backgrounds are independent resource ints, just like
         * the pay1 colours.
         */
        public Builder setPay1ItemSelectBackRes(int pay1ItemSelectBackRes) {
            config.pay1ItemSelectBackRes = pay1ItemSelectBackRes;
            return this;
        }

        public Builder setPay1ItemDefaultBackRes(int pay1ItemDefaultBackRes) {
            config.pay1ItemDefaultBackRes = pay1ItemDefaultBackRes;
            return this;
        }

        /**
         * The pay3 setters mirror the pay1 ones but write separate fields, so pay1 values never
         * carry over to pay3 items.
         */
        public Builder setPay3ItemSelectTitleTextColor(String pay3ItemSelectTitleTextColor) {
            config.pay3ItemSelectTitleTextColor = pay3ItemSelectTitleTextColor;
            return this;
        }

        public Builder setPay3ItemSelectPriceTextColor(String pay3ItemSelectPriceTextColor) {
            config.pay3ItemSelectPriceTextColor = pay3ItemSelectPriceTextColor;
            return this;
        }

        public Builder setPay3ItemSelectBottomTextColor(String pay3ItemSelectBottomTextColor) {
            config.pay3ItemSelectBottomTextColor = pay3ItemSelectBottomTextColor;
            return this;
        }

        public Builder setPay3ItemDefaultTitleTextColor(String pay3ItemDefaultTitleTextColor) {
            config.pay3ItemDefaultTitleTextColor = pay3ItemDefaultTitleTextColor;
            return this;
        }

        public Builder setPay3ItemDefaultPriceTextColor(String pay3ItemDefaultPriceTextColor) {
            config.pay3ItemDefaultPriceTextColor = pay3ItemDefaultPriceTextColor;
            return this;
        }

        public Builder setPay3ItemDefaultBottomTextColor(String pay3ItemDefaultBottomTextColor) {
            config.pay3ItemDefaultBottomTextColor = pay3ItemDefaultBottomTextColor;
            return this;
        }

        public Builder setPay3ItemSelectBackRes(int pay3ItemSelectBackRes) {
            config.pay3ItemSelectBackRes = pay3ItemSelectBackRes;
            return this;
        }

        public Builder setPay3ItemDefaultBackRes(int pay3ItemDefaultBackRes) {
            config.pay3ItemDefaultBackRes = pay3ItemDefaultBackRes;
            return this;
        }

        /**
         * Publishes this builder's config as the global one and returns it. Calling build() twice
         * on one builder publishes the same object again. A build() from another builder replaces
         * it entirely.
         */
        public SettingConfig build() {
            settingConfig = config;
            return config;
        }
    }
}
