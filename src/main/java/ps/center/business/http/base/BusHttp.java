/*
 * Every call goes through post, which turns name/value pairs into the request body and splits the
 * answer into success or err. To sits between post and the caller's Result: it parses data into a
 * bean, lets keep store it in BusinessConstant, then forwards success, err and end. The groups
 * Config, Common, Share and Bot only pick a path, a target class and the parameters; only Config's
 * calls store anything.
 */
package ps.center.business.http.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.common.OO3;

import java.lang.reflect.Type;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.ClockConfig;
import ps.center.business.bean.ClockRecvVipResponse;
import ps.center.business.bean.common.ClockRecvVipStatus;
import ps.center.business.bean.common.IdentityAuthentication;
import ps.center.business.bean.config.AdBidding;
import ps.center.business.bean.config.AdConfig;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.business.bean.config.AppConfig;
import ps.center.business.bean.share.ShareBean;
import ps.center.business.route.CommonUrls;
import ps.center.business.route.ConfigUrls;
import ps.center.library.http.base.HttpManager;
import ps.center.library.http.base.HttpObserver;
import ps.center.library.http.base.Result;

/**
 * The business calls to the centre server, in groups: config(), common(), share(), bot().
 * Each posts its parameters as OO3-coded JSON; the answer is {code, msg, data}: code 200 with data
 * gives success(data), anything else err(code, msg); end() follows either, on the main thread.
 */
public class BusHttp {

    /**
     * One Gson serves all parsing. Gson instances are thread-safe, though every callback here runs
     * on the main thread.
     */
    private static final Gson gson = new Gson();
    /**
     * The groups hold no state, so one shared instance of each is enough.
     */
    private static final Config config = new Config();
    private static final Common common = new Common();
    private static final Share share = new Share();
    private static final Bot bot = new Bot();

    public static Config config() {
        return config;
    }

    public static Common common() {
        return common;
    }

    public static Share share() {
        return share;
    }

    public static Bot bot() {
        return bot;
    }

