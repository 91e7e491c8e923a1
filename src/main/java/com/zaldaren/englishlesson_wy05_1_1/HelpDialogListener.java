/*
 * Holds the navigation activity and runs no code when its dialog button is clicked.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import android.content.DialogInterface;

class HelpDialogListener implements DialogInterface.OnClickListener {
	final NavActivity hostActivity;

	HelpDialogListener(NavActivity activity) {
		hostActivity = activity;
	}

	public void onClick(DialogInterface dialog, int id) {
	}
}
