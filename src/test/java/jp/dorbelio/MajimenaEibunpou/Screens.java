/*
 * Helpers the tests use to open screens the way a device would and to follow the screen each one
 * starts next. open builds an activity from an intent, runs it through setup, gives it window
 * focus and runs due main-looper tasks; follow and waitForNext take the next intent a screen
 * started and feed it to open. loadedMainData and openTitle prepare the data the title screen
 * expects, and registerShippedVoices gives each bundled raw voice a 200 ms duration for
 * ShadowMediaPlayer. tap, touch and screenshot act on the decor view.
 */
package jp.dorbelio.MajimenaEibunpou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** テスト用：画面を端末と同じ順に開き、次に開かれた画面をたどる */
final class Screens {
	private Screens() {
	}

	/** 画面を開き、フォーカスを与えて初期化を終える */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		// The unchecked cast is checked only at the caller's assignment, so T must match the
		// intent's component class.
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup runs create, start, post-create, resume and makes the activity visible, but gives
		// no window focus.
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
		// Focus is given so code that runs on first focus has run before the test reads the
		// screen.
		controller.windowFocusChanged(true);
		// Runs main-looper tasks already due without advancing time.
		idle(0);
		return controller.get();
	}

	/** 画面が次に開いた画面（startActivity か startActivityForResult）を開く */
	static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
		// Removes the intent from the recorded queue, so each started screen is followed once.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
		return open(next);
	}

	/** 画面が次に開く画面を、タイマーを進めながら最大 timeoutMs 待つ */
	static Intent waitForNext(Activity from, long timeoutMs) throws InterruptedException {
		// Wall-clock deadline, so work on background threads has real time to finish.
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			// Advances the looper clock 100 ms per pass, then sleeps 50 ms of real time; a 1000 ms
			// timeout gives at most about 20 passes.
			idle(100);
			Intent next = shadowOf(from).getNextStartedActivity();
			if (next != null) return next;
			Thread.sleep(50);
		}
		throw new AssertionError(from.getClass().getSimpleName() + " opened no screen in " + timeoutMs + " ms");
	}

	/** メインスレッドのタイマーを ms 進める */
	static void idle(long ms) {
		// Moves the looper's clock forward and runs every task due within that span.
		shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
	}

	/** スプラッシュと同じく設定・購入状況・ポイントを読み込んだメインデータ */
	static MainParam loadedMainData() {
		android.content.Context context = RuntimeEnvironment.getApplication();
		MainParam mainData = new MainParam();
		OpenHelper openHelper = new OpenHelper(context, mainData);
		// Fills mainData with the saved settings.
		openHelper.setSettingData(mainData);
		openHelper.close();
		Comm.setContentsStatusData(context, mainData);
		mainData.setPoint(Comm.readPoint(context));
		return mainData;
	}

	/** タイトル画面を開く */
	static ViewTitle openTitle() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewTitle.class);
		intent.putExtra("MainData", loadedMainData());
		// Turns off the title animation.
		intent.putExtra("ANIME_ON", false);
		return open(intent);
	}

	/** 同梱の音声 v<N> / v<N>j をホストの MediaPlayer に登録する（未同梱の音声は登録しない） */
	static void registerShippedVoices() {
		android.content.Context context = RuntimeEnvironment.getApplication();
		for (int no = 1; no <= 300; no++) {
			for (String suffix : new String[] {"", "j"}) {
				// getIdentifier returns 0 for a missing resource, so absent clips are skipped.
				int id = context.getResources().getIdentifier("v" + no + suffix, "raw", context.getPackageName());
				if (id != 0) {
					// Registered under the same android.resource URI the screens use, with a 200
					// ms duration and no preparation delay.
					ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + id),
							new ShadowMediaPlayer.MediaInfo(200, 0));
				}
			}
		}
	}

	/** 指と同じく、ビューの中心を窓からタップする（DOWN と UP を decor view へ送る） */
	static void tap(Activity activity, View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Centre of the view in window coordinates, the space the decor view dispatches in.
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		touch(activity, MotionEvent.ACTION_DOWN, x, y, down, down);
		// UP comes 50 ms after DOWN at the same point, so it reads as a tap and not a long press.
		touch(activity, MotionEvent.ACTION_UP, x, y, down, down + 50);
		idle(0);
	}

	/** タッチイベントを 1 つ decor view へ送る */
	static void touch(Activity activity, int action, float x, float y, long downTime, long eventTime) {
		// No meta state; the event is recycled once dispatched.
		MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}

	/** 画面を描いて target/screens/NAME.png に保存する */
	static File screenshot(Activity activity, String name) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// The decor view must already be laid out, since a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// Relative to the working directory; mkdirs returns false if it exists, which is fine.
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
