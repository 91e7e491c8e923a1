/*
 * Shows the words of the module picked in the unit spinner; showUnit matches position 0 to unit 1
 * in the file.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import android.view.View;
import android.widget.AdapterView;

class UnitSpinnerListener implements AdapterView.OnItemSelectedListener {
	final UnitHighActivity hostActivity;

	UnitSpinnerListener(UnitHighActivity activity) {
		hostActivity = activity;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		hostActivity.showUnit(position);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
