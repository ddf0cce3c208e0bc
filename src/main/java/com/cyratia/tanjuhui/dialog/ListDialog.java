package com.cyratia.tanjuhui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratia.tanjuhui.R;

import java.util.List;

/**
 * 选项列表弹窗：点击一项后关闭并回调位置与文字
 */
public class ListDialog {

    public interface OnItemClickListener {
        void onItemClick(int position, String s);
    }

    private final Dialog dialog;
    private final TextView titleView;
    private OnItemClickListener listener;

    public ListDialog(Context context, List<String> list) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_list);
        titleView = dialog.findViewById(R.id.title);
        LinearLayout content = dialog.findViewById(R.id.content);
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_dialog_text, content, false);
            item.setText(list.get(i));
            item.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(position, list.get(position));
                }
            });
            content.addView(item);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
