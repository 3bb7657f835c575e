/*
 * Global mutable defaults: an item angle and minimum and maximum width and height.
 */
package com.lib.drawing;

public class DrawingDefaults {
	public static float defaultAngle        = 90.0f;
    public static int minWidth      = 50;
    public static int minHeight     = 50;
    public static int maxHeight     = 250;
    public static int maxWidth      = 250;
}
