/*
 * Maps the init config's data for Gson. config carries platform ids, and standard_conf holds one
 * bean per module, each split into comm (is_active, conf_name) and func (the module's switches and
 * texts). Gson fills fields by name, so a renamed field or a key missing from the answer just
 * stays null; CheckParameter can list such nulls.
 */
package ps.center.business.bean.config;

import java.util.List;

/**
 * The app's init config from the centre server ({@code ConfigUrls.getConfig}). Every switch is a
 * String compared with "0"/"1".
 */
public class AppConfig {

    /**
     * Only csjplatform.csj_appid is mapped under config; Gson drops the other keys there.
     */
    public ConfigBean config;
    /**
     * Keys the server sends without a matching field are ignored, which lets BusHttp parse the
     * same data into AdConfig and ClockConfig as well.
     */
    public StandardConfBean standard_conf;

    /**
     * Nested classes are static, so Gson can build them without an AppConfig instance.
     */
    public static class ConfigBean {
        public CsjplatformBean csjplatform;

        public static class CsjplatformBean {
            public String csj_appid;
        }
    }

    /**
     * The comm part every module has.
     */
    public static class CommBean {
        /**
         * BaseWelcomeActivity.showGuide compares this with "1" to decide whether the guide module
         * is on.
         */
        public String is_active;
        public String conf_name;
    }

    /**
     * Every module is optional. A module absent from the answer leaves its field null, and readers
     * such as showGuide test for that.
     */
    public static class StandardConfBean {
        public AdSwitchBean ad_switch;
        public AgreementContentBean agreement_content;
        public ComplaintControlBean complaint_control;
        public CustomerServiceBean customer_service;
        public FreeControlBean free_control;
        public GuidePageBean guide_page;
        public LoginModeBean login_mode;
        public PayPageBean pay_page;
        public PremissionListBean premission_list;
        public RatingPopBean rating_pop;
        public ShareControlBean share_control;
        public UninstallRetainBean uninstall_retain;
        public UpdatedBean updated;

        public static class AdSwitchBean {
            public CommBean comm;
            public FuncBean func;

            public static class FuncBean {
                public String ad_module_sw;
                public String kaiping;
                public String pay_kaiping_sw;
            }
        }

        public static class AgreementContentBean {
            public CommBean comm;
            public FuncBean func;

            public static class FuncBean {
                public String user_agreement;
                public String privacy_policy;
                public String pay_agreement;
                public String auto_renew;
            }
        }

        public static class ComplaintControlBean {
            public CommBean comm;
            public FuncBean func;

            public static class FuncBean {
                public String authentication_sw;
                public String compain_sw;
                public String compain_url;
                public String compain_icon;
                public String tip_off;
            }
        }

        public static class CustomerServiceBean {
            public CommBean comm;
            public FuncBean func;

            public static class FuncBean {
                public String is_vip;
                public String online_sw;
                public String pop_sw;
                public String customer_serv;
                public String online_service_info;
            }
        }

        public static class FreeControlBean {
            public CommBean comm;
            public FuncBean func;

            /**
             * Counts and durations arrive as Strings, and whoever reads them must parse them.
             */
            public static class FuncBean {
                public String free_time_sw;
                //免费时长（分钟）
                public String free_time;
                public String free_num_sw;
                //免费次数
                public String free_num;
                public String free_zdtry_sw;
            }
        }

        public static class GuidePageBean {
            public CommBean comm;
            public FuncBean func;

            public static class FuncBean {
                /**
                 * A null or empty list makes the launch skip the guide page, even when the module
                 * is active.
                 */
                public List<GuideWithTypeBean> guide_with_type;

                public static class GuideWithTypeBean {
                    public String type;
                    public String data;
                }
            }
        }

        public static class LoginModeBean {
            public CommBean comm;
            public FuncBean func;

            public static class FuncBean {
                public String is_check;
            }
        }

        /**
         * return_delay_time is a String like the other values; code reading it must convert it and
         * handle null.
         */
        public static class PayPageBean {
            public CommBean comm;
            public FuncBean func;

            public static class FuncBean {
                public String backpay_sw;
                public String popup_pic;
                public String pay_pop_up;
                public String pay_pop_up_txt;
                public String return_delay_time;
            }
        }

        /**
         * PremissionListBean keeps the server's spelling of premission_list; renaming the field
         * would break the mapping.
         */
        public static class PremissionListBean {
            public CommBean comm;
            public FuncBean func;

            public static class FuncBean {
                public String prtsc_sw;
            }
        }

        public static class RatingPopBean {
            public CommBean comm;
            public FuncBean func;

            public static class FuncBean {
                public String score_sw;
                public String is_vip;
                public String update_cond1;
            }
        }

        public static class ShareControlBean {
            public CommBean comm;
            public FuncBean func;

            public static class FuncBean {
                public String share_sw;
                public String is_vip;
                public String share_id;
            }
        }

        public static class UninstallRetainBean {
            public CommBean comm;
            public FuncBean func;

            public static class FuncBean {
                public String exit_retention_popup_sw;
                /**
                 * Gson creates this list only when the key is present and not null.
                 */
                public List<PopIconListArrBean> pop_icon_list_arr;

                public static class PopIconListArrBean {
                    public String path;
                    public String link;
                    public String launch_page;
                    public String name;
                    public String icon;
                }
            }
        }

        public static class UpdatedBean {
            public CommBean comm;
            public FuncBean func;

            public static class FuncBean {
                public String is_vip;
                public String forced;
                public String app_link;
                public String content;
            }
        }
    }
}
