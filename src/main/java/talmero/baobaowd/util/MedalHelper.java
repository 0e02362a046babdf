/*
 * Static helpers for the medal table and an in-memory medal map. Each database method opens its
 * own MedalDBHelper, does one job, logs any exception through LogFile and closes the helper in
 * finally, so a failure shows up as a null result or skipped rows, never as a thrown exception.
 * getMedalList is the shared read path: initMedalMap uses it to fill the static map by medal id,
 * and cycleGetMedalListByNet uses it to decide whether to start a background fetch thread.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.data.Medal;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.MedalDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.help.LogFile;

import java.util.HashMap;
import java.util.List;

public class MedalHelper {
	
    /**
     * Shared by every caller; initMedalMap only adds or replaces entries by id and nothing here
     * clears the map, so entries deleted from the table stay in it.
     */
    public static HashMap<Integer, Medal> mMedalMap = new HashMap<Integer, Medal>();	
	
	public static void getMedalListByNet(Context ctx,User user)
	{				 
		// A positive status is mobile data (1) or wifi (2); unavailable (-1) and the null-context
		// value (0) skip the fetch.
		if(NetworkStatus.getNetWorkStatus(ctx) > 0)
		{
			// The thread is started and the method returns at once without waiting for the fetched
			// medals.
			MedalFetchThread medalDataThread = new MedalFetchThread(user, ctx);	    	
	    	medalDataThread.start();				
		} 
	}
	
	
	/**
	 * Returns null when opening or querying the table throws, because the catch leaves myMedalList
	 * unset.
	 */
	public static List<Medal> getMedalList(Context ctx)
	{
		MedalDBHelper dbHelper = null;
		List<Medal> myMedalList = null;			
		try {
    		dbHelper = new MedalDBHelper(ctx, TableConstants.TABLE_MEDAL);    		
    		myMedalList = dbHelper.getMedalList(); 
    		
    	}catch(Exception e){
    	    LogFile.SaveExceptionLog(e);
		}finally{
			if(dbHelper!= null)
			{
			    
    			dbHelper.closeDB();
    			dbHelper = null;
			}
		}
		return myMedalList;
	}
	
	public static void addMedalList(Context ctx,List<Medal> medalList)
	{
		MedalDBHelper dbhelper = null;
		try {
		    // A null or empty list returns without opening the database.
		    if(medalList != null && medalList.size() > 0)
		    {
    	            dbhelper = new MedalDBHelper(ctx, TableConstants.TABLE_MEDAL);
    	              	            
    	            for(Medal med : medalList)
    	            {
    	               // Insert-only: a medal whose id is already stored is left unchanged. A null
    	               // medal id throws here, and since the loop sits inside the try, the medals
    	               // after it are not processed.
    	               if(!dbhelper.isExist(med.getMedalId().intValue()))
    	               {
    	                   dbhelper.insert(med);
    	               }
    	               
    	            }
		    }
             
        }
        catch (Exception e)
        {
            LogFile.SaveExceptionLog(e);
        }
        finally
        {
            if (dbhelper != null)
                dbhelper.closeDB();
        }
	}
	
	
	public static void addOrUpdateMedalList(Context ctx,List<Medal> medalList)
	{
		MedalDBHelper dbhelper = null;
		try {
		    if(medalList != null && medalList.size() > 0)
		    {
    	            dbhelper = new MedalDBHelper(ctx, TableConstants.TABLE_MEDAL);    	               	            
    	            for(Medal med : medalList)
    	            {
    	               // Unlike addMedalList, a medal whose id already exists overwrites the
    	               // stored row.
    	               if(!dbhelper.isExist(med.getMedalId().intValue()))
    	                   dbhelper.insert(med);
    	               else
    	                   dbhelper.update(med);
    	            }
		    }
             
        }
        catch (Exception e)
        {
            LogFile.SaveExceptionLog(e);
        }
        finally
        {
            if (dbhelper != null){
                dbhelper.closeDB();
            }
        }
	}
	
	public static void deleteAll(Context ctx)
	{
		MedalDBHelper dbhelper = null;
		try {
			dbhelper = new MedalDBHelper(ctx, TableConstants.TABLE_MEDAL);  			
			dbhelper.deleteAll();
		}
		catch (Exception e)
		{
		    LogFile.SaveExceptionLog(e);
		}
		finally
		{
		    if (dbhelper != null)
			dbhelper.closeDB();
		}
		
	}
	
	//init mMedalMap function
	public static void initMedalMap(Context ctx)
	{	
	    List<Medal> mlist = getMedalList(ctx);
	    // A null or empty read leaves the map as it was.
	    if(mlist != null && mlist.size() >0 )
	    {
    	    for (Medal no : mlist)
                mMedalMap.put(no.getMedalId(), no);     
	    } 
	}
	
	public static void cycleGetMedalListByNet(Context ctx,User user)
	{
		List<Medal> myMedalList = getMedalList(ctx);
		// A failed read (null) counts the same as an empty table and also triggers the network
		// fetch.
		if(myMedalList == null || myMedalList.size() ==0 )
		{
			getMedalListByNet(ctx,user);
		}
	}
}
