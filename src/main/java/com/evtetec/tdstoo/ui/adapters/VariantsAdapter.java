/*
 * Shows one row per variant attribute of a product, each with a slider picker of that attribute's
 * values, and keeps one shared map of the chosen values. The constructor preselects the first
 * value of each attribute that has values, and each picker then writes its choice into
 * selectedVariants under the attribute id. Every bound row registers an observer on that map, so
 * its indicator view's enabled state follows listener.isSelectionComplete. Rows whose value names
 * are all three characters or shorter get a horizontal picker; the others get a vertical one whose
 * labels can carry prices.
 */
package com.evtetec.tdstoo.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.network.models.ocapimodels.VariantAttribute;
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail;
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariantValue;
import com.evtetec.tdstoo.ui.wedgits.picker.HorizontalSliderPicker;
import com.evtetec.tdstoo.ui.wedgits.picker.SliderPicker;
import com.evtetec.tdstoo.ui.wedgits.picker.VerticalSliderPicker;
import com.evtetec.tdstoo.utils.ListUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import observables.ObservableMap;

public class VariantsAdapter extends RecyclerView.Adapter<VariantsAdapter.ViewHolder> {

    /**
     * Decides whether the selection is complete and supplies per-value prices; it is called on
     * construction and from every picker and observer.
     */
    private final VariantListener listener;
    private IProductDetail productDetail;
    private List<VariantAttribute> attributes;

    private boolean enabled;
    /**
     * Maps attribute id to chosen value and is shared by all rows, which read it, write it and
     * observe it for changes.
     */
    private ObservableMap<String, IVariantValue> selectedVariants = new ObservableMap<>();

    /**
     * Takes the attribute list once from productDetail; the list must be non-null, since
     * loadVariants and getItemCount call size() on it.
     */
    public VariantsAdapter(IProductDetail productDetail, VariantListener listener) {
        this.productDetail = productDetail;
        this.attributes = productDetail.getVariantAttributes();
        this.listener = listener;
        loadVariants();
    }

