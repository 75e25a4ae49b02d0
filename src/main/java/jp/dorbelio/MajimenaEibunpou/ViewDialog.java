/*
 * Confirmation dialog activity that shows one of two message images and returns the user's choice
 * to the caller. onCreate reads MainParam from the "MainData" extra and the message type from
 * "TYPE", loads the click sound and sets the layout. The first window focus change then binds the
 * message image and the three buttons once, guarded by _isStarted. A click plays the click sound,
 * sets the activity result and finishes: cancel returns RESULT_CANCELED with no data, while yes
 * and no return RESULT_OK with "RET_MODE" set to RETURN_YES or RETURN_NO. Exceptions in each step
 * are swallowed.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * 確認ダイアログ画面
 */
public class ViewDialog extends Activity implements View.OnClickListener {

	/** キャンセルボタン */
	private final int IDX_IMG_BTN_CANCEL = 0;
	/** はいボタン */
	private final int IDX_IMG_BTN_YES = 1;
	/** いいえボタン */
	private final int IDX_IMG_BTN_NO = 2;
	/** ボタン画像数 */
	private final int COUNT_IMG_BTN = 3;

	/** ボタンのリソースID */
	private final int RESID_IMG_BTN[] = { R.id.img_btn_cancel,
			R.id.img_btn_yes, R.id.img_btn_no };
	/** イメージ配列 */
	private final int DRAWABLE_IMG[] = { R.drawable.popup_text_a,
			R.drawable.popup_text_b };

	/** イメージID */
	private final int IDX_IMG_MESSAGE = 0;
	/** イメージ数 */
	private final int COUNT_IMG = 1;

	/** リソースID */
	private final int RESID_IMG[] = { R.id.img_message };

	/** サウンドプール クリック音 */
	private final int SOUND_POOL_CLICK = 0;
	/** サウンドプール リスト数 */
	private final int SOUND_POOL_LIST_COUNT = 1;

	/** サウンドプールのＩＤ配列 */
	private final int SOUND_POOL_ID[] = { R.raw.button };
	/** リソース変換したサウンドプールＩＤリスト */
	private int _listSoundPool[] = null;
	/** サウンドプール */
	private SoundPool _soundPool = null;

	/** ボタン */
	private ImageButton[] _imgbtn = null;
	/** イメージ */
	private ImageView[] _img = null;

	/** メインデータ */
	private MainParam _mainData = null;
	/** 描画完了フラグ */
	private boolean _isStarted = false;

	/** ダイアログ表示種別 */
	private int _dialogType = 0;

	/** 文章タイプ */
	public static final int TYPE_CHUDAN = 0;
	/** 文章タイプ */
	public static final int TYPE_MISEIKAI = 1;

	/** 結果（ YES ） */
	public static final int RETURN_YES = 0;
	/** 結果（ NO ） */
	public static final int RETURN_NO = 1;

	/**
	 * コンストラクタ.
	 */
	public ViewDialog() {
		super();
	}

