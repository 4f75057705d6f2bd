/*
 * One activity class serves two screens, chosen in getLayout by the index extra. A valid index
 * into ExceptionLogsBean's stored list inflates the details binding; anything else inflates the
 * list binding. initData and setListener then test which binding was inflated, so all three steps
 * must agree on that choice. The list adapter starts a new instance of this activity for each
 * tapped row, passing the row's position as index.
 */
package ps.center.utils.exception;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import ps.center.application.databinding.BusinessExceptionDetailsActivityBinding;
import ps.center.application.databinding.BusinessExceptionEventActivityBinding;
import ps.center.application.databinding.BusinessItemExceptionEventContentLayoutBinding;
import ps.center.application.exception.ExceptionLogsBean;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

/**
 * The crash-log page. Without extra "index": the list of stored crashes (time and first line),
 * and a restart button that starts the app anew; a tap on a crash opens this page with its
 * "index", which shows that crash's whole text.
 */
public class ExceptionLogsActivity extends BaseActivityVB<ViewBinding> {

    /**
     * Intent extra key; a missing extra reads as -1, which selects the list screen.
     */
    public static final String INDEX = "index";

    private List<ExceptionLogsBean.ExceptionInfo> logs;
    private int index;

    @Override
    public ViewBinding getLayout() {
        // BaseActivityVB calls getLayout before initData, so the logs and the index are loaded
        // here for both later steps.
        logs = ExceptionLogsBean.get().logs;
        index = getIntent().getIntExtra(INDEX, -1);
        // An out-of-range index falls back to the list; for example, with 3 logs, index 3 shows
        // the list instead of failing in initData.
        if (index >= 0 && index < logs.size()) {
            return BusinessExceptionDetailsActivityBinding.inflate(getLayoutInflater());
        }
        return BusinessExceptionEventActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        // The index was range-checked in getLayout, so get(index) stays in bounds.
        if (binding instanceof BusinessExceptionDetailsActivityBinding) {
            BusinessExceptionDetailsActivityBinding details = (BusinessExceptionDetailsActivityBinding) binding;
            details.title.setText(logs.get(index).time);
            details.content.setText(logs.get(index).text);
            return;
        }
        BusinessExceptionEventActivityBinding list = (BusinessExceptionEventActivityBinding) binding;
        list.title.setText("崩溃日志");
        list.bugsList.setLayoutManager(new LinearLayoutManager(this));
        list.bugsList.setAdapter(new LogsAdapter(this, logs));
    }

    @Override
    public void setListener() {
        // The details screen has no restart button.
        if (!(binding instanceof BusinessExceptionEventActivityBinding)) return;
        ((BusinessExceptionEventActivityBinding) binding).restart.setOnClickListener(v -> {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                // NEW_TASK with CLEAR_TASK removes the task's existing activities before the
                // launcher activity starts, so the app restarts from its entry screen.
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(launch);
            }
            // This page closes even when the package has no launch intent.
            finish();
        });
    }

    /**
     * Shares the activity's log list and reads rows by position.
     */
    static class LogsAdapter extends RecyclerView.Adapter<LogsAdapter.Holder> {
        private final Context context;
        private final List<ExceptionLogsBean.ExceptionInfo> logs;

        LogsAdapter(Context context, List<ExceptionLogsBean.ExceptionInfo> logs) {
            this.context = context;
            this.logs = logs;
        }

        static class Holder extends RecyclerView.ViewHolder {
            final BusinessItemExceptionEventContentLayoutBinding binding;

            Holder(BusinessItemExceptionEventContentLayoutBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(BusinessItemExceptionEventContentLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ExceptionLogsBean.ExceptionInfo info = logs.get(position);
            String text = info.text == null ? "" : info.text;
            // Only the text up to the first newline is shown: "NullPointerException\n at ..."
            // shows as the time, then NullPointerException.
            int end = text.indexOf('\n');
            holder.binding.bugContent.setText(info.time + "\n" + (end < 0 ? text : text.substring(0, end)));
            // The position is read at click time, not at bind time, so it matches the row's
            // current place.
            holder.binding.getRoot().setOnClickListener(v -> context.startActivity(
                    new Intent(context, ExceptionLogsActivity.class).putExtra(INDEX, holder.getAdapterPosition())));
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }
    }
}
