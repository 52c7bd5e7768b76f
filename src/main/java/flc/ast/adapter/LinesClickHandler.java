/*
 * Click listener bound to one row position and one action: type 0 calls the adapter listener's
 * delete callback, and any other value calls its item callback.
 */
package flc.ast.adapter;

import android.view.View;

public class LinesClickHandler implements View.OnClickListener {
    private final LinesAdapter adapter;
    private final int position;
    private final int type;

    public LinesClickHandler(LinesAdapter adapter, int position, int type) {
        this.adapter = adapter;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            // The position is fixed when the handler is built, so the index reported is the one
            // captured then.
            adapter.listener.onDeleteClick(position);
        } else {
            adapter.listener.onItemClick(position);
        }
    }
}
