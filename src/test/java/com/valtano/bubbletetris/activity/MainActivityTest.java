/*
 * Drives the menu activity and the screens it opens under Robolectric, the way a user would. Each
 * test builds an activity with setup(), clicks views, and idles the main looper so posted work
 * runs. Only then does it check started intents, dialogs, toasts, view state and stored
 * preferences. Preferences written through the application component persist across activities
 * within one test, which the sound, options and rating tests depend on. Private presenter and
 * widget fields are read by reflection through field(). The static helpers idle, click, open,
 * field and textOf are package-visible.
 */
package com.valtano.bubbletetris.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valtano.bubbletetris.BBTetrisApplication;
import com.valtano.bubbletetris.R;
import com.valtano.bubbletetris.prefenrences.RatingPrefsHelper;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The main menu and the screens it opens, driven as a user drives them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Account JSON handed to GoogleSignInAccount.zaa in the sign-in test. It grants the games_lite
     * scope, which the PlayersClient stub checks before it returns a player. Replacing that scope
     * string makes the player look-up fail.
     */
    static final String GAMES_ACCOUNT = "{\"id\":\"42\",\"displayName\":\"Ada\",\"expirationTime\":\"4102444800\","
            + "\"obfuscatedIdentifier\":\"ada\",\"grantedScopes\":[\"https://www.googleapis.com/auth/games_lite\"]}";

    /**
     * The same application the activities run in, so preference helpers built from it see what the
     * activities stored during this test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void knowSounds() {
        // Every media source gets a 60 000 ms duration and no preparation delay. Without a
        // provider, Robolectric's MediaPlayer shadow rejects data sources it has no info for, so
        // the menu's intro music could not be created.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /** Starts the app as Android does, from the manifest's launcher activity, and prints what it shows. */
    @Test
    public void launcherShowsMenu() throws Exception {
        // Robolectric reads the launcher activity from the merged manifest. If no activity is
        // marked as launcher, this is null and the next line fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class is taken from the intent rather than named, so the test follows
        // whatever the manifest declares; asSubclass throws if it is not an Activity.
        Activity menu = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        idle();
        // Prints the visible view tree to test output for reading; nothing is asserted on it.
        print(menu.getWindow().getDecorView(), "");
        int[] pieces = {R.id.anim0, R.id.anim1, R.id.anim2, R.id.anim3, R.id.anim4, R.id.anim5, R.id.anim6};
        for (int piece : pieces) {
            // Each of the seven falling pieces must be running an animation set to repeat forever.
            assertEquals(Animation.INFINITE, menu.findViewById(piece).getAnimation().getRepeatCount());
        }
        // With no silent flag stored, the presenter's intro player exists and is playing.
        assertTrue(intro((MainActivity) menu).isPlaying());
        // Signed out: the sign-in button shows and the player name is hidden.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.sign_in_button).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.tv_name).getVisibility());
    }

    @Test
    public void soundButtonFlipsAndKeepsSilence() throws Exception {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MediaPlayer intro = intro(menu);
        // Muting stores the silent flag, stops the intro and swaps the icon to the mute drawable.
        click(menu, R.id.btn_silent_sound);
        assertTrue(prefsSilent());
        assertFalse(intro.isPlaying());
        assertEquals(R.drawable.ic_mute_music, imageOf(menu, R.id.iv_silent_sound));

        // A second menu in the same test reads the stored flag: no intro player is made at all,
        // and the mute icon shows from the start.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNull(intro(again));
        assertEquals(R.drawable.ic_mute_music, imageOf(again, R.id.iv_silent_sound));
        // Unmuting clears the flag, creates and starts an intro player, and shows the music icon.
        click(again, R.id.btn_silent_sound);
        assertFalse(prefsSilent());
        assertTrue(intro(again).isPlaying());
        assertEquals(R.drawable.ic_music, imageOf(again, R.id.iv_silent_sound));
        MediaPlayer first = intro(again);
        // Mute then unmute again; the first player must reach END, the state after release(), so
        // muting releases the player and unmuting builds a fresh one.
        click(again, R.id.btn_silent_sound);
        click(again, R.id.btn_silent_sound);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void newGameClicksThenOpensGame() throws Exception {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // open() clicks, checks that the started intent names GameActivity, and builds that
        // activity from the intent.
        GameActivity game = open(menu, R.id.btn_new_game, GameActivity.class);
        // The click sound goes through the presenter's private SoundPool, which Robolectric's
        // shadow records.
        assertTrue(shadowOf((android.media.SoundPool) field(menu.mPresenter, "soundPool")).wasResourcePlayed(R.raw.move));
        assertFalse(game.gameView.isPaused());
    }

    @Test
    public void highScoresShowKeptScoresHighestFirst() throws Exception {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no scores stored, the screen shows the no_high_scores text.
        HighScoresActivity empty = open(menu, R.id.btn_high_scores, HighScoresActivity.class);
        assertEquals(context.getString(R.string.no_high_scores), textOf(empty, R.id.tv_high_scores));

        // Scores are added low then high, so the "1. 480\n2. 120" text proves the list is sorted
        // highest first, numbered from 1 and joined by newlines.
        BBTetrisApplication.get(context).getComponent().preferencesHelper().addHighScore(120);
        BBTetrisApplication.get(context).getComponent().preferencesHelper().addHighScore(480);
        HighScoresActivity scores = open(menu, R.id.btn_high_scores, HighScoresActivity.class);
        assertEquals("1. 480\n2. 120", textOf(scores, R.id.tv_high_scores));
        // The back arrow finishes the screen.
        click(scores, R.id.iv_back);
        assertTrue(scores.isFinishing());
    }

    @Test
    public void optionsSetAndKeepTheMusicVolume() throws Exception {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(menu, R.id.btn_optional);
        // The options screen is built from the intent the menu started, keeping the controller so
        // the test can pause, resume and recreate it.
        ActivityController<OptionalActivity> screen = Robolectric.buildActivity(OptionalActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        OptionalActivity options = screen.get();
        idle();
        MediaPlayer music = (MediaPlayer) field(options.mPresenter, "soundIntro");
        assertTrue(music.isPlaying());
        // The slider's starting position is 1 here, with the volume preference not yet set in this
        // test.
        assertEquals(1, options.seekBarMusic.getProgress());
        // Pausing and resuming must release the player held in music; the screen then works with a
        // different instance.
        screen.pause().resume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());

        // A progress change stores the volume at once: 0 shows "Volume min", the mute icon, and
        // stores 0f.
        options.seekBarMusic.setProgress(0);
        assertEquals("Volume min", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_mute_music, imageOf(options, R.id.iv_music_sound));
        assertEquals(0f, BBTetrisApplication.get(context).getComponent().preferencesHelper().getCurrentVolume(), 0f);
        // 90 is reported as "Volume 90" and brings back the music icon.
        options.seekBarMusic.setProgress(90);
        assertEquals("Volume 90", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_music, imageOf(options, R.id.iv_music_sound));
        // Releasing the thumb at 100 reports "Volume max" and stores 1f, so 100 maps to full
        // volume.
        stopTracking(options.seekBarMusic, 100);
        assertEquals("Volume max", ShadowToast.getTextOfLatestToast());
        assertEquals(1f, BBTetrisApplication.get(context).getComponent().preferencesHelper().getCurrentVolume(), 0f);

        // A real phone refuses a released player; the slider's restored place reaches the kept presenter.
        shadowOf((MediaPlayer) field(options.mPresenter, "soundIntro"))
                .setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // The field is read again at 150 because the player made after resume differs from music.
        options.seekBarMusic.setProgress(50);
        // recreate() replaces the activity, so options is stale from here and screen.get() returns
        // the new one.
        screen.recreate();
        idle();
        assertTrue(((MediaPlayer) field(screen.get().mPresenter, "soundIntro")).isPlaying());

        OptionalActivity reopened = open(menu, R.id.btn_optional, OptionalActivity.class);
        // The reopened screen shows 100, the value stored on releasing the thumb, not the 50 set
        // before recreating.
        assertEquals(100, reopened.seekBarMusic.getProgress());
        click(reopened, R.id.iv_back);
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void shareNeedsNetwork() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(menu, R.id.btn_share);
        // The share click starts a chooser wrapping the share intent. Its text must end in the
        // store details link for this package.
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.valtano.bubbletetris"));

        // Clearing the active network makes the screen act offline for the rest of the test.
        noNetwork();
        click(menu, R.id.btn_share);
        // getNextStartedActivity consumes each intent it returns, so null here means the second
        // click started nothing.
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(context.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensDialogWhoseRateButtonOpensTheStore() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(menu, R.id.btn_rate_app);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's positive button leads to a VIEW intent for the same store details link.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=com.valtano.bubbletetris"));

        noNetwork();
        // Reset so the dialog from the first click cannot be returned by getLatestAlertDialog
        // below.
        ShadowAlertDialog.reset();
        click(menu, R.id.btn_rate_app);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(context.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingPromptComesEveryFifthSessionUntilNever() {
        // Reads and writes the same rating preferences the menu uses, through the shared
        // application context.
        RatingPrefsHelper ratingPrefs = new RatingPrefsHelper(context);
        for (int session = 1; session <= 4; session++) {
            // Four launches in one test show no prompt; the fifth does, and afterwards the stored
            // session count is 6.
            Robolectric.buildActivity(MainActivity.class).setup();
        }
        assertNull(ratingPrompt());
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog prompt = ratingPrompt();
        assertTrue(prompt.isShowing());
        assertEquals(6, ratingPrefs.getSessionCount());

        // The negative button sets the never flag.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(ratingPrefs.getShowNever());
        ShadowAlertDialog.reset();
        // Once the never flag is set, no prompt appears, whatever the session count says.
        ratingPrefs.setSessionCount(10);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ratingPrompt());
    }

    /** The menu's silent sign-in also shows the Play services dialog on this phone, which lacks them. */
    private AlertDialog ratingPrompt() {
        // Looks through every dialog shown because the latest one may be the Play services dialog.
        // It matches only dialogs still showing and titled rate_title, and gives null when none
        // matches.
        for (android.app.Dialog dialog : ShadowAlertDialog.getShownDialogs()) {
            if (dialog.isShowing() && context.getString(R.string.rate_title)
                    .equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void signInShowsPlayerOrButton() throws Exception {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickSignIn(menu, R.id.sign_in_button);
        // The intent the sign-in click started for a result, reused below to deliver each result
        // back to the menu.
        Intent signIn = shadowOf(menu).getNextStartedActivityForResult().intent;
        shadowOf(menu).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(GAMES_ACCOUNT)));
        idle();
        // A successful result shows the account's display name and profile image and hides the
        // sign-in button.
        assertEquals("Ada", textOf(menu, R.id.tv_name));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.iv_profile).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.sign_in_button).getVisibility());

        // A cancelled result with no data returns the menu to its signed-out look.
        shadowOf(menu).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, menu.findViewById(R.id.tv_name).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.sign_in_button).getVisibility());

        // An account without the games scope: the player look-up fails and the error dialog shows.
        shadowOf(menu).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.zaa(GAMES_ACCOUNT.replace("games_lite", "userinfo.profile"))));
        // Idle so the failed look-up task's listener runs before the dialog is read.
        idle();
        assertEquals(View.GONE, menu.findViewById(R.id.tv_name).getVisibility());
        String error = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The PlayersClient stub fails with CommonStatusCodes.SIGN_IN_REQUIRED, whose code is 4.
        // The message is passed as the assertion text, so a failure prints what the dialog
        // actually said.
        assertTrue(error, error.startsWith(context.getString(R.string.players_exception) + " (status 4)"));

        noNetwork();
        clickSignIn(menu, R.id.sign_in_button);
        // Offline, the sign-in click starts nothing for a result and shows the network_error toast
        // instead.
        assertNull(shadowOf(menu).getNextStartedActivityForResult());
        assertEquals(context.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheAboutText() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickMenuItem returns true only if the activity handled the options item.
        assertTrue(shadowOf(menu).clickMenuItem(R.id.action_about));
        idle();
        // The about dialog is a fragment added under the tag "AboutDialog"; idling first lets the
        // fragment transaction run.
        DialogFragment about = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("AboutDialog");
        View content = about.getDialog().findViewById(R.id.showrules_dialog);
        assertEquals(context.getString(R.string.about_message), ((TextView) content).getText().toString());
        // The dialog's toolbar is the platform android.widget.Toolbar, so getTitle is read from
        // that class.
        assertEquals(context.getString(R.string.about),
                ((android.widget.Toolbar) about.getDialog().findViewById(R.id.dialog_toolbar_noshadow)).getTitle());
    }

    static void idle() {
        // Runs every task due now on the main looper, including work that clicks and results post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** A SignInButton hands on the clicks of the button inside it. */
    static void clickSignIn(Activity activity, int id) {
        ((ViewGroup) activity.findViewById(id)).getChildAt(0).performClick();
        idle();
    }

    /**
     * Fails with a NullPointerException if the click started nothing. The started intent is passed
     * to the new activity, so its extras arrive as they would on a phone.
     */
    static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        click(from, id);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    static Object field(Object owner, String name) throws Exception {
        // Walks from the runtime class up through its superclasses, so fields declared in a
        // parent, such as the SeekBar listener, are found. A name no class declares ends in a
        // NullPointerException once the walk passes Object.
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
    }

    private static MediaPlayer intro(MainActivity menu) throws Exception {
        // Null when the presenter has made no intro player, as when the silent flag is set.
        return (MediaPlayer) field(menu.mPresenter, "soundIntro");
    }

    private static int imageOf(Activity activity, int id) {
        // The drawable resource id the image was inflated from, as recorded by Robolectric's
        // drawable shadow, compared against R.drawable values.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean prefsSilent() {
        return BBTetrisApplication.get(context).getComponent().preferencesHelper().isSilient();
    }

    private void noNetwork() {
        // With no active network info, code that asks ConnectivityManager for the active network
        // sees none; this holds until the test ends.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * setProgress alone fires onProgressChanged but never onStopTrackingTouch. The test reads the
     * private listener field and calls it directly, as lifting a finger would.
     */
    private static void stopTracking(SeekBar seekBar, int progress) throws Exception {
        seekBar.setProgress(progress);
        ((SeekBar.OnSeekBarChangeListener) field(seekBar, "mOnSeekBarChangeListener")).onStopTrackingTouch(seekBar);
    }

    private static void print(View view, String indent) {
        // Hidden and gone views are skipped along with their children. Each level indents two more
        // spaces, printing the class, the id's entry name, and quoted text for TextViews.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + " " + id
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
