/*
 * Static helpers shared across the app: a shared random generator, display and memory queries, and
 * completion percentages from database counts against the totals held in MainParam. They also
 * build HTML for a filled-in answer sentence, check the headset and ringer to decide whether sound
 * is off, and wrap the default SharedPreferences for points, content status and two show/hide
 * flags. Most public methods catch every exception and fall back to a default such as 0, false,
 * zeros or the unchanged input. The headset state is written by a broadcast receiver once
 * setHedsetReceiver registers it, and getSoundOff reads it back from preferences.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Debug;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;
import java.util.Random;

public class Comm
{
	private static final String CLASS_NAME = "Comm";
	
	/// データベースを新規作成したか
	public static boolean isCreateDB = false;
	

	/**
	 * Stays null until resetRandom is called; before that, random() catches the
	 * NullPointerException and returns its start value.
	 */
	public static Random randmObject = null;
	public static void resetRandom()
	{
		try
		{
	        randmObject = new Random();

		}
		catch (Exception exception)
		{
			System.out.println("initComm");
			exception.printStackTrace();
		}
	}
	
	/**
	 * Returns 0..maxNumber-1 when flagZeroStart is true, otherwise shifted to 1..maxNumber; e.g. a
	 * draw of 17 with maxNumber 5 gives 17 % 5 = 2, or 3 when starting at 1.
	 */
	public static int random(boolean flagZeroStart, int maxNumber)
	{
		int startNumber = 0;
		
		if(flagZeroStart==false)
		{
			startNumber = 1;
		}

		int rand_num = startNumber;
		try {
			rand_num = Math.abs(randmObject.nextInt());
			rand_num = rand_num % maxNumber;
			if(flagZeroStart==false)
			{
				rand_num++;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return rand_num;
	}
	
	
	private static final String SAVE_KEY_POINT = "SAVE_KEY_POINT";
	private static final String SAVE_KEY_SHOW_SETSUMEI = "SAVE_KEY_SHOW_SETSUMEI";
	private static final String SAVE_KEY_SHOW_HELP_POPUP = "SAVE_KEY_SHOW_HELP_POPUP";
	private static final String SAVE_KEY_HEDSET_STATUS = "SAVE_KEY_HEDSET_STATUS";
	
	
	
	public static IntentFilter plugIntentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
	/**
	 * Stores the state from ACTION_HEADSET_PLUG: an int extra "state" above 0 means plugged in,
	 * and anything else, including a missing extra read as 0, means unplugged.
	 */
	public static BroadcastReceiver plugStateChangeReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent)
		{
			boolean state = false;
			
			if(intent.getIntExtra("state", 0) > 0) 
			{
				state = true;
			}
			
			Comm.writeSharedPreferencesBoolean(context, SAVE_KEY_HEDSET_STATUS, state);
		}
	};

	
	
	public static int[] getDisplaySize(Activity act)
	{

		Display display = getDisplay(act);
	    		
	    // Width first, then height, in pixels of the default display.
	    int displaySize[] = {display.getWidth(), display.getHeight()};
	    
		return displaySize;
	}
	
	public static boolean isxHd(Activity act)
	{
		// Density 2.0 or higher counts as extra-high; e.g. 1.5 returns false, while 2.0 and 3.0
		// return true.
		float d = act.getApplicationContext().getResources().getDisplayMetrics().density;
		if (d >= 2.0)
		{
		   return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Logs native heap, total, free, used (total minus free) and max memory in KB, each divided by
	 * 1024 with the remainder dropped.
	 */
	public static void checkHeap() 
	{
		long nativeHeap = Debug.getNativeHeapAllocatedSize();
		Log.v("PEUtil-checkHeap", "--------------------------");
		Log.v("PEUtil-checkHeap", "nativeHeapAllocated[KB] = " + (int)(nativeHeap /1024));

		Runtime runTime = Runtime.getRuntime();
		Log.v("PEUtil-checkHeap", "totalMemory[KB] = " + (int)(runTime.totalMemory() /1024));
		Log.v("PEUtil-checkHeap", "freeMemory[KB] = " + (int)(runTime.freeMemory() /1024));
		Log.v("PEUtil-checkHeap", "usedMemory[KB] = " + (int)((runTime.totalMemory() - runTime.freeMemory()) /1024));
		Log.v("PEUtil-checkHeap", "maxMemory[KB] = " + (int)(runTime.maxMemory() /1024));
		Log.v("PEUtil-checkHeap", "--------------------------");
	}
	
	public static float[] getScaleElasticity(Activity act)
	{
		float result[] = {0.0f,0.0f};

		try
		{
			int displaySize[] = Comm.getDisplaySize(act); 

			result = new float[displaySize.length];
			// ratio of the display size to the base size
			for( int index_displaySize = 0 ; index_displaySize < displaySize.length; index_displaySize++ )
			{
				// Each axis is scaled on its own, e.g. a 1080-pixel width over a base width of 540
				// gives 2.0; on failure the result keeps whatever was computed so far.
				result[index_displaySize] = (float)displaySize[index_displaySize]/(float)DEF.BASE_SIZE_DISPLAY[index_displaySize];
			}
			
			return result;

		} catch (Exception exception)
		{
			return result;
		}
	}

	public static int getExecTaskNum(Activity act)
	{
		int result = 1;
		
		try
		{
	        ActivityManager activityManager =  (ActivityManager)act.getSystemService(Activity.ACTIVITY_SERVICE);
	
	        // Only the first five running tasks are inspected; the activity count of the first
	        // task whose base activity is in this package is returned, or 1 when none matches or
	        // the query fails.
	        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(5);
	        if (taskInfo != null)
	        {
	            // find the task belonging to this app
	            for(ActivityManager.RunningTaskInfo task : taskInfo)
	            {
	                if (task.baseActivity.getPackageName().equals(act.getPackageName()))
	                {
	                    result = task.numActivities;
	                    break;
	                }
	            }
	        }
	        
			return result;

		} catch (Exception exception)
		{
			return result;
		}
	}
	

	
	public static int getPercentComplete_sougou(OpenHelper openHelper, MainParam mainData)
	{
		int percentComplete = 0;
		
		try
		{
			double CountQuestionCorrect = openHelper.getCountQuestionCorrect();
			
			// The percentage is truncated, e.g. 37 correct of 120 gives 30.83 and returns 30; with
			// no correct answers the total is never read and 0 is returned.
			if(CountQuestionCorrect > 0)
			{
				double CountTotal = mainData.getCountTotalQuestion();

				percentComplete = (int)((CountQuestionCorrect / CountTotal) * 100);
			}
	
			return percentComplete;

		} catch (Exception exception)
		{
			return percentComplete;
		}
	}
	
	
	
	public static int[] getPercentComplete_level(OpenHelper openHelper, MainParam mainData)
	{
		int[] percentComplete = new int[3];

		double CountTotal;


		
		try
		{
			double[] CountQuestionCorrect = openHelper.getCountQuestionCorrect_level();
			
	
			// Three levels, indices 0 to 2, each divided by its own total; a level with no correct
			// answers stays 0.
			for( int index_kata = 0; index_kata<=2; index_kata++ )
			{
				if(CountQuestionCorrect[index_kata] > 0)
				{
					CountTotal = mainData.getCountTotalQuestion(index_kata);

					percentComplete[index_kata] = (int)((CountQuestionCorrect[index_kata] / CountTotal) * 100);
				}
			}
	
			return percentComplete;

		} catch (Exception exception)
		{
			return percentComplete;
		}
	}
	
	
	
	public static int[][] getPercentComplete_stage(OpenHelper openHelper, MainParam mainData)
	{
		int[][] percentComplete = new int[3][10];
		double CountTotal;


		
		try
		{
			double[][] CountQuestionCorrect = openHelper.getCountQuestionCorrect_stage();
			
	
			for( int index_kata = 0; index_kata<=2; index_kata++ )
			{
				
				// Ten stages per level, each computed like the level percentage; if the count
				// array from OpenHelper is smaller than 3 by 10, the exception returns what was
				// filled so far.
				for( int index_stage = 0; index_stage<=9; index_stage++ )
				{
					if(CountQuestionCorrect[index_kata][index_stage] > 0)
					{
						CountTotal = mainData.getCountTotalQuestion(index_kata, index_stage);
						
						percentComplete[index_kata][index_stage] = (int)((CountQuestionCorrect[index_kata][index_stage] / CountTotal) * 100);
					}
				}
			}
	
			return percentComplete;

		} catch (Exception exception)
		{
			return percentComplete;
		}
	}

	
	
	
	public static String getCompleteHTML(String completetxt, String Answer)
	{
		String arraycomplete[];
		String completetxtHTML = completetxt;

		try
		{
			// When the sentence starts with the answer, the blank marker is removed and the answer
			// is put in front in the highlight color. Otherwise the text is split at the marker
			// and the answer, with a leading space, goes between the parts, e.g. "I ________
			// happy." with "am" becomes "I ", " am", " happy.", each in its own font tag.
			if(completetxt.indexOf(Answer)==0)
			{
				String complete = completetxt.replace("________", "");
				
				completetxtHTML = "<font color='#1f7492'>" + Answer + "</font>";
				completetxtHTML = completetxtHTML + "<font color='#222222'>" + complete + "</font>";
			}
			else
			{
				arraycomplete = completetxt.split("________");
	
				completetxtHTML = "<font color='#222222'>" + arraycomplete[0] + "</font>";
				completetxtHTML = completetxtHTML + "<font color='#1f7492'> " + Answer + "</font>";
				if(arraycomplete.length>1)
				{
					completetxtHTML = completetxtHTML + "<font color='#222222'>" + arraycomplete[1] + "</font>";
				}
			}
		}catch(Exception e)
		{
		}
		
		return completetxtHTML;
	}
	
	public static MainParam setContentsStatusData(Context context, MainParam mainData)
	{
		try
		{
			// Content slots 0 to 5 are copied from preferences into mainData, each 0 when never
			// saved.
			for(int i=0 ; i<=5 ; i++)
			{
				int Status = Comm.readContentsStatus(context, i);
				mainData.setContentsStatus(i, Status);
			}
			
			return mainData;
		}catch(Exception e)
		{
		}
		
		return mainData;
	}
	public static MainParam addPoints(Context context, MainParam mainData, int pointTotal)
	{
		try
		{
			int tmpPoint = mainData.getPoint();
			
			tmpPoint = tmpPoint + pointTotal;
			mainData.setPoint(tmpPoint);
			// Saved from mainData after it is set, so memory and preferences hold the same total.
			Comm.savePoint(context, mainData.getPoint());
		}catch(Exception e)
		{
		}
		
		return mainData;
	}
	
	
	private static Display getDisplay(Activity act)
	{
		Display display = null;
		try {
			WindowManager wm = (WindowManager)act.getSystemService(Context.WINDOW_SERVICE);
			display = wm.getDefaultDisplay();

		} catch (Exception e) {
		}
		
		return display;
	}

	public static boolean getSoundOff(Context ctx)
	{
		//whether or not hedset is plugged
		boolean headStatus = Comm.getHedsetStatus(ctx);
		// A plugged-in headset always means sound on; otherwise sound is off when the ringer is
		// silent or vibrate.
		if(headStatus)
		{
			return false;
		}
		
		return getIsManagerMode(ctx);
	}
	
	public static boolean getIsManagerMode(Context ctx)
	{
		boolean muteMode = false;
		AudioManager audioManager = (AudioManager)ctx.getSystemService(Context.AUDIO_SERVICE);
		// Any ringer mode other than these three leaves muteMode false.
		switch ( audioManager.getRingerMode() ) {
		case AudioManager.RINGER_MODE_SILENT:
			muteMode = true;
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			muteMode = true;
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			muteMode = false;
			break;
		}
		
		
		return muteMode;
	}
	
	public static void setHedsetReceiver(Context context)
	{
		// Registers the shared static receiver on the given context; the stored headset state
		// changes only while it is registered.
		context.registerReceiver(plugStateChangeReceiver, plugIntentFilter);
	}
	public static boolean getHedsetStatus(Context ctx)
	{
		final String key = SAVE_KEY_HEDSET_STATUS;
		final boolean def = false;
		
		// Returns the value last written by the receiver, or false if it has never fired.
		boolean ret = Comm.readSharedPreferencesBoolean(ctx, key, def);
		
		return ret;
	}
	
	
	

	
	
	private static void writeSharedPreferencesBoolean(Context ctx, String key, boolean on)
	{
		 SharedPreferences data
		 = PreferenceManager.getDefaultSharedPreferences(ctx);
		  
         SharedPreferences.Editor editor = data.edit();
         editor.putBoolean(key, on);
		  
		 // commit writes to storage before returning instead of in the background.
		 editor.commit();
	}
	
	private static boolean readSharedPreferencesBoolean(Context ctx, String key, boolean defualt)
	{
    	 SharedPreferences sharedPref 
    		= PreferenceManager.getDefaultSharedPreferences(ctx);
    	 
    	 boolean ret = sharedPref.getBoolean(key, defualt);
		 
		 return ret;
	}
	
	

	private static void writeSharedPreferencesInt(Context ctx, String key, int value)
	{
		 SharedPreferences data
		 = PreferenceManager.getDefaultSharedPreferences(ctx);
		  
         SharedPreferences.Editor editor = data.edit();
         editor.putInt(key, value);
		  
		 editor.commit();
	}
	
	private static int readSharedPreferencesInt(Context ctx, String key, int defualt)
	{
    	 SharedPreferences sharedPref 
    		= PreferenceManager.getDefaultSharedPreferences(ctx);
    	 
    	 int ret = sharedPref.getInt(key, defualt);
		 
		 return ret;
	}
	
	

	public static int readContentsStatus(Context ctx, int index)
	{
		int status = 0;
		
		try
		{
			// index picks the key from DEF.SAVE_KEY_CONTENTS_STATUS; an index outside that array
			// is caught and read as 0.
			status = readSharedPreferencesInt(ctx, DEF.SAVE_KEY_CONTENTS_STATUS[index], 0);
		}catch(Exception e)
		{
		}
		
		return status;
	}
	
	public static void saveContentsStatus(Context ctx, int index, int valueStatus)
	{
		try
		{
			// An out-of-range index is caught and nothing is written.
			writeSharedPreferencesInt(ctx, DEF.SAVE_KEY_CONTENTS_STATUS[index] ,valueStatus);
		}catch(Exception e)
		{
		}
	}
	
	
	public static int readPoint(Context ctx)
	{
		int status = 0;
		
		try
		{
			// Points default to 0 when none have been saved.
			status = readSharedPreferencesInt(ctx, SAVE_KEY_POINT, 0);
		}catch(Exception e)
		{
		}
		
		return status;
	}
	
	public static void savePoint(Context ctx, int valueStatus)
	{
		try
		{
			writeSharedPreferencesInt(ctx, SAVE_KEY_POINT ,valueStatus);
		}catch(Exception e)
		{
		}
	}
	
	
	
	
	
	public static boolean getIsNotShowSetsumei(Context ctx)
	{
		
		boolean NotshowSetsumei = false;
		
		try
		{
			// Defaults to false until saveIsNotShowSetsumei stores true.
			NotshowSetsumei = readSharedPreferencesBoolean(ctx, SAVE_KEY_SHOW_SETSUMEI, false);
		}catch(Exception e)
		{
		}
		
		return NotshowSetsumei;
	}

	
	public static void saveIsNotShowSetsumei(Context ctx, boolean bln)
	{
		try
		{
			writeSharedPreferencesBoolean(ctx, SAVE_KEY_SHOW_SETSUMEI, bln);
		}catch(Exception e)
		{
		}
	}
	
	
	

	public static boolean getIsNotShowHelpPopup(Context ctx)
	{
		boolean NotshowHelpPopup = false;
		
		try
		{
			// Defaults to false until saveIsNotShowHelpPopup stores true.
			NotshowHelpPopup = readSharedPreferencesBoolean(ctx, SAVE_KEY_SHOW_HELP_POPUP, false);
		}catch(Exception e)
		{

		}
		
		return NotshowHelpPopup;
	}

	
	public static void saveIsNotShowHelpPopup(Context ctx, boolean bln)
	{
		try
		{
			writeSharedPreferencesBoolean(ctx, SAVE_KEY_SHOW_HELP_POPUP, bln);
		}catch(Exception e)
		{

		}
	}
}
