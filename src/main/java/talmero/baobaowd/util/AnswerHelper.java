/*
 * Stores and reads answer records in the local database by wrapping the answer, attachment and
 * user table helpers in static calls. Each method creates the helpers it needs from the given
 * Context, does its work, and closes them in a finally block. Any exception is written to the log
 * file and swallowed, so on failure callers simply get null, 0 or an unchanged database. The batch
 * methods follow one pattern for every answer: upsert its user, replace its attachments, then
 * insert the answer or merge it into the stored row, all inside a transaction on the answer
 * helper. Byte flags (question answer, best, me-reply-other, other-reply-me) record which list an
 * answer belongs to, and the change...No methods clear them again.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.AnswerDBHelper;
import talmero.baobaowd.db.AttachmentDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.db.UserDBHelper;
import talmero.baobaowd.help.LogFile;

import java.util.List;

/**
 * Holds no state between calls, so the methods can be called in any order; each one owns and
 * closes its own helper instances.
 */
public class AnswerHelper {

    /**
     * Saves a single answer and its attachments without a transaction, so a failure partway can
     * leave the attachments written but not the answer; a null answer does nothing.
     */
    public static void addAnswer(Context context, Answer answer) {
        if (answer != null) {
            AnswerDBHelper answerDB = null;
            AttachmentDBHelper attDB = null;
            try {
                answerDB = new AnswerDBHelper(context,
                        TableConstants.TABLE_ANSWER);
                attDB = new AttachmentDBHelper(context,
                        TableConstants.TABLE_ATTACHMENT);
                // Clearing the answer's stored attachments first makes the attachment list on the
                // object the complete set, so attachments removed since the last save disappear
                // from the table.
                attDB.deleteByAnswerId(answer.getAnswerId());
                List<Attachment> list = answer.getAttachmentList();
                if (list != null && list.size() > 0) {
                    for (Attachment attachment : list) {
                        // An attachment id that still exists after the delete belongs to another
                        // answer's rows and is left untouched rather than re-linked to this
                        // answer.
                        if (!attDB.isExist(attachment.getAttId())) {
                            attachment.setAnswerId(answer.getAnswerId());
                            attDB.insert(attachment);
                        }
                    }
                }
                // The answer row is written after its attachments, which have already been stamped
                // with this answer's id.
                answerDB.insert(answer);
            } catch (Exception e) {
                // The exception stops the remaining steps, but helpers that were created are still
                // closed by the finally block below.
                LogFile.SaveExceptionLog(e);
            } finally {
                // Null checks cover the case where a helper constructor threw before the variable
                // was assigned.
                if (answerDB != null) {
                    answerDB.closeDB();
                }
                if (attDB != null) {
                    attDB.closeDB();
                }
            }
        }
    }

    /**
     * Removes the given answer through the helper's object-based delete; errors are only logged.
     */
    public static void deleteAnswer(Context context, Answer answer) {
        AnswerDBHelper answerDB = null;

        try {
            answerDB = new AnswerDBHelper(context, TableConstants.TABLE_ANSWER);
            answerDB.delete(answer);
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (answerDB != null) {
                answerDB.closeDB();
            }
        }
    }

    /**
     * Same as deleteAnswer but identifies the row by its answer id string.
     */
    public static void deleteAnswerByAnswerId(Context context, String answerId) {
        AnswerDBHelper answerDB = null;

        try {
            answerDB = new AnswerDBHelper(context, TableConstants.TABLE_ANSWER);
            answerDB.delete(answerId);
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (answerDB != null) {
                answerDB.closeDB();
            }
        }
    }

