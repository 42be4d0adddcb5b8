/*
 * Robolectric tests that check the app's manifest and generated resource constants against the
 * resources loaded at runtime: one compares the label, theme and Play services meta-data; the
 * other reflects over each listed resource class and resolves every id.
 */
package com.zentalin.cubicpuzzle;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsFromManifest() throws Exception {
        PackageManager pm = app.getPackageManager();
        // GET_META_DATA is needed to fill info.metaData; without it the meta-data read below has
        // nothing to return.
        ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals("Program", info.loadLabel(pm).toString());
        assertEquals(R.style.UnityThemeSelector, info.theme);
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version),
                info.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void resolvesEachId() throws Exception {
        Resources res = app.getResources();
        for (Class<?> type : new Class<?>[] {R.attr.class, R.drawable.class, R.integer.class,
                R.mipmap.class, R.string.class, R.style.class}) {
            for (Field field : type.getFields()) {
                // Reads each static int id, so the null receiver works.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                // Entry names may contain dots, while generated field names use underscores, so a
                // style named A.B matches field A_B.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
        // Builds an attribute set carrying the ad unit attribute, then reads it back through the
        // AdsAttrs styleable index.
        TypedArray ads = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("unit", ads.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
