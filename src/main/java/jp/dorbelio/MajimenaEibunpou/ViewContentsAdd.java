/*
 * Runs the add-on content store screen: the point balance shown as three digit images, six add-on
 * rows each offered for points or through Google Play, and an explanation panel the user can hide
 * for good. Setup is split: onCreate reads the MainParam and the return-screen state from the
 * Intent and connects to Tapjoy, while view lookup and listeners wait for the first window focus.
 * Points earned through Tapjoy offers are spent on the server and added to the locally saved
 * balance; a points purchase deducts from that local balance, and a Google Play purchase goes
 * through IabHelper. On either path the image buttons are disabled while the purchase runs and
 * re-enabled from its callbacks, and owned rows are redrawn from the content status flags in
 * _mainData.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoyOffersNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import java.util.ArrayList;
import java.util.Hashtable;

import jp.dorbelio.MajimenaEibunpou.InAppBillingService.util.IabHelper;
import jp.dorbelio.MajimenaEibunpou.InAppBillingService.util.IabResult;
import jp.dorbelio.MajimenaEibunpou.InAppBillingService.util.Inventory;
import jp.dorbelio.MajimenaEibunpou.InAppBillingService.util.Purchase;

/**
 * 追加コンテンツの購入ダイアログで必要なポイントをたりない場合は、
 * 無料ポイントの獲得ができるダイアログを表示
 */
