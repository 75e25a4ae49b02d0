/*
 * Shows one practice question, fetched by its global number through OpenHelper, as a header label,
 * a complete-sentence HTML text, and either the yaku or the kaisetu text, switched by two buttons
 * that redraw according to _status. onCreate only reads the launching intent, loads the question
 * and sets the content view. All view lookup and drawing happen once in onWindowFocusChanged,
 * guarded by _isStarted, so every click handler relies on that pass having run. Buttons play click
 * sounds from a SoundPool, play voice clips through SoundVoice or SoundVoiceAuto, flip a bookmark
 * flag that is written back to the database, and open the setting, help, title or question list
 * screens, passing along the list-position extras received at start.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Registers itself as the animation listener for every fade, the click listener for every image
 * button and the touch listener for both layouts, so the callbacks below must tell their sources
 * apart by comparing references against the stored arrays.
 */
public class ViewOsaraiKaisetu extends Activity
	implements Animation.AnimationListener, View.OnClickListener, View.OnTouchListener{
	
	/**
	 * Compared against _mainData.getStatusOsarai(): the value picks how setHeadText builds the
	 * label and whether nextPageMondairist adds category extras to its intent.
	 */
	public static final int MODE_TYPE_KATEGORY = 0;
	public static final int MODE_TYPE_STAGE = 1;
	public static final int COUNT_TYPE_MODE = MODE_TYPE_STAGE + 1;

	/**
	 * Values held in _status; setStatus dispatches on them, and switchKaisetuLayout and
	 * setBackGroundKaisetuBtn read the field again to choose which text view and which button
	 * images are shown.
	 */
	public static final int STAT_YAKU = 0;
	public static final int STAT_KAISETU = 1;

	// 集計定義
	private final int IDX_LAYOUT_KAISETU = 0;
	/**
	 * Each index is the previous one plus one, so it equals the position of its view id in
	 * RESID_LAYOUT, and the count sizes _layout; adding a layout means appending both an index and
	 * an id in the same order.
	 */
	private final int IDX_LAYOUT_POPUP = IDX_LAYOUT_KAISETU + 1;
	private final int COUNT_IMG_LAYOUT = IDX_LAYOUT_POPUP + 1;

	// リソースデータ定義
	private final int[] RESID_LAYOUT ={
		R.id.layout_kaisetu,
		R.id.layout_popup,
	};
	
	// 集計定義
	private final int IDX_TXT_LABEL = 0;
	/**
	 * The chained indexes must stay in the same order as RESID_TXT because initText fills _txt by
	 * walking that array, giving COUNT_TXT = 4 text views.
	 */
	private final int IDX_TXT_COMPLETE = IDX_TXT_LABEL + 1;
	private final int IDX_TXT_KAISETU = IDX_TXT_COMPLETE + 1;
	private final int IDX_TXT_YAKU = IDX_TXT_KAISETU + 1;
	private final int COUNT_TXT = IDX_TXT_YAKU + 1;

	// リソースデータ定義
	private final int[] RESID_TXT ={
		R.id.txt_label,
		R.id.txt_complete,
		R.id.txt_kaisetu,
		R.id.txt_yaku,
	};

	// 集計定義
	private final int IDX_IMG_GAME_BACK = 0;
	/**
	 * Positions in RESID_IMG and DRAWABLE_IMG; only the IDX_IMG_GAME_BACK slot holds a real
	 * drawable, and that is the only index initImage passes to setMatrixView, which reads
	 * DRAWABLE_IMG by the same index.
	 */
	private final int IDX_IMG_QUESTION_NO = IDX_IMG_GAME_BACK + 1;
	private final int IDX_IMG_MSG_NIGATE = IDX_IMG_QUESTION_NO + 1;
	private final int COUNT_IMG = IDX_IMG_MSG_NIGATE + 1;

	// リソースデータ定義
	private final int[] RESID_IMG ={
		R.id.img_back,
		R.id.img_no_question,
		R.id.img_msg_nigate,
	};

	// ドローアブルデータ定義
	private final int[] DRAWABLE_IMG ={
		R.drawable.gameback,
		-1,
		-1,
	};

	// 集計定義
	private final int IDX_IMG_BTN_HOME = 0;
	/**
	 * Slot order must match RESID_IMG_BTN: the INFO slot holds the view with id img_btn_help and
	 * the MONDAI_LIST slot holds img_btn_next. onClick identifies the pressed button by these
	 * positions, and onClickPlay reuses the two PLAY indexes to choose the voice file.
	 */
	private final int IDX_IMG_BTN_INFO = IDX_IMG_BTN_HOME + 1;
	private final int IDX_IMG_BTN_NIGATE = IDX_IMG_BTN_INFO + 1;
	private final int IDX_IMG_BTN_YAKU = IDX_IMG_BTN_NIGATE + 1;
	private final int IDX_IMG_BTN_KAISETU = IDX_IMG_BTN_YAKU + 1;
	private final int IDX_IMG_BTN_PLAY_EN = IDX_IMG_BTN_KAISETU + 1;
	private final int IDX_IMG_BTN_PLAY_JP = IDX_IMG_BTN_PLAY_EN + 1;
	private final int IDX_IMG_BTN_MONDAI_LIST = IDX_IMG_BTN_PLAY_JP + 1;
	private final int COUNT_IMG_BTN = IDX_IMG_BTN_MONDAI_LIST + 1;

	// リソースデータ定義
	private final int[] RESID_IMG_BTN ={
		R.id.img_btn_home,
		R.id.img_btn_help,
		R.id.img_btn_nigate,
		R.id.img_btn_yaku,
		R.id.img_btn_kaisetu,
		R.id.img_btn_play_en,
		R.id.img_btn_play_jp,
		R.id.img_btn_next
	};

	// 集計定義
	private final int[] DRAWABLE_IMG_NIGATE = {
		R.drawable.nogate_off,
		R.drawable.nogate_on,
	}; 

	// 集計定義
	private final int[] DRAWABLE_IMG_NIGATE_POPUP = {
		R.drawable.bookmark_out,
		R.drawable.bookmark_in,
	}; 

	// リソースデータ定義
	private final int[] BACK_IMG_NIHONGO  ={
		R.layout.backgroundsetting_btn_nihongo,
		R.drawable.ue_on,
	};

	// リソースデータ定義
	private final int[] FORE_IMG_NIHONGO  ={
		R.layout.src_btn_nihongo,
		R.drawable.nihongo_on,
	};
	
	// リソースデータ定義
	private final int[] BACK_IMG_KAISETU  ={
		R.layout.backgroundsetting_btn_kaisetu,
		R.drawable.ue_on,
	};

	// リソースデータ定義
	private final int[] FORE_IMG_KAISETU  ={
		R.layout.src_btn_kaisetu,
		R.drawable.kaisetsu_on,
	};


	// 集計定義
	private final int ALPHA_ID_NIGATE = 0;
	/**
	 * Both ids index the rows of ALPHA_SPEED and ALPHA_FROM_TO and the slots of _alpha;
	 * ALPHA_TIMER evaluates to 2, the number of those rows.
	 */
	private final int ALPHA_ID_HINT = ALPHA_ID_NIGATE + 1;
	private final int ALPHA_TIMER = ALPHA_ID_HINT + 1;

	// コントロールデータ定義
	private final int[] ALPHA_SPEED ={
		3000,		// ALPHA_ID_NIGATE
		1500,		// ALPHA_ID_HINT
	};

	// コントロールデータ定義
	private final int ALPHA_FROM = 0;
	/**
	 * Column indexes into each row of ALPHA_FROM_TO, so both fades start fully opaque (1.0) and
	 * end transparent (0.0), the first over 3000 ms and the second over 1500 ms.
	 */
	private final int ALPHA_TO = ALPHA_FROM + 1;

	// リソースデータ定義
	private final float[][] ALPHA_FROM_TO ={
		{1.0f, 0.0f},		// ALPHA_ID_NIGATE
		{1.0f, 0.0f},		// ALPHA_ID_HINT
	};

	/**
	 * Passed to startActivityForResult by nextPageHelp and nextPageSetting and matched in
	 * onActivityResult to decide which button to re-enable and what to reload.
	 */
	private static final int REQUEST_CODE_HELP	= 0;
	private static final int REQUEST_CODE_SETTING	= 1;

	// Listメッセージ番号
	private final int SOUND_POOL_CLICK = 0;
	/**
	 * SOUND_POOL_LIST_COUNT evaluates to 2 and sizes both the SoundPool's stream limit and
	 * _listSoundPool; each index selects an entry in SOUND_POOL_ID, which playSoundPool also
	 * inspects to decide which user setting gates the sound.
	 */
	private final int SOUND_POOL_PAGE_FLIP = SOUND_POOL_CLICK + 1;
	private final int SOUND_POOL_LIST_COUNT = SOUND_POOL_PAGE_FLIP + 1;

	// リソースデータ定義
	private final int[] SOUND_POOL_ID ={
		R.raw.button,		// SOUND_POOL_CLICK
		R.raw.page_flip,	// SOUND_POOL_PAGE_FLIP
	};

	// サウンド再生非同期IDバッファ
	private int[] _listSoundPool = null;
	// サウンド再生プール
	private SoundPool _soundPool = null;
	// サウンド再生プール
	private SoundVoice _soundVoice = null;
	// サウンド再生プール
	private SoundVoiceAuto _soundVoiceAuto = null;

	// 画面ステータス
	private int _status = 0;

	// ザインアウトコントロール
	private AlphaAnimation[] _alpha = null;

	// イメージボタンコントロール
	private ImageButton[] _imgbtn = null;
	// レイアウトコントロール
	private LinearLayout[] _layout = null;
	// イメージコントロール
	private ImageView[] _img = null;
	// テキストコントロール
	private TextView[] _txt = null;

	// 間違えた問題に栞を挟んでいるか？
	private int _switchNigate = 0;
	// 画面モード
	private int _modeType = 0;
	// メインデータ
	private MainParam _mainData = null;

	// 初期化済みフラグ
	private boolean _isStarted = false;

	// スケーリング
	private float[] _scale = null;
	// ディスプレイ解像度
	private int[] _displaySize = null;

	// 出題データ
	private EntityQuestion _dataQuestion = null;

	/**
	 * Received as extras in onCreate and not read for anything here except being copied back,
	 * unchanged, into the intent that opens ViewMondaiList.
	 */
	private int _position_osarai = 0;
	private int _itemTop_osarai = 0;

	private int _position_mondai = 0;
	private int _itemTop_mondai = 0;

	/**
	 * Also forwarded to ViewMondaiList; _allFlg in addition makes setHeadText show a fixed label
	 * and makes nextPageMondairist send an id of -1 with empty category strings.
	 */
	private int _modeConditions = 0;
	private boolean _allFlg = false;
	
	/**
	 * Indexed directly by _mainData.getLevelNo(), so only levels 0 to 2 give a label; any other
	 * value throws inside setHeadText, whose catch leaves the label text as it was.
	 */
	private static final String[] TXT_HEAD_LEVEL = {
		"初級",
		"中級",
		"上級",
	};

	/**
	 * Indexed by _mainData.getStageNo() for stages 0 to 9; for example level 1 with stage 3 gives
	 * the label "中級 STAGE4", and stage -1 leaves only the level name.
	 */
	private static final String[] TXT_HEAD_STAGE = {
		"STAGE1",
		"STAGE2",
		"STAGE3",
		"STAGE4",
		"STAGE5",
		"STAGE6",
		"STAGE7",
		"STAGE8",
		"STAGE9",
		"STAGE10",
	};

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// アクティビティ生成時処理																		<Public>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState){
		// Everything in this method sits in one try block, so a failure at any step skips all
		// later steps, including setContentView at the end.
		super.onCreate(savedInstanceState);
		try {
			// タイトル消去
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Window features have to be requested before the content view is set, which is why
			// setContentView is the last step of the block.
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			setProgressBarIndeterminateVisibility(true);

			Comm.setHedsetReceiver(getApplicationContext());

			// モードの取得
			Intent it = getIntent();
			// If the MainData extra is absent the cast yields null, the next call throws, and the
			// catch skips the rest of onCreate, so no layout is set.
			_mainData = (MainParam)it.getSerializableExtra("MainData");
			_modeType = _mainData.getStatusOsarai();
			// サウンド再生初期化
			initSoundPool();

			// 遷移前の画面位置の取得
			_position_osarai =it.getIntExtra("POSITION_OSARAI", 0);
			_itemTop_osarai = it.getIntExtra("TOP_OSARAI", 0);
			_position_mondai = it.getIntExtra("POSITION_MONDAI", 0);
			_itemTop_mondai =it.getIntExtra("TOP_MONDAI", 0);
			_modeConditions =it.getIntExtra("MODE_CONDITIONS", 0);
			_allFlg = it.getBooleanExtra("ALL_FLG", false);
			// 問題データの取得
			int globalNo = it.getIntExtra("GLOBAL_NO", -1);
			getQuestionData(globalNo);
			// サウンド関連の変数セットのため追加
			_soundVoice = null;
			_soundVoiceAuto = null;

			// 既存レイアウトをセットする
			setContentView(R.layout.view_question);

		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// ウィンドウ表示後処理																			<Public>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		// The views are looked up and drawn here, not in onCreate, because this runs once the
		// window has been laid out, so setMatrixView can read real view widths and heights. Order
		// matters: initImage must run before initButton, whose switchNigate call writes to _img,
		// and initText and initButton must both precede setHeadText and setStatus, which write to
		// _txt and _imgbtn.
		super.onWindowFocusChanged(hasFocus);

		try {
			if (_isStarted == false) {
				// ディスプレイ情報取得
				getDisplayInfo();
				// レイアウト初期化
				initLayout();
				// アルファコントロール初期化
				initAlpha();
				// イメージ初期化
				initImage();
				// テキスト初期化
				initText();
				// ボタン初期化
				initButton();
				// 大見出し設定
				setHeadText();
				// 音声再生
				playSoundVoiceAuto();
				// ステータス初期化
				setStatus(STAT_YAKU);
				// Each init method catches its own exceptions, so this flag is set after the first
				// focus change even if a step failed; later focus changes, such as returning from
				// help or setting, skip the whole sequence and never rebuild views or replay the
				// automatic voice.
				_isStarted = true;
			}
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// クリック処理																					<Public>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	public boolean onTouch(View v, MotionEvent ev){
		// すべてのレイアウトタッチ時
		return false;
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// キーイベント処理																				<Public>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	public boolean dispatchKeyEvent(KeyEvent event){
		// Only the ACTION_UP of the back key is handled here: it returns true without calling
		// super, stops any voice and moves to the question list. Every other key, and every action
		// other than ACTION_UP including the back key's ACTION_DOWN, goes to the default dispatch.
		boolean ret = true;
		switch(event.getAction()){
			case KeyEvent.ACTION_UP:
				switch(event.getKeyCode()){
					case KeyEvent.KEYCODE_BACK:// 戻るキー
						stopSoundVoice();
						onClickMondaiList();
						break;
					default:
						ret = super.dispatchKeyEvent(event);
						break;
				}
				break;
			default:
				ret = super.dispatchKeyEvent(event);
				break;
		}
		return ret;
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// クリック処理																					<Public>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	public void onClick(View v){
		// Each branch also checks isEnabled, so a button that a handler has disabled, such as home
		// while the setting screen is open, ignores further taps. Only the question list branch
		// plays the click sound itself; the back key path calls onClickMondaiList without one. If
		// the views were never built, _imgbtn is null and the catch swallows the click.
		try {
			if (v == _imgbtn[IDX_IMG_BTN_HOME] && _imgbtn[IDX_IMG_BTN_HOME].isEnabled()) {
				onClickHome();
			} else if (v == _imgbtn[IDX_IMG_BTN_INFO] && _imgbtn[IDX_IMG_BTN_INFO].isEnabled()) {
				onClickInfo();
			} else if (v == _imgbtn[IDX_IMG_BTN_NIGATE] && _imgbtn[IDX_IMG_BTN_NIGATE].isEnabled()) {
				onClickNigate();
			} else if (v == _imgbtn[IDX_IMG_BTN_YAKU] && _imgbtn[IDX_IMG_BTN_YAKU].isEnabled()) {
				onClickYaku();
			} else if (v == _imgbtn[IDX_IMG_BTN_KAISETU] && _imgbtn[IDX_IMG_BTN_KAISETU].isEnabled()) {
				onClickKaisetu();
			} else if (v == _imgbtn[IDX_IMG_BTN_PLAY_EN] && _imgbtn[IDX_IMG_BTN_PLAY_EN].isEnabled()) {
				onClickPlay(IDX_IMG_BTN_PLAY_EN);
			} else if (v == _imgbtn[IDX_IMG_BTN_PLAY_JP] && _imgbtn[IDX_IMG_BTN_PLAY_JP].isEnabled()) {
				onClickPlay(IDX_IMG_BTN_PLAY_JP);
			} else if (v == _imgbtn[IDX_IMG_BTN_MONDAI_LIST] && _imgbtn[IDX_IMG_BTN_MONDAI_LIST].isEnabled()){
				playSoundPool(SOUND_POOL_CLICK);
				onClickMondaiList();
			} else {
			// 該当なし
			}
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//********************************************************************************
	// ライフサイクルフレームワーク
	//********************************************************************************

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 停止時処理																					<Public>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	public void onStop(){
		// Nothing is released on stop; voice players are already dropped in onPause and the
		// remaining resources in onDestroy.
		super.onStop();
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 破棄要求受付処理																				<Public>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	public void onDestroy(){
		// onPause has normally already released and nulled both voice players, so the null checks
		// here usually find nothing. Images are detached next, and the SoundPool is released last,
		// after which playSoundPool must not be called.
		super.onDestroy();
		// サウンド解放
		if (_soundVoice != null) {
			_soundVoice.releaseSound();
			_soundVoice = null;
		}
		// サウンド解放
		if (_soundVoiceAuto != null) {
			_soundVoiceAuto.releaseSound();
			_soundVoiceAuto = null;
		}
		// イメージ解放
		releaseImage();
		// 効果音解放
		if (_soundPool != null) _soundPool.release();
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 再開時処理																					<Public>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	public void onResume(){
		super.onResume();
		// Runs on every resume, including the first one right after onCreate and each return from
		// help or setting.
		Comm.resetRandom();
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 中断要求受付処理																				<Public>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	public void onPause(){
		// Voice stops whenever another screen covers this one. Nothing recreates the players on
		// resume, so the automatic voice plays only from the first focus pass and manual playback
		// needs a button press.
		super.onPause();
		// サウンド解放
		if (_soundVoice != null) {
			_soundVoice.releaseSound();
			_soundVoice = null;
		}
		// サウンド解放
		if (_soundVoiceAuto != null) {
			_soundVoiceAuto.releaseSound();
			_soundVoiceAuto = null;
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// Animation開始時処理																				<Public>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	public void onAnimationStart(Animation animation){
	}
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// Animation終了時処理																				<Public>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	public void onAnimationEnd(Animation animation){
		try {
			// Only the bookmark fade has an end action: it sets the popup image to GONE. If it
			// stayed VISIBLE, the image would reappear at full opacity once the animation stopped
			// applying.
			if (animation == _alpha[ALPHA_ID_NIGATE]) {
				_img[IDX_IMG_MSG_NIGATE].setVisibility(View.GONE);
			}
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// Animation反復再生時処理																			<Public>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	public void onAnimationRepeat(Animation animation){
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// アクティビティの結果受信処理																		<Public>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){

		// Results other than RESULT_OK take no branch, so the button disabled before navigating is
		// re-enabled only through one of the cases below.
		if (resultCode == RESULT_OK) {
			switch(requestCode){
				case REQUEST_CODE_HELP:	// ヘルプメニュー
					try {
						// Undoes the disable done in onClickInfo, then replaces _mainData with
						// whatever Comm.setContentsStatusData returns for the current data.
						_imgbtn[IDX_IMG_BTN_INFO].setEnabled(true);
						// コンテンツ状態データの設定
						_mainData = Comm.setContentsStatusData(getApplicationContext(), _mainData);
					} catch(Exception e) {
					} finally {
					}
					break;
				case REQUEST_CODE_SETTING:	// セッティングメニュー
					try {
						// Main data is refreshed first. A RET_MODE of 0 then opens the title
						// screen and closes this one; any other value, including the default -1
						// when the extra is absent, keeps this screen and re-enables the home
						// button disabled in onClickHome.
						setMainData();
						int mode = data.getIntExtra("RET_MODE", -1);
						if (mode == 0) {
							prevPageTitle();
							finish();
						} else {
							// ホームボタン復帰
							_imgbtn[IDX_IMG_BTN_HOME].setEnabled(true);
						}
					} catch(Exception e) {
					} finally {
					}
					break;
				default:
					break;
			}
		} else {
			// キャンセル時
		}
	}

	//********************************************************************************
	// イベント処理
	//********************************************************************************

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// クリックイベント																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void onClickHome(){
		// Voice stops before the button is disabled and the setting screen opens; home stays
		// disabled until onActivityResult sees RESULT_OK from REQUEST_CODE_SETTING.
		try {
			// サウンド停止
			stopSoundVoice();
			// 設定ボタン無効化
			_imgbtn[IDX_IMG_BTN_HOME].setEnabled(false);
			// サウンド再生
			playSoundPool(SOUND_POOL_CLICK);
			// 設定画面へ
			nextPageSetting();
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// クリックイベント																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void onClickInfo(){
		try {
			// サウンド停止
			stopSoundVoice();
			// ヘルプボタン無効化
			_imgbtn[IDX_IMG_BTN_INFO].setEnabled(false);
			// サウンド再生
			playSoundPool(SOUND_POOL_CLICK);
			// ヘルプ画面へ
			nextPageHelp();
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// クリックイベント																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void onClickNigate(){
		// The helper is created outside the try so the finally block can close it on every path.
		// The toggle treats 1 as on and any other value as off, so a stored value other than 0 or
		// 1 becomes 1. The button is disabled until the database update returns, so a second tap
		// cannot start another write at the same time.
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
		try {
			// 間違えた問題に栞ボタン無効化
			_imgbtn[IDX_IMG_BTN_NIGATE].setEnabled(false);
			// サウンド再生
			playSoundPool(SOUND_POOL_CLICK);
	
			if (_switchNigate == 1) {
				// 間違えた問題に栞を挟むOFF
				switchNigate(0, true);
				_dataQuestion.setNigateStatus(0);
			} else {
				// 間違えた問題に栞を挟むON
				switchNigate(1, true);
				_dataQuestion.setNigateStatus(1);
			}
			// データベース更新
			openHelper.updateQuestionStatus(_dataQuestion);
			_imgbtn[IDX_IMG_BTN_NIGATE].setEnabled(true);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
			openHelper.close();
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// クリックイベント																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void onClickYaku(){
		// Disable and re-enable happen in the same call on the UI thread; the redraw happens
		// through setStatus in between.
		try {
			// 訳ボタン無効化
			_imgbtn[IDX_IMG_BTN_YAKU].setEnabled(false);
			// サウンド再生
			playSoundPool(SOUND_POOL_CLICK);
	
			// ステータスセット
			setStatus(STAT_YAKU);
			_imgbtn[IDX_IMG_BTN_YAKU].setEnabled(true);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// クリックイベント																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void onClickKaisetu(){
		// Same pattern as onClickYaku, with STAT_KAISETU, which also hides the Japanese play
		// button in switchKaisetuLayout.
		try {
			// 解説ボタン無効化
			_imgbtn[IDX_IMG_BTN_KAISETU].setEnabled(false);
			// サウンド再生
			playSoundPool(SOUND_POOL_CLICK);
	
			// ステータスセット
			setStatus(STAT_KAISETU);
			_imgbtn[IDX_IMG_BTN_KAISETU].setEnabled(true);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// クリックイベント																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void onClickPlay(int idxBtn){
		// The button index doubles as the voice selector: playSoundVoice appends a suffix to the
		// file name only for IDX_IMG_BTN_PLAY_JP.
		try {
			// 再生ボタン無効化
			_imgbtn[idxBtn].setEnabled(false);
			// サウンド再生
			playSoundPool(SOUND_POOL_CLICK);
			// 全音読みする
			playSoundVoice(idxBtn);
			_imgbtn[idxBtn].setEnabled(true);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// クリックイベント																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void onClickMondaiList(){
		// The list screen is started first and then this activity finishes, so it does not stay on
		// the back stack behind the list.
		try {
			// 問題リストボタン無効化
			_imgbtn[IDX_IMG_BTN_MONDAI_LIST].setEnabled(false);
			// 問題リスト選択画面へ
			nextPageMondairist();
			finish();
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//********************************************************************************
	// ビジネスロジック
	//********************************************************************************

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 問題データ取得																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void getQuestionData(int globalNo){
		// Runs before the layout exists; on an exception _dataQuestion keeps its earlier value,
		// which is null on first creation, and the helper is closed in either case.
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
		try {
			_dataQuestion = openHelper.getQuestionData(globalNo);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
			openHelper.close();
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// サウンド再生																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void playSoundVoice(int btnIdx){
		// With sound off this returns before stopping anything, so a clip already playing keeps
		// playing. Otherwise any current clip is released first, so at most one voice object
		// exists at a time.
		try {
			if (Comm.getSoundOff(getApplicationContext()) == true) {
				// サウンドをオフにしている場合終了
				return;
			} else {
				// 既存のサウンドを停止する
				stopSoundVoice();
				int resID = -1;
				// 音声のファイル名
				String fname = "v" + (_dataQuestion.getGlobalNo() + 1);
				if (btnIdx == IDX_IMG_BTN_PLAY_JP){
					fname += "j";
				}
				// ファイル名からそのIDを取得
				resID = this.getResources().getIdentifier(fname, "raw", this.getPackageName());
				// サウンド再生バッファ確保
				_soundVoice = new SoundVoice(getApplicationContext(), resID, _mainData);
				// The error dialog is non-blocking, so playSound is still called on the same
				// object right after it is shown.
				if (_soundVoice.isError() == true) {
					showErrMessage();
				}
				// サウンド再生
				_soundVoice.playSound();
			}
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// サウンド再生																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void playSoundVoiceAuto(){
		// Same gate and release steps as playSoundVoice, but SoundVoiceAuto is given the raw
		// global number, without the plus-one file naming used for the button voices.
		try {
			if (Comm.getSoundOff(getApplicationContext()) == true) {
				// サウンドをオフにしている場合終了
				return;
			} else {
				// 既存のサウンドを停止する
				stopSoundVoice();
				// サウンド再生バッファ確保
				_soundVoiceAuto = new SoundVoiceAuto(getApplicationContext(), _dataQuestion.getGlobalNo(), _mainData);
				if (_soundVoiceAuto.isError() == true) {
					showErrMessage();
				}
				// サウンド再生
				_soundVoiceAuto.playSound();
			}
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// サウンド停止																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void stopSoundVoice(){
		// Both references are nulled after release, so calling this again, or calling onPause or
		// onDestroy afterwards, does not release the same player twice.
		try {
			if (_soundVoice != null) {
				// 既存のサウンド開放
				_soundVoice.releaseSound();
				_soundVoice = null;
			}
	
			if (_soundVoiceAuto != null) {
				// 既存のサウンド開放
				_soundVoiceAuto.releaseSound();
				_soundVoiceAuto = null;
			}
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// メインデータ設定																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void setMainData(){
		// Reads back the settings that ViewSetting saved, before any navigation.
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
		try {
			// The helper is closed in the finally block whether or not this call throws; any
			// exception is dropped and _mainData keeps whatever state the call left it in.
			openHelper.setSettingData(_mainData);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
			openHelper.close();
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 画面表示セット																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void setStatus(int stat){
		try {
			// The field is assigned before dispatch because switchKaisetuLayout and
			// setBackGroundKaisetuBtn read _status, not a parameter; an unknown value is still
			// stored but triggers no redraw.
			_status = stat;
			switch(stat){
				case STAT_YAKU:
					setStatusYaku();
					break;
				case STAT_KAISETU:
					setStatusKaisetu();
					break;
				default:
					break;
			}
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 画面表示セット																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void setStatusKaisetu(){
		try {
			// Both status handlers call the same layout switch; the only difference between them
			// is the _status value set just before.
			switchKaisetuLayout();
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 画面表示セット																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void setStatusYaku(){
		try {
			switchKaisetuLayout();
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 画面表示セット																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void setCompleteText(){
		try {
			// Plain HTML parsing with no image getter, unlike the kaisetu text, which goes through
			// getImageHtml.
			CharSequence sHtml = Html.fromHtml(_dataQuestion.getCompleteHTML());
			_txt[IDX_TXT_COMPLETE].setText(sHtml);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 画面表示セット																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void setHeadText(){
		try {
			String head = "";
			// _allFlg takes priority over the mode, so the category or level lookups below run
			// only when it is false.
			if (_allFlg == true) {
				head = "すべての問題";
			} else {
				// テキストセット
				switch(_modeType){
					case MODE_TYPE_KATEGORY:
						head = _dataQuestion.getCategory();
						break;
					case MODE_TYPE_STAGE:
						// A stage number of -1 shows the level alone, for example "上級"; any other
						// stage is appended after a space.
						head = TXT_HEAD_LEVEL[_mainData.getLevelNo()];
						if (_mainData.getStageNo() != -1) {
							head += (" " + TXT_HEAD_STAGE[_mainData.getStageNo()]);
						}
						break;
					default:
						break;
				}
			}
			// If a lookup above threw, the catch is reached before this line, so the label keeps
			// its earlier text.
			_txt[IDX_TXT_LABEL].setText(head);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 画面表示セット																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void switchKaisetuLayout(){
		// Button images are set first so they match _status even if the text calls below fail; the
		// complete text is written here and again by whichever text setter runs.
		try {
			// 解説ボタンのイメージ設定
			setBackGroundKaisetuBtn();
			// 完成文テキスト設定
			setCompleteText();
			if (_status == STAT_KAISETU) {
				// 日本語訳再生ボタンを隠す
				_imgbtn[IDX_IMG_BTN_PLAY_JP].setVisibility(View.INVISIBLE);
				// 解説テキストに切り替え
				setTextKaisetu();
			} else if(_status == STAT_YAKU) {
				// 日本語訳再生ボタンを表示する
				_imgbtn[IDX_IMG_BTN_PLAY_JP].setVisibility(View.VISIBLE);
				// 訳テキストに切り替え
				setTextYaku();
			} else {
				// ここは想定外
			}
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 画面表示セット																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private CharSequence getImageHtml(String txt){
		CharSequence sHtml = null;
		try {
			// Each img tag's source is looked up by name as a drawable of this package and given
			// bounds equal to its intrinsic size, so it is drawn unscaled inside the text. If a
			// name does not exist, getIdentifier returns 0 and getDrawable throws
			// Resources.NotFoundException; that escapes fromHtml into the catch here, and null is
			// returned instead of any text.
			sHtml = Html.fromHtml(txt,  new Html.ImageGetter() {
				@Override
				public Drawable getDrawable(String source) {
				    int id;
				    id = getResources().getIdentifier(source, "drawable", getPackageName());
				    Drawable d = getResources().getDrawable(id);
				    int w = d.getIntrinsicWidth();
				    int h = d.getIntrinsicHeight();
				    d.setBounds(0, 0, w, h);
				    return d;
    				}
				}, null);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
		return sHtml;
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 画面表示セット																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void setTextKaisetu(){
		try {
			CharSequence sHtml = Html.fromHtml(_dataQuestion.getCompleteHTML());
			_txt[IDX_TXT_COMPLETE].setText(sHtml);
			// Only one of the yaku and kaisetu views is visible at a time; GONE removes the hidden
			// one from the layout, so the visible one takes its place.
			_txt[IDX_TXT_YAKU].setVisibility(View.GONE);
			_txt[IDX_TXT_KAISETU].setVisibility(View.VISIBLE);
			// Kaisetu HTML may embed images by drawable name, which is why it goes through
			// getImageHtml rather than plain fromHtml.
			sHtml = getImageHtml(_dataQuestion.getKaisetuHTML());
			_txt[IDX_TXT_KAISETU].setText(sHtml);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 画面表示セット																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void setTextYaku(){
		try {
			CharSequence sHtml = Html.fromHtml(_dataQuestion.getCompleteHTML());
			_txt[IDX_TXT_COMPLETE].setText(sHtml);
			// The mirror of setTextKaisetu: hides kaisetu, shows yaku, and parses the yaku HTML
			// without an image getter.
			_txt[IDX_TXT_KAISETU].setVisibility(View.GONE);
			_txt[IDX_TXT_YAKU].setVisibility(View.VISIBLE);
			sHtml = Html.fromHtml(_dataQuestion.getYakuHTML());
			_txt[IDX_TXT_YAKU].setText(sHtml);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 画面表示セット																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void setBackGroundKaisetuBtn(){
		try {
			// Both buttons are cleared first and then given one of two resource pairs: index 1 of
			// the BACK and FORE arrays for the button matching _status, and index 0 for the other.
			// For STAT_YAKU the yaku button gets ue_on and nihongo_on, while kaisetu gets the
			// layout-based pair.
			_imgbtn[IDX_IMG_BTN_YAKU].setBackgroundDrawable(null);
			_imgbtn[IDX_IMG_BTN_YAKU].setImageDrawable(null);
			_imgbtn[IDX_IMG_BTN_KAISETU].setBackgroundDrawable(null);
			_imgbtn[IDX_IMG_BTN_KAISETU].setImageDrawable(null);
			switch(_status){
				case STAT_YAKU:
					_imgbtn[IDX_IMG_BTN_YAKU].setBackgroundResource(BACK_IMG_NIHONGO[1]);
					_imgbtn[IDX_IMG_BTN_YAKU].setImageResource(FORE_IMG_NIHONGO[1]);
					_imgbtn[IDX_IMG_BTN_KAISETU].setBackgroundResource(BACK_IMG_KAISETU[0]);
					_imgbtn[IDX_IMG_BTN_KAISETU].setImageResource(FORE_IMG_KAISETU[0]);
					break;
				case STAT_KAISETU:
					_imgbtn[IDX_IMG_BTN_YAKU].setBackgroundResource(BACK_IMG_NIHONGO[0]);
					_imgbtn[IDX_IMG_BTN_YAKU].setImageResource(FORE_IMG_NIHONGO[0]);
					_imgbtn[IDX_IMG_BTN_KAISETU].setBackgroundResource(BACK_IMG_KAISETU[1]);
					_imgbtn[IDX_IMG_BTN_KAISETU].setImageResource(FORE_IMG_KAISETU[1]);
					break;
				default:
					break;
			}
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//********************************************************************************
	// 画面フレームワーク
	//********************************************************************************

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// ディスプレイ座標取得																			<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void getDisplayInfo(){
		try {
			// _scale is later indexed by the scaleBase argument of setMatrixViewFromScreen;
			// _displaySize is only stored here.
			_scale = Comm.getScaleElasticity(this);
			_displaySize = Comm.getDisplaySize(this);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// サウンド関連初期化処理																			<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void initSoundPool(){
		try {
			// The stream limit equals the number of effects, and the source quality argument is 0.
			// Each load call returns an id that playSoundPool later passes to play.
			_soundPool = new SoundPool(SOUND_POOL_LIST_COUNT, AudioManager.STREAM_MUSIC, 0);
			_listSoundPool = new int[SOUND_POOL_LIST_COUNT];

			for(int i = 0; i < _listSoundPool.length; i ++) {
				// A -1 entry would be skipped and its slot left at 0; neither shown entry is -1,
				// so both effects are loaded.
				if (SOUND_POOL_ID[i] != -1) {
					_listSoundPool[i] = _soundPool.load(this, SOUND_POOL_ID[i], 1);
				}
			}
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// アルファコントロールの初期化																		<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void initAlpha(){
		try {
			// The two null placeholders fix the array length at 2, matching the rows of
			// ALPHA_SPEED and ALPHA_FROM_TO; the loop then replaces each one, and onAnimationEnd
			// tells them apart by reference.
			_alpha = new AlphaAnimation[] {
				null,	// ALPHA_ID_NIGATE
				null	// ALPHA_ID_HINT
	 		};
			for (int i = 0; i < _alpha.length; i ++) {
				float from = ALPHA_FROM_TO[i][ALPHA_FROM];
				float to = ALPHA_FROM_TO[i][ALPHA_TO];
				_alpha[i] = new AlphaAnimation(from, to);
				_alpha[i].setDuration(ALPHA_SPEED[i]);
				// Every animation reports back to this activity; without it the bookmark popup
				// would never be hidden after fading.
				_alpha[i].setAnimationListener(this);
			}
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// イメージコントロールの初期化																		<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void initImage(){
		try {
			_img = new ImageView[COUNT_IMG];
			for(int i = 0; i < _img.length; i ++) {
				// イメージコントロールを取得
				_img[i] = (ImageView)findViewById(RESID_IMG[i]);

				// Only the background image is fitted, with scaleBase 1 (fit to height); the other
				// two images have no drawable entry in DRAWABLE_IMG and keep whatever their layout
				// defines.
				if(i == IDX_IMG_GAME_BACK) {
					// Viewに対してMatrixを適用する。
					setMatrixView(i, 1);
				} else {
				}
			}
			// 画像を非表示
			_img[IDX_IMG_QUESTION_NO].setVisibility(View.INVISIBLE);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// テキストコントロールの初期化																		<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void initText(){
		try {
			_txt = new TextView[COUNT_TXT];
			for(int i = 0; i < _txt.length; i ++) {
				// テキストコントロールを取得
				_txt[i] = (TextView)findViewById(RESID_TXT[i]);
			}
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// ボタンの初期化																			<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void initButton(){
		try {
			_imgbtn = new ImageButton[COUNT_IMG_BTN];
			for(int i = 0; i < _imgbtn.length; i ++) {
				// イメージボタンを取得
				_imgbtn[i] = (ImageButton)findViewById(RESID_IMG_BTN[i]);
				// The question list button's image is replaced before its listener is set; the
				// other buttons keep the images from their layout until setBackGroundKaisetuBtn or
				// switchNigate changes them.
				if (i == IDX_IMG_BTN_MONDAI_LIST) {
					_imgbtn[i].setImageDrawable(null);
					_imgbtn[i].setImageResource(R.layout.src_btn_mondailiste);
				} else {
				}
				// クリックイベントのリスナを登録
				_imgbtn[i].setOnClickListener(this);
			}
			// 間違えた問題に栞を挟むボタンの状態を設定
			switchNigate(_dataQuestion.getNigateStatus(), false);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// レイアウトの初期化																			<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void initLayout(){
		try {
			// Both layouts share the touch listener, whose onTouch always returns false, so
			// touches are never consumed and continue to the views' normal handling.
			_layout = new LinearLayout[COUNT_IMG_LAYOUT];
			for(int i = 0; i < _layout.length; i ++) {
				// レイアウトを取得
				_layout[i] = (LinearLayout)findViewById(RESID_LAYOUT[i]);

				// タッチイベントのリスナを登録
				_layout[i].setOnTouchListener(this);
			}
			_layout[IDX_LAYOUT_KAISETU].setVisibility(View.VISIBLE);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// イメージマトリックス設定																			<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void setMatrixView(int idx, int scaleBase){
		try {
			// Drawableをリソースから取得する。
			Resources res = this.getResources();
			// The view's size is divided by the drawable's intrinsic size on each axis, and
			// scaleBase 1 picks the vertical ratio. For example, a 480x800 view with a 320x400
			// image gives scale_x 1.5 and scale_y 2.0; with scale 2.0, px = (480 - 640) / 2 = -80
			// and py = 0, so the image fills the height and is centered with 80 pixels cut off on
			// each side.
			Drawable drawable = res.getDrawable(DRAWABLE_IMG[idx]);

	
			// 各サイズを取得する。
			float viewWidth =_img[idx].getWidth();
			float viewHeight =_img[idx].getHeight();
	
	
			// マトリクスを初期化して、拡大縮小を計算する。
			Matrix matrix = new Matrix();

			float image_w =drawable.getIntrinsicWidth();
			float image_h =drawable.getIntrinsicHeight();

			// イメージの横サイズの表示枠対比を計算
			float scale_x = viewWidth /image_w;
			// イメージの縦サイズの表示枠対比を計算
			float scale_y = viewHeight /image_h;
			
			float scale = scale_x;
			if (scaleBase == 1) {
				// イメージの縦サイズを優先して拡大
				scale = scale_y;
			} else {
				// イメージの横サイズを優先して拡大
			}
			
			// 必要な移動分を求めて、中央に配置する。
			float px = (viewWidth - image_w * scale) / 2;
			float py = (viewHeight - image_h * scale) / 2;
	
			// マトリクスを拡大、移動させる。
			matrix.postScale(scale, scale, 0, 0);
			// Scaling is applied about the origin and the translation afterwards, so px and py are
			// in scaled pixels; the matrix takes effect only when the ImageView's scale type is
			// MATRIX.
			matrix.postTranslate(px, py);
	
			// Viewに適用する。
			_img[idx].setImageMatrix(matrix);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}

	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// イメージマトリックス設定																			<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void setMatrixViewFromScreen(int idx, int scaleBase){
		// Same centering as setMatrixView, but the scale comes from the precomputed _scale array
		// indexed by scaleBase instead of the view-to-image ratio. For example, scale 1.5 with a
		// 480-wide view and a 200-wide image gives px = (480 - 300) / 2 = 90.
		try {

			// Drawableをリソースから取得する。
			Resources res = this.getResources();
			Drawable drawable = res.getDrawable(DRAWABLE_IMG[idx]);
	
			// 各サイズを取得する。
			float viewWidth =_img[idx].getWidth();
			float viewHeight =_img[idx].getHeight();
	

			float image_w =drawable.getIntrinsicWidth();
			float image_h =drawable.getIntrinsicHeight();

			// 必要な移動分を求めて、中央に配置する。
			float px = (viewWidth - _scale[scaleBase] * image_w) / 2;
			float py = (viewHeight - _scale[scaleBase] * image_h) / 2;

	
			// マトリクスを初期化して、拡大縮小を計算する。
			Matrix matrix = new Matrix();
	
			// マトリクスを拡大、移動させる。
			matrix.postScale(_scale[scaleBase], _scale[scaleBase], 0, 0);
			matrix.postTranslate(px, py);
	
			// Viewに適用する。
			_img[idx].setImageMatrix(matrix);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}

	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 間違えた問題に栞の状態切り替え																<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void switchNigate(int stat, boolean showPopup){
		try {
			// The value is stored first because it then indexes both two-entry drawable arrays;
			// the button background and popup image change together, so they always show the same
			// state.
			_switchNigate = stat;
			// 間違えた問題に栞を挟むボタンの内容変更
			_imgbtn[IDX_IMG_BTN_NIGATE].setBackgroundDrawable(null);
			_imgbtn[IDX_IMG_BTN_NIGATE].setBackgroundResource(DRAWABLE_IMG_NIGATE[_switchNigate]);
			// ポップアップ画像の内容変更
			_img[IDX_IMG_MSG_NIGATE].setImageDrawable(null);
			_img[IDX_IMG_MSG_NIGATE].setImageResource(DRAWABLE_IMG_NIGATE_POPUP[_switchNigate]);
			if (showPopup == true) {
				// ポップアップ画像を一瞬表示させる
				showNigatePopUp();
			} else {
			}
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 間違えた問題に栞ポップアップ表示																<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void showNigatePopUp(){
		try {
			// 間違えた問題に栞ポップアップイメージ表示
			_img[IDX_IMG_MSG_NIGATE].setVisibility(View.VISIBLE);
			// 間違えた問題に栞ポップアップイメージ再生開始
			_img[IDX_IMG_MSG_NIGATE].startAnimation(_alpha[ALPHA_ID_NIGATE]);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// サウンド再生																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void playSoundPool(int mode){
		try {
			// Two gates must both allow playback: the global sound-off setting from Comm, then a
			// per-type setting, getSoundButton for the button effect and getSoundEffect for any
			// other effect.
			if (Comm.getSoundOff(getApplicationContext()) == true) {
				// サウンドをオフにしている場合終了
			} else {
				int id = _listSoundPool[mode];
				boolean isPlay = false;
				if (SOUND_POOL_ID[mode] == R.raw.button) {
					if (_mainData.getSoundButton() != 0) {
						isPlay = true;
					} else {
					}
				} else {
					if (_mainData.getSoundEffect() != 0) {
						isPlay = true;
					} else {
					}
				}
				if (isPlay == true) {
					float vol = _mainData.getConvertedVolume();
					// Left and right volume both use the converted volume from _mainData, with
					// priority 1, loop 0 (play once) and rate 1.0; an id of 0 from a failed load
					// would play nothing.
					_soundPool.play(id, vol, vol, 1, 0, 1.0f);
				} else {
				}
			}
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//********************************************************************************
	// 画面遷移フレームワーク
	//********************************************************************************

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 画面遷移																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void prevPageTitle(){
		try {
			// Passes the current main data with ANIME_ON false; the caller finishes this activity
			// right after, and the slide animations run in the opposite direction from
			// nextPageHelp.
			Intent it = new Intent(getApplicationContext(), ViewTitle.class);
			// 参照変数を格納
			it.putExtra("MainData", _mainData);
			// 教師データのアニメをオフにする
			it.putExtra("ANIME_ON", false);
			it.setAction("android.intent.action.VIEW");
			// インテントの発行
			startActivity(it);
			overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 画面遷移																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void nextPageHelp(){
		try {
			// Started for a result so onActivityResult can re-enable the info button disabled in
			// onClickInfo and reload the content status.
			Intent it = new Intent(getApplicationContext(), ViewHelp.class);
			// 参照変数を格納
			it.putExtra("MainData", _mainData);
			it.setAction("android.intent.action.VIEW");
			// インテントの発行
			startActivityForResult(it, REQUEST_CODE_HELP);
			overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 画面遷移																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void nextPageSetting(){
		try {
			// CAN_CLEAR is sent as false; the RET_MODE extra of the result decides in
			// onActivityResult whether this screen closes.
			Intent it = new Intent(getApplicationContext(), ViewSetting.class);
			// 参照変数を格納
			it.putExtra("MainData", _mainData);
			// クリアボタンを無効化
			it.putExtra("CAN_CLEAR", false);
			it.setAction("android.intent.action.VIEW");
			// インテントの発行
			startActivityForResult(it, REQUEST_CODE_SETTING);
			overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// 画面遷移																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void nextPageMondairist(){
		try {
			Intent it = new Intent(getApplicationContext(), ViewMondaiList.class);
			// 問題リスト一覧へ行く
			if (_mainData.getStatusOsarai() == MODE_TYPE_KATEGORY) {
				if (_allFlg == true) {
					it.putExtra("KATEGORY_ID", -1);
					it.putExtra("KATEGORY", "");
					it.putExtra("KATEGORY_SUB", "");
				} else {
					// 遷移先の問題リストにカテゴリをセット
					it.putExtra("KATEGORY_ID", _dataQuestion.getCategoryId());
					it.putExtra("KATEGORY", _dataQuestion.getCategory());
					it.putExtra("KATEGORY_SUB", _dataQuestion.getCategoryEx());
				}
			} else {
			}
			// 参照を格納
			it.putExtra("MainData", _mainData);
			// These extras are the values read in onCreate, passed on unchanged.
			it.putExtra("POSITION_OSARAI", _position_osarai);
			it.putExtra("TOP_OSARAI", _itemTop_osarai);
			it.putExtra("MODE_CONDITIONS", _modeConditions);
			it.putExtra("POSITION_MONDAI", _position_mondai);
			it.putExtra("TOP_MONDAI", _itemTop_mondai);
			it.putExtra("ALL_FLG", _allFlg);
			it.setAction("android.intent.action.VIEW");
			// インテントの発行
			startActivity(it);
			overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//********************************************************************************
	// 破棄フレームワーク
	//********************************************************************************

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// イメージの開放																					<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void releaseImage(){
		try {
			// The null checks cover the case where this activity is destroyed before its first
			// focus pass, when the view arrays were never created.
			if(_img != null){
				// ゲーム画面背景
				for(int i = 0; i < _img.length; i ++) {
					if (_img[i] != null) {
						_img[i].setImageDrawable(null);
						_img[i].setBackgroundDrawable(null);
					}else{
						// do nothing
					}
				}
			}else{
				// do nothing
			}
	
			if(_imgbtn != null){
				// トップメニュー
				for(int i = 0; i < _imgbtn.length; i ++) {
					if (_imgbtn[i] != null) {_imgbtn[i].setBackgroundDrawable(null);	}else{}
					if (_imgbtn[i] != null) {_imgbtn[i].setImageDrawable(null);			}else{}
				}
			}else{
				// do nothing
			}
	
			// Unlike the two loops above, this one does not check the array itself; if _layout is
			// null the exception is caught and the method simply ends.
			for(int i = 0; i < _layout.length; i ++) {
				if(_layout[i] != null){
					if (_layout[i] != null) {_layout[i].setBackgroundDrawable(null);	}else{}
				}else{
					// do nothing
				}
			}
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// エラーメッセージ表示																				<Private>
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void showErrMessage(){
		try {
			// The dialog cannot be cancelled, so its only exit is OK, which finishes the activity.
			// show does not block, so the caller goes on to call playSound after this returns.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setTitle("エラー");
			alertDialogBuilder.setMessage("メモリが不足しています。他のアプリを "
										+ "「設定＞アプリケーション管理」 から終了するか、"
										+ "「タスクマネージャ」から終了して、本アプリを再起動してください。");
			alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			alertDialogBuilder.setCancelable(false);
			// アラート表示
			alertDialogBuilder.show();
		} catch(Exception e) {
		// アクティビティオブジェクト初期化失敗時
		} finally {
		}
	}

}
