/*
 * Holds a table name, ContentValues and a where clause with its args as mutable fields that
 * subclasses fill before calling insertDB, updateDB or delDB. These methods run the matching
 * SQLiteDatabase call and log the result. When a field they need is null, they skip the database
 * and return -1. Because the inputs live in instance fields, each setup and its call must happen
 * in sequence on one helper. The synchronized methods lock on the instance, while the transaction
 * methods lock on one static object shared by every helper.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import talmero.baobaowd.help.LogFile;

import java.util.List;

/**
 * 数据库操作基类
 */
public class BaseDBHelper {
	protected Context mContext;
	protected DBHelper mDBHelper;
	protected String mTable; // 数据库表名
	protected Cursor mCursor;
	/**
	 * Zero-length array used only as the lock for the transaction methods, shared across all
	 * helper instances.
	 */
	protected static final byte[] baselock = new byte[0];
	protected ContentValues mValues; // 数据
	/**
	 * A null clause makes update and delete apply to every row of the table.
	 */
	protected String mWhereClaus = null; // 查找条件
	protected String[] mWhereArgs = null; // 查找条件 values
	
	protected String getTable() {
		return mTable;
	}

	protected void setTable(String mTable) {
		this.mTable = mTable;
	}

	protected ContentValues getValues() {
		return mValues;
	}

	protected void setValues(ContentValues mValues) {
		this.mValues = mValues;
	}

	protected String getWhereClaus() {
		return mWhereClaus;
	}

	protected void setWhereClaus(String mWhereClaus) {
		this.mWhereClaus = mWhereClaus;
	}

	protected String[] getWhereArgs() {
		return mWhereArgs;
	}

	protected void setWhereArgs(String[] mWhereArgs) {
		this.mWhereArgs = mWhereArgs;
	}

	public BaseDBHelper() {
	}
	
	
	public BaseDBHelper(Context c, String table) {
		mContext = c;
		mDBHelper = DBHelper.getInstance(mContext);
		mTable = table;
	}
	
	/**
	 * Unlike the two-argument constructor, this one does not store the context, so mContext stays
	 * null.
	 */
	public BaseDBHelper(Context c, String table, ContentValues value) {
		mDBHelper = DBHelper.getInstance(c);
		mTable = table;
		mValues = value;
	}
	
	/**
	 * Returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails. It also
	 * returns -1 without touching the database if the table, values or helper is null.
	 */
	public synchronized long insertDB() {
		long count=-1;
		if (mTable != null && mValues != null && mDBHelper != null) {
			SQLiteDatabase db = mDBHelper.getDatabase();
			count = db.insert(mTable, null, mValues);
			LogFile.SaveLog("mTable=" + mTable + "     mValues=" + mValues +"   insertDB="+count);
			
		}
		else
		{
			LogFile.SaveLog("重要 insert 数据库失------mTable=" + mTable + "     mValues=" + mValues);
		}
		return count;

	}
	
	/**
	 * Returns true when at least one row's column equals value, and false without querying if no
	 * DBHelper is set. The value is bound as a ? argument, not spliced into the SQL.
	 */
	public synchronized boolean isExist(String columnName,String value) {
		boolean isExist =false;
		if (mDBHelper != null) {
			SQLiteDatabase db = mDBHelper.getDatabase();
			Cursor cur = db.query(mTable, new String[]{columnName}, columnName+"=?", new String[] { value },
					null, null, null);
			isExist=cur.moveToFirst();
			cur.close();
		}
		return isExist;
	}
	
	
	public synchronized boolean isExist(String columnName,String columnName2,String value,String value2) {
		boolean isExist =false;
		if (mDBHelper != null) {
			SQLiteDatabase db = mDBHelper.getDatabase();
			// Both conditions are joined with and, so a row must match both values.
			Cursor cur = db.query(mTable, new String[]{columnName,columnName2}, columnName+"=? and "+columnName2+"=?", new String[] { value,value2 },
					null, null, null);
			isExist=cur.moveToFirst();
			cur.close();
		}
		return isExist;
	}
	
	

	/**
	 * Returns the number of rows changed, or -1 when the table or values are missing. A null
	 * mWhereClaus updates every row.
	 */
	public synchronized long updateDB() {
		long count=-1;
		if (mTable != null && mValues != null) {
			SQLiteDatabase db = mDBHelper.getDatabase();
			count = db.update(mTable, mValues, mWhereClaus, mWhereArgs);
			LogFile.SaveLog("mTable=" + mTable + "     mValues=" + mValues + "   mWhereClaus="
					+ mWhereClaus + " updateDB="+count);
		}
		else
		{
			LogFile.SaveLog("重要 update 数据库失\ufffd?------mTable=" + mTable + "     mValues=" + mValues + "   mWhereClaus="
					+ mWhereClaus);
		}
		return count;
	}

	/**
	 * Returns the number of rows deleted, or -1 when the table or helper is missing.
	 */
	public synchronized long delDB() {
		long count=-1;
		if (mTable != null && mDBHelper != null) {
			SQLiteDatabase db = mDBHelper.getDatabase();
			count = db.delete(mTable, mWhereClaus, mWhereArgs);
			LogFile.SaveLog("mTable=" + mTable + "     mWhereClaus=" + mWhereClaus + "  mWhereArgs="+ mWhereArgs+ "  delDB="+count);
		}
		else
		{
			LogFile.SaveLog("重要 delete 数据库失\ufffd?------mTable=" + mTable + "     mWhereClaus=" + mWhereClaus + "  mWhereArgs="+ mWhereArgs);
		}
		return count;
	}
	
	/**
	 * like 具体使用 delDB
	 */
	public synchronized long deleteAll()
	{
		// "1=1" is true for every row. The args are cleared so that ones left from an earlier call
		// are not bound to a clause with no placeholders.
		mWhereClaus = "1=1";
		mWhereArgs = null;
		return delDB();
	}
	
	
	/**
	 * 关闭数据库（空实现）
	 */
	public synchronized void closeDB() {

	}
	
	
	
	/**
	 * Transactions are paired: begin, then setTransactionSuccessful after the work, then always
	 * endTransaction. Ending without the success call rolls the work back.
	 */
	public void beginTransaciton(){
		synchronized (baselock) {
			if (mDBHelper != null) {
				mDBHelper.getDatabase().beginTransaction();
			}
		}
	}
	/**
	 * 事务  设置成功
	 */
	public void setTransactionSuccessful(){
		synchronized (baselock) {
			if (mDBHelper != null) {
				mDBHelper.getDatabase().setTransactionSuccessful();
			}
		}
	}
	
	
	/**
	 * 事务 结束
	 */
	public void endTransaction(){
		synchronized (baselock) {
			if (mDBHelper != null) {
				mDBHelper.getDatabase().endTransaction();
			}
		}
	}
	
	/**
	 * Example: column "uid" with ["1", "o'k"] gives uid='1' OR uid='o''k'. Quotes are doubled so a
	 * value cannot end the literal. An empty list gives an empty string, and a null element
	 * becomes the text null.
	 */
	public String getOrWhereSting(String columnName,List<String> colms) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < colms.size(); i++) {
			builder.append(columnName);
			builder.append("='");
			// 转义单引号，避免拼接 SQL 时被注入
			builder.append(String.valueOf(colms.get(i)).replace("'", "''"));
			builder.append("'");
			if (i<colms.size()-1) {
				builder.append(" OR ");
			}
		}
		return builder.toString();
	}
}
