package com.lib.filters;

import android.graphics.Bitmap;

import java.util.function.IntUnaryOperator;

/**
 * Pixel filters used by FilterCache. Every filter reads the source's pixels with getPixels,
 * computes on the int array and returns a new ARGB_8888 bitmap of the same size; the source is
 * never changed. Alpha is kept as in the source except in alpha().
 */
public class FilterEffects {

    /** Luminance weights of red, green and blue. */
    private static final double LR = 0.299, LG = 0.587, LB = 0.114;

    /**
     * Colour matrices of the dxEffectN looks, index N - 1; rows R, G, B each hold the red, green
     * and blue weights and an offset.
     */
    private static final double[][] DX = {
            {0, 0, 1, 0, 1, 0, 0, 0, 0, 1, 0, 0}, // 1 channels rotated: blue to red, red to green
            {0, 1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0}, // 2 channels rotated the other way
            {0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 0}, // 3 red and blue swapped
            {0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0}, // 4 red and green swapped
            {1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0}, // 5 green and blue swapped
            {1.2, 0, 0, 0, 0, 1.05, 0, 0, 0, 0, 0.8, 0}, // 6 warm
            {0.85, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1.25, 10}, // 7 cool
            // 8 polaroid
            {1.438, -0.062, -0.062, -7.65, -0.122, 1.378, -0.122, 12.75,
                    -0.016, -0.016, 1.483, -4.59},
            // 9 kodachrome
            {1.129, -0.397, -0.04, 63.73, -0.164, 1.084, -0.055, 24.73,
                    -0.168, -0.56, 1.601, 35.63},
            // 10 technicolor
            {1.913, -0.855, -0.092, 11.79, -0.309, 1.766, -0.106, -70.35,
                    -0.231, -0.75, 1.848, 30.95},
            // 11 brownie
            {0.6, 0.346, -0.271, 47.43, -0.038, 0.861, 0.151, -36.97, 0.241, -0.074, 0.45, -7.56},
            // 12 pinhole
            {0.628, 0.32, -0.04, 9.65, 0.026, 0.644, 0.033, 7.46, 0.047, -0.085, 0.524, 5.16},
            {2, -0.4, 0.5, 0, -0.5, 2, -0.4, 0, -0.4, -0.5, 3, 0}, // 13 psychedelic
            // 14 cyan monochrome
            {0.224, 0.44, 0.086, 0, 0.299, 0.587, 0.114, 0, 0.299, 0.587, 0.114, 0},
            // 15 green monochrome
            {0.209, 0.411, 0.08, 0, 0.329, 0.646, 0.125, 0, 0.209, 0.411, 0.08, 0},
            // 16 blue monochrome
            {0.179, 0.352, 0.068, 0, 0.239, 0.47, 0.091, 0, 0.359, 0.704, 0.137, 0},
            // 17 purple monochrome
            {0.329, 0.646, 0.125, 0, 0.209, 0.411, 0.08, 0, 0.359, 0.704, 0.137, 0},
            // 18 gold monochrome
            {0.359, 0.704, 0.137, 0, 0.299, 0.587, 0.114, 0, 0.149, 0.293, 0.057, 0},
            {0.8, 0, 0, 30, 0, 0.8, 0, 30, 0, 0, 0.8, 30}, // 19 faded
            {1.5, 0, 0, -64, 0, 1.5, 0, -64, 0, 0, 1.5, -64}, // 20 high contrast
            {0.6, 0, 0, 51.2, 0, 0.6, 0, 51.2, 0, 0, 0.6, 51.2}, // 21 low contrast
            {1.561, -0.47, -0.091, 0, -0.239, 1.33, -0.091, 0, -0.239, -0.47, 1.709, 0}, // 22 vivid
            {0.649, 0.293, 0.057, 0, 0.149, 0.793, 0.057, 0, 0.149, 0.293, 0.557, 0}, // 23 muted
            {0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0}, // 24 red removed
            {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0}, // 25 green removed
            {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0}, // 26 blue removed
            {-1, 0, 0, 255, 0, 1, 0, 0, 0, 0, 1, 0}, // 27 red inverted
            {1, 0, 0, 0, 0, -1, 0, 255, 0, 0, 1, 0}, // 28 green inverted
            {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, -1, 255}, // 29 blue inverted
            {1.1, 0, 0, 20, 0, 0.9, 0, 0, 0, 0, 1.1, 20}, // 30 magenta tint
            {1.15, 0.1, -0.15, 10, 0, 1.05, 0, 0, -0.1, 0.05, 1.05, 0}, // 31 teal and orange
            {0.75, 0, 0, -10, 0, 0.8, 0, -8, 0, 0, 0.9, 5}, // 32 dark and moody
            {1.15, 0, 0, 25, 0, 0.95, 0, 10, 0, 0, 0.75, 0}, // 33 sunset
            // 34 moonlight
            {0.649, 0.293, 0.057, 0, 0.149, 0.793, 0.057, 10, 0.149, 0.293, 0.557, 35},
            {1.2, 0, -0.1, 0, 0, 1.1, 0, 10, 0, 0, 0.8, 30}, // 35 cross-processed
            // 36 hue turned 90 degrees
            {0, 0, 1, 0, 0.356, 0.855, -0.211, 0, -0.574, 1.43, 0.144, 0},
            // 37 hue turned 180 degrees
            {-0.574, 1.43, 0.144, 0, 0.426, 0.43, 0.144, 0, 0.426, 1.43, -0.856, 0},
            // 38 hue turned 270 degrees
            {0.426, 1.43, -0.856, 0, 0.07, 0.575, 0.355, 0, 1, 0, 0, 0},
            // 39 bleach bypass
            {0.844, 0.382, 0.074, -38.4, 0.194, 1.032, 0.074, -38.4, 0.194, 0.382, 0.724, -38.4},
    };

