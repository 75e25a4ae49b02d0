/*
 * Runs one quiz screen: it shows a question with four choices, grades the tapped choice, then
 * slides to a translation or explanation page before moving on to the next question or to the
 * result screen. One integer, _status, tracks the screen state: 0 question, 1 correct, 2 wrong, 3
 * translation, 4 explanation, 5 finished. setStatus sets it, and each state handler both updates
 * widgets and writes progress through OpenHelper, so a resumed launch can rebuild the same state.
 * Widgets are first bound on the first window focus, after layout, because the slide distances and
 * the background scaling need measured view sizes. Click, touch and animation-end callbacks all
 * land in this one class and move the screen between states, while pause and destroy release the
 * voice players, images and sound pool.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The activity is its own listener for animation ends, clicks and touches, so each callback
 * compares the incoming object with the stored widget and animation arrays to find out what fired.
 */
public class ViewQuestion extends Activity implements Animation.AnimationListener, View.OnClickListener, View.OnTouchListener {

	/*
	 * ------------------------------------
	 *  定数
	 * ------------------------------------
	 */
	/** ヘルプ */
	private static final int REQUEST_CODE_HELP = 0;
	/** 設定 */
	private static final int REQUEST_CODE_SETTING = 1;
	/** ヘッダーテキスト */
	private static final String[] TXT_HEAD_LEVEL = {"初級", "中級", "上級"};
	/**
	 * Indexed by the 0-based stage number from MainParam; together with TXT_HEAD_LEVEL it forms
	 * the header, e.g. level 1 and stage 2 give "中級 STAGE3".
	 */
	private static final String[] TXT_HEAD_STAGE = {
		"STAGE1", "STAGE2", "STAGE3", "STAGE4", "STAGE5",
		"STAGE6", "STAGE7", "STAGE8", "STAGE9", "STAGE10"
	};
	//------------------------------------------------------
	/** レイアウト */
	private final int IDX_LAYOUT_MONDAI = 0;
	/**
	 * These layout indexes must follow the order of RESID_LAYOUT, because initLayout fills _layout
	 * by walking that array.
	 */
	private final int IDX_LAYOUT_KAISETU = 1;
	private final int IDX_LAYOUT_POPUP = 2;
	private final int IDX_LAYOUT_NEXT_KAISETU_BTN = 3;
	/**
	 * The correct and wrong overlays are made visible in onClickChoice and hidden again when the
	 * mark fade finishes.
	 */
	private final int IDX_LAYOUT_EVA_RIGHT = 4;
	private final int IDX_LAYOUT_EVA_NG = 5;
	/**
	 * Its height is set to the bottom of frame_hint while a hint is shown.
	 */
	private final int IDX_LAYOUT_HINT_SPACE = 6;
	/**
	 * Sizes _layout and has to equal the length of RESID_LAYOUT, or initLayout reads past the id
	 * array.
	 */
	private final int COUNT_IMG_LAYOUT = 7;
	
	private final int[] RESID_LAYOUT = {
		R.id.layout_mondai,
		R.id.layout_kaisetu,
		R.id.layout_popup,
		R.id.layout_next_kaisetu_btn,
		R.id.layout_question_maru,
		R.id.layout_question_batu,
		R.id.layout_hint_space
	};
	
	//------------------------------------------------------
	/** テキストボタン */
	private final int IDX_TXT_LABEL = 0;
	/**
	 * Text indexes must follow the order of RESID_TXT; COUNT_TXT sizes _txt the same way.
	 */
	private final int IDX_TXT_COMPLETE = 1;
	private final int IDX_TXT_KAISETU = 2;
	private final int IDX_TXT_YAKU = 3;
	private final int IDX_TXT_QUESTION = 4;
	private final int IDX_TXT_HINT = 5;
	private final int COUNT_TXT = 6;
	
	private final int[] RESID_TXT = {
		R.id.txt_label,
		R.id.txt_complete,
		R.id.txt_kaisetu,
		R.id.txt_yaku,
		R.id.txt_question,
		R.id.txt_hint
	};
	
	//------------------------------------------------------
	/** イメージ */
	private final int IDX_IMG_GAME_BACK = 0;
	private final int IDX_IMG_QUESTION_NO = 1;
	/**
	 * The bookmark popup image, faded out by the first alpha animation and then set to GONE.
	 */
	private final int IDX_IMG_MSG_NIGATE = 2;
	/**
	 * MARU and BATU must stay adjacent, because invisibleEvaAnime loops from IDX_IMG_MARU to
	 * IDX_IMG_BATU inclusive.
	 */
	private final int IDX_IMG_MARU = 3;
	private final int IDX_IMG_BATU = 4;
	/**
	 * The blinking prompt shown once the correct or wrong mark has faded away.
	 */
	private final int IDX_IMG_TOUCH_TO_NEXT = 5;
	private final int COUNT_IMG = 6;
	
	private final int[] RESID_IMG = {
		R.id.img_back,
		R.id.img_no_question,
		R.id.img_msg_nigate,
		R.id.img_maru,
		R.id.img_batu,
		R.id.img_touch_to_next
	};
	
	/**
	 * Only the background entry is read, by setMatrixView, to get the image's intrinsic size for
	 * scaling; -1 marks slots with no fixed drawable.
	 */
	private final int[] DRAWABLE_IMG = {
			R.drawable.gameback,				// IDX_IMG_GAME_BACK
			-1,									// IDX_IMG_QUESTION_NO
			-1,									// IDX_IMG_MSG_NIGATE
			R.drawable.seikai_maru_01,			// IDX_IMG_MARU
			R.drawable.seikai_batsu_01			// IDX_IMG_BATU
	};
	
	/**
	 * Used in the mode for questions not yet answered correctly, indexed by the remaining count
	 * minus one.
	 */
	private final int[] DRAWABLE_QUESTION_NO_REM = {
		R.drawable.rem_toi10,	// 10問
		R.drawable.rem_toi09,	// 9問
		R.drawable.rem_toi08,	// 8問
		R.drawable.rem_toi07,	// 7問
		R.drawable.rem_toi06,	// 6問
		R.drawable.rem_toi05,	// 5問
		R.drawable.rem_toi04,	// 4問
		R.drawable.rem_toi03,	// 3問
		R.drawable.rem_toi02,	// 2問
		R.drawable.rem_toi01,	// 1問
	};
	
	/**
	 * Indexed by the 1-based question number minus one, e.g. question 3 gives index 2 and
	 * rem_toi03.
	 */
	private final int[] DRAWABLE_QUESTION_NO = {
		R.drawable.rem_toi01,	// 問1
		R.drawable.rem_toi02,	// 問2
		R.drawable.rem_toi03,	// 問3
		R.drawable.rem_toi04,	// 問4
		R.drawable.rem_toi05,	// 問5
		R.drawable.rem_toi06,	// 問6
		R.drawable.rem_toi07,	// 問7
		R.drawable.rem_toi08,	// 問8
		R.drawable.rem_toi09,	// 問9
		R.drawable.rem_toi10,	// 問10
	};
	
	//------------------------------------------------------
	/** イメージボタン */
	private final int IDX_IMG_BTN_HOME = 0;
	/**
	 * Bound to img_btn_help; a tap opens the help screen with REQUEST_CODE_HELP.
	 */
	private final int IDX_IMG_BTN_INFO = 1;
	private final int IDX_IMG_BTN_NIGATE = 2;
	private final int IDX_IMG_BTN_YAKU = 3;
	private final int IDX_IMG_BTN_KAISETU = 4;
	private final int IDX_IMG_BTN_PLAY_EN = 5;
	/**
	 * The value 6 is also written literally in playSoundVoice to choose the Japanese voice, so the
	 * two have to stay equal.
	 */
	private final int IDX_IMG_BTN_PLAY_JP = 6;
	private final int IDX_IMG_BTN_NEXT_MONDAI = 7;
	private final int IDX_IMG_BTN_HINT = 8;
	/**
	 * The button shown after answering; it leads to the translation page and plays the default
	 * voice.
	 */
	private final int IDX_IMG_BTN_NEXT_KAISETU = 9;
	/**
	 * Sizes _imgbtn and must equal the length of RESID_IMG_BTN, since initButton walks both
	 * together.
	 */
	private final int COUNT_IMG_BTN = 10;
	
	private final int[] RESID_IMG_BTN = {
		R.id.img_btn_home,
		R.id.img_btn_help,
		R.id.img_btn_nigate,
		R.id.img_btn_yaku,
		R.id.img_btn_kaisetu,
		R.id.img_btn_play_en,
		R.id.img_btn_play_jp,
		R.id.img_btn_next,
		R.id.img_btn_hint,
		R.id.img_btn_next_kaisetu
	};
	
	//------------------------------------------------------
	/** ボタン */
	private final int IDX_BTN_CHOICE_1 = 0;
	private final int IDX_BTN_CHOICE_2 = 1;
	private final int IDX_BTN_CHOICE_3 = 2;
	private final int IDX_BTN_CHOICE_4 = 3;
	/**
	 * Choice button count; several loops below use the literal bounds 0..3 instead of this
	 * constant.
	 */
	private final int COUNT_BTN = 4;
	
	/**
	 * Button i here is choice index i, which onClickChoice compares with the question's 0-based
	 * answer index.
	 */
	private final int[] RESID_BTN = {
		R.id.btn_choice1,
		R.id.btn_choice2,
		R.id.btn_choice3,
		R.id.btn_choice4
	};
	
	//------------------------------------------------------
	/**  ヒントボタンリソースID */
	private final int[] DRAWABLE_IMG_HINT = {
			R.drawable.hint_off,					// オフ
			R.drawable.hint_on						//	オン
	};
	
	/**  気づきボタンリソース */
	private final int[] DRAWABLE_IMG_NIGATE = {
		R.drawable.nogate_off,		// 気づきボタンオフ
		R.drawable.nogate_on		// 気づきボタンオン
	};
	
	/**  気づきポップアップリソース */
	private final int[] DRAWABLE_IMG_NIGATE_POPUP = {
		R.drawable.bookmark_out,	// 気づきポップオフ
		R.drawable.bookmark_in		// 気づきポップオン
	};
	
	/** 日本語ボタン背景リソースID */
	private final int[] BACK_IMG_NIHONGO = {
			R.layout.backgroundsetting_btn_nihongo,	// オフ
			R.drawable.ue_on						//	オン
	};
	
	/** 日本語ボタン前景リソースID */
	private final int[] FORE_IMG_NIHONGO = {
			R.layout.src_btn_nihongo,				// オフ
			R.drawable.nihongo_on					//	オン
	};
	
	/** 解説ボタン背景リソースID */
	private final int[] BACK_IMG_KAISETU = {
			R.layout.backgroundsetting_btn_kaisetu,	// オフ
			R.drawable.ue_on						//	オン
	};
	
