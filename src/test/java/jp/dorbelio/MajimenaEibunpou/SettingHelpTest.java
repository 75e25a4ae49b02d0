/*
 * Robolectric tests for the settings screen, the help screen and restoring purchases. Settings are
 * opened from the title, where the result is handed back by hand, or directly with CAN_CLEAR
 * false, which shifts the list rows by one; saved values are read back through a fresh OpenHelper.
 * Help tests drive page flings and drags, the info, mail, FAQ and web actions. Restore tests
 * control IabHelper's recorded purchases and forced failures, which tearDown resets after each
 * test so they do not carry over.
 */
package jp.dorbelio.MajimenaEibunpou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.dorbelio.MajimenaEibunpou.InAppBillingService.util.IabHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** 設定・ヘルプ・購入情報の復元 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class SettingHelpTest {
	private final Context _context = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		// Clears the recorded purchases and forced failure kept by IabHelper between tests.
		IabHelper.reset();
	}

	private EntityTblSetting setting() {
		// A new helper per call, so each read shows what is saved now.
		OpenHelper openHelper = new OpenHelper(_context, new MainParam());
		EntityTblSetting setting = openHelper.getSettingData();
		openHelper.close();
		return setting;
	}

	private static View row(ListView lst, int position) {
		return lst.getAdapter().getView(position, null, lst);
	}

	/** 画面を閉じた結果を呼び出し元へ返す */
	private static void handBack(Activity caller, ShadowActivity.IntentForResult started, Activity child) {
		// Lets the child's delayed finish run before its result is read.
		Screens.idle(1000);
		assertTrue(child.isFinishing());
		// Delivers the child's result code and intent to the caller, as the framework would on
		// return.
		shadowOf(caller).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	@Test
	public void settingsFromTitleAreSavedAndTakeEffect() throws Exception {
		ViewTitle title = Screens.openTitle();
		title.findViewById(R.id.img_btn_setting).performClick();
		ShadowActivity.IntentForResult started = shadowOf(title).getNextStartedActivityForResult();
		ViewSetting setting = Screens.open(started.intent);
		Screens.screenshot(setting, "setting");
		ListView lst = setting.getListView();
		// Opened from the title, with hint at row 6 and vibration at row 3.
		assertEquals(8, lst.getCount());
		assertEquals("ヒントボタンを表示", ((TextView) row(lst, 6).findViewById(R.id.listcheck_txt_title)).getText().toString());

		// 音量 0～10、ヒントとバイブレーションを切る
		SeekBar volume = (SeekBar) row(lst, 0).findViewById(R.id.listSlider_bar);
		assertEquals(10, volume.getMax());
		volume.setProgress(3);
		// setProgress alone does not call onStopTrackingTouch, so the listener is invoked to reach
		// the save path.
		shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
		((CheckBox) row(lst, 6).findViewById(R.id.listcheck_chb)).setChecked(false);
		((CheckBox) row(setting.getListView(), 3).findViewById(R.id.listcheck_chb)).setChecked(false);
		setting.findViewById(R.id.img_btn_back).performClick();
		handBack(title, started, setting);
		// Closing with the back button returns RET_MODE -1.
		assertEquals(-1, shadowOf(setting).getResultIntent().getIntExtra("RET_MODE", 0));
		assertEquals(3, setting().getVolume());
		assertEquals(0, setting().getHint());
		assertEquals(0, setting().getVib());

		// タイトルが読み直した設定で問題集のヒントボタンが消える
		title.findViewById(R.id.img_btn_mondai).performClick();
		ViewMenu menu = Screens.follow(title);
		menu.findViewById(R.id.img_btn_stage1).performClick();
		Activity question = Screens.follow(menu);
		// The title reloaded the settings, so the question screen hides the hint button.
		assertEquals(View.INVISIBLE, question.findViewById(R.id.img_btn_hint).getVisibility());
	}

	@Test
	public void resetClearsRecordsButKeepsPurchasesAndPoints() throws Exception {
		OpenHelper openHelper = new OpenHelper(_context, new MainParam());
		EntityQuestion data = openHelper.getQuestionData(0);
		data.setQuestionStatus(1);
		data.setNigateStatus(1);
		openHelper.updateQuestionStatus(data);
		EntityTblSetting tbl = openHelper.getSettingData();
		tbl.setHint(0);
		openHelper.updateSetting(tbl);
		openHelper.close();
		// Marks content 2 as bought and saves 120 points so the reset can be shown to keep both.
		Comm.saveContentsStatus(_context, 2, 1);
		Comm.savePoint(_context, 120);

		Intent intent = new Intent(_context, ViewSetting.class).putExtra("MainData", Screens.loadedMainData());
		ViewSetting setting = Screens.open(intent);
		ListView lst = setting.getListView();
		// Row 7 is the reset item when CAN_CLEAR is not given.
		lst.performItemClick(row(lst, 7), 7, 7);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle(0);
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		// A second dialog, distinct from the confirmation, reports the reset.
		assertTrue(done != confirm);
		assertEquals("全ての記録をリセットしました。", shadowOf(done).getMessage().toString());

		openHelper = new OpenHelper(_context, new MainParam());
		data = openHelper.getQuestionData(0);
		assertEquals(0, data.getQuestionStatus());
		assertEquals(0, data.getNigateStatus());
		// The saved progress level is back to -1.
		assertEquals(-1, openHelper.getSaveStatus().getLevel());
		openHelper.close();
		assertEquals(1, setting().getHint());
		// 画面の設定も初期値に戻る
		assertTrue(((CheckBox) row(setting.getListView(), 6).findViewById(R.id.listcheck_chb)).isChecked());
		assertEquals(1, Comm.readContentsStatus(_context, 2));
		assertEquals(120, Comm.readPoint(_context));
	}

	@Test
	public void settingsFromTheQuizOfferTitleAndSaveOnTheWay() throws Exception {
		Intent intent = new Intent(_context, ViewSetting.class).putExtra("MainData", Screens.loadedMainData())
				.putExtra("CAN_CLEAR", false);
		ViewSetting setting = Screens.open(intent);
		ListView lst = setting.getListView();
		assertEquals(8, lst.getCount());
		assertEquals("ヒントボタンを表示", ((TextView) row(lst, 7).findViewById(R.id.listcheck_txt_title)).getText().toString());
		((CheckBox) row(lst, 4).findViewById(R.id.listcheck_chb)).setChecked(false);
		row(setting.getListView(), 0).findViewById(R.id.btn_back_title).performClick();
		Screens.idle(1000);
		assertTrue(setting.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
		// The back-to-title button finishes with RESULT_OK and RETURN_GO_TITLE.
		assertEquals(ViewSetting.RETURN_GO_TITLE, shadowOf(setting).getResultIntent().getIntExtra("RET_MODE", -1));
		// The change is saved even though the screen was left toward the title.
		assertEquals(0, setting().getVib());
	}

	private static int blueDot(TextView dots) {
		// The cast fails if the dots text is not spanned.
		android.text.Spanned text = (android.text.Spanned) dots.getText();
		for (android.text.style.ForegroundColorSpan span : text.getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class)) {
			// Alpha is masked off before comparing with the fixed RGB value; each dot is one
			// character, so the span start equals the page index, and -1 means no dot matched.
			if ((span.getForegroundColor() & 0xFFFFFF) == 0x1F7492) return text.getSpanStart(span);
		}
		return -1;
	}

	private ViewHelp openHelp() throws Exception {
		return Screens.open(new Intent(_context, ViewHelp.class).putExtra("MainData", Screens.loadedMainData()));
	}

	@Test
	public void helpPagesInfoMailWebAndPages() throws Exception {
		ViewHelp help = openHelp();
		Screens.screenshot(help, "help");
		TextView label = (TextView) help.findViewById(R.id.txt_label);
		TextView dots = (TextView) help.findViewById(R.id.help_txt_slide_1);
		assertEquals("使い方", label.getText().toString());
		// Seven pages, so the dots run from 0 to 6.
		assertEquals(7, ((android.view.ViewGroup) help.findViewById(R.id.LayoutMain)).getChildCount());
		// 表示中のページの点だけが青
		assertEquals(0, blueDot(dots));
		// onFling is called directly with null events; a negative x velocity moves forward one
		// page.
		help.onFling(null, null, -1000, 0);
		assertEquals(1, blueDot(dots));
		// Eight more flings stop at the last page, 6.
		for (int i = 0; i < 8; i++) help.onFling(null, null, -1000, 0);
		assertEquals(6, blueDot(dots));
		help.onFling(null, null, 1000, 0);
		assertEquals(5, blueDot(dots));
		// 幅の 60% を超えるスワイプで 1 ページ戻り、続くタップではページは動かない
		View pages = help.findViewById(R.id.hsv_help);
		int[] at = new int[2];
		pages.getLocationInWindow(at);
		float y = at[1] + pages.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		Screens.touch(help, MotionEvent.ACTION_DOWN, 40, y, down, down);
		// A 360 px rightward drag from x 40 to 400, in 60 px steps at event times 200 to 800 ms
		// after DOWN.
		for (int x = 100; x <= 400; x += 60) Screens.touch(help, MotionEvent.ACTION_MOVE, x, y, down, down + x * 2);
		Screens.touch(help, MotionEvent.ACTION_UP, 400, y, down, down + 1000);
		assertEquals(4, blueDot(dots));
		// A tap after the drag must not move the page.
		Screens.tap(help, pages);
		assertEquals(4, blueDot(dots));

		// インフォ：バージョン
		help.findViewById(R.id.img_btn_info).performClick();
		assertEquals("インフォ", label.getText().toString());
		assertEquals(View.VISIBLE, help.findViewById(R.id.layout_info).getVisibility());
		assertEquals("Ver.1.0", ((TextView) help.findViewById(R.id.txt_copy1)).getText().toString());
		Screens.screenshot(help, "help_info");

		// メール
		help.findViewById(R.id.img_btn_mail).performClick();
		Intent mail = shadowOf(help).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		// The subject carries the app version and the body the OS release.
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("1.0"));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Android OS バージョン:" + android.os.Build.VERSION.RELEASE));

		// よくある質問 → 戻るでインフォへ
		help.findViewById(R.id.img_btn_faq).performClick();
		assertEquals(View.VISIBLE, help.findViewById(R.id.layout_faq).getVisibility());
		// The back key on the FAQ returns to info without leaving help.
		help.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(View.VISIBLE, help.findViewById(R.id.layout_info).getVisibility());
		assertEquals(View.GONE, help.findViewById(R.id.layout_faq).getVisibility());
		help.findViewById(R.id.img_btn_app).performClick();
		assertEquals(View.VISIBLE, help.findViewById(R.id.layout_recom_app).getVisibility());
		help.findViewById(R.id.img_btn_back).performClick();
		assertEquals(View.VISIBLE, help.findViewById(R.id.layout_info).getVisibility());

		// Web：確認してブラウザを開き、ヘルプを閉じる
		shadowOf(help).clearNextStartedActivities();
		help.findViewById(R.id.img_btn_web).performClick();
		// Opening the web page first asks for confirmation.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle(0);
		Intent browser = shadowOf(help).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		Screens.idle(1000);
		assertTrue(help.isFinishing());
		// Help finishes with RESULT_OK after starting the browser.
		assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
	}

	/** 購入情報の更新を押し、待機を終えて出たダイアログのメッセージ */
	private List<String> restore() throws Exception {
		// Clears the shown dialogs so only this run's are counted.
		ShadowDialog.reset();
		ViewHelp help = openHelp();
		help.findViewById(R.id.img_btn_info).performClick();
		help.findViewById(R.id.img_btn_update_buy).performClick();
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		// The wait dialog is dismissed within 1500 ms of looper time.
		Screens.idle(1500);
		assertFalse(wait.isShowing());
		List<String> messages = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Collects the message of every alert dialog other than the wait dialog.
			if (dialog instanceof AlertDialog && dialog != wait) messages.add(shadowOf((AlertDialog) dialog).getMessage().toString());
		}
		return messages;
	}

	@Test
	public void restorePurchasesMarksOnlyRecordedOnesAndReportsErrors() throws Exception {
		// With nothing recorded, restore reports no dialog and marks none of the six contents
		// bought.
		assertTrue(restore().isEmpty());
		for (int i = 0; i < 6; i++) assertEquals(0, Comm.readContentsStatus(_context, i));

		// Records a purchase for the product id at index 3; only that content becomes bought.
		IabHelper.recordPurchase(DEF.LIST_CONTENTS_SURVICE_ID[3]);
		assertTrue(restore().isEmpty());
		assertEquals(1, Comm.readContentsStatus(_context, 3));
		assertEquals(0, Comm.readContentsStatus(_context, 5));
	}

	@Test
	public void restoreReportsSetupAndQueryFailures() throws Exception {
		IabHelper.setFailure(IabHelper.FAIL_SETUP);
		List<String> messages = restore();
		// A setup failure gives two dialogs; the first asks to try again later.
		assertEquals(2, messages.size());
		assertEquals("しばらく経ってから再度、\nお試しください。", messages.get(0));

		IabHelper.setFailure(IabHelper.FAIL_QUERY);
		messages = restore();
		assertEquals(1, messages.size());
		// A query failure gives one dialog, asking to retry where the signal is good.
		assertEquals("電波の状況の良いところで、\n再度お試しください。", messages.get(0));
	}
}
