/*
 * Shows the result screen after a stage of an Android quiz game: the correct-answer count against
 * the question count, stage, level and overall completion percentages, two advice texts, and a
 * blinking image when every question was answered correctly. onCreate reads the MainParam object
 * and the correct count from the launching Intent, loads sounds and, through one OpenHelper,
 * fetches percentages and advice into fields before the layout is set. Views are looked up and
 * filled only on the first window-focus event, when the layout has real sizes. The single button
 * plays a click, starts ViewTitle with the same MainParam and closes this screen.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
* ゲーム結果画面のクラス
*/
public class ViewResult extends Activity implements View.OnClickListener{

	/* アドバイス種別 */
	public static final int ADVICE_1				= 0;
	public static final int ADVICE_2				= 1;

	/* 画像リソース */
	private final int IDX_IMG_BACK					= 0;
	private final int IDX_IMG_LEVEL_TOP				= 1;
	private final int IDX_IMG_STAGE_TOP				= 2;
	private final int IDX_IMG_STAGE					= 3;
	private final int IDX_IMG_SEIKAISU				= 4;
	private final int IDX_IMG_SEIKAI_10				= 5;
	private final int IDX_IMG_SEIKAI_1				= 6;
	private final int IDX_IMG_SLASH					= 7;
	private final int IDX_IMG_MONDAI_10				= 8;
	private final int IDX_IMG_MONDAI_1				= 9;
	private final int IDX_IMG_EXCELLENT				= 10;
	private final int IDX_IMG_TASSEIRITU_STAGE		= 11;
	private final int IDX_IMG_PERCENT_STAGE			= 12;
	private final int IDX_IMG_LEVEL					= 13;
	private final int IDX_IMG_TASSEIRITU_LEVEL		= 14;
	private final int IDX_IMG_PERCENT_LEVEL			= 15;
	private final int IDX_IMG_TASSEIRITU_SOUGOU		= 16;
	private final int IDX_IMG_PERCENT_SOUGOU		= 17;

	private final int COUNT_IMG				= 18;
	private final int[] RESID_IMG				= {	R.id.img_back, R.id.img_level_top, R.id.img_stage_top,
													R.id.img_stage, R.id.img_seikaisu, R.id.img_seikai_10, R.id.img_seikai_1,
													R.id.img_slash, R.id.img_mondai_10, R.id.img_mondai_1, R.id.img_excellent,
													R.id.img_tasseiritu_stage, R.id.img_percent_stage,
													R.id.img_level, R.id.img_tasseiritu_level, R.id.img_percent_level,
													R.id.img_tasseiritu_sougou, R.id.img_percent_sougou };
	/**
	 * Only the background entry holds a drawable; -1 marks views whose images are set elsewhere,
	 * and setMatrixView reads this table only for the background index.
	 */
	private final int[] DRAWABLE_IMG			= {	R.drawable.gameback, -1, -1,
													-1, -1, -1, -1,
													-1, -1, -1, -1,
													-1, -1,
													-1, -1, -1,
													-1, -1};

