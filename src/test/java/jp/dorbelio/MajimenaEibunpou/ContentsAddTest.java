/*
 * Robolectric tests of the content-purchase screen. They cover what is shown for owned and unowned
 * items, the point counter, where the back button goes for each TRANS_MODE, buying with points,
 * and the failure paths of a store purchase. Purchase state and points are kept through Comm's
 * saved values. IabHelper and TapjoyConnect hold static state that the tests set up, and tearDown
 * clears it after each test. The buy helper clicks an item and then confirms the dialog, and the
 * tests read results from the latest AlertDialog's title and from view visibility.
 */
package jp.dorbelio.MajimenaEibunpou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tapjoy.TapjoyConnect;

import jp.dorbelio.MajimenaEibunpou.InAppBillingService.util.IabHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** 追加コンテンツ：ポイントとストアでの購入（スタンドイン相手） */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class ContentsAddTest {
	private final Context _context = RuntimeEnvironment.getApplication();

	/**
	 * IabHelper and the Tapjoy point balance are static, so they are reset here to keep a recorded
	 * purchase, a forced failure or extra points out of the next test.
	 */
	@After
	public void tearDown() {
		IabHelper.reset();
		TapjoyConnect.setTapPoints(0);
	}

	private ViewContentsAdd open(int transMode) throws Exception {
		Intent intent = new Intent(_context, ViewContentsAdd.class)
				.putExtra("MainData", Screens.loadedMainData()).putExtra("TRANS_MODE", transMode);
		return Screens.open(intent);
	}

	/**
	 * Reads which drawable the digit image was made from. Its offset from bl_s_0 is taken as the
	 * digit, so this relies on the digit images having consecutive resource ids.
	 */
	private static int digit(Activity add, int id) {
		ImageView img = (ImageView) add.findViewById(id);
		int resId = shadowOf(img.getDrawable()).getCreatedFromResId();
		return resId - R.drawable.bl_s_0;
	}

	private static int points(Activity add) {
		// Three digits read as hundreds, tens and ones, so images 1, 3 and 0 give 130. The counter
		// cannot show more than 999.
		return digit(add, R.id.img_Point_3) * 100 + digit(add, R.id.img_Point_2) * 10 + digit(add, R.id.img_Point_1);
	}

	/** 購入ボタンを押して確認の「はい」を押す */
	private static void buy(Activity add, int btnId) {
		add.findViewById(btnId).performClick();
		// Confirms the purchase dialog, and the idle lets any posted work finish before the
		// asserts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle(0);
	}

	private static String latestDialogTitle() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	@Test
	public void showsItemsPointsAndTheRememberedExplanation() throws Exception {
		// Content index 2 (上級) is saved as bought, with 57 points.
		Comm.saveContentsStatus(_context, 2, 1);
		Comm.savePoint(_context, 57);
		ViewContentsAdd add = open(ViewContentsAdd.TRANS_MODE_TITLE);
		// 説明のポップアップ、「次から表示しない」
		assertEquals(View.VISIBLE, add.findViewById(R.id.layout_popup_setsumei).getVisibility());
		Screens.screenshot(add, "contents_add_popup");
		// Checking "don't show again" before closing keeps the explanation popup hidden on the
		// next open, as checked just below.
		add.findViewById(R.id.chk_help_setsumei).performClick();
		add.findViewById(R.id.img_btn_close).performClick();
		assertEquals(View.VISIBLE, add.findViewById(R.id.layout_buy_item_list).getVisibility());
		Screens.screenshot(add, "contents_add");
		assertEquals(57, points(add));
		assertEquals(View.VISIBLE, add.findViewById(R.id.layout_buy_btn_level1).getVisibility());
		assertEquals(View.VISIBLE, add.findViewById(R.id.layout_buy_sumi_level3).getVisibility());
		assertEquals(View.GONE, add.findViewById(R.id.layout_buy_btn_level3).getVisibility());
		// 上級を持っていれば中級＋上級＋音声は買えない
		assertEquals(View.VISIBLE, add.findViewById(R.id.layout_buy_sumi_level23voice).getVisibility());

		add = open(ViewContentsAdd.TRANS_MODE_TITLE);
		assertEquals(View.GONE, add.findViewById(R.id.layout_popup_setsumei).getVisibility());

		// 戻る：開いた画面へ
		add.findViewById(R.id.img_btn_back).performClick();
		Intent title = shadowOf(add).getNextStartedActivity();
		assertEquals(ViewTitle.class.getName(), title.getComponent().getClassName());
		// The default of true makes the assert fail if the extra is missing, so the screen must
		// send ANIME_ON as false.
		assertFalse(title.getBooleanExtra("ANIME_ON", true));
		add = open(ViewContentsAdd.TRANS_MODE_MENU);
		add.findViewById(R.id.img_btn_back).performClick();
		assertEquals(ViewMenu.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backToTheQuestionListCarriesItsPlace() throws Exception {
		// From the question list, the category, conditions and review position must come back
		// unchanged so that list can restore its place.
		Intent intent = new Intent(_context, ViewContentsAdd.class).putExtra("MainData", Screens.loadedMainData())
				.putExtra("TRANS_MODE", ViewContentsAdd.TRANS_MODE_MONDAI_LIST).putExtra("KATEGORY_ID", 2)
				.putExtra("KATEGORY", "助動詞").putExtra("KATEGORY_SUB", "").putExtra("MODE_CONDITIONS", 1)
				.putExtra("POSITION_OSARAI", 2);
		ViewContentsAdd add = Screens.open(intent);
		add.findViewById(R.id.img_btn_back).performClick();
		Intent back = shadowOf(add).getNextStartedActivity();
		assertEquals(ViewMondaiList.class.getName(), back.getComponent().getClassName());
		assertEquals(2, back.getIntExtra("KATEGORY_ID", -1));
		assertEquals("助動詞", back.getStringExtra("KATEGORY"));
		assertEquals(1, back.getIntExtra("MODE_CONDITIONS", -1));
		assertEquals(2, back.getIntExtra("POSITION_OSARAI", -1));
	}

	@Test
	public void buyingWithPointsNeedsEnoughPoints() throws Exception {
		Comm.saveIsNotShowSetsumei(_context, true);
		// 100 points is below the 105 that CONTENTS_POINT gives for 中級 (index 1), so the first buy
		// fails for shortage.
		Comm.savePoint(_context, 100);
		ViewContentsAdd add = open(ViewContentsAdd.TRANS_MODE_MENU);
		// 足りない：ポイント不足 → オファー画面は開けず通信エラー
		buy(add, R.id.img_btn_level2_po);
		assertEquals(0, Comm.readContentsStatus(_context, 1));
		assertEquals(_context.getString(R.string.dialog_title_point_shortage), latestDialogTitle());
		// Accepting the shortage dialog tries to open the offer wall, which cannot open in this
		// environment and ends in a network error.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle(0);
		assertEquals(_context.getString(R.string.dialog_title_net_error), latestDialogTitle());

		// オファーで貯めたポイントが再開時に取り込まれる
		TapjoyConnect.setTapPoints(30);
		// Reopening adds the 30 offer points to the saved 100 and stores 130. Buying 中級 then
		// leaves 130 - 105 = 25.
		add = open(ViewContentsAdd.TRANS_MODE_MENU);
		assertEquals(130, points(add));
		assertEquals(130, Comm.readPoint(_context));
		buy(add, R.id.img_btn_level2_po);
		assertEquals(1, Comm.readContentsStatus(_context, 1));
		assertEquals(25, Comm.readPoint(_context));
		assertEquals(25, points(add));
		assertEquals(View.VISIBLE, add.findViewById(R.id.layout_buy_sumi_level2).getVisibility());

		// メニューで中級のステージが開く
		add.findViewById(R.id.img_btn_back).performClick();
		// The purchase has to be seen by the menu, so the back button is followed and 中級 stage 1
		// must be enabled there.
		ViewMenu menu = Screens.follow(add);
		menu.findViewById(R.id.img_btn_level2).performClick();
		assertTrue(menu.findViewById(R.id.img_btn_stage1).isEnabled());
	}

	@Test
	public void getPointsCannotOpenTheOfferWallHere() throws Exception {
		Comm.saveIsNotShowSetsumei(_context, true);
		ViewContentsAdd add = open(ViewContentsAdd.TRANS_MODE_MENU);
		add.findViewById(R.id.img_btn_getPoint).performClick();
		Screens.idle(0);
		assertEquals(_context.getString(R.string.dialog_title_net_error), latestDialogTitle());
	}

	@Test
	public void buyingInTheStoreEndsNotBoughtOrReportsWhy() throws Exception {
		Comm.saveIsNotShowSetsumei(_context, true);
		ViewContentsAdd add = open(ViewContentsAdd.TRANS_MODE_MENU);
		// 購入フローは開けず、未購入のまま操作できる状態に戻る
		buy(add, R.id.img_btn_voice_en);
		assertEquals(0, Comm.readContentsStatus(_context, 3));
		assertTrue(add.findViewById(R.id.img_btn_voice_en).isEnabled());
		assertEquals(View.VISIBLE, add.findViewById(R.id.layout_buy_btn_voice).getVisibility());

		// 購入済み
		IabHelper.recordPurchase(DEF.LIST_CONTENTS_SURVICE_ID[3]);
		buy(add, R.id.img_btn_voice_en);
		assertEquals(_context.getString(R.string.dialog_title_already_Purchased), latestDialogTitle());

		// A setup failure gives the general error title, while a query failure gives the network
		// error. Either way the button becomes usable again.
		IabHelper.setFailure(IabHelper.FAIL_SETUP);
		buy(add, R.id.img_btn_all_en);
		assertEquals(_context.getString(R.string.dialog_title_error), latestDialogTitle());
		IabHelper.setFailure(IabHelper.FAIL_QUERY);
		buy(add, R.id.img_btn_all_en);
		assertEquals(_context.getString(R.string.dialog_title_net_error), latestDialogTitle());
		assertTrue(add.findViewById(R.id.img_btn_all_en).isEnabled());
	}
}
