package app.adapters;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;

/**
 * The loading row at the end of a paged list (view_progress_bar).
 */
public class ProgressHolder extends RecyclerView.ViewHolder {
    ProgressBar progressBar;

    public ProgressHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.progress_bar);
    }
}