	/* 解答の画像リソース */
	private final int[][] DRAWABLE_SEIKAI					= {
		{R.drawable.bl_0, R.drawable.bl_1, R.drawable.bl_2, R.drawable.bl_3, R.drawable.bl_4,
			R.drawable.bl_5, R.drawable.bl_6, R.drawable.bl_7, R.drawable.bl_8, R.drawable.bl_9},
		{R.drawable.go_0, R.drawable.go_1, R.drawable.go_2, R.drawable.go_3, R.drawable.go_4,
			R.drawable.go_5, R.drawable.go_6, R.drawable.go_7, R.drawable.go_8, R.drawable.go_9},
		};
	/**
	 * Digit images indexed [row][digit], with ten entries per row for digits 0 to 9: row 0 is the
	 * normal look and row 1 the look used when the correct count equals the question count;
	 * DRAWABLE_SEIKAI above has the same layout for the correct count.
	 */
	private final int[][] DRAWABLE_MONDAI					= {
			{R.drawable.bl_s_0, R.drawable.bl_s_1, R.drawable.bl_s_2, R.drawable.bl_s_3, R.drawable.bl_s_4,
				R.drawable.bl_s_5, R.drawable.bl_s_6, R.drawable.bl_s_7, R.drawable.bl_s_8, R.drawable.bl_s_9},
			{R.drawable.go_s_0, R.drawable.go_s_1, R.drawable.go_s_2, R.drawable.go_s_3, R.drawable.go_s_4,
				R.drawable.go_s_5, R.drawable.go_s_6, R.drawable.go_s_7, R.drawable.go_s_8, R.drawable.go_s_9},
		};
	/**
	 * Same row choice as the digit tables: index 1 when every question was answered correctly.
	 */
	private final int[] DRAWABLE_SLASH			= { R.drawable.bl_s_slash, R.drawable.go_s_slash };
	/**
	 * Indexed by MainParam's level number, so valid levels are 0 to 2; DRAWABLE_STAGE below is
	 * indexed by stage number 0 to 9.
	 */
	private final int[] DRAWABLE_LEVEL			= { R.drawable.syokyu_off, R.drawable.tyukyu_off, R.drawable.jyokyu_off };
	private final int[] DRAWABLE_STAGE			= { R.drawable.stage01_k80, R.drawable.stage02_k80, R.drawable.stage03_k80, R.drawable.stage04_k80, R.drawable.stage05_k80,
													R.drawable.stage06_k80, R.drawable.stage07_k80,	R.drawable.stage08_k80, R.drawable.stage09_k80, R.drawable.stage10_k80 };
	/**
	 * Index 1 is shown at full marks (all correct for the count label, 100 for the percentage
	 * labels), index 0 otherwise.
	 */
	private final int[] DRAWABLE_SEIKAISU			= { R.drawable.seikaisu, R.drawable.seikaisu_100 };
	private final int[] DRAWABLE_TASSEIRITU			= { R.drawable.tasseiritu_l, R.drawable.tasseiritu_l_100 };
	private final int[] DRAWABLE_PERCENT			= { R.drawable.percent_s_off, R.drawable.percent_s_100 };

	/* ボタンリソース */
	private final int IDX_IMG_BTN_BACK_HOME				= 0;
	private final int COUNT_IMG_BTN						= 1;
	private final int[] RESID_IMG_BTN					= {	R.id.img_btn_backhome };

	/* テキスト */
	private final int IDX_TXT_PERCENT_STAGE		= 0;
	private final int IDX_TXT_PERCENT_LEVEL		= 1;
	private final int IDX_TXT_PERCENT_SOUGOU	= 2;
	private final int IDX_TXT_ADVICE_1			= 3;
	private final int IDX_TXT_ADVICE_2			= 4;

	private final int COUNT_TXT					= 5;
	/**
	 * Parallel to the IDX_TXT_ constants in the same order.
	 */
	private final int[] RESID_TXT				= { R.id.txt_percent_stage, R.id.txt_percent_level, R.id.txt_percent_sougou,
													R.id.txt_advivce1, R.id.txt_advivce2 };

	/* 完了率 */
	private int _percentComplete_sogo				= 0;		// 総合
	/**
	 * Sized three levels by ten stages as defaults; setPercentComplete replaces these arrays with
	 * whatever Comm returns, and readers index them with MainParam's level and stage numbers.
	 */
	private int[] _percentComplete_level			= new int[3];
	private int[][] _percentComplete_stage			= { new int[10], new int[10], new int[10] };

	/* サウンド */
	private final int SOUND_POOL_CLICK			= 0;
	private final int SOUND_POOL_PAGE_FLIP		= 1;

	private final int SOUND_POOL_LIST_COUNT	= 2;
	/**
	 * Parallel to the SOUND_POOL_ constants; _listSoundPool holds the sample IDs SoundPool.load
	 * returns at the same positions, and playSoundPool compares entries with R.raw.button to
	 * choose which sound setting applies.
	 */
	private final int[] SOUND_POOL_ID			= {	R.raw.button,
													R.raw.page_flip };

