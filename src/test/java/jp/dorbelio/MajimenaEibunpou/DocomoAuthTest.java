/*
 * Drives the authentication class through its states against an HttpServer on loopback. newAuth
 * overrides doGet only to send requests to that server. The handler answers md=1 with a fixed
 * number and md=2 and md=3 from fields each test can change, and it logs every query so the tests
 * can count round trips. run repeats the caller's steps and pumps the main looper until the
 * listener reports. The listener must be called on the UI thread. Saved state carries over between
 * runs within a test, so each run continues from where the last one stopped.
 */
package jp.dorbelio.MajimenaEibunpou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** d アカウント認証：ループバックの認証サーバー相手に、呼び出し元と同じ手順で 1 段ずつ進める */
@RunWith(RobolectricTestRunner.class)
public class DocomoAuthTest {
	private HttpServer _server;
	private String _base;
	/** md=2 と md=3 への返答（テストが状況ごとに決める） */
	private volatile String _suidReply = "2";
	private volatile String _checkReply = "OK";
	private volatile int _status = 200;
	/**
	 * The handler appends from the server thread, so this is a concurrent list.
	 */
	private final List<String> _requests = new CopyOnWriteArrayList<>();
	private Activity _activity;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, and that port is read back into _base.
		_server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		_server.createContext("/auth_rec.php", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			_requests.add(query);
			// Replies are chosen by query prefix. Anything other than md=1 or md=2 gets
			// _checkReply.
			String body = query.startsWith("md=1") ? "OK,123" : query.startsWith("md=2") ? _suidReply : _checkReply;
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(_status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		_server.start();
		_base = "http://127.0.0.1:" + _server.getAddress().getPort() + "/";
		// A bare Activity hosts the dialogs and records the browser Intents that browsed reads.
		_activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		_server.stop(0);
	}

	/** 実際の doGet を、接続先だけループバックに替えて使う */
	private DocomoAuth newAuth() {
		return new DocomoAuth(_activity, DocomoAuth.MODE_DORBELIO) {
			@Override
			public String doGet(String url) {
				// The regex swaps the scheme and host of an https URL for the loopback base and
				// keeps the path and query.
				return super.doGet(url.replaceFirst("^https://[^/]+/", _base));
			}
		};
	}

	/** 呼び出し元の手順：リスナーを付け、プログレスを出して実行し、結果でエラーを知らせる */
	private Boolean run() throws Exception {
		// One-element arrays let the lambda write results that run can read afterwards.
		final Boolean[] result = new Boolean[1];
		final boolean[] onUiThread = new boolean[1];
		final DocomoAuth auth = newAuth();
		auth.setOnDocomoAuthListener(ok -> {
			result[0] = ok;
			onUiThread[0] = Looper.myLooper() == Looper.getMainLooper();
			auth.hideProgressDialog();
			auth.showErrorMessage();
		});
		auth.showProgressDialog();
		auth.execute();
		// The sleep gives the background request time to finish, and the idle runs the listener
		// posted to the main looper. After 10 seconds without a reply, result stays null.
		long end = System.currentTimeMillis() + 10000;
		while (result[0] == null && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("listener called on the UI thread", onUiThread[0]);
		return result[0];
	}

	/** 最後に出たエラーのダイアログの題（プログレスは除く） */
	private String latestAlertTitle() {
		String title = null;
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
			// ProgressDialog extends AlertDialog, so it is excluded to leave only the error
			// dialogs.
			if (dialog instanceof AlertDialog && !(dialog instanceof android.app.ProgressDialog)) {
				title = shadowOf((AlertDialog) dialog).getTitle().toString();
			}
		}
		return title;
	}

	private String browsed() {
		// Takes the next started Intent off the queue, so a second call sees only newer launches.
		Intent intent = shadowOf(_activity).getNextStartedActivity();
		return intent == null ? null : intent.getData().toString();
	}

	@Test
	public void walksFromANumberToAPassedRecheck() throws Exception {
		// The first run fetches number 123 and opens the login page in the browser. It returns
		// false and shows no error.
		assertFalse(run());
		assertEquals("md=1", _requests.get(0));
		assertEquals("https://auth-two.example/login.php?no=123", browsed());
		assertNull(latestAlertTitle());

		// まだログインしていない
		assertFalse(run());
		assertEquals("md=2&no=123", _requests.get(1));
		assertEquals("認証確認", latestAlertTitle());

		_suidReply = "1,SUID9";
		assertTrue(run());

		// 7 回はサーバーに問い合わせずに通る
		for (int i = 0; i < 7; i++) assertTrue(run());
		assertEquals(3, _requests.size());

		// 8 回目で再認証
		assertTrue(run());
		assertEquals("md=3&suid=SUID9", _requests.get(3));
		assertTrue(run());
		assertEquals(4, _requests.size());
	}

	@Test
	public void errorsFromTheServer() throws Exception {
		// 非 200 と壊れた返答は通信エラー
		_status = 500;
		assertFalse(run());
		assertEquals("通信エラー", latestAlertTitle());
		_status = 200;
		assertFalse(run());
		_suidReply = "OK";
		// Clearing the shown dialogs lets latestAlertTitle report only what this run showed.
		ShadowDialog.reset();
		assertFalse(run());
		assertEquals("通信エラー", latestAlertTitle());

		// エラー 4 は最初からやり直し
		_suidReply = "4";
		assertFalse(run());
		assertEquals("認証確認", latestAlertTitle());
		assertFalse(run());
		assertEquals("md=1", _requests.get(_requests.size() - 1));
		// Drains the login Intent opened by the restart so the non-member check below reads its
		// own Intent.
		browsed();

		// 非会員：非会員ページを開き、次は直ちに再認証、それが通らなければまた非会員ページ
		_suidReply = "3,SUIDX";
		assertFalse(run());
		assertEquals("https://auth-two.example/nomemberapp.php", browsed());
		_checkReply = "NG";
		assertFalse(run());
		assertEquals("md=3&suid=SUIDX", _requests.get(_requests.size() - 1));
		assertEquals("https://auth-two.example/nomemberapp.php", browsed());

		// サーバーがない
		_server.stop(0);
		ShadowDialog.reset();
		assertFalse(run());
		assertEquals("通信エラー", latestAlertTitle());
	}

	@Test(expected = RuntimeException.class)
	public void unknownModeIsRefused() {
		// Mode 5 is not a known mode, and the constructor throws.
		new DocomoAuth(_activity, 5);
	}
}
