/*
 * Holds the data for one row of a list. This covers three text lines (title, subtitle, progress),
 * a category id with two category strings, a level and stage number, and a question total with a
 * correct-answer count. Strings default to null, the id, level and stage to -1, and both counts to
 * 0. Every setter stores its value as given with no range check, so an answer count above the
 * total is accepted, and nothing in the class derives the progress text from the counts.
 */
package jp.dorbelio.MajimenaEibunpou;

//******************************************************
//    各ボタンのリストクラス EntityItemOsaraiList
//******************************************************
public class EntityItemOsaraiList {

	public EntityItemOsaraiList(){
		//オブジェクトを初期化
		_title = null;
		_subtitle = null;
		_progress = null;
		// The id, level and stage start at -1, which sets a row that was never filled apart from
		// any real index of 0 or above.
		_kategory_id = -1;
		_kategory = null;
		_kategory_sub = null;
		_levelNo = -1;
		_stageNo = -1;
		// Both counts start at 0, so a ratio computed from a fresh item has a zero denominator.
		_total = 0;
		_answer = 0;
		
	}

	//***********************
	//   1段目getter&setter
	//***********************

	public String getTextTitle() { 
		return _title; 
	}
	   
	public void setTextTitle(String value) { 
		_title = value; 
	}

	//***********************
	//   2段目getter&setter
	//***********************
	
	public String getTextSubtitle() { 
		return _subtitle; 
	}
	   
	public void setTextSubtitle(String value) { 
		_subtitle = value; 
	}
	
	//***********************
	//   3段目getter&setter
	//***********************
	
	public String getTextProgress() { 
		return _progress; 
	}
	   
	public void setTextProgress(String value) { 
		_progress = value; 
	}
	
	//***********************
	//   カテゴリー(id)getter&setter
	//***********************
	
	public int getKategoryId() { 
		return _kategory_id; 
	}
	   
	public void setKategoryId(int value) { 
		_kategory_id = value; 
	}
	
	//***********************
	//   カテゴリー１getter&setter
	//***********************
	
	public String getKategory() { 
		return _kategory; 
	}
	   
	public void setKategory(String value) { 
		_kategory = value; 
	}
	
	//***********************
	//   カテゴリー２getter&setter
	//***********************
	
	public String getKategorySub() { 
		return _kategory_sub; 
	}
	   
	public void setKategorySub(String value) { 
		_kategory_sub = value; 
	}
	
	//***********************
	//   LevelNogetter&setter
	//***********************
	
	public int getLevelNo() { 
		return _levelNo; 
	}
	   
	public void setLevelNo(int value) { 
		_levelNo = value; 
	}
	
	//***********************
	//   StageNogetter&setter
	//***********************
	
	public int getStageNo() { 
		return _stageNo; 
	}
	   
	public void setStageNo(int value) { 
		_stageNo = value; 
	}
	
	
	//***********************
	//   問題数getter&setter
	//***********************
	
	public int getTotal() { 
		return _total; 
	}
	   
	public void setTotal(int value) { 
		_total = value; 
	}
	
	
	//***********************
	//   正解数getter&setter
	//***********************
	
	public int getAnswer() { 
		return _answer; 
	}
	   
	public void setAnswer(int value) { 
		_answer = value; 
	}	
	
    /**
     * These initializers run before the constructor, which assigns the same values again; a
     * default changed only here would be overwritten.
     */
    private String _title = null;
    private String _subtitle = null;
    private String _progress = null;
    private int _kategory_id = -1;
    private String _kategory = null;
    private String _kategory_sub = null;
    private int _levelNo = -1;
    private int _stageNo = -1;
    private int _total = 0;
    private int _answer = 0;
}
