/*
 * Opens the SQLite file English.db at schema version 1. On first creation it builds tb_English for
 * learned words and tb_Come for sign-ins, each keyed by an autoincrement id. onCreate runs only
 * when the database does not yet exist.
 */
package com.zaldaren.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
	public DbHelper(Context context) {
		super(context,"English.db",null,1);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table tb_English(id integer primary key autoincrement,word_id int,word varchar(20),word_date varchar(20))");
		db.execSQL("create table tb_Come(id integer primary key autoincrement,come_date varchar(20))");
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
