// Stand-in for the Tapjoy SDK (offer wall and virtual currency), which cannot be had here.
// The balance lives in this process only: it starts at 0 and only a test's own call to
// setTapPoints changes it, apart from spending. The offer wall cannot open here.
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public class TapjoyConnect
{
	private static final String CURRENCY_NAME = "Points";
	private static TapjoyConnect _instance = null;
	private static int _tapPoints = 0;

	/** サーバーへの接続 (ここでは接続先がないので、インスタンスを用意するだけ) */
	public static void requestTapjoyConnect(Context context, String appId, String secretKey, Hashtable<String, String> flags)
	{
		if (_instance == null) _instance = new TapjoyConnect();
	}

	public static TapjoyConnect getTapjoyConnectInstance()
	{
		return _instance;
	}

	/** 所持ポイントの設定 (テスト用) */
	public static void setTapPoints(int points)
	{
		_tapPoints = points;
	}

	public void enableDisplayAdAutoRefresh(boolean enable)
	{
	}

	public void appResume()
	{
	}

	public void appPause()
	{
	}

	/** オファー画面はここでは開けない */
	public void showOffers(TapjoyOffersNotifier notifier)
	{
		// This always fails at once, unlike the SDK, which opens the offer wall.
		notifier.getOffersResponseFailed("The offer wall cannot be opened: no Tapjoy server here.");
	}

	public void getTapPoints(TapjoyNotifier notifier)
	{
		notifier.getUpdatePoints(CURRENCY_NAME, _tapPoints);
	}

	/** 所持ポイントが足りれば消費する */
	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier)
	{
		if (amount <= 0 || _tapPoints < amount) {
			notifier.getSpendPointsResponseFailed("Balance too low: " + _tapPoints);
			return;
		}
		_tapPoints -= amount;
		notifier.getSpendPointsResponse(CURRENCY_NAME, _tapPoints);
	}
}
