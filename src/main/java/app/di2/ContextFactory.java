package app.di2;

import android.content.Context;

public final class ContextFactory implements lq.d_2 {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    /**
     * Yields the module's application object, so every Context from here is that one instance.
     */
    public static Context provideContext(AppModule module) {
        return (Context) lq.g_2.e(module.provideContext());
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }
}
