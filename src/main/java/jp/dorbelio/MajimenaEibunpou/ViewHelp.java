/*
 * Runs the help screen: a horizontally paged slide show of usage images with a dot page indicator,
 * an info tab, two web pages (FAQ and recommended apps), a mail form, a browser link and a
 * purchase refresh. onCreate loads sounds, the layout and the web views. The rest of the setup
 * needs measured view sizes, so it runs once in onWindowFocusChanged, guarded by _isStarted, and
 * ends with setMode for the help tab. Touches on the scroll view go through a GestureDetector:
 * onScroll records the drag direction, and lifting the finger or flinging moves _page and scrolls
 * to it. Leaving by the back key or back button plays a slide-out animation whose end finishes the
 * activity with RESULT_OK, and the purchase refresh polls AcsInAppBilling status on a Handler once
 * a second.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Registers itself as the slide-out animation listener, the click listener of every image button
 * and the gesture listener of _gd; its onTouch is not attached to a view in this class, because
 * the scroll view gets its own anonymous listener.
 */
public class ViewHelp extends Activity implements 
					Animation.AnimationListener, 
					View.OnClickListener, 
					View.OnTouchListener, 
					GestureDetector.OnGestureListener {

	/**
	 * Static, so one spinner slot is shared; setWait creates it and WaitInAppBilling dismisses it
	 * and sets it back to null.
	 */
	private static ProgressDialog 		_waitDialog 				=  	null;
	/**
	 * Index 0 labels the negative button and index 1 the positive button of the dialog built in
	 * showPopupList.
	 */
	private static final String[] 		POP_MENU_LIST_CAPTIONS 		= 	{ 	
		    "キャンセル",
		    "OK"
	};
	
	/** activityResult用のリクエストコード */
	private static final int REQUEST_CODE_MAIL 					= 	0;
	private static final int REQUEST_CODE_FAQ 					= 	1;
	
	/** スライドの横seek位置状態 */
	private static final int SCROLL_NONE						=	0;
	/**
	 * Values of _slideLimitFlg: SCROLL_RIGHT means the finger moved right past the threshold (go
	 * back a page), SCROLL_LEFT means it moved left past it (go forward).
	 */
	private static final int SCROLL_RIGHT						=	1;
	private static final int SCROLL_LEFT						=	2;
	
	/**
	 * Set from the default display in setViewSize; each page is exactly this wide, so page k
	 * starts at scroll x = k * _displayWidth.
	 */
	private int 										_displayHeight;
	private int 										_displayWidth;
	
	private final long 									MILLIS_WAIT									= 	1000 * 30;

	/** layout IDX */
	private final int IDX_LAYOUT_MAIN       				= 				0;
	private final int IDX_LAYOUT_HELP				 		= 				1;
	private final int IDX_LAYOUT_INFO				 		= 				2;
	private final int IDX_LAYOUT_FAQ						=				3;
	private final int IDX_LAYOUT_RECOM_APP					=				4;
	
	/**
	 * COUNT_LAYOUT sizes _layout and must equal the length of RESID_LAYOUT; each IDX_LAYOUT_ value
	 * is a position in that array.
	 */
	private final int COUNT_LAYOUT							=				5;
	private final int[] RESID_LAYOUT                        =				{ 
        R.id.layout_main,       // [0] メイン画面
        R.id.layout_help,       // [1] ヘルプ画面
        R.id.layout_info,       // [2] インフォ画面
        R.id.layout_faq,     //       [3] よくある質問画面
        R.id.layout_recom_app  //    [4] おすすめアプリ画面    
	};
	
	/** text IDX */
	private final int IDX_TXT_LABEL					 		= 				0;
	private final int IDX_TXT_PAGE_TITLE					=				1;
	private final int IDX_TXT_COPY							=				2;
	
	/**
	 * COUNT_TXT must equal the length of RESID_TXT; the view at IDX_TXT_PAGE_TITLE shows the page
	 * dots from PAGE_STATUS_POINT rather than a title.
	 */
	private final int COUNT_TXT								=				3;
	private final int[] RESID_TXT							=				{					
		R.id.txt_label,
		R.id.help_txt_slide_1,
		R.id.txt_copy1
	};
	
	/** webview IDX */
	private final int[] RESID_WEB_VIEW              		= 				{
		R.id.webview_Faq,
		R.id.webview_recom_app
	};
	
	/** Url */
	private final String[] RESID_WEB_SITE                   =              	{
		"http://developer.example/eibunpou/contents/faq.html",
		"http://developer.example/eibunpou/contents/osusume.html "
	};
	
	/** image IDX */
	private final int IDX_IMG_BACK							=				0;
	private final int IDX_IMG_BACK_HELP						=				1;
	private final int IDX_IMG_SLIDE_1						=				2;
	private final int IDX_IMG_SLIDE_2						=				3;
	private final int IDX_IMG_SLIDE_3						=				4;
	private final int IDX_IMG_SLIDE_4						=				5;
	private final int IDX_IMG_SLIDE_5						=				6;
	private final int IDX_IMG_SLIDE_6						=				7;
	private final int IDX_IMG_SLIDE_7						=				8;
	
	/**
	 * COUNT_IMG must equal the length of both RESID_IMG and DRAWABLE_IMG, which are parallel:
	 * entry i of DRAWABLE_IMG is the picture for view i. setMatrixImageHelp walks IDX_IMG_SLIDE_1
	 * to IDX_IMG_SLIDE_7 inclusive, so the slide indices must stay contiguous.
	 */
	private final int COUNT_IMG								=				9;
	private final int[] RESID_IMG 							= 				{
		R.id.img_back,				// [0]
		R.id.img_back_help,			// [1]
		R.id.help_img_page1,		// [2]		
		R.id.help_img_page2,		// [3]		
		R.id.help_img_page3,		// [4]		
		R.id.help_img_page4,		// [5]		
		R.id.help_img_page5,		// [6]
		R.id.help_img_page6,		// [7]
		R.id.help_img_page7			// [8]
	};
	
	/** 画像リソース */
	private final int[] DRAWABLE_IMG						=				{			
		R.drawable.gameback,
		R.drawable.help_slide_back,
		R.drawable.help_slide_1,
		R.drawable.help_slide_2,
		R.drawable.help_slide_3,
		R.drawable.help_slide_4,
		R.drawable.help_slide_5,
		R.drawable.help_slide_6,
		R.drawable.help_slide_7
	};
	
	
	/** button IDX */
	private final int IDX_IMG_BTN_BACK						= 				0;
	private final int IDX_IMG_BTN_MAIL						= 				1;
	private final int IDX_IMG_BTN_WEB						=				2;
	private final int IDX_IMG_BTN_HELP						=				3;
	private final int IDX_IMG_BTN_INFO						=				4;
	private final int IDX_IMG_BTN_UPDATE_BUY				=				5;
	private final int IDX_IMG_BTN_FAQ						=               6;
	private final int IDX_IMG_BTN_APP	                    =               7;

	/**
	 * COUNT_IMG_BTN must equal the length of RESID_IMG_BTN; onClick identifies a button by
	 * comparing the clicked view with _imgbtn at these indices.
	 */
	private final int COUNT_IMG_BTN							=				8;
	private final int[] RESID_IMG_BTN						=				{			
		R.id.img_btn_back,
		R.id.img_btn_mail,
		R.id.img_btn_web,
		R.id.img_btn_help,
		R.id.img_btn_info,
		R.id.img_btn_update_buy,
		R.id.img_btn_faq,
		R.id.img_btn_app
	};
	
	/**
	 * For BACK_IMG_KIRIKAE, SRC_IMG_HELP and SRC_IMG_INFO, setMode applies element 1 to the tab of
	 * the current mode and element 0 to the other tab, as background and image respectively.
	 */
	private final int[] BACK_IMG_KIRIKAE					= {
		R.layout.backgroundsetting_btn_sita,
		R.drawable.sita_on
	};
	
	private final int[] SRC_IMG_HELP						= {	
		R.layout.src_btn_help,
		R.drawable.help										
	};
	
	private final int[] SRC_IMG_INFO						=	{			
		R.layout.src_btn_info,
		R.drawable.info			
	};
	
	/** HEADER TITLE */
	private final String[] HEADER_TITLE						=	{	
		"使い方",
		"インフォ",	
		"よくある質問",
		"おすすめアプリ"
	};
	
	/** アニメーション */
	private final int ANIME_ID_SLIDE_OUT					= 				0;
	/**
	 * slideOutLayout makes a fresh array of this size on each call, and onAnimationEnd compares
	 * the ending animation by identity with its ANIME_ID_SLIDE_OUT element.
	 */
	private final int ANIME_COUNT							= 				1;

	/** ページ管理ステータス */
	private final static String[] PAGE_STATUS_POINT 		= 				{		
		"<font color='#1F7492'>・</font><font color='#9E9E9E'>・・・・・・</font>",
		"<font color='#9E9E9E'>・</font><font color='#1F7492'>・</font><font color='#9E9E9E'>・・・・・</font>",
		"<font color='#9E9E9E'>・・</font><font color='#1F7492'>・</font><font color='#9E9E9E'>・・・・</font>",
		"<font color='#9E9E9E'>・・・</font><font color='#1F7492'>・</font><font color='#9E9E9E'>・・・</font>",
		"<font color='#9E9E9E'>・・・・</font><font color='#1F7492'>・</font><font color='#9E9E9E'>・・</font>",
		"<font color='#9E9E9E'>・・・・・</font><font color='#1F7492'>・</font><font color='#9E9E9E'>・</font>",
		"<font color='#9E9E9E'>・・・・・・</font><font color='#1F7492'>・</font>"		
	};
	
	
	/** 現在のモード種別 */
	private final int IDX_MODE_HELP                         =               0;
	/**
	 * Mode values also index HEADER_TITLE, so their order must match its four titles.
	 */
	private final int IDX_MODE_INFO                         =               1;
	private final int IDX_MODE_FAQ                          =               2;
	private final int IDX_MODE_APP                          =               3;

	private int _mode                                   	=               IDX_MODE_HELP;
	
	/**　サウンド関連 */
	private final int SOUND_POOL_CLICK 						= 				0;
	/**
	 * Indexes SOUND_POOL_ID and _listSoundPool; SOUND_POOL_LIST_COUNT must equal the length of
	 * SOUND_POOL_ID.
	 */
	private final int SOUND_POOL_PAGE_FLIP 					= 				1;
	private final int SOUND_POOL_LIST_COUNT					=				2;
	
	private final int[] SOUND_POOL_ID               		=            	{
    	R.raw.button,           // [0] ボタン効果音
    	R.raw.page_flip         // [1] スライドする効果音
	};
	
	/**
	 * Holds the SoundPool sound ids returned by load, at the same index as the raw resource in
	 * SOUND_POOL_ID.
	 */
	private int[] _listSoundPool                            =               null;
	private SoundPool _soundPool                            =               null;
	
	private HorizontalScrollView 						_hsv 						= 			null;
	private GestureDetector 							_gd							= 			null;
	/**
	 * _page is the index of the visible slide, kept between 0 and _pageCount by setPage;
	 * _pageCount is the last page index, not the number of pages.
	 */
	private int 										_page 						= 			0;
	private int 										_pageCount 					= 			0;
	/**
	 * _scrollFlg is set by onScroll and cleared when the finger lifts, so the lift after a plain
	 * tap does not move the page; _slideLimitFlg holds the SCROLL_ value from the latest onScroll.
	 */
	private boolean 									_scrollFlg 					= 			false;
	private int 										_slideLimitFlg 				= 			0;
	
	/** 端末のディスプレイ情報を取得する係数 */
	private float[] 									_scale 						= 			null;
	/**
	 * Both are filled once by getDisplayInfo from Comm.
	 */
	private int[] 										_displaySize 				= 			null;

	/** ビュー配列 */	
	private ImageButton[] 								_imgbtn 					= 			null;
	private ImageView[] 								_img 						= 			null;
	private TextView[] 									_txt	 					= 			null;
	private LinearLayout[] 								_layout 					= 			null;	

	/** animation value */
	private Animation[] 								_anime 						= 			null;
	
	/** ＰＲＤデータ */
	private MainParam                                _mainData         = null;
	
	/** OnwindowFocus相当の処理を１度だけ発生させるためのフラグ*/
	private boolean										_isStarted					=			false;

	/**
	 * Device OS release and model, read when the activity object is constructed and written into
	 * the mail body.
	 */
	private String												_version     				= 		android.os.Build.VERSION.RELEASE;
	private String 												_productName 				= 		android.os.Build.MODEL;
	/**
	 * Created anew by each setWait; WaitInAppBilling reads its status.
	 */
	private AcsInAppBilling                                 _acsInAppBilling            =       null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {			
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so these calls come first.
		// initSoundPool runs before any click can play a sound, and initWebView needs the inflated
		// layout to find its views. Any exception is swallowed.
		try {
			// タイトルバー非表示
			requestWindowFeature(Window.FEATURE_NO_TITLE);        
	        // プログレスバーを表示する指定 
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS); 
	        // プログレスバーを表示する 
			setProgressBarIndeterminateVisibility(true);             
	    	        
			// ＰＲＤデータを取得
			Intent intent = getIntent();
			// playSoundPool reads volumes from this object; if the extra is missing it stays null
			// and the click sound fails inside playSoundPool's catch.
			_mainData = (MainParam)intent.getSerializableExtra("MainData");

			// サウンドプール初期化
			initSoundPool();
					
		    // ヘルプ画面の表示
			setContentView(R.layout.view_help);
			
			initWebView();
		} catch (Exception e) {
		}
	}

	@Override
	public void onWindowFocusChanged (boolean hasFocus) {
		// 複数回この関数が実行することがあるため、フラグにより、１度の起動にしている
		super.onWindowFocusChanged(hasFocus);
		try {
			// View widths and heights are zero until layout, so image scaling and page sizing wait
			// for focus; the window can gain focus many times, hence the guard. initlayout,
			// initText and initButton must run before setMode, which uses _layout, _txt and
			// _imgbtn.
			if (!_isStarted) {
				// 画面表示情報の取得
				getDisplayInfo();
				// レイアウトグラフィックの初期化を行う
		    	initlayout();
		    	// テキストの初期化
				initText();
				// 画像関連の初期化を行う
		    	initImage();
		    	// イメージボタンの初期化を行う
		    	initButton();
		    	// スクロールビューの初期化
		        initHorizontalScrollView();
		        // モードをヘルプに変更する
		        setMode(IDX_MODE_HELP);
		        // Set only after every step has run; if an exception escapes one of them, the
		        // catch skips this and the next focus change runs the whole setup again.
		        _isStarted = true;
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		boolean result = true;

		// Only the release of BACK is taken here and consumed by returning true after a click
		// sound; key presses and all other keys reach super.dispatchKeyEvent.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				playSoundPool(SOUND_POOL_CLICK);
				
				// よくある質問・おすすめアプリ表示中はインフォへ戻り、それ以外はスライドアニメーション開始
		    	if (_layout[IDX_LAYOUT_FAQ].getVisibility() == View.VISIBLE) {
		    		setMode(IDX_MODE_INFO);
		    		return result;
		    		
		    	} else if (_layout[IDX_LAYOUT_RECOM_APP].getVisibility() == View.VISIBLE) {
		    		setMode(IDX_MODE_INFO);
		    		return result;
		    	} else {
		    		slideOutLayout();
		    		return result;
		    	}
		    default:
		    	break;
	         }
		}
		result = super.dispatchKeyEvent(event);
	        
		return result;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent motion) {
		boolean result = false;
		return result;
	}
	
	@Override
	public void onClick(View view) {
		try {	
		
			// Each branch also requires the button to be enabled: setMode disables help and info
			// while it switches, and the mail and web buttons stay disabled while their screen or
			// dialog is open. The mail and web branches play their click inside showMailDialog and
			// showPopupList.
			if (view == _imgbtn[IDX_IMG_BTN_BACK] && _imgbtn[IDX_IMG_BTN_BACK].isEnabled()) {
				// 戻るボタン
				
				// サウンド 
				playSoundPool(SOUND_POOL_CLICK);
				
				// よくある質問・おすすめアプリ表示中はインフォへ戻り、それ以外はスライドアニメーション開始
		    	if (_layout[IDX_LAYOUT_FAQ].getVisibility() == View.VISIBLE) {
		    		setMode(IDX_MODE_INFO);
		    	} else if (_layout[IDX_LAYOUT_RECOM_APP].getVisibility() == View.VISIBLE) {
		    		setMode(IDX_MODE_INFO);
		    	} else {
		    		slideOutLayout();
		    	}
			} else if (view == _imgbtn[IDX_IMG_BTN_MAIL] && _imgbtn[IDX_IMG_BTN_MAIL].isEnabled()) {
				// メールボタン
				showMailDialog();
			} else if (view == _imgbtn[IDX_IMG_BTN_WEB] && _imgbtn[IDX_IMG_BTN_WEB].isEnabled()) {
				// webボタン
				showPopupList();
			} else if (view == _imgbtn[IDX_IMG_BTN_HELP] && _imgbtn[IDX_IMG_BTN_HELP].isEnabled()) {
				// 使い方ボタン
				
				// サウンド 
				playSoundPool(SOUND_POOL_CLICK);
				setMode(IDX_MODE_HELP);
				
			} else if (view == _imgbtn[IDX_IMG_BTN_INFO] && _imgbtn[IDX_IMG_BTN_INFO].isEnabled()) {
				// インフォボタン
				
				// サウンド 
				playSoundPool(SOUND_POOL_CLICK);
				setMode(IDX_MODE_INFO);
	
			} else if (view == _imgbtn[IDX_IMG_BTN_UPDATE_BUY] && _imgbtn[IDX_IMG_BTN_UPDATE_BUY].isEnabled()) {
				// 購入更新ボタン
				
				// サウンド 
				playSoundPool(SOUND_POOL_CLICK);
				// Shows a spinner and polls the billing status until it settles or more than 30
				// seconds pass.
				setWait();
				
			} else if (view == _imgbtn[IDX_IMG_BTN_FAQ] && _imgbtn[IDX_IMG_BTN_FAQ].isEnabled()) {

				// よくある質問へ遷移ボタン
				playSoundPool(SOUND_POOL_CLICK);
				setMode(IDX_MODE_FAQ);
			} else if (view == _imgbtn[IDX_IMG_BTN_APP] && _imgbtn[IDX_IMG_BTN_APP].isEnabled()) {
				// 「おすすめアプリ」リストへ移動
				// サウンド 
				playSoundPool(SOUND_POOL_CLICK);
				setMode(IDX_MODE_APP);
			}
	
		} catch (Exception e) {
		}

	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops drawable references from the image views, buttons and layouts, then frees the
		// SoundPool and its loaded sounds.
		releaseImage();
		// 効果音解放
		if (_soundPool != null) _soundPool.release();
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
	public void onAnimationEnd(Animation animation) {
		// スライドアウトのアニメ終了時に画面を閉じる
		if (animation == _anime[ANIME_ID_SLIDE_OUT]) {						
			// Only the slide-out ends the activity, and every exit made this way returns RESULT_OK
			// to the caller.
			setResult(RESULT_OK);
			finish();
		} 
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}	

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean result = true;
		try { 
			// Acts only when the latest drag stayed within the 60% threshold, so a long drag,
			// already handled on finger lift, is not moved a second time by its fling. A negative
			// velocityX (finger moving left) goes forward. Example: _page 2, width 1080, leftward
			// fling: _page becomes 3 and scroll x 3240.
			if (_slideLimitFlg == SCROLL_NONE) {
				if (velocityX < 0) {
					// 次ページへ
					setPage(true);
				} else if (velocityX > 0) {
					// 前ページへ
					setPage(false);
				}
				/** スクロール実行 */
				_hsv.scrollTo(_page * _displayWidth, _displayHeight);
			} 
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}
	
	@Override
	public boolean onScroll(MotionEvent envent1, MotionEvent envent2, float x, float y) {		
		try {			
			// x is overwritten with the total drag since the gesture's first touch (start minus
			// current raw X), not the increment passed in; positive means the finger moved left.
			// Example: width 1080 gives a threshold of 648; moving from raw X 900 to 150 makes x
			// 750, so SCROLL_LEFT, and the lift advances a page. Returning false lets the
			// HorizontalScrollView keep following the finger.
			_scrollFlg = true;

			/** 移動量の取得 */
			x = (int) (envent1.getRawX() - envent2.getRawX());
			
	        if (x < -(_displayWidth * 0.6)) {
	        	// 戻る	        	
	            _slideLimitFlg = SCROLL_RIGHT;
	        } else if (x > (_displayWidth * 0.6)) {
	        	// 進む
	            _slideLimitFlg = SCROLL_LEFT;
	        } else {
	            _slideLimitFlg = SCROLL_NONE;
	        }

		} catch (Exception e) {
		}
		
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CODE_MAIL:
			try {
				// The mail button, disabled in showMailDialog, is enabled again when the mail screen
				// returns, whatever its result code.
				_imgbtn[IDX_IMG_BTN_MAIL].setEnabled(true); // メールボタンを有効にする
			} catch (Exception e) {
				// エラーは無視する
			}
			
			break;
		}
	}
	
	/** 画面表示情報の取得関数 */
	private void getDisplayInfo() {
		try {			
			// Any failure leaves _scale and _displaySize null.
			_scale = Comm.getScaleElasticity(this);
			_displaySize = Comm.getDisplaySize(this);
		} catch (Exception e) {
		}
	}
	
	/** アプリのバージョン名取得 */
	public String getVersionName() {
		String ver = "";
		try {
		    // Returns an empty string when the package lookup fails, so callers can append the
		    // result unconditionally.
		    PackageInfo pack = getApplicationContext().getPackageManager().getPackageInfo(
		    		getApplicationContext().getPackageName() , PackageManager.GET_ACTIVITIES);
		    ver = pack.versionName ;
		} catch (Exception e) {
		}
	    return ver;
	}
	

	/** 1ページinc,dec関数 */
	private void setPage(boolean check) {
		try {
			// Moves one page, clamped at both ends, then redraws the dot indicator even when the
			// page did not change. Example: _pageCount 6, _page 6, forward: _page stays 6.
			if (check) {
				if (_page < _pageCount) {
					/** 次ページへ */
					++_page;
				} 
			} else {
				if (_page > 0) {
					/** 戻る */
					--_page;
				} 
			}	
			
			/** ステータス変更 */
			CharSequence sHtml = Html.fromHtml(PAGE_STATUS_POINT[_page]);
			_txt[IDX_TXT_PAGE_TITLE].setText(sHtml);
		} catch (Exception e) {
		}
	}
	
	
	/** アニメーションによるLayoutスライド遷移 */
	private void slideOutLayout() { 
		try {
			/** animation var */
			_anime = new Animation[ANIME_COUNT];
			
			/** スライドアニメーション */
			float curX = 0;
			// The layout slides right by its own width in 300 ms at constant speed. The width is
			// read now, so it is the current on-screen width, and the listener is this activity,
			// whose onAnimationEnd finishes it.
			float tarX = _layout[IDX_LAYOUT_MAIN].getWidth();

			 /** (水平の開始値, 終了値, 
			  * 垂直の開始値, 終了値);  
			  */
			_anime[ANIME_ID_SLIDE_OUT] = new TranslateAnimation(curX, tarX, 0.0f, 0.0f);
			_anime[ANIME_ID_SLIDE_OUT].setDuration(300);
			_anime[ANIME_ID_SLIDE_OUT].setInterpolator(new LinearInterpolator());
			_anime[ANIME_ID_SLIDE_OUT].setAnimationListener(this);
			_layout[IDX_LAYOUT_MAIN].startAnimation(_anime[ANIME_ID_SLIDE_OUT]);
		} catch (Exception e) {
		}
	}
	
	/** ピクセル適応 */
	private void setViewSize() {
		try {
			/** 最新情報の取得 */
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			_displayWidth = display.getWidth();
			_displayHeight= display.getHeight();	

			/** ピクセル適応 */
			LinearLayout.LayoutParams layoutParam =
			  new LinearLayout.LayoutParams(
			      _displayWidth, _displayHeight);	
			
			ViewGroup layout = (ViewGroup) findViewById(R.id.LayoutMain);		
			// Every child of LayoutMain is one page sized to the full display, which makes page k
			// start at k times the display width. With seven children _pageCount is 6, and pages 0
			// to 6 line up with the seven entries of PAGE_STATUS_POINT.
			_pageCount = layout.getChildCount() - 1;

			/** ピクセル変換 */
			for (int i = 0; i <= _pageCount; ++i) {
				layout.getChildAt(i).setLayoutParams(layoutParam);
			}
			
		} catch (Exception e) {
		}
	}
	
	/** サウンドの管理 */
	private void initSoundPool() {
		// At most SOUND_POOL_LIST_COUNT streams play at once on the music stream; SoundPool loads
		// in the background, so a sound played right after start may not be ready yet.
		try {
			
			// 指定した音楽数でSoundPoolを作成
        	_soundPool = new SoundPool(SOUND_POOL_LIST_COUNT , AudioManager.STREAM_MUSIC, 0);
        	
        	_listSoundPool = new int[SOUND_POOL_LIST_COUNT];
            
            for (int i = 0; i < SOUND_POOL_LIST_COUNT; i++) {
                // -1 の場合は読み込まない
                if (SOUND_POOL_ID[i] != -1)
                    _listSoundPool[i] = _soundPool.load(this, SOUND_POOL_ID[i], 1);
            }
                
		} catch (Exception e) {
		}
	}
	
	/** ViewSetting初期化 */
	private void initHorizontalScrollView() {
		try {
			
			//定義
	        _gd = new GestureDetector(getApplicationContext(), this);
    	
	        _hsv = (HorizontalScrollView) findViewById(R.id.hsv_help);
	        _hsv.setOnTouchListener(new View.OnTouchListener() {
	        	public boolean onTouch(View v, MotionEvent event) {
	        		boolean result = false;
	        		try {
	        			// Every event goes to _gd first, which calls onScroll and onFling on this
	        			// activity. After a drag, the lift picks the page from the direction
	        			// onScroll recorded, then snaps to that page even if it did not change,
	        			// undoing any partial drag. Example: page 1, width 720, SCROLL_RIGHT: page
	        			// 0 and scroll x 0.
	        			result = _gd.onTouchEvent(event);
	        			
	        			/**
	        			 * 手を放した時にオリジナルスクロールを実行 
	        			 */
	        			if (event.getAction() == MotionEvent.ACTION_UP && _scrollFlg) {		        			
	        				// ジェスチャー終了：次のタップでページが動かないようクリア
	        				_scrollFlg = false;
		        			// スライド量に応じてページを移動する
		        			 
		    		        switch (_slideLimitFlg) {
		        		        case SCROLL_RIGHT:
		        		        	setPage(false);
									break;
		        		        case SCROLL_LEFT:
		        		        	setPage(true);
		        		        	break;
		        		        case SCROLL_NONE:
		        		        case SCROLL_RIGHT + SCROLL_LEFT:
		        		        default:	    	
		        		            break;
		        		     }
		    		        
		    		        /** スクロール実行 */
		    		        _hsv.scrollTo(_page * _displayWidth, _displayHeight);
	        			}
	        		} catch (Exception e) {
	        			// The error is logged, and the listener still returns what _gd produced
	        			// before the failure.
	        			Log.e("ViewHelp.onTouch()", String.valueOf(e.getMessage()));
	        		}
		    		
	        		return result;		        				
	        	}
	        });

	        // Runs after the listener is attached and sets _pageCount and the page sizes that the
	        // scroll arithmetic above depends on.
	        setViewSize();
		} catch (Exception e) {
		}
	}
	
	/** WebViewSetting初期化 */
	private void initWebView() {
		try {
	    	// RESID_WEB_VIEW and RESID_WEB_SITE are paired by index: the FAQ view loads the first
	    	// address and the recommended-apps view the second. Loading starts in onCreate, before
	    	// either page is selected.
	    	for (int i = 0; i < RESID_WEB_VIEW.length; ++i) {	    		
	    		WebView webView = (WebView) findViewById(RESID_WEB_VIEW[i]);
	    		
		    	//WebViewがよみこむHTMLなどを指定
	    		webView.loadUrl(RESID_WEB_SITE[i]);
	    		
	    		//背景の設定
	    		webView.setBackgroundColor(0x00000000);
	    		
            	webView.getSettings().setJavaScriptEnabled(true);       
	    	}
	    	
		} catch (Exception e) {
		}
	}
			
	/** layout Setting初期化 */
	private void initlayout() {
		try {
			// Each entry is cast to LinearLayout, so every id in RESID_LAYOUT must name a
			// LinearLayout.
			_layout = new LinearLayout[COUNT_LAYOUT];
			for (int i = 0; i < _layout.length; ++i) {
				_layout[i] = (LinearLayout) findViewById(RESID_LAYOUT[i]);
			}
		} catch (Exception e) {
		}
	}
	
	/** textSetting初期化 */
	private void initText() {
		try {
			_txt = new TextView[COUNT_TXT];
			for (int i = 0; i < _txt.length; ++i) {
				_txt[i] = (TextView) findViewById(RESID_TXT[i]);
			}
			
			// Appends the version name to the copy text from the layout; setup runs once, so the
			// version is appended once.
			_txt[IDX_TXT_COPY].setText(_txt[IDX_TXT_COPY].getText() + getVersionName());
			
			/** ステータス変更 */
			CharSequence sHtml = Html.fromHtml(PAGE_STATUS_POINT[_page]);
			_txt[IDX_TXT_PAGE_TITLE].setText(sHtml);
			
		} catch (Exception e) {
		}
	}	
	
	/** Button初期化 */
	private void initButton() {
		try {
			_imgbtn = new ImageButton[COUNT_IMG_BTN];
			for (int i = 0; i < _imgbtn.length; ++i) {
                // Every button shares onClick, which tells them apart by identity.
                _imgbtn[i] = (ImageButton)findViewById(RESID_IMG_BTN[i]);
                _imgbtn[i].setOnClickListener(this);
        	}
		} catch (Exception e) {
		}
	}
	
	/** Image初期化 */
	private void initImage() {
		try {
			_img = new ImageView[COUNT_IMG];
			
			for (int i = 0; i < _img.length; ++i) {
				_img[i] = (ImageView) findViewById(RESID_IMG[i]);
			
				// Only the two backgrounds are scaled here, to the view's height; the seven slides
				// are fitted inside their views by setMatrixImageHelp.
				if (i == IDX_IMG_BACK || i == IDX_IMG_BACK_HELP) {
					// 1: 縦方向基準で拡大縮小
					setMatrixView(i, 1);
				} 
			} 
			
			setMatrixImageHelp();
		} catch (Exception e) {
		}
	}
	
	/** 共通のImage拡大縮小処理 */
	private void setMatrixView(int idx, int scaleBase) {
		try {
			Resources res = getResources();
			Drawable drawable = res.getDrawable(DRAWABLE_IMG[idx]);
			// The drawable in DRAWABLE_IMG is used only for its size, so it must match the picture
			// the view already shows. setImageMatrix takes effect only if the view's scale type is
			// MATRIX.
			float viewWidth = _img[idx].getWidth();
			float viewHeight = _img[idx].getHeight();

			/** matrix **/
			Matrix matrix = new Matrix();
		
			/** 画像のオリジナルサイズ **/
			float image_w = drawable.getIntrinsicWidth();
            float image_h = drawable.getIntrinsicHeight();

            /** どれくらい拡大／縮小すれば ImageView のサイズになるかの比率 **/
            float xScale = viewWidth / image_w; 
            float yScale = viewHeight / image_h;
                       
            /** 横方向の比率を採用し、scaleBase が 1 の場合は縦方向の比率を採用 **/
            float scale = xScale;
            
            // One factor is used for both axes: by default the width ratio, with scaleBase 1 the
            // height ratio, then the image is centered. Example: view 1080x1920, image 800x1600,
            // scaleBase 1: scale 1.2, px = (1080 - 960) / 2 = 60, py = 0.
            if (scaleBase == 1) {
            	scale = yScale;
            }

            /** 左側に寄せたい場合は px=0, 上側に寄せたい場合は py=0 を設定する **/
            float px = (viewWidth  - (image_w * scale)) / 2;
            float py = (viewHeight - (image_h * scale)) / 2;

            // The scale is about the origin and comes before the translation, so the shift is in
            // final screen pixels.
            matrix.postScale(scale, scale, 0, 0);
            matrix.postTranslate(px, py);			            
            _img[idx].setImageMatrix(matrix);
            			
		} catch (Exception e) {
		}
	}
	
	/** ヘルプ画像の拡大縮小処理 */	
	private void setMatrixImageHelp() {
		try {
			/** 最新情報の取得 */
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();

			Resources res = getResources();
	        
			for (int i = IDX_IMG_SLIDE_1; i <= IDX_IMG_SLIDE_7; ++i) {
				
	            ImageView img = (ImageView) findViewById(RESID_IMG[i]);        
	    		Matrix matrix = new Matrix();

	    		/** 画像オブジェクトの呼び出し */
	            Drawable drawable = res.getDrawable(DRAWABLE_IMG[i]);
	            
	            /** 画像のオリジナルサイズ */
	            float image_w = drawable.getIntrinsicWidth();
	            float image_h = drawable.getIntrinsicHeight();
	            float viewWidth = img.getWidth();
	            float viewHeight = img.getHeight();
	            
	            /** 表示領域に収めるための拡大／縮小率 */
	            float xScale = viewWidth / image_w;
	            float yScale = viewHeight / image_h;

	            /** もとのアスペクト比を保ったまま拡大／縮小するので、縦方向、横方向のうち小さい方を採用 **/
	            float scale = xScale;
	            
	            // Taking the smaller ratio fits the whole slide inside its view. Horizontal
	            // centering uses the display width, vertical centering the view height. Example:
	            // 1080-wide display, view 1080x1500, image 720x1280: ratios 1.5 and 1.171875,
	            // scale 1.171875, drawn width 843.75, px 118.125, py 0.
	            if (xScale > yScale) {
	            	scale = yScale;
	            } 

	            float px = (display.getWidth() - (image_w * scale)) / 2;
	            
	            float py = (viewHeight - (image_h * scale)) / 2;
		        										
                /** set */
	            matrix.postScale(scale, scale, 0, 0);
	            matrix.postTranslate(px, py);
	            img.setImageDrawable(drawable);
	            img.setImageMatrix(matrix); 
			}
			
		} catch (Exception e) {
		}
	}
	
	/** モードの切り替え */
	private void setMode(int mode) {
		try {
			/** 要素のレイアウト設定を行う */
			/** ボタン処理の停止 */
			_imgbtn[IDX_IMG_BTN_HELP].setEnabled(false);
			_imgbtn[IDX_IMG_BTN_INFO].setEnabled(false);
			_mode = mode;
			
	        /** ヘッダタイトルの設定 */
	        _txt[IDX_TXT_LABEL].setText(HEADER_TITLE[_mode]);
			
			// Help and info swap which tab shows its selected images and hide the other pages with
			// GONE. FAQ and recommended apps only make help and info INVISIBLE and show their own
			// page, leaving the tab images unchanged; back from them calls setMode(IDX_MODE_INFO),
			// which hides them again. Example: setMode(IDX_MODE_FAQ) sets the header to
			// HEADER_TITLE[2].
			switch (_mode) {
			case IDX_MODE_HELP:
				_imgbtn[IDX_IMG_BTN_HELP].setBackgroundDrawable(null);
        		_imgbtn[IDX_IMG_BTN_HELP].setBackgroundResource(BACK_IMG_KIRIKAE[1]);
				_imgbtn[IDX_IMG_BTN_HELP].setImageDrawable(null);
            	_imgbtn[IDX_IMG_BTN_HELP].setImageResource(SRC_IMG_HELP[1]);
            	_imgbtn[IDX_IMG_BTN_INFO].setBackgroundDrawable(null);
            	_imgbtn[IDX_IMG_BTN_INFO].setBackgroundResource(BACK_IMG_KIRIKAE[0]);
            	_imgbtn[IDX_IMG_BTN_INFO].setImageDrawable(null);
            	_imgbtn[IDX_IMG_BTN_INFO].setImageResource(SRC_IMG_INFO[0]);
            	
				_layout[IDX_LAYOUT_HELP].setVisibility(View.VISIBLE);
				_layout[IDX_LAYOUT_INFO].setVisibility(View.GONE);
				_layout[IDX_LAYOUT_FAQ].setVisibility(View.GONE);
				_layout[IDX_LAYOUT_RECOM_APP].setVisibility(View.GONE);
				// The help backdrop image shows only on the help tab.
				_img[IDX_IMG_BACK_HELP].setVisibility(View.VISIBLE);
				break;			
			case IDX_MODE_INFO:			
				_imgbtn[IDX_IMG_BTN_INFO].setBackgroundDrawable(null);
    			_imgbtn[IDX_IMG_BTN_INFO].setBackgroundResource(BACK_IMG_KIRIKAE[1]);
				_imgbtn[IDX_IMG_BTN_INFO].setImageDrawable(null);
            	_imgbtn[IDX_IMG_BTN_INFO].setImageResource(SRC_IMG_INFO[1]);
    			_imgbtn[IDX_IMG_BTN_HELP].setBackgroundDrawable(null);
    			_imgbtn[IDX_IMG_BTN_HELP].setBackgroundResource(BACK_IMG_KIRIKAE[0]);
    			_imgbtn[IDX_IMG_BTN_HELP].setImageDrawable(null);
    			_imgbtn[IDX_IMG_BTN_HELP].setImageResource(SRC_IMG_HELP[0]);
			
				_layout[IDX_LAYOUT_INFO].setVisibility(View.VISIBLE);
				_layout[IDX_LAYOUT_HELP].setVisibility(View.GONE);
				_layout[IDX_LAYOUT_FAQ].setVisibility(View.GONE);
            	_layout[IDX_LAYOUT_RECOM_APP].setVisibility(View.GONE);
				_img[IDX_IMG_BACK_HELP].setVisibility(View.INVISIBLE);           			
				break;
			case IDX_MODE_FAQ:
				_layout[IDX_LAYOUT_HELP].setVisibility(View.INVISIBLE);
				_layout[IDX_LAYOUT_INFO].setVisibility(View.INVISIBLE);
				_layout[IDX_LAYOUT_FAQ].setVisibility(View.VISIBLE);
				break;
				
			case IDX_MODE_APP:
				_layout[IDX_LAYOUT_HELP].setVisibility(View.INVISIBLE);
				_layout[IDX_LAYOUT_INFO].setVisibility(View.INVISIBLE);
				_layout[IDX_LAYOUT_RECOM_APP].setVisibility(View.VISIBLE);
				
			default:
				break;
			}
			
			_imgbtn[IDX_IMG_BTN_HELP].setEnabled(true);
			_imgbtn[IDX_IMG_BTN_INFO].setEnabled(true);

		} catch (Exception e) {
		}
	}
	

	/** サウンド再生 */
	private void playSoundPool(int mode) {
		try {
			// Plays nothing when Comm reports sound off. The button or effect setting only decides
			// whether to play; a nonzero value is replaced by getConvertedVolume for both
			// channels, played at priority 1 with no loop at normal rate.
			if (!Comm.getSoundOff(this.getApplicationContext())) {
				int id = _listSoundPool[mode];
				float vol;
				
				if (SOUND_POOL_ID[mode] == R.raw.button) {
					vol = _mainData.getSoundButton();        
				} else {
					vol = _mainData.getSoundEffect();        
				}
				
				if (vol != 0) {
					vol = _mainData.getConvertedVolume();
	            	_soundPool.play(id, vol, vol, 1, 0, 1.0f);
				}
			}
		} catch (Exception e) {
		}
	}
	
	/** Listの表示 */
	private void showPopupList() {
		try {
			// The web button stays disabled while the dialog is open. Cancel, the back key or a
			// tap outside enables it again. OK leaves it disabled because the activity slides out
			// and finishes.
			_imgbtn[IDX_IMG_BTN_WEB].setEnabled(false);
			playSoundPool(SOUND_POOL_CLICK);
			
            AlertDialog.Builder alertDialogBuilder = 
            	new AlertDialog.Builder(this);

            alertDialogBuilder.setIcon(R.drawable.button_1);
			String title = "<font color=\"white\">web" + "ページに移動</font>";
			CharSequence sTitle = Html.fromHtml(title);
            alertDialogBuilder.setTitle(sTitle);	           
            title = "<font color=\"white\">" + 
			"まじめな英文法を中断して<br>web" + 
            "サイトに接続します。" + 
            "<br>よろしいですか?" + "</font>";
			CharSequence sTitle2 = Html.fromHtml(title);
            alertDialogBuilder.setMessage(sTitle2);	           
            alertDialogBuilder.setPositiveButton(POP_MENU_LIST_CAPTIONS[1], new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                	playSoundPool(SOUND_POOL_CLICK);
                    
                	String url = "http://developer-jp.example/";              	
                	// The switch is on the constant -1, so the address in the first case is the
                	// one opened.
                	switch (-1) {
                	case -1:
                		url = "http://developer-jp.example/";              	
                		break;
                	case 0:
                		url = "http://developer.example/";                	
                		break;
                	case 1:
                		url = "http://developer.example/";                	
                		break;
                	}
                	
                	// The browser starts before the slide-out begins, so this activity finishes
                	// behind it.
                	openBrowser(url);
                	slideOutLayout();
                }
            });

            alertDialogBuilder.setNegativeButton(POP_MENU_LIST_CAPTIONS[0], new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                	playSoundPool(SOUND_POOL_CLICK);
                	_imgbtn[IDX_IMG_BTN_WEB].setEnabled(true);                	
                }
            });
            alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                	_imgbtn[IDX_IMG_BTN_WEB].setEnabled(true);
                }
            });
            
            alertDialogBuilder.show();
			
		} catch (Exception e) {
		}
	}
	
	/** Mail画面へ遷移を行う */
	private void showMailDialog() {
		try {
			// The mail button stays disabled until onActivityResult for REQUEST_CODE_MAIL, or a
			// failed start in openMail, enables it again.
			playSoundPool(SOUND_POOL_CLICK);
				/** メールボタンを無効にする */
				_imgbtn[IDX_IMG_BTN_MAIL].setEnabled(false);

				String to = "info_and@developer-jp.example ";

				// As in showPopupList, the constant -1 selects the first case's address.
				switch (-1) {
            	case -1:
            		to = "info_and@developer-jp.example ";
            		break;
            	case 0:
            		to = "info_dmenu@developer.example ";
            		break;
            	case 1:
            		to = "info_auone@developer.example ";
            		break;
            	}

				// The subject carries the version name, and the body is prefilled with the device
				// model and OS version, ending with an empty inquiry line for the user.
				String title = "まじめな英文法　Ver" + getVersionName() + "について";
				String body = "お使いの端末:" + this._productName + "\n" + 
							  "Android OS バージョン:" + this._version + "\n" +
							  "お問い合わせ内容:" + "\n";

				 openMail(title, body, to);

		} catch (Exception e) {
		}
	}
	
	/** Mail画面へ遷移を行う */
	private void openMail(String title, String body, String to) {    
		try {
			// ACTION_SENDTO with a mailto URI asks for mail apps only. If no app can handle it,
			// the mail button is enabled again.
			Uri uri = Uri.parse("mailto:" + to);			
			Intent i = new Intent(Intent.ACTION_SENDTO, uri);

			i.putExtra (android.content.Intent.EXTRA_SUBJECT, title);
			i.putExtra (android.content.Intent.EXTRA_TEXT, body);
            // Started for a result so that onActivityResult can enable the mail button on return;
            // the custom transition replaces the default one.
            startActivityForResult(i, REQUEST_CODE_MAIL);
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
		} catch (Exception e) {
			_imgbtn[IDX_IMG_BTN_MAIL].setEnabled(true);
		}
	}
	
	/** ブラウザ画面へ遷移を行う */
	private void openBrowser(String url) {    
		try {
			Uri uri = Uri.parse(url);        
		    Intent i = new Intent(Intent.ACTION_VIEW, uri);  
		    startActivity(i);
		    
            // Started without a result; the same slide transition as the mail screen is used.
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
		} catch (Exception e) {
		}
	}
	
	/** 画像の解放 */
	private void releaseImage() {
		
		try {
			
			// Null checks let this run in onDestroy even when setup did not fill an array or one
			// of its views.
			if (_img != null) {
				for (int i = 0; i < _img.length; ++i) {
					if (_img[i] != null) {
						_img[i].setImageDrawable(null);
						_img[i].setBackgroundDrawable(null);
						
					}
				} 
			}
			if (_imgbtn != null) {
				for (int i = 0; i < _imgbtn.length; ++i) {
					if (_imgbtn[i] != null) {
						_imgbtn[i].setBackgroundDrawable(null);
					}
					
					if (_imgbtn[i] != null) {
						_imgbtn[i].setImageDrawable(null);
					} 
				} 
			}
			
			for (int i = 0; i < _layout.length; ++i) {
				if (_layout[i] != null) {
					if (_layout[i] != null) {
						_layout[i].setBackgroundDrawable(null);		
					}
				} 
			} 
			
		} catch (Exception e) {
		}
	}
	
	/** 通信失敗 */
	private void setInAppBillingNetError() {

		// Shows a dialog asking the user to retry where reception is better; its OK handler does
		// nothing beyond closing the dialog.
		try {		
			AlertDialog.Builder alertDialogBuilder = 
	        	new AlertDialog.Builder(this);
	        alertDialogBuilder.setIcon(R.drawable.button_1);

	        String title = "<font color=\"white\">通信に失敗しました。</font>";
			CharSequence sTitle = Html.fromHtml(title);
	        alertDialogBuilder.setTitle(sTitle);	    
	        title = "<font color=\"white\">電波の状況の良いところで、" + 
	        			"<br>再度お試しください。</font>";
			CharSequence sTitle2 = Html.fromHtml(title);
	        alertDialogBuilder.setMessage(sTitle2);
	        
	        alertDialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int whichButton) {
	                }
	        });	            
	        alertDialogBuilder.show();
	        
		} catch (Exception e) {
		}
	}		
	
	/** エラーメッセージ */
	private void setInAppBillingError() {
		// Shows a generic error asking the user to retry later; its OK handler only closes the
		// dialog.
		try {	
			AlertDialog.Builder alertDialogBuilder = 
	        	new AlertDialog.Builder(this);
	        alertDialogBuilder.setIcon(R.drawable.button_1);

	        String title = "<font color=\"white\">エラー" + "</font>";
			CharSequence sTitle = Html.fromHtml(title);
	        alertDialogBuilder.setTitle(sTitle);
	        
	        title = "<font color=\"white\">しばらく経ってから再度、<br>お試しください。</font>";
			CharSequence sTitle2 = Html.fromHtml(title);
	        alertDialogBuilder.setMessage(sTitle2);
	        
	        alertDialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int whichButton) {
	                }
	        });
	        
	        alertDialogBuilder.show();
			
		} catch (Exception e) {
		}
	}
	
	/** 課金データを処理  */
	private void setWait() {	
		// The spinner is shown before billing starts, and the first poll comes one second later;
		// only WaitInAppBilling dismisses the spinner. Each tap makes a new AcsInAppBilling and a
		// new poller.
		try {
			_waitDialog = new ProgressDialog(ViewHelp.this);
			_waitDialog.setTitle("購入情報更新");
			_waitDialog.setMessage("購入情報を確認しています。しばらくお待ちください。");
			_waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			_waitDialog.show();
			
	        _acsInAppBilling = new AcsInAppBilling(getApplicationContext(), _mainData);
	        _acsInAppBilling.setInventory();
	        
	        WaitInAppBilling waitInAppBilling = new WaitInAppBilling(1000);	
	        waitInAppBilling.start();		
		} catch (Exception e) {
		}
	}
	
	/** 課金処理の完了を待機するクラス */
	private class WaitInAppBilling extends Handler {
		
		/**
		 * Times are in milliseconds. The Handler is created in setWait on the UI thread, so
		 * handleMessage runs there and may show and dismiss dialogs.
		 */
		private long _startTime 	= 		0;
		private int _delayTime 		=  		0;
		private final int LIMIT 	= 		30000;
		
		/** コンストラクタ */
		public WaitInAppBilling(int time) {
			_startTime = 0;
			_delayTime = time;
		}
		
		/** タイマー起動 */
		public void start() {
			// The start time is taken here, not in the constructor, so LIMIT counts from when
			// polling begins.
			_startTime = System.currentTimeMillis();
			sendMessageDelayed(obtainMessage(0), _delayTime);
		}
		
		@Override
		public void handleMessage(Message msg) {

			// Status 0 or 2 keeps polling. Any other value stops polling and dismisses the
			// spinner; then -2 shows the generic error followed by the network error, -1 shows the
			// network error, and any other value closes quietly.
			switch (_acsInAppBilling.getStatus()) {
			case 2:
			case 0:
				// 処理中は待機を続ける
				sendMessageDelayed(obtainMessage(0), _delayTime);
				
				long end = System.currentTimeMillis();
				// The next poll is queued before the time check, so removeMessages is needed to
				// cancel it once the limit passes. Example: with a 1000 ms delay, the first check
				// past 30000 ms is about the 31st poll.
				if (LIMIT < end - _startTime) {
					// 30[秒]以上待っていれば、終了する
					
					removeMessages(0);
					_waitDialog.dismiss();
					_waitDialog = null;

					setInAppBillingError();
				}
				
				break;
				
			default:
				
				removeMessages(0);
				_waitDialog.dismiss();
				_waitDialog = null;
				
				switch (_acsInAppBilling.getStatus()) {
				case -2:
					setInAppBillingError();
					setInAppBillingNetError();
					break;
				case -1:
					// 失敗処理
					setInAppBillingNetError();
					break;
				default:
					break;
				}
				break;
			}

		}
	};
}
