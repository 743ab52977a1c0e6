/*
 * Keeps the live state of one level and its undo log. restart parses the level string from
 * TreasureHuntLevels into a board of walls, floor and pick-up points, a separate chest grid and
 * the hunter's cell. move checks a step, applies it and logs it; undo replays the log backwards;
 * isSolved scans for a chest off a point. The view reads board, chests, hunterX and hunterY
 * directly, and because the log is a field, a saved and restored state can still undo.
 */
package com.mivevan.treasurehunt;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The board of one level of TreasureHuntLevels: walls, floor and pick-up points, the chests, the
 * hunter, and the moves made so far so that they can be undone. The activity saves it whole.
 */
public class TreasureHuntGameState implements Serializable {

	private static final long serialVersionUID = 1L;

	public final int level;
	public final int levelSet;
	/** '#' wall, ' ' floor or '.' pick-up point, row by row; chests and hunter are kept apart. */
	char[][] board;
	boolean[][] chests;
	int hunterX, hunterY;
	/** One entry a move: dx, dy, and 1 when it pushed a chest. */
	private final ArrayList<int[]> moves = new ArrayList<int[]>();

	public TreasureHuntGameState(int level, int levelSet) {
		this.level = level;
		this.levelSet = levelSet;
		restart();
	}

	/** Puts the level back as it began. */
	public void restart() {
		// The row separator is escaped because split takes a regex; the map "######|#
		// #|#@$$.#|#.   #|######" gives five rows of six.
		String[] rows = TreasureHuntLevels.levelMaps.get(levelSet)[level].split("\\|");
		board = new char[rows.length][rows[0].length()];
		chests = new boolean[rows.length][rows[0].length()];
		for (int y = 0; y < rows.length; y++) {
			for (int x = 0; x < rows[y].length(); x++) {
				char c = rows[y].charAt(x);
				// '*' (chest on a point) and '+' (hunter on a point) leave a '.' under them, while
				// '$' and '@' leave floor.
				board[y][x] = c == '#' ? '#' : c == '.' || c == '*' || c == '+' ? '.' : ' ';
				chests[y][x] = c == '$' || c == '*';
				if (c == '@' || c == '+') {
					hunterX = x;
					hunterY = y;
				}
			}
		}
		// Clearing the log keeps undo from replaying moves made before the restart.
		moves.clear();
	}

	/**
	 * Steps the hunter by (dx, dy). A wall stops it; a chest moves one cell on when that cell is
	 * neither wall nor chest, else nothing moves. Returns whether the move happened.
	 */
	boolean move(int dx, int dy) {
		int x = hunterX + dx, y = hunterY + dy;
		boolean push = chests[y][x];
		// There is no bounds check. A wall cell returns before the push test reads two cells on,
		// and a chest never sits on the walled border. So in levels walled all round every index
		// stays inside.
		if (board[y][x] == '#' || push && (board[y + dy][x + dx] == '#' || chests[y + dy][x + dx])) {
			return false;
		}
		if (push) {
			chests[y][x] = false;
			chests[y + dy][x + dx] = true;
		}
		hunterX = x;
		hunterY = y;
		// The push flag is what lets undo pull the chest back; a plain step needs only dx and dy
		// reversed.
		moves.add(new int[] { dx, dy, push ? 1 : 0 });
		return true;
	}

	/** Takes back the last move; returns false when there is none. */
	boolean undo() {
		if (moves.isEmpty()) {
			return false;
		}
		int[] last = moves.remove(moves.size() - 1);
		if (last[2] == 1) {
			// The chest now sits one step beyond the hunter, in the direction of the move.
			// Example: the hunter at (2,1) moved down and pushed a chest from (2,2) to (2,3), so
			// undo clears (2,3), sets (2,2) and returns the hunter to (2,1).
			chests[hunterY + last[1]][hunterX + last[0]] = false;
			chests[hunterY][hunterX] = true;
		}
		hunterX -= last[0];
		hunterY -= last[1];
		return true;
	}

	/** True when every chest stands on a pick-up point. */
	boolean isSolved() {
		for (int y = 0; y < board.length; y++) {
			for (int x = 0; x < board[y].length; x++) {
				if (chests[y][x] && board[y][x] != '.') {
					return false;
				}
			}
		}
		return true;
	}
}
