/*
 * Builds a list of selectable dates. The first entry is 13 days ahead. After it comes one entry
 * per month, newest first, from about 280 days ahead back to about 1095 days ago, each tagged by
 * getType against today.
 */
package talmero.baobaowd.util;

import android.text.TextUtils;

import talmero.baobaowd.data.AgeData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AgeHelper {
	public static final String PREPAREYEARMONTH="1-1";
	public static List<AgeData> getAgeList() {
		List<AgeData> result = new ArrayList<AgeData>();
		Date date = new Date();
		String today = DateHelper.getTextByDate(date,"yyyy-MM-dd");
		// 13 days in milliseconds is 1,123,200,000, which fits in an int. The 280- and 1095-day
		// spans would not fit, hence their long casts.
		String nextDay = DateHelper.getTextByDate(new Date(
                date.getTime() + 24 * 60 * 60 * 1000 * 13), "yyyy-MM-dd");
		int day=Integer.parseInt(today.split("-")[2]);
		String[] times = nextDay.split("-");
		String year = times[0];
		String month= times[1];
		String day2=times[2];
		AgeData first=new AgeData(year, month, day2);
		first.setType(1);
		result.add(first);
		String futureTime=getFutureTime();
		String[] futureTimes=futureTime.split("-");
		int futureYear=Integer.parseInt(futureTimes[0]);
		int futureMonth=Integer.parseInt(futureTimes[1]);
		String[] oldTimes=getOldTime().split("-");
		int oldYear=Integer.parseInt(oldTimes[0]);
		int oldMonth=Integer.parseInt(oldTimes[1]);
		// In the newest year the months start at futureMonth, and in the oldest year they stop at
		// oldMonth. Every entry reuses today's day of month, zero-padded.
		for (int i=futureYear;i>=oldYear;i--) {
			int currentMonth=1;
			if(i==oldYear){
				currentMonth=oldMonth;
			}
			int currentMonth2=12;
			if(i==futureYear){
				currentMonth2=futureMonth;
			}
			for (int j=currentMonth2;j>=currentMonth;j--) {
				String m=j+"";
				if(j<10)
					m="0"+j;
				String d=day+"";
				if(day<10)
					d="0"+day;
				AgeData ageData=new AgeData(i+"", m, d);
				int type=getType(i+"-"+m+"-"+d,today);
				ageData.setType(type);
				result.add(ageData);
			}
		}
		return result;
	}
	public static String getFutureTime(){
		Date dateTime=new Date(new Date().getTime()+(long)280*24*60*60*1000);
		return DateHelper.getTextByDate(dateTime, "yyyy-MM-dd");
	}
	public static String getOldTime(){
		Date dateTime=new Date(new Date().getTime()-(long)1095*24*60*60*1000);
		return DateHelper.getTextByDate(dateTime, "yyyy-MM-dd");
	}
	/**
	 * Compares zero-padded yyyy-MM-dd strings, whose text order equals date order. An empty date
	 * gives 1, today or later gives 2, and earlier gives 3.
	 */
	public static int getType(String bordTime,String nowTime){
		if(TextUtils.isEmpty(bordTime)){
			return 1;
		}else if(bordTime.compareTo(nowTime)>=0){
			return 2;
		}else{
			return 3;
		}
	}
	public static void show(){
		List<AgeData> result=getAgeList();
		for (int i = 0; i < result.size(); i++) {
			System.out.println(("agedata= "+result.get(i).getTimeStr()));
		}
	}
}
