/*
 * Static helpers for an Android app. They trim and re-decode strings, join map keys or values into
 * quoted comma lists, format the clock, shift or compare dates held as yyyyMMdd text, and format
 * numbers, percentages and money amounts, including spelling them in Chinese capital numerals.
 * They also hex-encode MD5 digests, merge arrays, pad bytes and strings, convert ID-number
 * lengths, read a Clob, and create folders and files under external storage. Most date helpers cut
 * fixed substrings from an 8-character yyyyMMdd string, so shorter or non-numeric input throws.
 * Each call builds its own formatter; the only shared state is the storage root captured once at
 * class load.
 */
package com.mirorel.util;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.sql.Clob;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

public class Tools {
	/**
	 * Computed once when the class loads and ending in a separator, so createdir and
	 * createFileInSDCard append relative paths to it directly.
	 */
	private static String SDcardRoot = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator;
	/**
	 * Null becomes "", so callers always get a non-null trimmed string.
	 */
	public static String parseString(String text) {
		if (text == null) {
			text = "";
		} 
		return text.trim();
	} 
	/**
	 * Called when the argument's static type is not String; null yields "" and anything else its
	 * toString() result, trimmed.
	 */
	public static String parseString(Object text) {
		if (text == null) {
			text = "";
		} 
		return text.toString().trim();
	} 
	/**
	 * Turns each char back into one ISO-8859-1 byte and decodes those bytes as GBK, recovering
	 * text whose GBK bytes were earlier decoded as Latin-1. If a charset is unsupported, the
	 * exception is swallowed and the text comes back unchanged.
	 */
	public static String toGBK(String text) {
		try {
			if (text == null) {
				text = "";
			} else {
				text = new String(text.getBytes("ISO-8859-1"), "GBK");
			} 
		} catch (UnsupportedEncodingException e) {} 
		return text;
	} 

	/**
	 * ifkey 0 joins the values and any other ifkey joins the keys, each in single quotes and
	 * separated by commas, in HashMap iteration order. For example, keys a and b give 'a','b'. A
	 * null or empty map gives "". Values are not escaped.
	 */
	public static String hmtoList(HashMap hm, int ifkey) {
		StringBuffer listBuff = new StringBuffer();
		int i = 0;
		if (hm != null) {
			Iterator it = hm.keySet().iterator();

			while (it.hasNext()) {
				if (ifkey == 0) {
					// Both branches call next() exactly once per pass, so the iterator advances
					// one entry each loop.
					listBuff.append("'").append(hm.get(it.next())).append("'")
							.append(",");
				} else {
					listBuff.append("'").append(it.next()).append("'").append(
							",");
				} 
				i++;
			} 

			// i counts appended items; the trailing comma is trimmed only when something was
			// appended.
			if (i > 0) {
				listBuff.deleteCharAt(listBuff.length() - 1);
			} 

			return listBuff.toString();
		} 
		return "";
	} 

	/**
	 * Same join as hmtoList, but in ascending key order. A null or empty map returns two quotes,
	 * '', rather than "", so the result still reads as one quoted item.
	 */
	public static String tmtoList(TreeMap tm, int ifkey) {
		StringBuffer listBuff = new StringBuffer();
		int i = 0;
		if ((tm == null) || (tm.size() == 0)) {
			listBuff.append("''");
			return listBuff.toString();
		} 

		Iterator it = tm.keySet().iterator();

		while (it.hasNext()) {
			if (ifkey == 0) {
				listBuff.append("'").append(tm.get(it.next())).append("'")
						.append(",");
			} else {
				listBuff.append("'").append(it.next()).append("'").append(",");
			} 
			i++;
		} 

		if (i > 0) {
			listBuff.deleteCharAt(listBuff.length() - 1);
		} 

		return listBuff.toString();
	} 

	/**
	 * Each getSysTime* method formats the current time in the default time zone. Each creates a
	 * fresh SimpleDateFormat, so no formatter instance is shared between threads.
	 */
	public static String getSysTimeYMDHMS() {
		Date date = null;

		date = new Date(System.currentTimeMillis());

		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String dateString = formatter.format(date);
		return dateString;
	} 

	public static String getSysTimeHMS() {
		Date date = null;

		date = new Date(System.currentTimeMillis());

		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		String dateString = formatter.format(date);
		return dateString;
	} 

	public static String getSysTimeYMDHM() {
		Date date = null;

		date = new Date(System.currentTimeMillis());

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String dateString = formatter.format(date);
		return dateString;
	} 

	public static String getSysTimeYMD() {
		Date date = null;

		date = new Date(System.currentTimeMillis());

		// Compact form with no separators, matching the yyyyMMdd strings the date helpers below
		// parse.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		String dateString = formatter.format(date);
		return dateString;
	} 

	public static String getSysTimeYMD1() {
		Date date = null;

		date = new Date(System.currentTimeMillis());

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = formatter.format(date);
		return dateString;
	} 

	
	public static String getSysTimeYM() {
		Date date = null;
		date = new Date(System.currentTimeMillis());
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
		String dateString = formatter.format(date);
		return dateString;
	} 
	
