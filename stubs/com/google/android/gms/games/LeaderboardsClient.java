/*
 * Stand-in for the Play Games leaderboards client: with no games server here, each leaderboard
 * keeps the player's best submitted score on this phone, and its intent names the leaderboard.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {
    static final String PREF_FILE_NAME = "games_leaderboards";
    private final SharedPreferences mScores;

    LeaderboardsClient(Context context) {
        mScores = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void submitScore(String leaderboardId, long score) {
        if (score > mScores.getLong(leaderboardId, Long.MIN_VALUE)) {
            mScores.edit().putLong(leaderboardId, score).apply();
        }
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        // The task is already complete here; the library's task completes only after the games
        // service answers.
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId));
    }
}
