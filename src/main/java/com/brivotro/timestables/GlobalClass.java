package com.brivotro.timestables;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * Holds app-wide state in one shared object reached through getInstance, so the home page and the
 * main activity read and write the same flags.
 */
public class GlobalClass extends Application {

    // Global boolean Values
    // This allows all classes to access the booleans

    public static GlobalClass instance;
    SharedPreferences mPrefrences;


    // Booleans for each times table.
    // When the player selects a table the boolean is set to true in homepage.
    // Then the boolean is accessed in the main activity to set up the correct times table.
    boolean bool_T1 = false ;
    boolean bool_T2 = false;
    boolean bool_T3 = false;
    boolean bool_T4 = false;
    boolean bool_T5 = false;
    boolean bool_T6 = false;
    boolean bool_T7 = false;
    boolean bool_T8 = false;
    boolean bool_T9 = false;
    boolean bool_T10 = false;
    boolean bool_T11 = false;
    boolean bool_T12 = false;
    boolean bool_TRandom = false;

    //Selected Theme
    boolean bool_Theme_Red = true;
    boolean bool_Theme_Blue = false;

    boolean mTheme_Red;
    boolean mTheme_Blue;
    boolean mTheme_Pink;
    boolean mTheme_Green;
    boolean mTheme_Orange;
    boolean mTheme_Yellow;
    boolean mTheme_Grey;
    boolean mTheme_Black;
    boolean mTheme_White;



    public GlobalClass(){
    }

    /**
     * Creates the shared object on the first call and returns that same object afterwards. It is
     * synchronized so two threads calling at once cannot each create one.
     */
    public static synchronized GlobalClass getInstance(){
        if(instance==null){
            instance=new GlobalClass();
        }
        return instance;
    }


    /**
     * Clears every table flag, including the random one. Call this before setting a flag so at
     * most one table is selected at a time.
     */
    public void setAllBoolsFalse(){
        bool_T1 = false;
    bool_T2 = false;
     bool_T3 = false;
     bool_T4 = false;
     bool_T5 = false;
     bool_T6 = false;
     bool_T7 = false;
     bool_T8 = false;
     bool_T9 = false;
     bool_T10 = false;
     bool_T11 = false;
     bool_T12 = false;
    bool_TRandom = false;
    }


}