	public static String getSysTimeM() {
		Date date = null;
		date = new Date(System.currentTimeMillis());
		SimpleDateFormat formatter = new SimpleDateFormat("MM");
		String dateString = formatter.format(date);
		return dateString;
	} 
	public static String getSysTimeD() {
		Date date = null;
		date = new Date(System.currentTimeMillis());
		SimpleDateFormat formatter = new SimpleDateFormat("dd");
		String dateString = formatter.format(date);
		return dateString;
	} 
	public static String getSysTimeYEAR() {
		Date date = null;
		date = new Date(System.currentTimeMillis());
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		String dateString = formatter.format(date);
		return dateString;
	} 


	/**
	 * Subtracts i fixed 24-hour spans in milliseconds from now; a negative i moves forward. The
	 * Calendar only round-trips the current time.
	 */
	public static String getSomeDaysBefore(int i) {
		
		Date datNow = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(datNow);
		long mils = calendar.getTime().getTime();

		// 1000L makes the product long: i = 30 gives 2,592,000,000 ms, which exceeds int's
		// maximum.
		mils -= 1000L * 60 * 60 * 24 * i;
		Date dd = new Date(mils);

		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		return df.format(dd);
	}
	/**
	 * Mirror of getSomeDaysBefore that adds the spans instead.
	 */
	public static String getSomeDaysAfter(int i) {
		Date datNow = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(datNow);
		long mils = calendar.getTime().getTime();
		mils += 1000L * 60 * 60 * 24 * i;
		Date dd = new Date(mils);

		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		return df.format(dd);
	}
	
	/**
	 * Calendar months are zero-based, hence the -1. add(DATE, n) rolls across month and year ends;
	 * main calls this with -20 to step back 20 days within January.
	 */
	public static String getDateYMD(String ymd,int nextYmd) {
		Calendar cal = Calendar.getInstance();
		cal.set(Integer.parseInt(ymd.substring(0, 4)), Integer.parseInt(ymd.substring(4, 6)) - 1, Integer.parseInt(ymd.substring(6, 8)));
		cal.add(Calendar.DATE, nextYmd);
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
		String d = sf.format(cal.getTime());
		return d;
}

	/**
	 * Returns the absolute number of whole days between two yyyyMMdd dates. clear() zeroes the
	 * time fields so both sit at midnight. The numeric comparison puts the later date first,
	 * keeping the result non-negative. For example, day 28 of a 30-day month to day 3 of the next
	 * month gives 5.
	 */
	public static long getDaysMinus(String date1, String date2) {
		

		Calendar calendar1 = Calendar.getInstance();
		calendar1.clear();
		calendar1.set(Integer.parseInt(date1.substring(0, 4)), Integer
				.parseInt(date1.substring(4, 6)) - 1, Integer.parseInt(date1
				.substring(6, 8)));

		Calendar calendar2 = Calendar.getInstance();
		calendar2.clear();
		calendar2.set(Integer.parseInt(date2.substring(0, 4)), Integer
				.parseInt(date2.substring(4, 6)) - 1, Integer.parseInt(date2
				.substring(6, 8)));

		return Integer.parseInt(date1) > Integer.parseInt(date2) ? (calendar1
				.getTimeInMillis() - calendar2.getTimeInMillis())
				/ (1000 * 60 * 60 * 24)
				: (calendar2.getTimeInMillis() - calendar1.getTimeInMillis())
						/ (1000 * 60 * 60 * 24);
	} 


	/**
	 * date2 is the current year plus month 01, day 00. The lenient Calendar normalises day 00 to
	 * the last day of the previous December, so the 7th of January is 7 days away and the 8th is
	 * 8.
	 */
	public static String getWeek(String date1) {
		String date2 = getSysTimeYEAR()+"0100";

		Calendar calendar1 = Calendar.getInstance();
		calendar1.clear();
		calendar1.set(Integer.parseInt(date1.substring(0, 4)), Integer
				.parseInt(date1.substring(4, 6)) - 1, Integer.parseInt(date1
				.substring(6, 8)));

		Calendar calendar2 = Calendar.getInstance();
		calendar2.clear();
		calendar2.set(Integer.parseInt(date2.substring(0, 4)), Integer
				.parseInt(date2.substring(4, 6)) - 1, Integer.parseInt(date2
				.substring(6, 8)));

		long day;

		if (Integer.parseInt(date1) > Integer.parseInt(date2))
			day = (calendar1.getTimeInMillis() - calendar2.getTimeInMillis())
					/ (1000 * 60 * 60 * 24);
		else
			day = (calendar2.getTimeInMillis() - calendar1.getTimeInMillis())
					/ (1000 * 60 * 60 * 24);

		String v_week;

		// Ceiling division by 7: day 7 gives week 1, day 8 gives week 2, day 14 gives week 2, and
		// day 0 gives "0".
		if (day % 7 != 0) {
			v_week = String.valueOf(day / 7 + 1);
		} else {
			v_week = String.valueOf(day / 7);
		} 

		return v_week;
	} 
	/**
	 * Moves a yyyyMMdd date back num months with plain arithmetic and copies the day unchanged.
	 * For month 3 and num 5: the year loses 0 whole years, then loses 1 more because 5 >= 3, and
	 * the month is (3-5+11)%12+1 = 10.
	 */
	public static String getTimeMoth(String time, int num){
		
		String temptime=time;
		int year = Integer.parseInt(temptime.substring(0, 4));
		int month = Integer.parseInt(temptime.substring(4, 6));
		int day= Integer.parseInt(temptime.substring(6, 8));
		year=year-(num/12);
		if (num%12>=month){
			year=year-1;
		}
		// The +11 keeps the operand positive, since num%12 is at most 11 and month at least 1. num
		// = 3 from month 3 yields 12.
		String monthstr=String.valueOf((month-num%12+11)%12+1);
		String daystr=String.valueOf(day);
		if (monthstr.length()==1){
			monthstr="0"+monthstr;
		}
		if (daystr.length()==1){
			daystr="0"+daystr;
		}
		return String.valueOf(year)+monthstr+daystr;
	}
	
