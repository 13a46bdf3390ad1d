package com.brivotro.timestables;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The start, the host's part only: opens the app the way the launcher does, under Robolectric as
 * the host, and prints what the first screen shows. The tests start the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Robolectric's view of every MediaPlayer the app made since registerSounds. */
    static final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * Robolectric's MediaPlayer knows no sound file until told: this gives it the two raw sounds,
     * standing in for a device's decoder, so that MediaPlayer.create returns a player.
     */
    static void registerSounds() {
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (int sound : new int[] {R.raw.correct, R.raw.incorrect}) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://com.brivotro.timestables/" + sound),
                    new ShadowMediaPlayer.MediaInfo(250, 0));
        }
    }

    /** Takes the package's launcher activity through create, start, resume and visible. */
    static Activity launch() throws ClassNotFoundException {
        registerSounds();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void start() throws ClassNotFoundException {
        Activity first = launch();
        System.out.println("Started " + first.getLocalClassName() + " in " + first.getApplication().getClass().getSimpleName());
        print(first.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
