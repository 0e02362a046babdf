/*
 * Describes one purchased item: its ids and title, coin and amount values, price strings, rebate
 * settings, type flags, a picture URL, and order status as both text and code. Every numeric field
 * starts at 0. Each numeric getter swaps a null left by a setter back to 0 and stores it, so
 * callers can unbox the results without a null check. The static codes name values that
 * orderStatusCode and sendStatus may hold, and their 0 codes match those fields' starting values.
 */
package talmero.baobaowd.data;

public class Order
{
    
    private Long seqId;
    
    private String tbItemId;
    
    //淘宝的PID
    private String taobaoPid;
    
    private String tbItemTitle;
    
    /**
     * Integer wrappers with 0 defaults, so a new Order reads as zero coins and zero amount before
     * anything is set.
     */
    private Integer itemCoins = 0;
    
    private Integer itemAmount = 0;
    
    /**
     * Prices are strings, kept exactly as given with no parsing or formatting here.
     */
    private String itemPrice;
    
    //0 未返利 1 已返利
    private Integer sendStatus = 0;
    
    //返还育币比率
    private Integer ycoinsReturnPer = 0;
    
    //返还育币天数
    private Integer ycoinsReturnDays = 0;
    
    private String itemUpmPrice;
    
    private Short itemType = 0;
    
    //1:淘宝客品 0 非淘宝客品
    private Short isTk = 0;
    
    private String picUrl;
    
    //淘宝的订单状态
    private String orderStatus;
    
    /**
     * Numeric twin of the orderStatus text; the two are set separately and nothing here keeps them
     * in step.
     */
    private Integer orderStatusCode = 0;
    
    /**
     * Equals the starting value of orderStatusCode, so a fresh Order counts as not yet received.
     */
    public static final int ORDERSTATUSCODE_NOTRECEIVE = 0;
    
    //签收
    public static final int ORDERSTATUSCODE_RECEIVE = 2;
    
    /**
     * Equals the starting value of sendStatus, so a fresh Order counts as auditing until
     * setSendStatus(1) is called.
     */
    public static final int SENDSTATUS_AUDITING = 0;
    
    //返利成功
    public static final int SENDSTATUS_REBATESUCCESS = 1;
    
    /**
     * Example: after setIsTk(null), this returns 0 and the field itself holds 0 again. Each
     * numeric getter below follows the same pattern.
     */
    public Short getIsTk()
    {
        if (isTk == null)
            isTk = 0;
        return isTk;
    }

    public Integer getItemAmount()
    {
        if (itemAmount == null)
            itemAmount = 0;
        return itemAmount;
    }
    
    public Integer getItemCoins()
    {
        if (itemCoins == null)
            itemCoins = 0;
        return itemCoins;
    }
    
    public String getItemPrice()
    {
        return itemPrice;
    }

    public Short getItemType()
    {
        if (itemType == null)
            itemType = 0;
        return itemType;
    }
    
    public String getItemUpmPrice()
    {
        return itemUpmPrice;
    }

    public String getOrderStatus()
    {
        return orderStatus;
    }

    public Integer getOrderStatusCode()
    {
        if (orderStatusCode == null)
            orderStatusCode = 0;
        return orderStatusCode;
    }
    
    public String getPicUrl()
    {
        return picUrl;
    }

    public Integer getSendStatus()
    {
        if (sendStatus == null)
            sendStatus = 0;
        return sendStatus;
    }
    
    public Long getSeqId()
    {
        return seqId;
    }
    
    public String getTaobaoPid()
    {
        return taobaoPid;
    }

    public String getTbItemId()
    {
        return tbItemId;
    }

    public String getTbItemTitle()
    {
        return tbItemTitle;
    }

    public Integer getYcoinsReturnDays()
    {
        if (ycoinsReturnDays == null)
            ycoinsReturnDays = 0;
        return ycoinsReturnDays;
    }
    
    public Integer getYcoinsReturnPer()
    {
        if (ycoinsReturnPer == null)
            ycoinsReturnPer = 0;
        return ycoinsReturnPer;
    }
    
    /**
     * Accepts null; the matching getter restores 0 on its next call.
     */
    public void setIsTk(Short isTk)
    {
        this.isTk = isTk;
    }

    public void setItemAmount(Integer itemAmount)
    {
        this.itemAmount = itemAmount;
    }
    
    public void setItemCoins(Integer itemCoins)
    {
        this.itemCoins = itemCoins;
    }
    
    public void setItemPrice(String itemPrice)
    {
        this.itemPrice = itemPrice;
    }

    public void setItemType(Short itemType)
    {
        this.itemType = itemType;
    }

    public void setItemUpmPrice(String itemUpmPrice)
    {
        this.itemUpmPrice = itemUpmPrice;
    }
    
    public void setOrderStatus(String orderStatus)
    {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusCode(Integer orderStatusCode)
    {
        this.orderStatusCode = orderStatusCode;
    }

    public void setPicUrl(String picUrl)
    {
        this.picUrl = picUrl;
    }

    public void setSendStatus(Integer sendStatus)
    {
        this.sendStatus = sendStatus;
    }
    
    public void setSeqId(Long seqId)
    {
        this.seqId = seqId;
    }
    
    public void setTaobaoPid(String taobaoPid)
    {
        this.taobaoPid = taobaoPid;
    }
    
    public void setTbItemId(String tbItemId)
    {
        this.tbItemId = tbItemId;
    }

    public void setTbItemTitle(String tbItemTitle)
    {
        this.tbItemTitle = tbItemTitle;
    }

    public void setYcoinsReturnDays(Integer ycoinsReturnDays)
    {
        this.ycoinsReturnDays = ycoinsReturnDays;
    }
    
    public void setYcoinsReturnPer(Integer ycoinsReturnPer)
    {
        this.ycoinsReturnPer = ycoinsReturnPer;
    }
}
