package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/*
 * Stand-in for the card stack view of the card-stack-view library, which is not served here: a
 * RecyclerView that fragment_tinder_swipe places for the matching cards. No screen sets its layout
 * manager or swipe listener yet, so it holds only what a RecyclerView does.
 */
public class CardStackView extends RecyclerView {
    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
