/*
 * Holds an album's identifiers, time strings, title and description, plus a list of Music entries.
 * The constructor sets every field except musicList, which stays null until setMusicList is
 * called. getMusicList returns the stored list reference itself, so changes through it are shared
 * with this Album.
 */
package talmero.baobaowd.data;

import java.util.List;

public class Album {
	private Long seqId;

	private String albumId;

	/**
	 * Times are kept as plain strings exactly as given; nothing here parses or checks their
	 * format.
	 */
	private String createTime;

	private String postTime;

	private String title;

	private String descText;

	private List<Music> musicList;

	public Album(Long seqId, String albumId, String createTime,
			String postTime, String title, String descText) {
		super();
		this.seqId = seqId;
		this.albumId = albumId;
		this.createTime = createTime;
		this.postTime = postTime;
		this.title = title;
		this.descText = descText;
	}

	public String getAlbumId() {
		return albumId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDescText() {
		return descText;
	}

	public List<Music> getMusicList() {
		return musicList;
	}

	public String getPostTime() {
		return postTime;
	}

	public Long getSeqId() {
		return seqId;
	}

	public String getTitle() {
		return title;
	}

	
	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDescText(String descText) {
		this.descText = descText;
	}

	public void setMusicList(List<Music> musicList) {
		this.musicList = musicList;
	}

	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}

	public void setSeqId(Long seqId) {
		this.seqId = seqId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
