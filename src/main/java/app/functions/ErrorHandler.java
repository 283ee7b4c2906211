package app.functions;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns the error an Observable fails with into the Observable that carries on in its place.
 */
public interface ErrorHandler extends Func1<Throwable, Observable<?>> {
}
