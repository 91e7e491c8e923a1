/*
 * Formats a Date as "yyyy-MM-dd HH:mm:ss" text through one static formatter that all callers
 * share.
 */
package com.zaldaren.db;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {
	private static final SimpleDateFormat formatter=
		new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static String format(Date date){
		return formatter.format(date);
	}
}
