/*
 * Stand-in for the Play Games players client: the current player is the signed-in account, and
 * the look-up fails as the real one does when that account has not granted the games scope.
 */
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {
    private static final Scope SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");
    private final GoogleSignInAccount mAccount;

    PlayersClient(GoogleSignInAccount account) {
        mAccount = account;
    }

    public Task<Player> getCurrentPlayer() {
        if (!GoogleSignIn.hasPermissions(mAccount, SCOPE_GAMES_LITE)) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        // The account id serves as player id here; the library gives a Play Games player id of its
        // own.
        return Tasks.forResult(new Player(mAccount.getId(), mAccount.getDisplayName()));
    }
}
