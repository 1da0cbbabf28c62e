/*
 * Holds identifiers, text, numeric check flags and two timestamps as a mutable bean with a public
 * getter and setter per field and no other logic; every setter stores its argument unchanged and
 * every getter returns the stored value, so callers own any validation.
 */
package test.dao.dao;

import java.sql.Timestamp;

/**
 * Has only the implicit no-argument constructor, so an instance starts with all long fields at 0
 * and all String and Timestamp fields null until setters fill them.
 */
public class Check2CameraInfo {
    /**
     * 情况类型标签
     */
    private String tagList;
    /**
     * 正常状态
     */
    private long okNormal;
    /**
     * 组织id
     */
    private long orgId;

    /**
     * Returns the tag list as a single raw String; nothing here splits or parses it.
     */
    public String getTagList() {
        return tagList;
    }

    public void setTagList(String tagList) {
        this.tagList = tagList;
    }

    public long getOkNormal() {
        return okNormal;
    }

    public void setOkNormal(long okNormal) {
        this.okNormal = okNormal;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    private long id;
    private String name;
    private String indexCode;
    private String orgName;
    private String belong;
    /**
     * Each ok flag is a primitive long, so an unset flag reads 0 and a missing value cannot be
     * told apart from an explicit 0.
     */
    private long okPush;
    private long okOsd;
    private long okGbt;
    private long okLocation;
    private long okOmoa;
    private long okStatus;
    private long okQuality;
    private long okRecord;
    private long okSafe;
    private long okTag;
    private long okTime;
    private long cmsCascadeId;
    private String networkAddr;
    /**
     * Stored as a plain count with no range check; negative and positive values are both accepted.
     */
    private long timeOffsetSeconds;
    /**
     * Longitude and latitude are kept as text, so no numeric conversion or bounds check happens
     * here; a value like "120.5" is stored exactly as given.
     */
    private String lon;
    private String lat;
    private String osdErrorInfo;
    private String imageUrl;
    /**
     * Both check times start null, and null is the only way to tell a time was never set.
     */
    private Timestamp statusCheckTime;
    private Timestamp osdCheckTime;



    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndexCode() {
        return indexCode;
    }

    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public long getOkPush() {
        return okPush;
    }

    public void setOkPush(long okPush) {
        this.okPush = okPush;
    }

    public long getOkOsd() {
        return okOsd;
    }

    public void setOkOsd(long okOsd) {
        this.okOsd = okOsd;
    }

    public long getOkGbt() {
        return okGbt;
    }

    public void setOkGbt(long okGbt) {
        this.okGbt = okGbt;
    }

    public long getOkLocation() {
        return okLocation;
    }

    public void setOkLocation(long okLocation) {
        this.okLocation = okLocation;
    }

    public long getOkOmoa() {
        return okOmoa;
    }

    public void setOkOmoa(long okOmoa) {
        this.okOmoa = okOmoa;
    }

    public long getOkStatus() {
        return okStatus;
    }

    public void setOkStatus(long okStatus) {
        this.okStatus = okStatus;
    }

    public long getOkQuality() {
        return okQuality;
    }

    public void setOkQuality(long okQuality) {
        this.okQuality = okQuality;
    }

    public long getOkRecord() {
        return okRecord;
    }

    public void setOkRecord(long okRecord) {
        this.okRecord = okRecord;
    }

    public long getOkSafe() {
        return okSafe;
    }

    public void setOkSafe(long okSafe) {
        this.okSafe = okSafe;
    }

    public long getOkTag() {
        return okTag;
    }

    public void setOkTag(long okTag) {
        this.okTag = okTag;
    }

    public long getOkTime() {
        return okTime;
    }

    public void setOkTime(long okTime) {
        this.okTime = okTime;
    }

    /**
     * Zero is both the default and a possible assigned id; the bean does not mark which.
     */
    public long getCmsCascadeId() {
        return cmsCascadeId;
    }

    public void setCmsCascadeId(long cmsCascadeId) {
        this.cmsCascadeId = cmsCascadeId;
    }

    public String getNetworkAddr() {
        return networkAddr;
    }

    public void setNetworkAddr(String networkAddr) {
        this.networkAddr = networkAddr;
    }

    public long getTimeOffsetSeconds() {
        return timeOffsetSeconds;
    }

    public void setTimeOffsetSeconds(long timeOffsetSeconds) {
        this.timeOffsetSeconds = timeOffsetSeconds;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getOsdErrorInfo() {
        return osdErrorInfo;
    }

    public void setOsdErrorInfo(String osdErrorInfo) {
        this.osdErrorInfo = osdErrorInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the stored Timestamp object itself, not a copy, so changing it through setTime also
     * changes this bean's value.
     */
    public Timestamp getStatusCheckTime() {
        return statusCheckTime;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that Timestamp show up
     * here too.
     */
    public void setStatusCheckTime(Timestamp statusCheckTime) {
        this.statusCheckTime = statusCheckTime;
    }

    public Timestamp getOsdCheckTime() {
        return osdCheckTime;
    }

    /**
     * Same reference sharing as setStatusCheckTime applies; null is accepted and clears the time.
     */
    public void setOsdCheckTime(Timestamp osdCheckTime) {
        this.osdCheckTime = osdCheckTime;
    }
}
