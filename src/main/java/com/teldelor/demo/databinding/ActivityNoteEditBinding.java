/*
 * Declares the typed view references for the activity_note_edit layout: the app bar, toolbar,
 * title and edit text. The inflate overloads create the view tree, and the bind overloads attach
 * to an existing one. The overloads without a component pass DataBindingUtil's default component.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityNoteEditBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final EditText editText;

  public final DefiniteTextView title;

  public final Toolbar toolbar;

  /**
   * Subclasses pass the four views in parameter order, and each one is stored in its matching
   * field.
   */
  protected ActivityNoteEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, EditText editText, DefiniteTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.editText = editText;
    this.title = title;
    this.toolbar = toolbar;
  }

  public static ActivityNoteEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNoteEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoteEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates activity_note_edit and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_note_edit, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityNoteEditBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the tree is left unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_note_edit, null, false, component);
  }

  public static ActivityNoteEditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoteEditBinding bind(View view, Object component) {
    // Expects a view inflated from activity_note_edit, and casts the result to this type.
    return (ActivityNoteEditBinding) ViewDataBinding.bind(component, view, R.layout.activity_note_edit);
  }
}
