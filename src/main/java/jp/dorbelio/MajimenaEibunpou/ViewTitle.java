/*
 * Shows the title screen and sends the user on to the quiz, review, content-purchase or settings
 * screens. onCreate reads the shared MainParam from the launching Intent, loads the per-stage
 * question totals into it and prepares the click sound. The buttons are wired on the first focus
 * change, after the layout exists. Every forward move passes MainParam along and finishes this
 * screen, except settings, which returns here and has its values re-read into MainParam. Starting
 * the quiz while a saved play exists first asks through a dialog, and a "yes" reply resumes that
 * play.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

/**
 * タイトル画面
 */
public class ViewTitle extends Activity implements View.OnClickListener {

	/** リクエストコード：確認ダイアログ */
	private static final int REQUEST_CODE_DIALOG = 0;
	/** リクエストコード：設定画面 */
	private static final int REQUEST_CODE_SETTING = 1;

	/** 問題ボタン */
	private final int IDX_IMG_BTN_MONDAI = 0;
	/** おさらいボタン */
	private final int IDX_IMG_BTN_OSARAI = 1;
	/** 問題追加ボタン */
	private final int IDX_IMG_BTN_MONDAITUIKA = 2;
	/** 設定ボタン */
	private final int IDX_IMG_BTN_SETTING = 3;
	/** ボタンのリソースID */
	private final int RESID_IMG_BTN[] = { R.id.img_btn_mondai,
			R.id.img_btn_osarai, R.id.img_btn_mondaituika, R.id.img_btn_setting };

	/** サウンドプール クリック音 */
	private final int SOUND_POOL_CLICK = 0;
	/** サウンドプールのＩＤ配列 */
	private final int SOUND_POOL_ID[] = { R.raw.button };
	/** リソース変換したサウンドプールＩＤリスト */
	private int _listSoundPool[] = null;
	/** サウンドプール */
	private SoundPool _soundPool = null;

	/** ボタン */
	private ImageButton[] _imgbtn = null;
	/** メインデータ */
	private MainParam _mainData = null;
	/** オープニングアニメーションの有無 */
	private boolean _animeOn = false;
	/** 描画完了フラグ */
	private boolean _isStarted = false;

