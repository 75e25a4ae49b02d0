/*
 * One row of a settings list: title and description text, and a mode naming which of the four
 * ITEM_TYPE_ controls it shows, a check box by default. It also keeps a check state and a slider
 * value, both stored whatever the mode.
 */
package jp.dorbelio.MajimenaEibunpou;

/**
 * 1項目分の設定項目要素クラス
 */
public class EntitySettingItem {
	/**
	 * Values for setMode, which itself stores any int without checking.
	 */
	public static final int ITEM_TYPE_SLIDER = 0;
	public static final int ITEM_TYPE_CHECK = 1;
	public static final int ITEM_TYPE_BUTTON = 2;
	public static final int ITEM_TYPE_TITLE_BUTTON = 3;
	private String _title = null;
	private String _description = null;
	private boolean _on = false;
	private int _sliderValue = 0;
	private int _mode = ITEM_TYPE_CHECK;
	
	public String getTextTitle() {
		return _title;
	}
		
	public void setTextTitle(String title) {
		this._title = title;
	}
	
	public String getTextDescription() {
		return _description;
	}
		
	public void setTextDescription(String description) {
		this._description = description;
	}
	
	public int getMode() {
		return _mode;
	}
	
	public void setMode(int mode) {
		this._mode = mode;
	}
	
	public boolean getCheckOn() {
		return _on;
	}
	
	public void setCheckOn(boolean on) {
		_on = on;
	}
	
	public int getSliderValue() {
		return _sliderValue;
	}
	
	public void setSliderValue(int sliderValue) {
		_sliderValue = sliderValue;
	}
}
