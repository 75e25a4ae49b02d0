// Stand-in for Google Play in-app billing (the IabHelper utility classes), which cannot be had here.
package jp.dorbelio.MajimenaEibunpou.InAppBillingService.util;

import java.util.HashMap;
import java.util.Map;

/** 商品の情報と購入済みの商品 */
public class Inventory
{
	private final Map<String, SkuDetails> _skuMap = new HashMap<String, SkuDetails>();
	private final Map<String, Purchase> _purchaseMap = new HashMap<String, Purchase>();

	public SkuDetails getSkuDetails(String sku)
	{
		return _skuMap.get(sku);
	}

	public Purchase getPurchase(String sku)
	{
		return _purchaseMap.get(sku);
	}

	void addSkuDetails(SkuDetails details)
	{
		_skuMap.put(details.getSku(), details);
	}

	void addPurchase(Purchase purchase)
	{
		_purchaseMap.put(purchase.getSku(), purchase);
	}
}
