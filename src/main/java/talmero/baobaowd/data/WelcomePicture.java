/*
 * Describes a welcome-screen picture entry: who it targets (app id, ask version, device, channel,
 * screen size band, an end time), the attachments to show and where a tap leads. No constructor is
 * declared, so the default one leaves every field null, and values arrive only through the
 * setters.
 */
package talmero.baobaowd.data;

import java.util.List;

public class WelcomePicture {
    /**
     * These are ints while jumpValue is a String, so a comparison needs a conversion, for example
     * String.valueOf(JUMEVALUE_QUESTION).equals(jumpValue).
     */
    public static final int JUMEVALUE_QUESTION = 1; // 询问
    public static final int JUMEVALUE_KNOWLEDGE = 2; // 知识
    /**
     * Codes 1 to 6 match those in ViewPicture, but each class keeps its own copy, so a change in
     * one does not reach the other.
     */
    public static final int JUMETYPE_BOARD = 1; // 板块
    public static final int JUMETYPE_APPINSIDE = 2; // app内部
    public static final int JUMETYPE_WEBINSIDE = 3; // app内嵌h5
    public static final int JUMETYPE_WEBOUTSIDE = 4; // app外部
    public static final int JUMETYPE_QUESTIONDETAIL = 5; // 询问详细
    public static final int JUMETYPE_TOPICDETAIL = 6; // 知识详细

    /**
     * This is an Integer here, while ViewPicture uses a Long for its seqId.
     */
    private Integer seqId;
    private String postTime;
    private String askVersion; // 询问版本号
    private String device;
    private String channel; // 渠道
    private Byte screenType; // 屏幕类型（1，4~5寸、2，5~6寸、3，大于6寸）
    /**
     * It is kept as a raw String, and nothing in this class parses or checks it.
     */
    private String endDate;// 视图显示时间 或到几点
    private Integer appId;
    private Integer jumpType; // 1：内部版块 2：app内部 3：app内嵌h5 4：app外部网
    private String jumpValue; // 除去jumpType=4，其他根据不同类型，对应不同id参数
    private List<Attachment> attachmentList;

    public Integer getAppId() {
        return appId;
    }

    public String getAskVersion() {
        return askVersion;
    }

    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public String getChannel() {
        return channel;
    }

    public String getDevice() {
        return device;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getJumpType() {
        return jumpType;
    }

    public String getJumpValue() {
        return jumpValue;
    }

    public String getPostTime() {
        return postTime;
    }

    public Byte getScreenType() {
        return screenType;
    }

    public Integer getSeqId() {
        return seqId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setAskVersion(String askVersion) {
        this.askVersion = askVersion;
    }

    public void setAttachmentList(List<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setJumpType(Integer jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public void setScreenType(Byte screenType) {
        this.screenType = screenType;
    }

    public void setSeqId(Integer seqId) {
        this.seqId = seqId;
    }

}
