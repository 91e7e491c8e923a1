/*
 * Drives MeComeActivity's check-in button and its month calendar. Sentence rows are seeded with
 * FiveDayActivityTest.save, buttons are pressed with NavActivityTest.click, and check-ins are read
 * back through ComeDao. Each test sets Robolectric's clock before opening the screen, because the
 * calendar follows the clock at creation, as the leap-year test shows.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.zaldaren.dao.ComeDao;
import com.zaldaren.db.DateFormatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MeComeActivityTest {
	/**
	 * Formatted current time; the tests take characters 0-10 as the day, 5-7 as the month and 8-10
	 * as the day of month.
	 */
	String now;
	ComeDao comes;

	/** Robolectric's clock starts in 1970; a device's shows the real time. */
	void setClockToNow() {
		// Moves Robolectric's SystemClock to the host's wall time, so the screen and the rows
		// saved with now agree on what today is.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		now = DateFormatUtil.format(new Date());
		comes = new ComeDao(RuntimeEnvironment.getApplication());
	}

	static MeComeActivity open() {
		return Robolectric.buildActivity(MeComeActivity.class).setup().get();
	}

	static boolean marked(TextView cell) {
		// A cell with no background counts as unmarked; otherwise it is marked only when the
		// drawable came from come02.
		return cell.getBackground() != null
				&& shadowOf(cell.getBackground()).getCreatedFromResId() == R.drawable.come02;
	}

	@Test
	public void checkInNeedsTwentySentencesTodayAndOnlyOnce() {
		setClockToNow();
		// Day of month is 1-based, so its cell is dayViews[day - 1]; on the 15th that is index 14.
		int day = Integer.parseInt(now.substring(8, 10));
		// Nineteen rows stay one short of the twenty the toast asks for.
		for (int i = 1; i <= 19; i++) {
			FiveDayActivityTest.save(1000 + i, "sentence " + i, now);
		}
		MeComeActivity screen = open();
		NavActivityTest.click(screen, "签到");
		assertEquals("每天学满20个以上句子才能签到!", ShadowToast.getTextOfLatestToast());
		assertFalse(comes.hasComeOn(now.substring(0, 10)));
		assertFalse(marked(screen.dayViews[day - 1]));

		// The same open screen accepts the twentieth row, so the count is read at each click and
		// not once at creation.
		FiveDayActivityTest.save(1020, "sentence 20", now);
		NavActivityTest.click(screen, "签到");
		assertTrue(comes.hasComeOn(now.substring(0, 10)));
		assertTrue(marked(screen.dayViews[day - 1]));

		// A repeated check-in is refused, and the month still holds exactly one row.
		NavActivityTest.click(screen, "签到");
		assertEquals("已签到!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, comes.listComesForMonth(Integer.parseInt(now.substring(5, 7))).size());

		NavActivityTest.click(screen, "关闭");
		assertTrue(screen.isFinishing());
	}

	@Test
	public void calendarLabelsThisMonthAndMarksEarlierCheckIns() {
		setClockToNow();
		String month = now.substring(5, 7);
		// Stored before the screen opens, so the calendar must load earlier check-ins when it is
		// created.
		comes.addCome(now.substring(0, 8) + "01 07:45:00");
		MeComeActivity screen = open();
		assertEquals(month + "-01", screen.dayViews[0].getText().toString());
		assertTrue(marked(screen.dayViews[0]));
		// A day without a check-in gets no background at all, not merely a different drawable.
		assertNull(screen.dayViews[1].getBackground());
	}

	@Test
	public void februaryHasTwentyNineDaysOnlyInLeapYears() {
		// 2000 is a leap year by the 400 rule; 2027 is not. The clock only moves forward, so the
		// earlier date comes first.
		SystemClock.setCurrentTimeMillis(950184000000L); // 2000-02-10 12:00 UTC
		MeComeActivity leap = open();
		// Cells past the month's last day stay in the layout as INVISIBLE rather than GONE.
		assertEquals(29, leap.daysInMonth);
		assertEquals("02-29", leap.dayViews[28].getText().toString());
		assertEquals(View.VISIBLE, leap.dayViews[28].getVisibility());
		assertEquals(View.INVISIBLE, leap.dayViews[29].getVisibility());

		SystemClock.setCurrentTimeMillis(1802260800000L); // 2027-02-10 12:00 UTC
		MeComeActivity common = open();
		assertEquals(28, common.daysInMonth);
		assertEquals(View.INVISIBLE, common.dayViews[28].getVisibility());
	}
}
