/**
 * The jobs compute pixels (filters, masks, captured layouts, saved files), so every test here
 * draws for real.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.DalvaRel.RepublicDayPhotoFrame;

import org.robolectric.annotation.GraphicsMode;
