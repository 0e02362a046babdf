/*
 * Stores portal entries, each pointing by type and referId at a topic or a subject, and returns
 * them with that target attached. The basic readers map rows with the newest seqId first.
 * getFirstPortal and getPortals then open a TopicDBHelper and a SubjectDBHelper, resolve referObj
 * by portal type, and close both helpers in finally. A failure during resolution is logged and the
 * portals are still returned, possibly without referObj set.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.Portal;
import talmero.baobaowd.data.Subject;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.help.LogFile;

import java.util.ArrayList;
import java.util.List;

public class PortalDBHelper extends BaseDBHelper{
	private static final String[] allColumn=new String[]{
		TableConstants.PortalColumn.SEQID,
		TableConstants.PortalColumn.TITLE,
		TableConstants.PortalColumn.PICURL,
		TableConstants.PortalColumn.POSTTIME,
		TableConstants.PortalColumn.PROTALTYPE,
		TableConstants.PortalColumn.REFREID
	};
	
	public PortalDBHelper(){
		
	}
	public PortalDBHelper(Context context,String tableName){
		super(context, tableName);
	}
	protected PortalDBHelper(Context context,String tableName,ContentValues contentValues){
		super(context,tableName,contentValues);
	}
	public long delete(Portal portal) {
		mWhereClaus=TableConstants.PortalColumn.SEQID+"=?";
		mWhereArgs=new String[]{String.valueOf(portal.getSeqId())};
		return delDB();
	}
	
	/**
	 * The always-true clause 1=1 makes delDB match every row of the portal table.
	 */
	@Override
	public long deleteAll()
	{
		mWhereClaus = "1=1";
		mWhereArgs = null;
		return delDB();
	}
	
	/**
	 * Deletes every row with a smaller seqId: with 50, each row whose seqId is below 50 is removed
	 * and row 50 stays.
	 */
	public long deleteExcessPortal(long seqId)
	{
		mWhereClaus="seqId<?";
		mWhereArgs=new String[]{String.valueOf(seqId)};
		return delDB();
	}

	public long insert(Portal portal) {
		mValues=ContentValuesUtil.convertPortal(portal);
		return insertDB();
	}

	public boolean isExist(long id) {
		return isExist(TableConstants.PortalColumn.SEQID, String.valueOf(id));
	}

	public long update(Portal portal) {
		mValues=ContentValuesUtil.convertPortal(portal);
		mWhereClaus=TableConstants.PortalColumn.SEQID+"=?";
		mWhereArgs=new String[]{String.valueOf(portal.getSeqId())};
		return updateDB();
	}
	/**
	 * Returns null when the table is empty; otherwise each row becomes a Portal whose type comes
	 * from column 4 as a byte and whose referId comes from column 5.
	 */
	private List<Portal> getBasicPortals()
	{
		if(mDBHelper==null)
		{
			mDBHelper=DBHelper.getInstance(mContext);
		}
		List<Portal> portals=null;
		Portal portal;
		Cursor cursor=mDBHelper.getDatabase().query(mTable, allColumn, null, null, null, null, "seqId desc");
		if(cursor.moveToFirst())
		{
			portals=new ArrayList<Portal>();
			do{
				portal=new Portal(cursor.getLong(0),cursor.getString(1),cursor.getString(2),cursor.getString(3));
				portal.setPortalType((byte)cursor.getInt(4));
				portal.setReferId(cursor.getString(5));
				portals.add(portal);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return portals;
	}
	/**
	 * Only the portal with the highest seqId is resolved. With no rows it returns null, and the
	 * helpers are opened only when a portal exists.
	 */
	public Portal getFirstPortal(Context context)
	{
		Portal portal=getFirstBasicPortal();
		TopicDBHelper topicDBHelper=null;
		SubjectDBHelper subjectDBHelper = null;
		Topic topic;
		Subject subject;
		if(portal!=null)
		{
			try{
				topicDBHelper=new TopicDBHelper(context,TableConstants.TABLE_TOPIC);
				subjectDBHelper = new SubjectDBHelper(context,TableConstants.TABLE_SUBJECT);
				// type 2 refers to a topic, type 1 to a subject
				if(portal.getPortalType().byteValue()==2)
				{
					topic=topicDBHelper.getTopicByTopicId(context, portal.getReferId());
					if(topic!=null)
					{
						portal.setReferObj(topic);
					}
				}else if (portal.getPortalType().byteValue() == 1) {
					subject = subjectDBHelper.getSubjectById(context, portal.getReferId(), false);
					if (subject != null) {
						portal.setReferObj(subject);
					}
				}
			}catch(Exception ex){
				// Any exception, including one from either lookup, is logged and the portal is
				// returned as it is.
				LogFile.SaveExceptionLog(ex);
			}finally{
				if(topicDBHelper!=null)
					topicDBHelper.closeDB();
				if (subjectDBHelper != null) {
					subjectDBHelper.closeDB();
				}
			}
			
		}
		return portal;
	}
	
	/**
	 * Resolves each portal in turn with one pair of helpers; portals of a type other than 1 or 2
	 * get no referObj.
	 */
	public List<Portal> getPortals(Context context)
	{
		List<Portal> portals=getBasicPortals();
		TopicDBHelper topicDBHelper=null;
		SubjectDBHelper subjectDBHelper = null;
		Portal portal;
		Topic topic;
		Subject subject;
		if(portals!=null&&portals.size()>0)
		{
			try{
				topicDBHelper=new TopicDBHelper(context,TableConstants.TABLE_TOPIC);
				subjectDBHelper = new SubjectDBHelper(context,TableConstants.TABLE_SUBJECT);
				for(int i=0;i<portals.size();i++)
				{
					portal=portals.get(i);
					if(portal.getPortalType().byteValue()==2)
					{
						topic=topicDBHelper.getTopicByTopicId(context, portal.getReferId());
						if(topic!=null)
						{
							portal.setReferObj(topic);
						}
					}else if(portal.getPortalType().byteValue()==1)
					{
						subject = subjectDBHelper.getSubjectById(context, portal.getReferId(), false);
						if (subject != null) {
							portal.setReferObj(subject);
						}
					}
				}
			}catch(Exception ex){
				// An exception stops the loop, so portals before it keep their referObj and later
				// ones have none; the list is still returned.
				LogFile.SaveExceptionLog(ex);
			}finally{
				if(topicDBHelper!=null)
					topicDBHelper.closeDB();
				
				if (subjectDBHelper != null) {
					subjectDBHelper.closeDB();
				}
			}
			
		}
		return portals;
		
	}
	/**
	 * Runs the same newest-first query as getBasicPortals but reads only the first row, which is
	 * the one with the largest seqId.
	 */
	private Portal getFirstBasicPortal()
	{
		if(mDBHelper==null)
		{
			mDBHelper=DBHelper.getInstance(mContext);
		}
		Portal portal=null;
		Cursor cursor=mDBHelper.getDatabase().query(mTable, allColumn, null, null, null, null, "seqId desc");
		if(cursor.moveToFirst())
		{
			portal=new Portal(cursor.getLong(0),cursor.getString(1),cursor.getString(2),cursor.getString(3));
			portal.setPortalType((byte)cursor.getInt(4));
			portal.setReferId(cursor.getString(5));
			
		}
		cursor.close();
		return portal;
	}
}
