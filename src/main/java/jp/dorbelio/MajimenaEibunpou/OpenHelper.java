/*
 * Keeps the SQLite store for a multiple-choice question app in six tables: settings, one saved
 * quiz position, the saved order and state of four choices, the question master, per-question
 * progress, and advice texts with a shown flag. On first creation, and again from upgradeNewDB,
 * the tables are built and seeded, and both masters are refilled from tab-separated raw resource
 * files. Callers then go through public methods that open this helper's database, build SQL
 * strings and catch exceptions locally, so most failures show up as null, empty, zero or unchanged
 * rows. The inner Tbl_ classes hold the table names, column names and cursor positions that all
 * the queries share.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Extends SQLiteOpenHelper, so the framework opens the database named in the constructor and calls
 * onCreate once, when the file does not exist yet; every query method below gets its connection
 * through getReadableDatabase or getWritableDatabase on this instance.
 */
public class OpenHelper extends SQLiteOpenHelper {

/**
 * Context kept from the constructor. LoadQuestionMaster and LoadAdviceMaster open their raw
 * resources through it, so it must be set before onCreate can run, and it is, because onCreate
 * only happens on a later database open.
 */
private Context _context=null;


//-----------------------------------------------------------
public OpenHelper(Context context,MainParam mainData) {
    // Database name and schema version 1. onUpgrade is empty, so raising this version would open
    // the file without any migration; a full rebuild goes through upgradeNewDB instead.
    super(context, "DB_MAJIME_BUNPOU_G", null, 1);
    try{
		_context=context;
	}catch(Exception e){
	}
}
//------------------------------------------------------------
@Override
public void onCreate(SQLiteDatabase db) {
	// Runs inside the framework's own transaction on first open. The order matters: the tables
	// must exist before either master is loaded, and passing true makes LoadQuestionMaster also
	// create one progress row per question line.
	try{
		//データベースを初期化
		initAllDatabase(db,false);
		//問題マスターの登録
		LoadQuestionMaster(db,true);
		//アドバイスマスターの登録
		LoadAdviceMaster(db);
		
		// Sets a static flag on Comm once creation and both loads have returned; the line is
		// skipped only if one of them throws past its own catch blocks.
		Comm.isCreateDB=true;
	}catch(Exception e){
	}
}
//------------------------------------------------------------
@Override
public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	
}
//------------------------------------------------------------
private void initAllDatabase(SQLiteDatabase db,boolean drop){
	
	// Each create or init step reports success as a boolean. On the first false the method returns
	// early, and because setTransactionSuccessful is then never reached, endTransaction in the
	// finally block rolls back everything done in this transaction.
	boolean ret=true;
	
	// One transaction covers drop, create and seeding. When called from onCreate it nests inside
	// the framework's transaction, and under Android's nesting rules an inner transaction that
	// ends without being marked successful makes the outer one roll back as well.
	db.beginTransaction();   
	try {
		// drop is true only on the upgradeNewDB path; onCreate passes false because a newly
		// created file has no tables yet.
		if(drop){
			//テーブルが存在する場合は強制削除
			dropTabale(db);
		}
		
		//設定値情報
		ret=create_Tbl_Setting(db);
		if(!ret)return;
		ret=create_tbl_advice_status(db);
		if(!ret)return;
		//問題マスター
		ret=create_Tbl_Question_Master(db);
		if(!ret)return;
		//問題ステータス
		ret=create_Tbl_Question_Status(db);
		if(!ret)return;
		//セーブ用バッファー		
		ret=create_Tbl_Save_Status(db);
		if(!ret)return;
		ret=create_Tbl_Save_Choice_Status(db);
		if(!ret)return;
		
		//テーブルを初期設定
		
		//セーブ用バッファー
		ret=init_Tbl_Save_Choice_Status(db);
		if(!ret)return;
		// Each single-row table gets exactly one seed row here: the two save buffers filled with
		// -1 and the settings with defaults. The later update methods rewrite these rows without a
		// WHERE clause and never insert, so without these rows saves and setting changes would
		// have nothing to change.
		ret=init_Tbl_Save_Status(db);
		if(!ret)return;
		//設定値
		ret=init_Tbl_Setting(db);
		if(!ret)return;
		
		// Reached only when every step returned true. Only then is the work committed, or, when
		// nested in onCreate, allowed to commit together with the outer transaction.
		db.setTransactionSuccessful();
	} catch (Exception e){
	} finally {
		db.endTransaction();
	}
}
//------------------------------------------------------------
public void upgradeNewDB(){
	// Rebuild path: drop and recreate all six tables, then refill both masters with fresh progress
	// rows. Each of the three calls runs its own transaction, so if a later one fails, the earlier
	// ones stay committed.
	SQLiteDatabase db = this.getWritableDatabase();   
	try {
		// true drops the existing tables first, which also wipes saved progress, settings and both
		// save buffers before they are reseeded with defaults.
		initAllDatabase(db,true);
		//問題マスター
		LoadQuestionMaster(db,true);
		//アドバイスマスター
		LoadAdviceMaster(db);
		
	} catch (Exception e){
	}
}
//------------------------------------------------------------
private boolean dropTabale(SQLiteDatabase db){
	
	// Drops the six tables one after another. The first DROP that throws, for example on a table
	// that is absent, skips the rest and leaves ret false.
	boolean ret=false;
	StringBuilder updateSql = null;  
	try {
		updateSql = new StringBuilder(); 
		// The tables are dropped in exactly the reverse of the order in which initAllDatabase
		// creates them, starting with the choice buffer and ending with the settings.
		updateSql.append(" DROP TABLE TBL_SAVE_CHOICE_STATUS");
		db.execSQL(updateSql.toString());
		
		updateSql = new StringBuilder(); 
		updateSql.append(" DROP TABLE TBL_SAVE_STATUS");
		db.execSQL(updateSql.toString());
		
		updateSql = new StringBuilder(); 
		updateSql.append(" DROP TABLE TBL_QUESTION_STATUS");
		db.execSQL(updateSql.toString());
		
		updateSql = new StringBuilder(); 
		updateSql.append(" DROP TABLE TBL_QUESTION_MASTER");
	
		db.execSQL(updateSql.toString());
		
		updateSql = new StringBuilder(); 
		updateSql.append(" DROP TABLE TBL_ADVICE_STATUS");
		db.execSQL(updateSql.toString());
		
		updateSql = new StringBuilder(); 
		updateSql.append(" DROP TABLE TBL_SETTING");
		db.execSQL(updateSql.toString());
		
		ret=true;
	} catch (Exception e){
	} finally {
		updateSql = null;   
	}
	return ret;
}
//------------------------------------------------------------
public void setSettingData(MainParam mainData){
		
	// Copies the settings row into mainData. The IDX constants are positions in cols, so they must
	// follow the order of this array. The loop visits every row, so if several existed the last
	// one would win; initAllDatabase and clearSettingData each seed a single row.
	SQLiteDatabase db = this.getReadableDatabase();  
	try {
		String[] cols={
				Tbl_Setting.COLUMN_DB_VERSION,
				Tbl_Setting.COLUMN_MASTER_DATA_VERSION,
				Tbl_Setting.COLUMN_ADVICE_DATA_VERSION,
				Tbl_Setting.COLUMN_VOLUME,
				Tbl_Setting.COLUMN_BUTTON_SOUND,
				Tbl_Setting.COLUMN_EFFECT_SOUND,
				Tbl_Setting.COLUMN_AUTO_VOICE_EN,
				Tbl_Setting.COLUMN_AUTO_VOICE_JP,
				Tbl_Setting.COLUMN_HINT,
				Tbl_Setting.COLUMN_VIB,
				Tbl_Setting.COLUMN_OSARAI
				};
		
		// With every optional argument null there is no WHERE, grouping or ordering, so this
		// returns every row of TBL_SETTING.
		Cursor cursor = db.query(
				Tbl_Setting.TBL_NAME,
				cols,
				null,
				null,
				null,
				null,
				null);
	      		
		cursor.moveToFirst();
		
		for (int i = 0; i < cursor.getCount(); i++) {		
			mainData.setDBVersion(cursor.getInt(Tbl_Setting.IDX_COLUMN_DB_VERSION));
			mainData.setMasterVersion(cursor.getInt(Tbl_Setting.IDX_COLUMN_MASTER_DATA_VERSION));
			mainData.setAdviceVersion(cursor.getInt(Tbl_Setting.IDX_COLUMN_ADVICE_DATA_VERSION));
			mainData.setVolume(cursor.getInt(Tbl_Setting.IDX_COLUMN_VOLUME));
			mainData.setSoundButton(cursor.getInt(Tbl_Setting.IDX_COLUMN_BUTTON_SOUND));
			mainData.setSoundEffect(cursor.getInt(Tbl_Setting.IDX_COLUMN_EFFECT_SOUND));
			mainData.setAutoVoiceEn(cursor.getInt(Tbl_Setting.IDX_COLUMN_AUTO_VOICE_EN));
			mainData.setAutoVoiceJp(cursor.getInt(Tbl_Setting.IDX_COLUMN_AUTO_VOICE_JP));
			mainData.setHint(cursor.getInt(Tbl_Setting.IDX_COLUMN_HINT));
			mainData.setVibration(cursor.getInt(Tbl_Setting.IDX_COLUMN_VIB));
			mainData.setStatusOsarai(cursor.getInt(Tbl_Setting.IDX_COLUMN_OSARAI));
			//次へ
			cursor.moveToNext();
		}
		//--------------------------------
		//カーソルを閉じる。
		cursor.close();
		//--------------------------------
	} catch (Exception e){
	} 
	
}
//------------------------------------------------------------
public EntityTblSetting getSettingData(){
	
	// Returns null when the table is empty, because the entity is only created inside the loop.
	// Unlike setSettingData it does not copy the three version columns, although the query still
	// fetches them.
	EntityTblSetting entityTblSetting=null;
	
	SQLiteDatabase db = this.getReadableDatabase();  
	try {
		String[] cols={
				Tbl_Setting.COLUMN_DB_VERSION,
				Tbl_Setting.COLUMN_MASTER_DATA_VERSION,
				Tbl_Setting.COLUMN_ADVICE_DATA_VERSION,
				Tbl_Setting.COLUMN_VOLUME,
				Tbl_Setting.COLUMN_BUTTON_SOUND,
				Tbl_Setting.COLUMN_EFFECT_SOUND,
				Tbl_Setting.COLUMN_AUTO_VOICE_EN,
				Tbl_Setting.COLUMN_AUTO_VOICE_JP,
				Tbl_Setting.COLUMN_HINT,
				Tbl_Setting.COLUMN_VIB,
				Tbl_Setting.COLUMN_OSARAI
				};
		
		Cursor cursor = db.query(
				Tbl_Setting.TBL_NAME,
				cols,
				null,
				null,
				null,
				null,
				null);
	      		
		cursor.moveToFirst();
		
		for (int i = 0; i < cursor.getCount(); i++) {		
			entityTblSetting=new EntityTblSetting();
			entityTblSetting.setVolume(cursor.getInt(Tbl_Setting.IDX_COLUMN_VOLUME));
			entityTblSetting.setButtonSound(cursor.getInt(Tbl_Setting.IDX_COLUMN_BUTTON_SOUND));
			entityTblSetting.setEffectSound(cursor.getInt(Tbl_Setting.IDX_COLUMN_EFFECT_SOUND));
			entityTblSetting.setAuto_voice_En(cursor.getInt(Tbl_Setting.IDX_COLUMN_AUTO_VOICE_EN));
			entityTblSetting.setAuto_voice_Jp(cursor.getInt(Tbl_Setting.IDX_COLUMN_AUTO_VOICE_JP));
			entityTblSetting.setHint(cursor.getInt(Tbl_Setting.IDX_COLUMN_HINT));
			entityTblSetting.setVib(cursor.getInt(Tbl_Setting.IDX_COLUMN_VIB));
			entityTblSetting.setStatusOsarai(cursor.getInt(Tbl_Setting.IDX_COLUMN_OSARAI));
			//次へ
			cursor.moveToNext();
		}
		//--------------------------------
		//カーソルを閉じる。
		cursor.close();
		//--------------------------------
	} catch (Exception e){
	} 
	return entityTblSetting;
}
//------------------------------------------------------------
public void updateSetting(EntityTblSetting entityTblSetting){
	
	// Writes the user-editable columns from the entity. The version columns are left out and keep
	// the values seeded by init_Tbl_Setting. With a null whereClause, update changes every row,
	// which here is the single seeded row; on an empty table no row changes and nothing is
	// inserted.
	SQLiteDatabase db = this.getWritableDatabase(); 
	try{
		db.beginTransaction();
		
		ContentValues values_clear = new ContentValues();
		
		values_clear.put(Tbl_Setting.COLUMN_VOLUME, entityTblSetting.getVolume());
		values_clear.put(Tbl_Setting.COLUMN_BUTTON_SOUND, entityTblSetting.getButtonSound());
		values_clear.put(Tbl_Setting.COLUMN_EFFECT_SOUND, entityTblSetting.getEffectSound());
		values_clear.put(Tbl_Setting.COLUMN_AUTO_VOICE_EN, entityTblSetting.getAuto_voice_En());
		values_clear.put(Tbl_Setting.COLUMN_AUTO_VOICE_JP, entityTblSetting.getAuto_voice_Jp());
		values_clear.put(Tbl_Setting.COLUMN_HINT, entityTblSetting.getHint());
		values_clear.put(Tbl_Setting.COLUMN_VIB, entityTblSetting.getVib());
		values_clear.put(Tbl_Setting.COLUMN_OSARAI, entityTblSetting.getStatusOsarai());
		
		db.update(Tbl_Setting.TBL_NAME, values_clear, null, null);
		
		db.setTransactionSuccessful();
		
	} catch (Exception e){
	} finally {
		db.endTransaction();
	}
}
//------------------------------------------------------------
public EntityUpdateStatus getSaveStatus(){
	
	// Returns null when the table has no row, otherwise an entity built from the first row only.
	// The seeded row holds -1 in every column until updateUpdateStatus first writes it, so -1
	// values mean the row has not been written since seeding or clearing.
	EntityUpdateStatus updateStatus=null;
	SQLiteDatabase db = this.getReadableDatabase(); 
	try{
		String[] cols={
				Tbl_Save_Status.COLUMN_LEVEL,
				Tbl_Save_Status.COLUMN_STAGE,
				Tbl_Save_Status.COLUMN_GLOBAL_NO,
				Tbl_Save_Status.COLUMN_QUESTION_NO,
				Tbl_Save_Status.COLUMN_COUNT_OK,
				Tbl_Save_Status.COLUMN_MODE_MISEIKAI,
				Tbl_Save_Status.COLUMN_DISP_STATUS
				};
		
		// The cols order, level through display status, gives the positions 0 to 6 that the
		// Tbl_Save_Status IDX constants name.
		Cursor cursor = db.query(
				Tbl_Save_Status.TBL_NAME,
				cols,
				null,
				null,
				null,
				null,
				null);
	      		
		cursor.moveToFirst();
		
		//先頭行のみ読み込む
		if (0 < cursor.getCount()) {	
			//----------------------------
			updateStatus = new EntityUpdateStatus();
			updateStatus.setLevel(cursor.getInt(Tbl_Save_Status.IDX_COLUMN_LEVEL));
			updateStatus.setStage(cursor.getInt(Tbl_Save_Status.IDX_COLUMN_STAGE));
			updateStatus.setGlobal_no(cursor.getInt(Tbl_Save_Status.IDX_COLUMN_GLOBAL_NO));
			updateStatus.setQuestion_no(cursor.getInt(Tbl_Save_Status.IDX_COLUMN_QUESTION_NO));
			updateStatus.setCountCorrectAnswers(cursor.getInt(Tbl_Save_Status.IDX_COLUMN_COUNT_OK));
			updateStatus.setModeMiseikai(cursor.getInt(Tbl_Save_Status.IDX_COLUMN_MODE_MISEIKAI));
			updateStatus.setDispStatus(cursor.getInt(Tbl_Save_Status.IDX_COLUMN_DISP_STATUS));
			//----------------------------
		}
		//--------------------------------
		//カーソルを閉じる。
		cursor.close();
		//--------------------------------
		
	} catch (Exception e){
	} 
	return updateStatus;
	
}	
//------------------------------------------------------------
public void updateUpdateStatus(EntityUpdateStatus updateStatus){
	
	// Overwrites every column of the save row with the entity's values. Like updateSetting it has
	// no WHERE and relies on the one row seeded by init_Tbl_Save_Status, so nothing is saved if
	// that row is missing.
	SQLiteDatabase db = this.getWritableDatabase(); 
	try{
		
		db.beginTransaction();
		
		ContentValues values_clear = new ContentValues();
		
		values_clear.put(Tbl_Save_Status.COLUMN_LEVEL, updateStatus.getLevel());
		values_clear.put(Tbl_Save_Status.COLUMN_STAGE, updateStatus.getStage());
		values_clear.put(Tbl_Save_Status.COLUMN_GLOBAL_NO, updateStatus.getGlobal_no());
		values_clear.put(Tbl_Save_Status.COLUMN_QUESTION_NO, updateStatus.getQuestion_no());
		values_clear.put(Tbl_Save_Status.COLUMN_COUNT_OK,updateStatus.getCountCorrectAnswers());
		values_clear.put(Tbl_Save_Status.COLUMN_MODE_MISEIKAI,updateStatus.getModeMiseikai());
		values_clear.put(Tbl_Save_Status.COLUMN_DISP_STATUS,updateStatus.getDispStatus());
		
		db.update(Tbl_Save_Status.TBL_NAME, values_clear, null, null);
		
		db.setTransactionSuccessful();
		
	} catch (Exception e){
	} finally {
		db.endTransaction();
	}
}
//------------------------------------------------------------
public EntitySaveChoiceStatus getSaveChoiceStatus(){
	
	// Reads the first row of the choice buffer as two int[4] arrays, index and status per choice,
	// plus the single choice value. The SELECT lists the columns in the order the IDX constants
	// give, 0 to 8, so reordering either one breaks the other. The row count is not checked, so
	// this relies on the seeded row being present.
	SQLiteDatabase db = this.getReadableDatabase(); 
	EntitySaveChoiceStatus entitySaveChoiceStatus=null;
	
	try {
		String sql = "SELECT ";
		            sql += Tbl_Save_Choice_Status.COLUMN_CHOICE1_INDEX +",";
		            sql += Tbl_Save_Choice_Status.COLUMN_CHOICE2_INDEX +",";
		            sql += Tbl_Save_Choice_Status.COLUMN_CHOICE3_INDEX +",";
		            sql += Tbl_Save_Choice_Status.COLUMN_CHOICE4_INDEX +",";
		            
		            sql += Tbl_Save_Choice_Status.COLUMN_CHOICE1_STATUS +",";
		            sql += Tbl_Save_Choice_Status.COLUMN_CHOICE2_STATUS +",";
		            sql += Tbl_Save_Choice_Status.COLUMN_CHOICE3_STATUS +",";
		            sql += Tbl_Save_Choice_Status.COLUMN_CHOICE4_STATUS +",";
		            
		            sql += Tbl_Save_Choice_Status.COLUMN_CHOICE;
		      sql += " FROM ";
		      sql += Tbl_Save_Choice_Status.TBL_NAME;
		      
		Cursor cursor = db.rawQuery(sql, null);
				
			cursor.moveToFirst();
			
			//----------------------------
			entitySaveChoiceStatus = new EntitySaveChoiceStatus();
			
			// Fresh arrays on each call. Slot k holds the column for choice k+1; for example
			// choiceIndex[3] comes from fld_choice4_index.
			int choiceIndex[]=new int[4];
			choiceIndex[0]=cursor.getInt(Tbl_Save_Choice_Status.IDX_COLUMN_CHOICE1_INDEX);
			choiceIndex[1]=cursor.getInt(Tbl_Save_Choice_Status.IDX_COLUMN_CHOICE2_INDEX);
			choiceIndex[2]=cursor.getInt(Tbl_Save_Choice_Status.IDX_COLUMN_CHOICE3_INDEX);
			choiceIndex[3]=cursor.getInt(Tbl_Save_Choice_Status.IDX_COLUMN_CHOICE4_INDEX);
			
			int choiceStatus[]=new int[4];
			choiceStatus[0]=cursor.getInt(Tbl_Save_Choice_Status.IDX_COLUMN_CHOICE1_STATUS);
			choiceStatus[1]=cursor.getInt(Tbl_Save_Choice_Status.IDX_COLUMN_CHOICE2_STATUS);
			choiceStatus[2]=cursor.getInt(Tbl_Save_Choice_Status.IDX_COLUMN_CHOICE3_STATUS);
			choiceStatus[3]=cursor.getInt(Tbl_Save_Choice_Status.IDX_COLUMN_CHOICE4_STATUS);
			
			entitySaveChoiceStatus.setChoiceIndex(choiceIndex);
			entitySaveChoiceStatus.setChoiceStatus(choiceStatus);
			
			entitySaveChoiceStatus.setChoice(cursor.getInt(Tbl_Save_Choice_Status.IDX_COLUMN_CHOICE));
			
			//----------------------------
			//カーソルを閉じる。
		cursor.close();
		//--------------------------------
	} catch (Exception e){
	} 
	
	return entitySaveChoiceStatus;
}
//------------------------------------------------------------
public void updateSaveChoiceStatus(EntitySaveChoiceStatus entitySaveChoiceStatus){
	
	// Both arrays from the entity must have at least four elements. A shorter one throws at the
	// first missing index; the catch takes it, setTransactionSuccessful is skipped, and the stored
	// row stays as it was.
	SQLiteDatabase db = this.getWritableDatabase(); 
	db.beginTransaction();
	
	try{
		int choiceIndex[]=entitySaveChoiceStatus.getChoiceIndex();
		int choiceStatus[]=entitySaveChoiceStatus.getChoiceStatus();
		
		ContentValues values_clear = new ContentValues();
		
		values_clear.put(Tbl_Save_Choice_Status.COLUMN_CHOICE1_INDEX, choiceIndex[0]);
		values_clear.put(Tbl_Save_Choice_Status.COLUMN_CHOICE2_INDEX, choiceIndex[1]);
		values_clear.put(Tbl_Save_Choice_Status.COLUMN_CHOICE3_INDEX, choiceIndex[2]);
		values_clear.put(Tbl_Save_Choice_Status.COLUMN_CHOICE4_INDEX, choiceIndex[3]);
		values_clear.put(Tbl_Save_Choice_Status.COLUMN_CHOICE1_STATUS, choiceStatus[0]);
		values_clear.put(Tbl_Save_Choice_Status.COLUMN_CHOICE2_STATUS, choiceStatus[1]);
		values_clear.put(Tbl_Save_Choice_Status.COLUMN_CHOICE3_STATUS, choiceStatus[2]);
		values_clear.put(Tbl_Save_Choice_Status.COLUMN_CHOICE4_STATUS, choiceStatus[3]);
		
		values_clear.put(Tbl_Save_Choice_Status.COLUMN_CHOICE, entitySaveChoiceStatus.getChoice());
		db.update(Tbl_Save_Choice_Status.TBL_NAME, values_clear, null, null);
		
		db.setTransactionSuccessful();
		
	} catch (Exception e){
	} finally{
		db.endTransaction();
	}
}
//---------------------------------------------------------------------------
public void LoadQuestionMaster(boolean initStatus){
	
	// Overload for callers that hold no connection. getWritableDatabase may itself open or create
	// the file, and on first use that runs onCreate before this reload.
	try{ 
		SQLiteDatabase db = this.getWritableDatabase();       
		LoadQuestionMaster(db,initStatus);
	}catch(Exception e){
	}
}
//---------------------------------------------------------------------------
public void LoadQuestionMaster(SQLiteDatabase db,boolean initStatus){
	// Replaces the whole question master from raw resource q inside one transaction. With
	// initStatus true, progress rows are deleted and rebuilt from the same lines with all flags 0.
	// With false, the existing progress rows stay and are matched to the new master rows only
	// through the global number, so the file's numbering must stay stable across reloads.
	db.beginTransaction();
	try {
		//初期化
		deleteQuestionMaster(db);
		if(initStatus)deleteQuestionStatus(db);
		
		int id=R.raw.q;
		Resources Resource = _context.getResources();
		// InputStreamReader without a charset decodes the resource with the platform default
		// encoding; the file is read line by line, one question per line.
		BufferedReader in = new BufferedReader(new InputStreamReader(Resource.openRawResource(id)));
		String line=null;
		
		try {
			while (true) {
                //1行読み込み
				line = in.readLine();
                //ストリームの終端に達したとき
                if (line == null)break;
				//1行を配列に入れる
				String[] data = line.split("\t");
						
				// split returns at least one element, so this check passes even for a blank line.
				// Such a line then fails to parse inside insertQuestionMaster, which returns
				// false, and the load carries on with the next line.
				if(data.length>0){
					
					// A master insert needs 15 tab-separated fields, indices 0 to 14; the progress
					// insert uses fields 0 to 2 and 5. The two inserts succeed or fail
					// independently of each other.
					insertQuestionMaster(db,data);
					if(initStatus)insertQuestionStatus(db,data);
				}
			}
			//ストリームを閉じる
			in.close();
		} catch (IOException e) {
            // A read error ends the loop but is not rethrown, so setTransactionSuccessful below
            // still commits the rows inserted up to that point.
            e.printStackTrace();
		}
		db.setTransactionSuccessful();
				
	} catch (Exception e){
	} finally {
		db.endTransaction();
	}
}
//---------------------------------------------------------------------------
public void LoadAdviceMaster(){
	
	try{ 
		SQLiteDatabase db = this.getWritableDatabase();      
		LoadAdviceMaster(db);
	}catch(Exception e){
	}
}
//---------------------------------------------------------------------------
public void LoadAdviceMaster(SQLiteDatabase db){
	// Replaces the advice table from raw resource ad inside one transaction. Every advice row is
	// written with status 0, so after a reload all advice can be picked again.
	db.beginTransaction();
	try {
					
		int id=R.raw.ad;
		Resources Resource = _context.getResources();
		BufferedReader in = new BufferedReader(new InputStreamReader(Resource.openRawResource(id)));
		String line=null;
		
		try {
			// The delete runs inside the same transaction as the inserts, so if the reload fails
			// before commit the previous advice rows come back.
			deleteAdviceMaster(db);
			// idx becomes the advice number, the table's primary key. It counts the lines passed
			// to insertAdviceMaster from 0, so the third such line gets advice number 2, and it
			// advances even when that insert fails.
			int idx=0;
			while (true) {
                //1行読み込み
				line = in.readLine();
                //ストリームの終端に達したとき
                if (line == null)break;
				//1行を配列に入れる
				String[] data = line.split("\t");
				if(data.length>0){
					
					insertAdviceMaster(db,data,idx);
					idx++;
				}
			}
			//ストリームを閉じる
			in.close();
					
		} catch (IOException e) {
            e.printStackTrace();
		}
		db.setTransactionSuccessful();
				
	} catch (Exception e){
	} finally {
		db.endTransaction();
	}
}
//------------------------------------------------------------
public int[][] getCountQuestionTotal(){
	
	// Counts master questions for each of levels 0 to 2 and stages 0 to 9, one COUNT query per
	// pair, 30 queries in all. Stored levels and stages are the file's numbers minus one, so file
	// level 1 stage 1 lands in count[0][0]. A failing query returns the array at once, with the
	// pairs not yet reached still 0.
	int count[][]={new int[10],new int[10],new int[10]};
	
	SQLiteDatabase db = this.getReadableDatabase();
	for(int level=0;level<=2;level++){
		for(int stage=0;stage<=9;stage++){
		
			try {
				String sql = "SELECT COUNT(*) FROM " ;
				sql += Tbl_Question_Master.TBL_NAME;
				sql += " WHERE ";
				sql += Tbl_Question_Master.COLUMN_LEVEL;
				sql += " = " + level;
				sql += " AND ";
				sql += Tbl_Question_Master.COLUMN_STAGE;
				sql += " = " + stage;
						
				Cursor cursor = db.rawQuery(sql, null);
				cursor.moveToFirst();
				count[level][stage] = cursor.getInt(0);
				
				//----------------------------
				//カーソルを閉じる。
				cursor.close();
				//--------------------------------
			} catch (Exception e){
				return count;
			}
		}
		
	}
	return count;
}
//-----------------------------------------------------------
public double[][] getCountQuestionCorrect_stage(){
	
	// Same 3 by 10 walk as getCountQuestionTotal, but over progress rows whose status is 1. The
	// int from COUNT is widened to double on assignment, so a stage with 7 such rows holds 7.0.
	double count[][]={
			new double[10],
			new double[10],
			new double[10]
			};
	
	SQLiteDatabase db = this.getReadableDatabase();
	for(int level=0;level<=2;level++){
		for(int stage=0;stage<=9;stage++){
		
			try {
				String sql = "SELECT COUNT(*) FROM " ;
				sql += Tbl_Question_Status.TBL_NAME;
				sql += " WHERE ";
				sql += Tbl_Question_Status.COLUMN_LEVEL;
				sql += " = " + level;
				sql += " AND ";
				sql += Tbl_Question_Status.COLUMN_STAGE;
				sql += " = " + stage;
				sql += " AND ";
				sql += Tbl_Question_Status.COLUMN_QUESTION_STATUS;
				sql += " = 1";
						
				Cursor cursor = db.rawQuery(sql, null);
				cursor.moveToFirst();
				count[level][stage] = cursor.getInt(0);
				//----------------------------
				//カーソルを閉じる。
				cursor.close();
				//--------------------------------
			} catch (Exception e) {
				return count;
			}
		}
	}
	
	return count;
}
//-----------------------------------------------------------
public double[] getCountQuestionCorrect_level(){
	
	// For each level 0 to 2, the number of progress rows with status 1 across all its stages. A
	// failing query stops the loop and leaves the later levels at 0.
	double count[]={0,0,0};
	
	SQLiteDatabase db = this.getReadableDatabase();
	for(int level=0;level<=2;level++){
		
		try {
			String sql = "SELECT COUNT(*) FROM " ;
			sql += Tbl_Question_Status.TBL_NAME;
			sql += " WHERE ";
			sql += Tbl_Question_Status.COLUMN_LEVEL;
			sql += " = " + level;
			sql += " AND ";
			sql += Tbl_Question_Status.COLUMN_QUESTION_STATUS;
			sql += " = 1";
					
			Cursor cursor = db.rawQuery(sql, null);
			cursor.moveToFirst();
			count[level] = cursor.getInt(0);
			//----------------------------
			//カーソルを閉じる。
			cursor.close();
			//--------------------------------
		} catch (Exception e){
			break;
		}
	}
	return count;
}
//-----------------------------------------------------------
public int getCountQuestionCorrect(){
	
	// Returns the number of progress rows with status 1 across all levels and stages, or 0 if the
	// query fails.
	int count=0;
	
	SQLiteDatabase db = this.getReadableDatabase();
	for(int level=0;level<=2;level++){
		
		try {
			String sql = "SELECT COUNT(*) FROM " ;
			sql += Tbl_Question_Status.TBL_NAME;
			sql += " WHERE ";
			sql += Tbl_Question_Status.COLUMN_QUESTION_STATUS;
			sql += " = 1";
					
			Cursor cursor = db.rawQuery(sql, null);
			cursor.moveToFirst();
			count = cursor.getInt(0);
			//----------------------------
			//カーソルを閉じる。
			cursor.close();
			//--------------------------------
		} catch(Exception e){
			break;
		}
	}
	return count;
}
//-----------------------------------------------------------
public int[] getCountStage(){
	
	// For each level 0 to 2, the number of progress rows in that level, which is its question
	// count. A COUNT query yields one row, so the inner loop runs once per level.
	int count[]=new int[3];
	SQLiteDatabase db = this.getReadableDatabase();
	for(int level=0;level<=2;level++){
		try {
			String sql = "SELECT COUNT(*) FROM " ;
			sql += Tbl_Question_Status.TBL_NAME;
			sql += " WHERE ";
			sql += Tbl_Question_Status.COLUMN_LEVEL;
			sql += " = " + level;
			Cursor cursor = db.rawQuery(sql, null);
			cursor.moveToFirst();
			for (int idx = 0; idx < cursor.getCount(); idx++) {		
				count[level] = cursor.getInt(0);
				//次へ
				cursor.moveToNext();
			}
			//----------------------------
			//カーソルを閉じる。
			cursor.close();
			//--------------------------------
		}catch(Exception e){
			break;
		}
	}
	return count;
}
//------------------------------------------------------------
public int countMiseikaiStatus(int level,int stage) {
	// Counts progress rows in one level and stage whose status is anything but 1, so 0 and 2 both
	// count. level and stage are pasted into the SQL as ints, so callers pass the stored 0-based
	// numbers.
	SQLiteDatabase db = this.getReadableDatabase();
	int count=0;
	try {
		String sql = "SELECT COUNT(*) FROM " ;
		sql += Tbl_Question_Status.TBL_NAME;
		sql += " WHERE ";
		sql += Tbl_Question_Status.COLUMN_LEVEL;
		sql += " = " + level;
		sql += " AND ";
		sql += Tbl_Question_Status.COLUMN_STAGE;
		sql += " = " + stage;
		sql += " AND ";
		sql += Tbl_Question_Status.COLUMN_QUESTION_STATUS;
		sql += " <> 1";
				
		
		Cursor cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		count = cursor.getInt(0);
		
		//----------------------------
		//カーソルを閉じる。
		cursor.close();
		//--------------------------------
	} catch (Exception e) {
	} 
	return count;
}
//-----------------------------------------------------------------
public int countMiseikaiTarget(int level,int stage) {
	// Narrows countMiseikaiStatus to rows whose finish flag is still 0. These are the conditions
	// getQuestionData uses when isTargetMiseikai is true, so a result of 0 means that call finds
	// no question.
	SQLiteDatabase db = this.getReadableDatabase();
	int count=0;
	try {
		String sql = "SELECT COUNT(*) FROM " ;
		sql += Tbl_Question_Status.TBL_NAME;
		sql += " WHERE ";
		sql += Tbl_Question_Status.COLUMN_LEVEL;
		sql += " = " + level;
		sql += " AND ";
		sql += Tbl_Question_Status.COLUMN_STAGE;
		sql += " = " + stage;
		sql += " AND ";
		sql += Tbl_Question_Status.COLUMN_FIFNISH_FLG;
		sql += " = " + "0";
		sql += " AND ";
		sql += Tbl_Question_Status.COLUMN_QUESTION_STATUS;
		sql += " <> 1";
				
		
		Cursor cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		count = cursor.getInt(0);
		
		//----------------------------
		//カーソルを閉じる。
		cursor.close();
		//--------------------------------
	} catch (Exception e) {
	} 
	return count;
}
//-------------------------------------------------------------
public int[][] countStatusQuestionStandby(){
	
	// Returns, for every level and stage, how many progress rows have status 0, using one grouped
	// query instead of 30. Pairs with no such rows form no group and stay 0. A level above 2 or a
	// stage above 9 would index past the array, and the catch would stop filling at that row.
	int count[][]=new int[3][10];
	
	SQLiteDatabase db = this.getReadableDatabase();
	
	try {
		String sql="SELECT ";
		sql += Tbl_Question_Status.COLUMN_LEVEL+",";
		sql += Tbl_Question_Status.COLUMN_STAGE+",";
		sql += "COUNT(*)";
		sql += " FROM ";
		sql += Tbl_Question_Status.TBL_NAME;
		sql += " WHERE ";
		sql += Tbl_Question_Status.COLUMN_QUESTION_STATUS + " = " + 0 ;
		sql += " GROUP BY ";
		sql += Tbl_Question_Status.COLUMN_LEVEL+",";
		sql += Tbl_Question_Status.COLUMN_STAGE;
		sql += " ORDER BY ";
		sql += Tbl_Question_Status.COLUMN_LEVEL + ",";
		sql += Tbl_Question_Status.COLUMN_STAGE;
		
		Cursor cursor = db.rawQuery(sql, null);
		
		cursor.moveToFirst();
		
		for (int i = 0; i < cursor.getCount(); i++) {		
			// Columns 0, 1 and 2 are level, stage and the group's count; for example a row (1, 4,
			// 6) sets count[1][4] to 6.
			count[cursor.getInt(0)][cursor.getInt(1)] = cursor.getInt(2);
			//次へ
			cursor.moveToNext();
		}
		//--------------------------------
		//カーソルを閉じる。
		cursor.close();
		//--------------------------------
	} catch (Exception e) {
	} 
	
	return count;
}
//------------------------------------------------------------
public ArrayList<EntityItemOsaraiList> getOsaraiList(int type,int conditions){
	// type 0 builds the per-category list and type 1 the per-level-and-stage list; any other type
	// returns null rather than an empty list. conditions is passed through: 0 counts progress rows
	// with status 1 or 2, and 1 counts rows with nigate status 1.
	ArrayList<EntityItemOsaraiList>osaraiList=null;
	SQLiteDatabase db = this.getReadableDatabase();
	try{
		switch(type){
		default:break;
		case 0:
			osaraiList=getOsaraiList_kate(db,conditions);
			break;
		case 1:
			osaraiList=getOsaraiList_stage(db,conditions);
			break;
		}
	}catch(Exception e){
	
	}
	return osaraiList;
}
//------------------------------------------------------------
private ArrayList<EntityItemOsaraiList> getOsaraiList_kate(SQLiteDatabase db,int conditions){
	
	// Builds one row per category, headed by an all-questions row. Each row's progress text is the
	// matching count over the total; 12 matching rows out of 40 gives 12/40.
	ArrayList<EntityItemOsaraiList>osaraiList=new ArrayList<EntityItemOsaraiList>();
	
	try{
		String sql="SELECT ";
		switch(conditions){
		default:break;
		case 0:
			// Condition 0 counts progress rows of every category whose status is 1 or 2. The
			// subquery has no link to T1, so F1 is one grand total.
			sql += " (SELECT COUNT(*) FROM TBL_QUESTION_STATUS AS T2";
			sql += " 	WHERE";
			sql += " 		(T2." + Tbl_Question_Status.COLUMN_QUESTION_STATUS + "= 1 OR";
			sql += " 		T2." + Tbl_Question_Status.COLUMN_QUESTION_STATUS + "	= 2)) AS F1,";
			break;
		case 1:
			sql += " (SELECT COUNT(*) FROM TBL_QUESTION_STATUS AS T2";
			sql += " 	WHERE";
			sql += " 		T2." + Tbl_Question_Status.COLUMN_NIGATE_STATUS + " = 1 ) AS F1,";
			break;
		}
		// Without GROUP BY, COUNT(*) over the whole progress table makes this query return exactly
		// one row of F1 and F2, which the check on count 1 below expects.
		sql += " COUNT(*) AS F2 ";
		sql += " FROM ";
		sql += Tbl_Question_Status.TBL_NAME +" AS T1";
		
		Cursor cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		
		int sumAns=0;
		int sumTotal=0;
		if(1==cursor.getCount()){
			sumAns=cursor.getInt(0);
			sumTotal=cursor.getInt(1);
			
		}
		//----------------------------
		//カーソルを閉じる。
		cursor.close();
		//--------------------------------
		
		sql="SELECT ";
		// The second query groups the master by category id. category and category_ex are bare
		// columns, so SQLite takes them from one row of each group, and all rows of a category are
		// expected to share them.
		sql +=" T1."+Tbl_Question_Master.COLUMN_CATEGORY_ID+" AS F1,";
		sql +=" T1."+Tbl_Question_Master.COLUMN_CATEGORY+" AS F2,";
		sql +=" T1."+Tbl_Question_Master.COLUMN_CATEGORY_EX+" AS F3,";
		
		switch(conditions){
		default:break;
		case 0:
			sql +="(SELECT COUNT(*) FROM TBL_QUESTION_STATUS AS T3";
			sql +="	WHERE ((T3."+Tbl_Question_Status.COLUMN_QUESTION_STATUS+" = 1)";
			sql +="	OR (T3."+Tbl_Question_Status.COLUMN_QUESTION_STATUS+"	= 2))";
			// Correlated subquery: for each master group it counts progress rows of the same
			// category id with status 1 or 2, giving F4 beside the group's master row count F5.
			sql +="	AND T3."+Tbl_Question_Status.COLUMN_CATEGORY_ID+"	= T1."+Tbl_Question_Status.COLUMN_CATEGORY_ID+") AS F4,";
			break;
		case 1:
			sql +="(SELECT COUNT(*) FROM TBL_QUESTION_STATUS AS T3";
			sql +="	WHERE T3."+Tbl_Question_Status.COLUMN_NIGATE_STATUS+" = 1";
			sql +="	AND T3."+Tbl_Question_Status.COLUMN_CATEGORY_ID+" = T1."+Tbl_Question_Status.COLUMN_CATEGORY_ID+") AS F4,";
			break;
		}
		sql +=" COUNT(*) AS F5";
		sql +=" FROM ";
		sql +=Tbl_Question_Master.TBL_NAME+" AS T1";
		sql +=" GROUP BY ";
		sql +=" T1."+Tbl_Question_Master.COLUMN_CATEGORY_ID;
		sql +=" ORDER BY ";
		sql +="T1."+Tbl_Question_Master.COLUMN_CATEGORY_ID;
		
		cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		
		//全カテゴリ+リスト
		for (int i = 0; i < cursor.getCount(); i++) {
			// The all-questions row is added just before the first category, so it appears only
			// when at least one category exists. Its id -1 is the value getMondaiList_kate reads
			// as no category filter.
			if(i==0){
				EntityItemOsaraiList item=new EntityItemOsaraiList();
				item.setKategoryId(-1);
				item.setKategory("すべての問題");
				item.setKategorySub("");
				item.setAnswer(sumAns);
				item.setTotal(sumTotal);
				item.setTextTitle("すべての問題");
				item.setTextSubtitle("");
				String progress="";
				progress+=item.getAnswer();
				progress+="/";
				progress+=item.getTotal();
				item.setTextProgress(progress);
				osaraiList.add(item);
			}
			EntityItemOsaraiList item=new EntityItemOsaraiList();
			// Reads by position: 0 id, 1 category, 2 category_ex, 3 the F4 count and 4 the F5
			// total, matching the SELECT order above.
			item.setKategoryId(cursor.getInt(0));
			item.setKategory(cursor.getString(1));
			item.setKategorySub(cursor.getString(2));
			item.setAnswer(cursor.getInt(3));
			item.setTotal(cursor.getInt(4));
			item.setTextTitle(item.getKategory());
			item.setTextSubtitle(item.getKategorySub());
			String progress="";
			progress+=item.getAnswer();
			progress+="/";
			progress+=item.getTotal();
			item.setTextProgress(progress);
			osaraiList.add(item);
			//次へ
			cursor.moveToNext();
		}
		//--------------------------------
		//カーソルを閉じる。
		cursor.close();
		
	}catch(Exception e){
	}
	
	return osaraiList;
}
//------------------------------------------------------------
private ArrayList<EntityItemOsaraiList> getOsaraiList_stage(SQLiteDatabase db,int conditions){
	
	// Builds a three-level tree flattened into one list: an all-questions row, then for each level
	// a header row followed by one row per stage. The first query fills sumValue with per-level
	// counts, the second gives per-stage counts, and the level figures are summed into the top
	// row.
	ArrayList<EntityItemOsaraiList>osaraiList=new ArrayList<EntityItemOsaraiList>();
	
	try{
		
		// sumValue[level][0] holds the level's matching count and [1] its total rows. It has room
		// only for levels 0 to 2, and a level absent from the table stays 0.
		int sumValue[][]=new int[][] {new int[2],new int[2],new int[2]};
		
		String sql="SELECT ";
		sql +=Tbl_Question_Status.COLUMN_LEVEL+" AS F1,";
		
		switch(conditions){
		case 0:
			sql +=" (SELECT COUNT(*) FROM TBL_QUESTION_STATUS AS T2";
			sql +=" 	WHERE";
			sql +=" 		(T2." + Tbl_Question_Status.COLUMN_LEVEL + " = T1." + Tbl_Question_Status.COLUMN_LEVEL + ")";
			sql +=" 	AND";
			sql +=" 		(T2." + Tbl_Question_Status.COLUMN_QUESTION_STATUS + "= 1 OR";
			sql +=" 		T2." + Tbl_Question_Status.COLUMN_QUESTION_STATUS + "	= 2)) AS F2,";
			break;
		case 1:
			sql +=" (SELECT COUNT(*) FROM TBL_QUESTION_STATUS AS T2";
			sql +=" 	WHERE";
			sql +=" 		T2." + Tbl_Question_Status.COLUMN_LEVEL + " =  T1." + Tbl_Question_Status.COLUMN_LEVEL;
			sql +=" 	AND";
			sql +=" 		T2." + Tbl_Question_Status.COLUMN_NIGATE_STATUS + " = 1 ) AS F2,";
			break;
		default:break;
		}
		
		sql +=" COUNT(*) AS F3 ";
		sql +=" FROM ";
		sql +=Tbl_Question_Status.TBL_NAME +" AS T1";
		sql +=" GROUP BY ";
		sql +=Tbl_Question_Status.COLUMN_LEVEL;
		sql +=" ORDER BY ";
		sql +=Tbl_Question_Status.COLUMN_LEVEL;
		
		Cursor cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		
		//レベル毎の集計
		for (int i = 0; i < cursor.getCount(); i++) {
			// Column 0 is the level used as the array index; a row (2, 9, 30) stores 9 and 30 in
			// sumValue[2].
			sumValue[cursor.getInt(0)][0]=cursor.getInt(1);
			sumValue[cursor.getInt(0)][1]=cursor.getInt(2);
			cursor.moveToNext();
		}
		//----------------------------
		//カーソルを閉じる。
		cursor.close();
		//--------------------------------
		
		sql=" SELECT ";
		sql +=Tbl_Question_Status.COLUMN_LEVEL+",";
		sql +=Tbl_Question_Status.COLUMN_STAGE+",";
		
		switch(conditions){
		case 0:
			sql += " (SELECT COUNT(*) FROM TBL_QUESTION_STATUS AS T2";
			sql += " 	WHERE";
			sql += " 		(T2." + Tbl_Question_Status.COLUMN_LEVEL + " = T1." + Tbl_Question_Status.COLUMN_LEVEL + ")";
			sql += " 	AND";
			sql += " 		(T2." + Tbl_Question_Status.COLUMN_STAGE + " = T1." + Tbl_Question_Status.COLUMN_STAGE + ")";
			sql += " 	AND";
			sql += " 		(T2." + Tbl_Question_Status.COLUMN_QUESTION_STATUS + " = 1 OR";
			sql += " 		T2." + Tbl_Question_Status.COLUMN_QUESTION_STATUS + "	= 2)),";
			break;
		case 1:
			sql += " (SELECT COUNT(*) FROM TBL_QUESTION_STATUS AS T2";
			sql += " 	WHERE";
			sql += " 		(T2." + Tbl_Question_Status.COLUMN_LEVEL + " = T1." + Tbl_Question_Status.COLUMN_LEVEL + ")";
			sql += " 	AND";
			sql += "		(T2." + Tbl_Question_Status.COLUMN_STAGE + " = T1." + Tbl_Question_Status.COLUMN_STAGE + ")";
			sql += " 	AND";
			sql += " 		(T2." + Tbl_Question_Status.COLUMN_NIGATE_STATUS + " = 1)),";
			break;
		default:break;
		}
		
		sql += " COUNT(*) ";
		sql += " FROM ";
		sql += Tbl_Question_Status.TBL_NAME + " AS T1";
		sql += " GROUP BY ";
		sql += Tbl_Question_Status.COLUMN_LEVEL + ",";
		sql += Tbl_Question_Status.COLUMN_STAGE;
		sql += " ORDER BY ";
		sql += Tbl_Question_Status.COLUMN_LEVEL + ",";
		sql += Tbl_Question_Status.COLUMN_STAGE;
		
		cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		
		//ステージ+リスト
		for (int i = 0; i < cursor.getCount(); i++) {
			
			// The top row sums all three levels once, before the first stage row. With level
			// figures 10/50, 4/40 and 0/30 it shows 14/120.
			if(i==0){
				int sumAns=0;
				int sumTotal=0;
				for(int ilevel=0;ilevel<=2;ilevel++){
					sumAns+=sumValue[ilevel][0];
					sumTotal+=sumValue[ilevel][1];
				}
				EntityItemOsaraiList item=new EntityItemOsaraiList();
				item.setLevelNo(-1);
				item.setStageNo(-1);
				item.setAnswer(sumAns);
				item.setTotal(sumTotal);
				item.setTextTitle("すべての問題");
				item.setTextSubtitle("");
				String progress="";
				progress+=item.getAnswer();
				progress+="/";
				progress+=item.getTotal();
				item.setTextProgress(progress);
				osaraiList.add(item);
			}
			// A level header is added when that level's stage 0 row arrives, which relies on ORDER
			// BY level, stage; a level without stage 0 questions gets no header. The header uses
			// stage -1 and the top row uses level and stage -1, the same values
			// getMondaiList_stage reads as whole-level and no-filter.
			if(cursor.getInt(1)==0){
				EntityItemOsaraiList item=new EntityItemOsaraiList();
				item.setLevelNo(cursor.getInt(0));
				item.setStageNo(-1);
				item.setAnswer(sumValue[cursor.getInt(0)][0]);
				item.setTotal(sumValue[cursor.getInt(0)][1]);
				// DEF.TITLE_LEVEL and DEF.TITLE_STAGE are indexed by level and stage number, so
				// they need an entry for every level and stage present in the table.
				item.setTextTitle(DEF.TITLE_LEVEL[cursor.getInt(0)]);
				item.setTextSubtitle("");
				String progress="";
				progress+=item.getAnswer();
				progress+="/";
				progress+=item.getTotal();
				item.setTextProgress(progress);
				osaraiList.add(item);
			}
			EntityItemOsaraiList item=new EntityItemOsaraiList();
			item.setLevelNo(cursor.getInt(0));
			item.setStageNo(cursor.getInt(1));
			item.setAnswer(cursor.getInt(2));
			item.setTotal(cursor.getInt(3));
			// Stage rows get a > prefix so their text sits under the level header in the list.
			item.setTextTitle("> " + DEF.TITLE_STAGE[cursor.getInt(1)]);
			item.setTextSubtitle("");
			String progress="";
			progress+=item.getAnswer();
			progress+="/";
			progress+=item.getTotal();
			item.setTextProgress(progress);
			osaraiList.add(item);
			//次へ
			cursor.moveToNext();
		}
		//--------------------------------
		//カーソルを閉じる。
		cursor.close();
		//--------------------------------
		
	}catch(Exception e){
	}
	
	return osaraiList;
}
//------------------------------------------------------------
public ArrayList<EntityItemMondaiList> getMondaiList_kate(int conditions,int category_id){
	
	// Lists the questions of one category, or of all when category_id is -1, joined with their
	// progress rows. conditions 0 keeps rows with non-zero status, 1 keeps rows with nigate status
	// 1. Each item carries the global number, the sentence with the answer filled in by
	// Comm.getCompleteHTML, the yaku text and the nigate status.
	ArrayList<EntityItemMondaiList>mondaiList=new ArrayList<EntityItemMondaiList>();
	SQLiteDatabase db = this.getReadableDatabase();
	try{
		String sql=" SELECT ";
					 sql+=" T1."+Tbl_Question_Master.COLUMN_GLOBAL_NO+",";
					 sql+=" T1."+Tbl_Question_Master.COLUMN_LEVEL+",";
					 sql+=" T1."+Tbl_Question_Master.COLUMN_STAGE+",";
					 sql+=" T1."+Tbl_Question_Master.COLUMN_QUESTION+",";
					 sql+=" T1."+Tbl_Question_Master.COLUMN_COMPLETE+",";
					 sql+=" T1."+Tbl_Question_Master.COLUMN_ANSWER+",";
					 sql+=" T1."+Tbl_Question_Master.COLUMN_YAKU+",";
					 sql+=" T2."+Tbl_Question_Status.COLUMN_NIGATE_STATUS;
					 sql+=" FROM";
					 sql+=" TBL_QUESTION_MASTER AS T1";
					 sql+=" INNER JOIN";					 
					 sql+=" TBL_QUESTION_STATUS AS T2";
					 sql+=" ON";
					 sql+=" T2."+Tbl_Question_Status.COLUMN_GLOBAL_NO+" = T1."+Tbl_Question_Master.COLUMN_GLOBAL_NO;
					 sql+=" WHERE";
		// The category filter ends with AND because the conditions clause is appended right after
		// it; together they form the WHERE clause.
		if(category_id!=-1){
					sql+=" T1."+Tbl_Question_Master.COLUMN_CATEGORY_ID+" = "+category_id;		
					sql+=" AND ";
		}
		switch(conditions){
		default:break;
		case 0:
						sql+=" T2." + Tbl_Question_Status.COLUMN_QUESTION_STATUS + " <> 0";
						break;
		case 1:
						sql+=" T2." + Tbl_Question_Status.COLUMN_NIGATE_STATUS + " = 1";
						break;
		}
		sql+=" ORDER BY";
		sql+=" T1."+Tbl_Question_Master.COLUMN_CATEGORY_ID;
		
		Cursor cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		
		for (int i = 0; i < cursor.getCount(); i++) {
			EntityItemMondaiList item=new EntityItemMondaiList();
			
			// Positions 3, 5, 6 and 7 are question, answer, yaku and nigate status in the SELECT
			// above.
			String question = cursor.getString(3);
			String answer=cursor.getString(5);
			String completetxt=Comm.getCompleteHTML(question,answer);
			//-------------------
			item.setGlobalNo(cursor.getInt(0));
			item.setEngHTML(completetxt);
			item.setJpn(cursor.getString(6));
			item.setNigate(cursor.getInt(7));
			//-------------------
			mondaiList.add(item);
			//次へ
			cursor.moveToNext();
		}
		//--------------------------------
		//カーソルを閉じる。
		cursor.close();
		//--------------------------------
		
	}catch(Exception e){
	}
	return mondaiList;
}
//------------------------------------------------------------
public ArrayList<EntityItemMondaiList> getMondaiList_stage(int conditions,int level,int stage){
	// Builds items the same way as getMondaiList_kate, but filtered by level and stage and ordered
	// by global number. The -1 values from getOsaraiList_stage choose the scope: both set means
	// one stage, stage -1 means the whole level, and level -1 means no level or stage filter.
	ArrayList<EntityItemMondaiList>mondaiList=new ArrayList<EntityItemMondaiList>();
	SQLiteDatabase db = this.getReadableDatabase();
	try{
		String sql=" SELECT ";
		sql+=" T1."+Tbl_Question_Master.COLUMN_GLOBAL_NO+",";
		sql+=" T1."+Tbl_Question_Master.COLUMN_LEVEL+",";
		sql+=" T1."+Tbl_Question_Master.COLUMN_STAGE+",";
		sql+=" T1."+Tbl_Question_Master.COLUMN_QUESTION+",";
		sql+=" T1."+Tbl_Question_Master.COLUMN_COMPLETE+",";
		sql+=" T1."+Tbl_Question_Master.COLUMN_ANSWER+",";
		sql+=" T1."+Tbl_Question_Master.COLUMN_YAKU+",";
		sql+=" T2."+Tbl_Question_Status.COLUMN_NIGATE_STATUS;
		sql+=" FROM";
		sql+=" TBL_QUESTION_MASTER AS T1";
		sql+=" INNER JOIN";					 
		sql+=" TBL_QUESTION_STATUS AS T2";
		sql+=" ON";
		sql+=" T2."+Tbl_Question_Status.COLUMN_GLOBAL_NO+" = T1."+Tbl_Question_Master.COLUMN_GLOBAL_NO;
		sql+=" WHERE ";
		// With level -1 neither branch adds anything, whatever stage is, so only the conditions
		// clause remains.
		if(level!=-1 && stage!=-1){
			sql+=" T1."+Tbl_Question_Master.COLUMN_LEVEL+" = "+ level;		
			sql+=" AND";					
			sql+=	" T1."+Tbl_Question_Master.COLUMN_STAGE+" = "+stage;
			sql+=" AND ";
		}
		else if(level!=-1 && stage==-1){
			sql+=" T1." + Tbl_Question_Master.COLUMN_LEVEL + " = "+ level;
			sql+=" AND ";
		}
		
		switch(conditions){
		default:break;
		case 0:
							sql+=" T2." + Tbl_Question_Status.COLUMN_QUESTION_STATUS + " <> 0";
							break;
		case 1:
							sql+=" T2." + Tbl_Question_Status.COLUMN_NIGATE_STATUS + " = 1";
							break;
		}
		sql+=" ORDER BY";
		sql+=" T1."+Tbl_Question_Master.COLUMN_GLOBAL_NO;
		
		Cursor cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		
		for (int i = 0; i < cursor.getCount(); i++) {
			EntityItemMondaiList item=new EntityItemMondaiList();
			
			String question = cursor.getString(3);
			String answer=cursor.getString(5);
			String completetxt=Comm.getCompleteHTML(question,answer);
			//-------------------
			item.setGlobalNo(cursor.getInt(0));
			item.setEngHTML(completetxt);
			item.setJpn(cursor.getString(6));
			item.setNigate(cursor.getInt(7));
			//-------------------
			mondaiList.add(item);
			//次へ
			cursor.moveToNext();
		}
		//--------------------------------
		//カーソルを閉じる。
		cursor.close();
		//--------------------------------
		
	}catch(Exception e){
	}
	return mondaiList;
}
//------------------------------------------------------------
public EntityQuestion getQuestionData(int level,int stage,boolean isTargetMiseikai) {
		
	// Picks one question at random from a level and stage among rows whose finish flag is 0, and,
	// when isTargetMiseikai is true, whose status is not 1. The WHERE conditions on the progress
	// table make the LEFT OUTER JOIN act like an inner join, because master rows without progress
	// have NULL there and fail the comparisons.
	SQLiteDatabase db = this.getReadableDatabase();
	EntityQuestion entityQuestion=null;	
	try {
		String sql = "SELECT ";
			  // The column order here, 0 to 17, is the layout createEntityQuestion reads by
			  // position. The other getQuestionData builds the same list, and the two must change
			  // together.
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_GLOBAL_NO+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_LEVEL+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_STAGE+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_QUESTION+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_CATEGORY_ID+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_CATEGORY+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_CATEGORY_EX+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_COMPLETE+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_ANSWER+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_CHOICE1+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_CHOICE2+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_CHOICE3+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_HINT+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_KAISETU+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_YAKU+",";
			  sql += Tbl_Question_Status.TBL_NAME+"."+Tbl_Question_Status.COLUMN_QUESTION_STATUS+",";
			  sql += Tbl_Question_Status.TBL_NAME+"."+Tbl_Question_Status.COLUMN_FIFNISH_FLG+",";
			  sql += Tbl_Question_Status.TBL_NAME+"."+Tbl_Question_Status.COLUMN_NIGATE_STATUS;
			  sql += " FROM ";
			  sql += Tbl_Question_Master.TBL_NAME;
			  sql += " LEFT OUTER JOIN ";
			  sql += Tbl_Question_Status.TBL_NAME;
			  sql += " ON ";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_GLOBAL_NO;
			  sql += " = ";
			  sql += Tbl_Question_Status.TBL_NAME+"."+Tbl_Question_Status.COLUMN_GLOBAL_NO;
			  sql += " WHERE ";
			  if(isTargetMiseikai){
			  	sql += Tbl_Question_Status.TBL_NAME+"."+Tbl_Question_Status.COLUMN_QUESTION_STATUS;
			  	sql += " <> 1";
			  	sql += " AND ";
			  }
			  sql += Tbl_Question_Status.TBL_NAME+"."+Tbl_Question_Status.COLUMN_FIFNISH_FLG;
			  sql += " = "+"0";
			  sql += " AND ";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_LEVEL;
			  sql += " = "+level;
			  sql += " AND ";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_STAGE;
			  sql += " = "+stage;
			  sql += " ORDER BY ";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_GLOBAL_NO;
			  
		Cursor cursor = db.rawQuery(sql, null);
	
		cursor.moveToFirst();
		
		// Comm.random receives the row count. The loop moves the cursor forward index times and
		// reads that row, so an index from 0 to count-1 selects a row; index 2 reads the third
		// candidate. With no candidates no row can be read, and null is returned.
		int index=Comm.random(true,cursor.getCount());
		
		for (int i = 0; i <=index; i++) {
			if(i==index){
				//----------------------------
				entityQuestion=createEntityQuestion(cursor);
				//----------------------------
				break;
			}
			//次へ
			cursor.moveToNext();
		}
		//--------------------------------
		//カーソルを閉じる。
		cursor.close();
		//--------------------------------
		
	}catch (Exception e) {		
	}
	return entityQuestion;
}
//-----------------------------------------------------------------
public EntityQuestion getQuestionData(int globalNo) {
	
	// Fetches one question by its stored global number, which is the file's number minus one, and
	// returns null when no master row has it. There is no progress filter, so a question without a
	// progress row still loads, with its progress columns NULL.
	SQLiteDatabase db = this.getReadableDatabase();
	EntityQuestion entityQuestion=null;
	try {
		String sql = "SELECT ";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_GLOBAL_NO+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_LEVEL+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_STAGE+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_QUESTION+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_CATEGORY_ID+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_CATEGORY+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_CATEGORY_EX+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_COMPLETE+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_ANSWER+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_CHOICE1+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_CHOICE2+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_CHOICE3+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_HINT+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_KAISETU+",";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_YAKU+",";
			  sql += Tbl_Question_Status.TBL_NAME+"."+Tbl_Question_Status.COLUMN_QUESTION_STATUS+",";
			  sql += Tbl_Question_Status.TBL_NAME+"."+Tbl_Question_Status.COLUMN_FIFNISH_FLG+",";
			  sql += Tbl_Question_Status.TBL_NAME+"."+Tbl_Question_Status.COLUMN_NIGATE_STATUS;
			  sql += " FROM ";
			  sql += Tbl_Question_Master.TBL_NAME;
			  sql += " LEFT OUTER JOIN ";
			  sql += Tbl_Question_Status.TBL_NAME;
			  sql += " ON ";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_GLOBAL_NO;
			  sql += " = ";
			  sql += Tbl_Question_Status.TBL_NAME+"."+Tbl_Question_Status.COLUMN_GLOBAL_NO;
			  sql += " WHERE ";
			  sql += Tbl_Question_Master.TBL_NAME+"."+Tbl_Question_Master.COLUMN_GLOBAL_NO;
			  sql += " = "+globalNo;
			  
		Cursor cursor = db.rawQuery(sql, null);
				
		if(cursor.getCount()>0){
			cursor.moveToFirst();
			//----------------------------
			entityQuestion=createEntityQuestion(cursor);
			//----------------------------
		}
		//--------------------------------
		//カーソルを閉じる。
		cursor.close();
		//--------------------------------
		
	} catch (Exception e) {		
	}
	return entityQuestion;
}
//-------------------------------------------------------------
private EntityQuestion createEntityQuestion(Cursor cursor)
{
	// Turns one cursor row of the 18-column join into an entity with ready HTML: question,
	// completed sentence, explanation with right and wrong marks, and translation. Any exception,
	// such as reading past the last row, yields null instead of a partly filled entity.
	EntityQuestion questions=null;
	try{
		//----------------------------
		questions=new EntityQuestion();
		//----------------------------
		questions.setGlobalNo(cursor.getInt(0));
		questions.setLevelNo(cursor.getInt(1));
		questions.setStageNo(cursor.getInt(2));
		// @ in the stored text marks a line break and becomes <BR>; the text is then wrapped in a
		// dark grey font tag.
		String questiontxt =cursor.getString(3).replace("@", "<BR>");
		questiontxt="<font color='#222222'>"+questiontxt+"</font>";
		questions.setQuestionHTML(questiontxt);
		questions.setCategoryId(cursor.getInt(4));
		questions.setCategory(cursor.getString(5));
		questions.setCategoryEx(cursor.getString(6));
		
		// Choices are the answer first, then choice1 to choice3, so before shuffling the correct
		// one is at index 0.
		String[] choice={
							cursor.getString(8),
							cursor.getString(9),
							cursor.getString(10),
							cursor.getString(11)
							};
		questions.setChoice(choice);
		String hint=cursor.getString(12);
		questions.setHint(hint);
		
		//-----------------------
		questions.setAnswerIndex(0);
		// The answer index is set to 0 to match that layout just before shuffleChoice. Everything
		// below reads getAnswerIndex and getChoice afterwards, so the completed sentence and the
		// marks follow the order after shuffleChoice, not the stored one.
		questions.shuffleChoice();
		String completetxt = cursor.getString(7);
		questiontxt  = cursor.getString(3);
		// The completed sentence is built from the question and the choice at the answer index,
		// and its @ markers become <br>.
		completetxt = Comm.getCompleteHTML(questiontxt, questions.getChoice()[questions.getAnswerIndex()]);
		completetxt = completetxt.replace("@", "<br>");
		
		questions.setCompleteHTML(completetxt);
		
		//---------------------
		String kaisetu = "<font color='#222222'>";
		kaisetu += "問題：<br>";
		// Lists all four choices numbered 1 to 4, each after an image: numbermaru for the answer
		// index, numberbatsu for the others. The font tag is closed around each image and reopened
		// for the text. With answer index 2, the line starting 3. gets numbermaru.
		for(int i=0;i<=3;i++){
			kaisetu += "</font>";
			if(i==questions.getAnswerIndex())kaisetu+="<img src=\"numbermaru\">";
			else kaisetu+="<img src=\"numberbatsu\">";
			kaisetu += "<font color='#222222'>";
			kaisetu+=(i+1)+".";
			kaisetu+=questions.getChoice()[i];
			kaisetu+="<br>";
		}
		kaisetu += "<br>";
		kaisetu += "解説：<br>";
		// Column 13 is the stored explanation; its @ markers become <br> like the other texts.
		kaisetu += cursor.getString(13).replace("@", "<br>");
		kaisetu += "<br>";
		kaisetu += "</font>";
		questions.setKaisetuHTML(kaisetu);
		//----------------------------
		
		//-----------------------
		String yaku = "<font color='#222222'>";
			   // Column 14 is the translation, converted and wrapped the same way.
			   yaku += cursor.getString(14).replace("@", "<br>");
			   yaku += "</font>";
		//-----------------------
		questions.setYakuHTML(yaku);
		//-----------------------
		questions.setQuestionStatus(cursor.getInt(15));
		// Finish flag and nigate status come from the progress table at positions 16 and 17, after
		// the status at 15.
		questions.setFinishFlg(cursor.getInt(16));
		questions.setNigateStatus(cursor.getInt(17));
		//----------------------------
		
	}catch(Exception e){
		questions=null;
	}
	return questions;
}
//------------------------------------------------------------
private boolean deleteQuestionMaster(SQLiteDatabase db){
	
	// Empties the master table but keeps its definition; returns true when the DELETE ran.
	boolean ret=false;
	StringBuilder updateSql = null;  
	try {
		updateSql = new StringBuilder(); 
		updateSql.append(" DELETE FROM TBL_QUESTION_MASTER");
		db.execSQL(updateSql.toString());

		ret=true;
	} catch (SQLException e){
	} catch (Exception e){
	} finally {
		updateSql = null;   
	}
	return ret;
}
//------------------------------------------------------------
private boolean insertQuestionMaster(SQLiteDatabase db,String[] data) {
	
	// Builds one INSERT from a split line of the q resource. Fields 0 to 2 are parsed as ints and
	// stored minus one, so file numbers start at 1 and stored ones at 0: a line starting 12, 2, 3
	// gets global number 11, level 1, stage 2. A parse error or a missing field is caught and
	// returns false, so that line is not stored.
	boolean ret=false;
	try {
		String sql=" INSERT INTO ";
		sql+=Tbl_Question_Master.TBL_NAME;
		sql+=" (";
		sql+=Tbl_Question_Master.COLUMN_GLOBAL_NO+",";
		sql+=Tbl_Question_Master.COLUMN_LEVEL+",";
		sql+=Tbl_Question_Master.COLUMN_STAGE+",";
		sql+=Tbl_Question_Master.COLUMN_CATEGORY+",";
		sql+=Tbl_Question_Master.COLUMN_CATEGORY_EX+",";
		sql+=Tbl_Question_Master.COLUMN_CATEGORY_ID+",";
		sql+=Tbl_Question_Master.COLUMN_QUESTION+",";
		sql+=Tbl_Question_Master.COLUMN_COMPLETE+",";
		sql+=Tbl_Question_Master.COLUMN_ANSWER+",";
		sql+=Tbl_Question_Master.COLUMN_CHOICE1+",";
		sql+=Tbl_Question_Master.COLUMN_CHOICE2+",";
		sql+=Tbl_Question_Master.COLUMN_CHOICE3+",";
		sql+=Tbl_Question_Master.COLUMN_HINT+",";
		sql+=Tbl_Question_Master.COLUMN_KAISETU+",";
		sql+=Tbl_Question_Master.COLUMN_YAKU;
		sql+=") VALUES (";
		sql+=(Integer.parseInt
				(data[0]) - 1)+",";
		sql+=(Integer.parseInt
				(data[1]) - 1)+",";
		sql+=(Integer.parseInt
				(data[2]) - 1)+",";
		sql+="'"+data[3].replace("'", "''")+"',";
		// An empty field 4 is stored as SQL null, the only nullable text column of this table;
		// each other text field is quoted.
		if (data[4].length() > 0)sql+="'"+data[4].replace("'", "''")+"',";
		else sql+="null,";
		
		// Field 5 is parsed as an int and stored as is, unlike fields 0 to 2, which drop by one.
		sql+=(int) (Integer.parseInt
				(data[5]))+",";
		// Single quotes are doubled so the text stays inside the SQL string literal, as in fields 3
		// and 4 above.
		sql+="'"+data[6].replace("'", "''")+"',";
		sql+="'"+data[7].replace("'", "''")+"',";
		sql+="'"+data[8].replace("'", "''")+"',";
		sql+="'"+data[9].replace("'", "''")+"',";
		sql+="'"+data[10].replace("'", "''")+"',";
		sql+="'"+data[11].replace("'", "''")+"',";
		sql+="'"+data[12].replace("'", "''")+"',";
		sql+="'"+data[13].replace("'", "''")+"',";
		// Field 14 ends the list without a trailing comma; the 15 values must match the 15 columns
		// named above.
		sql+="'"+data[14].replace("'", "''")+"'";
		sql+=") ";
		
		db.execSQL(sql);
		ret=true;
	} catch (SQLException e){
	} catch (Exception e){
	}
	return ret;
}
//------------------------------------------------------------
public void updateQuestionStatus(EntityQuestion dataQuestion){
	
	// Writes status, finish flag and nigate status for one question, found by global number. The
	// values are pasted into the SQL as ints; if no progress row has that number, nothing changes
	// and no row is added.
	SQLiteDatabase db = this.getWritableDatabase(); 
	try{
		db.beginTransaction();
		String  sql = "UPDATE " 
						+ Tbl_Question_Status.TBL_NAME
						+ " SET "
						+ Tbl_Question_Status.COLUMN_QUESTION_STATUS
						+ " = " + dataQuestion.getQuestionStatus() 
						+ "," 
						+ Tbl_Question_Status.COLUMN_FIFNISH_FLG
						+ " = " + dataQuestion.getFinishFlg()
						+ "," 
						+ Tbl_Question_Status.COLUMN_NIGATE_STATUS
						+ " = " + dataQuestion.getNigateStatus()
						+ " WHERE "
						+ Tbl_Question_Status.COLUMN_GLOBAL_NO
						+ " = " + dataQuestion.getGlobalNo();
		db.execSQL(sql);
		
		db.setTransactionSuccessful();
		
	} catch (Exception e){
	} finally {
		db.endTransaction();
	}
}
//-------------------------------------------------------------
public void updateStatusNigate(int globalNo,int status) {
	
	// Sets only the nigate status of one question; status and finish flag stay as they are.
	// globalNo 11 and status 1 give UPDATE TBL_QUESTION_STATUS SET fld_nigate_status = 1 WHERE
	// fld_global_no = 11.
	SQLiteDatabase db = this.getWritableDatabase(); 
	try {
		db.beginTransaction();
		
		String sql= "UPDATE "+ Tbl_Question_Status.TBL_NAME;
			   sql+= " SET ";
			   sql+= Tbl_Question_Status.COLUMN_NIGATE_STATUS;
			   sql+= " = ";
			   sql+=status;
			   sql+=" WHERE ";
			   sql+=Tbl_Question_Status.COLUMN_GLOBAL_NO;
			   sql+= " = ";
			   sql+=globalNo;
		
		db.execSQL(sql);
		
		db.setTransactionSuccessful();
		
	} catch (Exception e) {
	}finally {
		db.endTransaction();
	}
	
}
//------------------------------------------------------------
public void clearFinishFlg(int level,int stage) {
	
	// Resets the finish flag to 0 for every question of one level and stage, leaving status and
	// nigate status alone. Afterwards all of that stage's questions meet the finish-flag condition
	// of the random getQuestionData and of countMiseikaiTarget again.
	SQLiteDatabase db = this.getWritableDatabase(); 
	try {
		db.beginTransaction();
		
		String sql= "UPDATE "+ Tbl_Question_Status.TBL_NAME;
			   sql+= " SET ";
			   sql+= Tbl_Question_Status.COLUMN_FIFNISH_FLG;
			   sql+= " = ";
			   sql+=0;
			   sql+=" WHERE ";
			   sql+=Tbl_Question_Status.COLUMN_LEVEL;
			   sql+= " = ";
			   sql+=level;
			   sql+=" AND ";
			   sql+=Tbl_Question_Status.COLUMN_STAGE;
			   sql+= " = ";
			   sql+=stage;
		
		db.execSQL(sql);
		
		db.setTransactionSuccessful();
		
	} catch (Exception e) {
	}finally {
		db.endTransaction();
	}
	
}
//------------------------------------------------------------
private boolean deleteQuestionStatus(SQLiteDatabase db){
	
	// Removes all progress rows. Within this class only LoadQuestionMaster with initStatus true
	// calls it, right before rebuilding the rows from the file.
	boolean ret=false;
	StringBuilder updateSql = null;  
	try {
		updateSql = new StringBuilder(); 
		updateSql.append(" DELETE FROM TBL_QUESTION_STATUS");
		db.execSQL(updateSql.toString());

		ret=true;
	} catch (SQLException e){
	} catch (Exception e){
	} finally {
		updateSql = null;   
	}
	return ret;
}
//------------------------------------------------------------
private boolean insertQuestionStatus(SQLiteDatabase db,String[] data) {
	
	// Adds the progress row for one line: global number, level and stage minus one as in
	// insertQuestionMaster, category id from field 5, and status, finish flag and nigate status
	// all 0. Field 5 is pasted as raw text, so it must be a plain number for the SQL to be valid.
	boolean ret=true;
		try {
			String sql=" INSERT INTO ";
				   sql+=Tbl_Question_Status.TBL_NAME;
				   sql+="(";
			
			sql+=Tbl_Question_Status.COLUMN_GLOBAL_NO+",";
			sql+=Tbl_Question_Status.COLUMN_LEVEL+",";
			sql+=Tbl_Question_Status.COLUMN_STAGE+",";
			sql+=Tbl_Question_Status.COLUMN_CATEGORY_ID+",";
			sql+=Tbl_Question_Status.COLUMN_QUESTION_STATUS+",";
			sql+=Tbl_Question_Status.COLUMN_FIFNISH_FLG+",";
			sql+=Tbl_Question_Status.COLUMN_NIGATE_STATUS;
			
			sql+=") VALUES (";
			
			sql+=(Integer.parseInt(data[0]) - 1)+",";
			sql+=(Integer.parseInt(data[1]) - 1)+",";
			sql+=(Integer.parseInt(data[2]) - 1)+",";
			sql+=data[5]+",";
			sql+="0"+",";
			sql+="0"+",";
			sql+=0;
			sql+=")";
			
			db.execSQL(sql);
			
		} catch (SQLException e){
			ret=false;
		} catch (Exception e){
			ret=false;
		}
	
	return ret;
}
//------------------------------------------------------------
private boolean deleteAdviceMaster(SQLiteDatabase db){
	
	// Empties the advice table, which holds both the texts and their shown status, so a reload
	// also starts every advice as not shown.
	boolean ret=false;
	StringBuilder updateSql = null;  
	try {
		updateSql = new StringBuilder(); 
		updateSql.append(" DELETE FROM TBL_ADVICE_STATUS");
		db.execSQL(updateSql.toString());

		ret=true;
	} catch (Exception e){
	} finally {
		updateSql = null;   
	}
	return ret;
}
//------------------------------------------------------------
private boolean insertAdviceMaster(SQLiteDatabase db,String[] data,int idx) {
	
	// Writes one advice line: field 0 is the type, field 4 the text, and the stored numbers depend
	// on the type. Type 0 keeps an exact number from field 1, type 1 a range from field 2 to field
	// 3, and type 2 none. A -1 in num_1 or num_2 is written as SQL null.
	boolean ret=true;
		try {
			
			int type=Integer.parseInt(data[0]);
			int num_1=0;
			int num_2=0;
			// Any other type leaves both numbers at 0, and they are stored as 0 rather than null.
			switch(type){
				default:break;
				case 0:
					num_1=Integer.parseInt(data[1]);
					num_2=-1;
					break;
				case 1:
					num_1=Integer.parseInt(data[2]);
					num_2=Integer.parseInt(data[3]);
					break;
				case 2:
					num_1=-1;
					num_2=-1;
					break;
			}
			String sql="INSERT INTO ";
			sql+=Tbl_Advice_Status.TBL_NAME;
			sql+="(";
			sql+=Tbl_Advice_Status.COLUMN_ADVICE_NO;
			sql+=",";
			sql+=Tbl_Advice_Status.COLUMN_TYPE;
			sql+=",";
			sql+=Tbl_Advice_Status.COLUMN_NUM1;
			sql+=",";
			sql+=Tbl_Advice_Status.COLUMN_NUM2;
			sql+=",";
			sql+=Tbl_Advice_Status.COLUMN_ADVICE;
			sql+=",";
			sql+=Tbl_Advice_Status.COLUMN_STATUS;
			sql+=")";
			sql+="VALUES";
			sql+="("+idx+",";
			sql+=type+",";
			// A -1 read from the file is also stored as null; a type 1 line with range -1 to 5
			// stores null and 5.
			if(num_1!=-1)sql+=num_1;
			else sql+="null";
			sql+=",";
			if(num_2!=-1)sql+=num_2;
			else sql+="null";
			
			sql+=",";
			// Status starts at 0; the pick methods below choose only status 0 rows and set the
			// chosen one to 1.
			sql+="'"+data[4].replace("'", "''")+"'";
			sql+=",";
			sql+=0;
			sql+=")";
			db.execSQL(sql);
			
		}catch(Exception e){
			ret=false;
		}
	
	return ret;
}
//------------------------------------------------------------
public String[] getAdvice(int num,int typeAdvice){
	
	// Returns two texts: [0] from advice of the given type matched to num, [1] from the type 2
	// pool. Each pick comes from rows with status 0 and is then set to 1, so texts do not repeat
	// until every matching row has been shown, after which that group is reset to 0 first. One
	// transaction covers both picks, so their status changes commit together; an entry stays empty
	// when nothing matches.
	String advice[]={
						"",
						""
					};
	
	SQLiteDatabase db = this.getWritableDatabase(); 
	db.beginTransaction();
	try{
		// Count first, reset if zero, then pick: with three matching rows, three calls return each
		// text once in random order, and the fourth call resets all three and picks again.
		if(getCountUndisplayedAdviceResult(db,num,typeAdvice)==0){
			//表示していないアドバイスが存在しない場合初期化
			initAdviceStatusResult(db,num,typeAdvice);
		}
		//表示していないアドバイスを取得
		advice[0]=getAdviceTypeResults(db,num,typeAdvice);
		
		// The type 2 pool runs the same cycle on its own, independent of num.
		if(getCountUndisplayedAdviceRundom(db)==0){
			//表示していないランダムアドバイスが存在しない場合初期化
			initAdviceStatusRumdom(db);
		}
		advice[1]=getAdviceTypeRundom(db);
		
		db.setTransactionSuccessful();
		
	}catch(Exception e){
	}finally{
		db.endTransaction();
	}
	
	return advice;
}
//------------------------------------------------------------
private String getAdviceTypeResults(SQLiteDatabase db,int num,int typeAdvice){
	
	// Selects unshown rows of the given type. For type 0, num must equal num1; for type 1 it must
	// lie in num1 to num2 inclusive, so num 5 matches a range 3 to 7 but not 6 to 9. Other types
	// get no number filter. The chosen row is then marked shown.
	String advice="";
	try{
		
		int adviceNo=-1;
		
			String sql=" SELECT ";
			sql+=Tbl_Advice_Status.COLUMN_ADVICE_NO;
			sql+=" , ";
			sql+=Tbl_Advice_Status.COLUMN_ADVICE;
			sql+=" FROM ";
			sql+=Tbl_Advice_Status.TBL_NAME;
	
			sql+=" WHERE ";
			sql+=Tbl_Advice_Status.COLUMN_TYPE;
			sql+=" = " + typeAdvice;
			sql+=" AND ";
			sql+=Tbl_Advice_Status.COLUMN_STATUS;
			sql+=" = "+0;
			switch(typeAdvice){
				default:break;
				case 0:
					sql+=" AND ";
					sql+=Tbl_Advice_Status.COLUMN_NUM1;
					sql+=" = "+num;
					break;
				case 1:
					sql+=" AND ";
					sql+=Tbl_Advice_Status.COLUMN_NUM1;
					sql+=" <= "+num;
					sql+=" AND ";
					sql+=Tbl_Advice_Status.COLUMN_NUM2;
					sql+=" >= "+num;
					break;
			}
			Cursor cursor = db.rawQuery(sql, null);
			cursor.moveToFirst();
			
			if(cursor.getCount()>0){
			
				// Same random row walk as getQuestionData. With no row, adviceNo stays -1, the
				// text stays empty and no status changes.
				int index=Comm.random(true,cursor.getCount());
				for (int i = 0; i <=index; i++) {
					if(i==index){
						adviceNo=cursor.getInt(0);
						advice=cursor.getString(1);
						break;
					}
					//次へ
					cursor.moveToNext();
				}
			}
			//----------------------------
			//カーソルを閉じる。
			cursor.close();
			//--------------------------------
			if(adviceNo!=-1)updateAdviceStatus(db,adviceNo);
		
	}catch(Exception e){
	}
	return advice;
}
//------------------------------------------------------------
private String getAdviceTypeRundom(SQLiteDatabase db){
	
	// Picks an unshown type 2 advice with no number filter and marks it shown; returns an empty
	// string when none is unshown.
	String advice="";
	
	try{
		
		int adviceNo=-1;
		
		String sql=" SELECT ";
		sql+=Tbl_Advice_Status.COLUMN_ADVICE_NO;
		sql+=" , ";
		sql+=Tbl_Advice_Status.COLUMN_ADVICE;
		sql+=" FROM ";
		sql+=Tbl_Advice_Status.TBL_NAME;

		sql+=" WHERE ";
		sql+=Tbl_Advice_Status.COLUMN_TYPE;
		sql+=" = 2";
		sql+=" AND ";
		sql+=Tbl_Advice_Status.COLUMN_STATUS;
		sql+=" = "+0;
		
		Cursor cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		
		if(cursor.getCount()>0){
		
			int index=Comm.random(true,cursor.getCount());
			for (int i = 0; i <=index; i++) {
				if(i==index){
					adviceNo=cursor.getInt(0);
					advice=cursor.getString(1);
					break;
				}
				//次へ
				cursor.moveToNext();
			}
		}
		//----------------------------
		//カーソルを閉じる。
		cursor.close();
		//--------------------------------
		if(adviceNo!=-1)updateAdviceStatus(db,adviceNo);
		
	}catch(Exception e){
	}
	return advice;
}
//---------------------------------------------------------------------
private int getCountUndisplayedAdviceResult(
		SQLiteDatabase db,
		int num,
		int typeAdvice) 
{
	
	// Counts unshown rows under the same type and number rules as getAdviceTypeResults, so 0 here
	// means that pick would find nothing. The range terms are wrapped in parentheses, which does
	// not change the result since every term is joined by AND.
	int count=0;
	try{
		
		String sql=" SELECT ";
		sql+=" COUNT(*) ";
		sql+=" FROM ";
		sql+=Tbl_Advice_Status.TBL_NAME;
		
		sql+=" WHERE ";
		sql+=Tbl_Advice_Status.COLUMN_TYPE;
		sql+=" = "+typeAdvice;
		sql+=" AND ";
		switch(typeAdvice){
			default:
				break;
			case 0:
				sql+=Tbl_Advice_Status.COLUMN_NUM1;
				sql+=" = "+num;
				break;
			case 1:
				sql+="(";
				sql+=Tbl_Advice_Status.COLUMN_NUM1;
				sql+=" <= "+num;
				sql+=" AND ";
				sql+=Tbl_Advice_Status.COLUMN_NUM2;
				sql+=" >= "+num;
				sql+=")";
				break;
		}
		sql+=" AND ";
		sql+=Tbl_Advice_Status.COLUMN_STATUS;
		sql+=" = 0"; 
		
		Cursor cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		
		if(cursor.getCount()==1){
			count=cursor.getInt(0);
		}
		cursor.close();
		
	}catch(Exception e){
	}
	 
	return count;
	
}
//---------------------------------------------------------------------
private int getCountUndisplayedAdviceRundom(SQLiteDatabase db){
	
	// Counts unshown type 2 advice; getAdvice resets the pool when this is 0.
	int count=0;
	try{
		
		String sql=" SELECT ";
		sql+=" COUNT(*) ";
		sql+=" FROM ";
		sql+=Tbl_Advice_Status.TBL_NAME;
		sql+=" WHERE ";
		sql+=Tbl_Advice_Status.COLUMN_TYPE;
		sql+=" = 2";
		sql+=" AND ";
		sql+=Tbl_Advice_Status.COLUMN_STATUS;
		sql+=" = 0"; 
		
		Cursor cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		
		if(cursor.getCount()==1){
			count=cursor.getInt(0);
		}
		cursor.close();
		
	}catch(Exception e){
	}
	
	return count;
	
}
//--------------------------------------------------------------
private void updateAdviceStatus(SQLiteDatabase db,int adviceNo){
	// Marks one advice as shown by its number. It opens no transaction of its own and runs inside
	// the one getAdvice opened.
	try{
		String sql=" UPDATE ";
		sql+=Tbl_Advice_Status.TBL_NAME;
		sql+=" SET ";
		sql+=Tbl_Advice_Status.COLUMN_STATUS;
		sql+=" = "+1;
		sql+=" WHERE ";
		sql+=Tbl_Advice_Status.COLUMN_ADVICE_NO;
		sql+=" = "+adviceNo;
		
		db.execSQL(sql);
		
	}catch(Exception e){
	}
}
//--------------------------------------------------------------
private void initAdviceStatusRumdom(SQLiteDatabase db){
	// Sets every type 2 advice back to unshown, starting a new cycle through the pool.
	try{
		String sql=" UPDATE ";
		sql+=Tbl_Advice_Status.TBL_NAME;
		sql+=" SET ";
		sql+=Tbl_Advice_Status.COLUMN_STATUS;
		sql+=" = "+0;
		sql+=" WHERE ";
		sql+=Tbl_Advice_Status.COLUMN_TYPE;
		sql+=" = 2";
		
		db.execSQL(sql);
		
	}catch(Exception e){
	}
}
//--------------------------------------------------------------
private void initAdviceStatusResult(
		SQLiteDatabase db,
		int num,
		int typeAdvice
		)
{
	// Resets to unshown only the rows that the count and pick methods match for this type and num,
	// so other numbers and ranges keep their own cycles. For type 1 and num 5 it resets a range 3
	// to 7 but not 6 to 9.
	try{
		String sql=" UPDATE ";
		sql+=Tbl_Advice_Status.TBL_NAME;
		sql+=" SET ";
		sql+=Tbl_Advice_Status.COLUMN_STATUS;
		sql+=" = "+0;
		sql+=" WHERE ";
		sql+=Tbl_Advice_Status.COLUMN_TYPE;
		sql+=" = "+typeAdvice;
		sql+=" AND ";
		switch(typeAdvice){
		default:break;
		case 0:
			sql+=Tbl_Advice_Status.COLUMN_NUM1;
			sql+=" = "+num;
			break;
		case 1:
			sql+="(";
			sql+=Tbl_Advice_Status.COLUMN_NUM1;
			sql+=" <= "+num;
			sql+=" AND ";
			sql+=Tbl_Advice_Status.COLUMN_NUM2;
			sql+=" >= "+num;
			sql+=")";
			break;
		}
		
		db.execSQL(sql);
		
	}catch(Exception e){
	}
}
//--------------------------------------------------------------
public void clearUserData(){
	
	// Resets user data in one transaction: the two save buffers and the settings are deleted and
	// reseeded, and progress flags and advice status are set to 0, while question and advice texts
	// stay. A step returning false exits before setTransactionSuccessful, so endTransaction rolls
	// all of it back.
	SQLiteDatabase db = this.getWritableDatabase();
						 
	try{
		
		db.beginTransaction();
		
		//選択肢
		boolean ret=clearSaveChoiceStatus(db);
		if(!ret)return;
		
		//セーブバッファー
		ret=clearSaveStatus(db);
		if(!ret)return;
		
		//ステータス
		ret=clearQuestionStatus(db);
		if(!ret)return;
		
		//アドバイス
		ret=clearAdviceStatusData(db);
		if(!ret)return;
			
		//設定データ
		ret=clearSettingData(db);
		if(!ret)return;
			
		db.setTransactionSuccessful();
		
	}catch(Exception e){
	}
	finally{
		db.endTransaction();
	}
	
}
//------------------------------------------------------------
private boolean clearSettingData(SQLiteDatabase db){
	
	// Delete, then reinsert the defaults, so the table ends with exactly one row whatever it held
	// before; the result is that of the reinsert.
	boolean ret=false;
	
	try{
		
		StringBuilder updateSql = new StringBuilder(); 
		updateSql.append(" DELETE FROM TBL_SETTING");
		db.execSQL(updateSql.toString());
		
		ret=init_Tbl_Setting(db);
		
	}catch(Exception e){
	}
	return ret;
}
//------------------------------------------
private boolean clearAdviceStatusData(SQLiteDatabase db){
	
	// Sets status to 0 on every advice row of every type, by appending " = 0" to the column name.
	boolean ret=false;
	
	try{
		
		String s="";
			   s+=" = "+String.valueOf(0);
			   
		String sql=" update "+Tbl_Advice_Status.TBL_NAME+" SET ";
				   sql+=Tbl_Advice_Status.COLUMN_STATUS+s;
	
		db.execSQL(sql);
		
		ret=true;
		
	}catch(Exception e){
	}
	return ret;
}
//------------------------------------------
private boolean clearQuestionStatus(SQLiteDatabase db){
	
	// Sets status, nigate status and finish flag to 0 on every progress row. The rows themselves
	// stay, so the question counts per level and stage do not change.
	boolean ret=false;
	
	try{
		
		String s="";
		s+=" = "+String.valueOf(0);
		
		String s2="";
		s2+=" = "+String.valueOf(0);
		
		String s3="";
		s3+=" = "+String.valueOf(0);
			   
		String sql=" update "+Tbl_Question_Status.TBL_NAME+" SET ";
				   sql+=Tbl_Question_Status.COLUMN_QUESTION_STATUS+s;
				   sql+=" , ";
				   sql+=Tbl_Question_Status.COLUMN_NIGATE_STATUS+s2;
				   sql+=" , ";
				   sql+=Tbl_Question_Status.COLUMN_FIFNISH_FLG+s3;
	
		db.execSQL(sql);
		
		ret=true;
		
	}catch(Exception e){
	}
	return ret;
}
//------------------------------------------
private boolean clearSaveStatus(SQLiteDatabase db){
	
	// Delete and reseed: the save row goes back to all -1, the same state init_Tbl_Save_Status
	// gives a new database.
	boolean ret=false;
	
	try{
		
		StringBuilder updateSql = new StringBuilder(); 
		updateSql.append(" DELETE FROM TBL_SAVE_STATUS");
		db.execSQL(updateSql.toString());
		
		ret=init_Tbl_Save_Status(db);
		
	}catch(Exception e){
	}
	return ret;
}
//------------------------------------------
private boolean clearSaveChoiceStatus(SQLiteDatabase db){
	
	// Delete and reseed the choice buffer, so getSaveChoiceStatus again finds exactly one row of
	// -1 values.
	boolean ret=false;
	
	try{
		
		StringBuilder updateSql = new StringBuilder(); 
		updateSql.append(" DELETE FROM TBL_SAVE_CHOICE_STATUS");
		db.execSQL(updateSql.toString());
		
		ret=init_Tbl_Save_Choice_Status(db);
		
	}catch(Exception e){
	}
	return ret;
}
//------------------------------------------
private boolean create_Tbl_Setting(SQLiteDatabase db){
	
	// Creates the settings table with all eleven integer columns NOT NULL and together forming the
	// primary key, so the seed row must supply every column, as init_Tbl_Setting does.
	boolean ret=false;
	try{
		/////////////////////////
		StringBuilder createSql = new StringBuilder(); 
		createSql.append("create table TBL_SETTING (");
		createSql.append(Tbl_Setting.COLUMN_DB_VERSION + " integer not null,");
		createSql.append(Tbl_Setting.COLUMN_MASTER_DATA_VERSION + " integer not null,");
		createSql.append(Tbl_Setting.COLUMN_ADVICE_DATA_VERSION + " integer not null,");
		createSql.append(Tbl_Setting.COLUMN_VOLUME + " integer not null,");
		createSql.append(Tbl_Setting.COLUMN_BUTTON_SOUND + " integer not null,");
		createSql.append(Tbl_Setting.COLUMN_EFFECT_SOUND + " integer not null,");
		createSql.append(Tbl_Setting.COLUMN_AUTO_VOICE_EN + " integer not null,");
		createSql.append(Tbl_Setting.COLUMN_AUTO_VOICE_JP + " integer not null,");
		createSql.append(Tbl_Setting.COLUMN_HINT + " integer not null,");
		createSql.append(Tbl_Setting.COLUMN_VIB + " integer not null,");
		createSql.append(Tbl_Setting.COLUMN_OSARAI + " integer not null,");
		createSql.append(" primary key(");
		createSql.append(Tbl_Setting.COLUMN_DB_VERSION+",");
		createSql.append(Tbl_Setting.COLUMN_MASTER_DATA_VERSION+",");
		createSql.append(Tbl_Setting.COLUMN_ADVICE_DATA_VERSION+",");
		createSql.append(Tbl_Setting.COLUMN_VOLUME+",");
		createSql.append(Tbl_Setting.COLUMN_BUTTON_SOUND+",");
		createSql.append(Tbl_Setting.COLUMN_EFFECT_SOUND+",");
		createSql.append(Tbl_Setting.COLUMN_AUTO_VOICE_EN+",");
		createSql.append(Tbl_Setting.COLUMN_AUTO_VOICE_JP+",");
		createSql.append(Tbl_Setting.COLUMN_HINT+",");
		createSql.append(Tbl_Setting.COLUMN_VIB+",");
		createSql.append(Tbl_Setting.COLUMN_OSARAI);
		createSql.append(")");
		createSql.append(")");
		db.execSQL(createSql.toString()); 
		////////////////////////
		ret=true;
	} catch (Exception e){
	}
	return ret;
}
//------------------------------------------
private boolean create_tbl_advice_status(SQLiteDatabase db){
	
	// The advice number alone is the key, so the idx counter in LoadAdviceMaster must give each
	// line a distinct number. num1 and num2 are nullable to hold the null written for unused
	// numbers.
	boolean ret=false;
	try{
		/////////////////////////
		StringBuilder createSql = new StringBuilder(); 
		createSql.append("create table TBL_ADVICE_STATUS (");
		createSql.append(Tbl_Advice_Status.COLUMN_ADVICE_NO + " integer not null,");
		createSql.append(Tbl_Advice_Status.COLUMN_TYPE + " integer  not null,");
		createSql.append(Tbl_Advice_Status.COLUMN_NUM1+ " integer,");
		createSql.append(Tbl_Advice_Status.COLUMN_NUM2+ " integer,");
		createSql.append(Tbl_Advice_Status.COLUMN_ADVICE+ " text  not null,");
		createSql.append(Tbl_Advice_Status.COLUMN_STATUS+ " integer  not null,");
		createSql.append(" primary key(");
		createSql.append(Tbl_Advice_Status.COLUMN_ADVICE_NO);
		createSql.append(")");
		createSql.append(")");
		db.execSQL(createSql.toString());
		////////////////////////
		ret=true;
	} catch (Exception e){
	}
	return ret;
}
//------------------------------------------
private boolean create_Tbl_Question_Master(SQLiteDatabase db){
	
	// The key is global number, level and stage together. category_ex is the one nullable column,
	// matching the null insertQuestionMaster writes for an empty field 4.
	boolean ret=false;
	try{
		/////////////////////////
		StringBuilder createSql = new StringBuilder(); 
		createSql.append("create table TBL_QUESTION_MASTER (");
		createSql.append(Tbl_Question_Master.COLUMN_GLOBAL_NO + " integer not null,");
		createSql.append(Tbl_Question_Master.COLUMN_LEVEL + " integer not null,");
		createSql.append(Tbl_Question_Master.COLUMN_STAGE + " integer not null,");
		createSql.append(Tbl_Question_Master.COLUMN_CATEGORY + " text not null,");
		createSql.append(Tbl_Question_Master.COLUMN_CATEGORY_EX + " text,");
		createSql.append(Tbl_Question_Master.COLUMN_CATEGORY_ID + " integer not null,");
		createSql.append(Tbl_Question_Master.COLUMN_QUESTION + " text not null,");
		createSql.append(Tbl_Question_Master.COLUMN_COMPLETE + " text not null,");
		createSql.append(Tbl_Question_Master.COLUMN_ANSWER + " text not null,");
		createSql.append(Tbl_Question_Master.COLUMN_CHOICE1 + " text not null,");
		createSql.append(Tbl_Question_Master.COLUMN_CHOICE2 + " text not null,");
		createSql.append(Tbl_Question_Master.COLUMN_CHOICE3 + " text not null,");
		createSql.append(Tbl_Question_Master.COLUMN_HINT + " text not null,");
		createSql.append(Tbl_Question_Master.COLUMN_KAISETU + " text not null,");
		createSql.append(Tbl_Question_Master.COLUMN_YAKU + " text not null,");
		createSql.append(" primary key(");
		createSql.append(Tbl_Question_Master.COLUMN_GLOBAL_NO+",");
		createSql.append(Tbl_Question_Master.COLUMN_LEVEL+",");
		createSql.append(Tbl_Question_Master.COLUMN_STAGE);
		createSql.append(")");
		createSql.append(")");
		db.execSQL(createSql.toString());
		//////////////////////	

		ret=true;
	} catch (Exception e){
	}
	return ret;
}
//------------------------------------------
private boolean create_Tbl_Question_Status(SQLiteDatabase db){
	
	// All seven columns form the key. Updates and joins find rows by global number, so each global
	// number is expected to have one row, which LoadQuestionMaster with initStatus true provides.
	boolean ret=false;
	try{
		/////////////////////////
		StringBuilder createSql = new StringBuilder(); 
		createSql.append("create table TBL_QUESTION_STATUS (");
		createSql.append(Tbl_Question_Status.COLUMN_GLOBAL_NO + " integer not null,");
		createSql.append(Tbl_Question_Status.COLUMN_LEVEL + " integer not null,");
		createSql.append(Tbl_Question_Status.COLUMN_STAGE + " integer not null,");
		createSql.append(Tbl_Question_Status.COLUMN_CATEGORY_ID + " integer not null,");
		createSql.append(Tbl_Question_Status.COLUMN_QUESTION_STATUS + " integer not null,");
		createSql.append(Tbl_Question_Status.COLUMN_FIFNISH_FLG + " integer not null,");
		createSql.append(Tbl_Question_Status.COLUMN_NIGATE_STATUS + " integer not null,");
		createSql.append(" primary key(");
		createSql.append(Tbl_Question_Status.COLUMN_GLOBAL_NO+",");
		createSql.append(Tbl_Question_Status.COLUMN_LEVEL+",");
		createSql.append(Tbl_Question_Status.COLUMN_STAGE+",");
		createSql.append(Tbl_Question_Status.COLUMN_CATEGORY_ID+",");
		createSql.append(Tbl_Question_Status.COLUMN_QUESTION_STATUS+",");
		createSql.append(Tbl_Question_Status.COLUMN_FIFNISH_FLG+",");
		createSql.append(Tbl_Question_Status.COLUMN_NIGATE_STATUS);
		createSql.append(")");
		createSql.append(")");
		db.execSQL(createSql.toString());
		//////////////////////
		ret=true;
	} catch (Exception e){
	}
	return ret;
}
//------------------------------------------
private boolean create_Tbl_Save_Status(SQLiteDatabase db){
	
	// Holds one saved position. All seven columns are NOT NULL, which is why its seed uses -1
	// rather than null.
	boolean ret=false;
	try{
		////////////////////////////////
		StringBuilder createSql = new StringBuilder(); 
		createSql.append("create table TBL_SAVE_STATUS (");
		createSql.append(Tbl_Save_Status.COLUMN_LEVEL + " integer not null,");
		createSql.append(Tbl_Save_Status.COLUMN_STAGE + " integer not null,");
		createSql.append(Tbl_Save_Status.COLUMN_GLOBAL_NO + " integer not null,");
		createSql.append(Tbl_Save_Status.COLUMN_QUESTION_NO + " integer not null,");
		createSql.append(Tbl_Save_Status.COLUMN_COUNT_OK + " integer not null,");
		createSql.append(Tbl_Save_Status.COLUMN_MODE_MISEIKAI + " integer not null,");
		createSql.append(Tbl_Save_Status.COLUMN_DISP_STATUS + " integer not null,");
		createSql.append(" primary key(");
		createSql.append(Tbl_Save_Status.COLUMN_LEVEL+",");
		createSql.append(Tbl_Save_Status.COLUMN_STAGE+",");
		createSql.append(Tbl_Save_Status.COLUMN_GLOBAL_NO+",");
		createSql.append(Tbl_Save_Status.COLUMN_QUESTION_NO+",");
		createSql.append(Tbl_Save_Status.COLUMN_COUNT_OK+",");
		createSql.append(Tbl_Save_Status.COLUMN_MODE_MISEIKAI+",");
		createSql.append(Tbl_Save_Status.COLUMN_DISP_STATUS);
		createSql.append(")");
		createSql.append(")");
		db.execSQL(createSql.toString());
		//////////////////////////////
		ret=true;
	} catch (Exception e){
	}
	return ret;
}
//------------------------------------------
private boolean create_Tbl_Save_Choice_Status(SQLiteDatabase db){
	
	// Nine NOT NULL integer columns: index and status for each of four choices plus one choice
	// value, read back by position in getSaveChoiceStatus.
	boolean ret=false;
	try{
		/////////////////////////////
		StringBuilder createSql = new StringBuilder(); 
		createSql.append("create table TBL_SAVE_CHOICE_STATUS (");
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE1_INDEX + " integer not null,");
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE2_INDEX + " integer not null,");
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE3_INDEX + " integer not null,");
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE4_INDEX + " integer not null,");
		
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE1_STATUS + " integer not null,");
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE2_STATUS + " integer not null,");
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE3_STATUS + " integer not null,");
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE4_STATUS + " integer not null,");
		
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE + " integer not null,");
		createSql.append(" primary key(");
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE1_INDEX+",");
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE2_INDEX+",");
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE3_INDEX+",");
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE4_INDEX+",");
		
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE1_STATUS+",");
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE2_STATUS+",");		
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE3_STATUS+",");
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE4_STATUS+",");
		createSql.append(Tbl_Save_Choice_Status.COLUMN_CHOICE);
		createSql.append(")");
		createSql.append(")");
		db.execSQL(createSql.toString());
		///////////////////////////
		ret=true;
	} catch (Exception e){
	}
	return ret;
}
//------------------------------------------
private boolean  init_Tbl_Save_Choice_Status(SQLiteDatabase db){
	// Seeds the single row with -1 in all nine columns; getSaveChoiceStatus and
	// updateSaveChoiceStatus both depend on this row being there.
	boolean ret=false;
	try{
		ContentValues values_save_choice = new ContentValues();
		values_save_choice.put(Tbl_Save_Choice_Status.COLUMN_CHOICE1_INDEX, -1);
		values_save_choice.put(Tbl_Save_Choice_Status.COLUMN_CHOICE2_INDEX, -1);
		values_save_choice.put(Tbl_Save_Choice_Status.COLUMN_CHOICE3_INDEX, -1);
		values_save_choice.put(Tbl_Save_Choice_Status.COLUMN_CHOICE4_INDEX, -1);
		values_save_choice.put(Tbl_Save_Choice_Status.COLUMN_CHOICE1_STATUS, -1);
		values_save_choice.put(Tbl_Save_Choice_Status.COLUMN_CHOICE2_STATUS, -1);
		values_save_choice.put(Tbl_Save_Choice_Status.COLUMN_CHOICE3_STATUS, -1);
		values_save_choice.put(Tbl_Save_Choice_Status.COLUMN_CHOICE4_STATUS, -1);
		
		values_save_choice.put(Tbl_Save_Choice_Status.COLUMN_CHOICE, -1);
		db.insert(Tbl_Save_Choice_Status.TBL_NAME, null, values_save_choice);

		ret=true;
	} catch (Exception e){
	}
	return ret;
}
//------------------------------------------
private boolean  init_Tbl_Save_Status(SQLiteDatabase db){
	// Seeds the save row with -1 everywhere; getSaveStatus returns these -1 values until
	// updateUpdateStatus overwrites them.
	boolean ret=false;
	try{
		ContentValues values_save_status = new ContentValues();
		values_save_status.put(Tbl_Save_Status.COLUMN_LEVEL,-1);
		values_save_status.put(Tbl_Save_Status.COLUMN_STAGE,-1);
		values_save_status.put(Tbl_Save_Status.COLUMN_GLOBAL_NO,-1);
		values_save_status.put(Tbl_Save_Status.COLUMN_QUESTION_NO,-1);
		values_save_status.put(Tbl_Save_Status.COLUMN_COUNT_OK,-1);
		values_save_status.put(Tbl_Save_Status.COLUMN_MODE_MISEIKAI,-1);
		values_save_status.put(Tbl_Save_Status.COLUMN_DISP_STATUS,-1);
		db.insert(Tbl_Save_Status.TBL_NAME, null, values_save_status);
		///////////
		ret=true;
	} catch (Exception e){
	}
	return ret;
}
//------------------------------------------
private boolean  init_Tbl_Setting(SQLiteDatabase db){
	// Defaults written on creation and by clearSettingData: versions 1, 1 and 4, volume 10, button
	// sound, effect sound, both auto voices, hint and vibration 1, and osarai 0.
	boolean ret=false;
	try{
		////////////////
		ContentValues values_setting = new ContentValues();
		values_setting.put(Tbl_Setting.COLUMN_DB_VERSION,1);
		values_setting.put(Tbl_Setting.COLUMN_MASTER_DATA_VERSION,1);
		values_setting.put(Tbl_Setting.COLUMN_ADVICE_DATA_VERSION,4);
		values_setting.put(Tbl_Setting.COLUMN_VOLUME,10);
		values_setting.put(Tbl_Setting.COLUMN_BUTTON_SOUND,1);
		values_setting.put(Tbl_Setting.COLUMN_EFFECT_SOUND,1);
		values_setting.put(Tbl_Setting.COLUMN_AUTO_VOICE_EN,1);
		values_setting.put(Tbl_Setting.COLUMN_AUTO_VOICE_JP,1);
		values_setting.put(Tbl_Setting.COLUMN_HINT,1);
		values_setting.put(Tbl_Setting.COLUMN_VIB,1);
		values_setting.put(Tbl_Setting.COLUMN_OSARAI,0);
		db.insert(Tbl_Setting.TBL_NAME, null, values_setting);
		///////////////
		ret=true;
	} catch (Exception e){
	}
	return ret;
}
//-----------------------------------------------------------
public class Tbl_Save_Choice_Status{
	/**
	 * Names for the choice buffer table. The IDX values are positions in the SELECT of
	 * getSaveChoiceStatus, four index columns, then four status columns, then the choice column,
	 * and must stay in step with it.
	 */
	public static final String TBL_NAME="TBL_SAVE_CHOICE_STATUS";
	public static final String COLUMN_CHOICE1_INDEX="fld_choice1_index";
	public static final String COLUMN_CHOICE2_INDEX="fld_choice2_index";
	public static final String COLUMN_CHOICE3_INDEX="fld_choice3_index";
	public static final String COLUMN_CHOICE4_INDEX="fld_choice4_index";
	
