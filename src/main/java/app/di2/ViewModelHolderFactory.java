package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.checkout2.ViewModelHolder;

public final class ViewModelHolderFactory implements Factory<ViewModelHolder> {
  private final UseCaseModule module;

  public ViewModelHolderFactory(UseCaseModule module) {
    this.module = module;
  }

  public static ViewModelHolderFactory create(UseCaseModule module) {
    return new ViewModelHolderFactory(module);
  }

  /**
   * The ViewModelHolder comes from UseCaseModule.provideViewModelHolder, which takes no arguments, and it
   * is requested anew on every get().
   */
  public static ViewModelHolder provideViewModelHolder(UseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelHolder());
  }

  @Override
  public ViewModelHolder get() {
    return provideViewModelHolder(module);
  }
}
