package com.valtano.bubbletetris.activity;

import static com.valtano.bubbletetris.activity.MainActivityTest.click;
import static com.valtano.bubbletetris.activity.MainActivityTest.clickSignIn;
import static com.valtano.bubbletetris.activity.MainActivityTest.field;
import static com.valtano.bubbletetris.activity.MainActivityTest.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.valtano.bubbletetris.BBTetrisApplication;
import com.valtano.bubbletetris.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

/**
 * A game played on the game screen, and its top players.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void signOut() {
        zzp.zzd(context).clear();
    }

    @Test
    public void gameIsPlayedToItsEnd() throws Exception {
        BBTetrisApplication.get(context).getComponent().preferencesHelper().addHighScore(5000);
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals("Score 0", textOf(game, R.id.TextViewScore));
        assertEquals("Level 1", textOf(game, R.id.niveau));
        assertEquals("Lines 0", textOf(game, R.id.lignes));
        int next = (int) field(game.gameView, "nextPiece");
        assertEquals(R.drawable.piece0 + next, shadowOf(((ImageView) game.findViewById(R.id.imageViewNext)).getDrawable()).getCreatedFromResId());

        click(game, R.id.ButtonMoveD);
        assertEquals(1, (int) field(game.gameView, "y"));
        click(game, R.id.ButtonMoveL);
        assertEquals(3, (int) field(game.gameView, "x"));
        click(game, R.id.ButtonMoveR);
        click(game, R.id.ButtonMoveR);
        assertEquals(5, (int) field(game.gameView, "x"));
        int[][] cells = (int[][]) field(game.gameView, "cells");
        click(game, R.id.buttonRotateR);
        click(game, R.id.ButtonRotateL);
        assertEquals(cells[3][0], ((int[][]) field(game.gameView, "cells"))[3][0]);
        idleFor(800);
        assertEquals("the piece falls on its own", 2, (int) field(game.gameView, "y"));

        click(game, R.id.buttonPause);
        assertEquals(context.getString(R.string.resume), textOf(game, R.id.buttonPause));
        idleFor(10_000);
        assertEquals(2, (int) field(game.gameView, "y"));
        click(game, R.id.buttonPause);
        assertEquals(context.getString(R.string.pause), textOf(game, R.id.buttonPause));

        idleFor(3_600_000);
        AlertDialog lost = ShadowAlertDialog.getLatestAlertDialog();
        long score = (long) field(game.gameView, "score");
        assertEquals(context.getString(R.string.lost_game_message, score, 5000L), shadowOf(lost).getMessage().toString());
        assertEquals(Arrays.asList(5000L, score),
                BBTetrisApplication.get(context).getComponent().preferencesHelper().getHighScores());
        lost.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertFalse((boolean) field(game.gameView, "over"));
        assertEquals(0, (int) field(game.gameView, "y"));
    }

    @Test
    public void signedInPlayerSeesTopPlayersAndSubmitsScores() throws Exception {
        // Stored as the sign-in screen stores it.
        zzp.zzd(context).zzc(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN, GoogleSignInAccount.zaa(MainActivityTest.GAMES_ACCOUNT));
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(View.VISIBLE, game.findViewById(R.id.btnScoreSocial).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.btnSignIn).getVisibility());
        click(game, R.id.btnScoreSocial);
        Intent leaderboard = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(context.getString(R.string.leaderboard_id),
                leaderboard.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));

        idleFor(3_600_000);
        assertEquals((long) field(game.gameView, "score"), context.getSharedPreferences("games_leaderboards",
                Context.MODE_PRIVATE).getLong(context.getString(R.string.leaderboard_id), -1));
    }

    @Test
    public void signInFromTheGameShowsTopPlayers() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(View.GONE, game.findViewById(R.id.btnScoreSocial).getVisibility());
        clickSignIn(game, R.id.btnSignIn);
        Intent signIn = shadowOf(game).getNextStartedActivityForResult().intent;
        shadowOf(game).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, game.findViewById(R.id.btnScoreSocial).getVisibility());
        shadowOf(game).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.createDefault()));
        assertEquals(View.VISIBLE, game.findViewById(R.id.btnScoreSocial).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.btnSignIn).getVisibility());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
