/*
 * Launch screen: it shows the credit layout with no title bar and a spinning progress indicator.
 * It loads settings, six content statuses and the point total into a MainParam, brings the
 * database masters up to date, then hands the MainParam to ViewLoading. Timer_nextPage posts a
 * message every 500 ms; the sixth one, about three seconds in, stops the timer, starts ViewLoading
 * and finishes this activity. Back stops the timer and closes without moving on. initialDatabase
 * reads the versions held in _mainData after setMainData has loaded it.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

public class MAJIMENAEIBUNPOU extends Activity implements View.OnClickListener{
	private static final int DELAY_TIME_NEXT_PAGE = 500;
	private static boolean IsRepeat = true;
	private MainParam _mainData = null;
	private Timer_nextPage _timer_nextPage = null;
	
	/**
	 * onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		try {	
			// Finishes at once unless Comm.getExecTaskNum reports exactly one, so nothing else in
			// onCreate runs, including the timer start.
			if(Comm.getExecTaskNum(this) != 1){
				finish();
				return;
			}
			Comm.resetRandom();
        	// Window features must be requested before setContentView, or Android throws.
        	requestWindowFeature(Window.FEATURE_NO_TITLE);
        	requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			setProgressBarIndeterminateVisibility(true);	
			Comm.setHedsetReceiver(getApplicationContext());
			setContentView(R.layout.credit);
			_mainData = new MainParam(); 
        	setMainData();
        	initialDatabase();
			_timer_nextPage = new Timer_nextPage(DELAY_TIME_NEXT_PAGE);
			_timer_nextPage.start();
		} catch (Exception e) {
		}
	}
	
	/**
	 * onTouch
	 * @param event 
	 * @return
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		boolean ret = false;
		try {
			// IsRepeat starts true and nothing in this class changes it, so a touch is consumed
			// without leaving early; returning true marks it handled.
			if(!IsRepeat) {
				nextPage();
				finish();
			}
			ret = true;
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * onKey
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent e)
	{
		boolean ret = true;
		if(e.getAction() == KeyEvent.ACTION_UP){
			switch (e.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				// Stopping removes the pending message; otherwise the timer would still open
				// ViewLoading after this screen has closed.
				_timer_nextPage.stop();
				finish();
				break;
			default:
				ret = super.dispatchKeyEvent(e);
				break;
			}
		}
		else{
			ret = super.dispatchKeyEvent(e);
		}
		return ret;
	}
	
	/**
	 * onResume
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
	}
    
	/**
	 * onPause
	 */
    @Override
    protected void onPause()
    {
    	super.onPause();
    }
	
	/**
	 * onDestroy
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		try {
			// Covers exits other than Back, so no queued message fires after the activity is gone;
			// the field is null when onCreate returned before creating it.
			if(_timer_nextPage != null) _timer_nextPage.stop();
		} catch (Exception e) {
		}
	}
	
	/**
	 * onClick
	 */
	@Override
	public void onClick(View v) 
	{
	}
	
	//-------------------------------------------
	/**
	 * プライベート関数
	 */
	
	/**
	 * メインデーターの初期化
	 */
	private void setMainData(){
		OpenHelper objOpenhelper = new OpenHelper(getApplicationContext(), _mainData);
		try 
		{
			objOpenhelper.setSettingData(_mainData);	
			// Indexes 0–5 match the six-element contents status array in MainParam.
			for (int i = 0; i <= 5; i++){
				int status = Comm.readContentsStatus(getApplicationContext(), i);
				_mainData.setContentsStatus(i, status);
			}
			int point = Comm.readPoint(getApplicationContext());
			_mainData.setPoint(point);
		} catch (Exception e) {
		} 
		finally {
			// Closes the helper even when a read throws.
			objOpenhelper.close();
		}
	}
    
	/**
	 * データーベースの初期化
	 */
    private void initialDatabase()
    {
		OpenHelper objOpenhelper = new OpenHelper(getApplicationContext(), _mainData);
		try {
			// A DB version other than 1, including MainParam's default of -1, takes the upgrade
			// path. Otherwise each master is reloaded only if its version is not 4.
			if(_mainData.getDBVersion() != 1)
				objOpenhelper.upgradeNewDB();
			else 
			{	
				if(_mainData.getMasterVersion() != 4)
					objOpenhelper.LoadQuestionMaster(false);
				if(_mainData.getAdviceVersion() != 4)
					objOpenhelper.LoadAdviceMaster();
			}
		} 
		catch (Exception e) {
		} 
		finally{
			objOpenhelper.close();
		}
    }
    
	/**
	 * ローディング画面へ遷移する
	 */
	private void nextPage()
	{
		try {
			Intent intent = new Intent(getApplicationContext(), ViewLoading.class);
			// MainParam is Serializable, which lets it travel as an intent extra.
			intent.putExtra("MainData", this._mainData);
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
		} catch (Exception e) {
		}
	}
	/**
	 * 一定回数のタイマー後に次の画面へ遷移するタイマー
	 */
	private class Timer_nextPage extends Handler{
        private int delayTime;
        private int defaultTime;
        private int _time;
        private final int LIMIT_TIME = 5;
            
        public Timer_nextPage(int delayTime){
            super();
            this.defaultTime = delayTime;
            this.delayTime = delayTime;
        }
            
        public void start() 
        { 
        	// Clears any pending message first, so two message chains never run at once.
        	if(isPlaying()) stop();
        	_time = 0;
        	this.delayTime = this.defaultTime;
        	sendMessageDelayed(obtainMessage(0), this.delayTime);
        }
            
        public void stop() 
        {
        	this.delayTime = 0;
        	removeMessages(0);
        }
        
        public void onTimer()
        {
        	// _time counts from 0 to 5 over five ticks; the sixth tick, about 3000 ms after start
        	// at 500 ms each, navigates.
        	if(_time < LIMIT_TIME){
        		_time++;
        	}
        	else {
        		stop();
        		nextPage();
        		finish();
        	}
        }
        
    	public boolean isPlaying()
    	{
    		// Running is judged by delayTime, which stop sets to 0.
    		return 0 < delayTime;
    	}
            
        @Override
        public void handleMessage(Message msg) {
            if (0 < this.delayTime) {
                onTimer();
                // After onTimer calls stop, delayTime is 0, so this posts one immediate message
                // that the check above ignores, ending the cycle.
                sendMessageDelayed(obtainMessage(0), this.delayTime);
            }
        }
    }
}
