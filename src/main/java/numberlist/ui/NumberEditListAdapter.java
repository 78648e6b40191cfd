/*
 * RecyclerView adapter for the numbers inside one list on the edit screen. Each row shows the
 * number, an extension line only when one exists, and a delete button. Its
 * NumberDeleteClickListener reads this adapter's numbers and context to remove the entry from the
 * list and the database.
 */
package numberlist.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galberia.fast.auto.redial.R;

import app.database.num.NumEntity;

import java.util.List;

public class NumberEditListAdapter extends RecyclerView.Adapter {

    public List<NumEntity> numbers;
    public Context context;

    /**
     * Looks up the three row views once per inflated layout, so binding only sets text, visibility
     * and the listener.
     */
    public static class EditViewHolder extends RecyclerView.ViewHolder {
        public TextView numberView;
        public TextView extView;
        public ImageButton deleteButton;

        public EditViewHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.ib_delete);
            numberView = itemView.findViewById(R.id.tv_num);
            extView = itemView.findViewById(R.id.tv_ext);
        }
    }

    public NumberEditListAdapter(List<NumEntity> numbers, Context context) {
        this.numbers = numbers;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_add_num_list_edit, parent, false);
        return new EditViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EditViewHolder holder = (EditViewHolder) viewHolder;
        NumEntity item = numbers.get(position);
        holder.numberView.setText(item.num);

        // Visibility is set in both branches because holders are reused: a row that showed "Ext:
        // 12" must hide the line when rebound to a number whose ext is null or empty.
        if (item.ext != null && !item.ext.isEmpty()) {
            holder.extView.setVisibility(View.VISIBLE);
            holder.extView.setText("Ext: " + item.ext);
        } else {
            holder.extView.setVisibility(View.GONE);
        }

        holder.deleteButton.setOnClickListener(new NumberDeleteClickListener(this, holder, item));
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }
}
