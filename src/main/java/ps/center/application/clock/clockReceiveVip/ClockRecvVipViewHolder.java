/*
 * Caches the five views of one day row in the clock-in list: status icon, date text and the left,
 * centre and right parts of the progress bar. ClockRecvVipListAdapter sets their images, colours
 * and visibility each time it binds a row.
 */
package ps.center.application.clock.clockReceiveVip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import ps.center.application.R;

public class ClockRecvVipViewHolder extends RecyclerView.ViewHolder {

    public ImageView clockRecvStatusImage;
    public View progressLeft;
    public ImageFilterView progressCenter;
    public View progressRight;
    public TextView date;

    public ClockRecvVipViewHolder(@NonNull View itemView) {
        super(itemView);
        clockRecvStatusImage = itemView.findViewById(R.id.clockRecvStatusImage);
        progressLeft = itemView.findViewById(R.id.progressLeft);
        progressCenter = itemView.findViewById(R.id.progressCenter);
        progressRight = itemView.findViewById(R.id.progressRight);
        date = itemView.findViewById(R.id.date);
    }
}
