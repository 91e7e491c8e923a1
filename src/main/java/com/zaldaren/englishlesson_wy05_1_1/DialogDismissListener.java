/*
 * Closes the dialog whose button was pressed; checkAnswer uses it for the confirm button of the
 * mistakes dialog.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final UnitHighActivity hostActivity;

	DialogDismissListener(UnitHighActivity activity) {
		hostActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
