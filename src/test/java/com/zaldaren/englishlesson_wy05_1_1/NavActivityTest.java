/*
 * Checks NavActivity's five labelled buttons. Three of them start the other screens, and two open
 * dialogs titled with their own label that the positive button closes. The click helper is shared
 * by the other screen tests.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NavActivityTest {
	/** Clicks the one view of the screen that shows this label. */
	static void click(Activity activity, String label) {
		ArrayList<View> found = new ArrayList<View>();
		// The search covers only this window's view tree and matches any view whose text contains
		// the label, so a label that is part of another view's text also counts.
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		// The label is the failure message, and exactly one match is required, so an ambiguous
		// label fails instead of clicking the wrong view.
		assertEquals(label, 1, found.size());
		// performClick returns true only when a click listener ran.
		assertTrue(found.get(0).performClick());
	}

	@Test
	public void buttonsOpenTheThreeScreens() {
		NavActivity nav = Robolectric.buildActivity(NavActivity.class).setup().get();
		String[] labels = {"单元高级记练", "最近五天", "签到"};
		Class<?>[] screens = {UnitHighActivity.class, FiveDayActivity.class, MeComeActivity.class};
		for (int i = 0; i < labels.length; i++) {
			click(nav, labels[i]);
			// Each click's intent is read before the next click, so every pass checks its own
			// button's target.
			assertEquals(screens[i].getName(),
					shadowOf(nav).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void helpAndCopyrightShowDialogsClosedByOk() {
		NavActivity nav = Robolectric.buildActivity(NavActivity.class).setup().get();
		String[] labels = {"使用帮助", "版权申明"};
		for (String label : labels) {
			click(nav, label);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(label, shadowOf(dialog).getTitle().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Dismissal is checked only after the looper runs any work posted by the button click.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}
}
