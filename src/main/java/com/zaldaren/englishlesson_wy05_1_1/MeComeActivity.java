/*
 * Shows a one-month sign-in calendar of 31 day cells and lets the user sign in for today. onCreate
 * finds the current month in GMT+8, hides cells past the month's length, labels the rest "MM-dd"
 * and marks days already in tb_Come. meCome_click adds today's sign-in once at least 20 words are
 * recorded for today, then marks today's cell. Both use ComeDao, and the click also uses WordDao.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldaren.dao.ComeDao;
import com.zaldaren.dao.WordDao;
import com.zaldaren.db.DateFormatUtil;
import com.zaldaren.model.ComeRecord;

import java.util.Date;
import java.util.List;

public class MeComeActivity extends Activity {
	/**
	 * Number of cells in use, set by the month switch in onCreate.
	 */
	int daysInMonth;
	/**
	 * Cell i shows day i+1. onCreate must fill the array before meCome_click indexes it.
	 */
	TextView[] dayViews;

	public void Close(View v) {
		finish();
	}
	public void meCome_click(View v){
		// 在记录满20个且没有签到的时候才能签到
		String today=DateFormatUtil.format(new Date()).substring(0, 10);
		ComeDao comeDao=new ComeDao(this);
		WordDao wordDao=new WordDao(this);
		if(comeDao.hasComeOn(today)){
			Toast.makeText(this, "已签到!", Toast.LENGTH_SHORT).show();
		}else{
			List list=wordDao.listWordsForDate(today);
			// Counts the tb_English rows dated today: 19 rows refuse the sign-in and 20 allow it.
			if(list.size()>=20){
				// Stores the full timestamp. hasComeOn and listComesForMonth later read only parts
				// of it.
				comeDao.addCome(DateFormatUtil.format(new Date()));
				Time tt=new Time("GMT+8");
				tt.setToNow();
				// monthDay runs from 1 to 31, so day-1 is the cell index; day 7 marks dayViews[6].
				int day=tt.monthDay;
				dayViews[day-1].setBackgroundResource(R.drawable.come02);
			}else{
				Toast.makeText(this, "每天学满20个以上句子才能签到!", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_come);
		// 31 cells, indexes 0 to 30, one for each possible day.
		dayViews=new TextView[31];
		dayViews[0]=(TextView)this.findViewById(R.id.tv_day01);
		dayViews[1]=(TextView)this.findViewById(R.id.tv_day02);
		dayViews[2]=(TextView)this.findViewById(R.id.tv_day03);
		dayViews[3]=(TextView)this.findViewById(R.id.tv_day04);
		dayViews[4]=(TextView)this.findViewById(R.id.tv_day05);
		dayViews[5]=(TextView)this.findViewById(R.id.tv_day06);
		dayViews[6]=(TextView)this.findViewById(R.id.tv_day07);
		dayViews[7]=(TextView)this.findViewById(R.id.tv_day08);
		dayViews[8]=(TextView)this.findViewById(R.id.tv_day09);
		dayViews[9]=(TextView)this.findViewById(R.id.tv_day10);
		dayViews[10]=(TextView)this.findViewById(R.id.tv_day11);
		dayViews[11]=(TextView)this.findViewById(R.id.tv_day12);
		dayViews[12]=(TextView)this.findViewById(R.id.tv_day13);
		dayViews[13]=(TextView)this.findViewById(R.id.tv_day14);
		dayViews[14]=(TextView)this.findViewById(R.id.tv_day15);
		dayViews[15]=(TextView)this.findViewById(R.id.tv_day16);
		dayViews[16]=(TextView)this.findViewById(R.id.tv_day17);
		dayViews[17]=(TextView)this.findViewById(R.id.tv_day18);
		dayViews[18]=(TextView)this.findViewById(R.id.tv_day19);
		dayViews[19]=(TextView)this.findViewById(R.id.tv_day20);
		dayViews[20]=(TextView)this.findViewById(R.id.tv_day21);
		dayViews[21]=(TextView)this.findViewById(R.id.tv_day22);
		dayViews[22]=(TextView)this.findViewById(R.id.tv_day23);
		dayViews[23]=(TextView)this.findViewById(R.id.tv_day24);
		dayViews[24]=(TextView)this.findViewById(R.id.tv_day25);
		dayViews[25]=(TextView)this.findViewById(R.id.tv_day26);
		dayViews[26]=(TextView)this.findViewById(R.id.tv_day27);
		dayViews[27]=(TextView)this.findViewById(R.id.tv_day28);
		dayViews[28]=(TextView)this.findViewById(R.id.tv_day29);
		dayViews[29]=(TextView)this.findViewById(R.id.tv_day30);
		dayViews[30]=(TextView)this.findViewById(R.id.tv_day31);
		Time t=new Time("GMT+8");
		t.setToNow();
		int year=t.year;
		// Time.month counts from 0, so adding 1 gives 1 to 12.
		int month=t.month+1;
		int day=t.monthDay;
		switch(month){
		case 4:
		case 6:
		case 9:
		case 11:
			daysInMonth=30;
			// INVISIBLE hides the cell but keeps its space in the layout, so the other cells stay
			// where they are.
			dayViews[30].setVisibility(View.INVISIBLE);
			break;
		case 2:
			// Leap rule: divisible by 400, or by 4 but not by 100. A year divisible by 100 but not
			// by 400 gets 28 days.
			if((0==year%400)||(0==year%4&&year%100!=0)){
				daysInMonth=29;
				dayViews[30].setVisibility(View.INVISIBLE);
				dayViews[29].setVisibility(View.INVISIBLE);
			}else{
				daysInMonth=28;
				dayViews[30].setVisibility(View.INVISIBLE);
				dayViews[29].setVisibility(View.INVISIBLE);
				dayViews[28].setVisibility(View.INVISIBLE);
			}
			break;
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			daysInMonth=31;
			break;
		}
		// Labels only the cells in use: with month 3 and i=4 the label is "03-05".
		for(int i=0;i<daysInMonth;i++){
			dayViews[i].setText(""+(month>=10?""+month:"0"+month)+"-"+(i+1>=10?""+(i+1):"0"+(i+1)));
		}
		ComeDao dao=new ComeDao(this);
		// Rows are matched by month alone.
		List list=dao.listComesForMonth(month);
		for(int i=0;i<list.size();i++){
			ComeRecord record=(ComeRecord)list.get(i);
			String comeDate=record.getComeDate();
			// Characters 8–9 of "yyyy-MM-dd HH:mm:ss" are the day; "05" parses to 5 and colours
			// dayViews[4].
			int dayCome=Integer.parseInt(comeDate.substring(8, 10));
			dayViews[dayCome-1].setBackgroundResource(R.drawable.come02);
		}
	}
}
