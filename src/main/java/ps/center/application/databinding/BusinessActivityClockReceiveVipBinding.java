/*
 * Binds the business_activity_clock_receive_vip layout to ten typed child views under a root
 * RelativeLayout. The inflate overloads inflate the layout detached, optionally attach it, and
 * delegate to bind. bind resolves every child by ID in a fixed order, from clockBtn through
 * vipType. The first lookup that returns null ends the search, and bind throws a
 * NullPointerException carrying that view's resource name. Every field is therefore non-null once
 * an instance exists through bind.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessActivityClockReceiveVipBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Button clockBtn;

    @NonNull
    public final LinearLayout clockLayout;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ImageView returnBtn;

    @NonNull
    public final TextView targetDay;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final TextView totalDay;

    @NonNull
    public final TextView vipType;

    /**
     * The constructor checks nothing, so code that calls it directly must supply non-null views in
     * the same order bind uses.
     */
    public BusinessActivityClockReceiveVipBinding(@NonNull RelativeLayout root, @NonNull Button clockBtn,
            @NonNull LinearLayout clockLayout, @NonNull TextView desc, @NonNull ImageView image,
            @NonNull RecyclerView list, @NonNull ImageView returnBtn, @NonNull TextView targetDay,
            @NonNull ImageView topImage, @NonNull TextView totalDay, @NonNull TextView vipType) {
        this.root = root;
        this.clockBtn = clockBtn;
        this.clockLayout = clockLayout;
        this.desc = desc;
        this.image = image;
        this.list = list;
        this.returnBtn = returnBtn;
        this.targetDay = targetDay;
        this.topImage = topImage;
        this.totalDay = totalDay;
        this.vipType = vipType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BusinessActivityClockReceiveVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessActivityClockReceiveVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which bind later casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.business_activity_clock_receive_vip, parent, false);
        if (attachToParent) {
            // attachToParent true demands a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessActivityClockReceiveVipBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress; the error path below relies on that.
        int id;
        // Any break leaves this labelled block and skips all remaining lookups, so only the first
        // missing view is reported.
        missingId: {
            id = R.id.clockBtn;
            Button clockBtn = rootView.findViewById(id);
            if (clockBtn == null) {
                break missingId;
            }

            id = R.id.clockLayout;
            LinearLayout clockLayout = rootView.findViewById(id);
            if (clockLayout == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.list;
            // The result is assigned to a RecyclerView, so a view with this ID of another class
            // causes a ClassCastException rather than the missing-view error.
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.returnBtn;
            ImageView returnBtn = rootView.findViewById(id);
            if (returnBtn == null) {
                break missingId;
            }

            id = R.id.targetDay;
            TextView targetDay = rootView.findViewById(id);
            if (targetDay == null) {
                break missingId;
            }

            id = R.id.topImage;
            ImageView topImage = rootView.findViewById(id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.totalDay;
            TextView totalDay = rootView.findViewById(id);
            if (totalDay == null) {
                break missingId;
            }

            id = R.id.vipType;
            TextView vipType = rootView.findViewById(id);
            if (vipType == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the root cast assumes the layout's top
            // element is a RelativeLayout.
            return new BusinessActivityClockReceiveVipBinding((RelativeLayout) rootView, clockBtn, clockLayout, desc,
                    image, list, returnBtn, targetDay, topImage, totalDay, vipType);
        }
        // getResourceName turns the numeric ID back into its package:type/name form. For example,
        // if clockBtn through image exist but list does not, id equals R.id.list here and the
        // message names list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
