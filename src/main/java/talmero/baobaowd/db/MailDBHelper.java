/*
 * Stores and reads private mail rows. Each write method fills the inherited where clause,
 * arguments or values and then calls the matching base operation, so those fields keep the values
 * from the last call. Deleting and reading by user pair both match the two directions of a
 * conversation. The reader joins each mail to its sender's user row and fetches the recipient
 * through a separate UserDBHelper.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.Mail;

import java.util.ArrayList;
import java.util.List;

public class MailDBHelper extends BaseDBHelper{
	private static final String[] mailallColumn=new String[]{
		 TableConstants.MailColumn.MAILID,
		 TableConstants.MailColumn.FROMUID,
		 TableConstants.MailColumn.TOUID,
		 TableConstants.MailColumn.POSTTIME,
		 TableConstants.MailColumn.CONTENT,	
		 TableConstants.MailColumn.FOLLOWERID	
	};
	
	public MailDBHelper(){
	}

	public MailDBHelper(Context context, String tableName) {
		super(context, tableName);
	}
	protected MailDBHelper(Context context,String tableName,ContentValues contentValues){
		super(context,tableName,contentValues);
		
	}

	public long delete(Mail mail) {
		mWhereClaus=TableConstants.MailColumn.MAILID+"=?";
		mWhereArgs=new String[]{String.valueOf(mail.getMailId())};
		return delDB();
		
	}

	public long insert(Mail mail) {
		mValues=ContentValuesUtil.convertMail(mail);
		return insertDB();
	}

	public boolean isExist(long id) {
		return isExist(TableConstants.MailColumn.MAILID, String.valueOf(id));
	}

	public long update(Mail mail) {
		mValues=ContentValuesUtil.convertMail(mail);
		mWhereClaus=TableConstants.MailColumn.MAILID+"=?";
		mWhereArgs=new String[]{String.valueOf(mail.getMailId())};
		return updateDB();
	}

	/**
	 * The arguments go in as from, to, to, from so that both directions match: with 3 and 7, rows
	 * 3→7 and 7→3 are both deleted.
	 */
	public long deleteByUid(long fromUid,long toUid)
	{
		mWhereClaus="(fromUid=? and toUid =?) or (fromUid=? and toUid =?) ";
		mWhereArgs=new String[]{String.valueOf(fromUid),String.valueOf(toUid)
				,String.valueOf(toUid),String.valueOf(fromUid)};
		return delDB();
		
	}
	/**
	 * Returns null, not an empty list, when no row matches. The inner join on a.fromUid=b.uid
	 * leaves out any mail whose sender has no user row.
	 */
	public List<Mail> getMailsByUid(Context context,long fromUid,long toUid)
	{
		if(mDBHelper==null)
		{
			mDBHelper=DBHelper.getInstance(mContext);
		}
		List<Mail> mailList=null;
		String  sql = "select a.*,b.* from mail a,user b where ((a.fromUid = " + fromUid
				+ " and a.toUid = " + toUid
				+ ") or  (a.fromUid = " + toUid + " and a.toUid = "
				+ fromUid + ")) and a.fromUid=b.uid  order by a.mailId";

		Cursor cursor = mDBHelper.getDatabase().rawQuery(sql, null);
		if(cursor.moveToFirst())
		{
			mailList=new ArrayList<Mail>();
			Mail mail;
			UserDBHelper users = new UserDBHelper(context, TableConstants.TABLE_USER);
			do{
				// Positions 0 to 5 are read as the mail fields and position 6 onward goes to
				// UserDBHelper.newUser, so this relies on the mail table's first six columns being
				// in this order.
				mail=new Mail(cursor.getLong(0),cursor.getLong(1),cursor.getLong(2),cursor.getString(3),cursor.getString(4), cursor.getLong(5));
				mail.setFromUser(UserDBHelper.newUser(cursor, 6));
				mail.setToUser(users.getUserByUid(mail.getToUid()));
				mailList.add(mail);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return mailList;
	}
}
