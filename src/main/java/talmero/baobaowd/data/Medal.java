/*
 * Holds one medal's id, title, description, two Android picture references and an owner id, and
 * turns that owner id into an earned flag. getSmallPic and getBigPic are aliases for androidPic_0
 * and androidPic_1. setIsHad writes the same uid field that getHadStatus and getIsHad read.
 */
package talmero.baobaowd.data;

public class Medal
{
    private Integer medalId;
    
    private String title;
    
    private String medalDesc;
    
    private String androidPic_0;
    
    private String androidPic_1;
    
    private Long uid;
    
    public Medal(Integer medalId, String title, String medalDesc, String androidPic_0, String androidPic_1, Long uid)
    {
        super();
        this.medalId = medalId;
        this.title = title;
        this.medalDesc = medalDesc;
        this.androidPic_0 = androidPic_0;
        this.androidPic_1 = androidPic_1;
        this.uid = uid;
    }

    public String getAndroidPic_0()
    {
        return androidPic_0;
    }
    
    public String getAndroidPic_1()
    {
        return androidPic_1;
    }
    
    public String getBigPic()
    {
        return androidPic_1;
    }
    
    /**
     * Null and 0 both count as not earned, so a uid of 12345 gives 1 while a uid that was never
     * set gives 0.
     */
    public byte getHadStatus()
    {
        // 0：未达标 1：已达标
        if (uid == null || uid == 0)
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }

    /**
     * A null uid is replaced by 0L and stored, so later reads, including getHadStatus, see 0
     * rather than null.
     */
    public Long getIsHad()
    {
        if (uid == null)
        {
            uid = 0L;
        }
        return uid;
    }

    public String getMedalDesc()
    {
        return medalDesc;
    }

    public Integer getMedalId()
    {
        return medalId;
    }

    public String getSmallPic()
    {
        return androidPic_0;
    }

    public String getTitle()
    {
        return title;
    }

    public void setAndroidPic_0(String androidPic_0)
    {
        this.androidPic_0 = androidPic_0;
    }

    public void setAndroidPic_1(String androidPic_1)
    {
        this.androidPic_1 = androidPic_1;
    }

    public void setIsHad(Long uid)
    {
        this.uid = uid;
    }

    public void setMedalDesc(String medalDesc)
    {
        this.medalDesc = medalDesc;
    }

    public void setMedalId(Integer medalId)
    {
        this.medalId = medalId;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
    
}
