package ps.center.utils.exception;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ps.center.application.databinding.BusinessExceptionDetailsActivityBinding;
import ps.center.application.databinding.BusinessExceptionEventActivityBinding;
import ps.center.application.databinding.BusinessItemExceptionEventContentLayoutBinding;
import ps.center.application.exception.ExceptionLogsBean;

/**
 * The crash-log page. Without extra "index": the list of stored crashes (time and first line),
 * and a restart button that starts the app anew; a tap on a crash opens this page with its
 * "index", which shows that crash's whole text.
 */
public class ExceptionLogsActivity extends AppCompatActivity {

    public static final String INDEX = "index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ExceptionLogsBean.ExceptionInfo> logs = ExceptionLogsBean.get().logs;
        int index = getIntent().getIntExtra(INDEX, -1);
        if (index >= 0 && index < logs.size()) {
            BusinessExceptionDetailsActivityBinding binding = BusinessExceptionDetailsActivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            binding.title.setText(logs.get(index).time);
            binding.content.setText(logs.get(index).text);
            return;
        }
        BusinessExceptionEventActivityBinding binding = BusinessExceptionEventActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText("崩溃日志");
        binding.bugsList.setLayoutManager(new LinearLayoutManager(this));
        binding.bugsList.setAdapter(new LogsAdapter(this, logs));
        binding.restart.setOnClickListener(v -> {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(launch);
            }
            finish();
        });
    }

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
            int end = text.indexOf('\n');
            holder.binding.bugContent.setText(info.time + "\n" + (end < 0 ? text : text.substring(0, end)));
            holder.binding.getRoot().setOnClickListener(v -> context.startActivity(
                    new Intent(context, ExceptionLogsActivity.class).putExtra(INDEX, holder.getAdapterPosition())));
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }
    }
}
