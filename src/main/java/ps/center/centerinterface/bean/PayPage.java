/*
 * The paywall content from getPayPage: a list of groups, each holding price cards as text fields.
 * Groups and cards are Parcelable so they can travel in an Intent or Bundle. Each writeToParcel
 * writes fields in exactly the order its Parcel constructor reads them back.
 */
package ps.center.centerinterface.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The paywall's content: groups of price cards.
 */
public class PayPage {

    public List<GroupsBean> groups;

    public static class GroupsBean implements Parcelable {
        public String group_id;
        public String title;
        public List<PriceInfoBean> price_info;

        public GroupsBean() {
        }

        /**
         * Reads in the same order that writeToParcel writes; adding or moving a field means
         * changing both places the same way.
         */
        protected GroupsBean(Parcel in) {
            group_id = in.readString();
            title = in.readString();
            // Pairs with writeTypedList; a null list is written as -1 and read back as null, not
            // as an empty list.
            price_info = in.createTypedArrayList(PriceInfoBean.CREATOR);
        }

        /**
         * The static CREATOR that Parcelable requires; Android uses it to rebuild groups, for
         * example through createTypedArrayList.
         */
        public static final Creator<GroupsBean> CREATOR = new Creator<GroupsBean>() {
            @Override
            public GroupsBean createFromParcel(Parcel in) {
                return new GroupsBean(in);
            }

            @Override
            public GroupsBean[] newArray(int size) {
                return new GroupsBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(group_id);
            dest.writeString(title);
            dest.writeTypedList(price_info);
        }

        public static class PriceInfoBean implements Parcelable {
            //价格卡id，下单时传
            public String id;
            public String button;
            public String top_label;
            public String free_day;
            public String type_name;
            public String spare_label;
            public String price;
            public String bottom_label;
            public String dingyueshuoming;

            public PriceInfoBean() {
            }

            /**
             * Nine strings, read in the same order that writeToParcel writes them below; any
             * change must keep the two in step.
             */
            protected PriceInfoBean(Parcel in) {
                id = in.readString();
                button = in.readString();
                top_label = in.readString();
                free_day = in.readString();
                type_name = in.readString();
                spare_label = in.readString();
                price = in.readString();
                bottom_label = in.readString();
                dingyueshuoming = in.readString();
            }

            /**
             * Used by GroupsBean to rebuild its price_info list from a Parcel.
             */
            public static final Creator<PriceInfoBean> CREATOR = new Creator<PriceInfoBean>() {
                @Override
                public PriceInfoBean createFromParcel(Parcel in) {
                    return new PriceInfoBean(in);
                }

                @Override
                public PriceInfoBean[] newArray(int size) {
                    return new PriceInfoBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Any null string round-trips as null through writeString/readString.
                dest.writeString(id);
                dest.writeString(button);
                dest.writeString(top_label);
                dest.writeString(free_day);
                dest.writeString(type_name);
                dest.writeString(spare_label);
                dest.writeString(price);
                dest.writeString(bottom_label);
                dest.writeString(dingyueshuoming);
            }
        }
    }
}
