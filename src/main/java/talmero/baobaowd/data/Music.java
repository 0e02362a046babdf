/*
 * Carries one track's identifiers, text metadata, remote URLs, download and playback state and a
 * local file path, and can be stored with Java serialization. The album cover bitmap is kept out
 * of that serialized form, so it must be set again after the object is restored. progress is not a
 * constructor argument and starts at 0.
 */
package talmero.baobaowd.data;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Music implements Serializable
{
    private Long seqId;
    
    private String musicId;
    
    private String title;
    
    private String author;
    
    private String songTime;
    
    private String musicUrl;
    
    private String fileUrl;
    
    private String imgUrl;
    
    /**
     * Plain int with no range check here; the static values below are 0, 1 and 2.
     */
    private int downloadStatus;
    
    private byte playFinish;
    
    private int progress;
    
    /**
     * Starts as an empty string, but the constructor overwrites it with whatever is passed,
     * including null; getPath returns this same field.
     */
    public String localFilePath = "";

    /** 专辑封面，只在播放时使用，不序列化 */
    private transient Bitmap albumImgBmp;
    
    /**
     * Status values 0, 1 and 2 are shared across all instances. Nothing in this class ties them to
     * downloadStatus, so callers compare against them themselves.
     */
    public static int normal = 0;

    public static int downloading = 1;

    public static int downloadSuccess = 2;
    
    public Music(Long seqId, String musicId, String title, String author, String songTime, String musicUrl,
            String fileUrl, String imgUrl, int downloadStatus, byte playFinish, String localFilePath)
    {
        super();
        this.seqId = seqId;
        this.musicId = musicId;
        this.title = title;
        this.author = author;
        this.songTime = songTime;
        this.musicUrl = musicUrl;
        this.fileUrl = fileUrl;
        this.imgUrl = imgUrl;
        this.downloadStatus = downloadStatus;
        this.playFinish = playFinish;
        this.localFilePath = localFilePath;
    }

    public String getAuthor()
    {
        return author;
    }

    public int getDownloadStatus()
    {
        return downloadStatus;
    }

    public String getFileUrl()
    {
        return fileUrl;
    }

    public String getImgUrl()
    {
        return imgUrl;
    }

    public String getMusicId()
    {
        return musicId;
    }

    public String getMusicUrl()
    {
        return musicUrl;
    }

    /**
     * The stored byte is widened to int, so callers only ever get back values in the byte range
     * -128 to 127.
     */
    public int getPlayFinish()
    {
        return playFinish;
    }

    public int getProgress()
    {
        return progress;
    }

    public Long getSeqId()
    {
        return seqId;
    }

    public String getSongTime()
    {
        return songTime;
    }

    public String getTitle()
    {
        return title;
    }

    public void setAuthor(String author)
    {
        this.author = author;
    }

    public void setDownloadStatus(int downloadStatus)
    {
        this.downloadStatus = downloadStatus;
    }

    public void setFileUrl(String fileUrl)
    {
        this.fileUrl = fileUrl;
    }

    public void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }

    public void setMusicId(String musicId)
    {
        this.musicId = musicId;
    }

    public void setMusicUrl(String musicUrl)
    {
        this.musicUrl = musicUrl;
    }

    public void setPlayFinish(byte playFinish)
    {
        this.playFinish = playFinish;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }

    public void setSeqId(Long seqId)
    {
        this.seqId = seqId;
    }

    public void setSongTime(String songTime)
    {
        this.songTime = songTime;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
    
    /** 本地文件路径 */
    public String getPath()
    {
        return localFilePath;
    }

    /**
     * Null after deserialization and until setAlbumImgBmp is called, because the field is
     * transient.
     */
    public Bitmap getAlbumImgBmp()
    {
        return albumImgBmp;
    }

    public void setAlbumImgBmp(Bitmap albumImgBmp)
    {
        this.albumImgBmp = albumImgBmp;
    }

}
