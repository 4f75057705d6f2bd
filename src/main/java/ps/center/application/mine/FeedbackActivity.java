/*
 * The user picks a feedback type from a seven-item dialog, writes the content and may give a phone
 * number. Submit then posts these fields to feedbackUrl. The chosen type is kept in the type field
 * between the dialog callback and submit. The static send method is also the posting path for
 * ComplaintActivity: it disables the submit button during the request, closes the page on success
 * and enables the button again on failure.
 */
package ps.center.application.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;

import ps.center.application.databinding.BusinessActivityFeedbackBinding;
import ps.center.application.databinding.BusinessDialogFeedbackTypeBinding;
import ps.center.business.http.base.BusHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.ToastUtils;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;
import ps.center.views.dialog.BaseDialogVB2;

/**
 * 问题反馈: the user picks a type in the feedback-type dialog, describes the problem and may leave
 * a phone number; submit sends it to the centre server.
 */
public class FeedbackActivity extends BaseActivityVB<BusinessActivityFeedbackBinding> {

    /** Centre server path that takes feedback and complaints. */
    public static final String feedbackUrl = "/api/common/feedback";

    /**
     * Empty until the dialog reports a choice. submit refuses to post while it is still empty.
     */
    public String type = "";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    @Override
    public BusinessActivityFeedbackBinding getLayout() {
        return BusinessActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        binding.title.setText("问题反馈");
    }

    @Override
    public void setListener() {
        binding.returnBtnV.setOnClickListener(v -> finish());
        // A new dialog is built on each tap. Its callback receives the tapped item's text as an
        // Object, which is cast back to String here.
        binding.messageType.setOnClickListener(v -> new FeedbackTypeDialog(this, selectedType -> {
            type = (String) selectedType;
            binding.feedbackType.setText(type);
        }).show());
        binding.submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = binding.editV.getText().toString().trim();
        // The type is checked before the content, so when both are missing the user is first asked
        // to pick a type.
        if (type.isEmpty()) {
            ToastUtils.show(this, "请选择反馈类型");
            return;
        }
        if (content.isEmpty()) {
            ToastUtils.show(this, "请输入反馈内容");
            return;
        }
        send(this, binding.submit, "type", type, "content", content, "phone", binding.phoneEdit.getText().toString().trim());
    }

    /** Posts the fields; on success thanks the user and closes the page. */
    static void send(Activity activity, TextView submit, String... params) {
        submit.setEnabled(false);
        BusHttp.post(feedbackUrl, new Result<JsonElement>() {
            @Override
            public void success(JsonElement data) {
                ToastUtils.show(activity, "提交成功，感谢您的反馈");
                activity.finish();
            }

            @Override
            public void err(int code, String msg) {
                submit.setEnabled(true);
                ToastUtils.show(activity, "提交失败，请稍后重试");
            }
        }, params);
    }

    /** The seven feedback types; a tap hands the type's text to the callback. */
    public static class FeedbackTypeDialog extends BaseDialogVB2<BusinessDialogFeedbackTypeBinding> {
        /**
         * Receives the text of the tapped item, which becomes the submitted type.
         */
        public Call callback;

        public FeedbackTypeDialog(Context context, Call callback) {
            super(context);
            this.callback = callback;
        }

        @Override
        public BusinessDialogFeedbackTypeBinding getLayout() {
            return BusinessDialogFeedbackTypeBinding.inflate(getLayoutInflater());
        }

        @Override
        public void initData() {
        }

        @Override
        public void setListener() {
            // All seven items share the same handler. It dismisses the dialog first, then passes
            // the item's visible text, so changing an item's text in the layout changes what is
            // sent.
            for (TextView item : new TextView[]{binding.item1, binding.item2, binding.item3, binding.item4, binding.item5, binding.item6, binding.item7}) {
                item.setOnClickListener(v -> {
                    dismiss();
                    callback.call(item.getText().toString());
                });
            }
        }
    }
}