	/** 動作 onCreate */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features are requested before setContentView, which the framework requires;
		// calling them after the layout is set would throw.
		try {
			// ウィンドウタイトルの表示を消す
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// プログレスバーの表示をつける
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			setProgressBarIndeterminateVisibility(true);

			// 音量変更用イベント登録
			Comm.setHedsetReceiver(getApplicationContext());

			// データを取得
			Intent i = getIntent();
			_mainData = (MainParam) i
					.getSerializableExtra("MainData");
			// Selects the message image by indexing DRAWABLE_IMG: TYPE_CHUDAN, also the default
			// when the extra is absent, shows popup_text_a and TYPE_MISEIKAI shows popup_text_b.
			_dialogType = i.getIntExtra("TYPE", TYPE_CHUDAN);

			// 音声再生初期化
			initSoundPool();

			// ビュー
			setContentView(R.layout.view_dialog);
		} catch (Exception e) {
		}
	}

	/** 動作 onDestroy */
	@Override
	public void onDestroy() {
		// The null check covers a pool that was never created because onCreate failed before
		// initSoundPool.
		super.onDestroy();
		// 効果音解放
		if (_soundPool != null) _soundPool.release();
	}

	/** 動作 onWindowFocusChanged */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		try {
			// 最初の一度だけ実行
			if (_isStarted == false) {
				// イメージ設定
				initImage();
				// イベント設定
				initButton();
				// Set after setup so later focus changes, such as returning from another window,
				// do not rebind the images and listeners.
				_isStarted = true;
			}
		} catch (Exception e) {
		}
	}

	/** クリックイベント */
	@Override
	public void onClick(View view) {
		try {
			if (view == _imgbtn[IDX_IMG_BTN_CANCEL]
					&& _imgbtn[IDX_IMG_BTN_CANCEL].isEnabled()) {
				// Disabling the button first makes a second tap before finish completes fail the
				// isEnabled check, so the result is set only once.
				_imgbtn[IDX_IMG_BTN_CANCEL].setEnabled(false);
				// ＳＥ
				playSoundPool(SOUND_POOL_CLICK);
				// 戻る
				setResult(RESULT_CANCELED);
				finish();
			} else if (view == _imgbtn[IDX_IMG_BTN_YES]
					&& _imgbtn[IDX_IMG_BTN_YES].isEnabled()) {
				_imgbtn[IDX_IMG_BTN_YES].setEnabled(false);
				// ＳＥ
				playSoundPool(SOUND_POOL_CLICK);
				// 戻る
				Intent i = new Intent();
				i.putExtra("RET_MODE", RETURN_YES);
				// Yes and no share RESULT_OK and differ only in the RET_MODE extra.
				setResult(RESULT_OK, i);
				finish();
			} else if (view == _imgbtn[IDX_IMG_BTN_NO]
					&& _imgbtn[IDX_IMG_BTN_NO].isEnabled()) {
				_imgbtn[IDX_IMG_BTN_NO].setEnabled(false);
				// ＳＥ
				playSoundPool(SOUND_POOL_CLICK);
				// 戻る
				Intent i = new Intent();
				i.putExtra("RET_MODE", RETURN_NO);
				setResult(RESULT_OK, i);
				finish();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * サウンドプール初期化.
	 */
	private void initSoundPool() {
		try {
			_soundPool = new SoundPool(SOUND_POOL_LIST_COUNT,
					AudioManager.STREAM_MUSIC, 0);
			_listSoundPool = new int[SOUND_POOL_LIST_COUNT];

			for (int cnt = 0; cnt < SOUND_POOL_LIST_COUNT; cnt++) {
				// A -1 entry is skipped and keeps sample ID 0.
				if (SOUND_POOL_ID[cnt] != -1) {
					_listSoundPool[cnt] = _soundPool.load(this,
							SOUND_POOL_ID[cnt], 1);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * イメージ初期化.
	 */
	private void initImage() {
		try {
			_img = new ImageView[COUNT_IMG];
			for (int cnt = 0; cnt < _img.length; cnt++) {
				_img[cnt] = (ImageView) findViewById(RESID_IMG[cnt]);
				// Only the message image gets a background, chosen by dialog type; type 1 gives
				// popup_text_b.
				if (cnt == IDX_IMG_MESSAGE) {
					_img[cnt].setBackgroundDrawable(null);
					_img[cnt].setBackgroundResource(DRAWABLE_IMG[_dialogType]);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * ボタン初期化.
	 */
	private void initButton() {
		try {
			_imgbtn = new ImageButton[COUNT_IMG_BTN];
			for (int cnt = 0; cnt < _imgbtn.length; cnt++) {
				_imgbtn[cnt] = (ImageButton) findViewById(RESID_IMG_BTN[cnt]);
				// All three buttons share this activity as listener; onClick tells them apart by
				// identity against _imgbtn.
				_imgbtn[cnt].setOnClickListener(this);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * サウンドプール 再生.
	 * 
	 * @param mode
	 */
	private void playSoundPool(int mode) {
		try {

			// The sound-off setting wins over both per-sound settings.
			boolean flg = Comm.getSoundOff(this.getApplicationContext());

			if (flg == false) {
				int nSoundId = _listSoundPool[mode];
				boolean flgPlay = false;

				// The click sample follows the button-sound setting and any other sample the
				// effect setting; a zero setting mutes it.
				if (SOUND_POOL_ID[mode] == R.raw.button) {
					if (_mainData.getSoundButton() != 0) {
						flgPlay = true;
					}
				} else {
					if (_mainData.getSoundEffect() != 0) {
						flgPlay = true;
					}
				}

				if (flgPlay) {
					float volume = _mainData.getConvertedVolume();
					// The same converted volume goes to left and right, with priority 1, no loop
					// and normal rate.
					_soundPool.play(nSoundId, volume, volume, 1, 0, 1.0f);
				}
			}
		} catch (Exception e) {
		}
	}
}
