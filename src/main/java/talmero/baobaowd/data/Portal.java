/*
 * Holds one feed entry with id, type, reference id, title, picture URL, post time and an untyped
 * referenced object. The constructor fills only id, title, picture URL and post time, so
 * portalType, referId and referObj stay null until their setters run.
 */
package talmero.baobaowd.data;

public class Portal
{
    
    private Long seqId;
    
    private Byte portalType;
    
    private String referId;
    
    private String title;
    
    private String picUrl;
    
    private String postTime;
    
    /**
     * Declared as Object, so callers must cast it to whatever type they stored with setReferObj.
     */
    private Object referObj;

    public Portal(Long seqId, String title, String picUrl, String postTime)
    {
        super();
        this.seqId = seqId;
        this.title = title;
        this.picUrl = picUrl;
        this.postTime = postTime;
    }
    
    public String getPicUrl()
    {
        return picUrl;
    }

    /**
     * Returns null for entries built with the constructor until setPortalType is called, so
     * unboxing the result to byte would throw.
     */
    public Byte getPortalType()
    {
        return portalType;
    }

    public String getPostTime()
    {
        return postTime;
    }

    public String getReferId()
    {
        return referId;
    }

    public Object getReferObj()
    {
        return referObj;
    }

    public Long getSeqId()
    {
        return seqId;
    }

    public String getTitle()
    {
        return title;
    }

    public void setPicUrl(String picUrl)
    {
        this.picUrl = picUrl;
    }

    public void setPortalType(Byte portalType)
    {
        this.portalType = portalType;
    }

    public void setPostTime(String postTime)
    {
        this.postTime = postTime;
    }

    public void setReferId(String referId)
    {
        this.referId = referId;
    }

    public void setReferObj(Object referObj)
    {
        this.referObj = referObj;
    }

    public void setSeqId(Long seqId)
    {
        this.seqId = seqId;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
    
    
}
