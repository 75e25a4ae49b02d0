/*
 * Plays one item's voice clips from raw resources: an English clip and a Japanese one, each opened
 * only when its auto-voice setting in MainParam is 1. The constructor opens the players and sets
 * their volume, playSound starts the first clip present, and onCompletion chains the English clip
 * into the Japanese one. isError reports a clip that could not be opened, isPlaying checks both
 * players, and releaseSound frees them, after which the other methods find no player and do
 * nothing.
 */
package jp.dorbelio.MajimenaEibunpou;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class SoundVoiceAuto implements MediaPlayer.OnCompletionListener {

	/**
	 * Slot indexes into _playerVoice; the English slot is played first whenever it is filled.
	 */
	private final int IDX_EN = 0;
	private final int IDX_JP = 1;

	private MediaPlayer[] _playerVoice = new MediaPlayer[2];
	private MainParam _mainData = null;
	private boolean _isError = false;
	private Context _context = null;

	/**
	 * コンストラクタ.
	 */
	public SoundVoiceAuto(Context context, int nID, MainParam mainData) {
		try {
			_context = context;
			_mainData = mainData;

			// 発音
			if (_mainData.getAutoVoiceEn() == 1) {
				StringBuilder sb = new StringBuilder();
				sb.append("v");
				// Clip names are one-based: nID 0 gives "v1" here and "v1j" for the Japanese clip.
				sb.append(nID + 1);
				int soundId_en = _context.getResources().getIdentifier(
						sb.toString(), "raw", _context.getPackageName());

				_playerVoice[IDX_EN] = MediaPlayer.create(_context, soundId_en);
				if (_playerVoice[IDX_EN] == null) {
					_isError = true;
					// Returning here leaves the Japanese player unopened even when its setting is
					// on.
					return;
				}
				initialVolume(IDX_EN);
				// This player's completion starts the Japanese clip through onCompletion.
				_playerVoice[IDX_EN].setOnCompletionListener(this);
			}
			if (_mainData.getAutoVoiceJp() == 1) {
				StringBuilder sb = new StringBuilder();
				sb.append("v");
				sb.append(nID + 1);
				sb.append("j");
				int soundId_jp = _context.getResources().getIdentifier(
						sb.toString(), "raw", _context.getPackageName());

				_playerVoice[IDX_JP] = MediaPlayer.create(_context, soundId_jp);
				if (_playerVoice[IDX_JP] == null) {
					_isError = true;
					return;
				}
				initialVolume(IDX_JP);
				_playerVoice[IDX_JP].setOnCompletionListener(this);
			}
		} catch (Exception e) {
			// A clip that cannot be opened (identifier 0, for example) throws instead of returning
			// null, and is reported through isError in the same way.
			_isError = true;
			// Log.e rejects a null message, so the message is passed as text.
			Log.e("SoundVoice.SoundVoice()", String.valueOf(e.getMessage()));
		}
	}

	/**
	 * ボリューム初期化.
	 */
	public void initialVolume(int idx) {
		try {
			if (_playerVoice[idx] != null) {
				float volume = _mainData.getConvertedVolume();

				// The sound-off setting overrides the configured volume, so the clip runs silently
				// and still chains to the next clip.
				if (Comm.getSoundOff(_context)) {
					volume = 0;
				}

				_playerVoice[idx].setVolume(volume, volume);
			}
		} catch (Exception e) {
			Log.e("SoundVoice.initialVolume()", String.valueOf(e.getMessage()));
		}
	}

	/**
	 * 音声再生.
	 */
	public void playSound() {
		try {
			// With both clips present only English starts here; Japanese follows from
			// onCompletion.
			if (_playerVoice[IDX_EN] != null) {
				playerVoiceStart(IDX_EN);
			} else if (_playerVoice[IDX_JP] != null) {
				playerVoiceStart(IDX_JP);
			}
		} catch (Exception e) {
			Log.e("SoundVoice.playSound()", String.valueOf(e.getMessage()));
		}
	}
	
	private void playerVoiceStart(int idx) {
		if (_playerVoice[idx] != null) {
			// 再生中の場合
			if (_playerVoice[idx].isPlaying()) {
				// A player that is stopped must be prepared again before it can start.
				_playerVoice[idx].stop();
				try {
					_playerVoice[idx].prepare();
				} catch (IOException e) {
					Log.e("SoundVoice.playSound()", String.valueOf(e.getMessage()));
				}
			}
			// After a stop and prepare the clip restarts from the beginning, so a repeated
			// playSound replays it rather than layering sound.
			_playerVoice[idx].start();
		}
	}
	
	/**
	 * 音声解放.
	 */
	public void releaseSound() {
		try {
			for (int cnt = 0; cnt < _playerVoice.length; cnt++) {
				if (_playerVoice[cnt] != null) {
					// 再生中の場合
					if (_playerVoice[cnt].isPlaying()) {
						_playerVoice[cnt].stop();
					}
					// Clearing the listener first keeps a completion during teardown from chaining
					// into the other slot.
					_playerVoice[cnt].setOnCompletionListener(null);
					_playerVoice[cnt].release();
					// Nulling the slot makes playSound, isPlaying and onCompletion skip it
					// afterwards.
					_playerVoice[cnt] = null;
				}
			}
		} catch (Exception e) {
			Log.e("SoundVoice.releaseSound()", String.valueOf(e.getMessage()));
		}
	}

	/**
	 * 音声再生エラー判定.
	 * 
	 * @return true:エラーあり, false:エラーなし.
	 */
	public boolean isError() {
		return _isError;
	}

	/**
	 * 音声再生中判定.
	 * 
	 * @return true：再生中、false：停止中
	 */
	public boolean isPlaying() {
		boolean ret = false;

		for (int cnt = 0; cnt < _playerVoice.length; cnt++) {
			if (_playerVoice[cnt] != null) {
				// ret is overwritten by each non-null player and the loop stops at the first one
				// playing, so the result is true if either clip plays.
				ret = _playerVoice[cnt].isPlaying();
			}
			if (ret) {
				break;
			}
		}

		return ret;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		// Only the English player's completion chains; the end of the Japanese clip ends the
		// sequence.
		if (mediaPlayer == _playerVoice[IDX_EN]) {
			if (_playerVoice[IDX_JP] != null) {
				playerVoiceStart(IDX_JP);
			}
		}
	}
}
