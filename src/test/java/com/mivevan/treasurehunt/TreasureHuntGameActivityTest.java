/*
 * Robolectric tests of TreasureHuntGameActivity. start writes the island "index" and "level"
 * preferences before building the activity, play taps the arrow buttons, and assertHunter checks
 * the hunter's cell and the shared static move count. Together they cover blocked and pushing
 * moves, undo through back, zoom through the volume keys, the option menu, winning an ordinary
 * level and a last level, recreation and sound. Traces below use (x, y) on the documented map.
 */
package com.mivevan.treasurehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The game as Grid starts it, mostly on island 1's first level:
 * "######|#    #|#@$$.#|#.   #|######", won by up, right, down, right, down, left.
 */
public class TreasureHuntGameActivityTest extends ScreenTestBase {

	private ActivityController<TreasureHuntGameActivity> start(int island, int level) {
		prefs(TreasureHuntMenuActivity.PREFERENCE).edit().putInt("index", island).putInt("level", level).commit();
		return Robolectric.buildActivity(TreasureHuntGameActivity.class).setup();
	}

	/** Taps the arrow buttons: U, D, L or R a move. */
	private static void play(TreasureHuntGameActivity game, String moves) {
		for (char move : moves.toCharArray()) {
			// Any letter other than U, D or L taps the right arrow.
			int arrow = move == 'U' ? R.id.game_up : move == 'D' ? R.id.game_down
					: move == 'L' ? R.id.game_left : R.id.game_right;
			game.findViewById(arrow).performClick();
		}
	}

	private static void assertHunter(TreasureHuntGameActivity game, int x, int y, int count) {
		assertEquals(x, game.gameState.hunterX);
		assertEquals(y, game.gameState.hunterY);
		// count is static, so this checks the shared counter that the view updates.
		assertEquals(count, TreasureHuntGameView.count);
	}

