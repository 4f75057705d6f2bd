/*
 * Holds the default look and text settings for the app's screens and dialogs: the permission
 * dialog, guide page, splash progress, "mine" page and its list, login pages, contact dialog, pay
 * page with its item cards and bullet-comment strip, free-time dialog and score dialog. Colors are
 * kept as "#RRGGBB" strings, images and backgrounds as R resource ids, switches as booleans and
 * positions as float fractions. There are no methods, so other code reads and overwrites the
 * public fields directly. Several image fields, such as guidePageDefaultImage,
 * payPageDefaultBackImage, payLoginBtnBackDrawable and mineVipBannerLogoIcon, start at 0 rather
 * than at an R id.
 */
package ps.center.application.config;

import ps.center.application.R;

/**
 * All fields are instance fields, not static, so each SettingConfig object carries its own copy of
 * every default and a change to one object does not reach another. Nothing checks what is
 * assigned: a malformed color string, a resource id of the wrong kind, or a fraction outside 0–1
 * (guidePageSubmitOffsetX, for example) is stored as given. The two pay item styles sit side by
 * side: pay1… uses drawables for its backgrounds and pay3… uses mipmaps.
 */
public class SettingConfig {
    //是否开启友盟分析
    public boolean isRunUMEng=true;

    //优惠券渠道
    public int  isCouponsPayChannel = 0;

    //权限弹窗内容，
    public String permissionDialogContent="亲爱的用户，感谢您信任并使用我们的产品！我们非常重视您的个人信息和隐私保护。" +
            "为了更好的保障您的个人权益，根据最新的相关规定，我们将持续更新《使用条款》和《隐私政策》请您在点击同意之前仔细阅读并充分理解相关条款。";

    //权限弹窗底部确定背景
    public int permissionDialogSubmitDrawable=R.drawable.default_btn_bg;
    //权限弹窗底部确定字体颜色
    public String permissionDialogSubmitTextColor="#FFFFFF";
    //权限弹窗底部取消背景
    public int permissionDialogCancelDrawable=R.drawable.business_permission_cancel_btn_bg;
    //权限弹窗底部取消字体颜色
    public String permissionDialogCancelTextColor="#A0A5CC";
    //权限弹窗背景颜色
    public String permissionDialogBackColor ="#FFFFFF";
    //权限弹窗标题颜色
    public String permissionDialogTitleColor="#222222";
    //权限弹窗内容颜色
    public String permissionDialogContentTextColor="#222222";
    //权限弹窗点击字体颜色
    public String permissionDialogClickTextColor ="#999999";


    //引导页提交按钮背景
    public int guidePageSubmitDrawable=R.drawable.default_btn_bg;
    //引导页提交按钮左边偏移（0-1）上边距为0左边距为0.12
    public float guidePageSubmitOffsetX =0.12f;
    //引导页提交按钮色字体颜色
    public String guidePageSubmitTextColor="#FFFFFF";
    //引导页提交按钮文字内容
    public String guidePageSubmitText="继续";
    //引导页默认背景图
    public int guidePageDefaultImage=0;



    //启动页间隙距离
    public float splashAdProgressOffset=0.2f;


    //////////我的页面设置//////////
    //我的页面主题颜色
    public String minePageThemeColor="#080A1B";
    //头部背景
    public int mineTopThemeImage=R.mipmap.business_mine_page_top_image;
    //会员banner
    public int mineVipImage= R.mipmap.business_vip_banner;
    //昵称字体颜色
    public String mineNicknameColor="#FFFFFF";
    //昵称跳转按钮
    public int mineUserInfoJumpBtnDrawable=R.mipmap.business_mine_goto2;
    //vip按钮背景
    public int mineVipBtnDrawable=R.drawable.business_vip_pay_btn_bg;
    //用户默认头像
    public int mineUserDefaultIcon=R.mipmap.business_def_user_icon;
    //vip标题文字颜色
    public String mineVipTitleTextColor="#4E1C00";
    //vip提示文字颜色
    public String mineVipTipsTextColor="#4E1C00";
    //vip支付按钮文字颜色
    public String mineVipBtnTextColor="#FFF2E5";
    //Vip会员banner的logo
    public int mineVipBannerLogoIcon=0;

    //////////列表设置//////////
    //列表主题颜色设置
    public String mineListTextColor="#222222";
    //列表箭头
    public int mineListItemJumpIcon= R.mipmap.business_mine_goto;

