/*
 * Binds a list of SettingBean rows into a RecyclerView with a layout chosen by the caller, which
 * must bind as BusinessItemMineSettingsLayoutBinding. Text, arrow and status styling come from the
 * shared SettingConfig. The row named 实名认证 also shows a status from identityAuthentication. The
 * list is held by reference, so the caller's edits appear after a notify call. Clicks report the
 * row's current position and bean.
 */
package ps.center.application.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ps.center.application.config.SettingConfig;
import ps.center.application.databinding.BusinessItemMineSettingsLayoutBinding;

/**
 * The Mine page's settings list over the caller's own list (the page rebuilds it in place). The
 * 实名认证 row shows whether the identity check passed.
 */
public class SettingListAdapter extends RecyclerView.Adapter<SettingListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int pos, SettingBean item);
    }

    public Context context;
    /**
     * Each row is inflated from this layout and then bound. A layout without the views the binding
     * expects makes bind fail.
     */
    public int layoutRes;
    public SettingConfig settingConfig;
    /**
     * The same list the caller passed in, not a copy, so getItemCount and clicks always see its
     * current contents.
     */
    public List<SettingBean> list;
    public boolean identityAuthentication;
    public OnItemClickListener onItemClickListener;

    public SettingListAdapter(Context context, int layoutRes, SettingConfig settingConfig, List<SettingBean> list) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.settingConfig = settingConfig;
        this.list = list;
    }

    /**
     * Only stores the flag. Rows show the new status after the caller notifies the adapter.
     */
    public void setIdentityAuthentication(boolean identityAuthentication) {
        this.identityAuthentication = identityAuthentication;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new Holder(BusinessItemMineSettingsLayoutBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SettingBean bean = list.get(position);
        holder.item.title.setText(bean.title);
        holder.item.title.setTextColor(Color.parseColor(settingConfig.mineListTextColor));
        // A non-null URL takes precedence and is loaded with Glide; otherwise the icon resource is
        // set.
        if (bean.iconUrl != null) {
            Glide.with(context).load(bean.iconUrl).into(holder.item.icon);
        } else {
            holder.item.icon.setImageResource(bean.icon);
        }
        holder.item.gotoMarkBtn.setImageResource(settingConfig.mineListItemJumpIcon);
        // Matching uses name, not title, so the title shown may differ. Other rows hide the status
        // explicitly because holders are reused: a view last bound to 实名认证 would otherwise keep
        // showing its status.
        if ("实名认证".equals(bean.name)) {
            holder.item.statusText.setVisibility(View.VISIBLE);
            holder.item.statusText.setText(identityAuthentication ? "已认证" : "未认证");
            holder.item.statusText.setTextColor(Color.parseColor(settingConfig.mineListMarkColor));
        } else {
            holder.item.statusText.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time. NO_POSITION, as during a removal, is ignored
            // instead of being used to index the list.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(pos, list.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final BusinessItemMineSettingsLayoutBinding item;

        Holder(BusinessItemMineSettingsLayoutBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
