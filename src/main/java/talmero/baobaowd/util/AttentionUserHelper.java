/*
 * Keeps the followed-user table in a local database. Each method opens an AttentionUserDBHelper on
 * TABLE_ATTENTIONUSER, does one operation, logs any exception through LogFile and closes the
 * helper in finally. Inserts skip users whose toUid is already stored. getAttentionUserListByNet
 * reads that table first and calls the server only when the table returns null or is empty, then
 * stores what it parsed.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.data.AttentionUser;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.AttentionUserDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.serverinterface.GetAttentionUsers;

import java.util.List;

public class AttentionUserHelper {

	/**
	 * A null or empty list does nothing. An exception partway through keeps the users inserted
	 * before it and skips the rest.
	 */
	public static void addAttentionUserList(Context context,List<AttentionUser> attentionUsers){
		AttentionUserDBHelper attentionUserDBHelper = null;
		if(attentionUsers!=null&&attentionUsers.size()>0){
			try {
				attentionUserDBHelper = new AttentionUserDBHelper(context, TableConstants.TABLE_ATTENTIONUSER);
				for (AttentionUser attentionUser : attentionUsers) {
					if(!attentionUserDBHelper.isExist(attentionUser.getToUid()))
						attentionUserDBHelper.insert(attentionUser);
				}
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			} finally{
				if (attentionUserDBHelper != null) {
					attentionUserDBHelper.closeDB();
				}
			}
		}
	}
	
	/**
	 * Clears every row; failures are only logged.
	 */
	public static void deleteAll(Context context){
		AttentionUserDBHelper attentionUserDBHelper = null;
		try {
			attentionUserDBHelper = new AttentionUserDBHelper(context, TableConstants.TABLE_ATTENTIONUSER);
			attentionUserDBHelper.deleteAll();
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally{
			if (attentionUserDBHelper != null) {
				attentionUserDBHelper.closeDB();
			}
		}
	}
	
	public static void addAttentionUser(Context context,AttentionUser attentionUser){
		AttentionUserDBHelper attentionUserDBHelper = null;
		if(attentionUser!=null){
			try {
				attentionUserDBHelper = new AttentionUserDBHelper(context, TableConstants.TABLE_ATTENTIONUSER);
				if(!attentionUserDBHelper.isExist(attentionUser.getToUid()))
					attentionUserDBHelper.insert(attentionUser);
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			} finally{
				if (attentionUserDBHelper != null) {
					attentionUserDBHelper.closeDB();
				}
			}
		}
	}
	
	/**
	 * Removes rows matching uid; failures are only logged.
	 */
	public static void deleteAttentionUser(Context context,long uid){
		AttentionUserDBHelper attentionUserDBHelper = null;
		try {
			attentionUserDBHelper = new AttentionUserDBHelper(context, TableConstants.TABLE_ATTENTIONUSER);
			attentionUserDBHelper.deleteByUid(uid);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally{
			if (attentionUserDBHelper != null) {
				attentionUserDBHelper.closeDB();
			}
		}
	}
	/**
	 * Returns null if opening or reading throws; otherwise it returns whatever the DB helper
	 * gives.
	 */
	public static List<AttentionUser> getAttentionUserList(Context context) {
		List<AttentionUser> attentionUsers = null;
		AttentionUserDBHelper attentionUserDBHelper = null;
		try {
			attentionUserDBHelper = new AttentionUserDBHelper(context, TableConstants.TABLE_ATTENTIONUSER);
			attentionUsers = attentionUserDBHelper.getAttentionUserList();
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally{
			if (attentionUserDBHelper != null) {
				attentionUserDBHelper.closeDB();
			}
		}
		return attentionUsers;
	}
	
	/**
	 * user must be non-null whenever the cache is empty, since its uid and token are read. Only
	 * result code "0" counts as success. A null result, another code, or an empty parse yields
	 * null, while a non-empty parse is cached and returned.
	 */
	public static List<AttentionUser> getAttentionUserListByNet(Context context,User user){
		List<AttentionUser> attentionUsers = getAttentionUserList(context);
		if (attentionUsers == null || attentionUsers.size()<=0) {
			GetAttentionUsers getAttentionUsers = new GetAttentionUsers(user.getUid(), user.getToken());
			ResultDTO result = getAttentionUsers.getConnect();
			if (result != null && result.getCode().equals("0")) {
				attentionUsers = GsonHelper.gsonToObj(result.getResult(), new AttentionUserListTypeToken());
				if (attentionUsers != null && attentionUsers.size()>0) {
					addAttentionUserList(context, attentionUsers);
				}else {
					attentionUsers = null;
				}
			}else {
				attentionUsers = null;
			}
		}
		return attentionUsers;
	}
	
	
}
