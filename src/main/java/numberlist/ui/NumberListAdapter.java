/*
 * RecyclerView adapter for the saved number lists. Each row shows a list's name and count and
 * wires three handlers: the row opens the list editor, the more button opens a delete menu, and
 * the dial button starts a calling session. openListEditor and startCallService are static helpers
 * those listeners call. startCallService gathers the list's numbers and the stored call settings
 * into a CallState and hands it to FloatingViewCallService.
 */
package numberlist.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galberia.fast.auto.redial.FloatingViewCallService;
import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.activities.ActivityNumbersListEdit;
import com.galberia.fast.auto.redial.database.AppDatabase;

import app.calls.receiver.AppPrefs;
import app.database.num.NumDao;
import app.database.num.NumEntity;
import app.database.numlist.NumList;
import app.calls.receiver.model.CallState;

import java.util.ArrayList;
import java.util.List;

public class NumberListAdapter extends RecyclerView.Adapter {

    public List<NumList> numberLists;
    public Context context;

    public static class NumberViewHolder extends RecyclerView.ViewHolder {
        public TextView listNameView;
        public TextView countView;
        public ImageButton dialButton;
        public ImageButton moreButton;

        public NumberViewHolder(View itemView) {
            super(itemView);
            dialButton = itemView.findViewById(R.id.ib_dial);
            moreButton = itemView.findViewById(R.id.ib_more_options);
            listNameView = itemView.findViewById(R.id.tv_list_name);
            countView = itemView.findViewById(R.id.tv_num_count);
        }
    }

    public NumberListAdapter(List<NumList> numberList, Context context) {
        this.numberLists = numberList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_add_num_list, parent, false);
        return new NumberViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NumberViewHolder holder = (NumberViewHolder) viewHolder;
        NumList item = numberLists.get(position);

        holder.listNameView.setText(item.listName);
        holder.countView.setText(item.contactsCount);
        // New listeners are created on every bind, so each one holds the item this reused holder
        // currently shows.
        holder.moreButton.setOnClickListener(new NumberMoreOptionsListener(this, holder, item));
        holder.itemView.setOnClickListener(new NumberOpenEditListener(this, item));
        holder.dialButton.setOnClickListener(new NumberDialClickListener(this, holder, item));
    }

    @Override
    public int getItemCount() {
        return numberLists.size();
    }


    /**
     * Called by NumberOpenEditListener on a row tap; starts the editor from the adapter's context.
     */
    public static void openListEditor(NumberListAdapter adapter, NumList item){
        Intent intentToOpenEditor = new Intent(adapter.context, ActivityNumbersListEdit.class);
        intentToOpenEditor.putExtra("key_list_id", item.listId);
        intentToOpenEditor.putExtra("key_list_name", item.listName);
        adapter.context.startActivity(intentToOpenEditor);
    }


    public static void startCallService(NumberListAdapter adapter, int position, NumList item) {
        AppPrefs appPrefs = AppPrefs.getInstance(adapter.context);
        NumDao numDao = AppDatabase.getInstance(adapter.context).dialDao();
        // Queries the list's numbers on the calling thread; the cast requires the DAO to return an
        // ArrayList.
        ArrayList<NumEntity> items = (ArrayList<NumEntity>) numDao.getNumsByListId(item.listId);

        // An empty list shows a toast and starts no service.
        if (items.size() < 1) {
            Toast.makeText(adapter.context, R.string.list_empty_add_contact, Toast.LENGTH_LONG).show();
        } else {
            ArrayList<String> numbers = new ArrayList<>();
            CallState callState = new CallState();

            for (NumEntity ne : items) {
                // Joins number and extension with '|': num 5551234 with ext 12 gives "5551234|12",
                // and string concatenation turns a null ext into "null".
                numbers.add(ne.num + "|" + ne.ext);
            }

            callState.numbers = numbers;
            // Missing keys fall back to defaults: 500 for key_num_calls, 10 for key_call_interval,
            // false for auto end and 200 for key_auto_end_call_after.
            callState.remainingCalls = appPrefs.prefs.getInt("key_num_calls", 500);
            callState.callInterval = appPrefs.prefs.getInt("key_call_interval", 10);
            callState.dualSimActive = appPrefs.isDualSimActive();
            callState.selectedSim = appPrefs.getSelectedSim();
            callState.autoEndCallActive = appPrefs.prefs.getBoolean("key_is_auto_end_call_active", false);
            callState.endCallTimeFormat = appPrefs.getAutoEndCallTimeFormat();
            callState.endCallAfter = appPrefs.prefs.getInt("key_auto_end_call_after", 200);

            callState.speakerOn = appPrefs.isSpeakerOn();
            callState.micMuted = appPrefs.isMicMuted();

            // The whole session setup travels as one CallState extra under "callerModel".
            Intent intent = new Intent(adapter.context, FloatingViewCallService.class);
            intent.putExtra("callerModel", callState);
            adapter.context.startService(intent);
        }
    }
}
