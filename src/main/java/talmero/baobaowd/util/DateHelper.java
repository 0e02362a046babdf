/*
 * Parses and formats date strings with SimpleDateFormat and turns them into display text: plain
 * reformatting, relative timestamps, weekday names, day offsets driven by an Article's day
 * settings, and week/day or year/month/day labels counted between two yyyy-MM-dd dates. Each
 * method builds its own formatter, and the methods share no state. Parse failures are logged
 * through LogFile rather than thrown, and mostly end in a null result. getRoleTime relies on the
 * private isToday, isYear and timeDistance helpers. getRolePerinatalTime relies on
 * getMaxDayByMonth when it has to borrow days from a month.
 */
package talmero.baobaowd.util;

import android.widget.TextView;

import talmero.baobaowd.data.Article;
import talmero.baobaowd.help.LogFile;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {

    /**
     * YYYY_MM_DD is the form that getReceiveTime and getRolePerinatalTime parse their date strings
     * with.
     */
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    
    public static final String YYYY_MM = "yyyy-MM";
    
    public static final String DD = "dd";
    
    public static final String YYYY_MM_DD_HH = "yyyy-MM-dd HH";

    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";

    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Both Chinese month/day patterns begin with a space, so formatted text such as " 03月05日"
     * keeps that leading space.
     */
    public static final String MM_DD_HH_MM = " MM月dd日, HH:mm";

    public static final String MM_DD = " MM月dd日";

    /**
     * Returns null when dateText is null or does not match the pattern, and the parse error is
     * logged. SimpleDateFormat is lenient by default, so an out-of-range field such as day 32
     * rolls into the next month instead of failing.
     */
    public static Date getDateByPattern(String dateText, String pattern) {
        Date date = null;
        if (dateText != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            
            try {
                date = dateFormat.parse(dateText);
            } catch (Exception e) {
                LogFile.SaveExceptionLog(e);
            }
        }
        return date;
    }

    /**
     * Reparses dateString with pattern and reformats it with pattern2. For example, "2020-03-05"
     * with YYYY_MM_DD and then MM_DD gives " 03月05日". Null input or a parse failure yields null.
     */
    public static String getDateText(String dateString,String pattern,
            String pattern2) {
        String dateText = null;
        if (dateString != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    pattern);
            Date date;
            try {
                date = dateFormat.parse(dateString);
                SimpleDateFormat dateFormat2 = new SimpleDateFormat(
                        pattern2);
                dateText = dateFormat2.format(date);
            } catch (Exception e) {
                LogFile.SaveExceptionLog(e);
            }
        }
        return dateText;
    }

    /**
     * Returns the number of days in a month given as yyyy-MM, so "2020-2" gives 29. If parsing
     * fails, the calendar keeps the current time, and the current month's length is returned.
     */
    private static int getMaxDayByMonth(String date) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        try {
            cal.setTime(sdf.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Derives a yyyy-MM-dd date from lastBirthdayDate according to the article's day type. Type 1
     * subtracts 280 days, type 2 subtracts (280 - dayCount) days, and type 3 adds dayCount days.
     * For types 1 to 3, a null or unparseable date falls back to today; any other dayType returns
     * null.
     */
    public static String getReceiveTime(String lastBirthdayDate,
            Article article) {
        int dayCount = article.getDayCount();
        int dayType = article.getDayType();
        try {
            Date date = getDateByPattern(lastBirthdayDate,
                    YYYY_MM_DD);
            // A value of 0 marks "no parsable date" for the three branches below.
            Long lastTime = 0l;
            if (date != null) {
                lastTime = date.getTime();
            }
            if (dayType == 1) {
                if (lastTime == 0) {
                    return getTextByDate(new Date(), YYYY_MM_DD);
                }
                // Example: 2021-10-08 minus 280 days gives 2021-01-01.
                Long time = lastTime - 280 * 24 * 60 * 60 * 1000L;
                Date date2 = new Date(time);
                return getTextByDate(date2, YYYY_MM_DD);
            } else if (dayType == 2) {
                if (lastTime == 0) {
                    return getTextByDate(new Date(), YYYY_MM_DD);
                }
                // With dayCount 30 this steps back 250 days. The long literals keep the product
                // from overflowing int, since 250 days in milliseconds exceeds the int range.
                Long time = lastTime - (280 - dayCount) * 60 * 60L * 1000L
                        * 24;
                Date date2 = new Date(time);
                return getTextByDate(date2, YYYY_MM_DD);
            } else if (dayType == 3) {
                if (lastTime == 0) {
                    return getTextByDate(new Date(), YYYY_MM_DD);
                }
                // Example: dayCount 10 moves 2021-10-08 forward to 2021-10-18.
                Long time = lastTime + dayCount * 60 * 60L * 1000L * 24;
                Date date2 = new Date(time);
                return getTextByDate(date2, YYYY_MM_DD);
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        }
        return null;
    }

    /**
     * Formats as MM/dd/yyyy, then two spaces, then HH:mm:ss. The date must be non-null.
     */
    public static String getRefreshTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "MM/dd/yyyy  HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Builds a label from two yyyy-MM-dd strings. If now is later than created, it shows created -
     * now + 280 days as weeks and days with the 孕 prefix. If now is earlier, it shows the calendar
     * distance from now to created as years, months and days with the 宝宝 prefix. Equal dates give
     * 宝宝出生, and any parse or split failure is logged and returns null.
     */
    public static String getRolePerinatalTime(String now, String created) {
        String date = null;
        try {
            Date date1 = getDateByPattern(now,
                    YYYY_MM_DD);
            // The numeric year, month and day parts feed the field-by-field subtraction in the
            // second branch. A string without three dash-separated numbers throws here and lands
            // in the catch.
            String array[] = now.split("-");
            int y1 = Integer.parseInt(array[0]);
            int m1 = Integer.parseInt(array[1]);
            int d1 = Integer.parseInt(array[2]);

            array = created.split("-");
            int y2 = Integer.parseInt(array[0]);
            int m2 = Integer.parseInt(array[1]);
            int d2 = Integer.parseInt(array[2]);

            Date date2 = getDateByPattern(created,
                    YYYY_MM_DD);
            // Plain string comparison orders the dates correctly only because both are zero-padded
            // yyyy-MM-dd.
            if (now.compareTo(created) > 0) {
                long time = date2.getTime() + 24 * 60 * 60 * 1000
                        - (date1.getTime() - 279 * 24 * 60 * 60 * 1000L);
                // Example: if created is 100 days before now, time is 180 days, which is 25 weeks
                // 5 days, giving "孕25周5天". Exactly 7 days is not more than a week, so it falls to
                // the day branch as "孕7天".
                if (time > 7 * 24 * 60 * 60 * 1000) {
                    long week = time / (7 * 24 * 60 * 60 * 1000);
                    long day = (time % (7 * 24 * 60 * 60 * 1000))
                            / (24 * 60 * 60 * 1000);
                    date = day != 0 ? "孕" + week + "周" + day
                            + "天" : "孕" + week + "周";
                } else if (time > 24 * 60 * 60 * 1000) {
                    long week = time / (24 * 60 * 60 * 1000);
                    date = "孕" + (int) week + "天";
                } else {
                    // A span of one day or less, including a negative one, is shown as 孕1天.
                    date = "孕1天";
                }
            } else if (now.compareTo(created) < 0) {
                int day;
                int month;
                int year;
                // Subtracts the dates field by field. It borrows a month when created's day is
                // smaller than now's day, and borrows a year when the month difference goes
                // negative.
                if (d2 >= d1) {
                    day = d2 - d1;
                    if (m2 >= m1) {
                        month = m2 - m1;
                        year = y2 - y1;
                    } else {
                        year = y2 - y1 - 1;
                        month = 12 + m2 - m1;
                    }
                } else {
                    // When borrowing, day becomes the days from now's day to the end of the month
                    // before created's month, plus created's day. Example: for now 2020-01-31 and
                    // created 2020-03-05, February 2020 has 29 days and 29 - 31 is clamped to 0.
                    // That gives day 5, month 1, year 0.
                    String text;
                    if (m2 == 1) {
                        // January borrows from December of the previous year.
                        text = (y2 - 1) + "-12";
                        day = getMaxDayByMonth(text) - d1;
                    } else {
                        text = y2 + "-" + (m2 - 1);
                        day = getMaxDayByMonth(text) - d1;
                    }
                    day = d2 + (day < 0 ? 0 : day);

                    if (m2 - 1 >= m1) {
                        month = m2 - 1 - m1;
                        year = y2 - y1;
                    } else {
                        year = y2 - y1 - 1;
                        month = 12 + m2 - 1 - m1;
                    }
                }
                // In the first month the label counts days from 1, so day 0 shows as 宝宝1天 and
                // anything over 30 is capped at 宝宝31天. Otherwise zero parts are dropped, so 1
                // year, 0 months, 3 days gives 宝宝1岁零3天.
                date = year == 0 ? month == 0 ? day <= 30 ? "宝宝" + (day + 1)
                        + "天" : "宝宝31天" : day != 0 ? "宝宝" + month + "个月"
                        + day + "天" : "宝宝" + month + "个月"
                        : month == 0 ? day == 0 ? "宝宝" + year + "岁" : "宝宝"
                                + year + "岁零" + day + "天" : day != 0 ? "宝宝"
                                + year + "岁" + month + "个月" + day + "天"
                                : "宝宝" + year + "岁" + month + "个月";
            } else {
                date = "宝宝出生";
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        }
        return date;
    }

    /**
     * Turns a yyyy-MM-dd HH:mm:ss timestamp into relative text. For today, it gives seconds or
     * minutes ago when under an hour, and H:mm otherwise. For this year it gives M-d H:mm, and
     * otherwise yyyy-M-d H:mm. The parameter shadows the class constant of the same name, and a
     * parse failure returns the input unchanged.
     */
    public static String getRoleTime(String YYYY_MM_DD_HH_MM_SS) {
        String date = YYYY_MM_DD_HH_MM_SS;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(YYYY_MM_DD_HH_MM_SS));
            // Only minutes are zero-padded; hour, month and day print unpadded, as in 3-7 9:05.
            DecimalFormat decimalFormat = new DecimalFormat("00");
            if (isToday(YYYY_MM_DD_HH_MM_SS)) {
                // A timestamp later than now counts as 0 seconds, so it shows as 0秒前.
                long time = timeDistance(sdf.parse(YYYY_MM_DD_HH_MM_SS));
                time /= 1000;
                if (time < 60) {
                    date = time + "秒前";
                } else if (time < 60 * 60) {
                    time /= 60;
                    date = time + "分钟前";
                } else {
                    date = calendar.get(Calendar.HOUR_OF_DAY) + ":"
                            + decimalFormat.format(calendar.get(Calendar.MINUTE));
                }
            } else if (isYear(YYYY_MM_DD_HH_MM_SS)) {
                date = (calendar.get(Calendar.MONTH) + 1) + "-"
                        + calendar.get(Calendar.DAY_OF_MONTH) + " "
                        + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                        + decimalFormat.format(calendar.get(Calendar.MINUTE));
            } else {
                date = calendar.get(Calendar.YEAR) + "-"
                        + (calendar.get(Calendar.MONTH) + 1) + "-"
                        + calendar.get(Calendar.DAY_OF_MONTH) + " "
                        + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                        + decimalFormat.format(calendar.get(Calendar.MINUTE));
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        }

        return date;
    }

    /**
     * Returns null for a null date. The pattern is applied in the default locale.
     */
    public static String getTextByDate(Date date, String pattern) {
        String text = null;
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            try {
                text = sdf.format(date);
            } catch (Exception e) {
                LogFile.SaveExceptionLog(e);
            }
        }
        return text;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, to the 星期 weekday
     * names. The date must be non-null.
     */
    public static String getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String temp = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(temp)) {
            temp = "星期日";
        } else if ("2".equals(temp)) {
            temp = "星期一";
        } else if ("3".equals(temp)) {
            temp = "星期二";
        } else if ("4".equals(temp)) {
            temp = "星期三";
        } else if ("5".equals(temp)) {
            temp = "星期四";
        } else if ("6".equals(temp)) {
            temp = "星期五";
        } else if ("7".equals(temp)) {
            temp = "星期六";
        }
        return temp;
    }

    /**
     * Returns the raw DAY_OF_WEEK value, so Sunday is 1 and Saturday is 7.
     */
    public static int getWeekInt(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        return week;
    }

    /**
     * Compares the text before the first space with today's yyyy-MM-dd. A string with no space
     * makes substring throw, which getRoleTime catches.
     */
    private static boolean isToday(String dateTime) {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat(
                "yyyy-MM-dd");
        String time = dateTime.trim();
        time = time.substring(0, time.indexOf(" "));
        String current = df.format(date);
        if (current.equals(time)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when the text before the first dash equals the current year.
     */
    private static boolean isYear(String dateTime) {
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        dateTime = dateTime.trim();
        dateTime = dateTime.substring(0, dateTime.indexOf("-"));
        if (year.equals(dateTime)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills three views from one date. yearTv gets the two-digit day of month, dateTv gets "/MM月",
     * and weekTv gets the 周 weekday name. A null date makes getTextByDate return null, and split
     * then throws.
     */
    public static void setDateTv(Date date, TextView dateTv, TextView yearTv,
            TextView weekTv) {
        String temp = DateHelper.getTextByDate(date, YYYY_MM_DD);
        String array[] = temp.split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        temp = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(temp)) {
            temp = "周日";
        } else if ("2".equals(temp)) {
            temp = "周一";
        } else if ("3".equals(temp)) {
            temp = "周二";
        } else if ("4".equals(temp)) {
            temp = "周三";
        } else if ("5".equals(temp)) {
            temp = "周四";
        } else if ("6".equals(temp)) {
            temp = "周五";
        } else if ("7".equals(temp)) {
            temp = "周六";
        }
        yearTv.setText(array[2]);
        dateTv.setText("/" + array[1] + "月");
        weekTv.setText(temp);
    }

    /**
     * Returns the milliseconds from dateOld to now, clamped at 0 so a future time never yields a
     * negative distance.
     */
    private static long timeDistance(Date dateOld) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE));
        Date dateNow = calendar.getTime();
        long distance = dateNow.getTime() - dateOld.getTime();
        return distance > 0 ? distance : 0;
    }
}
