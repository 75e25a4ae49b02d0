/*
 * Runs a three-state authentication flow as an AsyncTask. Its state, ticket number, SUID and
 * countdown are kept in a private SharedPreferences file named after the package, so progress
 * survives restarts. Each execute calls doAuth on a worker thread, which reads the stored state
 * and runs one step. In INIT it fetches a number from the server and opens the login page in a
 * browser. In WAITSUID it polls for the SUID. In CNTDOWN it decrements a counter, and it re-checks
 * the SUID with the server only once the counter has reached zero. The Boolean result goes to the
 * listener on the UI thread, and the mErrMsgNo set by the step lets showErrorMessage pick an alert
 * afterward.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

//******************************************************************
//  ｄアカウント認証クラス
//     openbrowserでサーバーのPHPを起動する
//******************************************************************

public class DocomoAuth extends AsyncTask<Void, Void, Boolean> {
	// コンストラクタ
	public DocomoAuth(Activity activity, int mode) {
		// Only MODE_EIGOJIN and MODE_DORBELIO are accepted; any other mode fails at construction,
		// so mDomain is never left null for the URL building below.
		mActivity = activity;
		// The mode picks only the server base; every URL in the flow is built as mDomain plus a
		// file name.
		if (mode == MODE_EIGOJIN) {
			mDomain = DOMAIN_EIGOJIN;
		} else if (mode == MODE_DORBELIO) {
			mDomain = DOMAIN_DORBELIO;
		} else {
			throw new RuntimeException("DocomoAuth 起動モードエラー");
		}
	}
	
	//***********************
	// 認証リスナ-
	//***********************
	
	public void setOnDocomoAuthListener(DocomoAuthListenerInterface l){
		// Only one listener is held, so a later call replaces the earlier one.
		mPEDocomoAuthListener = l;
	}
	
	public void removeOnDocomoAuthListener(){
		mPEDocomoAuthListener = null;
	}
	
	//***********************
	// 認証スレッド処理
	//***********************
	
	@Override
	protected Boolean doInBackground(Void... cnt) {
		// Runs off the UI thread because doAuth blocks on HTTP requests and on synchronous
		// preference commits.
		boolean ret = doAuth();
		return ret;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// Runs on the UI thread after doInBackground; if no listener is set or it was removed, the
		// result is dropped.
		super.onPostExecute(result);

		// リスナへ通知
		if (mPEDocomoAuthListener != null) {
			mPEDocomoAuthListener.OnDocomoAuth(result);
		}
	}

	//***********************
	// 認証ﾌﾟﾛｸﾞﾚｽﾊﾞー表示
	//***********************
	
	public void showProgressDialog() {
		// 開始時はプログレスダイアログが不要な場合もあるので制御
		if ((getState() != DOCOMO_AUTH_STATE_CNTDOWN) || (getCount() <= 0)) {
			// The dialog is skipped only in CNTDOWN with a positive count, because that step just
			// decrements locally without a network call; for example, state 2 with count 3 shows
			// nothing, while state 2 with count 0 shows the spinner since the server is
			// re-checked.
			mProgress = new ProgressDialog(mActivity);
			mProgress.setTitle("通信中");
			mProgress.setMessage("認証処理中・・・");
			mProgress.setIndeterminate(false);
			mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgress.show();
		}
	}

	/**
	 * The field is cleared after dismiss, so a second call does nothing.
	 */
	public void hideProgressDialog() {
		if (mProgress != null) {
			mProgress.dismiss();
			mProgress = null;
		}
	}

	//***********************
	// メイン認証処理
	//***********************
	
	public boolean doAuth() {
		// The file name is the package name plus ".docomoauth", the same file every getter and
		// setter below opens.
		SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName()+DOCOMO_AUTH_PREFERENCE_NAME, Context.MODE_PRIVATE);
		int state = pref.getInt(DOCOMO＿AUTH_KEY_STATE, DOCOMO_AUTH_STATE_INIT);
		boolean ret = false;
		// Reset on every run so that showErrorMessage reflects only this step; 0 means no alert.
		mErrMsgNo = 0; // 正常
		mDebugMessage = "";
		
		// 現在の状態で処理を判定
		switch (state) {
		case DOCOMO_AUTH_STATE_INIT:
			ret = procAuthInit();
			break;
		case DOCOMO_AUTH_STATE_WAITSUID:
			ret = procWaitSuid();
			break;
		case DOCOMO_AUTH_STATE_CNTDOWN:
			ret = procCountDown();
			break;
		// An unknown stored state returns false and sets no error code, so no alert follows.
		default:
			break;
		}
		
		return ret;
	}
	
	//***********************
	// 状態取得・設定
	//***********************
	
	// 状態取得・設定
	private void setState(int state) {
		// commit writes synchronously, so the next doAuth sees the new state even if it runs right
		// away.
		SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName()+DOCOMO_AUTH_PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(DOCOMO＿AUTH_KEY_STATE, state);
		edit.commit();
		
	}
	private int getState() {
		SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName()+DOCOMO_AUTH_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return pref.getInt(DOCOMO＿AUTH_KEY_STATE, DOCOMO_AUTH_STATE_INIT);
	}
	
	//***********************
	// 番号取得・設定
	//***********************
	
	private void setNo(String no) {
		SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName()+DOCOMO_AUTH_PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(DOCOMO＿AUTH_KEY_NO, no);
		edit.commit();
	}
	private String getNo() {
		SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName()+DOCOMO_AUTH_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return pref.getString(DOCOMO＿AUTH_KEY_NO, null);
	}

	//***********************
	// SUID取得・設定
	//***********************
	
	private void setSuid(String suid) {
		SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName()+DOCOMO_AUTH_PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(DOCOMO＿AUTH_KEY_SUID, suid);
		edit.commit();
	}
	private String getSuid() {
		SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName()+DOCOMO_AUTH_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return pref.getString(DOCOMO＿AUTH_KEY_SUID, "");
	}

	//***********************
	// カウント取得・設定
	//***********************
	
	private void setCount(int count) {
		SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName()+DOCOMO_AUTH_PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(DOCOMO＿AUTH_KEY_COUNT, count);
		edit.commit();
	}
	private int getCount() {
		SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName()+DOCOMO_AUTH_PREFERENCE_NAME, Context.MODE_PRIVATE);
		// The count defaults to 0, so a CNTDOWN state with no stored count goes straight to the
		// server re-check.
		return pref.getInt(DOCOMO＿AUTH_KEY_COUNT, 0);
	}

	
	//***********************
	// 状態に応じて処理を分ける
	//***********************
	
	// 初期状態(待ち受け番号取得処理)
	private boolean procAuthInit() {
		mDebugMessage += "整理番号取得処理 START\n";

		// サーバーから番号を取得
		String url = mDomain + DOCOMO_AUTH_FILE + AUTH_GETPARAM_GETNO;
		
		// 戻り値はカンマ区切りで２つ
		// OK,<整理番号>の時のみ正常
		String result = doGet(url);
		// doGet returns null for both transport failures and non-200 responses, and both map to
		// error 1.
		if (result == null) {
			// 異常終了(ﾈｯﾄﾜｰｸ非接続の可能性有り)
			mErrMsgNo = 1;
		} else {
			// 「OK,整理番号」の形以外はエラーとする
			String[] arrayResult = result.split(",");
			// Exactly two fields are required; "OK,123" passes, while "OK" or "OK,1,2" gives error
			// 1.
			if (arrayResult.length != 2) {
				// 異常終了(ﾈｯﾄﾜｰｸ非接続の可能性有り)
				mErrMsgNo = 1;
			} else {
				if (arrayResult[0].equalsIgnoreCase("OK")) {
					mDebugMessage += "整理番号 = " + arrayResult[1] + "\n";
					// 信号が返ってきたのでステータスを切り替える
					setNo(arrayResult[1]);
					// The state is saved before the browser opens, so the next execute polls for
					// the SUID even if the user comes back without logging in.
					setState(DOCOMO_AUTH_STATE_WAITSUID);
					
					// ステータス切替後、ブラウザ制御へ

					mDebugMessage += "SUID待ち状態へ移行\n";


					// サーバーのログイン画面を開く
					String login_url = mDomain + DOCOMO_LOGIN_FILE 
							+ "?no=" + arrayResult[1];
					// The number is passed to the login page so the server can tie the browser
					// login to this device's pending request.
					openBrowser(login_url);
				} else {
					// 異常終了(ﾈｯﾄﾜｰｸ非接続の可能性有り)
					mErrMsgNo = 1;
				}
			}
		}
		// Always false: getting a number is not authentication, so the caller must execute again
		// after the login to reach success.
		return false;
	}
	
	// SUID待ち状態
	private boolean procWaitSuid() {
		mDebugMessage += "SUID取得処理 START\n";

		// サーバーからSUIDを取得
		String no = getNo();
		// The GETSUID parameter already starts the query with "?", so the number is joined with
		// "&".
		String url = mDomain + DOCOMO_AUTH_FILE + AUTH_GETPARAM_GETSUID + "&no=" + no;
		
		// 戻り値はカンマ区切りで先頭が結果コード
		// 1:OK 2:待ち続ける 3:非会員,SUID 4その他エラー
		// 異常終了時の場合を加味して初期化
		boolean ret = false;
		String result = doGet(url);
		if (result == null) {
			// 異常終了(ﾈｯﾄﾜｰｸ非接続の可能性有り)
			mErrMsgNo = 1;
		} else {
			// 「エラーコード」です
			String[] arrayResult = result.split(",");
			// split drops trailing empty strings, so the length is 0 only when the body is nothing
			// but commas, such as ",".
			if (arrayResult.length == 0) {
				// 異常終了(ﾈｯﾄﾜｰｸ非接続の可能性有り)
				mErrMsgNo = 1;
				setState(DOCOMO_AUTH_STATE_WAITSUID);
			} else {
				// 待ち続ける　又は　認証正常OK
				int resCode = 0;
				try {
					// A non-numeric code such as "OK" counts as a communication error and returns
					// at once, leaving the state unchanged.
					resCode = Integer.parseInt(arrayResult[0]);
				} catch (Exception e) {
					// 異常終了(ﾈｯﾄﾜｰｸ非接続の可能性有り)
					mErrMsgNo = 1;
					return false;
				}
				switch (resCode) {
				// Code 1 stores the SUID and sets the countdown to 7; for example, "1,abc" saves
				// abc, and the next seven runs succeed without contacting the server.
				case 1:
					mDebugMessage += "戻り値:1 認証OK\n";
					mDebugMessage += "SUID = " + arrayResult[1] + "\n";
					// SUID設定
					setSuid(arrayResult[1]);
					// ステータス更新
					setState(DOCOMO_AUTH_STATE_CNTDOWN);
					mDebugMessage += "カウントダウン状態へ移行 cnt = " + DOCOMO_AUTH_COUNT_NUM + "\n";
					setCount(DOCOMO_AUTH_COUNT_NUM);
					ret = true;
					break;
				// The state stays WAITSUID, so the next execute polls again; error 2 shows the
				// alert saying authentication is not finished.
				case 2:
					mDebugMessage += "戻り値:2 待ち状態のまま\n";
					// 待ち受け状態の場合は何もせずエラーダイアログを表示
					mErrMsgNo = 2;
					break;
				// Code 3 stores the SUID and enters CNTDOWN with count 0, so the very next run
				// re-checks with the server; this call still returns false.
				case 3:
					mDebugMessage += "戻り値:3 非会員 \n";
					// 非会員へ移行
					mDebugMessage += "ブラウザ起動\n";
					// SUIDは設定
					setSuid(arrayResult[1]);
					// ステータス更新
					setState(DOCOMO_AUTH_STATE_CNTDOWN);
					setCount(0);
					// 非会員画面を開く
					openBrowser(mDomain + DOCOMO_AUTH_NG_FILE);
					break;
				// Going back to INIT means the next execute requests a fresh number and reopens
				// the login page.
				case 4:
					mDebugMessage += "戻り値:4 エラー\n";
					mDebugMessage += "初期状態へ移行\n";
					// 初期状態へ移行
					setState(DOCOMO_AUTH_STATE_INIT);
					// 待ち受け状態の場合は何もせずエラーダイアログを表示
					mErrMsgNo = 2;
					break;
				// Any other code returns false with no error code and no state change.
				default:
					break;
				}
			}
		}
		return ret;
	}
	
	// カウントダウン状態における処理
	private boolean procCountDown() {
		mDebugMessage += "カウントダウン処理 START\n";

		// カウントダウン
		// 0の場合は再認証
		int count = getCount();
		mDebugMessage += "カウント = " + count + "\n";
		boolean ret = false;
		// Example: a count of 7 is stored as 6 and the run returns true with no network call;
		// after seven such runs the count is 0, and the eighth run re-checks.
		if (count > 0) {
			// カウントダウンする
			setCount(--count);
			ret = true;
			mDebugMessage += "カウントダウンのみ\n";
		} else {
			mDebugMessage += "カウントオーバー 再認証開始\n";
			
			// 再認証を行う
			String suid = getSuid();
			String url = mDomain + DOCOMO_AUTH_FILE + AUTH_GETPARAM_CHECK + "&suid=" + suid;

			// OKが返って来ないとエラーとみなす
			String result = doGet(url);
			if (result == null) {
				// 異常発生
				mErrMsgNo = 1;
				// On a failed request the count stays at 0, so the next run tries the re-check
				// again.
				ret = false;
			} else {
				// The whole body must equal OK ignoring case; a success resets the count to 7 for
				// another round of local-only passes.
				if (result.equalsIgnoreCase("OK") == true) {
					mDebugMessage += "再認証OK\n";
					// カウント更新
					setCount(DOCOMO_AUTH_COUNT_NUM);
					ret = true;
				} else {
					mDebugMessage += "再認証NG ⇒ ブラウザ起動\n";
					// 非会員へブラウザ起動
					openBrowser(mDomain + DOCOMO_AUTH_NG_FILE);
					// The state stays CNTDOWN with count 0, so every later run re-checks again
					// until the server answers OK.
					ret = false;
				}
			}
		}
		return ret;
	}

	//***********************
	// HTTPの送信処理
	//***********************
	
	// Httpの送信処理
	// String形式で返す
	public String doGet(String url) {
		// Returns the response body as a string, or null on any exception or non-200 status; a new
		// DefaultHttpClient is built for each call.
		String ret = null;
		try {
			HttpGet method = new HttpGet(url);

			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(method);

			if (response.getStatusLine().getStatusCode() != HttpURLConnection.HTTP_OK) {
				// Throwing here sends non-200 statuses down the same null path as network
				// failures.
				throw new Exception("");
			}
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			response.getEntity().writeTo(stream);
			// ByteArrayOutputStream.toString decodes with the platform default charset.
			String s = stream.toString();
			ret = s;
		} catch (Exception e) {
			ret = null;
		}
		return ret;
	}
	
	//***********************
	// ダイアログ表示
	//***********************
	
	// 未認証のアラートを表示
	private void showNotAuthAlert() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
		alertDialogBuilder.setTitle(DOCOMO_AUTH_NOTAUTHMSG_TITLE);
		alertDialogBuilder.setMessage(DOCOMO_AUTH_NOTAUTHMSG_TEXT);
		alertDialogBuilder.setCancelable(true);
		// A null click listener means the button only dismisses the dialog.
		alertDialogBuilder.setPositiveButton("O K", null);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	// 通信エラーアラートを表示
	private void showNetErrorAlert() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
		alertDialogBuilder.setTitle(DOCOMO_AUTH_ERRMSG_TITLE);
		alertDialogBuilder.setMessage(DOCOMO_AUTH_ERRMSG_TEXT);
		alertDialogBuilder.setCancelable(true);
		alertDialogBuilder.setPositiveButton("O K", null);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	// ブラウザ制御
    private void openBrowser(String strUrl) {
		Uri uri = Uri.parse(strUrl);
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		// ACTION_VIEW lets the system pick an app for the URL; startActivity throws
		// ActivityNotFoundException if no app can handle it.
		mActivity.startActivity(i);
	}

    // デバッグメッセージ表示
	public void showDebugMessage() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
		alertDialogBuilder.setTitle("DEBUG");
		// Shows the trace built by the most recent doAuth, which clears it at the start of each
		// run.
		alertDialogBuilder.setMessage(mDebugMessage);
		alertDialogBuilder.setCancelable(true);
		alertDialogBuilder.setPositiveButton("O K", null);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	// エラーの場合に自動で通知
	public void showErrorMessage() {
		// Read this after the task finishes: 1 gives the communication alert, 2 gives the
		// not-authenticated alert, and 0 or any other value shows nothing.
		switch (mErrMsgNo) {
		case 1:
			showNetErrorAlert();
			break;
		case 2:
			showNotAuthAlert();
			break;
		default:
		}
	}


	// PRIVATE変数
	private ProgressDialog mProgress = null;
	private DocomoAuthListenerInterface mPEDocomoAuthListener = null;
	private Activity mActivity = null;
	private String mDebugMessage = null;
	/**
	 * Error code from the last step: 0 for none, 1 for communication failure, 2 for authentication
	 * not complete.
	 */
	private int mErrMsgNo;
	/**
	 * A base URL ending in a slash; file names and query strings are appended directly.
	 */
	private String mDomain;

 	/**
 	 * The only values the constructor accepts; each one selects a server base.
 	 */
 	public final static int MODE_EIGOJIN = 0;
 	public final static int MODE_DORBELIO = 1;
 	
	// 定数
	// auth_rec.phpのパラメータ
	private final static String AUTH_GETPARAM_GETNO = "?md=1";		//整理番号取得
	/**
	 * Every request builds its URL as mDomain plus DOCOMO_AUTH_FILE plus one of these mode
	 * parameters.
	 */
	private final static String AUTH_GETPARAM_GETSUID = "?md=2";	//SUID取得
	private final static String AUTH_GETPARAM_CHECK = "?md=3";		//再認証

	// プリファレンス判定用の定数
	private final static String DOCOMO＿AUTH_KEY_STATE = "AUTH_STATE";
	private final static String DOCOMO＿AUTH_KEY_NO = "AUTH_NO";
	private final static String DOCOMO＿AUTH_KEY_SUID = "AUTH_SUID";
	private final static String DOCOMO＿AUTH_KEY_COUNT = "AUTH_COUNT";
	
	// プリファレンス名
	private final static String DOCOMO_AUTH_PREFERENCE_NAME = ".docomoauth";
	
	// デバッグフラグ
	private final static boolean IS_LOG = false;

	// 各ファイルの接続先ドメイン
	private final static String DOMAIN_EIGOJIN = "https://auth-one.example/";
	private final static String DOMAIN_DORBELIO = "https://auth-two.example/";

	// カウントダウンの回数
	private final static int DOCOMO_AUTH_COUNT_NUM = 7;
	
	// 待ち受け番号取得後にブラウザを起動する先となるファイル
	private final static String DOCOMO_LOGIN_FILE = "login.php";
	
	// 認証サーバーのファイル
	private final static String DOCOMO_AUTH_FILE = "auth_rec.php";	//認証処理
	private final static String DOCOMO_AUTH_NG_FILE = "nomemberapp.php";	// 非会員へ飛ばす先

	
	// 認証状態の定数
	private final static int DOCOMO_AUTH_STATE_INIT = 0;		// 初期状態
	/**
	 * States are stored as ints in preferences, so changing these values would make existing
	 * installs misread their saved state.
	 */
	private final static int DOCOMO_AUTH_STATE_WAITSUID = 1;	// 待ち受け番号の状態(SUID受信待ち)
	private final static int DOCOMO_AUTH_STATE_CNTDOWN = 2;		// カウントダウン状態

	//アラートダイアログ用
	private final static String DOCOMO_AUTH_NOTAUTHMSG_TITLE = "認証確認";
	private final static String DOCOMO_AUTH_NOTAUTHMSG_TEXT = "認証処理が完了していません。\nしばらくたってから再度お試しください。";
	private final static String DOCOMO_AUTH_ERRMSG_TITLE = "通信エラー";
	private final static String DOCOMO_AUTH_ERRMSG_TEXT = "通信エラーが発生致しました。\n交通機関での移動中などは、電波が途絶する可能性があります。\n電波の良い、安定した場所で再度お試しください。";

}