	/**
	 * Whole seconds by which time1 is later than time2; both use yyyy-MM-dd HH:mm:ss, and the
	 * division truncates toward zero.
	 */
	public static long getSysTimeYMDHMSMinus(String time1,String time2) {
		long date1;
		long date2;
		long ss;
		date1=fromDateStringToLong(time1);
		date2=fromDateStringToLong(time2);
		ss=(date1-date2)/1000;
		return ss;
	}
	/**
	 * Parses in the default time zone. On failure the exception is printed and date stays null, so
	 * the getTime call then throws NullPointerException to the caller.
	 */
	public static long fromDateStringToLong(String inVal) {           
	    Date date = null;
	    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   
	    try {   
	        date = inputFormat.parse(inVal);
	    } catch (Exception e) {   
	        e.printStackTrace();  
	   }   
	    return date.getTime();   
	}  

	/**
	 * Forward counterpart of getTimeMoth. For month 11 and num 3, 3+11 > 12 adds a year and the
	 * month becomes (11+3-1)%12+1 = 2.
	 */
	public static String getTimeMothToAfter(String currdate, int num){
		String temptime=currdate;
		int year = Integer.parseInt(temptime.substring(0, 4));
		int month = Integer.parseInt(temptime.substring(4, 6));
		int day= Integer.parseInt(temptime.substring(6, 8));
		year=year+(num/12);
		// Landing exactly on 12 does not roll the year: month 9 plus 3 gives month 12 in the same
		// year.
		if ((num%12)+month>12){
			year=year+1;
		}
		String monthstr=String.valueOf((month+num-1)%12+1);
		String daystr=String.valueOf(day);
		if (monthstr.length()==1){
			monthstr="0"+monthstr;
		}
		if (daystr.length()==1){
			daystr="0"+daystr;
		}
		return String.valueOf(year)+monthstr+daystr;
	
	}
	
	/**
	 * True only when the day text equals the month's last day. The comparison is on two-character
	 * text, so the day must be zero-padded; a month outside 1..12 gives false.
	 */
	public static boolean isthisMonthEnd(String dateStr){
		boolean z=true;
		int x = Integer.parseInt(dateStr.substring(0, 4));
		int y = Integer.parseInt(dateStr.substring(4, 6));
		String z1 = dateStr.substring(6, 8);
		
				if ((y == 1) ||(y == 3) || (y == 5) || (y == 7) || (y == 8) || (y == 10) || (y == 12)) {					
					if (!z1.equals("31"))
					z=false;	
				} else if ((y == 4) || (y == 6) || (y == 9) || (y == 11)) {
					if (!z1.equals("30"))
					z=false;
				} else if (y == 2) {
					if (leapYear(x)) {
					if (!z1.equals("29"))
					z=false;
					} else {
					if (!z1.equals("28"))
					z=false;	
					
					} 
				} else {
					 z=false;}
				return z;
			}
	 /**
	  * Returns yyyyMM plus the last day of that month, using leapYear for February. A month
	  * outside 1..12 leaves strZ null, which concatenates as the text "null".
	  */
	 public static String thisMonthEnd(String dateStr) {
		 String strZ=null;
		int x = Integer.parseInt(dateStr.substring(0, 4));
			int y = Integer.parseInt(dateStr.substring(4, 6));
			
			if ((y == 1) ||(y == 3) || (y == 5) || (y == 7) || (y == 8) || (y == 10) || (y == 12)) {
				strZ="31";	
			} 
			if ((y == 4) || (y == 6) || (y == 9) || (y == 11)) {
				strZ="30"; 
			} 
			if (y == 2) {
			if (leapYear(x)) {
				strZ="29";
				} else {					
					strZ="28";
				} 
			}
			String strY="";
			 if(y>=10){
				 strY=String.valueOf(y);
			 }else{
				 strY="0"+y;
			 }
            // x is an int and strY a String, so + concatenates rather than adds.
            return x+strY+strZ;
	}
	 /**
	  * Gregorian rule: divisible by 4, except century years unless divisible by 400. So 1900 is
	  * false and 2000 is true.
	  */
	 public static boolean leapYear(int year) {
		 boolean leap;
		if (year % 4 == 0) {
			if (year % 100 == 0) {
				if (year % 400 == 0)
					leap = true;
				else
					leap = false;
			} else
				leap = true;
		} else
			leap = false;
		return leap;
	}
	 /**
	  * Same month and day one year earlier, turning 0229 into 0228 when the earlier year is not a
	  * leap year. Only the first 8 characters are used.
	  */
	 public static String lastDate(String date){
		 String last =String.valueOf(Integer.parseInt(date.substring(0,4))-1)+date.substring(4,8);
		 String retLast = last;
		 if (!leapYear(Integer.parseInt(last.substring(0,4)))){
			if (last.substring(4,8).equals("0229")){
				retLast = last.substring(0,4) +"0228";
			}
		 }
		 return retLast;
	 }
	/**
	 * The % suffix makes DecimalFormat multiply by 100. Up to two decimals are kept, so 0.1234
	 * gives "12.34%" and 0.5 gives "50%".
	 */
	public static String percent(double num) {
	    DecimalFormat nf = new DecimalFormat("###0.##%");
		return nf.format(num);
		
	}
	/**
	 * Whole percent: 0.256 gives "26%".
	 */
	public static String percent1(double num) {
	    DecimalFormat nf = new DecimalFormat("###0%");
		return nf.format(num);
		
	}
	/**
	 * At least one and up to three decimals: 0.5 gives "50.0%".
	 */
	public static String percent3(double num) {
	    DecimalFormat nf = new DecimalFormat("###0.0##%");
		return nf.format(num);
		
	}
	/**
	 * Up to three decimals with no grouping: 1234.5 gives "1234.5". DecimalFormat rounds half-even
	 * by default.
	 */
	public static String format(double num) {
	    DecimalFormat nf = new DecimalFormat("###0.###");
		return nf.format(num);
		
	}
	public static String format0(double num) {
	    DecimalFormat nf = new DecimalFormat("###0");
		return nf.format(num);
		
	}
	  
