/*
 * Binds a floating spinner input layout that is inflated directly into a caller's parent, so the
 * parent serves as the root. bind collects five children by id: a ConstraintLayout container, an
 * image, a Spinner, and a Material text field with its layout. It throws at the first child not
 * found. Callers get typed references and nothing else; the binding does not wire the spinner and
 * text field together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SpinnerInputBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Found by id rather than taken from the root, because the root is the caller's parent.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView spinnerImage;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextInputEditText spinnerTextInput;

    @NonNull
    public final TextInputLayout spinnerTextInputLayout;

    private SpinnerInputBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
            @NonNull ImageView spinnerImage, @NonNull Spinner spinner,
            @NonNull TextInputEditText spinnerTextInput,
            @NonNull TextInputLayout spinnerTextInputLayout) {
        this.rootView = rootView;
        this.container = container;
        this.spinnerImage = spinnerImage;
        this.spinner = spinner;
        this.spinnerTextInput = spinnerTextInput;
        this.spinnerTextInputLayout = spinnerTextInputLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerInputBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Annotations do not stop a null at runtime, so this check gives a named
        // NullPointerException before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with parent as root attaches the content to parent. The lookups in bind then
        // run against parent and return the first view under it with each id.
        inflater.inflate(LayoutResources.layout_floating_spinner_input, parent);
        return bind(parent);
    }

    @NonNull
    public static SpinnerInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If the container exists but the spinner does not, the block exits at the spinner
            // check and the message names the spinner input id.
            id = ViewIds.container_spinner_input;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.spinner_image;
            ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
            if (spinnerImage == null) {
                break missingId;
            }

            id = ViewIds.spinner_input;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = ViewIds.spinner_text_input_edit_text;
            TextInputEditText spinnerTextInput = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTextInput == null) {
                break missingId;
            }

            id = ViewIds.spinner_text_input_layout;
            TextInputLayout spinnerTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTextInputLayout == null) {
                break missingId;
            }

            // rootView is stored uncast, so a parent of any type is accepted.
            return new SpinnerInputBinding(rootView, container, spinnerImage, spinner, spinnerTextInput, spinnerTextInputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
