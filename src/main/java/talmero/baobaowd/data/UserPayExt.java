/*
 * Carries a user's withdrawal payout details: the account, the account name and type, the phone
 * that receives the withdrawal code, and the user id. The getters and setters do no checking, and
 * each field starts null.
 */
package talmero.baobaowd.data;

/**
 * 用户提现信息
 */
public class UserPayExt {
    private String account; // 支付宝账号
    private String cashPhone; // 收取提现码的手机号
    private String accountName; // 支付宝账号名称
    /**
     * This is a boxed Byte, so it may be null, and the -1 noted here is the only value this class
     * names.
     */
    private Byte accountType; // 付款类型 -1 话费
    private Long uid; // 用户id

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    public Byte getAccountType() {
        return accountType;
    }

    public String getCashPhone() {
        return cashPhone;
    }

    public Long getUid() {
        return uid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(Byte accountType) {
        this.accountType = accountType;
    }

    public void setCashPhone(String cashPhone) {
        this.cashPhone = cashPhone;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

}