	/**
	 * Native graphics mode makes Robolectric really rasterise, so pixels of the drawn board can be
	 * read.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void showsAndDrawsTheChosenLevel() {
		TreasureHuntGameActivity game = start(2, 5).get();
		// Island and palace labels count from 1: indexes 2 and 5 show 3 and 6.
		assertEquals("Island No : 3", TreasureHuntGameActivity.tv1.getText().toString());
		assertEquals("Palace No : 6", TreasureHuntGameActivity.tv2.getText().toString());
		assertEquals(TreasureHuntLevels.levelMaps.get(2)[5].split("\\|").length, game.gameState.board.length);

		// Idling lays the view out, so onSizeChanged has run and the board has its offsets before
		// drawing.
		shadowOf(Looper.getMainLooper()).idle();
		View board = game.findViewById(R.id.android_memoryview);
		Bitmap shot = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
		board.draw(new Canvas(shot));
		int size = TreasureHuntGameActivity.IMAGE_SIZE;
		// This is the same centring as customSizeChanged, used to find the top-left tile, which is
		// a wall in every level.
		int left = (board.getWidth() - game.gameState.board[0].length * size) / 2;
		int top = (board.getHeight() - game.gameState.board.length * size) / 2;
		assertEquals(0xff4e342e, shot.getPixel(left + size / 2, top + size / 2)); // the wall in the corner
	}

	@Test
	public void arrowsMoveAndPushButWallsAndBlockedChestsStopThem() {
		TreasureHuntGameActivity game = start(0, 0).get();
		// From (1,2), the cell to the left is wall, and the chest to the right has another chest
		// behind it. Neither move happens and nothing is counted.
		play(game, "L"); // wall
		play(game, "R"); // chest against chest
		assertHunter(game, 1, 2, 0);

		// Up to (1,1), right to (2,1), then down pushes the chest at (2,2) to (2,3); chests is
		// indexed [y][x].
		play(game, "URD"); // the last one pushes the chest down
		assertHunter(game, 2, 2, 3);
		assertTrue(game.gameState.chests[3][2]);
		assertEquals("Moves : 3", TreasureHuntGameActivity.tv.getText().toString());

		// The chest at (2,3) would go to (2,4), the bottom wall.
		play(game, "D"); // chest against the wall
		assertHunter(game, 2, 2, 3);
	}

	@Test
	public void backUndoesMovesThenLeaves() {
		TreasureHuntGameActivity game = start(0, 0).get();
		play(game, "URD");
		// One back takes the push back: the hunter returns to (2,1) and the chest to (2,2).
		game.onBackPressed();
		assertHunter(game, 2, 1, 2);
		assertTrue(game.gameState.chests[2][2]);
		assertFalse(game.gameState.chests[3][2]);
		assertEquals("Moves : 2", TreasureHuntGameActivity.tv.getText().toString());

		game.onBackPressed();
		game.onBackPressed();
		assertHunter(game, 1, 2, 0);
		assertFalse(game.isFinishing());
		// With the log empty, back closes the game.
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}

	@Test
	public void volumeKeysZoomBetween12And68AndKeepTheSize() {
		prefs(TreasureHuntGameActivity.SHARED_PREFS_NAME).edit().putInt("image_size", 66).commit();
		TreasureHuntGameActivity game = start(0, 0).get();
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
		// Two steps up from 66 end at 68, the top of the range, and the new size is written to the
		// preferences.
		game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up);
		game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up);
		assertEquals(68, TreasureHuntGameActivity.IMAGE_SIZE);
		assertEquals(68, prefs(TreasureHuntGameActivity.SHARED_PREFS_NAME).getInt("image_size", 0));

		// The size is set directly so that two steps down from 14 reach 12, the bottom.
		TreasureHuntGameActivity.IMAGE_SIZE = 14;
		game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down);
		game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down);
		assertEquals(12, TreasureHuntGameActivity.IMAGE_SIZE);
		assertEquals(12, prefs(TreasureHuntGameActivity.SHARED_PREFS_NAME).getInt("image_size", 0));
	}

	@Test
	public void menuRestartsShowsHelpAndGoesBack() {
		TreasureHuntGameActivity game = start(0, 0).get();
		play(game, "URD");
		// Restart puts the board back as loaded and resets the move count to 0.
		shadowOf(game).clickMenuItem(R.id.restart_menu);
		assertHunter(game, 1, 2, 0);
		assertTrue(game.gameState.chests[2][2]);

		shadowOf(game).clickMenuItem(R.id.help_menu);
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_help).isShown());

		shadowOf(game).clickMenuItem(R.id.back_menu);
		assertTrue(game.isFinishing());
	}

	@Test
	public void winningOpensTheNextLevelAndShowsTheDialog() {
		// A stored max_level above what this win gives shows that the value is never lowered.
		prefs(TreasureHuntGameActivity.SHARED_PREFS_NAME).edit().putInt("max_level", 5).putInt("max_level_2", 1).commit();
		TreasureHuntGameActivity game = start(0, 0).get();
		// URDRDL pushes the first chest down, the second onto (4,2), then the first left onto
		// (1,3): six moves.
		play(game, "URDRDL");
		assertTrue(prefs(TreasureHuntMenuActivity.PREFERENCE).getBoolean("cmp_level01", false));
		assertEquals(5, prefs(TreasureHuntGameActivity.SHARED_PREFS_NAME).getInt("max_level", 0)); // never falls

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString().contains("6 moves"));
		dialog.findViewById(R.id.button1).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void winningAnIslandsLastLevelOpensTheNextIsland() {
		TreasureHuntGameActivity game = start(0, 59).get();
		play(game, "RRDLRRDLLLU");
		assertTrue(prefs(TreasureHuntMenuActivity.PREFERENCE).getBoolean("cmp_room1", false));
		// There is no level 60 to open, so no level flag is written.
		assertFalse(prefs(TreasureHuntMenuActivity.PREFERENCE).contains("cmp_level060"));
		// Level index 59 plus two.
		assertEquals(61, prefs(TreasureHuntGameActivity.SHARED_PREFS_NAME).getInt("max_level", 0));
	}

	@Test
	public void aRecreatedGameKeepsItsBoard() {
		ActivityController<TreasureHuntGameActivity> controller = start(0, 0);
		play(controller.get(), "URD");
		// The level preference changes before recreation, yet the game keeps level 0 and the
		// pushed chest. So it comes back from its saved state, not from the preferences.
		prefs(TreasureHuntMenuActivity.PREFERENCE).edit().putInt("level", 9).commit();
		TreasureHuntGameActivity game = controller.recreate().get();
		assertEquals(0, game.gameState.level);
		assertHunter(game, 2, 2, 3);
		assertTrue(game.gameState.chests[3][2]);
	}

	@Test
	public void soundItemsStartAndStopTheMusic() {
		TreasureHuntGameActivity game = start(0, 0).get();
		assertSoundItems(game, R.id.sound_on, R.id.sound_off, () -> game.player);
	}
}
