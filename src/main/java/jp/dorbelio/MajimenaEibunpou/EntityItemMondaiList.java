/*
 * Plain holder for one list item: an English string stored as HTML, a Japanese string, an int
 * named nigate and a global number. Strings start as null, nigate as 0 and the global number as
 * -1. Setters store values as given with no checks. The constructor runs after the field
 * initializers, so its assignments are the defaults that take effect.
 */
package jp.dorbelio.MajimenaEibunpou;

//******************************************************
//    各ボタンの英文リストクラス EntityItemMondaiList
//******************************************************

public class EntityItemMondaiList {
	public EntityItemMondaiList(){
		_engHTML = null;
		_jpn = null;
		_nigate = 0;
		_global_no = -1;
	}

	//***********************
	//   英文getter&setter
	//***********************

	public String getEngHTML() { 
		return _engHTML; 
	}
	   
	public void setEngHTML(String value) { 
		_engHTML = value; 
	}

    //***********************
	//   日本語getter&setter
	//***********************
	
	public String getJpn() { 
		return _jpn; 
	}
	   
	public void setJpn(String value) { 
		_jpn = value; 
	}

	//***********************
	//   苦手getter&setter
	//***********************
	
	public int getNigate() { 
		return _nigate; 
	}
	   
	public void setNigate(int value) { 
		_nigate = value; 
	}
	
	//***********************
	//   グローバルNo getter&setter
	//***********************
	
	public int getGlobalNo() { 
		return _global_no; 
	}
	   
	public void setGlobalNo(int value) { 
		_global_no = value; 
	}
	
	
	private String _engHTML = null;
	private String _jpn = null;
	private int _nigate = 0;
	private int _global_no = -1;
}
