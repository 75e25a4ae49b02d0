/*
 * Shows the questions of one category, one level/stage, or all questions, each with English and
 * Japanese text. Users can toggle the per-question nigate mark (saved through OpenHelper), open
 * the explanation screen, or play voice clips. View setup waits for the first window focus,
 * because the image matrices need measured view sizes. Playback state is shared between the
 * activity and SoundVoiceContinuous: _currentIdx, _playMode, _playstatus and _soundVoice. Each
 * clip's completion callback releases it and starts the next one, so English then Japanese play
 * for each row in turn until the last row. The adapter rebuilds rows from the same list, so
 * toggled marks are seen by both.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 *
 *
 * 問題・解説一覧クラス
 *
 *
 */

@SuppressWarnings("deprecation")
public class ViewMondaiList extends ListActivity implements OnClickListener, OnItemClickListener, OnItemSelectedListener {

	// =========================
	// ■ 定数定義
	// =========================

	//RequestCode
	private static final int REQUEST_CODE_HELP = 0 ;

	//ImageButton
	private final int IDX_IMG_BTN_BACK = 0;
	private final int IDX_IMG_BTN_HELP = 1;
	private final int IDX_IMG_BTN_PLAY = 2;
	private final int IDX_IMG_BTN_PLAY_PREV = 3;
	private final int IDX_IMG_BTN_PLAY_NEXT = 4;
	private final int IDX_IMG_BTN_CONTENTS_ADD = 5;
	private final int COUNT_IMG_BTN = 6;
	/**
	 * Order must match the IDX_IMG_BTN_* constants, since initButton looks up each button as
	 * RESID_IMG_BTN[i] and onClick compares against _imgbtn[IDX_...]; index 5
	 * (IDX_IMG_BTN_CONTENTS_ADD) is the voice_lock button.
	 */
	private final int[] RESID_IMG_BTN = {
			R.id.img_btn_back,
			R.id.img_btn_help,
			R.id.img_btn_play,
			R.id.img_btn_playprev,
			R.id.img_btn_playnext,
			R.id.img_btn_voice_lock
			};
	/**
	 * Indexed directly by _playstatus in changePlayStatus: 0 (IDX_STATUS_PAUSING) shows the play
	 * image, 1 (IDX_STATUS_PLAYING) shows the stop image, so the status constants double as array
	 * indexes.
	 */
	private final int[] DRAWABLE_IMGPLAY = {
			R.drawable.playreview_play,
			R.drawable.playreview_stop
			};

	//Voice
	private final int IDX_STATUS_PAUSING = 0;
	private final int IDX_STATUS_PLAYING = 1;
	/**
	 * SoundVoiceContinuous reads _playMode when it is built: MODE_JP adds a "j" suffix to the
	 * voice resource name, MODE_EN uses the plain name.
	 */
	private final int MODE_EN = 1;
	private final int MODE_JP = 0;

	//Layout
	private final int IDX_LAYOUT_LIST = 0;;
	private final int IDX_LAYOUT_NODATA = 1;
	private final int IDX_LAYOUT_VOICE_PLAY = 2;
	private final int IDX_LAYOUT_CONTENTS_ADD = 3;
	private final int COUNT_LAYOUT = 4;
	/**
	 * Order must match IDX_LAYOUT_*; initListVew toggles the list and no-data layouts, and
	 * switchVoiceAddButton toggles the voice-play and content-add layouts.
	 */
	private final int[] RESID_LAYOUT = {
			R.id.layout_list,
			R.id.layout_nodata,
			R.id.layout_voice_play,
			R.id.layout_voice_add
			};

	//TextView
	private final int IDX_TXT_HEADER = 0;
	private final int IDX_TXT_CURRENT_NO = 1;
	private final int COUNT_TXT = 2;
	private final int[] RESID_TXT = {
			R.id.txt_label,
			R.id.txt_current_no
			};

	//ImageView
	private final int IDX_IMG_GAME_BACK	= 0;
	private final int COUNT_IMG = 1;
	private final int[] RESID_IMG = {
			R.id.img_back
			};
	private final int[] DRAWABLE_IMG = {
			R.drawable.gameback
			};

	//PlaySE
	private final int SOUND_POOL_CLICK = 0;
	private final int SOUND_POOL_PAGE_FLIP = SOUND_POOL_CLICK + 1;
	/**
	 * Evaluates to 2 and is used both as the SoundPool's maximum stream count and as the length of
	 * _listSoundPool, so it must equal the length of SOUND_POOL_ID.
	 */
	private final int SOUND_POOL_LIST_COUNT = SOUND_POOL_PAGE_FLIP + 1;
	/**
	 * playSoundPool tells the button sound from the other effect by comparing the entry with
	 * R.raw.button, not by index.
	 */
	private final int[] SOUND_POOL_ID = {
			R.raw.button,
			R.raw.page_flip
			};


	// =========================
	// ■ 変数定義
	// =========================

	//再生・停止用効果音管理
	private int[] _listSoundPool = null;
	/**
	 * Created in onCreate through initSoundPool and released in onDestroy.
	 */
	private SoundPool _soundPool = null;

	//レイアウト
	private LinearLayout[] _layout = null;

	//ImageButton
	private ImageButton[] _imgbtn = null;

	//ImageView
	private ImageView[] _img = null;

	//TextView
	private TextView[] _txt = null;

	//ListView
	private ListView _lst = null;

	//MainData
	private MainParam _mainData = null;

	//初回起動判定フラグ
	private boolean _isStarted = false;

	//Bundle
	private int _modeType = 0;
	private int _modeConditions = 0;
	/**
	 * Stays -1 when the caller sends no KATEGORY_ID; it is used only for the mode-0 query and is
	 * passed on to the content-add screen.
	 */
	private int _kategory_id = -1;
	private String _kategory = "";
	private String _kategory_sub = "";
	private ArrayList<EntityItemMondaiList> _mondaiList = null;
	/**
	 * The osarai and mondai positions and top offsets are scroll states carried between screens;
	 * the osarai pair is passed through unchanged so the earlier list can restore its scroll.
	 */
	private int _position_osarai = 0;
	private int _itemTop_osarai = 0;
	private int _position_mondai = 0;
	private int _itemTop_mondai = 0;
	/**
	 * When true, the header ignores the mode, and nextContentsAdd leaves out the category extras.
	 */
	private boolean _allFlg = false;

	//再生用
	private int _playstatus = IDX_STATUS_PAUSING;
	/**
	 * Set to MODE_EN whenever playback starts from the play button, and flipped in
	 * playSoundCompletion after each clip.
	 */
	private int _playMode = MODE_EN;
	/**
	 * -1 means no row chosen for playback; otherwise it is the playing row, which the adapter
	 * highlights and the counter text shows.
	 */
	private int _currentIdx = -1;
	/**
	 * Holds the clip for _currentIdx; it is replaced for each clip, and the previous one must be
	 * released first so its MediaPlayer is freed.
	 */
	private SoundVoiceContinuous _soundVoice = null;

	//表示サイズ取得用
	private float[] _scale = null;
	private int[] _displaySize = null;

	// =========================
	// ■ メソッド定義
	// =========================

