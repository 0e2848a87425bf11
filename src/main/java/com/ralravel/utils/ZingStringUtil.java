/*
 * Gathers static string helpers for an Android app: finding and checking phone numbers with
 * regular expressions, formatting durations and dates, parsing numbers with fallbacks, re-decoding
 * charsets, reading assets or streams into text, typed reads from untyped maps, and turning a
 * content Uri into a file path. Most methods stand alone. They share the compiled patterns p and
 * phoner and the lazily built doubleFormat; the map getters reuse removeNull and the phone checks
 * reuse isNumeric. The date methods build a new formatter on each call and use the default locale
 * and time zone.
 */
package com.ralravel.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZingStringUtil {

	/**
	 * Matches a 1 followed by exactly ten digits; isPhone applies it with matches(), so the whole
	 * string must fit.
	 */
	private static final Pattern phoner = Pattern.compile("1\\d{10}"); 

	public static DecimalFormat doubleFormat;
	/**
	 * Has three alternatives: 3 digits, a dash and 8 digits; 4 digits, a dash and 7 digits; or 11
	 * digits in a row. getNumber and getNumber2 use find(), so a match may sit inside longer text.
	 */
	private static final Pattern p = Pattern .compile("\\d{3}-\\d{8}|\\d{4}-\\d{7}|\\d{11}"); 
	/**
	 * Drops one leading slash, so "/img/a.png" becomes "img/a.png"; null or strings of four
	 * characters or fewer give "".
	 */
	public static String suburl(String url){
		String urls = "";
		if(url != null && url.length() > 4){
			if(url.substring(0, 1).equals("/")){
				urls = url.substring(1, url.length());
			}else{
				urls = url;
			}
		}
		return urls;
	}

	public static String stringForTime(int timeMs) {
		// Zero, negative values and values of a full day or more all show "00:00".
		if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
			return "00:00";
		}
		int totalSeconds = timeMs / 1000;

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		// For example, 3,725,000 ms is 3725 s, which gives 1 h, 2 min and 5 s and formats as
		// "1:02:05". Under an hour the hour part is left out, so 65,000 ms gives "01:05".
		int hours   = totalSeconds / 3600;

		StringBuilder mFormatBuilder = new StringBuilder();

		Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
		return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
				: mFormatter.format("%02d:%02d", minutes, seconds).toString();
	}


	/**
	 * 提取字符串中的电话号码
	 * @param content
	 * @return
	 */
	public static String getNumber(String content) {
		// Returns only the first match of p, or null when there is none; a null content throws
		// from matcher().
		String number = null;
		Matcher m = p.matcher(content);
		if (m.find()) {
			return m.group(0);
		}
		return number;
	}

	/**
	 * Reads a whole asset file as UTF-8 text. On an IOException the trace is printed and "" is
	 * returned.
	 */
	public static String getJsonstr(Context context,String filename){
		String js = "";
		try {
			StringBuffer sb = new StringBuffer();
			InputStream is = context.getAssets().open(filename);

			byte[] buf = new byte[is.available()];
			int len = 0;
			while ((len = is.read(buf)) != -1) {
				sb.append(new String(buf, 0, len, "utf-8"));
			}
			is.close();
			js = sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return js;
	}

	/**
	 * 提取字符串中的多个电话号码
	 * @param content
	 * @return
	 */
	public static List<String> getNumber2(String content) {
		// Collects every match of p in order of appearance; an empty list means no number was
		// found.
		List<String> list = new ArrayList<>();
		Matcher m = p.matcher(content);
		while(m.find()){
			//截取得到的号码
			String n = m.group(0).toString();
			list.add(n);
		}
		return list;
	}

	/**
	 * 获取DecimalFormat保留两位小数点，四舍五入
	 * @return
	 */
	public static DecimalFormat getDoubleFormat() {
		// Created once on the first call and shared after that. The pattern keeps at least one
		// integer digit and exactly two decimals, so 3.456 formats as "3.46" and 0.5 as "0.50".
		if (doubleFormat == null) {
			doubleFormat = new DecimalFormat("######0.00");
		}
		return doubleFormat;
	}

	/**
	 * UTF-8中文编码转换
	 * @param str
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public  String toUTF_8(String str) throws UnsupportedEncodingException {
		// Encodes with the platform default charset, then decodes the bytes as UTF-8; null input
		// returns null.
		return changeCharset(str, "UTF-8");
	}

	/**
	 * @Description 判断手机号码，中国大陆的移动电话号 11位数字
	 * @param str 
	 * @return true/false
	 */
	public static boolean isChineseMobile(String str) {

		try{
			if(TextUtils.isEmpty(str))return false;
			if(isNumeric(str) && str.length() != 11) return false;
			return true;
		}catch(Exception e){
			return false;
		}
	}

	/**
	 * 是否全数字
	 * @param str
	 * @return
	 */
	static Pattern patternPositiveInteger = Pattern.compile("^[0-9]+$");  
	/**
	 * The anchored pattern needs one or more ASCII digits, so "" and "12a" give false; null throws
	 * NullPointerException from matcher().
	 */
	public static boolean isNumeric(String str) {  
		boolean flag = false;  
		Matcher isNum = patternPositiveInteger.matcher(str);  
		if (isNum.matches()) {  
			flag = true;  
		}  
		return flag;  
	} 

	/**
	 * 是否为国外电话号码
	 * @param str
	 * @return
	 */
	public static boolean isForeignMobile(String str) {
		try{
			if(TextUtils.isEmpty(str))return false;
			// Rejects empty input and all-digit strings of up to three characters; every other
			// non-empty string returns true.
			if(isNumeric(str) && str.length() <= 3) return false;
			return true;
		}catch(Exception e){
			return false;
		}
	}


	public static long getCurrentTimeMillis(){

		return System.currentTimeMillis();

	}


	public static String dateToTimeString(long date){

		String timeString;
		Date dt=new Date(date);
		// Formats epoch milliseconds in the default time zone as year-month-day with 24-hour time.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		timeString=sdf.format(dt);
		return timeString;

	}

	/**
	 * 标题超过5个字符时截断并加"..."
	 * @param title
	 * @return
	 */
	public static String split(String title){
		String s = "";
		if(title != null){
			// Keeps the first five characters, so "Shanghai" becomes "Shang..."; a title of five
			// characters or fewer comes back unchanged, and null gives "".
			if(title.length() > 5){
				s = title.substring(0, 5)+"...";
			}else{
				s = title;
			}
		}
		return s;
	}

	/**
	 * 转换数字获取超过999k+的格式
	 * @param totalPraises
	 * @return
	 */
	public static String getStringforInt(int totalPraises){
		if(totalPraises < 1000){
			return ""+totalPraises;
		}else{
			// Integer division drops the remainder, so 1500 becomes "1k" and 999999 becomes
			// "999k".
			return totalPraises/1000 +"k";
		}
	}

	/**
	 * Encodes with oldCharset, then decodes the bytes as newCharset; an unknown charset name
	 * throws UnsupportedEncodingException.
	 */
	public String changeCharset(String str, String oldCharset, String newCharset) throws UnsupportedEncodingException {

		if (str != null) {

			//Use of oldCharset to encode the string
			byte[] bs = str.getBytes(oldCharset);

			//Use of newCharset to decode the bytes
			return new String(bs, newCharset);
		}
		return null;
	}

	public static String changeCharset(String str,  String newCharset) throws UnsupportedEncodingException {

		if (str != null) {

			//Use of the default charset to encode the string
			byte[] bs = str.getBytes();

			//Use of newCharset to decode the bytes
			return new String(bs, newCharset);
		}
		return null;
	}

	public static String getNumbers(String content) {
		List<String> digitList = new ArrayList<String>();
		StringBuffer stf = new StringBuffer();
		// This local pattern hides the field p and matches runs of digits only.
		Pattern p = Pattern.compile("(\\d+)");
		Matcher m = p.matcher(content);
		while (m.find()) {
			String find = m.group(1).toString();
			digitList.add(find);
			// Joins the digit runs with no separator, so "a12b34" gives "1234"; text without
			// digits gives "".
			stf.append(find);
		}
		return stf.toString();
	}


	/**
	 * 功能：判断字符串是否为11位电话号码 返回值：如果是123456-1234567 这种电话号码返回false 如果是以1开头的11位数字
	 * 这种电话号码返回true
	 */
	public static boolean isPhone(String str) {
		boolean b = false; 

		if(str!=null && !"".equals(str)) {
			// For example, "12345678901" is true, but "123-4567-8901" is false because matches()
			// needs the whole string to fit.
			b = phoner.matcher(str).matches();  
		}
		return b;
	}

	public static boolean isEmpty(String input)
	{
		// Treats null, "" and strings made only of spaces, tabs, CR or LF as empty; any other
		// whitespace character counts as content.
		if (input == null || "".equals(input))
			return true;

		for (int i = 0; i < input.length(); i++)
		{
			char c = input.charAt(i);
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n')
			{
				return false;
			}
		}
		return true;
	}

	public static String removeNull(Object o){
		if(o==null){
			return "";
		}else{
			// Converts a non-null value with toString() and trims it.
			return o.toString().trim();
		}
	}
	
	public static String changeStringToNumber(String str){
		String rStr = "";
		if(null != str && !str.equals("")){
			// Parsing as a double first lets "12.9" become "12". The cast truncates toward zero,
			// so "-3.7" gives "-3". Non-numeric text throws NumberFormatException.
			double d = Double.parseDouble(str) ;
			int n = (int) d;

			rStr = String.valueOf(n) ;
		}
		return rStr;
	}
	
	public static String inStream2String(InputStream is) throws Exception{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int len = 0;
		// Reads to the end of the stream in 1024-byte chunks and decodes all the bytes at once
		// with the platform default charset; the stream is left open.
		while ((len = is.read(buf)) != -1) {
			baos.write(buf, 0, len);
		}
		return new String(baos.toByteArray());
	}

	/**
	 * 在奇数位的字符后追加字符串
	 * @param text
	 * @return
	 */
	public static String appendSpace(String text){
		StringBuffer sb = new StringBuffer("");
		for (int i = 0; i < text.length(); i++) {
			if(i%2!=0){
				sb.append(text.charAt(i)).append("");
			}else{
				sb.append(text.charAt(i));
			}
		}
		return sb.toString();
	}

	/**
	 * 在url最后一个/前插入/mdpi
	 * @param url
	 * @return
	 */
	public static String insertWord(String url){
		//在url的倒数第一个/前加上mdpi
		int index = url.lastIndexOf("/");
		// For example, "a/b/c.png" becomes "a/b/mdpi/c.png". A URL with no slash makes index -1,
		// and substring then throws.
		return url.substring(0, index)+"/mdpi"+url.substring(index, url.length()) ;
	}

	/**
	 * 把Stirng转换成double类型
	 * @param value
	 * @return  如果返回0表示传过来的参数为空。
	 */
	public static double StringToDouble(String value){
		// Null or "" gives 0; other non-numeric text throws NumberFormatException.
		if (value!=null && !"".equals(value)) {
			return Double.parseDouble(value.toString());
		}else{
			return 0;
		}
	}

	/**
	 * 解析json返回的int类变量
	 * @param str 要解析的json类
	 * @param defValue 默认值
	 */
	public static int StringToInt(String str, int defValue){
		try{
			// Any failure, including null or "12.5", leaves defValue as the result.
			defValue = Integer.parseInt(str);
		}catch(Exception e){}
		return defValue;
	}

	public static int stringToInt(String string) {
		// Removes the first dot and parses the rest, so "1.25" gives 125. Without a dot, indexOf
		// returns -1 and substring throws.
		String str = string.substring(0, string.indexOf("."))+string.substring(string.indexOf(".")+1);
		return Integer.parseInt(str);
	}

	/**
	 * int转换为String
	 * @param i 要转换的数字
	 * @param defValue 默认值
	 */
	public static String IntToString(int i, String defValue){
		try{
			defValue = String.valueOf(i);
		}catch(Exception e){}
		return defValue;
	}
	
	public static String SbString(String str, int n1, int n2) {
		String sb = str.substring(n1, n2);
		// Prints the substring to standard output before returning it; indexes outside the string
		// throw.
		System.out.println(sb);
		return sb;
	}
	

	public static String getColor(String color) {
		if(color == null)return "";
		// Adds a leading "#" when it is missing, so "ff0000" gives "#ff0000"; null and strings of
		// one character or fewer give "".
		if(color.length()>1){
			if(color.substring(0,1).equals("#")){
				return color;
			}else{
				return "#"+color;
			}
		}else{
			return "";
		}
	}

	/**
	 * 将yyyy-MM-dd格式的字符串转换为默认日期格式
	 */
	@SuppressLint("SimpleDateFormat")
	public static String strToDateLong(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		ParsePosition pos = new ParsePosition(0);
		// Parsing with a ParsePosition returns null instead of throwing on bad input, and that
		// null maps to "". Text after the date is ignored. The output uses the default locale's
		// default date style.
		Date strtodate = formatter.parse(strDate, pos);
		if (strtodate == null) return "";
		DateFormat d1 = DateFormat.getDateInstance();
		return d1.format(strtodate);
	}
	

	/**
	 * datetime转date
	 * @param strDate
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String strToDateLongTime(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		ParsePosition pos = new ParsePosition(0);
		// Works like strToDateLong, but the input must include the time, and the output drops it.
		Date strtodate = formatter.parse(strDate, pos);
		if (strtodate == null) return "";
		DateFormat d1 = DateFormat.getDateInstance();
		return d1.format(strtodate);
	}

	public static String getDateToString(int time) {
		// The long literal makes the multiplication happen in long, so a seconds value such as
		// 2,000,000,000 does not overflow int before it becomes milliseconds.
		long mdate = time*1000l;
		Date d = new Date(mdate); 
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		return sf.format(d);
	}
	
	public static String getDateToTimeString(int time) {
		long mdate = time*1000l;
		Date d = new Date(mdate); 
		// Uses a two-digit year and the default time zone.
		SimpleDateFormat sf = new SimpleDateFormat("yy/MM/dd HH:mm");
		return sf.format(d);
	}
	// date -> 09月-10日
	@SuppressLint("SimpleDateFormat")
	public static String strToDate(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		ParsePosition pos = new ParsePosition(0);
		Date strtodate = formatter.parse(strDate, pos);
		if (strtodate == null) return "";
		// Reformats the parsed date as month and day with Chinese markers; unparsable input gives
		// "".
		SimpleDateFormat format1 = new SimpleDateFormat("MM月-dd日");
		return format1.format(strtodate);
	}

	public static Object getMapValue(Map m,Object key){
		Object obj = null;
		// A missing key and a key mapped to null both give null here.
		if(m.containsKey(key))
			obj = m.get(key);
		return obj;
	}	
	public static String getMapStringValue(Map m,Object key){
		String obj = "";
		// Missing keys and null values both give ""; other values come back as trimmed strings.
		if(m.containsKey(key))
			obj = removeNull(m.get(key));
		return obj;
	}
	public static String getMapIntValue(Map m,Object key){
		String obj = "";
		if(m.containsKey(key))
			obj = removeNull(((Double)m.get(key)).intValue());
		return obj;
	}
	public static int getMapValueFromInt(Map m, Object key) {
		int obj = 0;
		if(m.containsKey(key))
			obj = ((Double)m.get(key)).intValue();
		return obj;
	}
	public static double getMapDoubleValue(Map m,Object key){
		double obj = 0;
		if(m.containsKey(key))
			obj = (Double)m.get(key);
		return obj;
	}

	public static List getMapListValue(Map m,Object key){
		List obj = new ArrayList();
		// A missing key returns a new empty list; a present key whose value is null returns null.
		if(m.containsKey(key))
			obj = (List)m.get(key);
		return obj;
	}	

	public static String getFilePath(Context context,Uri uri){
		String path = "";
		try {
			// A "file" scheme uses the path directly. Other schemes query the resolver and read
			// the MediaStore DATA column of the first row. Any exception, including one from a
			// null scheme, a null cursor or an empty result, is swallowed and "" is returned.
			if(uri.getScheme().equals("file")){
				path = uri.getPath();
			}else{
				Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
				try {
					cursor.moveToFirst();
					path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
				} finally {
					// Closes the cursor even when reading the column throws.
					cursor.close();
				}
			}
		} catch (Exception e) {
		}
		return path;
	}
}
