/*
 * Robolectric tests of the screen the launcher opens. Both tests start the app through
 * Launch.launch, which registers the two sounds and takes the launcher activity through setup, so
 * create, start and resume have all run before any view is read. One test checks the title, the
 * twelve numbered table buttons, the Random button and the banner view. The other commits two
 * theme flags to the default shared preferences before launching, then checks the colours and the
 * toast that the resumed screen shows.
 */
package com.brivotro.timestables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void launcherOpensHomeWithTitleTablesAndAd() throws Exception {
        Activity home = Launch.launch();

        assertTrue(home instanceof HomePage);
        assertTrue(home.getApplication() instanceof GlobalClass);
        TextView title = home.findViewById(R.id.homeTitle);
        assertEquals("Times Tables", title.getText().toString());
        Typeface font = title.getTypeface();
        // The title must use a custom font; the loop below then requires every table button to
        // return the very same Typeface value.
        assertNotEquals(Typeface.DEFAULT, font);
        int[] tables = {R.id.Times1, R.id.Times2, R.id.Times3, R.id.Times4, R.id.Times5, R.id.Times6,
                R.id.Times7, R.id.Times8, R.id.Times9, R.id.Times10, R.id.Times11, R.id.Times12};
        // Array index i holds the id of table i + 1, so tables[0] is Times1 and must read "1", and
        // tables[11] is Times12 and must read "12".
        for (int i = 0; i < tables.length; i++) {
            Button table = home.findViewById(tables[i]);
            assertEquals(String.valueOf(i + 1), table.getText().toString());
            assertEquals(font, table.getTypeface());
        }
        assertEquals("Random", ((Button) home.findViewById(R.id.TimesRandom)).getText().toString());
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void savedThemePaintsHomeOnResume() throws Exception {
        // The first saved theme in the order wins: Yellow comes before White.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("Theme_Yellow", true).putBoolean("Theme_White", true).commit();

        // The preferences are committed before launching because the theme is read while the
        // activity is brought up; writing them afterwards would leave the screen unpainted.
        Activity home = Launch.launch();

        int yellow = home.getResources().getColor(R.color.BackgroundColor_Yellow);
        assertEquals(yellow, ((ColorDrawable) home.findViewById(R.id.Home_Background).getBackground()).getColor());
        // getTextOfLatestToast returns only the most recent toast, so this also fails if a later
        // toast (for White) replaced the Yellow one.
        assertEquals("Color: Yellow", ShadowToast.getTextOfLatestToast());
        // Under this theme the title and the Random button are both expected to use the black
        // number colour for their text.
        int text = home.getResources().getColor(R.color.NumberBackground_Black);
        assertEquals(text, ((TextView) home.findViewById(R.id.homeTitle)).getCurrentTextColor());
        assertEquals(text, ((Button) home.findViewById(R.id.TimesRandom)).getCurrentTextColor());
    }
}