    //列表标题栏背景颜色
    public String mineListMarkColor="#1B8EFF";
     //第一个列表标题颜色
    public String mineListTitleColor="#333333";
    //第一个列表背景色
    public String mineListBackColor="#FFFFFF";

    //反馈表图标
    public int mineListFeedbackIcon= R.mipmap.business_mine_settings_icon_1;
    //关于版本图标
    public int mineListAboutIcon= R.mipmap.business_mine_settings_icon_2;
    //分享图标
    public int mineListShareIcon= R.mipmap.business_mine_settings_icon_3;
    //好评图标
    public int mineListScoreIcon= R.mipmap.business_mine_settings_icon_4;
    //在线客服图标
    public int mineListOnlineServiceIcon= R.mipmap.business_mine_settings_icon_5;
    //电话客服图标
    public int mineListPhoneServiceIcon= R.mipmap.business_mine_settings_icon_6;
    //免流用户特权图标
    public int mineListFreePlayIcon= R.mipmap.business_mine_settings_icon_7;
    //实名认证图标
    public int mineListIdentityAuthenticationIcon= R.mipmap.business_mine_settings_icon_8;
    //投诉建议图标
    public int mineListComplaintIcon= R.mipmap.business_mine_settings_icon_9;

    //备案字体颜色
    public String mineBeiAnTextColor="#999999";

    ////////登入页面布局////////
    //登入页面主题背景
    public int loginPageThemeBackDrawable=R.drawable.business_login_page_default_bg;
    //登入字体颜色
    public String loginPageThemeTextColor="#222222";

    //登入页面按钮字体颜色
    public String loginPageThemeBtnTextColor="#FFFFFF";
    //一键登入微信背景
    public int loginOneKeyWechatBtnDrawable=R.drawable.business_more_login_btn_bg;
    //一键登入微信图标
    public int loginOneKeyWechatIcon=R.mipmap.business_on_key_login_wechat_icon;
    //一键登入微信文字颜色
    public String loginOneKeyWechatTextColor= "#333333";
    //一键登入号码底部字体颜色
    public String loginOneKeyNumberTextColor= "#000000";
    //一键登入其他方式登入
    public String loginOneKeyOtherLoginTextColor= "#000000";

    //短信登入点击登入按钮背景
    public int loginPageThemeBtnDrawable=R.drawable.default_btn_bg;
    //短信登入界面返回按钮
    public int loginPageReturnBtnDrawable= R.mipmap.business_return_black_btn;
    //短信登入界面输入框背景
    public int loginSMSPageEditBackDrawable=R.drawable.business_sms_login_edit_bg;
    //短信登入界面输入框字体颜色
    public String loginSMSPageEditTextColor="#222222";

    //号码开头的图标
    public int loginPhoneNumberIcon= R.mipmap.business_phone_edit_start_icon1;
    //验证码开头的图标
    public int loginCodeNumberIcon= R.mipmap.business_phone_edit_start_icon2;

    //登入选中按钮
    public int loginCheckBoxSelectImage=R.mipmap.business_checkbox_on;
    //登入未选中按钮
    public int loginCheckBoxDefaultImage=R.mipmap.business_checkbox_off;

    ////////联系我们弹窗////////
    //弹窗标题
    public String  serviceDialogTitleText="联系我们";

    //复制按钮背景
    public int serviceDialogCopyBtnDrawable=R.drawable.default_btn_bg;
    //复制按钮文字颜色
    public String serviceDialogCopyBtnTextColor="#FFFFFF";
    //弹窗背景颜色
    public String serviceDialogBackColor="#FFFFFF";
    //弹窗内容颜色
    public String serviceDialogContentColor="#FFFFFF";
    //弹窗关闭按钮
    public int serviceDialogCloseBtnImage=R.mipmap.business_img_close;