	private int[] _listSoundPool = null;

	// SoundPool
	private SoundPool _soundPool = null;

	/* 画面解像度・倍率 */
	private float[] _scale			= null;
	private int[] _displaySize		= null;

	private ImageButton[] _imgbtn	= null;
	private ImageView[] _img		= null;
	private TextView[] _txt			= null;

	private MainParam _mainData		= null; 	// データ受け渡し用
	/**
	 * Set after the first focus event builds the screen, so later focus changes do not rebuild
	 * views, replay the page sound or restart the animation.
	 */
	private boolean _isStarted		= false;	// 開始フラグ

	/* データ(共通) */
	private int _seikaisu					= -1;
	// setResultsData で求めた問題数（未正解モードでは出題数）
	private int _mondaiTotal				= 0;

	/* アドバイス関連 */
	private final int COUNT_ADVICE			= 2;
	/**
	 * Filled by setAdvice from the database; stays two empty strings if that lookup fails, so
	 * setAdviceData still has text to set.
	 */
	private String[] _advice				= { "", ""};

	/* ------------------------------------
	// ライフサイクルイベント
	// ------------------------------------ */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Window features must be requested before setContentView, which is why the layout is
			// set last in this method.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			// プログレスバー表示の設定
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			setProgressBarIndeterminateVisibility(true);

			Comm.setHedsetReceiver(getApplicationContext());

			Intent intent = this.getIntent();
			_mainData	= (MainParam)intent.getSerializableExtra("MainData");
			// The correct count defaults to 0 when the extra is missing.
			_seikaisu	= intent.getIntExtra("SEIKAISU", 0);

			this.initSoundPool();
			// Runs before the layout exists; it only fills fields that initText reads later.
			this.getData();

