// Stand-in for Google Play in-app billing (the IabHelper utility classes), which cannot be had here.
// Setup succeeds, the inventory knows every SKU asked for, nothing is bought and a purchase flow
// ends not bought. Only a test's own call records a purchase (recordPurchase) or makes a step
// fail (setFailure).
package jp.dorbelio.MajimenaEibunpou.InAppBillingService.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper
{
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
	public static final int IABHELPER_SEND_INTENT_FAILED = -1004;

	/// 失敗させる処理 (テスト用)
	public static final int FAIL_NONE = 0;
	public static final int FAIL_SETUP = 1;
	public static final int FAIL_QUERY = 2;

	private static final Set<String> _purchasedSkus = new HashSet<String>();
	private static int _failure = FAIL_NONE;

	private boolean _setupDone = false;
	private int _requestCode = -1;
	private OnIabPurchaseFinishedListener _purchaseListener = null;

	public interface OnIabSetupFinishedListener
	{
		public void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener
	{
		public void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener
	{
		public void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public IabHelper(Context ctx, String base64PublicKey)
	{
	}

	/** 購入済みとして記録する (テスト用) */
	public static void recordPurchase(String sku)
	{
		_purchasedSkus.add(sku);
	}

	/** 購入記録と失敗設定を消す (テスト用) */
	public static void reset()
	{
		_purchasedSkus.clear();
		_failure = FAIL_NONE;
	}

	/** 指定の処理を失敗させる (テスト用) */
	public static void setFailure(int failure)
	{
		_failure = failure;
	}

	public void enableDebugLogging(boolean enable)
	{
	}

	public void startSetup(OnIabSetupFinishedListener listener)
	{
		if (_failure == FAIL_SETUP) {
			listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
			return;
		}
		_setupDone = true;
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener)
	{
		// Before setup this stub reports a failed query, whereas the real helper throws
		// IllegalStateException.
		if (!_setupDone || _failure == FAIL_QUERY) {
			listener.onQueryInventoryFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "Error refreshing inventory."), null);
			return;
		}
		Inventory inventory = new Inventory();
		// Unlike the real helper, which fetches titles and prices from Google Play, each requested
		// SKU gets itself as its title and an empty price here. The listener is also called at
		// once on the calling thread.
		for (String sku : moreSkus) {
			inventory.addSkuDetails(new SkuDetails(sku, sku, ""));
			if (_purchasedSkus.contains(sku)) inventory.addPurchase(new Purchase(sku));
		}
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
	}

	/** 購入画面はここでは開けないので、未購入のまま終わる */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData)
	{
		_requestCode = requestCode;
		_purchaseListener = listener;
		endPurchaseFlow(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent: no store here."));
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != _requestCode) return false;
		endPurchaseFlow(new IabResult(IABHELPER_SEND_INTENT_FAILED, "No purchase data."));
		return true;
	}

	private void endPurchaseFlow(IabResult result)
	{
		OnIabPurchaseFinishedListener listener = _purchaseListener;
		_purchaseListener = null;
		if (listener != null) listener.onIabPurchaseFinished(result, null);
	}
}