	public static String format1(double num) {
	    DecimalFormat nf = new DecimalFormat("###0.0");
		return nf.format(num);
		
	}
	   
	public static String format2(double num) {
	    DecimalFormat nf = new DecimalFormat("###0.00");
		return nf.format(num);
		
	}
	/**
	 * Grouped, with one or two decimals: 1234.5 gives "1,234.5".
	 */
	public static String format3(double num) {
	    DecimalFormat nf = new DecimalFormat("#,##0.0#");
		return nf.format(num);
		
	}
	/**
	 * Grouped with exactly two decimals: 1234.5 gives "1,234.50".
	 */
	public static String format4(double num) {
	    DecimalFormat nf = new DecimalFormat("#,##0.00");
		return nf.format(num);
		
	}
	
	
	 /**
	  * applyPattern replaces ".##". The ".00" pattern needs no integer digit, so 0.5 gives ".50"
	  * and 12.3 gives "12.30".
	  */
	 public static String formatTwo(double num) {
         DecimalFormat mf = new DecimalFormat(".##");
         mf.applyPattern(".00");
         return mf.format(num);


 }
	
		/**
		 * i picks 0 to 6 decimal places with thousands grouping; any other i keeps two. With i =
		 * 0, 1234.5 rounds half-even to "1,234".
		 */
		public static String formatMoney(double num,int i){	
			String formatString = "#,##0.00";
			
		
			switch (i){
				case 0:
					formatString = "#,##0";
					break;
			    case 1:
				formatString = "#,##0.0";
				break;
			    case 2:
				formatString = "#,##0.00";
				break;
			    case 3:
				formatString = "#,##0.000";
				break;
			    case 4:
				formatString = "#,##0.0000";
				break;
			    case 5:
				formatString = "#,##0.00000";
				break;
			    case 6:
				formatString = "#,##0.000000";
				break;
			}
			DecimalFormat nf = new DecimalFormat(formatString);
			return nf.format(num);
		}
		
		/**
		 * Same choice of decimal places as formatMoney, without grouping.
		 */
		public static String formatNumber(double num,int i){	
			String formatString = "###0.00";
			switch (i){
				case 0:
					formatString = "###0";
					break;
			    case 1:
				formatString = "###0.0";
				break;
			    case 2:
				formatString = "###0.00";
				break;
			    case 3:
				formatString = "###0.000";
				break;
			    case 4:
				formatString = "###0.0000";
				break;
			    case 5:
				formatString = "###0.00000";
				break;
			    case 6:
				formatString = "###0.000000";
				break;
			}
			DecimalFormat nf = new DecimalFormat(formatString);
			return nf.format(num);
		}
		/**
		 * Hashes s's bytes in the platform default charset and renders the 16-byte digest as 32
		 * lowercase hex characters. Any exception, including a null s, returns null.
		 */
		public final static String MD5(String s) {
			char hexDigits[]={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};       
			try {
				byte[] strTemp = s.getBytes();
				MessageDigest mdTemp = MessageDigest.getInstance("MD5");
				mdTemp.update(strTemp);
				byte[] md = mdTemp.digest();
				int j = md.length;
				char str[] = new char[j*2];
				int k = 0;
				for (int i = 0; i < j; i++) { 
				byte byte0 = md[i];
				// The byte widens to a sign-extended int, and & 0xf keeps only the high nibble:
				// byte 0xA7 gives 'a' and then '7'.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
				}
				return new String(str);
			}catch (Exception e){
				return null;
			}
		}
		/**
		 * Rescans from the start after each cut, so occurrences formed by joining the remaining
		 * pieces are removed too: "aabb" minus "ab" leaves "ab", which is then removed, giving "".
		 */
		public static String filterString(String source,String target){			
			String temp = source;
			int pos;
			while (temp.indexOf(target)>=0){
				pos = temp.indexOf(target);
				temp = temp.substring(0,pos) + temp.substring(pos + target.length());
			}
			return temp;
		}
		/**
		 * Copies the element references of first, then second, into a new array; a null array
		 * throws.
		 */
		public static String[] mergeStringArray(String[] first,String[] second){		
			String[] retstr = new String[first.length + second.length];			
			int i = 0;			
			for (i = 0; i < first.length; i++)	{
				retstr[i] = first[i];
			}			
			for (i = 0; i < second.length; i++)	{
				retstr[first.length + i] = second[i];
				
			}			
			return retstr;
			
		}
		