    /**
     * Posts {@code params} (name, value, name, value...) to the path and hands the answer's data
     * on to {@code result}.
     */
    public static void post(String path, Result<JsonElement> result, String... params) {
        JsonObject body = new JsonObject();
        // Pairs are read two at a time, and an odd last name is dropped: ("config_id", "7",
        // "type") sends {"config_id":"7"}. A null value goes into the body as JSON null.
        for (int i = 0; i + 1 < params.length; i += 2) {
            body.addProperty(params[i], params[i + 1]);
        }
        // The body is coded before sending. subscribeOn runs the request on an IO thread, and
        // observeOn brings every callback back to the main thread.
        HttpManager.post(path, OO3.enCode(body.toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(null) {
                    @Override
                    public void success(String text) {
                        JsonObject answer;
                        try {
                            // Text that isn't a JSON object becomes err(-1, ...) rather than an
                            // exception.
                            answer = JsonParser.parseString(text).getAsJsonObject();
                        } catch (Exception e) {
                            result.err(-1, "数据解析异常");
                            return;
                        }
                        // A missing code counts as -1, so an answer without one is always an
                        // error.
                        int code = answer.has("code") ? answer.get("code").getAsInt() : -1;
                        String msg = answer.has("msg") && !answer.get("msg").isJsonNull() ? answer.get("msg").getAsString() : "";
                        JsonElement data = answer.get("data");
                        // code 200 alone isn't success: {"code":200,"msg":"ok","data":null} gives
                        // err(200, "ok").
                        if (code != 200 || data == null || data.isJsonNull()) {
                            result.err(code, msg);
                        } else {
                            result.success(data);
                        }
                    }

                    @Override
                    public void err(int errCode, String msg) {
                        // Transport failures pass through with HttpObserver's own code and
                        // message.
                        result.err(errCode, msg);
                    }

                    @Override
                    public void end() {
                        result.end();
                    }
                });
    }

    /**
     * Parses the data into {@code type}, lets {@link #keep} store it, then calls the caller's
     * result (which may be null).
     */
    public static class To<T> extends Result<JsonElement> {
        private final Type type;
        private final Result<T> result;

        public To(Type type, Result<T> result) {
            this.type = type;
            this.result = result;
        }

        /**
         * Empty by default; subclasses override it to store the parsed bean before the caller
         * hears of it.
         */
        protected void keep(T data) {
        }

        @Override
        public void success(JsonElement data) {
            T t;
            try {
                // A parse failure goes through this.err, so the caller gets err(-1, ...) and keep
                // is skipped.
                t = gson.fromJson(data, type);
            } catch (Exception e) {
                err(-1, "数据解析异常");
                return;
            }
            // keep runs before the caller's success, so BusinessConstant already holds the new
            // value when the caller runs.
            keep(t);
            if (result != null) result.success(t);
        }

        @Override
        public void err(int code, String msg) {
            // With a null result the request only stores its data; err and end are then dropped.
            if (result != null) result.err(code, msg);
        }

        @Override
        public void end() {
            if (result != null) result.end();
        }
    }

    public static class Config {

        /**
         * The init config; it also carries the clock-in and ad switches, kept in BusinessConstant.
         */
        public void getConfig(Result<AppConfig> result) {
            post(ConfigUrls.getConfig, new To<AppConfig>(AppConfig.class, result) {
                @Override
                public void success(JsonElement data) {
                    // The same data is parsed into ClockConfig and AdConfig first. A failure there
                    // is swallowed, leaves the old values in BusinessConstant and doesn't stop the
                    // AppConfig parse below.
                    try {
                        BusinessConstant.clockConfig = gson.fromJson(data, ClockConfig.class);
                        BusinessConstant.adConfig = gson.fromJson(data, AdConfig.class);
                    } catch (Exception ignored) {
                    }
                    // super.success parses AppConfig, calls keep and then the caller, so all three
                    // stores are done before the caller's success.
                    super.success(data);
                }

                @Override
                protected void keep(AppConfig data) {
                    BusinessConstant.config = data;
                }
            });
        }

        /**
         * The app's own part of the init config, parsed into the app's class; code -1 when the
         * answer can't be read as that class.
         */
        public <T> void getAbilityConfig(Class<T> type, Result<T> result) {
            // There is no keep here: the app's own bean isn't stored anywhere, and the caller must
            // hold on to it.
            post(ConfigUrls.getConfig, new To<>(type, result));
        }

        public void getClockConfig(Result<ClockConfig> result) {
            // Uses the same endpoint as getConfig, but only clockConfig is replaced; config and
            // adConfig keep their values.
            post(ConfigUrls.getConfig, new To<ClockConfig>(ClockConfig.class, result) {
                @Override
                protected void keep(ClockConfig data) {
                    BusinessConstant.clockConfig = data;
                }
            });
        }

        public void getAdConfig(Result<AdConfig> result) {
            // Also the getConfig endpoint; only adConfig is replaced.
            post(ConfigUrls.getConfig, new To<AdConfig>(AdConfig.class, result) {
                @Override
                protected void keep(AdConfig data) {
                    BusinessConstant.adConfig = data;
                }
            });
        }

        public void getAdBiddingConfig(Result<AdBidding> result) {
            post(ConfigUrls.getAdBidding, new To<AdBidding>(AdBidding.class, result) {
                @Override
                protected void keep(AdBidding data) {
                    BusinessConstant.adBiddingConfig = data;
                }
            });
        }

        /**
         * @param masterplate the rule template (ad_*_rule_masterplate of the ad config)
         */
        public void getAdShowRuleConfig(String masterplate, Result<AdShowRulesConfig> result) {
            // The template name is the only parameter; each answer replaces adShowRuleConfig,
            // whichever template it came from.
            post(ConfigUrls.getAdShowRule, new To<AdShowRulesConfig>(AdShowRulesConfig.class, result) {
                @Override
                protected void keep(AdShowRulesConfig data) {
                    BusinessConstant.adShowRuleConfig = data;
                }
            }, "masterplate", masterplate);
        }
    }

    /**
     * Nothing is stored: these calls pass their beans straight to the caller.
     */
    public static class Common {

        //补签次数
        public void queryBuNumber(String configId, Result<ClockRecvVipResponse> result) {
            post(CommonUrls.queryBuNumber, new To<>(ClockRecvVipResponse.class, result), "config_id", configId);
        }

        /**
         * @param type "1" 打卡, "2" 补签
         */
        public void creteClockRequest(String configId, String type, Result<ClockRecvVipResponse> result) {
            // type goes as a String, so "1" and "2" must be passed exactly as text.
            post(CommonUrls.createClockRequest, new To<>(ClockRecvVipResponse.class, result), "config_id", configId, "type", type);
        }

        public void getClockRecvVipStatus(String configId, Result<ClockRecvVipStatus> result) {
            post(CommonUrls.queryClockRecvVipStatus, new To<>(ClockRecvVipStatus.class, result), "config_id", configId);
        }

        public void identityAuthentication(String name, String idCard, Result<IdentityAuthentication> result) {
            // The name and id number travel in the coded body, not in the path.
            post(CommonUrls.identityAuthentication, new To<>(IdentityAuthentication.class, result), "name", name, "id_card", idCard);
        }
    }

    public static class Share {

        public void getShareInfo(String type, String shareId, Result<ShareBean> result) {
            // Sends type and share_id; the ShareBean is handed to the caller and not stored.
            post(ConfigUrls.share, new To<>(ShareBean.class, result), "type", type, "share_id", shareId);
        }
    }

    public static class Bot {

        //钉钉机器人通知
        public void dingBotErr(String msg, Result<Object> result) {
            // Parsing into Object accepts data of any shape; a 200 answer with null data still
            // reports err.
            post(ConfigUrls.botSend, new To<>(Object.class, result), "msg", msg);
        }
    }
}