	public static final String COLUMN_CHOICE1_STATUS="fld_choice1_status";
	public static final String COLUMN_CHOICE2_STATUS="fld_choice2_status";
	public static final String COLUMN_CHOICE3_STATUS="fld_choice3_status";
	public static final String COLUMN_CHOICE4_STATUS="fld_choice4_status";
	
	public static final String COLUMN_CHOICE="fld_choice";
	public static final int IDX_COLUMN_CHOICE1_INDEX = 0;
	public static final int IDX_COLUMN_CHOICE2_INDEX = 1;
	public static final int IDX_COLUMN_CHOICE3_INDEX = 2;
	public static final int IDX_COLUMN_CHOICE4_INDEX = 3;
	
	public static final int IDX_COLUMN_CHOICE1_STATUS = 4;
	public static final int IDX_COLUMN_CHOICE2_STATUS = 5;
	public static final int IDX_COLUMN_CHOICE3_STATUS = 6;
	public static final int IDX_COLUMN_CHOICE4_STATUS = 7;
	
	public static final int IDX_COLUMN_CHOICE = 8;
}
//--------------------
public class Tbl_Save_Status{
	/**
	 * IDX values match the cols array in getSaveStatus, from 0 for level to 6 for display status.
	 */
	public static final String TBL_NAME="TBL_SAVE_STATUS";
	public static final String COLUMN_LEVEL="fld_level";
	public static final String COLUMN_STAGE="fld_stage";
	public static final String COLUMN_GLOBAL_NO="fld_global_no";
	public static final String COLUMN_QUESTION_NO="fld_question_no";
	public static final String COLUMN_COUNT_OK="fld_count_correct_answers";
	public static final String COLUMN_MODE_MISEIKAI="fld_miseikai_mode";
	public static final String COLUMN_DISP_STATUS="fld_disp_status";
	public static final int IDX_COLUMN_LEVEL = 0;
	public static final int IDX_COLUMN_STAGE = 1;
	public static final int IDX_COLUMN_GLOBAL_NO = 2;
	public static final int IDX_COLUMN_QUESTION_NO = 3;
	public static final int IDX_COLUMN_COUNT_OK = 4;
	public static final int IDX_COLUMN_MODE_MISEIKAI = 5;
	public static final int IDX_COLUMN_DISP_STATUS = 6;
}
//---------------------
public class Tbl_Question_Status{
	/**
	 * IDX values follow the create and insert column order; the queries shown select these columns
	 * by name and read their own positions instead.
	 */
	public static final String TBL_NAME="TBL_QUESTION_STATUS";
	public static final String COLUMN_GLOBAL_NO="fld_global_no";
	public static final String COLUMN_LEVEL="fld_level";
	public static final String COLUMN_STAGE="fld_stage";
	/**
	 * fld_category_id is also the master's name for this column. getOsaraiList_kate writes T1 with
	 * this progress constant although T1 is the master there, so the two names must stay equal.
	 */
	public static final String COLUMN_CATEGORY_ID="fld_category_id";
	public static final String COLUMN_QUESTION_STATUS="fld_question_status";
	public static final String COLUMN_FIFNISH_FLG="fld_flg_finishing";
	public static final String COLUMN_NIGATE_STATUS="fld_nigate_status";
	public static final int IDX_COLUMN_GLOBAL_NO = 0;
	public static final int IDX_COLUMN_LEVEL = 1;
	public static final int IDX_COLUMN_STAGE = 2;
	public static final int IDX_COLUMN_CATEGORY_ID = 3;
	public static final int IDX_COLUMN_QUESTION_STATUS = 4;
	public static final int IDX_COLUMN_FIFNISH_FLG = 5;
	public static final int IDX_COLUMN_NIGATE_STATUS = 6;
}
//---------------------
public class Tbl_Question_Master{
	/**
	 * IDX values 0 to 14 follow the create and insert order, in which category comes before
	 * category id. They differ from the positions in the SELECT of getQuestionData, where question
	 * is 3 and category id 4.
	 */
	public static final String TBL_NAME="TBL_QUESTION_MASTER";
	public static final String COLUMN_GLOBAL_NO="fld_global_no";
	public static final String COLUMN_LEVEL="fld_level";
	public static final String COLUMN_STAGE="fld_stage";
	public static final String COLUMN_CATEGORY="fld_category";
	public static final String COLUMN_CATEGORY_EX="fld_category_ex";
	public static final String COLUMN_CATEGORY_ID="fld_category_id";
	public static final String COLUMN_QUESTION="fld_question";
	public static final String COLUMN_COMPLETE="fld_complete";
	public static final String COLUMN_ANSWER="fld_answer";
	public static final String COLUMN_CHOICE1="fld_choice1";
	public static final String COLUMN_CHOICE2="fld_choice2";
	public static final String COLUMN_CHOICE3="fld_choice3";
	public static final String COLUMN_HINT="fld_hint";
	public static final String COLUMN_KAISETU="fld_kaisetu";
	public static final String COLUMN_YAKU="fld_yaku";
	public static final int IDX_COLUMN_GLOBAL_NO = 0;
	public static final int IDX_COLUMN_LEVEL = 1;
	public static final int IDX_COLUMN_STAGE = 2;
	public static final int IDX_COLUMN_CATEGORY = 3;
	public static final int IDX_COLUMN_CATEGORY_EX = 4;
	public static final int IDX_COLUMN_CATEGORY_ID = 5;
	public static final int IDX_COLUMN_QUESTION = 6;
	public static final int IDX_COLUMN_COMPLETE = 7;
	public static final int IDX_COLUMN_ANSWER = 8;
	public static final int IDX_COLUMN_CHOICE1 = 9;
	public static final int IDX_COLUMN_CHOICE2 = 10;
	public static final int IDX_COLUMN_CHOICE3 = 11;
	public static final int IDX_COLUMN_HINT = 12;
	public static final int IDX_COLUMN_KAISETU = 13;
	public static final int IDX_COLUMN_YAKU = 14;
	
