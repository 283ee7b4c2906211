/*
 * Shows a list of strings in a RecyclerView whose layout manager and row layout come from
 * subclasses. The constructor installs the subclass's layout manager, handing it a lambda that
 * passes selected positions on to whatever listener is set at that moment. It also installs an
 * inner adapter that reads the values list. setValues replaces that list and refreshes the
 * adapter.
 */
package com.evtetec.tdstoo.ui.wedgits.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.tdstoo.ui.wedgits.picker.adapter.SliderItemViewHolder;
import com.evtetec.tdstoo.ui.wedgits.picker.manager.PickerLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling list of text values that snaps one value to its center; when scrolling stops, the
 * listener gets the position of the centered value. Subclasses give the direction (their layout
 * manager) and the item layout.
 */
public abstract class SliderPicker extends RecyclerView {

    private final List<String> values = new ArrayList<>();
    @Nullable
    private PickerLayoutManager.OnItemSelectedListener onItemSelectedListener;

    public SliderPicker(Context context) {
        this(context, null);
    }

    public SliderPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The lambda reads onItemSelectedListener on every call instead of capturing it, so a
        // listener set after construction still gets selections. With no listener set, selections
        // are dropped.
        setLayoutManager(createLayoutManager(context, position -> {
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(position);
            }
        }));
        setAdapter(new SliderAdapter());
    }

    protected abstract PickerLayoutManager createLayoutManager(Context context,
            PickerLayoutManager.OnItemSelectedListener listener);

    protected abstract int getItemLayout();

    /**
     * Copies the given items into the list the adapter reads, then redraws every row. An empty
     * list clears the picker.
     */
    public void setValues(List<String> newValues) {
        values.clear();
        values.addAll(newValues);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Changing it directly skips the adapter refresh that
     * setValues performs.
     */
    public List<String> getValues() {
        return values;
    }

    public void setOnItemSelectedListener(@Nullable PickerLayoutManager.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private class SliderAdapter extends RecyclerView.Adapter<SliderItemViewHolder> {

        @NonNull
        @Override
        public SliderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SliderItemViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SliderItemViewHolder holder, int position) {
            holder.setTitle(values.get(position));
        }

        @Override
        public int getItemCount() {
            return values.size();
        }
    }
}
