/*
 * Robolectric tests that drive the quiz screen the way a user does. quiz() launches the home
 * screen, clicks table buttons, then builds the activity from the intent that home fired, because
 * Robolectric only records the intent. The helpers read view text, compute the expected product
 * from num1 and num2, type digits and press Go, open the options popup and call its item listener,
 * and look up the MediaPlayer states that Launch.players records. Several tests launch twice, or
 * reread the default shared preferences, to check that scores and theme are stored and come back.
 */
package com.brivotro.timestables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * KEYS holds view ids indexed by digit, so KEYS[7] is Button_key7. answer() presses keys by
     * id, not by label, which matters once the numpad is reversed.
     */
    private static final int[] KEYS = {R.id.Button_key0, R.id.Button_key1, R.id.Button_key2,
            R.id.Button_key3, R.id.Button_key4, R.id.Button_key5, R.id.Button_key6,
            R.id.Button_key7, R.id.Button_key8, R.id.Button_key9};

    /**
     * These are the same default shared preferences the app stores scores and theme flags in. The
     * tests read them to check what was saved.
     */
    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Starts the app, taps the given table buttons on the home screen and opens the quiz. */
    private static MainActivity quiz(int... tables) throws Exception {
        // Each launch re-registers the sounds and clears Launch.players, so sound() only sees
        // players created from this launch onwards.
        Activity home = Launch.launch();
        for (int table : tables) {
            home.findViewById(table).performClick();
        }
        // getNextStartedActivity yields the intent the home screen fired on the last click that
        // started something. open() checks that intent and brings it up.
        return open(shadowOf(home).getNextStartedActivity());
    }

    private static MainActivity open(Intent intent) {
        // This fails the test at once if the clicks opened some screen other than the quiz.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int product(MainActivity quiz) {
        // For example, num1 "7" and num2 "8" give 56. parseInt throws if either view holds
        // anything but an integer.
        return Integer.parseInt(text(quiz, R.id.num1)) * Integer.parseInt(text(quiz, R.id.num2));
    }

    /** Types the digits on the numpad, as a person does, then presses Go. */
    private static void answer(MainActivity quiz, String digits) {
        for (char digit : digits.toCharArray()) {
            // Subtracting '0' turns a digit character into its index, so '4' presses Button_key4.
            // An empty string presses nothing but Go, which is how the tests submit a blank
            // answer.
            quiz.findViewById(KEYS[digit - '0']).performClick();
        }
        quiz.findViewById(R.id.Button_keyGo).performClick();
    }

    private static PopupMenu options(MainActivity quiz) {
        quiz.findViewById(R.id.Button_Options).performClick();
        // getLatestPopupMenu returns the last popup shown, so the Options button has to be clicked
        // first to make it this screen's menu.
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void pick(MainActivity quiz, int item) {
        PopupMenu popup = options(quiz);
        // The listener is called directly with the item that findItem returns for the given id.
        // The tests pass small ids 1 to 5 as well as the theme submenu ids.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private static ShadowMediaPlayer.State sound(int resource) {
        // The first recorded player whose source is the resource wins. If none was created for it,
        // the lookup ends in an AssertionError.
        for (ShadowMediaPlayer player : Launch.players) {
            if (player.getSourceResId() == resource) {
                return player.getState();
            }
        }
        throw new AssertionError("no player for " + resource);
    }

    private static int background(Activity activity, int id) {
        // The cast fails unless the view's background is a plain colour drawable.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void pickedTableIsTheFirstFactor() throws Exception {
        MainActivity quiz = quiz(R.id.Times3, R.id.Times7);

        // Times3 was tapped before Times7, yet 7 is shown, so the later tap must replace the
        // earlier choice.
        assertEquals("7", text(quiz, R.id.num1));
        int second = Integer.parseInt(text(quiz, R.id.num2));
        assertTrue(second >= 1 && second <= 12);
    }

    @Test
    public void randomPicksATableFromOneToTwelve() throws Exception {
        MainActivity quiz = quiz(R.id.Times12, R.id.TimesRandom);

        // Tapping Random after 12 must set the random flag in the shared global state and clear
        // the flag for table 12.
        assertTrue(GlobalClass.getInstance().bool_TRandom);
        assertFalse(GlobalClass.getInstance().bool_T12);
        // Thirty skips sample enough draws to catch a first factor outside 1 to 12.
        for (int i = 0; i < 30; i++) {
            int first = Integer.parseInt(text(quiz, R.id.num1));
            assertTrue(first >= 1 && first <= 12);
            quiz.findViewById(R.id.skipButton).performClick();
        }
    }

    @Test
    public void rightAnswerScoresAndDrawsANewQuestion() throws Exception {
        MainActivity quiz = quiz(R.id.Times7);
        String second = text(quiz, R.id.num2);

        answer(quiz, String.valueOf(product(quiz)));

        assertEquals("1", text(quiz, R.id.ScoreCorrect));
        assertEquals("0", text(quiz, R.id.ScoreIncorrect));
        assertEquals("Correct!", text(quiz, R.id.indicator));
        assertEquals("", text(quiz, R.id.answer));
        // A correct answer must draw a new question whose second factor differs from the one just
        // answered.
        assertNotEquals(second, text(quiz, R.id.num2));
        assertEquals(ShadowMediaPlayer.State.STARTED, sound(R.raw.correct));
        // idleMainLooper advances the main looper's clock by three seconds, running any delayed
        // task that clears the indicator.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("", text(quiz, R.id.indicator));
    }

    @Test
    public void wrongAnswerCountsAndBlankOnlySaysWrong() throws Exception {
        MainActivity quiz = quiz(R.id.Times7);
        String second = text(quiz, R.id.num2);

        answer(quiz, String.valueOf(product(quiz) + 1));

        assertEquals("1", text(quiz, R.id.ScoreIncorrect));
        assertEquals("Wrong! Try Again", text(quiz, R.id.indicator));
        // A wrong answer keeps the same question on screen.
        assertEquals(second, text(quiz, R.id.num2));
        assertEquals(ShadowMediaPlayer.State.STARTED, sound(R.raw.incorrect));

        answer(quiz, "");
        assertEquals("Wrong! Try Again", text(quiz, R.id.indicator));
        // 99999999999 is larger than the int maximum 2147483647. Like the blank entry before it,
        // it must leave both counters where they were, so the incorrect count stays at 1.
        answer(quiz, "99999999999");
        assertEquals("1", text(quiz, R.id.ScoreIncorrect));
        assertEquals("0", text(quiz, R.id.ScoreCorrect));
    }

    @Test
    public void deleteClearsTheWholeEntry() throws Exception {
        MainActivity quiz = quiz(R.id.Times2);
        quiz.findViewById(R.id.Button_key1).performClick();
        quiz.findViewById(R.id.Button_key4).performClick();
        assertEquals("14", text(quiz, R.id.answer));

        // A single Delete must empty the whole entry "14", not just drop its last digit.
        quiz.findViewById(R.id.Button_keyDelete).performClick();

        assertEquals("", text(quiz, R.id.answer));
    }

    @Test
    public void showAnswerFillsItInAndSkipDrawsANewQuestion() throws Exception {
        MainActivity quiz = quiz(R.id.Times9);

        quiz.findViewById(R.id.showAnswerButton).performClick();
        assertEquals(String.valueOf(product(quiz)), text(quiz, R.id.answer));

        String second = text(quiz, R.id.num2);
        quiz.findViewById(R.id.skipButton).performClick();
        assertNotEquals(second, text(quiz, R.id.num2));
        assertEquals("", text(quiz, R.id.answer));
        // Skipping keeps the chosen table, so the first factor stays 9.
        assertEquals("9", text(quiz, R.id.num1));
    }

    @Test
    public void reverseNumpadSwapsTopAndBottomRows() throws Exception {
        MainActivity quiz = quiz(R.id.Times4);

        pick(quiz, 1);

        assertEquals("Keypad Reversed", ShadowToast.getTextOfLatestToast());
        // After reversing, the top and bottom rows swap labels while the middle row keeps its own,
        // so Button_key5 still reads "5".
        assertEquals("7", text(quiz, R.id.Button_key1));
        assertEquals("1", text(quiz, R.id.Button_key7));
        assertEquals("5", text(quiz, R.id.Button_key5));
        // The keys are pressed by id: Button_key1 is labelled 7, Button_key9 is labelled 3 and
        // Button_key6 keeps 6. The entry "736" shows that typed digits follow the labels, not the
        // ids.
        quiz.findViewById(R.id.Button_key1).performClick();
        quiz.findViewById(R.id.Button_key9).performClick();
        quiz.findViewById(R.id.Button_key6).performClick();
        assertEquals("736", text(quiz, R.id.answer));
        Menu menu = options(quiz).getMenu();
        assertEquals("Reverse Numpad", menu.getItem(1).getTitle().toString());
        assertTrue(menu.getItem(1).isChecked());

        pick(quiz, 1);
        assertEquals("2", text(quiz, R.id.Button_key2));
        assertFalse(options(quiz).getMenu().getItem(1).isChecked());
    }

    @Test
    public void muteSilencesAnswers() throws Exception {
        MainActivity quiz = quiz(R.id.Times5);

        pick(quiz, 2);

        assertEquals("Sound: Muted", ShadowToast.getTextOfLatestToast());
        // While muted, one wrong and one right answer are given. Neither player may reach STARTED.
        answer(quiz, String.valueOf(product(quiz) + 1));
        answer(quiz, String.valueOf(product(quiz)));
        assertNotEquals(ShadowMediaPlayer.State.STARTED, sound(R.raw.incorrect));
        assertNotEquals(ShadowMediaPlayer.State.STARTED, sound(R.raw.correct));
        Menu menu = options(quiz).getMenu();
        assertEquals("Mute sound", menu.getItem(2).getTitle().toString());
        assertTrue(menu.getItem(2).isChecked());

        pick(quiz, 2);
        assertEquals("Sound: Unmuted", ShadowToast.getTextOfLatestToast());
        // "0" is wrong for any question of table 5, because the smallest product is 5. Once
        // unmuted, it must start the incorrect sound.
        answer(quiz, "0");
        assertEquals(ShadowMediaPlayer.State.STARTED, sound(R.raw.incorrect));
    }

    @Test
    public void helperSaysTooLowOrTooHigh() throws Exception {
        MainActivity quiz = quiz(R.id.Times6);

        pick(quiz, 3);

        assertEquals("Helper: ON", ShadowToast.getTextOfLatestToast());
        // With the helper on, answers one below and one above the product get directional
        // messages, and both still count as incorrect, giving 2.
        answer(quiz, String.valueOf(product(quiz) - 1));
        assertEquals("Answer too low!", text(quiz, R.id.indicator));
        answer(quiz, String.valueOf(product(quiz) + 1));
        assertEquals("Answer too high!", text(quiz, R.id.indicator));
        assertEquals("2", text(quiz, R.id.ScoreIncorrect));
        Menu menu = options(quiz).getMenu();
        assertEquals("Helper", menu.getItem(3).getTitle().toString());
        assertTrue(menu.getItem(3).isChecked());
        // Turning the helper on must leave the Reverse Numpad item unchecked.
        assertFalse(menu.getItem(1).isChecked());

        pick(quiz, 3);
        assertEquals("Helper: OFF", ShadowToast.getTextOfLatestToast());
        answer(quiz, String.valueOf(product(quiz) + 1));
        assertEquals("Wrong! Try Again", text(quiz, R.id.indicator));
    }

    @Test
    public void resetScoresZeroesScreenAndPreferences() throws Exception {
        MainActivity quiz = quiz(R.id.Times8);
        answer(quiz, String.valueOf(product(quiz)));
        answer(quiz, String.valueOf(product(quiz) + 1));

        pick(quiz, 4);

        assertEquals("Scores Reset!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(quiz, R.id.ScoreCorrect));
        assertEquals("0", text(quiz, R.id.ScoreIncorrect));
        // The default of -1 makes this fail if the key is missing, so reset must store 0 rather
        // than remove the scores.
        assertEquals(0, preferences.getInt("Score_Correct", -1));
        assertEquals(0, preferences.getInt("Score_Incorrect", -1));
    }

    @Test
    public void mainMenuOpensHome() throws Exception {
        MainActivity quiz = quiz(R.id.Times1);

        pick(quiz, 5);

        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void themeRecoloursAndIsAppliedAtTheNextStart() throws Exception {
        MainActivity quiz = quiz(R.id.Times3);
        // Red is picked first so that the check below can show that choosing Orange clears the
        // saved Red flag. That flag's default of true would mask a missing key.
        pick(quiz, R.id.sub_Red);

        pick(quiz, R.id.sub_Orange);

        assertEquals("Color: Orange", ShadowToast.getTextOfLatestToast());
        int orange = quiz.getResources().getColor(R.color.BackgroundColor_Orange);
        int dark = quiz.getResources().getColor(R.color.NumberBackground_Black);
        assertEquals(orange, background(quiz, R.id.HiddenBackground));
        assertEquals(orange, background(quiz, R.id.view));
        assertEquals(quiz.getResources().getColor(R.color.NumberBackground_Orange), background(quiz, R.id.Answer_view));
        assertEquals(dark, ((TextView) quiz.findViewById(R.id.num1)).getCurrentTextColor());
        assertEquals(quiz.getResources().getColor(R.color.GoColor),
                ((TextView) quiz.findViewById(R.id.Button_keyGo)).getCurrentTextColor());
        assertTrue(preferences.getBoolean("Theme_Orange", false));
        assertFalse(preferences.getBoolean("Theme_Red", true));

        // A new quiz and a new home screen must both pick up the saved Orange theme.
        MainActivity again = quiz(R.id.Times3);
        assertEquals(orange, background(again, R.id.HiddenBackground));
        Activity home = Launch.launch();
        assertEquals(orange, background(home, R.id.Home_Background));
        assertEquals(quiz.getResources().getColor(R.color.fontColor),
                ((TextView) home.findViewById(R.id.homeTitle)).getCurrentTextColor());
    }

    @Test
    public void scoresComeBackAfterARestart() throws Exception {
        MainActivity quiz = quiz(R.id.Times11);
        answer(quiz, String.valueOf(product(quiz)));
        answer(quiz, String.valueOf(product(quiz)));
        // "1" is wrong for table 11, whose smallest product is 11, so the stored totals become 2
        // correct and 1 incorrect.
        answer(quiz, "1");

        MainActivity again = quiz(R.id.Times11);

        assertEquals("2", text(again, R.id.ScoreCorrect));
        assertEquals("1", text(again, R.id.ScoreIncorrect));

        ActivityController<MainActivity> relaunched =
                Robolectric.buildActivity(MainActivity.class, again.getIntent());
        // registerSounds clears the recorded players, so the lookups below see only those created
        // by the relaunched activity. Destroying that activity must release both players to END.
        Launch.registerSounds();
        relaunched.setup().destroy();
        assertEquals(ShadowMediaPlayer.State.END, sound(R.raw.correct));
        assertEquals(ShadowMediaPlayer.State.END, sound(R.raw.incorrect));
    }

    @Test
    public void twentiethGoShowsTheInterstitialAndLoadsTheNext() throws Exception {
        MainActivity quiz = quiz(R.id.Times10);
        // Nineteen blank Gos raise adTaps to 19, so every Go press counts, whether or not the
        // answer is right.
        for (int i = 0; i < 19; i++) {
            answer(quiz, "");
        }
        assertEquals(19, (int) ReflectionHelpers.getField(quiz, "adTaps"));

        // The twentieth Go shows the interstitial and resets the count. The ad class used here
        // unloads itself on show and reports closing at once, so isLoaded being true afterwards
        // means a new load was requested after showing.
        answer(quiz, "");

        assertEquals(0, (int) ReflectionHelpers.getField(quiz, "adTaps"));
        InterstitialAd interstitial = ReflectionHelpers.getField(quiz, "mInterstitial");
        assertTrue(interstitial.isLoaded());
    }
}
