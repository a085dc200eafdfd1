package com.valtano.bubbletetris.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valtano.bubbletetris.R;

import java.util.Arrays;
import java.util.Random;

/**
 * The well, 10 cells wide and 20 high, where the pieces fall; every cell is drawn as a bubble in
 * its piece's colour. Ticks run on the main thread, so every method belongs there.
 */
public class GameBoard extends View {
	public static final int WIDTH = 10;
	public static final int HEIGHT = 20;

	/**
	 * Cells of the I, O, T, S, Z, J and L pieces as x, y around the pivot; y grows downwards.
	 */
	static final int[][][] PIECES = {
			{{-1, 0}, {0, 0}, {1, 0}, {2, 0}},
			{{0, 0}, {1, 0}, {0, 1}, {1, 1}},
			{{-1, 0}, {0, 0}, {1, 0}, {0, 1}},
			{{0, 0}, {1, 0}, {-1, 1}, {0, 1}},
			{{-1, 0}, {0, 0}, {0, 1}, {1, 1}},
			{{-1, 0}, {0, 0}, {1, 0}, {1, 1}},
			{{-1, 0}, {0, 0}, {1, 0}, {-1, 1}}};
	private static final int PIECE_O = 1;
	private static final int[] COLORS = {R.color.piece0, R.color.piece1, R.color.piece2, R.color.piece3,
			R.color.piece4, R.color.piece5, R.color.piece6};
	/**
	 * Points for one to four rows cleared at once, times the level.
	 */
	private static final int[] ROW_POINTS = {0, 40, 100, 300, 1200};

	public interface GameListener {
		void onScoreChanged(long score, int level, int lines);

		void onNextPiece(int piece);

		void onGameOver(long score);
	}

	/**
	 * 0 for an empty cell, otherwise the number of the piece that left it plus one.
	 */
	final int[][] board = new int[HEIGHT][WIDTH];
	Random random = new Random();
	int[][] cells;
	int piece;
	int nextPiece;
	int x;
	int y;
	long score;
	int level;
	int lines;
	boolean paused;
	boolean over;
	private GameListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!moveDown()) {
				lock();
			}
			if (!over) {
				handler.postDelayed(this, getTickMillis());
			}
		}
	};

	public GameBoard(Context context) {
		super(context);
	}

	public GameBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGameListener(GameListener listener) {
		this.listener = listener;
	}

	/**
	 * Empties the board and starts a new game at level 1.
	 */
	public void start() {
		for (int[] row : board) {
			Arrays.fill(row, 0);
		}
		score = 0;
		level = 1;
		lines = 0;
		over = false;
		nextPiece = random.nextInt(PIECES.length);
		listener.onScoreChanged(score, level, lines);
		spawn();
		setPaused(false);
	}

	/**
	 * A paused board takes no ticks and no moves.
	 */
	public void setPaused(boolean paused) {
		this.paused = paused;
		handler.removeCallbacks(tick);
		if (!paused && !over) {
			handler.postDelayed(tick, getTickMillis());
		}
	}

	public boolean isPaused() {
		return paused;
	}

	/**
	 * 800 ms at level 1, 70 ms less each level, never under 100 ms.
	 */
	long getTickMillis() {
		return Math.max(100, 800 - (level - 1) * 70);
	}

	public boolean moveLeft() {
		return tryMove(cells, x - 1, y);
	}

	public boolean moveRight() {
		return tryMove(cells, x + 1, y);
	}

	public boolean moveDown() {
		return tryMove(cells, x, y + 1);
	}

	public boolean rotateLeft() {
		return tryMove(rotate(false), x, y);
	}

	public boolean rotateRight() {
		return tryMove(rotate(true), x, y);
	}

	private int[][] rotate(boolean clockwise) {
		if (piece == PIECE_O) {
			return cells;
		}
		int[][] turned = new int[cells.length][];
		for (int i = 0; i < cells.length; i++) {
			turned[i] = clockwise ? new int[]{-cells[i][1], cells[i][0]} : new int[]{cells[i][1], -cells[i][0]};
		}
		return turned;
	}

	private boolean tryMove(int[][] newCells, int newX, int newY) {
		if (paused || over || !fits(newCells, newX, newY)) {
			return false;
		}
		cells = newCells;
		x = newX;
		y = newY;
		invalidate();
		return true;
	}

	private boolean fits(int[][] newCells, int newX, int newY) {
		for (int[] cell : newCells) {
			int cellX = newX + cell[0];
			int cellY = newY + cell[1];
			if (cellX < 0 || cellX >= WIDTH || cellY < 0 || cellY >= HEIGHT || board[cellY][cellX] != 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Leaves the falling piece in the board, clears the full rows and brings in the next piece.
	 */
	private void lock() {
		for (int[] cell : cells) {
			board[y + cell[1]][x + cell[0]] = piece + 1;
		}
		int cleared = clearFullRows();
		if (cleared > 0) {
			score += ROW_POINTS[cleared] * level;
			lines += cleared;
			level = 1 + lines / 10;
			listener.onScoreChanged(score, level, lines);
		}
		spawn();
	}

	/**
	 * Moves every row that is not full down over the full ones and empties the rows left on top.
	 */
	private int clearFullRows() {
		int to = HEIGHT - 1;
		for (int from = HEIGHT - 1; from >= 0; from--) {
			int filled = 0;
			for (int cell : board[from]) {
				filled += cell == 0 ? 0 : 1;
			}
			if (filled < WIDTH) {
				board[to--] = board[from];
			}
		}
		for (int row = to; row >= 0; row--) {
			board[row] = new int[WIDTH];
		}
		return to + 1;
	}

	/**
	 * The game is over when the new piece cannot enter.
	 */
	private void spawn() {
		piece = nextPiece;
		nextPiece = random.nextInt(PIECES.length);
		cells = PIECES[piece];
		x = WIDTH / 2 - 1;
		y = 0;
		listener.onNextPiece(nextPiece);
		if (!fits(cells, x, y)) {
			over = true;
			handler.removeCallbacks(tick);
			listener.onGameOver(score);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = Math.min(getWidth() / (float) WIDTH, getHeight() / (float) HEIGHT);
		paint.setColor(ContextCompat.getColor(getContext(), R.color.board));
		canvas.drawRect(0, 0, WIDTH * size, HEIGHT * size, paint);
		for (int row = 0; row < HEIGHT; row++) {
			for (int column = 0; column < WIDTH; column++) {
				if (board[row][column] != 0) {
					drawBubble(canvas, column, row, board[row][column] - 1, size);
				}
			}
		}
		if (cells != null && !over) {
			for (int[] cell : cells) {
				drawBubble(canvas, x + cell[0], y + cell[1], piece, size);
			}
		}
	}

	private void drawBubble(Canvas canvas, int column, int row, int bubblePiece, float size) {
		paint.setColor(ContextCompat.getColor(getContext(), COLORS[bubblePiece]));
		canvas.drawCircle((column + 0.5f) * size, (row + 0.5f) * size, size / 2 - 1, paint);
	}
}
