package com.DalvaRel.RepublicDayPhotoFrame;

/**
 * The sticker sets that the sticker dialog's buttons switch between.
 */
enum ActionType {
    /**
     * Each set holds four drawable ids. The sticker dialog's buttons switch between these two
     * sets.
     */
    ACTION_ONE(R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3, R.drawable.sticker_4),
    ACTION_TWO(R.drawable.sticker_5, R.drawable.sticker_6, R.drawable.sticker_7, R.drawable.sticker_8);

    /**
     * The set the sticker grid opens with.
     */
    static final int[] stickerResIds = ACTION_ONE.resourceIds;

    final int[] resourceIds;

    ActionType(int... resourceIds) {
        // The varargs array is stored as passed, not copied, and stickerResIds is this same array
        // for ACTION_ONE.
        this.resourceIds = resourceIds;
    }
}
