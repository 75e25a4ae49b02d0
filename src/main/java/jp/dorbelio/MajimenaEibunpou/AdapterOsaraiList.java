/*
 * Adapter that fills each list row from an EntityItemOsaraiList entry, showing its title, subtitle
 * and progress text in the item_osarai_list layout and graying out entries whose answer is 0.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterOsaraiList extends BaseAdapter
{
	private LayoutInflater _layoutInflater = null;
	/**
	 * Held by reference rather than copied, so getCount and getItem read the caller's current
	 * list.
	 */
	private ArrayList<EntityItemOsaraiList> _listItemList = null;
	private Context _context = null;

	public AdapterOsaraiList(Context context, ArrayList<EntityItemOsaraiList> listItemList)
	{
		_context = context;
		_layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_listItemList = listItemList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
			try
	        {
				TextView tv_title = null;
				TextView tv_subtitle = null;
				TextView tv_progress = null;
		
	            // A recycled row is reused and only its texts and colors are reset; a new row is
	            // inflated only when none is offered.
	            if (convertView == null)
				{
					convertView = _layoutInflater.inflate(R.layout.item_osarai_list, null);
				}
	
				tv_title = (TextView)convertView.findViewById(R.id.txt_item);
				tv_subtitle = (TextView)convertView.findViewById(R.id.txt_sub);
				tv_progress = (TextView)convertView.findViewById(R.id.txt_progress);
	
				tv_title.setText(_listItemList.get(position).getTextTitle());
				tv_subtitle.setText(_listItemList.get(position).getTextSubtitle());
				tv_progress.setText(_listItemList.get(position).getTextProgress());
		
				// unanswered items are shown grayed out
				if(_listItemList.get(position).getAnswer()==0)
				{
					tv_title.setTextColor(_context.getResources().getColor(R.color.gray));
					tv_subtitle.setTextColor(_context.getResources().getColor(R.color.gray));
					tv_progress.setTextColor(_context.getResources().getColor(R.color.gray));
				}
				else
				{
					// Answered rows switch title and progress to black, while the subtitle stays
					// gray in both branches.
					tv_title.setTextColor(_context.getResources().getColor(R.color.textblack));
					tv_subtitle.setTextColor(_context.getResources().getColor(R.color.gray));
					tv_progress.setTextColor(_context.getResources().getColor(R.color.textblack));
				}
	
				System.gc();
	        }
	        catch(Exception e)
	        {
	        	// Any failure is logged and the row is still returned, possibly with only some
	        	// fields updated.
	        	Log.e( "Preparation.AdapterPreparaList()", String.valueOf(e.getMessage()));
			}

		return convertView;

	}
	
	 @Override
	  public int getCount(){
	    return _listItemList.size();
	  }
	  @Override
	  public Object getItem(int position){
	    return _listItemList.get(position);
	  }
	  @Override
	  public long getItemId(int position){
	    // Ids are plain positions, so they do not follow an entry if the list is reordered.
	    return position;
	}
}
