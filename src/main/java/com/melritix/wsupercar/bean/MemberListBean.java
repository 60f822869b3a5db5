/*
 * Response listing membership items. Each MemberItem implements Parcelable so it can be passed
 * between Android components, writing and reading its seven fields in one fixed order.
 */
package com.melritix.wsupercar.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 会员项
 */
public class MemberListBean extends BaseResultBean {
    public List<MemberItem> data;

    public static class MemberItem implements Parcelable {
        public String id;
        public String title;
        public String discount;
        public String cost;
        public String brief;
        /**
         * bg_id and txt_color are ints, are parcelled as ints, and default to 0 when not set.
         */
        public int bg_id;
        public int txt_color;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor exactly. A new
            // field has to be added at the same position in both, or every later value is read
            // into the wrong field.
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.discount);
            dest.writeString(this.cost);
            dest.writeString(this.brief);
            dest.writeInt(this.bg_id);
            dest.writeInt(this.txt_color);
        }

        public MemberItem() {
        }

        protected MemberItem(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.discount = in.readString();
            this.cost = in.readString();
            this.brief = in.readString();
            this.bg_id = in.readInt();
            this.txt_color = in.readInt();
        }

        /**
         * The platform uses this to rebuild items from a Parcel and to allocate typed arrays of
         * them.
         */
        public static final Creator<MemberItem> CREATOR = new Creator<MemberItem>() {
            @Override
            public MemberItem createFromParcel(Parcel source) {
                return new MemberItem(source);
            }

            @Override
            public MemberItem[] newArray(int size) {
                return new MemberItem[size];
            }
        };
    }
}
