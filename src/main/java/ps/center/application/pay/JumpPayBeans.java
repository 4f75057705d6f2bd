/*
 * Carries four PayPage.GroupsBean groups and four string lists as a Parcelable, so they can travel
 * in an Intent or Bundle. The field constructor stores the given references as they are.
 * writeToParcel and the Parcel constructor write and read the fields in one fixed order: group,
 * group, list, list, group, group, list, list. Any field that is added or reordered must change in
 * both places together. CREATOR is how the Parcel machinery rebuilds an instance.
 */
package ps.center.application.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ps.center.centerinterface.bean.PayPage;

public class JumpPayBeans implements Parcelable {
    public PayPage.GroupsBean firstGroup;
    public PayPage.GroupsBean secondGroup;
    public ArrayList<String> firstList;
    public ArrayList<String> secondList;
    public PayPage.GroupsBean thirdGroup;
    public PayPage.GroupsBean fourthGroup;
    public ArrayList<String> thirdList;
    public ArrayList<String> fourthList;

    /**
     * Stores the arguments by reference; the lists are not copied, so later changes by the caller
     * show through.
     */
    public JumpPayBeans(PayPage.GroupsBean firstGroup,
                        PayPage.GroupsBean secondGroup,
                        ArrayList<String> firstList,
                        ArrayList<String> secondList,
                        PayPage.GroupsBean thirdGroup,
                        PayPage.GroupsBean fourthGroup,
                        ArrayList<String> thirdList,
                        ArrayList<String> fourthList) {
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdGroup = thirdGroup;
        this.fourthGroup = fourthGroup;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
    }

    public JumpPayBeans(Parcel in) {
        // The GroupsBean class loader lets readParcelable find that class; a group written as null
        // reads back as null.
        firstGroup = in.readParcelable(PayPage.GroupsBean.class.getClassLoader());
        secondGroup = in.readParcelable(PayPage.GroupsBean.class.getClassLoader());
        // A list written as null by writeStringList comes back as null here, not as an empty list.
        firstList = in.createStringArrayList();
        secondList = in.createStringArrayList();
        thirdGroup = in.readParcelable(PayPage.GroupsBean.class.getClassLoader());
        fourthGroup = in.readParcelable(PayPage.GroupsBean.class.getClassLoader());
        thirdList = in.createStringArrayList();
        fourthList = in.createStringArrayList();
    }

    /**
     * Used by Parcel and Intent code to rebuild instances and arrays of this type.
     */
    public static final Creator<JumpPayBeans> CREATOR = new Creator<JumpPayBeans>() {
        @Override
        public JumpPayBeans createFromParcel(Parcel in) {
            return new JumpPayBeans(in);
        }

        @Override
        public JumpPayBeans[] newArray(int size) {
            return new JumpPayBeans[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 marks that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay identical to the reads in the Parcel constructor, or the fields
        // come back shifted or fail to read.
        dest.writeParcelable(firstGroup, flags);
        dest.writeParcelable(secondGroup, flags);
        dest.writeStringList(firstList);
        dest.writeStringList(secondList);
        dest.writeParcelable(thirdGroup, flags);
        dest.writeParcelable(fourthGroup, flags);
        dest.writeStringList(thirdList);
        dest.writeStringList(fourthList);
    }
}