	/** 解説ボタン前景リソースID */
	private final int[] FORE_IMG_KAISETU = {
			R.layout.src_btn_kaisetu,				// オフ
			R.drawable.kaisetsu_on					//	オン
	};
	
	//------------------------------------------------------
	/** アルファアニメーション */
	private final int ALPHA_ID_NIGATE = 0;
	/**
	 * Row indexes shared by _alpha, ALPHA_SPEED and ALPHA_FROM_TO, so the three must keep the same
	 * row order.
	 */
	private final int ALPHA_ID_HINT = 1;
	private final int ALPHA_TIMER = 2;
	
	/**
	 * Durations in milliseconds: the bookmark popup fades over 3000, the hint fades in over 1000.
	 */
	private final int[] ALPHA_SPEED = {
		3000,		// 気づき
		1000		// ヒント
	};
	
	private final int ALPHA_FROM = 0;
	private final int ALPHA_TO = 1;
	
	/** アルファアニメーション設定	*/
	private final float[][] ALPHA_FROM_TO = {
			{1.0f, 0.0f},								// 気づき
			{0.0f, 1.0f}								// ヒント
	};
	
	//------------------------------------------------------
	/** 画面遷移アニメーション */
	private final int ANIME_ID_MONDAI_OUT = 0;
	/**
	 * These ids match the switch cases in initAnime, which picks each slide's start and end x by
	 * this index.
	 */
	private final int ANIME_ID_KAISETU_IN = 1;
	private final int ANIME_ID_MONDAI_IN = 2;
	private final int ANIME_ID_KAISETU_OUT = 3;
	private final int ANIME_COUNT = 4;
	
	/**
	 * Duration in milliseconds shared by all four page slides.
	 */
	private final int TIME_SLIDE	= 450;
	
	//------------------------------------------------------
	/** サウンドプール */
	private final int SOUND_POOL_CLICK = 0;			// ボタンクリック音
	/**
	 * Indexes into SOUND_POOL_ID and _listSoundPool; each name must sit at the same position as
	 * its raw resource.
	 */
	private final int SOUND_POOL_GOOD = 1;			// 正解音
	private final int SOUND_POOL_BAD = 2;			// 不正解音
	private final int SOUND_WRITING_MARU = 3;		// 丸つけ音（〇）
	private final int SOUND_WRITING_BATSU = 4;		// 丸つけ音（×）
	private final int SOUND_POOL_PAGE_FLIP = 5;		// ページめくり音
	/**
	 * Also passed to the SoundPool constructor as the maximum number of streams playing at once.
	 */
	private final int SOUND_POOL_LIST_COUNT = 6;
	
	/**
	 * playSoundPool compares an entry with R.raw.button to decide whether the button-sound or the
	 * effect-sound setting applies.
	 */
	private final int[] SOUND_POOL_ID = {
		R.raw.button,
		R.raw.quiz_good,
		R.raw.quiz_bad,
		R.raw.writing_maru,
		R.raw.writing_batsu,
		R.raw.page_flip,
	};
	
	
	/*
	 * ------------------------------------
	 *  実体
	 * ------------------------------------
	 */
	// サウンドプール
	private int[] _listSoundPool = null;
	/**
	 * Created in onCreate and released in onDestroy; _listSoundPool keeps the sound ids that load
	 * returned, in the same order.
	 */
	private SoundPool _soundPool = null;

	//------------------------------------------------------
	// 指定した問題の音声
	private SoundVoice _soundVoice = null; 
	
	// 問題デフォルトの音声
	private SoundVoiceAuto _soundVoiceAuto = null;
	
	//------------------------------------------------------
	// バイブレーター
	private Vibrator _vibrator =null;
	
	//------------------------------------------------------
	// ステータス
	// 0：問題表示
	// 1：正解表示
	// 2：NG表示
	private int _status = 2;
	
	//------------------------------------------------------
	/** アルファアニメーション	*/
	private AlphaAnimation[] _alpha = null;
	
	/** スライドアニメーション */
	private Animation[] _anime = null; 
	
	// 正誤判定時の丸・バツアニメーション
	private AnimationDrawable seikaiAnimation;
	
	//------------------------------------------------------
	/** ボタン	*/
	private Button[] _btn = null;
	
	//------------------------------------------------------
	/** イメージボタン	*/
	private ImageButton[] _imgbtn = null;
	
	//------------------------------------------------------
	/** レイアウト	*/
	private LinearLayout[] _layout = null;
	
	//------------------------------------------------------
	/** イメージ	*/
	private ImageView[] _img = null;
	
	//------------------------------------------------------
	/** テキスト */
	private TextView[] _txt = null;
	
	//------------------------------------------------------
	/** 気づきスイッチ */
	private int _switchNigate = 0;
	
	//------------------------------------------------------
	/**  メインデータ	*/
	private MainParam _mainData = null;
	
	/**  初回起動フラグ	*/
	private boolean _isStarted = false;
	
	/** 画面の拡大率 */
	private float[] _scale = null;
	
	/** 画面サイズ */
	private int[] _displaySize = null;
	
	/** ヒント表示中 */
	private boolean _isShowingHint = false;

	//------------------------------------------------------
	/** 問題データ */
	private EntityQuestion _dataQuestion = null;
	
	//------------------------------------------------------
	/** 更新用データ */
	private EntityUpdateStatus _updateStatus = null;
	
	/** 選択肢保存用データ */
	private EntitySaveChoiceStatus _updateSaveChoiceStatus = null;
	
	/*
	 * ------------------------------------
	 *  制御系オーバーライド
	 * ------------------------------------
	 */
	/* 生成
	 * (非 Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Only non-view setup happens here: the intent data, sounds, vibrator and saved progress.
		// Widgets are bound later in onWindowFocusChanged. An exception anywhere in this block is
		// swallowed, so any field not yet set stays null.
		super.onCreate(savedInstanceState);
		
		try {
			// タイトルバー削除
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Window features have to be requested before setContentView, which is why the content
			// view is set last. getUpdateStatus below already reads the database, before any view
			// exists.
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			setProgressBarIndeterminateVisibility(true);

			// イヤホン刺し抜き対応
			Comm.setHedsetReceiver(getApplicationContext());
			
			// MainData取得
			_mainData = (MainParam) this.getIntent().getSerializableExtra("MainData");
			
			// SoundPool作成
			initSoundPool();	
			
			// バイブレータ初期化
			_vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			
			// イメージ更新用データ取得
			getUpdateStatus();
			
			// 音声
			_soundVoice = null;
			// Voice players start empty and are created on demand by playSoundVoice and
			// playSoundVoiceAuto.
			_soundVoiceAuto = null;
			
			// ビュー設定
			setContentView(R.layout.view_question);

		}catch(Exception e) {
			
		}
	}
	



	/**
	 * 初回フォーカス取得時に画面を初期化する.
	 * 
	 * (非 Javadoc)
	 * @see android.app.Activity#onWindowFocusChanged(boolean)
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		// This runs on every focus gain and loss. _isStarted limits the setup to the first call,
		// when the layout has been measured, so getWidth and getHeight return real sizes.
		super.onWindowFocusChanged(hasFocus);		
		try {
			if(!(_isStarted)) {
				// 画面サイズ取得
				getDisplayInfo();
				
				// アニメーション初期化
				initLayout();
				// initLayout must come before initAnime, because initAnime reads the two page
				// layouts' widths from _layout.
				initAnime();
				
				// アルファアニメーション初期化
				initAlpha();
				
				// 各イメージ初期化
				initImage();
				
				// テキスト初期化
				initText();
				
				// ボタン初期化
				initButton();
				
				// ヘッダーセット
				setHeadText();
				
				// イメージ更新
				if(_mainData.getIsResumption()) {
					// 復帰処理
					int status = _updateStatus.getDispStatus();
					// For a resumed correct or wrong state: the saved choice order is restored
					// first, the question page is built, the answered state is laid over it, and
					// setAnswerSection repaints the marked choices, because the tap that would
					// normally do this is not replayed.
					if(status == 1 || status == 2) {
						_dataQuestion.setChoicefromStatus(_updateSaveChoiceStatus.getChoiceIndex());
						setStatus(0);		// Step.1 Question
						setStatus(status);	// Step.2 Resume
						setAnswerSection();
					}else {
						// For states 0, 3 and 4, the question page is built first so its text and
						// number are in place; a second call with 3 or 4 then slides to the
						// translation or explanation page, and with 0 it repeats the question
						// setup.
						setStatus(0);		// Step.1 Question
						setStatus(status);	// Step.2 Resume
					}
				}else {
					// A new session always starts on the question page of the status that
					// getUpdateStatus wrote.
					setStatus(0);
				}
				
				// Set only after every step succeeded; an exception leaves it false, so the whole
				// setup runs again on the next focus change.
				_isStarted = true;
			}
		}catch(Exception e) {
			
		}
	}
	
	//--------------------------------------------------------------------------------
	// TOUCH
	//--------------------------------------------------------------------------------
	@Override
	@SuppressWarnings("deprecation")
	public boolean onTouch(View v, MotionEvent event) {
		
		boolean ret = false;
		try {
			// The touch listener is registered on all seven layouts, but only the question page
			// reacts, and only to a finger-down while the hint is open.
			if(v == _layout[IDX_LAYOUT_MONDAI]) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// 解説ヒント表示中
					if(_isShowingHint) {
						closeHintPopUp();
						// Returning true consumes the down event, so this tap only closes the
						// hint.
						ret = true;		// タッチイベントを消費する
					}
					break;
				}
			}
		}catch(Exception e) {
			
		}
		return ret;
	}
	


	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = true;
		
		// キーUP時のBACKキーのみイベントを消費する
		if(event.getAction() == KeyEvent.ACTION_UP) {
			// Only the key-up of BACK is intercepted; the key-down and every other key go to super
			// unchanged.
			switch(event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				
				// 音声を終了させる
				stopSoundVoice();
				
				// 前画面に戻る
				prevPageTitle();
				
				// 終了
				finish();
				// Returning true without calling super keeps the default back handling away from
				// this key-up; instead the voice is stopped, the title screen is opened and this
				// screen finishes.
				return ret;
			}
		}
		ret = super.dispatchKeyEvent(event);
		return ret;
	}
	
	
	//--------------------------------------------------------------------------------
	// CLICK
	//--------------------------------------------------------------------------------
	@Override
	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		// While a hint is open, any click on a registered view only closes it, so the first tap
		// after opening a hint never answers a question or navigates.
		try {
			// ヒント表示中
			if(_isShowingHint) {
				// クリック音
				playSoundPool(SOUND_POOL_CLICK);
				// ヒントを閉じる
				closeHintPopUp();
				
			}else {
				// Each branch also checks isEnabled, because handlers disable their own button
				// while they work or until a result returns, so a click on a disabled button is
				// ignored.
				if(v == _imgbtn[IDX_IMG_BTN_HOME] && _imgbtn[IDX_IMG_BTN_HOME].isEnabled()) {
					// 設定
					onClickSetting();
					
				}else if(v == _imgbtn[IDX_IMG_BTN_INFO] && _imgbtn[IDX_IMG_BTN_INFO].isEnabled()) {
					// 情報
					onClickInfo();
					
				}else if(v == _imgbtn[IDX_IMG_BTN_NIGATE] && _imgbtn[IDX_IMG_BTN_NIGATE].isEnabled()) {
					// 気づき
					onClickNigate();
					
				}else if(v == _imgbtn[IDX_IMG_BTN_YAKU] && _imgbtn[IDX_IMG_BTN_YAKU].isEnabled()) {
					// 訳
					onClickYaku();
					
				}else if(v == _imgbtn[IDX_IMG_BTN_KAISETU] && _imgbtn[IDX_IMG_BTN_KAISETU].isEnabled()) {
					// 解説
					onClickKaisetu();
					
				}else if(v == _imgbtn[IDX_IMG_BTN_PLAY_EN] && _imgbtn[IDX_IMG_BTN_PLAY_EN].isEnabled()) {
					// 再生英
					onClickPlay(IDX_IMG_BTN_PLAY_EN);
					
				}else if(v == _imgbtn[IDX_IMG_BTN_PLAY_JP] && _imgbtn[IDX_IMG_BTN_PLAY_JP].isEnabled()) {
					// 再生日
					onClickPlay(IDX_IMG_BTN_PLAY_JP);
					
				}else if(v == _imgbtn[IDX_IMG_BTN_NEXT_MONDAI] && _imgbtn[IDX_IMG_BTN_NEXT_MONDAI].isEnabled()) {
					// 次
					onClickNext();
					
				}else if(v == _imgbtn[IDX_IMG_BTN_HINT]) {
					// ヒント
					playSoundPool(SOUND_POOL_CLICK);
					// The hint button is matched without an enabled check; setEnabledQuestion
					// turns its enabled flag on and off together with the choices.
					onClickHint();
					
				}else if(v == _btn[IDX_BTN_CHOICE_1] && _btn[IDX_BTN_CHOICE_1].isEnabled()) {
					// 選択肢1
					onClickChoice(0);
					
				}else if(v == _btn[IDX_BTN_CHOICE_2] && _btn[IDX_BTN_CHOICE_2].isEnabled()) {
					// 選択肢2
					onClickChoice(1);
					
				}else if(v == _btn[IDX_BTN_CHOICE_3] && _btn[IDX_BTN_CHOICE_3].isEnabled()) {
					// 選択肢3
					onClickChoice(2);
					
				}else if(v == _btn[IDX_BTN_CHOICE_4] && _btn[IDX_BTN_CHOICE_4].isEnabled()) {
					// 選択肢4
					onClickChoice(3);
					
				}else if(v == _imgbtn[IDX_IMG_BTN_NEXT_KAISETU] && _imgbtn[IDX_IMG_BTN_NEXT_KAISETU].isEnabled()) {
					// 次へ
					onClickNextYaku();
				}
			}
		}catch(Exception e) {
			
		}
		
	}
	/*
	 * 概要：停止
	 *
	 * @see android.app.Activity#onStop()
	 */
	@Override public void onStop() {
		super.onStop();
	}
	
