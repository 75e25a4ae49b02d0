// Stand-in for the Tapjoy SDK (offer wall and virtual currency), which cannot be had here.
package com.tapjoy;

/** ポイント消費の結果を受け取る */
public interface TapjoySpendPointsNotifier
{
	public void getSpendPointsResponse(String currencyName, int pointTotal);
	public void getSpendPointsResponseFailed(String error);
}
