package jp.dorbelio.MajimenaEibunpou;

/**
 * 定数定義
 * コンテンツの添字: 0～2 = 初級～上級, 3 = 音声, 4 = 中級＋上級＋音声, 5 = すべて
 */
public class DEF
{
	/// 基準の画面サイズ (幅, 高さ)
	public static final int[] BASE_SIZE_DISPLAY = {480, 800};

	/// コンテンツの購入状況の保存キー
	public static final String[] SAVE_KEY_CONTENTS_STATUS = {
		"SAVE_KEY_CONTENTS_STATUS_LEVEL1",
		"SAVE_KEY_CONTENTS_STATUS_LEVEL2",
		"SAVE_KEY_CONTENTS_STATUS_LEVEL3",
		"SAVE_KEY_CONTENTS_STATUS_VOICE",
		"SAVE_KEY_CONTENTS_STATUS_LEVEL23VOICE",
		"SAVE_KEY_CONTENTS_STATUS_ALL",
	};

	/// レベルの見出し
	public static final String[] TITLE_LEVEL = {"初級", "中級", "上級"};

	/// ステージの見出し
	public static final String[] TITLE_STAGE = {
		"STAGE1", "STAGE2", "STAGE3", "STAGE4", "STAGE5",
		"STAGE6", "STAGE7", "STAGE8", "STAGE9", "STAGE10"
	};

	/// コンテンツの必要ポイント
	public static final int[] CONTENTS_POINT = {105, 105, 105, 250, 315, 315};

	/// ストアの商品ID
	public static final String[] LIST_CONTENTS_SURVICE_ID = {
		"jp.dorbelio.majimenaeibunpou.level1",
		"jp.dorbelio.majimenaeibunpou.level2",
		"jp.dorbelio.majimenaeibunpou.level3",
		"jp.dorbelio.majimenaeibunpou.voice",
		"jp.dorbelio.majimenaeibunpou.level23voice",
		"jp.dorbelio.majimenaeibunpou.all",
	};
}
