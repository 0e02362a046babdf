/*
 * Holds a count and a ratio as nullable wrappers; both stay null until their setters are called,
 * and the getters return null until then.
 */
package talmero.baobaowd.data;

public class OnlineCount
{
    
    private Integer count;
    
    private Double ratio;

    public Integer getCount()
    {
        return count;
    }

    public Double getRatio()
    {
        return ratio;
    }

    public void setCount(Integer count)
    {
        this.count = count;
    }

    public void setRatio(Double ratio)
    {
        this.ratio = ratio;
    }
    
}
