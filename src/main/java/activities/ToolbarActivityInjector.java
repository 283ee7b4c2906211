/*
 * One static setter that stores a ToolbarViewModel factory on a ToolbarActivity, overwriting any
 * previous value.
 */
package activities;

import com.evtetec.tdstoo.ui.activities.ToolbarActivity;

import app.checkout.ToolbarViewModel;

import dagger.MembersInjector;

public abstract class ToolbarActivityInjector implements MembersInjector<ToolbarActivity> {

  public static void injectToolbarFactory(
          ToolbarActivity instance,
          ToolbarViewModel.ToolbarViewModelFactory toolbarViewModelFactory) {
    instance.toolbarViewModelFactory = toolbarViewModelFactory;
  }
}
