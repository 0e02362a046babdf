/*
 * Pairs a time string with a picture id byte, and getPicId returns 0 in place of a missing id.
 */
package talmero.baobaowd.data;

public class Mood
{
    
    private String time;
    
    private Byte picId;
    
    public Mood()
    {
        super();
    }

    public Mood(String time, Byte picId)
    {
        super();
        this.time = time;
        this.picId = picId;
    }

    /**
     * The null-to-0 replacement is written back to the field, so the default stays after the first
     * read.
     */
    public Byte getPicId()
    {
        if (picId == null)
            picId = 0;
        return picId;
    }

    public String getTime()
    {
        return time;
    }

    public void setPicId(Byte picId)
    {
        this.picId = picId;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

}