    /**
     * Only static methods, so there are no instances.
     */
    private FilterEffects() {
    }

    /** Sepia tones: sepia is the classic brown tone, sepia2 a grey image tinted warm. */
    public static Bitmap sepia(Bitmap src) {
        // The rows sum to more than 1, so bright pixels clip. White becomes 255, 255, 239.
        return matrix(src, 0.393, 0.769, 0.189, 0, 0.349, 0.686, 0.168, 0, 0.272, 0.534, 0.131, 0);
    }

    public static Bitmap sepia2(Bitmap src) {
        // These are luminance plus warm offsets. Mid-grey 128 becomes 168, 148, 108.
        return matrix(src, LR, LG, LB, 40, LR, LG, LB, 20, LR, LG, LB, -20);
    }

    /** Scales saturation by (100 + value) / 100 around each pixel's luminance. */
    public static Bitmap saturate(Bitmap src, int value) {
        // value -100 gives s 0, a grey image. value 0 changes nothing. value 50 gives s 1.5.
        return matrix(src, saturation((100 + value) / 100.0));
    }

    /** Scales each channel's distance from mid-grey (128) by (100 + value) / 100. */
    public static Bitmap contrast(Bitmap src, int value) {
        // value -100 gives f 0, so every channel becomes 128. value 100 doubles the distance from
        // 128.
        return matrix(src, contrastMatrix((100 + value) / 100.0));
    }

