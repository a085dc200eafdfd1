package com.valtano.bubbletetris.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Random;

/**
 * The rules of the game, on a board that deals only I pieces.
 */
@RunWith(RobolectricTestRunner.class)
public class GameBoardTest implements GameBoard.GameListener {
    private static final int I = 0;
    private final GameBoard board = new GameBoard(RuntimeEnvironment.getApplication());
    private long score;
    private int level;
    private int lines;
    private Long lostWith;

    @Before
    public void startWithIPieces() {
        board.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return I;
            }
        };
        board.setGameListener(this);
        // Started after the listener is set, so the first callbacks reach this test.
        board.start();
    }

    @Test
    public void wallsStopMovesAndRotations() {
        assertFalse("no room above the top to turn", board.rotateRight());
        assertTrue(board.moveDown());
        assertTrue(board.rotateRight());
        for (int step = 0; step < 4; step++) {
            assertTrue(board.moveLeft());
        }
        assertFalse(board.moveLeft());
        assertEquals(0, board.x);
        assertFalse("turning back would cross the left wall", board.rotateLeft());
        while (board.moveRight()) {
            assertTrue(board.x < GameBoard.WIDTH);
        }
        assertEquals(GameBoard.WIDTH - 1, board.x);
        while (board.moveDown()) {
            assertTrue(board.y < GameBoard.HEIGHT);
        }
        assertEquals("the floor stops the vertical I", GameBoard.HEIGHT - 3, board.y);
    }

    @Test
    public void blocksStopMovesAndRotations() {
        // After one fall the piece covers row 1, columns 3 to 6. Moving right needs (1,7), and
        // turning needs column 4, rows 0 to 3, which includes (3,4). After moving left to columns
        // 2 to 5, row 3 is blocked, so the piece stops at y 2.
        board.board[1][7] = 1;
        board.board[3][4] = 1;
        assertTrue(board.moveDown());
        assertFalse(board.moveRight());
        assertFalse("the vertical I would cover the block below", board.rotateRight());
        assertTrue(board.moveLeft());
        assertFalse(board.moveDown() && board.moveDown());
        assertEquals(2, board.y);
    }

    @Test
    public void pieceThatCannotFallLocksAndTheNextEnters() {
        // HEIGHT-1 ticks bring the piece to the floor and one more locks it, leaving columns 3 to
        // 6 filled and a fresh piece at x 4, y 0.
        tick(GameBoard.HEIGHT);
        assertArrayEquals(new int[]{0, 0, 0, 1, 1, 1, 1, 0, 0, 0}, board.board[GameBoard.HEIGHT - 1]);
        assertEquals(0, board.y);
        assertEquals(4, board.x);
    }

    @Test
    public void fullRowsClearAndRowsAboveDrop() {
        fillRows(16, 19, 3, 4, 5, 6);
        board.board[15][0] = 7;
        dropAndLock();
        assertEquals("one row, level 1", 40, score);
        assertEquals(1, lines);
        assertEquals(7, board.board[16][0]);
        assertEquals(0, board.board[15][0]);
        assertEquals(0, board.board[17][3]);

        for (int row = 16; row < GameBoard.HEIGHT; row++) {
            board.board[row] = new int[]{0, 2, 2, 2, 2, 2, 2, 2, 2, 2};
        }
        assertTrue(board.moveDown());
        assertTrue(board.rotateRight());
        while (board.moveLeft()) {
            assertTrue(board.x >= 0);
        }
        dropAndLock();
        assertEquals("four rows at once", 40 + 1200, score);
        assertEquals(5, lines);
        for (int row = 0; row < GameBoard.HEIGHT; row++) {
            assertArrayEquals(new int[GameBoard.WIDTH], board.board[row]);
        }
    }

    @Test
    public void levelRisesEveryTenRowsWithShorterTicksAndMorePoints() {
        // At 9 lines the tick is 800 ms. The tenth line raises the level to 2 and shortens the
        // tick to 730 ms. The row that raised the level still scores 40, the level-1 rate, while
        // the next row at level 2 scores 80.
        board.lines = 9;
        assertEquals(800, board.getTickMillis());
        fillRows(19, 19, 3, 4, 5, 6);
        dropAndLock();
        assertEquals(2, level);
        assertEquals(10, lines);
        assertEquals(40, score);
        assertEquals(730, board.getTickMillis());
        fillRows(19, 19, 3, 4, 5, 6);
        dropAndLock();
        assertEquals("one row at level 2", 40 + 80, score);
    }

    @Test
    public void pauseStopsTicksAndMoves() {
        // While paused, ten seconds bring no fall, and moves and turns are refused.
        board.setPaused(true);
        idleFor(10_000);
        assertEquals(0, board.y);
        assertFalse(board.moveLeft());
        assertFalse(board.rotateLeft());
        board.setPaused(false);
        tick(1);
        assertEquals(1, board.y);
        assertTrue(board.moveLeft());
    }

    @Test
    public void gameEndsWhenNewPieceCannotEnter() {
        // A block at (1,5) stops the first fall, so the piece locks in row 0 and the next one
        // cannot enter over it. Game over is reported with score 0, and afterwards moves fail and
        // ticks stop.
        board.board[1][5] = 1;
        assertNull(lostWith);
        tick(1);
        assertEquals(Long.valueOf(0), lostWith);
        assertFalse(board.moveLeft());
        int[] top = board.board[0].clone();
        idleFor(10_000);
        assertArrayEquals("no more ticks", top, board.board[0]);
    }

    private void fillRows(int from, int to, int... gaps) {
        // Both ends are inclusive; each row is filled with 2 except the listed gap columns.
        for (int row = from; row <= to; row++) {
            java.util.Arrays.fill(board.board[row], 2);
            for (int gap : gaps) {
                board.board[row][gap] = 0;
            }
        }
    }

    private void dropAndLock() {
        while (board.moveDown()) {
            // Guards against a board that never refuses moveDown.
            assertTrue(board.y < GameBoard.HEIGHT);
        }
        // The piece locks on the next tick after it can fall no more.
        tick(1);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The tick length is read on each pass, so a level change partway through applies from
            // then on.
            idleFor(board.getTickMillis());
        }
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Override
    public void onScoreChanged(long score, int level, int lines) {
        this.score = score;
        this.level = level;
        this.lines = lines;
    }

    @Override
    public void onNextPiece(int piece) {
        assertEquals(I, piece);
    }

    @Override
    public void onGameOver(long score) {
        lostWith = score;
    }
}
