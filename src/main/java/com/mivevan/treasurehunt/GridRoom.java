/*
 * Shows the room grid and opens the level grid for an unlocked room. Tapping room 0, or a room
 * whose "cmp_room" flag is true, saves the position under the preference "index" and starts Grid,
 * which reads it to choose that room's levels. Music follows TreasureHuntMenuActivity.uniFlag: a
 * fresh AudPlayer on resume when it is 1, stopped on pause, toggled from the options menu. An ad
 * banner is set up in onCreate and destroyed in onDestroy.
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

public class GridRoom extends Activity {

	ImageView image;
	int test;
    GridView gridView;
    AdView adView;
	public static String PREF;
	AudPlayer player;

	public static final int MENU_SOUND_ON=1;
	public static final int MENU_SOUND_OFF=2;
	

	private void gridview() {
        gridView = (GridView) findViewById(R.id.gridView1);
        gridView.setAdapter(new ImageAdapterRoom(this));
	
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        	boolean t = false;
	// Room 0 is always open, so its tap needs no flag.
	if(position==0)
	{
        	Intent intent=new Intent(GridRoom.this,Grid.class);
        	gridView.setSelector(R.drawable.islands_select);
			SharedPreferences sp = getSharedPreferences(TreasureHuntMenuActivity.PREFERENCE, Context.MODE_PRIVATE);
        	SharedPreferences.Editor editor = sp.edit();
			// Grid and ImageAdapter build their completion keys from this "index", so it is
			// committed before Grid starts.
			editor.putInt("index", position);
			editor.commit();
        	startActivity(intent);
		
	}
	 else {		
		
		SharedPreferences sp = getSharedPreferences(TreasureHuntMenuActivity.PREFERENCE, Context.MODE_PRIVATE);
		 // Position 3 reads "cmp_room3". A missing key reads as false and the tap is ignored.
		 t = sp.getBoolean("cmp_room"+position,false);
		if(t) {
			
			
			
			gridView.setSelector(R.drawable.islands_select);
			sp = getSharedPreferences(TreasureHuntMenuActivity.PREFERENCE, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("index", position);
			editor.commit();
        	Intent intent=new Intent(GridRoom.this,Grid.class);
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
	 * Plays or stops according to the static MusicSetting, which the sound menu on any screen may
	 * have changed.
	 */
	private void MusicPlay(){
		if(player.MusicSetting ==true)
			player.AudOn();
		else
			player.AudOff();
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gridroom);

		// A failure in ad setup is swallowed so that the room grid below is still built.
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
					// Each failed load triggers another request at once.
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
	
		// Choosing the state music is already in is a no-op. Otherwise the choice updates both the
		// static MusicSetting and uniFlag, so every screen picks it up on its next resume.
		switch( item.getItemId() )
		{case MENU_SOUND_ON:
			if(TreasureHuntMenuActivity.uniFlag==1) {
				break;}
			else {
				// Sound-on always gets a new player and MediaPlayer, because any earlier one has
				// been released.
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
		// Music is stopped only when it is on. Otherwise onResume made no player to release.
		if(TreasureHuntMenuActivity.uniFlag!=0)
		player.AudOff();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Rebuilding the adapter redraws locks from current preferences, so a room completed
		// meanwhile appears open.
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
