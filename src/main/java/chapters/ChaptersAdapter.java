/*
 * Shows the chapters as rows of plain TextViews, one row per chapter, each showing only its title.
 */
package chapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import chaptermodel.Chapter;

/** The chapter list's rows: each chapter of the current item by its title. */
public final class ChaptersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replacing this list does not refresh the rows; the adapter must also be notified, for
     * example with notifyDataSetChanged.
     */
    public List<Chapter> chapters = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps each new
        // TextView.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(chapters.get(position).title);
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }
}
