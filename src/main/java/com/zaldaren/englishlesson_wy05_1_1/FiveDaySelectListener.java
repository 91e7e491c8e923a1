/*
 * When a day is chosen in a spinner, this loads the word records saved for that date, shows how
 * many there are, and binds them to the activity's word list through a SimpleAdapter. It writes
 * selectedDay and records on the activity before it builds the adapter.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.zaldaren.dao.WordDao;

class FiveDaySelectListener implements AdapterView.OnItemSelectedListener {
	final FiveDayActivity hostActivity;

	FiveDaySelectListener(FiveDayActivity activity) {
		hostActivity = activity;
	}

	// 显示单词
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The spinner position indexes days directly, so the spinner's items must be in the
			// same order as that array.
			hostActivity.selectedDay=hostActivity.days[position];
			WordDao dao=new WordDao(hostActivity);
			// A new WordDao is created on each selection.
			hostActivity.records=dao.listWordsForDate (hostActivity.selectedDay);
			hostActivity.countView.setText("已背个数:"+hostActivity.records.size());
			Log.i("个数", ""+hostActivity.records.size());
			// 创建SimpleAdapter
			SimpleAdapter adapter=new SimpleAdapter(
					hostActivity, //上下文
					hostActivity.toWordMaps(), //数据
					R.layout.list_item_day, //条目界面布局文件
					new String[]{"word_id","word","word_date"}, //数据中的key
					new int[]{R.id.tv_word_id,R.id.tv_word,R.id.tv_word_date} //条目布局中的id
					);
			hostActivity.wordList.setAdapter(adapter);
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
