package com.teldelor.demo.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldelor.demo.R;

/**
 * A titled block of the profile info: its title and text views are the children with ids title
 * and text. Written in Java so Kotlin callers reach them both as getTitleView() and as titleView.
 */
public class InfoConstraintLayout extends ConstraintLayout {
  public InfoConstraintLayout(Context context) {
    super(context);
  }

  public InfoConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public InfoConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Nullable
  public TextView getTitleView() {
    return findViewById(R.id.title);
  }

  @Nullable
  public TextView getTextView() {
    return findViewById(R.id.text);
  }
}