	/**
	 * Per-instance holders for the values of one master row, starting at -1 for numbers and empty
	 * strings for text.
	 */
	protected int _value_global_No=-1;
	protected int _value_level=-1;
	protected int _value_stage=-1;
	protected String _value_category="";
	protected String _value_category_ex="";
	protected int _value_category_id=-1;
	protected String _value_question="";
	protected String _value_complate="";
	protected String _value_answer="";
	protected String _choice1="";
	protected String _choice2="";
	protected String _choice3="";
	protected String _hint="";
	protected String _kaisetu="";
	protected String _yaku="";
	
	public int getValue_Global_No(){return _value_global_No;}
	public void setValue_Global_No(int value){_value_global_No = value;}
	public int getValue_Level(){return _value_level;}
	public void setValue_Level(int value){_value_level = value;}
	public int getValue_Stage(){return _value_stage;}
	public void setValue_Stage(int value){_value_stage = value;}
	public String getValue_Category(){return _value_category;}
	public void setValue_Category(String value){_value_category = value;}
	public String getValue_Category_Ex(){return _value_category_ex;}
	public void setValue_Category_Ex(String value){_value_category_ex = value;}
	public int getValue_Category_Id(){return _value_category_id;}
	public void setValue_Category_Id(int value){_value_category_id = value;}
	public String getValue_Question(){return _value_question;}
	public void setValue_Question(String value){_value_question = value;}
	public String getValue_Complate(){return _value_complate;}
	public void setValue_Complate(String value){_value_complate = value;}
	public String getValue_Answer(){return _value_answer;}
	public void setValue_Answer(String value){_value_answer = value;}
	public String getValue_Choice1(){return _choice1;}
	public void setValue_Choice1(String value){_choice1 = value;}
	public String getValue_Choice2(){return _choice2;}
	public void setValue_Choice2(String value){_choice2 = value;}
	public String getValue_Choice3(){return _choice3;}
	public void setValue_Choice3(String value){_choice3 = value;}
	public String getValue_Hint(){return _hint;}
	public void setValue_Hint(String value){_hint = value;}
	public String getValue_Kaisetu(){return _kaisetu;}
	public void setValue_Kaisetu(String value){_kaisetu = value;}
	public String getValue_Yaku(){return _yaku;}
	public void setValue_Yaku(String value){_yaku = value;}
}
//---------------------
public class Tbl_Advice_Status{
	
