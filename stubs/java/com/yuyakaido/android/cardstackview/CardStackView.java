package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/*
 * Stand-in for the card stack view of the card-stack-view library, which is not served here: a
 * RecyclerView that shows its cards as a stack, the top card over the next one. The matching
 * screen gives it its adapter and moves through it by position: scrolling to a position makes
 * that card the top one, a smooth scroll first swipes the top card off to the side.
 */
public class CardStackView extends RecyclerView {
    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new StackLayoutManager());
    }

    private static class StackLayoutManager extends LayoutManager {
        private static final long SWIPE_MILLIS = 250;

        private int top;

        @Override
        public LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public boolean isAutoMeasureEnabled() {
            return true;
        }

        @Override
        public void onLayoutChildren(Recycler recycler, State state) {
            detachAndScrapAttachedViews(recycler);
            // the next card first, so that the top card is drawn over it
            for (int position = Math.min(top + 1, state.getItemCount() - 1); position >= top; position--) {
                View card = recycler.getViewForPosition(position);
                addView(card);
                measureChildWithMargins(card, 0, 0);
                layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + getDecoratedMeasuredWidth(card), getPaddingTop() + getDecoratedMeasuredHeight(card));
            }
        }

        @Override
        public void scrollToPosition(int position) {
            top = Math.max(0, position);
            requestLayout();
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            View card = findViewByPosition(top);
            if (card == null || position == top) {
                scrollToPosition(position);
                return;
            }
            float side = position > top ? recyclerView.getWidth() : -recyclerView.getWidth();
            card.animate().translationX(side).setDuration(SWIPE_MILLIS).withEndAction(() -> {
                card.setTranslationX(0);
                scrollToPosition(position);
            });
        }
    }
}
