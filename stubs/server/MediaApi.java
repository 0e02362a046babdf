// Stands in for the app's own backend (not in the tree): the children's music albums (topics of
// board 11 whose referObj is the album) and the music and media files, served as plain HTTP downloads;
// the pictures and videos the media-upload stand-in stores here are served the same way, a picture
// also at the image service's sized address.
package server;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * At startup, register seeds four albums through addAlbum and binds two handlers: one serves
 * downloads under "media" and one stores an upload's request body under a path the caller chooses.
 * addAlbum takes the album id and every track id from the shared topic sequence counter, so each
 * album and each of its songs uses up one number. It writes each track's bytes into the same media
 * map that the download handler reads. For a sized address, a stored PNG or JPEG is only ever
 * shrunk, never enlarged, and any other or unreadable file comes back unchanged.
 */
public final class MediaApi
{
	/** 儿歌板块 */
	static final long MUSIC_BOARD = 11;

	/** 文件，"media/"下的路径 -> 内容 */
	public static class Data
	{
		public final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
	}

	/** 一个儿歌专辑：referObj即data.Album的JSON；适合的年龄是出生前后的天数dayStart到dayEnd（怀孕为负） */
	public static class MusicTopic extends TopicApi.Topic
	{
		public String referId;
		public Map<String, Object> referObj;
		public transient int dayStart;
		public transient int dayEnd;
	}

	private MediaApi()
	{
	}

	/** 一个小小的MP3文件：几帧静音（MPEG-1 Layer III，128kbps，44.1kHz） */
	public static byte[] mp3(int frames)
	{
		byte[] bytes = new byte[frames * 417];
		for (int i = 0; i < frames; i++)
		{
			bytes[i * 417] = (byte) 0xFF;
			bytes[i * 417 + 1] = (byte) 0xFB;
			bytes[i * 417 + 2] = (byte) 0x90;
			bytes[i * 417 + 3] = (byte) 0x64;
		}
		return bytes;
	}

	/** 加一个适合dayStart到dayEnd天的专辑，曲目的文件放在"media/music/<musicId>.mp3" */
	public static MusicTopic addAlbum(StubServer server, String title, int dayStart, int dayEnd, String... songs)
	{
		Store store = server.store;
		TopicApi.Data data = store.topics;
		MusicTopic topic = new MusicTopic();
		topic.seqId = data.nextSeqId++;
		topic.topicId = "album-" + topic.seqId;
		topic.title = title;
		topic.content = title;
		topic.boardId = MUSIC_BOARD;
		topic.topicType = 1;
		topic.dayStart = dayStart;
		topic.dayEnd = dayEnd;
		TopicApi.author(topic, store.editor);
		topic.referId = topic.topicId;
		topic.postTime = TopicApi.now();
		topic.lastReplyTime = data.time();
		List<Map<String, Object>> musics = new ArrayList<Map<String, Object>>();
		for (String song : songs)
		{
			long seqId = data.nextSeqId++;
			String musicId = "music-" + seqId;
			store.media.files.put("music/" + musicId + ".mp3", mp3(8));
			Map<String, Object> music = new LinkedHashMap<String, Object>();
			music.put("seqId", seqId);
			music.put("musicId", musicId);
			music.put("title", song);
			music.put("author", "宝宝儿歌");
			music.put("songTime", "00:01");
			music.put("fileUrl", server.getPrefix() + "media/music/" + musicId + ".mp3");
			musics.add(music);
		}
		topic.referObj = new LinkedHashMap<String, Object>();
		topic.referObj.put("seqId", topic.seqId);
		topic.referObj.put("albumId", topic.topicId);
		topic.referObj.put("title", title);
		topic.referObj.put("postTime", topic.postTime);
		topic.referObj.put("musicList", musics);
		data.topics.put(topic.topicId, topic);
		return topic;
	}

	/** 图片服务的尺寸后缀（AttachmentHelper.getMiddFileUrl）："<路径>@<宽>w_<高>h_1e" */
	private static final Pattern SIZED = Pattern.compile("(.*)@(\\d+)w_(\\d+)h_1e");

	/** path下的文件；带尺寸后缀的是存着的图片，PNG、JPEG大于框的按短边缩到框（不放大），其他原样 */
	private static byte[] file(Data media, String path)
	{
		Matcher sized = SIZED.matcher(path);
		if (!sized.matches() || !media.files.containsKey(sized.group(1)))
		{
			return media.files.get(path);
		}
		byte[] bytes = media.files.get(sized.group(1));
		String format = sized.group(1).substring(sized.group(1).lastIndexOf('.') + 1).toLowerCase().replace("jpg", "jpeg");
		try
		{
			BufferedImage image = format.matches("png|jpeg") ? ImageIO.read(new ByteArrayInputStream(bytes)) : null;
			double scale = image == null ? 1 : Math.max(Double.parseDouble(sized.group(2)) / image.getWidth(),
					Double.parseDouble(sized.group(3)) / image.getHeight());
			if (scale >= 1)
			{
				return bytes;
			}
			int width = (int) Math.max(1, Math.round(image.getWidth() * scale));
			int height = (int) Math.max(1, Math.round(image.getHeight() * scale));
			BufferedImage scaled = new BufferedImage(width, height, format.equals("png") ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
			Graphics2D graphics = scaled.createGraphics();
			graphics.drawImage(image, 0, 0, width, height, null);
			graphics.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(scaled, format, out);
			return out.toByteArray();
		}
		catch (IOException e)
		{
			return bytes;
		}
	}

	static void register(StubServer server)
	{
		final Store store = server.store;
		// 音乐页的四个年龄段：怀孕、0到1岁、1到3岁、3岁以上
		addAlbum(server, "胎教音乐", -280, -1, "月光", "小夜曲");
		addAlbum(server, "宝宝爱听的儿歌", 0, 360, "小星星", "两只老虎", "世上只有妈妈好");
		addAlbum(server, "学说话儿歌", 361, 980, "拔萝卜", "数鸭子");
		addAlbum(server, "幼儿园儿歌", 981, 1701, "找朋友", "小燕子");

		// 音乐和附件文件：普通的HTTP下载，没有的是404
		server.onFiles("media", path -> file(store.media, path.substring("/media/".length())));

		// 上传（媒体上传服务的存储）：请求体是文件，path是它在"media/"下的路径；结果是文件的地址
		server.on("media/upload.json", req -> {
			String path = req.need("path");
			store.media.files.put(path, req.body);
			StringBuilder url = new StringBuilder(req.base() + "media");
			for (String part : path.split("/"))
			{
				url.append('/').append(java.net.URLEncoder.encode(part, "UTF-8").replace("+", "%20"));
			}
			return url.toString();
		});
	}
}
