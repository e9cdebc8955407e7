/*
 * Builds time windows for queries and converts between epoch milliseconds and formatted text. Each
 * range method returns a raw HashMap holding Long milliseconds under "startDate" and "endDate",
 * taken from the current clock in the device's default time zone. The day-based ranges rely on
 * Calendar leniency: setting HOUR_OF_DAY below 0 or to 24 and above rolls the date, so the day
 * count is folded into the hour field.
 */
package com.welvalix.DustMonitoring.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 时间相关的问题
 *
 */
public class TimeUtil {
    /**
     * 当前时间节点的时间戳
     */
    public static Map getHour_8(){
        Map map=new HashMap<>();
        Calendar calendar=Calendar.getInstance();
        map.put("endDate",calendar.getTimeInMillis());
        // Calendar.HOUR adds the same way HOUR_OF_DAY would, so start is exactly eight hours
        // before end, to the millisecond.
        calendar.add(Calendar.HOUR,-8);
        map.put("startDate",calendar.getTimeInMillis());
        return map;
    }
    public static Map getHour_3(){
        Map map=new HashMap<>();
        Calendar calendar=Calendar.getInstance();
        map.put("endDate",calendar.getTimeInMillis());
        calendar.add(Calendar.HOUR,-3);
        map.put("startDate",calendar.getTimeInMillis());
        return map;
    }
    public static Map getHour_12(){
        Map map=new HashMap<>();
        Calendar calendar=Calendar.getInstance();
        //开始的12个小时减去当前的时间结束的时间；
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MINUTE,0);
        // The end is the start of the current hour: at 14:37:20 the end is 14:00:00 and the start
        // is 02:00:00.
        map.put("endDate",calendar.getTimeInMillis());
        calendar.add(Calendar.HOUR,-12);
        map.put("startDate",calendar.getTimeInMillis());
        return map;
    }
    public static Map getYesterdayRange(){
        Map map=new HashMap<>();
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        map.put("endDate",calendar.getTimeInMillis());
        // Set, not add: on today's midnight, hour -24 rolls back one whole day, so the start is
        // yesterday 00:00 and the end is today 00:00.
        calendar.set(Calendar.HOUR_OF_DAY,-24);
        map.put("startDate",calendar.getTimeInMillis());
        return map;
    }
    public static Map getDaySevenRange(){
        Map map=new HashMap<>();
        Calendar calendar=Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),0,0,0);

        // Hour 24 on today's midnight rolls forward to tomorrow 00:00, so endDate covers all of
        // today.
        calendar.set(Calendar.HOUR_OF_DAY,24);
        map.put("endDate",calendar.getTimeInMillis());
        // Set, not add: -168 is applied to the day now held (tomorrow), i.e. six days before
        // today's midnight, giving a seven-day span with endDate.
        calendar.set(Calendar.HOUR_OF_DAY,24*-7);
        map.put("startDate",calendar.getTimeInMillis());
        return map;
    }
    public static Map getDayTRange(){
        Map map=new HashMap<>();
        Calendar calendar=Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),0,0,0);
        map.put("endDate",calendar.getTimeInMillis());
        // Hour -720 on today's midnight lands 30 days earlier. This range stops at the start of
        // today, not the end of it.
        calendar.set(Calendar.HOUR_OF_DAY,24*-30);
        map.put("startDate",calendar.getTimeInMillis());
        return map;
    }
    public static Map getYearTRange(){
        Map map=new HashMap<>();
        Calendar calendar=Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),0,0,0);

        calendar.set(Calendar.HOUR_OF_DAY,24);
        map.put("endDate",calendar.getTimeInMillis());
        // 360 days before tomorrow's midnight; the range ends at the end of today.
        calendar.set(Calendar.HOUR_OF_DAY,24*-360);
        map.put("startDate",calendar.getTimeInMillis());
        return map;
    }
    /**
     * 时间戳转换成日期
     */
    public static String getMilltoTime(long time,String format){
        // Formats in the default time zone and locale. Each call builds its own SimpleDateFormat,
        // so no formatter is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(time);
        String timestr=sdf.format(date);
        return timestr;
    }

    /**
     * 时间转换成时间戳，
     */
    public static long getTimetoMill(String time,String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(sdf.parse(time));
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
        e.printStackTrace();
        }
        // On a ParseException the trace is printed and 0 is returned, so 0 also means the text did
        // not match the format.
        return 0;
    }
}