	/**
	 * IDX values follow the create order: advice number, type, num1, num2, text, status.
	 */
	public static final String TBL_NAME="TBL_ADVICE_STATUS";
	
	public static final String COLUMN_ADVICE_NO="fld_advice_no";
	public static final String COLUMN_TYPE="fld_type";
	public static final String COLUMN_NUM1="fld_num1";
	public static final String COLUMN_NUM2="fld_num2";
	public static final String COLUMN_ADVICE="fld_advice";
	public static final String COLUMN_STATUS="fld_status";
	
	public static final int IDX_COLUMN_ADVICE_NO = 0;
	public static final int IDX_COLUMN_TYPE = 1;
	public static final int IDX_COLUMN_NUM1 = 2;
	public static final int IDX_COLUMN_NUM2 = 3;
	public static final int IDX_COLUMN_ADVICE = 4;
	public static final int IDX_COLUMN_STATUS = 5;
	
	/**
	 * Per-instance holders for one advice row, starting at -1 for numbers and an empty string for
	 * the text.
	 */
	protected int _value_Advice_No=-1;
	protected int _value_type=-1;
	protected int _value_num_1=-1;
	protected int _value_num_2=-1;
	protected String _value_advice="";
	protected int _value_status=-1;
	
	public int getValue_Advice_No(){return _value_Advice_No;}
	public void setValue_Advice_No(int value){_value_Advice_No = value;}
	public int getValue_Type(){return _value_type;}
	public void setValue_Type(int value){_value_type = value;}
	public int getValue_Num_1(){return _value_num_1;}
	public void setValue_Num_1(int value){_value_num_1 = value;}
	public int getValue_Num_2(){return _value_num_2;}
	public void setValue_Num_2(int value){_value_num_2 = value;}
	public String getValue_Advice(){return _value_advice;}
	public void setValue_Advice(String value){_value_advice = value;}
	public int getValue_Status(){return _value_status;}
	public void setValue_Status(int value){_value_status = value;}	
}
//---------------------
public class Tbl_Setting{
	
