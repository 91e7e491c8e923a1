/*
 * Shows the words learned on one of the last five days, which the user picks from a spinner.
 * onCreate builds the five day strings, newest first, and gives the spinner a
 * FiveDaySelectListener built with this activity. toWordMaps turns whatever WordRecord list is in
 * records into maps keyed "word_id", "word" and "word_date" for display.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaldaren.db.DateFormatUtil;
import com.zaldaren.model.WordRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FiveDayActivity extends Activity {
	Spinner daySpinner;
	ListView wordList;
	/**
	 * Five "yyyy-MM-dd" strings; index 0 is today and index 4 is four days ago.
	 */
	String[] days;
	String selectedDay;
	TextView countView;
	private ArrayAdapter dayAdapter;
	/**
	 * Stays null until it is assigned from outside onCreate; while it is null, toWordMaps returns
	 * an empty list.
	 */
	List records = null;

	final List toWordMaps(){
		List lst=new ArrayList();
		if(records!=null){
			Map record;
			WordRecord wordRec;
			for(int i=0;i<records.size();i++){
				record=new HashMap();
				wordRec=(WordRecord)records.get(i);
				record.put("word_id", ""+wordRec.getWordId());
				record.put("word", wordRec.getWord());
				// substring(11) drops "yyyy-MM-dd " and keeps "HH:mm:ss", so only the time of day
				// is shown.
				record.put("word_date", wordRec.getWordDate().substring(11));
				lst.add(record);
			}
		}
		return lst;
	}
	
	public void Close(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_five_day);
		daySpinner = (Spinner) findViewById(R.id.spn_date);
		wordList=(ListView) findViewById(R.id.lv_RememberWord);
		countView=(TextView) findViewById(R.id.tv_count);
		days = new String[5];
		for (int i = 0; i < 5; i++) {
			// A fresh Calendar on each pass, so subtracting i days always starts from now; with
			// i=2 the result is two days back, with month and year rollover handled by Calendar.
			Calendar rightNow = Calendar.getInstance();
			rightNow.add(Calendar.DAY_OF_MONTH, -i);
			Date datetime = rightNow.getTime();
			days[i] = DateFormatUtil.format(datetime);
			// Keeps the first 10 characters, the "yyyy-MM-dd" day.
			days[i]=days[i].substring(0,10);
		}
		// Today is selected first, matching the spinner's initial position 0.
		selectedDay=days[0];
		dayAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, days);
		dayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		daySpinner.setAdapter(dayAdapter);
		daySpinner.setOnItemSelectedListener(new FiveDaySelectListener(this));
		daySpinner.setVisibility(View.VISIBLE);
	}
}
