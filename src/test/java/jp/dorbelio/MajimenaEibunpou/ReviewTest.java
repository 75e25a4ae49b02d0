/*
 * Robolectric tests for the review flow, which runs from the title to the review list, then the
 * question list, then the explanation screen, opening each screen from the intent the previous one
 * started, via Screens. setUp writes four question records to the database and registers the
 * shipped voice clips with ShadowMediaPlayer. The listener it installs collects every shadow
 * player created afterwards, so tests can check each clip's playback state. Tests check what the
 * screens persist by reading the data back through a new OpenHelper on the same application
 * context.
 */
package jp.dorbelio.MajimenaEibunpou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** おさらい：おさらい一覧 → 問題リスト → 解説 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class ReviewTest {
	/**
	 * The application context, so each OpenHelper built here reads the same database the
	 * activities write.
	 */
	private final Context _context = RuntimeEnvironment.getApplication();
	/**
	 * Appended in creation order by the listener set in setUp; tests index into it, so they clear
	 * it just before the step whose players they count.
	 */
	private final List<ShadowMediaPlayer> _players = new ArrayList<>();

	/** 正解 2 問・不正解 1 問、苦手 1 問を登録する */
	@Before
	public void setUp() {
		// Registers media info for the raw voice resources so MediaPlayer data sources created by
		// the screens resolve with a known duration.
		Screens.registerShippedVoices();
		// Must be installed before any screen is opened so no created player is missed.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> _players.add(shadow));
		OpenHelper openHelper = new OpenHelper(_context, new MainParam());
		// Three seeds have a non-zero status and one has the nigate flag; the later checks 3/12
		// (answered) and 1/12 (nigate) follow from this.
		int[][] seeds = {{0, 1, 0}, {3, 2, 0}, {2, 1, 0}, {5, 0, 1}};	// globalNo, 状態, 苦手
		for (int[] seed : seeds) {
			// Read, modify, write back, so other fields of the record keep their stored values.
			EntityQuestion data = openHelper.getQuestionData(seed[0]);
			data.setQuestionStatus(seed[1]);
			data.setNigateStatus(seed[2]);
			openHelper.updateQuestionStatus(data);
		}
		openHelper.close();
	}

	/**
	 * Opens a fresh title screen and follows the intent its review button starts; the return type
	 * is taken from the caller.
	 */
	private ViewOsaraiList openOsarai() throws Exception {
		ViewTitle title = Screens.openTitle();
		title.findViewById(R.id.img_btn_osarai).performClick();
		return Screens.follow(title);
	}

	private static String row(ListView lst, int position, int id) {
		// Builds a new row view from the adapter with no convertView, so the text reflects the
		// adapter's current data even if the list has not been laid out.
		return ((TextView) lst.getAdapter().getView(position, null, lst).findViewById(id)).getText().toString();
	}

	/**
	 * A new helper reads the saved setting, showing what the screen persisted rather than what it
	 * holds in memory.
	 */
	private static int statusOsarai(Context context) {
		OpenHelper openHelper = new OpenHelper(context, new MainParam());
		int status = openHelper.getSettingData().getStatusOsarai();
		openHelper.close();
		return status;
	}

	/** 一覧の行を押して問題リストを開く */
	private ViewMondaiList openMondai(ViewOsaraiList osarai, int position) throws Exception {
		ListView lst = osarai.getListView();
		// The list itself stands in for the clicked view; position and id are passed as the same
		// value.
		lst.performItemClick(lst, position, position);
		return Screens.follow(osarai);
	}

	@Test
	public void reviewListGroupsByCategoryOrStageAndCondition() throws Exception {
		ViewOsaraiList osarai = openOsarai();
		Screens.screenshot(osarai, "osarai");
		ListView lst = osarai.getListView();
		// 項目別・回答済み：すべて＋カテゴリ 3 つ
		assertEquals(4, lst.getCount());
		assertEquals("すべての問題", row(lst, 0, R.id.txt_item));
		assertEquals("3/12", row(lst, 0, R.id.txt_progress));
		assertEquals("時制", row(lst, 1, R.id.txt_item));
		assertEquals("基本時制と完了形", row(lst, 1, R.id.txt_sub));
		// Two of the three answered seeds fall in this category out of its six questions.
		assertEquals("2/6", row(lst, 1, R.id.txt_progress));
		assertEquals("", row(lst, 2, R.id.txt_sub));
		assertEquals("0/3", row(lst, 3, R.id.txt_progress));
		// 0 件の行はグレーで、押しても何もしない
		assertEquals(_context.getResources().getColor(R.color.gray),
				((TextView) lst.getAdapter().getView(3, null, lst).findViewById(R.id.txt_item)).getCurrentTextColor());
		// A row with a zero count is drawn gray and its click starts no screen.
		lst.performItemClick(lst, 3, 3);
		assertNull(shadowOf(osarai).getNextStartedActivity());

		// 苦手
		osarai.findViewById(R.id.img_btn_nigate).performClick();
		assertEquals("1/12", row(lst, 0, R.id.txt_progress));
		// Read through osarai.getListView(), so the nigate switch refreshes the same list.
		assertEquals("1/3", row(osarai.getListView(), 3, R.id.txt_progress));

		// レベル別：見出しは DEF.TITLE_LEVEL / TITLE_STAGE、切替は保存される
		osarai.findViewById(R.id.img_btn_sudeni).performClick();
		// Sudeni first puts the condition back to answered, then kirikae switches grouping to
		// level; idle lets posted work finish before the list is read again.
		osarai.findViewById(R.id.img_btn_kirikae).performClick();
		Screens.idle(100);
		lst = osarai.getListView();
		// Level grouping is saved as status 1 in the settings table.
		assertEquals(1, statusOsarai(_context));
		assertEquals("初級", row(lst, 1, R.id.txt_item));
		assertEquals("3/8", row(lst, 1, R.id.txt_progress));
		// Stage rows sit under their level heading with a "> " prefix; row 5 is the next level
		// heading.
		assertEquals("> STAGE1", row(lst, 2, R.id.txt_item));
		assertEquals("2/3", row(lst, 2, R.id.txt_progress));
		assertEquals("中級", row(lst, 5, R.id.txt_item));

		// 行 → 問題リスト、戻る → タイトル
		ViewMondaiList mondai = openMondai(osarai, 2);
		// The question list label joins level and stage names.
		assertEquals("初級 STAGE1", ((TextView) mondai.findViewById(R.id.txt_label)).getText().toString());
		osarai = openOsarai();
		osarai.findViewById(R.id.img_btn_back).performClick();
		// The back button on the review list goes to the title by startActivity.
		assertEquals(ViewTitle.class.getName(), shadowOf(osarai).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void questionListShowsTogglesAndHandsBack() throws Exception {
		ViewOsaraiList osarai = openOsarai();
		ViewMondaiList mondai = openMondai(osarai, 1);
		Screens.screenshot(mondai, "mondai_list");
		// Row 1 of the review list is the first category, so its label joins category and
		// subtitle.
		assertEquals("時制 基本時制と完了形", ((TextView) mondai.findViewById(R.id.txt_label)).getText().toString());
		ListView lst = mondai.getListView();
		// Matches the 2/6 count on that category row.
		assertEquals(2, lst.getCount());
		assertEquals("She walks to school every day.", row(lst, 0, R.id.txt_eng));
		assertEquals("彼女は毎日歩いて学校へ行きます。", row(lst, 0, R.id.txt_jpn));

		// 苦手チェックはすぐ保存される
		View item = lst.getAdapter().getView(0, null, lst);
		item.findViewById(R.id.img_btn_nigate).performClick();
		OpenHelper openHelper = new OpenHelper(_context, new MainParam());
		// Clicking the row's nigate button writes the flag at once; global number 0 is now flagged
		// as well as the seeded one.
		assertEquals(1, openHelper.getQuestionData(0).getNigateStatus());
		openHelper.close();

		// ヘルプ
		mondai.findViewById(R.id.img_btn_help).performClick();
		assertEquals(ViewHelp.class.getName(), shadowOf(mondai).getNextStartedActivityForResult().intent.getComponent().getClassName());

		// 行 → 解説
		lst.getAdapter().getView(1, null, lst).findViewById(R.id.layout_item).performClick();
		Intent kaisetu = shadowOf(mondai).getNextStartedActivity();
		assertEquals(ViewOsaraiKaisetu.class.getName(), kaisetu.getComponent().getClassName());
		assertEquals(3, kaisetu.getIntExtra("GLOBAL_NO", -1));

		// 戻る：おさらい一覧へ、条件と位置を渡す
		osarai = openOsarai();
		// The new review list starts in answered mode, so the nigate condition is switched on
		// again before opening row 0.
		osarai.findViewById(R.id.img_btn_nigate).performClick();
		Screens.idle(100);
		mondai = openMondai(osarai, 0);
		// The seeded nigate question plus global number 0 flagged above.
		assertEquals(2, mondai.getListView().getCount());
		mondai.findViewById(R.id.img_btn_back).performClick();
		Intent back = shadowOf(mondai).getNextStartedActivity();
		assertEquals(ViewOsaraiList.class.getName(), back.getComponent().getClassName());
		// The back intent carries the list position and the condition mode so the review list can
		// reopen as it was left.
		assertEquals(0, back.getIntExtra("POSITION_OSARAI", -1));
		assertEquals(ViewOsaraiList.MODE_CONDITIONS_NIGATE, back.getIntExtra("MODE_CONDITIONS", -1));
		osarai = Screens.open(back);
		// The reopened list uses the nigate condition from the intent.
		assertEquals("2/12", row(osarai.getListView(), 0, R.id.txt_progress));
	}

	@Test
	public void voicePlaysOnlyWhenBoughtAndReleasesEachClip() throws Exception {
		// 未購入：ロックボタンが追加コンテンツ画面を開く
		ViewMondaiList mondai = openMondai(openOsarai(), 0);
		assertEquals(View.VISIBLE, mondai.findViewById(R.id.layout_voice_add).getVisibility());
		assertEquals(View.GONE, mondai.findViewById(R.id.layout_voice_play).getVisibility());
		mondai.findViewById(R.id.img_btn_voice_lock).performClick();
		Intent add = shadowOf(mondai).getNextStartedActivity();
		assertEquals(ViewContentsAdd.class.getName(), add.getComponent().getClassName());
		// TRANS_MODE tells the purchase screen which screen to return to.
		assertEquals(ViewContentsAdd.TRANS_MODE_MONDAI_LIST, add.getIntExtra("TRANS_MODE", -1));

		// 購入済み：英語 → 日本語 → 次の問題と続けて再生し、鳴り終えた音声は解放する
		Comm.saveContentsStatus(_context, 3, 1);
		mondai = openMondai(openOsarai(), 0);
		assertEquals(View.VISIBLE, mondai.findViewById(R.id.layout_voice_play).getVisibility());
		TextView current = (TextView) mondai.findViewById(R.id.txt_current_no);
		// Cleared so the players counted below are only those started by the play button.
		_players.clear();
		mondai.findViewById(R.id.img_btn_play).performClick();
		// Playback starts at the first of the three answered questions, with previous disabled.
		assertEquals("1/3", current.getText().toString());
		assertFalse(mondai.findViewById(R.id.img_btn_playprev).isEnabled());
		assertTrue(mondai.findViewById(R.id.img_btn_playnext).isEnabled());
		Screens.idle(300);
		Screens.idle(300);
		// Clips are registered with a 200 ms duration, so after 600 ms the English and Japanese
		// clips of question 1 have ended and question 2's English clip is playing.
		assertEquals("2/3", current.getText().toString());
		assertEquals(3, _players.size());
		// Finished clips are released, which ShadowMediaPlayer reports as END.
		assertEquals(ShadowMediaPlayer.State.END, _players.get(0).getState());
		assertEquals(ShadowMediaPlayer.State.END, _players.get(1).getState());
		assertEquals(ShadowMediaPlayer.State.STARTED, _players.get(2).getState());

		// 前へ・停止
		mondai.findViewById(R.id.img_btn_playprev).performClick();
		assertEquals("1/3", current.getText().toString());
		// A second press on play stops playback, and next is disabled while stopped.
		mondai.findViewById(R.id.img_btn_play).performClick();
		assertFalse(mondai.findViewById(R.id.img_btn_playnext).isEnabled());

		// 長押しした行から
		ListView lst = mondai.getListView();
		// A long press on a row starts playback from that row.
		lst.getAdapter().getView(2, null, lst).findViewById(R.id.layout_item).performLongClick();
		assertEquals("3/3", current.getText().toString());
		assertEquals(ShadowMediaPlayer.State.STARTED, _players.get(_players.size() - 1).getState());
	}

	@Test
	public void explanationShowsTabsMarksAndSettings() throws Exception {
		ViewMondaiList mondai = openMondai(openOsarai(), 1);
		ListView lst = mondai.getListView();
		lst.getAdapter().getView(0, null, lst).findViewById(R.id.layout_item).performClick();
		// Cleared before the explanation opens so the count below covers only its automatic
		// voices.
		_players.clear();
		Activity kaisetu = Screens.follow(mondai);
		Screens.screenshot(kaisetu, "osarai_kaisetu");
		assertEquals(View.VISIBLE, kaisetu.findViewById(R.id.layout_kaisetu).getVisibility());
		assertEquals(View.GONE, kaisetu.findViewById(R.id.layout_mondai).getVisibility());
		assertEquals("She walks to school every day.", ((TextView) kaisetu.findViewById(R.id.txt_complete)).getText().toString());
		// 自動音声（設定は英・日ともオン）
		assertEquals(2, _players.size());

		kaisetu.findViewById(R.id.img_btn_yaku).performClick();
		assertEquals(View.VISIBLE, kaisetu.findViewById(R.id.txt_yaku).getVisibility());
		assertEquals(View.VISIBLE, kaisetu.findViewById(R.id.img_btn_play_jp).getVisibility());
		kaisetu.findViewById(R.id.img_btn_play_jp).performClick();
		assertEquals(ShadowMediaPlayer.State.STARTED, _players.get(_players.size() - 1).getState());
		kaisetu.findViewById(R.id.img_btn_kaisetu).performClick();
		// (?s) lets the dots match across line breaks; the explanation lists a numbered choice for
		// "walks".
		assertTrue(((TextView) kaisetu.findViewById(R.id.txt_kaisetu)).getText().toString().matches("(?s).*[1-4]\\.walks.*"));

		// 苦手の切替は保存される
		kaisetu.findViewById(R.id.img_btn_nigate).performClick();
		OpenHelper openHelper = new OpenHelper(_context, new MainParam());
		assertEquals(1, openHelper.getQuestionData(0).getNigateStatus());
		openHelper.close();

		// 設定（初期化なし）→「タイトルへ戻る」
		kaisetu.findViewById(R.id.img_btn_home).performClick();
		ShadowActivity.IntentForResult setting = shadowOf(kaisetu).getNextStartedActivityForResult();
		assertEquals(ViewSetting.class.getName(), setting.intent.getComponent().getClassName());
		// The explanation opens settings with CAN_CLEAR false.
		assertFalse(setting.intent.getBooleanExtra("CAN_CLEAR", true));
		// Feeds back the result settings would return, with RET_MODE 0, and the explanation reacts
		// by starting the title.
		shadowOf(kaisetu).receiveResult(setting.intent, Activity.RESULT_OK, new Intent().putExtra("RET_MODE", 0));
		assertEquals(ViewTitle.class.getName(), shadowOf(kaisetu).getNextStartedActivity().getComponent().getClassName());

		// 戻る：問題リストへ
		mondai = openMondai(openOsarai(), 1);
		lst = mondai.getListView();
		lst.getAdapter().getView(0, null, lst).findViewById(R.id.layout_item).performClick();
		kaisetu = Screens.follow(mondai);
		// The explanation handles the back key on ACTION_UP and returns to the question list with
		// the category id of the row opened.
		kaisetu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Intent back = shadowOf(kaisetu).getNextStartedActivity();
		assertEquals(ViewMondaiList.class.getName(), back.getComponent().getClassName());
		assertEquals(1, back.getIntExtra("KATEGORY_ID", -1));
	}

	/** SoundPool が解放済み（PlayerBase の状態が RELEASED）か */
	private static boolean released(SoundPool pool) {
		// Reads the private mState field by reflection and compares it with the released player
		// state; this relies on the framework's internal field name.
		return (int) ReflectionHelpers.getField(pool, "mState") == AudioPlaybackConfiguration.PLAYER_STATE_RELEASED;
	}

	@Test
	public void explanationBuildsOneSoundPoolAndReleasesIt() throws Exception {
		ViewMondaiList mondai = openMondai(openOsarai(), 1);
		ListView lst = mondai.getListView();
		lst.getAdapter().getView(0, null, lst).findViewById(R.id.layout_item).performClick();
		ActivityController<ViewOsaraiKaisetu> controller =
				Robolectric.buildActivity(ViewOsaraiKaisetu.class, shadowOf(mondai).getNextStartedActivity()).setup();
		SoundPool pool = ReflectionHelpers.getField(controller.get(), "_soundPool");
		// 初回フォーカスでは作り直さない（作り直すと最初のプールが解放されずに残る）
		controller.windowFocusChanged(true);
		// The first focus must keep the pool made during setup; a new pool there would leave the
		// first one unreleased.
		assertSame(pool, ReflectionHelpers.getField(controller.get(), "_soundPool"));
		assertFalse(released(pool));
		controller.pause().stop().destroy();
		// Destroying the screen releases its pool.
		assertTrue(released(pool));
	}

	@Test
	public void voiceReplayedWhilePlayingStartsAgain() {
		MainParam mainData = Screens.loadedMainData();
		SoundVoice voice = new SoundVoice(_context, R.raw.v1, mainData);
		SoundVoiceAuto auto = new SoundVoiceAuto(_context, 0, mainData);
		// 実機と同じく、許されない状態での呼び出しはエラー状態にする（英・日・自動の英）
		for (ShadowMediaPlayer player : _players) {
			// EMULATE makes a call in a disallowed state put the player into ERROR instead of
			// throwing, so the STARTED checks show the replay path leaves each player in a valid
			// started state.
			player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		}
		voice.playSound();
		// The second call arrives while the first clip is still playing.
		voice.playSound();
		assertEquals(ShadowMediaPlayer.State.STARTED, _players.get(0).getState());
		auto.playSound();
		auto.playSound();
		assertEquals(ShadowMediaPlayer.State.STARTED, _players.get(1).getState());
	}

	@Test
	@Config(qualifiers = "w320dp-h800dp-mdpi")
	public void playIconIsCentredOnANarrowScreen() throws Exception {
		Comm.saveContentsStatus(_context, 3, 1);
		ViewMondaiList mondai = openMondai(openOsarai(), 0);
		android.widget.ImageView play = (android.widget.ImageView) mondai.findViewById(R.id.img_btn_play);
		android.graphics.RectF icon = new android.graphics.RectF(play.getDrawable().getBounds());
		// Maps the drawable's bounds through the view's image matrix into view coordinates.
		play.getImageMatrix().mapRect(icon);
		// Left gap equals right gap, and top gap equals bottom gap, within half a pixel.
		assertEquals(play.getWidth() - icon.right, icon.left, 0.5f);
		assertEquals(play.getHeight() - icon.bottom, icon.top, 0.5f);
	}
}
