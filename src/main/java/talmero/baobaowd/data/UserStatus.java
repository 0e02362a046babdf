/*
 * Records one status entry for a user, made of an id, a type, a time string, period and cycle
 * counts and a baby gender byte, and carries it across Android Parcels. writeToParcel writes the
 * six fields in a fixed order, and the Parcel constructor reads them back through readFromParcel
 * in that same order. CREATOR hands construction to UserStatusCreator.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UserStatus implements Parcelable {
    private String userStatusId;// uid_年_月
    private int type = 0;//1:私密  2：方块
    private String time;// 记录时间
    private int period;// 经期
    private int cycle;// 周期
    private byte babyGender;// 婴孩性别

    public UserStatus() {

    }

    /**
     * UserStatusCreator calls this constructor. Every field is read from the Parcel, so the type
     * default of 0 is overwritten.
     */
    public UserStatus(Parcel source) {
        readFromParcel(source);
    }

    public UserStatus(String userStatusId, int type, String time, int period, int cycle, byte babyGender) {
        this.userStatusId = userStatusId;
        this.type = type;
        this.time = time;
        this.period = period;
        this.cycle = cycle;
        this.babyGender = babyGender;
    }

    /**
     * This must read in exactly the order writeToParcel writes (string, int, string, int, int,
     * byte). Any mismatch shifts every value that follows.
     */
    private void readFromParcel(Parcel in) {
        this.userStatusId = in.readString();
        this.type = in.readInt();
        this.time = in.readString();
        this.period = in.readInt();
        this.cycle = in.readInt();
        this.babyGender = in.readByte();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    public byte getBabyGender() {
        return babyGender;
    }

    public int getCycle() {
        return cycle;
    }

    public int getPeriod() {
        return period;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getUserStatusId() {
        return userStatusId;
    }

    public void setBabyGender(byte babyGender) {
        this.babyGender = babyGender;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserStatusId(String userStatusId) {
        this.userStatusId = userStatusId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userStatusId);
        dest.writeInt(this.type);
        dest.writeString(this.time);
        dest.writeInt(this.period);
        dest.writeInt(this.cycle);
        dest.writeByte(this.babyGender);
    }

    /**
     * Android looks up this field by the name CREATOR when unparceling, so it must stay public,
     * static and named this way.
     */
    public static final Creator<UserStatus> CREATOR = new UserStatusCreator();
}