	/*
	 * 概要：終了
	 * (非 Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy() {
		
		// Voices are released here as well as in onPause; because each reference is nulled after
		// release, the second release is skipped.
		super.onDestroy();
		if(_soundVoice != null) {
			_soundVoice.releaseSound();
			_soundVoice = null;
		}
		if(_soundVoiceAuto != null) {
			_soundVoiceAuto.releaseSound();
			_soundVoiceAuto = null;
		}
		// Image開放
		releaseImage();
		// 効果音解放
		if(_soundPool != null) _soundPool.release();
	}
	
	/*
	 * 概要：復帰
	 *
	 * @see android.app.Activity#onResume()
	 */
	@Override public void onResume() {
		// Runs every time the screen returns to the foreground, not only at first start.
		super.onResume();
		// Random生成値リセット
		Comm.resetRandom();
	}
	
	/*
	 * 概要：一時停止
	 *
	 * @see android.app.Activity#onPause()
	 */
	@Override public void onPause() {
		super.onPause();
		// Releasing and nulling both players stops any voice when the screen leaves the
		// foreground; playing again needs a new tap.
		if(_soundVoice != null) {
			_soundVoice.releaseSound();
			_soundVoice = null;
		}
		if(_soundVoiceAuto != null) {
			_soundVoiceAuto.releaseSound();
			_soundVoiceAuto = null;
		}
	}
	
	
	//--------------------------------------------------------------------------------
	// ANIMATION
	//--------------------------------------------------------------------------------
	@Override
	public void onAnimationStart(Animation aniObj) {
	}
	
	/**
	 * The shared end callback for the two fades in _alpha and the four slides in _anime; identity
	 * comparison picks the branch, and the hint fade-in has no branch, so its end does nothing.
	 */
	@Override
	public void onAnimationEnd(Animation aniObj) {
		
		try {
			if(aniObj == _alpha[ALPHA_ID_NIGATE]) {
				// Without fillAfter the popup would snap back to full opacity when the fade ends,
				// so it is removed from the layout instead.
				_img[IDX_IMG_MSG_NIGATE].setVisibility(View.GONE);
				
			}else if(aniObj == _anime[ANIME_ID_MONDAI_IN]) {
				// Choices become tappable only once the question page has finished sliding in, so
				// a tap cannot land in the middle of a slide.
				setEnabledQuestion(true);
				
			}else if(aniObj == _anime[ANIME_ID_MONDAI_OUT]) {
				// The page that slid out is hidden and its text emptied; setStatusQuestion fills
				// it again before it slides back in.
				_layout[IDX_LAYOUT_MONDAI].setVisibility(View.GONE);
				clearTextQuestion();
				
			}else if(aniObj == _anime[ANIME_ID_KAISETU_IN]) {
				// The translation and explanation page buttons are enabled only here, after the
				// slide, and onClickNext disables them again.
				setEnabledKaisetu(true);
				
			}else if(aniObj == _anime[ANIME_ID_KAISETU_OUT]) {
				_layout[IDX_LAYOUT_KAISETU].setVisibility(View.GONE);
				clearTextKaisetu();
				
			}
		}catch(Exception e) {
			
		}
	}

