/*
 * Reloads the word file for the book chosen in the test spinner by passing the selected position
 * to loadTest.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import android.view.View;
import android.widget.AdapterView;

class TestSpinnerListener implements AdapterView.OnItemSelectedListener {
	final UnitHighActivity hostActivity;

	TestSpinnerListener(UnitHighActivity activity) {
		hostActivity = activity;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		hostActivity.loadTest(position);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
