/*
 * Runs the app under Robolectric on a fixed 480×800 mdpi screen with native graphics, so each
 * saved screenshot has the same size. The first test starts from the launch intent and lets the
 * Screens helper open each activity in turn, waiting for the next one it starts. It then checks
 * the title's extras and the question data stored by loading. The second test presses back on a
 * loading screen opened alone and checks that no screen follows.
 */
package jp.dorbelio.MajimenaEibunpou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * アプリの起動：端末と同じくランチャーの画面から始め、スプラッシュ → ローディング → タイトルと
 * たどって、各画面を target/screens/ に保存する（README の起動コマンド）。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartAppTest {

	@Test
	public void startsThroughSplashAndLoadingToTitle() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		// The package manager's launch intent makes the test start at whatever activity the
		// manifest marks as the launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

		Activity splash = Screens.open(launch);
		show(splash, "1_splash");
		Activity loading = Screens.open(Screens.waitForNext(splash, 10000));
		show(loading, "2_loading");
		Activity title = Screens.open(Screens.waitForNext(loading, 15000));
		show(title, "3_title");

		assertEquals(ViewTitle.class, title.getClass());
		assertTrue(title.getIntent().getBooleanExtra("ANIME_ON", false));
		// 問題データが登録され、タイトルで問題数が読み込まれている
		OpenHelper openHelper = new OpenHelper(context, new MainParam());
		// Entry index 11 must carry global number 11, so twelve questions are stored and numbered
		// 0 to 11.
		assertEquals(12, openHelper.getQuestionData(11).getGlobalNo() + 1);
		openHelper.close();
		MainParam mainData = (MainParam) title.getIntent().getSerializableExtra("MainData");
		assertEquals(12, mainData.getCountTotalQuestion());
		// The two-argument count covers one group of the total; group 0,0 holds 3 of the 12.
		assertEquals(3, mainData.getCountTotalQuestion(0, 0));
	}

	@Test
	public void backDuringLoadingOpensNoTitle() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewLoading.class)
				.putExtra("MainData", Screens.loadedMainData());
		Activity loading = Screens.open(intent);
		// Both the down and the up event are sent, as a real key press would be.
		loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(loading.isFinishing());
		// ゲージが満ちる（約 3 秒）まで待っても、タイトルは開かない
		for (int i = 0; i < 50; i++) {
			Thread.sleep(100);
			Screens.idle(100);
		}
		assertNull(shadowOf(loading).getNextStartedActivity());
	}

	private static void show(Activity activity, String name) throws Exception {
		// Lets pending work run before the screenshot is taken.
		Screens.idle(500);
		System.out.println("screen: " + activity.getClass().getSimpleName() + " -> " + Screens.screenshot(activity, name));
	}
}
