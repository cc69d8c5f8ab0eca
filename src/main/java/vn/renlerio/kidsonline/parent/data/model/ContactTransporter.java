/*
 * Carries a contact's name, avatar, relationship, phone and a Type tag so it can be passed between
 * Android components as a Parcelable. The two factories copy the same four fields from a
 * TransporterStudent or a Guardian and tag the result TRANSPORTER or PARENT. The fluent setters
 * return this so they can be chained. The Type travels through the parcel as its int code and is
 * turned back into an enum by Type.valueOf(int).
 */
package vn.renlerio.kidsonline.parent.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import vn.renlerio.kidsonline.parent.data.model.login.Guardian;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;

public class ContactTransporter implements Parcelable {
    private String name;
    private String avatar;
    private String relationship;
    private String phone;
    private Type type;

    /**
     * Read order must match writeToParcel: name, avatar, relationship, phone, type code.
     */
    protected ContactTransporter(Parcel in) {
        name = in.readString();
        avatar = in.readString();
        relationship = in.readString();
        phone = in.readString();
        type = Type.valueOf(in.readInt());
    }

    public ContactTransporter() {
    }

    public static ContactTransporter fromTransporter(TransporterStudent transporterStudent) {
        return new ContactTransporter()
                .setAvatar(transporterStudent.getAvatar())
                .setName(transporterStudent.getName())
                .setPhone(transporterStudent.getPhone())
                .setRelationship(transporterStudent.getRelationship())
                .setType(Type.TRANSPORTER);
    }

    public static ContactTransporter fromGuardian(Guardian guardian) {
        return new ContactTransporter()
                .setAvatar(guardian.getAvatar())
                .setName(guardian.getName())
                .setPhone(guardian.getPhone())
                .setRelationship(guardian.getRelationship())
                .setType(Type.PARENT);
    }

    /**
     * Each constant carries the int code that writeToParcel stores in place of the enum itself.
     */
    public enum Type {
        HEADER(-1), PARENT(1), TRANSPORTER(2);

        private final int type;
        Type(int type) {
            this.type = type;
        }

        /**
         * Overloads the built-in valueOf(String) with a lookup by code, and an unknown code falls
         * back to PARENT. For example, 2 gives TRANSPORTER but 7 gives PARENT.
         */
        public static Type valueOf(int type) {
            for (Type t : Type.values()) {
                if (t.type == type)
                    return t;
            }

            return PARENT;
        }

        public int getType() {
            return type;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(relationship);
        dest.writeString(phone);
        // Goes through getType() so that a null type is written as PARENT's code 1 instead of
        // throwing.
        dest.writeInt(getType().getType());
    }

    /**
     * Rebuilds instances through the Parcel constructor, so any change to the write order must be
     * mirrored there.
     */
    public static final Creator<ContactTransporter> CREATOR = new Creator<ContactTransporter>() {
        @Override
        public ContactTransporter createFromParcel(Parcel in) {
            return new ContactTransporter(in);
        }

        @Override
        public ContactTransporter[] newArray(int size) {
            return new ContactTransporter[size];
        }
    };

    public ContactTransporter setName(String name) {
        this.name = name;
        return this;
    }

    public ContactTransporter setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public ContactTransporter setRelationship(String relationship) {
        this.relationship = relationship;
        return this;
    }

    public ContactTransporter setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public ContactTransporter setType(Type type) {
        this.type = type;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Never returns null, because an unset type reads as PARENT. This keeps writeToParcel and the
     * parcel round trip consistent.
     */
    public Type getType() {
        return this.type == null ? Type.PARENT : this.type;
    }
}