		public static Object[] mergeObjectArray(Object[] first,Object[] second){	
		
			Object[] retstr = new Object[first.length + second.length];
			
			int i = 0;
			
			for (i = 0; i < first.length; i++)
			{
				retstr[i] = first[i];
				
			}
			
			for (i = 0; i < second.length; i++)
			{
				retstr[first.length + i] = second[i];
				
			}
			
			return retstr;
			
		}
		/**
		 * Each integer digit is followed by the s4 unit at index len-i+2, and up to two decimal
		 * digits by indices 1 and 0. Zeros are not collapsed. For "12.5" (len 2) the digits take
		 * units 4, 3 and 1, and the point at i = 2 is skipped. A non-digit character throws
		 * NumberFormatException.
		 */
		public static String numToChinese1(String input) {
			String s1 = "零壹贰叁肆伍陆柒捌玖";
			String s4 = "分角整元拾佰仟万拾佰仟亿拾佰仟";
			String result = "";
			 if (input==null){
				 result = "输入字串最大只能精确到仟亿，小数点只能两位！"; 
			 }else{
				 String temp = input.trim();
				 int len;
			
			
		
			  if (temp.indexOf(".") == -1 ) {
				  len = temp.length();
			  }else {
				  len = temp.indexOf(".");
			  }
			  // s4 has 15 characters, so at most 12 integer digits are accepted.
			  if ( len <= (s4.length() - 3)){
				  for(int i = 0; i < temp.length() && i <= (len+2); i++) {
						if (i != len ){
							int n1 = Integer.parseInt(String.valueOf(temp.charAt(i)));
							String num =  s1.substring(n1,n1+1);
							n1 = len - i + 2 ;
							String unit = s4.substring(n1, n1+1);
							result = result.concat(num).concat(unit);
						} 
					}
					// With no fraction, or a bare trailing point, the closing character from s4's
					// index 2 is appended.
					if (len==temp.length() || len == (temp.length() - 1)){
								result = result.concat("整");
				    }
			// With exactly one decimal digit, a zero-fen ending is appended.
			if(len == (temp.length() - 2)){
				result = result.concat("零分");
								
				}

			}else{
				result = "输入字串最大只能精确到仟亿，小数点只能两位！";
			}
	       }
			return result;
		}
		/**
		 * Builds HTML-spaced digits from right to left. Without a point, digits where t%4 is 0 get
		 * three spaces and the rest two. Then "0&nbsp;&nbsp;0" is appended for the cents, and a
		 * currency sign is prefixed when there are fewer than 8 digits. For "123" the spacing
		 * after 3 is three and after 2 and 1 is two.
		 */
		public static String convertMoney(String input){
			String money = input.trim();
			int length = money.length();
			String tempMoney = "";
			if(money.indexOf(".") == -1 ){
				String piece;
				int t = 0;
				for(int i=length-1;i>-1;i--){
					 piece = money.substring(i,i+1);
					 if(t %4 == 0){
						 tempMoney = piece+"&nbsp;&nbsp;&nbsp;" + tempMoney;
					 }else{
						 tempMoney = piece+"&nbsp;&nbsp;" + tempMoney;
					 }
					t++;
				}
				tempMoney = tempMoney + "0&nbsp;&nbsp;0";
				if(length < 8){
					tempMoney = "￥&nbsp;"+tempMoney;
				}
			}else{
				// With a point, the point itself is skipped. The last digit gets one space, counts
				// 2 and 6 get three, and the rest get two; the sign is prefixed below 11
				// characters.
				int location = money.indexOf(".");
				String piece;
				int t = 0;
				for(int i=length-1;i>-1;i--){
					 piece = money.substring(i,i+1);
					 if(i != location){
						 if(i == (length-1)){
								t++;
								 tempMoney = piece+"&nbsp;" + tempMoney;
						 }else{
							 if(t == 2){
									t++;
									 tempMoney = piece+"&nbsp;&nbsp;&nbsp;" + tempMoney;
								}else if(t == 6){
									t++;
									 tempMoney = piece+"&nbsp;&nbsp;&nbsp;" + tempMoney;
								}else{
									 t++;
									 tempMoney = piece+"&nbsp;&nbsp;" + tempMoney;
								}
						 }
					 }
				}
				if(length < 11){
					tempMoney = "￥&nbsp;&nbsp;"+tempMoney;
				}
			}
			System.out.println("tempMoney=="+tempMoney);
			return tempMoney;
		}
		
