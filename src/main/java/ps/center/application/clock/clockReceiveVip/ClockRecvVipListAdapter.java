/*
 * Binds the clock-in day list that ClockReceiveVipActivity fills after each status load. The
 * activity calls setTodayNumber and setListData and then notifyDataSetChanged. Each day row shows
 * its date, a status icon chosen by is_sign, and a three-part progress bar. The bar is coloured by
 * the row's position relative to todayIndex, and its outer parts are hidden on the first and last
 * rows.
 */
package ps.center.application.clock.clockReceiveVip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ps.center.application.R;
import ps.center.business.bean.common.ClockRecvVipStatus;

public class ClockRecvVipListAdapter extends RecyclerView.Adapter<ClockRecvVipViewHolder> {

    public final Context context;
    public List<ClockRecvVipStatus.ListBean> items;
    /**
     * Defaults to 0, so without a matching date the first day is drawn as today.
     */
    public int todayIndex;

    public ClockRecvVipListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ClockRecvVipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.business_item_clock_recv_vip_list, null);
        return new ClockRecvVipViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ClockRecvVipViewHolder holder, int position) {
        if (items == null || items.size() == 0) return;

        ClockRecvVipStatus.ListBean item = items.get(position);
        holder.date.setText(item.date);
        // is_sign "1", "-1" and "0" pick the three status icons. Any other value leaves whatever
        // icon the recycled holder last showed.
        switch (item.is_sign) {
            case "1":
                holder.clockRecvStatusImage.setImageResource(R.mipmap.clock_recv_vip_status_img_1);
                break;
            case "-1":
                holder.clockRecvStatusImage.setImageResource(R.mipmap.clock_recv_vip_status_img_2);
                break;
            case "0":
                holder.clockRecvStatusImage.setImageResource(R.mipmap.clock_recv_vip_status_img_3);
                break;
        }

        // Today fills the left and centre parts with 0xFFFD3665 and greys the right. Earlier days
        // are fully filled and later days fully grey, so the bar reads as progress up to today.
        if (position == todayIndex) {
            holder.progressLeft.setBackgroundColor(0xFFFD3665);
            holder.progressCenter.setBackgroundColor(0xFFFD3665);
            holder.progressRight.setBackgroundColor(0xFFF4F4F4);
        } else if (position < todayIndex) {
            holder.progressLeft.setBackgroundColor(0xFFFD3665);
            holder.progressCenter.setBackgroundColor(0xFFFD3665);
            holder.progressRight.setBackgroundColor(0xFFFD3665);
        } else {
            holder.progressLeft.setBackgroundColor(0xFFF4F4F4);
            holder.progressCenter.setBackgroundColor(0xFFF4F4F4);
            holder.progressRight.setBackgroundColor(0xFFF4F4F4);
        }

        // The first row hides the left connector. The last row hides the right one and returns
        // early, so the code after the branch only runs for rows that are not last. A one-item
        // list is treated as a first row, so its right part stays visible.
        if (position == 0) {
            holder.progressLeft.setVisibility(View.INVISIBLE);
        } else {
            if (position == items.size() - 1) {
                holder.progressLeft.setVisibility(View.VISIBLE);
                holder.progressCenter.setVisibility(View.VISIBLE);
                holder.progressRight.setVisibility(View.INVISIBLE);
                return;
            } else {
                holder.progressLeft.setVisibility(View.VISIBLE);
            }
        }

        holder.progressCenter.setVisibility(View.VISIBLE);
        holder.progressRight.setVisibility(View.VISIBLE);
    }

    public void setListData(List<ClockRecvVipStatus.ListBean> list) {
        items = list;
    }

    public void setTodayNumber(int todayIndex) {
        this.todayIndex = todayIndex;
    }
}
