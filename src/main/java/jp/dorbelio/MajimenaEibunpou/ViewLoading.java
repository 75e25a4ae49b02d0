/*
 * Loading screen that shows a background and two images, fills a progress bar from a worker
 * thread, then opens the title screen. onCreate loads two sounds, reads MainParam from "MainData"
 * and sets the layout; the first window focus change reads display info, scales the images to
 * their laid-out views, makes the background tappable and starts the progress thread. The thread
 * posts one bar step to the UI thread every 30 ms and, when the bar is full, posts the move to
 * ViewTitle unless a tap has set _flg; a tap on the background moves there at once. The posted
 * move also checks isFinishing, so the timed move is skipped after a tap.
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
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class ViewLoading extends Activity implements Animation.AnimationListener,
		View.OnClickListener, View.OnTouchListener {

	// クリックで画面遷移済みか.
	private boolean _flg;
	/**
	 * Assigned in initProgressBar before the worker thread starts, and read by that thread and the
	 * runnables it posts.
	 */
	private ProgressBar progressBar;

	/** 背景 */
	private final int IDX_IMG_BACK = 0;
	/** なんや */
	private final int IDX_IMG_NANYA = 1;
	/** 準備中！ */
	private final int IDX_IMG_LOAD_TEXT = 2;
	/** イメージ数 */
	private final int COUNT_IMG = 3;

	/** リソースID */
	private final int RESID_IMG[] = { R.id.img_back, R.id.img_nanya,
			R.id.img_loadtext };
	/** イメージ配列 */
	private final int DRAWABLE_IMG[] = { R.drawable.gameback,
			R.drawable.nanya, R.drawable.loadtext };

	/** サウンドID：ページ切り替え音 */
	private final int SOUND_POOL_PAGE_FLIP = 0;
	/** サウンドID：効果音 */
	private final int SOUND_POOL_SE = 1;
	/** サウンドプール作成数 */
	private final int SOUND_POOL_LIST_COUNT = 2;

	/** サウンドプールのＩＤ配列 */
	private final int SOUND_POOL_ID[] = { R.raw.page_flip, R.raw.op_se };
	/** リソース変換したサウンドプールＩＤリスト */
	private int _listSoundPool[] = null;
	/** サウンドプール */
	private SoundPool _soundPool = null;

	/** イメージ */
	private ImageView[] _img = null;

	/** メインデータ */
	private MainParam _mainData = null;
	/** 描画完了フラグ */
	private boolean _isStarted = false;

	/** 表示倍率 */
	private float[] _scale = null;
	/** 表示サイズ */
	private int[] _displaySize = null;

	/** コンストラクタ */
	public ViewLoading() {
		super();
	}

	/** 動作 onCreate */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {

			// 音声再生初期化
			initSoundPool();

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

			// Set by a background tap; the progress thread reads it after the bar fills to decide
			// whether to post the automatic move.
			_flg = false;

			// ビュー
			setContentView(R.layout.view_loading);

		} catch (Exception e) {
		}
	}

	/** 動作 onDestroy */
	@Override
	public void onDestroy() {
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
				// 表示関連情報を取得
				getDisplayInfo();
				// イメージ設定
				initImage();
				// 読み込み中ゲージ
				initProgressBar();

				// Setting this after setup keeps later focus changes from starting a second
				// progress thread.
				_isStarted = true;
			}
		} catch (Exception e) {
		}
	}

	/** タッチイベント */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

	/** クリックイベント */
	@Override
	public void onClick(View view) {
		try {
			if (view == _img[IDX_IMG_BACK] && _img[IDX_IMG_BACK].isEnabled()) {
				// Set before moving so the progress thread, once the bar is full, does not post a
				// second move.
				_flg = true;
				// 画面遷移
				nextPage();
				finish();
			}
		} catch (Exception e) {
		}
	}

	/** 動作 onAnimationEnd */
	@Override
	public void onAnimationEnd(Animation animation) {
	}

	/** 動作 onAnimationRepeat */
	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	/** 動作 onAnimationStart */
	@Override
	public void onAnimationStart(Animation animation) {
	}

	/** 表示関連情報取得 */
	private void getDisplayInfo() {
		try {
			// 表示倍率を取得
			_scale = Comm.getScaleElasticity(this);
			// 表示サイズ
			_displaySize = Comm.getDisplaySize(this);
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
				// Only the background is tappable; all three images are then scaled.
				if (cnt == IDX_IMG_BACK) {
					_img[cnt].setOnClickListener(this);
				}
				// scaleBase 1 fits each drawable to its view's height; this runs from the first
				// focus change, when the views already have laid-out sizes.
				setMatrixView(cnt, 1);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 読み込み中ゲージ初期化.
	 */
	private void initProgressBar() {

		// UIスレッド用ハンドラ変数
		final Handler handler = new Handler();

		// UIスレッドで実行するゲージ更新処理
		final Runnable r = new Runnable() {
			public void run() {
				// Runs on the UI thread through the handler, since views must not be touched from
				// the worker thread; each run adds one step, then the activity's secondary
				// progress is set to 100 times the bar's value, e.g. 37 becomes 3700.
				progressBar.incrementSecondaryProgressBy(1);
				// 	表示上みやすいように1%→100%表記にしてみる
				setSecondaryProgress(progressBar.getSecondaryProgress() * 100);
			}
		};

		// handler.postでUIスレッドでhandlerを発行／動作する
		final Runnable r2 = new Runnable() {
			public void run() {
				// 戻るキーやタップで既に閉じている画面からは遷移しない
				if (isFinishing()) return;
				nextPage();
				finish();
			}
		};

		// プログレス初期状態取得
		progressBar = (ProgressBar) findViewById(R.id.ProgressBar01);

		/*
		 * 仮想スレッド作成 Thread は Runable のサブクラス。 override された run() メソッドで表示更新用処理を
		 * handler を介して UIスレッドで処理する。
		 */
		Thread thread = new Thread() {
			public void run() {
				try {
					// One step per iteration for getMax() iterations, 30 ms apart, so a bar
					// maximum of 100 would take about three seconds to fill.
					for (int i = 0; i < (progressBar.getMax()); i++) {
						// ゲージ更新の間隔
						Thread.sleep(30);
						// UIスレッド へゲージ更新するよう　ハンドリング
						handler.post(r);
					}

					// 処理画面が消えていないとき画面遷移
					if (!_flg) {
						// 画面遷移処理の呼び出し
						handler.post(r2);
					}

				} catch (InterruptedException e) {
					// An interrupt ends the loop without posting the move, so the screen stays
					// until the user taps.
					e.printStackTrace();
				}
			}
		};
		thread.start(); // スレッド実行中（バー表示）
	}

	/**
	 * 画面上イメージ設定.
	 * 
	 * @param idx
	 */
	private void setMatrixView(int idx, int scaleBase) {
		try {
			Resources res = getResources();
			Drawable drawable = res.getDrawable(DRAWABLE_IMG[idx]);
			// Sizes are the laid-out view bounds; fitted by height and centered, a 300×400 image
			// in a 720×800 view gives ratio 2, scaled width 600, px = (720 − 600) / 2 = 60 and py
			// = 0.
			float view_w = _img[idx].getWidth();
			float view_h = _img[idx].getHeight();
			float image_w = drawable.getIntrinsicWidth();
			float image_h = drawable.getIntrinsicHeight();
			float ratio_w = view_w / image_w;
			float ratio_h = view_h / image_h;
			float ratio = ratio_w;

			// Any scaleBase other than 1 fits by width instead.
			if (scaleBase == 1) {
				ratio = ratio_h;
			}

			float px = (view_w - image_w * ratio) / 2;
			float py = (view_h - image_h * ratio) / 2;
			Matrix m = new Matrix();
			// Scaling about the origin first and translating afterwards keeps px and py in view
			// coordinates.
			m.postScale(ratio, ratio, 0, 0);
			m.postTranslate(px, py);
			_img[idx].setImageMatrix(m);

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

			boolean flg = Comm.getSoundOff(this.getApplicationContext());

			if (flg == false) {
				int nSoundId = _listSoundPool[mode];
				boolean flgPlay = false;

				// SOUND_POOL_ID here holds no R.raw.button, so both samples follow the
				// effect-sound setting.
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
					_soundPool.play(nSoundId, volume, volume, 1, 0, 1.0f);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 画面遷移
	 */
	private void nextPage() {
		try {
			// タイトル画面へ
			Intent intent = new Intent(this.getApplicationContext(),
					ViewTitle.class);
			// MainParam is passed on under the same extra key it arrived under.
			intent.putExtra("MainData", _mainData);
			intent.putExtra("ANIME_ON", true);
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);
			
			// Called right after startActivity so the slide animation applies to this switch.
			overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
			// ＳＥ
			playSoundPool(SOUND_POOL_SE);
			
		} catch (Exception e) {
		}
	}


}
