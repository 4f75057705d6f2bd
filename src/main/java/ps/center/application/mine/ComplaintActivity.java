/*
 * Collects a complaint target, its content and an optional phone number. It hands them to
 * FeedbackActivity.send with the type fixed to 投诉举报, so complaints and feedback share one endpoint
 * and one way of handling success and failure.
 */
package ps.center.application.mine;

import android.app.Activity;
import android.content.Intent;

import ps.center.application.databinding.BusinessActivityComplaintBinding;
import ps.center.utils.ToastUtils;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

/**
 * 投诉举报: what is reported, the details and an optional phone number, sent to the centre server
 * as feedback of type 投诉举报.
 */
public class ComplaintActivity extends BaseActivityVB<BusinessActivityComplaintBinding> {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ComplaintActivity.class));
    }

    @Override
    public BusinessActivityComplaintBinding getLayout() {
        return BusinessActivityComplaintBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        binding.title.setText("投诉举报");
    }

    @Override
    public void setListener() {
        binding.returnBtnV.setOnClickListener(v -> finish());
        binding.submit.setOnClickListener(v -> {
            String target = binding.editV.getText().toString().trim();
            String content = binding.editV1.getText().toString().trim();
            // Target and content are both required after trimming. The phone may stay empty and is
            // then sent as an empty string.
            if (target.isEmpty() || content.isEmpty()) {
                ToastUtils.show(this, "请填写投诉对象和投诉内容");
                return;
            }
            // The arguments alternate key and value. send disables the submit button until the
            // request fails or the page closes.
            FeedbackActivity.send(this, binding.submit, "type", "投诉举报", "target", target, "content", content,
                    "phone", binding.phoneEdit.getText().toString().trim());
        });
    }
}
