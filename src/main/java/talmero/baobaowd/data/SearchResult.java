/*
 * Groups a search's type byte, its split words and its list of Question results. All three are
 * null until set, and the lists are stored and returned as the same references passed in.
 */
package talmero.baobaowd.data;

import java.util.List;

public class SearchResult
{
    
    private Byte searchType;
    
    private List<String> spiltWords;
    
    private List<Question> resultList;
    
    public List<Question> getResultList()
    {
        return resultList;
    }
    
    public Byte getSearchType()
    {
        return searchType;
    }
    
    public List<String> getSpiltWords()
    {
        return spiltWords;
    }
    
    public void setResultList(List<Question> resultList)
    {
        this.resultList = resultList;
    }
    
    public void setSearchType(Byte searchType)
    {
        this.searchType = searchType;
    }
    
    public void setSpiltWords(List<String> spiltWords)
    {
        this.spiltWords = spiltWords;
    }
    
}
