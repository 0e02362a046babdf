/*
 * Persists forum topics and their related rows into local database tables, reads them back, and
 * decides whether a URL should be auto-linked. Each public method opens its own table helpers and
 * does its work inside a try block that logs any exception through LogFile. Each helper it opened
 * is closed in finally, so no helper outlives the call. The write paths share one sequence per
 * topic: replace its attachments, upsert the posting user and copy its uid onto the topic, then
 * insert or update the topic row while keeping the stored ordering flags. Ordering flags are set
 * by addOrderTopics and cleared by changeOrderTopicsNO, both using the type codes 1, 2 and 3.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.data.Album;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Music;
import talmero.baobaowd.data.Relation;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.AlbumDBHelper;
import talmero.baobaowd.db.AlbumMusicDBHelper;
import talmero.baobaowd.db.AttachmentDBHelper;
import talmero.baobaowd.db.MusicDBHelper;
import talmero.baobaowd.db.SubjectTopicDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.db.TopicDBHelper;
import talmero.baobaowd.db.UserDBHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.help.LogFile;

import java.util.List;
import java.util.UUID;

public class TopicHelper {
	/**
	 * Domain fragments matched as substrings against URLs by the auto-link checks below; all but
	 * YOUYOUURL start with a dot, while YOUYOUURL includes the http scheme and so matches only
	 * URLs containing that full prefix.
	 */
	public static final String BEIBEI = ".beibei.com";
	public static final String YOYOURL = ".parentforum.example";
	public static final String YOUYOUURL = "http://www.qahub.example";
	public static final String TAOBAO = ".taobao.com";
	public static final String JINDONG = ".jd.com";
	public static final String YAMAXUN = ".amazon.cn";
	public static final String SULING = ".suning.com";
	public static final String TMALL = ".tmall.com";
	public static final String YHD = ".yhd.com";
	public static final String GOME = ".gome.com";
	public static final String VIP = ".vip.com";
	public static final String ASKME = ".qahub.example";

	/**
	 * Stores one topic with its attachments and user, without an explicit transaction; a null
	 * topic does nothing and creates no helper.
	 */
	public static void addTopic(Context context, Topic topic) {
		AttachmentDBHelper attachmentDBHelper = null;
		TopicDBHelper topicDBHelper = null;
		UserDBHelper userDBHelper = null;
		try {
			if (topic != null) {
				topicDBHelper = new TopicDBHelper(context,
						TableConstants.TABLE_TOPIC);
				userDBHelper = new UserDBHelper(context,
						TableConstants.TABLE_USER);
				attachmentDBHelper = new AttachmentDBHelper(context,
						TableConstants.TABLE_ATTACHMENT);

				// 添加姐妹贴子附件表
				attachmentDBHelper.deleteByTopicId(topic.getTopicId());
				// This topic's attachment rows were just deleted so the stored set follows the
				// incoming list; each incoming attachment is inserted only if its attachment id is
				// not found, and is stamped with this topic's id, which changes the caller's
				// object.
				List<Attachment> tempAttachmentList = topic.getAttachmentList();
				if (tempAttachmentList != null && tempAttachmentList.size() > 0) {
					for (Attachment attachment : tempAttachmentList) {
						if (!attachmentDBHelper
								.isExist(attachment.getAttId())) {
							attachment.setTopicId(topic.getTopicId());
							attachmentDBHelper.insert(attachment);
						}
					}
				}

				// 发贴用户
				User user = topic.getUser();
				// The user is written first and its uid copied onto the topic, so the topic row
				// saved next carries that uid; with no user the topic keeps whatever uid it
				// already had.
				if (user != null) {
					UserHelper.insertOrUpdateUser(userDBHelper, user);
					topic.setUid(user.getUid());
				}

				// 姐妹贴子表
				insertOrUpdateTopicSelf(context,topicDBHelper, topic);
							
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			// Each helper is closed on its own; one that was never created because of the null
			// check or an early exception is still null and is skipped.
			if (topicDBHelper != null) {
				topicDBHelper.closeDB();
			}
			if (attachmentDBHelper != null) {
				attachmentDBHelper.closeDB();
			}
			if (userDBHelper != null) {
				userDBHelper.closeDB();
			}
		}
	}

	/**
	 * Runs the same per-topic steps as addTopic for a whole list, sharing one set of helpers and
	 * one transaction begun on the topic helper; a null or empty list creates nothing.
	 */
	public static void addTopicList(Context context, List<Topic> topicList) {
		AttachmentDBHelper attachmentDBHelper = null;
		TopicDBHelper topicDBHelper = null;
		UserDBHelper userDBHelper = null;
		try {
			if (topicList != null && topicList.size() > 0) {
				topicDBHelper = new TopicDBHelper(context,
						TableConstants.TABLE_TOPIC);
				attachmentDBHelper = new AttachmentDBHelper(context,
						TableConstants.TABLE_ATTACHMENT);
				userDBHelper = new UserDBHelper(context,
						TableConstants.TABLE_USER);

				// setTransactionSuccessful is reached only if every topic in the loop completes;
				// an exception jumps to catch and skips it, while endTransaction still runs in
				// finally.
				topicDBHelper.beginTransaciton();
				for (Topic topic : topicList) {
					// 添加姐妹贴子附件表
					attachmentDBHelper.deleteByTopicId(topic.getTopicId());
					List<Attachment> tempAttachmentList = topic
							.getAttachmentList();
					if (tempAttachmentList != null
							&& tempAttachmentList.size() > 0) {
						for (Attachment attachment : tempAttachmentList) {
							if (!attachmentDBHelper.isExist(attachment
									.getAttId())) {
								attachment.setTopicId(topic.getTopicId());
								attachmentDBHelper.insert(attachment);
							}
						}
					}

					// 发贴用户
					User user = topic.getUser();
					if (user != null) {
						UserHelper.insertOrUpdateUser(userDBHelper, user);
						topic.setUid(user.getUid());
					}

					// 姐妹贴子表
					insertOrUpdateTopicSelf(context,topicDBHelper, topic);
					
										
				}
				topicDBHelper.setTransactionSuccessful();
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogFile.SaveExceptionLog(e);
		} finally {
			if (topicDBHelper != null) {
				topicDBHelper.endTransaction();
				topicDBHelper.closeDB();
			}
			if (attachmentDBHelper != null) {
				attachmentDBHelper.closeDB();
			}
			if (userDBHelper != null) {
				userDBHelper.closeDB();
			}
		}
	}

	/**
	 * Writes the given topic over its stored row through the topic helper; the method returns null
	 * on every path, success or failure.
	 */
	public static List<Topic> updateTopic(Context context, Topic topic) {
		TopicDBHelper topicDBHelper = null;
		try {
			topicDBHelper = new TopicDBHelper(context,
					TableConstants.TABLE_TOPIC);
			topicDBHelper.update(topic);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (topicDBHelper != null) {
				topicDBHelper.closeDB();
			}
		}
		return null;
	}

	/**
	 * Stores topics fetched for one ordering and marks each with that ordering's flag: 1 sets
	 * isNewestReply, 2 isNewestTopic, 3 isMarrowTopic; any other value only carries over the
	 * stored flags.
	 */
	public static void addOrderTopics(Context context, List<Topic> topicList,
			int orderType) {
		AttachmentDBHelper attachmentDBHelper = null;
		TopicDBHelper topicDBHelper = null;
		UserDBHelper UserDBHelper = null;
		try {
			if (topicList != null && topicList.size() > 0) {
				topicDBHelper = new TopicDBHelper(context,
						TableConstants.TABLE_TOPIC);
				attachmentDBHelper = new AttachmentDBHelper(context,
						TableConstants.TABLE_ATTACHMENT);
				UserDBHelper = new UserDBHelper(context,
						TableConstants.TABLE_USER);
				topicDBHelper.beginTransaciton();
				for (Topic topic : topicList) {
					// 添加姐妹贴子附件表
					attachmentDBHelper.deleteByTopicId(topic.getTopicId());

					List<Attachment> tempAttachmentList = topic
							.getAttachmentList();
					if (tempAttachmentList != null
							&& tempAttachmentList.size() > 0) {
						for (Attachment attachment : tempAttachmentList) {
							if (!attachmentDBHelper.isExist(attachment
									.getAttId())) {
								attachment.setTopicId(topic.getTopicId());
								attachmentDBHelper.insert(attachment);
							}
						}
					}

					// 发贴用户
					User user = topic.getUser();
					if (user != null) {
						UserHelper.insertOrUpdateUser(UserDBHelper, user);
						topic.setUid(user.getUid());
					}

					// Existence is decided here by a lookup on topic id, not by the seq id check
					// in insertOrUpdateTopicSelf. The stored row's three flags are copied first so
					// marks from other orderings survive. Example: a topic stored with
					// isNewestReply 1 arriving with orderType 2 is updated with both isNewestReply
					// 1 and isNewestTopic 1.
					Topic oldTopic = topicDBHelper.getTopicByTopicId(context,
							topic.getTopicId());

					if (oldTopic != null) {
						topic.setIsNewestReply(oldTopic.getIsNewestReply());
						topic.setIsNewestTopic(oldTopic.getIsNewestTopic());
						topic.setIsMarrowTopic(oldTopic.getIsMarrowTopic());
					}
					if (orderType == 1) {
						topic.setIsNewestReply((byte) 1);
					} else if (orderType == 2) {
						topic.setIsNewestTopic((byte) 1);
					} else if (orderType == 3) {
						topic.setIsMarrowTopic((byte) 1);
					}
					// 向姐妹贴子表中插入或更新
					if (oldTopic == null) {
						topicDBHelper.insert(topic);
					} else {
						topicDBHelper.update(topic);
					}

				}
				topicDBHelper.setTransactionSuccessful();
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (topicDBHelper != null) {
				topicDBHelper.endTransaction();
				topicDBHelper.closeDB();
			}
			if (attachmentDBHelper != null) {
				attachmentDBHelper.closeDB();
			}
			if (UserDBHelper != null) {
				UserDBHelper.closeDB();
			}
		}
	}

	/**
	 * Stores a music topic's detail: for topic type 1 the referred album with its tracks, then the
	 * attachments, then the topic row; no transaction is used and all five helpers are closed in
	 * finally.
	 */
	public static void addMusicTopicDetail(Context context, Topic topic) {
		MusicDBHelper musicDBHelper = null;
		AlbumDBHelper albumDBHelper = null;
		AlbumMusicDBHelper abmusicDBHelper = null;
		TopicDBHelper topicDBHelper = null;
		AttachmentDBHelper attachmentDBHelper = null;
		try {
			albumDBHelper = new AlbumDBHelper(context,
					TableConstants.TABLE_ALBUM);
			abmusicDBHelper = new AlbumMusicDBHelper(context,
					TableConstants.TABLE_ALBUM_MUSIC);
			musicDBHelper = new MusicDBHelper(context,
					TableConstants.TABLE_MUSIC);
			topicDBHelper = new TopicDBHelper(context,
					TableConstants.TABLE_TOPIC);
			attachmentDBHelper = new AttachmentDBHelper(context,
					TableConstants.TABLE_ATTACHMENT);

			// Type 1 marks an album topic; whatever getReferObj returns is turned into an Album by
			// serializing it to JSON with GsonHelper and parsing that JSON back as Album, and a
			// null result skips the music insert.
			if (topic.getTopicType() == 1) {
				// 专辑
				Album album = GsonHelper.gsonToObj(
						GsonHelper.gsonTojson(topic.getReferObj()), Album.class);
				if (album != null) {
					insertMusic(albumDBHelper, abmusicDBHelper, musicDBHelper,
							album);
				}
			}
			attachmentDBHelper.deleteByTopicId(topic.getTopicId());
			List<Attachment> tempAttachmentList = topic.getAttachmentList();
			if (tempAttachmentList != null && tempAttachmentList.size() > 0) {
				for (Attachment attachment : tempAttachmentList) {
					if (!attachmentDBHelper.isExist(attachment.getAttId())) {
						attachment.setTopicId(topic.getTopicId());
						attachmentDBHelper.insert(attachment);
					}
				}
			}
			// 帖子
			insertOrUpdateTopicSelf(context, topicDBHelper, topic);
			
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (albumDBHelper != null) {
				albumDBHelper.closeDB();
			}
			if (abmusicDBHelper != null) {
				abmusicDBHelper.closeDB();
			}
			if (musicDBHelper != null) {
				musicDBHelper.closeDB();
			}
			if (topicDBHelper != null) {
				topicDBHelper.closeDB();
			}
			if (attachmentDBHelper != null) {
				attachmentDBHelper.closeDB();
			}
		}

	}

	/**
	 * Inserts an album with its tracks only when no album with its seq id is stored; an album
	 * already stored leaves its tracks and relations untouched even if the incoming list has new
	 * ones.
	 */
	private static void insertMusic(AlbumDBHelper albumDBHelper,
			AlbumMusicDBHelper abmusicDBHelper, MusicDBHelper musicDBHelper,
			Album album) {
		if (!albumDBHelper.isExist(album.getSeqId())) {
			List<Music> musics = album.getMusicList();
			if (musics != null) {
				for (int i = 0; i < musics.size(); i++) {
					Music music = musics.get(i);
					// Each track gets a relation with a random UUID key linking album id and music
					// id, inserted only when that pair is missing; the music row is inserted only
					// when its seq id is absent, so a track shared by albums is stored once.
					Relation relation = new Relation();
					relation.setAlbumMusicRelation(UUID.randomUUID().toString(),
							album.getAlbumId(), music.getMusicId());
					if (!abmusicDBHelper.isExist(album.getAlbumId(),
							music.getMusicId())) {
						abmusicDBHelper.insert(relation);
					}
					if (!musicDBHelper.isExist(music.getSeqId())) {
						musicDBHelper.insert(music);
					}
				}
			}
			// The album row goes in last, after its tracks and relations, so if an insert above
			// throws the album stays absent and a later call for it passes the seq id check again,
			// with already stored tracks skipped by their own checks.
			albumDBHelper.insert(album);
		}
	}

	/**
	 * Inserts the topic when its seq id is not stored; otherwise loads the stored row by topic id
	 * and copies its three ordering flags onto the incoming topic before updating, so rewriting a
	 * topic does not clear marks set by addOrderTopics.
	 */
	private static void insertOrUpdateTopicSelf(Context context,
			TopicDBHelper topicDBHelper, Topic topic) {
		if (!topicDBHelper.isExist(topic.getSeqId())) {
			topicDBHelper.insert(topic);
		} else {
			// 保留本地的排序标记
			Topic oldTopic = topicDBHelper.getTopicByTopicId(context,
					topic.getTopicId());
			topic.setIsNewestReply(oldTopic.getIsNewestReply());
			topic.setIsNewestTopic(oldTopic.getIsNewestTopic());
			topic.setIsMarrowTopic(oldTopic.getIsMarrowTopic());
			topicDBHelper.update(topic);
		}
	}

	/**
	 * Calls the album and album-music delete-by-album-id methods with the topic's refer id as the
	 * album id; music rows are not touched here.
	 */
	public static void changeMusicTopicDetailNO(Context context, Topic topic) {
		AlbumDBHelper albumDBHelper = null;
		AlbumMusicDBHelper abmusicDBHelper = null;
		try {
			albumDBHelper = new AlbumDBHelper(context,
					TableConstants.TABLE_ALBUM);
			abmusicDBHelper = new AlbumMusicDBHelper(context,
					TableConstants.TABLE_ALBUM_MUSIC);

			// 专辑全部置为无效
			albumDBHelper.deleteByAlbumId(topic.getReferId());

			// 专辑音乐置为无效
			abmusicDBHelper.deleteByAlbumId(topic.getReferId());
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (albumDBHelper != null) {
				albumDBHelper.closeDB();
			}
			if (abmusicDBHelper != null) {
				abmusicDBHelper.closeDB();
			}
		}

	}

	/**
	 * Sets the board id to 0 on every topic that getBoardTopics returns for album_type and updates
	 * each, all within one transaction on the topic helper.
	 */
	public static void changeMusicBoardTopicsNO(Context context, long album_type) {
		TopicDBHelper topicDBHelper = null;
		List<Topic> topics = null;
		try {
			topicDBHelper = new TopicDBHelper(context,
					TableConstants.TABLE_TOPIC);
			// 专题贴全部置为无效
			topics = topicDBHelper.getBoardTopics(context,album_type);
			if (topics != null) {
				topicDBHelper.beginTransaciton();
				for (Topic topic : topics) {
						topic.setBoardId(0L);
						topicDBHelper.update(topic);
				}
				topicDBHelper.setTransactionSuccessful();
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (topicDBHelper != null) {
				// endTransaction is guarded by the same non-null list that decided whether
				// beginTransaciton ran, so a failing query or a null list never ends a transaction
				// that was not begun.
				if (topics != null) {
					topicDBHelper.endTransaction();
				}
				topicDBHelper.closeDB();
			}
		}

	}

	/**
	 * Calls the delete-by-subject-id method on the subject-topic relation helper; the topic rows
	 * themselves are not touched.
	 */
	public static void changeSubjectTopicsNO(Context context, String subjectId) {
		SubjectTopicDBHelper subjectTopicDBHelper = null;
		try {
			subjectTopicDBHelper = new SubjectTopicDBHelper(context,
					TableConstants.TABLE_SUBJECT_TOPIC);
			// 贴子关联全部置为无效
			subjectTopicDBHelper.deleteBySubjectId(subjectId);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (subjectTopicDBHelper != null) {
				subjectTopicDBHelper.closeDB();
			}
		}
	}

	/**
	 * Reads topics for an ordering type and album type through the topic helper; an exception is
	 * logged and yields null.
	 */
	public static List<Topic> getTopicsByOrderType(Context context, int type,
			long album_type) {
		TopicDBHelper topicDBHelper = null;
		List<Topic> list = null;
		try {
			topicDBHelper = new TopicDBHelper(context,
					TableConstants.TABLE_TOPIC);
			list = topicDBHelper.getTopicsByOrderType(context, type,album_type);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (topicDBHelper != null) {
				topicDBHelper.closeDB();
			}
		}
		return list;
	}

	/**
	 * Clears one ordering flag on every topic the helper lists for that type and album type,
	 * undoing addOrderTopics with the same codes; a type other than 1, 2 or 3 clears nothing but
	 * still rewrites each row unchanged.
	 */
	public static void changeOrderTopicsNO(Context context, int type,
			long album_type) {
		TopicDBHelper topicDBHelper = null;
		List<Topic> oldTopics = null;
		try {
			topicDBHelper = new TopicDBHelper(context,
					TableConstants.TABLE_TOPIC);
			oldTopics = topicDBHelper.getTopicsByOrderType(context, type,album_type);
			if (oldTopics != null) {
				topicDBHelper.beginTransaciton();
				for (Topic topic : oldTopics) {
					if (type == 1) {
						topic.setIsNewestReply((byte) 0);
					} else if (type == 2) {
						topic.setIsNewestTopic((byte) 0);
					} else if (type == 3) {
						topic.setIsMarrowTopic((byte) 0);
					}
					topicDBHelper.update(topic);
				}
				topicDBHelper.setTransactionSuccessful();
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (topicDBHelper != null) {
				if (oldTopics != null) {
					topicDBHelper.endTransaction();
				}
				topicDBHelper.closeDB();
			}
		}
	}

	
	/**
	 * Returns whatever the topic helper finds for topicId, or null if an exception is logged.
	 */
	public static Topic getTopicByTopicId(Context context, String topicId) {
		TopicDBHelper topicDBHelper = null;
		Topic topic = null;
		try {
			topicDBHelper = new TopicDBHelper(context,
					TableConstants.TABLE_TOPIC);
			topic = topicDBHelper.getTopicByTopicId(context, topicId);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (topicDBHelper != null) {
				topicDBHelper.closeDB();
			}
		}
		return topic;
	}

	/**
	 * Reads the board topics for album_type; an exception is logged and yields null.
	 */
	public static List<Topic> getBoardTopics(Context context, long album_type) {
		TopicDBHelper topicDBHelper = null;
		List<Topic> list = null;
		try {
			topicDBHelper = new TopicDBHelper(context,
					TableConstants.TABLE_TOPIC);
			list = topicDBHelper.getBoardTopics(context,album_type);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (topicDBHelper != null) {
				topicDBHelper.closeDB();
			}
		}
		return list;
		
	}

	/**
	 * Resolves a subject's topics in two steps: fetch its relation rows, then pass that whole list
	 * to the topic helper to load the matching topics; an exception in either step yields null.
	 */
	public static List<Topic> getTopicsBySubjectId(Context context,
			String subjectId) {
		SubjectTopicDBHelper subjectTopicDBHelper = null;
		TopicDBHelper topicDBHelper = null;
		List<Topic> list = null;
		try {
			topicDBHelper = new TopicDBHelper(context,
					TableConstants.TABLE_TOPIC);
			subjectTopicDBHelper = new SubjectTopicDBHelper(context,
					TableConstants.TABLE_SUBJECT_TOPIC);
			List<Relation> relationList = subjectTopicDBHelper
					.getRelationsBySubjectId(subjectId);
			list = topicDBHelper.getTopicsByTopicIds(context, relationList);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (topicDBHelper != null) {
				topicDBHelper.closeDB();
			}
			if (subjectTopicDBHelper != null) {
				subjectTopicDBHelper.closeDB();
			}
		}
		return list;

	}

	public static boolean commodityidNeedAutoLink(String url) {
        if(null==url){
            return false;
        }else{
            return  url.toLowerCase().contains(TAOBAO)||url.toLowerCase().contains(JINDONG)
            ||url.toLowerCase().contains(YAMAXUN)||url.toLowerCase().contains(SULING)
            ||url.toLowerCase().contains(TMALL)||url.toLowerCase().contains(YHD)
            ||url.toLowerCase().contains(GOME)||url.toLowerCase().contains(VIP)||url.toLowerCase().contains(YOUYOUURL)
            ||url.toLowerCase().contains(BEIBEI)||url.toLowerCase().contains(YOYOURL)||url.toLowerCase().contains(ASKME);
        }
    }

    /**
     * Uses the same domain match as the one-argument form, but checks the user first: a null user
     * returns false even for a matching URL, and a uid from 10000 up to 19999 returns true even
     * for a null URL. Example: uid 15000 with any URL gives true; uid 20000 falls through to the
     * URL check.
     */
    public static boolean commodityidNeedAutoLink(String url,User userEntity) {
        if(null==userEntity){
            return false;
        }else{
            Long uid = userEntity.getUid();
            // 该区间的用户总是自动链接
            boolean appUserType = uid>= 10000&&uid<20000;
            if(appUserType){
                return true;
            }
            if(null==url){
                return false;
            }
            return   url.toLowerCase().contains(TAOBAO)||url.toLowerCase().contains(JINDONG)
                    ||url.toLowerCase().contains(YAMAXUN)||url.toLowerCase().contains(SULING)
                    ||url.toLowerCase().contains(TMALL)||url.toLowerCase().contains(YHD)
                    ||url.toLowerCase().contains(GOME)||url.toLowerCase().contains(VIP)||url.toLowerCase().contains(YOUYOUURL)
                    ||url.toLowerCase().contains(BEIBEI)||url.toLowerCase().contains(YOYOURL)||url.toLowerCase().contains(ASKME);
        }
    }

    public static boolean talkNeedAutoLink(String url) {
        if(null==url){
            return false;
        }else{
            return url.contains(ASKME)||url.contains(YOYOURL);
        }
    }
}