	/**
	 * IDX values are positions in the cols arrays of setSettingData and getSettingData, which list
	 * the columns in this same order.
	 */
	public static final String TBL_NAME="TBL_SETTING";
	public static final String COLUMN_DB_VERSION="fld_db_version";
	public static final String COLUMN_MASTER_DATA_VERSION="fld_master_version";
	public static final String COLUMN_ADVICE_DATA_VERSION="fld_advice_version";
	public static final String COLUMN_VOLUME="fld_volume";
	public static final String COLUMN_BUTTON_SOUND="fld_button_sound";
	public static final String COLUMN_EFFECT_SOUND="fld_effect_sound";
	public static final String COLUMN_AUTO_VOICE_EN="fld_auto_voice_en";
	public static final String COLUMN_AUTO_VOICE_JP="fld_auto_voice_jp";
	public static final String COLUMN_HINT="fld_hint";
	public static final String COLUMN_VIB="fld_vib";
	public static final String COLUMN_OSARAI="fld_osarai";
	
	public static final int IDX_COLUMN_DB_VERSION = 0;
	public static final int IDX_COLUMN_MASTER_DATA_VERSION = 1;
	public static final int IDX_COLUMN_ADVICE_DATA_VERSION = 2;
	public static final int IDX_COLUMN_VOLUME = 3;
	public static final int IDX_COLUMN_BUTTON_SOUND = 4;
	public static final int IDX_COLUMN_EFFECT_SOUND = 5;
	public static final int IDX_COLUMN_AUTO_VOICE_EN = 6;
	public static final int IDX_COLUMN_AUTO_VOICE_JP = 7;
	public static final int IDX_COLUMN_HINT = 8;
	public static final int IDX_COLUMN_VIB = 9;
	public static final int IDX_COLUMN_OSARAI = 10;
	
}
//-------------------------------------
}
