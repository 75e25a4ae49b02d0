/*
 * A settings screen that lists volume, sound, vibration, auto-voice and hint options, saves them
 * to the settings table when it closes, and can reset all stored records. onCreate reads the
 * shared MainParam and the CAN_CLEAR flag from the launching Intent and picks a row layout. The
 * first window-focus event builds the views and the adapter. Check-box and slider callbacks write
 * into MainParam, and updateDBSetting copies it to the database. Leaving starts a slide-out
 * animation whose end returns RET_MODE to the caller and finishes the activity.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Activity that also serves as the listener for the slide-out animation, the back image button and
 * list item clicks, so each callback compares its argument against the fields set up below.
 */
public class ViewSetting
                        extends ListActivity
                        implements Animation.AnimationListener,
                        View.OnClickListener,
                        AdapterView.OnItemClickListener
{

	//アイテム定義
	private final static int CNT_TXT_MAX						= 1; 	//TextViewの配置数

	private final static int CNT_BTN_MAX						= 1; 	//ImageButtonの配置数
	private final static int IDX_BTN_BACK						= 0;	//完了ボタンのIndex

	public static final int RETURN_GO_TITLE = 0; //タイトル画面に戻ります
	/**
	 * Stays -1 unless the title row's button sets RETURN_GO_TITLE; it is sent back as the RET_MODE
	 * extra in onAnimationEnd.
	 */
	private int _ret_mode = -1;

	//リスト用定義
	private static final int IDX_ITEM_BACK_TITLE = 0;			//タイトルテキスト
	private static final int IDX_ITEM_VOLUME = IDX_ITEM_BACK_TITLE + 1;			//音量スライダー
	private static final int IDX_ITEM_BUTTON_SOUND = IDX_ITEM_VOLUME +1;		//ボタン確認音
	private static final int IDX_ITEM_EFECT = IDX_ITEM_BUTTON_SOUND + 1;				//効果音
	private static final int IDX_ITEM_VIB = IDX_ITEM_EFECT +1;				//バイブレーション
	private static final int IDX_ITEM_AUTO_VOICE_EN = IDX_ITEM_VIB +1;				//英語自動読み上げ
	private static final int IDX_ITEM_AUTO_VOICE_JP = IDX_ITEM_AUTO_VOICE_EN +1;				//日本語自動読み上げ
	private static final int IDX_ITEM_HINT = IDX_ITEM_AUTO_VOICE_JP +1;				//ヒントボタン表示
	private static final int IDX_ITEM_ALL_RESET = IDX_ITEM_HINT + 1; //全データをリセット
	/**
	 * IDX_ITEM_* run from 0 to 8, so this is 9, the same as the length of both text arrays below;
	 * the same indices select the columns of IDX_POSITION.
	 */
	private static final int IDX_ITEM_MAX = IDX_ITEM_ALL_RESET + 1;

	private static final int IDX_TXT_HEAD = 0;

	/**
	 * Indexed by IDX_ITEM_*; entry 0 is blank because the title-button row is built without a
	 * title text.
	 */
	private static final String[] TXT_ITEM_TITLE = {
		"",
		"音量",
		"ボタン確認音",
		"効果音",
		"バイブレーション",
		"自動英文読み上げ",
		"自動日本文読み上げ",
		"ヒントボタンを表示",
		"すべての記録をリセット"
	};

	private static final String[] TXT_ITEM_DESCRIPTION = {
		"",
		"",
		"",
		"正解、不正解音等",
		"",
		"解説画面の表示と同時に英文音声を再生",
		"解説画面の表示と同時に日本文音声を再生",
		"",
		"ゲーム内のすべての記録をリセットし、アプリを初期状態に戻します。"
	};

	// SoundPool定義
	private final int SOUND_POOL_CLICK			= 0;
	private final int SOUND_POOL_PAGE_FLIP		= SOUND_POOL_CLICK + 1;
	/**
	 * Two sounds, so this is 2 and matches the length of SOUND_POOL_ID; each index names both a
	 * resource here and a loaded sound ID in _listSoundPool.
	 */
	private final int SOUND_POOL_LIST_COUNT		= SOUND_POOL_PAGE_FLIP + 1;
	private final int[] SOUND_POOL_ID = {
			R.raw.button,
			R.raw.page_flip
	};

	//レイアウト配置
	private final int IDX_LAYOUT_MAIN			= 0;
	private final int COUNT_IMG_LAYOUT			= IDX_LAYOUT_MAIN + 1;

	//Animation定義
	private final int ANIME_ID_SLIDE_OUT		= 0;
	private final int ANIME_COUNT				= ANIME_ID_SLIDE_OUT + 1;

	private final int IDX_POSITION_CANT_CLEAR = 0;
	private final int IDX_POSITION_CAN_CLEAR = IDX_POSITION_CANT_CLEAR + 1;
	/**
	 * Maps each IDX_ITEM_* (column) to its list row, with one row of the table per mode. -1 means
	 * the item is not in the list. Without clearing, the title button takes row 0 and shifts the
	 * rest down. With clearing, the title button is absent and reset is row 7. For example, with
	 * _canClear true, button sound is IDX_POSITION[1][2] = 1.
	 */
	private int[][] IDX_POSITION = {
			{ 0, 1, 2, 3, 4, 5, 6, 7, -1 }, 							// {クリア不可}
			{ -1, 0, 1, 2, 3, 4, 5, 6, 7 }, 							// {クリア可能}
	};
	/**
	 * These positions are filled in by initListIndex and compared against adapter positions in
	 * CheckedChanged; -1 can never equal a real position, so a missing item never matches.
	 */
	public int IDX_POSITION_BACK_TITLE = -1; //リストでのアイテムの位置
	public int IDX_POSITION_VOLUME = -1; //リストでのアイテムの位置
	public int IDX_POSITION_BUTTON_SOUND = -1; //リストでのアイテムの位置
	public int IDX_POSITION_EFFECT_SOUND = -1; //リストでのアイテムの位置
	public int IDX_POSITION_VIB = -1; //リストでのアイテムの位置
	public int IDX_POSITION_AUTO_VOICE_EN = -1; //リストでのアイテムの位置
	public int IDX_POSITION_AUTO_VOICE_JP = -1; //リストでのアイテムの位置
	public int IDX_POSITION_HINT = -1; //リストでのアイテムの位置
	public int IDX_POSITION_DATA_RESET = -1; //リストでのアイテムの位置

	private final int[] RESID_LAYOUT = {
			R.id.layout_main
	};

	//データ
	private MainParam _mainData;									//データ保持クラス

	//UI
	private TextView[] _txt = null; 								//テキスト配列
	private ImageButton[] _imgbtn = null; 						//ボタン配列
	private ListView _lst = null;									//リスト

	//Layout
	private LinearLayout[] _layout = null;							//リニアレイアウト配列
	private Animation[] _anime = null; 								//アニメーション配列

	/**
	 * The adapter keeps this same list reference, and initItemData replaces it with a new list
	 * each time, so every rebuild is followed by a new adapter.
	 */
	private ArrayList<EntitySettingItem> _listItemSetting = null;								//リストにセットするデータ

	//その他
	private boolean _isStarted = false; 							//OnWindowFocusChangeから、複数回の各種描画処理が走らないようにするためのフラグ
	/**
	 * Sound IDs returned by SoundPool.load, parallel to SOUND_POOL_ID and indexed by
	 * SOUND_POOL_CLICK and SOUND_POOL_PAGE_FLIP.
	 */
	private int[] _listSoundPool = null;							//サウンドプールの再生IDリスト
	private SoundPool _soundPool = null;							//SoundPool
	/**
	 * Chosen once in onCreate; it decides both the row layout (initListIndex) and which optional
	 * rows initItemData adds.
	 */
	private boolean _canClear = false; //記録のリセットを許可するか

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			//サウンドプール設定
			initSoundPool();

			//ウィンドウタイトル無し
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Window features are requested here, before setContentView at the end of onCreate,
			// because Android rejects feature requests once content has been set.
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			setProgressBarIndeterminateVisibility(true);

			Comm.setHedsetReceiver(this.getApplicationContext());

			//ユーザーデータ取得
			Intent intent = this.getIntent();
			this._mainData = (MainParam)intent.getSerializableExtra("MainData");
			// CAN_CLEAR defaults to true when absent; it must be read before initListIndex runs,
			// since that method picks its table row from it.
			this._canClear = intent.getBooleanExtra("CAN_CLEAR", true);

			//表示項目IDの設定
			initListIndex();

			//レイアウト設定
			setContentView(R.layout.view_setting);

		}catch(Exception e){
		}
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		try{
			// Views are looked up and the list is built on the first focus rather than in
			// onCreate; the flag keeps later focus changes, such as after a dialog closes, from
			// rebuilding them.
			if(!this._isStarted){
				//Layout設定
				this.initLayout();

				//TextView設定
				this.initText();

				//ImageButton設定
				this.initButton();

				//リストアイテムの初期化
				this.initItemData();

				//リストの設定
				this.initListVew();

				this._isStarted = true;
				Comm.checkHeap();
			}
		}catch(Exception e){
		}
	}

	//	ボタンのクリック時に呼ばれる処理
	public void onClick(View v){
		try{
			// The enabled check plus disabling below make a second tap during the slide-out do
			// nothing, so the settings are saved and the animation started only once.
			if(v == this._imgbtn[IDX_BTN_BACK] && this._imgbtn[IDX_BTN_BACK].isEnabled()){
				this._imgbtn[IDX_BTN_BACK].setEnabled(false);
				this.playSoundPool(SOUND_POOL_CLICK);
				this.updateDBSetting();
				this.slideOutLayout();
			}
		}catch(Exception e){
		}
	}

	//リストアイテムのクリック時に呼ばれる
	  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		  // Plays the click sound and opens the reset confirmation; neither the position nor the
		  // id is consulted.
		  this.playSoundPool(this.SOUND_POOL_CLICK);
		  this.showClearDataConfirmationDialog();
	  }

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// 効果音解放
		if(this._soundPool != null) this._soundPool.release();
	}

	@Override
	public void onResume() {
		super.onResume();
		Comm.resetRandom();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        final int keyCode = event.getKeyCode();
        try{
        	switch(event.getAction()){
        	case KeyEvent.ACTION_DOWN:
        		switch(keyCode){
        		case KeyEvent.KEYCODE_BACK:
        			break;
        		default:
        			break;
        		}
        		break;
        	// Back is handled on release only; the press goes through to the default dispatch
        	// unchanged.
        	case KeyEvent.ACTION_UP:
        		switch(keyCode){
        		case KeyEvent.KEYCODE_BACK:
           			this.updateDBSetting();
        			this.slideOutLayout();
        			// Returning true keeps the release from reaching the default dispatch, so the
        			// activity closes from onAnimationEnd after the slide-out instead.
        			return true;
        		default:
        			break;
        		}
        		break;
        	}
        }catch(Exception e){
        }
        return super.dispatchKeyEvent(event);
    }

	@Override
	public void onAnimationEnd(Animation animation) {
		// Compared by identity with the animation slideOutLayout stored last; only that animation
		// returns the result and finishes.
		if(animation == this._anime[ANIME_ID_SLIDE_OUT]){
			Intent intent = new Intent();
			// -1 means an ordinary close, while RETURN_GO_TITLE (0) means the title button was
			// used.
			intent.putExtra("RET_MODE", this._ret_mode);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	private void playSoundPool(int mode){
		try{
			// Nothing plays when the app-wide sound-off setting is on; after that, the button
			// sound follows the per-user button-sound flag and any other sound follows the effect
			// flag, where 0 means off.
			if(!Comm.getSoundOff(this.getApplicationContext())){
				int id = this._listSoundPool[mode];
				boolean isPlay = false;
				if(this.SOUND_POOL_ID[mode] == R.raw.button){
					isPlay = this._mainData.getSoundButton() == 0 ? false : true;
				}else{
					isPlay = this._mainData.getSoundEffect() == 0 ? false : true;
				}
				if(isPlay){
					float vol = this._mainData.getConvertedVolume();
					// Same converted volume for left and right, priority 1, no loop (0) and normal
					// rate 1.0.
					this._soundPool.play(id, vol, vol, 1, 0, 1.0f);
				}
			}
		}catch(Exception e){
		}
	}

	private void initSoundPool(){
		try{
			// Up to SOUND_POOL_LIST_COUNT (2) streams at once on the music stream; load is
			// asynchronous, so an early play may find its sample not ready yet.
			this._soundPool = new SoundPool(this.SOUND_POOL_LIST_COUNT, AudioManager.STREAM_MUSIC, 0);
			this._listSoundPool = new int[this.SOUND_POOL_LIST_COUNT];
			for(int i = 0; i < this.SOUND_POOL_LIST_COUNT; i++){
				// A -1 resource entry is skipped and leaves its slot at 0.
				if(this.SOUND_POOL_ID[i] != -1){
					this._listSoundPool[i] = this._soundPool.load(this, this.SOUND_POOL_ID[i], 1);
				}
			}
		}catch(Exception e){
		}
	}

	//アイテムのListIndexの設定
	private void initListIndex(){
		// 1 selects the IDX_POSITION row with the reset item and 0 the row with the title button,
		// matching the order in which initItemData adds rows.
		int type = _canClear ? 1 : 0;
		IDX_POSITION_BACK_TITLE = IDX_POSITION[type][IDX_ITEM_BACK_TITLE];
		IDX_POSITION_VOLUME = IDX_POSITION[type][IDX_ITEM_VOLUME];
		IDX_POSITION_BUTTON_SOUND = IDX_POSITION[type][IDX_ITEM_BUTTON_SOUND];
		IDX_POSITION_EFFECT_SOUND = IDX_POSITION[type][IDX_ITEM_EFECT];
		IDX_POSITION_VIB = IDX_POSITION[type][IDX_ITEM_VIB];
		IDX_POSITION_AUTO_VOICE_EN = IDX_POSITION[type][IDX_ITEM_AUTO_VOICE_EN];
		IDX_POSITION_AUTO_VOICE_JP = IDX_POSITION[type][IDX_ITEM_AUTO_VOICE_JP];
		IDX_POSITION_HINT = IDX_POSITION[type][IDX_ITEM_HINT];
		IDX_POSITION_DATA_RESET = IDX_POSITION[type][IDX_ITEM_ALL_RESET];
	}
	/**
	 * テキストの設定
	 *
	 */
	private void initText(){
		try{
			this._txt = new TextView[CNT_TXT_MAX];
			this._txt[IDX_TXT_HEAD] = (TextView) this.findViewById(R.id.txt_label);
			this._txt[IDX_TXT_HEAD].setText("設　定");
		}catch(Exception e){
		}
	}

	/**
	 * レイアウトの設定
	 *
	 */
	private void initLayout(){
		try{
			this._layout = new LinearLayout[COUNT_IMG_LAYOUT];
			for(int i=0; i<this._layout.length; i++){
				// One layout per RESID_LAYOUT entry; only layout_main exists, and it is the view
				// that slideOutLayout animates.
				this._layout[i] = (LinearLayout) this.findViewById(this.RESID_LAYOUT[i]);
			}
		}catch(Exception e){
		}
	}

	/**
	 * ボタンの設定
	 *
	 */
	private void initButton(){
		try{
			this._imgbtn = new ImageButton[CNT_BTN_MAX];
			this._imgbtn[IDX_BTN_BACK] = (ImageButton) this.findViewById(R.id.img_btn_back);
			// Every image button reports to this activity's onClick, which tells them apart by
			// identity.
			for(int i=0; i<this._imgbtn.length; i++){
				this._imgbtn[i].setOnClickListener(this);
			}
		}catch(Exception e){
		}
	}

	/**
	 * レイアウトのアニメーション設定
	 *
	 */
	private void slideOutLayout(){
		try{
			this._anime = new Animation[ANIME_COUNT];
			float fromXDelta = 0;
			// Slides left by the layout's full width; for a 720-pixel-wide layout the X offset
			// goes from 0 to -720 over 300 ms at constant speed.
			float toXDelta = 0 - this._layout[this.IDX_LAYOUT_MAIN].getWidth();
			this._anime[ANIME_ID_SLIDE_OUT] = new TranslateAnimation(
					fromXDelta, toXDelta, 0, 0);
			this._anime[ANIME_ID_SLIDE_OUT].setDuration(300); 		//アニメーションのミリ秒数
			this._anime[ANIME_ID_SLIDE_OUT].setInterpolator(new LinearInterpolator());
			this._anime[ANIME_ID_SLIDE_OUT].setAnimationListener(this);
			this._layout[this.IDX_LAYOUT_MAIN].startAnimation(this._anime[ANIME_ID_SLIDE_OUT]);
		}catch(Exception e){
		}
	}

	/**
	 * 項目データの初期化
	 */
	private void initItemData(){
		try{
			// Rebuilt from _mainData every time, so the rows always show the current in-memory
			// values; the order of add calls must match the IDX_POSITION row in use.
			this._listItemSetting = new ArrayList<EntitySettingItem>();
			EntitySettingItem item = null;

			//タイトルへ戻るボタン
			if(!this._canClear){
				// The title button row has only a mode; its adapter view takes no text from the
				// item.
				item = new EntitySettingItem();
				item.setMode(EntitySettingItem.ITEM_TYPE_TITLE_BUTTON);
				this._listItemSetting.add(item);
			}

			//音量スライダー
			item = new EntitySettingItem();
			item.setMode(EntitySettingItem.ITEM_TYPE_SLIDER);
			item.setTextTitle(this.TXT_ITEM_TITLE[this.IDX_ITEM_VOLUME]);
			// The slider starts at the stored volume; later moves reach _mainData only through
			// StopTrackingTouch.
			item.setSliderValue(this._mainData.getVolume());
			this._listItemSetting.add(item);

			//ボタン確認音
			item = new EntitySettingItem();
			item.setMode(EntitySettingItem.ITEM_TYPE_CHECK);
			item.setTextTitle(this.TXT_ITEM_TITLE[this.IDX_ITEM_BUTTON_SOUND]);
			item.setTextDescription(this.TXT_ITEM_DESCRIPTION[this.IDX_ITEM_BUTTON_SOUND]);
			// Settings are stored as ints where 1 means on; any other value shows as unchecked.
			item.setCheckOn((this._mainData.getSoundButton() == 1) ? true : false);
			this._listItemSetting.add(item);

			//効果音
			item = new EntitySettingItem();
			item.setMode(EntitySettingItem.ITEM_TYPE_CHECK);
			item.setTextTitle(this.TXT_ITEM_TITLE[this.IDX_ITEM_EFECT]);
			item.setTextDescription(this.TXT_ITEM_DESCRIPTION[this.IDX_ITEM_EFECT]);
			item.setCheckOn((this._mainData.getSoundEffect() == 1) ? true : false);
			this._listItemSetting.add(item);

			//バイブ
			item = new EntitySettingItem();
			item.setMode(EntitySettingItem.ITEM_TYPE_CHECK);
			item.setTextTitle(this.TXT_ITEM_TITLE[this.IDX_ITEM_VIB]);
			item.setCheckOn((this._mainData.getVibration() == 1) ? true : false);
			this._listItemSetting.add(item);

			//英語自動読み上げ
			item = new EntitySettingItem();
			item.setMode(EntitySettingItem.ITEM_TYPE_CHECK);
			item.setTextTitle(this.TXT_ITEM_TITLE[this.IDX_ITEM_AUTO_VOICE_EN]);
			item.setTextDescription(this.TXT_ITEM_DESCRIPTION[this.IDX_ITEM_AUTO_VOICE_EN]);
			item.setCheckOn((this._mainData.getAutoVoiceEn() == 1) ? true : false);
			this._listItemSetting.add(item);

			//日本語自動読み上げ
			item = new EntitySettingItem();
			item.setMode(EntitySettingItem.ITEM_TYPE_CHECK);
			item.setTextTitle(this.TXT_ITEM_TITLE[this.IDX_ITEM_AUTO_VOICE_JP]);
			item.setTextDescription(this.TXT_ITEM_DESCRIPTION[this.IDX_ITEM_AUTO_VOICE_JP]);
			item.setCheckOn((this._mainData.getAutoVoiceJp() == 1) ? true : false);
			this._listItemSetting.add(item);

			//ヒント
			item = new EntitySettingItem();
			item.setMode(EntitySettingItem.ITEM_TYPE_CHECK);
			item.setTextTitle(this.TXT_ITEM_TITLE[this.IDX_ITEM_HINT]);
			item.setCheckOn((this._mainData.getHint() == 1) ? true : false);
			this._listItemSetting.add(item);

			//すべて消去
			if(_canClear){
				// Added last, at position 7, matching IDX_POSITION_DATA_RESET when clearing is
				// allowed.
				item = new EntitySettingItem();
				item.setMode(EntitySettingItem.ITEM_TYPE_BUTTON);
				item.setTextTitle(this.TXT_ITEM_TITLE[this.IDX_ITEM_ALL_RESET]);
				item.setTextDescription(this.TXT_ITEM_DESCRIPTION[this.IDX_ITEM_ALL_RESET]);
				this._listItemSetting.add(item);
			}
		}catch(Exception e){
		}
	}

	/**
	 * リストの設定
	 */
	private void initListVew(){
		try{
			// A fresh adapter replaces the old one, which makes the ListView redraw every row from
			// the new list.
			AdapterSettingList adapter = new AdapterSettingList(
					this.getApplicationContext(), this._listItemSetting);
			this.setListAdapter(adapter);
			this._lst = this.getListView();
			// The activity receives every row click, including clicks on check-box and slider
			// rows.
			this._lst.setOnItemClickListener(this);
		}catch(Exception e){
		}
	}

	//CheckBoxのデータ記録用
	private void CheckedChanged(int position, boolean isChecked){
		try{
			// The check state becomes the stored int form, 1 for checked and 0 for unchecked.
			int data = 0;
			if(isChecked){
				data = 1;
			}
			if(position == this.IDX_POSITION_BUTTON_SOUND){
				// Returning when the value is unchanged is what stops a loop: getView calls
				// setChecked after attaching this listener, so a rebuilt row whose box changes
				// state calls back here with the stored value and must not trigger another
				// rebuild.
				if(data == this._mainData.getSoundButton()){
					return;
				}
				this._mainData.setSoundButton(data);
			}else if(position == this.IDX_POSITION_EFFECT_SOUND){
				if(data == this._mainData.getSoundEffect()){
					return;
				}
				this._mainData.setSoundEffect(data);
			}else if(position == this.IDX_POSITION_VIB){
				if(data == this._mainData.getVibration()){
					return;
				}
				this._mainData.setVibration(data);
			}else if(position == this.IDX_POSITION_AUTO_VOICE_EN){
				if(data == this._mainData.getAutoVoiceEn()){
					return;
				}
				this._mainData.setAutoVoiceEn(data);
			}else if(position == this.IDX_POSITION_AUTO_VOICE_JP){
				if(data == this._mainData.getAutoVoiceJp()){
					return;
				}
				this._mainData.setAutoVoiceJp(data);
			}else if(position == this.IDX_POSITION_HINT){
				if(data == this._mainData.getHint()){
					return;
				}
				this._mainData.setHint(data);
			}else{
				// Positions of the title, volume or reset rows change nothing here.
				return;
			}
			// The list is rebuilt only after a real change, so the rows show the value just
			// written.
			this.initItemData();
			this.initListVew();
		}catch(Exception e){
		}
	}

	private void StopTrackingTouch(SeekBar seekBar){
		// Only _mainData is updated here; the volume reaches the database in updateDBSetting when
		// the screen closes.
		try{
        	//音量データだけ一旦保持
        	this._mainData.setVolume(seekBar.getProgress());
		}catch(Exception e){
		}
	}

	/**
	 * Builds each row from the item's mode by inflating a new layout every time, and forwards user
	 * changes to the activity's CheckedChanged, StopTrackingTouch and close methods.
	 */
	private class AdapterSettingList extends BaseAdapter{
		private LayoutInflater _layoutInflater = null;
		private ArrayList<EntitySettingItem> _listItemSetting = null;

		public AdapterSettingList(Context c, ArrayList<EntitySettingItem> listItemSetting){
			try{
				this._layoutInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				this._listItemSetting = listItemSetting;
			}catch(Exception e){
			}
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			try{
				View view = null;
				switch(this._listItemSetting.get(position).getMode()){
				case EntitySettingItem.ITEM_TYPE_CHECK:		//チェックボックス
					view = this._layoutInflater.inflate(R.layout.listitem_checkbox, null);
					this.setItemModeCheckBox(view, position);
					break;
				case EntitySettingItem.ITEM_TYPE_SLIDER:		//スライダー
					view = this._layoutInflater.inflate(R.layout.listitem_slider, null);
					this.setItemModeSlider(view, position);
					break;
				case EntitySettingItem.ITEM_TYPE_BUTTON:		//ボタン
					view = this._layoutInflater.inflate(R.layout.listitem_button, null);
					this.setItemModeButton(view, position);
					break;
				case EntitySettingItem.ITEM_TYPE_TITLE_BUTTON:		//タイトルへ戻るボタン
					view = this._layoutInflater.inflate(R.layout.listitem_button_to_title, null);
					this.setItemModeTitlleButton(view, position);
					break;
				default:
					// An unknown mode returns the view passed in, which may be null.
					view = convertView;
					break;
				}
				convertView = view;
			}catch(Exception e){
			}
			// If inflating or binding throws before the assignment above, the original convertView
			// is returned instead.
			return convertView;
		}

		private void setItemModeCheckBox(View view, final int position){
			try{
				TextView tv_title = (TextView) view.findViewById(R.id.listcheck_txt_title);
				if(this._listItemSetting.get(position).getTextTitle() != null){
					String text_title = this._listItemSetting.get(position).getTextTitle();
					tv_title.setText(text_title);
					tv_title.setVisibility(View.VISIBLE);
				}else{
					tv_title.setVisibility(View.GONE);
				}
				TextView tv_description = (TextView) view.findViewById(R.id.listcheck_txt_description);
				if(this._listItemSetting.get(position).getTextDescription() != null){
					tv_description.setText(this._listItemSetting.get(position).getTextDescription());
					tv_description.setVisibility(View.VISIBLE);
				}else{
					tv_description.setVisibility(View.GONE);
				}
				CheckBox chk = (CheckBox) view.findViewById(R.id.listcheck_chb);
		        final int p = position;
				// The listener is set before setChecked below, so the initial setChecked can
				// already call CheckedChanged; the unchanged-value check there absorbs that call.
				chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						ViewSetting.this.CheckedChanged(p, isChecked);
					}
		        });
				chk.setChecked(this._listItemSetting.get(position).getCheckOn());
			}catch(Exception e){
			}
		}

		private void setItemModeSlider(View view, final int position){
			try{
				TextView tv_title = (TextView) view.findViewById(R.id.listslider_txt_title);
				if(this._listItemSetting.get(position).getTextTitle() != null){
					tv_title.setText(this._listItemSetting.get(position).getTextTitle());
					tv_title.setVisibility(View.VISIBLE);
				}else{
					tv_title.setVisibility(View.GONE);
				}
				SeekBar slider = (SeekBar) view.findViewById(R.id.listSlider_bar);
				// Only the end of a touch is saved, so the setProgress call below and intermediate
				// drags write nothing.
				slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
					}
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						ViewSetting.this.StopTrackingTouch(seekBar);
					}
				});
				slider.setProgress(this._listItemSetting.get(position).getSliderValue());
			}catch(Exception e){
			}
		}

		private void setItemModeButton(View view, final int position){
			try{
				TextView tv_title = (TextView) view.findViewById(R.id.listbtn_txt_title);
				if(this._listItemSetting.get(position).getTextTitle() != null){
					tv_title.setText(this._listItemSetting.get(position).getTextTitle());
					tv_title.setVisibility(View.VISIBLE);
				}else{
					tv_title.setVisibility(View.GONE);
				}
				TextView tv_description = (TextView) view.findViewById(R.id.listbtn_txt_description);
				if(this._listItemSetting.get(position).getTextDescription() != null){
					tv_description.setText(this._listItemSetting.get(position).getTextDescription());
					tv_description.setVisibility(View.VISIBLE);
				}else{
					tv_description.setVisibility(View.GONE);
				}
				// The row is hidden when records may not be cleared.
				if(!_canClear){
					view.setVisibility(View.GONE);
				}
			}catch(Exception e){
			}
		}

		private void setItemModeTitlleButton(View view, final int position){
			try{
				Button btn = (Button)view.findViewById(R.id.btn_back_title);
				btn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						// The mode must be set before slideOutLayout, because onAnimationEnd reads
						// it when it builds the result.
						_ret_mode = RETURN_GO_TITLE;
						ViewSetting.this.updateDBSetting();
						ViewSetting.this.slideOutLayout();
					}
				});
			}catch(Exception e){
			}
		}

		@Override
		public int getCount() {
			return _listItemSetting.size();
		}

		@Override
		public Object getItem(int position) {
			return _listItemSetting.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the ID, since rows have no other identity.
			return position;
		}
	}

	//設定状態をDBへ保存
	private void updateDBSetting(){
		try{
			// Loads the stored settings row, overwrites its seven fields from _mainData and writes
			// it back; the helper is closed only when every step succeeds.
			OpenHelper openHelper = new OpenHelper(this.getApplicationContext(), this._mainData);
			EntityTblSetting tbl_setting = openHelper.getSettingData();

			tbl_setting.setVolume(this._mainData.getVolume());
			tbl_setting.setAuto_voice_En(this._mainData.getAutoVoiceEn());
			tbl_setting.setAuto_voice_Jp(this._mainData.getAutoVoiceJp());
			tbl_setting.setHint(this._mainData.getHint());
			tbl_setting.setButtonSound(this._mainData.getSoundButton());
			tbl_setting.setEffectSound(this._mainData.getSoundEffect());
			tbl_setting.setVib(this._mainData.getVibration());
			openHelper.updateSetting(tbl_setting);
			openHelper.close();
		}catch(Exception e){
		}
	}

	//データクリア
	private boolean clearData(){
		OpenHelper openHelper = new OpenHelper(this.getApplicationContext(), this._mainData);
		try{
			// User data is cleared first, then the settings are written from _mainData and the
			// list is rebuilt from _mainData as it stands afterwards.
			openHelper.clearUserData();
			openHelper.setSettingData(this._mainData);
			this.initItemData();
			this.initListVew();

		}catch(Exception e){
			return false;
		}finally{
			// The helper is closed on both success and failure, and a failure returns false before
			// the true below.
			openHelper.close();
		}
		return true;
	}


	/**
	 * クリアデータ削除の確認ダイアログ情報の設定
	 */
	private void showClearDataConfirmationDialog(){
		try{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

			alertDialogBuilder.setIcon(R.drawable.button_1);

			// The title and message use HTML font tags so that Html.fromHtml produces white text,
			// while the buttons use black text.
			String html_title = "<font color=\"" + "white" + "\">全ての記録をリセット</font>";
        	CharSequence sequence_title = Html.fromHtml(html_title);
			alertDialogBuilder.setTitle(sequence_title);

	        String html = "<font color=\"white\">全ての記録をリセットします。<BR>この操作は取り消しできません。</font>";
	        CharSequence sequence = Html.fromHtml(html);
			alertDialogBuilder.setMessage(sequence);

			String html_ok = "<font color=\"black\">リセット</font>";
	        CharSequence sequence_ok = Html.fromHtml(html_ok);
			alertDialogBuilder.setPositiveButton(sequence_ok,
					new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int whichButton) {
						ViewSetting.this.playSoundPool(ViewSetting.this.SOUND_POOL_CLICK);
						// The confirmation of completion appears only when clearData returns true;
						// a failure shows nothing.
						if(ViewSetting.this.clearData()){
							ViewSetting.this.showClearDataMsgDialog();
						}
					}
				});

			String html_cancel = "<font color=\"black\">キャンセル</font>";
	        CharSequence sequence_cancel = Html.fromHtml(html_cancel);
			alertDialogBuilder.setNegativeButton(sequence_cancel,
					new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int whichButton) {
						// Cancel only plays the click sound; the builder's default handling
						// dismisses the dialog.
						ViewSetting.this.playSoundPool(ViewSetting.this.SOUND_POOL_CLICK);
					}
				});

			alertDialogBuilder.show();

		}catch(Exception e){
		}
	}

	private void showClearDataMsgDialog(){
		try{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

			alertDialogBuilder.setIcon(R.drawable.button_1);

			String html_title = "<font color=\"" + "white" + "\">全ての記録をリセット</font>";
        	CharSequence sequence_title = Html.fromHtml(html_title);
			alertDialogBuilder.setTitle(sequence_title);

	        // Shown only after a successful clearData and is purely informational; OK plays the
	        // click sound.
	        String html = "<font color=\"white\">全ての記録をリセットしました。</font>";
	        CharSequence sequence = Html.fromHtml(html);
			alertDialogBuilder.setMessage(sequence);

			String html_ok = "<font color=\"black\">OK</font>";
	        CharSequence sequence_ok = Html.fromHtml(html_ok);
			alertDialogBuilder.setPositiveButton(sequence_ok,
					new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int whichButton) {
						ViewSetting.this.playSoundPool(ViewSetting.this.SOUND_POOL_CLICK);
					}
				});

			alertDialogBuilder.show();

		}catch(Exception e){
		}
	}

}