		/**
		 * Rounds to cents, splits the cents into decimal digits, and pairs each digit with a unit
		 * from straBit, ending with yuan, jiao and fen. It then collapses zeros and appends a
		 * closing character. For "105.5" the cents 10550 give digits 1,0,5,5,0.
		 */
		public static String numToChinese(String input) {		
			
			double dObjNumber=Double.parseDouble(input);
			
			String[] straNum=new String[] {"零","壹","贰","叁","肆","伍","陆","柒","捌","玖"};

			String[] straBit=new String[] {"仟","佰","拾","万","仟","佰","拾","亿","仟","佰","拾","万","仟","佰","拾","元","角","分"};

			String[] straTmp=new String[40];

			String[] straObjNum=new String[40];

			int[] naObjNum=new int[20];

			String strNoCaption;

			double dDeno=1000000000;

			int nCounterI;

			int nCounterJ;

			int nCounterM;

			int nObjLen;

			StringBuffer strbTmp=new StringBuffer("");

			DecimalFormat mf = new DecimalFormat(".##");
	         mf.applyPattern(".00");
	         String test=(mf.format(dObjNumber));
	         
	        
	        
			if (dObjNumber!=0) {				
											
					// work in cents so the last two digits are jiao and fen
					dObjNumber=Math.round(dObjNumber*100);

							
					// Shrinks the divisor from 1e9 until it is at or below the cents value, so the
					// first extracted digit is nonzero: 10550 stops at 10000.
					while (dDeno>=1) {

						if ((dObjNumber/dDeno)>=1) break;

						dDeno/=10;

					} 

					nCounterI=0;

					while (dDeno>=1) {

						naObjNum[nCounterI]=(int)(dObjNumber/dDeno);

						dObjNumber%=dDeno;

						dDeno/=10;

						nCounterI++;

					} 

					nObjLen=nCounterI;

					nCounterJ=0;

					nCounterJ=nObjLen*2-1;

					nCounterM=17;

					// Fills straTmp from the end as digit,unit pairs, taking units from
					// straBit[17] downward. For 10550 this gives 1 with hundreds, 0 with tens, 5
					// with yuan, 5 with jiao and 0 with fen.
					for (nCounterI=nObjLen-1; nCounterI >= 0; nCounterI--) {

						straTmp[nCounterJ]=straBit[nCounterM];

						nCounterJ--;

						straTmp[nCounterJ]=straNum[naObjNum[nCounterI]];

						nCounterJ--;

						nCounterM--;

					} 

					nObjLen*=2;

					nCounterJ=0;

					// A zero before a wan, yi or yuan unit keeps only that unit. Any other zero is
					// kept but its unit skipped, so the example becomes 1, hundreds, 0, 5, yuan,
					// 5, jiao, 0.
					for (nCounterI=0;nCounterI<nObjLen;nCounterI++) {

						if (straTmp[nCounterI].compareTo("零")==0) {

							if (straTmp[nCounterI+1]!=null) {

								if ((straTmp[nCounterI+1].compareTo("万")==0)||(straTmp[nCounterI+1].compareTo("亿")==0)||(straTmp[nCounterI+1].compareTo("元")==0)) {

									straObjNum[nCounterJ]=straTmp[++nCounterI];

									nCounterJ++;

								} 

								else {

									straObjNum[nCounterJ]=straTmp[nCounterI];
									
									nCounterI++;

									nCounterJ++;

								} 

							} 

						} 

						else {

							straObjNum[nCounterJ]=straTmp[nCounterI];

							nCounterJ++;

						} 

					} 

					nCounterJ=0;

					// Marks with "_" each zero followed by a group unit or another zero. The check
					// after the loop also marks a trailing zero, which drops the example's final
					// 0.
					for (nCounterJ=0;straObjNum[nCounterJ]!=null;nCounterJ++) {

						if ((straObjNum[nCounterJ].compareTo("零")==0)&&(straObjNum[nCounterJ+1]!=null)) {

							if ((straObjNum[nCounterJ+1].compareTo("万")==0)||(straObjNum[nCounterJ+1].compareTo("亿")==0)||(straObjNum[nCounterJ+1].compareTo("元")==0)||(straObjNum[nCounterJ+1].compareTo("零")==0)) {

								straObjNum[nCounterJ]="_";

							} 

						} 

					} 

					if ((straObjNum[nCounterJ-1].compareTo("零")==0)) {

						straObjNum[nCounterJ-1]="_";

					} 

					nCounterJ=0;

					nCounterI=0;

					for (;straObjNum[nCounterJ]!=null;nCounterJ++) {

						if (straObjNum[nCounterJ].compareTo("_")!=0) {

							straTmp[nCounterI]=straObjNum[nCounterJ];

							nCounterI++;

						} 

					} 

					nObjLen=nCounterI;

					 for (nCounterI=0;nCounterI<nObjLen;nCounterI++) {

					  
					    strbTmp.append(straTmp[nCounterI]);

						// When yi is directly followed by wan, the whole wan group was zero, so
						// the wan is blanked before the next iteration appends it.
						if (straTmp[nCounterI].compareTo("亿")==0) {

							if (straTmp[nCounterI+1].compareTo("万")==0) {

								straTmp[nCounterI+1]="";

							} 

						} 

					} 

					strNoCaption=strbTmp.append("整").toString();

			} 

			else {

				strNoCaption="零元整";

			} 
			// test holds the rounded fraction. When it is nonzero, such as ".50" for 105.5, the
			// closing character is removed again.
			if ((test.indexOf(".")>0)&&( Integer.parseInt(test.substring((test.indexOf(".")+1),test.length()))>0)){
				strNoCaption=strNoCaption.substring(0,strNoCaption.length()-1);
			}
			
			return strNoCaption;
			
		} 
		
		
		/**
		 * Pads bInt to len with chr: flag 0 pads on the left, flag 1 on the right. Any other flag,
		 * or an array already len or longer, comes back as the same reference and is never
		 * truncated.
		 */
		public static byte[] FillChar(byte[] bInt, int flag, int len, byte chr) {

			byte[] rpbt = null;

			int len1 = bInt.length;

			int j = len - len1;

			if(j>0){
			

			byte[] bt = new byte[j];

			rpbt = new byte[len1 + j];

			for (int i = 0; i < j; i++) {

				bt[i] = chr;

			}

			if (flag == 0) {

				System.arraycopy(bt, 0, rpbt, 0, j);

				System.arraycopy(bInt, 0, rpbt, j, len1);

				bInt = rpbt;

			} else if (flag == 1) {

				System.arraycopy(bInt, 0, rpbt, 0, len1);

				System.arraycopy(bt, 0, rpbt, len1, j);

				bInt = rpbt;

			}
			}

			return bInt;

		}
		
		
		/**
		 * An 18-character ID is uppercased. A 15-character one gets "19" inserted after six
		 * characters, and its 17 digits are weighted by w; the sum mod 11 indexes A, so a
		 * remainder of 2 appends 'X'. Other lengths give "".
		 */
		public static  String change18ID(String ID15){

			String ID18="";

			if(ID15.length()==18) { 

				ID18 = ID15.toUpperCase(); 

			}

			if(ID15.length()==15) { 

			// weights and check characters for the 18-digit ID checksum
			int[] w={7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4, 2,1};

			char[] A={'1','0','X','9','8','7','6','5','4','3','2'};
			
			// Only the first 17 of w's 18 weights are used, one for each digit of ID17.
			String ID17 = ID15.substring(0,6)+"19"+ID15.substring(6,15); 

			int[] ID17Array = new int[17];

			for(int i=0;i<17;i++)
				ID17Array[i] = Integer.parseInt(ID17.substring(i,i+1));

			int s = 0; 

			for (int i=0;i<17;i++)
				s+=ID17Array[i]*w[i]; 

			s = s % 11; 

			ID18 = ID17+A[s]; 

			}

			return ID18.trim();

		} 
		
		
		
