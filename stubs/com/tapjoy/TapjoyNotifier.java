// Stand-in for the Tapjoy SDK (offer wall and virtual currency), which cannot be had here.
package com.tapjoy;

/** 所持ポイントの取得結果を受け取る */
public interface TapjoyNotifier
{
	public void getUpdatePoints(String currencyName, int pointTotal);
	public void getUpdatePointsFailed(String error);
}
