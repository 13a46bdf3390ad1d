/*
 * Home screen of the times-table app, with twelve table buttons, a random button, a title in a
 * custom font and a banner ad. Each button click clears every selection flag on the shared
 * GlobalClass object, sets its own flag, and opens MainActivity, so the choice travels through
 * that object rather than through the Intent. The colour theme is stored as nine boolean keys in
 * the default SharedPreferences. Every time the screen comes to the foreground, onResume reads
 * those keys again and applies the first one that is true, changing the background colour and the
 * text colour.
 */
package com.brivotro.timestables;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class HomePage extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    /**
     * Taken from the static GlobalClass.getInstance(), which builds the object through its own
     * constructor on the first call and returns that same object afterwards. Any class that calls
     * getInstance therefore sees the flags written by the click handlers below.
     */
    final GlobalClass globalClass = GlobalClass.getInstance();

    SharedPreferences mPrefrences;

    Button t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, tRandom;
    TextView homePageTitle;

    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);

    private AdView mAdView;

    /**
     * Cached copies of the nine theme keys. They are filled in onCreate and read again in
     * onResume, so they always match the stored preferences at the last resume.
     */
    boolean Theme_Red;
    boolean Theme_Blue;
    boolean Theme_Pink;
    boolean Theme_Green;
    boolean Theme_Orange;
    boolean Theme_Yellow;
    boolean Theme_Grey;
    boolean Theme_Black;
    boolean Theme_White;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        // load the AD
        mAdView = findViewById(R.id.adView);
        // The banner request is built with default settings and loaded into the adView element of
        // the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // add app id
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Add Font

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/LuckiestGuy-Regular.ttf");

        getSupportActionBar().hide(); // hide the title bar

        // initialise the buttons

        t1 = findViewById(R.id.Times1);
        t2 = findViewById(R.id.Times2);
        t3 = findViewById(R.id.Times3);
        t4 = findViewById(R.id.Times4);
        t5 = findViewById(R.id.Times5);
        t6 = findViewById(R.id.Times6);
        t7 = findViewById(R.id.Times7);
        t8 = findViewById(R.id.Times8);
        t9 = findViewById(R.id.Times9);
        t10 = findViewById(R.id.Times10);
        t11 = findViewById(R.id.Times11);
        t12 = findViewById(R.id.Times12);
        tRandom = findViewById(R.id.TimesRandom);

        homePageTitle = findViewById(R.id.homeTitle);

        // Set the Font.
        homePageTitle.setTypeface(font);
        t1.setTypeface(font);
        t2.setTypeface(font);
        t3.setTypeface(font);
        t4.setTypeface(font);
        t5.setTypeface(font);
        t6.setTypeface(font);
        t7.setTypeface(font);
        t8.setTypeface(font);
        t9.setTypeface(font);
        t10.setTypeface(font);
        t11.setTypeface(font);
        t12.setTypeface(font);
        tRandom.setTypeface(font);

        // Default preferences for the application context. Reset_Themes writes to this same store,
        // and both lifecycle reads use it, so all theme keys live in one file.
        mPrefrences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // read the user's selected theme.
        Theme_Red = mPrefrences.getBoolean("Theme_Red" , false);
        Theme_Blue = mPrefrences.getBoolean("Theme_Blue" , false);
        Theme_Pink = mPrefrences.getBoolean("Theme_Pink",false);
        Theme_Green = mPrefrences.getBoolean("Theme_Green", false);
        Theme_Orange = mPrefrences.getBoolean("Theme_Orange", false);
        Theme_Yellow = mPrefrences.getBoolean("Theme_Yellow", false);
        Theme_Grey = mPrefrences.getBoolean("Theme_Grey", false);
        Theme_Black = mPrefrences.getBoolean("Theme_Black", false);
        Theme_White = mPrefrences.getBoolean("Theme_White", false);


        // On click for each button which sets the bool which will be accessed by the mainActivity
        t1.setOnClickListener(new View.OnClickListener() {
            // Each of the thirteen listeners follows the same pattern: clear all flags, set one
            // flag, then start the quiz.
            @Override
            public void onClick(View v) {
                // Clearing first keeps exactly one flag set after a click. For example, pressing 7
                // and then 3 leaves bool_T3 true and bool_T7 false, instead of both flags being
                // true.
                globalClass.setAllBoolsFalse();
                globalClass.bool_T1 = true;
                StartTimesTable();
            }
        });
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalClass.setAllBoolsFalse();
                globalClass.bool_T2 = true;
                StartTimesTable();
            }
        });
        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalClass.setAllBoolsFalse();
                globalClass.bool_T3 = true;
                StartTimesTable();
            }
        });
        t4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalClass.setAllBoolsFalse();
                globalClass.bool_T4 = true;
                StartTimesTable();
            }
        });
        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalClass.setAllBoolsFalse();
                globalClass.bool_T5 = true;
                StartTimesTable();
            }
        });
        t6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalClass.setAllBoolsFalse();
                globalClass.bool_T6 = true;
                StartTimesTable();
            }
        });
        t7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalClass.setAllBoolsFalse();
                globalClass.bool_T7 = true;
                StartTimesTable();
            }
        });
        t8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalClass.setAllBoolsFalse();
                globalClass.bool_T8 = true;
                StartTimesTable();
            }
        });
        t9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalClass.setAllBoolsFalse();
                globalClass.bool_T9 = true;
                StartTimesTable();
            }
        });
        t10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalClass.setAllBoolsFalse();
                globalClass.bool_T10 = true;
                StartTimesTable();
            }
        });
        t11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalClass.setAllBoolsFalse();
                globalClass.bool_T11 = true;
                StartTimesTable();
            }
        });
        t12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalClass.setAllBoolsFalse();
                globalClass.bool_T12 = true;
                StartTimesTable();
            }
        });
        // The random button uses the same sequence, but with the flag for a random table.
        tRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset also clears any numbered flag left over from an earlier visit, so that
                // a random choice is not mixed with a fixed table.
                globalClass.setAllBoolsFalse();
                globalClass.bool_TRandom = true;
                StartTimesTable();
            }
        });

    }

    /**
     * Starts MainActivity with an Intent that carries no extras. The selected table is known only
     * through the GlobalClass flags, so a caller must set a flag before calling this method.
     */
    public void StartTimesTable(){
        Intent intent = new Intent(HomePage.this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Each ChangeColor method follows the same three steps. It finds the root Home_Background
     * view, shows a short toast with the colour name, and then sets the background and the text
     * colour. The toast appears on every resume, not only when the theme changes.
     */
    public void ChangeColor_Red(){

        View v = findViewById(R.id.Home_Background);
        Toast.makeText(getApplicationContext(),"Color: Red" , Toast.LENGTH_SHORT).show();
        v.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Red));
        // Most themes use the shared fontColor resource for the text on top of their background.
        ChangeFontColor(getResources().getColor(R.color.fontColor));
    }
    public void ChangeColor_Blue(){
        View v = findViewById(R.id.Home_Background);
        Toast.makeText(getApplicationContext(),"Color: Blue" , Toast.LENGTH_SHORT).show();
        v.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Blue));
        ChangeFontColor(getResources().getColor(R.color.fontColor));
    }

    public void ChangeColor_Pink(){
        View v = findViewById(R.id.Home_Background);
        Toast.makeText(getApplicationContext(),"Color: Pink" , Toast.LENGTH_SHORT).show();
        v.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Pink));
        ChangeFontColor(getResources().getColor(R.color.fontColor));
    }

    public void ChangeColor_Grey(){
        View v = findViewById(R.id.Home_Background);
        Toast.makeText(getApplicationContext(),"Color: grey" , Toast.LENGTH_SHORT).show();
        v.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Grey));
        ChangeFontColor(getResources().getColor(R.color.fontColor));
    }

    public void ChangeColor_Black(){
        View v = findViewById(R.id.Home_Background);
        Toast.makeText(getApplicationContext(),"Color: Black" , Toast.LENGTH_SHORT).show();
        v.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Black));
        ChangeFontColor(getResources().getColor(R.color.fontColor));
    }

    /**
     * The white theme takes its text colour from NumberBackground_Black instead of fontColor,
     * presumably so that light text does not disappear on the light background.
     */
    public void ChangeColor_White(){
        View v = findViewById(R.id.Home_Background);
        Toast.makeText(getApplicationContext(),"Color: White" , Toast.LENGTH_SHORT).show();
        v.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_White));
        ChangeFontColor(getResources().getColor(R.color.NumberBackground_Black));
    }

    public void ChangeColor_Green(){
        View v = findViewById(R.id.Home_Background);
        Toast.makeText(getApplicationContext(),"Color: Green" , Toast.LENGTH_SHORT).show();
        v.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Green));
        ChangeFontColor(getResources().getColor(R.color.fontColor));
    }

    /**
     * Yellow uses the same dark text resource as white.
     */
    public void ChangeColor_Yellow(){
        View v = findViewById(R.id.Home_Background);
        Toast.makeText(getApplicationContext(),"Color: Yellow" , Toast.LENGTH_SHORT).show();
        v.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Yellow));
        ChangeFontColor(getResources().getColor(R.color.NumberBackground_Black));
    }

    public void ChangeColor_Orange(){
        View v = findViewById(R.id.Home_Background);
        Toast.makeText(getApplicationContext(),"Color: Orange" , Toast.LENGTH_SHORT).show();
        v.setBackgroundColor(getResources().getColor(R.color.BackgroundColor_Orange));
        ChangeFontColor(getResources().getColor(R.color.fontColor));
    }

    /**
     * Applies one packed colour int to all thirteen buttons and the title. The view fields are
     * assigned in onCreate, and the activity lifecycle always runs onCreate before onResume, so
     * these fields are set whenever onResume calls this method.
     */
    public void ChangeFontColor(int Color){
        t1.setTextColor(Color);
        t2.setTextColor(Color);
        t3.setTextColor(Color);
        t4.setTextColor(Color);
        t5.setTextColor(Color);
        t6.setTextColor(Color);
        t7.setTextColor(Color);
        t8.setTextColor(Color);
        t9.setTextColor(Color);
        t10.setTextColor(Color);
        t11.setTextColor(Color);
        t12.setTextColor(Color);
        tRandom.setTextColor(Color);
        homePageTitle.setTextColor(Color);
    }

    /**
     * Writes false to all nine theme keys with apply(). The in-memory preferences change at once,
     * while the write to disk happens in the background. On the next resume no key is true, so
     * none of the ChangeColor methods runs and the layout keeps its default colours.
     */
    public void Reset_Themes(){
        SharedPreferences.Editor editor = mPrefrences.edit();
        editor.putBoolean("Theme_Red" ,  false);
        editor.putBoolean("Theme_Blue" , false);
        editor.putBoolean("Theme_Pink",false);
        editor.putBoolean("Theme_Green",false);
        editor.putBoolean("Theme_Orange",false);
        editor.putBoolean("Theme_Yellow",false);
        editor.putBoolean("Theme_Grey",false);
        editor.putBoolean("Theme_Black",false);
        editor.putBoolean("Theme_White",false);
        editor.apply();
    }

    @Override
    public void onResume() {
        // The keys are read again on every resume, so a theme saved elsewhere while this screen
        // was hidden takes effect as soon as the user returns here.
        Theme_Red = mPrefrences.getBoolean("Theme_Red" , false);
        Theme_Blue = mPrefrences.getBoolean("Theme_Blue" , false);
        Theme_Pink = mPrefrences.getBoolean("Theme_Pink",false);
        Theme_Green = mPrefrences.getBoolean("Theme_Green", false);
        Theme_Orange = mPrefrences.getBoolean("Theme_Orange", false);
        Theme_Yellow = mPrefrences.getBoolean("Theme_Yellow", false);
        Theme_Grey = mPrefrences.getBoolean("Theme_Grey", false);
        Theme_Black = mPrefrences.getBoolean("Theme_Black", false);
        Theme_White = mPrefrences.getBoolean("Theme_White", false);

        super.onResume();

        // The branches run in a fixed order, and only the first true key is applied. For example,
        // if both Pink and Black were stored as true, Pink is tried before Black and is the theme
        // shown.
        if(Theme_Red == true){
            ChangeColor_Red();
        }else if(Theme_Blue == true){
            ChangeColor_Blue();
        }else if(Theme_Pink == true){
            ChangeColor_Pink();
        }else if(Theme_Green == true){
            ChangeColor_Green();
        }else if(Theme_Orange == true){
            ChangeColor_Orange();
        }else if(Theme_Yellow == true){
            ChangeColor_Yellow();
        }else if(Theme_Grey == true){
            ChangeColor_Grey();
        }else if(Theme_Black == true){
            ChangeColor_Black();
        }else if(Theme_White == true){
            ChangeColor_White();
        }

        }

}
