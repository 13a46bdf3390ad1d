/*
 * Runs a times-tables drill screen: it shows a product whose first factor comes from the table
 * chosen in the shared GlobalClass flags and whose second factor is random, and it checks the
 * typed answer when Go is pressed. Answers are built digit by digit in the answer TextView through
 * the numpad listeners, and the Go listener parses that text, compares it with the _answer field
 * and updates the scores and the indicator message. The scores and the chosen colour theme are
 * kept in the default SharedPreferences and read back in onCreate. A popup menu toggles the
 * reversed numpad, mute, the helper hints and the theme, resets the scores and opens HomePage. A
 * banner ad loads at start, and an interstitial is shown after enough Go taps.
 */
package com.brivotro.timestables;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

/**
 * The activity holds all quiz state in its own fields, so it is lost when the activity is
 * recreated, except for the scores and the theme, which are stored in preferences.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    /**
     * Views bound once in onCreate and used by every listener and helper; any method that touches
     * them must run after setContentView and the findViewById calls.
     */
    TextView num1, num2, symbol, answer, Text_ScoreCorrect, Text_ScoreIncorrect, indicator;
    Button key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, keyGo, keyDelete,
            skipButton, showAnswerButton, ButtonOptions;
    ProgressBar progressBar;

    //colour themes
    boolean Theme_Red, Theme_Blue, Theme_Pink, Theme_Green, Theme_Orange, Theme_Yellow,
            Theme_Grey, Theme_White, Theme_Black;
    /**
     * Running score totals; they start at 0, are replaced by the stored values later in onCreate,
     * and each change is written back to preferences by CorrectScore, IncorrectScore or
     * ResetScore.
     */
    int Score_Correct, Score_Incorrect;
    boolean _mutesound = false;
    boolean helper = false;
    /**
     * When true, a wrong numeric answer is followed by an "Answer too low!" or "Answer too high!"
     * hint; only HelperToggle changes it.
     */
    boolean HelperSwitch = false;
    /**
     * Tracks the numpad layout only so the popup can show the right checkmark; it is flipped
     * together with _numpadmode_reversed, so both stay equal as long as both start false.
     */
    boolean switchpad = false;
    SharedPreferences mPrefrences;
    /**
     * The product the current question expects; createEquation sets it, and the Go and show-answer
     * listeners read it.
     */
    int _answer;
    int progressStatus = 0;
    /**
     * One shared fade from full opacity to 0.8, started on every numpad key as visual feedback for
     * a tap.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    /**
     * Singleton whose bool_T flags choose which table GetNum uses.
     */
    final GlobalClass globalClass = GlobalClass.getInstance();
    /**
     * The previous second factor; createEquation redraws until the new one differs. Its start
     * value of 0 can never be drawn, so the first question never redraws.
     */
    int prevNum2 = 0;
    /**
     * When true, keys 1 to 3 and 7 to 9 swap their digits; the numpad listeners check this on
     * every tap, so the appended digit always matches the label SwitchNumpad sets.
     */
    boolean _numpadmode_reversed = false; /* Numpad mode reversed indicator. */

    //Google Ads Setup
    private InterstitialAd mInterstitial;
    private AdView mAdView;
    /**
     * Counts Go taps since the last interstitial was shown, including blank or wrong answers.
     */
    private int adTaps = 0;

    /* Answer sounds, released in onDestroy. */
    private MediaPlayer incorrect;
    private MediaPlayer correct;


    /**
     * Created lazily on the first rand call and then reused for all draws.
     */
    Random mRandom = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views must be bound before createEquation writes num1 and num2, and
        // the stored scores are read only at the end, after the score views have already shown 0.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Google AdMob (Banner Ads)
        mAdView = findViewById(R.id.adView);
        // The banner ad request is sent as soon as the layout exists; it does not depend on
        // anything else in this method.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Google AdMob (Interstitial Ads)
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // The interstitial starts loading now, and the AdListener set further down loads the next
        // one each time an ad is closed, so an ad can be ready when the Go counter reaches its
        // limit.
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitial.loadAd(new AdRequest.Builder().build());

        //hide top app bar
        ActionBar actionBar = getSupportActionBar();
        // The screen's own controls replace the app bar, so it is hidden.
        actionBar.hide();

        /*Load audio files*/
        incorrect = MediaPlayer.create(this, R.raw.incorrect);
        // Both players are created once and reused for every answer; onDestroy releases them.
        correct = MediaPlayer.create(this, R.raw.correct);

        /*setup numpad views*/
        key0 = findViewById(R.id.Button_key0);
        key1 = findViewById(R.id.Button_key1);
        key2 = findViewById(R.id.Button_key2);
        key3 = findViewById(R.id.Button_key3);
        key4 = findViewById(R.id.Button_key4);
        key5 = findViewById(R.id.Button_key5);
        key6 = findViewById(R.id.Button_key6);
        key7 = findViewById(R.id.Button_key7);
        key8 = findViewById(R.id.Button_key8);
        key9 = findViewById(R.id.Button_key9);
        keyDelete = findViewById(R.id.Button_keyDelete);
        // Every button below also gets the custom typeface, and ChangeFontColor later recolours
        // them.
        keyGo = findViewById(R.id.Button_keyGo);

        //remove sound effect keypad go
        keyGo.setSoundEffectsEnabled(false);

        //Options Button
        ButtonOptions = findViewById(R.id.Button_Options);

        //other buttons
        skipButton = findViewById(R.id.skipButton);
        showAnswerButton = findViewById(R.id.showAnswerButton);

        /*setup text views*/
        num1 = findViewById(R.id.num1);
        num2 = findViewById(R.id.num2);
        symbol = findViewById(R.id.symbol);
        answer = findViewById(R.id.answer);
        indicator = findViewById(R.id.indicator);
        Text_ScoreCorrect = findViewById(R.id.ScoreCorrect);
        Text_ScoreIncorrect = findViewById(R.id.ScoreIncorrect);

        //change font
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/LuckiestGuy-Regular.ttf");
        num1.setTypeface(custom_font);
        num2.setTypeface(custom_font);
        symbol.setTypeface(custom_font);

        key0.setTypeface(custom_font);
        key1.setTypeface(custom_font);
        key2.setTypeface(custom_font);
        key3.setTypeface(custom_font);
        key4.setTypeface(custom_font);
        key5.setTypeface(custom_font);
        key6.setTypeface(custom_font);
        key7.setTypeface(custom_font);
        key8.setTypeface(custom_font);
        key9.setTypeface(custom_font);

        keyGo.setTypeface(custom_font);
        keyDelete.setTypeface(custom_font);

        skipButton.setTypeface(custom_font);
        showAnswerButton.setTypeface(custom_font);
        ButtonOptions.setTypeface(custom_font);

        indicator.setTypeface(custom_font);
        Text_ScoreCorrect.setTypeface(custom_font);
        Text_ScoreIncorrect.setTypeface(custom_font);

        //correct answer
        Text_ScoreCorrect.setText(String.valueOf(Score_Correct));

        //incorrect answer
        Text_ScoreIncorrect.setText(String.valueOf(Score_Incorrect));

        //answer text
        answer.setTypeface(custom_font);
        // The answer field starts empty, so a Go tap before any key is pressed goes to the catch
        // branch.
        answer.setText("");

        //create equation first time around
        _answer = createEquation();

        // Every menu action, including theme changes and score reset, goes through this popup.
        ButtonOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });

        // Keys 0, 4, 5 and 6 keep their digit in both numpad modes, because the reversal only
        // swaps the top and bottom rows.
        key0.setOnClickListener(new View.OnClickListener() {   //set listeners for numpad
            public void onClick(View v) {
                answer.append("0");
                key0.startAnimation(buttonClick);
            }
        });

        // In reversed mode the top row shows 7, 8, 9 and the bottom row shows 1, 2, 3, so this key
        // appends 7 to match its label.
        key1.setOnClickListener(new View.OnClickListener() {   //set listeners for numpad
            public void onClick(View v) {
                if (_numpadmode_reversed) {
                    answer.append("7");
                } else {
                    answer.append("1");
                }
                key1.startAnimation(buttonClick);
            }
        });

        key2.setOnClickListener(new View.OnClickListener() {   //set listeners for numpad
            public void onClick(View v) {
                if (_numpadmode_reversed) {
                    answer.append("8");
                } else {
                    answer.append("2");
                }
                key2.startAnimation(buttonClick);
            }
        });

        key3.setOnClickListener(new View.OnClickListener() {   //set listeners for numpad
            public void onClick(View v) {
                if (_numpadmode_reversed) {
                    answer.append("9");
                } else {
                    answer.append("3");
                }
                key3.startAnimation(buttonClick);
            }
        });


        key4.setOnClickListener(new View.OnClickListener() {   //set listeners for numpad
            public void onClick(View v) {
                answer.append("4");
                key4.startAnimation(buttonClick);
            }
        });

        key5.setOnClickListener(new View.OnClickListener() {   //set listeners for numpad
            public void onClick(View v) {
                answer.append("5");
                key5.startAnimation(buttonClick);
            }
        });

        key6.setOnClickListener(new View.OnClickListener() {   //set listeners for numpad
            public void onClick(View v) {
                answer.append("6");
                key6.startAnimation(buttonClick);
            }
        });

        key7.setOnClickListener(new View.OnClickListener() {   //set listeners for numpad
            public void onClick(View v) {
                if (_numpadmode_reversed) {
                    answer.append("1");
                } else {
                    answer.append("7");
                }
                key7.startAnimation(buttonClick);
            }
        });

        key8.setOnClickListener(new View.OnClickListener() {   //set listeners for numpad
            public void onClick(View v) {
                if (_numpadmode_reversed) {
                    answer.append("2");
                } else {
                    answer.append("8");
                }
                key8.startAnimation(buttonClick);
            }
        });

        key9.setOnClickListener(new View.OnClickListener() {   //set listeners for numpad
            public void onClick(View v) {
                if (_numpadmode_reversed) {
                    answer.append("3");
                } else {
                    answer.append("9");
                }
                key9.startAnimation(buttonClick);
            }
        });

        keyDelete.setOnClickListener(new View.OnClickListener() {   //set listeners for numpad
            // Clears the whole entry rather than one digit, so a typo means typing the full answer
            // again.
            public void onClick(View v) {
                if (answer != null) {
                    answer.setText("");
                }
                keyDelete.startAnimation(buttonClick);
            }
        });

        // The Go tap drives one round: it counts toward the interstitial, then parses the entry,
        // and a correct answer moves to a new question while a wrong one keeps the same question.
        keyGo.setOnClickListener(new View.OnClickListener() {   //set listeners for numpad
            public void onClick(View v) {

                keyGo.startAnimation(buttonClick);

                //get answer from text field
                String theUserAnswer = answer.getText().toString();

                //increment
                adTaps++;

                //Show Google Ad
                if (mInterstitial.isLoaded() && adTaps >= 20) {
                    // Shown only when an ad is loaded and at least 20 Go taps have passed; if the
                    // ad is still loading, the counter keeps rising and the ad shows on the first
                    // tap after it finishes loading.
                    mInterstitial.show();
                    adTaps = 0;
                }

                try {
                    // parseInt throws on an empty entry and on any entry beyond the int range,
                    // such as eleven nines; the catch below treats both as a wrong try but does
                    // not add to the incorrect score.
                    int theUserAnswerInt = Integer.parseInt(theUserAnswer);
                    // Example: for 3 × 8 the field holds 24, so typing "24" takes this branch and
                    // "23" takes the wrong-answer branch.
                    if (theUserAnswerInt == _answer) {  //correct answer
                        CorrectScore();     //increase score by one
                        // progressStatus goes up by 10 on each correct answer and is never reset
                        // in this class.
                        progressStatus += 10;

                        answer.setText("");
                        // A new question is drawn only on a correct answer; a wrong answer leaves
                        // the same factors on screen.
                        _answer = createEquation(); //create new Equation

                        indicator.setText("Correct!"); //indicate if the user is correct
                        if (_mutesound == false) {
                            correct.start();
                        }

                        //after 3000 milliseconds hide correct message
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                indicator.setText("");
                            }
                        }, 3000);

                    } else if (theUserAnswerInt != _answer) {   //wrong answer
                        // Every numeric wrong answer counts once here, whether or not the helper
                        // then shows a hint.
                        IncorrectScore();   //add a point to the wrong score

                        indicator.setText("Wrong! Try Again"); //indicate if the user is correct
                        if (_mutesound == false)
                            incorrect.start();

                        answer.setText("");

                        //after 3000 milliseconds hide wrong message
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                indicator.setText("");
                            }
                        }, 3000);

                        // With the helper on, the generic message just set is overwritten at once
                        // by a direction hint, and the incorrect sound is started again.
                        if (HelperSwitch) {   //wrong answer

                            // Example: for 7 × 6 = 42, typing 40 shows "too low" and typing 50
                            // shows "too high". Equal values never reach this point, so exactly
                            // one of the two hints is shown.
                            if (theUserAnswerInt < _answer) { //answer is too low
                                indicator.setText("Answer too low!"); //indicate if the user is correct
                                if (_mutesound == false)
                                    incorrect.start();

                                answer.setText("");

                                //after 3000 milliseconds hide wrong message
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        indicator.setText("");
                                    }
                                }, 3000);
                            }

                            if (theUserAnswerInt > _answer) { //answer is too high
                                indicator.setText("Answer too high!"); //indicate if the user is correct
                                if (_mutesound == false)
                                    incorrect.start();

                                answer.setText("");

                                //after 3000 milliseconds hide wrong message
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        indicator.setText("");
                                    }
                                }, 3000);
                            }

                        }
                    }
                } catch (Exception ex) {    //Text is blank or not a number

                    // Reached for blank or non-numeric entries; the message and sound are the same
                    // as for a wrong number, but neither score changes and no helper hint is
                    // shown.
                    indicator.setText("Wrong! Try Again"); //indicate if the user is correct
                    if (_mutesound == false)
                        incorrect.start();

                    answer.setText("");

                    //after 3000 milliseconds hide wrong message
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            indicator.setText("");
                        }
                    }, 3000);
                }

            }
        });

        showAnswerButton.setOnClickListener(new View.OnClickListener() {    //answer button pressed
            public void onClick(View v) {

                // Puts the expected product into the entry field; pressing Go after that is
                // checked like a typed answer and counts as correct.
                String str = String.valueOf(_answer);
                answer.setText(str);

            }
        });

        // Skipping counts as neither correct nor incorrect.
        skipButton.setOnClickListener(new View.OnClickListener() {  //skip button pressed
            public void onClick(View v) {

                //create a new equation (also updates _answer)
                createEquation();

                //clear the answer
                answer.setText("");

            }
        });

        //add a listener to Add Viewer
        mInterstitial.setAdListener(new AdListener() {
            // Without this reload, an interstitial would be shown only once, because a shown ad is
            // not loaded again.
            @Override
            public void onAdClosed() {
                //Load the next Ad in the background, so it loads up ready to when requested
                mInterstitial.loadAd(new AdRequest.Builder().build());
            }
        });

        /* 
		* Retrieve SharedPreferences object pointing to the default file for this app.
		*/
        mPrefrences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        /*
		* Retrieve the saved theme preferences
		* false -> default value if no value associated w/ preference-name
		*/
        Theme_Red = mPrefrences.getBoolean("Theme_Red", false);
        Theme_Blue = mPrefrences.getBoolean("Theme_Blue", false);
        Theme_Pink = mPrefrences.getBoolean("Theme_Pink", false);
        Theme_Green = mPrefrences.getBoolean("Theme_Green", false);
        Theme_Orange = mPrefrences.getBoolean("Theme_Orange", false);
        Theme_Yellow = mPrefrences.getBoolean("Theme_Yellow", false);
        Theme_Grey = mPrefrences.getBoolean("Theme_Grey", false);
        Theme_Black = mPrefrences.getBoolean("Theme_Black", false);
        Theme_White = mPrefrences.getBoolean("Theme_White", false);

        //Retrieve correct score
        Score_Correct = mPrefrences.getInt("Score_Correct", 0);

        //Retrieve incorrect score
        Score_Incorrect = mPrefrences.getInt("Score_Incorrect", 0);

        //apply the saved theme
        if (Theme_Red) {
            ChangeColor_Red();
        } else if (Theme_Blue) {
            ChangeColor_Blue();
        } else if (Theme_Pink) {
            ChangeColor_Pink();
        } else if (Theme_Green) {
            ChangeColor_Green();
        } else if (Theme_Orange) {
            ChangeColor_Orange();
        } else if (Theme_Yellow) {
            ChangeColor_Yellow();
        } else if (Theme_Grey) {
            ChangeColor_Grey();
        } else if (Theme_Black) {
            ChangeColor_Black();
        } else if (Theme_White) {
            ChangeColor_White();
        }

    }

    /**
     * Builds the next question: the first factor comes from GetNum and the second from rand(12),
     * then it shows both, stores the product in _answer and returns it. Example: with table 3
     * chosen and a draw of 8, the screen shows 3 and 8, and _answer becomes 24.
     */
    int createEquation() {  //calculate a new equation depending on case

        //sort out different cases depending on the users levels
        int newNum2 = rand(12);
        // GetNum may itself draw a random value, which is not compared with the last question, so
        // the first factor can repeat.
        int newNum1 = GetNum();

        //check they are not the same numbers
        while (prevNum2 == newNum2)
            newNum2 = rand(12);

        _answer = newNum1 * newNum2;         //calculate the answer/result
        // Stored after the check so the next call compares against this question's factor.
        prevNum2 = newNum2;

        String stringNum1 = Integer.toString(newNum1);
        String stringNum2 = Integer.toString(newNum2);

        num1.setText(stringNum1);   //update num1 text
        num2.setText(stringNum2);   //update num2 text

        return _answer;
    }

    /**
     * Returns the first table flag that is true, checked from T1 up to T12, so if several flags
     * are set the lowest table wins. TRandom gives a fresh value from 1 to 12 on each call. With
     * no flag set it returns 0, which makes every product 0.
     */
    public int GetNum() {
        if (globalClass.bool_T1)
            return 1;
        else if (globalClass.bool_T2)
            return 2;
        else if (globalClass.bool_T3)
            return 3;
        else if (globalClass.bool_T4)
            return 4;
        else if (globalClass.bool_T5)
            return 5;
        else if (globalClass.bool_T6)
            return 6;
        else if (globalClass.bool_T7)
            return 7;
        else if (globalClass.bool_T8)
            return 8;
        else if (globalClass.bool_T9)
            return 9;
        else if (globalClass.bool_T10)
            return 10;
        else if (globalClass.bool_T11)
            return 11;
        else if (globalClass.bool_T12)
            return 12;
        else if (globalClass.bool_TRandom)
            return rand(12);

        return 0;
    }

    //generates a random number between 1 and maxValue
    public int rand(int maxValue) {
        // Lazy creation means no Random is allocated until the first question is built in
        // onCreate.
        if (mRandom == null) {
            mRandom = new Random();
        }
        // nextDouble lies in [0, 1), so the result runs from 1 to maxValue inclusive. Example with
        // maxValue 12: 0.0 gives 1 + 0 = 1, 0.5 gives 1 + 6 = 7, and 0.99 gives 1 + 11 = 12.
        int value = 1 + (int) (mRandom.nextDouble() * maxValue);
        return value;
    }

    /**
     * A new menu is built on each tap, so the checkmarks are set from the current flags every time
     * instead of being stored in the menu.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);

        //add menu items, group, item_id, order, text to display
        popup.getMenu().add(1, 5, 1, "Main Menu");
        // Menu ids 1 to 5 are set by hand and matched by the integer cases in the click switch
        // below; the order values place Main Menu first, so indexes 1, 2 and 3 in getItem refer to
        // Reverse Numpad, Mute and Helper.
        popup.getMenu().add(1, 1, 2, "Reverse Numpad");
        popup.getMenu().add(1, 2, 3, "Mute sound");
        popup.getMenu().add(1, 3, 4, "Helper");
        popup.getMenu().add(1, 4, 5, "Reset Scores");

        //setting check box menu items
        popup.getMenu().getItem(1).setCheckable(true);  //Reverse Numpad Item
        popup.getMenu().getItem(1).setChecked(false);
        popup.getMenu().getItem(2).setCheckable(true);  //Mute Item
        popup.getMenu().getItem(2).setChecked(false);
        popup.getMenu().getItem(3).setCheckable(true);  //Helper Item
        popup.getMenu().getItem(3).setChecked(false);

        //import menu from XML
        MenuInflater inflater = popup.getMenuInflater();
        // Items from the XML menu resource are added to the same menu after the hand-made ones;
        // their ids are the R.id.sub_ values handled in the switch.
        inflater.inflate(R.menu.menu_times_table, popup.getMenu());
        popup.show();

        //set items visually checked if enabled (Reverse Numpad)
        if (switchpad == false) {
            // The checked state is set again after show to match the current flags, replacing the
            // false set just before.
            popup.getMenu().getItem(1).setChecked(false);
        } else if (switchpad) {
            popup.getMenu().getItem(1).setChecked(true);
        }

        //set items visually checked if enabled (Mute)
        if (_mutesound == false) {
            popup.getMenu().getItem(2).setChecked(false);
        } else if (_mutesound) {
            popup.getMenu().getItem(2).setChecked(true);
        }

        //set items visually checked if enabled (Helper)
        if (HelperSwitch == false) {
            popup.getMenu().getItem(3).setChecked(false);
        } else if (HelperSwitch) {
            popup.getMenu().getItem(3).setChecked(true);
        }

        // One listener handles both the hand-made ids 1 to 5 and the inflated theme ids; any other
        // id does nothing, and true is always returned to mark the click as handled.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case 1:
                        // SwitchNumpad flips _numpadmode_reversed and the labels, and the lines
                        // below flip switchpad, so the checkmark shown next time follows the new
                        // mode.
                        SwitchNumpad();

                        if (!switchpad)
                            switchpad = true;
                        else if (switchpad)
                            switchpad = false;

                        break;

                    case 2:
                        MuteSound();
                        break;

                    case 3:
                        HelperToggle();
                        break;

                    case 4:
                        ResetScore();
                        break;

                    case 5:
                        Launch_MainMenu();
                        break;


                    // Each theme case stores its choice in preferences and recolours the screen
                    // right away through its ChangeColor method.
                    case R.id.sub_Red:
                        ChangeColor_Red();
                        break;

                    case R.id.sub_Blue:
                        ChangeColor_Blue();
                        break;

                    case R.id.sub_Green:
                        ChangeColor_Green();
                        break;

                    case R.id.sub_Orange:
                        ChangeColor_Orange();
                        break;

                    case R.id.sub_Yellow:
                        ChangeColor_Yellow();
                        break;

                    case R.id.sub_Pink:
                        ChangeColor_Pink();
                        break;

                    case R.id.sub_Grey:
                        ChangeColor_Grey();
                        break;

                    case R.id.sub_Black:
                        ChangeColor_Black();
                        break;

                    case R.id.sub_White:
                        ChangeColor_White();
                        break;

                    default:
                        break;
                }

                return true;
            }
        });

    }

    /**
     * Relabels the six swapped keys so the labels match what the listeners append in the new mode,
     * then shows a toast naming the mode it switched to.
     */
    public void SwitchNumpad() {


			/* Flip between values on numpad. */
        if (_numpadmode_reversed == false) {
            _numpadmode_reversed = true;
            key1.setText("7");
            key2.setText("8");
            key3.setText("9");
            key7.setText("1");
            key8.setText("2");
            key9.setText("3");

        } else {
            _numpadmode_reversed = false;
            key1.setText("1");
            key2.setText("2");
            key3.setText("3");
            key7.setText("7");
            key8.setText("8");
            key9.setText("9");
        }

        Context context = this;
        CharSequence text = _numpadmode_reversed ? "Keypad Reversed" : "Keypad Normal";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

    }

    /**
     * Flips _mutesound, which the Go listener checks before each start of a sound; players that
     * are already playing are not stopped.
     */
    public void MuteSound() {

        //set the mute boolean to true
        if (_mutesound == false) {
            _mutesound = true;

            Context context = this;
            CharSequence text = "Sound: Muted";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }

        //set the mute boolean to false
        else {
            _mutesound = false;

            Context context = this;
            CharSequence text = "Sound: Unmuted";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }

    }

    /**
     * Flips HelperSwitch; the new value only affects Go taps made after the toggle.
     */
    public void HelperToggle() {

        if (HelperSwitch == false) {
            HelperSwitch = true;

            Context context = this;
            CharSequence text = "Helper: ON";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        } else {
            HelperSwitch = false;

            Context context = this;
            CharSequence text = "Helper: OFF";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
    }


    //Change the Color to RED
    public void ChangeColor_Red() {
        /*
		* Retrieve SharedPreferences Editor for modifying persistent preferences.
		*/
        SharedPreferences.Editor prefEditor = mPrefrences.edit();

        //set all defaults to false
        Reset_Themes();

        // Reset_Themes has already applied false for all nine keys with its own editor; this
        // editor then sets the one key true and is applied after it, so the last write leaves Red
        // as the only true theme. Only the stored keys change: the Theme_ fields keep the values
        // read in onCreate.
        prefEditor.putBoolean("Theme_Red", true);
        prefEditor.apply();

        // Commit edits
        prefEditor.commit();

        //Colors:
        View HiddenLayout = findViewById(R.id.view);
        // These views are found again on each call instead of being kept in fields; the three of
        // them, plus the text colour, make up a theme.
        View HiddenBackground = findViewById(R.id.HiddenBackground);
        LinearLayout AnswerLayout = findViewById(R.id.Answer_view);

        //toast
        Context context = getApplicationContext();
        CharSequence text = "Color: Red";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        //Set background colors
        HiddenBackground.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Red));
        // The outer layouts take the theme's background colour and the answer row takes its
        // number-background colour.
        AnswerLayout.setBackgroundColor(getResources().getColor(R.color.NumberBackground_Red));
        HiddenLayout.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Red));

        // Red, Blue, Pink, Grey, Black and Green use the fontColor resource for text, while White,
        // Yellow and Orange use NumberBackground_Black.
        ChangeFontColor(getResources().getColor(R.color.fontColor));

    }


    //Change the Color to BLUE
    public void ChangeColor_Blue() {
        /*
		* Retrieve SharedPreferences Editor for modifying persistent preferences.
		*/
        SharedPreferences.Editor prefEditor = mPrefrences.edit();

        //set all defaults to false
        Reset_Themes();

        // Same steps as the red theme: clear all the theme keys, then store Blue as the only true
        // one.
        prefEditor.putBoolean("Theme_Blue", true);
        prefEditor.apply();

        // Commit edits
        prefEditor.commit();

        //Colors:
        View HiddenLayout = findViewById(R.id.view);
        View HiddenBackground = findViewById(R.id.HiddenBackground);
        LinearLayout AnswerLayout = findViewById(R.id.Answer_view);

        //toast
        Context context = getApplicationContext();
        CharSequence text = "Color: Blue";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        //Set background colors
        HiddenBackground.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Blue));
        AnswerLayout.setBackgroundColor(getResources().getColor(R.color.NumberBackground_Blue));
        HiddenLayout.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Blue));

        ChangeFontColor(getResources().getColor(R.color.fontColor));

    }


    //Change the Color to PINK
    public void ChangeColor_Pink() {
        /*
		* Retrieve SharedPreferences Editor for modifying persistent preferences.
		*/
        SharedPreferences.Editor prefEditor = mPrefrences.edit();

        //set all defaults to false
        Reset_Themes();

        // Pink is stored as the only true theme key, so the onCreate chain picks Pink on the next
        // start.
        prefEditor.putBoolean("Theme_Pink", true);
        prefEditor.apply();

        // Commit edits
        prefEditor.commit();

        //Colors:
        View HiddenLayout = findViewById(R.id.view);
        View HiddenBackground = findViewById(R.id.HiddenBackground);
        LinearLayout AnswerLayout = findViewById(R.id.Answer_view);

        //toast
        Context context = getApplicationContext();
        CharSequence text = "Color: Pink";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        //Set background colors
        HiddenBackground.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Pink));
        AnswerLayout.setBackgroundColor(getResources().getColor(R.color.NumberBackground_Pink));
        HiddenLayout.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Pink));

        ChangeFontColor(getResources().getColor(R.color.fontColor));

    }


    //Change the Color to GREY
    public void ChangeColor_Grey() {
            /*
		* Retrieve SharedPreferences Editor for modifying persistent preferences.
		*/
        SharedPreferences.Editor prefEditor = mPrefrences.edit();

        //set all defaults to false
        Reset_Themes();

        // Grey follows the same clear-then-set order; if these steps were swapped, the clear would
        // undo the choice.
        prefEditor.putBoolean("Theme_Grey", true);
        prefEditor.apply();

        // Commit edits
        prefEditor.commit();

        //Colors:
        View HiddenLayout = findViewById(R.id.view);
        View HiddenBackground = findViewById(R.id.HiddenBackground);
        LinearLayout AnswerLayout = findViewById(R.id.Answer_view);

        //toast
        Context context = getApplicationContext();
        CharSequence text = "Color: Grey";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        //Set background colors
        HiddenBackground.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Grey));
        AnswerLayout.setBackgroundColor(getResources().getColor(R.color.NumberBackground_Grey));
        HiddenLayout.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Grey));

        ChangeFontColor(getResources().getColor(R.color.fontColor));

    }


    //Change the Color to BLACK
    public void ChangeColor_Black() {
            /*
		* Retrieve SharedPreferences Editor for modifying persistent preferences.
		*/
        SharedPreferences.Editor prefEditor = mPrefrences.edit();

        //set all defaults to false
        Reset_Themes();

        // Black becomes the stored theme, and the text stays in the fontColor resource like the
        // other dark-backed themes.
        prefEditor.putBoolean("Theme_Black", true);
        prefEditor.apply();

        // Commit edits
        prefEditor.commit();

        //Colors:
        View HiddenLayout = findViewById(R.id.view);
        View HiddenBackground = findViewById(R.id.HiddenBackground);
        LinearLayout AnswerLayout = findViewById(R.id.Answer_view);

        //toast
        Context context = getApplicationContext();
        CharSequence text = "Color: Black";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        //Set background colors
        HiddenBackground.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Black));
        AnswerLayout.setBackgroundColor(getResources().getColor(R.color.NumberBackground_Black));
        HiddenLayout.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Black));

        ChangeFontColor(getResources().getColor(R.color.fontColor));

    }


    //Change the Color to WHITE
    public void ChangeColor_White() {
            /*
		* Retrieve SharedPreferences Editor for modifying persistent preferences.
		*/
        SharedPreferences.Editor prefEditor = mPrefrences.edit();

        //set all defaults to false
        Reset_Themes();

        // White is stored as the only true key; this is the last branch in onCreate's chain, so it
        // applies only when no other theme key is true.
        prefEditor.putBoolean("Theme_White", true);
        prefEditor.apply();

        // Commit edits
        prefEditor.commit();

        //Colors:
        View HiddenLayout = findViewById(R.id.view);
        View HiddenBackground = findViewById(R.id.HiddenBackground);
        LinearLayout AnswerLayout = findViewById(R.id.Answer_view);

        //toast
        Context context = getApplicationContext();
        CharSequence text = "Color: White";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        //Set background colors
        HiddenBackground.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_White));
        AnswerLayout.setBackgroundColor(getResources().getColor(R.color.NumberBackground_White));
        HiddenLayout.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_White));

        // White uses NumberBackground_Black for its text instead of fontColor.
        ChangeFontColor(getResources().getColor(R.color.NumberBackground_Black));

    }


    //Change the Color to GREEN
    public void ChangeColor_Green() {
            /*
		* Retrieve SharedPreferences Editor for modifying persistent preferences.
		*/
        SharedPreferences.Editor prefEditor = mPrefrences.edit();

        //set all defaults to false
        Reset_Themes();

        // Green is stored the same way as the other themes.
        prefEditor.putBoolean("Theme_Green", true);
        prefEditor.apply();

        // Commit edits
        prefEditor.commit();

        //Colors:
        View HiddenLayout = findViewById(R.id.view);
        View HiddenBackground = findViewById(R.id.HiddenBackground);
        LinearLayout AnswerLayout = findViewById(R.id.Answer_view);

        //toast
        Context context = getApplicationContext();
        CharSequence text = "Color: Green";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        //Set background colors
        HiddenBackground.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Green));
        AnswerLayout.setBackgroundColor(getResources().getColor(R.color.NumberBackground_Green));
        HiddenLayout.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Green));

        ChangeFontColor(getResources().getColor(R.color.fontColor));

    }


    //Change the Color to YELLOW
    public void ChangeColor_Yellow() {
            /*
		* Retrieve SharedPreferences Editor for modifying persistent preferences.
		*/
        SharedPreferences.Editor prefEditor = mPrefrences.edit();

        //set all defaults to false
        Reset_Themes();

        // Yellow is stored as the only true theme key.
        prefEditor.putBoolean("Theme_Yellow", true);
        prefEditor.apply();

        // Commit edits
        prefEditor.commit();

        //Colors:
        View HiddenLayout = findViewById(R.id.view);
        View HiddenBackground = findViewById(R.id.HiddenBackground);
        LinearLayout AnswerLayout = findViewById(R.id.Answer_view);

        //toast
        Context context = getApplicationContext();
        CharSequence text = "Color: Yellow";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        //Set background colors
        HiddenBackground.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Yellow));
        AnswerLayout.setBackgroundColor(getResources().getColor(R.color.NumberBackground_Yellow));
        HiddenLayout.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Yellow));

        // Yellow, like White and Orange, sets text to NumberBackground_Black.
        ChangeFontColor(getResources().getColor(R.color.NumberBackground_Black));

    }


    //Change the Color to ORANGE
    public void ChangeColor_Orange() {
            /*
		* Retrieve SharedPreferences Editor for modifying persistent preferences.
		*/
        SharedPreferences.Editor prefEditor = mPrefrences.edit();

        //set all defaults to false
        Reset_Themes();

        // Orange is stored as the only true theme key.
        prefEditor.putBoolean("Theme_Orange", true);
        prefEditor.apply();

        // Commit edits
        prefEditor.commit();

        //Colors:
        View HiddenLayout = findViewById(R.id.view);
        View HiddenBackground = findViewById(R.id.HiddenBackground);
        LinearLayout AnswerLayout = findViewById(R.id.Answer_view);

        //toast
        Context context = getApplicationContext();
        CharSequence text = "Color: Orange";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        //Set background colors
        HiddenBackground.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Orange));
        AnswerLayout.setBackgroundColor(getResources().getColor(R.color.NumberBackground_Orange));
        HiddenLayout.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Orange));

        ChangeFontColor(getResources().getColor(R.color.NumberBackground_Black));

    }


    //Change theme for font color
    public void ChangeFontColor(int color) {

        // Applies one colour to all the themed text on screen, except Go and Delete, which always
        // keep their own GoColor and DeleteColor resources so they stay the same in every theme.
        num1.setTextColor(color);
        num2.setTextColor(color);
        symbol.setTextColor(color);

        key0.setTextColor(color);
        key1.setTextColor(color);
        key2.setTextColor(color);
        key3.setTextColor(color);
        key4.setTextColor(color);
        key5.setTextColor(color);
        key6.setTextColor(color);
        key7.setTextColor(color);
        key8.setTextColor(color);
        key9.setTextColor(color);

        keyGo.setTextColor(getResources().getColor(R.color.GoColor));
        keyDelete.setTextColor(getResources().getColor(R.color.DeleteColor));

        Text_ScoreCorrect.setTextColor(color);
        Text_ScoreIncorrect.setTextColor(color);

        showAnswerButton.setTextColor(color);
        ButtonOptions.setTextColor(color);
        skipButton.setTextColor(color);

        num1.setTextColor(color);
        num2.setTextColor(color);
        symbol.setTextColor(color);

        answer.setTextColor(color);
        indicator.setTextColor(color);


    }


    //Reset all color themes in preferences file.
    public void Reset_Themes() {
        /*
		* Retrieve SharedPreferences Editor for modifying persistent preferences.
		*/
        SharedPreferences.Editor prefEditor = mPrefrences.edit();

        // Writes all nine theme keys as false; callers then set their own key true, so if this
        // were called without that step no theme would be applied on the next start.
        prefEditor.putBoolean("Theme_Red", false);
        prefEditor.putBoolean("Theme_Blue", false);
        prefEditor.putBoolean("Theme_Pink", false);
        prefEditor.putBoolean("Theme_Green", false);
        prefEditor.putBoolean("Theme_Orange", false);
        prefEditor.putBoolean("Theme_Yellow", false);
        prefEditor.putBoolean("Theme_Grey", false);
        prefEditor.putBoolean("Theme_Black", false);
        prefEditor.putBoolean("Theme_White", false);
        prefEditor.apply();
    }


    //Add one to Score Correct
    public void CorrectScore() {
            /*
		* Retrieve SharedPreferences Editor for modifying persistent preferences.
		*/
        SharedPreferences.Editor prefEditor = mPrefrences.edit();

        // The field changes first, so both the stored value and the displayed text get the new
        // count; for example, 4 becomes 5 in both.
        Score_Correct++;

        //Save score into the prefrences file
        prefEditor.putInt("Score_Correct", Score_Correct);

        //Update the displayed score
        Text_ScoreCorrect.setText(String.valueOf(Score_Correct));

        // apply writes the new count in the background, so a crash right after a tap could lose
        // it.
        prefEditor.apply();
    }


    //Add one to Score Incorrect
    public void IncorrectScore() {
        /*
		* Retrieve SharedPreferences Editor for modifying persistent preferences.
		*/
        SharedPreferences.Editor prefEditor = mPrefrences.edit();

        // Counts only parsed numbers that differ from _answer; blank or non-numeric entries never
        // reach this method.
        Score_Incorrect++;

        //Save score into the prefrences file
        prefEditor.putInt("Score_Incorrect", Score_Incorrect);

        //Update the displayed score
        Text_ScoreIncorrect.setText(String.valueOf(Score_Incorrect));

        prefEditor.apply();
    }


    //Set score to zero
    public void ResetScore() {
        /*
		* Retrieve SharedPreferences Editor for modifying persistent preferences.
		*/
        SharedPreferences.Editor prefEditor = mPrefrences.edit();

        // Zeroes the fields, the stored values and the displayed text together, so all three stay
        // in step.
        Score_Incorrect = 0;
        Score_Correct = 0;

        //Save score into the prefrences file
        prefEditor.putInt("Score_Incorrect", Score_Incorrect);
        prefEditor.putInt("Score_Correct", Score_Correct);

        //Update the displayed score
        Text_ScoreCorrect.setText(String.valueOf(Score_Correct));
        Text_ScoreIncorrect.setText(String.valueOf(Score_Incorrect));

        prefEditor.apply();

        //toast
        Context context = getApplicationContext();
        CharSequence text = "Scores Reset!";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }


    //Launch into Main Menu
    public void Launch_MainMenu() {
        // Opens HomePage without finishing this activity, so Back returns here with the same
        // question and scores.
        startActivity(new Intent(MainActivity.this, HomePage.class));
    }


    //refresh the displayed scores when resumed
    @Override
    public void onResume() {
        // Also runs right after onCreate, so this is where the stored scores first appear on
        // screen.
        super.onResume();

        //Update the displayed score
        Text_ScoreCorrect.setText(String.valueOf(Score_Correct));
        Text_ScoreIncorrect.setText(String.valueOf(Score_Incorrect));

    }

    //release the audio players with the activity
    @Override
    protected void onDestroy() {
        // The players are released before the activity is torn down; after this they must not be
        // started again.
        incorrect.release();
        correct.release();
        super.onDestroy();
    }


}
