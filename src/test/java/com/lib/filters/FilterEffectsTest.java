/*
 * Robolectric tests for the filter code, run with real native drawing. Small bitmaps are built
 * from explicit pixel arrays, passed through FilterEffects or FilterCache, and read back pixel by
 * pixel. They cover the per-pixel colour rules, posterize levels and box blur, the shape of every
 * FilterType's output, clearing a cache whose folder has been deleted, and the match between
 * FilterConfig's arrays and FilterType.
 */
package com.lib.filters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.DalvaRel.RepublicDayPhotoFrame.FilterConfig;
import com.DalvaRel.RepublicDayPhotoFrame.FilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/** FilterEffects' pixel rules, FilterCache.applyFilter for every FilterType, its cache clearing, and FilterConfig's names. */
@RunWith(RobolectricTestRunner.class)
public class FilterEffectsTest {

    @Test
    public void colourRules() {
        // Invert takes each colour channel to 255 minus its value (0x10 gives 0xEF) and keeps
        // alpha, as the 0x80 check shows.
        assertEquals(0xFFEFDFCF, pixel(FilterEffects.invert(bitmap(1, 0xFF102030))));
        assertEquals(0x80, Color.alpha(pixel(FilterEffects.invert(bitmap(1, 0x80FF0000)))));

        // Full red gives grey 0x4C and full green gives grey 0x96, so the channels are weighted
        // unequally.
        assertEquals(0xFF4C4C4C, pixel(FilterEffects.gray(bitmap(1, 0xFFFF0000))));
        assertEquals(0xFF969696, pixel(FilterEffects.gray(bitmap(1, 0xFF00FF00))));

        // Brighten adds 30 to each channel and clamps: 0x00 gives 0x1E, 0xF0 (240) would be 270
        // and stops at 0xFF, and 0x80 gives 0x9E.
        assertEquals(0xFF1EFF9E, pixel(FilterEffects.brighten(bitmap(1, 0xFF00F080), 30)));
        // Per-channel offsets clamp at both ends: 10-14 goes to 0, 240+24 to 255, and 100-15 gives
        // 85 (0x55).
        assertEquals(0xFF00FF55, pixel(FilterEffects.adjustColors(bitmap(1, 0xFF0AF064), -14, 24, -15)));

        // A grey pixel takes a brown tone (red > green > blue), different in the two sepias.
        int s1 = pixel(FilterEffects.sepia(bitmap(1, 0xFF808080)));
        int s2 = pixel(FilterEffects.sepia2(bitmap(1, 0xFF808080)));
        for (int s : new int[]{s1, s2}) {
            assertTrue(Integer.toHexString(s),
                    Color.red(s) > Color.green(s) && Color.green(s) > Color.blue(s));
        }
        assertTrue(s1 != s2);
    }

    @Test
    public void posterizeKeepsLevelsAndBlurAverages() {
        int[] ramp = new int[256];
        for (int c = 0; c < 256; c++) ramp[c] = Color.rgb(c, c, c);
        // A 256-pixel grey ramp in one row covers every input value once.
        int[] out = pixels(FilterEffects.posterize(bitmap(256, ramp), 8));
        Set<Integer> levels = new TreeSet<>();
        for (int c = 0; c < 256; c++) {
            int v = Color.red(out[c]);
            levels.add(v);
            // Each output must stay within 19 of its input and stay grey, with red equal to blue.
            assertTrue(c + " -> " + v, Math.abs(v - c) <= 19 && v == Color.blue(out[c]));
        }
        // The eight levels are k*255/7 rounded, for k from 0 to 7.
        assertEquals("[0, 36, 73, 109, 146, 182, 219, 255]", levels.toString());

        // In an 11x11 image the radius-5 box of the centre pixel is the whole image.
        int[] px = new int[121];
        long sum = 0;
        for (int i = 0; i < 121; i++) {
            // The multiplier 37 spreads values over 0 to 255. Green is 255 minus red, so its mean
            // is 255 minus red's mean and one expected colour covers both channels.
            int v = (i * 37) % 256;
            px[i] = Color.rgb(v, 255 - v, 0);
            sum += v;
        }
        int mean = (int) Math.round(sum / 121.0);
        // Pixel (5,5) is the centre, so its radius-5 box is all 121 pixels and the result is the
        // rounded mean.
        assertEquals(Color.rgb(mean, 255 - mean, 0), FilterEffects.blur(bitmap(11, px), 5).getPixel(5, 5));
    }

    @Test
    public void everyFilterTypeGivesBitmapAndDxEffectsDiffer() {
        int[] px = new int[16];
        for (int i = 0; i < 16; i++) px[i] = Color.rgb(i * 16, 255 - i * 13, (i * 71) % 256);
        Bitmap source = bitmap(4, px);
        // A 4x4 source with 16 distinct colours lets different effects give different pixels.
        FilterCache cache = new FilterCache(RuntimeEnvironment.getApplication(), 0, 100, 100);
        cache.setSourceBitmap(source);
        Set<String> dx = new HashSet<>();
        for (FilterType type : FilterType.values()) {
            Bitmap out = cache.applyFilter(type, "0");
            assertNotNull(type.name(), out);
            assertEquals(type.name(), 4, out.getWidth());
            assertEquals(type.name(), 4, out.getHeight());
            // Every type except Original must return a new bitmap rather than the source itself.
            if (type != FilterType.Original) assertNotSame(type.name(), source, out);
            if (type.name().startsWith("DX")) dx.add(Arrays.toString(pixels(out)));
        }
        // The DX types must give 39 distinct pixel arrays, so no two of them give the same result
        // here.
        assertEquals(39, dx.size());
        // The source's pixels must be unchanged after every filter has run.
        assertArrayEquals(px, pixels(source));
    }

    @Test
    public void clearingCacheWhoseFolderIsGoneFinishes() throws Exception {
        // With storage mounted the cache is a folder there, which a user can delete.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FilterCache cache = new FilterCache(RuntimeEnvironment.getApplication(), 0, 100, 100);
        // The delete succeeds only if the folder existed and was empty; the task must then finish
        // through get() without throwing.
        assertTrue(cache.cacheDir.delete());
        new ClearCacheTask(cache).execute().get();
    }

    @Test
    public void effectNamesMatchEffects() {
        // effects must list every FilterType in declaration order, and each effectNames entry must
        // be its effect's enum name.
        assertEquals(FilterType.values().length, FilterConfig.effects.length);
        assertEquals(FilterConfig.effects.length, FilterConfig.effectNames.length);
        for (int i = 0; i < FilterConfig.effects.length; i++) {
            assertEquals(FilterType.values()[i], FilterConfig.effects[i]);
            assertEquals(FilterConfig.effects[i].name(), FilterConfig.effectNames[i]);
        }
    }

    private static Bitmap bitmap(int width, int... px) {
        // Height is the pixel count divided by the width, so the array fills the bitmap row by
        // row.
        int height = px.length / width;
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.setPixels(px, 0, width, 0, 0, width, height);
        return b;
    }

    private static int[] pixels(Bitmap b) {
        // Reads the pixels back row-major, the layout bitmap() writes.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return px;
    }

    private static int pixel(Bitmap b) {
        return b.getPixel(0, 0);
    }
}
