package app.adapters;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;

/**
 * The load-more footer row of the paged lists (layout view_progress_bar).
 */
public class ProgressHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;

    public ProgressHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.progress_bar);
    }
}
