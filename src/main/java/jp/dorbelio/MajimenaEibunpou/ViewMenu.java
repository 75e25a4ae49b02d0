/*
 * Runs the level and stage selection menu. onCreate reads the shared MainParam from the launching
 * intent, loads completion percentages and standby question counts through OpenHelper, and
 * inflates view_menu. The first window-focus change then looks up the views and draws everything.
 * Choosing a level recolours the three level badges and the ten stage badges, then masks stages by
 * the getContentsStatus flags. Choosing a stage either opens ViewDialog, resuming in
 * onActivityResult, or goes straight to ViewQuestion; every screen it opens receives the same
 * _mainData under the "MainData" extra.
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewMenu extends Activity implements View.OnClickListener, View.OnTouchListener {
	// Constant - Request code.
	private static final int REQUEST_CODE_DIALOG = 1;
	private static final int REQUEST_CODE_HELP = 0;

	// Constant - SoundPool index.
	private final int SOUND_POOL_CLICK = 0;
	/**
	 * initSoundPool loops this many times over SOUND_POOL_ID, so it must not exceed that array's
	 * length.
	 */
	private final int SOUND_POOL_LIST_COUNT = 1;

	/**
	 * Raw sound resources, indexed by the SOUND_POOL_* constants. A -1 entry is skipped at load
	 * time. playSoundPool compares an entry with R.raw.button to choose which on/off setting
	 * applies.
	 */
	private final int[] SOUND_POOL_ID = {
			R.raw.button,
	};
	// SoundPool list.
	private int[] _listSoundPool = null;
	/**
	 * Created in initSoundPool and released in onDestroy; it stays null if creation threw, which
	 * onDestroy checks for.
	 */
	private SoundPool _soundPool = null;

	// Constant - R ID.
	// LinearLayout ID.
	private final int IDX_LAYOUT_STAGE_BTN = 0;
	/**
	 * Two overlay layouts cover the stage buttons while content is locked. setMaskStageBtn shows
	 * at most one: layout_mesh_s for level 0 and layout_mesh for the other levels.
	 */
	private final int IDX_LAYOUT_STAGE_MESH = 1;
	private final int IDX_LAYOUT_STAGE_MESH_S = 2;
	/**
	 * The order must follow the IDX_LAYOUT_* constants, and initLayout sizes _layout from this
	 * array's length.
	 */
	private final int[] RESID_LAYOUT = {
			R.id.layout_stage_ui,		//0.
			R.id.layout_mesh,			//1.
			R.id.layout_mesh_s,			//2.
	};
	// ImageButton ID.
	private final int IDX_IMG_BTN_BACK = 0;				//戻るボタン.
	/**
	 * Indices into _imgbtn and RESID_IMG_BTN. The enable loops rely on levels 1 to 3 being the
	 * consecutive entries 2 to 4, and stages 1 to 10 being the consecutive entries 5 to 14.
	 */
	private final int IDX_IMG_BTN_INFO = 1;				//ヘルプボタン.
	private final int IDX_IMG_BTN_LEVEL_1 = 2;			//初歩ボタン.
	private final int IDX_IMG_BTN_LEVEL_2 = 3;			//中級ボタン.
	private final int IDX_IMG_BTN_LEVEL_3 = 4;			//上級ボタン.
	/**
	 * onClickSelectStage turns a button index into a zero-based stage by counting from this entry.
	 * For example, index 9 gives stage number 4, which is Stage 5 on screen.
	 */
	private final int IDX_IMG_BTN_STAGE_1 = 5;			//Stage 1.
	private final int IDX_IMG_BTN_STAGE_2 = 6;			//Stage 2.
	private final int IDX_IMG_BTN_STAGE_3 = 7;			//Stage 3.
	private final int IDX_IMG_BTN_STAGE_4 = 8;			//Stage 4.
	private final int IDX_IMG_BTN_STAGE_5 = 9;			//Stage 5.
	private final int IDX_IMG_BTN_STAGE_6 = 10;			//Stage 6.
	private final int IDX_IMG_BTN_STAGE_7 = 11;			//Stage 7.
	private final int IDX_IMG_BTN_STAGE_8 = 12;			//Stage 8.
	private final int IDX_IMG_BTN_STAGE_9 = 13;			//Stage 9.
	private final int IDX_IMG_BTN_STAGE_10 = 14;		//Stage 10.
	/**
	 * Both add-contents buttons play the click sound and lead to nextContentsAdd.
	 */
	private final int IDX_IMG_BTN_ADD_CONTENTS = 15;
	private final int IDX_IMG_BTN_ADD_CONTENTS_S = 16;
	/**
	 * initButton sizes _imgbtn from this count and reads RESID_IMG_BTN up to count-1, so it must
	 * equal that array's 17 entries.
	 */
	private final int COUNT_IMG_BTN = 17;

	/**
	 * The order must match the IDX_IMG_BTN_* constants, because the same index addresses both this
	 * array and _imgbtn.
	 */
	private final int[] RESID_IMG_BTN = {
			R.id.img_btn_back,			//0.戻るボタン.
			R.id.img_btn_help,			//1.ヘルプボタン.
			R.id.img_btn_level1,		//2.初歩ボタン.
			R.id.img_btn_level2,		//3.中級ボタン.
			R.id.img_btn_level3,		//4.上級ボタン.
			R.id.img_btn_stage1,		//5.Stage 1.
			R.id.img_btn_stage2,		//6.Stage 2.
			R.id.img_btn_stage3,		//7.Stage 3.
			R.id.img_btn_stage4,		//8.Stage 4.
			R.id.img_btn_stage5,		//9.Stage 5.
			R.id.img_btn_stage6,		//10.Stage 6.
			R.id.img_btn_stage7,		//11.Stage 7.
			R.id.img_btn_stage8,		//12.Stage 8.
			R.id.img_btn_stage9,		//13.Stage 9.
			R.id.img_btn_stage10,		//14.Stage 10.
			R.id.img_btn_tuika, //15.
			R.id.img_btn_tuika_s, //16
	};

	// Drawable for ImageView (only the background is scaled).
	private final int[] DRAWABLE_IMG = {
			R.drawable.gameback,
			-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
	};

	// ImageView ID.
	private final int IDX_IMG_GAME_BACK = 0;				//メインバックグランド.
	/**
	 * Indices into _img. setTasseiritu_stage and setTasseirituStatus_level step through each group
	 * by incrementing from its first entry, so every group must stay contiguous and in level or
	 * stage order.
	 */
	private final int IDX_IMG_LEVEL1 = 1;					//初歩.
	private final int IDX_IMG_LEVEL2 = 2;					//中級.
	private final int IDX_IMG_LEVEL3 = 3;					//上級.
	private final int IDX_IMG_SELECT_LEVEL1 = 4;			//選択中【初歩】バック.
	private final int IDX_IMG_SELECT_LEVEL2 = 5;			//選択中【中級】バック.
	private final int IDX_IMG_SELECT_LEVEL3 = 6;			//選択中【上級】バック.
	/**
	 * These are only the background and label images of the overall rate. Its digits are drawn
	 * separately into _imgTasseiritu_sogo.
	 */
	private final int IDX_IMG_TASSEIRITU_SOGO = 7;		//達成率（三桁分）.
	private final int IDX_IMG_TASSEIRITU_LEVEL1 = 8;		//達成率 初歩.
	private final int IDX_IMG_TASSEIRITU_LEVEL2 = 9;		//達成率 中級.
	private final int IDX_IMG_TASSEIRITU_LEVEL3 = 10;		//達成率 上級.
	private final int IDX_IMG_TASSEIRITU_STAGE1 = 11;		//達成率 Stage 1.
	private final int IDX_IMG_TASSEIRITU_STAGE2 = 12;		//達成率 Stage 2.
	private final int IDX_IMG_TASSEIRITU_STAGE3 = 13;		//達成率 Stage 3.
	private final int IDX_IMG_TASSEIRITU_STAGE4 = 14;		//達成率 Stage 4.
	private final int IDX_IMG_TASSEIRITU_STAGE5 = 15;		//達成率 Stage 5.
	private final int IDX_IMG_TASSEIRITU_STAGE6 = 16;		//達成率 Stage 6.
	private final int IDX_IMG_TASSEIRITU_STAGE7 = 17;		//達成率 Stage 7.
	private final int IDX_IMG_TASSEIRITU_STAGE8 = 18;		//達成率 Stage 8.
	private final int IDX_IMG_TASSEIRITU_STAGE9 = 19;		//達成率 Stage 9.
	private final int IDX_IMG_TASSEIRITU_STAGE10 = 20;	//達成率 Stage 10.
	private final int IDX_IMG_PERCENT_SOGO = 21;		//%（三桁分）.
	private final int IDX_IMG_PERCENT_LEVEL1 = 22;		//% 初歩.
	private final int IDX_IMG_PERCENT_LEVEL2 = 23;		//% 中級.
	private final int IDX_IMG_PERCENT_LEVEL3 = 24;		//% 上級.
	private final int IDX_IMG_PERCENT_STAGE1 = 25;		//% Stage 1.
	private final int IDX_IMG_PERCENT_STAGE2 = 26;		//% Stage 2.
	private final int IDX_IMG_PERCENT_STAGE3 = 27;		//% Stage 3.
	private final int IDX_IMG_PERCENT_STAGE4 = 28;		//% Stage 4.
	private final int IDX_IMG_PERCENT_STAGE5 = 29;		//% Stage 5.
	private final int IDX_IMG_PERCENT_STAGE6 = 30;		//% Stage 6.
	private final int IDX_IMG_PERCENT_STAGE7 = 31;		//% Stage 7.
	private final int IDX_IMG_PERCENT_STAGE8 = 32;		//% Stage 8.
	private final int IDX_IMG_PERCENT_STAGE9 = 33;		//% Stage 9.
	private final int IDX_IMG_PERCENT_STAGE10 = 34;		//% Stage 10.
	/**
	 * setTasseiritu_stage hides each of these markers first, then shows one only when its stage
	 * reads exactly 100.
	 */
	private final int IDX_IMG_COMPLETE_STAGE1 = 35;		//Complete Stage 1.
	private final int IDX_IMG_COMPLETE_STAGE2 = 36;		//Complete Stage 2.
	private final int IDX_IMG_COMPLETE_STAGE3 = 37;		//Complete Stage 3.
	private final int IDX_IMG_COMPLETE_STAGE4 = 38;		//Complete Stage 4.
	private final int IDX_IMG_COMPLETE_STAGE5 = 39;		//Complete Stage 5.
	private final int IDX_IMG_COMPLETE_STAGE6 = 40;		//Complete Stage 6.
	private final int IDX_IMG_COMPLETE_STAGE7 = 41;		//Complete Stage 7.
	private final int IDX_IMG_COMPLETE_STAGE8 = 42;		//Complete Stage 8.
	private final int IDX_IMG_COMPLETE_STAGE9 = 43;		//Complete Stage 9.
	private final int IDX_IMG_COMPLETE_STAGE10 = 44;	//Complete Stage 10.

	/**
	 * initImage sizes _img from this count and indexes RESID_IMG with it, so it must equal
	 * RESID_IMG's 45 entries.
	 */
	private final int COUNT_IMG = 45;

	/**
	 * The order must match the IDX_IMG_* constants above, because findViewById results land in
	 * _img at the same index.
	 */
	private final int[] RESID_IMG = {
			R.id.img_back,				//0.メインバックグランド.
			R.id.img_level1,			//1.初歩.
			R.id.img_level2,			//2.中級.
			R.id.img_level3,			//3.上級.
			R.id.img_select_level1,		//4.選択中【初歩】バック.
			R.id.img_select_level2,		//5.選択中【中級】バック.
			R.id.img_select_level3,		//6.選択中【上級】バック.
			R.id.img_tasseiritu_sogo,	//7.達成率（三桁分）.
			R.id.img_tasseiritu_level1,	//8.達成率 初歩.
			R.id.img_tasseiritu_level2,	//9.達成率 中級.
			R.id.img_tasseiritu_level3,	//10.達成率 上級.
			R.id.img_tasseiritu_stage1,	//11.達成率 Stage 1.
			R.id.img_tasseiritu_stage2,	//12.達成率 Stage 2.
			R.id.img_tasseiritu_stage3,	//13.達成率 Stage 3.
			R.id.img_tasseiritu_stage4,	//14.達成率 Stage 4.
			R.id.img_tasseiritu_stage5,	//15.達成率 Stage 5.
			R.id.img_tasseiritu_stage6,	//16.達成率 Stage 6.
			R.id.img_tasseiritu_stage7,	//17.達成率 Stage 7.
			R.id.img_tasseiritu_stage8,	//18.達成率 Stage 8.
			R.id.img_tasseiritu_stage9,	//19.達成率 Stage 9.
			R.id.img_tasseiritu_stage10,//20.達成率 Stage 10.
			R.id.img_percent_sogo,		//21.%（三桁分）.
			R.id.img_percent_level1,	//22.% 初歩.
			R.id.img_percent_level2,	//23.% 中級.
			R.id.img_percent_level3,	//24.% 上級.
			R.id.img_percent_stage1,	//25.% Stage 1.
			R.id.img_percent_stage2,	//26.% Stage 2.
			R.id.img_percent_stage3,	//27.% Stage 3.
			R.id.img_percent_stage4,	//28.% Stage 4.
			R.id.img_percent_stage5,	//29.% Stage 5.
			R.id.img_percent_stage6,	//30.% Stage 6.
			R.id.img_percent_stage7,	//31.% Stage 7.
			R.id.img_percent_stage8,	//32.% Stage 8.
			R.id.img_percent_stage9,	//33.% Stage 9.
			R.id.img_percent_stage10,	//34.% Stage 10.
			R.id.img_complete_stage1,	//35.Complete Stage 1.
			R.id.img_complete_stage2,	//36.Complete Stage 2.
			R.id.img_complete_stage3,	//37.Complete Stage 3.
			R.id.img_complete_stage4,	//38.Complete Stage 4.
			R.id.img_complete_stage5,	//39.Complete Stage 5.
			R.id.img_complete_stage6,	//40.Complete Stage 6.
			R.id.img_complete_stage7,	//41.Complete Stage 7.
			R.id.img_complete_stage8,	//42.Complete Stage 8.
			R.id.img_complete_stage9,	//43.Complete Stage 9.
			R.id.img_complete_stage10,	//44.Complete Stage 10.
	};

	// View.
	private ImageButton[] _imgbtn = null;
	/**
	 * These arrays are filled on the first window-focus change and are null before it. Handlers
	 * reaching them earlier throw, and the exception is caught and discarded.
	 */
	private LinearLayout[] _layout = null;
	private ImageView[] _img = null;

	// Constant - Comparison level.
	private final int LEVEL_NON_SELECTED = 0;
	private final int LEVEL_SELECTED = 1;

	// Constant - Image status.
	private final int IMG_STAT_NON_ACTIVE = 0;	// 画像が非アクティブモード.
	/**
	 * Status values index every DRAWABLE_*_IMG_* status array and COLOR_STATUS. 0 is not selected,
	 * 1 is the selected level, 2 is zero percent with standby count at or above the total, and 3
	 * is exactly 100 percent.
	 */
	private final int IMG_STAT_ACTIVE = 1;		// 画像がアクティブモード.
	private final int IMG_STAT_0 = 2;			// 画像が済 達成率:0.
	private final int IMG_STAT_100 = 3;			// 画像が済 達成率:100.

	// DRAWABLE for each status.
	// ボタンのバックグランド画像.
	private final int[] DRAWABLE_BACK_IMG_LEVEL = {
			R.layout.backgroundsetting_btn_level,	// 非アクティブ.
			R.drawable.kyu_on,							// アクティブ.
	};

	// 達成率 合計.
	private final int[] DRAWABLE_TASSEIRITU_IMG_SOGO = {
			R.drawable.tasseiritu_l,		// 非アクティブ.
			R.drawable.tasseiritu_l,		// アクティブ.
			R.drawable.tasseiritu_l,		// 済 達成率:0.
			R.drawable.tasseiritu_l_100,	// 済 達成率:100.
	};
	// 達成率 Level & Stage.
	private final int[] DRAWABLE_TASSEIRITU_IMG_LEVEL = {
			R.drawable.tasseiritu_s_off,	// 非アクティブ.
			R.drawable.tasseiritu_s_on,		// アクティブ.
			R.drawable.tasseiritu_s_0,		// 済 達成率:0.
			R.drawable.tasseiritu_s_100,	// 済 達成率:100.
	};
	// % 合計.
	private final int[] DRAWABLE_PERCENT_IMG_SOGO = {
			R.drawable.percent_l,		// 非アクティブ.
			R.drawable.percent_l,		// アクティブ.
			R.drawable.percent_l,		// 済 達成率:0.
			R.drawable.percent_l_100,	// 済 達成率:100.
	};
	// % Level & Stage.
	private final int[] DRAWABLE_PERCENT_IMG_LEVEL = {
			R.drawable.percent_s_off,		// 非アクティブ.
			R.drawable.percent_s_on,		// アクティブ.
			R.drawable.percent_s_0,			// 済 達成率:0.
			R.drawable.percent_s_100,		// 済 達成率:100.
	};
	// 前面のバックグランド画像.
	private final int[][] DRAWABLE_FORE_IMG_LEVEL = {
			{R.layout.src_btn_syokyu, R.drawable.syokyu_on},	// 初歩.
			{R.layout.src_btn_tyukyu, R.drawable.tyukyu_on},	// 中級.
			{R.layout.src_btn_jyokyu, R.drawable.jyokyu_on},	// 上級.
	};

	// 達成率 文字色.
	private final int[] COLOR_STATUS = {
			R.color.blue,
			R.color.white,
			R.color.gray,
			R.color.gold,
	};

	// Constant - 達成率 桁.
	private static final int COUNT_KETA = 3;	// 達成率 3桁.
	// For 達成率 合計.
	private static final int KETA_1 = 0;		// 達成率 1桁目.
	/**
	 * KETA values are slots in _imgTasseiritu_sogo and RESID_IMG_TASSEIRITU_SOGO (0 ones, 1 tens,
	 * 2 hundreds). They are also matched against the digit count minus one in setTasseiritu_sogo.
	 */
	private static final int KETA_10 = 1;		// 達成率 10桁目.
	private static final int KETA_100 = 2;		// 達成率 100桁目.

	// 達成率.
	private int[] _percentComplete_level = new int[3];				// 達成率 Level.
	/**
	 * Indexed [level][stage] as 3 by 10. setPercentComplete replaces it with the Comm result; if
	 * loading throws first, these zero-filled defaults remain.
	 */
	private int[][] _percentComplete_stage = {						// 達成率 Stage.
			new int[10], new int[10], new int[10]};
	/**
	 * setTasseiritu_sogo draws at most three digits and treats exactly 100 specially, so values
	 * are expected to lie in 0 to 100.
	 */
	private int _percentComplete_sogo = 0;

	// 待機問題数.
	private int[][] _countStatusQuestionStandby = new int[3][10];

	// 達成率 文字表示.
	private TextView[] _txtTasseiritu_level;
	/**
	 * The text written into these views is parsed back with Integer.parseInt when choosing
	 * colours. Whatever is set here must therefore stay a plain integer string.
	 */
	private TextView[] _txtTasseiritu_stage;
	/**
	 * Entry i is the rate text for level i (0 to 2), matching _percentComplete_level.
	 */
	private final int[] RESID_TXT_TASSEIRITU_LEVEL = {
			R.id.txt_tasseiritu_level1,		// 初歩.
			R.id.txt_tasseiritu_level2,		// 中級.
			R.id.txt_tasseiritu_level3,		// 上級.
	};
	/**
	 * Entry i is the rate text for stage i (0 to 9), matching the second index of
	 * _percentComplete_stage.
	 */
	private final int[] RESID_TXT_TASSEIRITU_STAGE = {
			R.id.txt_tasseiritu_stage1,		// Stage 1.
			R.id.txt_tasseiritu_stage2,		// Stage 2.
			R.id.txt_tasseiritu_stage3,		// Stage 3.
			R.id.txt_tasseiritu_stage4,		// Stage 4.
			R.id.txt_tasseiritu_stage5,		// Stage 5.
			R.id.txt_tasseiritu_stage6,		// Stage 6.
			R.id.txt_tasseiritu_stage7,		// Stage 7.
			R.id.txt_tasseiritu_stage8,		// Stage 8.
			R.id.txt_tasseiritu_stage9,		// Stage 9.
			R.id.txt_tasseiritu_stage10,	// Stage 10.
	};

	// パラメーター.
	private MainParam _mainData = null;

	/**
	 * Digit images for the overall rate. Row 0 is used for every value below 100 and row 1 only at
	 * exactly 100. The column is the digit value 0 to 9.
	 */
	private final int[][] DRAWABLE_IMG_TASSEIRITU_SOGO = {
			{
					R.drawable.bl_0,
					R.drawable.bl_1,
					R.drawable.bl_2,
					R.drawable.bl_3,
					R.drawable.bl_4,
					R.drawable.bl_5,
					R.drawable.bl_6,
					R.drawable.bl_7,
					R.drawable.bl_8,
					R.drawable.bl_9,
			},
			{
					R.drawable.go_0,
					R.drawable.go_1,
					R.drawable.go_2,
					R.drawable.go_3,
					R.drawable.go_4,
					R.drawable.go_5,
					R.drawable.go_6,
					R.drawable.go_7,
					R.drawable.go_8,
					R.drawable.go_9,
			},
	};

	/**
	 * The order must match KETA_1, KETA_10 and KETA_100, so slot 0 holds the ones digit.
	 */
	private final int[] RESID_IMG_TASSEIRITU_SOGO = {
			R.id.img_tasseiritu_sogo_1,	// 1桁目.
			R.id.img_tasseiritu_sogo_10,	// 10桁目.
			R.id.img_tasseiritu_sogo_100,	// 100桁目.
	};
	private ImageView[] _imgTasseiritu_sogo = null;

	// Flag.
	private boolean _isStarted = false;

	/**
	 * Window features must be requested before setContentView, which is why the layout is inflated
	 * last. Database values are loaded here before any view exists and are only drawn later, in
	 * onWindowFocusChanged.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			this.setProgressBarIndeterminateVisibility(true);

			Comm.setHedsetReceiver(this.getApplicationContext());

			// パラメーター取得.
			Intent intent = getIntent();
			// Every later step dereferences _mainData, so if this extra is missing the following
			// calls throw and are silently swallowed.
			_mainData = (MainParam)intent.getSerializableExtra("MainData");

			// SoundPool設定.
			this.initSoundPool();

			// 完了率 設定.
			this.setPercentComplete();

			// 待機問題数 設定.
			this.getCountStatusQuestionStandby();

			setContentView(R.layout.view_menu);
		} catch(Exception ex) {
		}
	}

	/**
	 * Runs on each focus change, but _isStarted limits setup to the first call. Doing it here
	 * rather than in onCreate means the background view already has the width and height that
	 * setMatrixView reads.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		try {
			// The call order matters. initText must come before setTasseiritu_level, which must
			// fill the level texts before selectLevel parses them. initImage, initButton and
			// initLayout must all run before selectLevel reaches _img, _imgbtn and _layout.
			if(!_isStarted) {
				// Graphic setting.
				this.initText();
				this.initImage();
				this.initButton();
				this.initLayout();

				// Graphic setting.
				this.setTasseiritu_sogo();
				this.setTasseiritu_level();

				// Init level and stage.
				this.selectLevel(_mainData.getLevelNo());

				// If setup throws before this line, the flag stays false and the next focus change
				// repeats the whole setup.
				_isStarted = true;
			}
		} catch(Exception ex) {
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event){
		// Returning false leaves the touch to normal handling, so clicks still reach onClick.
		return false;
	}

	// For Key event.
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the release of the back key is intercepted. The method then returns true without
		// calling super, so the platform's own back handling never runs. Every other key and
		// action goes to super.
		boolean ret = true;
		switch(event.getAction()) {
			case KeyEvent.ACTION_UP:
				switch(event.getKeyCode()) {
					case KeyEvent.KEYCODE_BACK:
						prevPageTitle();
						finish();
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

	// For ImageButton.
	@Override
	public void onClick(View view) {
		// Views are compared by identity with the stored buttons. The isEnabled checks drop clicks
		// arriving while a button is disabled, such as during selectStage. Anything unmatched
		// falls to onClickSelectStage, which ignores views that are not stage buttons.
		try {
			if((view == _imgbtn[IDX_IMG_BTN_BACK])
					&& (_imgbtn[IDX_IMG_BTN_BACK].isEnabled())) {
				// 戻るボタン.
				prevPageTitle();
				this.finish();
			} else if((view == _imgbtn[IDX_IMG_BTN_INFO])
					&& (_imgbtn[IDX_IMG_BTN_INFO].isEnabled())) {
				// ヘルプボタン.
				nextPageHelp();
			} else if((view == _imgbtn[IDX_IMG_BTN_ADD_CONTENTS])
					&& (_imgbtn[IDX_IMG_BTN_ADD_CONTENTS].isEnabled())) {
				// 問題集追加ボタン.
				playSoundPool(SOUND_POOL_CLICK);
				nextContentsAdd();
			} else if((view == _imgbtn[IDX_IMG_BTN_ADD_CONTENTS_S])
					&& (_imgbtn[IDX_IMG_BTN_ADD_CONTENTS_S].isEnabled())) {
				// 問題集追加ボタン.
				playSoundPool(SOUND_POOL_CLICK);
				nextContentsAdd();
			} else if((view == _imgbtn[IDX_IMG_BTN_LEVEL_1])
					&& (_imgbtn[IDX_IMG_BTN_LEVEL_1].isEnabled())) {
				// 初歩.
				playSoundPool(SOUND_POOL_CLICK);
				// Level numbers are zero-based, so the first level button selects level 0.
				selectLevel(0);
			} else if((view == _imgbtn[IDX_IMG_BTN_LEVEL_2])
					&& (_imgbtn[IDX_IMG_BTN_LEVEL_2].isEnabled())) {
				// 中級.
				playSoundPool(SOUND_POOL_CLICK);
				selectLevel(1);
			} else if((view == _imgbtn[IDX_IMG_BTN_LEVEL_3])
					&& (_imgbtn[IDX_IMG_BTN_LEVEL_3].isEnabled())) {
				// 上級.
				playSoundPool(SOUND_POOL_CLICK);
				selectLevel(2);
			} else {
				this.onClickSelectStage(view);
			}
		} catch(Exception ex) {
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Clearing view drawables first and then releasing the SoundPool frees the images and
		// loaded samples this screen set up.
		this.releaseImage();
		// 効果音解放
		if (this._soundPool != null) this._soundPool.release();
	}

	@Override
	public void onResume() {
		super.onResume();
		// 乱数リセット.
		Comm.resetRandom();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * The help button was disabled in nextPageHelp and is re-enabled only on RESULT_OK, which also
	 * reloads content status into _mainData. Stage masking picks up the new status on the next
	 * setMaskStageBtn call.
	 */
	@Override
	protected void onActivityResult(
			int requestCode, int resultCode, Intent data) {
		try {
			switch(requestCode) {
			case REQUEST_CODE_HELP:
				if(resultCode == Activity.RESULT_OK) {
					_imgbtn[IDX_IMG_BTN_INFO].setEnabled(true);

					// 購入状況読込み.
					_mainData = Comm.setContentsStatusData(
							this.getApplicationContext(), _mainData);
				}
				break;
			case REQUEST_CODE_DIALOG:
				if(resultCode == Activity.RESULT_OK) {
					// A RET_MODE of 0 sets the miseikai flag; any other value, including the
					// default 1 when the extra is absent, clears it.
					int retMode = data.getIntExtra("RET_MODE", 1);
					if(retMode == 0) {
						_mainData.setIsMiseikai(true);
					} else {
						_mainData.setIsMiseikai(false);
					}
					nextPageQuestion();

					// 終了処理.
					finish();
				} else {
					// Dialogキャンセル処理.
					this.setEnableBtnLevelStage(true);
					// Re-enabling every level and stage button would also unlock masked stages, so
					// the mask for the current level is applied again afterwards.
					this.setMaskStageBtn(_mainData.getLevelNo());
				}
				break;
			}
		} catch(Exception ex) {
		}
	}

	// Level・Stageボタンの有効/無効.
	private void setEnableBtnLevelStage(boolean isUpdate) {
		try {
			this.setEnableBtnLevel(isUpdate);
			this.setEnableBtnStage(isUpdate);
		} catch(Exception ex) {
		}
	}

	/**
	 * Iterates the consecutive index range 2 to 4 of the level buttons.
	 */
	private void setEnableBtnLevel(boolean isEnable) {
		try {
			for(int i=IDX_IMG_BTN_LEVEL_1; i<=IDX_IMG_BTN_LEVEL_3; i++) {
				_imgbtn[i].setEnabled(isEnable);
			}
		} catch(Exception ex) {
		}
	}

	/**
	 * Iterates the consecutive index range 5 to 14 of the stage buttons.
	 */
	private void setEnableBtnStage(boolean isEnable) {
		try {
			for(int i=IDX_IMG_BTN_STAGE_1; i<=IDX_IMG_BTN_STAGE_10; i++) {
				_imgbtn[i].setEnabled(isEnable);
			}
		} catch(Exception ex) {
		}
	}

	// Stage 1, 2 are always enabled.
	private void setEnableBtnStageLevel_1(boolean isEnable) {
		// This is the locked state for level 0: Stage 1 and Stage 2 are forced on whatever
		// isEnable is, and only stages 3 to 10 follow it.
		try {
			_imgbtn[IDX_IMG_BTN_STAGE_1].setEnabled(true);
			_imgbtn[IDX_IMG_BTN_STAGE_2].setEnabled(true);
			for(int i=IDX_IMG_BTN_STAGE_3; i<=IDX_IMG_BTN_STAGE_10; i++) {
				_imgbtn[i].setEnabled(isEnable);
			}
		} catch(Exception ex) {
		}
	}

	/**
	 * posStage advances in step with i, so on a match it equals i minus IDX_IMG_BTN_STAGE_1. The
	 * method returns after the first match; a view that matches none does nothing.
	 */
	public void onClickSelectStage(View view) {
		try {
			int posStage = 0;
			for(int i=IDX_IMG_BTN_STAGE_1; i<=IDX_IMG_BTN_STAGE_10; i++) {
				if(view == _imgbtn[i]) {
					playSoundPool(SOUND_POOL_CLICK);
					this.selectStage(posStage);
					return;
				}
				posStage++;
			}
		} catch(Exception ex) {
		}
	}

	// 待機問題数.
	private void getCountStatusQuestionStandby() {
		// openHelper初期化.
		OpenHelper openHelper = new
				OpenHelper(this.getApplicationContext(), _mainData);
		// The result is indexed [level][stage]. If the query throws, the field keeps its previous
		// value, initially a 3 by 10 zero array. The helper is closed in finally either way.
		try {
			// 進捗状況取得.
			_countStatusQuestionStandby = openHelper.countStatusQuestionStandby();
		} catch(Exception ex) {
		} finally {
			// 開放.
			openHelper.close();
		}
	}

	// true - 未正解問題有り.
	private boolean isExistenceMiseikai() {
		// The count is stored in _mainData as a side effect. The result is true only when it is
		// above 0 and below the stage total. For a total of 20, a count of 5 gives true, while 0
		// or 20 give false.
		boolean isExistenceMiseikai = false;
		// openHelper初期化.
		OpenHelper openHelper = new
				OpenHelper(this.getApplicationContext(), _mainData);
		try {
			// 進捗状況取得.
			_mainData.setCountMiseikaiQuestion(
					openHelper.countMiseikaiStatus(
							_mainData.getLevelNo(),
							_mainData.getStageNo()));

			if(	(_mainData.getCountMiseikaiQuestion() <
					_mainData.getCountTotalQuestion(
							_mainData.getLevelNo(),
							_mainData.getStageNo()))
				&& (_mainData.getCountMiseikaiQuestion() > 0)) {
				isExistenceMiseikai = true;
			}
		} catch(Exception ex) {
		} finally {
			// 開放.
			openHelper.close();
		}

		return isExistenceMiseikai;
	}

	// 達成率 合計 設定.
	private void setTasseiritu_sogo() {
		try {
			// Digits are taken from the decimal string. For 57, the length minus one is 1, so the
			// KETA_10 case reads "5" and falls through to KETA_1 for "7". The hundreds slot stays
			// -1 and remains hidden.
			String strPercent = String.valueOf(_percentComplete_sogo);

			int idx_100 = -1;
			int idx_10 = -1;
			int idx_1 = -1;
			// Exactly 100 selects the second digit row; 100 also takes all three cases and shows
			// digits 1, 0, 0.
			boolean is100 = (_percentComplete_sogo == 100)? true: false;

			// All three slots are cleared and hidden first, so a shorter value never leaves a
			// digit from an earlier, longer one visible.
			for(int i=KETA_1; i<=KETA_100; i++) {
				_imgTasseiritu_sogo[i].setImageDrawable(null);
				_imgTasseiritu_sogo[i].setVisibility(View.GONE);
			}

			// The cases deliberately have no break between them, so starting at the highest digit
			// present runs every lower digit too. Strings longer than three characters reach
			// default and leave all digits hidden.
			switch(strPercent.length()-1) {
			case KETA_100:
				idx_100 = Integer.parseInt(
						strPercent.substring(
								(strPercent.length()-3),
								(strPercent.length()-2)));	// 100桁
			case KETA_10:
				idx_10 = Integer.parseInt(
						strPercent.substring(
								(strPercent.length()-2),
								(strPercent.length()-1)));	// 10桁.
			case KETA_1:
				idx_1 = Integer.parseInt(
						strPercent.substring(
								(strPercent.length()-1),
								(strPercent.length())));		// 1桁.
				break;
			default:
				break;
			}

			int index = (is100)? 1: 0;
			if(idx_1 > -1) {
				_imgTasseiritu_sogo[0].setImageResource(
						DRAWABLE_IMG_TASSEIRITU_SOGO[index][idx_1]);
				_imgTasseiritu_sogo[0].setVisibility(View.VISIBLE);
			}
			if(idx_10 > -1) {
				_imgTasseiritu_sogo[1].setImageResource(
						DRAWABLE_IMG_TASSEIRITU_SOGO[index][idx_10]);
				_imgTasseiritu_sogo[1].setVisibility(View.VISIBLE);
			}
			if(idx_100 > -1) {
				_imgTasseiritu_sogo[2].setImageResource(
						DRAWABLE_IMG_TASSEIRITU_SOGO[index][idx_100]);
				_imgTasseiritu_sogo[2].setVisibility(View.VISIBLE);
			}

			// Backgrounds are cleared before new ones are set. 0 and 100 get their own status
			// images, and every other value uses the non-active images.
			_img[IDX_IMG_TASSEIRITU_SOGO].setBackgroundDrawable(null);
			_img[IDX_IMG_PERCENT_SOGO].setBackgroundDrawable(null);
			switch(_percentComplete_sogo) {
			case 0:
				_img[IDX_IMG_TASSEIRITU_SOGO].setBackgroundResource(
						DRAWABLE_TASSEIRITU_IMG_SOGO[IMG_STAT_0]);
				_img[IDX_IMG_PERCENT_SOGO].setBackgroundResource(
						DRAWABLE_PERCENT_IMG_SOGO[IMG_STAT_0]);
				break;
			case 100:
				_img[IDX_IMG_TASSEIRITU_SOGO].setBackgroundResource(
						DRAWABLE_TASSEIRITU_IMG_SOGO[IMG_STAT_100]);
				_img[IDX_IMG_PERCENT_SOGO].setBackgroundResource(
						DRAWABLE_PERCENT_IMG_SOGO[IMG_STAT_100]);
				break;
			default:
				_img[IDX_IMG_TASSEIRITU_SOGO].setBackgroundResource(
						DRAWABLE_TASSEIRITU_IMG_SOGO[IMG_STAT_NON_ACTIVE]);
				_img[IDX_IMG_PERCENT_SOGO].setBackgroundResource(
						DRAWABLE_PERCENT_IMG_SOGO[IMG_STAT_NON_ACTIVE]);
				break;
			}
		} catch(Exception ex) {
		}
	}

	// 達成率 Stageに設定.
	private void setTasseiritu_stage(int levelNo) {
		try {
			// The three indices advance together with the stage number i. This relies on the
			// tasseiritu, percent and complete groups each being contiguous and ordered by stage.
			int index_tasseiritu = IDX_IMG_TASSEIRITU_STAGE1;
			int index_percent = IDX_IMG_PERCENT_STAGE1;
			int index_complete = IDX_IMG_COMPLETE_STAGE1;

			for(int i=0; i<=9; i++) {
				_img[index_complete].setVisibility(View.INVISIBLE);

				_txtTasseiritu_stage[i].setText(
						String.valueOf(_percentComplete_stage[levelNo][i]));
				// The text just written is parsed back to pick a status. At 0, a standby count
				// below the stage total keeps the blue non-active look, otherwise the gray zero
				// look is used. For example, a standby count of 10 with a total of 10 gives gray.
				switch(Integer.parseInt(
						_txtTasseiritu_stage[i].getText().toString())) {
				case 0:
					if(_countStatusQuestionStandby[levelNo][i] <
							_mainData.getCountTotalQuestion(levelNo, i)) {
						_txtTasseiritu_stage[i].setTextColor(
								getResources().getColor(COLOR_STATUS[IMG_STAT_NON_ACTIVE]));
						_img[index_percent].setBackgroundResource(
								DRAWABLE_PERCENT_IMG_LEVEL[IMG_STAT_NON_ACTIVE]);
						_img[index_tasseiritu].setBackgroundResource(
								DRAWABLE_TASSEIRITU_IMG_LEVEL[IMG_STAT_NON_ACTIVE]);
					} else {
						_txtTasseiritu_stage[i].setTextColor(
								getResources().getColor(COLOR_STATUS[IMG_STAT_0]));
						_img[index_percent].setBackgroundResource(
								DRAWABLE_PERCENT_IMG_LEVEL[IMG_STAT_0]);
						_img[index_tasseiritu].setBackgroundResource(
								DRAWABLE_TASSEIRITU_IMG_LEVEL[IMG_STAT_0]);
					}
					break;
				case 100:
					_img[index_tasseiritu].setBackgroundResource(
							DRAWABLE_TASSEIRITU_IMG_LEVEL[IMG_STAT_100]);
					_img[index_percent].setBackgroundResource(
							DRAWABLE_PERCENT_IMG_LEVEL[IMG_STAT_100]);
					_txtTasseiritu_stage[i].setTextColor(
							getResources().getColor(COLOR_STATUS[IMG_STAT_100]));
					// The complete marker, hidden at the top of this iteration, is shown only for
					// stages at exactly 100.
					_img[index_complete].setVisibility(View.VISIBLE);
					break;
				default:
					_img[index_tasseiritu].setBackgroundResource(
							DRAWABLE_TASSEIRITU_IMG_LEVEL[IMG_STAT_NON_ACTIVE]);
					_img[index_percent].setBackgroundResource(
							DRAWABLE_PERCENT_IMG_LEVEL[IMG_STAT_NON_ACTIVE]);
					_txtTasseiritu_stage[i].setTextColor(
							getResources().getColor(COLOR_STATUS[IMG_STAT_NON_ACTIVE]));
					break;
				}

				index_tasseiritu++;
				index_percent++;
				index_complete++;
			}
		} catch(Exception ex) {
		}
	}

	// 達成率 Levelに設定.
	private void setTasseiritu_level() {
		try {
			// Writes the three level rates as text; setTasseirituStatus_level later reads this
			// text back to decide each level's colours.
			for(int i=0; i<=2; i++) {
				_txtTasseiritu_level[i].setText(
						String.valueOf(_percentComplete_level[i]));
			}
		} catch(Exception ex) {
		}
	}

	// Levelの達成率 Setting
	private void setTasseirituStatus_level(int levelNo) {
		try {
			int[] resid_tasseiritu = new int[3];
			int[] resid_percent = new int[3];
			int[] resid_level = new int[3];
			int[] resid_btn = new int[3];

			int index_level_tasseiritu = IDX_IMG_TASSEIRITU_LEVEL1;
			int index_level_percent = IDX_IMG_PERCENT_LEVEL1;
			int index_level_btn = IDX_IMG_BTN_LEVEL_1;
			int index_level_img = IDX_IMG_LEVEL1;

			// Each level starts with non-active images and colour, then gets a status from its
			// parsed rate.
			for(int i=0; i<=2; i++) {
				resid_tasseiritu[i] =
						DRAWABLE_TASSEIRITU_IMG_LEVEL[IMG_STAT_NON_ACTIVE];
				resid_percent[i] =
						DRAWABLE_PERCENT_IMG_LEVEL[IMG_STAT_NON_ACTIVE];
				resid_level[i] =
						DRAWABLE_FORE_IMG_LEVEL[i][IMG_STAT_NON_ACTIVE];
				resid_btn[i] =
						DRAWABLE_BACK_IMG_LEVEL[IMG_STAT_NON_ACTIVE];
				_txtTasseiritu_level[i].setTextColor(
						getResources().getColor(
								COLOR_STATUS[IMG_STAT_NON_ACTIVE]));

				switch(Integer.parseInt(
						_txtTasseiritu_level[i].getText().toString())) {
				case 0:
					// 待機問題数.
					int count = 0;
					// At zero percent, the level's standby counts are summed over all ten stages
					// and compared with the level total. For example, standby counts summing to 30
					// against a total of 40 stay non-active, while 40 gives the gray zero look.
					for(int iStage=0; iStage<_countStatusQuestionStandby[i].length; iStage++) {
						count += _countStatusQuestionStandby[i][iStage];
					}
					if(count < _mainData.getCountTotalQuestion(i)) {
						resid_tasseiritu[i] =
								DRAWABLE_TASSEIRITU_IMG_LEVEL[IMG_STAT_NON_ACTIVE];
						resid_percent[i] =
								DRAWABLE_PERCENT_IMG_LEVEL[IMG_STAT_NON_ACTIVE];
						_txtTasseiritu_level[i].setTextColor(
								getResources().getColor(COLOR_STATUS[IMG_STAT_NON_ACTIVE]));
					} else {
						resid_tasseiritu[i] =
								DRAWABLE_TASSEIRITU_IMG_LEVEL[IMG_STAT_0];
						resid_percent[i] =
								DRAWABLE_PERCENT_IMG_LEVEL[IMG_STAT_0];
						_txtTasseiritu_level[i].setTextColor(
								getResources().getColor(COLOR_STATUS[IMG_STAT_0]));
					}
					break;
				case 100:
					resid_tasseiritu[i] =
							DRAWABLE_TASSEIRITU_IMG_LEVEL[IMG_STAT_100];
					resid_percent[i] =
							DRAWABLE_PERCENT_IMG_LEVEL[IMG_STAT_100];
					_txtTasseiritu_level[i].setTextColor(
							getResources().getColor(COLOR_STATUS[IMG_STAT_100]));
					break;
				default:
					break;
				}

				// The selected level overrides every status with the active images and white text,
				// whatever its rate.
				if(i == levelNo) {
					resid_tasseiritu[i] = DRAWABLE_TASSEIRITU_IMG_LEVEL[IMG_STAT_ACTIVE];
					resid_percent[i] = DRAWABLE_PERCENT_IMG_LEVEL[IMG_STAT_ACTIVE];
					resid_level[i] = DRAWABLE_FORE_IMG_LEVEL[i][IMG_STAT_ACTIVE];
					resid_btn[i] = DRAWABLE_BACK_IMG_LEVEL[IMG_STAT_ACTIVE];
					_txtTasseiritu_level[i].setTextColor(
							getResources().getColor(COLOR_STATUS[IMG_STAT_ACTIVE]));
				}

				// Each background is nulled before the new resource is set on both the level image
				// views and the level buttons.
				_img[index_level_tasseiritu].setBackgroundDrawable(null);
				_img[index_level_percent].setBackgroundDrawable(null);
				_imgbtn[index_level_btn].setBackgroundDrawable(null);
				_img[index_level_img].setBackgroundDrawable(null);
				_img[index_level_tasseiritu].setBackgroundResource(resid_tasseiritu[i]);
				_img[index_level_percent].setBackgroundResource(resid_percent[i]);
				_imgbtn[index_level_btn].setBackgroundResource(resid_btn[i]);
				_img[index_level_img].setBackgroundResource(resid_level[i]);

				index_level_tasseiritu++;
				index_level_percent++;
				index_level_btn++;
				index_level_img++;
			}
		} catch(Exception ex) {
		}
	}

	private void selectLevel(int levelNo) {
		try {
			// All level and stage buttons are disabled while the badges redraw and re-enabled
			// afterwards. setMaskStageBtn runs last so that locked stages end up disabled again.
			this.setEnableBtnLevelStage(false);

			// Levelの達成率 Setting
			this.setTasseirituStatus_level(levelNo);

			// 達成率 Stageに設定.
			this.setTasseiritu_stage(levelNo);

			// A levelNo outside 0 to 2 matches no case and leaves the current highlight as it is.
			switch(levelNo) {
			case 0:	// 初歩.
				_img[IDX_IMG_SELECT_LEVEL1].setVisibility(View.VISIBLE);
				_img[IDX_IMG_SELECT_LEVEL2].setVisibility(View.GONE);
				_img[IDX_IMG_SELECT_LEVEL3].setVisibility(View.GONE);
				break;
			case 1:	// 中級.
				_img[IDX_IMG_SELECT_LEVEL1].setVisibility(View.GONE);
				_img[IDX_IMG_SELECT_LEVEL2].setVisibility(View.VISIBLE);
				_img[IDX_IMG_SELECT_LEVEL3].setVisibility(View.GONE);
				break;
			case 2:	// 上級.
				_img[IDX_IMG_SELECT_LEVEL1].setVisibility(View.GONE);
				_img[IDX_IMG_SELECT_LEVEL2].setVisibility(View.GONE);
				_img[IDX_IMG_SELECT_LEVEL3].setVisibility(View.VISIBLE);
				break;
			}
			// The stored level is later read by isExistenceMiseikai, setMaskStageBtn in
			// onActivityResult, and the screens this menu opens.
			_mainData.setLevelNo(levelNo);

			this.setEnableBtnLevelStage(true);

			this.setMaskStageBtn(levelNo);
		} catch(Exception ex) {
		}
	}

	private void selectStage(int stageNo) {
		try {
			// Buttons stay disabled on the dialog path until onActivityResult re-enables them;
			// this blocks a second stage tap meanwhile.
			this.setEnableBtnLevelStage(false);
			_mainData.setStageNo(stageNo);

			// When unanswered questions remain, ViewDialog asks how to proceed. Otherwise the
			// miseikai flag is cleared and ViewQuestion starts at once, and this menu finishes.
			if(this.isExistenceMiseikai()) {
				this.showDialog();
			} else {
				_mainData.setIsMiseikai(false);
				nextPageQuestion();
				finish();	// 終了処理.
			}
		} catch(Exception ex) {
		}
	}

	private void setMaskStageBtn(int idxlebel) {
		try {
			boolean isEnable;

			// 購入状況.
			if(_mainData.getContentsStatus(5) == 1) {
				isEnable = true;
			} else {
				isEnable = false;
			}

			if(!isEnable) {
				// Otherwise level 0 needs status 0, while level 1 needs status 1 or status 4, and
				// level 2 needs status 2 or status 4. Any other level stays locked. For example,
				// status 1 at 0 with status 4 at 1 unlocks level 1.
				switch(idxlebel) {
				case 0:
					isEnable = (_mainData.getContentsStatus(0) == 1);
					break;
				case 1:
					isEnable = (_mainData.getContentsStatus(1) == 1);
					if(!isEnable) {
						isEnable = (_mainData.getContentsStatus(4) == 1);
					}
					break;
				case 2:
					isEnable = (_mainData.getContentsStatus(2) == 1);
					if(!isEnable) {
						isEnable = (_mainData.getContentsStatus(4) == 1);
					}
					break;
				default:
					break;
				}
			}

			// Unlocked hides both overlays and enables all ten stages. When locked, level 0 shows
			// the small overlay and keeps Stage 1 and Stage 2 usable, and other levels show the
			// full overlay with every stage disabled.
			if(isEnable) {
				_layout[IDX_LAYOUT_STAGE_MESH].setVisibility(View.GONE);
				_layout[IDX_LAYOUT_STAGE_MESH_S].setVisibility(View.GONE);
				this.setEnableBtnStage(true);
			} else {
				if(idxlebel == 0) {
					_layout[IDX_LAYOUT_STAGE_MESH_S].setVisibility(View.VISIBLE);
					_layout[IDX_LAYOUT_STAGE_MESH].setVisibility(View.GONE);
					this.setEnableBtnStageLevel_1(false);
				} else {
					_layout[IDX_LAYOUT_STAGE_MESH].setVisibility(View.VISIBLE);
					_layout[IDX_LAYOUT_STAGE_MESH_S].setVisibility(View.GONE);
					this.setEnableBtnStage(false);
				}
			}
		} catch(Exception ex) {
		}
	}

	private void initSoundPool() {
		try {
			// One simultaneous stream on the music stream. Sample ids returned by load go into
			// _listSoundPool at the same index as SOUND_POOL_ID.
			_soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

			_listSoundPool = new int[SOUND_POOL_LIST_COUNT];
			for(int i=0; i<SOUND_POOL_LIST_COUNT; i++){
				if(SOUND_POOL_ID[i] != -1){
					_listSoundPool[i] = _soundPool.load(this, SOUND_POOL_ID[i], 1);
				}
			}
		} catch(Exception ex){
		}
	}

	// 初期化関連.
	private void initImage() {
		try {
			// 全Image定義.
			_img = new ImageView[COUNT_IMG];
			for(int i=0; i<_img.length; i++) {
				// Each found view lands at the index of its resource id. Only the main background
				// gets the scaling matrix.
				_img[i] = (ImageView)findViewById(RESID_IMG[i]);
				if(i == IDX_IMG_GAME_BACK) {
					// メインバックグランド画像.
					this.setMatrixView(i, 1);
				}
			}

			// 達成率（三桁分）.
			_imgTasseiritu_sogo = new ImageView[COUNT_KETA];
			for(int i=0; i<_imgTasseiritu_sogo.length; i++) {
				_imgTasseiritu_sogo[i] = (ImageView)findViewById(RESID_IMG_TASSEIRITU_SOGO[i]);
			}
		} catch(Exception ex) {
		}
	}

	private void initButton() {
		try {
			_imgbtn = new ImageButton[COUNT_IMG_BTN];
			for(int i=0; i<_imgbtn.length; i++) {
				_imgbtn[i] = (ImageButton)findViewById(RESID_IMG_BTN[i]);
				// Every button gets this activity as its click listener; onClick then identifies
				// which button was pressed.
				_imgbtn[i].setOnClickListener(this);
			}
		} catch(Exception ex) {
		}
	}

	private void initLayout() {
		try {
			// The array is sized from RESID_LAYOUT, so adding an id there is enough for it to be
			// looked up.
			_layout = new LinearLayout[RESID_LAYOUT.length];
			for(int i=0; i<_layout.length; i++) {
				_layout[i] = (LinearLayout)findViewById(RESID_LAYOUT[i]);
			}
		} catch(Exception ex) {
		}
	}

	private void initText() {
		try {
			_txtTasseiritu_level = new TextView[RESID_TXT_TASSEIRITU_LEVEL.length];
			// The loop bounds 2 and 9 match the lengths of the two id arrays.
			for(int i=0; i<=2; i++) {
				_txtTasseiritu_level[i] =
						(TextView)findViewById(RESID_TXT_TASSEIRITU_LEVEL[i]);
			}

			_txtTasseiritu_stage = new TextView[RESID_TXT_TASSEIRITU_STAGE.length];
			for(int i=0; i<=9; i++) {
				_txtTasseiritu_stage[i] =
						(TextView)findViewById(RESID_TXT_TASSEIRITU_STAGE[i]);
			}
		} catch(Exception ex) {
		}
	}

	// SoundPool再生.
	private void playSoundPool(int mode){
		try {
			// Nothing plays when Comm.getSoundOff reports true. For the button sample the
			// getSoundButton setting must be nonzero, and for any other sample the getSoundEffect
			// setting must be nonzero. The sample plays at getConvertedVolume on both channels,
			// priority 1, no loop and normal rate.
			if(!Comm.getSoundOff(getApplicationContext())) {
				int id = _listSoundPool[mode];
				if((SOUND_POOL_ID[mode] == R.raw.button)
						? (_mainData.getSoundButton() != 0)
						: (_mainData.getSoundEffect() != 0)) {
					float vol = _mainData.getConvertedVolume();
					_soundPool.play(id, vol, vol, 1, 0, 1);
				}
			}
		} catch(Exception ex){
		}
	}

	private void setPercentComplete() {
		// One helper serves all three queries and is closed in finally. If one query throws, the
		// later ones are skipped and their fields keep their defaults.
		OpenHelper openHelper =
				new OpenHelper(
						this.getApplicationContext(), _mainData);
		try {
			_percentComplete_sogo =
					Comm.getPercentComplete_sougou(openHelper, _mainData);
			_percentComplete_level =
					Comm.getPercentComplete_level(openHelper, _mainData);
			_percentComplete_stage =
					Comm.getPercentComplete_stage(openHelper, _mainData);
		} catch(Exception ex) {
		} finally {
			openHelper.close();
		}
	}

	/**
	 * Mode 1 scales the drawable to the view height; any other mode scales to the width. The
	 * result is then centred. For example, a 480x800 view with a 400x1000 image gives scale 0.8, a
	 * 320x800 image, px 80 and py 0.
	 */
	private void setMatrixView(int idx, int mode) {
		try {
			Resources res = this.getResources();
			Drawable drawable = res.getDrawable(DRAWABLE_IMG[idx]);

			final float viewWidth = _img[idx].getWidth();
			final float viewHeight = _img[idx].getHeight();

			Matrix matrix = new Matrix();

			float image_w = drawable.getIntrinsicWidth();
			float image_h = drawable.getIntrinsicHeight();

			float wRatio = (viewWidth/image_w);
			float hRatio = (viewHeight/image_h);
			float scale;

			// 拡大率.
			if(mode == 1){
				scale = hRatio;
			}else{
				scale = wRatio;
			}

			// 移動座標.
			float px = (viewWidth - (image_w * scale))/2;
			float py = (viewHeight - (image_h * scale))/2;

			// Scaling is about the origin and comes before the translation, so px and py are
			// offsets of the already scaled image.
			matrix.postScale(scale, scale, 0, 0);
			matrix.postTranslate(px, py);

			_img[idx].setImageMatrix(matrix);
		} catch(Exception ex) {
		}
	}

	// Dialogを起動.
	private void showDialog() {
		// TYPE 1 marks the unanswered-questions case for ViewDialog. Its answer arrives in
		// onActivityResult under REQUEST_CODE_DIALOG.
		try {
			Intent intent = new Intent(this.getApplicationContext(), ViewDialog.class);
			intent.putExtra("MainData", _mainData);
			intent.putExtra("TYPE", 1);					// 未正解問題有り.
			intent.setAction(Intent.ACTION_VIEW);
			startActivityForResult(intent, REQUEST_CODE_DIALOG);
		} catch(Exception ex) {
		}
	}

	// Helpへ.
	private void nextPageHelp() {
		try {
			// The help button stays disabled until ViewHelp returns RESULT_OK, which prevents
			// opening help twice.
			_imgbtn[IDX_IMG_BTN_INFO].setEnabled(false);
			playSoundPool(SOUND_POOL_CLICK);

			Intent intent = new Intent(this.getApplicationContext(), ViewHelp.class);
			intent.putExtra("MainData", _mainData);
			intent.setAction(Intent.ACTION_VIEW);
			startActivityForResult(intent, REQUEST_CODE_HELP);
			overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
		} catch(Exception ex) {
		}
	}

	// Title画面へ.
	private void prevPageTitle() {
		// The back button is disabled and ViewTitle is started with ANIME_ON false. Both callers
		// then finish this activity themselves.
		try {
			_imgbtn[IDX_IMG_BTN_BACK].setEnabled(false);
			playSoundPool(SOUND_POOL_CLICK);

			Intent intent = new Intent(this.getApplicationContext(), ViewTitle.class);
			intent.putExtra("MainData", _mainData);
			intent.putExtra("ANIME_ON", false);
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
		} catch(Exception ex) {
		}
	}

	// 問題集へ.
	private void nextPageQuestion() {
		try {
			// The resumption flag is cleared before _mainData is handed to ViewQuestion. Callers
			// finish this menu after this returns.
			_mainData.setIsResumption(false);

			Intent intent = new Intent(this.getApplicationContext(), ViewQuestion.class);
			intent.putExtra("MainData", _mainData);
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
		} catch (Exception ex) {
		}
	}

	// 問題集追加へ.
	private void nextContentsAdd() {
		try {
			// The help button, not the add button, is disabled here. The menu then finishes itself
			// after starting ViewContentsAdd.
			_imgbtn[IDX_IMG_BTN_INFO].setEnabled(false);
			playSoundPool(SOUND_POOL_CLICK);

			Intent intent = new Intent(this.getApplicationContext(), ViewContentsAdd.class);
			intent.putExtra("MainData", _mainData);
			intent.putExtra("TRANS_MODE", 0);	// 遷移モード.
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
			this.finish();
		} catch (Exception ex) {
		}
	}

	private void releaseImage() {
		try {
			// 全Image定義.
			if(_img != null) {
				for(int i=0; i<_img.length; i++) {
					if(_img[i] != null) {
						_img[i].setImageDrawable(null);
						_img[i].setBackgroundDrawable(null);
					}
				}
			}

			// 達成率（三桁分）.
			if(_imgTasseiritu_sogo != null) {
				for(int i=0; i<_imgTasseiritu_sogo.length; i++) {
					if(_imgTasseiritu_sogo[i] != null) {
						_imgTasseiritu_sogo[i].setImageDrawable(null);
						_imgTasseiritu_sogo[i].setBackgroundDrawable(null);
					}
				}
			}

			if(_imgbtn != null) {
				for(int i=0; i<_imgbtn.length; i++) {
					if(_imgbtn[i] != null) {
						_imgbtn[i].setBackgroundDrawable(null);
					}
					if(_imgbtn[i] != null) {
						_imgbtn[i].setImageDrawable(null);
					}
				}
			}

			for(int i=0; i<_layout.length; i++) {
				if(_layout[i] != null) {
					if(_layout[i] != null) {
						_layout[i].setBackgroundDrawable(null);
					}
				}
			}

		} catch(Exception ex) {
		}
	}
}
