/*
 * Shows a list of review entries loaded through OpenHelper, grouped either by category or by level
 * and stage, and filtered by one of two conditions chosen with the two bottom buttons. onCreate
 * reads the shared MainParam, the saved scroll position and the condition from the starting intent
 * and prepares the sounds. The views, button backgrounds and list are built once, on the first
 * focus change. The switch and condition buttons reload the list through initListVew, and the
 * switch also saves the grouping to the settings table. Tapping a row opens ViewMondaiList,
 * passing the scroll position and condition under the same extra names onCreate reads; back
 * returns to ViewTitle.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The scroll and item-selected callbacks are empty; behaviour is driven only by onClick,
 * onItemClick and dispatchKeyEvent.
 */
public class ViewOsaraiList extends ListActivity implements AbsListView.OnScrollListener, View.OnClickListener
															, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener
{
	
	//ボタンイメージ
	private final int IDX_IMG_BTN_BACK				= 0;
	private final int IDX_IMG_BTN_KIRIKAE			= 1;
	private final int IDX_IMG_BTN_SUDENI			= 2;
	private final int IDX_IMG_BTN_NIGATE			= 3;
	private final int COUNT_IMG_BTN					= 4;
	/**
	 * Indexed by the IDX_IMG_BTN_* constants, so its order must match them; COUNT_IMG_BTN sizes
	 * _imgbtn to the same length.
	 */
	private final int RESID_IMG_BTN[]				= { R.id.img_btn_back
														, R.id.img_btn_kirikae
														, R.id.img_btn_sudeni
														, R.id.img_btn_nigate};

	//イメージ
	private final int IDX_IMG_GAME_BACK				= 0;
	private final int COUNT_IMG						= 1;
	private final int RESID_IMG[]					= { R.id.img_back };	

	/**
	 * Parallel to RESID_IMG: setMatrixView reads the intrinsic size of the drawable at the same
	 * index to scale the ImageView with that index.
	 */
	private final int DRAWABLE_IMG[]				= { R.drawable.gameback};

	//ボタンリソースの背景画像ID
	private final int BACK_IMG_UNDER_BTN[]			= { R.layout.backgroundsetting_btn_sita
														, R.drawable.sita_on};

	//切替ボタンの背景画像ID
	private final int BACK_IMG_KIRIKAE[]			= {  R.layout.backgroundsetting_btn_levelbetsu
														,R.layout.backgroundsetting_btn_koumokubetsu};


	//SoundPoolの種類
	private final int SOUND_POOL_CLICK					= 0;
	private final int SOUND_POOL_PAGE_FLIP				= 1;

	private final int SOUND_POOL_LIST_COUNT				= 2;
	/**
	 * Indexed by the SOUND_POOL_* constants; _listSoundPool keeps the loaded sound ids at the same
	 * indices, and playSoundPool compares an entry with R.raw.button to pick which user setting
	 * gates it.
	 */
	private final int SOUND_POOL_ID[]					= { R.raw.button
															,R.raw.page_flip};

	//モード
	public static final int MODE_TYPE_KATEGORY			= 0;
	/**
	 * The two grouping modes are 0 and 1 and are swapped by the switch button; the value is kept
	 * in MainParam as statusOsarai.
	 */
	public static final int COUNT_TYPE_MODE				= 2;
	public static final int MODE_TYPE_STAGE				= 1;

	/**
	 * Passed to OpenHelper.getOsaraiList as the filter and forwarded under the "MODE_CONDITIONS"
	 * extra.
	 */
	public static final int MODE_CONDITIONS_SUDENI		= 0;
	public static final int MODE_CONDITIONS_NIGATE		= 1;
	public static final int COUNT_CONDITIONS_MODE		= 2;

	//SoundPool
	private int[] _listSoundPool				= null;
	private SoundPool _soundPool				= null;

	//ビュー
	private ImageButton[] _imgbtn				= null;
	private ImageView[] _img					= null;
	private ListView _lst						= null;


	/**
	 * Received from the previous screen and forwarded to the next one, so setting changes made
	 * here travel with it.
	 */
	private MainParam _mainData					= null;
	
	/**
	 * Set only after the first full initialization, so later focus changes do not rebuild views or
	 * reload the list.
	 */
	private boolean _isStarted					= false;

	private int _modeType						= MODE_TYPE_KATEGORY;

	private int _modeConditions					= MODE_CONDITIONS_SUDENI;

	/**
	 * First visible row index and its pixel offset from the list top, as used by
	 * setSelectionFromTop; both default to 0 when the extras are absent.
	 */
	private int _lastPosition					= 0;
	private int _lastItemTop					= 0;

	// オサライ一覧リストデータ
	private ArrayList<EntityItemOsaraiList> _listItemList	= null;

	/**
	 * アクティビティ開始
	 */
    @Override
    public void onCreate(Bundle savedInstanceState) {

    	super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so both requests come first;
		// any exception here is caught and ignored.
		try
		{
			//タイトルバーなし
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			//プログレスバー表示（不定時間紡錘型）
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			setProgressBarIndeterminateVisibility(true);

			//ヘッドセット受信設定
			Comm.setHedsetReceiver(getApplicationContext());

			//インテントから公共データ取得
			Intent intent = getIntent();
			_mainData = (MainParam) intent.getSerializableExtra("MainData");
			// The grouping mode comes from MainParam, not from an extra, so it survives across
			// screens with the rest of the shared data.
			_modeType = _mainData.getStatusOsarai();

			_lastPosition	= intent.getIntExtra("POSITION_OSARAI", 0);
			_lastItemTop	= intent.getIntExtra("TOP_OSARAI", 0);

			_modeConditions = intent.getIntExtra("MODE_CONDITIONS", MODE_CONDITIONS_SUDENI);

			//サウンドプール初期化
			initSoundPool();

			//画面設定
			setContentView(R.layout.view_list_osarai);
		}
		catch (Exception e)
		{
		}
    }

	/**
	 * フォーカス変更時の処理
	 * 初回だけ画面の初期化を行う
	 * @param hasFocus ウィンドウフォーカス
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);

		try
		{
			// Order matters: the buttons must exist before setModeType and setModeConditions
			// change their backgrounds, and both modes must be set before initListVew queries with
			// them.
			if (!_isStarted)
			{
				//画像初期化
				initImage();

				//ボタン初期化
				initButton();

				//モード設定
				setModeType(_modeType);

				//モード設定
				setModeConditions(_modeConditions);

				//オサライ一覧リスト初期化
				initListVew();

				// Restores the scroll position only after the adapter is set, because the list has
				// no rows before that.
				_lst.setSelectionFromTop(_lastPosition, _lastItemTop);

				_isStarted = true;
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * 項目の選択が変更された場合のメソッド
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, 
	            int position, long id) {
	        // Do nothing
	    }

	/**
	 * View への選択項目がない場合のメソッド
	 * @param parent
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	        // Do nothing
	    }

	/**
	 * 項目が選択された場合のメソッド
	 * @param parent
	 * @param view
	 * @param sel_no
	 * @param id
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view,int sel_no, long id)
	{
		try
		{
			// Disabling the list first makes a second tap that arrives before finish do nothing.
			if (_lst.isEnabled())
			{
				// Rows whose getAnswer is zero or negative do not open the question list.
				if (_listItemList.get(sel_no).getAnswer() > 0)
				{

					_lst.setEnabled(false);

					//サウンド呼び出し
					playSoundPool(SOUND_POOL_CLICK);
	
					//オサライ問題リスト画面へ遷移
					nextPageMondaiList(sel_no);

					this.finish();
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			// The back button disables itself so repeated taps before finish start only one
			// ViewTitle.
			if (view == _imgbtn[IDX_IMG_BTN_BACK])
			{
				if (_imgbtn[IDX_IMG_BTN_BACK].isEnabled())
				{

					_imgbtn[IDX_IMG_BTN_BACK].setEnabled(false);

					//サウンド呼び出し
					playSoundPool(SOUND_POOL_CLICK);

					//タイトル画面へ遷移
					prevPageTitle();

					this.finish();
				}
			}
			else if (view == _imgbtn[IDX_IMG_BTN_KIRIKAE])
			{
				if (_imgbtn[IDX_IMG_BTN_KIRIKAE].isEnabled())
				{

					// The switch and condition buttons stay disabled until initListVew re-enables
					// them after the reload.
					setEnableBtngetData(false);

					//サウンド呼び出し
					playSoundPool(SOUND_POOL_CLICK);

					// Toggles between the two grouping modes; setModeType also updates the buttons
					// and saves the choice.
					switch (_modeType)
					{
						case MODE_TYPE_KATEGORY:
							setModeType(MODE_TYPE_STAGE);
							break;
						case MODE_TYPE_STAGE:
							setModeType(MODE_TYPE_KATEGORY);
							break;
					}

					//オサライ一覧リスト初期化
					initListVew();
				}
			}
			else if (view == _imgbtn[IDX_IMG_BTN_SUDENI])
			{
				if (_imgbtn[IDX_IMG_BTN_SUDENI].isEnabled())
				{

					setEnableBtngetData(false);

					//サウンド呼び出し
					playSoundPool(SOUND_POOL_CLICK);

					// Pressing the condition that is already active still reloads the list.
					setModeConditions(MODE_CONDITIONS_SUDENI);

					//オサライ一覧リスト初期化
					initListVew();
				}
			}
			else if (view == _imgbtn[IDX_IMG_BTN_NIGATE])
			{
				if (_imgbtn[IDX_IMG_BTN_NIGATE].isEnabled())
				{
					setEnableBtngetData(false);

					//サウンド呼び出し
					playSoundPool(SOUND_POOL_CLICK);

					setModeConditions(MODE_CONDITIONS_NIGATE);

					//オサライ一覧リスト初期化
					initListVew();
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	/*
	 * 切替ボタンと条件ボタンの有効可否をまとめて設定する
	 * @param value 有効可否
	 */
	private void setEnableBtngetData(boolean value) {

		try
		{
			// The back button is left out; it disables itself separately and the screen then
			// finishes.
			_imgbtn[IDX_IMG_BTN_KIRIKAE].setEnabled(value);
			_imgbtn[IDX_IMG_BTN_SUDENI].setEnabled(value);			
			_imgbtn[IDX_IMG_BTN_NIGATE].setEnabled(value);
		}
		catch (Exception e)
		{
		}

	}

	/**
	 * キーイベント設定
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{

		// Only the key release is handled; returning true keeps the back release from reaching
		// super.
		if (event.getAction() == KeyEvent.ACTION_UP)
		{
			switch (event.getKeyCode())
			{
				case KeyEvent.KEYCODE_BACK: // バックボタンが押された場合の処理

					//タイトル画面へ遷移
					prevPageTitle();

					this.finish();
					return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
		// Do nothing
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Do nothing
	}

	/**
	 * アクティビティが不可視になった時
	 */
	@Override
	public void onStop()
	{
		super.onStop();
	}


	/**
	 * アクティビティが破棄された時
	 */
	@Override
	public void onDestroy()
	{
		// Views are cleared first, then the sound pool is released if it was created.
		super.onDestroy();

		//画像を開放する
		releaseImage();

		//効果音を開放する
		if (_soundPool != null) _soundPool.release();
	}

	/**
	 * 画面にフォーカスが当たった時
	 */
	@Override
	public void onResume()
	{
		// Comm.resetRandom is called every time the screen returns to the foreground, not only on
		// creation.
		super.onResume();

		//ランダム再設定
		Comm.resetRandom();
	}

	@Override
	public void onPause()
	{
		super.onPause();

	}

	/** サウンドプールを初期化 */
	private void initSoundPool()
	{
		try
		{
			//サウンドプール（最大2ストリーム、音楽ストリーム）
			_soundPool = new SoundPool(2, 3, 0);

			// Entries equal to -1 are skipped and keep the array default of 0; SoundPool.load is
			// asynchronous, so a sound can be silent if played before loading ends.
			_listSoundPool = new int[SOUND_POOL_LIST_COUNT];

			for (int i=0; i<SOUND_POOL_LIST_COUNT; i++)
			{
				if (SOUND_POOL_ID[i] != -1)
				{
					_listSoundPool[i] = _soundPool.load(this, SOUND_POOL_ID[i], 1);
				}
			}
		}
		catch (Exception e)
		{
		} 
	}

	//イメージ初期化
	private void initImage()
	{

		try
		{
			//イメージ
			_img = new ImageView[COUNT_IMG];

			for (int i=0; i<_img.length; i++)
			{
				// The background image (IDX_IMG_GAME_BACK) is scaled with scaleBase 1, i.e. to the
				// view height.
				_img[i] = (ImageView)findViewById(RESID_IMG[i]);

				//背景画像（高さ基準で拡大）
				if (i==IDX_IMG_GAME_BACK)
					setMatrixView(i, 1);
			}
		}
		catch (Exception e)
		{
		}
		
	}

	//ボタンの初期化
	private void initButton()
	{

		try
		{
			//イメージボタン
			_imgbtn = new ImageButton[COUNT_IMG_BTN];
	
			for (int i=0; i<_imgbtn.length; i++)
			{
				// Each button gets this activity as its click listener, and onClick tells them
				// apart by comparing references with _imgbtn entries.
				_imgbtn[i] = (ImageButton)findViewById(RESID_IMG_BTN[i]);
				_imgbtn[i].setOnClickListener(this);
			}
		}
		catch (Exception e)
		{
		}

	}

	/**
	 * オサライ一覧リスト取得
	 * @return 取得オサライ一覧リスト
	 */
	private ArrayList<EntityItemOsaraiList> getOsaraiList()
	{

		ArrayList<EntityItemOsaraiList> listItem = null;

		// The helper is closed in finally; if the query throws, null is returned and handed to the
		// adapter.
		OpenHelper openHelper = new OpenHelper(this.getApplicationContext(), _mainData);

		try
		{
			listItem = openHelper.getOsaraiList(_modeType, _modeConditions);
		}
		catch (Exception e)
		{
		}
		finally
		{
			openHelper.close();
		}

		return listItem;
	}

	/**
	 * リスト初期化
	 */
	private void initListVew()
	{

		try
		{
			_listItemList = null;
			// The list is queried with the current _modeType and _modeConditions, so both must be
			// set before this call.
			_listItemList = getOsaraiList();
	
			AdapterOsaraiList adapOsaraiList = new AdapterOsaraiList(this, _listItemList);
	
			setListAdapter(adapOsaraiList);
	
			// Listeners are attached again on each reload, after setListAdapter has set the
			// adapter on the list.
			_lst = getListView();
	
			_lst.setOnItemClickListener(this);
	
			_lst.setOnItemSelectedListener(this);
	
			// Re-enables the buttons that onClick disabled before starting the reload.
			setEnableBtngetData(true);
		}
		catch (Exception e)
		{
		}
	}

	private void setMatrixView(int idx, int scaleBase)
	{

		try
		{
			// Bitmap コンテンツがビューよりも小さい場合、これは拡大します
			// ここでは、この値がゼロではない場合が多く、必ずしも、正しい値が返さ
			// れていない本来は LayoutListener を使用するか、ビューが完全に準備されるまで待機しなければならない。
			// この値を取得するため（多少あまり良くない）
			Resources res = getResources();

			Drawable Img = res.getDrawable(DRAWABLE_IMG[idx]);

			float viewWidth		= _img[idx].getWidth();
			float viewHeight	= _img[idx].getHeight();
			float px, py;

			// 新しいマトリックス生成
			Matrix matrix = new Matrix();

			float image_w = Img.getIntrinsicWidth();
			float image_h = Img.getIntrinsicHeight();
									
			// 拡大率
			float xScale = viewWidth / image_w;
			float yScale = viewHeight / image_h;
			// Example: a 480x800 view and a 320x480 image give xScale 1.5 and yScale about 1.667;
			// with scaleBase 1 the scale is 1.667 and the image becomes about 533x800.
			float scale = xScale;
			if(scaleBase==1) scale = yScale;
									
			// サイズ
			float scaledWidth = (image_w*scale);
			float scaledHeight = (image_h*scale);
						 
			// 位置座標
			px = (viewWidth - scaledWidth) / 2;
			py = (viewHeight - scaledHeight) / 2;
			// 拡大・縮小比率のセット
			matrix.postScale(scale, scale, 0, 0);
			// 中央に置く。
			matrix.postTranslate(px, py);
								 
			// View にマトリックスセット
			_img[idx].setImageMatrix(matrix);

		}
		catch (Exception e)
		{
		}

	}

	/**
	 * 表示モード（カテゴリ別/レベル別）を設定し、設定データへ保存する
	 * @param mode 表示モード
	 */
	private void setModeType(int mode)
	{

		OpenHelper openHelper = new OpenHelper(this.getApplicationContext(), _mainData);

		try
		{
			// Reads the settings row, changes only statusOsarai and writes it back; the helper is
			// closed in finally.
			EntityTblSetting	entitySetting	= openHelper.getSettingData();

			_modeType = mode;

			switch (_modeType)
			{
				case MODE_TYPE_KATEGORY:
					setModeTypeKategory();
					break;
				case MODE_TYPE_STAGE:
					setModeTypeStage();
					break;
			}

			_mainData.setStatusOsarai(_modeType);

			entitySetting.setStatusOsarai(_mainData.getStatusOsarai());

			openHelper.updateSetting(entitySetting);
		}
		catch (Exception e)
		{
		}
		finally
		{
			openHelper.close();
		}
	}

	/**
	 * オサライ条件（すでに/苦手）を設定する
	 * @param mode オサライ条件
	 */
	private void setModeConditions(int mode)
	{

		try
		{
			_modeConditions = mode;

			switch (_modeConditions)
			{
				case MODE_CONDITIONS_SUDENI:
					setModeConditionsSudeni();
					break;
				case MODE_CONDITIONS_NIGATE:
					setModeConditionsNigate();
					break;
			}
		}
		catch (Exception e)
		{
		}
	}

	//オサライ条件を「すでに」に変える
	private void setModeConditionsSudeni()
	{
		try
		{
			// Index 1 of BACK_IMG_UNDER_BTN marks the active condition button and index 0 the
			// inactive one; setModeConditionsNigate uses the reverse.
			_imgbtn[IDX_IMG_BTN_SUDENI].setBackgroundDrawable(null);
			_imgbtn[IDX_IMG_BTN_SUDENI].setBackgroundResource(BACK_IMG_UNDER_BTN[1]);
	
			_imgbtn[IDX_IMG_BTN_NIGATE].setBackgroundDrawable(null);
			_imgbtn[IDX_IMG_BTN_NIGATE].setBackgroundResource(BACK_IMG_UNDER_BTN[0]);
		}
		catch (Exception e)
		{
		}
	}

	//オサライ条件を苦手に変える
	private void setModeConditionsNigate()
	{
		try
		{
			_imgbtn[IDX_IMG_BTN_SUDENI].setBackgroundDrawable(null);
			_imgbtn[IDX_IMG_BTN_SUDENI].setBackgroundResource(BACK_IMG_UNDER_BTN[0]);

			_imgbtn[IDX_IMG_BTN_NIGATE].setBackgroundDrawable(null);
			_imgbtn[IDX_IMG_BTN_NIGATE].setBackgroundResource(BACK_IMG_UNDER_BTN[1]);
		}
		catch (Exception e)
		{
		}
	}

	//切替ボタンの背景をレベル別の画像に変える
	private void setModeTypeKategory()
	{
		
		try
		{
			_imgbtn[IDX_IMG_BTN_KIRIKAE].setBackgroundDrawable(null);
			// Index 0 of BACK_IMG_KIRIKAE is used in category mode and index 1 in stage mode.
			_imgbtn[IDX_IMG_BTN_KIRIKAE].setBackgroundResource(BACK_IMG_KIRIKAE[0]);
		}
		catch (Exception e)
		{
		}

	}

	//切替ボタンの背景を項目別の画像に変える
	private void setModeTypeStage()
	{
		
		try
		{
			_imgbtn[IDX_IMG_BTN_KIRIKAE].setBackgroundDrawable(null);
			_imgbtn[IDX_IMG_BTN_KIRIKAE].setBackgroundResource(BACK_IMG_KIRIKAE[1]);
		}
		catch (Exception e)
		{
		}

	}


	/**
	 * サウンドプールの再生
	 * @param mode
	 */
	private void playSoundPool(int mode)
	{
		try
		{
	
			// Three checks apply in turn: the global sound-off flag, then the button-sound or
			// effect setting for this sound, then the volume from MainParam for both channels.
			if (!Comm.getSoundOff(getApplicationContext()))
			{
				int soundId = _listSoundPool[mode];

				//再生する/しない
				boolean isSound = false;

				//操作音の設定チェック
				if (SOUND_POOL_ID[mode] == R.raw.button)
				{
					if (_mainData.getSoundButton() != 0)
					{
						isSound = true;
					}
				}
				else
				{
					if (_mainData.getSoundEffect() != 0)
					{
						isSound = true;
					}
				}

				if (isSound)
				{
					float vol = _mainData.getConvertedVolume();

					// Priority 1, loop 0 plays once, rate 1 is normal speed.
					_soundPool.play(soundId, vol, vol, 1, 0, 1);
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	//タイトル画面へ戻る
	private void prevPageTitle()
	{

		try
		{
			//メインデータをインテントへセット
			Intent intent = new Intent(this.getApplicationContext(), ViewTitle.class);
			intent.putExtra("MainData", _mainData);
			// "ANIME_ON" is passed as false when returning to ViewTitle.
			intent.putExtra("ANIME_ON", false);
	
			intent.setAction(android.content.Intent.ACTION_VIEW);
	
			startActivity(intent);
	
			// The slide runs in the opposite direction to the one used by nextPageMondaiList.
			overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
		}
		catch (Exception e)
		{
		}

	}

	/**
	 * オサライ問題一覧リスト画面へ
	 * @param sel_no 選択
	 */
	private void nextPageMondaiList(int sel_no)
	{

		try
		{
			// Saves the same two values that onCreate reads and setSelectionFromTop restores: the
			// first visible index and the top of its view.
			_lastPosition	= _lst.getFirstVisiblePosition();
			_lastItemTop	= _lst.getChildAt(0).getTop();

			// オサライ問題一覧リスト画面
			Intent intent = new Intent(this.getApplicationContext(), ViewMondaiList.class);

			//全件フラグ
			boolean isAll = false;

			//カテゴリ別の場合
			if (_modeType == MODE_TYPE_KATEGORY)
			{

				//カテゴリ
				int kategoryId = _listItemList.get(sel_no).getKategoryId();
				// In category mode the row is identified by id, name and sub name sent as extras;
				// in stage mode the level and stage are stored in MainParam instead.
				String kategory = _listItemList.get(sel_no).getKategory();
				String kategorySub = _listItemList.get(sel_no).getKategorySub();

				//データ格納
				intent.putExtra("KATEGORY_ID", kategoryId);
				intent.putExtra("KATEGORY", kategory);
				intent.putExtra("KATEGORY_SUB", kategorySub);

				// A category id of -1 marks the all-items row; in stage mode level and stage both
				// -1 mean the same.
				if (kategoryId == -1)
					isAll = true;
			}
			//レベル別の場合
			else
			{
				//レベルNo
				_mainData.setLevelNo(_listItemList.get(sel_no).getLevelNo());

				//ステージNo
				_mainData.setStageNo(_listItemList.get(sel_no).getStageNo());

				if (_mainData.getLevelNo() == -1 && _mainData.getStageNo() == -1)
					isAll = true;
			}

			intent.putExtra("ALL_FLG", isAll);

			//メインデータをインテントへセット
			intent.putExtra("MainData", _mainData);
			// These extra names match the ones onCreate reads, so the scroll position and
			// condition can be handed back to this screen.
			intent.putExtra("POSITION_OSARAI", _lastPosition);
			intent.putExtra("TOP_OSARAI", _lastItemTop);
			intent.putExtra("MODE_CONDITIONS", _modeConditions);

			intent.setAction(android.content.Intent.ACTION_VIEW);
	
			startActivity(intent);
	
			overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);

		}
		catch (Exception e)
		{
		}
	}

	//画像開放
	private void releaseImage()
	{

		try
		{
			//イメージ
			if (_img != null)
			{
				for (int i=0; i<_img.length; i++)
				{
					if (_img[i] != null)
					{
						// Clears both the image and the background so the views drop their
						// drawables when the activity is destroyed.
						_img[i].setImageDrawable(null);
						_img[i].setBackgroundDrawable(null);
					}
				}
			}
	
			//イメージボタン
			if (_imgbtn != null)
			{
				for (int i=0; i<_imgbtn.length; i++)
				{
					if (_imgbtn[i] != null)
					{
						_imgbtn[i].setBackgroundDrawable(null);
					}
					// A second null check on the same entry, so the image is cleared only when the
					// button exists.
					if (_imgbtn[i] != null)
					{
						_imgbtn[i].setImageDrawable(null);
					}
				}
			}

		}
		catch (Exception e)
		{
		}
	}

}
