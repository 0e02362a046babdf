/*
 * Moves portal items between the local database and the screen. Each database method opens its own
 * DB helper, makes its calls, logs any exception and closes the helper in finally, so a failure
 * shows up as a null result or a skipped write rather than a thrown exception. addPortalList
 * stores a list of portals: each one's referObj is decoded into a Subject (type 1) or a Topic
 * (type 2), whose attachments, user and own row are saved before the portal row itself, inside a
 * transaction begun on the portal helper. showFirstPortal and showAttachment fill a portal layout
 * using the same type-dependent decoding.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Portal;
import talmero.baobaowd.data.Relation;
import talmero.baobaowd.data.Subject;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.AttachmentDBHelper;
import talmero.baobaowd.db.PortalDBHelper;
import talmero.baobaowd.db.SubjectDBHelper;
import talmero.baobaowd.db.SubjectTopicDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.db.TopicDBHelper;
import talmero.baobaowd.db.UserDBHelper;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.help.LogFile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PortalHelper {

	public static void deleteExcessPortal(Context context, long seqId) {
		PortalDBHelper portalHelper = null;
		try {
			portalHelper = new PortalDBHelper(context, TableConstants.TABLE_PORTAL);
			portalHelper.deleteExcessPortal(seqId);

		}catch (Exception e) {
			e.printStackTrace();
			LogFile.SaveExceptionLog(e);
		} finally {
			// The null check covers a constructor that threw before the variable was assigned.
			if (portalHelper != null) {
				portalHelper.closeDB();
			}
		}

	}

	public static Portal getFirstPortal(Context context){
		PortalDBHelper portalHelper = null;
		Portal firstPortal = null;
		try {
			portalHelper = new PortalDBHelper(context, TableConstants.TABLE_PORTAL);
			firstPortal = portalHelper.getFirstPortal(context);

		}catch (Exception e) {
			e.printStackTrace();
			LogFile.SaveExceptionLog(e);
		} finally {
			if (portalHelper != null) {
				portalHelper.closeDB();
			}
		}

		// Stays null when opening the helper or the query throws, so callers must handle null.
		return firstPortal;
	}

	public static List<Portal> getPortalList(Context context){
		PortalDBHelper portalHelper = null;
		List<Portal> portalList = null;
		try {
			portalHelper = new PortalDBHelper(context, TableConstants.TABLE_PORTAL);
			portalList = portalHelper.getPortals(context);

		}catch (Exception e) {
			e.printStackTrace();
			LogFile.SaveExceptionLog(e);
		} finally {
			if (portalHelper != null) {
				portalHelper.closeDB();
			}
		}

		// Null, not an empty list, when an exception was caught.
		return portalList;
	}

	public static void deleteAll(Context context){
		PortalDBHelper portalHelper = null;
		try {
			portalHelper = new PortalDBHelper(context, TableConstants.TABLE_PORTAL);
			portalHelper.deleteAll();
		} catch (Exception e) {
			e.printStackTrace();
			LogFile.SaveExceptionLog(e);
		} finally {
			if (portalHelper != null) {
				portalHelper.closeDB();
			}
		}
	}

	public static void addPortalList(Context context,
			List<Portal> portalList) {
		System.out.println("addPortalList====begin==="+System.currentTimeMillis());
		// For a null or empty list nothing is opened; only the two timing lines are printed.
		if (portalList != null && portalList.size() > 0) {
			TopicDBHelper topicDBHelper = null;
			SubjectDBHelper subjectDBHelper = null;
			PortalDBHelper portalDBHelper = null;
			AttachmentDBHelper attachmentDBHelper = null;
			UserDBHelper userDBHelper = null;
			SubjectTopicDBHelper subjectTopicDBHelper = null;
			try {
				topicDBHelper = new TopicDBHelper(context, TableConstants.TABLE_TOPIC);
				subjectDBHelper = new SubjectDBHelper(context, TableConstants.TABLE_SUBJECT);
				portalDBHelper = new PortalDBHelper(context, TableConstants.TABLE_PORTAL);
				attachmentDBHelper = new AttachmentDBHelper(context,TableConstants.TABLE_ATTACHMENT);
				userDBHelper = new UserDBHelper(context, TableConstants.TABLE_USER);
				subjectTopicDBHelper = new SubjectTopicDBHelper(context, TableConstants.TABLE_SUBJECT_TOPIC);
				// The setTransactionSuccessful call below is reached only when every portal is
				// processed without throwing; endTransaction in finally runs in both cases.
				portalDBHelper.beginTransaciton();
				for (Portal portal : portalList) {
					if (portal.getPortalType() == (byte) 1) {

						Subject subject = null;
						// The referObj value is serialized back to JSON and parsed as a Subject,
						// turning whatever shape it holds into the typed class; a null result
						// skips all subject writes, but the portal row is still saved.
						String subjectReferObj = GsonHelper.gsonTojson(portal.getReferObj());
						subject = GsonHelper.gsonToObj(subjectReferObj, Subject.class);
						if (subject != null) {
							// 保存附件信息
							attachmentDBHelper.deleteBySubjectId(subject.getSubjectId());
							List<Attachment> attachmentList = subject.getAttachmentList();
							if (attachmentList != null && attachmentList.size() > 0) {
								for (Attachment attachment : attachmentList) {
									if (!attachmentDBHelper.isExist(attachment.getAttId())) {
										attachment.setSubjectId(subject.getSubjectId());
										attachmentDBHelper.insert(attachment);
									}
								}
							}

							// Insert-or-update keyed on seqId.
							if (!subjectDBHelper.isExist(subject.getSeqId())) {
								subjectDBHelper.insert(subject);
							} else {
								subjectDBHelper.update(subject);
							}
						}
					} else if (portal.getPortalType() == (byte) 2) {
						Topic topic = null;
						String topicReferObj = GsonHelper.gsonTojson(portal.getReferObj());
						topic = GsonHelper.gsonToObj(topicReferObj, Topic.class);
						if (topic != null) {
							// Must run before insertTopicSelf, because it sets the topic's uid
							// from its user, and insertTopicSelf then writes that uid into the
							// topic row.
							insertTopicbaby(context,topic,attachmentDBHelper,userDBHelper);
							insertTopicSelf(context,topicDBHelper,topic);
						}
					}
					// Saved for every portal, including types other than 1 and 2 and those whose
					// referObj did not decode.
					if (!portalDBHelper.isExist(portal.getSeqId())) {
						portalDBHelper.insert(portal);
					} else {
						portalDBHelper.update(portal);
					}
				}

				portalDBHelper.setTransactionSuccessful();

			} catch (Exception e) {
				e.printStackTrace();
				LogFile.SaveExceptionLog(e);
			} finally {
				if (topicDBHelper != null) {
					topicDBHelper.closeDB();
				}
				if (subjectDBHelper != null) {
					subjectDBHelper.closeDB();
				}
				if (portalDBHelper != null) {
					// endTransaction has to come before closeDB on the same helper.
					portalDBHelper.endTransaction();
					portalDBHelper.closeDB();
				}
				if (attachmentDBHelper != null) {
					attachmentDBHelper.closeDB();
				}
				if (userDBHelper != null) {
					userDBHelper.closeDB();
				}
				if (subjectTopicDBHelper != null) {
					subjectTopicDBHelper.closeDB();
				}
			}
		}
		System.out.println("addPortalList====end==="+System.currentTimeMillis());
	}

	public static void insertSubjectTopicRelation(Context context,
			SubjectTopicDBHelper subjectTopicDBHelper,String relationId, String subjectId) {
		// Relation takes a fresh random id for each row, so only this isExist check keeps a
		// subject–relation pair from being stored twice.
		if (!subjectTopicDBHelper.isExist(subjectId,relationId)) {
			subjectTopicDBHelper.insert(new Relation(UUID.randomUUID().toString(), subjectId, relationId));
		}
	}

	public static void insertTopicSelf(Context context,TopicDBHelper topicDBHelper,Topic topic ) {
		// Existence is checked by seqId, but the stored copy is then fetched by topicId.
		if (!topicDBHelper.isExist(topic.getSeqId())) {
			topicDBHelper.insert(topic);
		} else {
			Topic tempTopic = topicDBHelper.getTopicByTopicId(context,topic.getTopicId());
			// The newest-reply, newest-topic and marrow flags are copied from the stored row onto
			// the incoming topic before the update, so these locally kept values survive a
			// refresh.
			topic.setIsNewestReply(tempTopic.getIsNewestReply());
			topic.setIsNewestTopic(tempTopic.getIsNewestTopic());
			topic.setIsMarrowTopic(tempTopic.getIsMarrowTopic());
			topicDBHelper.update(topic);
		}
	}

	public static void insertTopicbaby(Context context,Topic topic,AttachmentDBHelper attachmentDBHelper,UserDBHelper userDBHelper) {

		if (topic != null) {
			// 保存附件信息
			attachmentDBHelper.deleteByTopicId(topic.getTopicId());
			List<Attachment> attachmentList = topic.getAttachmentList();
			if (attachmentList != null && attachmentList.size() > 0) {
				for (Attachment attachment : attachmentList) {
					if (!attachmentDBHelper.isExist(attachment.getAttId())) {
						attachment.setTopicId(topic.getTopicId());
						attachmentDBHelper.insert(attachment);
					}
				}
			}
			// 保存用户信息
			User user = topic.getUser();
			if (user != null) {
				UserHelper.insertOrUpdateUser(userDBHelper, user);
				// The topic row then refers to the saved user; a topic without a user keeps
				// whatever uid it already had.
				topic.setUid(user.getUid());
			}
		}
	}

	/**
	 * Both title views receive the same text; the portal type decides which of the two blocks is
	 * visible. Type 1 shows the description block with a subject label and images, type 2 shows
	 * the topic title block with counts, date and content; any other type only sets the titles.
	 */
	public static void showFirstPortal(final Context context, View contentView,Portal portal) {
		if (portal != null) {
			ImageView portal_attachment_img = (ImageView) contentView.findViewById(R.id.portal_attachment_img);
			TextView portal_desc_tv = (TextView) contentView.findViewById(R.id.portal_desc_tv);
			TextView viewCount_tv = (TextView) contentView.findViewById(R.id.viewCount_tv);
			TextView portal_comment_count_tv = (TextView) contentView.findViewById(R.id.portal_comment_count_tv);

			TextView portal_post_date = (TextView) contentView.findViewById(R.id.portal_post_date);
			TextView portal_type = (TextView) contentView.findViewById(R.id.portal_type);
			RelativeLayout forumTypeLayout = (RelativeLayout) contentView.findViewById(R.id.forumTypeLayout);

			TextView portal_title = (TextView) contentView.findViewById(R.id.portal_title);
			TextView portal_topic_title_tv = (TextView) contentView.findViewById(R.id.portal_topic_title_tv);

			RelativeLayout portal_desc_rl = (RelativeLayout) contentView.findViewById(R.id.portal_desc_rl);
			RelativeLayout portal_topic_title = (RelativeLayout) contentView.findViewById(R.id.portal_topic_title);
			ImageView portal_img = (ImageView) contentView.findViewById(R.id.portal_img);

			portal_title.setText(ExpressionHelper.getShowexpressionText(context, portal.getTitle()));
			portal_topic_title_tv.setText(ExpressionHelper.getShowexpressionText(context, portal.getTitle()));
			if (portal.getPortalType() == (byte) 1) {
				portal_desc_rl.setVisibility(View.VISIBLE);
				portal_topic_title.setVisibility(View.GONE);
				portal_type.setText(context.getString(R.string.subject_subject));
				portal_type.setBackgroundColor(context.getResources().getColor(R.color.topbgcolor));
				Subject subject = null;
				String subjectReferObj = GsonHelper.gsonTojson(portal.getReferObj());
				subject = GsonHelper.gsonToObj(subjectReferObj, Subject.class);
				if (subject != null) {
					ArrayList<Attachment> attachmentList = (ArrayList) subject.getAttachmentList();
					// The attachment image width is the screen width less 30dp of margin; for
					// example, if 30dp comes to 90px, a 1080px screen gives 990px. The params
					// object is changed in place.
					int width = ToastHelper.getScreenWidth(context) - ConversionHelper.dipToPx(30 , context);
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) portal_attachment_img.getLayoutParams();
					params.width = width;
					// Subject images are shown in portal_img, not in the attachment view whose
					// width was just set.
					AttachmentHelper.showSubjectAttachment(portal_img, attachmentList);
				}
			} else if (portal.getPortalType() == (byte) 2) {
				portal_desc_rl.setVisibility(View.GONE);
				portal_topic_title.setVisibility(View.VISIBLE);
				Topic topic = null;
				String topicReferObj = GsonHelper.gsonTojson(portal.getReferObj());
				topic = GsonHelper.gsonToObj(topicReferObj, Topic.class);
				if (topic != null) {
					// The raw cast requires getAttachmentList to return an ArrayList; any other
					// List type throws ClassCastException here.
					showAttachment(context,forumTypeLayout,portal_attachment_img,(ArrayList) topic.getAttachmentList());
					viewCount_tv.setText(topic.getViewCount() + "");
					// The date comes from the portal, while the view count, comment count and
					// content come from the decoded topic.
					portal_post_date.setText(DateHelper.getRoleTime(portal.getPostTime()));
					portal_comment_count_tv.setText(topic.getCommentCount() + "");
					portal_desc_tv.setText(topic.getContent());
				}
			}
		}
	}

	/**
	 * 
	 * @Title: showAttachment  
	 * @Description: 显示附件
	 * @param context
	 * @param forumTypeLayout
	 * @param imageView
	 * @param attachmentList
	 */
	public  static void showAttachment(final Context context ,RelativeLayout forumTypeLayout,ImageView imageView,
			ArrayList<Attachment> attachmentList){
		// A null or empty list leaves both views untouched, so they keep whatever state they had
		// before.
		if (attachmentList != null && attachmentList.size() > 0) {
			forumTypeLayout.setVisibility(View.VISIBLE);
			// More than one attachment gets a stacked-images background; a single attachment has
			// its background cleared.
			if (attachmentList.size() > 1) {
				forumTypeLayout.setBackgroundResource(R.drawable.defaultsmallimgs);
			} else {
				forumTypeLayout.setBackgroundDrawable(null);
			}
			Attachment attachment = attachmentList.get(0);
			// The placeholder stays visible until ImageLoader has loaded the small version of the
			// first attachment.
			imageView.setImageResource(R.drawable.defaultsmallimg);
			// The small URL is resolved with the application context, not the context passed in.
			String fileUrl = AttachmentHelper.getSmallFileUrl(BaoBaoWDApplication.context, attachment.getFileUrl());
			ImageLoader.getInstance().displayImage(fileUrl, imageView,BaoBaoWDApplication.mOptions);
			// The listener receives the whole list together with the first attachment.
			imageView.setOnClickListener(new ShowImageClickListener(context,attachmentList,attachment));
		}
	}
}
