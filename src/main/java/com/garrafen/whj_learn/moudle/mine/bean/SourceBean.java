/*
 * Carries a flat set of string, int and long fields, and implements Parcelable so instances can be
 * packed into an Android Parcel and rebuilt from one. writeToParcel flattens every field in a
 * fixed order, and the protected Parcel constructor reads them back in that same order and with
 * the same types. CREATOR is the static entry point that Android's Parcelable mechanism uses to
 * call that constructor when unpacking. Apart from this round trip, the class is plain getters and
 * setters with no validation.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SourceBean implements Parcelable {

    private String appUrl;
    private String bluk;
    private int browse_num;
    private String create_id;
    private String create_name;
    private long create_time;
    private String downName;
    private String downUrl;
    private int down_num;
    private String filetype;
    private String id;
    private int is_release;
    private String menu_status;
    private long modify_time;
    private String organizers;
    private String organizersName;
    private String professid;
    private long release_time;
    private String remarks;
    private String resource_domain_keyname;
    private String resource_domain_name;
    private String url;

    /**
     * Must be declared explicitly because adding the Parcel constructor removes the implicit
     * no-argument one, and code that builds an empty bean still needs it.
     */
    public SourceBean() {
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getBluk() {
        return bluk;
    }

    public void setBluk(String bluk) {
        this.bluk = bluk;
    }

    public int getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(int browse_num) {
        this.browse_num = browse_num;
    }

    public String getCreate_id() {
        return create_id;
    }

    public void setCreate_id(String create_id) {
        this.create_id = create_id;
    }

    public String getCreate_name() {
        return create_name;
    }

    public void setCreate_name(String create_name) {
        this.create_name = create_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getDownName() {
        return downName;
    }

    public void setDownName(String downName) {
        this.downName = downName;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public int getDown_num() {
        return down_num;
    }

    public void setDown_num(int down_num) {
        this.down_num = down_num;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_release() {
        return is_release;
    }

    public void setIs_release(int is_release) {
        this.is_release = is_release;
    }

    public String getMenu_status() {
        return menu_status;
    }

    public void setMenu_status(String menu_status) {
        this.menu_status = menu_status;
    }

    public long getModify_time() {
        return modify_time;
    }

    public void setModify_time(long modify_time) {
        this.modify_time = modify_time;
    }

    public String getOrganizers() {
        return organizers;
    }

    public void setOrganizers(String organizers) {
        this.organizers = organizers;
    }

    public String getOrganizersName() {
        return organizersName;
    }

    public void setOrganizersName(String organizersName) {
        this.organizersName = organizersName;
    }

    public String getProfessid() {
        return professid;
    }

    public void setProfessid(String professid) {
        this.professid = professid;
    }

    public long getRelease_time() {
        return release_time;
    }

    public void setRelease_time(long release_time) {
        this.release_time = release_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getResource_domain_keyname() {
        return resource_domain_keyname;
    }

    public void setResource_domain_keyname(String resource_domain_keyname) {
        this.resource_domain_keyname = resource_domain_keyname;
    }

    public String getResource_domain_name() {
        return resource_domain_name;
    }

    public void setResource_domain_name(String resource_domain_name) {
        this.resource_domain_name = resource_domain_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is an invariant shared with the Parcel constructor. Each write must be
        // matched by a read of the same type at the same position. For example, adding a writeInt
        // after browse_num without a matching readInt would make create_id read from the int's
        // slot and shift every later field.
        dest.writeString(this.appUrl);
        dest.writeString(this.bluk);
        // Primitive fields are written directly, so an unset count of 0 round-trips as 0.
        dest.writeInt(this.browse_num);
        dest.writeString(this.create_id);
        dest.writeString(this.create_name);
        // The three timestamps are longs, so they must be read back with readLong, not readInt.
        dest.writeLong(this.create_time);
        dest.writeString(this.downName);
        dest.writeString(this.downUrl);
        dest.writeInt(this.down_num);
        dest.writeString(this.filetype);
        dest.writeString(this.id);
        dest.writeInt(this.is_release);
        dest.writeString(this.menu_status);
        dest.writeLong(this.modify_time);
        dest.writeString(this.organizers);
        dest.writeString(this.organizersName);
        dest.writeString(this.professid);
        dest.writeLong(this.release_time);
        dest.writeString(this.remarks);
        dest.writeString(this.resource_domain_keyname);
        dest.writeString(this.resource_domain_name);
        // url is written last and must stay the last read in the constructor.
        dest.writeString(this.url);
    }

    /**
     * Protected so that beans rebuilt from a Parcel are created through CREATOR or by subclasses,
     * rather than by arbitrary callers handing in a Parcel at an unknown position.
     */
    protected SourceBean(Parcel in) {
        // Reads consume the Parcel sequentially from its current position, which is why this order
        // must mirror writeToParcel exactly.
        this.appUrl = in.readString();
        this.bluk = in.readString();
        this.browse_num = in.readInt();
        this.create_id = in.readString();
        this.create_name = in.readString();
        this.create_time = in.readLong();
        this.downName = in.readString();
        this.downUrl = in.readString();
        this.down_num = in.readInt();
        this.filetype = in.readString();
        this.id = in.readString();
        this.is_release = in.readInt();
        this.menu_status = in.readString();
        this.modify_time = in.readLong();
        this.organizers = in.readString();
        this.organizersName = in.readString();
        this.professid = in.readString();
        this.release_time = in.readLong();
        this.remarks = in.readString();
        this.resource_domain_keyname = in.readString();
        this.resource_domain_name = in.readString();
        this.url = in.readString();
    }

    /**
     * The Parcelable contract requires a public static final field named CREATOR, which Android
     * looks up to rebuild instances.
     */
    public static final Parcelable.Creator<SourceBean> CREATOR = new Parcelable.Creator<SourceBean>() {
        @Override
        public SourceBean createFromParcel(Parcel source) {
            return new SourceBean(source);
        }

        @Override
        public SourceBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; it does not create
            // any beans.
            return new SourceBean[size];
        }
    };
}
