package com.zaldaren.englishlesson_wy05_1_1;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Refuses to create the text-selection action mode, so no cut, copy, paste or select-all bar
 * opens on the answer field.
 */
class SelectionMenuCallback implements ActionMode.Callback {
	final UnitHighActivity hostActivity;

	SelectionMenuCallback(UnitHighActivity activity) {
		hostActivity = activity;
	}

	/**
	 * Returning false cancels the action mode, so no selection bar is built or shown.
	 */
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		return false;
	}

	/**
	 * False reports that the menu was not changed.
	 */
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return false;
	}

	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		return false;
	}

	public void onDestroyActionMode(ActionMode mode) {
	}
}
