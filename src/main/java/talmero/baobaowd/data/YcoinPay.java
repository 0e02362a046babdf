/*
 * Holds one withdrawal record: its id, creation time, status, pay type and amount, all stored as
 * given with no checks.
 */
package talmero.baobaowd.data;

/**
 * 用户提现信息
 */
public class YcoinPay {

    /**
     * These are the codes for payStatus. payStatus is a boxed Integer, so compare with equals, or
     * check for null before unboxing, because unboxing null throws.
     */
    public static final int PAYSTAUTS_FAILED = -1; // 失败
    public static final int PAYSTAUTS_AUDIT = 0; // 审核中
    public static final int PAYSTAUTS_SUCCESS = 1; // 成功

    /**
     * These are the codes for payType. Both are negative, so a payType of zero or more matches
     * neither constant.
     */
    public static final int PAYTYPE_GOLD = -2; // 金币
    public static final int PAYTYPE_MONDY = -1; // 金额

    private Long payId; // 用户提现id
    private String createTime; // 时间
    private Integer payStatus; // 提现状态
    private Integer payType; // -1：金额 -2：金币
    private Integer payAmount; // 金额

    public String getCreateTime() {
        return createTime;
    }

    public Integer getPayAmount() {
        return payAmount;
    }

    public Long getPayId() {
        return payId;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPayAmount(Integer payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayId(Long payId) {
        this.payId = payId;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

}
