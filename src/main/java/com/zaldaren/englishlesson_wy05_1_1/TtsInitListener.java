/*
 * Once the speech engine reports a successful start, this sets English as the speaking language
 * and shows a long toast if English is not supported. A failed start shows nothing.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {
	 final UnitHighActivity hostActivity;
	 TtsInitListener(UnitHighActivity activity) {
		hostActivity = activity;
	 }

	public void onInit(int status) {
		  if (status == TextToSpeech.SUCCESS) {
		   //设置使用英语朗读
	       int result = hostActivity.tts.setLanguage(Locale.ENGLISH);
		   //如果不支持所设置的语言
		  if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE&& result != TextToSpeech.LANG_AVAILABLE)
		  {
		     Toast.makeText(hostActivity, "不支持英语朗读!",Toast.LENGTH_LONG)
						.show();
	        }
	     }
	}
  	   
}
