/*
 * Lets the player pick one of five level sets, then either starts that set's first level with help
 * shown or offers a dialog of every unlocked level in it. Progress is read from the "game_prefs"
 * shared preferences, one key per set, and clamped to the number of maps that TreasureHuntLevels
 * holds for the set. Background music is coordinated through the static flag
 * TreasureHuntMenuActivity.uniFlag (1 on, 0 off) and AudPlayer.MusicSetting. The options menu,
 * onPause and onResume all read or change these flags, and onDestroy saves MusicSetting.
 */
package com.mivevan.treasurehunt;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class TreasureHuntLevelMenuActivity extends Activity {
	Dialog dialog;
	AudPlayer player;
	public static final String SHARED_PREFS_NAME = "game_prefs";
	public static final int MENU_SOUND_ON = Menu.FIRST;
	public static final int MENU_SOUND_OFF = Menu.FIRST + 1;
    private static final String MAX_LEVEL_NAME = "max_level";
    /**
     * Builds the preference key for a set's highest unlocked level: index 0 gives "max_level" and
     * index 3 gives "max_level_3".
     */
    public static String getMaxLevelPrefName(int index) {
    	return MAX_LEVEL_NAME + (index == 0 ? "" : "_" + index);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levelsets);        
		// Background music
		player = new AudPlayer();
		PlayMusic();
		ImageView black_forest = (ImageView) findViewById(R.id.black_forest);
		ImageView bloody_boulders = (ImageView) findViewById(R.id.bloody_boulders);
		ImageView buried_treasure = (ImageView) findViewById(R.id.buried_treasure);
		ImageView pirate_rebreast = (ImageView) findViewById(R.id.pirate_rebreast);
		ImageView shipweack_island = (ImageView) findViewById(R.id.shipweack_island);		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The items have empty titles and show only icons; their ids are the ones
		// onOptionsItemSelected switches on.
		menu.add(0, TreasureHuntLevelMenuActivity.MENU_SOUND_ON, 0, "")
		.setIcon(R.drawable.menu_sound_on);
		menu.add(0, TreasureHuntLevelMenuActivity.MENU_SOUND_OFF, 0, "")
		.setIcon(R.drawable.menu_sound_off);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		SharedPreferences prefs = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Stored in the same file as the level progress, which the new-game button in
		// TreasureHuntMenuActivity clears completely.
		editor.putBoolean("SoundSetting", AudPlayer.MusicSetting);
		editor.commit();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case MENU_SOUND_ON:
			// Acts only when the state actually changes, so repeated taps don't build and start a
			// second player.
			if (TreasureHuntMenuActivity.uniFlag != 1) {
				player = new AudPlayer();
				player.mPlayer = MediaPlayer.create(
						TreasureHuntLevelMenuActivity.this,
						R.raw.treasure_theme);
				AudPlayer.MusicSetting = true;
				PlayMusic();
				TreasureHuntMenuActivity.uniFlag = 1;
			}
			break;
		case MENU_SOUND_OFF:
			if (TreasureHuntMenuActivity.uniFlag != 0) {
				AudPlayer.MusicSetting = false;
				PlayMusic();
				TreasureHuntMenuActivity.uniFlag = 0;
			}
			break;
		}

		return true;
	}
	
	public void onButtonClicked(View view) {
		// Each of the five set images maps to an index from 0 to 4, used for both the preference
		// key and TreasureHuntLevels.levelMaps.
		int levelSetIndex = -1;
		switch (view.getId()) {
		case R.id.pirate_rebreast:
			levelSetIndex = 0;
			break;
		case R.id.black_forest:
			levelSetIndex = 1;
			break;
		case R.id.buried_treasure:
			levelSetIndex = 2;
			break;
		case R.id.bloody_boulders:
			levelSetIndex = 3;
			break;
		case R.id.shipweack_island:
			levelSetIndex = 4;
			break;
		default:
			break;
		}
		final int index = levelSetIndex;
		SharedPreferences prefs = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		String maxLevelName = getMaxLevelPrefName(levelSetIndex);
		// A set that has never been played has no key yet and defaults to 1.
		int maxLevel = prefs.getInt(maxLevelName, 1);
		// Clamps stored progress to the maps available; for example, a stored 7 with 5 maps
		// becomes 5.
		maxLevel = Math.min(maxLevel, TreasureHuntLevels.levelMaps.get(levelSetIndex).length);
		
		// With only level 1 unlocked there is nothing to choose, so the dialog is skipped.
		if (maxLevel != 1) {
	    	final int finalMaxLevel = maxLevel;
	    	List<String> items = new ArrayList<String>(maxLevel);
	    	for (int i=finalMaxLevel; i > 0; i--) {
	    		items.add("Level " + i);
	    	}
	    	// Unlocked levels for the chooser dialog, highest first
	    	final String[] mylist = items.toArray(new String[maxLevel]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose Treasure");
			builder.setItems(mylist, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					Intent gameIntent = new Intent();
					// Items run from highest to lowest, so this converts to a zero-based level;
					// with finalMaxLevel 4, item 0 ("Level 4") gives 3 and item 3 ("Level 1")
					// gives 0.
					int levelIndex = finalMaxLevel - item - 1;
					gameIntent.putExtra("index", index);
					gameIntent.putExtra("level", levelIndex);
					gameIntent.setClass(TreasureHuntLevelMenuActivity.this, TreasureHuntGameActivity.class);
					startActivity(gameIntent);
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
		else {
			Intent gameIntent = new Intent();
			// A first visit to the set starts at zero-based level 0 and asks the game to show
			// help.
			gameIntent.putExtra("level", 0);
			gameIntent.putExtra("index", index);
			gameIntent.putExtra("SHOW_HELP", true);
			gameIntent.setClass(TreasureHuntLevelMenuActivity.this, TreasureHuntGameActivity.class);
			startActivity(gameIntent);			
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stops the music only while the shared flag says it is playing.
		if (TreasureHuntMenuActivity.uniFlag == 1) {
			player.AudOff();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (TreasureHuntMenuActivity.uniFlag == 1) {
			// onPause stopped the previous player, so a new one is built and MusicSetting is
			// forced on so that PlayMusic starts it.
			player = new AudPlayer();
			player.mPlayer = MediaPlayer.create(getBaseContext(), R.raw.treasure_theme);
			AudPlayer.MusicSetting = true;
			PlayMusic();
		}
	}

	// Background music control
	private void PlayMusic() {
		// Chooses start or stop only from the static MusicSetting, not from uniFlag.
		if (AudPlayer.MusicSetting) {
			player.AudOn();
		} else {
			player.AudOff();
		}
	}

	/**
	 * Shows a set's progress on a button. Any earlier suffix after "-" is removed first, so "Black
	 * Forest - 2/10" becomes "Black Forest - 3/10" rather than gaining a second suffix.
	 */
	private void setButtonText(int viewId, int index) {
		Button button = (Button) findViewById(viewId);

		String text = button.getText().toString();
		if (text.contains("-")) {
			String[] pieces = text.split("-");
			text = pieces[0].trim();
		}

		SharedPreferences prefs = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		String maxLevelName = getMaxLevelPrefName(index);
		int maxLevel = prefs.getInt(maxLevelName, 1);
		maxLevel = Math.min(maxLevel, TreasureHuntLevels.levelMaps.get(index).length);
		int levels = TreasureHuntLevels.levelMaps.get(index).length;
		text += " - " + maxLevel + "/" + levels;

		button.setText(text);
	}
}
