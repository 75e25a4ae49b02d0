/*
 * Connects to the in-app billing service through IabHelper, asks for the details and purchases of
 * the product ids in DEF.LIST_CONTENTS_SURVICE_ID, and records each owned product as status 1
 * through Comm.saveContentsStatus. Setup and the inventory query both finish on asynchronous
 * callbacks, so the outcome is reported only through _status. setInventory sets it to waiting, the
 * callbacks later move it to ready or to a negative error code, and callers poll getStatus to
 * learn the result.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.content.Context;

import java.util.ArrayList;

import jp.dorbelio.MajimenaEibunpou.InAppBillingService.util.IabHelper;
import jp.dorbelio.MajimenaEibunpou.InAppBillingService.util.IabResult;
import jp.dorbelio.MajimenaEibunpou.InAppBillingService.util.Inventory;
import jp.dorbelio.MajimenaEibunpou.InAppBillingService.util.Purchase;

public class AcsInAppBilling {

	/**
	 * Possible values of _status; the negative ones mean setup or the inventory query failed
	 * before any content status was written.
	 */
	public final static int STATUS_INITISAL = 0;
	public final static int STATUS_ISREADY = 1;
	public final static int STATUS_ISWAITING = 2;
	public final static int STATUS_ERROR_SET_INVENTORY = -1;
	public final static int STATUS_ERROR_STARTUP = -2;
	
	private Context _context = null;
	private MainParam _mainData = null;
	
	/**
	 * Public and written from the billing callbacks, so it can still change after setInventory has
	 * returned.
	 */
	public int _status = STATUS_INITISAL;
	
	
	
	
	private IabHelper _mHelper = null;
	
	
	
	public AcsInAppBilling(Context context, MainParam mainData)
	{
		_context = context;
		_mainData = mainData;
	}
	public int getStatus()
	{
		return _status;
	}
	public MainParam getMainData()
	{
		return _mainData;
	}
	
	
	public void setInventory() 
	{
		
		// Set before setup starts so a poller sees waiting while the callbacks run; if building or
		// starting the helper throws, the exception is swallowed and the status stays waiting.
		_status = STATUS_ISWAITING;
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        try
        {
			_mHelper = new IabHelper(_context, base64EncodedPublicKey);
	    	
	        // enable debug logging (for a production application, you should set this to false).
			_mHelper.enableDebugLogging(false);
	
	        // Start setup. This is asynchronous and the specified listener
	        // will be called once setup completes.
			_mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
	            public void onIabSetupFinished(IabResult result) 
	            {
	            	if(result.isFailure()) {
	            		_status = STATUS_ERROR_STARTUP;
	                	return;
	                }

	                // Hooray, IAB is fully set up. Now, let's get an inventory of stuff we own.
	                // Выполняем запрос о продуктах которые куплены
              
	                ArrayList<String> additionalSkuList = new ArrayList<String>();
	                // The query list comes from the same id array the result loop walks, so
	                // position i refers to the same product in both.
	                for(int i=0 ; i<DEF.LIST_CONTENTS_SURVICE_ID.length ; i++)
	                {
		                additionalSkuList.add(DEF.LIST_CONTENTS_SURVICE_ID[i]);
	                }
		            
               
	                _mHelper.queryInventoryAsync(true, additionalSkuList, new IabHelper.QueryInventoryFinishedListener() {
	                    public void onQueryInventoryFinished(IabResult result, Inventory inventory) 
	                    {
	                    	if(result.isFailure()==false)
	                        {
                        		String Price;
                        		String Title;
                        		String Sku;
                        		Purchase purchase;
	                        	for(int i=0 ; i<DEF.LIST_CONTENTS_SURVICE_ID.length; i++) 
	                        	{
	                        		Title = inventory.getSkuDetails(DEF.LIST_CONTENTS_SURVICE_ID[i]).getTitle();
	                    	        Price = inventory.getSkuDetails(DEF.LIST_CONTENTS_SURVICE_ID[i]).getPrice();
	                    	        Sku = inventory.getSkuDetails(DEF.LIST_CONTENTS_SURVICE_ID[i]).getSku();
	                    	        // A purchase is returned only when the inventory holds an
	                    	        // owned purchase for the id read back from the details.
	                    	        purchase = inventory.getPurchase(Sku);
	
	                    	        // Index i doubles as the content-status slot, so the product
	                    	        // id array must keep the same order as
	                    	        // DEF.SAVE_KEY_CONTENTS_STATUS; an unowned product writes
	                    	        // nothing, leaving any earlier stored value in place.
	                    	        if(purchase != null)
	                    	        {
	                    	        	// mark the content as bought
	                    	        	Comm.saveContentsStatus(_context, i, 1);
	                    	        }
                		        } 
	                        	
	                        	// Ready is set only after every listed product has been checked.
	                        	_status = STATUS_ISREADY;
	                        }
	                        else
	                        {
	                        	_status = STATUS_ERROR_SET_INVENTORY;
	                        	return;
	                        }
	                    }
                    });
                  
	            }
			});
		}catch(Exception e)
		{
		}
	}
}
