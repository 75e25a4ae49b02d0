/*
 * Tests a quiz session from the title through the menu, a stage, the result screen and back.
 * Activities are chained with Screens.follow. OpenHelper is read directly to find the question on
 * screen through the saved play's global_no, to pick the right or wrong choice, and to check the
 * per-question status the screens save. Dialog and settings screens opened for a result are
 * answered with receiveResult. The tests cover stage locks for unbought levels, a full stage with
 * hint, wrong-answer feedback and voices, resuming an interrupted unanswered-only play from the
 * title, and handing control back from settings and help.
 */
package jp.dorbelio.MajimenaEibunpou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** 問題集：メニュー → ステージのプレイ → 成績 → タイトル */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class QuizTest {
	private final Context _context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// Makes the bundled voice files available, so audio playback finds them and shows no error
		// dialog.
		Screens.registerShippedVoices();
	}

	private OpenHelper openHelper() {
		// A new MainParam is enough to reach the database. Each caller closes the helper.
		return new OpenHelper(_context, new MainParam());
	}

	/** タイトルからメニューを開き、レベルを選ぶ */
	private ViewMenu openMenu(int levelBtn) throws Exception {
		ViewTitle title = Screens.openTitle();
		title.findViewById(R.id.img_btn_mondai).performClick();
		ViewMenu menu = Screens.follow(title);
		menu.findViewById(levelBtn).performClick();
		return menu;
	}

	/** 表示中の問題の正解の選択肢ボタン */
	private Button answerButton(Activity question, boolean right) {
		OpenHelper openHelper = openHelper();
		// The current question is the one whose global_no is saved in the play status.
		EntityQuestion data = openHelper.getQuestionData(openHelper.getSaveStatus().getGlobal_no());
		openHelper.close();
		String answer = data.getChoice()[data.getAnswerIndex()];
		for (int id : new int[] {R.id.btn_choice1, R.id.btn_choice2, R.id.btn_choice3, R.id.btn_choice4}) {
			Button btn = (Button) question.findViewById(id);
			// Button labels may hold U+FFFC, the placeholder for an embedded image span, so it is
			// removed and the text trimmed before comparing with the answer. The first button
			// whose match equals right is returned.
			boolean isAnswer = btn.getText().toString().replace("\uFFFC", "").trim().equals(answer);
			if (isAnswer == right) return btn;
		}
		throw new AssertionError("no choice for " + answer);
	}

	/** 答えて、訳・解説を経て次へ進む */
	private void answer(Activity question, boolean right) {
		answerButton(question, right).performClick();
		// Waits for the judging animation, opens the translation and explanation, then moves to
		// the next question, idling after each tap.
		Screens.idle(2000);
		Screens.tap(question, question.findViewById(R.id.img_btn_next_kaisetu));
		Screens.idle(1000);
		Screens.tap(question, question.findViewById(R.id.img_btn_next));
		Screens.idle(1000);
	}

	private int savedGlobalNo() {
		OpenHelper openHelper = openHelper();
		int globalNo = openHelper.getSaveStatus().getGlobal_no();
		openHelper.close();
		return globalNo;
	}

	private int questionStatus(int globalNo) {
		OpenHelper openHelper = openHelper();
		int status = openHelper.getQuestionData(globalNo).getQuestionStatus();
		openHelper.close();
		return status;
	}

	@Test
	public void menuShowsLevelsAndLocksUnboughtStages() throws Exception {
		ViewMenu menu = openMenu(R.id.img_btn_level1);
		Screens.screenshot(menu, "menu_level1");
		assertEquals(View.VISIBLE, menu.findViewById(R.id.img_select_level1).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.layout_mesh_s).getVisibility());
		// For 初級, stage 2 is open and stage 3 is locked while unbought.
		assertTrue(menu.findViewById(R.id.img_btn_stage2).isEnabled());
		assertFalse(menu.findViewById(R.id.img_btn_stage3).isEnabled());

		menu.findViewById(R.id.img_btn_level2).performClick();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.layout_mesh).getVisibility());
		assertFalse(menu.findViewById(R.id.img_btn_stage1).isEnabled());

		// 中級を購入すると中級のステージが開く
		Comm.saveContentsStatus(_context, 1, 1);
		menu = openMenu(R.id.img_btn_level2);
		assertEquals(View.GONE, menu.findViewById(R.id.layout_mesh).getVisibility());
		assertTrue(menu.findViewById(R.id.img_btn_stage1).isEnabled());
		assertFalse(menu.findViewById(R.id.img_btn_level3).isSelected());

		// 追加・ヘルプ・戻る
		menu.findViewById(R.id.img_btn_help).performClick();
		assertEquals(ViewHelp.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.img_btn_tuika).performClick();
		Intent add = shadowOf(menu).getNextStartedActivity();
		assertEquals(ViewContentsAdd.class.getName(), add.getComponent().getClassName());
		// The purchase screen must learn it was opened from the menu, so its back button returns
		// there.
		assertEquals(ViewContentsAdd.TRANS_MODE_MENU, add.getIntExtra("TRANS_MODE", -1));
		menu = openMenu(R.id.img_btn_level1);
		menu.findViewById(R.id.img_btn_back).performClick();
		assertEquals(ViewTitle.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void playsAWholeStageToTheResultAndBackToTitle() throws Exception {
		ViewMenu menu = openMenu(R.id.img_btn_level1);
		menu.findViewById(R.id.img_btn_stage1).performClick();
		Activity question = Screens.follow(menu);
		assertEquals(ViewQuestion.class, question.getClass());
		// The label is TITLE_LEVEL[0] and TITLE_STAGE[0] joined by a space.
		assertEquals("初級 STAGE1", ((TextView) question.findViewById(R.id.txt_label)).getText().toString());
		Screens.screenshot(question, "question");

		int first = savedGlobalNo();
		// ヒント（設定がオン）
		assertEquals(View.VISIBLE, question.findViewById(R.id.img_btn_hint).getVisibility());
		question.findViewById(R.id.img_btn_hint).performClick();
		assertEquals(View.VISIBLE, question.findViewById(R.id.txt_hint).getVisibility());
		question.findViewById(R.id.img_btn_hint).performClick();
		assertEquals(View.GONE, question.findViewById(R.id.txt_hint).getVisibility());
		// 不正解：×のアニメーション、状態 2 が保存される
		answerButton(question, false).performClick();
		assertEquals(View.VISIBLE, question.findViewById(R.id.layout_next_kaisetu_btn).getVisibility());
		// A wrong answer saves status 2 for that question and vibrates for 300 ms.
		assertEquals(2, questionStatus(first));
		assertEquals(300, shadowOf((android.os.Vibrator) _context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		Screens.idle(2000);
		java.util.List<ShadowMediaPlayer> players = new java.util.ArrayList<>();
		// The listener collects each MediaPlayer as it is created, so the count shows how many
		// voices were played.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		question.findViewById(R.id.img_btn_next_kaisetu).performClick();
		Screens.idle(1000);
		assertTrue(((TextView) question.findViewById(R.id.txt_yaku)).getText().length() > 0);
		// 自動音声（英・日）と英語の再生ボタン：同梱の音声が鳴り、エラーは出ない
		assertEquals(2, players.size());
		question.findViewById(R.id.img_btn_play_en).performClick();
		assertEquals(3, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(2).getState());
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		question.findViewById(R.id.img_btn_kaisetu).performClick();
		assertTrue(((TextView) question.findViewById(R.id.txt_kaisetu)).getText().toString().contains("解説"));
		Screens.screenshot(question, "question_kaisetu");
		question.findViewById(R.id.img_btn_next).performClick();
		Screens.idle(1000);

		answer(question, true);
		answer(question, true);
		Activity result = Screens.follow(question);
		assertEquals(ViewResult.class, result.getClass());
		// The stage ends after three answers with two right, and 2 of 3 shows as 66, so the
		// percentage is cut down, not rounded.
		assertEquals(2, result.getIntent().getIntExtra("SEIKAISU", -1));
		Screens.screenshot(result, "result");
		assertEquals("66", ((TextView) result.findViewById(R.id.txt_percent_stage)).getText().toString());
		assertEquals("あと少しで全問正解です。", ((TextView) result.findViewById(R.id.txt_advivce1)).getText().toString());
		assertTrue(((TextView) result.findViewById(R.id.txt_advivce2)).getText().length() > 0);
		// プレイの保存はクリアされている
		assertEquals(-1, savedGlobalNo());

		result.findViewById(R.id.img_btn_backhome).performClick();
		assertEquals(ViewTitle.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}

	/** ステージ 1 の 1 問だけ正解済みにする */
	private void seedOneAnswered() {
		OpenHelper openHelper = openHelper();
		// Question 0 gets status 1, so stage 1 now has one question already answered right.
		EntityQuestion data = openHelper.getQuestionData(0);
		data.setQuestionStatus(1);
		openHelper.updateQuestionStatus(data);
		openHelper.close();
	}

	@Test
	public void unansweredLeftAsksAndCancelKeepsTheLock() throws Exception {
		seedOneAnswered();
		ViewMenu menu = openMenu(R.id.img_btn_level1);
		menu.findViewById(R.id.img_btn_stage1).performClick();
		ShadowActivity.IntentForResult dialog = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(ViewDialog.class.getName(), dialog.intent.getComponent().getClassName());
		// With a right answer already in the stage, starting it asks whether to play only the
		// unanswered questions.
		assertEquals(ViewDialog.TYPE_MISEIKAI, dialog.intent.getIntExtra("TYPE", -1));
		Screens.screenshot(Screens.open(dialog.intent), "dialog");

		// キャンセル：メニューに残り、未購入のステージは押せないまま
		shadowOf(menu).receiveResult(dialog.intent, Activity.RESULT_CANCELED, null);
		assertFalse(menu.isFinishing());
		assertTrue(menu.findViewById(R.id.img_btn_stage1).isEnabled());
		assertFalse(menu.findViewById(R.id.img_btn_stage3).isEnabled());

		// いいえ：ステージ全体
		menu.findViewById(R.id.img_btn_stage1).performClick();
		dialog = shadowOf(menu).getNextStartedActivityForResult();
		shadowOf(menu).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent().putExtra("RET_MODE", ViewDialog.RETURN_NO));
		Intent question = shadowOf(menu).getNextStartedActivity();
		assertEquals(ViewQuestion.class.getName(), question.getComponent().getClassName());
		// Answering no plays the whole stage, so MainParam goes to the question screen with
		// miseikai mode off.
		assertFalse(((MainParam) question.getSerializableExtra("MainData")).getIsMiseikai());
	}

	@Test
	public void unansweredOnlyPlayResumesInItsModeAndEndsByPercent() throws Exception {
		seedOneAnswered();
		ViewMenu menu = openMenu(R.id.img_btn_level1);
		menu.findViewById(R.id.img_btn_stage1).performClick();
		ShadowActivity.IntentForResult dialog = shadowOf(menu).getNextStartedActivityForResult();
		shadowOf(menu).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent().putExtra("RET_MODE", ViewDialog.RETURN_YES));
		Activity question = Screens.follow(menu);
		int shown = savedGlobalNo();
		// Miseikai mode skips question 0, which was seeded as right, so the first question shown
		// is another one.
		assertTrue(shown != 0);

		// 1 問答えたところで中断する
		answerButton(question, true).performClick();
		// Back on the question screen saves the play and returns to the title.
		question.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		assertEquals(ViewTitle.class.getName(), shadowOf(question).getNextStartedActivity().getComponent().getClassName());
		// アプリを開き直したタイトルから
		ViewTitle title = Screens.openTitle();
		title.findViewById(R.id.img_btn_mondai).performClick();
		dialog = shadowOf(title).getNextStartedActivityForResult();
		// The title finds the saved play and asks to resume it with TYPE_CHUDAN.
		assertEquals(ViewDialog.TYPE_CHUDAN, dialog.intent.getIntExtra("TYPE", -1));
		shadowOf(title).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent().putExtra("RET_MODE", ViewDialog.RETURN_YES));

		// 同じ問題の回答後から再開し、未正解モードのまま残り 1 問で終わる
		question = Screens.follow(title);
		assertEquals(shown, savedGlobalNo());
		// Resuming returns to the same question after its answer, so the button to go on to the
		// explanation is already showing.
		assertEquals(View.VISIBLE, question.findViewById(R.id.layout_next_kaisetu_btn).getVisibility());
		question.findViewById(R.id.img_btn_next_kaisetu).performClick();
		Screens.idle(1000);
		question.findViewById(R.id.img_btn_next).performClick();
		Screens.idle(1000);
		answer(question, true);
		Activity result = Screens.follow(question);
		assertEquals(ViewResult.class, result.getClass());
		assertEquals(2, result.getIntent().getIntExtra("SEIKAISU", -1));
		// 問題数は再開したプレイの出題数（残りの未正解 1 問＋中断前に正解した 1 問）
		assertEquals(R.drawable.go_s_2, shadowOf(((ImageView) result.findViewById(R.id.img_mondai_1)).getDrawable()).getCreatedFromResId());
		assertEquals("100", ((TextView) result.findViewById(R.id.txt_percent_stage)).getText().toString());
		assertEquals("ステージの問題をすべて正解しました！", ((TextView) result.findViewById(R.id.txt_advivce1)).getText().toString());
	}

	@Test
	public void settingsAndHelpHandBackToTheQuiz() throws Exception {
		ViewMenu menu = openMenu(R.id.img_btn_level1);
		menu.findViewById(R.id.img_btn_stage2).performClick();
		Activity question = Screens.follow(menu);

		question.findViewById(R.id.img_btn_home).performClick();
		ShadowActivity.IntentForResult setting = shadowOf(question).getNextStartedActivityForResult();
		assertEquals(ViewSetting.class.getName(), setting.intent.getComponent().getClassName());
		// Settings opened during play does not offer clearing the saved data.
		assertFalse(setting.intent.getBooleanExtra("CAN_CLEAR", true));
		// RET_MODE -1 means just close settings, so the question screen stays and its home button
		// works again.
		shadowOf(question).receiveResult(setting.intent, Activity.RESULT_OK, new Intent().putExtra("RET_MODE", -1));
		assertFalse(question.isFinishing());
		assertTrue(question.findViewById(R.id.img_btn_home).isEnabled());

		question.findViewById(R.id.img_btn_help).performClick();
		ShadowActivity.IntentForResult help = shadowOf(question).getNextStartedActivityForResult();
		assertEquals(ViewHelp.class.getName(), help.intent.getComponent().getClassName());
		shadowOf(question).receiveResult(help.intent, Activity.RESULT_OK, new Intent());
		assertTrue(question.findViewById(R.id.img_btn_help).isEnabled());

		// 設定の「タイトルへ戻る」
		question.findViewById(R.id.img_btn_home).performClick();
		setting = shadowOf(question).getNextStartedActivityForResult();
		// RET_MODE 0 is the return-to-title choice, which finishes the question screen and starts
		// ViewTitle.
		shadowOf(question).receiveResult(setting.intent, Activity.RESULT_OK, new Intent().putExtra("RET_MODE", 0));
		assertTrue(question.isFinishing());
		assertEquals(ViewTitle.class.getName(), shadowOf(question).getNextStartedActivity().getComponent().getClassName());
	}
}
