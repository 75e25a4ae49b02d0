/*
 * Checks where each title-screen button leads, using Robolectric shadows to read the intents the
 * title starts without opening those screens. A title is opened fresh for each click, so the
 * recorded intent belongs to that click alone. The saved-play test first writes an update-status
 * row through OpenHelper. The title then offers to resume it with a dialog, and the test feeds
 * that dialog's yes, no and cancel answers back through receiveResult.
 */
package jp.dorbelio.MajimenaEibunpou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** タイトル画面：各ボタンの遷移先と中断プレイの再開 */
@RunWith(RobolectricTestRunner.class)
public class ViewTitleTest {

	/**
	 * Clicks the view and returns the next recorded start intent, or null if the click started
	 * nothing.
	 */
	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void buttonsOpenTheirScreensWithTheTotalsLoaded() throws Exception {
		Intent menu = click(Screens.openTitle(), R.id.img_btn_mondai);
		assertEquals(ViewMenu.class.getName(), menu.getComponent().getClassName());
		MainParam mainData = (MainParam) menu.getSerializableExtra("MainData");
		// MainData handed to the menu already holds per-group counts, e.g. 3 in group 0,1 and 2 in
		// group 2,0.
		assertEquals(3, mainData.getCountTotalQuestion(0, 1));
		assertEquals(2, mainData.getCountTotalQuestion(2, 0));

		assertEquals(ViewOsaraiList.class.getName(), click(Screens.openTitle(), R.id.img_btn_osarai).getComponent().getClassName());

		Intent add = click(Screens.openTitle(), R.id.img_btn_mondaituika);
		assertEquals(ViewContentsAdd.class.getName(), add.getComponent().getClassName());
		// The default of -1 makes a missing TRANS_MODE extra fail the comparison.
		assertEquals(ViewContentsAdd.TRANS_MODE_TITLE, add.getIntExtra("TRANS_MODE", -1));

		ViewTitle title = Screens.openTitle();
		title.findViewById(R.id.img_btn_setting).performClick();
		// Settings is opened for a result. From the title it gets no CAN_CLEAR extra, and the
		// title stays open beneath it.
		ShadowActivity.IntentForResult setting = shadowOf(title).getNextStartedActivityForResult();
		assertEquals(ViewSetting.class.getName(), setting.intent.getComponent().getClassName());
		assertFalse(setting.intent.hasExtra("CAN_CLEAR"));
		assertFalse(title.isFinishing());
	}

	@Test
	public void savedPlayIsOfferedAndResumedOrLeft() throws Exception {
		OpenHelper openHelper = new OpenHelper(RuntimeEnvironment.getApplication(), new MainParam());
		EntityUpdateStatus status = new EntityUpdateStatus();
		status.setLevel(0);
		status.setStage(1);
		status.setGlobal_no(4);
		status.setQuestion_no(2);
		status.setCountCorrectAnswers(1);
		status.setModeMiseikai(0);
		status.setDispStatus(0);
		openHelper.updateUpdateStatus(status);
		openHelper.close();

		ViewTitle title = Screens.openTitle();
		title.findViewById(R.id.img_btn_mondai).performClick();
		ShadowActivity.IntentForResult dialog = shadowOf(title).getNextStartedActivityForResult();
		assertEquals(ViewDialog.class.getName(), dialog.intent.getComponent().getClassName());
		// A missing TYPE extra gives -1 and fails the check.
		assertEquals(ViewDialog.TYPE_CHUDAN, dialog.intent.getIntExtra("TYPE", -1));

		// はい：前回の続きから
		shadowOf(title).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent().putExtra("RET_MODE", ViewDialog.RETURN_YES));
		Intent question = shadowOf(title).getNextStartedActivity();
		assertEquals(ViewQuestion.class.getName(), question.getComponent().getClassName());
		// The resumption flag in MainData tells the question screen to continue the saved play.
		assertTrue(((MainParam) question.getSerializableExtra("MainData")).getIsResumption());

		// いいえ：メニューへ
		title = Screens.openTitle();
		title.findViewById(R.id.img_btn_mondai).performClick();
		dialog = shadowOf(title).getNextStartedActivityForResult();
		shadowOf(title).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent().putExtra("RET_MODE", ViewDialog.RETURN_NO));
		assertEquals(ViewMenu.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());

		// キャンセル：タイトルに残る
		title = Screens.openTitle();
		title.findViewById(R.id.img_btn_mondai).performClick();
		dialog = shadowOf(title).getNextStartedActivityForResult();
		// A cancel carries no data and so no RET_MODE.
		shadowOf(title).receiveResult(dialog.intent, Activity.RESULT_CANCELED, null);
		// 最後に開いたのはダイアログのまま
		assertEquals(ViewDialog.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
		assertFalse(title.isFinishing());
	}

	@Test
	public void backLeavesTheApp() throws Exception {
		ViewTitle title = Screens.openTitle();
		// A lone ACTION_UP is enough for the title to finish.
		title.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(title.isFinishing());
	}
}
