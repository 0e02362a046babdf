/*
 * Holds one notice's id, text, time string and read flag, all set through the constructor and
 * changeable through setters.
 */
package talmero.baobaowd.data;

public class NewestToast
{
    
    private int toastId;
    
    private String toastContent;
    
    private String toastTime;
    
    /**
     * The 0 initializer is always replaced, because the only constructor assigns the passed
     * isRead; it matters only as the declared default.
     */
    private byte isRead = 0;
    
    public NewestToast(int toastId, String toastContent, String toastTime, byte isRead)
    {
        super();
        this.toastId = toastId;
        this.toastContent = toastContent;
        this.toastTime = toastTime;
        this.isRead = isRead;
    }

    /**
     * Returned as the raw byte with no mapping, so any value the caller stored comes back
     * unchanged.
     */
    public byte getIsRead()
    {
        return isRead;
    }

    public String getToastContent()
    {
        return toastContent;
    }

    public int getToastId()
    {
        return toastId;
    }

    public String getToastTime()
    {
        return toastTime;
    }

    public void setIsRead(byte isRead)
    {
        this.isRead = isRead;
    }

    public void setToastContent(String toastContent)
    {
        this.toastContent = toastContent;
    }

    public void setToastId(int toastId)
    {
        this.toastId = toastId;
    }

    public void setToastTime(String toastTime)
    {
        this.toastTime = toastTime;
    }
    
}