			this.setContentView(R.layout.view_result);
		}
		catch(Exception e) { ; }
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		try {
			// View sizes are zero until layout completes, and setMatrixView needs the background
			// view's real width and height, so building the screen waits for the first focus
			// event.
			if(!_isStarted) {
				this.getDisplayInfo();
				this.initImage();
				this.initButton();
				this.initText();
				this.setExcellent();

				this.playSoundPool(SOUND_POOL_PAGE_FLIP);

				_isStarted = true;
			}
		}
		catch(Exception e) { ; }
	}

	@Override
	public void onClick(View v) {
		try {
			// The click sound is requested before the next screen starts; finish removes this
			// screen so going back from the title does not return here.
			if(v == _imgbtn[IDX_IMG_BTN_BACK_HOME]) {	// 戻る
				this.playSoundPool(SOUND_POOL_CLICK);

				this.nextPageTitle();
				this.finish();
			}
		}
		catch(Exception e) { ; }
	}

	/*
	 * キーディスパッチイベントをオーバーライド
	 * 戻るキーを離したイベントは無視する
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result	= true;
		int code		= 0;

		// A back-key release is consumed and returns true without reaching the default handling,
		// which on Android runs on key-up, so the hardware back key does not close this screen and
		// the button is the way out; key-down events and other keys pass through.
		if(event.getAction() == KeyEvent.ACTION_UP) {
			code	= event.getKeyCode();
			switch(code) {
				case KeyEvent.KEYCODE_BACK:
					break;
				default:
					result = super.dispatchKeyEvent(event);
					break;
			}
		}
		else{
			result	= super.dispatchKeyEvent(event);
		}

		return(result);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Views are cleared before the SoundPool is released; the null check covers a failed
		// initSoundPool.
		this.releaseImage();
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

	/* ------------------------------------
	// メソッド
	// ------------------------------------ */
	/**
	* アドバイスを取得しセット
	* 	引数	：		OpenHelper	DBアクセス用のオブジェクト
	* 	戻り値	：		なし
	*/
	private void setAdvice(OpenHelper mOpenHelper) {
		try {
			int seikaiSu	= this._seikaisu;
			int flagAdvice	= 0;

			// In the unanswered-question mode the advice lookup gets flag 1 and, instead of the
			// correct count, the current stage's completion percentage, so it depends on
			// setPercentComplete having run first as getData does. Example: level 1, stage 3 at 70
			// percent calls getAdvice(70, 1).
			if(_mainData.getIsMiseikai()) {
				flagAdvice = 1;
				seikaiSu = _percentComplete_stage[_mainData.getLevelNo()][_mainData.getStageNo()];
			}

			_advice = mOpenHelper.getAdvice(seikaiSu, flagAdvice);
		}
		catch(Exception e) { ; }
	}

	/**
	* 達成率を取得しセット
	* 	引数	：		OpenHelper	DBアクセス用のオブジェクト
	* 	戻り値	：		なし
	*/
	private void setPercentComplete(OpenHelper mOpenHelper) {
		try {
			this._percentComplete_sogo	= Comm.getPercentComplete_sougou(mOpenHelper, _mainData);
			this._percentComplete_level	= Comm.getPercentComplete_level(mOpenHelper, _mainData);
			this._percentComplete_stage	= Comm.getPercentComplete_stage(mOpenHelper, _mainData);
		}
		catch(Exception e) { ; }
	}

	/**
	* 達成率の更新状態をクリアー
	* 	引数	：		OpenHelper	DBアクセス用のオブジェクト
	* 	戻り値	：		なし
	*/
	private void clearUpdateStatus(OpenHelper mOpenHelper) {
		try {
			EntityUpdateStatus mStatus = new EntityUpdateStatus();
			mOpenHelper.updateUpdateStatus(mStatus);
		} catch(Exception e) { ; }
	}

	/**
	* データを取得
	* 	引数	：		なし
	* 	戻り値	：		なし
	*/
	private void getData() {
		OpenHelper mOpenHelper = null;

		// The three steps share this helper and it is closed in finally even if one throws; the
		// update status is cleared only after both reads.
		mOpenHelper = new OpenHelper(this.getApplicationContext(), this._mainData);

		try {
			// データを取得
			this.setPercentComplete(mOpenHelper);
			this.setAdvice(mOpenHelper);
			this.clearUpdateStatus(mOpenHelper);
		}
		catch(Exception e) { ; }
		finally {
			mOpenHelper.close();
		}
	}

	/**
	* 画面解像度・倍率等の取得
	* 	引数	：		なし
	* 	戻り値	：		なし
	*/
	private void getDisplayInfo() {
		try {
			this._scale			= Comm.getScaleElasticity(this);
			this._displaySize	= Comm.getDisplaySize(this);
		}
		catch(Exception e) { ; }
	}

	/**
	* サウンド機能の初期化
	* 	引数	：		なし
	* 	戻り値	：		なし
	*/
	private void initSoundPool() {
		int i;

		try {
			// At most two streams play at once, one per loaded sound; an entry of -1 in
			// SOUND_POOL_ID would be skipped and leave its sample ID at 0.
			this._soundPool		= new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
			this._listSoundPool	= new int[SOUND_POOL_LIST_COUNT];

			for(i = 0; i < SOUND_POOL_LIST_COUNT; i++) {
				if(SOUND_POOL_ID[i] != -1) {
					this._listSoundPool[i] = this._soundPool.load(this, SOUND_POOL_ID[i], 1);
				}
			}
		}
		catch(Exception e) { ; }
	}

	/**
	* ボタン機能の初期化
	* 	引数	：		なし
	* 	戻り値	：		なし
	*/
	private void initButton() {
		int i;

		try {
			this._imgbtn = new ImageButton[COUNT_IMG_BTN];

			// Each button gets this activity as listener; onClick compares the clicked view
			// against _imgbtn to tell buttons apart.
			for(i = 0; i < this._imgbtn.length; i++) {
				this._imgbtn[i] = (ImageButton)findViewById(RESID_IMG_BTN[i]);
				this._imgbtn[i].setOnClickListener(this);
			}
		}
		catch(Exception e) { ; }
	}

	/**
	* 画像の初期化
	* 	引数	：		なし
	* 	戻り値	：		なし
	*/
	private void initImage() {
		int i;

		try {
			this._img = new ImageView[COUNT_IMG];

			for(i = 0; i < this._img.length; i++) {
				this._img[i] = (ImageView)findViewById(RESID_IMG[i]);

				// Only the background gets matrix scaling, fitted to the view's height (scaleBase
				// 1).
				if(i == IDX_IMG_BACK) {
					this.setMatrixView(i, 1);
				}
			}

			// Level and stage title images are filled right after lookup, since they need only
			// MainParam's numbers.
			this.setStageTitle();
		}
		catch(Exception e) { ; }
	}

	/**
	* テキストの初期化
	* 	引数	：		なし
	* 	戻り値	：		なし
	*/
	private void initText() {
		int i;

		try {
			this._txt = new TextView[COUNT_TXT];

			for(i = 0; i < this._txt.length; i++) {
				this._txt[i] = (TextView)findViewById(RESID_TXT[i]);
			}

			// setResultsData stores _mondaiTotal, which setExcellent reads, so
			// onWindowFocusChanged must keep calling initText before setExcellent.
			this.setResultsData();
			this.setAdviceData();
		}
		catch(Exception e) { ; }
	}

	/**
	* MatrixによるImageViewのスケール合わせ
	* 	引数	：		int	idx
	* 	引数	：		int				scaleBase
	* 								(0:width, 1:height)
	* 	戻り値	：		なし
	*/
	private void setMatrixView(int idx, int scaleBase) {
		Resources res	= null;
		Drawable draw	= null;

		float view_w	= 0;
		float view_h	= 0;
		float image_w	= 0;
		float image_h	= 0;
		float scale_w	= 0;
		float scale_h	= 0;
		float scale		= 0;
		float px		= 0;
		float py		= 0;

		Matrix matrix	= null;

		try {
			res 	= this.getResources();			// リソースオブジェクトの取得
			draw 	= res.getDrawable(DRAWABLE_IMG[idx]);

			view_w	= this._img[idx].getWidth();	// 基準枠の幅を取得
			view_h	= this._img[idx].getHeight();	// 基準枠の高さを取得
			image_w	= draw.getIntrinsicWidth();		// 画像にされるファイルの幅を取得
			image_h	= draw.getIntrinsicHeight();	// 画像にされるファイルの高さを取得

			// Scales uniformly by one axis and centers the other. Example: view 480x800, drawable
			// 400x1000, scaleBase 1: scale 800/1000 = 0.8, drawn size 320x800, px = (480 - 320) /
			// 2 = 80, py = 0. With scaleBase 0 the same numbers give scale 1.2, drawn height 1200
			// and py = -200, so the image extends 200 pixels past the top and bottom.
			scale_w	= view_w / image_w;				// 幅の倍率を算出
			scale_h	= view_h / image_h;				// 高さの倍率を算出

			if(scaleBase == 1) {
				scale = scale_h;					// 高さを基準にする
			}
			else {
				scale = scale_w;					// 幅を基準にする
			}

			px = (view_w - (image_w * scale)) / 2;	// 幅の移動位置を修正
			py = (view_h - (image_h * scale)) / 2;	// 高さの移動位置を修正

			matrix = new Matrix();
			// The translation is applied after scaling, so px and py are offsets in view pixels.
			matrix.postScale(scale, scale, 0f, 0f);
			matrix.postTranslate(px, py);

			this._img[idx].setImageMatrix(matrix);
		}
		catch(Exception e) { ; }
	}

	/**
	* ステージタイトルをセット
	* 	引数	：		なし
	* 	戻り値	：		なし
	*/
	private void setStageTitle() {
		try {
			// Each background is cleared before the new resource is set; the lower level image is
			// set without clearing.
			_img[IDX_IMG_LEVEL_TOP].setBackgroundDrawable(null);
			_img[IDX_IMG_LEVEL_TOP].setBackgroundResource(DRAWABLE_LEVEL[_mainData.getLevelNo()]);

			_img[IDX_IMG_STAGE_TOP].setBackgroundDrawable(null);
			_img[IDX_IMG_STAGE_TOP].setBackgroundResource(
					DRAWABLE_STAGE[_mainData.getStageNo()]);

			_img[IDX_IMG_STAGE].setBackgroundDrawable(null);
			_img[IDX_IMG_STAGE].setBackgroundResource(
					DRAWABLE_STAGE[_mainData.getStageNo()]);

			_img[IDX_IMG_LEVEL].setBackgroundResource(DRAWABLE_LEVEL[_mainData.getLevelNo()]);
		}
		catch(Exception e) { ; }
	}

	/**
	* 結果をセット
	* 	引数	：		なし
	* 	戻り値	：		なし
	*/
	private void setResultsData() {
		int idxWK				= 0;
		int MondaiTotal			= 0;
		// Index 0 is the normal text color and index 1 the color for 100 percent, matching idxWK
		// below.
		int color[]				= { this.getResources().getColor(R.color.blue), this.getResources().getColor(R.color.gold) };

		try {
			// In the unanswered-question mode the question count comes from MainParam's stored
			// count, which is then reset to 0 on the same object that nextPageTitle later passes
			// to the title screen.
			if(_mainData.getIsMiseikai()) {
				MondaiTotal = _mainData.getCountMiseikaiQuestion();
				_mainData.setCountMiseikaiQuestion(0);
			}
			else {
				// 各ステージの問題数を取得
				MondaiTotal = _mainData.getCountTotalQuestion(
						_mainData.getLevelNo(), _mainData.getStageNo());
			}
			_mondaiTotal = MondaiTotal;

			// 正解数関連
			idxWK = ((_seikaisu == MondaiTotal) ? 1 : 0);

			// Each image holds one digit, so 10 is drawn as a visible tens image showing 1 and a
			// ones image showing 0; any other count shows only the ones image and must be 0 to 9
			// to index the row. Example: 7 of 10 hides the tens view for the correct count and
			// shows 7, while the question count shows 1 and 0.
			if(_seikaisu == 10) {
				_img[IDX_IMG_SEIKAI_10].setVisibility(View.VISIBLE);

				_img[IDX_IMG_SEIKAI_1].setImageDrawable(null);
				_img[IDX_IMG_SEIKAI_10].setImageDrawable(null);

				_img[IDX_IMG_SEIKAI_10].setImageResource(DRAWABLE_SEIKAI[idxWK][1]);
				_img[IDX_IMG_SEIKAI_1].setImageResource(DRAWABLE_SEIKAI[idxWK][0]);
			}
			else {
				_img[IDX_IMG_SEIKAI_10].setVisibility(View.GONE);

				_img[IDX_IMG_SEIKAI_1].setImageDrawable(null);
				_img[IDX_IMG_SEIKAI_1].setImageResource(DRAWABLE_SEIKAI[idxWK][_seikaisu]);
			}

			_img[IDX_IMG_SEIKAISU].setBackgroundDrawable(null);
			_img[IDX_IMG_SEIKAISU].setBackgroundResource(DRAWABLE_SEIKAISU[idxWK]);

			// The question count uses the smaller digit set with the same rule for 10.
			if(MondaiTotal == 10) {
				_img[IDX_IMG_MONDAI_10].setVisibility(View.VISIBLE);

				_img[IDX_IMG_MONDAI_1].setImageDrawable(null);
				_img[IDX_IMG_MONDAI_10].setImageDrawable(null);

				_img[IDX_IMG_MONDAI_10].setImageResource(DRAWABLE_MONDAI[idxWK][1]);
				_img[IDX_IMG_MONDAI_1].setImageResource(DRAWABLE_MONDAI[idxWK][0]);
			}
			else {
				_img[IDX_IMG_MONDAI_10].setVisibility(View.GONE);

				_img[IDX_IMG_MONDAI_1].setImageDrawable(null);
				_img[IDX_IMG_MONDAI_1].setImageResource(DRAWABLE_MONDAI[idxWK][MondaiTotal]);
			}

			_img[IDX_IMG_SLASH].setImageDrawable(null);
			_img[IDX_IMG_SLASH].setImageResource(DRAWABLE_SLASH[idxWK]);

			// ステージの達成率
			String percent_stage	= String.valueOf(_percentComplete_stage[_mainData.getLevelNo()][_mainData.getStageNo()]);
			idxWK					= ((Integer.parseInt(percent_stage) == 100)? 1: 0);

			_txt[IDX_TXT_PERCENT_STAGE].setText(percent_stage);
			_txt[IDX_TXT_PERCENT_STAGE].setTextColor(color[idxWK]);

			_img[IDX_IMG_TASSEIRITU_STAGE].setBackgroundDrawable(null);
			_img[IDX_IMG_TASSEIRITU_STAGE].setBackgroundResource(DRAWABLE_TASSEIRITU[idxWK]);
			_img[IDX_IMG_PERCENT_STAGE].setBackgroundDrawable(null);
			_img[IDX_IMG_PERCENT_STAGE].setBackgroundResource(DRAWABLE_PERCENT[idxWK]);

			// レベルの達成率
			String percent_level	= String.valueOf(_percentComplete_level[_mainData.getLevelNo()]);
			idxWK					= ((Integer.parseInt(percent_level) == 100)? 1: 0);

			_txt[IDX_TXT_PERCENT_LEVEL].setText(percent_level);
			_txt[IDX_TXT_PERCENT_LEVEL].setTextColor(color[idxWK]);

			_img[IDX_IMG_TASSEIRITU_LEVEL].setBackgroundDrawable(null);
			_img[IDX_IMG_TASSEIRITU_LEVEL].setBackgroundResource(DRAWABLE_TASSEIRITU[idxWK]);
			_img[IDX_IMG_PERCENT_LEVEL].setBackgroundDrawable(null);
			_img[IDX_IMG_PERCENT_LEVEL].setBackgroundResource(DRAWABLE_PERCENT[idxWK]);

			// 総合の達成率
			String percent_sogo	= String.valueOf(_percentComplete_sogo);
			idxWK					= ((Integer.parseInt(percent_sogo) == 100)? 1: 0);

			_txt[IDX_TXT_PERCENT_SOUGOU].setText(percent_sogo);
			_txt[IDX_TXT_PERCENT_SOUGOU].setTextColor(color[idxWK]);

			_img[IDX_IMG_TASSEIRITU_SOUGOU].setBackgroundDrawable(null);
			_img[IDX_IMG_TASSEIRITU_SOUGOU].setBackgroundResource(DRAWABLE_TASSEIRITU[idxWK]);
			_img[IDX_IMG_PERCENT_SOUGOU].setBackgroundDrawable(null);
			_img[IDX_IMG_PERCENT_SOUGOU].setBackgroundResource(DRAWABLE_PERCENT[idxWK]);

		} catch(Exception e) { ; }
	}

	/**
	* アドバイスをセット
	* 	引数	：		なし
	* 	戻り値	：		なし
	*/
	private void setAdviceData() {
		try {
			String str		= "";
			Spanned sHtml	= null;

			// '@' in stored advice marks line breaks; turning it into <BR> before Html.fromHtml
			// makes them line breaks in the TextView.
			str		= _advice[ADVICE_1].replace("@", "<BR>");
			sHtml	= Html.fromHtml(str);
			_txt[IDX_TXT_ADVICE_1].setText(sHtml);

			str		= _advice[ADVICE_2].replace("@", "<BR>");
			sHtml	= Html.fromHtml(str + "<BR>");	// 強制的に改行させる
			_txt[IDX_TXT_ADVICE_2].setText(sHtml);
		}
		catch(Exception e) { ; }
	}

	/**
	* 'Excellent'を設定
	* 	引数	：		なし
	* 	戻り値	：		なし
	*/
	private void setExcellent() {
		int MondaiTotal = 0;		// 問題数

		AlphaAnimation alpha = null;

		try {
			// 結果と同じ問題数（未正解モードの出題数は setResultsData で 0 に戻されている）
			MondaiTotal = _mondaiTotal;

			// Same test as idxWK in setResultsData; an endless one-second fade from opaque to
			// transparent, restarting each time, makes the image blink.
			if(_seikaisu == MondaiTotal) {
				_img[IDX_IMG_EXCELLENT].setVisibility(View.VISIBLE);

				// アニメーションを設定
				alpha = new AlphaAnimation(1.0f, 0.0f);
				alpha.setDuration(1000);
				alpha.setFillBefore(false);
				alpha.setRepeatMode(Animation.RESTART);
				alpha.setRepeatCount(Animation.INFINITE);

				_img[IDX_IMG_EXCELLENT].startAnimation(alpha);
			}
			else {
				_img[IDX_IMG_EXCELLENT].setVisibility(View.INVISIBLE);
			}
		}
		catch(Exception e) { ; }
	}

	/**
	* 引数で受け取ったIDのサウンドを再生
	* 	引数	：		int	mode
	* 	戻り値	：		なし
	*/
	private void playSoundPool(int mode) {
		try {
			// The global sound-off setting is checked first; then the button sound follows
			// MainParam's button setting and the other sound its effect setting, where 0 means
			// off.
			if(!Comm.getSoundOff(this.getApplicationContext())) {
				int id			= this._listSoundPool[mode];
				boolean state	= ((SOUND_POOL_ID[mode] == R.raw.button)?
						(this._mainData.getSoundButton() == 0? false: true) :
							(this._mainData.getSoundEffect() == 0? false: true));

				if(state) {
					float volume = this._mainData.getConvertedVolume();
					// Same volume on both channels, priority 1, no loop, normal rate.
					this._soundPool.play(id, volume, volume, 1, 0, 1.0f);
				}
			}
		}
		catch(Exception e) { ; }
	}

	/**
	* タイトルに遷移する
	* 	引数	：		なし
	* 	戻り値	：		なし
	*/
	private void nextPageTitle() {
		Intent intent = null;

		try {
			intent = new Intent(this.getApplicationContext(), ViewTitle.class);

			// The MainParam goes back to the title screen with any changes made here, such as the
			// reset unanswered-question count; ANIME_ON is false.
			intent.putExtra("MainData", this._mainData);
			intent.putExtra("ANIME_ON", false);
			intent.setAction(Intent.ACTION_VIEW);
			this.startActivity(intent);
			// Called right after startActivity so the enter and exit animations apply to this
			// transition.
			this.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_top_out);
		}
		catch(Exception e) { ; }
	}

	/**
	* 使用した画像をnullにリリース
	* 	引数	：		なし
	* 	戻り値	：		なし
	*/
	private void releaseImage() {
		int i;

		try {
			// The null checks let onDestroy call this even when onWindowFocusChanged never built
			// the view arrays.
			if(this._img != null) {
				for(i = 0; i < this._img.length; i++) {
					if(this._img[i] != null) {
						this._img[i].setImageDrawable(null);
						this._img[i].setBackgroundDrawable(null);
					}
				}
			}

			if(this._imgbtn != null) {
				for(i = 0; i < this._imgbtn.length; i++) {
					if(this._imgbtn[i] != null) {
						this._imgbtn[i].setBackgroundDrawable(null);
					}
					if(this._imgbtn[i] != null) {
						this._imgbtn[i].setImageDrawable(null);
					}
				}
			}
		}
		catch(Exception e) { ; }
	}
}
