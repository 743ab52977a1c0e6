/*
 * Renders the level as a grid of drawables and is the one place where a game's moves are counted.
 * performMove asks gameState to move, then updates the static count and the activity's static
 * label, and redraws. On a solved board it records progress in two preference files before a
 * dialog ends the game; backPressed undoes in step. onDraw places tiles from the left and top that
 * customSizeChanged computes, so that method must run whenever the view or IMAGE_SIZE changes.
 */
package com.mivevan.treasurehunt;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Draws the board of the activity's gameState, IMAGE_SIZE pixels a tile, and plays the moves that
 * the arrow buttons send. A won level writes the progress that the other screens read.
 */
public class TreasureHuntGameView extends View {

	/** Moves made in the current game; the activity resets it for a fresh game. */
	public static int count;

	/** The hunter's tile after flag_move: up, down, left, right. */
	private static final int[] HUNTER = { R.drawable.char_back, R.drawable.char_front,
			R.drawable.char_left, R.drawable.char_right };

	private final TreasureHuntGameActivity activity;
	private int left, top;

	public TreasureHuntGameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The cast ties the view to TreasureHuntGameActivity; built in any other context it throws
		// ClassCastException.
		activity = (TreasureHuntGameActivity) context;
	}

	public void performMove(int dx, int dy) {
		if (!activity.gameState.move(dx, dy)) {
			return;
		}
		// Only moves that happened are counted and redrawn. The win check follows every one, so
		// the dialog appears on the move that places the last chest.
		count++;
		TreasureHuntGameActivity.tv.setText("Moves : " + count);
		invalidate();
		if (activity.gameState.isSolved()) {
			levelWon();
		}
	}

	/** Undoes the last move; with nothing to undo the game closes. */
	public void backPressed() {
		if (!activity.gameState.undo()) {
			activity.finish();
			return;
		}
		// count falls with each undo, so the label keeps matching the moves left in the log.
		count--;
		TreasureHuntGameActivity.tv.setText("Moves : " + count);
		invalidate();
	}

	/** Centres the board in the view for the current IMAGE_SIZE. */
	public void customSizeChanged() {
		char[][] board = activity.gameState.board;
		// Example: a view 480 pixels wide with six columns of 68 gives (480 - 408) / 2 = 36. A
		// board wider than the view gets a negative offset and overflows both sides equally.
		left = (getWidth() - board[0].length * TreasureHuntGameActivity.IMAGE_SIZE) / 2;
		top = (getHeight() - board.length * TreasureHuntGameActivity.IMAGE_SIZE) / 2;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		customSizeChanged();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		TreasureHuntGameState state = activity.gameState;
		int size = TreasureHuntGameActivity.IMAGE_SIZE;
		for (int y = 0; y < state.board.length; y++) {
			for (int x = 0; x < state.board[y].length; x++) {
				boolean target = state.board[y][x] == '.';
				int tile;
				// The hunter is tested first, and its tile also covers a pick-up point under it; a
				// chest never shares the hunter's cell.
				if (x == state.hunterX && y == state.hunterY) {
					tile = target ? R.drawable.char_on_target : HUNTER[TreasureHuntGameActivity.flag_move];
				} else if (state.chests[y][x]) {
					tile = target ? R.drawable.treasure_on_target : R.drawable.treasure_on_floor;
				} else {
					tile = state.board[y][x] == '#' ? R.drawable.wall : target ? R.drawable.target : R.drawable.floor;
				}
				Drawable drawable = getContext().getDrawable(tile);
				drawable.setBounds(left + x * size, top + y * size, left + (x + 1) * size, top + (y + 1) * size);
				drawable.draw(canvas);
			}
		}
	}

	/**
	 * Opens the next level, or after an island's last level the next island, raises the level
	 * set menu's max_level, and shows the congratulation dialog, whose button ends the game.
	 */
	private void levelWon() {
		TreasureHuntGameState state = activity.gameState;
		SharedPreferences.Editor progress = activity.getSharedPreferences(
				TreasureHuntMenuActivity.PREFERENCE, Context.MODE_PRIVATE).edit();
		// Keys join set and level with no separator: winning set 0 level 0 unlocks "cmp_level01",
		// and set 2 level 10 gives "cmp_level211".
		if (state.level + 1 < TreasureHuntLevels.levelMaps.get(state.levelSet).length) {
			progress.putBoolean("cmp_level" + state.levelSet + (state.level + 1), true);
		} else {
			// After a set's last level the flag names the next set, so winning set 0's last level
			// writes "cmp_room1".
			progress.putBoolean("cmp_room" + (state.levelSet + 1), true);
		}
		progress.commit();

		SharedPreferences gamePrefs = activity.getSharedPreferences(
				TreasureHuntGameActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		String maxLevelName = TreasureHuntLevelMenuActivity.getMaxLevelPrefName(state.levelSet);
		// The stored value is the won index plus two, the next level counted from 1; winning index
		// 59 stores 61. It only ever rises, so replaying an early level keeps a higher value.
		if (gamePrefs.getInt(maxLevelName, 1) < state.level + 2) {
			gamePrefs.edit().putInt(maxLevelName, state.level + 2).commit();
		}

		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		((TextView) dialog.findViewById(R.id.dialog_text)).setText(
				"Congratulations! Treasure found in " + count + " moves.");
		dialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				activity.finish();
			}
		});
		dialog.show();
	}
}
