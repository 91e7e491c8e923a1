/*
 * Stores and queries sign-in ("come") rows in tb_Come. Each method opens its own database from one
 * DbHelper and closes it before returning. Dates are strings in the "yyyy-MM-dd HH:mm:ss" form
 * that DateFormatUtil writes, so fixed substrings pick out the day or the month.
 */
package com.zaldaren.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldaren.db.DbHelper;
import com.zaldaren.model.ComeRecord;

import java.util.ArrayList;
import java.util.List;

public class ComeDao {
	private DbHelper helper=null;
	public ComeDao(Context context){
		helper=new DbHelper(context);
	}
	/**
	 * date must be "yyyy-MM-dd". It is compared with the first 10 characters of come_date, so any
	 * row on that day counts, whatever its time.
	 */
	public Boolean hasComeOn(String date){
		Boolean hasCome=false;
		SQLiteDatabase db=helper.getWritableDatabase();
		Cursor cursor=db.rawQuery(
				"select * from tb_Come Where substr(come_date,1,10)=?",
				new String[]{date});
		if(cursor.moveToNext()){
			hasCome=true;
		}else{
			hasCome=false;
		}
		cursor.close();
		db.close();
		return hasCome;
	}
	/**
	 * Month 3 is padded to "03" and matched against characters 6–7 of come_date, so that month
	 * matches in any year.
	 */
	public List listComesForMonth(int month){
		List list=new ArrayList();
		SQLiteDatabase db=helper.getWritableDatabase();
		Cursor cursor=db.rawQuery(
				"select * from tb_Come where substr(come_date,6,2)=?",
				new String[]{month>=10?""+month:"0"+month});
		while(cursor.moveToNext()){
			ComeRecord record=new ComeRecord();
			record.setId(cursor.getInt(cursor.getColumnIndex("id")));
			record.setComeDate(cursor.getString(cursor.getColumnIndex("come_date")));
			list.add(record);
		}
		cursor.close();
		db.close();
		return list;
	}
	public void addCome(String date){
		SQLiteDatabase db=helper.getWritableDatabase();
		db.execSQL("insert into tb_Come(come_date) values(?)",new Object[]{date});
		db.close();
	}
}