public class ViewContentsAdd extends Activity implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Created anew on each Google Play purchase attempt in buyContentsGooglePlay and stays null
	 * before the first one; onActivityResult forwards the billing result to it so its purchase
	 * listener can fire.
	 */
	private IabHelper _mHelper;
	
	/**
	 * Request codes given to startActivityForResult and launchPurchaseFlow; onActivityResult
	 * switches on them to tell the help screen's return apart from the Google Play purchase
	 * result.
	 */
	private final static int REQUEST_CODE_HELP = 0;
	private final static int REQUEST_CODE_BUY_GOOGLEPLAY = 1;
	
	/**
	 * Dialog titles per add-on, indexed by the content index 0 to 5 that RESID_LAYOUT_BTN,
	 * RESID_LAYOUT_SUMI, RESID_TXT, DEF.CONTENTS_POINT and DEF.LIST_CONTENTS_SURVICE_ID also use,
	 * so all of them must keep one order.
	 */
	private final int[] CONTENTS_TITLE = {
			R.string.title_item1,			R.string.title_item2,	R.string.title_item3,
			R.string.title_item4,	R.string.title_item5,	R.string.title_item6,
			};
	
	/**
	 * Confirmation message picked by the type argument of showPopupAddContents: index 0 for a
	 * points purchase, 1 for Google Play.
	 */
	private final int[] DIALOG_MESSAGE_BUY = {
			R.string.dialog_message_buy_point,
			R.string.dialog_message_buy_en,
			};
	
	/**
	 * Each ID_DIALOG_* value indexes both DIALOG_TITLE and DIALOG_MESSAGE, so the two arrays must
	 * keep this order and length.
	 */
	private final static int ID_DIALOG_POINT_SHORTAGE = 0;
	private final static int ID_DIALOG_ERROR = 1;
	private final static int ID_DIALOG_ALREADY_PURCHASED = 2;
	private final static int ID_DIALOG_NET_ERROR = 3;
	private final int[] DIALOG_TITLE = {
			R.string.dialog_title_point_shortage,
			R.string.dialog_title_error,
			R.string.dialog_title_already_Purchased,
			R.string.dialog_title_net_error,
			};
	private final int[] DIALOG_MESSAGE = {
			R.string.dialog_message_point_shortage,
			R.string.dialog_message_error,
			R.string.dialog_message_already_Purchased,
			R.string.dialog_message_net_error,
			};
	
	/**
	 * Captions for the positive button (index 0) and the negative button (index 1) of both the
	 * purchase dialog and the point-shortage dialog.
	 */
	private final static String[] POP_CONTENTS_ADD_BTN_CAPTIONS = {
		"はい",
		"いいえ",
		};
	
	/**
	 * Per add-on, the layout holding the buy buttons and the layout shown in its place once the
	 * item is owned; setVisibilityAddcontentsBtn keeps exactly one of each pair visible.
	 */
	private final int[] RESID_LAYOUT_BTN = {
			R.id.layout_buy_btn_level1,	R.id.layout_buy_btn_level2,	R.id.layout_buy_btn_level3,
			R.id.layout_buy_btn_voice,	R.id.layout_buy_btn_level23voice,	R.id.layout_buy_btn_all,
			};
	private final int[] RESID_LAYOUT_SUMI = {
			R.id.layout_buy_sumi_level1,	R.id.layout_buy_sumi_level2,	R.id.layout_buy_sumi_level3,
			R.id.layout_buy_sumi_voice,	R.id.layout_buy_sumi_level23voice,	R.id.layout_buy_sumi_all,
			};
	/**
	 * Explanation panel and add-on list; initLayout and the close button always show one of them
	 * and hide the other.
	 */
	private final int[] RESID_LAYOUT = {
			R.id.layout_popup_setsumei,
			R.id.layout_buy_item_list,
			};
	private final int IDX_LAYOUT_SETSUMEI = 0;
	private final int IDX_LAYOUT_CONTENTS_LIST = 1;
	
	/**
	 * Positions in RESID_IMG_BTN and _imgbtn; onClick compares the clicked view with _imgbtn at
	 * these positions, so a new button needs an index here and an id at the same place in
	 * RESID_IMG_BTN.
	 */
	private final int IDX_IMG_BTN_BACK = 0;
	private final int IDX_IMG_BTN_INFO = 1;
	private final int IDX_IMG_BTN_SHOW_SETSUMEI = 2;
	private final int IDX_IMG_BTN_CLOSE_SETSUMEI = 3;
	private final int IDX_IMG_BTN_GET_POINT = 4;
	private final int IDX_IMG_BTN_ADD_LEVEL_1_EN = 5;
	private final int IDX_IMG_BTN_ADD_LEVEL_2_EN = 6;
	private final int IDX_IMG_BTN_ADD_LEVEL_3_EN = 7;
	private final int IDX_IMG_BTN_ADD_VOICE_EN = 8;
	private final int IDX_IMG_BTN_ADD_LEVEL_2_3_VOICE_EN = 9;
	private final int IDX_IMG_BTN_ADD_LEVEL_ALL_EN = 10;
	private final int IDX_IMG_BTN_ADD_LEVEL_1_PO = 11;
	private final int IDX_IMG_BTN_ADD_LEVEL_2_PO = 12;
	private final int IDX_IMG_BTN_ADD_LEVEL_3_PO = 13;
	private final int IDX_IMG_BTN_ADD_VOICE_PO = 14;
	private final int IDX_IMG_BTN_ADD_LEVEL_2_3_VOICE_PO = 15;
	private final int IDX_IMG_BTN_ADD_LEVEL_ALL_PO = 16;
	/**
	 * Seventeen ids matching IDX_IMG_BTN_* 0 to 16; initButton makes this activity the click
	 * listener of every one, and setEnabledimgButtonThread enables or disables them all together.
	 */
	private final int[] RESID_IMG_BTN = {
			R.id.img_btn_back,					R.id.img_btn_help,					R.id.chk_help_setsumei,          R.id.img_btn_close,
			R.id.img_btn_getPoint,              R.id.img_btn_level1_en,				R.id.img_btn_level2_en,		  R.id.img_btn_level3_en,
			R.id.img_btn_voice_en,				R.id.img_btn_level23voice_en,		R.id.img_btn_all_en,		  R.id.img_btn_level1_po,
			R.id.img_btn_level2_po,				R.id.img_btn_level3_po,				R.id.img_btn_voice_po,			  R.id.img_btn_level23voice_po,
			R.id.img_btn_all_po,
			};
	
	/**
	 * IDX_IMG_POINT_1 shows the ones digit, _2 the tens and _3 the hundreds, as showRemainPoint
	 * assigns them.
	 */
	private final int IDX_IMG_POINT_1 = 0;
	private final int IDX_IMG_POINT_2 = 1;
	private final int IDX_IMG_POINT_3 = 2;
	private final int[] RESID_IMG = {
			R.id.img_Point_1,	R.id.img_Point_2,	R.id.img_Point_3,
			};
	/**
	 * Digit images indexed by the digit value 0 to 9, so showRemainPoint uses a parsed digit
	 * directly as the index.
	 */
	private final int[] DRAWABLE_IMG = {
		R.drawable.bl_s_0,	R.drawable.bl_s_1,	R.drawable.bl_s_2,	R.drawable.bl_s_3,	R.drawable.bl_s_4,
		R.drawable.bl_s_5,	R.drawable.bl_s_6,	R.drawable.bl_s_7,	R.drawable.bl_s_8,	R.drawable.bl_s_9,
		};
	
	/**
	 * Positions in RESID_TXT and _txt, aligned with the content index;
	 * IDX_TXT_BUY_ITEM_LEVEL_2_3_VOICE and IDX_TXT_BUY_ITEM_LEVEL_ALL also index _layoutBtn and
	 * _layoutSumi in setVisibilityAddcontentsBtn.
	 */
	private final int IDX_TXT_BUY_ITEM_LEVEL_1 = 0;
	private final int IDX_TXT_BUY_ITEM_LEVEL_2 = 1;
	private final int IDX_TXT_BUY_ITEM_LEVEL_3 = 2;
	private final int IDX_TXT_BUY_ITEM_VOICE = 3;
	private final int IDX_TXT_BUY_ITEM_LEVEL_2_3_VOICE = 4;
	private final int IDX_TXT_BUY_ITEM_LEVEL_ALL = 5;
	private final int IDX_TXT_BUY_ITEM_SUMI_ALL = 6;
	private final int[] RESID_TXT = {
			R.id.txt_buy_item_level1,	R.id.txt_buy_item_level2,	R.id.txt_buy_item_level3,
			R.id.txt_buy_item_voice,	R.id.txt_buy_item_level23voice,	R.id.txt_buy_item_all,
			};
	
	/**
	 * Sound resources loaded into the pool; SOUND_POOL_CLICK and SOUND_POOL_PAGE_FLIP index both
	 * this array and _listSoundPool, and playSoundPool chooses which volume setting gates a sound
	 * by comparing its entry here with R.raw.button.
	 */
	private final int[] SOUND_POOL_ID = {
			R.raw.button, 			R.raw.page_flip,
			};
	
	private final int SOUND_POOL_CLICK = 0;
	private final int SOUND_POOL_PAGE_FLIP = 1;
	/**
	 * Used as the pool's stream limit and as the length of _listSoundPool; initSoundPool loops
	 * this many times over SOUND_POOL_ID, so it must equal that array's length.
	 */
	private final int SOUND_POOL_LIST_COUNT = 2;
	
	// 定数【遷移モード】
	public static final int TRANS_MODE_MENU = 0;
	/**
	 * Values of the TRANS_MODE Intent extra read in onCreate; they select the screen prevPage
	 * returns to, and a value outside these three makes prevPage only finish.
	 */
	public static final int TRANS_MODE_TITLE = 1;
	public static final int TRANS_MODE_MONDAI_LIST = 2;
	
	// 変数【サウンドプール】
	private int[] _listSoundPool = null;
	/**
	 * Owned by this activity: created in initSoundPool and released in onDestroy, while
	 * _listSoundPool holds the ids that load returned, by SOUND_POOL_* index.
	 */
	private SoundPool _soundPool = null;
	
	/**
	 * View arrays filled by the init methods on the first window focus; they are null before that.
	 */
	private ImageButton[] _imgbtn = null;
	private LinearLayout[] _layoutBtn = null;
	private LinearLayout[] _layoutSumi = null;
	private LinearLayout[] _layout = null;
	private ImageView[] _img = null;
	private TextView[] _txt = null;
	
	/**
	 * Shared state passed between screens as the MainData extra; Comm.addPoints and
	 * Comm.setContentsStatusData return an object that replaces it, and purchases change it in
	 * place before the navigation methods hand it on.
	 */
	private MainParam _mainData = null;
	
	/**
	 * Guards the one-time view setup, since onWindowFocusChanged fires again whenever the window
	 * regains focus, for example after a dialog closes.
	 */
	private boolean _isStarted = false;
	
	/**
	 * Return-screen mode and, for the question-list mode, the list state copied from the incoming
	 * Intent so prevPageMondairist can send it back unchanged.
	 */
	private int _modeTransition = TRANS_MODE_MENU;
	private boolean _m_Lst_allFlg = false;
	private int _m_Lst_cateId = -1;
	private String _m_Lst_cate = "";
	private String _m_Lst_cateEx = "";
	private int _m_Lst_posi_osarai = -1;
	private int _m_Lst_itemTop_osarai = -1;
	private int _m_Lst_modeConditions = -1;
	private int _m_Lst_posi_mondai = -1;
	private int _m_Lst_itemTop_mondai = -1;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// サウンドプール
			initSoundPool();
			
			// ウィンドウタイトルの表示
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Window features must be requested before setContentView, which is why the layout is
			// loaded last in this method.
			this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			this.setProgressBarIndeterminateVisibility(true);
			
			Comm.setHedsetReceiver(this.getApplicationContext());
			
			// 前画面からの設定取得
			Intent intent = this.getIntent();
			_mainData = (MainParam)intent.getSerializableExtra("MainData");
			// Without a TRANS_MODE extra the screen returns to the menu.
			_modeTransition = intent.getIntExtra("TRANS_MODE", TRANS_MODE_MENU);
			switch (_modeTransition) {
			case TRANS_MODE_MONDAI_LIST:
				_m_Lst_allFlg = intent.getBooleanExtra("ALL_FLG", false);
				// Category details are read only for a single-category list; with ALL_FLG set they
				// keep their defaults, and prevPageMondairist sends -1 and empty strings instead.
				if (!_m_Lst_allFlg) {
					_m_Lst_cateId = intent.getIntExtra("KATEGORY_ID", -1);
					_m_Lst_cate = intent.getStringExtra("KATEGORY");
					_m_Lst_cateEx = intent.getStringExtra("KATEGORY_SUB");
				}
				_m_Lst_posi_osarai = intent.getIntExtra("POSITION_OSARAI", 0);
				_m_Lst_itemTop_osarai = intent.getIntExtra("TOP_OSARAI", 0);
				_m_Lst_posi_mondai = intent.getIntExtra("POSITION_MONDAI", 0);
				_m_Lst_itemTop_mondai = intent.getIntExtra("TOP_MONDAI", 0);
				_m_Lst_modeConditions = intent.getIntExtra("MODE_CONDITIONS", 0);
				break;
			}
			
			// Tapjoyへの接続設定
			initialTapjoyConnect();
			
			// レイアウトの読込
			this.setContentView(R.layout.view_contents_add);
			
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		try {
			// View lookup waits for the first focus, after setContentView has inflated the layout;
			// the order matters because setVisibilityAddcontentsBtn reads _txt, _layoutBtn and
			// _layoutSumi, and processGetPoint's callback redraws digits that need _img.
			if (!_isStarted) {
				// テキスト初期化
				initText();
				// レイアウト初期化
				initLayout();
				
				// 追加コンテンツの表示切替
				setVisibilityAddcontentsBtn();
				
				// ボタンのイベントリスナー設定
				initButton();
				
				// 画像ボタンの初期化
				initImage();
				
				// ポイントの消費
				this.processGetPoint();
				
				// Set after all steps; each init method swallows its own exceptions, so a failed
				// lookup still marks setup as done and it is not retried on later focus changes.
				_isStarted = true;
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void onResume() {
		// Runs on each resume so a balance earned while away is collected; on the first resume the
		// callback may arrive before _img exists, and the call made after initImage redraws the
		// digits then.
		super.onResume();
		// Ad refresh and session tracking are switched on here and off in onPause, so they run
		// only while this screen is in front.
		TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(true);
		TapjoyConnect.getTapjoyConnectInstance().appResume();
		
		// ポイントの消費
		this.processGetPoint();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(false);
		TapjoyConnect.getTapjoyConnectInstance().appPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 効果音解放
		if (_soundPool != null) _soundPool.release();
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		// Touch events are never consumed, so the views handle them as usual.
		return false;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean retValue = false;
		
		// Only the key-up of Back is consumed and routed to prevPage, so the screen returns to the
		// origin chosen by the transition mode; every other key and action goes to the default
		// dispatch.
		if (event.getAction()==KeyEvent.ACTION_UP) {
			switch (event.getKeyCode()) {
			// =====================================
			// バックキー　→　戻るボタンのイベントを処理
			// =====================================
			case KeyEvent.KEYCODE_BACK:
				this.prevPage();
				return true;
			}
		}
		retValue = super.dispatchKeyEvent(event);
		return retValue;
	}
	
	public void onClick(View v) {
		try {
			// Each branch also checks isEnabled, so clicks that arrive while
			// setEnabledimgButtonThread has disabled the buttons are ignored.
			if (v== _imgbtn[IDX_IMG_BTN_BACK] && _imgbtn[IDX_IMG_BTN_BACK].isEnabled()) {				// ＜＜戻るボタン
				this.prevPage();
				
			} else if (v== _imgbtn[IDX_IMG_BTN_INFO] && _imgbtn[IDX_IMG_BTN_INFO].isEnabled()) {			// ヘルプボタン
				this.nextPageHelp();
				
			} else if (v== _imgbtn[IDX_IMG_BTN_SHOW_SETSUMEI] && _imgbtn[IDX_IMG_BTN_SHOW_SETSUMEI].isEnabled()) { // 「次から表示しない」チェックボタン
				this.switchNotShowSetsumei();
				
			} else if (v== _imgbtn[IDX_IMG_BTN_CLOSE_SETSUMEI] && _imgbtn[IDX_IMG_BTN_CLOSE_SETSUMEI].isEnabled()) { // 説明を閉じる
				this.playSoundPool(SOUND_POOL_CLICK);
				_layout[IDX_LAYOUT_SETSUMEI].setVisibility(View.GONE);
				_layout[IDX_LAYOUT_CONTENTS_LIST].setVisibility(View.VISIBLE);
			}
			
			// The first argument given to showPopupAddContents is 1 for the Google Play (_EN)
			// buttons and 0 for the point (_PO) buttons; the second is the content index 0 to 5 in
			// the shared order.
			if (v== _imgbtn[IDX_IMG_BTN_GET_POINT] && _imgbtn[IDX_IMG_BTN_GET_POINT].isEnabled()) {		// 広告ボタン
				this.showOffers();
				
			} else if (v== _imgbtn[IDX_IMG_BTN_ADD_LEVEL_1_EN] && _imgbtn[IDX_IMG_BTN_ADD_LEVEL_1_EN].isEnabled()) { // GooglePlay購入ボタン = レベル１
				this.showPopupAddContents(1, 0);
				
			} else if (v== _imgbtn[IDX_IMG_BTN_ADD_LEVEL_2_EN] && _imgbtn[IDX_IMG_BTN_ADD_LEVEL_2_EN].isEnabled()) {	// GooglePlay購入ボタン = レベル２
				this.showPopupAddContents(1, 1);
				
			} else if (v== _imgbtn[IDX_IMG_BTN_ADD_LEVEL_3_EN] && _imgbtn[IDX_IMG_BTN_ADD_LEVEL_3_EN].isEnabled()) { // GooglePlay購入ボタン = レベル３
				this.showPopupAddContents(1, 2);
				
			} else if (v== _imgbtn[IDX_IMG_BTN_ADD_VOICE_EN] && _imgbtn[IDX_IMG_BTN_ADD_VOICE_EN].isEnabled()) { // GooglePlay購入ボタン = ボイス
				this.showPopupAddContents(1, 3);
				
			} else if (v== _imgbtn[IDX_IMG_BTN_ADD_LEVEL_2_3_VOICE_EN] && _imgbtn[IDX_IMG_BTN_ADD_LEVEL_2_3_VOICE_EN].isEnabled()) { // GooglePlay購入ボタン = レベル23ボイス
				this.showPopupAddContents(1, 4);
				
			} else if (v== _imgbtn[IDX_IMG_BTN_ADD_LEVEL_ALL_EN] && _imgbtn[IDX_IMG_BTN_ADD_LEVEL_ALL_EN].isEnabled()) { // GooglePlay購入ボタン = 全部
				this.showPopupAddContents(1, 5);
				
			} else if (v== _imgbtn[IDX_IMG_BTN_ADD_LEVEL_1_PO] && _imgbtn[IDX_IMG_BTN_ADD_LEVEL_1_PO].isEnabled()) { // ポイントボタン = レベル１
				this.showPopupAddContents(0, 0);
				
			} else if (v== _imgbtn[IDX_IMG_BTN_ADD_LEVEL_2_PO] && _imgbtn[IDX_IMG_BTN_ADD_LEVEL_2_PO].isEnabled()) {	// ポイントボタン = レベル２
				this.showPopupAddContents(0, 1);
				
			} else if (v== _imgbtn[IDX_IMG_BTN_ADD_LEVEL_3_PO] && _imgbtn[IDX_IMG_BTN_ADD_LEVEL_3_PO].isEnabled()) { // ポイントボタン = レベル３
				this.showPopupAddContents(0, 2);
				
			} else if (v== _imgbtn[IDX_IMG_BTN_ADD_VOICE_PO] && _imgbtn[IDX_IMG_BTN_ADD_VOICE_PO].isEnabled()) { // ポイントボタン = ボイス
				this.showPopupAddContents(0, 3);
				
			} else if (v== _imgbtn[IDX_IMG_BTN_ADD_LEVEL_2_3_VOICE_PO] && _imgbtn[IDX_IMG_BTN_ADD_LEVEL_2_3_VOICE_PO].isEnabled()) { // ポイントボタン = レベル23ボイス
				this.showPopupAddContents(0, 4);
				
			} else if (v== _imgbtn[IDX_IMG_BTN_ADD_LEVEL_ALL_PO] && _imgbtn[IDX_IMG_BTN_ADD_LEVEL_ALL_PO].isEnabled()) { // ポイントボタン = 全部
				this.showPopupAddContents(0, 5);
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CODE_HELP: // ヘルプ画面
			try {
				// nextPageHelp disabled the help button; on RESULT_OK it is enabled again and the
				// owned flags are reread from storage so rows switch to purchased if the help
				// screen changed them.
				if (resultCode== Activity.RESULT_OK) {
					// ヘルプボタンを押下可に変更
					this._imgbtn[IDX_IMG_BTN_INFO].setEnabled(true);
					
					// 復元された所持コンテンツを反映
					_mainData = Comm.setContentsStatusData(getApplicationContext(), _mainData);
					setVisibilityAddcontentsBtn();
				}
			} catch (Exception e) {
			}
			break;
			
		case REQUEST_CODE_BUY_GOOGLEPLAY: // Google Play決済画面
			try {
				// Pass on the activity result to the helper for handling
				if (!_mHelper.handleActivityResult(requestCode, resultCode, data)) {
					// not handled, so handle it ourselves (here's where you'd
					// perform any handling of activity results not related to in-app
					// billing...
					super.onActivityResult(requestCode, resultCode, data);
				}
			} catch (Exception e) {
			}
			break;
		}
	}
	
	/**
	 * 前画面へ戻る
	 */
	private void prevPage() {
		try {
			// Starts the return screen chosen by _modeTransition and then finishes this one; a
			// mode outside the three constants only finishes.
			switch (_modeTransition) {
			case TRANS_MODE_TITLE:
				this.prevPageTitle();
				break;
			case TRANS_MODE_MENU:
				this.prevPageMenu();
				break;
			case TRANS_MODE_MONDAI_LIST:
				this.prevPageMondairist();
				break;
			}
			
			this.finish();
		} catch (Exception e) {
		}
	}
	
	/**
	 * 広告ＯＳとの連結処理
	 */
	private void initialTapjoyConnect() {
		// Runs in onCreate before any other Tapjoy call in this class, all of which go through
		// getTapjoyConnectInstance.
		try {
			//Set options.
			Hashtable<String, String> connectFlags = new Hashtable<String, String>();
			connectFlags.put("enable_logging", "true");
			
			//Connect with the Tapjoy server.
			TapjoyConnect.requestTapjoyConnect(getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY", connectFlags);
			
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * 所持ポイントをUIスレッドで表示
	 */
	private void showRemainPointRunThread() {
		// Tapjoy callbacks go through this wrapper so the digit images are changed on the UI
		// thread.
		this.runOnUiThread(new Runnable() {
			public void run() {
				try {
					showRemainPoint();
				} catch (Exception e) {
				}
			}
		});
	}
	
	/**
	 * 所持ポイントを表示
	 */
	private void showRemainPoint() {
		try {
			// 3桁に補正
			int point = _mainData.getPoint();
			// Left-pads with zeros and keeps the last three characters: 7 gives "0007" and then
			// "007", showing digits 0, 0, 7; 1234 gives "0001234" and then "234", so only the last
			// three digits appear.
			String strPoint = "000" + String.valueOf(point);
			strPoint = strPoint.substring(strPoint.length() - 3, strPoint.length());
			
			// The hundreds digit goes to IDX_IMG_POINT_3, the tens to _2 and the ones to _1; each
			// parsed digit indexes DRAWABLE_IMG directly.
			int idx = Integer.parseInt(strPoint.substring(0, 1));
			_img[IDX_IMG_POINT_3].setImageDrawable(null);
			_img[IDX_IMG_POINT_3].setImageResource(DRAWABLE_IMG[idx]);
			
			idx = Integer.parseInt(strPoint.substring(1, 2));
			_img[IDX_IMG_POINT_2].setImageDrawable(null);
			_img[IDX_IMG_POINT_2].setImageResource(DRAWABLE_IMG[idx]);
			
			idx = Integer.parseInt(strPoint.substring(2, 3));
			_img[IDX_IMG_POINT_1].setImageDrawable(null);
			_img[IDX_IMG_POINT_1].setImageResource(DRAWABLE_IMG[idx]);
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * 画像ボタンの初期化
	 */
	private void initImage(){
		try {
			int i;
			// Needs the inflated layout; the digits are drawn at once from the current _mainData
			// point.
			_img = new ImageView[RESID_IMG.length];
			for (i=0; i < _img.length; i++) {
				_img[i] = (ImageView) findViewById(RESID_IMG[i]);
			}
			
			// ポイントの表示
			this.showRemainPoint();
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * ボタンの初期化
	 */
	private void initButton(){
		try {
			int i;
			// Every id in RESID_IMG_BTN reports to onClick, including the controls on the
			// explanation panel.
			_imgbtn = new ImageButton[RESID_IMG_BTN.length];
			for (i=0; i < _imgbtn.length; i++) {
				_imgbtn[i] = (ImageButton) findViewById(RESID_IMG_BTN[i]);
				_imgbtn[i].setOnClickListener(this);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * レイアウトの初期化
	 */
	private void initLayout(){
		try {
			int i;
			_layoutBtn = new LinearLayout[RESID_LAYOUT_BTN.length];
			_layoutSumi = new LinearLayout[RESID_LAYOUT_SUMI.length];
			// The bound 5 matches the six entries of RESID_LAYOUT_BTN and RESID_LAYOUT_SUMI, so
			// both arrays must keep that length.
			for (i=0; i<=5; i++) {
				_layoutBtn[i] = (LinearLayout) findViewById(RESID_LAYOUT_BTN[i]);
				_layoutSumi[i] = (LinearLayout) findViewById(RESID_LAYOUT_SUMI[i]);
			}
			_layout = new LinearLayout[RESID_LAYOUT.length];
			for (i=0; i < RESID_LAYOUT.length; i++) {
				_layout[i] = (LinearLayout) findViewById(RESID_LAYOUT[i]);
			}
			
			// 「次から表示しない」チェックボタン状態
			if (Comm.getIsNotShowSetsumei(this.getApplicationContext())) {
				_layout[IDX_LAYOUT_SETSUMEI].setVisibility(View.GONE);
				_layout[IDX_LAYOUT_CONTENTS_LIST].setVisibility(View.VISIBLE);
			} else {
				_layout[IDX_LAYOUT_SETSUMEI].setVisibility(View.VISIBLE);
				_layout[IDX_LAYOUT_CONTENTS_LIST].setVisibility(View.GONE);
			}
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * 追加コンテンツの表示非表示
	 */
	private void setVisibilityAddcontentsBtn() {
		try {
			int i;
			
			// Starts by resetting every row to unpurchased (blue text, buy buttons shown), so each
			// call redraws from the flags alone, whether after a purchase or a restore.
			for (i=0; i<=5; i++) {
				_txt[i].setTextColor(getResources().getColor(R.color.blue));
				_layoutBtn[i].setVisibility(View.VISIBLE);
				_layoutSumi[i].setVisibility(View.GONE);
			}
			
			// Content index 5 covers everything, so owning it marks all six rows and skips the
			// finer rules in the else branch.
			if (_mainData.getContentsStatus(5) == 1) {
				for (i=0; i<=5; i++) {
					_txt[i].setTextColor(getResources().getColor(R.color.lightblue));
					_layoutBtn[i].setVisibility(View.GONE);
					_layoutSumi[i].setVisibility(View.VISIBLE);
				}
			} else {
				if (_mainData.getContentsStatus(4) == 1) {
					// Owning index 4 marks rows 1 to 5, leaving row 0 to its own flag.
					for (i = 1; i <= 5; i++) {
						_txt[i].setTextColor(getResources().getColor(R.color.lightblue));
						_layoutBtn[i].setVisibility(View.GONE);
						_layoutSumi[i].setVisibility(View.VISIBLE);
					}
				}
				
				if (_mainData.getContentsStatus(3) == 1) {
					// Owning index 3 marks rows 3 and 4.
					for (i = 3; i <= 4; i++) {
						_txt[i].setTextColor(getResources().getColor(R.color.lightblue));
						_layoutBtn[i].setVisibility(View.GONE);
						_layoutSumi[i].setVisibility(View.VISIBLE);
					}
				}
				
				// Rows 0 to 2 are marked here only by their own flag.
				for (i = 0; i <= 2; i++) {
					if (_mainData.getContentsStatus(i) == 1) {
						_txt[i].setTextColor(getResources().getColor(R.color.lightblue));
						_layoutBtn[i].setVisibility(View.GONE);
						_layoutSumi[i].setVisibility(View.VISIBLE);
					}
				}
			}
			int cnt = 0;
			// Counts owned items among indexes 0 to 3; example: owning 0 and 3 gives cnt 2, so
			// rows 4 and 5 are marked as well, and with the rules above rows 0, 3, 4 and 5 show as
			// purchased.
			for (i = 0; i <= 3; i++) {
				if (_mainData.getContentsStatus(i) == 1) cnt++;
			}
			// コンテンツのレベルを２つ以上持っていている場合、全部追加も購入済み
			if (cnt >= 2) {
				_txt[IDX_TXT_BUY_ITEM_LEVEL_2_3_VOICE].setTextColor(getResources().getColor(R.color.lightblue));
				_layoutBtn[IDX_TXT_BUY_ITEM_LEVEL_2_3_VOICE].setVisibility(View.GONE);
				_layoutSumi[IDX_TXT_BUY_ITEM_LEVEL_2_3_VOICE].setVisibility(View.VISIBLE);
				_txt[IDX_TXT_BUY_ITEM_LEVEL_ALL].setTextColor(getResources().getColor(R.color.lightblue));
				_layoutBtn[IDX_TXT_BUY_ITEM_LEVEL_ALL].setVisibility(View.GONE);
				_layoutSumi[IDX_TXT_BUY_ITEM_LEVEL_ALL].setVisibility(View.VISIBLE);
			}
			
			// レベル２、３のいずれかを購入済みの場合、レベル23ボイスボタンは非表示にする
			if (_mainData.getContentsStatus(1) == 1) {
				_txt[IDX_TXT_BUY_ITEM_LEVEL_2_3_VOICE].setTextColor(getResources().getColor(R.color.lightblue));
				_layoutBtn[IDX_TXT_BUY_ITEM_LEVEL_2_3_VOICE].setVisibility(View.GONE);
				_layoutSumi[IDX_TXT_BUY_ITEM_LEVEL_2_3_VOICE].setVisibility(View.VISIBLE);
			}
			if (_mainData.getContentsStatus(2) == 1) {
				_txt[IDX_TXT_BUY_ITEM_LEVEL_2_3_VOICE].setTextColor(getResources().getColor(R.color.lightblue));
				_layoutBtn[IDX_TXT_BUY_ITEM_LEVEL_2_3_VOICE].setVisibility(View.GONE);
				_layoutSumi[IDX_TXT_BUY_ITEM_LEVEL_2_3_VOICE].setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * テキストの初期化
	 */
	private void initText(){
		try {
			int i;
			// Must run before setVisibilityAddcontentsBtn, which sets the color of these
			// TextViews.
			_txt = new TextView[RESID_TXT.length];
			for (i=0; i < _txt.length; i++) {
				_txt[i] = (TextView) findViewById(RESID_TXT[i]);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * サウンドプールを初期化する
	 */
	private void initSoundPool() {
		try {
			// サウンドプールの初期化とサウンドの読込
			_soundPool = new SoundPool(SOUND_POOL_LIST_COUNT, AudioManager.STREAM_MUSIC, 0);
			_listSoundPool = new int[SOUND_POOL_LIST_COUNT];
			int i;
			for (i=0; i < SOUND_POOL_LIST_COUNT; i++) {
				// A -1 entry is skipped and its slot keeps id 0.
				if (SOUND_POOL_ID[i] != -1) {
					_listSoundPool[i] = _soundPool.load(ViewContentsAdd.this, SOUND_POOL_ID[i], 1);
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 広告を表示する
	 */
	private void showOffers(){
		try {
			// Only a failure is reported, through the UI-thread dialog wrapper, since the notifier
			// may not run on the UI thread.
			TapjoyConnect.getTapjoyConnectInstance().showOffers(new TapjoyOffersNotifier() {
				@Override
				public void getOffersResponse() {
				}
				@Override
				public void getOffersResponseFailed(String error) {
					showLocalDialogThread(ID_DIALOG_NET_ERROR);
				}
			});
		} catch (Exception e) {
		}
	}
	
	/**
	 * 「次から表示しない」チェックボタンの切替処理を行う
	 */
	private void switchNotShowSetsumei() {
		try {
			playSoundPool(SOUND_POOL_CLICK);
			_imgbtn[IDX_IMG_BTN_SHOW_SETSUMEI].setImageDrawable(null);
			boolean sw;
			// Reads the stored flag and saves its inverse, setting the check image to the new
			// state: a stored true becomes false with the unchecked image, and a stored false
			// becomes true with the checked image.
			if (Comm.getIsNotShowSetsumei(this.getApplicationContext())) {
				sw = false;
				_imgbtn[IDX_IMG_BTN_SHOW_SETSUMEI].setImageResource(R.drawable.buy_help_checkoff);
			} else {
				sw = true;
				_imgbtn[IDX_IMG_BTN_SHOW_SETSUMEI].setImageResource(R.drawable.buy_help_checkon);
			}
			Comm.saveIsNotShowSetsumei(this.getApplicationContext(), sw);
		} catch (Exception e) {
		}
	}
	
	/**
	 * ポイントの消費を行う
	 */
	private void processGetPoint(){
		try {
			// Asks Tapjoy for the server balance; a positive total is spent in full and, once that
			// succeeds, added to the local balance, so earned points move from Tapjoy into
			// _mainData and storage.
			TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier() {
				@Override
				public void getUpdatePoints(String currencyName, int pointTotal) {
					// A zero or negative balance makes no spend call.
					if (pointTotal > 0) {
						spendPoints(pointTotal);
					}
				}
				@Override
				public void getUpdatePointsFailed(String error) {
				}
			});
		} catch (Exception e) {
		}
	}
	
	/**
	 * ユーザがポイントを消費する時に呼ばれる
	 */
	private void spendPoints(final int getPoint){
		try {
			// The local balance grows by getPoint, the amount requested, not by the pointTotal the
			// response carries; a failed spend changes neither balance here.
			TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(getPoint, new TapjoySpendPointsNotifier() {
				@Override
				public void getSpendPointsResponse(String currencyName, final int pointTotal) {
					_mainData = Comm.addPoints(getApplicationContext(), _mainData, getPoint);
					showRemainPointRunThread();
				}
				@Override
				public void getSpendPointsResponseFailed(String error) {
				}
			});
		} catch (Exception e) {
		}
	}
	
	//======================================================================
	//  ＤＩＡＬＯＧ　（ダイアログ）　ＳＴＡＲＴ
	//======================================================================
	/**
	 * 追加コンテンツの購入ダイアログ
	 *   @param type 0:ポイント購入 1:GooglePlay購入
	 *   @param contents_idx 各コンテンツに対応する
	 */
	private void showPopupAddContents(final int type, final int contents_idx){
		try {
			this.playSoundPool(SOUND_POOL_CLICK);
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setIcon(R.drawable.button_1);
			
			String html = "";
			CharSequence source = null;
			// The title comes from CONTENTS_TITLE by content index and the message from
			// DIALOG_MESSAGE_BUY by type; both are wrapped in a white font tag and rendered with
			// Html.fromHtml.
			html = "<font color=\"white\">" + getString(CONTENTS_TITLE[contents_idx]) + "</font>"; 
			source = Html.fromHtml(html);
			alertDialogBuilder.setTitle(source);
			
			source = Html.fromHtml("<font color=\"white\">" + getString(DIALOG_MESSAGE_BUY[type]) + "</font>"); 
			alertDialogBuilder.setMessage(source);
			
			alertDialogBuilder.setPositiveButton(POP_CONTENTS_ADD_BTN_CAPTIONS[0], 
						new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
						    // 購入処理を開始する
							playSoundPool(SOUND_POOL_CLICK);
							// Buttons are disabled before the purchase starts; the callbacks of
							// buyContentsPoint and buyContentsGooglePlay enable them again when
							// they finish.
							setEnabledimgButtonThread(false);
							
							switch (type)
							{
							case 0:	// ポイントからコンテンツ購入
								buyContentsPoint(contents_idx);
								break;
							case 1:	// Googleplayからコンテンツ購入
								buyContentsGooglePlay(contents_idx);
								break;
							}
						}
					});
			
			alertDialogBuilder.setNegativeButton(POP_CONTENTS_ADD_BTN_CAPTIONS[1],
						new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
						    // dismissed
							playSoundPool(SOUND_POOL_CLICK);
							setEnabledimgButtonThread(true);
						}
					});
			
			alertDialogBuilder.show();
		} catch (Exception e) {
		}
	}
	
	/**
	 * ポイント不足、オファー画面へ遷移するためのダイアログ表示
	 */
	private void showPopupPointShortage(){
		// Offered when the local balance is below the item's price; the positive button opens the
		// Tapjoy offer wall through showOffers, and the negative button only plays the click.
		try {
			this.playSoundPool(SOUND_POOL_CLICK);
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setIcon(R.drawable.button_1);
			
			String html = "";
			CharSequence source = null;
			html = "<font color=\"white\">" + getString(DIALOG_TITLE[ID_DIALOG_POINT_SHORTAGE]) + "</font>"; 
			source = Html.fromHtml(html);
			alertDialogBuilder.setTitle(source);
			
			source = Html.fromHtml("<font color=\"white\">" + getString(DIALOG_MESSAGE[ID_DIALOG_POINT_SHORTAGE]) + "</font>"); 
			alertDialogBuilder.setMessage(source);
			
			alertDialogBuilder.setPositiveButton(POP_CONTENTS_ADD_BTN_CAPTIONS[0], 
						new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
						    // オファー画面を表示する
							playSoundPool(SOUND_POOL_CLICK);
							showOffers();
						}
					});
			
			alertDialogBuilder.setNegativeButton(POP_CONTENTS_ADD_BTN_CAPTIONS[1],
						new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
						    // dismissed
							playSoundPool(SOUND_POOL_CLICK);
						}
					});
			
			alertDialogBuilder.show();
		} catch (Exception e) {
		}
	}
	
	/**
	 * 標準ダイアログを表示する
	 *   @param index ＤＩＡＬＯＧ表示文字列
	 */
	private void showLocalDialog(final int index){
		// index must be one of the ID_DIALOG_* constants, since it indexes both DIALOG_TITLE and
		// DIALOG_MESSAGE; the single OK button only dismisses the dialog.
		try {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setIcon(R.drawable.button_1);
			
			String html = "";
			CharSequence source = null;
			html = "<font color=\"white\">" + getString(DIALOG_TITLE[index]) + "</font>"; 
			source = Html.fromHtml(html);
			alertDialogBuilder.setTitle(source);
			
			source = Html.fromHtml("<font color=\"white\">" + getString(DIALOG_MESSAGE[index]) + "</font>"); 
			alertDialogBuilder.setMessage(source);
			
			alertDialogBuilder.setNegativeButton("OK",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					});
			
			alertDialogBuilder.show();
		} catch (Exception e) {
		}
	}
	//======================================================================
	//  ＤＩＡＬＯＧ　（ダイアログ）　ＥＮＤ
	//======================================================================
	
	
	
	//======================================================================
	//  ＨＡＮＤＬＥＲ　（ＨＡＮＤＬＥＲ）　ＳＴＡＲＴ
	//======================================================================
	/**
	 * 追加コンテンツボタンの表示非表示をUIスレッドで切替
	 * 処理メインはメインスレッドで処理を行う必要があるため runOnUiThread を使用
	 */
	private void setVisibilityAddcontentsBtnThread() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				setVisibilityAddcontentsBtn();
			}
		});
	}
	
	/**
	 * 標準ダイアログをUIスレッドで表示
	 *   @param index ＤＩＡＬＯＧ表示文字列
	 */
	private void showLocalDialogThread(final int index) {
		// Tapjoy and billing callbacks use this wrapper so the dialog is built and shown on the UI
		// thread.
		this.runOnUiThread(new Runnable() {
			public void run() {
				showLocalDialog(index);
			}
		});
	}
	
	/**
	 * ボタン押下可・押下不可の切替
	 *   @param enabled true / false
	 */
	private void setEnabledimgButtonThread(final boolean enabled) {
		// Applies to all seventeen image buttons at once, back and help included; since onClick
		// checks isEnabled, disabled buttons ignore clicks.
		this.runOnUiThread(new Runnable() {
			public void run() {
				int i;
				for (i=0; i < _imgbtn.length; i++) {
					_imgbtn[i].setEnabled(enabled);
				}
			}
		});
	}
	
	/**
	 * ポイントからコンテンツの購入をUIスレッドで行う
	 * 処理メインはメインスレッドで処理を行う必要があるため runOnUiThread を使用
	 *   @param contents_idx 各コンテンツに対応する
	 */
	private void buyContentsPointThread(final int contents_idx) {
		this.runOnUiThread(new Runnable() {
			public void run() {
				// Compares the local _mainData balance with DEF.CONTENTS_POINT for the index; the
				// Tapjoy total fetched by the caller is not used. Example: 120 points and a price
				// of 100 leave 20, shown as 0, 2, 0.
				if (_mainData.getPoint() >= DEF.CONTENTS_POINT[contents_idx]) {
					// 購入済みへ変更
					_mainData.setContentsStatus(contents_idx, 1);
					// The owned flag is saved before the points are deducted, and each value is
					// saved by its own Comm call.
					Comm.saveContentsStatus(getApplicationContext(), contents_idx, _mainData.getContentsStatus(contents_idx));
					
					// ポイントの消費
					int value = _mainData.getPoint();
					value -= DEF.CONTENTS_POINT[contents_idx];
					_mainData.setPoint(value);
					Comm.savePoint(getApplicationContext(), _mainData.getPoint());
					
					// This code already runs on the UI thread, so the Thread wrapper runs the
					// redraw at once.
					setVisibilityAddcontentsBtnThread();
					showRemainPoint();
					
				} else {
					showPopupPointShortage();
				}
			}
		});
	}
	
	/**
	 * ポイントからのコンテンツ購入
	 *   @param contents_idx 各コンテンツに対応する
	 */
	private void buyContentsPoint(final int contents_idx){
		try {
			// A successful fetch moves on to the local-balance purchase and a failure shows the
			// network error; both enable the buttons again, posted after the purchase runnable so
			// they run after it.
			TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier() {
				@Override
				public void getUpdatePoints(String currencyName, int pointTotal) {
					buyContentsPointThread(contents_idx);
					setEnabledimgButtonThread(true);
				}
				@Override
				public void getUpdatePointsFailed(String error) {
					showLocalDialogThread(ID_DIALOG_NET_ERROR);
					setEnabledimgButtonThread(true);
				}
			});
		} catch (Exception e) {
		}
	}
	
	/**
	 * GooglePlayからのコンテンツ購入
	 *   @param contents_idx 各コンテンツに対応する
	 */
	private void buyContentsGooglePlay(final int contents_idx){
		try {
			// The query asks for details of every SKU in DEF.LIST_CONTENTS_SURVICE_ID so that the
			// chosen item's details are in the returned Inventory.
			ArrayList<String> additionalSkuList = new ArrayList<String>();
			
			for(int i=0; i < DEF.LIST_CONTENTS_SURVICE_ID.length ; i++ ){
				additionalSkuList.add(DEF.LIST_CONTENTS_SURVICE_ID[i]);	
			}
			
			//InAppBillingヘルパークラスのインスタンス作成
			_mHelper = new IabHelper(this, "YOUR_GOOGLE_PLAY_PUBLIC_KEY");
			
			// A new helper is built for each attempt and kept in the field so onActivityResult can
			// pass the purchase result to it.
			_mHelper.enableDebugLogging(false);
			
			// 購入の準備をする
			_mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

				@Override
				public void onIabSetupFinished(IabResult result) {
					
					// 成功したかどうかで処理
					if (!result.isSuccess()) {
						
						//失敗の処理
						showLocalDialogThread(ID_DIALOG_ERROR);
						setEnabledimgButtonThread(true);
						
					} else {
						
						/*
						 * アプリ内アイテムの購入状態を照会する
						 */
						 _mHelper.queryInventoryAsync(true, additionalSkuList,
						                                                       new IabHelper.QueryInventoryFinishedListener() {
						    @Override
						    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
						    	
						    	if (result.isFailure()) {
						    		showLocalDialogThread(ID_DIALOG_NET_ERROR);
									setEnabledimgButtonThread(true);
						    	} else {
						    		
						    		// 今から購入するスキュー（アイテムのＩＤ）を取得する
						    		String Sku = inventory.getSkuDetails(DEF.LIST_CONTENTS_SURVICE_ID[contents_idx]).getSku();
						    		
						    		
						    		// 購入済みかどうかを判定する
						    		Purchase purchase = inventory.getPurchase(Sku);
									// An existing purchase of this SKU ends the flow with the
									// already-purchased dialog instead of launching a new
									// purchase.
									if(purchase != null){
										// 購入済みの場合
										showLocalDialogThread(ID_DIALOG_ALREADY_PURCHASED);
										setEnabledimgButtonThread(true);
									}else {
										
										// 購入が成功したかどうかで処理をする
										IabHelper.OnIabPurchaseFinishedListener PurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
										      public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
										    
										    	  // 購入が成功の場合
										    	  if (!result.isFailure()) {
										    		  _mainData.setContentsStatus(contents_idx, 1);
										    		  Comm.saveContentsStatus(getApplicationContext(), contents_idx, _mainData.getContentsStatus(contents_idx));
										    	  }
										    	  
										    	  setEnabledimgButtonThread(true);		 // ボタンを利用可能にする
									    		  setVisibilityAddcontentsBtnThread(); // ボタンの表示切り替え
									    		  
										      }
										 };
										
										 // 購入処理を行う　（渡すデータは、結果を受け取るリスナーと、購入する商品のＩＤ）
										 _mHelper.launchPurchaseFlow(ViewContentsAdd.this, DEF.LIST_CONTENTS_SURVICE_ID[contents_idx], 
												                                                 REQUEST_CODE_BUY_GOOGLEPLAY, PurchaseFinishedListener, "");
									}
						    	}
						    }
						});
					}
				}
			});
		} catch (Exception e) {
		}
	}
	//======================================================================
	//  ＨＡＮＤＬＥＲ　（ＨＡＮＤＬＥＲ）　ＥＮＤ
	//======================================================================
	
	
	
	//======================================================================
	//  共通処理　（共通処理）　ＳＴＡＲＴ
	//======================================================================
	/**
	 * 選択モード画面へ遷移する
	 */
	private void prevPageTitle() {
		try {
			// Back is disabled first, so the click check in onClick ignores a second tap while the
			// next screen starts.
			_imgbtn[IDX_IMG_BTN_BACK].setEnabled(false);
			this.playSoundPool(SOUND_POOL_CLICK);
			
			Intent intent = new Intent(getApplicationContext(), ViewTitle.class);
			intent.putExtra("MainData", _mainData);
			intent.putExtra("ANIME_ON", false);
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * 問題リスト画面へ遷移する
	 */
	private void prevPageMondairist() {
		try {
			_imgbtn[IDX_IMG_BTN_BACK].setEnabled(false);
			this.playSoundPool(SOUND_POOL_CLICK);
			
			Intent intent = new Intent(getApplicationContext(), ViewMondaiList.class);
			
			// Category extras are added only when getStatusOsarai is 0; an all-categories list
			// sends -1 and empty strings.
			if (_mainData.getStatusOsarai() == 0) {
				// 攻略モード以外（＝指定モード）の場合は必要情報を詰める
				if (_m_Lst_allFlg) {
					intent.putExtra("KATEGORY_ID", -1);
					intent.putExtra("KATEGORY", "");
					intent.putExtra("KATEGORY_SUB", "");
				} else {
					intent.putExtra("KATEGORY_ID", _m_Lst_cateId);
					intent.putExtra("KATEGORY", _m_Lst_cate);
					intent.putExtra("KATEGORY_SUB", _m_Lst_cateEx);
				}
			}
			// The rest of the list state is sent back as it was read in onCreate.
			intent.putExtra("MainData", _mainData);
			intent.putExtra("POSITION_OSARAI", _m_Lst_posi_osarai);
			intent.putExtra("TOP_OSARAI", _m_Lst_itemTop_osarai);
			intent.putExtra("MODE_CONDITIONS", _m_Lst_modeConditions);
			intent.putExtra("POSITION_MONDAI", _m_Lst_posi_mondai);
			intent.putExtra("TOP_MONDAI", _m_Lst_itemTop_mondai);
			intent.putExtra("ALL_FLG", _m_Lst_allFlg);
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * メニュー画面を表示する
	 */
	private void prevPageMenu() {
		try {
			_imgbtn[IDX_IMG_BTN_BACK].setEnabled(false);
			this.playSoundPool(SOUND_POOL_CLICK);
			
			Intent intent = new Intent(this.getApplicationContext(), ViewMenu.class);
			intent.putExtra("MainData", _mainData);
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
			this.finish();
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * ヘルプ画面を表示する
	 */
	private void nextPageHelp() {
		try {
			// The help button stays disabled until onActivityResult receives RESULT_OK for
			// REQUEST_CODE_HELP.
			_imgbtn[IDX_IMG_BTN_INFO].setEnabled(false);
			this.playSoundPool(SOUND_POOL_CLICK);
			
			Intent intent = new Intent(this.getApplicationContext(), ViewHelp.class);
			intent.putExtra("MainData", _mainData);
			intent.setAction(Intent.ACTION_VIEW);
			startActivityForResult(intent, REQUEST_CODE_HELP);
			// Slides in from the right, the reverse of the transitions used when going back.
			overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * サウンドを再生する
	 *   @param mode サウンドのIDX
	 */
	private void playSoundPool(final int mode) {
		try {
			// Plays nothing while the global sound-off setting is on; otherwise the button sound
			// follows getSoundButton and any other sound follows getSoundEffect, each at
			// getConvertedVolume on both channels, priority 1, no loop and normal rate.
			if (! Comm.getSoundOff(this.getApplicationContext())) {
				int id = _listSoundPool[mode];
				if (SOUND_POOL_ID[mode] == R.raw.button) {
					if (_mainData.getSoundButton() != 0) {
						float vol = _mainData.getConvertedVolume();
						_soundPool.play(id, vol, vol, 1, 0, 1);
					}
				} else {
					if (_mainData.getSoundEffect() != 0) {
						float vol = _mainData.getConvertedVolume();
						_soundPool.play(id, vol, vol, 1, 0, 1);
					}
				}
			}
		} catch (Exception e) {
		}
	}
	//======================================================================
	//  共通処理　（共通処理）　ＥＮＤ
	//======================================================================
}
