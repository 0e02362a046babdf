/*
 * Holds one special's id, title, description, picture fields, sort value, and start, stop and
 * creation dates, all filled through setters. The string setters for title, desc, pic and pictures
 * trim surrounding whitespace and let null through, while the date and number setters store their
 * argument as given.
 */
package talmero.baobaowd.data;

import java.util.Date;

public class Special
{
    
    private Long specialId;
    
    private String title;
    
    private String desc;
    
    private String pic;
    
    private Integer sort;
    
    /**
     * The Date objects are stored and returned by reference, so changing one after setting it also
     * changes what this object holds.
     */
    private Date startTime;
    
    private Date stopTime;
    
    private Date createTime;
    
    private String pictures;
    
    public Date getCreateTime()
    {
        return createTime;
    }
    
    public String getDesc()
    {
        return desc;
    }
    
    public String getPic()
    {
        return pic;
    }
    
    public String getPictures()
    {
        return pictures;
    }
    
    public Integer getSort()
    {
        return sort;
    }
    
    public Long getSpecialId()
    {
        return specialId;
    }
    
    public Date getStartTime()
    {
        return startTime;
    }
    
    public Date getStopTime()
    {
        return stopTime;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }
    
    public void setDesc(String desc)
    {
        // Example: "  Sale  " is stored as "Sale", a value made only of spaces ends up empty, and
        // null stays null.
        this.desc = desc == null ? null : desc.trim();
    }
    
    public void setPic(String pic)
    {
        this.pic = pic == null ? null : pic.trim();
    }
    
    public void setPictures(String pictures)
    {
        this.pictures = pictures == null ? null : pictures.trim();
    }
    
    public void setSort(Integer sort)
    {
        this.sort = sort;
    }
    
    public void setSpecialId(Long specialId)
    {
        this.specialId = specialId;
    }
    
    public void setStartTime(Date startTime)
    {
        this.startTime = startTime;
    }
    
    public void setStopTime(Date stopTime)
    {
        this.stopTime = stopTime;
    }
    
    public void setTitle(String title)
    {
        this.title = title == null ? null : title.trim();
    }
    
}