	/**
	 *
	 * 画面生成(OverRide)
	 *
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try{
			// Window features must be requested before setContentView, which is why the layout is
			// set last in this block.
			requestWindowFeature(Window.FEATURE_NO_TITLE); //タイトル非表示
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			setProgressBarIndeterminateVisibility(true);

			//★★★　画面生成時の処理（共通）　★★★★★★★★★★★★★

			//ヘッドセット切り替わりを受信する指定
			Comm.setHedsetReceiver(getApplicationContext());

			//Bundle(MainDataを取得)
			Intent intent = getIntent();
			// If the extra is missing this is null, the next line throws, and the catch skips
			// every remaining step of this block, including setContentView.
			this._mainData = (MainParam)intent.getSerializableExtra("MainData");
			// 0 selects the category query and category header, 1 selects the level/stage query
			// and header; other values match neither switch.
			this._modeType = _mainData.getStatusOsarai();

			//効果音の準備
			initSoundPool();

			//★★★　画面生成時の処理（ベース）　★★★★★★★★★★★★

			//Bundle
			this._modeConditions = intent.getIntExtra("MODE_CONDITIONS", 0);
			// The defaults apply when the launching screen omits an extra, for example the
			// POSITION/TOP values when coming back from a screen that does not send them.
			this._kategory_id = intent.getIntExtra("KATEGORY_ID", -1);
			this._kategory = intent.getStringExtra("KATEGORY");
			this._kategory_sub = intent.getStringExtra("KATEGORY_SUB");
			this._position_osarai = intent.getIntExtra("POSITION_OSARAI", 0);
			this._itemTop_osarai = intent.getIntExtra("TOP_OSARAI", 0);
			this._position_mondai = intent.getIntExtra("POSITION_MONDAI", 0);
			this._itemTop_mondai = intent.getIntExtra("TOP_MONDAI", 0);
			this._allFlg = intent.getBooleanExtra("ALL_FLG", false);

			// レイアウト
			setContentView(R.layout.view_list_mondai);

		}catch(Exception e){
			;//Do Nothing
		}
	}

	/**
	 *
	 * フォーカス変更(OverRide)
	 *
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		// Setup runs here rather than in onCreate because setMatrixView and setMatrixPlayButton
		// read getWidth/getHeight, which are zero until the views have been laid out.
		super.onWindowFocusChanged(hasFocus);

		try{
			// Focus changes again each time a dialog or another screen comes and goes; this flag
			// limits the build to the first focus.
			if(!this._isStarted){
				// Order matters: _scale must exist before initButton uses it, _txt before
				// setHeader, _layout before initListVew and switchVoiceAddButton, and _mondaiList
				// before initListVew.
				getDisplayInfo();		// ディスプレイの情報取得
				initLayout();			// レイアウト
				initText();				// TextViewsize
				initImage();			// ImageViewsize
				initButton();			// ImageButtonsize

				//基本画面共通処理
				getListVewMondai();		// 表示する問題のリスト取得
				// On this first call _lst is still null, so no old scroll is restored; the passed
				// POSITION_MONDAI/TOP_MONDAI pair is applied right after instead.
				initListVew();			// 問題一覧
				setEnabled_Prev_Next();	// 前へ・次へのボタン使用可否設定

				//Contents Add Button
				switchVoiceAddButton();

				//遷移元からの受け渡しを受けて、一覧・選択中項目を変更
				this._lst.setSelectionFromTop(this._position_mondai, this._itemTop_mondai);

				//初回起動済み
				this._isStarted = true;

				this._isStarted = true;
			}
		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 * リストの選択項目が変更になった場合(OverRide)
	 *
	 */
	@Override
	public void onItemSelected (AdapterView<?> parent, View view, int position, long id){
				//Do Nothing
	}


