/*
 * Records learned words in tb_English and reads them back by word id or by day, opening and
 * closing the database in each call. word_date holds a "yyyy-MM-dd HH:mm:ss" string, so a day is
 * matched by its first 10 characters.
 */
package com.zaldaren.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldaren.db.DbHelper;
import com.zaldaren.model.WordRecord;

import java.util.ArrayList;
import java.util.List;

public class WordDao {
	private DbHelper helper=null;
	public WordDao(Context context){
		helper=new DbHelper(context);
	}
	/**
	 * True when at least one row has this word_id; the id is bound as its decimal string.
	 */
	public Boolean hasWordId(int id){
		Boolean hasWord=false;
		SQLiteDatabase db=helper.getWritableDatabase();
		Cursor cursor=db.rawQuery(
				"select * from tb_English Where word_id=?",
				new String[]{id+""});
		if(cursor.moveToNext()){
			hasWord=true;
		}else{
			hasWord=false;
		}
		cursor.close();
		db.close();
		return hasWord;
	}
	/**
	 * day is "yyyy-MM-dd". Rows come newest first because this timestamp format sorts as text in
	 * the same order as the times it names.
	 */
	public List listWordsForDate(String day){
		List list=new ArrayList();
		SQLiteDatabase db=helper.getWritableDatabase();
		Cursor cursor=db.rawQuery(
				"select * from tb_English where substr(word_date,1,10)=? order by word_date desc",
				new String[]{day});
		while(cursor.moveToNext()){
			WordRecord record=new WordRecord();
			record.setId(cursor.getInt(cursor.getColumnIndex("id")));
			record.setWordId(cursor.getInt(cursor.getColumnIndex("word_id")));
			record.setWord(cursor.getString(cursor.getColumnIndex("word")));
			record.setWordDate(cursor.getString(cursor.getColumnIndex("word_date")));
			list.add(record);
		}
		cursor.close();
		db.close();
		return list;
	}
	/**
	 * The row id is left to autoincrement; only the word id, the text and the date of the record
	 * are stored.
	 */
	public void addWord(WordRecord record){
		SQLiteDatabase db=helper.getWritableDatabase();
		db.execSQL("insert into tb_English(word_id,word,word_date) values(?,?,?)",
				new Object[]{record.getWordId(),record.getWord(),record.getWordDate()});
		db.close();
	}
}
