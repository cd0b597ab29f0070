/*
 * A radio group base class that builds one RadioButton per list entry and keeps two maps, one from
 * id to item and one from item to id. The maps let a checked id be turned back into its item, and
 * an item into its button id. Subclasses supply labelOf for each button's text. populate and
 * clearItems both empty the views and maps and remove the checked-change listener, so callers must
 * set a listener again after each populate. setVisibility sends an accessibility focus event to
 * the first button when the group is shown.
 */
package app.ui.bindings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.brivotor.core.R;
import app.controls.ControlsListener;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public abstract class ItemRadioGroup<T> extends RadioGroup implements ControlsListener {

    public HashMap idToItem;
    public HashMap itemToId;

    /**
     * May return null; populate then uses a random UUID string as that button's label.
     */
    @Nullable
    public abstract String labelOf(T item);

    public final void populate(Object item, List items) {
        removeAllViews();
        this.idToItem.clear();
        this.itemToId.clear();
        // Removing the listener first means that adding the checked button below cannot fire the
        // previous listener while the group is being rebuilt.
        setOnCheckedChangeListener(null);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int index = 0; index < items.size(); index++) {
            Object entry = items.get(index);
            // Entries are matched to the selection with equals called on the entry, so item may be
            // null but entries must not be.
            boolean checked = entry.equals(item);
            String label = labelOf((T) entry);
            if (label == null) {
                label = UUID.randomUUID().toString();
            }
            // The id mixes the label's hash with index times 11 and then takes the absolute value;
            // for example, the entry at index 2 adds 22 to its label hash. The same id is the key
            // in both maps.
            int id = Math.abs(label.hashCode() + (index * 11));
            // The layout is inflated with attach set to false, so the button joins the group only
            // through addView below.
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.components_menu_radio_button, this, false);
            radioButton.setText(label);
            radioButton.setId(id);
            radioButton.setChecked(checked);
            this.idToItem.put(id, entry);
            this.itemToId.put(entry, id);
            addView(radioButton);
        }
    }

    public ItemRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Both maps must exist before populate or clearItems runs, which is why they are created
        // here.
        initMaps();
    }

    public void initMaps() {
        this.idToItem = new HashMap();
        this.itemToId = new HashMap();
    }

    public final void clearItems() {
        removeAllViews();
        this.idToItem.clear();
        this.itemToId.clear();
        setOnCheckedChangeListener(null);
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The event is sent only for a VISIBLE call with at least one button; an empty group sends
        // nothing.
        if (visibility == View.VISIBLE && getChildCount() > 0) {
            getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
