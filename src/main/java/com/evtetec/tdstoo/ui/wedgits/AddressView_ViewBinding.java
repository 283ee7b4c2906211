package com.evtetec.tdstoo.ui.wedgits;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;

import p4.b_2;
import p4.c_2;

public class AddressView_ViewBinding<T extends AddressView> implements Unbinder {
  private View viewCountry;

  private View viewState;

  private View viewStateText;

  private View viewMilitaryCity;

  private View viewImportFromContacts;

  protected T target;

  public AddressView_ViewBinding(final T target, View source) {
    this.target = target;

    // Country and state are spinners, so they get an item-selected listener rather than a click
    // listener. Only the adapter position is passed on to the target.
    View view = c_2.c(source, R.id.country, "field 'countryView' and method 'onCountrySelected'");
    target.countryView = c_2.a(view, R.id.country, "field 'countryView'", Spinner.class);
    viewCountry = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCountrySelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.firstNameView = c_2.d(source, R.id.first_name, "field 'firstNameView'", EditText.class);
    target.lastNameView = c_2.d(source, R.id.last_name, "field 'lastNameView'", EditText.class);
    target.companyView = c_2.d(source, R.id.company, "field 'companyView'", EditText.class);
    target.address1View = c_2.d(source, R.id.address, "field 'address1View'", EditText.class);
    target.address2View = c_2.d(source, R.id.address2, "field 'address2View'", EditText.class);
    target.cityView = c_2.d(source, R.id.city, "field 'cityView'", EditText.class);
    view = c_2.c(source, R.id.state, "field 'stateView' and method 'onStateSelected'");
    target.stateView = c_2.a(view, R.id.state, "field 'stateView'", Spinner.class);
    viewState = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onStateSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = c_2.c(source, R.id.state_text, "field 'stateText' and method 'onStateTextClick'");
    target.stateText = c_2.a(view, R.id.state_text, "field 'stateText'", TextView.class);
    viewStateText = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onStateTextClick();
      }
    });
    // The military city group, its spinner and its text view are bound separately. Only the text
    // view forwards clicks; the spinner gets no listener here.
    target.militaryCitiesGroup = c_2.d(source, R.id.military_cities, "field 'militaryCitiesGroup'", FrameLayout.class);
    target.militaryCitiesSpinner = c_2.d(source, R.id.sp_military_cities, "field 'militaryCitiesSpinner'", Spinner.class);
    view = c_2.c(source, R.id.tv_military_city, "field 'militaryCitiesText' and method 'onMilitaryCityClick'");
    target.militaryCitiesText = c_2.a(view, R.id.tv_military_city, "field 'militaryCitiesText'", TextView.class);
    viewMilitaryCity = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onMilitaryCityClick();
      }
    });
    target.zipCodeView = c_2.d(source, R.id.zip_code, "field 'zipCodeView'", EditText.class);
    target.phoneView = c_2.d(source, R.id.phone, "field 'phoneView'", EditText.class);
    target.importFromContactsTextView = c_2.d(source, R.id.import_from_contacts_text_view, "field 'importFromContactsTextView'", TextView.class);
    // The import control is kept only for its click listener. The text shown for it is bound
    // separately as importFromContactsTextView.
    view = c_2.c(source, R.id.import_from_contacts, "method 'onImportClick'");
    viewImportFromContacts = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onImportClick();
      }
    });
  }
}