	/**
	 *
	 * リストの選択項目がなくなった場合(OverRide)
	 *
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		//Do Nothing
	}


	/**
	 *
	 * リストをクリックした場合(OverRide)
	 *
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//Do Nothing
	}


	/**
	 * SystemButtonClick
	 *
	 * @param  view
	 * @return void
	 */
	public void onClick(View view){
		// Each branch also checks isEnabled, so a button disabled to block repeat taps, or
		// prev/next while paused, does nothing.
		try{

			//★★★　SystemButton Click　★★★★★★★★★★★★★

			if( view == _imgbtn[IDX_IMG_BTN_BACK] && _imgbtn[IDX_IMG_BTN_BACK].isEnabled()){

				//画面遷移
				prevPageOsaraiList();
				// prevPageOsaraiList has already started the list screen; finishing drops this
				// screen from the back stack.
				finish();


			}else if( view == _imgbtn[IDX_IMG_BTN_HELP] && _imgbtn[IDX_IMG_BTN_HELP].isEnabled()){
				//ヘルプ画面へ

				//画面遷移
				nextPageHelp();


			}else if( view == _imgbtn[IDX_IMG_BTN_PLAY] && _imgbtn[IDX_IMG_BTN_PLAY].isEnabled()){
				//再生・停止ボタンクリック

				//音声再生
				playSoundVoice();


			}else if( view == _imgbtn[IDX_IMG_BTN_PLAY_PREV] && _imgbtn[IDX_IMG_BTN_PLAY_PREV].isEnabled()){
				//前へボタンクリック

				//音声停止
				if(this._soundVoice != null){
					// releaseSound also sets _playstatus back to pausing, so the playSoundVoice
					// call below takes its start branch and plays the new row. For example,
					// playing row 3 then pressing prev releases, moves to row 2, and starts row
					// 2's English clip.
					this._soundVoice.releaseSound();
					this._soundVoice = null;
				}

				//カレントインデックス変更
				changeCurrentIdx(this._currentIdx-1);

				//Enable変更
				setEnabled_Prev_Next();

				//音声再生
				playSoundVoice();



			}else if( view == _imgbtn[IDX_IMG_BTN_PLAY_NEXT] && _imgbtn[IDX_IMG_BTN_PLAY_NEXT].isEnabled()){
				//次へボタンクリック

				//音声停止
				if(this._soundVoice != null){
					this._soundVoice.releaseSound();
					this._soundVoice = null;
				}

				//カレントインデックス変更
				changeCurrentIdx(this._currentIdx+1);

				//Enable変更
				setEnabled_Prev_Next();

				//音声再生
				playSoundVoice();


			}else if( view == _imgbtn[IDX_IMG_BTN_CONTENTS_ADD] && _imgbtn[IDX_IMG_BTN_CONTENTS_ADD].isEnabled()){
				//音声ロックボタン

				//音声購入画面へ
				nextContentsAdd();

			}

		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 * 画面停止時(OverRide)
	 *
	 */
	public void onStop(){
		super.onStop();
	}


	/**
	 *
	 * 画面終了時(OverRide)
	 *
	 */
	@Override
	public void onDestroy(){
		// Releases the voice player, the SoundPool and the image drawables; _soundVoice is set to
		// null so no later call reuses the freed player.
		super.onDestroy();

		//★★★　画面終了時の処理(共通)　★★★★★★★★★★★★★

		//音声
		if(this._soundVoice != null){
			// Releasing here detaches the completion listener, so a clip that was mid-play cannot
			// start another clip after the screen is gone.
			this._soundVoice.releaseSound();
			this._soundVoice = null;
		}

		//効果音
		if(this._soundPool != null){
			this._soundPool.release();
		}


		//★★★　画面終了時の処理（ベース）　★★★★★★★★★★★★

		//画像解放
		releaseImage();

	}


	/**
	 *
	 * 画面復帰時(OverRide)
	 *
	 */
	@Override
	public void onResume(){
		super.onResume();

		// 各種解除処理
		Comm.resetRandom();

	}


	/**
	 *
	 * 画面休止時(OverRide)
	 *
	 */
	@Override
	public void onPause(){
		super.onPause();
	}


	/**
	 *
	 * 端末操作ボタン
	 *
	 * @param event KeyEvent
	 * @return boolean ret
	 */
	public boolean dispatchKeyEvent(KeyEvent event){

		//キーが押される度にこのメソッドが呼ばれるため注意！

		boolean ret = true;

		// Back is handled on key release and returns true, so super never sees the release and
		// default back handling is replaced by the explicit move to the osarai list.
		if(event.getAction() == KeyEvent.ACTION_UP){
			//キーが離された場合
			int keyCode = event.getKeyCode();

			switch(keyCode){
				case KeyEvent.KEYCODE_BACK:
					//戻るボタンが押された場合

					//画面遷移
					prevPageOsaraiList();
					finish();
					return ret;
			}
		}

		// Every other key, and the key-down of back, goes to the normal dispatch.
		ret = super.dispatchKeyEvent(event);

		return ret;
	}


	/**
	 *
	 * サブ画面から戻った場合(OverRide)
	 *
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){

		//呼び出し元のサブアクティビティの起動時に渡したrequestCode
		//サブアクティビティ側で設定したresultCode

		//resultCode==RESULT_OKの場合のみ処理を行う
		if(resultCode == RESULT_OK){
			//リクエストコード毎に処理を分ける
			switch (requestCode) {
				// nextPageHelp disabled the help button before launching; it is re-enabled only on
				// this RESULT_OK path, and MainData is refreshed from Comm at the same time.
				case REQUEST_CODE_HELP:

					try{

										//ヘルプ画面から戻ってきた場合
										//ヘルプボタンを使用可に戻す
										this._imgbtn[IDX_IMG_BTN_HELP].setEnabled(true);

										//アイテム情報を再取得
										this._mainData = Comm.setContentsStatusData(getApplicationContext(), this._mainData);

										break;
									}catch(Exception e){
									}

			}
		}
	}


	// =========================
	// ■ アプリ設定メソッド
	// =========================

	/**
	 *
	 *
	 * 画面情報取得
	 *
	 *
	 */
	private void getDisplayInfo(){

		try{
			// _scale[1] is the factor setMatrixPlayButton applies to the play button image.
			this._scale = Comm.getScaleElasticity(this);
			this._displaySize = Comm.getDisplaySize(this);

		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * ヘッダー部分生成
	 *
	 *
	 */
	private void setHeader(){
		// Builds the label from _allFlg first, then from _modeType; exceptions leave the label
		// unchanged.
		try{

			String header = "";

			//すべてであるかの判定
			if(this._allFlg){
				//すべてであれば

				//ヘッダー表示
				header = "すべての問題";

			}else{

				// 項目(問題モード判定)
				switch (this._modeType) {

					case 0 : // お浚い

						// カテゴリ名
						header = this._kategory;

						// サブカテゴリ
						if(this._kategory_sub != null && this._kategory_sub.length() > 0){
							// A space joins category and subcategory when a subcategory is
							// present, for example "A" and "B" give "A B"; a null or empty
							// subcategory leaves just "A".
							header = header + " " + this._kategory_sub;
						}

						this._txt[IDX_TXT_HEADER].setText(header);

						//ヘッダー表示
						break;

					case 1 : // 連続クリア

						// レベルが選択されていれば
						if(this._mainData.getLevelNo() != -1){
							// The level number is used directly as an index into DEF.TITLE_LEVEL;
							// -1 means no level and is skipped.
							header = DEF.TITLE_LEVEL[this._mainData.getLevelNo()]; // レベル
						}

						// ステージが選択されていれば
						if(this._mainData.getStageNo() != -1){
							// The stage title is appended after a space even when no level was
							// set, so level -1 with stage 2 gives a header starting with a space
							// followed by TITLE_STAGE[2].
							header = header +" "+ DEF.TITLE_STAGE[this._mainData.getStageNo()]; // ステージ
						}

						//ヘッダー表示
						break;

				}
			}

			//SetText
			this._txt[IDX_TXT_HEADER].setText(header);

		}catch(Exception e){

		}
	}


	/**
	 *
	 *
	 * Voice・Add切り替え
	 *
	 *
	 */
	private void switchVoiceAddButton(){
		// If any of content statuses 3, 4 or 5 equals 1, the voice-play controls are shown and the
		// content-add button is hidden; otherwise it is the reverse. The long-press handler in the
		// adapter repeats this same test.
		try{

			boolean purchased = false;


			//音声ロックを外した時のみ使用可とする
			if(this._mainData.getContentsStatus(3) == 1
					|| this._mainData.getContentsStatus(4) == 1
					|| this._mainData.getContentsStatus(5) == 1){

				purchased = true;
			}

			if(purchased){
				//音声ロック解除が、クリア済みの場合
				this._layout[IDX_LAYOUT_VOICE_PLAY].setVisibility(View.VISIBLE);
				this._layout[IDX_LAYOUT_CONTENTS_ADD].setVisibility(View.GONE);

			}else{
				//音声ロック解除が、未クリアの場合

				//一覧画面では、音声・音声ロック解除ボタンを切り替える。
				this._layout[IDX_LAYOUT_VOICE_PLAY].setVisibility(View.GONE);
				this._layout[IDX_LAYOUT_CONTENTS_ADD].setVisibility(View.VISIBLE);
			}


		}catch(Exception e){

		}
	}


	/**
	 *
	 *
	 * 画像情報読み込み
	 *
	 *
	 */
	private void initImage(){
		try{
			//現時点で取得可能なViewを取得
			_img = new ImageView[COUNT_IMG];
			for(int i=0 ; i<_img.length ; i++){
				_img[i] = (ImageView)findViewById(RESID_IMG[i]);
				//ImageView Matrix(Background)
				if(i == IDX_IMG_GAME_BACK){
					// The background image is scaled by height (scaleBase 1) and centred, so on a
					// narrow screen its sides are cropped equally.
					setMatrixView(i, 1);
				}
			}

		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * 再生・停止用効果音情報読み込み
	 *
	 *
	 */
	private void initSoundPool(){
		try{
			//効果音管理変数生成
			this._soundPool = new SoundPool(SOUND_POOL_LIST_COUNT, AudioManager.STREAM_MUSIC, 0);

			//リソースから効果音をロードする
			this._listSoundPool = new int[SOUND_POOL_LIST_COUNT];
			for(int i=0 ; i<SOUND_POOL_LIST_COUNT ; i++){
				if(SOUND_POOL_ID[i] != -1){
					// load returns a sound ID that play needs later; entries equal to -1 are
					// skipped and keep the array default of 0.
					this._listSoundPool[i] = this._soundPool.load(this, SOUND_POOL_ID[i], 1);
				}
			}

		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * レイアウト情報読み込み
	 *
	 *
	 */
	private void initLayout(){
		try{
			//レイアウトを取得
			this._layout = new LinearLayout[COUNT_LAYOUT];

			for(int i=0 ; i<this._layout.length ; i++){

				// If a view is missing or not a LinearLayout, the catch stops the loop and the
				// remaining entries stay null.
				this._layout[i] = (LinearLayout)findViewById(RESID_LAYOUT[i]);
			}

		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * テキスト情報読み込み
	 *
	 *
	 */
	private void initText(){
		// setHeader is called here because it needs _txt[IDX_TXT_HEADER], which this loop has just
		// filled.
		try{
			//現時点で取得可能なViewを取得
			this._txt = new TextView[COUNT_TXT];

			for(int i=0 ; i<this._txt.length ; i++){

				this._txt[i] = (TextView)findViewById(this.RESID_TXT[i]);

			}

			// ヘッダー設定
			setHeader();

		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * ボタン情報読み込み
	 *
	 *
	 */
	private void initButton(){
		// Every button shares this activity as its click listener, and onClick sorts clicks out by
		// view identity; setMatrixPlayButton runs after the loop because it reads the play
		// button's size.
		try{
			//現時点で取得可能なViewを取得
			this._imgbtn = new ImageButton[COUNT_IMG_BTN];

			//ImageButton
			for(int i=0 ; i<this._imgbtn.length ; i++){
				//Get View
				this._imgbtn[i] = (ImageButton)findViewById(RESID_IMG_BTN[i]);
				//Add Listener
				this._imgbtn[i].setOnClickListener(this);
			}

			//ImageButton Matrix
			setMatrixPlayButton();

		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * リストビュー情報読み込み
	 *
	 *
	 */
	private void initListVew(){
		// Called at first build and again each time a clip starts, so the adapter is rebuilt with
		// the current _currentIdx and the playing row is highlighted.
		try{

			//表示位置を記憶
			int topPosition = -1;
			int topPositionY = -1;
			// Replacing the adapter resets the scroll, so the first visible row and its top offset
			// are saved first; both stay -1 on the first call, when _lst is null.
			if(this._lst != null){
				topPosition = this._lst.getFirstVisiblePosition();

				if(this._lst.getChildCount() > 0){

					topPositionY = this._lst.getChildAt(0).getTop();
				}

			}

			// If the query left _mondaiList null, the size check below throws and the catch skips
			// attaching the adapter.
			AdapterMondaiList adapter = new AdapterMondaiList(this, this._mondaiList, this._currentIdx);

			//リスト0件の場合
			if(_mondaiList.size() == 0){

				//問題無し画面表示
				this._layout[IDX_LAYOUT_LIST].setVisibility(View.GONE);
				this._layout[IDX_LAYOUT_NODATA].setVisibility(View.VISIBLE);

			}else{

				//リストを表示
				this._layout[IDX_LAYOUT_NODATA].setVisibility(View.GONE);
				this._layout[IDX_LAYOUT_LIST].setVisibility(View.VISIBLE);
			}

			//Set AdapterをList viewに貼り付け
			this.setListAdapter(adapter);

			//ListのViewを作成
			this._lst = getListView();

			//リスナー生成
			this._lst.setOnItemClickListener(this);
			this._lst.setOnItemSelectedListener(this);

			// While a row is playing the list jumps to it; otherwise the saved scroll is restored,
			// but only if both saved values were recorded.
			if(this._currentIdx > -1){
				//音声モードの場合、再生インデックスと一致させる。
				this._lst.setSelection(this._currentIdx);

			}else{
				if(topPosition > -1 && topPositionY > -1){
					//表示位置記憶
					this._lst.setSelectionFromTop(topPosition, topPositionY);
				}
			}


		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * カレントインデックス変更
	 *
	 * @param idx カレントインデックス
	 *
	 */
	private void changeCurrentIdx(int idx){
		// There is no range check on idx; callers keep it inside the list by enabling prev/next
		// only where a neighbour exists.
		try{

			//カレントインデックス変更
			this._currentIdx = idx;

			//カレント表示
			String strCurrent = String.valueOf(this._currentIdx+1) + "/" + this._mondaiList.size();
			// Shows a 1-based counter, for example idx 0 in a list of 12 gives "1/12".
			this._txt[IDX_TXT_CURRENT_NO].setText(strCurrent);

			//前へ・次へボタンEnable設定
			setEnabled_Prev_Next();


		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * 前へ・次へボタンのEnable設定
	 *
	 */
	private void setEnabled_Prev_Next(){
		// Both buttons are disabled first and re-enabled only while playing, so they are always
		// disabled while paused.
		try{

			//前へ・次へボタンDisable
			this._imgbtn[IDX_IMG_BTN_PLAY_PREV].setEnabled(false);
			this._imgbtn[IDX_IMG_BTN_PLAY_NEXT].setEnabled(false);


			// Example: with 5 rows and _currentIdx 4 while playing, prev is enabled and next stays
			// disabled because 4 is not less than 4.
			if(this._playstatus == IDX_STATUS_PLAYING){
				//再生中の場合

				if(this._currentIdx > 0){
					//前へボタンEnable
					this._imgbtn[IDX_IMG_BTN_PLAY_PREV].setEnabled(true);
				}

				// An empty list gives size()-1 = -1, so next stays disabled.
				if(this._currentIdx < this._mondaiList.size()-1){
					//次へボタンEnable
					this._imgbtn[IDX_IMG_BTN_PLAY_NEXT].setEnabled(true);
				}
			}

		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * 問題一覧取得処理
	 *
	 *
	 */
	private void getListVewMondai(){
		// The helper is created outside the try so that the finally block can close it on every
		// path, including the early return in the catch.
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), this._mainData);

			try{
				// 各モード毎の処理
				switch (this._modeType) {
					case 0 : // お浚い
						// Mode 0 queries by category ID; mode 1 at the next case queries by the
						// level and stage in MainData. Any other mode leaves _mondaiList null.
						this._mondaiList = openHelper.getMondaiList_kate(this._modeConditions, this._kategory_id);
						break;

					case 1 : // 連続クリア
						this._mondaiList = openHelper.getMondaiList_stage(this._modeConditions, this._mainData.getLevelNo(), this._mainData.getStageNo());
						break;
				}

			}catch(Exception e){
				// After a failed query _mondaiList keeps its previous value, null on the first
				// call, and the finally still closes the helper.
				return;
			}finally{
				openHelper.close();
			}
	}


	/**
	 *
	 *
	 * イメージのMatrix変更(InitImageとの連携)
	 *
	 *
	 * @param idx 画像のidx
	 * @param scaleBase 0:w基準 1:h基準
	 *
	 */
	private void setMatrixView(int idx, int scaleBase){
		// Scales the drawable to fit the view's width (scaleBase 0) or height (scaleBase 1), then
		// centres it with a translation.
		try{

			Resources res = getResources();
			Drawable drawable = res.getDrawable(DRAWABLE_IMG[idx]);

			//ImgageView Size
			float viewWidth = _img[idx].getWidth();
			float viewHeight = _img[idx].getHeight();


			Matrix matrix = new Matrix();
	        float image_w = drawable.getIntrinsicWidth();
	        float image_h = drawable.getIntrinsicHeight();

	        //基準設定
	        float x_scale =  viewWidth / image_w ; // 画面のwidthを合わせる
	        float y_scale =  viewHeight / image_h ; // 画面のheightを合わせる
	        float scale = x_scale;
	        if(scaleBase == 1){
		        scale =  y_scale;
	        }

	        // Worked example: view 720x1280, image 480x800, scaleBase 1 gives scale 1.6 and a
	        // scaled width of 768, so px = (720-768)/2 = -24 and py = 0; the image overhangs 24
	        // pixels on each side.
	        float px = (viewWidth-(image_w * scale)) / 2; // 画像の中心を合わせる
	        float py = (viewHeight-(image_h * scale)) / 2;

	        matrix.postScale(scale, scale,0,0);
	        matrix.postTranslate(px, py);

	        _img[idx].setImageMatrix(matrix);

		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * Play・停止ボタンMatrix変更
	 *
	 */
	private void setMatrixPlayButton(){
		try{

			Resources res = getResources();
			// The pausing (play) drawable's size is used for centring; the stop image set later by
			// changePlayStatus keeps this same matrix.
			Drawable drawable = res.getDrawable(DRAWABLE_IMGPLAY[IDX_STATUS_PAUSING]);

			//ImageSize
			float[] sizeImage = { drawable.getIntrinsicWidth() * _scale[1] , drawable.getIntrinsicHeight() * _scale[1] };

			//ViewSizeRow
			float[] sizeView = { _imgbtn[IDX_IMG_BTN_PLAY].getWidth() , _imgbtn[IDX_IMG_BTN_PLAY].getHeight() };

			//Point最終移動座標
			float[] point = { (sizeView[0] - sizeImage[0]) / 2 , (sizeView[1] - sizeImage[1]) / 2 };

			Matrix matrix = new Matrix();
	        // Worked example: a 100x100 image with _scale[1] 1.5 becomes 150x150; in a 200x160
	        // button the offset is (25, 5).
	        matrix.postScale(_scale[1], _scale[1],0,0);
	        matrix.postTranslate(point[0], point[1]);

	        _imgbtn[IDX_IMG_BTN_PLAY].setImageMatrix(matrix);

		}catch(Exception e){
			;//Do Nothing
		}
	}


	// =========================
	// ■ サウンド設定メソッド
	// =========================

	/**
	 *
	 *
	 * 再生・停止ボタンタッチ処理
	 *
	 */
	private void playSoundVoice(){
		try{

			// Acts as a toggle: paused starts the clip for _currentIdx, playing stops and releases
			// it.
			switch(this._playstatus){
				// With no row chosen, playback starts at row 0. On an empty list the constructor's
				// get(0) throws inside its own catch, so isError is true and the error dialog
				// appears.
				case IDX_STATUS_PAUSING:
					//未選択の場合、位置0から再生

					if(this._currentIdx == -1){
						//カレントインデックス変更
						changeCurrentIdx(0);

					}


					// 再生モード変更(英文)
					this._playMode = MODE_EN;

					// 音声再生
					this._soundVoice = new SoundVoiceContinuous();

					//再生可能か確認する
					if(this._soundVoice.isError()){

						//エラーが発生したら、エラーメッセージ
						showErrMessage();
					}


					// 一覧更新(画像変更のため)
					initListVew();
					// Runs even after an error; playSound does nothing when the player is null, so
					// only the dialog results.
					_soundVoice.playSound();

					break;

				// releaseSound sets the status back to pausing, which swaps the button image and
				// disables prev/next.
				case IDX_STATUS_PLAYING:
					//再生中に停止ボタンタッチ

					if(this._soundVoice != null){

						//音声を解放
						this._soundVoice.releaseSound();
						this._soundVoice = null;

					}
					break;

			}

		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * 音声再生・停止ボタン画像切り替え
	 *
	 *@param  status 1:再生 0:停止
	 */
	public void changePlayStatus(int status){
		// status must be 0 or 1, because it indexes DRAWABLE_IMGPLAY; prev/next enabling is
		// recomputed from the new status.
		try{

			//現在の状態を変更
			this._playstatus = status;

			//チェンジ
			this._imgbtn[IDX_IMG_BTN_PLAY].setImageDrawable(null);
			// The image is cleared before the new resource is set; the matrix from
			// setMatrixPlayButton stays on the button.
			this._imgbtn[IDX_IMG_BTN_PLAY].setImageResource(DRAWABLE_IMGPLAY[_playstatus]);


			//前へ・次へボタンEnable設定
			setEnabled_Prev_Next();


		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * 再生完了後の処理
	 *
	 */
	public void playSoundCompletion(){
		// Called from onCompletion after the status has been set to pausing. It chains clips so
		// each row plays English, then Japanese, then the next row's English.
		try{

			// 再生の終わった音声を解放
			if(this._soundVoice != null){
				// Frees the finished player; the SoundVoiceContinuous object itself stays in
				// _soundVoice until it is replaced below.
				this._soundVoice.releaseSound();
			}

			switch (this._playMode) {
				// After English, the same row's Japanese clip is loaded; _playMode must change
				// before construction, because the constructor picks the resource name from it.
				case MODE_EN:
					//英語音声停止

					//和訳再生モードに切り替え
					this._playMode = MODE_JP;

					//音声再生
					this._soundVoice = new SoundVoiceContinuous();

					//再生可能か確認する
					if(this._soundVoice.isError()){

						//エラーが発生したら、エラーメッセージ
						showErrMessage();
					}

					// 一覧更新(画像変更のため)
					initListVew();
					_soundVoice.playSound();
					break;

				// After Japanese the mode returns to English and playback moves on one row. At the
				// last row nothing more is started, so playback ends paused. Example: 3 rows from
				// row 0 play EN0, JP0, EN1, JP1, EN2, JP2, then stop.
				case MODE_JP:

					//再生モードを英文に切り替え
					this._playMode = MODE_EN;

					//最後の問題以外の場合、再生を繰り返す。
					if(this._currentIdx < this._mondaiList.size()-1){

						//カレントインデックス変更
						changeCurrentIdx(this._currentIdx+1);

						//音声再生
						this._soundVoice = new SoundVoiceContinuous();

						//再生可能か確認する
						if(this._soundVoice.isError()){

							//エラーが発生したら、エラーメッセージ
							showErrMessage();
						}

						// 一覧更新(画像変更のため)
						initListVew();
						_soundVoice.playSound();
					}
					break;
			}

		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * 効果音再生
	 *
	 * @param id 効果音のidx
	 *
	 */
	private void playSoundPool(int id){
		// Plays nothing when Comm reports sound off; otherwise the button sound depends on
		// getSoundButton and other effects on getSoundEffect.
		try{

			//効果音が Offでない場合
			if(!Comm.getSoundOff(getApplicationContext())){

				// SoundPool.play uses the loaded sound ID, not the raw resource ID; both channels
				// get the same volume, with priority 1, no loop and rate 1.
				int intSoundPoolID = this._listSoundPool[id];

				//Effect Button判定
				if(SOUND_POOL_ID[id]==R.raw.button){
					//ButtonSE
					if(this._mainData.getSoundButton()!=0){
						//効果音を再生する
						final float vol = this._mainData.getConvertedVolume();
						this._soundPool.play(intSoundPoolID, vol, vol, 1, 0, 1);
					}
				}else{
					//EffectSE
					if(this._mainData.getSoundEffect()!=0){
						//効果音を再生する
						final float vol = this._mainData.getConvertedVolume();
						this._soundPool.play(intSoundPoolID, vol, vol, 1, 0, 1);
					}
				}


			}

		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * 苦手マーク状態をStatusに保存
	 *
	 * @param index 表示中のindex
	 *
	 */
	public void UpdateNigate(int index){

		// Writes the row's current in-memory nigate value under its global number; clickNigate
		// calls this after flipping the value, so the new state is saved.
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), this._mainData);
		try{

			//現在表示中の英語番号
			int globalNo = this._mondaiList.get(index).getGlobalNo();

			//現在の苦手状態
			int status = this._mondaiList.get(index).getNigate();

			//ステータスを更新
			openHelper.updateStatusNigate(globalNo, status);

		}catch(Exception e){
			;//do nothing
		}finally{
			openHelper.close();
		}
	}


	// =========================
	// ■ 画面遷移メソッド
	// =========================

	/**
	 *
	 *
	 * ヘルプ画面へ遷移
	 *
	 *
	 */
	private void nextPageHelp(){

		try{

			// Disabled until onActivityResult re-enables it, so repeated taps cannot open several
			// help screens.
			this._imgbtn[IDX_IMG_BTN_HELP].setEnabled(false);

			//効果音再生
			playSoundPool(SOUND_POOL_CLICK);

			//ヘルプ画面へ遷移(リザルトとして発行)
			Intent intent = new Intent(getApplicationContext(), ViewHelp.class);
			intent.putExtra("MainData", this._mainData);
			intent.setAction(Intent.ACTION_VIEW);
			// Launched for a result with REQUEST_CODE_HELP so that onActivityResult can match the
			// return.
			startActivityForResult(intent, REQUEST_CODE_HELP );

			//アクティビティ遷移アニメーション
			overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);

		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * 解説画面へ遷移
	 *
	 *
	 * @param index 遷移するリストのindex
	 *
	 */
	private void nextPageKaisetu(int index){
		// Saves the list's current scroll so the explanation screen can carry it back through
		// POSITION_MONDAI/TOP_MONDAI; the row click that calls this then finishes this screen.
		try{

			//遷移元が問題一覧の状態を記憶
			this._position_mondai = this._lst.getFirstVisiblePosition();
			// getChildAt(0) exists here because the call comes from a tap on a visible row.
			this._itemTop_mondai = this._lst.getChildAt(0).getTop();

			//解説画面へ遷移
			Intent intent = new Intent(getApplicationContext(), ViewOsaraiKaisetu.class);
			intent.putExtra("MainData", this._mainData);
			intent.putExtra("POSITION_OSARAI", this._position_osarai);
			intent.putExtra("TOP_OSARAI", this._itemTop_osarai);
			intent.putExtra("POSITION_MONDAI", this._position_mondai);
			intent.putExtra("TOP_MONDAI", this._itemTop_mondai);
			intent.putExtra("MODE_CONDITIONS", this._modeConditions);
			intent.putExtra("GLOBAL_NO", this._mondaiList.get(index).getGlobalNo());
			intent.putExtra("ALL_FLG", this._allFlg);
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);

			//アクティビティ遷移アニメーション
			overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);

		}catch(Exception e){
			;//Do Nothing
		}
	}

	/**
	 *
	 *
	 * 音声ロック解除画面へ遷移
	 *
	 *
	 */
	private void nextContentsAdd(){
		try{
			// Disabled to block repeat taps; this screen finishes at the end of the method, so it
			// is not re-enabled.
			this._imgbtn[IDX_IMG_BTN_CONTENTS_ADD].setEnabled(false);

			//効果音再生
			playSoundPool(SOUND_POOL_CLICK);

			//コンテンツ追加画面へ遷移
			Intent intent = new Intent(getApplicationContext(), ViewContentsAdd.class);

			//共通
			intent.putExtra("MainData", this._mainData);
			intent.putExtra("ALL_FLG", this._allFlg);

			//問題から復帰時の為のデータ
			if(!this._allFlg){
				// Category extras are sent only outside all-questions mode; with _allFlg true the
				// receiver gets just ALL_FLG and the position data.
				intent.putExtra("KATEGORY_ID", this._kategory_id);
				intent.putExtra("KATEGORY", this._kategory);
				intent.putExtra("KATEGORY_SUB", this._kategory_sub);
			}
			intent.putExtra("POSITION_OSARAI", this._position_osarai);
			intent.putExtra("TOP_OSARAI", this._itemTop_osarai);
			intent.putExtra("POSITION_MONDAI", this._position_mondai);
			intent.putExtra("TOP_MONDAI", this._itemTop_mondai);
			intent.putExtra("MODE_CONDITIONS", this._modeConditions);
			intent.putExtra("TRANS_MODE", 2);

			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);

			//アクティビティ遷移アニメーション
			overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);

			// Unlike the help screen, this screen is finished, so returning rebuilds it from the
			// extras sent above.
			finish();

		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * お浚い一覧画面へ遷移
	 *
	 *
	 */
	private void prevPageOsaraiList(){
		try{

			// Disabled so a second tap or back press during the transition is ignored by onClick;
			// the caller finishes this screen.
			this._imgbtn[IDX_IMG_BTN_BACK].setEnabled(false);

			//効果音再生
			playSoundPool(SOUND_POOL_CLICK);

			//お浚い一覧画面へ遷移
			Intent intent = new Intent(getApplicationContext(), ViewOsaraiList.class);
			intent.putExtra("MainData", this._mainData);
			intent.putExtra("POSITION_OSARAI", this._position_osarai);
			intent.putExtra("TOP_OSARAI", this._itemTop_osarai);
			intent.putExtra("MODE_CONDITIONS", this._modeConditions);
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);

			//アクティビティ遷移アニメーション
			overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);

		}catch(Exception e){
			;//Do Nothing
		}
	}


	/**
	 *
	 *
	 * 画像変数解放
	 *
	 *
	 */
	private void releaseImage(){
		// Clears drawables from every image view and button so their bitmaps are not held after
		// destroy; null entries from a partial setup are skipped.
		try{

			//ImageView
			if(this._img != null){
				for(int i=0 ; i<this._img.length ; i++){

					if(this._img[i] != null){
						this._img[i].setImageDrawable(null);
						this._img[i].setBackgroundDrawable(null);
					}
				}
			}

			//ImageButton
			if(this._imgbtn != null){
				for(int i=0 ; i<this._imgbtn.length ; i++){

					if(this._imgbtn[i] != null){
						this._imgbtn[i].setBackgroundDrawable(null);
					}
					if(this._imgbtn[i] != null){
						this._imgbtn[i].setImageDrawable(null);
					}
				}
			}

		}catch(Exception e){

		}
	}


	/**
	 *
	 *
	 * エラーメッセージ
	 *
	 *
	 */
	private void showErrMessage(){
		try{

			//アラートダイアログ制作
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setTitle("エラー");
			// The message text covers only running out of memory, even though the dialog appears
			// for any clip that could not be loaded.
			alertDialogBuilder.setMessage("メモリが不足しています。他のアプリを "
												+ "「設定＞アプリケーション管理」"
												+ " から終了するか、「タスクマネージャ」"
												+ "から終了して、本アプリを再起動してください。");

			// The dialog cannot be cancelled, so OK is the only way out, and it closes this
			// screen.
			alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener(){
				@Override
					public void onClick(DialogInterface dialog, int which) {
					//終了
					finish();
				}
			});

			//ダイアログ表示
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.show();

		}catch(Exception e){

		}
	}


	// =========================
	// ■ リストビューAdapterクラス
	// =========================

	private class AdapterMondaiList extends BaseAdapter implements AnimationListener,OnGestureListener {

		/**
		 * Inflates rows and binds text, highlight and nigate controls; row listeners call the
		 * activity's navigation and playback methods directly.
		 */
		private LayoutInflater _layoutInflater = null;
		/**
		 * Holds the same list object as the activity's _mondaiList, so nigate flips made here
		 * change the entries the activity reads.
		 */
		private ArrayList<EntityItemMondaiList> _listItemList = null;

		//選択中のIndex
		private int _idxSelected = -1;

		//Layout
		private final int LAYOUT_ITEM = 0;
		private final int LAYOUT_NIGATE = 1;
		/**
		 * Indexed by LAYOUT_ITEM (0) and LAYOUT_NIGATE (1); getView sets click and long-click
		 * listeners on both.
		 */
		private final int[] RES_ID_LAYOUT = {
				R.id.layout_item,
				R.id.layout_btn_nigate
				};


		//ImageButton
		private final int[] DRAWABLE_IMG_BTN_NIGATE = {
				R.drawable.check_off,
				R.drawable.check_on
				};

		//ImageView
		private final int[] RES_IMG_NIGATE = {
				R.id.img_nigate_off,
				R.id.img_nigate_on
				};

		/**
		 *	Adapter Creater
		 *
		 *	@return void
		 */
		public AdapterMondaiList(Context context, ArrayList<EntityItemMondaiList> listItemList, int index) {
			this._layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this._listItemList = listItemList;
			this._idxSelected = index;
		}


		/**
		 * データ数を返す
		 *
		 * @return int データ数
		 */
		@Override
		public int getCount() {
				// Throws if the list is null; initListVew returns before attaching the adapter in
				// that case.
				return this._listItemList.size();
			}


		/**
		 * 指定位置のデータを取得
		 * (position：ListView上でのデータの位置)
		 *
		 * @param position
		 * @return Object
		 */
		@Override
		public Object getItem(int position) {
				return this._listItemList.get(position);
			}


		/**
		 * 指定位置のIDを返す
		 * (position：ListView上でのデータの位置)
		 *
		 * @param position
		 * @return long
		 */
		@Override
		public long getItemId(int position) {
				// The position doubles as the row ID, since rows have no other stable key.
				return position;
			}

		/**
		 * Listの表示が必要になる度に実行(overRide)
		 * ※View を返す（必須）
		 *
		 * @return View
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// Any exception leaves the row partly bound; the catch swallows it and the row is
			// still returned.
			try {

				// Recycled rows are reused, so every field and listener below is set again on each
				// bind.
				if(convertView == null){
						convertView = this._layoutInflater.inflate(R.layout.item_mondai_list, null);
				}

				//テキスト情報
				TextView tv_eng = (TextView)convertView.findViewById(R.id.txt_eng);
				TextView tv_jpn = (TextView)convertView.findViewById(R.id.txt_jpn);


 				//Layout
 				LinearLayout[] layout = new LinearLayout[RES_ID_LAYOUT.length];

				//選択項目のみhtmlテキストの色を変える
				if(this._idxSelected == position){
					//選択項目の場合

					CharSequence sHtml;
					//htmlのテキストをスペシャル文字コードに変換して
					sHtml = Html.fromHtml(this._listItemList.get(position).getEngHTML().replace("@", "<BR>")
							.replace("#1f7492", "#F2F2F2").replace("#222222", "#F2F2F2"));

					//TextViewにセットしてあげる
					tv_eng.setText(sHtml);


					// For the highlighted row, '@' becomes a line break and all of the Japanese
					// text is wrapped in the light #F2F2F2 colour; the English HTML had its two
					// colour codes swapped for that same colour, so text stays readable on the
					// blue background.
					String jp = this._listItemList.get(position).getJpn();
					jp = jp.replace("@", "<BR>");
					StringBuilder sb = new StringBuilder(jp);
					sb.insert(0, "<font color='#F2F2F2'>");
					sb.append("</font>");

					sHtml = Html.fromHtml(sb.toString());
					tv_jpn.setText(sHtml);

				}else{
					//選択項目でない場合

					CharSequence sHtml;
					//htmlのテキストをスペシャル文字コードに変換して
					sHtml = Html.fromHtml(this._listItemList.get(position).getEngHTML().replace("@", "<BR>"));

					//TextViewにセットしてあげる
					tv_eng.setText(sHtml);


					// Unselected rows keep the HTML's own colours; only '@' is turned into a line
					// break.
					String jp = this._listItemList.get(position).getJpn();
					jp = jp.replace("@", "<BR>");
					sHtml = Html.fromHtml(jp);
					tv_jpn.setText(sHtml);

				}


				//苦手マーク関係
				final ImageButton ib_nigate = (ImageButton)convertView.findViewById(R.id.img_btn_nigate);
				// Entry 0 is the off image and entry 1 the on image; clickNigate switches their
				// visibility and animates the one for the new state.
				final ImageView[] iv_nigate = new ImageView[2];


				//ImageViewIDを取得
				for(int i=0 ; i<=1 ; i++){
					iv_nigate[i] = (ImageView)convertView.findViewById(RES_IMG_NIGATE[i]);
				}

				int nigate = this._listItemList.get(position).getNigate();
				// A final copy of the position is needed so the anonymous listeners below can
				// capture it.
				final int p = position;


				ib_nigate.setBackgroundDrawable(null);
				// The nigate value indexes the two-entry drawable array, so only 0 and 1 are
				// valid.
				ib_nigate.setBackgroundResource(DRAWABLE_IMG_BTN_NIGATE[nigate]);
				ib_nigate.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View view) {

							if(view==ib_nigate){
								// The list is disabled while a click is being handled, so this
								// gate drops taps that arrive during that time.
								if(_lst.isEnabled()){

									clickNigate(p, ib_nigate, iv_nigate);
								}
							}
						}
					}
				);


				//レイアウトIDを取得
				for(int i=0 ; i<layout.length ; i++){
					// Both the item area and the nigate area get new click and long-click
					// listeners on every bind, replacing those from the previous position.
					layout[i] = (LinearLayout)convertView.findViewById(RES_ID_LAYOUT[i]);

					// A tap on the item area goes to the explanation screen; a tap on the nigate
					// area toggles the mark the same way the button does.
					layout[i].setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View view) {

								if(_lst.isEnabled()){

									if(view==layout[LAYOUT_ITEM]){

										//リストを操作不可にする
										_lst.setEnabled(false);

										//効果音再生
										playSoundPool(SOUND_POOL_CLICK);

										//解説へ
										nextPageKaisetu(p);
										// The list was disabled just above and this screen
										// finishes, so no second row tap can start another
										// transition.
										finish();

									}else if(view==layout[LAYOUT_NIGATE]){

										clickNigate(p, ib_nigate, iv_nigate);
									}
								}
							}
						}
					);

					//長押し場合
					layout[i].setOnLongClickListener(new OnLongClickListener() {

						@Override
						/**
						 *
						 * リスト単位長押し
						 *
						 * @return boolean
						 */
						public boolean onLongClick(View view) {

							// The same unlock test as switchVoiceAddButton: any of content
							// statuses 3, 4 or 5 equal to 1.
							boolean purchased = false;

							//音声ロックを外した時のみ使用可とする
							if(_mainData.getContentsStatus(3) == 1
									|| _mainData.getContentsStatus(4) == 1
									|| _mainData.getContentsStatus(5) == 1){

								purchased = true;
							}


							//音声ロック解除で音声ボタンになった場合
							if(purchased && _lst.isEnabled()){

								// Only the item area starts playback: the current clip is
								// released, so the status is paused, then the index moves to this
								// row and playSoundVoice starts it.
								if(view==layout[LAYOUT_ITEM]){

									//音声停止
									if(_soundVoice != null){
										_soundVoice.releaseSound();
										_soundVoice = null;
									}

									//カレントインデックス変更
									changeCurrentIdx(p);

									//音声再生
									playSoundVoice();
								}
							}
							// Returning true consumes the long press on both areas, whether or not
							// playback started, so no click follows.
							return true;
						}
					});

				}

				//layout_item背景
				layout[0].setBackgroundDrawable(null);

				//選択中の項目にカーソル
				if(this._idxSelected == position){

					//選択中のインデックスと一致すれば、パネルの色変更
					layout[0].setBackgroundColor(getResources().getColor(R.color.blue));

				}else{

					//通常の背景
					layout[0].setBackgroundResource(R.layout.backgroundsetting_list_review_selector);
				}

				//強制GC
				 System.gc();


			} catch (Exception e) {
			}

		// Returned even if binding failed, since getView must not return null.
		return convertView;

	}

	/**
	 * Flips the row's nigate value in memory, swaps the button image and the two indicator images,
	 * fades the new indicator, and saves the new value through UpdateNigate.
	 */
	private void clickNigate(final int p, final ImageButton ib_nigate, final ImageView[] iv_nigate){
		try{

			//リストを操作不可にする
			_lst.setEnabled(false);

			//効果音再生
			playSoundPool(SOUND_POOL_CLICK);

			//アニメーション項目の設定
			AlphaAnimation alpha = new AlphaAnimation(1.0f,0.0f);
			//アニメーションにかかる時間を設定
			alpha.setDuration(3000);
			// With fillAfter true and fillBefore false, the indicator fades from opaque to
			// transparent over 3000 ms and stays transparent, while the button background keeps
			// showing the new state.
			alpha.setFillBefore(false);
			alpha.setFillAfter(true);

			ib_nigate.setBackgroundDrawable(null);

			//現在のステータスにより変更
			switch (this._listItemList.get(p).getNigate()) {
				// Values other than 0 or 1 match neither case, leaving the value unchanged, and
				// then startAnimation indexes iv_nigate with it.
				case 0:

					//ON画像変更
					ib_nigate.setBackgroundResource(DRAWABLE_IMG_BTN_NIGATE[1]);

					//イメージの表示切り替え
					iv_nigate[0].setVisibility(ImageView.INVISIBLE);
					iv_nigate[1].setVisibility(ImageView.VISIBLE);

					//苦手状態をONに設定
					this._listItemList.get(p).setNigate(1);
					break;

				case 1:

					//OFF画像に変更
					ib_nigate.setBackgroundResource(DRAWABLE_IMG_BTN_NIGATE[0]);

					//イメージの表示切り替え
					iv_nigate[1].setVisibility(ImageView.INVISIBLE);
					iv_nigate[0].setVisibility(ImageView.VISIBLE);

					//苦手状態をOFFに設定
					this._listItemList.get(p).setNigate(0);
					break;
			}

			// アニメーション制御
			int status = this._listItemList.get(p).getNigate();
			// The list is re-enabled right after saving, without waiting for the animation to
			// finish.
			iv_nigate[status].startAnimation(alpha);

			// DB保存
			UpdateNigate(p);

			//リスト操作可に戻す
			_lst.setEnabled(true);

		}catch(Exception e){

		}
	}

	/**
	 * Empty callbacks the AnimationListener interface requires.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {



	}

	@Override
	public void onAnimationRepeat(Animation animation) {


	}

	@Override
	public void onAnimationStart(Animation animation) {


	}

	/**
	 * The OnGestureListener callbacks return false, meaning the gesture is not handled.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}



	}


	// =========================
	// ■ 音声連続再生クラス
	// =========================
	public class SoundVoiceContinuous implements OnCompletionListener{

		/**
		 * Each instance owns one MediaPlayer for a single clip; playback moves to another clip by
		 * building a new instance.
		 */
		private MediaPlayer _playerVoice = null;

		//エラーフラグ
		private boolean _isError = false;

		/**
		 *
		 * カレントの問題の音声を読み込む
		 *
		 */
		public SoundVoiceContinuous(){

			// Reads the outer _currentIdx and _playMode, so callers must set both before
			// constructing; any failure sets _isError instead of throwing.
			try{
				//再生中の場合は、一旦停止
				if(this._playerVoice != null){
					releaseSound();
				}

				//表示中の問題の、global_noを取得
				int globalNo = _mondaiList.get(_currentIdx).getGlobalNo();


				//再生する音声リソース名
				String strVoice = "v" + (globalNo+1);

				//和訳モードの場合
				if(_playMode == MODE_JP){
					// The name is "v" plus the global number plus one, with "j" added in Japanese
					// mode; for example global number 41 gives "v42", or "v42j" in Japanese mode.
					strVoice = strVoice + "j";
				}

				//リソースID取得
				int resId = getResources().getIdentifier(strVoice, "raw", getPackageName());

				// create returns null for a clip it cannot prepare, and throws for a missing resource
				// (id 0); both set _isError.
				this._playerVoice = null;

				//新しい音声ファイルを作る(音声ファイル読み込み)
				this._playerVoice = MediaPlayer.create(getApplicationContext(), resId);

				//エラー判定
				if(this._playerVoice == null){
					// With no player, initialVolume and the completion listener are skipped, and
					// playSound and releaseSound do nothing.
					this._isError = true;

				}else{

					//参照可能な場合のみInitial
					//音量設定
					initialVolume();

					//再生完了条件を設定
					this._playerVoice.setOnCompletionListener(this);
				}

			}catch(Exception e){
				this._isError = true;
				Log.e("SoundVoice.SoundVoice()", String.valueOf(e.getMessage()));
			}
		}


		/**
		 *
		 *
		 * 初回音量を設定
		 *
		 */
		public void initialVolume(){
			// Volume is set once at load from the saved value, or to 0 when Comm reports sound
			// off.
			try{

				if(this._playerVoice != null){

					//保存してある値で設定
					float volume = _mainData.getConvertedVolume();

					//消音する場合の音量はゼロ
					if(Comm.getSoundOff(getApplicationContext())){
						volume = 0.0f;
					}

					//音量設定
					this._playerVoice.setVolume(volume, volume);
				}

			}catch(Exception e){
				Log.e("SoundVoice.initialVolume()", String.valueOf(e.getMessage()));
			}
		}


		/**
		 *
		 *
		 * 音声再生
		 *
		 */
		public void playSound(){
			// Moves the list selection to the current row, switches the button to stop if paused,
			// then starts the clip; it does nothing when the player was not created.
			try{

				if(this._playerVoice != null){

					//毎回リセット
					if(this._playerVoice.isPlaying()){
						this._playerVoice.stop();
					}

					//リストの現在位置を変更
					_lst.setSelection(_currentIdx);

					//再生・停止ボタン画像変更
					if(_playstatus == IDX_STATUS_PAUSING){
						// Changing status also recomputes prev/next, so they become usable as soon
						// as a clip starts.
						changePlayStatus(IDX_STATUS_PLAYING);
					}

					this._playerVoice.start();
				}

			}catch(Exception e){
				Log.e("SoundVoice.playSound()", String.valueOf(e.getMessage()));
			}
		}


		/**
		 *
		 *
		 * 音声停止
		 *
		 */
		public void releaseSound(){
			// Stops playback, resets the button and prev/next to the paused state, removes the
			// completion listener, then releases and drops the player; calling it again does
			// nothing.
			try{

				if(this._playerVoice != null){

					if(this._playerVoice.isPlaying()){
						this._playerVoice.stop();
					}

					//再生・停止ボタン画像変更
					changePlayStatus(IDX_STATUS_PAUSING);

					//リスナー切離
					this._playerVoice.setOnCompletionListener(null);

					//離す
					this._playerVoice.release();
					this._playerVoice = null;
				}

			}catch(Exception e){
				Log.e("SoundVoice.releaseSound()", String.valueOf(e.getMessage()));
			}
		}


		/**
		 *
		 *
		 * エラーが発生したか判定
		 *
		 */
		public boolean isError(){

			return this._isError;
		}


		/**
		 *
		 *
		 * 再生中か判定
		 *
		 */
		public boolean isPlaying(){

			// Reports false once the player has been released or was never created.
			return this._playerVoice == null ? false : this._playerVoice.isPlaying();
		}



		/**
		 *
		 *
		 * 再生完了後処理
		 *
		 */
		public void onCompletion(MediaPlayer mediaPlayer) {

			// Marks the state paused first; playSoundCompletion may then start the next clip,
			// whose playSound switches the state back to playing.
			try{

				//再生・停止ボタン画像変更
				changePlayStatus(IDX_STATUS_PAUSING);

				//再生完了後の処理
				playSoundCompletion();

			}catch(Exception e){
				Log.e("SoundVoice.releaseSound()", String.valueOf(e.getMessage()));
			}
		}

	}

}
