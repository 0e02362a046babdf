/*
 * Describes a clickable picture shown in a view, with its image URL, title, id and note
 * replacement rule, plus where a tap leads. The int constants match the codes listed for viewType
 * and jumpType, and the string constants match those for jumpValue. The class only stores values
 * and does no checking.
 */
package talmero.baobaowd.data;

import java.util.List;

public class ViewPicture {
    public static final int VIEWTYPE_MAIN = 2; // 首页
    public static final int VIEWTYPE_FOUND = 3; // 发现

    /**
     * These are Strings, so compare them with jumpValue using equals, not ==.
     */
    public static final String JUMPVALUE_ASK = "1"; // 询问
    public static final String JUMPVALUE_ARTICLE = "2"; // 知识

    public static final int JUMETYPE_BOARD = 1; // 板块
    public static final int JUMETYPE_APPINSIDE = 2; // app内部
    public static final int JUMETYPE_WEBINSIDE = 3; // app内嵌h5
    public static final int JUMETYPE_WEBOUTSIDE = 4; // app外部
    public static final int JUMETYPE_QUESTIONDETAIL = 5; // 询问详细
    public static final int JUMETYPE_TOPICDETAIL = 6; // 知识详细
    /**
     * The value 7 lies outside both the view type codes defined here (2, 3) and the jump type
     * codes (1 to 6).
     */
    public static final int VIEWTYPE_SIGNIN = 7; // 签到

    private Integer viewType; // 类型 2：首页 3：发现
    private Integer jumpType; // 1：板块 2：app内部 3：app内嵌h5 4：app外部网址
    private String jumpValue; // 1：ask（询问） 2：article（知识）
    private String imgUrl; // 图片地址
    private Long seqId;// 唯一标识
    private String title; // 标题
    private String noteReplaceRule; // 备注替换规则
    /**
     * The constructor does not set this, so it stays null until setAttachmentList is called.
     */
    private List<Attachment> attachmentList;

    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getJumpType() {
        return jumpType;
    }

    public String getJumpValue() {
        return jumpValue;
    }

    public String getNoteReplaceRule() {
        return noteReplaceRule;
    }

    public Long getSeqId() {
        return seqId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getViewType() {
        return viewType;
    }

    public void setAttachmentList(List<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpType(Integer jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }

    public void setNoteReplaceRule(String noteReplaceRule) {
        this.noteReplaceRule = noteReplaceRule;
    }

    public void setSeqId(Long seqId) {
        this.seqId = seqId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewType(Integer viewType) {
        this.viewType = viewType;
    }

    /**
     * This is the only constructor, so each ViewPicture needs all seven values. The parameter
     * order differs from the field order (seqId first, imgUrl last), and a swap among the four
     * adjacent String parameters would still compile.
     */
    public ViewPicture(Long seqId, Integer viewType, Integer jumpType, String jumpValue, String title,
            String noteReplaceRule, String imgUrl) {
        super();
        this.seqId = seqId;
        this.viewType = viewType;
        this.jumpType = jumpType;
        this.jumpValue = jumpValue;
        this.title = title;
        this.noteReplaceRule = noteReplaceRule;
        this.imgUrl = imgUrl;
    }

}