		/**
		 * Reverse of change18ID: drops the two characters at positions 6 and 7 and the final check
		 * character; lengths other than 15 or 18 give "".
		 */
		public static  String change15ID(String ID18)
	    {

			String ID15="";

			if(ID18.length()==15) { 

				ID15 = ID18; 

			}

			if(ID18.length()==18) { 
				
			ID15 = ID18.substring(0,6)+ID18.substring(8,17);
			

			}

			return ID15.trim(); 
			
	    }

		
		/**
		 * Measures length in default-charset bytes, not chars, so multi-byte text needs less
		 * padding. flag 1 pads on the left and any other flag on the right: ("7", '0', 1, 3) gives
		 * "007".
		 */
		public static  String fillString(String text, char ch, int flag, int maxlen) {
			StringBuffer buffer = new StringBuffer();			
			byte[] temp=text.getBytes();
			int len=temp.length;
			
			if(maxlen>len){
				for (int i = 0; i < maxlen-len; i++) {
					buffer.append(ch);
				}
				if (flag == 1){
					text = buffer.toString()+text;			
					return text;
				}
				text = text+buffer.toString();			
				return text;
				
			}else {
				return text;	
			}
			
		}

		/**
		 * Last day of the month before dateStr's month, with January going back to the previous
		 * year's December; month 03 in a leap year gives 02 and 29.
		 */
		public static String lastMonthEnd(String dateStr){
			 String strZ=null;
			int x = Integer.parseInt(dateStr.substring(0, 4));
				int y = Integer.parseInt(dateStr.substring(4, 6));
				if (y==1){
					x-=1;
					y = 12;
				}else{
					y-=1;
				}
				if ((y == 1) ||(y == 3) || (y == 5) || (y == 7) || (y == 8) || (y == 10) || (y == 12)) {
					strZ="31";	
				} 
				if ((y == 4) || (y == 6) || (y == 9) || (y == 11)) {
					strZ="30"; 
				} 
				if (y == 2) {
				if (leapYear(x)) {
					strZ="29";
					} else {					
						strZ="28";
					} 
				}
				String strY="";
				 if(y>=10){
					 strY=String.valueOf(y);
				 }else{
					 strY="0"+y;
				 }
	            return x+strY+strZ;
		}

		  public static String getNextMonth(String datetime){	    
			     int year = Integer.parseInt(datetime.substring(0, 4));
			     int month = Integer.parseInt(datetime.substring(4, 6));
			     if (month == 12) {
			      month = 1; year++;
			     } else{
			      month++;
			     }
			     // ("00").substring(0, 2 - length) gives "0" for a one-digit month and "" for two
			     // digits, so the month is always two characters.
			     String NextMonth = String.valueOf(year)+("00").substring(0,2-String.valueOf(month).length())+String.valueOf(month) ;
			     return NextMonth;
			  }
		  
		  /**
		   * Same two-digit padding as getNextMonth, stepping back with January wrapping to the
		   * previous year's December.
		   */
		  public static String getBeforeMonth(String datetime){	    
			     int year = Integer.parseInt(datetime.substring(0, 4));
			     int month = Integer.parseInt(datetime.substring(4, 6));
			     if (month == 1) {
			      month = 12; 
			      year--;
			     } else{
			      month--;
			     }
			     String beforeMonth = String.valueOf(year)+("00").substring(0,2-String.valueOf(month).length())+String.valueOf(month) ;
			     return beforeMonth;
			  }
		  
