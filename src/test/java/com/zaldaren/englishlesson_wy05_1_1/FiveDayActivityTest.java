/*
 * Seeds saved sentence rows for today and yesterday through WordDao, opens FiveDayActivity under
 * Robolectric, and checks the day spinner, the count label and the list rows for the first two
 * days. It ends by checking that the labelled button finishes the screen. The static helpers save
 * and cell are shared with the other screen tests.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zaldaren.dao.WordDao;
import com.zaldaren.db.DateFormatUtil;
import com.zaldaren.model.WordRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FiveDayActivityTest {
	/**
	 * Writes one record through a fresh WordDao on the test application. The date is stored as
	 * given, so callers pass a ten-character day followed by a time.
	 */
	static void save(int wordId, String word, String date) {
		WordRecord record = new WordRecord();
		record.setWordId(wordId);
		record.setWord(word);
		record.setWordDate(date);
		new WordDao(RuntimeEnvironment.getApplication()).addWord(record);
	}

	static String cell(FiveDayActivity screen, int row, int id) {
		ListAdapter adapter = screen.wordList.getAdapter();
		// Asks the adapter for a new view with no recycled one, so the row is built from the
		// adapter's data and not from what is on screen.
		View item = adapter.getView(row, null, screen.wordList);
		return ((TextView) item.findViewById(id)).getText().toString();
	}

	@Test
	public void showsEachDaysSentencesAndCountThenCloses() {
		// The first ten characters of the formatted date serve as the day key, and yesterday is
		// now minus 86400000 ms, or 24 hours.
		String today = DateFormatUtil.format(new Date()).substring(0, 10);
		String yesterday = DateFormatUtil.format(new Date(System.currentTimeMillis() - 86400000L)).substring(0, 10);
		save(1001, "Good morning.", today + " 08:30:00");
		save(1002, "My sister likes r...", today + " 09:15:20");
		save(2001, "It is cold today.", yesterday + " 21:05:09");

		FiveDayActivity screen = Robolectric.buildActivity(FiveDayActivity.class).setup().get();
		// Runs work posted during setup before anything is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, screen.daySpinner.getCount());
		assertEquals("已背个数:2", screen.countView.getText().toString());
		// Row 0 is id 1002 at 09:15:20, not 1001 at 08:30:00, so today's later entry comes first,
		// and the date cell holds only the time part.
		assertEquals("1002", cell(screen, 0, R.id.tv_word_id));
		assertEquals("My sister likes r...", cell(screen, 0, R.id.tv_word));
		assertEquals("09:15:20", cell(screen, 0, R.id.tv_word_date));

		// The count and list are reloaded without idling the looper, so the selection listener
		// runs synchronously here.
		screen.daySpinner.setSelection(1);
		assertEquals(yesterday, screen.selectedDay);
		assertEquals("已背个数:1", screen.countView.getText().toString());
		assertEquals("It is cold today.", cell(screen, 0, R.id.tv_word));
		assertEquals("21:05:09", cell(screen, 0, R.id.tv_word_date));

		NavActivityTest.click(screen, "关闭");
		assertTrue(screen.isFinishing());
	}
}
