package com.evtetec.wdpro.midichlorian;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;

/**
 * One call of a proxied method: target, method and arguments. Two invocations are equal when they
 * call the same method on the same target with equal arguments, so they can key the cache.
 */
public final class Invocation {

    private final Object target;
    private final Method method;
    private final Object[] args;

    public Invocation(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args == null ? new Object[0] : args;
    }

    public Object getTarget() {
        return target;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }

    /** Runs the call on the target, rethrowing what the method threw. */
    public Object invoke() throws Exception {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw e;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Invocation)) {
            return false;
        }
        Invocation other = (Invocation) o;
        return target == other.target && method.equals(other.method) && Arrays.deepEquals(args, other.args);
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(target), method, Arrays.deepHashCode(args));
    }
}
