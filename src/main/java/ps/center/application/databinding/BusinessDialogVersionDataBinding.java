/*
 * Gives typed, non-null references to the twelve child views of the business_dialog_version_data
 * layout under its RelativeLayout root. The inflate methods build the tree and hand its root to
 * bind. bind checks the twelve ids in a fixed order, throws on the first miss and constructs the
 * binding only when every lookup succeeds. Every field is final and set once by the constructor,
 * so one binding always refers to the views of a single inflated tree, which is reached from
 * outside through getRoot.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessDialogVersionDataBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout llAfter;

    @NonNull
    public final LinearLayout llBefore;

    @NonNull
    public final LinearLayout llFinish;

    @NonNull
    public final ProgressBar mProgress;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvCancle;

    @NonNull
    public final TextView tvCancleA;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvKnowBtn;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static BusinessDialogVersionDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not applied until the caller places it
        // in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessDialogVersionDataBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here; attaching in this call would make inflate return
        // parent instead of the layout root.
        @NonNull View root = inflater.inflate(R.layout.business_dialog_version_data, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view bind received, typed as RelativeLayout so callers can use its layout
        // methods without casting.
        return rootView;
    }

    public BusinessDialogVersionDataBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBg, @NonNull LinearLayout llAfter,
            @NonNull LinearLayout llBefore, @NonNull LinearLayout llFinish,
            @NonNull ProgressBar mProgress, @NonNull TextView tvBtn, @NonNull TextView tvCancle,
            @NonNull TextView tvCancleA, @NonNull TextView tvContent, @NonNull TextView tvKnowBtn,
            @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.llAfter = llAfter;
        this.llBefore = llBefore;
        this.llFinish = llFinish;
        this.mProgress = mProgress;
        this.tvBtn = tvBtn;
        this.tvCancle = tvCancle;
        this.tvCancleA = tvCancleA;
        this.tvContent = tvContent;
        this.tvKnowBtn = tvKnowBtn;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static BusinessDialogVersionDataBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Ids are snake_case and fields camelCase, so a failure for ivBg is reported as iv_bg.
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ll_after;
            LinearLayout llAfter = rootView.findViewById(id);
            if (llAfter == null) {
                break missingId;
            }

            id = R.id.ll_before;
            LinearLayout llBefore = rootView.findViewById(id);
            if (llBefore == null) {
                break missingId;
            }

            id = R.id.ll_finish;
            LinearLayout llFinish = rootView.findViewById(id);
            if (llFinish == null) {
                break missingId;
            }

            // Unlike the others, this id keeps the same spelling as its field.
            id = R.id.mProgress;
            ProgressBar mProgress = rootView.findViewById(id);
            if (mProgress == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            TextView tvBtn = rootView.findViewById(id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_cancle;
            TextView tvCancle = rootView.findViewById(id);
            if (tvCancle == null) {
                break missingId;
            }

            // tv_cancle and tv_cancle_a are separate ids checked one after the other; if both are
            // missing, only tv_cancle appears in the message.
            id = R.id.tv_cancle_a;
            TextView tvCancleA = rootView.findViewById(id);
            if (tvCancleA == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_know_btn;
            TextView tvKnowBtn = rootView.findViewById(id);
            if (tvKnowBtn == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Seven TextView arguments sit among these twelve children, so their position is the
            // only link between each field and its id, and any reorder compiles without error.
            return new BusinessDialogVersionDataBinding((RelativeLayout) rootView, ivBg, llAfter,
                    llBefore, llFinish, mProgress, tvBtn, tvCancle, tvCancleA, tvContent, tvKnowBtn,
                    tvProgress, tvTitle);
        }
        // id holds whichever of the twelve lookups first returned null, and getResourceName
        // converts it into the name shown in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