	@Override
	public void onAnimationRepeat(Animation aniObj) {
		
	}
	//--------------------------------------------------------------------------------
	// ACTIVITY RESULT
	//--------------------------------------------------------------------------------
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are acted on only when the result code is RESULT_OK; any other code skips the
        // whole block.
        if (resultCode == RESULT_OK) {
        	try {
	            switch(requestCode) {
	            case REQUEST_CODE_HELP:
	                // Re-enables the info button that onClickInfo disabled, and replaces _mainData
	                // with the object Comm returns.
	                _imgbtn[IDX_IMG_BTN_INFO].setEnabled(true);
	            	_mainData = Comm.setContentsStatusData(getApplicationContext(), _mainData);
	                break;
	                
	            case REQUEST_CODE_SETTING:
	            	// Settings may have changed hint, sound or vibration, so the saved settings are
	            	// read back from the database first.
	            	setMainData();
	            	
	            	// RET_MODE defaults to -1 when the extra is absent, which falls into the else
	            	// branch and keeps this screen open.
	            	int retMode = data.getIntExtra("RET_MODE", -1);
	                
	                // Mode 0 leaves the quiz: the title screen is opened and this screen finishes.
	                if(retMode == 0) {
	                	prevPageTitle();
	                	finish();
	                	
	                }else {
	                	// With hints switched on, the button is shown only on the question page
	                	// (status 0), because the answered and explanation states keep it hidden.
	                	if(_mainData.getHint() == 0) {
	                		_imgbtn[IDX_IMG_BTN_HINT].setVisibility(View.INVISIBLE);
	                	}else {
	                		if(_status == 0) {
	                			_imgbtn[IDX_IMG_BTN_HINT].setVisibility(View.VISIBLE);
	                		}
	                	}
	                	// Re-enables the settings button that onClickSetting disabled before
	                	// launching the settings screen.
	                	_imgbtn[IDX_IMG_BTN_HOME].setEnabled(true);
	                }
	                break;
	            }
        	}catch(Exception e) {
        		
        	}
        }
    }
	
	/*
	 * ------------------------------------
	 *  イベント処理
	 * ------------------------------------
	 */
	/**
	 * 概要：設定押下処理
	 */
	private void onClickSetting() {
		// The button stays disabled until onActivityResult re-enables it, so a double tap cannot
		// open a second settings screen.
		try {
			// 音声を終了させる
			stopSoundVoice();
			_imgbtn[IDX_IMG_BTN_HOME].setEnabled(false);
			playSoundPool(SOUND_POOL_CLICK);
			// 設定画面に遷移
			nextPageSetting();
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：情報押下処理
	 */
	private void onClickInfo() {
		// Same pattern as settings: the info button stays disabled until the help screen returns
		// RESULT_OK.
		try {
			// 音声を終了させる
			stopSoundVoice();
			_imgbtn[IDX_IMG_BTN_INFO].setEnabled(false);
			playSoundPool(SOUND_POOL_CLICK);
			// ヘルプ画面に遷移
			nextPageHelp();
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：気づき押下処理（ON/OFF）
	 */
	private void onClickNigate() {
		
		// The helper is created outside the try so the finally block can close it even if the
		// update throws.
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
		try {
			_imgbtn[IDX_IMG_BTN_NIGATE].setEnabled(false);
			playSoundPool(SOUND_POOL_CLICK);
			// _switchNigate holds the bookmark state last applied by switchNigate; 1 turns it off,
			// and any other value turns it on with the popup.
			if(_switchNigate == 1) {
				// 消す
				switchNigate(0, true);
				_dataQuestion.setNigateStatus(0);
		
			}else {
				// 表示
				switchNigate(1, true);
				_dataQuestion.setNigateStatus(1);
			}
			// 気づき保存
			openHelper.updateQuestionStatus(_dataQuestion);
			// The button is re-enabled only after the save; an exception skips this line and
			// leaves the button disabled.
			_imgbtn[IDX_IMG_BTN_NIGATE].setEnabled(true);
			
		}catch(Exception e) {
			
		}finally {
			openHelper.close();
		}
	}

	/**
	 * 概要：訳押下処理
	 */
	private void onClickYaku() {
		try {
			_imgbtn[IDX_IMG_BTN_YAKU].setEnabled(false);
			playSoundPool(SOUND_POOL_CLICK);
			// Status 3 switches the second page to the translation, with the translation button
			// drawn as selected.
			setStatus(3);
			_imgbtn[IDX_IMG_BTN_YAKU].setEnabled(true);
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：解説押下処理
	 */
	private void onClickKaisetu() {
		try {
			_imgbtn[IDX_IMG_BTN_KAISETU].setEnabled(false);
			playSoundPool(SOUND_POOL_CLICK);
			// Status 4 switches the second page to the explanation and hides the Japanese play
			// button.
			setStatus(4);
			_imgbtn[IDX_IMG_BTN_KAISETU].setEnabled(true);
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：再生押下処理
	 */
	private void onClickPlay(int idxBtn) {
		try {
			// idxBtn is both the _imgbtn index and the selector that playSoundVoice uses to pick
			// the English or the Japanese file.
			_imgbtn[idxBtn].setEnabled(false);
			playSoundPool(SOUND_POOL_CLICK);
			playSoundVoice(idxBtn);
			_imgbtn[idxBtn].setEnabled(true);
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：次押下処理
	 */
	private void onClickNext() {
		try {
			// 音声を終了させる
			stopSoundVoice();
			// The second page's buttons stay disabled until the next explanation slide finishes;
			// the saved choice status is reset so the previous marks do not carry over to the next
			// question.
			setEnabledKaisetu(false);
			playSoundPool(SOUND_POOL_CLICK);
			// 選択肢ステータス初期化
			_updateSaveChoiceStatus.initChoiceStatus();
			// 最終問題
			if(isFinalQuestion()) {
				// Status 5 saves the end of the stage and opens the result screen.
				setStatus(5);
			}else {
				setNextQuestion();
			}
		}catch(Exception e) {
			
		}
	}

	/**
	 * 概要：ヒント押下処理
	 */
	private void onClickHint() {
		try {
			showHintPopUp();
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：選択肢押下処理
	 * 
	 * @param choiceIdx 選択肢IDX(int)
	 */
	private void onClickChoice(int choiceIdx) {
		// The order matters: the choice status is recorded first, then the correct count is
		// raised, then setStatus(1 or 2) persists the question status, choice status and count
		// through updateUpdateStatus; setAnswerSection runs last to paint the choices from the
		// recorded status.
		try {
			setEnabledQuestion(false);
			// 選択したもののステータスを設定
			_updateSaveChoiceStatus.setChoiceStatus(choiceIdx, _dataQuestion.getAnswerIndex());
			
			// Both sides are 0-based: button 1 is index 0.
			if(choiceIdx == _dataQuestion.getAnswerIndex()) {
				// 正解
				_layout[IDX_LAYOUT_EVA_RIGHT].setVisibility(View.VISIBLE);
				playSoundPool(SOUND_POOL_GOOD);
				
				// 丸付け音
				playSoundPool(SOUND_WRITING_MARU);
				
				// The mark's frame animation plays while a fade waits 300 ms, then fades over 1500
				// ms, after which the blinking prompt appears.
				draw_circle();
				
				// 正解数カウントアップ
				CountUpCorrectAnswers();
				setStatus(1);

			}else {
				// 不正解
				_layout[IDX_LAYOUT_EVA_NG].setVisibility(View.VISIBLE);
				playSoundPool(SOUND_POOL_BAD);
				
				// 丸付け音
				playSoundPool(SOUND_WRITING_BATSU);
				
				draw_cross();
				
				// バイブレータ
				// 設定よりヴァイブレータON時
				if(_mainData.getVibration() == 1) {
					// Vibrates for 300 ms, only when the vibration setting is 1.
					_vibrator.vibrate(300);
				}
				setStatus(2);
			}
			setAnswerSection();
			// The next button was disabled by the previous onClickNextYaku and becomes tappable
			// again only after an answer.
			_imgbtn[IDX_IMG_BTN_NEXT_KAISETU].setEnabled(true);
			
		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：次へ押下処理
	 */
	private void onClickNextYaku() {
		try {
			// The button disables itself until the next answer; the default voice of the question
			// plays, and the screen switches to the translation page.
			_imgbtn[IDX_IMG_BTN_NEXT_KAISETU].setEnabled(false);
			playSoundPool(SOUND_POOL_CLICK);
			// 訳再生
			playSoundVoiceAuto();
			// 訳表示へ切り替え
			setStatus(3);
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：最終問題かどうか
	 * @return （最終問題：TRUE, それ以外：FALSE）ブール値
	 */
	private boolean isFinalQuestion() {
		// Any exception leaves false, so the next-question path is taken.
		boolean ret = false;
		
		try {
			// 未正解モード
			if(_mainData.getIsMiseikai()) {
				// In the not-yet-correct mode the stage ends when the database reports no target
				// left; by this time setStatus(1 or 2) has already saved the current answer.
				if(countMiseikaiTarget() == 0) {
					// これ以上未正解の問題はない
					ret = true;
				}
			}else {
				// Otherwise the 1-based question number is compared with the stage total: with 10
				// questions, number 10 ends the stage and number 9 moves on.
				if(_updateStatus.getQuestion_no() == _mainData.getCountTotalQuestion(_mainData.getLevelNo(), _mainData.getStageNo())) {
					ret = true;
				}
			}
		}catch(Exception e) {
			
		}
		return ret;
	}
	
	/**
	 * 未正解数の取得
	 * @return　int 未正解の数
	 */
	private int countMiseikaiTarget() {
		// Returns 0 when the query throws, which isFinalQuestion treats as the end of the stage in
		// the not-yet-correct mode.
		int count = 0;
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
		try {
			count = openHelper.countMiseikaiTarget(_mainData.getLevelNo(), _mainData.getStageNo());
		}catch(Exception e) {
			
		}finally {
			openHelper.close();
		}
		return count;
	}
	
	/*
	 * ------------------------------------
	 *  CONTROL
	 * ------------------------------------
	 */
	/**
	 * 概要：最新状態の取得
	 */
	private void getUpdateStatus() {
		
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
		// On resumption the saved status supplies the level, stage, mode and question; a new run
		// clears the stage's finish flags and writes a fresh status that starts at question 1.
		try {
			
			// 更新情報取得
			_updateStatus = openHelper.getSaveStatus();
			// 選択肢情報取得
			_updateSaveChoiceStatus = openHelper.getSaveChoiceStatus();
			
			// 復帰＝セーブ・ロードデータ上書き
			if(_mainData.getIsResumption()) {
				// 前回の続きから
				setResumptionData();
				
			// 新規＝初回
			}else {
				// 完了フラグクリア
				openHelper.clearFinishFlg(_mainData.getLevelNo(), _mainData.getStageNo());
				// 最初の問題
				setInitialUpdateStatus();
			}
			
		}catch(Exception e) {
			
		}finally {
			openHelper.close();
		}
	}
	
	//--------------------------------------------------------------------------------
	// QUESTION NEXT
	//--------------------------------------------------------------------------------
	/**
	 * 概要：次の問題セット
	 */
	private void setNextQuestion() {
		// The number is raised before the fetch, but getQuestionData receives only the level,
		// stage and mode flag, so OpenHelper decides which question comes next; setStatus(0) then
		// stores its global number.
		try {
			// 問題番号加算
			_updateStatus.setQuestion_no(_updateStatus.getQuestion_no() + 1);
			// 問題番号に対応した問題取得
			getDataQuestion();
			// 表示
			setStatus(0);
		}catch(Exception e) {
			
		}
	}
	
	//--------------------------------------------------------------------------------
	// VOICE
	//--------------------------------------------------------------------------------
	/**
	 * 概要：問題デフォルトの音声再生
	 */
	private void playSoundVoiceAuto() {
		// Skipped entirely when Comm reports sound off; otherwise the current players are released
		// first, so only one voice plays at a time.
		try {
			// サイレントモードでない時のみ再生実行
			if(!Comm.getSoundOff(getApplicationContext())) {
				// インスタンスを破棄
				stopSoundVoice();

				_soundVoiceAuto = new SoundVoiceAuto(getApplicationContext(), _dataQuestion.getGlobalNo(), _mainData);
				// An error opens a dialog whose OK finishes the screen; playSound is still called
				// afterwards.
				if(_soundVoiceAuto.isError()) {
					// エラーメッセージ表示
					showErrMessage();
				}
				_soundVoiceAuto.playSound();
			}
		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：音声再生
	 * @param btnIdx 実行ボタンのインデックス
	 */
	private void playSoundVoice(int btnIdx) {

		try {
			// サイレントモードでない時のみ再生実行
			if(!Comm.getSoundOff(getApplicationContext())) {
				// インスタンスを破棄
				stopSoundVoice();
				
				// 拡張子なし
				String resName = "v" + (_dataQuestion.getGlobalNo() + 1);
				
				// 日本語
				if(btnIdx ==  6) {
					// The raw resource name is "v" plus the 1-based global number, with "j" added
					// for the Japanese button (index 6): global number 4 gives "v5" for English
					// and "v5j" for Japanese.
					resName += "j";
				}
				// 拡張子なしのファイルIDを取得
				int voiceId = getResources().getIdentifier(resName, "raw", getPackageName());
				
				// getIdentifier returns 0 when no raw resource has that name, and that 0 is passed
				// to SoundVoice as is.
				_soundVoice = new SoundVoice(getApplicationContext(), voiceId, _mainData);
				if(_soundVoice.isError()) {
					// エラーメッセージ表示
					showErrMessage();
				}
				_soundVoice.playSound();
			}
		}catch(Exception e) {

		}
	}
	
	/**
	 * 概要：音声再生解放
	 */
	private void stopSoundVoice() {
		// Both players are released if present and then nulled, so the call does nothing when no
		// voice exists and later releases in onPause or onDestroy are skipped.
		try {
			if(_soundVoice != null) {
				_soundVoice.releaseSound();
				_soundVoice = null;
			}
			if(_soundVoiceAuto != null) {
				_soundVoiceAuto.releaseSound();
				_soundVoiceAuto = null;
			}
		}catch(Exception e) {
			
		}
	}	
	
	/*
	 * ------------------------------------
	 *  DB更新、DB値取得
	 * ------------------------------------
	 */
	/**
	 * 概要：メインデータ更新
	 */
	private void setMainData() {
		// Passes the current _mainData to OpenHelper.setSettingData; onActivityResult calls this
		// before reading the hint flag.
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
		try {
			// メインDB更新
			openHelper.setSettingData(_mainData);
		}catch(Exception e) {
			
		}finally {
			openHelper.close();
		}
	}

	/**
	 * 概要：更新情報更新
	 */
	private void updateUpdateStatus() {
		// What gets written depends on _status at call time, so callers set _status through
		// setStatus first.
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
		try {
			switch(_status) {
			case 0:
			case 1:
			// States 0 to 2 persist the question entity and the choice status; the translation and
			// explanation states only change the display and write just the progress row.
			case 2:
				// 問題・選択肢ステータスを更新（訳・解説表示時は更新しない）
				openHelper.updateQuestionStatus(_dataQuestion);
				openHelper.updateSaveChoiceStatus(_updateSaveChoiceStatus);
				break;
				
			// Finishing clears the finish flags of the current level and stage.
			case 5:
				// 終了
				openHelper.clearFinishFlg(_mainData.getLevelNo(), _mainData.getStageNo());
				break;
			}
			
			// 更新データ更新
			openHelper.updateUpdateStatus(_updateStatus);
		}catch(Exception e) {
			
		}finally {
			openHelper.close();
		}
	}
	
	/**
	 * 概要：選択肢情報更新
	 */
	private void updateSaveChoiceStatus() {
		// Writes only the choice status, with its own helper closed in finally.
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
		try {
			openHelper.updateSaveChoiceStatus(_updateSaveChoiceStatus);
		}catch(Exception e) {
			
		}finally {
			openHelper.close();
		}
	}
	
	/*
	 * ------------------------------------
	 *  イメージ設定
	 * ------------------------------------
	 */	
	/**
	 * 概要：問題番号イメージ設定
	 */
	private void setImageQuestionNo() {
		// The image is cleared first; an index outside 0..9 throws, the exception is caught, and
		// the image is left empty with its visibility unchanged.
		try {
			_img[IDX_IMG_QUESTION_NO].setImageDrawable(null);
			// 未正解モード
			if(_mainData.getIsMiseikai()) {
				// 未正解数取得
				int idx = countMiseikaiTarget() - 1;
				// In this mode the picture follows the number of questions still remaining, minus
				// one.
				_img[IDX_IMG_QUESTION_NO].setImageResource(DRAWABLE_QUESTION_NO_REM[idx]);
				
			}else {
				// 問題番号
				int idx = _updateStatus.getQuestion_no() - 1;
				// E.g. question 3 gives index 2 and the rem_toi03 picture.
				_img[IDX_IMG_QUESTION_NO].setImageResource(DRAWABLE_QUESTION_NO[idx]);
			}
			_img[IDX_IMG_QUESTION_NO].setVisibility(View.VISIBLE);
			
		}catch(Exception e) {
			
		}
	}
	
	
	/*
	 * ------------------------------------
	 *  データベース
	 * ------------------------------------
	 */
	/**
	 * 概要：更新用データ初期値セット
	 */
	private void setInitialUpdateStatus() {
		// getDataQuestion runs first so the first question's global number can be stored; the rest
		// are fixed start values, written at once so a resumed launch finds them.
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
		try {
			_updateStatus = new EntityUpdateStatus();
			// 最初のデータを取得
			getDataQuestion();
			_updateStatus.setLevel(_mainData.getLevelNo());
			_updateStatus.setStage(_mainData.getStageNo());
			_updateStatus.setQuestion_no(1);
			_updateStatus.setDispStatus(0);
			_updateStatus.setCountCorrectAnswers(0);
			_updateStatus.setGlobal_no(_dataQuestion.getGlobalNo());
			_updateStatus.setModeMiseikai(0);
			// 未正解モードの時のみ
			if(_mainData.getIsMiseikai()) {
				// The mode is stored as 1 or 0; setResumptionData turns it back into a boolean.
				_updateStatus.setModeMiseikai(1);
			}
			openHelper.updateUpdateStatus(_updateStatus);
			
		}catch(Exception e) {
			
		}finally {
			openHelper.close();
		}
	}
	
	/**
	 * 概要：前回の続きから
	 */
	private void setResumptionData() {
		// Overwrites the level, stage and mode in _mainData with the saved values, so the header
		// and later fetches follow the saved session; the question is loaded by its saved global
		// number, not by a level and stage query.
		try {
			// LEVEL・STAGE
			_mainData.setLevelNo(_updateStatus.getLevel());
			_mainData.setStageNo(_updateStatus.getStage());
			// 未正解モードを復元
			_mainData.setIsMiseikai(_updateStatus.getModeMiseikai() == 1);
			// 前回の問題
			getDataQuestion(_updateStatus.getGlobal_no());

		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：正解数カウントアップ
	 */
	private void CountUpCorrectAnswers() {
		// Raised in memory only; the next updateUpdateStatus call saves it.
		try {
			// 正解数をカウントアップ
			_updateStatus.setCountCorrectAnswers(_updateStatus.getCountCorrectAnswers() + 1);
		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：問題文データ取得
	 */
	private void getDataQuestion() {
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
		boolean miseikai = false;
		try {
			// 未正解モードの時のみ
			if(_mainData.getIsMiseikai()) {
				miseikai = true;
			}
			// Replaces _dataQuestion; if the query throws, the previous question stays in place.
			_dataQuestion = openHelper.getQuestionData(_mainData.getLevelNo(), _mainData.getStageNo(), miseikai);
		}catch(Exception e) {
			
		}finally {
			openHelper.close();
		}		
	}
	/**
	 * 概要：問題文データ取得（通し番号指定）
	 */
	private void getDataQuestion(int globalNo) {
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
		try {
			// Loads one question by its global number, independent of level, stage and mode.
			_dataQuestion = openHelper.getQuestionData(globalNo);
		}catch(Exception e) {
			
		}finally {
			openHelper.close();
		}		
	}
	

	/*
	 * ------------------------------------
	 *  状態設定
	 * ------------------------------------
	 */
	/**
	 * 概要：状態セット
	 * 
	 * @param stat 設定するステータス(int)
	 * 
	 */
	private void setStatus(int stat) {
		// _status is assigned before the dispatch because the handlers read it, e.g. in
		// setDispStatus, the updateUpdateStatus switch and switchKaisetuLayout; values outside
		// 0..5 change only _status.
		try {
			// ステータス設定
			_status = stat;
			
			switch(stat) {
			case 0:
				// 問題
				setStatusQuestion();
				break;
				
			case 1:
				// 正解
				setStatusRight();
				break;
				
			case 2:
				// エラー
				setStatusNg();
				break;
				
			case 3:
				// 訳
				setStatusYaku();
				break;
				
			case 4:
				// 解説
				setStatusKaisetu();
				break;
				
			case 5:
				// 終了
				setStatusClear();
				break;
			}
		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：ステータスセット：初回起動時・次へ・復帰 
	 */
	private void setStatusQuestion() {
		// Progress is saved before the widgets change, so it is stored even if a later UI step
		// throws.
		try {
			// ステータス保存
			_updateStatus.setDispStatus(_status);
			_updateStatus.setGlobal_no(_dataQuestion.getGlobalNo());
			// The current choice order is saved so resumption can restore it through
			// setChoicefromStatus.
			_updateSaveChoiceStatus.setChoiceIndex(_dataQuestion.getIndexChoice());
			updateUpdateStatus();
			
			// The hint button is shown only when hints are on (1); otherwise it keeps the
			// visibility that initButton or onActivityResult set.
			if(_mainData.getHint() == 1) {
				_imgbtn[IDX_IMG_BTN_HINT].setVisibility(View.VISIBLE);
			}
			
			// Coming back from the second page slides the question in; on first display the page
			// is simply shown.
			if(_layout[IDX_LAYOUT_KAISETU].getVisibility() == View.VISIBLE) {
				// スライド・アニメーションIN
				slideInQuestionLayout();
			}else {
				_layout[IDX_LAYOUT_MONDAI].setVisibility(View.VISIBLE);
			}
			// The next-button row is used only after answering, so it is hidden on the question
			// page.
			_layout[IDX_LAYOUT_NEXT_KAISETU_BTN].setVisibility(View.GONE);

			setImageQuestionNo();
			// The bookmark button shows the question's saved state, without the popup.
			switchNigate(_dataQuestion.getNigateStatus(), false);
			setQuestionText();
			setAnswerText();
			
		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：ステータスセット：正解時
	 */
	private void setStatusRight() {
		// Status 1 and the finish flag are set on the entity before updateUpdateStatus, so that
		// write includes them.
		try {
			// ステータス保存
			_updateStatus.setDispStatus(_status);
			_dataQuestion.setQuestionStatus(1);	// 正解
			_dataQuestion.setFinishFlg(1);	// 完了
			updateUpdateStatus();
			
			// Once answered, the hint button is hidden and the row with the next button is shown.
			_imgbtn[IDX_IMG_BTN_HINT].setVisibility(View.INVISIBLE);
			_layout[IDX_LAYOUT_NEXT_KAISETU_BTN].setVisibility(View.VISIBLE);

		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：ステータスセット：不正解時
	 */
	private void setStatusNg() {
		// A question already answered correctly keeps status 1 when it is later answered wrongly;
		// it is marked finished either way.
		try {
			// ステータス保存
			_updateStatus.setDispStatus(_status);
			// 正解済みの問題は不正解にしない
			if(_dataQuestion.getQuestionStatus() != 1) {
				// 不正解
				_dataQuestion.setQuestionStatus(2);	
			}
			_dataQuestion.setFinishFlg(1);			// 完了
			updateUpdateStatus();
			
			// Same widget change as the correct case: hint hidden, next-button row shown.
			_imgbtn[IDX_IMG_BTN_HINT].setVisibility(View.INVISIBLE);
			_layout[IDX_LAYOUT_NEXT_KAISETU_BTN].setVisibility(View.VISIBLE);

		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：ステータスセット：解説
	 */
	private void setStatusKaisetu() {
		// The Japanese play button is hidden on the explanation page; setStatusYaku shows it
		// again.
		try {
			// ステータス保存
			_updateStatus.setDispStatus(_status);
			_imgbtn[IDX_IMG_BTN_PLAY_JP].setVisibility(View.INVISIBLE);
			updateUpdateStatus();
			// タッチしてくださいを非表示
			showTouchToNext(false);
			switchKaisetuLayout();
			
		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：ステータスセット：訳
	 */
	private void setStatusYaku() {
		try {
			// Shown first, then the status is saved and the shared second-page setup runs.
			_imgbtn[IDX_IMG_BTN_PLAY_JP].setVisibility(View.VISIBLE);
			// ステータス保存
			_updateStatus.setDispStatus(_status);
			updateUpdateStatus();
			// タッチしてくださいを非表示
			showTouchToNext(false);
			switchKaisetuLayout();
			
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：ステータスセット：クリア時
	 */
	private void setStatusClear() {
		// The correct count is read before _updateStatus is replaced with a blank entity;
		// updateUpdateStatus with _status 5 then clears the finish flags and stores the blank row
		// before the result screen opens.
		try {
			// 正解数保持用
			int seikaisu = _updateStatus.getCountCorrectAnswers();
			// 更新データ初期化
			_updateStatus = new EntityUpdateStatus();
			updateUpdateStatus();
			// 成績画面に遷移
			nextPageResult(seikaisu);
			// 終了
			finish();
		}catch(Exception e) {
			
		}
	}
	/**
	 *  完了テキスト設定
	 */
	private void setCompleteText() {
		try {
			// Parses the question's completed sentence from HTML into styled text for the second
			// page.
			CharSequence sHtml = Html.fromHtml(_dataQuestion.getCompleteHTML());
			_txt[IDX_TXT_COMPLETE].setText(sHtml);
		}catch(Exception e) {
			
		}
	}
	
	
	/**
	 * 概要：問題テキスト設定
	 */
	private void setQuestionText() {
		try {
			// The question text is also stored as HTML and parsed the same way.
			CharSequence sHtml = Html.fromHtml(_dataQuestion.getQuestionHTML());
			_txt[IDX_TXT_QUESTION].setText(sHtml);
			
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * ヘッダーテキストを設定
	 */
	private void setHeadText() {
		
		// Level and stage are 0-based indexes, e.g. 0 and 9 give "初級 STAGE10"; an index out of
		// range throws and the label keeps its old text.
		try {
			// LEVEL
			String txtlebel = TXT_HEAD_LEVEL[_mainData.getLevelNo()];
		
			// STAGE
			String txtStage = TXT_HEAD_STAGE[_mainData.getStageNo()];
			_txt[IDX_TXT_LABEL].setText(txtlebel + " " + txtStage);
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：問題画面の表示ボタンON/OFF設定
	 * 
	 * @param isEnabled ボタンの有効・無効(boolean) 
	 */
	private void setEnabledQuestion(boolean isEnabled) {
		
		try {
			_imgbtn[IDX_IMG_BTN_HINT].setEnabled(isEnabled);
			
			// Toggles the hint button together with the four choices.
			for(int i = 0; i <= 3; i++) {
				_btn[i].setEnabled(isEnabled);
			}
		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：解説画面の表示ボタンON/OFF設定
	 * 
	 * @param isEnabled ボタンの有効・無効(boolean) 
	 */
	private void setEnabledKaisetu(boolean isEnabled) {
		try {
			// The five buttons of the second page are switched together.
			_imgbtn[IDX_IMG_BTN_NEXT_MONDAI].setEnabled(isEnabled);
			_imgbtn[IDX_IMG_BTN_YAKU].setEnabled(isEnabled);
			_imgbtn[IDX_IMG_BTN_KAISETU].setEnabled(isEnabled);
			_imgbtn[IDX_IMG_BTN_PLAY_EN].setEnabled(isEnabled);
			_imgbtn[IDX_IMG_BTN_PLAY_JP].setEnabled(isEnabled);
		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：問題テキスト初期化
	 */
	private void clearTextQuestion() {
		try {
			// The hint text is emptied together with the question, so a reopened hint is filled
			// again from the question data.
			_txt[IDX_TXT_QUESTION].setText("");
			_txt[IDX_TXT_HINT].setText("");
			for(int i = 0; i <= 3; i++) {
				_btn[i].setText("");
			}
		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：解説テキスト初期化
	 */
	private void clearTextKaisetu() {
		try {
			// Empties all three texts of the second page after it slides away.
			_txt[IDX_TXT_COMPLETE].setText("");
			_txt[IDX_TXT_KAISETU].setText("");
			_txt[IDX_TXT_YAKU].setText("");
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：解説画面切り替え準備
	 */
	private void switchKaisetuLayout() {
		// Shared by states 3 and 4: button images, then the completed sentence, then one of the
		// two texts chosen by _status.
		try {
			// 訳・解説ボタン状態設定
			setBackGroundKaisetuBtn();
			// 完了テキスト設定
			setCompleteText();
			// 訳・解説テキスト設定
			if(_status == 4) {
				setTextKaisetu();
			}else if(_status == 3) {
				setTextYaku();
			}
			// スライド・アニメーションIN
			if(_layout[IDX_LAYOUT_MONDAI].getVisibility() == View.VISIBLE) {
				// The page slides only while the question page is still visible, i.e. on first
				// arrival; switching between translation and explanation swaps the content in
				// place.
				slideInKaisetuLayout();
			}
			
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：解説スライドイン
	 */
	private void slideInKaisetuLayout() {
		try {
			// Both slides start together and last TIME_SLIDE; the incoming page is made visible
			// before its slide so it is seen entering, and the outgoing page is hidden in
			// onAnimationEnd.
			_layout[IDX_LAYOUT_MONDAI].startAnimation(_anime[ANIME_ID_MONDAI_OUT]);
			_layout[IDX_LAYOUT_KAISETU].setVisibility(View.VISIBLE);
			_layout[IDX_LAYOUT_KAISETU].startAnimation(_anime[ANIME_ID_KAISETU_IN]);
			// The page-flip sound follows the effect-sound setting in playSoundPool.
			playSoundPool(SOUND_POOL_PAGE_FLIP);
			
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：問題スライドイン
	 */
	private void slideInQuestionLayout() {
		try {
			// The reverse of slideInKaisetuLayout, with the explanation page leaving and the
			// question page entering.
			_layout[IDX_LAYOUT_KAISETU].startAnimation(_anime[ANIME_ID_KAISETU_OUT]);
			_layout[IDX_LAYOUT_MONDAI].setVisibility(View.VISIBLE);
			_layout[IDX_LAYOUT_MONDAI].startAnimation(_anime[ANIME_ID_MONDAI_IN]);
			playSoundPool(SOUND_POOL_PAGE_FLIP);
			
		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：タッチしてくださいの表示を切替
	 * 
	 * @param isFlash 点滅表示するか(boolean)
	 */
	private void showTouchToNext(boolean isFlash) {
		try {
			if(isFlash) {
				_img[IDX_IMG_TOUCH_TO_NEXT].setVisibility(View.VISIBLE);
				// The prompt fades from 1 to 0 over one second and restarts forever, which makes
				// it blink.
				AlphaAnimation action = new AlphaAnimation(1, 0);
				action.setDuration(1000);
				action.setFillBefore(false);
				action.setRepeatMode(Animation.RESTART);
				action.setRepeatCount(Animation.INFINITE);
				_img[IDX_IMG_TOUCH_TO_NEXT].startAnimation(action);
				
			}else {
				// clearAnimation stops the endlessly repeating fade; hiding the view alone does
				// not cancel it.
				_img[IDX_IMG_TOUCH_TO_NEXT].clearAnimation();
				_img[IDX_IMG_TOUCH_TO_NEXT].setVisibility(View.INVISIBLE);
			}
			
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：選択肢設定
	 */
	private void setAnswerText() {
		
		try {
			// The choice array needs at least four strings; fewer throws, and the buttons past the
			// last string keep their old text.
			String[] choice = _dataQuestion.getChoice();
			
			int btnIndex = 0;
			for(int i = 0; i <= 3; i++) {
				String html = "";
				switch(i) {
				case 0:
					// The src names are resolved by getImageHtml as drawable resource names, e.g.
					// number1.
					html = "<img src=\"number1\">";
					break;
				case 1:
					html = "<img src=\"number2\">";
					break;
				case 2:
					html = "<img src=\"number3\">";
					break;
				case 3:
					html = "<img src=\"number4\">";
					break;
				}
				html += "<font>      " + choice[i] + "<font>";
				
				CharSequence sHtml = getImageHtml(html);
				// btnIndex advances together with i, so choice i always goes to button i.
				_btn[btnIndex].setText(sHtml);
				_btn[btnIndex].setEnabled(true);
				btnIndex++;
			}
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：HTMLタグからイメージを読み込む
	 * 
	 * @param txt 読み込むイメージのテキスト
	 * 
	 * @return そのイメージのCharSequense
	 */
	private CharSequence getImageHtml(String txt) {
		
		// Returns null when parsing throws.
		CharSequence sHtml = null;
		try {
			sHtml = Html.fromHtml(txt, new Html.ImageGetter() {
			
			@Override
			@SuppressWarnings("deprecation")
			public Drawable getDrawable(String source) {
				int id = 0;
				// The src string is looked up by name in drawable; for an unknown name
				// getIdentifier returns 0, getDrawable then throws, and the catch makes the method
				// return null.
				id = getResources().getIdentifier(source, "drawable", getPackageName());
				Drawable d = getResources().getDrawable(id);
				int w = d.getIntrinsicWidth();
				int h = d.getIntrinsicHeight();
				// An image span draws within its drawable's bounds, which start empty, so without
				// setting them the icon would take no space.
				d.setBounds(0, 0, w, h);
				return d;
			}
			}, null);
		}catch(Exception e) {

		}
		return sHtml;
	}
	/**
	 * 概要：解説テキスト設定
	 * （訳・解説ボタンにより切り替え）
	 */
	private void setTextKaisetu() {
		
		try {
			CharSequence sHtml = Html.fromHtml(_dataQuestion.getCompleteHTML());
			_txt[IDX_TXT_COMPLETE].setText(sHtml);
			
			_txt[IDX_TXT_YAKU].setVisibility(View.GONE);
			_txt[IDX_TXT_KAISETU].setVisibility(View.VISIBLE);
			
			// The explanation goes through getImageHtml so its img tags resolve to drawables; the
			// translation below uses plain fromHtml.
			sHtml = getImageHtml(_dataQuestion.getKaisetuHTML());
			_txt[IDX_TXT_KAISETU].setText(sHtml);
		}catch(Exception e) {
			
		}
	}

	/**
	 * 概要：訳テキスト設定
	 * (訳・解説ボタンにより切り替え)
	 */
	private void setTextYaku() {
		try {
			CharSequence sHtml = Html.fromHtml(_dataQuestion.getCompleteHTML());
			_txt[IDX_TXT_COMPLETE].setText(sHtml);
			
			_txt[IDX_TXT_KAISETU].setVisibility(View.GONE);
			_txt[IDX_TXT_YAKU].setVisibility(View.VISIBLE);
			
			sHtml = Html.fromHtml(_dataQuestion.getYakuHTML());
			_txt[IDX_TXT_YAKU].setText(sHtml);
		}catch(Exception e) {
			
		}
	}
	
	//----------------------------------------------------------------------
	// 選択肢セクション設定ここから
	//----------------------------------------------------------------------
	/**
	 * 概要：回答後の選択肢表示設定
	 */
	private void setAnswerSection() {
		
		try {
			// One recorded status per choice: 0 and 1 get the circle icon in blue, 2 the cross in
			// dark grey, 3 the plain number in light grey; any other value leaves that button's
			// text unchanged.
			String[] choice = _dataQuestion.getChoice();
			// 選択肢ステータス取得
			int[] status = _updateSaveChoiceStatus.getChoiceStatus();
			
			int indexTxt = 0;
			for(int i = 0; i <= 3; i++) {
				
				String html = "";
				switch(status[i]) {
				case 0:
					// 正解と同じ表示
					html = "<img src=\"numbermaru\">";
					html += "<font color='#1f7492'>      " + choice[i] + "<font>";
					CharSequence sHtml = getImageHtml(html);
					_btn[indexTxt].setText(sHtml);
					break;
					
				case 1:
					// 正解
					html = "<img src=\"numbermaru\">";
					html += "<font color='#1f7492'>      " + choice[i] + "<font>";
					sHtml = getImageHtml(html);
					_btn[indexTxt].setText(sHtml);
					break;
					
				case 2:
					// 不正解
					html = "<img src=\"numberbatsu\">";
					html += "<font color='#222222'>      " + choice[i] + "<font>";
					sHtml = getImageHtml(html);
					_btn[indexTxt].setText(sHtml);
					break;
					
				case 3:
					// その他の選択肢
					html = "<img src=\"number" + (i + 1) + "\">";
					html += "<font color='#9E9E9E'>      " + choice[i] + "<font>";
					sHtml = getImageHtml(html);
					_btn[indexTxt].setText(sHtml);
					break;
				}
				// Every choice is disabled after answering, whatever its status.
				_btn[indexTxt].setEnabled(false);
				indexTxt++;
			}
		}catch(Exception e) {
			
		}
	}
	//----------------------------------------------------------------------
	// 選択肢セクション設定ここまで
	//----------------------------------------------------------------------
	
	/**
	 * 概要：訳・解説ボタン表示切替
	 */
	@SuppressWarnings("deprecation")
	private void setBackGroundKaisetuBtn() {
		// Both buttons are cleared first; status 3 draws translation on and explanation off, 4 the
		// opposite, and any other status leaves both cleared.
		try {
			_imgbtn[IDX_IMG_BTN_YAKU].setBackgroundDrawable(null);
			_imgbtn[IDX_IMG_BTN_YAKU].setImageDrawable(null);
			_imgbtn[IDX_IMG_BTN_KAISETU].setBackgroundDrawable(null);
			_imgbtn[IDX_IMG_BTN_KAISETU].setImageDrawable(null);
			
			switch(_status) {
			case 3:
				_imgbtn[IDX_IMG_BTN_YAKU].setBackgroundResource(BACK_IMG_NIHONGO[1]);
				_imgbtn[IDX_IMG_BTN_YAKU].setImageResource(FORE_IMG_NIHONGO[1]);
				_imgbtn[IDX_IMG_BTN_KAISETU].setBackgroundResource(BACK_IMG_KAISETU[0]);
				_imgbtn[IDX_IMG_BTN_KAISETU].setImageResource(FORE_IMG_KAISETU[0]);
				break;
				
			case 4:
				_imgbtn[IDX_IMG_BTN_YAKU].setBackgroundResource(BACK_IMG_NIHONGO[0]);
				_imgbtn[IDX_IMG_BTN_YAKU].setImageResource(FORE_IMG_NIHONGO[0]);
				_imgbtn[IDX_IMG_BTN_KAISETU].setBackgroundResource(BACK_IMG_KAISETU[1]);
				_imgbtn[IDX_IMG_BTN_KAISETU].setImageResource(FORE_IMG_KAISETU[1]);
				break;
			}
		}catch(Exception e) {
			
		}
	}
	/*
	 * ------------------------------------
	 *  画面初期化
	 * ------------------------------------
	 */
	/**
	 * 概要：画面サイズ取得
	 */
	private void getDisplayInfo() {
		// Fills the scale and display size from Comm; it is called on the first focus, when the
		// window is attached.
		try {
			// 画面の拡大率取得
			_scale = Comm.getScaleElasticity(this);
			_displaySize = Comm.getDisplaySize(this);
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：SoundPool初期化
	 */
	private void initSoundPool() {
		try {
			// Up to six streams can play at once on the music stream; load works asynchronously,
			// so a sound requested before its load finishes is not heard.
			_soundPool = new SoundPool(SOUND_POOL_LIST_COUNT, AudioManager.STREAM_MUSIC, 0);
			_listSoundPool = new int[SOUND_POOL_LIST_COUNT];
			// サウンドファイルを順にロード
			for(int i = 0; i < SOUND_POOL_LIST_COUNT; i++) {
				// Entries of -1 are skipped, and their slot keeps the id 0.
				if(SOUND_POOL_ID[i] != -1) {
					_listSoundPool[i] = _soundPool.load(this, SOUND_POOL_ID[i], 1);
					
				}
			}
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：アルファアニメーション初期化
	 */
	private void initAlpha() {
		try {
			
			// The same two animation objects are reused every time the popup or the hint is shown.
			_alpha = new AlphaAnimation[2];
			// アルファアニメーション設定
			for(int i = 0; i < _alpha.length; i++) {
				float from = ALPHA_FROM_TO[i][0];
				float to = ALPHA_FROM_TO[i][1];
				_alpha[i] = new AlphaAnimation(from, to);
				_alpha[i].setDuration(ALPHA_SPEED[i]);
				// アニメーション終了を受け取るためこのクラスを登録
				_alpha[i].setAnimationListener(this);
			}
		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：スライドアニメーション初期化
	 */
	private void initAnime() {
		
		// TranslateAnimation with four floats takes absolute pixel distances, and the widths are
		// read once here, so later size changes are not picked up.
		try {
			// アニメーション設定
			_anime = new Animation[ANIME_COUNT];
			for(int i = 0; i < _anime.length; i++) {
				float from = 0.0f;
				float to = 0.0f;
				switch(i) {
				case 0:
					from = 0;
					// E.g. with a width of 720: MONDAI_OUT moves from 0 to -720 (out to the left)
					// and KAISETU_IN from 720 to 0 (in from the right).
					to = 0 - _layout[IDX_LAYOUT_MONDAI].getWidth();
					break;
				case 1:
					from = _layout[IDX_LAYOUT_KAISETU].getWidth();
					to = 0;
					break;
				case 2:
					// The question page likewise enters from the right and the second page leaves
					// to the left, so both directions move the same way.
					from = _layout[IDX_LAYOUT_MONDAI].getWidth();
					to = 0;
					break;
				case 3:
					from = 0;
					to = 0 - _layout[IDX_LAYOUT_KAISETU].getWidth();
					break;
				}
				// The y distances are 0, so the slides are purely horizontal.
				_anime[i] = new TranslateAnimation(from, to, 0, 0);
				_anime[i].setDuration(TIME_SLIDE);
			// アニメーション終了を受け取るためこのクラスを登録
				_anime[i].setAnimationListener(this);
			}
		}catch(Exception e) {

		}
	}
	
	/**
	 * 概要：イメージ初期化
	 */
	private void initImage() {
		
		try {
			
			// Only the background image (index 0) is scaled by setMatrixView, fitted to the view's
			// height; the question-number image stays hidden until setImageQuestionNo shows it.
			_img = new ImageView[COUNT_IMG];
			for(int i = 0; i < _img.length; i++) {
				_img[i] = ((ImageView) findViewById(RESID_IMG[i]));
				if(i == 0) {
					setMatrixView(i, 1);
				}
			}
			// 問題番号
			_img[IDX_IMG_QUESTION_NO].setVisibility(View.INVISIBLE);

		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：テキスト初期化
	 */
	private void initText() {
		
		try {
			_txt = new TextView[COUNT_TXT];
			for(int i = 0; i < _txt.length; i++) {
				_txt[i] = (TextView)findViewById(RESID_TXT[i]);
			}
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：ボタン初期化
	 */
	private void initButton() {
		
		try {
			_imgbtn = new ImageButton[COUNT_IMG_BTN];
			for(int i = 0; i < _imgbtn.length; i++) {
				_imgbtn[i] = (ImageButton)findViewById(RESID_IMG_BTN[i]);
				// All ten image buttons and, below, all four choices route to onClick.
				_imgbtn[i].setOnClickListener(this);
			}
			_btn = new Button[COUNT_BTN];
			for(int i = 0; i < _btn.length; i++) {
				_btn[i] = (Button)findViewById(RESID_BTN[i]);
				_btn[i].setOnClickListener(this);
			}
			// ヒントボタン表示
			if(_mainData.getHint() == 0) {
				// With hints off (0) the button is hidden from the start.
				_imgbtn[IDX_IMG_BTN_HINT].setVisibility(View.INVISIBLE);
			}
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：レイアウト初期化
	 */
	private void initLayout() {
		
		try {
			_layout = new LinearLayout[COUNT_IMG_LAYOUT];
			for(int i = 0; i < _layout.length; i++) {
				// Also called from showHintPopUp; each call replaces _layout with fresh lookups
				// and registers the touch listener again.
				_layout[i] = (LinearLayout)findViewById(RESID_LAYOUT[i]);
				_layout[i].setOnTouchListener(this);
			}
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：Matrixによる拡大縮小処理
	 * 
	 * @param idx 対象の ImageView 配列の index (int)
	 * @param scaleBase 縦縮尺を利用する場合フラグ(int)
	 */
	private void setMatrixView(int idx, int scaleBase) {
		
		// Fits the drawable from DRAWABLE_IMG into the view, by width or by height when scaleBase
		// is 1, and centers it; the size comes from that resource, not from the image currently on
		// the view.
		try {
			// イメージサイズを取得
			Resources res = getResources();
			Drawable drawable = res.getDrawable(DRAWABLE_IMG[idx]);
			
			float viewWidth = _img[idx].getWidth();
			float viewHeight = _img[idx].getHeight();
			
			Matrix matrix = new Matrix();
			
			// イメージサイズ
			float image_w = drawable.getIntrinsicWidth();
			float image_h = drawable.getIntrinsicHeight();
			
			// イメージの横幅合わせ
			float xScale = viewWidth / image_w;
			// イメージの縦幅合わせ
			float yScale = viewHeight / image_h;

			// 拡大縮尺
			float scale = xScale;
			
			// 縦縮尺を利用
			if (scaleBase == 1) {
				// Example: a 720x1280 view and a 480x640 image give yScale 2.0 and a scaled width
				// of 960, so px = (720-960)/2 = -120 and py = 0, cropping 120 px on each side.
				scale = yScale;
			}
			
			// 拡大縮小
			// 移動位置設定
			float px = (viewWidth - image_w * scale) / 2;	
			float py = (viewHeight - image_h * scale) / 2;
			
			// 適用
			matrix.postScale(scale, scale, 0, 0);
			// Scaling about the origin comes first, so the translation that follows is in view
			// pixels.
			matrix.postTranslate(px, py);

			// An ImageView applies this matrix only when its scale type is MATRIX.
			_img[idx].setImageMatrix(matrix);
		}catch(Exception e) {
			
		}
	}

	/**
	 * 概要：気づきボタン切替
	 * 
	 * @param stat 気づきステータス
	 */
	private void switchNigate(int stat, boolean showPopup) {
		try {

			// stat indexes two-entry arrays, so it must be 0 or 1; it is kept in _switchNigate,
			// which onClickNigate reads to toggle.
			_switchNigate = stat;
			// ボタン
			_imgbtn[IDX_IMG_BTN_NIGATE].setBackgroundDrawable(null);
			_imgbtn[IDX_IMG_BTN_NIGATE].setBackgroundResource(DRAWABLE_IMG_NIGATE[_switchNigate]);
			// ポップアップ
			_img[IDX_IMG_MSG_NIGATE].setImageDrawable(null);
			_img[IDX_IMG_MSG_NIGATE].setImageResource(DRAWABLE_IMG_NIGATE_POPUP[_switchNigate]);
			
			// ポップアップアニメーション
			if(showPopup) {
				// The popup appears only on a user toggle; setStatusQuestion passes false.
				showNigatePopUp();
				
			}
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：気づきポップアップ表示
	 */
	private void showNigatePopUp() {
		try {
			// Made visible before the three-second fade starts; onAnimationEnd sets it to GONE.
			_img[IDX_IMG_MSG_NIGATE].setVisibility(View.VISIBLE);
			
			//アルファアニメーションをスタートさせる
			_img[IDX_IMG_MSG_NIGATE].startAnimation(_alpha[ALPHA_ID_NIGATE]);
			
		}catch(Exception e) {
			
		}
	}
	
	
	/**
	 * 概要：ヒントポップアップ表示
	 */
	private void showHintPopUp() {
		
		try {
			FrameLayout layout = (FrameLayout)findViewById(R.id.frame_hint);
			// The hint space is sized to the bottom edge of frame_hint, in pixels.
			int bottom = layout.getBottom();
			// ボタン設定
			_imgbtn[IDX_IMG_BTN_HINT].setBackgroundDrawable(null);
			_imgbtn[IDX_IMG_BTN_HINT].setBackgroundResource(DRAWABLE_IMG_HINT[1]);
			
			// テキスト設定
			_txt[IDX_TXT_HINT].setVisibility(View.VISIBLE);
			_txt[IDX_TXT_HINT].setText(_dataQuestion.getHint());
			// The hint text fades in over one second.
			_txt[IDX_TXT_HINT].startAnimation(_alpha[ALPHA_ID_HINT]);
			_layout[IDX_LAYOUT_HINT_SPACE].getLayoutParams().height = bottom;
			// Rebinds _layout and the touch listeners after the height change.
			initLayout();
			// The flag makes the next click, or a touch on the question page, close the hint.
			_isShowingHint = true;
			
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * 概要：ヒントを閉じる
	 */
	@SuppressWarnings("deprecation")
	private void closeHintPopUp() {
		try {
			_txt[IDX_TXT_HINT].setVisibility(View.GONE);
			// ボタン設定
			_imgbtn[IDX_IMG_BTN_HINT].setBackgroundDrawable(null);
			_imgbtn[IDX_IMG_BTN_HINT].setBackgroundResource(DRAWABLE_IMG_HINT[0]);
			// Clearing the flag returns clicks to normal dispatch in onClick.
			_isShowingHint = false;
		}catch(Exception e) {
			
		}
	}
	// 正解時の丸のアニメーション
	public void draw_circle() {
		
		//アニメーション開始前に一旦指定されている画像の情報を削除
		_img[IDX_IMG_MARU].setBackgroundResource(0);
		
		// The background is reset to 0 first, so the frame animation starts from its first frame
		// on every answer.
		_img[IDX_IMG_MARU].setVisibility(View.VISIBLE);
		
		// アニメーションXMLを背景に設定
		_img[IDX_IMG_MARU].setBackgroundResource(R.anim.seikai_maru_xml);

		//読み込む
		seikaiAnimation = (AnimationDrawable) _img[IDX_IMG_MARU].getBackground();
		
		//開始
		seikaiAnimation.start();

		//アニメーション終了時にフェードアウトアニメーション
		AlphaAnimation alpha = new AlphaAnimation( 1.0f, 0.0f ); 
		
		// The fade waits 300 ms and then runs 1500 ms; fillAfter keeps the mark transparent until
		// it is reset.
		alpha.setStartOffset(300);
		alpha.setDuration(1500);

		alpha.setFillAfter(true);
		alpha.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// When the fade ends, both marks and both overlays are hidden.
				invisibleEvaAnime();
				
				_layout[IDX_LAYOUT_EVA_RIGHT].setVisibility(View.GONE);
				_layout[IDX_LAYOUT_EVA_NG].setVisibility(View.GONE);
				
				// The prompt appears only if the screen is still in an answered state.
				if(_status == 1 || _status == 2) {
					showTouchToNext(true);
				}
			}
		});

		_img[IDX_IMG_MARU].startAnimation(alpha); 

	}

	// 不正解時のバツのアニメーション
	public void draw_cross() {

		//アニメーション開始前に一旦指定されている画像の情報を削除
		_img[IDX_IMG_BATU].setBackgroundResource(0);
		
		// The cross mirrors draw_circle, with the cross frame animation and the same fade and end
		// handling.
		_img[IDX_IMG_BATU].setVisibility(View.VISIBLE);
		
		// アニメーションXMLを背景に設定
		_img[IDX_IMG_BATU].setBackgroundResource(R.anim.seikai_batsu_xml);

		//読み込む
		seikaiAnimation = (AnimationDrawable) _img[IDX_IMG_BATU].getBackground();
		
		//開始
		seikaiAnimation.start();

		//アニメーション終了時にフェードアウトアニメーション
		AlphaAnimation alpha = new AlphaAnimation( 1.0f, 0.0f ); 
		
		// The same 300 ms delay, 1500 ms fade and fillAfter as the circle.
		alpha.setStartOffset(300);
		alpha.setDuration(1500);

		alpha.setFillAfter(true);
		alpha.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Hides both marks and both overlays, as the circle's end handler does.
				invisibleEvaAnime();
				
				_layout[IDX_LAYOUT_EVA_RIGHT].setVisibility(View.GONE);
				_layout[IDX_LAYOUT_EVA_NG].setVisibility(View.GONE);
				
				if(_status == 1 || _status == 2) {
					showTouchToNext(true);
				}
			}
		});

		_img[IDX_IMG_BATU].startAnimation(alpha); 
		
	}

	/**
	 * 概要：評価イメージを全て非表示にするメソッド
	 */
	private void invisibleEvaAnime() {
		try {
			// Hides the circle and the cross, indexes 3 through 4.
			for(int i = IDX_IMG_MARU; i <= IDX_IMG_BATU; i++) {
				_img[i].setVisibility(View.INVISIBLE);
			}
		}catch(Exception e) {
			
		}
	}

	//--------------------------------------------------------------------------------
	// SOUNDPOOL
	//--------------------------------------------------------------------------------
	/* サウンドプール再生
	 * 
	 * @param soundId サウンドID(int)
	 */
	private void playSoundPool(int soundId) {
		
		try {
			//サイレントモードでない時のみ再生実行
			if(!Comm.getSoundOff(getApplicationContext())) {
				// The id from load is 0 for a skipped entry.
				int id = _listSoundPool[soundId];
				
				// ボタン音を再生させない場合
				if(SOUND_POOL_ID[soundId] == R.raw.button) {
					// Button clicks follow the button-sound setting and all other sounds the
					// effect setting; 0 mutes them.
					if(_mainData.getSoundButton() == 0) {
						return;
					}
				// ボタン音以外
				}else {
					// Effect sounds such as correct, wrong and page flip are muted by this setting
					// alone.
					if(_mainData.getSoundEffect() == 0) {
						return;
					}
				}
				
				// Volume値を変換
				float vol = _mainData.getConvertedVolume();
				// 再生start
				_soundPool.play(id, vol, vol, 1, 0, 1f);
			}
		}catch(Exception e) {
			
		}
	}
	
	//--------------------------------------------------------------------------------
	// INTENT
	//--------------------------------------------------------------------------------
	/**
	 * 概要：タイトルへ戻る
	 */
	private void prevPageTitle() {
		try {
			Intent intent = new Intent(getApplicationContext(), ViewTitle.class);
			intent.putExtra("MainData", _mainData);
			// ANIME_ON false is passed along to the title screen with the current MainData.
			intent.putExtra("ANIME_ON", false);
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_top_out);
		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：ヘルプ画面に遷移
	 */
	private void nextPageHelp() {
		try {
			Intent intent = new Intent(getApplicationContext(), ViewHelp.class);
			intent.putExtra("MainData", _mainData);
			intent.setAction(Intent.ACTION_VIEW);
			// The help result comes back to onActivityResult under REQUEST_CODE_HELP.
			startActivityForResult(intent, REQUEST_CODE_HELP);
			overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
		}catch(Exception e) {
			
		}
	}
	
	/**
	 *概要：設定画面に遷移
	 */
	private void nextPageSetting() {
		try {
			Intent intent = new Intent(getApplicationContext(), ViewSetting.class);
			intent.putExtra("MainData", _mainData);
			// The settings result comes back under REQUEST_CODE_SETTING; RET_MODE in it decides
			// whether to leave.
			intent.putExtra("CAN_CLEAR", false);		// クリア非表示
			intent.setAction(Intent.ACTION_VIEW);
			startActivityForResult(intent, REQUEST_CODE_SETTING);
			overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：成績画面に遷移
	 */
	private void nextPageResult(int seikaisu) {
		try {
			Intent intent = new Intent(getApplicationContext(), ViewResult.class);
			intent.putExtra("MainData", _mainData);
			// SEIKAISU carries the correct count that setStatusClear saved before the reset.
			intent.putExtra("SEIKAISU", seikaisu);
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_top_out);
		}catch(Exception e) {
			
		}
	}
/*
 * ------------------------------------
 *  バインドイメージ開放処理
 * ------------------------------------
 */	
	/**
	 * 概要：バインドしたイメージ開放処理
	 */
	@SuppressWarnings("deprecation")
	private void releaseImage() {
		
		// Called from onDestroy; drops the drawables held by images, image buttons and layouts so
		// their bitmaps can be reclaimed.
		try {
			
			if(_img != null) {
				for(int i = 0; i < _img.length; i++) {
					if(_img[i] != null) {
						_img[i].setImageDrawable(null);
						_img[i].setBackgroundDrawable(null);
					}
				}
			}
			if(_imgbtn != null) {
				for(int i = 0; i < _imgbtn.length; i++) {
					if(_imgbtn[i] != null) {
						_imgbtn[i].setBackgroundDrawable(null);
					}
					if(_imgbtn[i] != null) {
						_imgbtn[i].setImageDrawable(null);
					}
				}
			}
			for(int i = 0; i < _layout.length; i++) {
				if(_layout[i] != null) {
					if(_layout[i] != null) {
						_layout[i].setBackgroundDrawable(null);
					}
				}
			}
		}catch(Exception e) {
			
		}
	}
	/**
	 * 概要：エラーメッセージ表示
	 */
	private void showErrMessage() {
		try {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			 
			alertDialogBuilder.setTitle("エラー");
			alertDialogBuilder.setMessage("メモリが不足しています。他のアプリを "
										  + "「設定＞アプリケーション管理」 "
										  + "から終了するか、"
										  + "「タスクマネージャ」"
										  + "から終了して、"
										  + "本アプリを再起動してください。"
										 );
			alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			// The dialog cannot be cancelled, so it closes only through OK, which finishes the
			// screen.
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.show();
		}catch(Exception e) {
			
		}
	}
}
