/*
 * RecyclerView adapter for TaiciBean records, each row showing the content, its creation time and
 * a delete icon. On every bind, the delete icon and the whole row each get a LinesClickHandler
 * built with this adapter, the bound position and a code of 0 for delete or 1 for the row. The
 * owner fills or replaces the public items list and sets listener, then must notify the adapter
 * itself.
 */
package flc.ast.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.teleprompter.lib.db.TaiciBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sbdan.cbawbd.dvabz.R;

public class LinesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and mutable; getItemCount and binding read it directly, so callers must notify after
     * changing it.
     */
    public List<TaiciBean> items;
    public final Context context;
    /**
     * Set by the owning screen; nothing in this class assigns it.
     */
    public LinesClickListener listener;

    public LinesAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    public static class LinesItemHolder extends RecyclerView.ViewHolder {
        public final TextView contentView;
        public final TextView timeView;
        public final ImageView deleteView;

        public LinesItemHolder(View itemView) {
            super(itemView);
            this.contentView = itemView.findViewById(R.id.tvLinesItemContent);
            this.timeView = itemView.findViewById(R.id.tvLinesItemTime);
            this.deleteView = itemView.findViewById(R.id.ivLinesItemDelete);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_lines,parent,false);
        return new LinesItemHolder(itemView);
    }

    @SuppressLint("")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,@SuppressLint("RecyclerView") int position) {
        // Only LinesItemHolder is ever created, so the check always passes here.
        if (holder instanceof LinesItemHolder){
            LinesItemHolder linesItemHolder = (LinesItemHolder) holder;
            linesItemHolder.contentView.setText(items.get(position).getContent());
            long createTime = items.get(position).getCreateTime();
            // createTime is treated as epoch milliseconds and formatted in the device's default
            // time zone, e.g. 2024/01/31 09:05 style.
            DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            linesItemHolder.timeView.setText(format.format(new Date(createTime)));
            // The position is captured at bind time, so it stays correct only while the list is
            // rebound after each insert or removal.
            linesItemHolder.deleteView.setOnClickListener(new LinesClickHandler(this,position,0));
            holder.itemView.setOnClickListener(new LinesClickHandler(this,position,1));
        }
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Both callbacks receive the row position captured when the row was bound.
     */
    public interface LinesClickListener {
        void onDeleteClick(int position);

        void onItemClick(int position);
    }
}