    //支付界面整体背景图
    public int payPageDefaultBackImage=0;
    //支付界面整体背景颜色
    public String payPageDefaultBackColor="#FFFFFF";
    //支付界面提交按钮字体颜色
    public String paySubmitBtnTextColor="#FFFFFF";
    //支付界面其他位置的字体颜色
    public String payOtherTextColor="#FFFFFF";
    //支付页面的免费天数的字
    public String payFreeDayTextColor="#FFFFFF";
    //支付页面大标题免费天数文字颜色
    public String payBigTitleFreeDayTextColor="#222222";
    //免费试看时候的文字颜色
    public String paySpareLabelTextColor="#222222";
    //付费会员底部的介绍文字颜色
    public String payDingYueTextColor="#999999";
    //支付页面的title是否存在简单的文字
    public boolean payTitleTextIsShow=false;
    //标题展示文字颜色
    public String payTitleTextColor="#FFFFFF";
    //列表布局是否隐藏
    public boolean payListIsHide=false;
    //支付界面的标题内容
    public String payTitleText="";
    //识别内容是为了不展示
    public String payTitleTextNotAction="";
    //支付协议文字颜色
    public String payAgreementTextColor="#535A66";


    //支付选中项目标题文字颜色1
    public String pay1ItemSelectTitleTextColor="#784F00";
    //支付选中项目价格文字颜色1
    public String pay1ItemSelectPriceTextColor="#784F00";
    //支付选中项目底部文字颜色1
    public String pay1ItemSelectBottomTextColor="#784F00";

    //支付未选中项目标题文字颜色1
    public String pay1ItemDefaultTitleTextColor="#333333";
    //支付未选中项目价格文字颜色1
    public String pay1ItemDefaultPriceTextColor="#333333";
    //支付未选中项目底部文字颜色1
    public String pay1ItemDefaultBottomTextColor="#333333";


    //支付选中项目标题文字颜色3
    public String pay3ItemSelectTitleTextColor= "#FF5100";
    //支付选中项目价格文字颜色3
    public String pay3ItemSelectPriceTextColor= "#FF5100";
    //支付选中项目底部文字颜色3
    public String pay3ItemSelectBottomTextColor="#FF5100";

    //支付未选中项目标题文字颜色3
    public String pay3ItemDefaultTitleTextColor="#FFFFFF";
    //支付未选中项目价格文字颜色3
    public String pay3ItemDefaultPriceTextColor="#FFFFFF";
    //支付未选中项目底部文字颜色3
    public String pay3ItemDefaultBottomTextColor="#BBBBBB";


    //支付选中出项目背景1
    public int pay1ItemSelectBackRes= R.drawable.business_pay_item_select_on_bg;
    //支付默认项目背景1
    public int pay1ItemDefaultBackRes= R.drawable.business_pay_item_select_off_bg;

    //支付选中背景项目背景3
    public int pay3ItemSelectBackRes= R.mipmap.business_pay_card_back;
    //支付默认项目背景3
    public int pay3ItemDefaultBackRes= R.mipmap.business_pay_card_back_3;



    //支付微信文字颜色
    public String payTypeWeChatTextColor ="#FFFFFF";
    //支付宝文字颜色
    public String payTypeZFBTextColor ="#FFFFFF";

    /////付款界面弹幕参数//////
    //是否展示弹幕
    public boolean payPageDanMuIsShow =false;
    //底部文字颜色
    public String payLoginBtnTextColor ="#FFFFFF";
    //底部按钮背景
    public int payLoginBtnBackDrawable =0;
    //支付项目布局相对于父布局距离偏移
    public float payItemListOffsetTopLocation =1.25f;
    //是否有用户头像
    public boolean payPageDanMuItemHeaderImageIsShow =true;
    //弹幕背景
    public int payPageDanMuItemDrawable= R.drawable.business_pay_dan_mu_item_bg;
    //弹幕最大行数
    public int payPageDanMuMaxLine=2;
    //弹幕文字颜色
    public String payPageDanMuItemTextColor="#FFFFFF";

    //底部提交布局背景
    public int paySubmitBtnDrawable=R.drawable.default_btn_bg;
    //是否展示勾选框
    public boolean payIsShowCheckbox =false;

    //支付界面确认支付对话框按钮背景
    public int payPageSurePayDialogBtnBg=R.drawable.default_btn_bg;

    /////免费时间提醒弹窗////
    //按钮背景
    public int freeDialogBtnBackDrawable=R.drawable.default_btn_bg;
    //按钮文字颜色
    public String freeDialogBtnTextColor="#FFFFFF";
    //关闭按钮
    public int freeDialogCloseBtnImage=R.mipmap.business_free_num_img_close;
    //背景颜色
    public String freeDialogBackColor="#FFFFFF";
    //内容颜色
    public String  freeDialogContentTextColor="#333333";

    ///评分弹窗背景///
    public int scoreDialogBackImage=R.mipmap.business_score_dialog_top_bg;
}
