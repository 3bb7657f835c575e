/**
 * The filters compute pixels, so every test here draws for real.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.lib.filters;

import org.robolectric.annotation.GraphicsMode;