    /**
     * An attribute with no values gets no entry, so with attribute A holding values [x, y] and
     * attribute B holding none, the map ends up as {A: x}.
     */
    private void loadVariants(){
        for (int i = 0; i < attributes.size(); i++) {
            VariantAttribute attribute = attributes.get(i);
            if (!ListUtils.isEmpty(attribute.getValues()))
                selectedVariants.put(attribute.getId(), attribute.getValues().get(0));
        }
        // Asks the listener once with the defaults; the returned flag is not kept.
        listener.isSelectionComplete(selectedVariants);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_variant_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    /**
     * Returns the live map rather than a snapshot, so callers also see choices made after this
     * call.
     */
    public Map<String, IVariantValue> getSelectedVariants(){
        return selectedVariants;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    public interface VariantListener {
        boolean isSelectionComplete(Map<String, IVariantValue> selectedVariants);

        double getPrice(String id, String value);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        Context context;

        @BindView(com.evtetec.tdstoo.R.id.variants_layout)
        LinearLayout variantsLayout;

        @BindView(butterknife.R.id.title)
        TextView title;

        /**
         * Maps each built label to its value; values that share a label, such as several
         * unavailable ones labelled empty, leave only the last one.
         */
        private Map<String, IVariantValue> valueByLabel = new HashMap<>();
        /**
         * Labels of the attribute bound last, in the same order as its values, rebuilt by
         * buildLabels on each bind.
         */
        private String[] labels;
        /**
         * Observer this row added on its last bind, kept so that the next bind can remove it.
         */
        private Observer selectionObserver;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        private void addHorizontalPicker(LinearLayout container, int position) {
            ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.layout_picker_h, container, false);
            SliderPicker picker = (HorizontalSliderPicker) layout.findViewById(R.id.picker);

            ImageView circle = layout.findViewById(R.id.circle);
            // Sets the indicator from the selection as it stands now; the observer added below
            // keeps it current afterwards.
            circle.setEnabled(listener.isSelectionComplete(selectedVariants));

            final VariantAttribute attribute = attributes.get(position);

            // Must run before setValues, which reads the labels field that this call fills.
            buildLabels(attribute, true);

            selectionObserver = (o, arg) -> refreshHorizontalEnabled(circle, o, arg);
            selectedVariants.addObserver(selectionObserver);
            picker.setValues(Arrays.asList(labels));
            container.addView(layout);
            // Picker index i maps to the attribute's value i, because the labels were built in
            // value order.
            picker.setOnItemSelectedListener((item) -> onHorizontalItemSelected(attribute, item));
        }

        private void addVerticalPicker(LinearLayout container, int position) {
            ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.layout_picker, container, false);
            final VerticalSliderPicker picker = layout.findViewById(R.id.picker);

            ImageView divider = layout.findViewById(com.evtetec.wdpro.R.id.divider);
            divider.setEnabled(listener.isSelectionComplete(selectedVariants));

            final VariantAttribute attribute = attributes.get(position);

            buildLabels(attribute, false);
            container.addView(layout);

            picker.setAccessibilityDelegate(new View.AccessibilityDelegate());
            selectionObserver = (o, arg) -> refreshVerticalEnabled(divider, o, arg);
            selectedVariants.addObserver(selectionObserver);
            picker.setValues(Arrays.asList(labels));
            picker.setOnItemSelectedListener((item) -> onVerticalItemSelected(attribute, item));

        }

        /**
         * True as soon as one value has a non-empty name longer than three characters: names S, M
         * and XL give false, while Small gives true.
         */
        private boolean hasLongValueNames(List<IVariantValue> values) {
            for (IVariantValue value : values) {
                if (!TextUtils.isEmpty(value.getName()) && value.getName().length() > 3)
                    return true;
            }
            return false;
        }

        // Vertical pickers of products with a price range show each value with its price
        private void buildLabels(VariantAttribute attribute, boolean horizontal) {
            List<IVariantValue> values = attribute.getValues();
            labels = new String[values.size()];

            boolean hasPrice = productDetail.getPriceInfo().isRange();

            for (int i = 0; i < values.size(); i++) {
                IVariantValue value = values.get(i);
                String label;

                // Horizontal pickers always get plain names. On a vertical picker with a range
                // price, an available value Large whose getPrice returns 12.5 is labelled from
                // variant_price_range_format with Large and 12.5, and an unavailable value gets an
                // empty label.
                if (!hasPrice || horizontal) {
                    label = value.getName();
                } else {
                    if (value.isAvailable()) {
                        double price = listener.getPrice(attribute.getId(), value.getValue());
                        label = context.getString(R.string.variant_price_range_format, value.getName(), price);
                    } else {
                        label = "";
                    }
                }

                labels[i] = label;
                valueByLabel.put(label, value);
            }
        }

        /**
         * Rebuilds the row from scratch because holders are reused. Old picker views are removed,
         * and the observer from the previous bind is deleted before a new picker adds its own, so
         * a recycled row stops updating an indicator that is no longer shown.
         */
        public void bind(int position) {
            title.setText(attributes.get(position).getName());
            variantsLayout.removeAllViews();
            selectedVariants.deleteObserver(selectionObserver);

            if (hasLongValueNames(attributes.get(position).getValues())) {
                addVerticalPicker(variantsLayout, position);
            } else {
                addHorizontalPicker(variantsLayout, position);
            }
        }

        /**
         * Ignores the notification details and asks the listener again with the whole current
         * selection.
         */
        private void refreshHorizontalEnabled(ImageView circle, Observable o, Object arg) {
            circle.setEnabled(listener.isSelectionComplete(selectedVariants));
        }

        /**
         * item is the picker index into labels. The value is taken from the attribute's values at
         * that index.
         */
        private void onHorizontalItemSelected(VariantAttribute attribute, int item) {
            selectedVariants.put(attribute.getId(), attribute.getValues().get(item));
        }

        private void refreshVerticalEnabled(ImageView divider, Observable o, Object arg) {
            divider.setEnabled(listener.isSelectionComplete(selectedVariants));
        }

        /**
         * Same as the horizontal case: the picker index selects the attribute's value at that
         * index.
         */
        private void onVerticalItemSelected(VariantAttribute attribute, int item) {
            selectedVariants.put(attribute.getId(), attribute.getValues().get(item));
        }
    }
}
