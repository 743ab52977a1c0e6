/*
 * Runs one game screen. It restores the game from a saved bundle, or starts a new
 * TreasureHuntGameState for the level chosen by intent or preferences. The four arrow images and
 * the options menu drive the TreasureHuntGameView through performMove, restart and invalidate.
 * Tile size is computed from the display, changed with the volume keys and stored in game_prefs.
 * Background music runs through AudPlayer and is gated by the shared
 * TreasureHuntMenuActivity.uniFlag: it starts in onResume and stops in onPause.
 */
package com.mivevan.treasurehunt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class TreasureHuntGameActivity extends Activity {

	public static final String SHOW_HELP_INTENT_EXTRA = "SHOW_HELP";
	public static final String IMAGE_SIZE_PREFS_KEY = "image_size";
	public static final String SHARED_PREFS_NAME = "game_prefs";

	private static final String GAME_KEY = "GAME";

	public static final String GAME_LEVEL_SET_EXTRA = "index";
	public static final String GAME_LEVEL_INTENT_EXTRA = "level";

	public static final int MENU_SOUND_ON = 1;

	public static final int MENU_SOUND_OFF = 2;
    ImageView tile;
	public TreasureHuntGameState gameState;
	private TreasureHuntGameView view;
	/**
	 * Static, so the current tile size is shared by every instance in the process. It is set in
	 * onCreate and changed only through setImageSize.
	 */
	public static int IMAGE_SIZE;
    public ImageView game_down;
	public ImageView game_left;
    public ImageView game_right;
	public ImageView game_up;
	public static int level;
	public static int levelSet;
	/**
	 * Holds the last direction pressed: 0 up, 1 down, 2 left, 3 right. It is written just before
	 * each performMove call.
	 */
	public static int flag_move;
	public static TextView  tv;
	public static TextView  tv1,tv2;
	AdView adView; 

	Dialog dialog;
	AudPlayer player;


	private void MusicPlay(){
		// Plays or stops according to the static AudPlayer.MusicSetting, not a parameter, so
		// callers set that flag first.
		if (AudPlayer.MusicSetting) { player.AudOn(); 
		} else { player.AudOff(); } 
		}

	public void onBackPressed() {
		view.backPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any exception is swallowed, including one from a null adView when ad setup failed in
		// onCreate, so teardown is not interrupted.
		try {
			adView.stopLoading();
			adView.destroy();
		} catch (Exception e) {
		}

		
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A saved bundle restores the game in progress. Without one, the set and level come from
		// the intent's extras when given, else from the menu's preferences.
		if (savedInstanceState != null) {
			gameState = (TreasureHuntGameState) savedInstanceState
					.getSerializable(GAME_KEY);
		}
		if (gameState == null) {
			
			SharedPreferences sp = getSharedPreferences(TreasureHuntMenuActivity.PREFERENCE,Context.MODE_PRIVATE);
			
			levelSet = 0;
			
			level = getIntent().getIntExtra(GAME_LEVEL_INTENT_EXTRA, sp.getInt(GAME_LEVEL_INTENT_EXTRA, 0));
			levelSet = getIntent().getIntExtra(GAME_LEVEL_SET_EXTRA, sp.getInt(GAME_LEVEL_SET_EXTRA, 0));
			
			gameState = new TreasureHuntGameState(level, levelSet);
			
			// A new game starts its TreasureHuntGameView.count from zero. A restored game keeps
			// whatever value the static still holds.
			TreasureHuntGameView.count = 0;
		}
		
		setContentView(R.layout.main);
		
		try {
			adView = (AdView) findViewById(R.id.ad);
			adView.setAdListener(new AdListener() {

				@Override
				public void onDismissScreen(Ad arg0) {
				}

				@Override
				public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
					// Every failed load asks at once for a new ad, so failures keep retrying with
					// no delay or limit.
					adView.loadAd(new AdRequest());
				}

				@Override
				public void onLeaveApplication(Ad arg0) {
				}

				@Override
				public void onPresentScreen(Ad arg0) {
				}

				@Override
				public void onReceiveAd(Ad arg0) {
				}
			});
		} catch (Exception e) {
			
		}

		tv1 = (TextView) findViewById(R.id.island);	
		
		// The level numbers are zero-based, so 1 is added for display: levelSet 0 shows "Island No
		// : 1".
		tv1.setText("Island No : "+ (levelSet + 1) );
		
		tv2 = (TextView) findViewById(R.id.palace);	
		
		tv2.setText("Palace No : "+ (level + 1) );
		
		tv = (TextView) findViewById(R.id.moves);
		
	

	
		game_down = (ImageView) findViewById(R.id.game_down);
		game_left = (ImageView) findViewById(R.id.game_left);
		game_right= (ImageView) findViewById(R.id.game_right);
		game_up = (ImageView) findViewById(R.id.game_up);
		
		

		

		Display display = getWindowManager().getDefaultDisplay();
		// The tile is one eleventh of the shorter screen side, rounded down to an even number. For
		// example, 480x800 gives 480/11 = 43, which is odd, so the tile becomes 42. A size saved
		// in game_prefs overrides this default.
		int defaultImageSize = Math.min(display.getWidth(), display.getHeight()) / 11;
		if (defaultImageSize % 2 != 0) {
			defaultImageSize = defaultImageSize - 1;
		}
		IMAGE_SIZE = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).getInt(IMAGE_SIZE_PREFS_KEY, defaultImageSize);

		view = (TreasureHuntGameView) findViewById(R.id.android_memoryview);
		game_down.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				flag_move = 1;
				view.performMove(0, 1);
				
			}
		});

		game_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				flag_move = 2;
				view.performMove(-1, 0);
			}
		});

		game_right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				flag_move = 3;
				view.performMove(1, 0);
			}
		});

		game_up.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				flag_move = 0;
				view.performMove(0, -1);
			}
		});
		
		// Help opens only on first creation, so recreating the activity after rotation does not
		// show it again.
		if (savedInstanceState == null && getIntent().getBooleanExtra(SHOW_HELP_INTENT_EXTRA, false)) {
			showHelp();
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.options_menu, menu);
		return true;
	}

	// The volume keys zoom the board in and out.
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// Before Eclair the platform has no onBackPressed dispatch, so the first back press is
		// routed to it here by hand.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR
				&& keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// Steps of 2 keep an even size even. The size can grow to at most 68, reached from 66,
			// and shrink to at least 12, reached from 14.
			if (IMAGE_SIZE < 68) {
				setImageSize(IMAGE_SIZE + 2);
			}
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			if (IMAGE_SIZE > 12) {
				setImageSize(IMAGE_SIZE - 2);
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			// The release of a volume key is consumed as well, matching onKeyDown, which already
			// handled the press as a zoom.
			return true;
		}

		return super.onKeyUp(keyCode, event);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.restart_menu) {
			// The state is restarted before invalidate so the redraw shows the reset board. The
			// count and the moves label are then cleared too.
			gameState.restart();
			view.invalidate();
			TreasureHuntGameView.count=0;
			tv.setText("");
			

		} else if (item.getItemId() == R.id.back_menu) {
			TreasureHuntGameView.count=0;
			tv.setText("");
			finish();
		} else if (item.getItemId() == R.id.help_menu) {
			showHelp();
		} 
		else if (item.getItemId() == R.id.sound_on) {
			// uniFlag 1 means music is already on, so this check stops a second player from being
			// created.
			if (TreasureHuntMenuActivity.uniFlag != 1) {

				player = new AudPlayer();
				player.mPlayer = MediaPlayer.create(this, R.raw.treasure_game);
				AudPlayer.MusicSetting = true;
				MusicPlay();

				TreasureHuntMenuActivity.uniFlag = 1;
			}

		}

		else if (item.getItemId() == R.id.sound_off) {

			if (TreasureHuntMenuActivity.uniFlag != 0) {

				AudPlayer.MusicSetting = false;
				MusicPlay();

				TreasureHuntMenuActivity.uniFlag = 0;
			}
		}

		// Every item falls through to the superclass result, including the ones handled above.
		return super.onOptionsItemSelected(item);
	}

	protected void onPause() {
		super.onPause();
		SaveState();
		// This relies on player having been created in onResume or by the sound-on menu item while
		// uniFlag was nonzero.
		if (TreasureHuntMenuActivity.uniFlag != 0) {
			player.AudOff();
		}
	}

	protected void onResume() {
		super.onResume();

		if (TreasureHuntMenuActivity.uniFlag == 1) {
			// A fresh MediaPlayer is created on each resume, since onPause only turned the
			// previous one off.
			player = new AudPlayer();
			player.mPlayer = MediaPlayer.create(getBaseContext(),
					R.raw.treasure_game);
			MusicPlay();
	}
	}

	
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This is the bundle entry that onCreate reads back under GAME_KEY, so gameState must stay
		// Serializable.
		outState.putSerializable(GAME_KEY, gameState);
	}

	private void SaveState(){
		SharedPreferences prefs = getSharedPreferences(SHARED_PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Count_Flag is written as 1 to game_prefs on every pause.
		editor.putInt("Count_Flag", 1);
		editor.commit();
	}
	private void setImageSize(int newSize) {
		IMAGE_SIZE = newSize;

		SharedPreferences prefs = getSharedPreferences(SHARED_PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// The size is saved so that the next onCreate uses it instead of the display-based
		// default.
		editor.putInt(IMAGE_SIZE_PREFS_KEY, newSize);
		editor.commit();

		// The view is told about the new size before invalidate, so the redraw uses the updated
		// tile size.
		view.customSizeChanged();
		view.invalidate();
	}

	public void showHelp() {

		{

			dialog = new Dialog(TreasureHuntGameActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_help);
			TextView tx = (TextView) dialog.findViewById(R.id.dialog_text_help);
			tx.setText("Push all treasure chests on the pick up points to to find a new treasure room. sweep treasure rooms to unlock new ones.\n\nZoom in and out using the volume control.\n\nUndo your steps with the back button.");
			Button btn = (Button) dialog.findViewById(R.id.button_help);
			btn.setText("       Ok       ");
			btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				
					dialog.dismiss();
				}
			});

			dialog.show();

		}

	}

}
