/*
 * Wraps a native recognizer, reached through a long handle, as a Recognizer whose result type is
 * the nested Result. Each Java method forwards to a static native function. Those functions cover
 * serializing and deserializing state, copying for clone, destruction, and taking over another
 * instance's result. A recognizer and its Result are created together, and the Result is built on
 * Entity.nativeGetNativeResultContext of the recognizer's handle. Unparceling first makes a new
 * native object with nativeConstruct and only then restores state from the parcel.
 */
package com.microblink.blinkcard.entities.recognizers.norlaren.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.blinkcard.entities.Entity;
import com.microblink.blinkcard.entities.recognizers.Recognizer;
import com.microblink.blinkcard.results.date.Date;

import kj.b_2;

import tk.y0_2;

@Deprecated
public final class LegacyNorlaRenEliteRecognizer
extends Recognizer<LegacyNorlaRenEliteRecognizer.Result>
implements kj.a_2 {
    /**
     * Android uses this creator to rebuild recognizers from a Parcel.
     */
    public static final Parcelable.Creator<LegacyNorlaRenEliteRecognizer> CREATOR;

    static {
        // Runs when the class is first initialized, before CREATOR is assigned.
        y0_2.c();
        CREATOR = new Parcelable.Creator<LegacyNorlaRenEliteRecognizer>(){

            public LegacyNorlaRenEliteRecognizer createFromParcel(Parcel parcel) {
                // Every parcel gets a new native object from nativeConstruct before the superclass
                // constructor reads the parcel into it.
                return new LegacyNorlaRenEliteRecognizer(parcel, LegacyNorlaRenEliteRecognizer.nativeConstruct(), 0);
            }

            public LegacyNorlaRenEliteRecognizer[] newArray(int n) {
                return new LegacyNorlaRenEliteRecognizer[n];
            }
        };
    }

    /**
     * Used by clone: wraps an existing handle and builds the matching Result from that handle's
     * result context, with no parcel to read.
     */
    private LegacyNorlaRenEliteRecognizer(long l) {
        super(l, new Result(Entity.nativeGetNativeResultContext(l)));
    }

    private LegacyNorlaRenEliteRecognizer(Parcel parcel, long l) {
        super(l, new Result(Entity.nativeGetNativeResultContext(l)), parcel);
    }

    /**
     * Entry point for CREATOR. The int argument is ignored, and the call forwards to the private
     * parcel constructor.
     */
    LegacyNorlaRenEliteRecognizer(Parcel parcel, long l, int unused) {
        this(parcel, l);
    }

    /**
     * Each get/set pair below reads or writes one setting of the native recognizer named by
     * nativeContext. The class has no fields for these settings, so their values live only on the
     * native side.
     */
    private static native boolean anonymizeCardNumberNativeGet(long nativeContext);

    private static native void anonymizeCardNumberNativeSet(long nativeContext, boolean value);

    private static native boolean anonymizeCvvNativeGet(long nativeContext);

    private static native void anonymizeCvvNativeSet(long nativeContext, boolean value);

    private static native boolean anonymizeOwnerNativeGet(long nativeContext);

    private static native void anonymizeOwnerNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean extractInventoryNumberNativeGet(long nativeContext);

    private static native void extractInventoryNumberNativeSet(long nativeContext, boolean value);

    private static native boolean extractOwnerNativeGet(long nativeContext);

    private static native void extractOwnerNativeSet(long nativeContext, boolean value);

    private static native boolean extractValidThruNativeGet(long nativeContext);

    private static native void extractValidThruNativeSet(long nativeContext, boolean value);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    /**
     * Lifecycle natives: nativeConstruct and nativeCopy return handles, nativeDestruct takes one,
     * and nativeSerialize and nativeDeserialize move state to and from byte arrays.
     */
    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    /**
     * Narrows the value of super.f() to b_2. A ClassCastException follows if that object does not
     * implement b_2.
     */
    public b_2 a() {
        return (b_2)super.f();
    }

    /**
     * Destroys the native object for the handle passed in, which is not necessarily the value of
     * this.e().
     */
    protected final void g(long l) {
        LegacyNorlaRenEliteRecognizer.nativeDestruct(l);
    }

    /**
     * Takes over another recognizer's result. The same instance returns at once, and another
     * LegacyNorlaRenEliteRecognizer is consumed natively. Any other type, including
     * LegacyNorlaRenRecognizer, throws IllegalArgumentException, and so does null, because
     * instanceof is false for it.
     */
    public void c(Entity entity) {
        if (this == entity) {
            return;
        }
        if (entity instanceof LegacyNorlaRenEliteRecognizer) {
            LegacyNorlaRenEliteRecognizer.nativeConsumeResult(this.e(), entity.f().c());
            return;
        }
        throw new IllegalArgumentException("Parameter type has to be LegacyNorlaRenEliteRecognizer");
    }

    /**
     * k and l are a pair: k loads native state from bytes and l reads it out, both through the
     * value of e().
     */
    protected final void k(byte[] data) {
        LegacyNorlaRenEliteRecognizer.nativeDeserialize(this.e(), data);
    }

    protected final byte[] l() {
        return LegacyNorlaRenEliteRecognizer.nativeSerialize(this.e());
    }

    /**
     * Builds a new Java object around the handle that nativeCopy returns, so the clone gets its
     * own Result rather than sharing this one's.
     */
    public LegacyNorlaRenEliteRecognizer clone() {
        return new LegacyNorlaRenEliteRecognizer(LegacyNorlaRenEliteRecognizer.nativeCopy(this.e()));
    }

    /**
     * Holds recognition output in native memory. Its getters for card number, CVV, owner,
     * inventory number, validity date and images are native functions, each taking a handle.
     */
    public static final class Result
    extends Recognizer.Result
    implements b_2 {
        public static final Parcelable.Creator<Result> CREATOR;

        static {
            CREATOR = new Parcelable.Creator<Result>(){

                public Result createFromParcel(Parcel parcel) {
                    // As with the recognizer's creator, the native result exists before f(parcel)
                    // runs.
                    Result result = new Result(Result.nativeConstruct());
                    result.f(parcel);
                    return result;
                }

                public Result[] newArray(int n) {
                    return new Result[n];
                }
            };
        }

        protected Result(long l) {
            super(l);
        }

        private static native String cardNumberNativeGet(long nativeContext);

        private static native String cvvNativeGet(long nativeContext);

        private static native int documentDataMatchNativeGet(long nativeContext);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        private static native String inventoryNumberNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native String ownerNativeGet(long nativeContext);

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        private static native Date validThruNativeGet(long nativeContext);

        /**
         * Returns the native scanning-first-side-done flag for the value of c().
         */
        public boolean a() {
            return Result.scanningFirstSideDoneNativeGet(this.c());
        }

        protected final byte[] b() {
            return Result.nativeSerialize(this.c());
        }

        /**
         * Releases the native result for the handle given, which may differ from c().
         */
        protected final void e(long l) {
            Result.nativeDestruct(l);
        }

        protected final void g(byte[] data) {
            Result.nativeDeserialize(this.c(), data);
        }

        /**
         * Wraps the handle from nativeCopy in a new Result, so the clone and the original are
         * separate Java objects.
         */
        public Result clone() {
            return new Result(Result.nativeCopy(this.c()));
        }

        /**
         * Fixed label, different from LegacyNorlaRenRecognizer.Result's, so printed results of the
         * two recognizers can be told apart.
         */
        public String toString() {
            return "Legacy NorlaRen Elite Recognizer";
        }
    }

}
