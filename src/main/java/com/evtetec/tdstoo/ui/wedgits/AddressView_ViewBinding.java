/*
 * Wires an AddressView to its address form. Text inputs for names, company, address lines, city,
 * zip and phone are stored on the view. The country and state spinners report the selected
 * position to onCountrySelected and onStateSelected, and the state text, military-city text and
 * import-from-contacts views forward their clicks. Each view that gets a listener is also kept in
 * a private field, so unbind can detach those listeners before it drops every reference.
 */
package com.evtetec.tdstoo.ui.wedgits;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddressView_ViewBinding<T extends AddressView> implements Unbinder {
  /**
   * These private view fields hold the views that received listeners, so that unbind can remove
   * the listeners from them later.
   */
  private View viewCountry;

  private View viewState;

  private View viewStateText;

  private View viewMilitaryCity;

  private View viewImportFromContacts;

  protected T target;

  public AddressView_ViewBinding(final T target, View source) {
    this.target = target;

    // The country view is found as a plain View first, so the same object can be cast to Spinner
    // for the field and to AdapterView for the selection listener.
    View view = Utils.findRequiredView(source, R.id.country, "field 'countryView' and method 'onCountrySelected'");
    target.countryView = Utils.castView(view, R.id.country, "field 'countryView'", Spinner.class);
    viewCountry = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Only the position argument is forwarded; the parent, the row view and the row id are
      // dropped. A Spinner also reports its initial selection through this callback, so
      // onCountrySelected can run without any user action.
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCountrySelected(p2);
      }

      // A cleared selection is ignored, so the target hears only about actual selections.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.firstNameView = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstNameView'", EditText.class);
    target.lastNameView = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastNameView'", EditText.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.company, "field 'companyView'", EditText.class);
    target.address1View = Utils.findRequiredViewAsType(source, R.id.address, "field 'address1View'", EditText.class);
    target.address2View = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2View'", EditText.class);
    target.cityView = Utils.findRequiredViewAsType(source, R.id.city, "field 'cityView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.state, "field 'stateView' and method 'onStateSelected'");
    target.stateView = Utils.castView(view, R.id.state, "field 'stateView'", Spinner.class);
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
    // state_text gets both a field and its own click handler, separately from the state spinner.
    view = Utils.findRequiredView(source, R.id.state_text, "field 'stateText' and method 'onStateTextClick'");
    target.stateText = Utils.castView(view, R.id.state_text, "field 'stateText'", TextView.class);
    viewStateText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateTextClick();
      }
    });
    // The military-city container and spinner are stored without listeners; only the
    // tv_military_city text responds to clicks.
    target.militaryCitiesGroup = Utils.findRequiredViewAsType(source, R.id.military_cities, "field 'militaryCitiesGroup'", FrameLayout.class);
    target.militaryCitiesSpinner = Utils.findRequiredViewAsType(source, R.id.sp_military_cities, "field 'militaryCitiesSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_military_city, "field 'militaryCitiesText' and method 'onMilitaryCityClick'");
    target.militaryCitiesText = Utils.castView(view, R.id.tv_military_city, "field 'militaryCitiesText'", TextView.class);
    viewMilitaryCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMilitaryCityClick();
      }
    });
    target.zipCodeView = Utils.findRequiredViewAsType(source, R.id.zip_code, "field 'zipCodeView'", EditText.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneView'", EditText.class);
    target.importFromContactsTextView = Utils.findRequiredViewAsType(source, R.id.import_from_contacts_text_view, "field 'importFromContactsTextView'", TextView.class);
    // The import view is looked up only for its click handler; the related label is a separate
    // view, stored as importFromContactsTextView.
    view = Utils.findRequiredView(source, R.id.import_from_contacts, "method 'onImportClick'");
    viewImportFromContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This throws on a repeated unbind before any saved view is touched, because the first call
    // already nulled those view fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target's references are cleared first. The listeners are then detached from the saved
    // views, so no callback reaches the target after unbind.
    target.countryView = null;
    target.firstNameView = null;
    target.lastNameView = null;
    target.companyView = null;
    target.address1View = null;
    target.address2View = null;
    target.cityView = null;
    target.stateView = null;
    target.stateText = null;
    target.militaryCitiesGroup = null;
    target.militaryCitiesSpinner = null;
    target.militaryCitiesText = null;
    target.zipCodeView = null;
    target.phoneView = null;
    target.importFromContactsTextView = null;

    ((AdapterView<?>) viewCountry).setOnItemSelectedListener(null);
    viewCountry = null;
    ((AdapterView<?>) viewState).setOnItemSelectedListener(null);
    viewState = null;
    viewStateText.setOnClickListener(null);
    viewStateText = null;
    viewMilitaryCity.setOnClickListener(null);
    viewMilitaryCity = null;
    viewImportFromContacts.setOnClickListener(null);
    viewImportFromContacts = null;

    this.target = null;
  }
}