		  /**
		   * "N" when every character is an ASCII digit (an empty string also gives "N"), "C" at
		   * the first other character, and null for null. Signs and points count as non-digits.
		   */
		  public static String judgeStringType(String value) {
			    String digits = "0123456789";
			    if (value != null)
			    {
			      for (int i = 0; i < value.length(); i++) {
			        String piece = value.substring(i, i + 1);
			        if (digits.indexOf(piece) == -1) {
			          return "C";
			        }
			      }
			      return "N";
			    }
			    return null;
		  }
			/**
			 * Offsets today by day calendar days, negative allowed, keeping the current time of
			 * day, which the yyyyMMdd format then drops.
			 */
			public static String getSomeDay(int day){
				
				Calendar cal = Calendar.getInstance();
				cal.add(Calendar.DATE, day);
				SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
				String d = sf.format(cal.getTime());
				return d;
		
			}
		  
		  public static void main( String[] args){
			  System.out.print("------------333-------------"+Tools.getDateYMD("20100123",-20));
			
		  }
			/**
			 * Checks only the length and that characters 4-5 form 1..12; the year part is not
			 * checked, and a non-numeric month throws NumberFormatException.
			 */
			public static boolean isYYYYMM(String month)
			  {
			    boolean valid = true;
			    if (month.length() != 6)
			    {
			      valid = false;
			    }
			    else
			    {
			      String s = month.substring(4, 6);
			      if ((Integer.valueOf(s).intValue() <= 12) && (Integer.valueOf(s).intValue() >= 1))
			        valid = true;
			      else {
			        valid = false;
			      }
			    }
			    return valid;
			  } 
			  /**
			   * Returns true when the weighted length exceeds max: two characters above 0xFF plus
			   * "ab" weigh 6, so max 5 gives true.
			   */
			  public static boolean isLength(String s, int max)
			  {
			    char[] cs = s.toCharArray();
			    int count = 0;
			    int last = cs.length;
			    for (int i = 0; i < last; i++) {
			      // characters above Latin-1 count as two
			      if (cs[i] > 0xff)
			        count += 2;
			      else {
			        count++;
			      }
			    }
			    return count > max;
			  }
			  /**
			   * Looks only at the first character and accepts any Unicode digit; an empty string
			   * throws StringIndexOutOfBoundsException.
			   */
			  public static boolean isNum(String msg)
			  {
			     return Character.isDigit(msg.charAt(0));
			  }
			  
			  /**
			   * readLine strips line terminators, so line breaks are lost. Exceptions while
			   * reading are swallowed and whatever was read so far is returned.
			   */
			  public static String clobtoString (Clob clob){
				            Reader reader = null; 
				            StringBuffer sb = new StringBuffer(); 
				            BufferedReader bfReader = null;
				            try {
				                reader = clob.getCharacterStream();
				                bfReader = new BufferedReader(reader);
				                String s = null;
				                while((s = bfReader.readLine())!= null){ 
				                    sb.append(s); 
				                } 
				              
				            } catch (Exception e) {
				            } finally{
				            	try {
				                    if(reader != null){
				                    		
				                    		reader .close();
				                    }
				                    if(bfReader != null){
			
			                    		bfReader .close();
		
				                    }
				            	}catch (IOException e){
				            		e.printStackTrace();
				            	}
				            }

				            return sb .toString(); 
			  }
			  /**
			   * Slices the default-charset bytes from start to end. Null gives "", and an end
			   * beyond the byte length or a non-positive span returns s unchanged.
			   */
			  public static String splitString (String s,int start,int end){
				  
				  if (s==null){
					  s="";
				  }else{
					  int len=end-start;
					  byte[] strByte = s.getBytes();
					  int strLen=strByte.length;
					  if (end<=strLen && len>=1){
						  s= new String(strByte,start,len);
						 
					  }
				  }
				  return s;
				  
			  }	
			  /**
			   * Returns "1" when external storage is not mounted, "2" when FileUtil.isFileExit
			   * reports cityen + ".db3" missing from folder, and "0" otherwise.
			   */
			  public static String checkSDcardFolder(String cityen,String folder) {
			      	String sdcard = "";
			  	    
			        if (!Environment.getExternalStorageState().equals(
			                Environment.MEDIA_MOUNTED)) {
			        	 	sdcard = "1";
			        }else{
			        	FileUtil fileUtils = new FileUtil();
			        	boolean rel =fileUtils.isFileExit(cityen+".db3", folder+"/");
			        	if (!rel){
		  	    	  		sdcard ="2";
		  	    		}else{
		  	    			sdcard = "0";
		  	    		}
			        }  
			        
			        return sdcard;
			  	  }
			  /**
			   * mkdir creates only the last path level, and its result is ignored, so the File is
			   * returned whether or not the folder exists.
			   */
			  public static File createdir(String dir) {
			        File dirFile = new File(SDcardRoot + dir + File.separator);
			        dirFile.mkdir();
			        return dirFile;
			    }
			  public static File createFileInSDCard(String filename, String dir) throws IOException {
					    // dir and filename are joined with no separator between them, so dir must
					    // end in one. createNewFile throws IOException on I/O failure.
					    File file = new File(SDcardRoot+ dir+filename+File.separator);
					    file.createNewFile();
					    return file;
			  }
		  
}
