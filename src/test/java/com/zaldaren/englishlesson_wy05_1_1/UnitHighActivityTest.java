/*
 * Exercises UnitHighActivity's sentence drill. Each test gets a fresh activity from start, types
 * an answer and presses Enter through enter, and checks prompts, toasts, spoken text and rows
 * saved through WordDao for today. A right answer is saved once per sentence id and moves on; a
 * wrong one shows a reason dialog and switches to practice. A right practice answer returns to
 * recall on the same sentence. Unit choice, saving and loading progress from the options menu, and
 * the blocked paste and selection on the answer field are covered too.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zaldaren.dao.WordDao;
import com.zaldaren.db.DateFormatUtil;
import com.zaldaren.model.WordRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnitHighActivityTest {
	UnitHighActivity drill;

	@Before
	public void start() {
		drill = Robolectric.buildActivity(UnitHighActivity.class).setup().get();
		// Runs work posted during setup so the first prompt is in place.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types text into the answer field and presses Enter, as the keyboard sends it. */
	void enter(String text) {
		drill.inputEdit.setText(text);
		// Down and up go as separate events: down alone inserts a newline (see the empty-field
		// test), and the answer is judged once the up arrives.
		drill.inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		drill.inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
	}

	String text(int id) {
		return ((TextView) drill.findViewById(id)).getText().toString();
	}

	List savedToday() {
		return new WordDao(drill).listWordsForDate(DateFormatUtil.format(new Date()).substring(0, 10));
	}

	@Test
	public void rightAnswersAreSavedOnceAndMoveOn() {
		// The counter reads position slash unit size, starting at 1.
		assertEquals("1/3", text(R.id.tv_id4));
		assertEquals("早上好。", text(R.id.tv_chinese4));
		// The English line stays hidden while recalling.
		assertEquals(View.INVISIBLE, drill.englishView.getVisibility());

		enter("Good morning.");
		assertEquals("背记正确", ShadowToast.getTextOfLatestToast());
		assertEquals("2/3", text(R.id.tv_id4));
		assertEquals("我妹妹喜欢红苹果。", text(R.id.tv_chinese4));
		// After a right answer, text-to-speech says the next sentence's English.
		assertEquals("My sister likes red apples.", shadowOf(drill.tts).getLastSpokenText());
		enter("My sister likes red apples.");
		enter("We walk to school together.");
		assertEquals("该单元已记完!", ShadowToast.getTextOfLatestToast());
		// The last sentence typed again once the unit is done.
		enter("We walk to school together.");
		// Extra answers after the unit is done leave the counter at its end, 3/3.
		assertEquals("3/3", text(R.id.tv_id4));

		// Back to the unit's first sentence: a second right answer saves no second row.
		drill.unitSpinner.setSelection(1);
		drill.unitSpinner.setSelection(0);
		enter("Good morning.");
		List saved = savedToday();
		// Three rows, though two sentences were answered right twice, because each sentence id is
		// saved only once.
		assertEquals(3, saved.size());
		for (Object row : saved) {
			WordRecord record = (WordRecord) row;
			if (record.getWordId() == 1003) {
				// Long sentences are stored as their first 17 characters plus "...": "We walk to
				// school" is 17 characters.
				assertEquals("We walk to school...", record.getWord());
			}
		}
		assertTrue(new WordDao(drill).hasWordId(1003));
	}

	@Test
	public void wrongAnswerShowsReasonThenPracticeReturnsToRecall() {
		enter("Good night.");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The message names the first differing word, correct then typed, with its punctuation
		// attached.
		assertEquals("记错原因:\n正确[morning.],你错误输入[night.]\n",
				shadowOf(dialog).getMessage().toString());
		assertEquals(View.VISIBLE, drill.englishView.getVisibility());
		// False means practice mode: the English shows and is spoken.
		assertFalse(drill.recallMode);
		assertEquals("Good morning.", shadowOf(drill.tts).getLastSpokenText());

		enter("Good morning.");
		assertEquals("练习正确", ShadowToast.getTextOfLatestToast());
		assertTrue(drill.recallMode);
		assertEquals(View.INVISIBLE, drill.englishView.getVisibility());
		// A right practice answer keeps the same sentence and saves nothing.
		assertEquals("1/3", text(R.id.tv_id4));
		assertEquals(0, savedToday().size());
	}

	@Test
	public void enterOnEmptyFieldIsANewlineThenAMissWithoutDialog() {
		drill.inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals("\n", drill.inputEdit.getText().toString());
		drill.inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		// A blank answer is a miss but opens no dialog, yet it still switches to practice.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(drill.recallMode);
		assertEquals(View.VISIBLE, drill.englishView.getVisibility());
	}

	@Test
	public void choosingAUnitShowsItsSentencesFromOne() {
		// Index 0 gave ids 1001 to 1003 earlier, and index 10 gives 11001: (index + 1) * 1000 +
		// the sentence number.
		drill.unitSpinner.setSelection(10);
		assertEquals("1/3", text(R.id.tv_id4));
		assertEquals("我喜欢在夏天游泳。", text(R.id.tv_chinese4));
		enter("I like swimming in summer.");
		assertEquals(11001, ((WordRecord) savedToday().get(0)).getWordId());
	}

	@Test
	public void savedProgressIsLoadedFromTheOptionsMenu() {
		drill.unitSpinner.setSelection(2);
		enter("I can ride a bike.");
		// Dispatches the menu item as if it had been chosen from the options panel.
		drill.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.action_save, 0);

		drill.unitSpinner.setSelection(5);
		assertEquals("我们午饭吃了米饭。", text(R.id.tv_chinese4));
		// Loading switches units and jumps to the saved sentence 2/2 of that two-sentence unit.
		drill.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.action_load_0501, 0);
		// Read before the looper runs: Robolectric calls the spinner's listener a second time then.
		assertEquals("2/2", text(R.id.tv_id4));
		assertEquals("狗在桌子下面。", text(R.id.tv_chinese4));

		// Robolectric's extra spinner callback has gone back to sentence 1; a load within the
		// same unit jumps straight to the saved sentence.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1/2", text(R.id.tv_id4));
		// Within the same unit, loading jumps directly to the saved sentence.
		drill.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.action_load_0501, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2/2", text(R.id.tv_id4));
	}

	@Test
	public void answerFieldCannotBeCopiedOrSelected() {
		ClipboardManager clipboard = (ClipboardManager) drill.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("answer", "Good morning."));
		drill.inputEdit.setText("Go");
		// The paste is consumed, since the call returns true, yet the text is unchanged.
		assertTrue(drill.inputEdit.onTextContextMenuItem(android.R.id.paste));
		assertEquals("Go", drill.inputEdit.getText().toString());
		assertEquals("这里粘贴无效", ShadowToast.getTextOfLatestToast());

		assertTrue(drill.inputEdit.performLongClick());
		assertEquals("长按想干什么？", ShadowToast.getTextOfLatestToast());
		// Null means no selection action mode was started.
		assertNull(drill.inputEdit.startActionMode(drill.inputEdit.getCustomSelectionActionModeCallback()));
	}
}
