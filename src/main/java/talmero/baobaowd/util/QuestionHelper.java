/*
 * Static helpers that keep locally stored questions in step with the screens and server data: each
 * method opens its own QuestionDBHelper (plus AttachmentDBHelper and UserDBHelper when writing
 * full questions), does its work, logs any exception through LogFile instead of throwing, and
 * closes every helper in finally. Writes of a question first replace its attachments, then upsert
 * its user and copy the uid onto the question, then insert or update the question row. The list
 * methods group their question writes in a transaction on the question helper. Integer type codes
 * 1 to 5 select the newest, recommend, race, my-question and hot flags.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.activity.QuestionDetailActivity;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.AttachmentDBHelper;
import talmero.baobaowd.db.QuestionDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.db.UserDBHelper;
import talmero.baobaowd.help.LogFile;

import java.util.List;

public class QuestionHelper {

	/**
	 * Opens QuestionDetailActivity with the id passed as the "questionId" extra.
	 */
	public static void goQuestionDetailActivity(Context context,final String questionId)
	{
		Intent intent = new Intent(context,QuestionDetailActivity.class);
		intent.putExtra("questionId", questionId);
		context.startActivity(intent);
	}
	
	/**
	 * Returns null when no helper call succeeds, because the exception is logged and the initial
	 * null is kept.
	 */
	public static Question getQuestionByQuestionId(Context context,final String questionId)
	{
		Question question = null;
		QuestionDBHelper hdb = null;
		try {
			// 打开DB
			hdb = new QuestionDBHelper(context, TableConstants.TABLE_QUESTION);
			question = hdb.getQuestionByQuestionId(context,questionId);			
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}finally
		{
			// 关闭DB
			if(hdb != null){
				hdb.closeDB();
			}	
		}
		return question;
	}
	
	/**
	 * Failures are logged only, so the caller cannot tell whether the row was removed.
	 */
	public static void deleteQuestion(Context context,final  Question question)
	{
		QuestionDBHelper hdb = null;
		try {
			// 打开DB
			hdb = new QuestionDBHelper(context, TableConstants.TABLE_QUESTION);
			hdb.delete(question);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}finally
		{
			// 关闭DB
			if(hdb != null){
				hdb.closeDB();
			}
		}
	}
	
	/**
	 * Updates the stored row; always returns null, whatever the update did.
	 */
	public static List<Question> updateQuestion(Context context,final  Question question)
	{
		QuestionDBHelper hdb = null;
		try {
			// 打开DB
			hdb = new QuestionDBHelper(context, TableConstants.TABLE_QUESTION);
			hdb.update(question);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}finally
		{
			// 关闭DB
			if(hdb != null){
				hdb.closeDB();
			}
		}
		return null;
	}
	
	/**
	 * Returns null if opening the DB or the query throws.
	 */
	public static List<Question> getMyFavQuestionList(Context context)
	{
		List<Question> list = null;
		QuestionDBHelper hdb = null;
		try {
			// 打开DB
			hdb = new QuestionDBHelper(context, TableConstants.TABLE_QUESTION);
			list = hdb.getMyFavQuestionList(context);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}finally
		{
			// 关闭DB
			if(hdb != null){
				hdb.closeDB();
			}	
		}
		return list;
	}
	
	/**
	 * Clears the favourite flag (sets it to 0) on every favourite question in one transaction.
	 */
	public static void changeMyFavQuestionListNO(Context context)
	{
		List<Question> list = null;
		QuestionDBHelper hdb = null;
		try {
			// 打开DB
			hdb = new QuestionDBHelper(context, TableConstants.TABLE_QUESTION);
			list = hdb.getMyFavQuestionList(context);
			// The transaction is begun only for a non-null list, and the finally block ends it
			// under the same test, so begin and end stay paired.
			if(list != null)
			{
				hdb.beginTransaciton();
				byte no=0;
				for(Question d:list)
				{
					d.setIsFav(no);
					hdb.update(d);
				}				
				hdb.setTransactionSuccessful();
			}				
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}finally
		{
			// 关闭DB
			if(hdb != null){
				if(list != null)
				{
					hdb.endTransaction();
				}
				hdb.closeDB();
			}	
		}
	}
	
	/**
	 * Resets to 0 the flag chosen by type on every question in that type's list; for a type
	 * outside 1 to 5 no flag changes but each row is still rewritten unchanged.
	 */
	public static void changeQuestionListNO(Context context, int type)
	{
		List<Question> list = null;
		QuestionDBHelper hdb = null;
		try {
			// 打开DB
			hdb = new QuestionDBHelper(context, TableConstants.TABLE_QUESTION);
			list = hdb.getQuestionListByType(context,type);
			if(list != null)
			{			
				hdb.beginTransaciton();
				byte no=0;
				for(Question d:list)
				{
					if (type == 1) {
						d.setIsNewest(no);
					} else if (type == 2) {
						d.setIsRecommend(no);
					}else if (type == 3) {
						d.setIsRace(no);
					}else if (type == 4) {
						d.setIsMyQuestion(no);
					}else if (type == 5) {
						d.setIsHot(no);
					}
					hdb.update(d);
				}				
				hdb.setTransactionSuccessful();
			}	
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}finally
		{
			// 关闭DB
			if(hdb != null){
				if(list != null){
					hdb.endTransaction();
				}
				hdb.closeDB();
			}	
		}
	}
	
	
	/**
	 * Same open, query, close pattern as getMyFavQuestionList, filtered by the type code.
	 */
	public static List<Question> getQuestionListByType(Context context,int type)
	{
		List<Question> list = null;
		QuestionDBHelper hdb = null;
		try {
			// 打开DB
			hdb = new QuestionDBHelper(context, TableConstants.TABLE_QUESTION);
			list = hdb.getQuestionListByType(context,type);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}finally
		{
			// 关闭DB
			if(hdb != null){
				hdb.closeDB();
			}	
		}
		return list;
	}
	
	/**
	 * Stores one question without a transaction; a null question does nothing.
	 */
	public static void addQuestion(Context context,final  Question question)
	{
		if(question != null)
		{
			QuestionDBHelper hdb = null;
			UserDBHelper udb = null;
			AttachmentDBHelper adb = null;
			try {
				// 打开DB
				hdb = new QuestionDBHelper(context, TableConstants.TABLE_QUESTION);
				udb = new UserDBHelper(context, TableConstants.TABLE_USER);
				// The three helpers open in order, so if a later one fails the earlier ones are
				// still closed in finally.
				adb = new AttachmentDBHelper(context, TableConstants.TABLE_ATTACHMENT);		
				
				// ------------删除Attachment信息-------------------
				adb.deleteByQuestionId(question.getQuestionId());
				// The question's attachments were all just deleted, so an attId that still exists
				// belongs to a different question and is left alone rather than inserted twice.
				List<Attachment> attachmentList = question.getAttachmentList();
				if (attachmentList != null && attachmentList.size() > 0) {
					for (Attachment d : attachmentList) {
						// ------------判断如果Attachment信息存在的话就跳过-------------------
						if(adb.isExist(d.getAttId()))
						{
							continue;
						}
						d.setQuestionId(question.getQuestionId());
						adb.insert(d);
					}
				}
				// 写数据
				// ------------插入User信息-------------------
				User user = question.getUser();
				if (user != null) {
					UserHelper.insertOrUpdateUser(udb, user);
					// Setting uid here, before the insert, links the question row to the user row
					// just written.
					question.setUid(user.getUid());
				}
				
				// ------------判断如果Question信息存在的话就跳过-------------------
				if(hdb.isExist(question.getSeqId()))
				{
					// An existing seqId means the stored question is kept as is; returning here
					// still runs finally, so all three helpers close.
					return;
				}
				
				hdb.insert(question);
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			}finally
			{
				// 关闭DB
				if(hdb != null){
					hdb.closeDB();
				}	
				if(adb != null)
				{
					adb.closeDB();
				}
				if(udb != null)
				{
					udb.closeDB();
				}
			}
		}
	}
	
	/**
	 * Stores a page of questions and marks each with the list flag for type; null or empty input
	 * opens nothing.
	 */
	public static void addQuestionList(Context context,final List<Question> list, int type)
	{
		if(list != null &&  list.size() > 0)
		{
			QuestionDBHelper hdb = null;
			UserDBHelper udb = null;
			AttachmentDBHelper adb = null;
			try {
				// 打开DB
				hdb = new QuestionDBHelper(context, TableConstants.TABLE_QUESTION);
				adb = new AttachmentDBHelper(context, TableConstants.TABLE_ATTACHMENT);
				udb = new UserDBHelper(context, TableConstants.TABLE_USER);
				// 开始事务
				hdb.beginTransaciton();
				// 写数据
				for (Question d : list) {
					// ------------删除Attachment信息-------------------
					adb.deleteByQuestionId(d.getQuestionId());
					List<Attachment> attachmentList = d.getAttachmentList();
					if (attachmentList != null && attachmentList.size() > 0) {
						for (Attachment da : attachmentList) {
							// ------------判断如果Attachment信息存在的话就跳过-------------------
							if(adb.isExist(da.getAttId()))
							{
								continue;
							}
							da.setQuestionId(d.getQuestionId());
							adb.insert(da);
						}
					}					
					// ------------插入User信息-------------------
					User user = d.getUser();
					if (user != null) {
						UserHelper.insertOrUpdateUser(udb, user);
						d.setUid(user.getUid());
					}					
					// ------------判断如果Question信息存在的话就更新-------------------
					if(hdb.isExist(d.getSeqId()))
					{
						Question question = hdb.getQuestionByQuestionId(context, d.getQuestionId());
						// Only these five server fields are refreshed; other stored fields,
						// including flags set by other lists, are kept, so a question can belong
						// to several lists at once.
						question.setCommentCount(d.getCommentCount());
						question.setIsTop(d.getIsTop());
						question.setBestAnswerStatus(d.getBestAnswerStatus());
						question.setIsFav(d.getIsFav());
						question.setReward(d.getReward());
						// Example: a question already stored from the hot list (isHot 1) that
						// arrives with type 2 ends with isRecommend 1 and isHot still 1.
						if (type == 1) {
							question.setIsNewest((byte)1);
						} else if (type == 2) {
							question.setIsRecommend((byte)1);
						}else if (type == 3) {
							question.setIsRace((byte)1);
						}else if (type == 4) {
							question.setIsMyQuestion((byte)1);
						}else if (type == 5) {
							question.setIsHot((byte)1);
						}
						hdb.update(question);
						continue;
					}
					// New questions get the flag for type before insert; a type outside 1 to 5
					// inserts them with no list flag.
					if(type == 1)
					{
					  d.setIsNewest((byte)1);
					}else if (type == 2) {
						d.setIsRecommend((byte)1);
					}else if (type == 3) {
						d.setIsRace((byte)1);
					}else if (type == 4) {
						d.setIsMyQuestion((byte)1);
					}else if (type == 5) {
						d.setIsHot((byte)1);
					}
					hdb.insert(d);
				}
				// 判断事务
				hdb.setTransactionSuccessful();
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			} finally {
				// 结束事务
				if (hdb != null) {
					hdb.endTransaction();
				}
				// 关闭DB
				if (hdb != null) {
					hdb.closeDB();
				}
				if(adb != null)
				{
					adb.closeDB();
				}
				if(udb != null)
				{
					udb.closeDB();
				}
			}
		}
	}
	
	
	
	/**
	 * Same flow as addQuestionList for favourites, but no list flag is set; the incoming isFav
	 * value is copied on update and kept as sent on insert.
	 */
	public static void addMyFavQuestionList(Context context,final List<Question> list)
	{
		if(list != null &&  list.size() > 0)
		{
			QuestionDBHelper hdb = null;
			UserDBHelper udb = null;
			AttachmentDBHelper adb = null;
			try {
				// 打开DB
				hdb = new QuestionDBHelper(context, TableConstants.TABLE_QUESTION);
				adb = new AttachmentDBHelper(context, TableConstants.TABLE_ATTACHMENT);
				udb = new UserDBHelper(context, TableConstants.TABLE_USER);				
				// 开始事务
				hdb.beginTransaciton();
				// 写数据
				for (Question d : list) {
					// ------------删除Attachment信息-------------------
					adb.deleteByQuestionId(d.getQuestionId());
					List<Attachment> attachmentList = d.getAttachmentList();
					if (attachmentList != null && attachmentList.size() > 0) {
						for (Attachment da : attachmentList) {
							// ------------判断如果Attachment信息存在的话就跳过-------------------
							if(adb.isExist(da.getAttId()))
							{
								continue;
							}
							da.setQuestionId(d.getQuestionId());
							adb.insert(da);
						}
					}					
					// ------------插入User信息-------------------
					User user = d.getUser();
					if (user != null) {
						UserHelper.insertOrUpdateUser(udb, user);
						d.setUid(user.getUid());
					}					
					// ------------判断如果Question信息存在的话就更新-------------------
					if(hdb.isExist(d.getSeqId()))
					{
						Question question = hdb.getQuestionByQuestionId(context, d.getQuestionId());
						question.setCommentCount(d.getCommentCount());
						question.setIsTop(d.getIsTop());
						question.setBestAnswerStatus(d.getBestAnswerStatus());
						question.setIsFav(d.getIsFav());
						question.setReward(d.getReward());
						hdb.update(question);
						continue;
					}
					hdb.insert(d);
				}
				// 判断事务
				hdb.setTransactionSuccessful();
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			} finally {
				// 结束事务
				if (hdb != null) {
					hdb.endTransaction();
				}
				// 关闭DB
				if (hdb != null) {
					hdb.closeDB();
				}
				if(adb != null)
				{
					adb.closeDB();
				}
				if(udb != null)
				{
					udb.closeDB();
				}
			}
		}
	}
}
