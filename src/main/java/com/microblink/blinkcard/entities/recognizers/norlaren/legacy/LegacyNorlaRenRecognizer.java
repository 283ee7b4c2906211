/*
 * Wraps a native recognizer, held through a long handle, as a Recognizer with the nested Result as
 * its result type. Its settings cover IBAN and CVV extraction and anonymization as well as owner,
 * validity date and inventory number. Each Java method forwards to a static native function:
 * serialization, copying, destruction and consuming another recognizer's result. The recognizer
 * and its Result are built together, and the Result's handle comes from
 * Entity.nativeGetNativeResultContext of the recognizer's handle. Unparceling always begins with a
 * new native object from nativeConstruct, into which the parcel is then read.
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
public final class LegacyNorlaRenRecognizer
extends Recognizer<LegacyNorlaRenRecognizer.Result>
implements kj.a_2 {
    /**
     * Android uses this creator to recreate recognizers from a Parcel.
     */
    public static final Parcelable.Creator<LegacyNorlaRenRecognizer> CREATOR;

    static {
        // Runs on first initialization of the class, before CREATOR is assigned.
        y0_2.c();
        CREATOR = new Parcelable.Creator<LegacyNorlaRenRecognizer>(){

            public LegacyNorlaRenRecognizer createFromParcel(Parcel parcel) {
                // A new native object is constructed for each parcel before the superclass
                // constructor restores state from it.
                return new LegacyNorlaRenRecognizer(parcel, LegacyNorlaRenRecognizer.nativeConstruct(), 0);
            }

            public LegacyNorlaRenRecognizer[] newArray(int n) {
                return new LegacyNorlaRenRecognizer[n];
            }
        };
    }

    /**
     * Used only by clone: wraps a handle that already exists and creates its Result from the
     * handle's result context, without a parcel.
     */
    private LegacyNorlaRenRecognizer(long l) {
        super(l, new Result(Entity.nativeGetNativeResultContext(l)));
    }

    private LegacyNorlaRenRecognizer(Parcel parcel, long l) {
        super(l, new Result(Entity.nativeGetNativeResultContext(l)), parcel);
    }

    /**
     * Called by CREATOR. The int is ignored, and the call delegates to the private parcel
     * constructor.
     */
    LegacyNorlaRenRecognizer(Parcel parcel, long l, int unused) {
        this(parcel, l);
    }

    /**
     * Each get/set pair below reads or writes one recognizer setting in native memory for the
     * given nativeContext. No Java field mirrors these values.
     */
    private static native boolean anonymizeCardNumberNativeGet(long nativeContext);

    private static native void anonymizeCardNumberNativeSet(long nativeContext, boolean value);

    private static native boolean anonymizeCvvNativeGet(long nativeContext);

    private static native void anonymizeCvvNativeSet(long nativeContext, boolean value);

    private static native boolean anonymizeIbanNativeGet(long nativeContext);

    private static native void anonymizeIbanNativeSet(long nativeContext, boolean value);

    private static native boolean anonymizeOwnerNativeGet(long nativeContext);

    private static native void anonymizeOwnerNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean extractCvvNativeGet(long nativeContext);

    private static native void extractCvvNativeSet(long nativeContext, boolean value);

    /**
     * IBAN extraction and anonymization settings; the matching output is read by
     * Result.ibanNativeGet.
     */
    private static native boolean extractIbanNativeGet(long nativeContext);

    private static native void extractIbanNativeSet(long nativeContext, boolean value);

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
     * and nativeSerialize and nativeDeserialize convert state to and from byte arrays.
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
     * Casts the value of super.f() to b_2. A ClassCastException follows if that object does not
     * implement b_2.
     */
    public b_2 a() {
        return (b_2)super.f();
    }

    /**
     * Destroys the native object for the handle argument, which need not be the value of this.e().
     */
    protected final void g(long l) {
        LegacyNorlaRenRecognizer.nativeDestruct(l);
    }

    /**
     * Consumes another recognizer's result. Passing this instance is a no-op, and another
     * LegacyNorlaRenRecognizer is handed to nativeConsumeResult. Anything else throws
     * IllegalArgumentException, including a LegacyNorlaRenEliteRecognizer and null, because
     * instanceof fails for both.
     */
    public void c(Entity entity) {
        if (this == entity) {
            return;
        }
        if (entity instanceof LegacyNorlaRenRecognizer) {
            LegacyNorlaRenRecognizer.nativeConsumeResult(this.e(), entity.f().c());
            return;
        }
        throw new IllegalArgumentException("Parameter type has to be LegacyNorlaRenRecognizer");
    }

    /**
     * k and l are a pair on the value of e(): k loads native state from a byte array and l returns
     * it as one.
     */
    protected final void k(byte[] data) {
        LegacyNorlaRenRecognizer.nativeDeserialize(this.e(), data);
    }

    protected final byte[] l() {
        return LegacyNorlaRenRecognizer.nativeSerialize(this.e());
    }

    /**
     * The copy wraps the handle that nativeCopy returns and gets a newly built Result, so no Java
     * state is shared with the original.
     */
    public LegacyNorlaRenRecognizer clone() {
        return new LegacyNorlaRenRecognizer(LegacyNorlaRenRecognizer.nativeCopy(this.e()));
    }

    /**
     * Recognition output kept in native memory. Card number, CVV, owner, IBAN, inventory number,
     * issuer, validity date and images are each read by a native function taking a handle.
     */
    public static final class Result
    extends Recognizer.Result
    implements b_2 {
        public static final Parcelable.Creator<Result> CREATOR;

        static {
            CREATOR = new Parcelable.Creator<Result>(){

                public Result createFromParcel(Parcel parcel) {
                    // Builds the native result first, so f(parcel) always runs on an object that
                    // has already been constructed.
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

        private static native String ibanNativeGet(long nativeContext);

        private static native String inventoryNumberNativeGet(long nativeContext);

        /**
         * Returns the issuer as an int.
         */
        private static native int issuerNativeGet(long nativeContext);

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
         * Releases the native result for the handle passed in, which may differ from c().
         */
        protected final void e(long l) {
            Result.nativeDestruct(l);
        }

        protected final void g(byte[] data) {
            Result.nativeDeserialize(this.c(), data);
        }

        /**
         * Wraps the handle from nativeCopy in a new Result, separate from this one.
         */
        public Result clone() {
            return new Result(Result.nativeCopy(this.c()));
        }

        /**
         * Fixed label, different from the Elite recognizer's result, so printed output shows which
         * recognizer produced it.
         */
        public String toString() {
            return "Legacy NorlaRen Recognizer";
        }
    }

}
