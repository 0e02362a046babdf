/*
 * Saves subjects into the local subject table, together with their attachments, their topics and
 * subject-to-topic links. Board subjects are marked with fromType 1, the same value
 * deleteBoardSubjectList deletes by. addSubject replaces the subject's attachments and inserts or
 * updates the subject by seqId. It then saves the topics through TopicHelper and adds any missing
 * links. An error stops that sequence and goes only to the exception log.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Relation;
import talmero.baobaowd.data.Subject;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.db.AttachmentDBHelper;
import talmero.baobaowd.db.SubjectDBHelper;
import talmero.baobaowd.db.SubjectTopicDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.help.LogFile;

import java.util.List;

/**
 * 专题（subject 表）的存取；论坛专题的 fromType 为 1
 */
public class SubjectHelper {

	private static final int FROM_BOARD = 1;

	public static List<Subject> getBoardSubjectList(Context context) {
		SubjectDBHelper subjectDB = null;
		List<Subject> list = null;
		try {
			subjectDB = new SubjectDBHelper(context, TableConstants.TABLE_SUBJECT);
			list = subjectDB.getBoardSubjects(context);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (subjectDB != null) {
				subjectDB.closeDB();
			}
		}
		return list;
	}

	public static void deleteBoardSubjectList(Context context) {
		SubjectDBHelper subjectDB = null;
		try {
			subjectDB = new SubjectDBHelper(context, TableConstants.TABLE_SUBJECT);
			subjectDB.deleteByFromType(FROM_BOARD);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (subjectDB != null) {
				subjectDB.closeDB();
			}
		}
	}

	public static void addBoardSubjectList(Context context, List<Subject> list) {
		if (list == null) {
			return;
		}
		for (Subject subject : list) {
			// The fromType is set on the caller's own Subject objects before each is saved.
			subject.setFromType(FROM_BOARD);
			addSubject(context, subject);
		}
	}

	/**
	 * 按 seqId 插入或更新，附件挂到 subjectId 下
	 */
	public static void addSubject(Context context, Subject subject) {
		SubjectDBHelper subjectDB = null;
		AttachmentDBHelper attDB = null;
		SubjectTopicDBHelper relationDB = null;
		try {
			subjectDB = new SubjectDBHelper(context, TableConstants.TABLE_SUBJECT);
			attDB = new AttachmentDBHelper(context, TableConstants.TABLE_ATTACHMENT);
			// All attachments under this subjectId are removed first, so the stored set follows
			// the incoming list instead of growing with each save.
			attDB.deleteBySubjectId(subject.getSubjectId());
			List<Attachment> attachmentList = subject.getAttachmentList();
			if (attachmentList != null) {
				for (Attachment attachment : attachmentList) {
					// An attId that is already stored, for example under another subject, is
					// skipped and keeps its old subjectId.
					if (!attDB.isExist(attachment.getAttId())) {
						attachment.setSubjectId(subject.getSubjectId());
						attDB.insert(attachment);
					}
				}
			}
			// The subject row is keyed by seqId, while attachments and links use subjectId.
			if (!subjectDB.isExist(subject.getSeqId())) {
				subjectDB.insert(subject);
			} else {
				subjectDB.update(subject);
			}
			// 专题的帖子和关联：SubjectDetailActivity按关联读出帖子
			List<Topic> topicList = subject.getTopicList();
			if (topicList != null) {
				TopicHelper.addTopicList(context, topicList);
				// This helper is opened only when there are topics, which is why its close checks
				// for null.
				relationDB = new SubjectTopicDBHelper(context, TableConstants.TABLE_SUBJECT_TOPIC);
				for (Topic topic : topicList) {
					// Existing links are skipped. Saving a subject again adds links only for new
					// topics and never removes old ones.
					if (!relationDB.isExist(subject.getSubjectId(), topic.getTopicId())) {
						relationDB.insert(new Relation(subject.getSubjectId() + topic.getTopicId(), subject.getSubjectId(), topic.getTopicId()));
					}
				}
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (subjectDB != null) {
				subjectDB.closeDB();
			}
			if (relationDB != null) {
				relationDB.closeDB();
			}
			if (attDB != null) {
				attDB.closeDB();
			}
		}
	}
}
