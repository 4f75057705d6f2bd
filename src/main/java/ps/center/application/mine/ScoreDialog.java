package ps.center.application.mine;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ps.center.application.R;
import ps.center.application.config.ApplicationConfig;
import ps.center.application.databinding.BusinessDialogScoreBinding;
import ps.center.application.databinding.BusinessItemScoreStarBinding;
import ps.center.utils.ToastUtils;
import ps.center.views.dialog.BaseDialogVB2;

/**
 * 欢迎评分: five stars (all lit at first). Submitting 4 or 5 stars opens this app's page in the app
 * store; fewer stars thank the user.
 */
public class ScoreDialog extends BaseDialogVB2<BusinessDialogScoreBinding> {

    /**
     * Ranges from 1 to 5. The default of 5 means submitting without tapping a star goes to the
     * store.
     */
    public int score = 5;

    public ScoreDialog(Context context) {
        super(context);
    }

    @Override
    public BusinessDialogScoreBinding getLayout() {
        return BusinessDialogScoreBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // The header image is a resource id taken from the setting config.
        binding.statusImage.setImageResource(ApplicationConfig.getSettingConfig().scoreDialogBackImage);
        binding.starList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.starList.setAdapter(new StarAdapter());
    }

    @Override
    public void setListener() {
        binding.closeBtn.setOnClickListener(v -> dismiss());
        binding.submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Dismissed before branching, so the dialog closes whichever way the rating goes, even
        // when no store is found.
        dismiss();
        // For example, a score of 4 or 5 opens the store, while 1 to 3 only shows a toast.
        if (score >= 4) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName()));
            // NEW_TASK lets the start work even when the dialog's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.show(getContext(), "未找到应用市场");
            }
        } else {
            ToastUtils.show(getContext(), "感谢您的评价，我们会继续努力");
        }
    }

    private class StarAdapter extends RecyclerView.Adapter<StarHolder> {
        @NonNull
        @Override
        public StarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StarHolder(BusinessItemScoreStarBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StarHolder holder, int position) {
            // Positions 0 through score-1 are lit: with a score of 3, the stars at positions 0, 1
            // and 2 are on and those at 3 and 4 are off.
            holder.item.star.setImageResource(position < score ? R.drawable.business_score_star_on : R.drawable.business_score_star_off);
            holder.itemView.setOnClickListener(v -> {
                // The position is read from the holder at click time, and the full refresh redraws
                // every star, not only the tapped one.
                score = holder.getAdapterPosition() + 1;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // Fixed at five, which bounds score to 1 through 5.
            return 5;
        }
    }

    private static class StarHolder extends RecyclerView.ViewHolder {
        final BusinessItemScoreStarBinding item;

        StarHolder(BusinessItemScoreStarBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