	/** 動作 onCreate */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Everything after super sits in one try, so a failure at any step skips the steps after
		// it. requestWindowFeature has to come before setContentView, and the extras have to be
		// read before setCountTotalQuestion, which writes into _mainData.
		super.onCreate(savedInstanceState);
		try {
			// ウィンドウタイトルの表示を消す
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			// 音量変更用イベント登録
			Comm.setHedsetReceiver(getApplicationContext());

			// データを取得
			Intent i = getIntent();
			// MainParam arrives as a Serializable extra, and startPage and the dialog and settings
			// launches all pass it on under the same key.
			_mainData = (MainParam) i.getSerializableExtra("MainData");
			_animeOn = i.getBooleanExtra("ANIME_ON", false);

			// 各ステージの問題数
			setCountTotalQuestion();

			// 音声再生初期化
			initSoundPool();

			// ビュー
			setContentView(R.layout.view_title);
		} catch (Exception e) {
		}
	}

	/** 動作 onWindowFocusChanged */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Focus can change many times, so _isStarted limits the button wiring and the logo
		// animation to the first time. If initButton throws, the flag stays false and the next
		// focus change tries again.
		super.onWindowFocusChanged(hasFocus);
		try {
			// 最初の一度だけ実行
			if (_isStarted == false) {
				initButton();
				// オープニングアニメーション
				if (_animeOn) {
					findViewById(R.id.layout_logo).startAnimation(
							AnimationUtils.loadAnimation(this, R.anim.anim_top_in));
				}
				_isStarted = true;
			}
		} catch (Exception e) {
		}
	}

	/** キーイベント：戻るでアプリを終了 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		// Acts on key up only and returns true, so the default back handling never runs as well.
		if (e.getAction() == KeyEvent.ACTION_UP && e.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.dispatchKeyEvent(e);
	}

	/** 動作 onDestroy */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (_soundPool != null) _soundPool.release();
	}

	/** クリックイベント */
	@Override
	public void onClick(View view) {
		// Buttons are matched by object identity against _imgbtn, which is filled in initButton.
		try {
			if (view == _imgbtn[IDX_IMG_BTN_MONDAI]) {
				playSoundPool(SOUND_POOL_CLICK);
				// 中断したプレイがあれば再開を確認
				if (existsSaveStatus()) {
					showDialog();
				} else {
					nextPage(ViewMenu.class);
				}
			} else if (view == _imgbtn[IDX_IMG_BTN_OSARAI]) {
				playSoundPool(SOUND_POOL_CLICK);
				nextPage(ViewOsaraiList.class);
			} else if (view == _imgbtn[IDX_IMG_BTN_MONDAITUIKA]) {
				playSoundPool(SOUND_POOL_CLICK);
				Intent intent = new Intent(getApplicationContext(), ViewContentsAdd.class);
				// TRANS_MODE_TITLE tells the purchase screen that its back button should return
				// here.
				intent.putExtra("TRANS_MODE", ViewContentsAdd.TRANS_MODE_TITLE);
				startPage(intent);
			} else if (view == _imgbtn[IDX_IMG_BTN_SETTING]) {
				playSoundPool(SOUND_POOL_CLICK);
				Intent intent = new Intent(getApplicationContext(), ViewSetting.class);
				intent.putExtra("MainData", _mainData);
				intent.setAction(Intent.ACTION_VIEW);
				// Settings is opened for a result without finishing this screen, so the title
				// comes back and onActivityResult reloads the settings.
				startActivityForResult(intent, REQUEST_CODE_SETTING);
			}
		} catch (Exception e) {
		}
	}

	/** 動作 onActivityResult */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled resume dialog does nothing and leaves the user on the title. A missing
		// RET_MODE counts as RETURN_NO and opens the menu.
		try {
			switch (requestCode) {
			case REQUEST_CODE_DIALOG:
				if (resultCode == RESULT_OK) {
					if (data.getIntExtra("RET_MODE", ViewDialog.RETURN_NO) == ViewDialog.RETURN_YES) {
						// 前回の続きから
						_mainData.setIsResumption(true);
						// The miseikai count is set before ViewQuestion starts, because MainParam
						// is copied into the Intent in startPage.
						setCountMiseikaiQuestion();
						nextPage(ViewQuestion.class);
					} else {
						nextPage(ViewMenu.class);
					}
				}
				break;
			// Settings are reloaded whatever resultCode comes back.
			case REQUEST_CODE_SETTING:
				// 設定を読み直す
				OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
				try {
					openHelper.setSettingData(_mainData);
				} finally {
					openHelper.close();
				}
				break;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 各ステージの問題数を取得
	 */
	private void setCountTotalQuestion() {
		// Each helper is closed in finally, even when the query throws.
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
		try {
			_mainData.setCountTotalQuestion(openHelper.getCountQuestionTotal());
		} finally {
			openHelper.close();
		}
	}

	/**
	 * 中断したプレイがあるか
	 * @return true：あり
	 */
	private boolean existsSaveStatus() {
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
		try {
			EntityUpdateStatus status = openHelper.getSaveStatus();
			// A null status or a level of -1 means there is no interrupted play.
			return status != null && status.getLevel() != -1;
		} finally {
			openHelper.close();
		}
	}

	/**
	 * 未正解モードで中断したプレイの出題数をセット（成績画面の問題数）
	 * 残りの未正解問題数＋このプレイで正解した数
	 */
	private void setCountMiseikaiQuestion() {
		// Used only when the saved play ran in miseikai mode (flag 1). The question count is the
		// unanswered questions left in the saved level and stage plus the answers already right in
		// that play, so 1 left plus 1 right gives 2. In other modes the count stays as it was.
		OpenHelper openHelper = new OpenHelper(getApplicationContext(), _mainData);
		try {
			EntityUpdateStatus status = openHelper.getSaveStatus();
			if (status.getModeMiseikai() == 1) {
				_mainData.setCountMiseikaiQuestion(
						openHelper.countMiseikaiStatus(status.getLevel(), status.getStage())
						+ status.getCountCorrectAnswers());
			}
		} finally {
			openHelper.close();
		}
	}

	/**
	 * 再開確認ダイアログを表示
	 */
	private void showDialog() {
		Intent intent = new Intent(getApplicationContext(), ViewDialog.class);
		intent.putExtra("MainData", _mainData);
		intent.putExtra("TYPE", ViewDialog.TYPE_CHUDAN);
		intent.setAction(Intent.ACTION_VIEW);
		startActivityForResult(intent, REQUEST_CODE_DIALOG);
	}

	/**
	 * 画面遷移（タイトルは閉じる）
	 * @param cls 遷移先
	 */
	private void nextPage(Class<?> cls) {
		startPage(new Intent(getApplicationContext(), cls));
	}

	/**
	 * Finishing right after the start takes the title off the back stack, and the slide animation
	 * has to be set after startActivity.
	 */
	private void startPage(Intent intent) {
		intent.putExtra("MainData", _mainData);
		intent.setAction(Intent.ACTION_VIEW);
		startActivity(intent);
		overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
		finish();
	}

	/**
	 * ボタン初期化.
	 */
	private void initButton() {
		// The order of RESID_IMG_BTN matches the IDX_IMG_BTN_* constants that onClick uses as
		// indexes.
		_imgbtn = new ImageButton[RESID_IMG_BTN.length];
		for (int cnt = 0; cnt < _imgbtn.length; cnt++) {
			_imgbtn[cnt] = (ImageButton) findViewById(RESID_IMG_BTN[cnt]);
			_imgbtn[cnt].setOnClickListener(this);
		}
	}

	/**
	 * サウンドプール初期化.
	 */
	private void initSoundPool() {
		// One stream per sound. load returns the pool's own id, which is kept at the same position
		// as its raw resource.
		_soundPool = new SoundPool(SOUND_POOL_ID.length, AudioManager.STREAM_MUSIC, 0);
		_listSoundPool = new int[SOUND_POOL_ID.length];
		for (int cnt = 0; cnt < SOUND_POOL_ID.length; cnt++) {
			_listSoundPool[cnt] = _soundPool.load(this, SOUND_POOL_ID[cnt], 1);
		}
	}

	/**
	 * サウンドプール 再生.
	 * @param mode
	 */
	private void playSoundPool(int mode) {
		// Plays only when the global sound-off flag is clear and the button-sound setting is
		// non-zero. The volume is used for both channels, with priority 1, no loop and normal
		// rate.
		if (!Comm.getSoundOff(getApplicationContext()) && _mainData.getSoundButton() != 0) {
			float volume = _mainData.getConvertedVolume();
			_soundPool.play(_listSoundPool[mode], volume, volume, 1, 0, 1.0f);
		}
	}
}