    /**
     * Does not remove rows: every answer stored for the question gets its question-answer flag set
     * to 0 and is written back, so any other flags it carries stay in effect.
     */
    public static void deleteAnswersByQuestionId(Context context,
            String questionId) {
        AnswerDBHelper answerDB = null;
        List<Answer> list = null;
        try {
            answerDB = new AnswerDBHelper(context, TableConstants.TABLE_ANSWER);
            list = answerDB.getAnswersByQuestionId(context, questionId);
            // A null list skips the transaction entirely, which is why the finally block checks
            // the list before ending one.
            if (list != null) {
                answerDB.beginTransaciton();
                for (int i = 0; i < list.size(); i++) {
                    Answer answer = list.get(i);
                    answer.setIsQuestionAnswer((byte) 0);
                    answerDB.update(answer);
                }
                answerDB.setTransactionSuccessful();
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (answerDB != null) {
                // endTransaction is called only when beginTransaciton could have run, keeping the
                // begin and end calls paired.
                if (list != null) {
                    answerDB.endTransaction();
                }
                answerDB.closeDB();
            }
            
        }
    }

    /**
     * Merges a page of answers fetched for one question into the database, tagging each with the
     * question id and question-answer flag 1; an empty or null list opens nothing.
     */
    public static void addAnswerList(Context context, List<Answer> list,
            String questionId) {
        if (list != null && list.size() > 0) {
            AnswerDBHelper answerDB = null;
            UserDBHelper userDB = null;
            AttachmentDBHelper attDB = null;
            try {
                answerDB = new AnswerDBHelper(context,
                        TableConstants.TABLE_ANSWER);
                userDB = new UserDBHelper(context, TableConstants.TABLE_USER);
                attDB = new AttachmentDBHelper(context,
                        TableConstants.TABLE_ATTACHMENT);
                // The transaction is begun on the answer helper only; the user and attachment
                // helpers are separate objects.
                answerDB.beginTransaciton();
                for (Answer answer : list) {
                    User user = answer.getUser();
                    // The answer's embedded user is upserted so the uid stored on the answer
                    // points at a saved user row.
                    if (user != null) {
                        UserHelper.insertOrUpdateUser(userDB, user);
                        answer.setUid(user.getUid());
                    }
                    attDB.deleteByAnswerId(answer.getAnswerId());
                    List<Attachment> attList = answer.getAttachmentList();
                    if (attList != null && attList.size() > 0) {
                        for (Attachment attachment : attList) {
                            if (!attDB.isExist(attachment.getAttId())) {
                                attachment.setAnswerId(answer.getAnswerId());
                                attDB.insert(attachment);
                            }
                        }
                    }

                    // Looking the answer up by id decides between inserting the new object and
                    // merging into the stored row.
                    Answer finalAnswer = answerDB
                            .getAnswerByAnswerId(answer.getAnswerId());
                    if (finalAnswer == null) {
                        answer.setQuestionId(questionId);
                        answer.setIsQuestionAnswer((byte) 1);
                        if (answer.getUser() != null) answer.setUid(answer.getUser().getUid());
                        answerDB.insert(answer);
                    } else {
                        // Only the question id, flag, uid, appreciation count, best flag and
                        // referenced answer fields are copied over; every other column of the
                        // stored row, including flags set by other lists, is kept.
                        finalAnswer.setQuestionId(questionId);
                        finalAnswer.setIsQuestionAnswer((byte) 1);
                        if (user != null) finalAnswer.setUid(user.getUid());
                        finalAnswer.setAppreciationCount(answer
                                .getAppreciationCount());
                        finalAnswer.setIsBest(answer.getIsBest());
                        finalAnswer.setReferAnswerContent(answer
                                .getReferAnswerContent());
                        finalAnswer.setReferAnswerId(answer.getReferAnswerId());
                        answerDB.update(finalAnswer);
                    }
                }
                // Reached only when every answer in the list was processed without an exception.
                answerDB.setTransactionSuccessful();
            } catch (Exception e) {
                LogFile.SaveExceptionLog(e);
            } finally {
                if (answerDB != null) {
                	// Unlike the single-list clear methods, endTransaction here runs whenever the
                	// answer helper exists.
                	answerDB.endTransaction();
                    answerDB.closeDB();
                }
                if (userDB != null) {
                    userDB.closeDB();
                }
                if (attDB != null) {
                    attDB.closeDB();
                }
            }
        }
    }

    /**
     * Returns null both when no row has this id and when the lookup throws.
     */
    public static Answer getAnswerByAnswerId(Context context, String answerId) {
        Answer answer = null;
        AnswerDBHelper answerDB = null;

        try {
            answerDB = new AnswerDBHelper(context, TableConstants.TABLE_ANSWER);
            answer = answerDB.getAnswerByAnswerId(answerId);
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (answerDB != null) {
                answerDB.closeDB();
            }
        }

        return answer;
    }

    /**
     * Returns whatever the helper's query yields for the question, or null if opening the helper
     * or the query fails.
     */
    public static List<Answer> getAnswersByQuestionId(Context context,
            String questionId) {
        
        List<Answer> answerList = null;
        AnswerDBHelper answerDB = null;

        try {
            answerDB = new AnswerDBHelper(context, TableConstants.TABLE_ANSWER);
            answerList = answerDB.getAnswersByQuestionId(context, questionId);
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (answerDB != null) {
                answerDB.closeDB();
            }
        }

        return answerList;
    }

    /**
     * Writes back an answer already loaded or modified by the caller; a null answer does nothing.
     */
    public static void updateAnswer(Context context, Answer answer) {
        if (answer != null) {
            AnswerDBHelper answerDB = null;
            
            try {
                answerDB = new AnswerDBHelper(context, TableConstants.TABLE_ANSWER);
                answerDB.update(answer);
            } catch (Exception e) {
                LogFile.SaveExceptionLog(e);
            } finally {
                if (answerDB != null) {
                    answerDB.closeDB();
                }
            }
        }
    }

    /**
     * Merges a list of best answers, setting the best flag to 1 on each; user is the account the
     * comparison below runs against.
     */
    public static void addBestList(Context context, List<Answer> list,
            User user) {

        if (list != null && list.size() > 0) {
            AnswerDBHelper answerDB = null;
            UserDBHelper userDB = null;
            AttachmentDBHelper attDB = null;
            try {
                answerDB = new AnswerDBHelper(context,
                        TableConstants.TABLE_ANSWER);
                userDB = new UserDBHelper(context, TableConstants.TABLE_USER);
                attDB = new AttachmentDBHelper(context,
                        TableConstants.TABLE_ATTACHMENT);
                answerDB.beginTransaciton();
                for (Answer answer : list) {
                    User mBestUser = answer.getUser();
                    if (mBestUser != null) {
                        UserHelper.insertOrUpdateUser(userDB, mBestUser);
                        answer.setUid(mBestUser.getUid());
                    }
                    attDB.deleteByAnswerId(answer.getAnswerId());
                    List<Attachment> attList = answer.getAttachmentList();
                    if (attList != null && attList.size() > 0) {
                        for (Attachment attachment : attList) {
                            if (!attDB.isExist(attachment.getAttId())) {
                                attachment.setAnswerId(answer.getAnswerId());
                                attDB.insert(attachment);
                            }
                        }
                    }

                    Answer finalAnswer = answerDB
                            .getAnswerByAnswerId(answer.getAnswerId());
                    if (finalAnswer == null) {
                        answer.setIsBest((byte) 1);
                        if (answer.getUser() != null) answer.setUid(answer.getUser().getUid());
                        // user must be non-null with a non-null uid, otherwise the exception ends
                        // the loop and the transaction is never marked successful. Example: user
                        // uid "u1" and answer uid "u1" set the me-reply-other flag to 1; any other
                        // uid leaves that flag as it was, it is never cleared here.
                        if (user.getUid().equals(answer.getUid())) {
                            answer.setIsMeReplyOther((byte) 1);
                        }
                        answerDB.insert(answer);
                    } else {
                        finalAnswer.setIsBest((byte) 1);
                        if (user.getUid().equals(finalAnswer.getUid())) {
                            finalAnswer.setIsMeReplyOther((byte) 1);
                        }
                        // For a stored answer only the best flag, the me-reply-other flag and the
                        // question content change; appreciation count and referenced answer are
                        // not refreshed from the incoming data.
                        finalAnswer.setQuestionContent(answer.getQuestionContent());
                        answerDB.update(finalAnswer);
                    }
                }
                answerDB.setTransactionSuccessful();
            } catch (Exception e) {
                LogFile.SaveExceptionLog(e);
            } finally {
                if (answerDB != null) {
                    answerDB.endTransaction();
                    answerDB.closeDB();
                }
                if (userDB != null) {
                    userDB.closeDB();
                }
                if (attDB != null) {
                    attDB.closeDB();
                }
            }
        }
    }

    /**
     * Merges a list of answers written by the current account, setting the me-reply-other flag to
     * 1 on each.
     */
    public static void addMeReplyOtherList(Context context, List<Answer> list) {

        if (list != null && list.size() > 0) {
            AnswerDBHelper answerDB = null;
            UserDBHelper userDB = null;
            AttachmentDBHelper attDB = null;
            try {
                answerDB = new AnswerDBHelper(context,
                        TableConstants.TABLE_ANSWER);
                userDB = new UserDBHelper(context, TableConstants.TABLE_USER);
                attDB = new AttachmentDBHelper(context,
                        TableConstants.TABLE_ATTACHMENT);
                answerDB.beginTransaciton();
                for (Answer answer : list) {
                    User user = answer.getUser();
                    if (user != null) {
                        UserHelper.insertOrUpdateUser(userDB, user);
                        answer.setUid(user.getUid());
                    }
                    attDB.deleteByAnswerId(answer.getAnswerId());
                    List<Attachment> attList = answer.getAttachmentList();
                    if (attList != null && attList.size() > 0) {
                        for (Attachment attachment : attList) {
                            if (!attDB.isExist(attachment.getAttId())) {
                                attachment.setAnswerId(answer.getAnswerId());
                                attDB.insert(attachment);
                            }
                        }
                    }

                    // Existence is tested by sequence id, while the stored row is then fetched by
                    // answer id, so both ids of an incoming answer must match the same stored row
                    // for the update branch.
                    if (!answerDB.isExist(answer.getSeqId())) {
                        answer.setIsMeReplyOther((byte) 1);
                        if (answer.getUser() != null) answer.setUid(answer.getUser().getUid());
                        answerDB.insert(answer);
                    } else {
                        Answer finalAnswer = answerDB.getAnswerByAnswerId(answer.getAnswerId());
                        finalAnswer.setIsMeReplyOther((byte) 1);
                        // Besides the flag, the question content, question nickname and referenced
                        // answer fields come from the incoming answer; other stored columns are
                        // kept.
                        finalAnswer.setQuestionContent(answer.getQuestionContent());
                        finalAnswer.setQuestionNickname(answer.getQuestionNickname());
                        finalAnswer.setReferAnswerContent(answer.getReferAnswerContent());
                        finalAnswer.setReferAnswerId(answer.getReferAnswerId());
                        answerDB.update(finalAnswer);
                    }
                }
                answerDB.setTransactionSuccessful();
            } catch (Exception e) {
                LogFile.SaveExceptionLog(e);
            } finally {
                if (answerDB != null) {
                    answerDB.endTransaction();
                    answerDB.closeDB();
                }
                if (userDB != null) {
                    userDB.closeDB();
                }
                if (attDB != null) {
                    attDB.closeDB();
                }
            }
        }
    }
    
    /**
     * Merges a list of replies addressed to the current account, setting the other-reply-me flag
     * to 1 on each, with the same user and attachment handling as the other batch methods.
     */
    public static void addOtherReplyMeList(Context context, List<Answer> list) {

        if (list != null && list.size() > 0) {
            AnswerDBHelper answerDB = null;
            UserDBHelper userDB = null;
            AttachmentDBHelper attDB = null;
            try {
                answerDB = new AnswerDBHelper(context,
                        TableConstants.TABLE_ANSWER);
                userDB = new UserDBHelper(context, TableConstants.TABLE_USER);
                attDB = new AttachmentDBHelper(context,
                        TableConstants.TABLE_ATTACHMENT);
                answerDB.beginTransaciton();
                for (Answer answer : list) {
                    User user = answer.getUser();
                    if (user != null) {
                        UserHelper.insertOrUpdateUser(userDB, user);
                        answer.setUid(user.getUid());
                    }
                    attDB.deleteByAnswerId(answer.getAnswerId());
                    List<Attachment> attList = answer.getAttachmentList();
                    if (attList != null && attList.size() > 0) {
                        for (Attachment attachment : attList) {
                            if (!attDB.isExist(attachment.getAttId())) {
                                attachment.setAnswerId(answer.getAnswerId());
                                attDB.insert(attachment);
                            }
                        }
                    }

                    Answer finalAnswer = answerDB
                            .getAnswerByAnswerId(answer.getAnswerId());
                    if (finalAnswer == null) {
                        answer.setIsOtherReplyMe((byte) 1);
                        if (answer.getUser() != null) answer.setUid(answer.getUser().getUid());
                        answerDB.insert(answer);
                    } else {
                        // Existing rows take the flag plus question content, appreciation count,
                        // best flag and referenced answer from the incoming data; other columns,
                        // and other list flags, are kept.
                        finalAnswer.setIsOtherReplyMe((byte) 1);
                        finalAnswer.setQuestionContent(answer.getQuestionContent());
                        finalAnswer.setAppreciationCount(answer.getAppreciationCount());
                        finalAnswer.setIsBest(answer.getIsBest());
                        finalAnswer.setReferAnswerContent(answer.getReferAnswerContent());
                        finalAnswer.setReferAnswerId(answer.getReferAnswerId());
                        answerDB.update(finalAnswer);
                    }
                }
                answerDB.setTransactionSuccessful();
            } catch (Exception e) {
                LogFile.SaveExceptionLog(e);
            } finally {
                if (answerDB != null) {
                    answerDB.endTransaction();
                    answerDB.closeDB();
                }
                if (userDB != null) {
                    userDB.closeDB();
                }
                if (attDB != null) {
                    attDB.closeDB();
                }
            }
        }
    }

    /**
     * Returns the largest sequence id the helper reports for replies to the current account, or
     * the initial 0 if the helper cannot be created or the query throws.
     */
    public static long getReplyMeMaxSeqId(Context context) {
        long maxSeqId = 0;
        AnswerDBHelper answerDB = null;

        try {
            answerDB = new AnswerDBHelper(context,
                    TableConstants.TABLE_ANSWER);
            maxSeqId = answerDB.getReplyMeMaxSeqId();
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (answerDB != null) {
                answerDB.closeDB();
            }
        }

        return maxSeqId;
    }

    /**
     * Returns the answers the helper selects as me-reply-other, or null on failure.
     */
    public static List<Answer> getMeReplyOtherAnswers(Context context) {
        List<Answer> list = null;
        AnswerDBHelper answerDB = null;

        try {
            answerDB = new AnswerDBHelper(context,
                    TableConstants.TABLE_ANSWER);
            list = answerDB.getMeReplyOtherAnswers(context);
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (answerDB != null) {
                answerDB.closeDB();
            }
        }

        return list;
    }
    
    /**
     * Returns the answers the helper selects as other-reply-me, or null on failure.
     */
    public static List<Answer> getOtherReplyMeAnswers(Context context) {
        List<Answer> list = null;
        AnswerDBHelper answerDB = null;

        try {
            answerDB = new AnswerDBHelper(context,
                    TableConstants.TABLE_ANSWER);
            list = answerDB.getOtherReplyMeAnswers(context);
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (answerDB != null) {
                answerDB.closeDB();
            }
        }

        return list;
    }
    
    /**
     * Clears the me-reply-other flag by loading every answer the helper selects for that list,
     * setting the flag to 0 and updating each row inside one transaction.
     */
    public static List<Answer> changeMeReplyOtherAnswersNo(Context context) {
        List<Answer> list = null;
        AnswerDBHelper answerDB = null;

        try {
            answerDB = new AnswerDBHelper(context,
                    TableConstants.TABLE_ANSWER);
            list = answerDB.getMeReplyOtherAnswers(context);
            if(list != null) {
                answerDB.beginTransaciton();
                for(Answer answer:list) {
                    answer.setIsMeReplyOther((byte) 0);
                    answerDB.update(answer);
                }
                
                answerDB.setTransactionSuccessful();
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (answerDB != null) {
            	// Ends the transaction only when the list was loaded, matching the condition under
            	// which it was begun.
            	if(list != null) {
            		answerDB.endTransaction();
            	}
                answerDB.closeDB();
            }
        }

        return null;
    }
    
    /**
     * Mirror of changeMeReplyOtherAnswersNo for the other-reply-me flag: loads that list, sets
     * each flag to 0 and writes the rows back in one transaction.
     */
    public static List<Answer> changeOtherReplyMeAnswersNo(Context context) {
        List<Answer> list = null;
        AnswerDBHelper answerDB = null;

        try {
            answerDB = new AnswerDBHelper(context,
                    TableConstants.TABLE_ANSWER);
            list = answerDB.getOtherReplyMeAnswers(context);
            if(list != null) {
                answerDB.beginTransaciton();
                for(Answer answer:list) {
                    answer.setIsOtherReplyMe((byte) 0);
                    answerDB.update(answer);
                }
                
                answerDB.setTransactionSuccessful();
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (answerDB != null) {
            	// Same pairing rule as above: no list means no transaction was begun, so none is
            	// ended.
            	if(list != null) {
            		answerDB.endTransaction();
            	}
                answerDB.closeDB();
            }
        }

        return null;
    }

}
