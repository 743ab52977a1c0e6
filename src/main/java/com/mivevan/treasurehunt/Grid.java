/*
 * Shows the level grid for the room chosen in GridRoom and starts the game for an unlocked level.
 * GridRoom saves the room under the preference "index". A tap here reads that value, checks the
 * completion flag for that room and level, saves the tapped position as "level", and opens
 * TreasureHuntGameActivity. The static TreasureHuntMenuActivity.uniFlag is the shared music
 * switch: onResume makes a new player when it is 1, onPause stops it, and the options menu flips
 * it.
 */
package com.mivevan.treasurehunt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Grid extends Activity {

	
	ImageView image_num1,image_num2,image_mode_A,image_mode_P;
	int number;
    GridView gridView;
    /**
     * Holds the room index last read from preferences. It is static, so all instances share it.
     */
    public static int index=0;
	public static int level;
	AdView adView;
	public static String PREF;
	AudPlayer player;

	public static final int MENU_SOUND_ON=1;
	public static final int MENU_SOUND_OFF=2;
	
	
	private void gridview() {
		
		
		
        gridView = (GridView) findViewById(R.id.gridView1);
        gridView.setAdapter(new ImageAdapter(this));
	
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        	boolean t = false;

        	SharedPreferences sp;
        	Intent intent;
	// Level 0 is always playable, so its tap skips the completion check.
	if(position==0)
	{
			sp=getSharedPreferences(TreasureHuntMenuActivity.PREFERENCE, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("level", position);
			editor.commit();
			intent=new Intent(Grid.this,TreasureHuntGameActivity.class);
			startActivity(intent);
		
	}
	 else {		
		
		sp = getSharedPreferences(TreasureHuntMenuActivity.PREFERENCE, Context.MODE_PRIVATE);
		index = sp.getInt("index", 0);
		 // The key joins room index and position: room 2, position 5 reads "cmp_level25". A
		 // missing key reads as false, so tapping a locked tile does nothing.
		 t = sp.getBoolean("cmp_level"+index+position,false);
		if(t) {
		sp = getSharedPreferences(TreasureHuntMenuActivity.PREFERENCE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("level", position);
		editor.commit();
		intent=new Intent(Grid.this,TreasureHuntGameActivity.class);
		startActivity(intent);
		
		 }
		}
        
        }
      });
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			adView.stopLoading();
			adView.destroy();
		} catch (Exception e) {
		}
	}

	/**
	 * MusicSetting is static in AudPlayer, so it keeps the last sound-menu choice made on any
	 * screen.
	 */
	private void MusicPlay(){
		if(player.MusicSetting ==true)
			player.AudOn();
		else
			player.AudOff();
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid);

		// If the ad view cannot be set up, the exception is swallowed and the grid is still built
		// below.
		try {
			adView = (AdView) findViewById(R.id.ad);
			adView.setAdListener(new AdListener() {
				@Override
				public void onReceiveAd(Ad arg0) {
				}

				@Override
				public void onPresentScreen(Ad arg0) {
				}

				@Override
				public void onLeaveApplication(Ad arg0) {
				}

				@Override
				public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
					// Each failed load requests a new ad straight away.
					adView.loadAd(new AdRequest());
				}

				@Override
				public void onDismissScreen(Ad arg0) {
				}
			});
		} catch (Exception e) {
		}

		gridview();
        
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		menu.add(0,MENU_SOUND_ON,0,"").setIcon(R.drawable.menu_sound_on);
		menu.add(0,MENU_SOUND_OFF,0,"").setIcon(R.drawable.menu_sound_off);		
		return super.onCreateOptionsMenu(menu);
		
		
	}
	
	public boolean onOptionsItemSelected(MenuItem item){
	
		// Each case does nothing when uniFlag already matches the choice, so repeated taps neither
		// create extra players nor stop one twice.
		switch( item.getItemId() )
		{case MENU_SOUND_ON:
			if(TreasureHuntMenuActivity.uniFlag==1) {
				break;}
			else {
				// A new player is built because the previous one was released by onPause or by
				// turning sound off.
				player=new AudPlayer();
				player.mPlayer = MediaPlayer.create(this, R.raw.treasure_theme);
				player.MusicSetting = true;
				PlayMusic();
				TreasureHuntMenuActivity.uniFlag=1;
				}
			break;
			
		case MENU_SOUND_OFF:
			if(TreasureHuntMenuActivity.uniFlag==0) {
				break;}
			else {player.MusicSetting = false;
			PlayMusic();
			TreasureHuntMenuActivity.uniFlag=0;
			}
			break;

		

		}
		return true;
	}


		
	@Override
	protected void onPause() {
		super.onPause();
		if(TreasureHuntMenuActivity.uniFlag!=0)
		player.AudOff();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A new adapter makes every tile re-read its completion flag, so a level finished in the
		// game shows as unlocked on return.
		gridview();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(TreasureHuntMenuActivity.uniFlag==1) {
		player=new AudPlayer();
		player.mPlayer = MediaPlayer.create(getBaseContext(), R.raw.treasure_theme);
		MusicPlay();
		}
		}
	
	
	void PlayMusic() {
		if(player.MusicSetting==true)
		player.AudOn();
		else
		player.AudOff();
		}
	
}