    /** Convolves with the 3×3 kernel 0,-1,0 / -1,5,-1 / 0,-1,0; pixels past an edge repeat it. */
    public static Bitmap sharpen(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = pixels(src), out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                // Clamping the row and column indexes repeats the edge pixel. At y 0, the north
                // neighbour is the pixel itself.
                int n = px[clamp(y - 1, h - 1) * w + x], s = px[clamp(y + 1, h - 1) * w + x];
                int e = px[y * w + clamp(x + 1, w - 1)], wst = px[y * w + clamp(x - 1, w - 1)];
                int rgb = 0;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    // The kernel weights sum to 1, so flat areas are unchanged (5c - 4c = c). v
                    // can reach -1020..1275, hence the clamp.
                    int v = 5 * ch(c, shift) - ch(n, shift) - ch(s, shift) - ch(e, shift)
                            - ch(wst, shift);
                    rgb |= clamp(v, 255) << shift;
                }
                // Alpha comes from the centre pixel only.
                out[y * w + x] = (c & 0xff000000) | rgb;
            }
        }
        return result(src, out);
    }

    /**
     * Replaces each channel by the mean of the (2·radius + 1)² box around the pixel; pixels past
     * an edge repeat it.
     */
    public static Bitmap blur(Bitmap src, int radius) {
        // n counts the box's cells, so radius 0 gives n 1 and a plain copy.
        int w = src.getWidth(), h = src.getHeight(), n = (2 * radius + 1) * (2 * radius + 1);
        int[] px = pixels(src), out = new int[px.length];
        // rows[c] holds, per pixel, the sum of channel c over the horizontal run of 2·radius + 1
        // pixels. c is 0 for red, 1 for green and 2 for blue. Summing those runs vertically then
        // costs radius per pixel instead of radius².
        int[][] rows = new int[3][px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                for (int k = -radius; k <= radius; k++) {
                    int p = px[y * w + clamp(x + k, w - 1)];
                    for (int c = 0; c < 3; c++)
                        rows[c][y * w + x] += ch(p, 16 - 8 * c);
                }
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = 0;
                for (int c = 0; c < 3; c++) {
                    int sum = 0;
                    for (int k = -radius; k <= radius; k++)
                        sum += rows[c][clamp(y + k, h - 1) * w + x];
                    // Adding n / 2 rounds to the nearest. With radius 1, n 9 and sum 100, this
                    // gives (100 + 4) / 9 = 11.
                    rgb |= ((sum + n / 2) / n) << (16 - 8 * c);
                }
                // Alpha is taken unblurred from the pixel itself.
                out[y * w + x] = (px[y * w + x] & 0xff000000) | rgb;
            }
        }
        return result(src, out);
    }

    /** Gamma curve, gamma = value / 10: out = 255 · (in / 255)^(1 / gamma); above 10 brightens. */
    public static Bitmap gamma(Bitmap src, int value) {
        // Example: value 20 gives g 2, and channel 64 becomes 255 · 0.251^0.5 ≈ 128.
        double g = value / 10.0;
        // perChannel evaluates this 256 times to build its table, not once per pixel.
        return perChannel(src, c -> (int) Math.round(255 * Math.pow(c / 255.0, 1 / g)));
    }

    /** Keeps levels evenly spaced values a channel from 0 to 255, rounding to the nearest. */
    public static Bitmap posterize(Bitmap src, int levels) {
        // levels 2, and also any levels of 1 or less, gives one step: channels become 0 or 255.
        // With levels 3, channel 100 becomes 128.
        int steps = Math.max(1, levels - 1);
        return perChannel(src,
                c -> (int) Math.round(Math.round(c * steps / 255.0) * 255.0 / steps));
    }

    /** Inverts red, green and blue; alpha is kept. */
    public static Bitmap invert(Bitmap src) {
        // Each channel becomes 255 - c.
        return matrix(src, -1, 0, 0, 255, 0, -1, 0, 255, 0, 0, -1, 255);
    }

    /** Sets every pixel's transparency to value percent: alpha = 255 · (100 - value) / 100. */
    public static Bitmap alpha(Bitmap src, int value) {
        // value 0 gives alpha 255, 100 gives 0, and 50 gives 128. The clamp keeps values outside
        // 0..100 in range.
        int a = clamp((int) Math.round(255 * (100 - value) / 100.0), 255);
        int[] px = pixels(src);
        for (int i = 0; i < px.length; i++)
            px[i] = (a << 24) | (px[i] & 0xffffff);
        return result(src, px);
    }

    /** Adds value to each channel, clamped to 0..255. */
    public static Bitmap brighten(Bitmap src, int value) {
        return adjustColors(src, value, value, value);
    }

    /** Adds r, g and b to the red, green and blue channels, clamped to 0..255. */
    public static Bitmap adjustColors(Bitmap src, int r, int g, int b) {
        return matrix(src, 1, 0, 0, r, 0, 1, 0, g, 0, 0, 1, b);
    }

    /** Multiplies each channel by 2^(value / 20), so value 20 is one stop brighter; clamped. */
    public static Bitmap expose(Bitmap src, int value) {
        // value -20 halves each channel, 0 changes nothing, and 40 multiplies by 4.
        double f = Math.pow(2, value / 20.0);
        return matrix(src, f, 0, 0, 0, 0, f, 0, 0, 0, 0, f, 0);
    }

    /** Gives each pixel equal channels, its luminance 0.299 R + 0.587 G + 0.114 B. */
    public static Bitmap gray(Bitmap src) {
        return matrix(src, LR, LG, LB, 0, LR, LG, LB, 0, LR, LG, LB, 0);
    }

    /**
     * Channel shifts: boostRed raises red by 30%, redScale maps luminance to a red monochrome,
     * blueGreen lowers red and raises green and blue.
     */
    public static Bitmap boostRed(Bitmap src) {
        // Red 200 becomes 260, which clamps to 255.
        return matrix(src, 1.3, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0);
    }

    public static Bitmap redScale(Bitmap src) {
        // White becomes red 255 (326 clamped), green 128 and blue 102.
        return matrix(src, 1.2 * LR, 1.2 * LG, 1.2 * LB, 20, 0.5 * LR, 0.5 * LG, 0.5 * LB, 0,
                0.4 * LR, 0.4 * LG, 0.4 * LB, 0);
    }

    public static Bitmap blueGreen(Bitmap src) {
        return matrix(src, 0.7, 0, 0, 0, 0, 1.1, 0, 15, 0, 0, 1.2, 25);
    }

    /** Colour looks, each its own matrix (pop1 and pop2 raise saturation, pop2 contrast too). */
    public static Bitmap adjust(Bitmap src) {
        return matrix(src, 1.25, -0.1, -0.05, -10, -0.05, 1.15, -0.05, -8, -0.05, -0.1, 1.1, -12);
    }

    public static Bitmap earlyBird(Bitmap src) {
        return matrix(src, 0.9, 0.1, 0.05, 25, 0.05, 0.85, 0.05, 15, 0.05, 0.05, 0.7, 10);
    }

    public static Bitmap earlyBird2(Bitmap src) {
        return matrix(src, 1.0, 0.15, 0, 10, 0.1, 0.9, 0.05, 5, 0, 0.1, 0.6, 30);
    }

    public static Bitmap anna1(Bitmap src) {
        return matrix(src, 0.8, 0.1, 0.1, 10, 0.05, 0.9, 0.1, 10, 0.05, 0.1, 1.0, 25);
    }

    public static Bitmap anna2(Bitmap src) {
        return matrix(src, 1.1, 0, -0.1, 0, 0.05, 1.0, 0.05, -5, -0.1, 0.1, 0.9, 15);
    }

    public static Bitmap pop1(Bitmap src) {
        return matrix(src, saturation(1.6));
    }

    public static Bitmap pop2(Bitmap src) {
        int[] px = pixels(src);
        // Each step rounds and clamps before the next. Saturation comes first, and the result can
        // differ slightly from a single combined matrix.
        apply(px, saturation(1.4));
        apply(px, contrastMatrix(1.2));
        return result(src, px);
    }

    /** Looks with darkened corners: lomo is vivid and contrasty, toaster warm. */
    public static Bitmap lomo(Bitmap src) {
        int[] px = pixels(src);
        apply(px, saturation(1.3));
        apply(px, contrastMatrix(1.2));
        // The vignette goes last, so contrast does not push the darkened corners back. Strength
        // 0.6 leaves the corners at 40%.
        vignette(px, src.getWidth(), src.getHeight(), 0.6);
        return result(src, px);
    }

    public static Bitmap toaster(Bitmap src) {
        int[] px = pixels(src);
        apply(px, new double[]{1.15, 0.05, 0, 20, 0.05, 1.0, 0, 5, 0, 0, 0.8, -10});
        // Strength 0.5 halves the corners.
        vignette(px, src.getWidth(), src.getHeight(), 0.5);
        return result(src, px);
    }

    /** Thirty-nine different colour transforms, one row of DX each. */
    public static Bitmap dxEffect1(Bitmap src) { return matrix(src, DX[0]); }
    public static Bitmap dxEffect2(Bitmap src) { return matrix(src, DX[1]); }
    public static Bitmap dxEffect3(Bitmap src) { return matrix(src, DX[2]); }
    public static Bitmap dxEffect4(Bitmap src) { return matrix(src, DX[3]); }
    public static Bitmap dxEffect5(Bitmap src) { return matrix(src, DX[4]); }
    public static Bitmap dxEffect6(Bitmap src) { return matrix(src, DX[5]); }
    public static Bitmap dxEffect7(Bitmap src) { return matrix(src, DX[6]); }
    public static Bitmap dxEffect8(Bitmap src) { return matrix(src, DX[7]); }
    public static Bitmap dxEffect9(Bitmap src) { return matrix(src, DX[8]); }
    public static Bitmap dxEffect10(Bitmap src) { return matrix(src, DX[9]); }
    public static Bitmap dxEffect11(Bitmap src) { return matrix(src, DX[10]); }
    public static Bitmap dxEffect12(Bitmap src) { return matrix(src, DX[11]); }
    public static Bitmap dxEffect13(Bitmap src) { return matrix(src, DX[12]); }
    public static Bitmap dxEffect14(Bitmap src) { return matrix(src, DX[13]); }
    public static Bitmap dxEffect15(Bitmap src) { return matrix(src, DX[14]); }
    public static Bitmap dxEffect16(Bitmap src) { return matrix(src, DX[15]); }
    public static Bitmap dxEffect17(Bitmap src) { return matrix(src, DX[16]); }
    public static Bitmap dxEffect18(Bitmap src) { return matrix(src, DX[17]); }
    public static Bitmap dxEffect19(Bitmap src) { return matrix(src, DX[18]); }
    public static Bitmap dxEffect20(Bitmap src) { return matrix(src, DX[19]); }
    public static Bitmap dxEffect21(Bitmap src) { return matrix(src, DX[20]); }
    public static Bitmap dxEffect22(Bitmap src) { return matrix(src, DX[21]); }
    public static Bitmap dxEffect23(Bitmap src) { return matrix(src, DX[22]); }
    public static Bitmap dxEffect24(Bitmap src) { return matrix(src, DX[23]); }
    public static Bitmap dxEffect25(Bitmap src) { return matrix(src, DX[24]); }
    public static Bitmap dxEffect26(Bitmap src) { return matrix(src, DX[25]); }
    public static Bitmap dxEffect27(Bitmap src) { return matrix(src, DX[26]); }
    public static Bitmap dxEffect28(Bitmap src) { return matrix(src, DX[27]); }
    public static Bitmap dxEffect29(Bitmap src) { return matrix(src, DX[28]); }
    public static Bitmap dxEffect30(Bitmap src) { return matrix(src, DX[29]); }
    public static Bitmap dxEffect31(Bitmap src) { return matrix(src, DX[30]); }
    public static Bitmap dxEffect32(Bitmap src) { return matrix(src, DX[31]); }
    public static Bitmap dxEffect33(Bitmap src) { return matrix(src, DX[32]); }
    public static Bitmap dxEffect34(Bitmap src) { return matrix(src, DX[33]); }
    public static Bitmap dxEffect35(Bitmap src) { return matrix(src, DX[34]); }
    public static Bitmap dxEffect36(Bitmap src) { return matrix(src, DX[35]); }
    public static Bitmap dxEffect37(Bitmap src) { return matrix(src, DX[36]); }
    public static Bitmap dxEffect38(Bitmap src) { return matrix(src, DX[37]); }
    public static Bitmap dxEffect39(Bitmap src) { return matrix(src, DX[38]); }

    /** Saturation matrix: scale s around luminance (0 is grey, 1 leaves the image as it is). */
    private static double[] saturation(double s) {
        double r = LR * (1 - s), g = LG * (1 - s), b = LB * (1 - s);
        // LR + LG + LB is 1, so each row's weights sum to 1 and grey pixels stay unchanged for any
        // s.
        return new double[]{r + s, g, b, 0, r, g + s, b, 0, r, g, b + s, 0};
    }

    /** Contrast matrix: scales each channel's distance from 128 by f. */
    private static double[] contrastMatrix(double f) {
        // out = f·c + 128(1 - f) = 128 + f(c - 128). With f 2, channel 160 becomes 192.
        double o = 128 * (1 - f);
        return new double[]{f, 0, 0, o, 0, f, 0, o, 0, 0, f, o};
    }

    /** Applies a colour matrix (rows R, G, B of weights r, g, b and an offset) to a copy of src. */
    private static Bitmap matrix(Bitmap src, double... m) {
        int[] px = pixels(src);
        apply(px, m);
        return result(src, px);
    }

    /** Applies a colour matrix in place, rounding and clamping each channel; alpha is kept. */
    private static void apply(int[] px, double[] m) {
        for (int i = 0; i < px.length; i++) {
            int p = px[i], r = ch(p, 16), g = ch(p, 8), b = ch(p, 0);
            int rgb = 0;
            for (int row = 0; row < 3; row++) {
                int k = row * 4;
                // m needs at least 12 values: the rows start at 0, 4 and 8, with the offset last
                // in each.
                double v = m[k] * r + m[k + 1] * g + m[k + 2] * b + m[k + 3];
                // The result is rounded before clamping. Offsets can push a channel past 0..255,
                // for example 255 + 63.73.
                rgb |= clamp((int) Math.round(v), 255) << (16 - 8 * row);
            }
            px[i] = (p & 0xff000000) | rgb;
        }
    }

    /** Maps red, green and blue through the same 0..255 table built from f; alpha is kept. */
    private static Bitmap perChannel(Bitmap src, IntUnaryOperator f) {
        int[] table = new int[256];
        for (int c = 0; c < 256; c++)
            table[c] = clamp(f.applyAsInt(c), 255);
        int[] px = pixels(src);
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            // << binds tighter than |, so each channel lands in its own byte without parentheses.
            px[i] = (p & 0xff000000) | table[ch(p, 16)] << 16 | table[ch(p, 8)] << 8
                    | table[ch(p, 0)];
        }
        return result(src, px);
    }

    /**
     * Darkens towards the corners: channels are multiplied by 1 - strength · (d / dMax)², where d
     * is the distance from the centre and dMax that of a corner.
     */
    private static void vignette(int[] px, int w, int h, double strength) {
        // The centre at (w - 1) / 2 sits between pixel centres on even sizes, so opposite corners
        // darken alike. max is the squared corner distance.
        double cx = (w - 1) / 2.0, cy = (h - 1) / 2.0, max = cx * cx + cy * cy;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double d = (x - cx) * (x - cx) + (y - cy) * (y - cy);
                // A 1×1 bitmap has max 0 and is left unchanged. At a corner f = 1 - strength, so
                // for strength in 0..1 f stays in 0..1 and no clamp is needed.
                double f = max == 0 ? 1 : 1 - strength * d / max;
                int i = y * w + x, p = px[i];
                px[i] = (p & 0xff000000) | (int) Math.round(ch(p, 16) * f) << 16
                        | (int) Math.round(ch(p, 8) * f) << 8 | (int) Math.round(ch(p, 0) * f);
            }
        }
    }

    private static int[] pixels(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        // Each call returns a fresh array, so editing it in place never touches src.
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        return px;
    }

    private static Bitmap result(Bitmap src, int[] px) {
        int w = src.getWidth(), h = src.getHeight();
        // The output is ARGB_8888 whatever src's config is.
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static int ch(int pixel, int shift) {
        // shift 16 gives red, 8 green and 0 blue. The mask drops higher bits, including sign bits
        // from >>.
        return (pixel >> shift) & 0xff;
    }

    /** Clamps v to 0..max. */
    private static int clamp(int v, int max) {
        // Used both for channel values (max 255) and for edge-clamped indexes (max w - 1 or h -
        // 1).
        return v < 0 ? 0 : (v > max ? max : v);
    }
}
