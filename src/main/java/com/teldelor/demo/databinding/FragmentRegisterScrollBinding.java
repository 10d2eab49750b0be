/*
 * Holds typed references to the fourteen input views of a registration form inside a ScrollView
 * root. Eleven are CustomTextInputEditText fields; city and country are AutoCompleteTextView, and
 * sex is a Spinner. Both inflate overloads inflate without attaching, add the view to the parent
 * on request, and then call bind. bind looks up the fields one by one in alphabetical order of
 * their ids and builds the holder only when all fourteen are found; otherwise it throws
 * NullPointerException naming the first id that is missing.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CustomTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegisterScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextInputEditText address;

  /**
   * City input with suggestions, unlike the plain text fields.
   */
  @NonNull
  public final AutoCompleteTextView city;

  @NonNull
  public final CustomTextInputEditText company;

  /**
   * Kept apart from password so the two entries can be read independently.
   */
  @NonNull
  public final CustomTextInputEditText confirmPass;

  /**
   * Country input, also an AutoCompleteTextView like city.
   */
  @NonNull
  public final AutoCompleteTextView country;

  @NonNull
  public final CustomTextInputEditText email;

  @NonNull
  public final CustomTextInputEditText job;

  @NonNull
  public final CustomTextInputEditText name;

  @NonNull
  public final CustomTextInputEditText password;

  @NonNull
  public final CustomTextInputEditText post;

  /**
   * A Spinner, so it yields a selection rather than typed text.
   */
  @NonNull
  public final Spinner sex;

  @NonNull
  public final CustomTextInputEditText surname;

  @NonNull
  public final CustomTextInputEditText tel;

  @NonNull
  public final CustomTextInputEditText web;

  /**
   * Private, so every field is set once and only after bind has found all fourteen views.
   */
  private FragmentRegisterScrollBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextInputEditText address, @NonNull AutoCompleteTextView city,
      @NonNull CustomTextInputEditText company, @NonNull CustomTextInputEditText confirmPass,
      @NonNull AutoCompleteTextView country, @NonNull CustomTextInputEditText email,
      @NonNull CustomTextInputEditText job, @NonNull CustomTextInputEditText name,
      @NonNull CustomTextInputEditText password, @NonNull CustomTextInputEditText post,
      @NonNull Spinner sex, @NonNull CustomTextInputEditText surname,
      @NonNull CustomTextInputEditText tel, @NonNull CustomTextInputEditText web) {
    this.rootView = rootView;
    this.address = address;
    this.city = city;
    this.company = company;
    this.confirmPass = confirmPass;
    this.country = country;
    this.email = email;
    this.job = job;
    this.name = name;
    this.password = password;
    this.post = post;
    this.sex = sex;
    this.surname = surname;
    this.tel = tel;
    this.web = web;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the view is added afterwards with
    // addView and bind then runs on it.
    View root = inflater.inflate(R.layout.fragment_register_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterScrollBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // The order runs from address to web. For example, if sex and tel are both missing, the error
    // names sex, because it is checked first.
    missingId: {
      id = R.id.address;
      CustomTextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.city;
      // findChildViewById is generic, so its result is cast to the local's type. A view with id
      // city that is not an AutoCompleteTextView throws ClassCastException here instead of
      // reaching the missing-id error.
      AutoCompleteTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.company;
      CustomTextInputEditText company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.confirm_pass;
      CustomTextInputEditText confirmPass = ViewBindings.findChildViewById(rootView, id);
      if (confirmPass == null) {
        break missingId;
      }

      id = R.id.country;
      AutoCompleteTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.email;
      CustomTextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.job;
      CustomTextInputEditText job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      CustomTextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.post;
      CustomTextInputEditText post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.sex;
      // The same typed cast applies: a non-Spinner view with this id fails here with
      // ClassCastException.
      Spinner sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.surname;
      CustomTextInputEditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.tel;
      CustomTextInputEditText tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.web;
      CustomTextInputEditText web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentRegisterScrollBinding((ScrollView) rootView, address, city, company,
          confirmPass, country, email, job, name, password, post, sex, surname, tel, web);
    }
    // Only reached after an early exit, so id is the first id that was not found.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
