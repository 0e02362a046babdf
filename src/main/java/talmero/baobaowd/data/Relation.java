/*
 * Links a relation id either to a subject and topic or to an album and music track. The
 * three-argument constructor fills the subject-and-topic form, and setAlbumMusicRelation fills the
 * album-and-music form; neither clears the other form's fields.
 */
package talmero.baobaowd.data;

public class Relation
{
    
    private String albumId;
    
    private String musicId;
    
    private String relationId;
    
    private String subjectId;
    
    private String topicId;
    
    public Relation()
    {
        super();
    }

    public Relation(String relationId, String subjectId, String topicId)
    {
        super();
        this.relationId = relationId;
        this.subjectId = subjectId;
        this.topicId = topicId;
    }

    public String getAlbumId()
    {
        return albumId;
    }
    
    public String getMusicId()
    {
        return musicId;
    }
    
    public String getRelationId()
    {
        return relationId;
    }
    
    public String getSubjectId()
    {
        return subjectId;
    }
    
    public String getTopicId()
    {
        return topicId;
    }
    
    public void setAlbumId(String albumId)
    {
        this.albumId = albumId;
    }

    /**
     * Overwrites relationId along with albumId and musicId, while subjectId and topicId keep what
     * they held. A Relation built with the three-argument constructor and then passed here
     * therefore carries all five ids.
     */
    public void setAlbumMusicRelation(String relationId, String albumId, String musicId)
    {
        this.relationId = relationId;
        this.albumId = albumId;
        this.musicId = musicId;
    }
    
    public void setMusicId(String musicId)
    {
        this.musicId = musicId;
    }
    
    public void setRelationId(String relationId)
    {
        this.relationId = relationId;
    }
    
    public void setSubjectId(String subjectId)
    {
        this.subjectId = subjectId;
    }
    
    public void setTopicId(String topicId)
    {
        this.topicId = topicId;
    }
    
}
