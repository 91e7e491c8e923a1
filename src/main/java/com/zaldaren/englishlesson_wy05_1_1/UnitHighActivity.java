/*
 * Drives word memorising for one textbook: loadTest reads a tab-separated asset file into
 * allItems, a unit spinner selection calls showUnit to pick out and renumber that module's words
 * into unitItems, and showItem puts one word on screen. UnitKeyListener checks each Enter against
 * the shown word through checkAnswer and moves currentIndex forward. The static lists and counters
 * are shared with that listener. Progress is saved as "test##unit##position" in SharedPreferences.
 * restoreProgress sets restorePending, so the next loadTest or showUnit jumps to the saved unit
 * and word instead of the first one.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldaren.model.WordDetail;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 功能：记忆学习
 *
 */
public class UnitHighActivity extends Activity{
	//当前题号:0~n-1
	public static int currentIndex;
	//总题数
	public static int totalCount;
	/**
	 * These four counters are reset to zero by each loadTest.
	 */
	public static int reviewCount ;
	public static int mistakeCount;
	public static int practiceCount;
	public static int finishedCount;
	//所有单词
	public static List allItems = new ArrayList();
	//当前单元单词
	public static List unitItems = new ArrayList();
	
    //书名
	private static final String[] bookTitles = {"外研版英语五年级上册"};
	private ArrayAdapter testAdapter;
	private static final String[] moduleNames = {"Module 1","Module 2","Module 3","Module 4","Module 5","Module 6","Module 7","Module 8","Module 9","Module 10","Review Module"};
	private ArrayAdapter unitAdapter;
	private TextView idView;
	TextView englishView;
	private TextView chineseView;
	MyEdit inputEdit;
	TextToSpeech tts; // TTS对象
	/**
	 * True means the English is hidden and the learner types it from memory; false means practice
	 * with the English visible.
	 */
	boolean recallMode = true;//背记状态
	/**
	 * Set by restoreProgress and cleared by showItem; while set, loadTest selects the saved unit
	 * and showUnit opens the saved word.
	 */
	Boolean restorePending = false;
	/**
	 * UnitKeyListener shows its wrong-answer toast only while this is false; that toast and
	 * onResume both set it to true.
	 */
	boolean mistakeWarned = true;
	// 初始化语音合成监听
	private TextToSpeech.OnInitListener ttsInitListener = new TtsInitListener(this);
	private View.OnKeyListener keyListener =new UnitKeyListener(this);
	Spinner testSpinner;
	Spinner unitSpinner;
	/**
	 * unitId, testId and itemPosition hold spinner and word indexes as strings, in the form
	 * saveProgress writes.
	 */
	String unitId;
	String testId;
	String itemPosition;
	
	



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unit_high);
		idView=(TextView) findViewById(R.id.tv_id4);
		englishView=(TextView) findViewById(R.id.tv_english4);
		chineseView=(TextView) findViewById(R.id.tv_chinese4);
		inputEdit=(MyEdit) findViewById(R.id.et_english4);
		testSpinner=(Spinner) findViewById(R.id.spn_test4);
		unitSpinner=(Spinner) findViewById(R.id.spn_unit4);
		
		testAdapter= new ArrayAdapter(this,
				android.R.layout.simple_spinner_item,bookTitles);
		testAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		testSpinner.setAdapter(testAdapter);
		// Picking a book reloads its file through loadTest; picking a unit calls showUnit.
		testSpinner.setOnItemSelectedListener(new TestSpinnerListener(this));
		testSpinner.setVisibility(View.VISIBLE);

		unitAdapter=new ArrayAdapter(this,
				android.R.layout.simple_spinner_item,moduleNames);
		unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		unitSpinner.setAdapter(unitAdapter);
		unitSpinner.setOnItemSelectedListener(new UnitSpinnerListener(this));
		unitSpinner.setVisibility(View.VISIBLE);
		inputEdit.setOnKeyListener(keyListener);
		//初始化TTS对象
		tts = new TextToSpeech(this, ttsInitListener);
		// Loads the only book before any unit is shown.
		loadTest(0);//设置所选课程、读取相应的文件
		
        //系统默认功能禁止
        inputEdit.setOnLongClickListener(new LongClickHintListener(this));
		
		
		//ContextMenu 上下文菜单 
		inputEdit.setCustomSelectionActionModeCallback(new SelectionMenuCallback(this));
		
	    
		//系统默认功能禁止
        inputEdit.setLongClickable(false);
        inputEdit.setTextIsSelectable(false);

	}
	
	private void saveProgress() {
		// For example, test 0, unit 2, word 5 is stored as "0##2##5" under key progress01; commit
		// writes it before returning.
		SharedPreferences sps = getSharedPreferences("config", Activity.MODE_PRIVATE);
		String progress=testId+"##"+unitId+"##"+itemPosition;
		sps.edit().putString("progress01", progress).commit();
	}
	
	private void restoreProgress(int bookId){
		SharedPreferences sps = getSharedPreferences("config", Activity.MODE_PRIVATE);
		// Falls back to "0##0##0" when nothing has been saved; a stored part that is not a number
		// makes parseInt throw.
		String progress=sps.getString("progress01", "0##0##0");
		String previousTestId=testId;
		String previousUnitId=unitId;
		inputEdit.setText("");
		String[] s = progress.split("##");
		testId=s[0];
		unitId=s[1];
		itemPosition=s[2];
		// When the saved test and unit are the current ones, the saved word is shown at once.
		// Otherwise a spinner is moved, and its listener reaches showUnit or loadTest, which see
		// this flag and open the saved unit and word.
		restorePending=true;
		//测试未改变
		if(previousTestId.equals(testId)){
			//单元未改变
			if(previousUnitId.equals(unitId)) {
				showItem(Integer.parseInt(itemPosition));
			} else {
		     unitSpinner.setSelection(Integer.parseInt(unitId));
			}	
		} else {
			testSpinner.setSelection(Integer.parseInt(testId));
		}
		
	}
	
	//显示指定单元的单词
	 final void showUnit(int unitNo){
		// Spinner positions start at 0 while units in the file start at 1, so unitNo 2 keeps
		// unit-3 words. Their ids are rewritten 1, 2, 3 and so on within the unit, which changes
		// the shared WordDetail objects in allItems.
		unitItems.clear();
		int id=0;
		for (int i=0;i<allItems.size();i++){
			WordDetail t=(WordDetail)allItems.get(i);
			if (t.getUnit()==unitNo+1){
				id++;
				t.setId(id);
				unitItems.add(t);
			}
		}
		totalCount=unitItems.size();
		unitId=""+unitNo;
		// A pending restore opens the saved word rather than the first.
		if(restorePending) {
			showItem(Integer.parseInt(itemPosition));
			restorePending=false;
		} else {
			showItem(0);//第一题开始
			currentIndex =0;
      }
		// Each new unit starts in recall mode with the English hidden.
		recallMode=true;
	    englishView.setVisibility(View.INVISIBLE);
	}

	// 显示题目
	final void showItem(int position) {
		// An out-of-range position, such as the one past the last word, only shows the
		// finished toast and leaves the current word and currentIndex as they are.
		if (position >=0 && position <unitItems.size()) {
			WordDetail t = (WordDetail) unitItems.get(position);
			// For example, "3/12" for the third of twelve words.
			idView.setText(t.getId()+"/"+totalCount);
			englishView.setText(t.getWord());
			chineseView.setText(t.getWorddesc());
			inputEdit.setText("");
			// Recorded so that saveProgress stores the word on screen.
			itemPosition=""+position;
			currentIndex =position;
		} else {
			// 超出范围
			Toast.makeText(getApplicationContext(), "该单元已记完!", Toast.LENGTH_LONG).show();
		}
		// Cleared even for an out-of-range position, so a restore is used only once.
		restorePending=false;
	}
	

	public void loadTest(int id) {
		String filePath= "";
		// Only id 0 maps to a file; any other id leaves filePath empty.
		switch(id){
		case 0:
			filePath="english/englishlesson_wy0501.txt";
			break;
		}
		testId=""+id;
		try {
			InputStream is = getAssets().open(filePath);
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String temp;
			allItems.clear(); // 清空列表
			currentIndex =0; // 当前题号重置为0
			reviewCount=0;
			mistakeCount=0;
			practiceCount=0;
			finishedCount=0;
			recallMode=true;
			englishView.setVisibility(View.VISIBLE);
			int  i=0;//题号
			while ((temp = br.readLine())!= null) {
				// Each line holds seven tab-separated fields: number, word, meaning, grade,
				// correct count, mistake count and unit. A line with fewer fields throws
				// ArrayIndexOutOfBoundsException out of the loop.
				String[] s = temp.split("\t");
				// Extra fields are only logged, and the line is still parsed from its first seven.
				if(s.length>7){
					Log.e("分解出错","在第"+s[0]+"题");
				}
				// Ids come from the line count starting at 1; s[0] is used only in the log
				// message.
				i=i+1;	
				String word=s[1];
				String worddesc=s[2];
				int grade=Integer.parseInt(s[3]);
				int correctTimes=Integer.parseInt(s[4]);
				int mistakeTimes=Integer.parseInt(s[5]);
				int unit=Integer.parseInt((s[6]));
				WordDetail m= new WordDetail(i,word,worddesc,unit,grade,correctTimes,mistakeTimes);
				allItems.add(m);// 加到列表中
			}
			br.close();
			// During a restore the saved unit is selected, and its listener calls showUnit.
			if(restorePending){
			   unitSpinner.setSelection(Integer.parseInt(unitId));
			} else {
		    	// Calls showUnit directly when unitId is already "0"; otherwise it moves the unit
		    	// spinner to the first module and lets its listener show it.
		    	if("0".equals(unitId))
					showUnit(0);
					else
					unitSpinner.setSelection(0);
			}
			Log.i("list", allItems.toString());
			Log.i("总题数", allItems.size()+"");
			   
		} catch (FileNotFoundException e) {
			// A read failure is only logged, and the previous lists stay as they were.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	//背记正误判断
	protected boolean checkAnswer(String answer, String input) {
		// Splits both texts on single spaces and compares them word by word. Any mismatch is
		// listed in a dialog. Input starting with a newline counts as wrong and shows no dialog.
		boolean correct = true;
		//输入以换行开头时直接判为错误
		if ("\n".equals(input.substring(0, 1))) {
			// Callers must pass non-empty input, because substring(0, 1) throws on an empty
			// string.
			correct = false;
			
		} else {
			//与正确结果比较,返回alertDialog
			String[] corList = answer.split(" ");
			// String.split drops trailing empty strings, so trailing spaces are accepted. Leading
			// or doubled spaces add empty entries, for example "good  morning" splits into three
			// parts against two.
			String[] inputList = input.split(" ");
			StringBuffer diag=new StringBuffer();
			if (corList.length<inputList.length) {
				correct = false;
				// More parts than the answer fails without listing individual words.
				diag.append("记错原因：前后空格输入太多或输入太多无效单词!");
			} else if(corList.length>=inputList.length) {
				diag.append("记错原因:\n");	
				for (int i = 0; i < corList.length; i++) {
					if(i<inputList.length){
						// For answer "good morning" and input "good mornin", index 1 differs and
						// adds "正确[morning],你错误输入[mornin]".
						if (!corList[i].equals(inputList[i])) {
							correct = false;
							diag.append("正确["+corList[i]+"],你错误输入["+inputList[i]+"]"+"\n");	
						}
					} else {
						// Answer words beyond the end of the input are listed with an empty input.
						correct = false;
						diag.append("正确["+corList[i]+"],你错误输入["+""+"]"+"\n");	
					}
					
				}
			} else {
				correct = true;
			}
			if (!correct){
				AlertDialog.Builder reasonDialog=new AlertDialog.Builder(this);
				reasonDialog.create();
				reasonDialog.setTitle("错误原因");
				reasonDialog.setMessage(diag.toString());
				// The confirm button only closes the dialog.
				reasonDialog.setNegativeButton("确定", new DialogDismissListener(this));
				reasonDialog.show();
			}
		} 
		return correct;
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.unit_high, menu);
		
		return true;
	}
	
	
    //销毁前释放语音朗读
	@Override
	protected void onDestroy() {
		// Releases the speech engine created in onCreate.
		tts.shutdown();
		super.onDestroy();
	}
	
	
	 @Override
	 public boolean onMenuItemSelected(int featureId,MenuItem item){
		   // The load item restores the saved progress, and the save item stores the current
		   // progress.
		   if (item.getItemId()==R.id.action_load_0501){
			   restoreProgress(1);
		   } else if(item.getItemId()==R.id.action_save){
			   saveProgress();
		   }
		return super.onMenuItemSelected(featureId, item);
	}
	


		
	@Override
	protected void onResume() {
		 
		//模拟回车
        try {
			mistakeWarned=true;
			// Sends an Enter key event through the shell input command. mistakeWarned is set
			// first, so if that Enter submits a wrong answer, no mistake toast appears.
			Runtime.getRuntime().exec("input keyevent "+KeyEvent.KEYCODE_ENTER);
		} catch (IOException e) {
			e.printStackTrace();
		}
		super.onResume();
	}

	

}
