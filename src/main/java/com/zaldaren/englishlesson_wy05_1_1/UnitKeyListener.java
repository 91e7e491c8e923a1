/*
 * Handles Enter in the answer field. In recall mode the English is hidden: a correct answer stores
 * the word once in the database and moves to the next word, while a wrong one reveals the English
 * and switches to practice mode. In practice mode only an exact match returns to recall mode.
 * After every Enter the English text then on screen is queued for speech.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.zaldaren.dao.WordDao;
import com.zaldaren.db.DateFormatUtil;
import com.zaldaren.model.WordDetail;
import com.zaldaren.model.WordRecord;

import java.util.Date;

	//回车提交答案：背记模式与练习模式
	class UnitKeyListener implements View.OnKeyListener {
		final UnitHighActivity hostActivity;
		UnitKeyListener(UnitHighActivity activity) {
			hostActivity = activity;
		}

		// 按键事件监听
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			String answer = hostActivity.englishView.getText().toString();
			String input = hostActivity.inputEdit.getText().toString();//得到用户数据
			// Empty input and other keys return false, so the field handles them normally.
			if (input.length() != 0 && keyCode == KeyEvent.KEYCODE_ENTER) {// 按回车了
				if (!hostActivity.recallMode) {
					// Here checkAnswer only shows the mistakes dialog; the exact comparison below
					// decides the result.
					hostActivity.checkAnswer(answer, input);
					//背记不正确基础上，练习是否正确
					if (answer.equals(input)) { // 答对了
						Toast.makeText(hostActivity, "练习正确",Toast.LENGTH_SHORT).show();
						hostActivity.recallMode = true;
						hostActivity.inputEdit.setText("");
						hostActivity.englishView.setVisibility(View.INVISIBLE);
					} else {
						Toast.makeText(hostActivity, "练习错误",Toast.LENGTH_SHORT).show();
						hostActivity.inputEdit.setText("");
					}
				} else {//背记模式
					// checkAnswer accepts trailing spaces that the exact comparison would reject.
					if ( hostActivity.checkAnswer(answer, input)||answer.equals(input)) { // 答对了
						Toast.makeText(hostActivity, "背记正确",Toast.LENGTH_SHORT).show();
						hostActivity.recallMode = true;
						WordDao dao=new WordDao( hostActivity); 
						WordDetail t=(WordDetail)hostActivity.unitItems.get(hostActivity.currentIndex );
						// For unit 3, word 12 the id is 3012; ids stay distinct while a unit has
						// fewer than 1000 words.
						int wordId=t.getUnit()*1000+t.getId(); 
						if(!dao.hasWordId(wordId)){
							WordRecord record=new WordRecord();
							record.setWordId(wordId);
							record.setWordDate(DateFormatUtil.format(new Date()));
							//单词的长度
							if(t.getWord().length()<=20){
								record.setWord(t.getWord());
							}	else {
								record.setWord(t.getWord().substring(0, 17)+"...");
							}
							dao.addWord(record);
						} //else 已记过
						hostActivity.inputEdit.setText("");
						hostActivity.englishView.setVisibility(View.INVISIBLE);
						// Past the last word showItem shows the finished toast and keeps currentIndex.
						hostActivity.showItem(hostActivity.currentIndex + 1);
					} else {
						if(!hostActivity.mistakeWarned){
						Toast.makeText(hostActivity, "背记错误",Toast.LENGTH_SHORT).show();
						hostActivity.mistakeWarned=true;
					}
						hostActivity.recallMode = false;
						hostActivity.inputEdit.setText("");
						hostActivity.englishView.setVisibility(View.VISIBLE);
					}
				}
				// After a correct recall, showItem has already placed the next word in
				// englishView, so that word is spoken; after the last word the last one is spoken
				// again.
				hostActivity.tts.speak(hostActivity.englishView.getText().toString(), TextToSpeech.QUEUE_ADD, null);// 阅读  
				return true;
			} else {
				return false;
			}
		}
	}
